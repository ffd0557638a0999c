/*
 * Tracks a call chain under one root id, msgRid, as a stack of InvokeSupport frames. Each push,
 * from a constructor or addNewId, creates a frame whose parent is the frame below it (or sysMsgId
 * or msgRid for the first frame) and gives it a fresh msgId. It also records an origin app id when
 * the app changes and raises msgLevel by one. pop removes the top frame and stamps its end time,
 * and deepClone copies the chain with a stack of its own.
 */
package com.talvibex.laser.service.suppercore.core;

import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.Serializable;
import java.util.Stack;
import java.util.UUID;

/**
 * [类功能说明]标识类 存在堆栈模式结构
 *@ClassName: InvokeId 
 */
public class InvokeId implements Serializable {
	/**
	 * Starts a new chain: a random msgRid becomes both msgId and parentId of the first frame, and
	 * msgLevel goes from 0 to 1.
	 */
	public InvokeId(Class<?> clazz) {
		this.setMsgRid(UUID.randomUUID().toString());
		generateSupport(clazz, true, null, null);
	}

	/**
	 * Continues a chain received from elsewhere: the first frame's parent is sysMsgId if
	 * non-blank, else msgRid, and its msgId is new. A non-blank appKey becomes its origin app id,
	 * and msgLevel ends one above the value passed, so 2 becomes 3.
	 */
	public InvokeId(String msgRid, int msgLevel, String sysMsgId, Class<?> clazz, String appKey) {
		this.setMsgRid(msgRid);
		this.setMsgLevel(msgLevel);
		generateSupport(clazz, false, sysMsgId, appKey);
	}

	private String msgRid;
	private int msgLevel;

	/**
	 * Field initializers run before either constructor body, so the stack already exists when the
	 * constructors push onto it.
	 */
	private Stack<InvokeSupport> invokeSupportSK = new Stack<InvokeSupport>();

	/**
	 * Pushes a child frame under the current top, first assigning a random msgRid if none is set.
	 */
	public void addNewId(Class<?> clazz) {
		if (StringUtils.isBlank(this.getMsgRid())) {
			setMsgRid(UUID.randomUUID().toString());
		}
		generateSupport(clazz, false, null, null);
	}

	private void generateSupport(Class<?> clazz, boolean first, String sysMsgId, String appKey) {
		InvokeSupport is = new InvokeSupport();
		is.setMsgClass(clazz.getName());
		if (StringUtils.isNotBlank(appKey)) {
			is.setOriginAppId(appKey);
		}
		InvokeSupport pis = peek();
		if (pis == null) {
			if (StringUtils.isNotBlank(sysMsgId)) {
				is.setParentId(sysMsgId);
			} else {
				is.setParentId(this.getMsgRid());
			}
		} else {
			is.setParentId(pis.getMsgId());
			// Only a frame whose app differs from the frame below it takes that app as its origin.
			if (!is.getCurrentAppId().equals(pis.getCurrentAppId())) {
				is.setOriginAppId(pis.getCurrentAppId());
			}
		}
		if (first) {
			is.setMsgId(this.getMsgRid());
		} else {
			is.setMsgId(UUID.randomUUID().toString());
		}
		invokeSupportSK.add(is);
		msgLevel++;
	}

	/**
	 * Needs at least one frame, since peek returns null on an empty stack.
	 */
	public String getCurrentMsgId() {
		return peek().getMsgId();
	}

	public InvokeSupport peek() {
		if (invokeSupportSK.empty()) {
			return null;
		}
		return invokeSupportSK.peek();
	}

	/**
	 * msgLevel is not lowered here, so it counts frames pushed over the chain, not the current
	 * depth.
	 */
	public InvokeSupport pop() {
		if (invokeSupportSK.empty()) {
			return null;
		}
		InvokeSupport invokeSupport = invokeSupportSK.pop();
		invokeSupport.setEndTime(System.currentTimeMillis());
		return invokeSupport;
	}

	public String getMsgRid() {
		return msgRid;
	}

	public void setMsgRid(String msgRid) {
		this.msgRid = msgRid;
	}

	public int getMsgLevel() {
		return msgLevel;
	}

	public void setMsgLevel(int msgLevel) {
		this.msgLevel = msgLevel;
	}

	public String toString() {
		StringBuilder strb = new StringBuilder();
		strb.append("msgRid=[");
		strb.append(this.getMsgRid());
		strb.append("],");
		strb.append("msgLevel=[");
		strb.append(this.getMsgLevel());
		strb.append("]");
		return strb.toString();
	}

	/**
	 * Inner, non-static class: getMsgRid and getMsgLevel read the enclosing InvokeId live, while
	 * init time and current app id are fixed at construction.
	 */
	public class InvokeSupport implements Serializable {

		private static final long serialVersionUID = 8700423402551830058L;
		private String msgClass;
		private String parentId;
		private String msgId;
		private long initTime;
		private long endTime;
		private String originAppId;
		private String currentAppId;
		public InvokeSupport(){
			initTime = System.currentTimeMillis();
			currentAppId = ServletMain.getAppKey();
		}
		
		public String getCurrentAppId() {
			return currentAppId;
		}

		public void setCurrentAppId(String currentAppId) {
			this.currentAppId = currentAppId;
		}

		public String getOriginAppId() {
			return originAppId;
		}

		public void setOriginAppId(String originAppId) {
			this.originAppId = originAppId;
		}

		public long getEndTime() {
			return endTime;
		}

		public void setEndTime(long endTime) {
			this.endTime = endTime;
		}

		public String getMsgId() {
			return msgId;
		}

		public void setMsgId(String msgId) {
			this.msgId = msgId;
		}

		public String getParentId() {
			return parentId;
		}

		public void setParentId(String parentId) {
			this.parentId = parentId;
		}

		public long getInitTime() {
			return initTime;
		}

		public String getMsgRid() {
			return InvokeId.this.msgRid;
		}

		public int getMsgLevel() {
			return InvokeId.this.msgLevel;
		}

		public String getMsgClass() {
			return msgClass;
		}

		public void setMsgClass(String msgClass) {
			this.msgClass = msgClass;
		}

		public String toString() {
			StringBuilder strb = new StringBuilder();
			strb.append("msgRid=[");
			strb.append(this.getMsgRid());
			strb.append("],");
			strb.append("parentId=[");
			strb.append(this.getParentId());
			strb.append("],");
			strb.append("msgId=[");
			strb.append(this.getMsgId());
			strb.append("],");
			strb.append("msgClass=[");
			strb.append(this.getMsgClass());
			strb.append("],");
			strb.append("initTime=[");
			strb.append(this.getInitTime());
			strb.append("],");
			strb.append("msgLevel=[");
			strb.append(this.getMsgLevel());
			strb.append("]");
			return strb.toString();
		}

	}

	private static final long serialVersionUID = 3190959708474118595L;

	public Stack<InvokeSupport> getInvokeSupportSK() {
		return invokeSupportSK;
	}

	public void setInvokeSupportSK(Stack<InvokeSupport> invokeSupportSK) {
		this.invokeSupportSK = invokeSupportSK;
	}

	/**
	 * Copies properties from invokeId, then replaces the stack with a clone so pushes and pops on
	 * this copy leave the source stack alone; the frames inside are shared, and each still reports
	 * the source's msgRid and msgLevel.
	 */
	public void deepClone(InvokeId invokeId) {
		try {
			BeanUtils.copyAllPropertys(this, invokeId);
			this.invokeSupportSK = (Stack<InvokeSupport>) invokeId.getInvokeSupportSK().clone();
		} catch (Exception e) {
		}
	}
}
