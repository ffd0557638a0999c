/*
 * Shared constants: the default tenant id and the cache key for system configuration items.
 */
package com.talvibex.laser.service.suppercore;

public class SupperConstants {
	 
	// 默认租户.
	public static final String DEFAULT_TENANT = "00000000";
	
	//系统配置项缓存
	public static final String DD_CACHE_KEY="EcoreDd-list-t";
}
