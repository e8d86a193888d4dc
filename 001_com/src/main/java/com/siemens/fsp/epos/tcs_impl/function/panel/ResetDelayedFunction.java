/*
 * Schedules a delayed shutdown for a tool request. run reads the received data as "delay" or
 * "delay,reason" and stores both values in fields. It then hands a ShutdownTask to the kernel
 * scheduler and finishes the request at once, so the request completes before the shutdown
 * happens. When the task fires, it reads the reason back from the function and passes it to
 * QuickSTEP.triggerShutdown. The delay is in seconds and is never less than two; the reason
 * defaults to RESTART_BY_RECONFIGURATION.
 */
package com.siemens.fsp.epos.tcs_impl.function.panel;

import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Function for requesting a reboot
 */


public class ResetDelayedFunction
            extends ComFunction
{
    /**
     * Delay in seconds, set by run from getDelayTime before the task is scheduled.
     */
    private int delayTime = 0;
    /**
     * ShutdownTask reads this when it fires, so run sets it before scheduling.
     */
    private int shutdownReason = QuickSTEP.RESTART_BY_RECONFIGURATION;
    /**
     * Lower bound in seconds for any parsed or defaulted delay.
     */
    private static final int MINIMUM_SHUTDOWN_DELAY_TIME = 2;
    private static final int MILLI_SECONDS_PER_SECONDS = 1000;
    private static final String SEPARATOR =",";

    /**
     * Constructor to create a reset delayed function
     * @param request the function's parent request
     * @param functionID the function ID
     */
    public ResetDelayedFunction (Request request, int functionID)
    {
        super (request, functionID);
    }

    /**
     * Get delay time from data command
     * @return delay time
     */
    private int getDelayTime ()
    {
        // Default used when no data arrives or parsing fails; for example, null receivedData gives
        // 2.
        int delay = MINIMUM_SHUTDOWN_DELAY_TIME;

        if (receivedData != null)
        {
            String receivedDataString = new String (this.receivedData);
            // With a comma, only the text before it is the delay: "10, 3" gives 10.
            int separatorInx = receivedDataString.indexOf(SEPARATOR);
            if (separatorInx != -1)
            {
                try
                {
                    String delayString = receivedDataString.substring (0, separatorInx);
                    delayString = delayString.trim();
                    delay = Integer.parseInt (delayString);
                }
                catch (Throwable e)
                {
                    // Non-numeric text such as "abc,3" leaves the delay at the default and is only
                    // logged; the request is not cancelled.
                    log.logp(Level.ERROR, this.getClass().getName(),"getDelayTime", "Exception", e);
                }
            }
            else // only get delay time as an integer
            {
                try
                {
                    String delayString = receivedDataString.trim();
                    delay = Integer.parseInt (delayString);
                }
                catch (Throwable e)
                {
                    log.logp(Level.ERROR, this.getClass().getName(),"getDelayTime", "Exception", e);
                }
            }
        }

        // prevent delay time to be less than MINIMUM_SHUTDOWN_DELAY_TIME
        if (delay < MINIMUM_SHUTDOWN_DELAY_TIME)
        {
            // Clamps small values: "0", "1" or "-5" all become 2.
            delay = MINIMUM_SHUTDOWN_DELAY_TIME;
        }
        return delay;
    }

    /**
     * Get shutdown reason from data command
     * @return shutdown reason
     */
    private int getShutdownRason()
    {
        // Without a comma the reason keeps this default, so "10" alone restarts by
        // reconfiguration.
        int reason = QuickSTEP.RESTART_BY_RECONFIGURATION;

        if (receivedData != null)
        {
            String receivedDataString = new String (this.receivedData);
            int separatorInx = receivedDataString.indexOf(SEPARATOR);
            if (separatorInx != -1)
            {
                try
                {
                    // The text after the first comma is the reason: "10, 3" gives 3, while "10,"
                    // fails to parse and keeps the default.
                    String shutdownReasonString = receivedDataString.substring (separatorInx + 1);
                    shutdownReasonString = shutdownReasonString.trim();
                    reason = Integer.parseInt (shutdownReasonString);
                }
                catch (Throwable e)
                {
                    log.logp(Level.ERROR,
                                this.getClass().getName(),
                                "getShutdownRason",
                                "Exception",
                                e);
                }
            }
        }
        return reason;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.epos.tcs_impl.function.ComFunction#run()
     */
    public final void run()
    {
        if (request.isClosing())
        {
            return;
        }

        // Both fields are parsed from the same receivedData before the task is created.
        delayTime = getDelayTime();
        shutdownReason = getShutdownRason();

        Task shutdownTask = new ShutdownTask(this);

        // trigger reboot with a delay
        log.logp(Level.DEBUG,
            getClass().getName(), "run",
            "delayTime = " + delayTime);
        // Converts seconds to milliseconds, so a delay of 5 schedules the task 5000 ms later.
        Kernel.getTaskScheduler().schedule (shutdownTask, delayTime * MILLI_SECONDS_PER_SECONDS);
        // Finishes right after scheduling, without waiting for the shutdown to run.
        request.finishRequest();
    }

    /**
     * Task-wrapper for triggering reboot when scheduled.
     *
     */
    private static class ShutdownTask
        extends Task
    {
        /**
         * The reason is read through this reference when the task runs.
         */
        private final ResetDelayedFunction function;

        /**
         * Creates a shutdown task.
         * @param function the corresponding function
         */
        public ShutdownTask(final ResetDelayedFunction function)
        {
            // The task runs in the TCS scope taken from ToolCommunicationServiceImpl.
            super(ToolCommunicationServiceImpl.getTCSScope());
            this.function = function;
        }


        /* (non-Javadoc)
         * @see com.siemens.fsp.quickstep.kernel.Task#run()
         */
        @Override
        public final void run()
        {
            log.logp(Level.DEBUG,
                     this.getClass().getName(),
                     "ShutdownTask.run",
                     "shutdownReason = " + function.shutdownReason);
            QuickSTEP.triggerShutdown (function.shutdownReason);
        }
    }

}
