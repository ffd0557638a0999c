/*
 * Holds the process-wide RegeditBean and resolves the application's key, IP and name with
 * fallbacks. Each getter reads the static bean, fills it through RegeditUtil.make() when it is
 * null, then falls back to system properties and finally to the "laser" bundle.
 * getOutResourceBundle caches under a lock a bundle taken either from "laser" or from the file its
 * path key names; istest reads its "test" flag.
 */
package com.talvibex.laser.service.suppercore.point;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * The "laser" bundle is loaded when the class initialises; ResourceBundle.getBundle throws
 * MissingResourceException if it is absent, which aborts initialisation.
 */
public class ServletMain {

	public static RegeditBean regeditBean  ;

	/**
	 * Replaces the shared bean on every call, so each call yields a new UUID and new dates.
	 */
	public static RegeditBean getRegeditBean() {
		setRegeditBean(RegeditUtil.make());
		return regeditBean;
	}

	public static void setRegeditBean(RegeditBean regeditBean) {
		ServletMain.regeditBean = regeditBean;
	}
	
	private static ResourceBundle resourceBundle   = ResourceBundle.getBundle("laser");
	private static Object lock = new Object();
	private static ResourceBundle outResourceBundle   = null;
	private  static String PATH    = "appres.path";

	/**
	 * Only the first successful result is cached; later calls return it whatever names they pass.
	 * If the file cannot be read, the field stays null and the next call retries.
	 */
	public static ResourceBundle getOutResourceBundle(String resourceName,String path) {
		if(StringUtils.isBlank(path)) {path=PATH;}
		synchronized (lock) {
			if(null==outResourceBundle)
			{
				ResourceBundle r = ResourceBundle.getBundle(resourceName);
				if(!r.containsKey(path) || StringUtils.isBlank(r.getString(path)))
				{
					outResourceBundle=r;
				}
				else{

					InputStream in = null;
					try {
						in = new BufferedInputStream(new FileInputStream(r.getString(path)));
						outResourceBundle = new PropertyResourceBundle(in);
					} catch (Exception e) {
					}
					finally {
						if (null!=in) {try {in.close();} catch (IOException e) {}}
					}
				}
			}
			return outResourceBundle;
		}
	}
	
	public static void main(String[] args) {
		System.out.println(istest());

	}
	
	public static boolean istest() {
		String test = "";
		try {
			ResourceBundle rb = getOutResourceBundle("laser", PATH);
			if(rb==null)
				rb = resourceBundle;
			test = rb.getString("test");
		}
		catch(Exception e){
			
		}
		
		// Only the exact lowercase "true" counts; a missing key or any lookup failure yields
		// false.
		if("true".equals(test)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Falls back from the bean's key to the system property, then to getAppName. A freshly made
	 * bean is not read on this call, so its value is reached only through the property fallback.
	 */
	public static String getAppKey() {
	    String appKey = "";
	    if (null!= regeditBean) {
	        appKey = regeditBean.getAppkey();
	    }else {
	        regeditBean= RegeditUtil.make();
	    }
	    if (StringUtils.isBlank(appKey)) {
            appKey = RegeditUtil.getAppKey(); 
        }
	    if (StringUtils.isBlank(appKey)) {
	        appKey = getAppName(); 
	    }
	    return appKey;
	}
	
	public static String getAppIp() {
		String appIp = "";
		if (null!= regeditBean) {
			appIp = regeditBean.getAppIp();
		}else {
			regeditBean= RegeditUtil.make();
		}
		if (StringUtils.isBlank(appIp)) {
			appIp = RegeditUtil.getAppIp(); 
		}
		return appIp;
	}
	
	public static String getAppName() {
		String appIcode = "";
		if (null!= regeditBean) {
			appIcode = regeditBean.getAppIcode();
		}else {
			regeditBean= RegeditUtil.make();
		}
		if (StringUtils.isBlank(appIcode)) {
			appIcode = RegeditUtil.getAppIcode(); 
		}
		if (StringUtils.isBlank(appIcode)) {
			// Unlike the earlier fallbacks, this throws MissingResourceException when "appName" is
			// absent.
			appIcode = resourceBundle.getString("appName"); 
		}
		
		return appIcode;
	}

}
