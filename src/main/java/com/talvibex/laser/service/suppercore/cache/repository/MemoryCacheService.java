/*
 * In-memory cache of CacheBean entries grouped by region, with each region held as its own
 * concurrent map inside cacheMap. A single-thread scheduler runs Recycler tasks that drop expired
 * beans. For beans carrying a future and a cache key, a Recycler polls SupDisUtil for a result,
 * completes the future and deletes the remote entry. put starts a recycler for each new region,
 * and the no-arg constructor also schedules a sweep over all regions. shutdown stops the
 * scheduler.
 */
package com.talvibex.laser.service.suppercore.cache.repository;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MemoryCacheService implements CacheService{
	
	private static final SupperLogUtil logger = new SupperLogUtil(MemoryCacheService.class);
		
	
	
	/**
	 * Maps region name to a key-to-bean map; the inner maps are ConcurrentHashMap, so recyclers
	 * can iterate and remove entries while put and get run.
	 */
	private ConcurrentHashMap<String, Map<String, CacheBean>> cacheMap = new ConcurrentHashMap<String, Map<String,CacheBean>>();
	
	private ScheduledExecutorService service;
	
	/**
	 * Per-region sweep interval in milliseconds, used when put schedules a new region's recycler.
	 */
	private int period = 100;
	
	/**
	 * 轮询过期数据的扫描周期 默认定时器 5分钟一次
	 */
	public MemoryCacheService(){
		service = Executors.newScheduledThreadPool(1);
		// 默认计时器 5分钟轮询所有缓存
		service.scheduleAtFixedRate(new Recycler(""),0,5,TimeUnit.MINUTES);
	}
	
	/**
	 * 自定义区域过期扫描周期
	 */
	public MemoryCacheService(int period){
		// This constructor schedules no all-region sweep; only the per-region recyclers started by
		// put run.
		service = Executors.newScheduledThreadPool(1);
		this.period = period;
	} 
	 
	/**
	 *  同一个key,多次放入,会遗留下次数据.
	 * 
	 */
	public void put(String region, String key, Object value) {
		// Values must be CacheBean instances, or this cast throws ClassCastException.
		CacheBean bean = (CacheBean)value;
		Map<String, CacheBean> map = cacheMap.get(region);
		if (map == null){
			map = new ConcurrentHashMap<String, CacheBean>();
			// putIfAbsent settles a race on a new region: the losing thread adopts the winner's
			// map, so its entry is not lost.
			if (cacheMap.putIfAbsent(region, map) != null){
				map = cacheMap.get(region);
			}
			// With the default period, a new region is scanned immediately and then every 100 ms;
			// after shutdown this call throws RejectedExecutionException.
			service.scheduleAtFixedRate(new Recycler(region), 0, period, TimeUnit.MILLISECONDS);
		}			
		if (map.put(key, bean) != null){			
			logger.warn("[CacheService]key not unique,key:" + key);
		}
	}

	@Override
	public Object get(String region, String key) {
		Map<String, CacheBean> map = cacheMap.get(region);
		return map == null ? null : map.get(key);		
	}
	@Override
	public Object remove(String region, String key) {
		Map<String, CacheBean> map = cacheMap.get(region);
		return map == null ? null : map.remove(key);
	}	
	
	class Recycler implements Runnable{
		private String key;
		
		public Recycler(String key) {
			this.key = key;
		}
		
		@Override
		public void run() {
			// A blank key marks the all-region sweep created by the no-arg constructor.
			if (StringUtils.isBlank(key)) {
				for (Map.Entry<String, Map<String, CacheBean>> mapEntry : cacheMap.entrySet()) {
					Map<String, CacheBean> map = mapEntry.getValue();
					timerun(map);
				}
			} else {
				Map<String, CacheBean> map = cacheMap.get(key);
				timerun(map);
			}
		}

		private void timerun(Map<String, CacheBean> map) {
			if (null == map || map.isEmpty()){
				return;
			}
			Iterator<Map.Entry<String, CacheBean>> iter = map.entrySet().iterator();
			while(iter.hasNext()){
				// The try sits inside the loop, so a failing entry is logged and the scan moves on
				// to the next one.
				try {
					Map.Entry<String, CacheBean> entry = iter.next();
					CacheBean bean = entry.getValue();
					//移除过期.
					if(bean != null && bean.isExpired()){
						logger.info("[CacheService]bean expired,obj:"+bean);
						iter.remove();
						continue;
					}
					//回调通知.
					if(null != bean.getFuture() && StringUtils.isNotBlank(bean.getCacheKey()) ){
						// The bean's value is cast to String and used with the cache key to query
						// the remote map; a null result leaves the bean in place for the next
						// pass.
						Object obj = SupDisUtil.getRemotMap(bean.getCacheKey(), (String)bean.getValue());
						if (null != obj){
							bean.getFuture().setDone(obj);
							iter.remove();
							SupDisUtil.delMap(bean.getCacheKey(), (String)bean.getValue());
						}
					}
				} catch (Exception e) {
					logger.error("[CacheService]bean e",e);
				}
			
				
			}
		}
	}

	public void shutdown(){
		service.shutdownNow();
	}

}
