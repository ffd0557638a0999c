/*
 * isBlank treats null, "" and whitespace-only text as blank; isEmpty treats only null and "" as
 * empty, so " " is blank but not empty.
 */
package com.talvibex.laser.service.tool.util;

/**
 * 字符串工具，交由 commons-lang3 处理
 */
public class StringUtils {

	public static boolean isBlank(CharSequence cs) {
		return org.apache.commons.lang3.StringUtils.isBlank(cs);
	}

	public static boolean isNotBlank(CharSequence cs) {
		return org.apache.commons.lang3.StringUtils.isNotBlank(cs);
	}

	public static boolean isEmpty(CharSequence cs) {
		return org.apache.commons.lang3.StringUtils.isEmpty(cs);
	}
}
