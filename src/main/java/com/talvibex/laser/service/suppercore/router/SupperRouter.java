/*
 * Contract for invoking a routed service by code with a parameter map and getting an OutMessage
 * back. Only the overload that also takes a method and a version declares SupperApiException.
 */
package com.talvibex.laser.service.suppercore.router;

import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.core.OutMessage;

import java.util.Map;

public interface SupperRouter {

	OutMessage inInvokeOutMessage(String code, Map<String,Object> paramsMap);

	
	OutMessage inInvokeOutMessage(String code, String method, String version, Map<String, Object> paramsMap) throws SupperApiException;

}
