/*
 * Base class that gives every subclass its own SupperLogUtil and public info, debug, warn, error
 * and trace overloads. Each overload passes its arguments straight to the matching logger call,
 * adding no formatting or level checks of its own.
 */
package com.talvibex.laser.service.suppercore.supper;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public class ObjectService {
	/**
	 * getClass() runs on the actual instance, so log entries name the concrete subclass rather
	 * than ObjectService; a new logger is created per object.
	 */
	protected final SupperLogUtil logger = new SupperLogUtil(getClass());

	public void info(String str, Object object) {
		logger.info(str, object);
	}

	public void error(Throwable e) {
		logger.error(e);

	}

	public void debug(Throwable e) {
		logger.debug(e);

	}

	public void info(String str, Object object, Throwable e) {
		logger.info(str, object, e);
	}

	public void debug(String str, Object object) {
		logger.debug(str, object);
	}

	public void debug(String str, Object object, Throwable e) {
		logger.debug(str, object, e);
	}

	public void error(String str, Object object) {
		logger.error(str, object);

	}

	public void error(String str, Object object, Throwable e) {
		logger.error(str, object, e);

	}

	public void warn(String str, Object object) {
		logger.warn(str, object);

	}

	public void warn(String str, Object object, Throwable e) {
		logger.warn(str, object, e);

	}

	public void trace(String str, Object object) {
		logger.trace(str, object);

	}

	public void trace(String str, Object object, Throwable e) {
		logger.trace(str, object, e);

	}
}
