/*
 * Response bean that adds a signature string to JsonReBean; each constructor forwards its error
 * code, message or data to the superclass.
 */
package com.talvibex.laser.service.suppercore.core;

public class JsonSignBean extends JsonReBean {
	public JsonSignBean() {
		super();
	}
	public JsonSignBean(Object dataObj) {
		super(dataObj);
	}
	public JsonSignBean(String errorCode, String msg) {
		super(errorCode,msg);
	}
	public JsonSignBean(String errorCode, String msg, Object dataObj) {
		super(errorCode,msg,dataObj);
	}

	/**
	 * 返回参数签名
	 */
	private String sign;

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
