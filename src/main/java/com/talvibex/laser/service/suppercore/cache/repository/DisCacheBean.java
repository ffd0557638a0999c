/*
 * Wrapper for entries kept in the distributed cache, written and read as JSON by DisCacheService.
 * It keeps the value, an absolute expiry deadline, a timeout, the creation time, a call domain and
 * two string tags. Jackson stores the call domain with its concrete class name so it decodes to
 * the right subtype. The cleanup task decodes each entry and deletes it when isExpired reports
 * true.
 */
package com.talvibex.laser.service.suppercore.cache.repository;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.talvibex.laser.service.suppercore.supper.SupperCallDomain;

import java.io.Serializable;

/**
 * 
 *
 * 去缓存的对象的包装bean
 * 设定过期时间
 *
 */
// JSON reads and writes the fields, so the stored deadline comes back as it was, not through setExpire.
@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE,
		isGetterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
public class DisCacheBean implements Serializable {
    private static final long serialVersionUID = -5758275187928736478L;

    // 过期
    private long expire = -1;

    // 对象
    private Object value;
    
    //domain
    @JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
    private SupperCallDomain callDomain;
    
    //timeout
    private long timeout;
    
    //初始化时间
    private long initTime = System.currentTimeMillis();

    private String correlationId;
    
    private String mapkey;
    

    /*************************************************************************************
     * 
     * <b>Description: isExpired - 是否过期</b><br/>
     * <b>@return</b> 若过期则返回true，若未过期则返回false
     *
     *************************************************************************************/
    public boolean isExpired() {
    	
    	//判断是否过期
    	if (expire > 0 && System.currentTimeMillis() >= expire) {
        
    		// Only a positive deadline can expire; -1 (the default) and any other value at or
    		// below zero keep the entry. The check uses the clock of the process that calls it,
    		// which for a decoded entry may not be the process that set the deadline.
    		return true;
    		
    	}
    	
    	return false;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public long getExpire() {
        return expire;
    }

    /*************************************************************************************
     * 
     * <b>Description: setExpire - 设置一个相对时间的过期时间，线程外使用</b><br/>
     * <b>@param expire</b>
     *
     *************************************************************************************/
    public void setExpire(long expire) {
        if (expire == -1) {

            this.expire = -1; // 不过期
        } else {
            // The delay becomes an absolute time: at clock T, setExpire(300000) stores T + 300000,
            // so a cleanup pass after that time deletes the entry; setExpire(0) makes it expire at
            // once.
            this.expire = System.currentTimeMillis() + expire;
        }
    }
    
    public SupperCallDomain getCallDomain() {
		return callDomain;
	}

	public void setCallDomain(SupperCallDomain callDomain) {
		this.callDomain = callDomain;
	}

	/**
	 * timeout is only stored and carried along; isExpired looks at expire alone.
	 */
	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	/**
	 * Defaults to the construction time; JSON restores the value the bean was written with, so the
	 * first creation time survives reads.
	 */
	public long getInitTime() {
		return initTime;
	}

	public void setInitTime(long initTime) {
		this.initTime = initTime;
	}

	public String getMapkey() {
		return mapkey;
	}

	public void setMapkey(String mapkey) {
		this.mapkey = mapkey;
	}

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	@Override
	public String toString() {
        // callDomain, timeout and correlationId are left out, and the future slot always prints
        // empty.
        StringBuilder buff = new StringBuilder("[DisCacheBean]");
        buff.append("initTime:[").append(initTime);
        buff.append("],expire:[").append(expire);
        buff.append("],value:[").append(value);
        buff.append("],mapkey:[").append(mapkey);
        buff.append("],future:[").append("");
        buff.append("]");
        return buff.toString();
	}

    
}
