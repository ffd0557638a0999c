package com.talvibex.laser.service.tool.util;

/**
 * Bean 属性复制，交由 Spring 的 BeanUtils 处理
 */
public class BeanUtils {

	/**
	 * Copies every readable property of orig onto the writable property of the same name on dest.
	 * The destination comes first.
	 */
	public static void copyAllPropertys(Object dest, Object orig) throws Exception {
		org.springframework.beans.BeanUtils.copyProperties(orig, dest);
	}
}
