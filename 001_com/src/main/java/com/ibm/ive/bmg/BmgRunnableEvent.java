/*
 * Wraps a Runnable and an action code (sync or async execution) in an event of the runnable type,
 * and recycles instances through a shared stack. create pops a pooled event when one is available
 * and overwrites only its action and runnable; reuse pushes an event back while the pool holds
 * fewer than 20. Each event keeps one signal object for its whole life, including across reuse.
 */
package com.ibm.ive.bmg;

import java.util.Stack;

/**
 * An event carrying a Runnable that is to be executed synchronously or
 * asynchronously. Instances are pooled for reuse.
 */
class BmgRunnableEvent extends BmgEvent {
    public static final int ACTION_SYNC_EXEC  = 1;
    public static final int ACTION_ASYNC_EXEC = 2;
    
    private static final Stack POOL = new Stack();
    
    private Runnable fRunnable;
    private Object fSignal;
	
	public boolean isRunnableEvent(BmgEvent e) {
		if (e == null) return false;
		// Type 8 is the same value that getType returns.
		if (e.type != 8) { return false; }
		return true;
	}

    public static BmgRunnableEvent create(int action, Runnable runnable) {
        synchronized (POOL) {
            if (POOL.isEmpty()) {
                return new BmgRunnableEvent(action, runnable);
            } else {
                // A recycled event keeps its earlier time and signal object; only the action and
                // runnable are replaced.
                BmgRunnableEvent result = (BmgRunnableEvent)POOL.pop();
                result.action = action;
                result.fRunnable = runnable;
                return result;
            }
        }
    }
	
    BmgRunnableEvent(int action, Runnable runnable) {
        super(null);
        this.type = TYPE_RUNNABLE;
        this.action = action;
        this.fRunnable = runnable;
        // The signal is created once per instance, so a reused event hands out the same object as
        // before.
        this.fSignal = new Object();
    }
    
    Runnable getRunnable() {
        return this.fRunnable;
    }
    
    Object getSignal() {
        return this.fSignal;
    }
    
    public String toString() {
        String actionString;
        switch(this.action) {
            case ACTION_SYNC_EXEC:
                actionString = "SyncExec";
                break;
            case ACTION_ASYNC_EXEC:
                actionString = "AsyncExec";
                break;
            default:
                actionString = new StringBuffer("UnknownAction(").append(this.action).append(")").toString();
                break;
        }                    
        return new StringBuffer("BmgRunnableEvent{time: ").append(this.time).append("; ").append(actionString).append("}").toString();
    
    }
    
	// event type of runnable events
	public static int getType() { return 8; }	
    
    public void reuse() {
    		// Once 20 events are pooled, further events are not kept and are left to garbage
    		// collection.
    		if ( POOL.size() >= 20 ) return;
    		POOL.push(this);
    }
}
