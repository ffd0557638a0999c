/*
 * Keeps one cache repository per region name in a static map, so every caller asking for the same
 * region shares one object. newInstance builds a repository on the first request for a region and
 * picks an in-memory or a distributed CacheService from its type argument. Later requests return
 * the stored one, whatever type they pass. Instance methods forward put, get and remove to that
 * service, using the repository's own region unless a region is given.
 */
package com.talvibex.laser.service.suppercore.cache.repository;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 *
 * 缓存容器
 *
 */
public class BeanRepository {
    
    /**
     * 
     * 有域
     */
    private String region;
    private static final String DEFAULT_REGION = "DEFAULT";
	public static final String TYPE_MEM = "MEM";
	public static final String TYPE_DIS = "DIS";
    /**************************** 缓存接口 ********************************/
    private CacheService cacheService = new MemoryCacheService();
    
    /**
     * Holds every repository made by newInstance, keyed by region; no method here removes entries,
     * so a region's first setup lasts as long as the class.
     */
    private static ConcurrentHashMap<String, BeanRepository> map = new ConcurrentHashMap<String, BeanRepository>();
    
    private BeanRepository(String region) {
        this.region = region;
    }
    
    /**
     * The field initializer has already built a MemoryCacheService before this body runs; the
     * given service replaces it.
     */
    private BeanRepository(String region, CacheService cacheService) {
        this.region = region;
        this.cacheService = cacheService;
    }
    
    public static BeanRepository newInstance() {
        return newInstance(DEFAULT_REGION,TYPE_MEM,null);
    }
    
    public static BeanRepository newInstance(String region) {
        return newInstance(region,TYPE_MEM,null);
    }
    
	/**
	 * Makes newInstance calls run one at a time, so the check-then-create for a region is not
	 * interleaved.
	 */
	private static Object lock = new Object();
    /**
     * For a non-MEM type, typeName must be a String or null, or the cast throws
     * ClassCastException. For MEM, a non-null typeName is turned into text and parsed as an int:
     * 500 or "500" give 500, while "abc" throws NumberFormatException.
     */
    public static BeanRepository newInstance(String region,String type,Object typeName) {
    	synchronized(lock) {
            // A blank or null type falls back to memory, so newInstance("r", "", null) acts like
            // newInstance("r").
            if(StringUtils.isBlank(type))
            	type=TYPE_MEM;
            
            BeanRepository bean = map.get(region);
            if (bean == null) {
            	CacheService cacheService = new MemoryCacheService();
            	// Any value other than "MEM", such as "DIS" or "X", selects the distributed
            	// service.
            	if(!TYPE_MEM.equals(type)) 
            		cacheService = new DisCacheService((String) typeName);	
            	else {
            		if(null!=typeName)
            			cacheService =  new MemoryCacheService(Integer.parseInt(typeName+""));
            	}
            		
            	BeanRepository temp = new BeanRepository(region,cacheService);
                // If another entry got in first, the new candidate's service is shut down so its
                // scheduled work does not keep running.
                if(map.putIfAbsent(region, temp) !=null){
                	temp.cacheService.shutdown(); // 关闭已被放弃的对象的线程
                }
            }
            // Reading back from the map returns the stored repository even when the settings
            // differ: after newInstance("A"), a call to newInstance("A", "DIS", "A") still yields
            // the memory-backed one.
            return map.get(region);
    	}
    }
    
    /*************************************************************************************
     * 
     * <b>Description: put - 向容器内添加Bean </b><br>
     * <b>@param key</b><br>
     * <b>@param bean</b>
     *
     *************************************************************************************/
    public void put(String key, Object bean) {    
        put(region, key, bean);
    }
    
    /*************************************************************************************
     * 
     * <b>Description: put - 向容器内添加Bean </b><br>
     * <b>@param region</b><br>
     * <b>@param key</b><br>
     * <b>@param bean</b>
     *
     *************************************************************************************/
    public void put(String region, String key, Object bean) {    
        // With a distributed service the region names the hash written, while that service's
        // cleanup scans only the region it was built with.
        cacheService.put(region, key, bean);
    }
    
    /*************************************************************************************
     * 
     * <b>Description: get - 根据key从容器中获取bean</b><br>
     * <b>@param key</b><br>
     * <b>@return</b>
     *
     *************************************************************************************/
    public Object get(String key) {
        return get(region, key);
    }
    
    /*************************************************************************************
     * 
     * <b>Description: get - 根据key从容器中获取bean</b><br>
     * <b>@param region</b><br>
     * <b>@param key</b><br>
     * <b>@return</b>
     *
     *************************************************************************************/
    public Object get(String region, String key) {
        return cacheService.get(region, key);
    }
  
    /*************************************************************************************
     * 
     * <b>Description: remove - move key from map </b><br>
     * <b>@param key</b>
     *
     *************************************************************************************/
    public Object remove(String key) {
        return remove(region, key);
    }
    
    /*************************************************************************************
     * 
     * <b>Description: remove - move key from map </b><br>
     * <b>@param region</b><br>
     * <b>@param key</b><br>
     *
     *************************************************************************************/
    public Object remove(String region, String key) {
        // The result is whatever the service returns; the distributed service returns null even
        // when a key was removed.
        return cacheService.remove(region, key);
    }

    public String getRegion() {
        return region;
    }

    public CacheService getCacheService() {
        return cacheService;
    }
    
}
