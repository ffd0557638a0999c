/*
 * Wraps a cached value with its key, an optional InvokeFuture and an absolute expiry time.
 * setExpire takes a delay in milliseconds and stores the current time plus that delay, and
 * isExpired compares the stored deadline with the clock; -1 means the entry never expires.
 */
package com.talvibex.laser.service.suppercore.cache.repository;

import java.io.Serializable;

/**
 * 
 *
 * 去缓存的对象的包装bean
 * 设定过期时间
 *
 */
public class CacheBean implements Serializable {
    private static final long serialVersionUID = -5758275187928736478L;

    // 过期
    private long expire = -1;

    // 对象
    private Object value;
    
    //future
    private InvokeFuture future;
    
    public String getCacheKey() {
		return cacheKey;
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	//缓存key
    private String cacheKey;

    // 初始化时间
    private long initTime = System.currentTimeMillis();

    /*************************************************************************************
     * 
     * <b>Description: isExpired - 是否过期</b><br/>
     * <b>@return</b> 若过期则返回true，若未过期则返回false
     *
     *************************************************************************************/
    public boolean isExpired() {
        // Deadlines at or below zero count as never expiring; a positive one expires as soon as
        // the clock reaches it.
        return expire > 0 && System.currentTimeMillis() >= expire;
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
            // At clock T, setExpire(60000) stores T + 60000, so isExpired turns true one minute
            // later. setExpire(0) stores T and is expired at once, and any negative delay other
            // than -1 gives a deadline already past.
            this.expire = System.currentTimeMillis() + expire;
        }
    }

	public InvokeFuture getFuture() {
		return future;
	}

	public void setFuture(InvokeFuture future) {
		this.future = future;
	}

	@Override
    public String toString() {
        // Prints the absolute deadline, not the delay, and uses the value's and the future's own
        // toString.
        StringBuilder buff = new StringBuilder("[CacheBean]");
        buff.append("initTime:[").append(initTime);
        buff.append("],expire:[").append(expire);
        buff.append("],value:[").append(value);
        buff.append("],cacheKey:[").append(cacheKey);
        buff.append("],future:[").append(future);
        buff.append("]");
        return buff.toString();
    }
}
