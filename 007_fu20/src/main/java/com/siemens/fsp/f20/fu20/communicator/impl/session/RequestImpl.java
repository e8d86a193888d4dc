/*
 * Runs one request/response exchange over a ComChannelImpl, and subclasses supply receive and the
 * optional hooks. The constructor registers with the channel. execute (new thread) or executeSync
 * (caller's thread) sends through doRun and call, then parks in waitUntilFinished. Packets come
 * back through paketReceived, which ends the request on control codes or passes payload to receive
 * and the receive listeners. endRequest moves the state to finished and notifies the waiter, which
 * then fires the finish listeners. An inactivity timer kept in _lastActivity bounds the wait, and
 * cancel sends a cancel packet when it can or else ends the request at once.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.session;

import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nxc.ClientServiceState;
import com.siemens.fsp.epos.nxc.NXSendFailedException;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ConnectionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProcessException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.StationException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.StationNotReadyException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.ReceiveListener;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Assert;

public abstract class RequestImpl implements Request
{
    protected static final String THREAD_NAME = "RequestComThread";
    private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(), RequestImpl.class);
    
    protected static final int PROGRESS_FINISHED = 100;
    /**
     * Payload text that a host cancel carries when the station has no banner;
     * createCanceledFromStationException compares against it.
     */
    private static final String STATION_ERROR_MESSAGE_NO_BANNER = "file == null";
    /**
     * Grace period added to the activity stamp after a cancel packet is sent. With the 180000 ms
     * default, waitUntilFinished then allows up to about 188000 ms for the host to confirm before
     * a second cancel ends the request.
     */
    private static final long CANCEL_TIMEOUT = 8000L;
    /**
     * Default inactivity limit of 180000 ms (three minutes); setInactivityTimeout replaces it per
     * request.
     */
    protected static final long REQUEST_INACTIVITY_TIMEOUT = 180000L;
    /**
     * Zero-length payload for calls that carry only a function code, such as the cancel packet and
     * doRun's first call.
     */
    static final byte[] EMPTY_DATA_BYTES = "".getBytes( Charsets.STANDARD_UTF_8_CHARSET );
    
    private final ComChannelImpl _channel;
    private final CopyOnWriteArrayList<FinishListener> _finishListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<ReceiveListener> _receiveListeners = new CopyOnWriteArrayList<>();
    /**
     * Handles given through addPackethandle; cancelAllWaitingPacketsInSendQueue cancels each of
     * them when the request is canceled.
     */
    private final LinkedList<PacketHandle> _packetHandles = new LinkedList<>();
    // 0 = initialized, 1 = running, 2 = finished
    private int _requestState = 0;
    /**
     * Set once cancellation starts, either locally in cancel or by a host cancel or error packet.
     * After that, call refuses to send and received payload is no longer passed to receive.
     */
    private boolean _requestCanceled = false;
    /**
     * The first recorded reason wins: later host cancels and interrupts fill it only while it is
     * still null. notifyFinishListeners and executeSync treat its presence as "canceled".
     */
    private RequestException _cancelingReason = null;
    private long _inactivityTimeout = REQUEST_INACTIVITY_TIMEOUT;
    /**
     * Millisecond stamp that the inactivity timer counts from. setActiveStamp only moves it
     * forward, and may place it in the future to grant extra time.
     */
    private long _lastActivity = 0;
    /**
     * Raised by failed sends and by each addPackethandle call; lowered for handles found
     * acknowledged when the queue is canceled.
     */
    private int _failedPackets = 0;
    private final int _functionId;
    private final long _requestID;
    /**
     * Thread that runs waitUntilFinished. Its interrupt flag also ends the wait through
     * isInterrupted, and the field is reset to null once the listeners have been notified.
     */
    private Thread _executionThread = null;
    
    /**
     * Registers with the channel, which hands back the request id. The inactivity timer starts
     * counting from construction, not from execute.
     */
    protected RequestImpl(ComChannelImpl comChannel, int functionID)
    {
        _channel = comChannel;
        _functionId = functionID;
        _lastActivity = System.currentTimeMillis();
        _requestID = comChannel.registerNewRequest(this);
    }
    
    protected ComChannelImpl getComChannel()
    {
        return _channel;
    }
    
    protected int getFunction()
    {
        return _functionId;
    }
    
    protected synchronized int getFailedPackets()
    {
        return _failedPackets;
    }
    
    protected synchronized void addFailedPacket()
    {
        _failedPackets++;
    }
    
    /**
     * Convenience overloads: this one sends a bare function code with no payload, the next sends
     * data under the request's own function id.
     */
    protected boolean call(int comFunction)
    {
        return call(comFunction, EMPTY_DATA_BYTES);
    }
    
    protected boolean call(byte[] data)
    {
        return call(_functionId, data);
    }
    
    /**
     * Check if the request can call the function.
     *
     * @return true, if the request is running and has not been canceled,
     *         false otherwise
     */
    private synchronized boolean canContinueCall()
    {
        if( _requestState != 1 || _requestCanceled )
            return false;
        return true;
    }

    /**
     * Returns true only when the packet was handed to the channel. Every failure path counts a
     * failed packet and cancels the request with a ConnectionException that carries the host id,
     * so callers just stop on false.
     */
    protected boolean call(int comFunction, byte[] data)
    {
        if( !canContinueCall() )
        {
            LOGGER.debug(new StringBuilder().append(".call: Calling function ").append(comFunction).append(
                                 " request is not running or canceled already.").toString());
            return false;
        }
        
        // A zero delay refreshes the stamp to now, restarting the inactivity timer for each
        // outgoing call.
        setActiveStamp(0L);
        // Checked before sending, so a dropped connection cancels with CONNECTION_DISCONNECTED and
        // no send is attempted.
        if(_channel.getNotifiedState() == ClientServiceState.DISCONNECTED)
        {
            String message = new StringBuilder().append("Could not start request, because ComChannel to host ")
                    .append(_channel.getHostID()).append(" is not connected anymore.").toString();
            LOGGER.warn(new StringBuilder().append(".execute: ").append(message).toString());
            addFailedPacket();
            cancel(new ConnectionException(message, CommunicatorResourceKeys.CONNECTION_DISCONNECTED,
                                           getMessageProperties(_channel.getHostID())));
            return false;
        }
        try
        {
            _channel.send(data, this, comFunction);
        }
        catch(NXSendFailedException|EncodeDataException exception)
        {
            LOGGER.error(new StringBuilder().append(".call: Canceling request ").append(getRequestID()).toString(),exception);
            addFailedPacket();
            cancel(new ConnectionException(exception, CommunicatorResourceKeys.COULD_NOT_SEND,
                                           getMessageProperties(_channel.getHostID())));
            return false;
        }
        catch(IllegalStateException e)
        {
            addFailedPacket();
            cancel(new ConnectionException(e, CommunicatorResourceKeys.CONNECTION_DISCONNECTED,
                                           getMessageProperties(_channel.getHostID())));
            return false;
        }
        return true;
    }
    
    /**
     * Tries to tell the host that the request is canceled. False means the port is disconnected or
     * the send failed, and cancel then ends the request locally. On success the timer gets
     * CANCEL_TIMEOUT extra ms to wait for the host's answer.
     */
    protected boolean canSendCancel()
    {
        if(ClientServiceState.DISCONNECTED == _channel.getPort().getServiceState())
        {
            return false;
        }
        try
        {
            _channel.send(EMPTY_DATA_BYTES, this, TCSFunctionSet.REQUEST_CANCELED);
            setActiveStamp(CANCEL_TIMEOUT);
            
            LOGGER.debug(".cancel: Cancel package sent!");
            return true;
        }
        catch(NXSendFailedException | EncodeDataException exception)
        {
            LOGGER.error(String.format(".canSendCancel: Canceling request %s failed", Long.toString(getRequestID())),exception);
        }
        catch(IllegalStateException e1)
        {
            LOGGER.error(".canSendCancel: Canceling request failed since the channel is inactive");
        }
        return false;
    }
    
    protected long getRequestID()
    {
        return _requestID;
    }
    
    protected static String asUtf8(byte[] data)
    {
        return new String(data, Charsets.STANDARD_UTF_8_CHARSET);
    }
    
    /**
     * Entry point for packets addressed to this request. Packets are dropped unless the request is
     * running, and each accepted one refreshes the timer. REQUEST_CANCELED,
     * REQUEST_CANCELED_WITH_ERROR and REQUEST_FINISHED end the request; the FUNCTION_* codes and
     * ERROR are only logged; any other code is payload.
     */
    void paketReceived(byte[] data, int comFunction)
    {
        int requestState = getRequestState();
        if (requestState != 1)
        {
            LOGGER.error(new StringBuilder().append(".paketReceived: Request ").append(getRequestID())
                                 .append(" was not running (state ").append(requestState).append(")")
                                 .append(" but it received a data package for function ").append(comFunction)
                                 .toString());
            return;
        }
        setActiveStamp(0L);
        
        switch (comFunction)
        {
            case TCSFunctionSet.REQUEST_CANCELED:
            {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug(String.format(".paketReceived: Canceled Request: %s f(%s) received!!",
                            Long.toString(getRequestID()), Integer.toString(comFunction)));
                onRequestCancelled(data, true);
                return;
            }
            case TCSFunctionSet.REQUEST_FINISHED:
            {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug(String.format(".paketReceived: Request Finished: %s f(%s) received!!",
                            Long.toString(getRequestID()), Integer.toString(comFunction)));
                onRequestFinished();
                return;
            }
            case TCSFunctionSet.FUNCTION_CANCELED:
                LOGGER.debug(new StringBuilder().append(".paketReceived: in request ").append(getRequestID())
                        .append(" f(").append(comFunction).append(") canceled").toString());
                return;
            case TCSFunctionSet.FUNCTION_FINISHED:
                LOGGER.debug(new StringBuilder().append(".paketReceived: in request ").append(getRequestID())
                        .append(" f(").append(comFunction).append(") finished").toString());
                return;
            case TCSFunctionSet.REQUEST_CANCELED_WITH_ERROR:
            {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug(String.format(".paketReceived: Canceled/Error Request: %s f(%s) received!!",
                            Long.toString(getRequestID()), Integer.toString(comFunction)));
                onRequestCancelled(data, false);
                return;
            }
            // A server ERROR is only logged and neither cancels nor ends the request, so the
            // inactivity timer still decides when it stops.
            case TCSFunctionSet.ERROR:
            {
                LOGGER.error(new StringBuilder().append(".paketReceived: SERVER ERROR received: ").append(asUtf8(data)).toString());
                return;
            }
        }
        // Checked again because a cancel may have started on another thread; once canceled, late
        // payload is logged and discarded instead of being given to receive.
        if(canContinueCall())
        {
            // receive runs first, so progress() is read after the subclass has handled the packet.
            receive(data, comFunction);
            notifyReceiveListeners();
        }
        else
        {
            LOGGER.warn(new StringBuilder().append(".paketReceived: Request ").append(
                                 getRequestID()).append(" has been already canceled...").toString());
        }
    }
    
    @Override
    public void addFinishListener(FinishListener listener)
    {
        if(listener == null)
        {
            throw new IllegalArgumentException(".addFinishListener(): Attempt to add null finish listener");
        }
        _finishListeners.add(listener);
    }
    
    @Override
    public void addReceiveListener(ReceiveListener listener)
    {
        if(listener == null)
        {
            throw new IllegalArgumentException(".addFinishListener(): Attempt to add null receive listener");
        }
        _receiveListeners.add(listener);
    }
    
    /**
     * Hook called before the registered finish listeners with the same arguments; it does nothing
     * here.
     */
    public void finished(boolean canceled, RequestException reason)
    {
        
    }
    
    /**
     * canceled is derived from whether a reason is recorded. A request ended by endRequest(false)
     * therefore still reports canceled when a reason exists, as happens with
     * PROCESS_DATA_NOT_AVAILABLE.
     */
    private void notifyFinishListeners()
    {
        RequestException reason = getCancelReason();
        finished(reason != null,reason);
        for(FinishListener f : _finishListeners)
        {
            f.finished(reason != null, reason);
        }
    }
    
    /**
     * Every receive listener gets the same progress value, read once per packet.
     */
    private void notifyReceiveListeners()
    {
        int curProgress = progress();
        for(ReceiveListener listener : _receiveListeners)
        {
            listener.received(curProgress);
        }
    }
    
    /**
     * Only a running request moves to state 2, after the prepareToEndRequest hook. In every state
     * the request is removed from the channel, and notify wakes waitUntilFinished so the waiting
     * thread sees isInterrupted.
     */
    @Override
    public synchronized void endRequest(boolean cancel)
    {
        if(_requestState == 1)
        {
            prepareToEndRequest(cancel);
            if(LOGGER.isDebugEnabled()) LOGGER.debug(new StringBuilder().append(".endRequest: ")
                    .append(getRequestID()).append(cancel ? " is cancelled!" : " is ended!").toString());
            _requestState = 2;
        }
        LOGGER.debug(".endRequest: removing request from channel");
        _channel.removeRequest(this);
        notify();
    }
    
    
    
    /**
     * True once the request is finished or its execution thread has been interrupted; this is the
     * loop condition of waitUntilFinished.
     */
    public synchronized boolean isInterrupted()
    {
        if(2 == _requestState || (_executionThread != null && _executionThread.isInterrupted()))
        {
            return true;
        }
        return false;
    }
    
    
    /**
     * remote=true is a cancel from the host (code 1), where the payload is a message. remote=false
     * is an error (code 6), where the payload is an integer code, and other text is kept raw. A
     * reason set earlier, for example by a local cancel, is kept. PROCESS_DATA_NOT_AVAILABLE ends
     * the request as not canceled and leaves the queued packets alone, yet the reason is still
     * recorded.
     */
    private synchronized void onRequestCancelled(byte[] data, boolean remote)
    {
        // Set before ending, so canContinueCall refuses further sends and payload delivery, in the
        // PROCESS_DATA_NOT_AVAILABLE branch too.
        _requestCanceled = true;
        if(remote)
        {
            if (_cancelingReason == null)
            {
                _cancelingReason = createCanceledFromStationException(data, _channel.getHostID());
            }
            cancelAllWaitingPacketsInSendQueue();
            endRequest(true);
        }
        else
        {
            if (_cancelingReason == null)
            {
                _cancelingReason = createStationExceptionFromErrorCode(data, _channel.getHostID());
            }
            if(_cancelingReason instanceof StationException)
            {
                StationException stationException = (StationException)_cancelingReason;
                if(stationException.getType() == StationException.StationErrorType.PROCESS_DATA_NOT_AVAILABLE)
                {
                    endRequest(false);
                    return;
                }
            }
            cancelAllWaitingPacketsInSendQueue();
            endRequest(true);
        }
    }
    
    /**
     * A finished packet ends the request normally; the reason stays null unless a cancel already
     * recorded one.
     */
    private void onRequestFinished()
    {
        endRequest(false);
    }
    
    /**
     * The first call on a running request records the reason (a UserException if none is given).
     * Outside the lock it then tries to send a cancel packet, and if that cannot be sent, the
     * queue is dropped and the request ends at once. Repeat calls end the request only when the
     * inactivity timer has run out.
     */
    @Override
    public void cancel(RequestException exception)
    {
        synchronized(this)
        {
            switch(_requestState)
            {
                case 1 :
                    if (_requestCanceled)
                    {
                        // Example: the cancel packet was sent and the stamp pushed 8000 ms ahead,
                        // but the host stays silent. Once the remaining time reaches 0, the next
                        // cancel, from waitUntilFinished or RequestTimeoutTask, ends the request.
                        if(getRemainingTime() == 0L)
                        {
                            endRequest(true);
                        }
                        return;
                    }
                    _requestCanceled = true;
                    if (exception != null)
                    {
                        _cancelingReason = exception;
                        LOGGER.debug(new StringBuilder().append(".cancel: Canceling of request ").append(getRequestID())
                                             .append(" started, reason: ").append(exception).toString());
                    }
                    else
                    {
                        _cancelingReason = new UserException("Unknown reason." +
                                                                    " Maybe the user canceled.",
                                CommunicatorResourceKeys.USER_CANCELED);
                    }
                break;
                case 0 :
                    LOGGER.debug(new StringBuilder().append(".cancel: ").append(getRequestID())
                                         .append(" is initialized but not yet running (ignored).").toString());
                    return;
                case 2 :
                    LOGGER.debug(new StringBuilder().append(".cancel: ").append(getRequestID())
                            .append(" is already finished (ignored).").toString());
                    // A late reason is recorded only for a request that ended canceled without
                    // one; the channel removal is repeated here as well.
                    if(_requestCanceled && _cancelingReason == null)
                    {
                        _cancelingReason = exception;
                    }
                    LOGGER.debug(".cancel: removing request from channel");
                    _channel.removeRequest(this);
                    return;
            }
        }
        // Sending happens after the synchronized block. If the port is down or the send fails, no
        // host reply can be awaited, so the request is ended here.
        if (!canSendCancel())
        {
            cancelAllWaitingPacketsInSendQueue();
            endRequest(true);
        }
        // The cleanup hook runs for each first cancel of a running request, whether or not the
        // host was told.
        cleanup();
    }
    
    /**
     * Logs the failure and wraps it as a ProcessException with GENERAL_INTERNAL_ERROR. A null
     * cause gives a message-only exception; otherwise the factory attaches the host id and the
     * cause.
     */
    protected void cancel(String message, Throwable cancelReason)
    {
        LOGGER.error(
                new StringBuilder().append(".cancelRequest: ").append(message).toString(),
                cancelReason);
        
        ProcessException processException = null;
        if(cancelReason == null)
        {
            processException = new ProcessException(message,
                    CommunicatorResourceKeys.GENERAL_INTERNAL_ERROR);
        }
        else
        {
            processException = ProcessException.createProcessException(message,
                    CommunicatorResourceKeys.GENERAL_INTERNAL_ERROR, _channel.getHostID(), cancelReason);
        }
        cancel(processException);
    }
    
    /**
     * The default reports 100, meaning complete; this is the value receive listeners get unless a
     * subclass reports less.
     */
    @Override
    public int progress()
    {
        return PROGRESS_FINISHED;
    }
    
    /**
     * Default first step: sends the request's own function id with an empty payload. call's result
     * is ignored because failures already cancel the request.
     */
    protected void doRun()
    {
        if( LOGGER.isDebugEnabled() )
        {
            LOGGER.debug( new StringBuilder().append( ".doRun(): functionID=" ).append( getFunction() )
                                  .append( ", requestID=" ).append( getRequestID() ).toString() );
        }
        call( _functionId );
    }

    /**
     * Blocks the execution thread until the request ends. Each pass waits up to the remaining
     * inactivity time, and endRequest's notify wakes it early. When the time has run out it
     * cancels with a timeout reason and loops, so the first expiry sends a cancel and a later one
     * forces the end. An interrupt ends the request as canceled and records an interruption reason
     * if none exists. The finally block notifies the finish listeners.
     */
    private void waitUntilFinished()
    {
        try
        {
            while(!isInterrupted())
            {
                synchronized(this)
                {
                    // Only the thread stored by execute or executeSync may wait here, since
                    // isInterrupted checks that thread's interrupt flag.
                    Assert.isTrue( Thread.currentThread() == _executionThread, "waitUntilFinished(): is called from the context of a wrong thread" );
                    long delay = getRemainingTime();
                    if (delay == 0L)
                    {
                        LOGGER.debug(".waitUntilFinished(): timed-out!");
                        cancel(ProcessException.getTimedOut(getComChannel().getHostID(), getInactivityTimeout()));
                        // continue re-checks isInterrupted. If cancel ended the request the loop
                        // exits; otherwise the stamp it pushed ahead gives a new positive delay.
                        continue;
                    }
                    // wait releases the monitor, so packets and cancels from other threads can
                    // proceed while this thread sleeps.
                    this.wait(delay);
                }
            }
        }
        catch(InterruptedException e)
        {
            LOGGER.debug(".waitUntilFinished(): interrupted!");
            endRequest(true);
            synchronized (this)
            {
                if(_cancelingReason == null)
                {
                    _cancelingReason = ProcessException
                            .getRequestInterruptedException(getComChannel()
                                    .getHostID());
                }
            }
        }
        finally
        {
            LOGGER.debug(".waitUntilFinished: Notifying listeners");
            notifyFinishListeners();
            synchronized(this)
            {
                _executionThread = null;
            }
            LOGGER.debug( ".waitUntilFinished(): it's over. The Request is complete." );
        }
    }
    
    /**
     * Starts the request asynchronously. It moves state 0 to 1 and starts a thread that runs doRun
     * and then waitUntilFinished, even after a RuntimeException, which is turned into a cancel. A
     * request not in state 0 is ignored with a warning.
     */
    @Override
    public synchronized void execute()
    {
        if (_requestState != 0)
        {
            LOGGER.warn(new StringBuilder().append(".execute: The request ").append(getRequestID())
                    .append(" has been started for a 2nd time (ignored).").toString());
            return;
        }
        if(_executionThread != null)
        {
            LOGGER.warn(".execute: thread is already running");
            return;
        }
        _requestState = 1;
        _executionThread = new Thread("RequestComThread")
        {
            @Override
            public void run()
            {
                try
                {
                    doRun();
                }
                catch(RuntimeException e)
                {
                    cancel("Failed executing request asynchronously", e);
                }
                finally
                {
                    LOGGER.debug(".run: Entered finally block in async runner");
                    waitUntilFinished();
                }
            }
        };
        _executionThread.start();
    }
    
    /**
     * Runs the same steps on the caller's thread and returns when the request has ended. It sets
     * state 1 without the state check that execute makes. A recorded reason is thrown, so a normal
     * finish returns silently.
     */
    @Override
    public void executeSync()
        throws RequestException
    {
        synchronized(this)
        {
            _requestState = 1;
            _executionThread = Thread.currentThread();
        }
        try
        {
            doRun();
        }
        catch(RuntimeException e)
        {
            cancel("Failed executing request synchronously", e);
        }
        finally
        {
            waitUntilFinished();
        }
        RequestException e = getCancelReason();
        if(e != null)
        {
            throw e;
        }
    }
    
    /**
     * Builds the HOSTID substitution map for the ConnectionException messages; for example, host 7
     * gives {HOSTID=7}.
     */
    private Map<String,String> getMessageProperties(int hostId)
    {
        Map<String, String> internationalMessageProperties = new HashMap<>();
        internationalMessageProperties.put("HOSTID",
                String.valueOf(hostId));
        return internationalMessageProperties;
    }
    
    @Override
    public synchronized int getRequestState()
    {
        return _requestState;
    }

    /**
     * Moves _lastActivity to now + futureDelay only if that is later, so a stamp pushed ahead by a
     * cancel is not pulled back by a packet that arrives during the grace period. Example: a
     * cancel at t=1000 stamps 9000; a packet at t=5000 would give 5000 and is ignored.
     */
    public synchronized void setActiveStamp( long futureDelay)
    {
        long futureDelayTime = System.currentTimeMillis() + futureDelay;
        if (_lastActivity < futureDelayTime)
        {
            _lastActivity = futureDelayTime;
        }
    }
    
    /**
     * Hook run inside endRequest, under the lock and before the state becomes 2; cancel tells
     * whether the end is a cancellation.
     */
    protected void prepareToEndRequest(boolean cancel )
    {
        
    }
    
    /**
     * Subclasses handle each payload packet here. It is called only while the request is running
     * and not canceled, and before the receive listeners are notified.
     */
    protected abstract void receive(byte[] data, int comFunction);
    
    /**
     * Hook run after a cancel of a running request has been started or completed; it is empty
     * here.
     */
    protected void cleanup()
    {
        
    }
    
    protected synchronized long getInactivityTimeout()
    {
        return _inactivityTimeout;
    }
    
    public synchronized void setInactivityTimeout(long timeout)
    {
        _inactivityTimeout = timeout;
    }
    
    /**
     * Polled once per second by RequestTimeoutTask.
     */
    protected synchronized boolean isTimedOut()
    {
        if (getRemainingTime() == 0L)
        {
            return true;
        }
        return false;
    }

    /**
     * Milliseconds left before the request counts as inactive. Example: with a timeout of 180000
     * and the last activity 60000 ms ago it gives 120000, and after 180000 ms or more it gives 0.
     * A stamp in the future yields more than the full timeout. Every caller here holds the lock.
     */
    private long getRemainingTime()
    {
        if (_lastActivity == 0L)
        {
            return 0L;
        }
        long diff = System.currentTimeMillis() - _lastActivity;
        if (diff >= _inactivityTimeout)
        {
            return 0L;
        }
        return _inactivityTimeout - diff;
    }
    
    
    /**
     * Records the handle of a packet sent for this request so it can be canceled later. Each one
     * counts in _failedPackets until it is found acknowledged at cancellation.
     */
    public synchronized void addPackethandle(PacketHandle packethandle)
    {
        _failedPackets++;
        _packetHandles.add(packethandle);
    }
    
    /**
     * Cancels every recorded handle, and subtracts the acknowledged ones from the failed count.
     */
    private synchronized void cancelAllWaitingPacketsInSendQueue()
    {
        Iterator<PacketHandle> iter = _packetHandles.iterator();
        while (iter.hasNext())
        {
            PacketHandle handle = iter.next();
            if(PacketHandle.PacketState.ACKNOWLEDGED == handle.getCurrentState())
            {
                _failedPackets--;
            }
            handle.cancel();
        }
        LOGGER.debug(new StringBuilder().append(".cancelAllWaitingPacketsInSendQueue: Cleared send queue from packets of request ").append(getRequestID()).toString());
    }
    
    /**
     * An unknown code, or text that is not a number, still produces a generic StationException
     * carrying the raw text.
     */
    private static StationException createStationExceptionFromErrorCode(byte[] data, int hostID)
    {
        String errorString = asUtf8(data);
        int errorCode;
        try
        {
            errorCode = Integer.parseInt(errorString);
        }
        catch(NumberFormatException e)
        {
            LOGGER.warn(new StringBuilder().append(".createStationExceptionFromErrorCode: Error code is not a number in ").append(errorString).toString());
            return new StationException(new StringBuilder()
                                 .append("Error code: ").append(errorString).toString(), hostID);
        }
        StationException exception;
        
        // Five known codes map to typed exceptions. The configuration and hardware read-in codes
        // yield StationNotReadyException; the other three give a plain StationException of a
        // specific type.
        switch(errorCode)
        {
            case TCSFunctionSet.STATION_CONFIGURATION_IN_PROGRESS_ERROR_CODE:
                exception = new StationNotReadyException(
                                     StationException.StationErrorType.STATION_CONFIGURATION_IN_PROGRESS_ERROR, hostID);
            break;
            case TCSFunctionSet.STATION_HARDWARE_READIN_IN_PROGRESS_ERROR_CODE:
                exception = new StationNotReadyException(
                                     StationException.StationErrorType.STATION_HARDWARE_READIN_IN_PROGRESS_ERROR, hostID);
            break;
            case TCSFunctionSet.UPDATE_PROCESS_DATA_PARTIALLY_FAILED_ERROR_CODE:
                exception = new StationException(
                                     StationException.StationErrorType.PROCESS_DATA_UPDATE_PARTIALLY_FAILED, hostID);
            break;
            case TCSFunctionSet.NO_REQUESTED_PROCESS_DATA_AVAILABLE_ERROR_CODE:
                exception = new StationException(
                                     StationException.StationErrorType.PROCESS_DATA_NOT_AVAILABLE, hostID);
            break;
            case TCSFunctionSet.NO_CONNECTION_TO_CLOUD:
                exception = new StationException(
                                     StationException.StationErrorType.NO_CONNECTION_TO_CLOUD, hostID);
            break;
            default:
                LOGGER.warn(new StringBuilder().append(".createStationExceptionFromErrorCode: Unknown error code in ").append(errorString).toString());
                exception = new StationException(new StringBuilder()
                                     .append("Error code: ").append(errorString).toString(), hostID);
        }
        return exception;
    }
    
    /**
     * Host cancel payloads are text. The no-banner marker gives STATION_HAS_NO_BANNER, and
     * anything else, empty included, gives a generic CANCELED; the text itself is only logged.
     */
    private static StationException createCanceledFromStationException(byte[] data, int hostID)
    {
        String errorString = asUtf8(data);
        StationException exception;
        if(STATION_ERROR_MESSAGE_NO_BANNER.equals(errorString))
        {
            LOGGER.debug(".createCanceledFromStationException: 'file == null' (station has no banner)");
            exception = new StationException(StationException.StationErrorType.STATION_HAS_NO_BANNER, hostID);
        }
        else
        {
            LOGGER.warn(new StringBuilder().append(".createCanceledFromStationException: ").append(errorString.isEmpty() ? "station did not provide error information in cancel packet " : errorString).toString());
            exception = new StationException(
                                 StationException.StationErrorType.CANCELED, hostID);
        }
        return exception;
    }
    
    protected synchronized RequestException getCancelReason()
    {
        return _cancelingReason;
    }

    /**
     * Overload from the Request interface; it sets the same field as the long setter.
     */
    @Override
    public void setInactivityTimeout( int requestTimeout )
    {
        _inactivityTimeout = requestTimeout;
    }

    /**
     * The default result is null.
     */
    @Override
    public Object getResult()
    {
        return null;
    }
}
