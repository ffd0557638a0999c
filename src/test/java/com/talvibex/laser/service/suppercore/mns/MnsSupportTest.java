/*
 * Checks the message maps built for the notification queue. Push and SMS builders return flat maps
 * whose mnslistExp entry is JSON text. The nested receivers, params and sender inside it are JSON
 * text again, so the helpers decode them one level at a time. The tests pin the source flag at "1"
 * for user-sent and "0" for system-sent messages, and pin pushmsgType for each push kind.
 */
package com.talvibex.laser.service.suppercore.mns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.suppercore.mns.support.PushMsgSupport;
import com.talvibex.laser.service.suppercore.mns.support.SendMnsSupport;
import com.talvibex.laser.service.suppercore.point.ServletMain;

class MnsSupportTest {

	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Map values are held as Object, so they are cast to String here; a non-string value would
	 * fail with ClassCastException.
	 */
	private Map<?, ?> json(Object text) throws Exception {
		return mapper.readValue((String) text, Map.class);
	}

	private List<?> list(Object text) throws Exception {
		return mapper.readValue((String) text, List.class);
	}

	@Test
	void aliasPushFromAUser() throws Exception {
		// The arguments are sender code and name, receiver code and name, subject, business type,
		// tenant, params and send date, in the order the assertions below map them.
		Map<String, Object> msg = PushMsgSupport.pushAlisasNotification("u1", "User", "c1", "Carol", "Hi", "order",
				"t1", Collections.singletonMap("no", "7"), "2026-01-01");
		assertEquals("Hi", msg.get("mnslistSubject"));
		assertEquals("order", msg.get("mnslistBusType"));
		assertEquals("t1", msg.get("tenantCode"));
		assertEquals("1", msg.get("mnslistSource"));
		// mnslistExp is itself JSON text, so it is parsed again before its fields are read.
		Map<?, ?> exp = json(msg.get("mnslistExp"));
		assertEquals("0", exp.get("pushmsgType"));
		assertEquals("0", exp.get("pushmsgJpushType"));
		assertEquals("u1", exp.get("imsgSuserCode"));
		assertEquals("2026-01-01", exp.get("pushmsgSenddate"));
		// receiverList is a JSON array holding one receiver object with only code and name.
		assertEquals(Map.of("code", "c1", "name", "Carol"), list(exp.get("receiverList")).get(0));
		// paramMap is a further JSON string nested inside the already parsed mnslistExp.
		assertEquals(Map.of("no", "7"), json(exp.get("paramMap")));
	}

	@Test
	void systemTagAndBroadcastPushes() throws Exception {
		// The system variant takes no sender argument and fills the sender name with "sys".
		Map<String, Object> tags = PushMsgSupport.pushTagsMessageBySystem("c1", "Carol", "Hi", "order", "t1",
				Collections.emptyMap(), "d");
		assertEquals("0", tags.get("mnslistSource"));
		Map<?, ?> exp = json(tags.get("mnslistExp"));
		// Tag pushes are type "1", alias pushes "0", and the broadcast below "2".
		assertEquals("1", exp.get("pushmsgType"));
		assertEquals("1", exp.get("pushmsgJpushType"));
		assertEquals("sys", exp.get("imsgSuserName"));

		// Unlike the two static builders, pushBroadcast is an instance method.
		Map<String, Object> broadcast = new PushMsgSupport().pushBroadcast("u1", "User", "c1", "Carol", "t1", "order",
				"d", "Hi", Collections.emptyMap(), "0", "1");
		assertEquals("2", json(broadcast.get("mnslistExp")).get("pushmsgType"));
	}

	@Test
	void smsBySystemAndByUser() throws Exception {
		Map<String, Object> sms = SendMnsSupport.sendMnsBySystem("13800000000", "c1", "Carol", "Code", "login", "d",
				Collections.singletonMap("code", "1234"), "t1");
		assertEquals("0", sms.get("mnslistSource"));
		Map<?, ?> exp = json(sms.get("mnslistExp"));
		// The theme is empty even though "Code" is passed, and the business type comes from the
		// fifth argument.
		assertEquals("", exp.get("theme"));
		assertEquals("login", exp.get("businessType"));
		assertEquals(Map.of("code", "sys", "name", "sys"), json(exp.get("sender")));
		assertEquals(Map.of("telphone", "13800000000", "code", "c1", "name", "Carol"),
				list(exp.get("receiverList")).get(0));
		// The builder adds the current app name to the caller's params, so the map holds one more
		// key than was passed.
		assertEquals(Map.of("code", "1234", "appName", ServletMain.getAppName()), json(exp.get("paramMap")));

		Map<String, Object> byUser = SendMnsSupport.sendMnsByUser("1", "c1", "Carol", "Code", "login", "x", "d",
				Collections.emptyMap(), "t1", "1", "u1", "User");
		assertEquals("1", byUser.get("mnslistSource"));
		assertEquals(Map.of("code", "u1", "name", "User"), json(json(byUser.get("mnslistExp")).get("sender")));
		// SMS expressions carry no pushmsgType field at all.
		assertNull(json(byUser.get("mnslistExp")).get("pushmsgType"));
	}
}
