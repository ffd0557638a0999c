package com.talvibex.laser.service.suppercore.dispatcher;

import com.talvibex.laser.service.suppercore.SupperApiException;

/**
 * 服务分发器(动态逻辑分发)
 * */
public interface SupperDynamicService {

	/** 根据规则与数据获取数据执行过程 */
	Object execute(String parserType) throws SupperApiException;

	/** 获取默认执行逻辑 */
	public SupperDefualtService generatorDefault(String supperApiDefualtService) throws SupperApiException;

	/** 转换器逻辑 */
	SupperReParserService generatorReParser(String supperApiReParserService) throws SupperApiException;
}
