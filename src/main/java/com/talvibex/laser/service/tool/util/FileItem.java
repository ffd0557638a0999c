package com.talvibex.laser.service.tool.util;

/**
 * 文件参数，ProxyMessage.fileParams 的值类型
 */
public class FileItem {

}
