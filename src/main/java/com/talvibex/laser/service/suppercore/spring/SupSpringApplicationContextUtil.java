package com.talvibex.laser.service.suppercore.spring;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Keeps the Spring context it is given, so static code can look beans up by name.
 */
@Component
public class SupSpringApplicationContextUtil implements ApplicationContextAware {

	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext context) {
		SupSpringApplicationContextUtil.applicationContext = context;
	}

	/**
	 * Returns null while no context has been set.
	 */
	public static Object getBean(String name) {
		if (null == applicationContext) {
			return null;
		}
		return applicationContext.getBean(name);
	}
}
