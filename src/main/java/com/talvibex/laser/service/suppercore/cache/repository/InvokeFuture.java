/*
 * Contract pairing a request with its later response: setDone supplies the result, get fetches it
 * within a timeout, and syncCall issues a call for a service id.
 */
package com.talvibex.laser.service.suppercore.cache.repository;

import com.talvibex.laser.service.suppercore.supper.SupperCallDomain;

/**
 * 将消息请求和消息返回包装成 future 。
 *
 */
public interface InvokeFuture {
	void setDone(Object obj) ;
	Object get(long timeout) ;
	public void syncCall(String serviceId,SupperCallDomain callDomain,long timeout);
}
