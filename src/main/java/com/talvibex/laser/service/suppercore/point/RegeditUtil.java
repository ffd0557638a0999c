/*
 * Resolves the running application's registration data and rewrites URL templates with it.
 * Identity values come from JVM system properties, and make() assembles them into a RegeditBean
 * with a fresh UUID. Host placeholders are filled from the bean of the given app key:
 * ServletMain's own bean when the keys match, otherwise a JSON entry looked up through SupDisUtil
 * in the VFOAPPMANAGE_LINEINFO map. The cache URL comes from a system property or, failing that,
 * from a properties bundle or file found by getResourceBundle.
 */
package com.talvibex.laser.service.suppercore.point;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.UUID;

public class RegeditUtil {

	public final static String VFOAPPMANAGE_LINEINFO = "EcoreAppmanage-lineInfo";

	public static void main(String[] args) {
		String path = "dafs//dee/dde";
		System.out.println(path.replace("//", "/"));

	}

	public static String replaceUrl(String appmanageKey, String url) {
		if (StringUtils.isBlank(url)) {
			return "";
		}
		if (StringUtils.isBlank(appmanageKey)) {
			return url;
		}
		RegeditBean regeditBean = getRegeditBean(appmanageKey, url);
		if (null == regeditBean) {
			return url;
		}
		url = url.replace("{appIp}", regeditBean.getAppIp());
		url = url.replace("{appPort}", regeditBean.getAppPort());
		// The placeholder is matched together with its trailing slash, so an empty context path
		// removes both and leaves no double slash.
		url = url.replace("{contextPath}/",
				StringUtils.isNotBlank(regeditBean.getContextPath()) ? regeditBean.getContextPath() + "/"
						: regeditBean.getContextPath());
		return url;
	}

	public static String replaceServiceUrl(String appmanageKey, String url) {
		if (StringUtils.isBlank(url)) {
			return "";
		}
		if (StringUtils.isBlank(appmanageKey)) {
			return url;
		}
		RegeditBean regeditBean = getRegeditBean(appmanageKey, url);
		if (null == regeditBean) {
			return url;
		}
		// Differs from replaceUrl only here: a non-blank virtual IP takes precedence over the
		// plain IP.
		url = url.replace("{appIp}", StringUtils.isBlank(regeditBean.getAppVirIp()) ? regeditBean.getAppIp() : regeditBean.getAppVirIp());
		url = url.replace("{appPort}", regeditBean.getAppPort());
		url = url.replace("{contextPath}/",
				StringUtils.isNotBlank(regeditBean.getContextPath()) ? regeditBean.getContextPath() + "/"
						: regeditBean.getContextPath());
		return url;
	}

	public static String replaceCacheUrl(String url) {
		if (StringUtils.isBlank(url)) {
			return "";
		}
		url = url.replace("{cacheUrl}", getCacheUrl());
		return url;
	}

	private static RegeditBean getRegeditBean(String appmanageKey, String url) {
		if (StringUtils.isBlank(url)) {
			return null;
		}
		return getRegeditBean(appmanageKey);
	}

	/**
	 * The local bean is used only on an exact key match. Any other key, including a blank one,
	 * goes to the shared map, and a missing or blank entry yields null.
	 */
	private static RegeditBean getRegeditBean(String appmanageKey) {
		if (StringUtils.isNotBlank(appmanageKey)) {
			if (null != ServletMain.regeditBean && appmanageKey.equals(ServletMain.regeditBean.getAppkey())) {
				return ServletMain.regeditBean;
			}
		}
		String str = SupDisUtil.getMap(VFOAPPMANAGE_LINEINFO, appmanageKey);
		if (StringUtils.isBlank(str)) {
			return null;
		}
		return (RegeditBean) JsonUtil.buildNormalBinder().getJsonToObject(str, RegeditBean.class);
	}

	public static String getAppKey() {
		String appKey = System.getProperty(RegeditBean.APP_KEY);
		if (null == appKey) {
			return "";
		}
		return appKey;
	}

	public static String getAppIcode() {
		String str = System.getProperty(RegeditBean.APP_ICODE);
		if (null == str) {
			return "";
		}
		return str;
	}

	public static String getAppIp() {
		String str = System.getProperty(RegeditBean.APP_IP);
		if (null == str) {
			return "";
		}
		return str;
	}
	
	public static String getAppVirIp() {
		String str = System.getProperty(RegeditBean.APP_VIRIP);
		if (null == str) {
			return "";
		}
		return str;
	}

	public static String getAppPort() {
		String str = System.getProperty(RegeditBean.APP_PORT);
		if (null == str) {
			return "";
		}
		return str;
	}

	/**
	 * The system property wins even when it is empty; only its absence triggers the properties
	 * lookup.
	 */
	public static String getCacheUrl() {
		String str = System.getProperty(RegeditBean.APPCACHE_URL);
		if (null == str) {
			str = getCachePro();
		}
		return str;

	}

	private static String getCachePro() {
		String str = System.getProperty(RegeditBean.APPCACHE_RES);
		ResourceBundle r = getResourceBundle(str, "redis.path", RegeditBean.APPCACHE_DEFRES);
		if (null == r) {
			return "";
		}
		String ports = "";
		try {
			ports = r.getString("redis.port");
		} catch (Exception e) {
		}
		if (null == ports) {
			ports = "";
		}

		String ip = "";
		try {
			ip = r.getString("redis.ip");
		} catch (Exception e) {
		}
		if (null == ip) {
			ip = "";
		}

		String name = "";
		try {
			name = r.getString("redis.name");
		} catch (Exception e) {
		}
		if (null == name) {
			name = "";
		}

		String psword = "";
		try {
			psword = r.getString("redis.psword");
		} catch (Exception e) {
		}
		if (null == psword) {
			psword = "";
		}

		String scheme = "ShardedJedisUtil";
		try {
			scheme = r.getString("redis.scheme");
		} catch (Exception e) {
		}
		if (null == scheme) {
			scheme = "ShardedJedisUtil";
		}

		String index = "0";
		try {
			index = r.getString("redis.index");
		} catch (Exception e) {
		}
		if (null == index) {
			index = "0";
		}

		return index+":"+scheme+":" + ip + ":" + ports + ":" + name + ":" + psword;

	}

	/**
	 * A value without a slash or backslash is treated as a bundle name, and that bundle's path key
	 * is read as a file location. Example: "redis" loads the redis bundle, and if its redis.path
	 * is "/etc/r.properties" that file is loaded instead. If the key is missing, the bundle itself
	 * is returned; if the file cannot be read, the earlier bundle (or null) is returned.
	 */
	public static ResourceBundle getResourceBundle(String str, String path, String defult) {
		ResourceBundle r = null;
		if (StringUtils.isBlank(str)) {
			str = defult;
		}
		if (StringUtils.isBlank(str)) {
			return null;
		}
		if (StringUtils.isNotBlank(str)) {
			str = str.trim();
		}
		// Runs only for bundle names. A value that already contains a separator skips straight to
		// file loading.
		if (str.indexOf("/") < 0 && str.indexOf("\\") < 0) {
			try {
				r = ResourceBundle.getBundle(str);
				str = r.getString(path);
			} catch (Exception e) {
				str = "";
			}
		}
		if (StringUtils.isNotBlank(str)) {
			if (str.indexOf("/") >= 0 || str.indexOf("\\") >= 0) {
				InputStream in = null;
				try {
					if (StringUtils.isNotBlank(str)) {
						str = str.trim();
					}
					in = new BufferedInputStream(new FileInputStream(str));
					r = new PropertyResourceBundle(in);
				} catch (Exception e) {
				} finally {
					if (null != in) {
						try {
							in.close();
						} catch (IOException e) {
						}
					}
				}
			}
		}
		return r;
	}

	/**
	 * Each call produces a new UUID and sets both dates to the current time, so beans from
	 * separate calls never compare as the same instance.
	 */
	public static RegeditBean make() {
		RegeditBean regeditBean = new RegeditBean();
		regeditBean.setAppIcode(getAppIcode());
		regeditBean.setAppIp(getAppIp());
		regeditBean.setAppVirIp(getAppVirIp());
		regeditBean.setAppkey(getAppKey());
		regeditBean.setAppPort(getAppPort());
		regeditBean.setDate(new Date());
		regeditBean.setLastDate(new Date());
		regeditBean.setAppUuid(UUID.randomUUID().toString());
		regeditBean.setCacheUrl(getCacheUrl());
		return regeditBean;
	}
}
