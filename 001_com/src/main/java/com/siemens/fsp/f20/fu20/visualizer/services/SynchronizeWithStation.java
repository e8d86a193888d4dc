/*
 * Runs a PMI synchronization through the shared VisualizerState and blocks the calling thread
 * until the returned request finishes or the current job is cancelled. A finish listener records
 * success, or a failure reason, and then sets the terminated flag that the polling loop in
 * execute() waits on. The listener may run on another thread, which is why both flags are
 * volatile. A ProtocolVersionException from starting the sync, and every killed request reported
 * to the listener, also disconnect the visualizer. Callers read doneWithSuccess() and
 * getReasonForFailedSync() after execute() returns.
 */
package com.siemens.fsp.f20.fu20.visualizer.services;

import com.siemens.fsp.f20.fu20.communicator.exceptions.ProcessException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerState;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerResourceKeys;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerUtils;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public class SynchronizeWithStation {

    private static final Log               LOGGER                  = LogFactory.getLog(VisualizerPlugin.getDefault(), SynchronizeWithStation.class);

    private volatile boolean               terminated              = false;
    private volatile boolean               doneWithSuccess         = false;
    private String                         reasonForFailedSynch    = null;
    /**
     * Polling interval of the wait loop, in milliseconds.
     */
    private static final int               SLEEP_TIME              = 500;
    /**
     * Set by execute() and used by cancel() to cancel the running synchronization.
     */
    private Request                        request                 = null;

    public SynchronizeWithStation() {
    	// default constructor
    }

    public void execute() {
        terminated = false;
        doneWithSuccess = false;
        VisualizerState visState = VisualizerPlugin.getDefault().getVisualizerState();
        
        try {
            // A ProtocolVersionException ends the run at once: it disconnects the visualizer and
            // uses the exception message as the reason.
            request = visState.synchronizePMI();
        } catch (ProtocolVersionException e) {
			LOGGER.error(".execute: exception", e);			
			terminated = true;
			doneWithSuccess = false;
			VisualizerUtils.disconnectVisualizer();
			reasonForFailedSynch = e.getMessage();
            return;
        }

        request.addFinishListener(new FinishListener() {
            @Override
			public void finished(boolean killed, RequestException exp) {
                if (!killed) {
                    doneWithSuccess = true;
                } else {
                    if (exp instanceof UserException) {                    	
                    	VisualizerUtils.disconnectVisualizer();
                        doneWithSuccess = false;
						reasonForFailedSynch = VisualizerPlugin.getDefault().getResourceString(VisualizerResourceKeys.USER_CANCELED_SYNCH_TEXT_KEY);
                    } else if (exp instanceof ProcessException) {
                    	VisualizerUtils.disconnectVisualizer();
                        doneWithSuccess = false;
						reasonForFailedSynch = ((ProcessException)exp).getLocalizedMessage();
                    } else {
                    	VisualizerUtils.disconnectVisualizer();
                        doneWithSuccess = false;
                        reasonForFailedSynch = VisualizerPlugin.getDefault().getResourceString(VisualizerResourceKeys.USER_CANCELED_SYNCH_TEXT_KEY);
                    }
                }
                // Written after the result fields, so the polling thread that sees the volatile
                // write also sees doneWithSuccess and the reason.
                terminated = true;
            }
        });

        // Checks for termination and job cancellation every 500 ms. If the request never finishes
        // and the job is never cancelled, execute() does not return.
        while (!terminated) {
            try {
                // When the job is cancelled the request is cancelled and the loop ends, and this
                // path reports failure.
                if (JobService.isCancelled()) {
                    // On job cancellation the loop stops at once, without waiting for the
                    // listener, and reports failure without setting a reason here.
                    cancel();
                    terminated = true;
                    doneWithSuccess = false;
                } else {
                    Thread.sleep(SLEEP_TIME); // poll until the request has finished
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping. While the flag is set, each later
                // sleep throws at once, so the loop keeps checking without pausing.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Has no effect before execute() has created a request, and passes null to the request's
     * cancel.
     */
    public void cancel() {
        if (request != null) {
            request.cancel(null);
        }
    }

    public String getReasonForFailedSync() {
        return reasonForFailedSynch;
    }

    public boolean doneWithSuccess() {
        return doneWithSuccess;
    }

}
