/*
 * Integration tests that drive SupDisUtil, RegeditUtil, BeanRepository and BaseDomain against a
 * live Redis reached through DisCacheImpl. A Spring context is built once, unless SupDisUtil
 * already has a cache. Every key and hash field the tests write starts with K, and clean() deletes
 * them after each test, so tests don't depend on run order or on earlier runs. Waits on expiry or
 * background work poll with a capped loop rather than one fixed sleep.
 */
package com.talvibex.laser.service.suppercore.cache.dis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import com.fasterxml.jackson.core.type.TypeReference;
import com.talvibex.laser.service.suppercore.cache.repository.BeanRepository;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;
import com.talvibex.laser.service.suppercore.cache.repository.DisCacheBean;
import com.talvibex.laser.service.suppercore.cache.repository.DisCacheService;
import com.talvibex.laser.service.suppercore.cache.repository.InvokeFuture;
import com.talvibex.laser.service.suppercore.es.SortDomain;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.suppercore.spring.SupSpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import com.talvibex.laser.service.suppercore.supper.SupperCallDomain;
import com.talvibex.laser.service.suppercore.supper.SupperRuestDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

/**
 * Against the Redis server at the address of cache.properties (or -DlaserCacheUrl).
 */
class DistributedCacheTest {

	/**
	 * Namespace for all test data, so it can't clash with real keys and clean() knows what to
	 * remove.
	 */
	private static final String K = "suppercore-test:";

	@BeforeAll
	static void startContext() {
		if (null == SupDisUtil.getDisCache()) {
			new AnnotationConfigApplicationContext(SupSpringApplicationContextUtil.class, DisCacheImpl.class);
		}
		assertTrue(SupDisUtil.getDisCache() instanceof DisCacheImpl);
	}

	@AfterEach
	void clean() {
		for (String key : new String[] { "s", "json", "map", "list", "hash", "lists", "set", "ver", "region", "reply" }) {
			SupDisUtil.del(K + key);
		}
		// These hashes are shared with other code, so only the test's own fields are removed, not
		// the hashes.
		SupDisUtil.delMap(SupDisUtil.SYNCTIMERMAP, K + "ver");
		SupDisUtil.delMap(RegeditUtil.VFOAPPMANAGE_LINEINFO, K + "app");
		SupDisUtil.delMap("EcoreDd-list-t", K + "code-00000000");
	}

	@Test
	void stringsExpireAndJsonComesBack() throws Exception {
		SupDisUtil.set(K + "s", "ab", 1);
		// APPEND keeps the one-second expiry from SETEX, so the key still vanishes.
		SupDisUtil.append(K + "s", "c");
		assertEquals("abc", SupDisUtil.getRemot(K + "s"));
		// Up to 30 checks 100 ms apart, about 3 s in all, leave room for Redis expiring the key a
		// little late.
		for (int i = 0; i < 30 && SupDisUtil.get(K + "s") != null; i++) {
			Thread.sleep(100);
		}
		assertNull(SupDisUtil.get(K + "s"));

		SortDomain sort = new SortDomain();
		sort.setSortField("age");
		SupDisUtil.setJson(K + "json", sort);
		assertEquals("age", ((SortDomain) SupDisUtil.getObjectJson(K + "json", SortDomain.class)).getSortField());
		SupDisUtil.setJson(K + "json", Arrays.asList(sort), 60);
		assertEquals("age", ((SortDomain) SupDisUtil.getListJson(K + "json", SortDomain.class).get(0)).getSortField());
		SupDisUtil.setJson(K + "map", Map.of("a", 1));
		assertEquals(Map.of("a", 1), SupDisUtil.getMapJson(K + "map", String.class, Integer.class));
		assertTrue(SupDisUtil.getConcMapJson(K + "map", String.class, Integer.class) instanceof ConcurrentHashMap);
		// With a TypeReference of Map<String, Long>, the same number 1 comes back as a Long, not
		// an Integer.
		Map<?, ?> typed = (Map<?, ?>) SupDisUtil.getObject(K + "map", new TypeReference<Map<String, Long>>() {
		});
		assertEquals(1L, typed.get("a"));
		// A key that was never written gives null, not an exception.
		assertNull(SupDisUtil.getObjectJson(K + "none", SortDomain.class));
	}

	@Test
	void listsKeepOrderAndPop() {
		SupDisUtil.setList(K + "list", "a", "b", "c", "d");
		assertEquals(Arrays.asList("b", "c"), SupDisUtil.getList(K + "list", 1, 2));
		assertEquals("a", SupDisUtil.lpop(K + "list"));
		assertEquals("d", SupDisUtil.rpop(K + "list"));
		// The list still holds b, c, so BLPOP returns at once with the key and the element; after
		// BRPOP the list is empty and Redis drops the key.
		assertEquals(Arrays.asList(K + "list", "b"), SupDisUtil.blpop(K + "list"));
		assertEquals(Arrays.asList(K + "list", "c"), SupDisUtil.brpop(K + "list"));
	}

	@Test
	void hashesByFieldAndWhole() {
		SupDisUtil.setMap(K + "hash", "f1", "1");
		SupDisUtil.setMap(K + "hash", "f2", "2");
		assertEquals("1", SupDisUtil.getMap(K + "hash", "f1"));
		// HMGET answers in request order, with null for the missing field x.
		assertEquals(Arrays.asList("2", null, "1"), SupDisUtil.getMap(K + "hash", new String[] { "f2", "x", "f1" }));
		SupDisUtil.delMap(K + "hash", "f1");
		assertEquals(Map.of("f2", "2"), SupDisUtil.getRemotMapAll(K + "hash"));

		SupDisUtil.setMap(K + "hash", Map.of("f3", "3"));
		assertEquals(Map.of("f3", "3"), SupDisUtil.getMapAll(K + "hash"));
		// HGETALL of the now missing key gives an empty map rather than null.
		SupDisUtil.setMap(K + "hash", new HashMap<String, String>());
		assertTrue(SupDisUtil.getMapAll(K + "hash").isEmpty());

		SupDisUtil.setMap(K + "lists", "f", "[1,2]");
		// "[1,2]" parses as a list of Integer for the field, and getListByMapJson with List.class
		// keeps only that value.
		assertEquals(Map.of("f", Arrays.asList(1, 2)), SupDisUtil.getMapByListJson(K + "lists", String.class, Integer.class));
		assertEquals(Arrays.asList(Arrays.asList(1, 2)), SupDisUtil.getListByMapJson(K + "lists", List.class));
		SupDisUtil.setMap(K + "lists", "f", "7");
		assertEquals(Map.of("f", 7), SupDisUtil.getMapByMapJson(K + "lists", String.class, Integer.class));
	}

	@Test
	void setsAndVersionedWrites() {
		SupDisUtil.sadd(K + "set", "a", "b", "a");
		assertEquals(Set.of("a", "b"), SupDisUtil.smembers(K + "set"));
		// SPOP picks at random, so the test checks only membership, then the one member left.
		assertTrue(Set.of("a", "b").contains(SupDisUtil.spop(K + "set")));
		assertEquals(1, SupDisUtil.smembers(K + "set").size());

		// Taken before the write, so the stored change time, also from System.currentTimeMillis,
		// cannot be smaller.
		long before = System.currentTimeMillis();
		SupDisUtil.setMapVer(K + "ver", "f", "v");
		assertEquals("v", SupDisUtil.getMap(K + "ver", "f"));
		assertTrue(Long.parseLong(SupDisUtil.getMap(SupDisUtil.SYNCTIMERMAP, K + "ver")) >= before);
	}

	@Test
	void urlPlaceholdersComeFromTheStoredRegistration() {
		RegeditBean bean = new RegeditBean();
		bean.setAppIp("10.1.1.1");
		bean.setAppVirIp("10.9.9.9");
		bean.setAppPort("8081");
		bean.setContextPath("shop");
		SupDisUtil.setMap(RegeditUtil.VFOAPPMANAGE_LINEINFO, K + "app", JsonUtil.buildNormalBinder().toJson(bean));
		String url = "http://{appIp}:{appPort}/{contextPath}/api";
		// replaceUrl fills {appIp} from appIp while replaceServiceUrl uses appVirIp; port and
		// context path come from the same registration.
		assertEquals("http://10.1.1.1:8081/shop/api", RegeditUtil.replaceUrl(K + "app", url));
		assertEquals("http://10.9.9.9:8081/shop/api", RegeditUtil.replaceServiceUrl(K + "app", url));
		assertEquals(url, RegeditUtil.replaceUrl(K + "unknown", url));
		assertEquals(url, RegeditUtil.replaceUrl("", url));
	}

	@Test
	void disRegionKeepsBeansAsJson() {
		// The getMap check below shows bean k landing as field k of hash K + "region".
		BeanRepository repository = BeanRepository.newInstance(K + "region", BeanRepository.TYPE_DIS, K + "region");
		DisCacheBean bean = new DisCacheBean();
		bean.setValue("v");
		bean.setExpire(60000);
		repository.put("k", bean);
		repository.put("null", null);
		assertNotNull(SupDisUtil.getMap(K + "region", "k"));
		DisCacheBean back = (DisCacheBean) repository.get("k");
		assertEquals("v", back.getValue());
		assertEquals(bean.getExpire(), back.getExpire());
		assertNull(repository.get("null"));
		repository.remove("k");
		assertNull(repository.get("k"));
	}

	/** Read back by the recycler, it removes "live" as another thread's removal would meanwhile. */
	public static class RemovesLive extends SupperCallDomain {
		public String getMark() {
			return "m";
		}

		/**
		 * Runs when the mark property is read back, so parsing this bean deletes field live of the
		 * region hash in the middle of a recycler pass.
		 */
		public void setMark(String mark) {
			SupDisUtil.delMap(K + "region", "live");
		}
	}

	@Test
	void disRecyclerDeletesExpiredFieldsAndKeepsOtherChanges() throws Exception {
		BeanRepository repository = BeanRepository.newInstance(K + "region", BeanRepository.TYPE_DIS, K + "region");
		DisCacheBean old = new DisCacheBean();
		// With expire 1 and the 10 ms sleep below, the test expects old to be gone after the pass.
		old.setExpire(1);
		repository.put("old", old);
		repository.put("live", new DisCacheBean());
		DisCacheBean remover = new DisCacheBean();
		remover.setCallDomain(new RemovesLive());
		repository.put("remover", remover);
		Thread.sleep(10);
		Constructor<?> recycler = Class.forName(DisCacheService.class.getName() + "$Recycler")
				.getDeclaredConstructor(DisCacheService.class, String.class);
		recycler.setAccessible(true);
		((Runnable) recycler.newInstance(repository.getCacheService(), K + "region")).run();
		assertNull(SupDisUtil.getMap(K + "region", "old"));
		// live was removed while the pass ran and must stay removed, and remover, not expired,
		// must survive.
		assertNull(SupDisUtil.getMap(K + "region", "live"));
		assertNotNull(SupDisUtil.getMap(K + "region", "remover"));
	}

	@Test
	void disRegionKeepsTheCallDomainClass() {
		BeanRepository repository = BeanRepository.newInstance(K + "region", BeanRepository.TYPE_DIS, K + "region");
		SupperRuestDomain domain = new SupperRuestDomain();
		domain.setReorderCode("R-9");
		domain.setOrderState("paid");
		DisCacheBean bean = new DisCacheBean();
		bean.setCallDomain(domain);
		repository.put("k", bean);
		// The cast succeeds only if the concrete SupperRuestDomain comes back, not its base type.
		SupperRuestDomain back = (SupperRuestDomain) ((DisCacheBean) repository.get("k")).getCallDomain();
		assertEquals("R-9", back.getReorderCode());
		assertEquals("paid", back.getOrderState());
	}

	/**
	 * get returns the completed value or null without waiting, and syncCall does nothing.
	 */
	static class Reply implements InvokeFuture {
		final CompletableFuture<Object> done = new CompletableFuture<Object>();

		public void setDone(Object obj) {
			done.complete(obj);
		}

		public Object get(long timeout) {
			return done.getNow(null);
		}

		public void syncCall(String serviceId, SupperCallDomain callDomain, long timeout) {
		}
	}

	@Test
	void replyCompletesTheWaitingFuture() throws Exception {
		Reply reply = new Reply();
		CacheBean bean = new CacheBean();
		bean.setValue("msg1");
		bean.setCacheKey(K + "reply");
		bean.setFuture(reply);
		BeanRepository repository = BeanRepository.newInstance("disTest.replies", "MEM", 20);
		repository.put("msg1", bean);
		// Gives background work time to run while no reply field exists; the future must stay
		// incomplete.
		Thread.sleep(100);
		assertFalse(reply.done.isDone());
		// The test expects this write to field msg1 of hash K + "reply" to complete the future
		// with "answer", and waits up to 5 s for it.
		SupDisUtil.setMap(K + "reply", "msg1", "answer");
		assertEquals("answer", reply.done.get(5, TimeUnit.SECONDS));
		// The recycler removes the bean, then the reply field, after completing the future.
		for (int i = 0; i < 50 && (repository.get("msg1") != null || SupDisUtil.getMap(K + "reply", "msg1") != null); i++) {
			Thread.sleep(20);
		}
		assertNull(repository.get("msg1"));
		assertNull(SupDisUtil.getMap(K + "reply", "msg1"));
	}

	static class Order extends BaseDomain {
		String text(String code, Object value) {
			return strTransform(code, value);
		}
	}

	@Test
	void dictionaryTextOrTheValue() {
		assertEquals("7", new Order().text(K + "code", 7));
		SupDisUtil.setMap("EcoreDd-list-t", K + "code-00000000", "Paid");
		// Once hash EcoreDd-list-t holds the field for this code, its text replaces the value.
		assertEquals("Paid", new Order().text(K + "code", 7));
	}
}
