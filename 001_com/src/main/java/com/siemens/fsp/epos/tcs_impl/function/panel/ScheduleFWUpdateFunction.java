/*
 * Starts a voice firmware update through the configuration manager and, once that update reports
 * it has started, launches the remote firmware updater. run registers the notifier task as a watch
 * before starting the voice update. The notifier then unregisters itself and calls
 * startFwUpdateOnFire. If starting the voice update returns NEGATIVE, run calls the notifier
 * directly, so the remote updater is started anyway. The request is finished or cancelled only in
 * startFwUpdateOnFire, never by run itself.
 */
package com.siemens.fsp.epos.tcs_impl.function.panel;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DataStoreCompletionState;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.oss.OSServiceException;
import com.siemens.fsp.quickstep.oss.OSServices;
import com.siemens.fsp.quickstep.oss.RemoteFwUpdater;

/**
 * Starts the voice firmware update and then the remote firmware updater.
 */

@SuppressWarnings("synthetic-access")
public class ScheduleFWUpdateFunction
            extends ComFunction
{
    /**
     * Helper class notified when the voice firmware update has been started
     */
    private static final class VoiceFWUpdateInitatedNotifier extends Task
    {
        /**
         * Back-reference used to reach the shared notifier field and startFwUpdateOnFire.
         */
        private final ScheduleFWUpdateFunction function;

        /**
         * Creates a task for scheduling runnable.
         */
        
        public VoiceFWUpdateInitatedNotifier(final ScheduleFWUpdateFunction function)
        {
            super(ToolCommunicationServiceImpl.getTCSScope());
            this.function = function;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.lang.Runnable#run()
         */
        @Override
        public final void run()
        {
            // Unregisters itself first, so a later started event does not start the updater again.
            DataStore.getConfigurationManager()
                    .unregisterVoiceFwUpdateStartedWatch(function.voiceFWupdateInitatedNotifier);

            function.startFwUpdateOnFire();
        }
    }

    /**
     * Obtained when the function is constructed and used only by startFwUpdateOnFire.
     */
    RemoteFwUpdater remoteFwUpdater = OSServices.getRemoteFwUpdater();
    /**
     * A single instance per function, so the same object is registered, unregistered and, on a
     * NEGATIVE start, run directly.
     */
    VoiceFWUpdateInitatedNotifier voiceFWupdateInitatedNotifier = new VoiceFWUpdateInitatedNotifier(
                this);

    /**
     * Creates a new ScheduleFWUpdateFunction Object
     */
    public ScheduleFWUpdateFunction(Request request, int functionID)
    {
        super(request, functionID);
    }

    public final void run()
    {
        if (request.isClosing())
        {
            return;
        }

        // Registered before the start call, so the watch is already in place whenever the started
        // event arrives.
        DataStore.getConfigurationManager().registerVoiceFwUpdateStartedWatch(
                    voiceFWupdateInitatedNotifier);

        // start the voice firmware update
        DataStoreCompletionState completionState =   
            DataStore.getConfigurationManager().startVoiceFWUpdate();
        
        if (DataStoreCompletionState.NEGATIVE.equals(completionState))
        {
            // Runs the notifier on this thread instead of through a scheduler; this unregisters
            // the watch and starts the remote updater.
            voiceFWupdateInitatedNotifier.run();
        }
    }



    private void startFwUpdateOnFire()
    {
        
        try
        {
            if (log.isLoggable (Level.TRACE))
            {
                log.logp( Level.TRACE,
                        this.getClass().getName(),
                        "run",
                        "stop fire application - start firmware updater");
            }
            remoteFwUpdater.start();
 
            // Reached only if start returned without throwing OSServiceException.
            request.finishRequest();
            
        }
        catch (OSServiceException e)
        {
            // A failed start cancels the request, with the exit code in the cause text.
            int exitCode = e.getExitcode();
            String cause = "starting firmware updater failed, exit code = " + exitCode;// NON NLS
            log.logp (Level.ERROR,
                      this.getClass().getName(),
                      "run",
                      cause);
            request.cancelRequest(cause);
        }
    }
    
}
