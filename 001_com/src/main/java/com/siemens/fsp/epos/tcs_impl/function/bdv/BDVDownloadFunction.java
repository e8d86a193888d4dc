/*
 * Receives a BDV file from the tool over repeated run calls and writes it into BDV storage while
 * the BDV server is in install mode. The first received payload is taken as the BDV name. It is
 * checked for compatibility, install mode is entered, unused BDVs are removed and a storage is
 * opened, then an empty reply acknowledges the name. Each later payload is appended to the storage
 * and acknowledged the same way, and a run with no new data calls reSend instead. finish closes
 * the storage and cancel discards it, and both then leave install mode.
 */
package com.siemens.fsp.epos.tcs_impl.function.bdv;

import com.siemens.fsp.epos.bs.BDVServer;
import com.siemens.fsp.epos.bs.BDVServerException;
import com.siemens.fsp.epos.bs.BDVStorage;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;

public class BDVDownloadFunction
    extends ComFunction
{
    /**
     * Set once from the first payload; while it is null, the next payload is read as a name, not
     * as file content.
     */
    private String bdvName = null;
    /**
     * Opened by initStoreBDV in the name step; a non-null value is what cancel and finish check
     * before touching the storage and install mode.
     */
    private BDVStorage bdvStorage = null;

    /**
     * C'tor
     * @param request the request that the function has to execute
     * @param functionID the id of the function
     */
    public BDVDownloadFunction( Request request, int functionID )
    {
        super( request, functionID );
    }

    /**
     * do the main function action
     */
    public final void run()
    {
        boolean done = true;

        if( request.isClosing() )
            return;

        if( receivedData != null && bdvName == null )
        {
            // prepare storing of a BDV file
            bdvName = new String( receivedData );
            receivedData = null;

            // Checked before install mode is entered, so an incompatible name cancels the request
            // without changing the server state.
            if( !BDVServer.isCompatible( bdvName ) )
            {
                String cause = "Incompatible BDV " + bdvName;
                log.logp( Level.ERROR, getClass().getName(), "run", cause );
                request.cancelRequest( cause );
                return;
            }

            // ask for storing the file
            boolean ok = BDVServer.enterInstallMode( request );
            if( ok == false )
            {
                String cause = "Unable to set the BDV server into install mode";
                log.logp( Level.ERROR, getClass().getName(), "run", cause );
                request.cancelRequest( cause );
                return;
            }

            // remove all bdvs except the used one
            try
            {
                // Unused BDVs are removed before the storage is opened, and the empty send
                // acknowledges the name so that file content can follow.
                BDVServer.removeUnusedBDVs();
                bdvStorage = BDVServer.initStoreBDV( bdvName );
                done = send( functionID, "" );
            }
            catch( BDVServerException ex )
            {
                String cause = ex.getMessage();
                log.logp( Level.ERROR, getClass().getName(), "run", cause, ex );
                // Install mode was already entered above, so it is left again before the request
                // is cancelled.
                BDVServer.leaveInstallMode( request );
                request.cancelRequest( cause );
                return;
            }
        }
        else
        if( receivedData != null )
        {
            // get data for the bdv file
            if( bdvStorage == null )
            {
                // Reached when content arrives although no storage was opened for this function.
                String cause = "bdvStorage == null";
                log.logp( Level.ERROR, getClass().getName(), "run", cause );
                request.cancelRequest( cause );
                return;
            }
            try
            {
                bdvStorage.store( receivedData );
                // Cleared only after a successful store, so the same chunk is not stored twice on
                // a later run.
                receivedData = null;
            }
            catch( BDVServerException ex )
            {
                String cause = ex.getMessage();
                log.logp( Level.ERROR, getClass().getName(), "run", cause, ex );
                request.cancelRequest( cause );
                return;
            }
            done = send( functionID, "" );
        }
        else
        {
            // ask for more data
            done = reSend();
        }

        // Only a false result from send or reSend makes the function reschedule itself so that run
        // is called again.
        if( done == false )
            reschedule();
    }

    /**
     * cancel the download
     */
    public final void cancel()
    {
        // A null storage means install mode was either never entered here or was already left in
        // run's error path.
        if( bdvStorage != null )
        {
            try
            {
                bdvStorage.cancel();
                BDVServer.leaveInstallMode( request );
            }
            catch( BDVServerException ex )
            {
                log.logp( Level.ERROR, getClass().getName(), "finish", "BDVServerException ", ex );
            }
        }
    }

    /**
     * called by the functionFinalizer to store the data and leave the installMode
     */
    public final int finish()
    {
        // no storage opened: nothing left to finish
        if( bdvStorage == null )
            return TCSFunctionSet.NOT_OK_ERROR_CODE;

        try
        {
            // If close throws, leaveInstallMode is skipped, but OK_CODE is still returned.
            bdvStorage.close();
            BDVServer.leaveInstallMode( request );
        }
        catch( BDVServerException ex )
        {
            log.logp( Level.ERROR, getClass().getName(), "finish", "BDVServerException ", ex );
        }
        return TCSFunctionSet.OK_CODE;
    }
}
