/*
 * Declares a distributed cache as a set of Redis-style commands: plain and expiring strings,
 * values written as JSON and read back into classes or maps, lists, hashes and sets. Methods
 * ending in Ver write the data and then record a change time for the key; in DisCacheImpl that
 * time goes into the SupDisUtil.SYNCTIMERMAP hash. Getters named Remot take the same arguments as
 * their plain forms, and DisCacheImpl answers them with the same Redis calls.
 */
package com.talvibex.laser.service.suppercore.cache.dis;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 分布式缓存接口，SupDisUtil 的每个方法都交由它处理
 */
public interface DisCache {

	void set(String key, String value);

	/**
	 * expires is in seconds in DisCacheImpl, which passes it to SETEX.
	 */
	void set(String key, String value, int expires);

	void setJson(String key, Object value);

	void setJson(String key, Object value, int expires);

	void setJsonVer(String key, Object value);

	void append(String key, String value);

	String get(String key);

	String getRemot(String key);

	List getListJson(String key, Class clazz);

	List getListByMapJson(String key, Class clazz);

	Object getObjectJson(String key, Class clazz);

	Map getMapByListJson(String key, Class keyclazz, Class valueclazz);

	Map getRemotMapByListJson(String key, Class keyclazz, Class valueclazz);

	Map getMapByMapJson(String key, Class keyclazz, Class valueclazz);

	Map getMapJson(String key, Class keyclazz, Class valueclazz);

	Map getConcMapJson(String key, Class keyclazz, Class valueclazz);

	<T> Object getObject(String key, TypeReference<T> typeReference);

	void del(String key);

	void setVer(String key, String value);

	void appendVer(String key, String value);

	void delVer(String key);

	void setList(String key, String... strings);

	void setListVer(String key, String... strings);

	/**
	 * Blocks until an element arrives; the result holds the key, then the element.
	 */
	List<String> blpop(String key);

	List<String> brpop(String key);

	List<String> getList(String key, long start, long end);

	String lpop(String key);

	String rpop(String key);

	void setMap(String key, String field, String value);

	String getMap(String key, String field);

	String getRemotMap(String key, String field);

	Map<String, String> getRemotMapAll(String key);

	Map<String, String> getMapAll(String key);

	/**
	 * Answers in the order of fields, with null for each field the hash lacks.
	 */
	List<String> getMap(String key, String... fields);

	void delMap(String key, String... fields);

	void setMap(String key, Map<String, String> hash);

	void setMapVer(String key, String field, String value);

	void delMapVer(String key, String... fields);

	void setMapVer(String key, Map<String, String> hash);

	void sadd(String key, String... values);

	String spop(String key);

	Set<String> smembers(String key);
}
