/*
 * Describes one API parameter: its name, display name, privacy kind, data type, direction, input
 * mode with constant and default values, and service version. It can also carry a nested list of
 * Dataparam entries. Beyond plain accessors, the only logic is getParamRelname, which falls back
 * to paramName when no display name is set. Numeric codes such as paramInput and paramDire are
 * stored as given and never checked against the ranges in the field comments.
 */
package com.talvibex.laser.service.suppercore.transformer;

import com.talvibex.laser.service.suppercore.supper.ObjectSupport;

import java.util.List;

public class ApiParam extends ObjectSupport {
	private static final long serialVersionUID = 8930445600168328374L;
	private Integer appapiParamId;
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
	//服务版本
	private String appapiVersion;
	
	/**
	 * The setter stores the caller's list reference, so changes made to that list later are seen
	 * here; the field is null until set.
	 */
	private List<Dataparam> dataparamList;
	public String getAppapiVersion() {
		return appapiVersion;
	}
	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}
	public Integer getAppapiParamId() {
		return appapiParamId;
	}
	public void setAppapiParamId(Integer appapiParamId) {
		this.appapiParamId = appapiParamId;
	}
	public Integer getParamInput() {
		return paramInput;
	}
	public void setParamInput(Integer paramInput) {
		// Any Integer is kept, including codes outside 0 to 3 and null.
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
	public List<Dataparam> getDataparamList() {
		return dataparamList;
	}
	public void setDataparamList(List<Dataparam> dataparamList) {
		this.dataparamList = dataparamList;
	}
	public String getParamName() {
		return paramName;
	}
	public void setParamName(String paramName) {
		this.paramName = paramName;
	}
	public String getParamRelname() {
		// Fills the display name lazily from paramName and keeps it. Example: with paramName
		// "orderNo" and paramRelname null, the first call stores and returns "orderNo". A later
		// setParamName does not change the stored value. If paramName is also null, the result
		// stays null and the fallback runs again on the next call.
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

}
