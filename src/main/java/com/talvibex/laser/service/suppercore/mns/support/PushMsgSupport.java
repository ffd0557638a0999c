package com.talvibex.laser.service.suppercore.mns.support;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only builds the parameter map for a push message; nothing in this class sends it.
 */
public class PushMsgSupport {

	public static void main(String[] args) {
		
	
	}
	
	/**
	 * @Description 别名推送方式推送通知
	 *
	 * @param imsgSuserCode  推送者编码
	 * @param imsgSuserName  推送者名称
	 * @param acceptCode    接受者编码
	 * @param acceptName    接受者名称
	 * @param subject  消息标题
	 * @param businessType  业务类型
	 * @param tenantCode 租户编码
	 * @param contentMap  模板参数
	 * @param pushSendDate  推送时间
	 * @return 消息参数
	 *
	 */
	public static Map<String,Object> pushAlisasNotification(String imsgSuserCode, 
			String imsgSuserName, String acceptCode, String acceptName, String subject, String businessType, String tenantCode, Map<String,String>  contentMap, String pushSendDate){ 
		// Flag values: mnslistSource 1 means user and 0 means system; pushmsgJpushType 0 means
		// notification and 1 means message.
		String mnslistSource="1";
		String pushmsgJpushType="0";
		// pushAlisas takes acceptName before acceptCode, the reverse of this method's own
		// parameter order.
		return pushAlisas(imsgSuserCode, imsgSuserName, pushmsgJpushType,subject,mnslistSource,acceptName,acceptCode,tenantCode,businessType,contentMap,pushSendDate);
	}
	
	/**
	 * @Description 别名推送方式推送通知---系统
	 *
	 * @param acceptCode 接受者编码
	 * @param acceptName 接受者名称
	 * @param subject  消息标题
	 * @param businessType  业务类型
	 * @param tenantCode 租户编码
	 * @param contentMap  模板参数
	 * @param pushSendDate  推送时间
	 * @return 消息参数
	 *
	 */
	public static Map<String,Object> pushAlisasNotificationBySystem(String acceptCode, 
			 String acceptName, String subject, String businessType, String tenantCode, Map<String,String>  contentMap, String pushSendDate){ 
		// The system variants fix the sender code and name to "sys" and the source to "0".
		String imsgSuserCode="sys";
		String imsgSuserName="sys";
		String mnslistSource="0";
		String pushmsgJpushType="0";
		return pushAlisas(imsgSuserCode, imsgSuserName, pushmsgJpushType,subject,mnslistSource,acceptName,acceptCode,tenantCode,businessType,contentMap,pushSendDate);
	}
	/**
	 * @Description 别名推送方式推送消息
	 * @param impsUserCode  推送者编码
	 * @param impsUserName  推送者名称
	 * @param acceptCode    接受者编码
	 * @param acceptName    接受者名称
	 * @param subject  消息标题
	 * @param businessType  业务类型
	 * @param tenantCode 租户编码
	 * @param contentMap  模板参数
	 * @param pushSendDate  推送时间
	 * @return 消息参数
	 *
	 */
	public static Map<String,Object> pushAlisasMessage(String impsUserCode,String impsUserName, String  acceptCode, String acceptName, String  subject, String businessType, String  tenantCode, Map<String,String> contentMap, String  pushSendDate){ 
		String mnslistSource="1";
		String pushmsgJpushType="1";
		return pushAlisas(impsUserCode, impsUserName, pushmsgJpushType,subject,mnslistSource,acceptName,acceptCode,tenantCode,businessType,contentMap, pushSendDate);
	}
	/**
	 * @Description 别名推送方式推送消息---系统
	 *
	 * @param acceptCode 接受者编码
	 * @param acceptName 接受者名称
	 * @param subject  消息标题
	 * @param businessType  业务类型
	 * @param tenantCode 租户编码
	 * @param contentMap  模板参数
	 * @param pushSendDate  推送时间
	 * @return 消息参数
	 *
	 */
	public static Map<String,Object> pushAlisasMessageBySystem(String  acceptCode,String acceptName, String subject, String businessType, String  tenantCode, Map<String,String>  contentMap, String  pushSendDate){ 
		String imsgSuserCode="sys";
		String imsgSuserName="sys";
		String mnslistSource="0";
		String pushmsgJpushType="1";
		return pushAlisas(imsgSuserCode, imsgSuserName, pushmsgJpushType,subject,mnslistSource,acceptName,acceptCode,tenantCode,businessType,contentMap, pushSendDate);
	}
	
	/**
	 * 别名推送
	 *
	 * @param imsgSuserCode  推送者编码
	 * @param imsgSuserName  推送者名称
	 * @param pushmsgJpushType  0：通知  1：消息
	 * @param subject  标题
	 * @param mnslistSource 1：用户  0：系统
	 * @param acceptName 接受者名称
	 * @param acceptCode 接受者Code
	 * @param tenantCode 租户编码
	 * @param businessType  业务类型
	 * @param contentMap 模板参数
	 * @param pushSendDate   推送时间
	 * @return 消息参数
	 *
	 */
	private  static Map<String,Object> pushAlisas(String imsgSuserCode, String imsgSuserName,String pushmsgJpushType, String subject, String mnslistSource,
			String acceptName,String acceptCode,String tenantCode, String businessType, Map<String,String> contentMap, String pushSendDate){
		
		//推送类型 0：别名推送  1：标签推送
		String alisas = "0";
		// push takes acceptCode before acceptName; this call restores that order.
		return push(imsgSuserCode, imsgSuserName, acceptCode, acceptName, tenantCode, businessType, alisas, contentMap, pushSendDate, subject, pushmsgJpushType, mnslistSource);
		
	}
	
	/**
	 * @Description 标签推送方式推送通知
	 *
	 * @param impsUserCode  推送者编码
	 * @param imsgSuserName  推送者名称
	 * @param acceptCode    接受者编码
	 * @param acceptName    接受者名称
	 * @param subject   消息标题
	 * @param businessType  业务类型
	 * @param tenantCode 租户编码
	 * @param contentMap  模板参数
	 * @param pushSendDate  推送时间
	 * @return 消息参数
	 *
	 */

	public static Map<String,Object> pushTagsNotification(String impsUserCode, 
			 String imsgSuserName, String acceptCode,String acceptName, String subject, String businessType,String tenantCode, Map<String,String>  contentMap, String pushSendDate){ 
		String mnslistSource="1";
		String pushmsgJpushType="0";
		// pushTags has its own parameter order: tenant, business type, date, subject and
		// contentMap come before the two flags.
		return pushTags(impsUserCode, imsgSuserName, acceptCode, acceptName, tenantCode, businessType, pushSendDate, subject, contentMap, pushmsgJpushType,mnslistSource);
	}
	
	/**
	 * @Description 标签推送方式推送通知---系统
	 *
	 * @param acceptCode    接受者编码
	 * @param acceptName    接受者名称
	 * @param subject   消息标题
	 * @param businessType  业务类型
	 * @param tenantCode 租户编码
	 * @param contentMap  模板参数
	 * @param pushSendDate  推送时间
	 * @return 消息参数
	 */

	public static Map<String,Object> pushTagsNotificationBySystem(String  acceptCode,String acceptName, String subject, String businessType,String tenantCode, Map<String,String>  contentMap, String pushSendDate){ 
		String imsgSuserCode="sys";
		String imsgSuserName="sys";
		String mnslistSource="0";
		String pushmsgJpushType="0";
		return pushTags(imsgSuserCode, imsgSuserName, acceptCode, acceptName, tenantCode, businessType, pushSendDate, subject, contentMap, pushmsgJpushType,mnslistSource);
	}
	
	/**
	 * @Description 标签推送方式推送消息
	 *
	 * @param impsUserCode  推送者编码
	 * @param impsUserName  推送者名称
	 * @param acceptCode    接受者编码
	 * @param acceptName    接受者名称
	 * @param subject   消息标题
	 * @param businessType  业务类型
	 * @param tenantCode 租户编码
	 * @param contentMap  模板参数
	 * @param pushSendDate  推送时间
	 * @return 消息参数
	 *
	 */

	public static Map<String,Object> pushTagsMessage(String impsUserCode, String impsUserName,String acceptCode, String  acceptName, String  subject, String businessType, String  tenantCode, Map<String,String>  contentMap, String  pushSendDate){ 
		String mnslistSource="1";
		String pushmsgJpushType="1";
		return pushTags(impsUserCode, impsUserName, acceptCode, acceptName, tenantCode, businessType, pushSendDate, subject, contentMap, pushmsgJpushType,mnslistSource);
	}
	
	/**
	 * @Description 标签推送方式推送消息---系统
	 *
	 * @param acceptCode    接受者编码
	 * @param acceptName    接受者名称
	 * @param subject   消息标题
	 * @param businessType  业务类型
	 * @param tenantCode 租户编码
	 * @param contentMap  模板参数
	 * @param pushSendDate  推送时间
	 * @return 消息参数
	 *
	 */
	
	public static Map<String,Object> pushTagsMessageBySystem(String  acceptCode,String acceptName, String subject, String businessType,String tenantCode, Map<String,String>  contentMap, String pushSendDate){ 
		String imsgSuserCode="sys";
		String imsgSuserName="sys";
		String mnslistSource="0";
		String pushmsgJpushType="1";
		return pushTags(imsgSuserCode, imsgSuserName, acceptCode, acceptName, tenantCode, businessType, pushSendDate, subject, contentMap, pushmsgJpushType,mnslistSource);
	}
	
	/**
	 * 标签推送
	 *
	 * @param imsgSuserCode  推送者编码
	 * @param imsgSuserName  推送者名称
	 * @param acceptCode 接受者Code
	 * @param acceptName 接受者名称
	 * @param tenantCode 租户编码
	 * @param businessObject  业务类型
	 * @param pushSendDate   推送时间
	 * @param subject  标题
	 * @param contentMap 模板参数
	 * @param pushmsgJpushType  0：通知  1：消息
	 * @param mnslistSource 1：用户  0：系统
	 * @return 消息参数
	 *
	 */
	
	private static Map<String,Object>  pushTags(String imsgSuserCode,String imsgSuserName,String acceptCode,String acceptName,
			String tenantCode,String businessObject,String pushSendDate,String subject,Map<String,String> contentMap,String pushmsgJpushType,String mnslistSource){
		
		
		//推送类型 0：别名推送  1：标签推送
		String tags="1";
		// pushObjType "1" marks a tag push. It is stored inside mnslistExp as pushmsgType, not at
		// the top level.
		return push(imsgSuserCode, imsgSuserName, acceptCode, acceptName, tenantCode, businessObject, tags, contentMap,pushSendDate,subject,pushmsgJpushType,mnslistSource);
	}
 	/**
 	 * 组装消息参数，推送扩展信息以JSON存于mnslistExp
 	 *
 	 */
 	private static Map<String,Object> push(String imsgSuserCode,String imsgSuserName,String acceptCode,String acceptName,
			String tenantCode,String businessObject, String pushObjType,Map<String,String> contentMap,String pushSendDate,String subject,String pushmsgJpushType,String source){
		// Only these four keys and mnslistExp sit at the top level; receiver, sender and template
		// parameters live only inside mnslistExp.
		Map<String,Object> mnsMap = new HashMap<>();
		mnsMap.put("mnslistSubject", subject);
		mnsMap.put("mnslistBusType", businessObject);
		mnsMap.put("tenantCode", tenantCode);
		mnsMap.put("mnslistSource", source);
		// mnslistExp is a JSON string of a map whose receiverList and paramMap values are
		// themselves JSON strings, so readers must decode twice.
		mnsMap.put("mnslistExp", JsonUtil.buildNormalBinder().toJson(getMnslistExp(contentMap,imsgSuserCode,imsgSuserName,acceptCode,acceptName,pushObjType,pushmsgJpushType,pushSendDate,businessObject)));
		return mnsMap;

	}
	private static Map<String,String> getMnslistExp(Map<String,String> contentMap,String imsgSuserCode,String imsgSuserName,String acceptCode,String acceptName,String pushObjType,String pushmsgJpushType,
			String pushSendDate,String businessObject){
		Map<String,String> paramMap = new HashMap<>();
		// A null contentMap throws NullPointerException here.
		paramMap.putAll(contentMap);
		
		List<Map<String,String>> receiverList = new ArrayList<>();
		Map<String,String> parm = new HashMap<>();
		parm.put("code", acceptCode);
		parm.put("name", acceptName);
		// There is always exactly one receiver, even for tag and broadcast pushes.
		receiverList.add(parm);
		
		Map<String, String> expMap = new HashMap<>();
		expMap.put("receiverList", JsonUtil.buildNormalBinder().toJson(receiverList));
		expMap.put("pushmsgType", pushObjType);
		expMap.put("pushmsgJpushType", pushmsgJpushType);
		expMap.put("pushmsgSenddate", pushSendDate);
		expMap.put("imsgSuserCode", imsgSuserCode);
		expMap.put("imsgSuserName", imsgSuserName);
		// This repeats the business type that push also stores at the top level as mnslistBusType.
		expMap.put("mnsconfigBusType", businessObject);
		expMap.put("paramMap", JsonUtil.buildNormalBinder().toJson(paramMap));
		 return expMap;
	}
	/**
	 * Unlike the other entry points this is an instance method, and the caller supplies
	 * pushmsgJpushType and mnslistSource directly. pushObjType "2" marks a broadcast.
	 */
	public Map<String,Object>  pushBroadcast(String imsgSuserCode, String imsgSuserName, String acceptCode, String acceptName,
			 String tenantCode, String businessObject, String pushSendDate,String subject,Map<String,String> contentMap,
			String pushmsgJpushType,String mnslistSource){
		//推送类型 2：广播
		String pushObjType="2";
		return push(imsgSuserCode, imsgSuserName, acceptCode, acceptName, tenantCode, businessObject, pushObjType, contentMap, pushSendDate, subject, pushmsgJpushType,mnslistSource);
	}

}
