package com.talvibex.laser.service.suppercore.mns.support;

/**
 * 
 * 描述：发送邮件支持
 *
 */
public class SendEmailSupport {

}
