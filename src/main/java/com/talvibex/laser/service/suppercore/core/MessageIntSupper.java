package com.talvibex.laser.service.suppercore.core;

/**
 * 消息处理支持类.
 *
 */
public interface MessageIntSupper extends ObjectIntSupport {	

}
