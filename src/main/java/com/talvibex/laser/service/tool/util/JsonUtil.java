/*
 * Two shared binders, each owning one ObjectMapper configured once in the private constructor; the
 * build methods return these same instances on every call. Every reader goes through read(), so
 * all of them share one rule: blank input or a parse error yields null, with the error logged as a
 * warning, and unknown JSON properties are skipped.
 */
package com.talvibex.laser.service.tool.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON 绑定器，基于 Jackson，按 bean 属性读写。读时忽略未知属性。
 */
public class JsonUtil {

	private static final Logger logger = LoggerFactory.getLogger(JsonUtil.class);

	private static final JsonUtil NORMAL_BINDER = new JsonUtil(JsonInclude.Include.ALWAYS);

	/**
	 * Leaves out properties holding their type's default, such as null, 0 or false.
	 */
	private static final JsonUtil NON_DEFAULT_BINDER = new JsonUtil(JsonInclude.Include.NON_DEFAULT);

	private final ObjectMapper mapper = new ObjectMapper();

	private JsonUtil(JsonInclude.Include include) {
		mapper.setSerializationInclusion(include);
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	/**
	 * 输出全部属性
	 */
	public static JsonUtil buildNormalBinder() {
		return NORMAL_BINDER;
	}

	/**
	 * 不输出默认值的属性
	 */
	public static JsonUtil buildNonDefaultBinder() {
		return NON_DEFAULT_BINDER;
	}

	/**
	 * Returns null when the object cannot be written.
	 */
	public String toJson(Object object) {
		try {
			// Failures, such as a getter that throws, are logged with the object and turn into
			// null.
			return mapper.writeValueAsString(object);
		} catch (Exception e) {
			logger.warn("toJson error:" + object, e);
			return null;
		}
	}

	/**
	 * Returns null for blank or unreadable text, as do the other readers.
	 */
	public Object getJsonToObject(String json, Class clazz) {
		return read(json, mapper.constructType(clazz));
	}

	public Object getJsonToObject(String json, TypeReference typeReference) {
		return read(json, mapper.getTypeFactory().constructType(typeReference));
	}

	public List getJsonToList(String json, Class clazz) {
		// For clazz SortDomain, a JSON array of objects becomes a List of SortDomain rather than a
		// List of maps.
		return (List) read(json, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
	}

	public Map getJsonToMap(String json, Class mapClazz, Class keyclazz, Class valueclazz) {
		// mapClazz picks the concrete map, so ConcurrentHashMap.class returns a ConcurrentHashMap.
		return (Map) read(json, mapper.getTypeFactory().constructMapType(mapClazz, keyclazz, valueclazz));
	}

	private Object read(String json, JavaType type) {
		if (StringUtils.isBlank(json)) {
			return null;
		}
		try {
			return mapper.readValue(json, type);
		} catch (Exception e) {
			logger.warn("parse json error:" + json, e);
			return null;
		}
	}
}
