package com.talvibex.laser.service.tool.util;

import org.apache.commons.lang3.StringUtils;

/**
 * 缓存字段名生成
 */
public class TokenUtil {

	/**
	 * Joins the parts' text with "-", so the same parts always give the same field name.
	 */
	public static String genToken(Object[] parts) {
		return StringUtils.join(parts, "-");
	}
}
