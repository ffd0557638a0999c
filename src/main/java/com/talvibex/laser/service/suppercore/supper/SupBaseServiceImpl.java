/*
 * Empty base service joining SupBaseService with the ObjectService logging helpers.
 */
package com.talvibex.laser.service.suppercore.supper;

public class SupBaseServiceImpl extends ObjectService implements SupBaseService {

}
