/*
 * Serializable base type that also carries the ObjectService logging helpers.
 */
package com.talvibex.laser.service.suppercore.supper;

import java.io.Serializable;

public class ObjectSupport extends ObjectService implements Serializable {
	private static final long serialVersionUID = 9160848141379288683L;
}
