package com.talvibex.laser.service.suppercore.dispatcher;

/** 默认服务 **/
public interface SupperDefualtService {
	/**
	 * 执行方法
	 * **/
	Object evel(Object arg);
}
