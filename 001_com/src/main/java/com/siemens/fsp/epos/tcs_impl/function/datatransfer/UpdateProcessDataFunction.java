/*
 * Starts a process data update in the configuration manager and ends the request according to the
 * completion state. The first run registers a notifier task and starts the update. If the state is
 * RUNNING, run returns and waits. The notifier later copies the final state into this function and
 * reschedules it, and the next run maps that state to finish or cancel. Both finish and cancel
 * unregister the notifier.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DataStoreCompletionState;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

public class UpdateProcessDataFunction extends ComFunction
{
    /**
     * NONE means the update has not been started. Only in that state does run register and start
     * it.
     */
    private DataStoreCompletionState completionState = DataStoreCompletionState.NONE;
    private UpdateProcessDataFinishedNotifier updateProcessDataFinishedNotifier = new UpdateProcessDataFinishedNotifier( this );

    public UpdateProcessDataFunction( Request request, int functionID )
    {
        super( request, functionID );
    }

    public void run()
    {
        if( this.request.isClosing() ) return;

        if( completionState == DataStoreCompletionState.NONE )
        {
            // The notifier is registered before the update is started, so it is already in place
            // when the update can report completion.
            boolean success = DataStore.getConfigurationManager().registerUpdateProcessDataFinishedWatch( updateProcessDataFinishedNotifier );
            if( !success )
            {
                this.request.cancelRequest( "Registration for update process data finished notifiction failed" );
                return;
            }

            completionState = DataStore.getConfigurationManager().startUpdateProcessData();

            if( log.isLoggable( Level.DEBUG ) )
                log.logp( Level.DEBUG, getClass().getName(), "run", "started" );
        }

        // COMPLETED finishes the request. PARTIALLY and EMPTY cancel with their own error codes,
        // and NEGATIVE cancels without one. RUNNING does nothing and waits for the notifier to
        // reschedule.
        if( completionState == DataStoreCompletionState.COMPLETED )
            this.request.finishRequest();
        else if( completionState == DataStoreCompletionState.PARTIALLY )
            this.request.cancelRequest( TCSFunctionSet.UPDATE_PROCESS_DATA_PARTIALLY_FAILED_ERROR_CODE );
        else if( completionState == DataStoreCompletionState.EMPTY )
            this.request.cancelRequest( TCSFunctionSet.NO_REQUESTED_PROCESS_DATA_AVAILABLE_ERROR_CODE );
        else if( completionState == DataStoreCompletionState.NEGATIVE )
            this.request.cancelRequest();
        else if( completionState == DataStoreCompletionState.RUNNING )
        {}
    }

    public final int finish()
    {
        // The notifier is unregistered on both finish and cancel. The method always returns
        // OK_CODE.
        DataStore.getConfigurationManager().unregisterUpdateProcessDataFinishedWatch( updateProcessDataFinishedNotifier );

        if( log.isLoggable( Level.DEBUG ) )
            log.logp( Level.DEBUG, getClass().getName(), "finish", "" );

        return TCSFunctionSet.OK_CODE;
    }

    public final void cancel()
    {
        finish();
    }

    /** Takes over the completion state once the update has finished and reschedules the function. */
    private static class UpdateProcessDataFinishedNotifier extends Task
    {
        /**
         * The function whose completionState this task writes and which it reschedules.
         */
        private final UpdateProcessDataFunction function;

        public UpdateProcessDataFinishedNotifier( UpdateProcessDataFunction fnt )
        {
            super( ToolCommunicationServiceImpl.getTCSScope() );
            this.function = fnt;
        }

        public final void run()
        {
            DataStoreCompletionState state = DataStore.getConfigurationManager().getUpdateProcessDataCompletionState();
            if( log.isLoggable( Level.DEBUG ) )
                log.logp( Level.DEBUG, getClass().getName(), "run", "state = " + state );
            // A NONE state leaves the function's value unchanged. The function is rescheduled in
            // every case, so run evaluates the state again.
            if( state != DataStoreCompletionState.NONE )
                function.completionState = state;
            function.reschedule();
        }
    }
}
