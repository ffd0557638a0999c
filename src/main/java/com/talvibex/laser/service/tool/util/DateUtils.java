/*
 * Formats with commons-lang3 DateFormatUtils in the default time zone and locale.
 */
package com.talvibex.laser.service.tool.util;

import org.apache.commons.lang3.time.DateFormatUtils;

import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

	public static String getDateString(Date date, String pattern) {
		return DateFormatUtils.format(date, pattern);
	}
}
