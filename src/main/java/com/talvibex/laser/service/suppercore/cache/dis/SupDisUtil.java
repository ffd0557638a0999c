/*
 * Static front for the distributed cache: each method fetches the DisCache bean and passes its
 * arguments and result through unchanged, so all storage, expiry and conversion behaviour lives in
 * that bean. The bean is looked up from the Spring context by the name "disCache" and kept in a
 * static field that later calls reuse.
 */
package com.talvibex.laser.service.suppercore.cache.dis;

import com.fasterxml.jackson.core.type.TypeReference;
import com.talvibex.laser.service.suppercore.spring.SupSpringApplicationContextUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 分布式缓存入口
 * 
 */
public class SupDisUtil {

	public static final String SYNCTIMERMAP = "synctimer";

	// 分布式缓存入口
	public static DisCache disCache;

	/**
	 * The class lock is taken on every call, not just the first. A null lookup result is not kept,
	 * so the next call tries the lookup again. Because the field is public, a value assigned to it
	 * before the first call is used instead of the Spring bean.
	 */
	public static DisCache getDisCache() {
		synchronized (SupDisUtil.class) {
			if (null == disCache)
				disCache = (DisCache) SupSpringApplicationContextUtil.getBean("disCache");
		}
		return disCache;
	}

	/**
	 * Any of these methods can be the first use and so trigger the bean lookup; none adds checks,
	 * so null keys or values reach DisCache as given.
	 */
	public static void set(String key, String value) {
		getDisCache().set(key, value);
	}

	public static void set(String key, String value, int expires) {
		getDisCache().set(key, value, expires);
	}

	public static void setJson(String key, Object value) {
		getDisCache().setJson(key, value);
	}

	public static void setJson(String key, Object value, int expires) {
		getDisCache().setJson(key, value, expires);
	}

	public static void setJsonVer(String key, Object value) {
		getDisCache().setJsonVer(key, value);
	}

	public static void append(String key, String value) {
		getDisCache().append(key, value);
	}

	public static String get(String key) {
		return getDisCache().get(key);
	}

	public static String getRemot(String key) {
		return getDisCache().getRemot(key);
	}

	public static List getListJson(String key, Class clazz) {
		return getDisCache().getListJson(key, clazz);
	}

	public static List getListByMapJson(String key, Class clazz) {
		return getDisCache().getListByMapJson(key, clazz);
	}

	public static Object getObjectJson(String key, Class clazz) {
		return getDisCache().getObjectJson(key, clazz);
	}

	public static Map getMapByListJson(String key, Class keyclazz, Class valueclazz) {
		return getDisCache().getMapByListJson(key, keyclazz, valueclazz);
	}

	public static Map getRemotMapByListJson(String key, Class keyclazz, Class valueclazz) {
		return getDisCache().getRemotMapByListJson(key, keyclazz, valueclazz);
	}

	public static Map getMapByMapJson(String key, Class keyclazz, Class valueclazz) {
		return getDisCache().getMapByMapJson(key, keyclazz, valueclazz);
	}

	public static Map getMapJson(String key, Class keyclazz, Class valueclazz) {
		return getDisCache().getMapJson(key, keyclazz, valueclazz);
	}

	public static Map getConcMapJson(String key, Class keyclazz, Class valueclazz) {
		return getDisCache().getConcMapJson(key, keyclazz, valueclazz);
	}

	/**
	 * T only ties the reference to the call; the result comes back as Object, so callers cast it
	 * themselves.
	 */
	public static <T> Object getObject(String key, TypeReference<T> typeReference) {
		return getDisCache().getObject(key, typeReference);
	}

	public static void del(String key) {
		getDisCache().del(key);
	}

	public static void setVer(String key, String value) {
		getDisCache().setVer(key, value);
	}

	public static void appendVer(String key, String value) {
		getDisCache().appendVer(key, value);
	}

	public static void delVer(String key) {
		getDisCache().delVer(key);
	}

	/**
	 * The strings are passed on as one array; a call with no strings passes an empty array, not
	 * null.
	 */
	public static void setList(String key, String... strings) {
		getDisCache().setList(key, strings);
	}

	public static void setListVer(String key, String... strings) {
		getDisCache().setListVer(key, strings);
	}

	public static List<String> blpop(String key) {
		return getDisCache().blpop(key);
	}

	public static List<String> brpop(String key) {
		return getDisCache().brpop(key);
	}
	
	public static List<String> getList(String key, long start, long end) {
		return getDisCache().getList(key, start, end);
	}

	public static String lpop(String key) {
		return getDisCache().lpop(key);
	}

	public static String rpop(String key) {
		return getDisCache().rpop(key);
	}

	public static void setMap(String key, String field, String value) {
		getDisCache().setMap(key, field, value);
	}

	/**
	 * getMap("k", "f") binds here and returns a String, because Java prefers a fixed-arity match
	 * over varargs; getMap("k", "f1", "f2") or a String[] argument binds to the List-returning
	 * form below.
	 */
	public static String getMap(String key, String field) {
		return getDisCache().getMap(key, field);
	}

	public static String getRemotMap(String key, String field) {
		return getDisCache().getRemotMap(key, field);
	}
	
	public static Map<String, String> getRemotMapAll(String key) {
		return getDisCache().getRemotMapAll(key);
	}

	public static Map<String, String> getMapAll(String key) {
		return getDisCache().getMapAll(key);
	}
	
	/**
	 * Values come back as a List in whatever order DisCache returns them; with exactly one field
	 * written inline, callers reach the single-value overload above instead.
	 */
	public static List<String> getMap(String key, String... fields) {
		return getDisCache().getMap(key, fields);
	}

	public static void delMap(String key, String... fields) {
		getDisCache().delMap(key, fields);
	}

	/**
	 * Writes many fields in one call, where the three-argument form writes one.
	 */
	public static void setMap(String key, Map<String, String> hash) {
		getDisCache().setMap(key, hash);
	}

	public static void setMapVer(String key, String field, String value) {
		getDisCache().setMapVer(key, field, value);
	}

	public static void delMapVer(String key, String... fields) {
		getDisCache().delMapVer(key, fields);
	}

	public static void setMapVer(String key, Map<String, String> hash) {
		getDisCache().setMapVer(key, hash);
	}

	public static void sadd(String key, String... values) {
		getDisCache().sadd(key, values);
	}

	public static String spop(String key) {
		return getDisCache().spop(key);
	}

	public static Set<String> smembers(String key) {
		return getDisCache().smembers(key);
	}
}
