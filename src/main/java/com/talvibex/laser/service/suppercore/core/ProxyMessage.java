/*
 * Carries one gateway request: a flat parameter map read by getParam, and a separate
 * system-parameter map folded into it by mergeParam. It also holds the base SysMessage, header,
 * output, operation and file parameters, a routing direction, and an InvokeId that passes call ids
 * along. Callers fill sysParamMap through getSysParamMap or setSysParamMap, then call mergeParam
 * once allParamMap has been set.
 */
package com.talvibex.laser.service.suppercore.core;

import com.talvibex.laser.service.tool.util.FileItem;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 网关描述
 *
 */
public class ProxyMessage extends MessageSupper {

	private static final long	serialVersionUID	= -4866968527743842891L;

	
	
	//路由方向.
	private int	routerDire;
	
	
	// sysMessage 根据条件把参数放入 .
	private Map<String,String>	allParamMap;
	
	// 参数汇总.
	private Map<String,String>  sysParamMap;
	
	//基准参数
	private SysMessage sysMessage;
	
	// headers 参数 
	private Map<String,String>	headersParam ;
	// 签名参数不为空 out 标识存放位置
	private Map<String,Object>  outParam;
	
	//需要操作的参数参数
	private Map<String, Object>  opParam;
	
	// 文件参数
	private Map<String,FileItem> fileParams;
	
	//记录id的传递
	private InvokeId invokeId;
	
	/**
	 * Does nothing when no InvokeId has been set.
	 */
	public void addNewId(Class<?> cls){
		if(this.invokeId != null){
			this.invokeId.addNewId(cls);
		}
	}
	
	
	public InvokeId getInvokeId() {
		return invokeId;
	}


	public void setInvokeId(InvokeId invokeId) {
		this.invokeId = invokeId;
	}


	/**
	 * Returns null both when the code is absent and when allParamMap was never set.
	 */
	public String getParam(String code){
		return this.allParamMap != null ? this.allParamMap.get(code) : null;
	}


	public Map<String, String> getAllParamMap() {
		return allParamMap;
	}


	public void setAllParamMap(Map<String, String> allParamMap) {
		this.allParamMap = allParamMap;
	}


	public SysMessage getSysMessage() {
		return sysMessage;
	}


	public void setSysMessage(SysMessage sysMessage) {
		this.sysMessage = sysMessage;
	}


	public int getRouterDire() {
		return routerDire;
	}


	public void setRouterDire(int routerDire) {
		this.routerDire = routerDire;
	}


	public Map<String, String> getHeadersParam() {
		return headersParam;
	}


	public void setHeadersParam(Map<String, String> headersParam) {
		this.headersParam = headersParam;
	}


	public Map<String, Object> getOutParam() {
		return outParam;
	}


	public void setOutParam(Map<String, Object> outParam) {
		this.outParam = outParam;
	}


	public Map<String, Object> getOpParam() {
		return opParam;
	}


	public void setOpParam(Map<String, Object> opParam) {
		this.opParam = opParam;
	}


	public Map<String, FileItem> getFileParams() {
		return fileParams;
	}


	public void setFileParams(Map<String, FileItem> fileParams) {
		this.fileParams = fileParams;
	}


	/**
	 * Creates the map lazily under the instance lock, so concurrent first callers share one map;
	 * setSysParamMap does not take this lock.
	 */
	public synchronized Map<String, String> getSysParamMap() {
		if(sysParamMap == null){
			sysParamMap = new HashMap<String, String>();
		}
		return sysParamMap;
	}


	public void setSysParamMap(Map<String, String> sysParamMap) {
		this.sysParamMap = sysParamMap;
	}
	
	/**
	 * Copies every system parameter into allParamMap, overwriting equal keys and turning null
	 * values into empty strings; allParamMap must be non-null whenever there is anything to copy.
	 */
	public void mergeParam(){
		if(MapUtil.isNotEmpty(this.sysParamMap)){
			for(String co:this.sysParamMap.keySet()){
				// Example: sysParamMap {a=null, b=x} merged over allParamMap {b=y} gives {b=x,
				// a=""}.
				this.allParamMap.put(co, this.sysParamMap.get(co)==null?"":this.sysParamMap.get(co));
			}
		}
	}

	


}
