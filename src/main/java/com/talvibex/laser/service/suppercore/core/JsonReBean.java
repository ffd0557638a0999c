/*
 * Each field can be set after construction; the constructors fill the data alone, the code and
 * message, or all three, and leave the rest null.
 */
package com.talvibex.laser.service.suppercore.core;

import java.io.Serializable;

/**
 * 返回对象：错误码、信息与返回数据
 */
public class JsonReBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String errorCode;

	private String msg;

	private Object dataObj;

	public JsonReBean() {
	}

	public JsonReBean(Object dataObj) {
		this.dataObj = dataObj;
	}

	public JsonReBean(String errorCode, String msg) {
		this.errorCode = errorCode;
		this.msg = msg;
	}

	public JsonReBean(String errorCode, String msg, Object dataObj) {
		this.errorCode = errorCode;
		this.msg = msg;
		this.dataObj = dataObj;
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

	public Object getDataObj() {
		return dataObj;
	}

	public void setDataObj(Object dataObj) {
		this.dataObj = dataObj;
	}
}
