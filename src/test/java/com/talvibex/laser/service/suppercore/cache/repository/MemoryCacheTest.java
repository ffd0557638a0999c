/*
 * Tests the in-memory BeanRepository: one repository per region name, beans kept by reference, and
 * expired beans dropped by a background recycler.
 */
package com.talvibex.laser.service.suppercore.cache.repository;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MemoryCacheTest {

	private static CacheBean bean(Object value, long expire) {
		CacheBean bean = new CacheBean();
		bean.setValue(value);
		bean.setExpire(expire);
		return bean;
	}

	@Test
	void beansAreKeptByRegionAndKey() {
		BeanRepository repository = BeanRepository.newInstance("memTest.region");
		// A second newInstance for the same region returns the existing repository, whatever type
		// and argument it passes.
		assertSame(repository, BeanRepository.newInstance("memTest.region", "DIS", "ignored"));
		assertTrue(repository.getCacheService() instanceof MemoryCacheService);
		CacheBean bean = bean("v", -1);
		repository.put("k", bean);
		assertSame(bean, repository.get("k"));
		// The same key under another region is not found.
		assertNull(repository.get("other.region", "k"));
		assertSame(bean, repository.remove("k"));
		assertNull(repository.get("k"));
	}

	@Test
	void expiredBeansAreDroppedByTheRegionRecycler() throws Exception {
		BeanRepository repository = BeanRepository.newInstance("memTest.expiring", "MEM", "20");
		CacheBean kept = bean("kept", -1);
		repository.put("gone", bean("gone", 10));
		repository.put("kept", kept);
		// Polls up to 100 times 20 ms apart, about 2 s, for the recycler; the bean with expire -1
		// must remain.
		for (int i = 0; i < 100 && repository.get("gone") != null; i++) {
			Thread.sleep(20);
		}
		assertNull(repository.get("gone"));
		assertSame(kept, repository.get("kept"));
	}
}
