/*
 * Walks through what a calling service does with the cache. It builds a Spring context from the
 * context-holder and DisCacheImpl beans, then uses the static SupDisUtil helpers to write and read
 * a string with an expiry, a list and a hash. Next it stores a bean in an in-memory region and
 * another in a Redis-backed region. Finally it deletes every key it created and closes the
 * context, so all cache calls run between context start and close.
 */
package com.talvibex.laser.service.suppercore.example;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import com.talvibex.laser.service.suppercore.cache.dis.DisCacheImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.cache.repository.BeanRepository;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;
import com.talvibex.laser.service.suppercore.cache.repository.DisCacheBean;
import com.talvibex.laser.service.suppercore.spring.SupSpringApplicationContextUtil;

/**
 * The README's example: what a calling service does with the distributed cache and the region
 * caches. Needs Redis at the address of cache.properties or -DlaserCacheUrl.
 */
public class DisCacheExample {

	public static void main(String[] args) {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
				SupSpringApplicationContextUtil.class, DisCacheImpl.class);

		// The last argument is an expiry, so this key lapses on its own even if the deletes at the
		// end never run.
		SupDisUtil.set("example:greeting", "hello", 60);
		System.out.println("string: " + SupDisUtil.get("example:greeting"));
		SupDisUtil.setList("example:list", "a", "b", "c");
		System.out.println("list: " + SupDisUtil.getList("example:list", 0, -1));
		SupDisUtil.setMap("example:hash", "color", "blue");
		System.out.println("hash: " + SupDisUtil.getMapAll("example:hash"));

		CacheBean memoryBean = new CacheBean();
		memoryBean.setValue("kept in memory");
		// The one-argument form gives the memory region; the region below adds
		// BeanRepository.TYPE_DIS and a second name.
		BeanRepository memory = BeanRepository.newInstance("example.memory");
		memory.put("k", memoryBean);
		System.out.println("memory region: " + ((CacheBean) memory.get("k")).getValue());

		DisCacheBean disBean = new DisCacheBean();
		disBean.setValue("kept in Redis");
		// The expiry is set before put, so the stored entry carries it.
		disBean.setExpire(60000);
		BeanRepository dis = BeanRepository.newInstance("example.dis", BeanRepository.TYPE_DIS, "example.dis");
		dis.put("k", disBean);
		System.out.println("DIS region: " + ((DisCacheBean) dis.get("k")).getValue());

		SupDisUtil.del("example:greeting");
		SupDisUtil.del("example:list");
		SupDisUtil.del("example:hash");
		// Only the Redis region's entry is removed explicitly; the memory region goes away with
		// the process.
		dis.remove("k");
		context.close();
		// The region caches' timer threads are not daemons.
		System.exit(0);
	}
}
