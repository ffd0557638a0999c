/*
 * Describes one registered application instance: identity keys, cache location, addresses, port,
 * context path, registration times and a uuid, plus the property-key constants used to look such
 * values up. The getters for cacheUrl, appIcode, appkey, appIp, appPort and contextPath replace a
 * null field with an empty string and store it, so those getters never return null.
 */
package com.talvibex.laser.service.suppercore.point;

import java.util.Date;

/**
 * 描述：注册对象
 */
public class RegeditBean {
	
	/*** 远程注册appKey ***/
	public static final String APP_KEY="laserAppKey";
	public static final String APP_ICODE="laserAppIcode";
	
	public static final String APPCACHE_URL="laserCacheUrl";
	public static final String APPCACHE_RES="laserCacheRes";
	public static final String APPCACHE_DEFRES="cache";
	
	public static final String APP_IP="laserAppIp";
	public static final String APP_VIRIP="laserAppVirIp";
	public static final String APP_PORT="laserAppPort";
	/**
	 * Colon separator placed between the uuid part, the IP and the port in toString.
	 */
	public static final String APPCACHE_URL_SPLIT=":";

	private String  cacheUrl;
	private String  appIcode;
	private String  appkey;
	
	private String  apptype;
	private String  appIp;
	private String  appVirIp;
	private String  appPort;
	private String  contextPath;
	/** 注册时间 **/
	private Date date;
	/** 最后一次注册时间 */
	private Date lastDate;
	/*** 注册uuid ***/
	private String appUuid;
	
	
	/**
	 * Renders icode-key(uuid):ip:port followed directly by the context path; icode A, key k, uuid
	 * u, ip h, port 8080 and path /x give A-k(u):h:8080/x. A null uuid prints as "null" because
	 * its getter has no empty default.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append(this.getAppIcode())
				.append("-").append(this.getAppkey()).append("(").append(this.getAppUuid())
				.append(")").append(RegeditBean.APPCACHE_URL_SPLIT)
				.append(this.getAppIp())
				.append(RegeditBean.APPCACHE_URL_SPLIT).append(this.getAppPort())
				.append(this.getContextPath()).toString();
	}
	
	public String getAppVirIp() {
		return appVirIp;
	}
	public void setAppVirIp(String appVirIp) {
		this.appVirIp = appVirIp;
	}
	public String getApptype() {
		return apptype;
	}
	public void setApptype(String apptype) {
		this.apptype = apptype;
	}
	public Date getLastDate() {
		return lastDate;
	}
	public void setLastDate(Date lastDate) {
		this.lastDate = lastDate;
	}
	/**
	 * Reading through this getter writes the empty default back into the field, so a read mutates
	 * the bean; the setter can still store null afterwards.
	 */
	public String getCacheUrl() {
		if (null == this.cacheUrl) {
			this.cacheUrl = "";
		}
		return cacheUrl;
	}
	public void setCacheUrl(String cacheUrl) {
		this.cacheUrl = cacheUrl;
	}
	public String getAppUuid() {
		return appUuid;
	}
	public void setAppUuid(String appUuid) {
		this.appUuid = appUuid;
	}
	public String getAppIcode() {
		if (null == this.appIcode) {
			this.appIcode = "";
		}
		return appIcode;
	}
	public void setAppIcode(String appIcode) {
		this.appIcode = appIcode;
	}
	public String getAppkey() {
		if (null == this.appkey) {
			this.appkey = "";
		}
		return appkey;
	}
	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}
	public String getAppIp() {
		if (null == this.appIp) {
			this.appIp = "";
		}
		return appIp;
	}
	public void setAppIp(String appIp) {
		this.appIp = appIp;
	}
	public String getAppPort() {
		if (null == this.appPort) {
			this.appPort = "";
		}
		return appPort;
	}
	public void setAppPort(String appPort) {
		this.appPort = appPort;
	}
	public String getContextPath() {
		if (null == this.contextPath) {
			this.contextPath = "";
		}
		return contextPath;
	}
	public void setContextPath(String contextPath) {
		this.contextPath = contextPath;
	}


	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
	
}
