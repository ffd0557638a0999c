/*
 * Shared fields for InvokeFuture implementations: a class-wide logger, a notified flag, a lock
 * object and a response. Subclasses read and write all four directly.
 */
package com.talvibex.laser.service.suppercore.sync;

import com.talvibex.laser.service.suppercore.cache.repository.InvokeFuture;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public abstract class AbsInvokeFuture implements InvokeFuture{
    protected static final SupperLogUtil logger = new SupperLogUtil(AbsInvokeFuture.class);
    protected boolean notified ;
    protected Object lock = new Object();
    /**
     * volatile makes a response written by one thread visible to threads that read it afterwards.
     */
    protected volatile Object response ;
    
}
