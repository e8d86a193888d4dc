package com.siemens.fsp.f20.fu20.communicator.impl.session;

import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nxc.ClientServicePort;
import com.siemens.fsp.epos.nxc.ClientServiceState;
import com.siemens.fsp.epos.nxc.NXAuthorizationFailsException;
import com.siemens.fsp.epos.nxc.NXException;
import com.siemens.fsp.epos.nxc.NXSendFailedException;
import com.siemens.fsp.epos.tcs_impl.net.TCSPacket;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ConnectionException;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.core.runtime.Assert;

/**
 * The communication channel is an implementation of the {@link ComChannel}.
 * 
 */
public class ComChannelImpl implements ComChannel
{
    /** The Log available as static field. */
    private static final Log LOGGER = LogFactory.getLog( CommunicatorPlugin.getDefault( ),
            ComChannelImpl.class );

    /** The send poll time. */
    private static final int SEND_POLL_TIME = 1000;

    /** Shift and mask for requestID. */
    private static final int MASK_REQUEST_ID = 0x1F;

    /** The Constant SHIFT_TIMER. */
    private static final int SHIFT_TIMER = 5;

    /** The Constant MASK_TIMER. */
    private static final long MASK_TIMER = 0x0003FFFFFFFFFFFFL;

    /** The Constant SHIFT_PANEL. */
    private static final int SHIFT_PANEL = 55;

    /** The Constant MASK_PANEL. */
    private static final long MASK_PANEL = 0xFF;

    /** The polling time to check if a request is finished. */
    private static final long REQUEST_FINISH_POLLING_TIME = 50L;

    /** The HashMap containing all requests with the request id as key. */
    private final HashMap<Long, Request> _requests = new HashMap<>( );

    /** The channel listeners. */
    private final Collection<ChannelListener> _channelListeners = new CopyOnWriteArraySet<>( );

    /** The service port, to send and receive data on this communication channel. */
    private final ClientServicePort _port;

    /** The host ID, to send data to. */
    private final int _hostID;

    /** The request id counter. */
    private int _requestIDCounter = 0;

    /** The last used RequestID timecode. */
    private long _lastUsedRequestIDTimecode = 0;

    /** The channel state that has been received by the state listener. */
    private ClientServiceState _notifiedState = ClientServiceState.DISCONNECTED;

    /** The reason why the channel is not available. */
    private NXException _disconnectReason = null;

    /** Whether the channel has been disposed. */
    private AtomicBoolean _isDisposed = new AtomicBoolean( false );

    /** Whether the channel has been disconnected. */
    private AtomicBoolean _isDisconnected = new AtomicBoolean( false );

    /**
     * Constructor.
     * 
     * @param hostId
     *            the host id
     * @param clientServicePort
     *            the client service port
     */
    protected ComChannelImpl( final int hostId, final ClientServicePort clientServicePort )
    {
        // The port may be null; then no listeners are registered and send or isReadyForSending
        // refuse to work.
        _hostID = hostId;
        _port = clientServicePort;

        _requestIDCounter = 0;

        if( clientServicePort != null )
        {
            // Registering these listeners hands out this object before the constructor finishes,
            // so the receiver and notifier can see it only partly built.
            final Receiver receiver = new Receiver( this );
            clientServicePort.addMessageListener( receiver );

            final ChannelStateNotifier notifier = new ChannelStateNotifier( this );
            clientServicePort.addConnectionListener( notifier );
        }

        if( LOGGER.isDebugEnabled( ) )
        {
            final String channelString = CommunicatorUtils.getString( this );
            LOGGER.debug( String.format( ".ComChannelImpl: '%s' to host %d has been created.", channelString,
                    Integer.valueOf( hostId ) ) );
        }
    }

    /**
     * If this implementation of Interface {@link ChannelListener} add over this method to ComChannelImpl then the
     * instance will be completed to a List an informed via for channel state change of this ComChannel.
     * 
     * @param listener
     *            implementation of ChannelListener to receive data from ComChannel
     */
    protected void addChannelListener( final ChannelListener listener )
    {
        if( listener == null )
        {
            return;
        }

        if( LOGGER.isDebugEnabled( ) )
        {
            LOGGER.debug( new StringBuilder( ).append( ".addChannelListener: " ).append( CommunicatorUtils.getString( listener ) )
                    .append( " for " ).append( CommunicatorUtils.getString( this ) ).toString( ) );
        }

        // The listener set drops duplicates, so adding the same listener twice only logs a warning
        // and it is notified once.
        if( !_channelListeners.add( listener ) )
        {
            LOGGER.warn( new StringBuilder( ).append( ".addChannelListener: " )
                    .append( CommunicatorUtils.getString( listener ) )
                    .append( " has been already added!" ).toString( ) );
        }
    }

    /**
     * Removes a channel listener.
     * 
     * @param listener
     *            the listener to remove
     * @return true, if the listener was registered.
     */
    protected boolean removeChannelListener( final ChannelListener listener )
    {
        if( listener == null )
        {
            return false;
        }

        if( LOGGER.isDebugEnabled( ) )
        {
            LOGGER.debug( new StringBuilder( ).append( ".removeChannelListener: " )
                    .append( CommunicatorUtils.getString( listener ) )
                    .append( " for " ).append( CommunicatorUtils.getString( this ) ).toString( ) );
        }

        return _channelListeners.remove( listener );
    }

    /**
     * This method should be called from {@link ChannelStateNotifier} if a channel has been (re)connected.
     */
    protected void channelReconnected( )
    {
        synchronized( this )
        {
            // A repeated reconnect notification does nothing, so listeners hear about each connect
            // once.
            if( _notifiedState == ClientServiceState.CONNECTED )
            {
                if( LOGGER.isTraceEnabled( ) )
                {
                    LOGGER.trace( new StringBuilder( )
                            .append( ".channelReconnected: Channel to host " )
                            .append( _hostID )
                            .append( " notified for reconnect but it was already connected." )
                            .toString( ) );
                }
                return;
            }
            _notifiedState = ClientServiceState.CONNECTED;
            _disconnectReason = null;
            LOGGER.debug( new StringBuilder( )
                    .append( ".channelReconnected: Notify listeners for reconnect of the channel to host " )
                    .append( _hostID )
                    .toString( ) );
        }
        // Listeners are called outside the lock so their callbacks cannot deadlock against this
        // channel.
        informClients( ClientServiceState.CONNECTED );
    }

    /**
     * This method should be called from the {@link ChannelStateNotifier} if the channel has been disconnected.
     * 
     * @param reason
     *            the reason why the channel has been disconnected
     */
    protected void channelDisconnected( final NXAuthorizationFailsException reason )
    {
        // After dispose, late disconnect notifications are ignored.
        if( _isDisposed.get( ) )
        {
            // Channel already disposed, no need to inform.
            return;
        }

        synchronized( this )
        {
            // A channel that never connected starts as DISCONNECTED, so a disconnect notice before
            // any connect does nothing.
            if( _notifiedState == ClientServiceState.DISCONNECTED )
            {
                return;
            }
            _notifiedState = ClientServiceState.DISCONNECTED;
            if( LOGGER.isDebugEnabled( ) )
            {
                LOGGER.debug( new StringBuilder( )
                        .append( ".channelDisconnected: " )
                        .append( getChannelDisconnectedMessage( reason ) )
                        .toString( ) );
            }
            _disconnectReason = reason;
        }
        // The state and reason are set under the lock, but the cleanup runs outside it because it
        // waits for requests to finish.
        disconnect( );
    }

    /**
     * This method returns an information that description why the channel has been disconnected.
     * 
     * @param reason
     *            the reason why the channel has been disconnected
     * @return English information
     */
    private String getChannelDisconnectedMessage( final NXAuthorizationFailsException reason )
    {
        final StringBuilder message = new StringBuilder( CommunicatorUtils.getString( this ) );
        message.append( " to host " );
        message.append( _hostID );
        message.append( " has been disconnected" );
        if( reason != null )
        {
            message.append( " because of " );
            message.append( reason.getMessage( ) );
        }
        return message.toString( );
    }

    /**
     * Disconnects the channel and disposes the channel and the port. Cancels or finishes all pending or running
     * requests. Clears all requests.
     */
    public void disconnect( )
    {
        // getAndSet makes the cleanup run once even when called from several threads or both
        // directly and via channelDisconnected.
        final boolean isAlreadyDisconnected = _isDisconnected.getAndSet( true );
        if( isAlreadyDisconnected )
        {
            if( LOGGER.isTraceEnabled( ) )
            {
                LOGGER.trace( new StringBuilder( )
                        .append( ".disconnect: " )
                        .append( CommunicatorUtils.getString( this ) ).append( " has been already disconnected." )
                        .toString( ) );
            }
            return;
        }
        if( LOGGER.isDebugEnabled( ) )
        {
            LOGGER.debug( new StringBuilder( )
                    .append( ".disconnect: " )
                    .append( getChannelDisconnectedMessage( null ) )
                    .toString( ) );
        }

        // Requests are cancelled and drained before the port is disconnected, and listeners are
        // informed last.
        cancelAllRequests( );

        dispose( );

        informClients( ClientServiceState.DISCONNECTED );
    }

    /**
     * Disconnects the service port and removes this channel from the channel manager.
     */
    private void dispose( )
    {
        // Dispose runs once; a second call only warns.
        if( _isDisposed.getAndSet( true ) )
        {
            LOGGER.warn( new StringBuilder( )
                    .append( ".dispose: " )
                    .append( CommunicatorUtils.getString( this ) ).append( " has been already disposed." )
                    .toString( ) );
            return;
        }
        if( LOGGER.isDebugEnabled( ) )
        {
            LOGGER.debug( new StringBuilder( )
                    .append( ".dispose: " )
                    .append( CommunicatorUtils.getString( this ) ).append( " to host " ).append( _hostID )
                    .toString( ) );
        }

        synchronized( this )
        {
            // The port may be null when the channel was created without one.
            if( _port != null )
            {
                _port.disconnect( );
            }
        }
        final SiteSessionImpl siteSession = (SiteSessionImpl) CommunicatorPlugin.getDefault( ).getDefaultSiteSession( );
        // The channel removes itself from the default site session's manager by host id.
        siteSession.getComChannelMgr( ).removeChannel( _hostID );
    }

    /**
     * Tells whether this channel has been disposed.
     * 
     * @return true, if the channel has been disposed.
     */
    public boolean isDisposed( )
    {
        return _isDisposed.get( );
    }

    /**
     * sends the given packet to host "hostID" by using the client service port of this channel
     * 
     * @param data
     *            The data to send
     * @param request
     *            the request is used for registration of all packet handles to get information about the transfer
     *            progress
     * @param comFunction
     *            the function ID
     * @throws NXSendFailedException
     *             if the port send an exception
     * @throws EncodeDataException
     *             occurs if data can not be encoded
     */
    public void send( final byte[] data, final RequestImpl request, final int comFunction )
            throws NXSendFailedException, EncodeDataException
    {
        if( _isDisposed.get( ) )
        {
            final String message = getSendFailedMessage( comFunction )
                    + " because channel has been already disposed.";
            LOGGER.warn( message );
            throw new IllegalStateException( message );
        }

        if( _port == null )
        {
            final String message = getSendFailedMessage( comFunction ) + " because port is null.";
            LOGGER.warn( message );
            throw new IllegalStateException( message );
        }

        // Blocks, polling every SEND_POLL_TIME ms, until the port is CONNECTED; the only way out
        // without connecting is a thread interrupt, which throws.
        while( !isReadyForSending( ) )
        {
            if( Thread.currentThread( ).isInterrupted( ) )
            {
                final String message = getSendFailedMessage( comFunction )
                        + " because thread has been interrupted.";
                LOGGER.warn( message );
                throw new IllegalStateException( message );
            }
            CommunicatorUtils.sleep( SEND_POLL_TIME );
        }

        if( LOGGER.isDebugEnabled( ) )
        {
            LOGGER.debug( new StringBuilder( )
                    .append( ".send: " ).append( CommunicatorUtils.getString( this ) ).append( " sends package to host " )
                    .append( _hostID ).append( " for function " )
                    .append( comFunction ).append( " (#" ).append( request.getRequestID( ) ).append( ")" ).toString( ) );
        }

        final TCSPacket packet = new TCSPacket( request.getRequestID( ), comFunction, data );
        // The packet is encoded against the packet service's maximum data size.
        final byte[] encodedPacket = TCSPacket.encode( packet, _port.getPacketService( ).getMaxPacketDataSize( ) );
        final PacketHandle handle = _port.send( encodedPacket );
        // The handle is attached to the request so the request can follow the transfer progress.
        request.addPackethandle( handle );
    }

    /**
     * Returns an information that description why it can not send data.
     * 
     * @param comFunction
     *            the com function
     * @return English information
     */
    private String getSendFailedMessage( final int comFunction )
    {
        return new StringBuilder( ).append( ".send: Sending data for host " ).append( _hostID ).append( " and function " )
                .append( comFunction ).append( " failed" ).toString( );
    }

    /**
     * Checks if this channel is ready for sending messages.
     * 
     * @return true when the channel is "connected" and it can communicate with its host, false otherwise.
     */
    protected synchronized boolean isReadyForSending( )
    {
        if( _port == null )
        {
            LOGGER.warn( new StringBuilder( )
                    .append( ".isReadyForSending: Service port for channel to host " )
                    .append( _hostID ).append( " is not initialized." ).toString( ) );
            return false;
        }

        final ClientServiceState state = _port.getServiceState( );

        if( LOGGER.isTraceEnabled( ) )
        {
            LOGGER.trace( new StringBuilder( )
                    .append( ".isReadyForSending: Channel to host " )
                    .append( _hostID ).append( " is in state " ).append( state )
                    .toString( ) );
        }

        if( state == ClientServiceState.CONNECTED )
        {
            // Seeing the port CONNECTED also clears a stored disconnect reason.
            _disconnectReason = null;
            return true;
        }
        return false;
    }

    /**
     * Registers a new request to this channel. Every request that is created for this channel has to be registered
     * with this method.
     * 
     * @param req
     *            the request to be registered
     * @return the request ID
     */
    public long registerNewRequest( final RequestImpl req )
    {
        final long newRequestID = getNewRequestId( );

        // The map write is guarded by the map's own lock.
        synchronized( _requests )
        {
            _requests.put( newRequestID, req );
        }

        return newRequestID;
    }

    /**
     * Creates a new requestID for this channel.
     * 
     * @return a new request ID
     */
    private synchronized long getNewRequestId( )
    {
        // Keeps the low 50 bits of the clock in milliseconds.
        final long actualTime = System.currentTimeMillis( ) & MASK_TIMER;

        if( _lastUsedRequestIDTimecode != actualTime )
        {
            _lastUsedRequestIDTimecode = actualTime;
            _requestIDCounter = 0;
        }
        else
        {
            // Up to 32 ids in one millisecond are unique; a 33rd wraps the counter to 0 and
            // repeats the id of the first.
            _requestIDCounter = ( _requestIDCounter + 1 ) & MASK_REQUEST_ID;
        }

        // Layout: bits 55 to 62 hold the low 8 bits of the host id, bits 5 to 54 the masked time,
        // and bits 0 to 4 the counter. For host 3, time 1 and counter 2 this gives (3 << 55) | (1
        // << 5) | 2 = 0x01800000_00000022. A host id of 128 or more sets bit 62 only, so the id
        // stays positive.
        return ( _hostID & MASK_PANEL ) << SHIFT_PANEL | actualTime << SHIFT_TIMER | _requestIDCounter;
    }

    /**
     * Removes a request. As reaction of receiving a response does this call only the channel that calls the request or
     * the request self if it cancel an request in before.
     * 
     * @param req
     *            the request that should be removed
     */
    public void removeRequest( final RequestImpl req )
    {
        synchronized( _requests )
        {
            _requests.remove( Long.valueOf( req.getRequestID( ) ) );
        }
    }

    /**
     * {@inheritDoc}
     */
    public Collection<Request> getRequests( )
    {
        // A copy is returned so callers can loop over it while requests remove themselves.
        synchronized( _requests )
        {
            return new ArrayList<>( _requests.values( ) );
        }
    }

    /**
     * {@inheritDoc}
     */
    public RequestImpl getRequest( final long requestID )
    {
        RequestImpl request = null;
        try
        {
            // A missing id gives null. A request of another Request type would throw
            // ClassCastException here, which this catch does not handle.
            synchronized( _requests )
            {
                request = (RequestImpl) _requests.get( Long.valueOf( requestID ) );
            }
        }
        catch( final IndexOutOfBoundsException exception )
        {
            LOGGER.error( new StringBuilder( )
                    .append( ".getRequest: Asked RequestID is higher than the highest registered RequestID: " )
                    .append( exception ).toString( ) );
        }
        return request;
    }

    /**
     * {@inheritDoc}
     */
    public int getHostID( )
    {
        return _hostID;
    }

    /**
     * Gets the client service port.
     * 
     * @return the port
     */
    public ClientServicePort getPort( )
    {
        return _port;
    }

    /**
     * Gets the state that managed by the channelListener.
     * 
     * @return the channelState that has been received by the {@link ChannelStateNotifier}
     */
    public synchronized ClientServiceState getNotifiedState( )
    {
        return _notifiedState;
    }

    /**
     * An error description for this channel, if the channel is not available.
     * 
     * @return the info why the channel is unavailable
     */
    public synchronized NXException getDisconnectReason( )
    {
        return _disconnectReason;
    }

    /**
     * Method cancel all pending or running requests.
     */
    private void cancelAllRequests( )
    {
        for( Request request : getRequests( ) )
        {
            // Each request gets its own exception carrying the host id for the localised message.
            final Map<String, String> internationalMessageProperties = new HashMap<>( );
            internationalMessageProperties.put( "HOSTID", String.valueOf( _hostID ) );
            final ConnectionException exception = new ConnectionException( new StringBuilder( )
                    .append( "Channel to host " ).append( _hostID )
                    .append( " has been disconnected !" ).toString( ),
                    CommunicatorResourceKeys.CONNECTION_DISCONNECTED, internationalMessageProperties );
            request.cancel( exception );
        }

        // 50*60*60 + 50 = 180050 ms, polled in 50 ms steps, so about 3 minutes before giving up.
        final long timeout = 50 * 60 * 60 + REQUEST_FINISH_POLLING_TIME; // about 3 min
        long counter = timeout;
        // Requests are expected to remove themselves once cancelled; this loop only waits for
        // that.
        while( !getRequests( ).isEmpty( ) )
        {
            if( counter > 0 )
            {
                CommunicatorUtils.sleep( REQUEST_FINISH_POLLING_TIME );
                counter -= REQUEST_FINISH_POLLING_TIME;
            }
            else
            {
                final StringBuilder buf = new StringBuilder( );

                final HashMap<Long, Request> remainingRequests;
                synchronized( _requests )
                {
                    remainingRequests = new HashMap<>( _requests );
                }
                for( final Map.Entry<Long, Request> entry : remainingRequests.entrySet( ) )
                {
                    buf.append( String.format( "%n\tRequest: %d to host %s is still in state: %d",
                            entry.getKey( ), String.valueOf( _hostID ),
                            Integer.valueOf( entry.getValue( ).getRequestState( ) ) ) );
                }

                LOGGER.error( new StringBuilder( ).append( ".cancelAllRequests(): All the requests must be cancelled by now! The following requests were not though:" )
                        .append( buf.toString( ) ).toString( ) );
                // Requests still left after the timeout are dropped without being finished.
                synchronized( _requests )
                {
                    _requests.clear( );
                }
                break;
            }
        }
    }

    /**
     * Informs all channel listeners about the current state of this channel.
     * 
     * @param state
     *            the state if it is a reconnect or disconnect that will be informed
     */
    private void informClients( final ClientServiceState state )
    {
        org.eclipse.core.runtime.Assert.isNotNull( state, "state == null" );

        // The copy-on-write set gives a snapshot, so listeners may add or remove listeners during
        // notification.
        final Iterator<ChannelListener> listenerIterator = _channelListeners.iterator( );

        if( state == ClientServiceState.CONNECTED )
        {
            while( listenerIterator.hasNext( ) )
            {
                final ChannelListener listener = listenerIterator.next( );
                listener.connected( this );
            }
        }
        else if( state == ClientServiceState.DISCONNECTED )
        {
            while( listenerIterator.hasNext( ) )
            {
                final ChannelListener listener = listenerIterator.next( );
                listener.disconnected( this );
            }
        }
    }

    /**
     * Gets the send packet data size. The td packet data size is depending on the transmission protocol and the MTU of
     * the connection. To gain the best throughput avoid to send data greater than the receivedSize. Otherwise the
     * packets are split into smaller pieces for transmitting. Unit of received value is [Byte].
     * 
     * @return the send packet data size in byte
     */
    public synchronized int getSendPacketDataSize( )
    {
        // The port is used without a null check here and in setMTU.
        final PacketService packetService = _port.getPacketService( );
        return packetService.getSendPacketDataSize( _hostID );
    }

    /**
     * Define the MTU on the connection to the host. The QuickStep configuration is overwritten. This method can
     * decrease and increase the MTU. If previous data is stored in the send packet after changing the MTU previous data
     * packets are removed. If the value is smaller than the minimum packet data size of receiver the next packetation
     * will fail. If you receive a false as return value there was an internal error.
     * 
     * @param mtu
     *            the new MTU
     * @return true, if the MTU could be set successfully
     */
    public synchronized boolean setMTU( final int mtu )
    {
        final PacketService packetService = _port.getPacketService( );

        // A false result is logged and passed on; the MTU is set per host.
        if( !packetService.setMTU( mtu, _hostID ) )
        {
            LOGGER.error( new StringBuilder( )
                    .append( ".setMTU: PacketService.setMTU(" )
                    .append( mtu ).append( ")  returned false for host " )
                    .append( _hostID )
                    .toString( ) );
            return false;
        }
        return true;
    }
}
