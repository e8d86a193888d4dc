/*
 * Sends a file to the peer in packets, one packet per call of run, while subclasses choose the
 * file and decide what a missing file means. Each run continues only when reSend reports true. On
 * the first such run it opens the file. It then reads the next chunk of up to the packet payload
 * size, adds a remaining-packets count, encodes and sends it, and reschedules itself. When no
 * bytes are left the request is finished. Any open, read or encode failure cancels the request.
 * The open stream is the state carried between runs, and finish or cancel closes it.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class FileUploadFunction extends ComFunction
{
    private File file = null;
    /**
     * The stream is opened lazily on the first run and kept between runs, so each run reads on
     * from where the previous packet ended. Null means the file has not been opened yet.
     */
    private FileInputStream fileInputStream = null;

    public FileUploadFunction( Request request, int functionID )
    {
        super( request, functionID );
    }

    public final void run()
    {
        if( this.request.isClosing() ) return;

        // A false result from reSend makes this run only reschedule itself, so no new chunk is
        // read until a later run gets true.
        boolean done = reSend();
        if( !done )
        {
            reschedule();
            return;
        }

        // The file is opened only once. Later runs skip this block and reuse the open stream.
        if( fileInputStream == null )
        {
            this.file = getFile();
            if( this.file == null )
            {
                String cause = "file == null";
                log.logp( Level.DEBUG, getClass().getName(), "run", cause );
                // The subclass decides whether a missing file is an error, which cancels the
                // request, or simply ends the request normally.
                if( isUndefinedFileReportedAsCancelRequest() )
                    this.request.cancelRequest( cause );
                else
                    this.request.finishRequest();
                return;
            }
            try
            {
                fileInputStream = new FileInputStream( this.file );
            }
            catch( FileNotFoundException e )
            {
                String cause = e.getMessage();
                log.logp( Level.ERROR, getClass().getName(), "run", cause, e );
                this.request.cancelRequest( cause );
                return;
            }
        }

        byte[] encodedPacket = null;
        try
        {
            // No bytes left ends the request normally. This is also the first exit taken for an
            // empty file.
            if( fileInputStream.available() <= 0 )
            {
                this.request.finishRequest();
                return;
            }
            byte[] outputData = null;
            // The payload is the packet size minus HEADER_SIZE. With a packet size of 1000 and a
            // header of 10, 2500 bytes left give a 990-byte buffer and 500 bytes left give a
            // 500-byte buffer.
            if( fileInputStream.available() >= ToolCommunicationServiceImpl.getSendDataPacketSize() - HEADER_SIZE )
                outputData = new byte[ToolCommunicationServiceImpl.getSendDataPacketSize() - HEADER_SIZE];
            else
                outputData = new byte[fileInputStream.available()];

            // Bytes are read one at a time. If the stream runs dry early, the rest of the buffer
            // is filled with zeros.
            for( int i = 0; i < outputData.length; ++i )
            {
                if( fileInputStream.available() > 0 )
                    outputData[i] = (byte) fileInputStream.read();
                else
                    outputData[i] = 0;
            }

            // The bytes still left after this chunk are divided by the full packet size, plus one
            // for this packet. For example, 2500 bytes before a 990-byte chunk leave 1510, and
            // 1510/1000 + 1 gives 2.
            int remainingPackets = (int) (fileInputStream.available()/(long) ToolCommunicationServiceImpl.getSendDataPacketSize()) + 1;
            DataTransferPaket packet = new DataTransferPaket( remainingPackets, outputData );
            encodedPacket = DataTransferPaket.encodeDataTransferPaket( packet );
        }
        catch( IOException e )
        {
            String cause = e.getMessage();
            log.logp( Level.ERROR, getClass().getName(), "run", cause, e );
            this.request.cancelRequest( cause );
            return;
        }
        catch( EncodeDataException e )
        {
            String cause = e.getMessage();
            log.logp( Level.ERROR, getClass().getName(), "run", cause, e );
            this.request.cancelRequest( cause );
            return;
        }
        send( this.functionID, encodedPacket );
        // Rescheduling makes the next run send the following chunk, or finish once the file is
        // exhausted.
        reschedule();
    }

    protected abstract File getFile();
    protected abstract boolean isUndefinedFileReportedAsCancelRequest();

    /**
     * Cancelling only closes the stream, exactly as finish does.
     */
    public final void cancel()
    {
        finish();
    }

    /**
     * Closes the stream if it was ever opened. It returns OK_CODE in every case, because a failed
     * close is only logged.
     */
    public final int finish()
    {
        try
        {
            if( fileInputStream != null )
                fileInputStream.close();
        }
        catch( IOException e )
        {
            if( log.isLoggable( Level.ERROR ) )
                log.logp( Level.ERROR, getClass().getName(), "finish", "IOException while closing the file input stream", e );
        }

        return TCSFunctionSet.OK_CODE;
    }
}
