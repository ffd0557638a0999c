package com.talvibex.laser.service.suppercore.core;

/**
 * 基于消息中间件提供消息的发送功能。
 *
 */
public interface MessageProducer {		
}
