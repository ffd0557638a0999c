/*
 * Logs a timing value through SLF4J placeholder formatting, switching from info to warn once the
 * value exceeds 500.
 */
package com.talvibex.laser.service.suppercore.log.performance;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import org.slf4j.helpers.MessageFormatter;

/**性能日志 **/
public class SupperPerfLogUtil {

	/** 日志 */
	private static SupperLogUtil logger = new SupperLogUtil(SupperPerfLogUtil.class);


	/**
	 * The message is cast to String, so a non-String message throws ClassCastException; "took
	 * {}ms" with 620 warns "took 620ms".
	 */
	public static void info(String code, Object message,long unit) {
		if(unit>500){
			 logger.warn(code, MessageFormatter.format((String) message, unit).getMessage());
		}else{
			 logger.info(code, MessageFormatter.format((String) message, unit).getMessage());
		}
	}
	
	public static void info(String msgTemplate,long unit) {
		if(unit>500){
			 logger.warn(MessageFormatter.format(msgTemplate, unit).getMessage());
		}else{
			 logger.info(MessageFormatter.format(msgTemplate, unit).getMessage());
		}
	}
}
