/*
 * Mutable holder whose setters keep the given list and array as they are; both start null.
 */
package com.talvibex.laser.service.suppercore.transformer;

import java.util.List;

/**
 * 调用参数：参数定义与对应的值，按下标一一对应
 */
public class RetParam {

	private List<ApiParam> apiParamList;

	/**
	 * Entries may be null, one per definition.
	 */
	private Object[] value;

	public List<ApiParam> getApiParamList() {
		return apiParamList;
	}

	public void setApiParamList(List<ApiParam> apiParamList) {
		this.apiParamList = apiParamList;
	}

	public Object[] getValue() {
		return value;
	}

	public void setValue(Object[] value) {
		this.value = value;
	}
}
