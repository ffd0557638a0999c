/*
 * Sends an InMessage and returns an OutMessage, optionally bounded by a timeout, and checks
 * whether a message can be invoked.
 */
package com.talvibex.laser.service.suppercore.core;

/**
 * 对请求和返回的消息进行处理。
 *
 */
public interface MessageChannel {
	public OutMessage send(InMessage message);
	public OutMessage send(InMessage message,long timeout);
	
	public boolean invokeCheck(InMessage message);
}
