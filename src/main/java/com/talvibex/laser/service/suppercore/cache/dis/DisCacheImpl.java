/*
 * Implements DisCache on one Jedis pool built in the constructor from the registered cache
 * address. Each operation borrows a connection through call(), runs one command or one MULTI
 * transaction, and gives the connection back. The JSON methods put the shared normal JsonUtil
 * binder over get, set and the hash reads, so a missing key or unreadable text comes back as null.
 * Versioned writes run the plain write first and then stamp the key's time in a shared hash, as
 * two separate commands.
 */
package com.talvibex.laser.service.suppercore.cache.dis;

import com.fasterxml.jackson.core.type.TypeReference;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.Protocol;
import redis.clients.jedis.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * 分布式缓存的 Redis 实现，Spring bean 名为 disCache。
 * The address is RegeditUtil.getCacheUrl(), index:scheme:ip:port:name:psword.
 */
@Component("disCache")
public class DisCacheImpl implements DisCache {

	/**
	 * Shared by every call; a Jedis connection is not safe across threads, so each command takes
	 * its own from here.
	 */
	private final JedisPool pool;

	public DisCacheImpl() {
		// The limit of 6 keeps the password, the last part, whole even if it holds the separator.
		// Parts 2 and 3 give host and port, part 0 the database number, and a blank password means
		// none. A non-numeric port or index throws NumberFormatException while the bean is built.
		String[] url = RegeditUtil.getCacheUrl().split(RegeditBean.APPCACHE_URL_SPLIT, 6);
		pool = new JedisPool(new JedisPoolConfig(), url[2], Integer.parseInt(url[3]), Protocol.DEFAULT_TIMEOUT,
				StringUtils.isBlank(url[5]) ? null : url[5], Integer.parseInt(url[0]));
	}

	/**
	 * Try-with-resources closes the pooled Jedis, which hands it back to the pool even when the
	 * command throws; the command's exception then reaches the caller unchanged.
	 */
	private <T> T call(Function<Jedis, T> command) {
		try (Jedis jedis = pool.getResource()) {
			return command.apply(jedis);
		}
	}

	/**
	 * Always the shared normal instance, which writes null properties too.
	 */
	private static JsonUtil binder() {
		return JsonUtil.buildNormalBinder();
	}

	/**
	 * Records the key's change time in milliseconds in the SYNCTIMERMAP hash.
	 */
	private void ver(String key) {
		setMap(SupDisUtil.SYNCTIMERMAP, key, String.valueOf(System.currentTimeMillis()));
	}

	/**
	 * Every field of the hash, with its value parsed by the parser.
	 */
	private Map<String, Object> parseMapValues(String key, Function<String, Object> parser) {
		Map<String, Object> map = new HashMap<String, Object>();
		getMapAll(key).forEach((field, value) -> map.put(field, parser.apply(value)));
		return map;
	}

	@Override
	public void set(String key, String value) {
		call(j -> j.set(key, value));
	}

	@Override
	public void set(String key, String value, int expires) {
		// SETEX takes the seconds before the value, and it replaces any earlier value and expiry
		// of the key.
		call(j -> j.setex(key, expires, value));
	}

	@Override
	public void setJson(String key, Object value) {
		set(key, binder().toJson(value));
	}

	@Override
	public void setJson(String key, Object value, int expires) {
		set(key, binder().toJson(value), expires);
	}

	@Override
	public void setJsonVer(String key, Object value) {
		setJson(key, value);
		// The time is stamped after the write, so a reader that sees the new time can find the new
		// data; the two commands are not one transaction.
		ver(key);
	}

	@Override
	public void append(String key, String value) {
		call(j -> j.append(key, value));
	}

	@Override
	public String get(String key) {
		return call(j -> j.get(key));
	}

	@Override
	public String getRemot(String key) {
		return get(key);
	}

	@Override
	public List getListJson(String key, Class clazz) {
		return binder().getJsonToList(get(key), clazz);
	}

	@Override
	public List getListByMapJson(String key, Class clazz) {
		// Each hash value is parsed as one valueclazz object and only the values are kept, in
		// HashMap iteration order, not field order.
		return new ArrayList<Object>(getMapByMapJson(key, String.class, clazz).values());
	}

	@Override
	public Object getObjectJson(String key, Class clazz) {
		return binder().getJsonToObject(get(key), clazz);
	}

	@Override
	public Map getMapByListJson(String key, Class keyclazz, Class valueclazz) {
		return parseMapValues(key, value -> binder().getJsonToList(value, valueclazz));
	}

	@Override
	public Map getRemotMapByListJson(String key, Class keyclazz, Class valueclazz) {
		return getMapByListJson(key, keyclazz, valueclazz);
	}

	@Override
	public Map getMapByMapJson(String key, Class keyclazz, Class valueclazz) {
		return parseMapValues(key, value -> binder().getJsonToObject(value, valueclazz));
	}

	@Override
	public Map getMapJson(String key, Class keyclazz, Class valueclazz) {
		return binder().getJsonToMap(get(key), HashMap.class, keyclazz, valueclazz);
	}

	@Override
	public Map getConcMapJson(String key, Class keyclazz, Class valueclazz) {
		return binder().getJsonToMap(get(key), ConcurrentHashMap.class, keyclazz, valueclazz);
	}

	@Override
	public <T> Object getObject(String key, TypeReference<T> typeReference) {
		return binder().getJsonToObject(get(key), typeReference);
	}

	@Override
	public void del(String key) {
		call(j -> j.del(key));
	}

	@Override
	public void setVer(String key, String value) {
		set(key, value);
		ver(key);
	}

	@Override
	public void appendVer(String key, String value) {
		append(key, value);
		ver(key);
	}

	@Override
	public void delVer(String key) {
		del(key);
		ver(key);
	}

	@Override
	public void setList(String key, String... strings) {
		// RPUSH adds at the tail in argument order, so "a", "b", "c" reads back a, b, c from index
		// 0; an existing list grows instead of being replaced.
		call(j -> j.rpush(key, strings));
	}

	@Override
	public void setListVer(String key, String... strings) {
		setList(key, strings);
		ver(key);
	}

	/**
	 * Waits with no time limit; Redis answers with the key and the element.
	 */
	@Override
	public List<String> blpop(String key) {
		return call(j -> j.blpop(0, key));
	}

	@Override
	public List<String> brpop(String key) {
		return call(j -> j.brpop(0, key));
	}

	@Override
	public List<String> getList(String key, long start, long end) {
		// LRANGE bounds are both inclusive, and negative ones count from the end: 1 to 2 on a, b,
		// c, d gives b, c, and 0 to -1 gives the whole list.
		return call(j -> j.lrange(key, start, end));
	}

	@Override
	public String lpop(String key) {
		return call(j -> j.lpop(key));
	}

	@Override
	public String rpop(String key) {
		return call(j -> j.rpop(key));
	}

	@Override
	public void setMap(String key, String field, String value) {
		call(j -> j.hset(key, field, value));
	}

	@Override
	public String getMap(String key, String field) {
		return call(j -> j.hget(key, field));
	}

	@Override
	public String getRemotMap(String key, String field) {
		return getMap(key, field);
	}

	@Override
	public Map<String, String> getRemotMapAll(String key) {
		return getMapAll(key);
	}

	@Override
	public Map<String, String> getMapAll(String key) {
		return call(j -> j.hgetAll(key));
	}

	@Override
	public List<String> getMap(String key, String... fields) {
		return call(j -> j.hmget(key, fields));
	}

	@Override
	public void delMap(String key, String... fields) {
		call(j -> j.hdel(key, fields));
	}

	/**
	 * Replaces the whole hash with the map: fields not in it go, and an empty map leaves no hash.
	 */
	@Override
	public void setMap(String key, Map<String, String> hash) {
		call(j -> {
			// MULTI queues the delete and the write together, so other clients never see the hash
			// between them, either gone or still holding old fields.
			Transaction transaction = j.multi();
			transaction.del(key);
			if (!hash.isEmpty()) {
				// HSET needs at least one field, so an empty map skips it and the delete runs
				// alone.
				transaction.hset(key, hash);
			}
			return transaction.exec();
		});
	}

	@Override
	public void setMapVer(String key, String field, String value) {
		setMap(key, field, value);
		ver(key);
	}

	@Override
	public void delMapVer(String key, String... fields) {
		delMap(key, fields);
		ver(key);
	}

	@Override
	public void setMapVer(String key, Map<String, String> hash) {
		setMap(key, hash);
		ver(key);
	}

	@Override
	public void sadd(String key, String... values) {
		call(j -> j.sadd(key, values));
	}

	@Override
	public String spop(String key) {
		return call(j -> j.spop(key));
	}

	@Override
	public Set<String> smembers(String key) {
		return call(j -> j.smembers(key));
	}
}
