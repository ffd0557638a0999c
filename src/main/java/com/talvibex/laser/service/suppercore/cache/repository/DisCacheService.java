/*
 * CacheService backed by the distributed cache: each region is one hash, each key a field in it,
 * and each value its JSON text. get decodes every field as a DisCacheBean, whatever was stored, so
 * only DisCacheBean values come back intact. Each instance owns a one-thread scheduler that runs a
 * Recycler for the region given to the constructor and deletes fields whose decoded bean has
 * expired; shutdown stops it.
 */
package com.talvibex.laser.service.suppercore.cache.repository;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 
 *
 * 缓存实现方式
 *
 */
public class DisCacheService implements CacheService {
    /**
     * 日志
     */
    private final static SupperLogUtil logger = new SupperLogUtil(DisCacheService.class);
  
    // 定时器
    private ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
    
    /**
     * Used only for the cleanup schedule; put, get and remove act on the region passed to them.
     */
    private String region;
    
    public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public DisCacheService(String region) {
		this.region = region;
        // The first scan runs one minute after construction, then every five minutes. Under
        // ScheduledExecutorService rules, an exception escaping run cancels all later scans.
        service.scheduleAtFixedRate(new Recycler(region), 1, 5, TimeUnit.MINUTES);
    }
    
    /*************************************************************************************
     * 
     * <b>Description: put - 向容器内添加Bean </b><br>
     * <b>@param region</b><br>
     * <b>@param key</b><br>
     * <b>@param value</b><br>
     *
     *************************************************************************************/
    @Override
    public void put(String region, String key, Object value) {
        // A null value writes nothing and deletes nothing, so a later get still returns what the
        // key held before.
        if (null == value) {
            logger.warn("[CacheService]key not unique,key:" + key);
            return;
        }
        SupDisUtil.setMap(region, key,  JsonUtil.buildNormalBinder().toJson(value));
    }
    
    /*************************************************************************************
     * 
     * <b>Description: get - 从容器内获取Bean </b><br>
     * <b>@param region</b><br>
     * <b>@param key</b><br>
     * <b>@return</b>
     *
     *************************************************************************************/
    @Override
    public Object get(String region, String key) {
    	// A missing or blank field returns null before any decoding is tried.
    	String json = SupDisUtil.getMap(region, key);
        if (StringUtils.isBlank(json)) {
            return null;
        }
        // Expired beans are returned as well, because get does not check the deadline; an entry
        // stays readable until a cleanup pass deletes it, up to five minutes after it expires.
        return JsonUtil.buildNormalBinder().getJsonToObject(json, DisCacheBean.class);
    }
    
    /*************************************************************************************
     * 
     * <b>Description: remove - 根据key从容器中移除对象 </b><br>
     * <b>@param region</b><br>
     * <b>@param key</b><br>
     * <b>@return</b>
     *
     *************************************************************************************/
    @Override
    public Object remove(String region, String key) {
    	// The result of the delete is not checked, so callers cannot tell whether the key existed.
    	SupDisUtil.delMap(region, key);
        return null;
    }
        
    /*************************************************************************************
     * 
     * <b>Description: shutdown - 关闭destory </b><br/>
     *
     *************************************************************************************/
    @Override
    public void shutdown() {
        // Interrupts a scan in progress and lets no further one start.
        service.shutdownNow();
    }

    /**
     * 
     *
     * 定时回收worker
     *
     */
    class Recycler implements Runnable {
    	private String region;

        Recycler(String region) {
            this.region = region;
        }

        public String getRegion() {
			return region;
		}

		public void setRegion(String region) {
			this.region = region;
		}

		@Override
        public void run() {
        	// Reads the whole hash into memory on each pass.
        	Map<String, String> cacheMap = SupDisUtil.getMapAll(region);
        	// A missing or empty hash has nothing to delete.
        	if(null == cacheMap || cacheMap.isEmpty()){
        		return;
        	}
            for (Map.Entry<String, String> entry : cacheMap.entrySet()) {
                DisCacheBean bean = (DisCacheBean)JsonUtil.buildNormalBinder().getJsonToObject(entry.getValue(), DisCacheBean.class);
                // Fields whose JSON decodes to nothing are skipped and left in place.
                if(bean == null){
                    continue;
                }
                if(bean.isExpired()){    // 删除
                    logger.info("[CacheService]bean expired,obj:" + bean);
                    // Only the expired field is deleted, so puts and removals made meanwhile stay.
                    SupDisUtil.delMap(region, entry.getKey());
                }
            }
        }
    }

}
