/*
 * Builds the request map for an SMS push without sending it. Both public entry points funnel into
 * sendMns, which puts the subject, source, business type and tenant code into a map alongside a
 * JSON string built by getMnslistExp. System sends fix the source to "0" and the sender to "sys".
 */
package com.talvibex.laser.service.suppercore.mns.support;

import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/*
 * 描述：发送短信支持
 *
 */
public class SendMnsSupport {
	
	public static void main(String[] args) {
		
	}
	
	
	public static Map<String, Object> sendMnsBySystem(String acceptPhone, String acceptCode, String acceptName, String subject, String mnsBusType, String pushSendDate, Map<String, String> contentMap, String tenantCode) {
		String mnslistSource = "0";
		String sendUserCode = "sys";
		String sendUserName = "sys";
		return sendMns(acceptPhone, acceptCode, acceptName, subject, mnslistSource, mnsBusType, pushSendDate, contentMap, sendUserCode, sendUserName, tenantCode);
	}
	
	/**
	 * Unlike sendMnsBySystem, the caller supplies the source and the sender's code and name.
	 */
	public static Map<String, Object> sendMnsByUser(String acceptPhone, String acceptCode, String acceptName, String subject, String mnsBusType, String randConfigBusinessType, String pushSendDate, Map<String, String> contentMap, String tenantCode, String mnslistSource, String sendUserCode,
			String sendUserName) {
		return sendMns(acceptPhone, acceptCode, acceptName, subject, mnslistSource, mnsBusType, pushSendDate, contentMap, sendUserCode, sendUserName, tenantCode);
	}

	

	/**
	 * ConcurrentHashMap rejects null values, so a null subject, source, business type or tenant
	 * code makes put throw NullPointerException.
	 */
	private static Map<String, Object> sendMns(String acceptPhone, String acceptCode, String acceptName, String subject, String mnslistSource, String mnslistBusType, String pushSendDate, Map<String, String> contentMap, String sendUserCode, String sendUserName, String tenantCode) {
		//用户拼接推送消息
		Map<String, Object> mnsMap = new ConcurrentHashMap<String, Object>();
		mnsMap.put("mnslistSubject", subject);
		mnsMap.put("mnslistSource", mnslistSource);
		mnsMap.put("mnslistBusType", mnslistBusType);
		mnsMap.put("mnslistExp", getMnslistExp(contentMap, sendUserCode, sendUserName, acceptPhone, acceptCode, acceptName, mnslistBusType,
				pushSendDate, ServletMain.getAppName()));
		mnsMap.put("tenantCode", tenantCode);
		return mnsMap;
	}

	/**
	 * Produces nested JSON: sender, receiverList and paramMap are each serialized to a string
	 * first, then placed in expMap, which is serialized again, so consumers must decode those
	 * fields twice.
	 */
	private static String getMnslistExp(Map<String, String> contentMap, String sendUserCode, String sendUserName, String acceptPhone, String acceptCode, String acceptName, String mnslistBusType, String time, String appName) {

		Map<String, String> expMap = new HashMap<String, String>();
		Map<String, String> paramMap = new HashMap<String, String>();
		// Copying keeps the added appName from changing the caller's map; an appName key in
		// contentMap is overwritten, and a null contentMap throws.
		paramMap.putAll(contentMap);
		paramMap.put("appName", appName);
		// sender 发送人 code+name
		Map<String, String> mapSender = new HashMap<String, String>();
		mapSender.put("code", sendUserCode);
		mapSender.put("name", sendUserName);
		// The receiver list holds exactly one entry built from the accept phone, name and code.
		List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();
		Map<String, String> parm = new HashMap<String, String>();
		parm.put("telphone", acceptPhone);
		parm.put("name", acceptName);
		parm.put("code", acceptCode);
		receiverList.add(parm);
		expMap.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));
		expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		expMap.put("theme", "");
		expMap.put("businessType", mnslistBusType);
		expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		return JsonUtil.buildNonDefaultBinder().toJson(expMap);
	}
}
