package com.siemens.fsp.epos.tcs_impl.function.bdv;

import com.siemens.fsp.epos.bs.BDVServer;
import com.siemens.fsp.epos.bs.BDVServerException;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Runs one BDV activation: the name arrives as the received data, the BDV server enters install
 * mode, and the installation continues asynchronously, ending the request through one of the two
 * notifiers.
 */
public class ActivateBDVFunction
    extends ComFunction
{
    private String bdvName = null;

    /**
     * C'tor
     * @param request the request that the function has to execute
     * @param functionID the id of the function
     */
    public ActivateBDVFunction( Request request, int functionID )
    {
        super( request, functionID );
    }

    /**
     * do the main function action
     */
    public final void run()
    {
        // start installMode
        
        if( request.isClosing() )
            return;

        if( receivedData != null )
        {
            // The name is kept across runs and the buffer cleared, so a later run without new data
            // still has the name and does not read the same bytes twice.
            bdvName = new String( receivedData );
            receivedData = null;
        }
        
        // Reached when the first run brought no data; the request cannot go on without a name.
        if( bdvName == null )
        {
            String cause = "bdvName == null";
            log.logp( Level.ERROR, getClass().getName(), "run", cause );
            request.cancelRequest( cause );
            return;
        }

        // enter install mode
        boolean ok = BDVServer.enterInstallMode( request );
        // Without install mode nothing may be installed, so the request is cancelled before any
        // install call.
        if( ok == false )
        {
            String cause = "Unable to set BDV server into install mode";
            log.logp( Level.ERROR, getClass().getName(), "run", cause );
            request.cancelRequest( cause );
            return;
        }
        
        try
        {
            // activate bdv
            FinishedNotifier finishedNotifier = new FinishedNotifier( request );
            CanceledNotifier canceledNotifier = new CanceledNotifier( request );
            
            // Returns at once; finishing or cancelling the request is left to the notifiers, so
            // run() does neither on success.
            BDVServer.installBdvAsync( bdvName, finishedNotifier, canceledNotifier );
        }
        catch( BDVServerException ex )
        {
            String cause = ex.getMessage();
            log.logp( Level.ERROR, getClass().getName(), "run", cause, ex );
            request.cancelRequest( cause );
        }
        catch( Exception ex )
        {
            String cause = ex.getMessage();
            log.logp( Level.ERROR, getClass().getName(), "run", cause, ex );
            request.cancelRequest( cause );
        }
    }

    /**
     * cancel execution of the installation procedure
     */
    public final void cancel()
    {
        // Cancelling does the same cleanup as the finalizer: drop unused BDVs and leave install
        // mode.
        finish();
    }

    /**
     * called by the functionFinalizer to remove unusedBDVs and leave the installMode
     */
    public final int finish()
    {
        // not in install mode: nothing left to finish
        if( BDVServer.isInstallMode() == false )
            return TCSFunctionSet.NOT_OK_ERROR_CODE;
        
        // remove all bdvs except the used one
        try
        {
            // A failure here is only logged, so leaving install mode below still happens.
            BDVServer.removeUnusedBDVs();
        }
        catch( BDVServerException ex )
        {
            log.logp( Level.ERROR, getClass().getName(), "finish", "BDVServerException ", ex );
        }

        // Returns 1000 when install mode was left and 1100 when the server was not in install
        // mode.
        BDVServer.leaveInstallMode( request );
        return TCSFunctionSet.OK_CODE;
    }

    /**
     * notifier that the BDV activation has succeeded and the session finished
     */
    private static class FinishedNotifier
        extends Task
    {
        private Request request = null;

        /**
         * C'tor
         * @param request the request that initiates the installation of the bdv
         */
        public FinishedNotifier( Request request )
        {
            super( ToolCommunicationServiceImpl.getTCSScope() );
            this.request = request;
        }

        /**
         * finishes the request
         */
        public final void run()
        {
            request.finishRequest();
        }
    }

    /**
     * notifier that the BDV activation has failed and the session canceled
     */
    public static class CanceledNotifier
        extends Task
    {
        private Request request = null;

        /**
         * C'tor
         * @param request initiates the installation of the bdv
         */
        public CanceledNotifier( Request request )
        {
            super( ToolCommunicationServiceImpl.getTCSScope() );
            this.request = request;
        }

        /**
         * logs the cancellation and cancels the request
         */
        public final void run()
        {
            // Runs as a task in the TCS scope when the BDV server gives up the installation.
            String cause = "BDV activation canceled by the BDVServer";
            log.logp( Level.ERROR, getClass().getName(), "run", cause );
            request.cancelRequest( cause );
        }
    }
}
