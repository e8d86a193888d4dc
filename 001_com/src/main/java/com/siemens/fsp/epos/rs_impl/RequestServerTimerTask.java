/*
 * One-shot task that, when the scheduler runs it in the given scope, reports a request's timeout
 * to its gate; trigger schedules it after a delay and returns the scheduler's handle for that
 * execution.
 */
package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.quickstep.kernel.DelayedExecution;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;

/**
 * Task for RequestServerTimer
 */
public final class RequestServerTimerTask extends Task {
	
    private RequestGateImpl requestGate;
    private Request request;
    
    /**
     * Gate and request are fixed at construction, so each timed request needs its own task.
     */
    public RequestServerTimerTask(RequestGateImpl requestGate, Request request, SynchronizedScope scope) {
        super(scope);
        this.requestGate = requestGate;
        this.request = request;
    }

    public DelayedExecution trigger(long delay) {
        return Kernel.getTaskScheduler().schedule(this, delay);
    }

    public void run() {
        requestGate.timeout(request);
    }
}
