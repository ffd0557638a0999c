/*
 * Checks how InMessage copies and merges a ProxyMessage, the outcome flags of OutMessage, how
 * InvokeId stacks ids for new and continued chains, and how Invoke keys its parameters.
 */
package com.talvibex.laser.service.suppercore.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.talvibex.laser.service.suppercore.transformer.ApiParam;
import com.talvibex.laser.service.suppercore.transformer.RetParam;

class MessageTest {

	@Test
	void inMessageIsACopyWithMergedParameters() {
		ProxyMessage proxy = new ProxyMessage();
		Map<String, String> all = new HashMap<String, String>();
		all.put("a", "1");
		proxy.setAllParamMap(all);
		proxy.setRouterDire(2);
		proxy.getSysParamMap().put("a", "9");
		proxy.getSysParamMap().put("b", null);
		proxy.setInvokeId(new InvokeId(MessageTest.class));

		InMessage in = InMessage.make(proxy);
		assertEquals(2, in.getRouterDire());
		assertSame(proxy.getInvokeId(), in.getInvokeId());
		// System parameters win over the merged map, so a becomes 9, and a null system value turns
		// into the empty string.
		in.mergeParam();
		assertEquals("9", in.getParam("a"));
		assertEquals("", in.getParam("b"));
		assertNull(new ProxyMessage().getParam("a"));

		// Because the id is shared, the new level 2 is seen through the proxy; the last call
		// checks that a ProxyMessage without an id does not throw.
		in.addNewId(MessageTest.class);
		assertEquals(2, proxy.getInvokeId().getMsgLevel());
		new ProxyMessage().addNewId(MessageTest.class);
	}

	@Test
	void outMessageFlags() {
		OutMessage ok = new OutMessage("data");
		assertTrue(ok.isSuccess());
		assertFalse(ok.isError());
		// A message with data still reports fail until opErrorType is OK, and any sub code makes
		// it fail again.
		assertTrue(ok.isFail());
		ok.setOpErrorType(OutMessage.ERROR_TYPE_OK);
		assertTrue(ok.isOpSuccess());
		assertFalse(ok.isFail());
		ok.setSubCode("sub");
		assertTrue(ok.isFail());

		OutMessage error = new OutMessage("E1", "bad");
		assertTrue(error.isError());
		assertFalse(error.isSuccess());

		JsonSignBean reply = new JsonSignBean("E1", "bad", "data");
		assertEquals("E1", reply.getErrorCode());
		assertEquals("bad", reply.getMsg());
		assertEquals("data", reply.getDataObj());
		assertEquals("data", new JsonSignBean("data").getDataObj());
	}

	@Test
	void newChainStartsAtItsRootId() {
		InvokeId id = new InvokeId(MessageTest.class);
		InvokeId.InvokeSupport root = id.peek();
		// A new chain's root uses the chain id as both its own id and its parent id, at level 1.
		assertEquals(id.getMsgRid(), root.getMsgId());
		assertEquals(id.getMsgRid(), root.getParentId());
		assertEquals(1, id.getMsgLevel());
		assertEquals(MessageTest.class.getName(), root.getMsgClass());

		id.addNewId(String.class);
		assertEquals(root.getMsgId(), id.peek().getParentId());
		assertNotEquals(root.getMsgId(), id.getCurrentMsgId());
		assertEquals(2, id.getMsgLevel());

		// Pops run child first, then root, which gets an end time; an empty stack gives null.
		id.pop();
		assertSame(root, id.pop());
		assertTrue(root.getEndTime() > 0);
		assertNull(id.pop());
		assertNull(id.peek());
	}

	@Test
	void continuedChainKeepsTheCallersIds() {
		// Continuing at level 2 starts this side at 3, with the caller's system id as parent; a
		// blank parent id falls back to the chain id.
		InvokeId id = new InvokeId("rid", 2, "sys1", MessageTest.class, "app9");
		assertEquals("rid", id.getMsgRid());
		assertEquals(3, id.getMsgLevel());
		assertEquals("sys1", id.peek().getParentId());
		assertEquals("app9", id.peek().getOriginAppId());
		assertEquals("rid", new InvokeId("rid", 0, " ", MessageTest.class, null).peek().getParentId());

		InvokeId copy = new InvokeId(MessageTest.class);
		// deepClone copies the chain id and the level, and an equal but separate id stack.
		copy.deepClone(id);
		assertEquals("rid", copy.getMsgRid());
		assertEquals(3, copy.getMsgLevel());
		assertEquals(id.getInvokeSupportSK(), copy.getInvokeSupportSK());
		assertNotSame(id.getInvokeSupportSK(), copy.getInvokeSupportSK());
	}

	@Test
	void invokeParamsAreKeyedByRelnameWithSign() {
		ApiParam a = new ApiParam();
		a.setParamName("a");
		ApiParam b = new ApiParam();
		b.setParamName("b");
		b.setParamRelname("bb");
		RetParam retParam = new RetParam();
		retParam.setApiParamList(Arrays.asList(a, b));
		retParam.setValue(new Object[] { 1, null });
		Invoke invoke = new Invoke();
		assertNull(invoke.getParams());
		invoke.setRetParam(retParam);
		invoke.setSign("s1");

		// Each value is keyed by relname when set, else by param name, with null written as "null"
		// and the sign under "sign".
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("a", "1");
		expected.put("bb", "null");
		expected.put("sign", "s1");
		assertEquals(expected, invoke.getParams());
	}
}
