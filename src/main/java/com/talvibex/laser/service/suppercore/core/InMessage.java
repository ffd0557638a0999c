/*
 * Carries an incoming ProxyMessage's data together with four app identifiers (send, now, to and
 * toR) and the Invoke that describes the call to make; make builds one from any ProxyMessage by
 * copying properties.
 */
package com.talvibex.laser.service.suppercore.core;

import com.talvibex.laser.service.tool.util.BeanUtils;

/**
 * 进入消息实体
 * @ClassName: InMessage
 */
public class InMessage extends ProxyMessage {
    private static final long serialVersionUID = 4942417911962980000L;
    private String sendAppmanageIcode;
    private String nowAppmanageIcode;
    private String toAppmanageIcode;
    private String toRAppmanageIcode;
	public String getSendAppmanageIcode() {
		return sendAppmanageIcode;
	}
	public void setSendAppmanageIcode(String sendAppmanageIcode) {
		this.sendAppmanageIcode = sendAppmanageIcode;
	}
	public String getNowAppmanageIcode() {
		return nowAppmanageIcode;
	}
	public void setNowAppmanageIcode(String nowAppmanageIcode) {
		this.nowAppmanageIcode = nowAppmanageIcode;
	}
	public String getToRAppmanageIcode() {
		return toRAppmanageIcode;
	}
	public void setToRAppmanageIcode(String toRAppmanageIcode) {
		this.toRAppmanageIcode = toRAppmanageIcode;
	}
	public String getToAppmanageIcode() {
		return toAppmanageIcode;
	}
	public void setToAppmanageIcode(String toAppmanageIcode) {
		this.toAppmanageIcode = toAppmanageIcode;
	}
	private Invoke invoke;

	public Invoke getInvoke() {
		return invoke;
	}

	public void setInvoke(Invoke invoke) {
		this.invoke = invoke;
	}

	/**
	 * Creates a fresh InMessage and fills it from proxyMessage through BeanUtils.copyAllPropertys.
	 */
	public static InMessage make(ProxyMessage proxyMessage) {
        InMessage inMessage = new InMessage();
        try {
            BeanUtils.copyAllPropertys(inMessage, proxyMessage);
        } catch (Exception e) {
        }
        // Returned even when the copy threw, since the catch above discards the exception, so
        // callers should not assume every property arrived.
        return inMessage;
    }
}
