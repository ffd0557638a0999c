package com.talvibex.laser.service.suppercore.core;

import java.util.Map;

/**
 * Signing and encryption helpers for request parameters: RSA signing, sign checking with
 * decryption, and RSA public-key encryption with private-key decryption.
 */
public interface InterSecurity {
	
	/**
	 * 参数签名
	 * @param content //待签名Map参数转化的字符串，如：a=b&c=d
	 * @param key //签名密钥
	 * @param charset //字符编码
	 * @return
	 */
    public  String rsaSign(String content, String key, String charset);
		
	/**
	 * 参数签名
	 * @param params
	 * @param key
	 * @param charset
	 * @return
	 */
	public  String rsaSign(Map<String, String> params, String key, String charset);
	
    
    public  String checkSignAndDecrypt(Map<String,String> reqMap,String md5Key,String charset,boolean needCheckSign,boolean needResDecrypt);
    
    /**
     * 做签名及加密
     * @param reqContent 待加密、待签名内容
     * @param md5Key 秘钥
     * @param encryptKey 加密key
     * @param charset 字符编码
     * @param needReqEncrypt 是否需要加密
     * @param needReqSign 是否需要签名
     * @return 拼装map合并加密后的json字符串
     */
    public  String encryptAndSign(String reqContent,String md5Key,String encryptKey,String charset,boolean needReqEncrypt,boolean needReqSign);
    /**
	 * 采用RSA加密（公钥加密）
	 * @param content
	 * @param publicKey
	 * @param charset
	 * @return
	 */
	public  String rsaEncrypt(String content, String publicKey,String charset);
	
	/**
	 * 采用RSA解密（使用自己的私钥解密）
	 * @param cipherText
	 * @param privateKey
	 * @param charset
	 * @return
	 */
	public  String rsaDecrypt(String cipherText,String privateKey,String charset);


}
