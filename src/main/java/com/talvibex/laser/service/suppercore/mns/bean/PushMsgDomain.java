/*
 * Empty class with no fields or methods.
 */
package com.talvibex.laser.service.suppercore.mns.bean;

public class PushMsgDomain
{

}
