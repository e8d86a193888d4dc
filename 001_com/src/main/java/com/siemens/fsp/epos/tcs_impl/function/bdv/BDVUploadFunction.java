/*
 * Sends a stored BDV file to the tool in packets, one packet per run call, while the BDV server is
 * in install mode. The first received payload names the BDV, and after a compatibility check and
 * entering install mode a reader is opened for it. Each run first calls reSend and moves on only
 * once that returns true. It then reads the next chunk, wraps it with the remaining size in a
 * DataTransferPaket, encodes and sends it, and reschedules itself. An empty chunk ends the
 * transfer and finishes the request, and finish closes the reader and leaves install mode.
 */
package com.siemens.fsp.epos.tcs_impl.function.bdv;

import com.siemens.fsp.epos.bs.BDVReader;
import com.siemens.fsp.epos.bs.BDVServer;
import com.siemens.fsp.epos.bs.BDVServerException;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.DataTransferPaket;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

public class BDVUploadFunction
    extends ComFunction
{
    /**
     * Non-null once initReadBDV has succeeded; finish uses it to decide whether the reader must be
     * closed and install mode left.
     */
    private BDVReader bdvReader = null;
    private String bdvName = null;

    /**
     * C'tor
     * @param request the request that the function has to execute
     * @param functionID the id of the function
     */
    public BDVUploadFunction( Request request, int functionID )
    {
        super( request, functionID );
    }

    /**
     * do the main function action
     */
    public final void run()
    {
        if( request.isClosing() )
            return;

        // send next packet if no ack received
        boolean done = reSend();
        // While reSend returns false, no new chunk is read and the method is only rescheduled.
        if( done == false )
        {
            reschedule();
            return;
        }

        // Only a payload that arrives while no name is set is taken as the BDV name; once bdvName
        // is set, this block is skipped.
        if( receivedData != null && bdvName == null )
        {
            bdvName = new String( receivedData );
            receivedData = null;
            if( BDVServer.isCompatible( bdvName ) == false )
            {
                String cause = "incompatible BDV " + bdvName;
                log.logp( Level.ERROR, getClass().getName(), "run", cause );
                request.cancelRequest( cause );
                return;
            }

            // ask for loading the file
            boolean ok = BDVServer.enterInstallMode( request );
            if( ok == false )
            {
                String cause = "Unable to set the BDV server into install mode";
                log.logp( Level.ERROR, getClass().getName(), "run", cause );
                request.cancelRequest( cause );
                return;
            }

            try
            {
                bdvReader = BDVServer.initReadBDV( bdvName );
            }
            catch( BDVServerException ex )
            {
                String cause = ex.getMessage();
                log.logp( Level.ERROR, getClass().getName(), "run", cause, ex );
                // Install mode was entered just above, so it is left before the request is
                // cancelled.
                BDVServer.leaveInstallMode( request );
                request.cancelRequest( cause );
                return;
            }
        }

        // Reached, for example, when run gets past reSend before any name has been received.
        if( bdvReader == null )
        {
            String cause = "bdvReader == null";
            log.logp( Level.ERROR, getClass().getName(), "run", cause );
            request.cancelRequest( cause );
            return;
        }

        DataTransferPaket tcsPacket = null;
        byte[] data = null;
        try
        {
            // The chunk size leaves room for the header; for example, a packet size of 512 with a
            // header size of 16 reads at most 496 bytes.
            data =
                bdvReader.read( ToolCommunicationServiceImpl.getSendDataPacketSize() - HEADER_SIZE );
            // getRemainingSize is queried after the read, so it reflects the reader's state once
            // this chunk has been taken.
            tcsPacket = new DataTransferPaket( bdvReader.getRemainingSize(), data );
        }
        catch( BDVServerException ex )
        {
            String cause = ex.getMessage();
            log.logp( Level.ERROR, getClass().getName(), "run", cause, ex );
            request.cancelRequest( cause );
            return;
        }

        if( data == null )
        {
            String cause = "data == null || tcsPacket == null";
            log.logp( Level.ERROR, getClass().getName(), "run", cause );
            request.cancelRequest( cause );
            return;
        }

        // An empty chunk is the end signal: the request finishes without sending a packet and
        // without rescheduling.
        if( data.length == 0 )
        {
            request.finishRequest();
            return;
        }

        try
        {
            byte[] message = DataTransferPaket.encodeDataTransferPaket( tcsPacket );
            // The result of send is not used here; the next run starts with reSend.
            send( functionID, message );
        }
        catch( EncodeDataException ex )
        {
            String cause = ex.getMessage();
            log.logp( Level.ERROR, getClass().getName(), "run", cause, ex );
            request.cancelRequest( cause );
            return;
        }

        // Rescheduling after each sent packet keeps the loop going until an empty chunk or an
        // error ends it.
        reschedule();
    }

    /**
     * cancel upload of the file
     */
    public final void cancel()
    {
        finish();
    }

    /**
     * called by the functionFinalizer to close the file and leave the installMode
     */
    public final int finish()
    {
        // no reader opened: nothing left to finish
        if( bdvReader == null )
            return TCSFunctionSet.NOT_OK_ERROR_CODE;

        // If close throws, leaveInstallMode is skipped, but OK_CODE is still returned.
        try
        {
            bdvReader.close();
            BDVServer.leaveInstallMode( request );
        }
        catch( BDVServerException ex )
        {
            log.logp( Level.ERROR, getClass().getName(), "finish", "BDVServerException ", ex );
        }
        return TCSFunctionSet.OK_CODE;
    }
}
