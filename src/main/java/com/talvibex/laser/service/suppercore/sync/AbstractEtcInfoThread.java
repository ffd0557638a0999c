/*
 * Base thread type for the poll and put pools of AbstractProcessService, giving each subclass a
 * logger scoped to its own class.
 */
package com.talvibex.laser.service.suppercore.sync;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public abstract class AbstractEtcInfoThread extends Thread {

	protected final  SupperLogUtil  logger = new  SupperLogUtil (getClass());
	public final static String SYS_CODE = "AbstractEtcInfoThread";
	public static final Integer DEFAULT_CONSUMER_THREAD_NUM = 10;
}
