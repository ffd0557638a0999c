/*
 * True only for a non-null map with at least one entry.
 */
package com.talvibex.laser.service.tool.util;

import java.util.Map;

/**
 * Map 工具
 */
public class MapUtil {

	public static boolean isNotEmpty(Map<?, ?> map) {
		return null != map && !map.isEmpty();
	}
}
