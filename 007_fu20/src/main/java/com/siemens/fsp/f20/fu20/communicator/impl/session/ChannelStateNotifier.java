package com.siemens.fsp.f20.fu20.communicator.impl.session;

import com.siemens.fsp.epos.nxc.ConnectionListener;
import com.siemens.fsp.epos.nxc.NXAuthorizationFailsException;
import com.siemens.fsp.quickstep.kernel.Kernel;

/**
 * Defines Listeners that are informed with the creation of the channel that notify the disconnection and reconnection
 * between Host and Turia
 * 
 */
public class ChannelStateNotifier implements ConnectionListener
{

    /** The channel of holds the state and is disconnected or reconnected. */
    private ComChannelImpl _channel = null;

    /**
     * Constructor.
     * 
     * @param comChannel
     *            The channel to keeps the state.
     */
    public ChannelStateNotifier( final ComChannelImpl comChannel )
    {
        _channel = comChannel;
    }

    /**
     * {@inheritDoc}
     * 
     * Then the channel is disconnected, the Turia will deactivate the threadsupervision and notifies the channel to
     * inform the channellisteners for disconnect.
     */
    @Override
    public void disconnected( final NXAuthorizationFailsException reason )
    {
        // Thread supervision is turned off before the channel reacts, so a slow disconnect cannot
        // trip it.
        Kernel.getThreadSupervision( ).deactivate( );
        _channel.channelDisconnected( reason );
    }

    /**
     * {@inheritDoc}
     * 
     * Then the channel is reconnected, the Turia will deactivate the threadsupervision and notifies the channel to
     * inform the channelreconnect.
     */
    @Override
    public void reconnected( )
    {
        // Supervision is also turned off on reconnect, not turned back on; the channel is then
        // told to notify its listeners.
        Kernel.getThreadSupervision( ).deactivate( );
        _channel.channelReconnected( );
    }

}
