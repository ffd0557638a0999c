/*
 * Region-scoped cache contract: store, look up and remove objects by region and key, plus
 * shutdown.
 */
package com.talvibex.laser.service.suppercore.cache.repository;

public interface CacheService {
	
	public void put(String region, String key, Object obj);
	
	public Object get(String region, String key);
	
	public Object remove(String region, String key);
	
	public void shutdown();
	
}
