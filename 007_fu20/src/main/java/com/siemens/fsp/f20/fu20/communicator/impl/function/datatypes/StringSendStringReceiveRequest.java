package com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes;

import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.Assert;

/**
 * Implementation of a {@link Request} client. Function id and parameters are defined here.
 * 
 */
public class StringSendStringReceiveRequest extends StringRequest
{
    /** The used logger. */
    private static final Log LOGGER = LogFactory.getLog( CommunicatorPlugin.getDefault( ),
            StringSendStringReceiveRequest.class );

    /** The string to send. */
    private final String _sendString;

    /**
     * Constructor.
     * 
     * @param channel
     *            The channel is used to send the packages via network.
     * @param functionId
     *            the function id.
     * @param sendstring
     *            the message for send.
     */
    public StringSendStringReceiveRequest( final ComChannelImpl channel, final int functionId,
            final String sendstring )
    {
        // The channel and function id are handed to the base request unchanged; the text to send
        // is kept separately and encoded only when the request runs.
        super( channel, functionId );
        _sendString = sendstring;
        // A null send string fails here at construction rather than later in doRun.
        Assert.isNotNull( _sendString );
    }

    /** {@inheritDoc} */
    @Override
    public void doRun( )
    {
        if( !isInterrupted( ) )
        {
            LOGGER.debug( new StringBuilder( ).append( ".run: requestID = " ).append( getRequestID( ) )
                    .append( " " ).append( _sendString ).toString( ) );
            // The text goes out as UTF-8 bytes, so the receiver must decode it as UTF-8; an empty
            // string sends an empty byte array.
            call( _sendString.getBytes( Charsets.STANDARD_UTF_8_CHARSET ) );
        }
    }
}
