/*
 * Message base class that joins ObjectSupport with the MessageIntSupper interface and adds no
 * members of its own.
 */
package com.talvibex.laser.service.suppercore.core;

import com.talvibex.laser.service.suppercore.supper.ObjectSupport;

/**
 * 消息处理类.
 *
 */
public class MessageSupper extends  ObjectSupport  implements MessageIntSupper{
	private static final long serialVersionUID = 9067173077527178877L;
	
}
