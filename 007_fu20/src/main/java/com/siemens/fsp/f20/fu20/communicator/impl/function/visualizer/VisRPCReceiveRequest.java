/*
 * Decodes incoming visualizer call data and hands each decoded call to the widget factory. The
 * receive method reads one outer construct holding any number of nested RPCDataContainer records,
 * decoding them one by one. Before forwarding a record it checks the channel's notified state and
 * the record's target instance; a disconnect stops forwarding quietly, while a missing target or a
 * widget failure cancels the request. Any decode error or other throwable also cancels the
 * request, and finished only logs the outcome.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.function.visualizer;

import com.siemens.fsp.epos.nxc.ClientServiceState;
import com.siemens.fsp.epos.ws.RPCDataContainer;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.WidgetsException;
import com.siemens.fsp.epos.ws_impl.RPCDataContainerImpl;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.RequestImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Implementation of a {@link Request} visualizer server related. Function id and parameters are defined here.
 * 
 */
public class VisRPCReceiveRequest extends RequestImpl
{
    /** The used logger. */
    private static final Log LOGGER = LogFactory.getLog( CommunicatorPlugin.getDefault( ),
            VisRPCReceiveRequest.class );

    /**
     * Constructor.
     * 
     * @param channel
     *            the channel
     * @param functionId
     *            the function id.
     */
    public VisRPCReceiveRequest( final ComChannelImpl channel, final int functionId )
    {
        super( channel, functionId );
    }

    /**
     * Nothing to set up for this request.
     */
    public void init( )
    {

    }

    /** {@inheritDoc} */
    @Override
    protected void receive( final byte[] data, final int comFunction )
    {
        DecodeByteBuffer buf = Codec.createDecodeByteBuffer( data );
        try
        {

            buf.beginConstruct( );
            // The loop runs until peekTag reports -1, which this code takes as the end of the
            // outer construct; an empty outer construct forwards nothing.
            while (buf.peekTag() != -1)
            {
                RPCDataContainer receivedData = new RPCDataContainerImpl();
                // Each record sits in its own nested construct, so begin and end must wrap every
                // single decode to keep the buffer position aligned for the next record.
                buf.beginConstruct( );
                receivedData.decode(buf);
                buf.endConstruct();

                LOGGER.debug( new StringBuilder( ).append( ".receive: " ).append( receivedData.toString( ) )
                        .toString( ) );

                // Checked per record, so a disconnect in the middle of a batch stops the remaining
                // records, while those already forwarded stay forwarded; this path returns without
                // cancelling.
                if( getComChannel( ).getNotifiedState( ) == ClientServiceState.DISCONNECTED )
                {
                    LOGGER.warn( ".receive: ComChannel is disconnected, nothing is passed to the widget server anymore!" );
                    return;
                }

                try
                {
                    // A null target cancels the whole request, and any records after this one are
                    // left undecoded.
                    Object object = receivedData.getTargetInstance();
                    if (object == null)
                    {
                        cancel( new StringBuilder( )
                        .append( "could not get object instance for class " ).append( receivedData.toString( ) )
                        .append( "." ).toString( ), null );

                        return;
                    }

                    // apply reflection call
                    Widgets.getWidgetFactory().receive(receivedData);

                }
                catch( WidgetsException | RuntimeException ex )
                {

                    // Failures from getTargetInstance or the widget factory land here, cancel with
                    // the cause attached and drop the remaining records.
                    cancel( new StringBuilder( )
                    .append( "an exception occurred during reflection-call on object " )
                    .append( receivedData.toString( ) ).append( "." ).toString( ), ex );

                    return;
                }
            }

            buf.endConstruct();
        }
        catch( DecodeDataException exp )
        {
            // Decode failures can come from any construct step or record decode; the buffer is
            // logged before cancelling to aid diagnosis.
            LOGGER.error( new StringBuilder( ).append( ".receive: decode byte buffer:" )
                    .append( buf.toString( ) ).toString( ) );
            cancel( "decoding data failed.", exp );
        }
        catch( Throwable exp )
        {
            if( buf != null )
            {
                LOGGER.error( new StringBuilder( ).append( ".receive: decode byte buffer:" )
                        .append( buf.toString( ) ).toString( ) );
            }
            // Any other throwable, including errors, is turned into a cancel instead of escaping
            // receive.
            cancel( "an unexpected problem occurred.", exp );
        }
    }

    /** {@inheritDoc} */
    @Override
    public void finished( final boolean canceled, final RequestException exp )
    {
        // Only logs whether the request was cancelled or finished; no cleanup happens here.
        LOGGER.debug( new StringBuilder( ).append( ".finished: ReceiveRequestImpl " ).append( getRequestID( ) )
                .append( canceled ? " canceled" : " finished" ).toString( ) );
    }
}
