package com.talvibex.laser.service.suppercore.core;

/**
 * 支持类接口.
 *
 */
public interface ObjectIntSupport {

}
