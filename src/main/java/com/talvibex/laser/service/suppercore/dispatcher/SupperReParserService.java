/*
 * Contract for converting one object into another through parse.
 */
package com.talvibex.laser.service.suppercore.dispatcher;

/** 数据转换 **/
public interface SupperReParserService {

	Object parse(Object arg0);
}
