/*
 * Describes one routed call: target service and method names, API and router properties, bound
 * parameters in RetParam, an async flag and an optional sign; getParams flattens RetParam into a
 * name-to-text map, adding the sign when set.
 */
package com.talvibex.laser.service.suppercore.core;

import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.suppercore.supper.ObjectSupport;
import com.talvibex.laser.service.suppercore.transformer.RetParam;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 代表一個調用
*@ClassName: Invoke 
*/
public class Invoke extends ObjectSupport {
	private static final long serialVersionUID = -2005949625770996487L;
	private RetParam retParam;
	private String routerServiceName;
	private String routerMethodName;
	private ApiProperty apiProperty;
	private ApiRouterProperty apiRouterProperty;
	public boolean asyncInvoke;
	private String sign;
	public ApiProperty getApiProperty() {
		return apiProperty;
	}
	public void setApiProperty(ApiProperty apiProperty) {
		this.apiProperty = apiProperty;
	}
	public ApiRouterProperty getApiRouterProperty() {
		return apiRouterProperty;
	}
	public void setApiRouterProperty(ApiRouterProperty apiRouterProperty) {
		this.apiRouterProperty = apiRouterProperty;
	}
	public RetParam getRetParam() {
		return retParam;
	}
	public void setRetParam(RetParam retParam) {
		this.retParam = retParam;
	}

	/**
	 * Returns null when there is no RetParam, param list or value array; otherwise builds a new
	 * map that pairs each param's getParamRelname with String.valueOf of the value at the same
	 * index, so params a and b with values 5 and "x" give {a="5", b="x"}.
	 */
	public  Map<String, String>  getParams() {
		if (null == retParam || null == retParam.getApiParamList() || null == retParam.getValue()) {
			return null;
		}
		Map<String, String> params = new HashMap<String, String>();// 请求业务参数集
		// Runs to the param list's size, so value needs at least that many elements; a repeated
		// real name keeps the later value.
		for (int indexParam = 0; indexParam < retParam.getApiParamList().size(); indexParam++) {
			params.put(retParam.getApiParamList().get(indexParam).getParamRelname(),
					String.valueOf(retParam.getValue()[indexParam]));
		}
		
		// Put after the loop, so a non-blank sign replaces any parameter whose real name is sign.
		if(StringUtils.isNotBlank(sign)){
			params.put("sign", sign);
		}
		setParams(params);
		return params;
	}
	public void setParams(Map<String, String> params) {
	}
	public String getRouterServiceName() {
		return routerServiceName;
	}
	public void setRouterServiceName(String routerServiceName) {
		this.routerServiceName = routerServiceName;
	}
	public String getRouterMethodName() {
		return routerMethodName;
	}
	public void setRouterMethodName(String routerMethodName) {
		this.routerMethodName = routerMethodName;
	}
	public boolean isAsyncInvoke() {
		return asyncInvoke;
	}
	public void setAsyncInvoke(boolean asyncInvoke) {
		this.asyncInvoke = asyncInvoke;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	

}
