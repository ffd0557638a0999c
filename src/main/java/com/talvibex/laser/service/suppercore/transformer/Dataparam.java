/*
 * Describes one nested data parameter, listed under an ApiParam or ApiPparam. It carries a code, a
 * name and display name, privacy kind, type, direction, input mode with constant and default
 * values, and a remark. All values pass through unchecked; getParamRelname is the only method with
 * logic.
 */
package com.talvibex.laser.service.suppercore.transformer;

import com.talvibex.laser.service.suppercore.supper.ObjectSupport;

public class Dataparam extends ObjectSupport {
	private static final long serialVersionUID = -2065228444687826158L;
	/**
	 * Plain string code, stored and returned unchanged.
	 */
	private String dataparamCode;
	// 参数名称
	private String paramName;
	// 服务名称中文
	private String paramRelname;
	// 入参类型：1非隐私参数 2隐私参数
	private Integer paramPtype;
	// 参数数据类型
	private String paramType;
	// 参数方向 1:发送 2:接收 3：入参 4：出参 5：系统参数 6:业务参数 7：隐私参数
	private Integer paramDire;
	// 否集合参数
	private String paramListtype;
	// 类的名称
	private String paramClassname;
	// 对象ESID
	private String paramEserviceid;
	// 参数传入方式（0：常量 1: 公共入参 2：业务入参 3：通过默认值）
	private Integer paramInput;
	// 参数常量值 paramInput为0时有用(有可能调用ES获取值)
	private String paramValue;
	// 参数默认值 paramInput为3时有用(有可能调用ES获取值)
	private String paramDvalue;
	private String paramRemark;
	public String getDataparamCode() {
		return dataparamCode;
	}
	public void setDataparamCode(String dataparamCode) {
		this.dataparamCode = dataparamCode;
	}
	public String getParamName() {
		return paramName;
	}
	public void setParamName(String paramName) {
		this.paramName = paramName;
	}
	
	public String getParamRelname() {
		// Takes paramName as the display name on first read when none is set, and keeps it.
		// Example: paramName "amount" with paramRelname null yields "amount", and renaming
		// paramName afterwards does not change it. When paramName is also null, the result stays
		// null.
		if(null==paramRelname)
			this.setParamRelname(getParamName());
		return paramRelname;
	}
	public void setParamRelname(String paramRelname) {
		this.paramRelname = paramRelname;
	}
	public Integer getParamPtype() {
		return paramPtype;
	}
	public void setParamPtype(Integer paramPtype) {
		this.paramPtype = paramPtype;
	}
	public String getParamType() {
		return paramType;
	}
	public void setParamType(String paramType) {
		this.paramType = paramType;
	}
	public Integer getParamDire() {
		return paramDire;
	}
	public void setParamDire(Integer paramDire) {
		this.paramDire = paramDire;
	}
	public String getParamListtype() {
		return paramListtype;
	}
	public void setParamListtype(String paramListtype) {
		this.paramListtype = paramListtype;
	}
	public String getParamClassname() {
		return paramClassname;
	}
	public void setParamClassname(String paramClassname) {
		this.paramClassname = paramClassname;
	}
	public String getParamEserviceid() {
		return paramEserviceid;
	}
	public void setParamEserviceid(String paramEserviceid) {
		this.paramEserviceid = paramEserviceid;
	}
	public Integer getParamInput() {
		return paramInput;
	}
	public void setParamInput(Integer paramInput) {
		// Accepts any Integer, so a mode outside 0 to 3 or null is stored as given.
		this.paramInput = paramInput;
	}
	public String getParamValue() {
		return paramValue;
	}
	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
	public String getParamDvalue() {
		return paramDvalue;
	}
	public void setParamDvalue(String paramDvalue) {
		this.paramDvalue = paramDvalue;
	}
	public String getParamRemark() {
		return paramRemark;
	}
	public void setParamRemark(String paramRemark) {
		// The remark is free text with no length or content check.
		this.paramRemark = paramRemark;
	}

}
