/*
 * Result of a call, with two error channels: an operation-level type (OK, BERROR, SERROR), code
 * and message, and a business errorCode and msg with subCode and subMsg. It also carries the
 * returned object, header, body, sign and the call's InvokeId.
 */
package com.talvibex.laser.service.suppercore.core;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.Serializable;

/**
 * 输出消息
 * @ClassName: OutMessage
 * 
 */
public class OutMessage extends MessageSupper implements Serializable {

	private static final long serialVersionUID = -4318489522048757145L;
	public final static String ERROR_TYPE_OK = "OK";
	public final static String ERROR_TYPE_BERROR = "BERROR";
	public final static String ERROR_TYPE_SERROR = "SERROR";
	private InvokeId invokeId;
	private String opErrorType;
	private String opErrorCode;
	private String opErrorMsg;

	/**
	 * errorCode, msg and reObj are volatile, so each single write is seen by other threads, but
	 * setting several of them together is not atomic.
	 */
	private volatile String errorCode;
	private volatile String msg;
	private String subCode;
	private String subMsg;
	private String header;
	private String body;
	private volatile Object reObj;
	private String sign;

	public String getOpErrorType() {
		return opErrorType;
	}

	public void setOpErrorType(String opErrorType) {
		this.opErrorType = opErrorType;
	}

	public String getOpErrorCode() {
		return opErrorCode;
	}

	public void setOpErrorCode(String opErrorCode) {
		this.opErrorCode = opErrorCode;
	}

	public String getOpErrorMsg() {
		return opErrorMsg;
	}

	public void setOpErrorMsg(String opErrorMsg) {
		this.opErrorMsg = opErrorMsg;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}


	/**
	 * A non-empty errorCode here makes isError true and isSuccess false.
	 */
	public OutMessage(String errorCode, String msg) {
		this.setErrorCode(errorCode);
		this.setMsg(msg);
	}

	/**
	 * Leaves errorCode null, so isSuccess is true; opErrorType also stays null, so isFail is true
	 * as well until it is set to OK.
	 */
	public OutMessage(Object reObj) {
		this.setReObj(reObj);
	}

	public OutMessage() {

	}

	public Object getReObj() {
		return reObj;
	}

	public void setReObj(Object reObj) {
		this.reObj = reObj;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getSubCode() {
		return subCode;
	}

	public void setSubCode(String subCode) {
		this.subCode = subCode;
	}

	public String getSubMsg() {
		return subMsg;
	}

	public void setSubMsg(String subMsg) {
		this.subMsg = subMsg;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public boolean isOpSuccess() {
		return ERROR_TYPE_OK.equals(this.getOpErrorType());
	}

	/**
	 * Looks only at errorCode; subCode and opErrorType do not affect it.
	 */
	public boolean isSuccess() {
		return StringUtils.isEmpty(errorCode);
	}

	public boolean isError() {
		return !StringUtils.isEmpty(errorCode);
	}

	/**
	 * True if errorCode or subCode is non-empty or opErrorType is anything but OK, null included;
	 * empty errorCode, empty subCode and opErrorType OK give false.
	 */
	public boolean isFail() {
		return (!StringUtils.isEmpty(errorCode) || !StringUtils.isEmpty(subCode) || !isOpSuccess());
	}

	public InvokeId getInvokeId() {
		return invokeId;
	}

	public void setInvokeId(InvokeId invokeId) {
		this.invokeId = invokeId;
	}

}
