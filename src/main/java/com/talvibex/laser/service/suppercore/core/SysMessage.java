/*
 * Base request details held by a ProxyMessage: the client IP, the server IP, the proxy type, and a
 * flag marking whether the return value is passed back directly.
 */
package com.talvibex.laser.service.suppercore.core;

import com.talvibex.laser.service.suppercore.supper.ObjectSupport;

/**
 * sysMessage
 *
 */
public class SysMessage extends ObjectSupport {
	private static final long	serialVersionUID	= 541029936646236873L;
	
	
	/**
	 * 客户端ip
	 */
	private String	remoteHostIp;
	
	/**
	 * 服务器ip
	 */
	private String	esbHostIp;
	
	/**
	 * 服务器代理（网关）
	 */
	
	private String	proxyType;

	/**
	 * 是否直接返回返回值标识
	 */
	private boolean openForwardFlag;

	/**
	 * False unless set, since the field has no initialiser.
	 */
	public boolean isOpenForwardFlag() {
		return openForwardFlag;
	}


	public void setOpenForwardFlag(boolean openForwardFlag) {
		this.openForwardFlag = openForwardFlag;
	}


	public String getRemoteHostIp() {
		return remoteHostIp;
	}


	public void setRemoteHostIp(String remoteHostIp) {
		this.remoteHostIp = remoteHostIp;
	}


	public String getEsbHostIp() {
		return esbHostIp;
	}


	public void setEsbHostIp(String esbHostIp) {
		this.esbHostIp = esbHostIp;
	}


	public String getProxyType() {
		return proxyType;
	}


	public void setProxyType(String proxyType) {
		this.proxyType = proxyType;
	}
}
