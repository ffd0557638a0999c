/*
 * Wraps an SLF4J logger so that each level-checked call is prefixed with the application identity
 * from ServletMain, rendered as "name(key)". Message-style calls fill LOG_FORMAT's three
 * placeholders, and calls that carry a Throwable build the prefix by string concatenation so the
 * exception is passed as SLF4J's trailing argument. Every method checks the level first, so
 * getAppName, and with it ServletMain's lazy setup, runs only when the entry will actually be
 * written.
 */
package com.talvibex.laser.service.suppercore.log;

import com.talvibex.laser.service.suppercore.point.ServletMain;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SupperLogUtil {
	
	/**
	 * Placeholders are filled in order: app, code, message; for example app "order(o1)", code
	 * "E01" and message "x" give " [order(o1)] [E01] message:x".
	 */
	public final static String LOG_FORMAT = " [{}] [{}] message:{}";
	private Logger logger = null;

	public SupperLogUtil(Class<?> clazz) {
		this.logger = LoggerFactory.getLogger(clazz);
	}
	
	public boolean isDebugEnabled() {
		  return this.logger.isDebugEnabled();
	}
	
	public boolean isInfoEnabled() {
		  return this.logger.isInfoEnabled();
	}
	
	public boolean isErrorEnabled() {
		  return this.logger.isErrorEnabled();
	}

	public boolean isWarnEnabled() {
		  return this.logger.isWarnEnabled();
	}

	public boolean isTraceEnabled() {
		  return this.logger.isTraceEnabled();
	}

	/**
	 * Called on each enabled log call rather than cached, so the prefix follows ServletMain's
	 * current bean; for example name "order" and key "o1" give "order(o1)".
	 */
	public String getAppName() {
		return ServletMain.getAppName()+"("+ServletMain.getAppKey()+")";
	}
	
	public void info(String code, Object message) {
		if (this.logger.isInfoEnabled()) {
			this.logger.info(LOG_FORMAT, getAppName(), code, message);
		}
	}
	
	public void info(String code) {
		if (this.logger.isInfoEnabled()) {
			// The one-argument variant passes null, so the entry ends in "message:null".
			this.logger.info(LOG_FORMAT, getAppName(), code, null);
		}
	}
	
	public void error(Throwable t) {
		if (this.logger.isErrorEnabled()) {
			this.logger.error("[" + getAppName() + "]", t);
		}
	}
	
	public void debug(Throwable t) {
		if (this.logger.isDebugEnabled()) {
			this.logger.debug("[" + getAppName() + "]", t);
		}
	}
	
	public void info(String code, Object message, Throwable t) {
		if (this.logger.isInfoEnabled()) {
			this.logger.info("["+ getAppName() + "] [" + code + "] message:" + message, t);
		}
	}
	
	public void debug(String code, Object message) {
		if (this.logger.isDebugEnabled()) {
			this.logger.debug(LOG_FORMAT, getAppName(), code, message);
		}
	}
	
	/**
	 * Unlike the other methods, this logs the text as given, with no app or code prefix.
	 */
	public void debug(String message) {
		if (this.logger.isDebugEnabled()) {
			this.logger.debug(message);
		}
	}
	
	public void error(String code) {
		if (this.logger.isErrorEnabled()) {
			this.logger.error(LOG_FORMAT, getAppName(), code, null);
		}
	}
	
	
	public void debug(String code, Throwable t) {
		if (this.logger.isDebugEnabled()) {
			this.logger.debug("[" + getAppName() + "] [" + code + "] ", t);
		}
	}
	
	public void debug(String code, Object message, Throwable t) {
		if (this.logger.isDebugEnabled()) {
			this.logger.debug("["+ getAppName() + "] [" + code + "] message:" + message, t);
		}	
	}
	
	public void error(String code, Object message) {
		if (this.logger.isErrorEnabled()) {
			this.logger.error(LOG_FORMAT, getAppName(), code, message);
		}
		
	}
	
	public void error(String code, Object message, Throwable t) {
		if (this.logger.isErrorEnabled()) {
			this.logger.error("["+ getAppName() + "] [" + code + "] message:" + message, t);
		}	
	}
	
	
	public void error(String code, Throwable t) {
		if (this.logger.isErrorEnabled()) {
			this.logger.error("["+ getAppName() + "] [" + code + "]", t);
		}	
	}
	
	public void warn(String code, Object message) {
		if (this.logger.isWarnEnabled()) {
			this.logger.warn(LOG_FORMAT, getAppName(), code, message);
		}
		
	}
	
	public void warn(String code) {
		if (this.logger.isWarnEnabled()) {
			this.logger.warn(LOG_FORMAT, getAppName(), code, null);
		}
	}
	
	public void warn(String code, Object message, Throwable t) {
		if (this.logger.isWarnEnabled()) {
			this.logger.warn("["+ getAppName() + "] [" + code + "] message:" + message, t);
		}	
	}

	public void trace(String code, Object message) {
		if (this.logger.isTraceEnabled()) {
			this.logger.trace(LOG_FORMAT, getAppName(), code, message);
		}
	}

	public void trace(String code, Object message, Throwable t) {
		if (this.logger.isTraceEnabled()) {
			this.logger.trace("["+ getAppName() + "] [" + code + "] message:" + message, t);
		}
	}
}
