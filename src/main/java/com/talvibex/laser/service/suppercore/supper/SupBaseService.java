/*
 * Marker interface for service types; it declares no methods.
 */
package com.talvibex.laser.service.suppercore.supper;

public interface SupBaseService {

}
