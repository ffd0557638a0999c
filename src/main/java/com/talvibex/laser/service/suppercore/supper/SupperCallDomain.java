/*
 * Declares no fields, so all serialized state comes from subclasses.
 */
package com.talvibex.laser.service.suppercore.supper;

import java.io.Serializable;

/**
 * 调用请求对象的父类
 */
public class SupperCallDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
