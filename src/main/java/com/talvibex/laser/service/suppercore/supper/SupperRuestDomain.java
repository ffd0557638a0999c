/*
 * Extends SupperCallDomain with three string fields: reorder code, extra string and order state.
 * Each is read and written through a plain getter and setter, with no checks or conversion.
 */
package com.talvibex.laser.service.suppercore.supper;

import java.io.Serializable;

public class SupperRuestDomain extends SupperCallDomain implements Serializable {

	/**
	 * Fixed so serialized instances stay readable by this class.
	 */
	private static final long serialVersionUID = -7942789676821316726L;
	private String reorderCode;
	private String extStr;
	private String orderState;
	public String getReorderCode() {
		return reorderCode;
	}
	public void setReorderCode(String reorderCode) {
		this.reorderCode = reorderCode;
	}
	public String getExtStr() {
		return extStr;
	}
	public void setExtStr(String extStr) {
		this.extStr = extStr;
	}
	public String getOrderState() {
		return orderState;
	}
	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}
	
	
}
