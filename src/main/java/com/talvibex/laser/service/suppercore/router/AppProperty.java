/*
 * Holds one application's routing record: its identity codes, key pair, call and service type,
 * inner and outer API and router addresses, callback targets, authorization fields and deployment
 * and health data. It is serializable and inherits the logging helpers of ObjectService through
 * ObjectSupport. Besides plain accessors, the only logic is isValidating and isOnline, which
 * compare dataState with codes taken from AppState. Every field starts as null, and no setter
 * checks or converts its argument, so whatever a caller stores is what later readers get back.
 */
package com.talvibex.laser.service.suppercore.router;

import com.talvibex.laser.service.suppercore.supper.ObjectSupport;

public class AppProperty extends ObjectSupport {
	/**
	 * Fixed so that serialized instances keep matching this class; changing it makes earlier
	 * serialized forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 15041069312933800L;

	// 状态 0新 1验证通过 2验证失败 3 申请上线 4 审核成功 6 审核失败 8 禁用 15 正常在线 16 正常离线 22 上线失败
	private Integer dataState;
	// 应用ID
	private Integer appmanageId;
	// 应用名称
	private String appmanageName;
	// 应用CODE
	private String appmanageIcode;
	// 父级应用CODE
	private String appmanagePicode;
	// 整体调用路由代码(如门户返回给其他应用)
	private String appmanageRicode;
	// 公钥
	private String appmanageAppkey;
	// 私钥
	private String appmanageSecretkey;
	// 调用类型 SOAP、REST、LOCAL、JAVA
	private String appmanageType;
	// 服务类型, LOCAL => 本地调用，REMOTE => 远程调用
	private String appmanageFwtype;
	// ES应用ID
	private String appmanageApptype;
	// 内网地址
	private String appmanageApiinurl;
	// 外网地址
	private String appmanageApiouturl;
	// 内网路由地址
	private String appmanageRouterinurl;
	// 外网路由地址
	private String appmanageRouterouturl;
	// 测试地址
	private String appmanageTesturl;
	/**
	 * Stored and returned exactly as set; nothing in this class combines it with the address
	 * fields.
	 */
	private String appmanageUrlsuffix;
	//mq 回调地址#队列名称#（字典RouterCallurlType 0，mq推送 1，http服务）#协议头
	private String appmanageCallurl;
	//mq 测试回调地址#队列名称#（字典RouterCallurlType 0，mq推送 1，http服务）#协议头
	private String appmanageTestcallurl;
	//路由格式，【0默认,1简单json；2开放json格式】
	private Integer routerDire;
	//扩展appcode
	private String appmanageExtappcode;
	//应用uid
	private String uid;
	//授权类别 0：无授权，1：授权码
	private Integer royaltyType;
	//授权值
	private String royaltyValue;
	//授权平台
	private Integer platformType;
	//应用ip
	private String appwarIp;
	//应用域名
	private String appwarDomain;
	//应用测试域名
	private String appwarTestdomain;
	//应用注册ID
	private String appwarUuid;
	//应用健康状态(0停用,1未启用,2正常)
	private String appwarHealthy;
	//应用健康接口
	private String appwarHealthyrest;
	
	private String userCode;
    
    
	public String getAppwarIp() {
		return appwarIp;
	}
	public void setAppwarIp(String appwarIp) {
		this.appwarIp = appwarIp;
	}
	public String getAppwarDomain() {
		return appwarDomain;
	}
	public void setAppwarDomain(String appwarDomain) {
		this.appwarDomain = appwarDomain;
	}
	public String getAppwarTestdomain() {
		return appwarTestdomain;
	}
	public void setAppwarTestdomain(String appwarTestdomain) {
		this.appwarTestdomain = appwarTestdomain;
	}
	public String getAppwarUuid() {
		return appwarUuid;
	}
	public void setAppwarUuid(String appwarUuid) {
		this.appwarUuid = appwarUuid;
	}
	public String getAppwarHealthy() {
		return appwarHealthy;
	}
	public void setAppwarHealthy(String appwarHealthy) {
		this.appwarHealthy = appwarHealthy;
	}
	public String getAppwarHealthyrest() {
		return appwarHealthyrest;
	}
	public void setAppwarHealthyrest(String appwarHealthyrest) {
		this.appwarHealthyrest = appwarHealthyrest;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public Integer getRoyaltyType() {
		return royaltyType;
	}
	public void setRoyaltyType(Integer royaltyType) {
		this.royaltyType = royaltyType;
	}
	public String getRoyaltyValue() {
		return royaltyValue;
	}
	public void setRoyaltyValue(String royaltyValue) {
		this.royaltyValue = royaltyValue;
	}
	public Integer getPlatformType() {
		return platformType;
	}
	public void setPlatformType(Integer platformType) {
		this.platformType = platformType;
	}
	public String getAppmanageExtappcode() {
		return appmanageExtappcode;
	}
	public void setAppmanageExtappcode(String appmanageExtappcode) {
		this.appmanageExtappcode = appmanageExtappcode;
	}
	
	public boolean isValidating(){
		// Calls equals on dataState itself, so dataState must be set first; a null dataState
		// throws NullPointerException here. Integer.equals compares by value, so two separately
		// boxed Integers of the same number still match.
		return dataState.equals(AppState.VALIDATE.getCode());
	}
	
	public boolean isOnline(){
		// Same precondition as isValidating: a null dataState throws NullPointerException rather
		// than returning false.
		return dataState.equals(AppState.ONLINE.getCode());
	}
	
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		// Accepts any Integer, including null and numbers outside the list in the field comment,
		// which then affects isValidating and isOnline.
		this.dataState = dataState;
	}
	public String getAppmanageUrlsuffix() {
		return appmanageUrlsuffix;
	}
	public void setAppmanageUrlsuffix(String appmanageUrlsuffix) {
		this.appmanageUrlsuffix = appmanageUrlsuffix;
	}
	public String getAppmanagePicode() {
		return appmanagePicode;
	}
	public void setAppmanagePicode(String appmanagePicode) {
		this.appmanagePicode = appmanagePicode;
	}

	public Integer getAppmanageId() {
		return appmanageId;
	}

	public void setAppmanageId(Integer appmanageId) {
		this.appmanageId = appmanageId;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getAppmanageTesturl() {
		return appmanageTesturl;
	}

	public void setAppmanageTesturl(String appmanageTesturl) {
		this.appmanageTesturl = appmanageTesturl;
	}

	public String getAppmanageName() {
		return appmanageName;
	}
	public void setAppmanageName(String appmanageName) {
		this.appmanageName = appmanageName;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}
	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}
	public String getAppmanageSecretkey() {
		// Hands back the stored string itself, with no masking or decoding applied.
		return appmanageSecretkey;
	}
	public void setAppmanageSecretkey(String appmanageSecretkey) {
		this.appmanageSecretkey = appmanageSecretkey;
	}
	public String getAppmanageType() {
		return appmanageType;
	}
	public void setAppmanageType(String appmanageType) {
		this.appmanageType = appmanageType;
	}
	
	public String getAppmanageFwtype() {
		return appmanageFwtype;
	}
	public void setAppmanageFwtype(String appmanageFwtype) {
		this.appmanageFwtype = appmanageFwtype;
	}
	public String getAppmanageApptype() {
		return appmanageApptype;
	}
	public void setAppmanageApptype(String appmanageApptype) {
		this.appmanageApptype = appmanageApptype;
	}
	public String getAppmanageApiinurl() {
		return appmanageApiinurl;
	}
	public void setAppmanageApiinurl(String appmanageApiinurl) {
		this.appmanageApiinurl = appmanageApiinurl;
	}
	public String getAppmanageApiouturl() {
		return appmanageApiouturl;
	}
	public void setAppmanageApiouturl(String appmanageApiouturl) {
		this.appmanageApiouturl = appmanageApiouturl;
	}
	public String getAppmanageRouterinurl() {
		return appmanageRouterinurl;
	}
	public void setAppmanageRouterinurl(String appmanageRouterinurl) {
		this.appmanageRouterinurl = appmanageRouterinurl;
	}
	public String getAppmanageRouterouturl() {
		return appmanageRouterouturl;
	}
	public void setAppmanageRouterouturl(String appmanageRouterouturl) {
		this.appmanageRouterouturl = appmanageRouterouturl;
	}
	public String getAppmanageRicode() {
		return appmanageRicode;
	}
	public void setAppmanageRicode(String appmanageRicode) {
		this.appmanageRicode = appmanageRicode;
	}
	
	public String getAppmanageCallurl() {
		return appmanageCallurl;
	}
	public void setAppmanageCallurl(String appmanageCallurl) {
		// The string is kept whole; nothing in this class splits it into its '#'-separated parts,
		// so callers that read it must do that themselves.
		this.appmanageCallurl = appmanageCallurl;
	}

	public String getAppmanageTestcallurl() {
		return appmanageTestcallurl;
	}
	public void setAppmanageTestcallurl(String appmanageTestcallurl) {
		this.appmanageTestcallurl = appmanageTestcallurl;
	}
	public Integer getRouterDire() {
		return routerDire;
	}
	public void setRouterDire(Integer routerDire) {
		// No range check is made, so values other than those listed on the field are kept as
		// given.
		this.routerDire = routerDire;
	}
	
	
}
