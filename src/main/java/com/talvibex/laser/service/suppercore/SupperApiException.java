/*
 * Unchecked exception that carries an error code and a user-facing message, and writes a log entry
 * as it is built. Constructors given a single message use it as the code and set the message to a
 * fixed generic failure text. Constructors given a code and a message build the exception text as
 * "code:message". Every constructor except the no-argument one logs; that one and the cause-only
 * form leave code and message null.
 */
package com.talvibex.laser.service.suppercore;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public class SupperApiException extends RuntimeException {
	/**
	 * Field initializers run right after super(), so the logger exists before any constructor body
	 * logs with it; getClass() names the runtime subclass, not this class.
	 */
	protected final SupperLogUtil logger = new SupperLogUtil(getClass());

	private static final long serialVersionUID = -238091758285157331L;

	private String errCode;

	private String errMsg;

	public final static String Http_ErrorCode = "Http_ErrorCode";
	
	public final static String Union_ErrorCode = "Union_ErrorCode";

	public SupperApiException() {
		super();
	}

	public SupperApiException(String message, Throwable cause) {
		super(message, cause);
		errCode = message;
		errMsg = "操作失败";
		logger.error(message, cause);
	}

	public SupperApiException(String message) {
		super(message);
		errCode = message;
		errMsg = "操作失败";
		logger.error(errCode, errMsg);
	}

	public SupperApiException(Throwable cause) {
		super(cause);
		logger.error(cause);
	}

	public SupperApiException(String errCode, String errMsg, Throwable cause) {
		super(errCode + ":" + errMsg, cause);
		this.errCode = errCode;
		this.errMsg = errMsg;
		logger.error(errCode, errMsg, cause);
	}

	public SupperApiException(String errCode, String errMsg) {
		super(errCode + ":" + errMsg);
		this.errCode = errCode;
		this.errMsg = errMsg;
		logger.error(errCode, errMsg);
	}

	/**
	 * logMsg reaches only the log: ("E1", "bad", "id=3") gives getMessage() "E1:bad" and
	 * getErrMsg() "bad", while the log receives "bad:id=3".
	 */
	public SupperApiException(String errCode, String errMsg, String logMsg) {
		super(errCode + ":" + errMsg);
		this.errCode = errCode;
		this.errMsg = errMsg;
		logger.error(errCode, errMsg + ":" + logMsg);
	}

	public String getErrCode() {
		return errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}
}
