package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.epos.nx.PacketServicePort;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class encapsulates the NX - Interface and data-sending-logic towards the
 * receiver.
 * 
 * It implements the logic for data-sending together with the correspondent
 * notification-receiver class called NetServiceBufferIsFreeNotification .
 * 
 * It holds the queued data, one queue per message priority. The transmitted
 * order is from INS to NX and then to the receiver.
 */

public class NetServicePort {

    private final HostAddress myConcernedHost;

    private NetServicePortState myNetServiceState;// stores the state towards

    // the specific concernedHost
    // via NX.
    private ArrayList myQueuedPacketListPrioHigh;
    private ArrayList myQueuedPacketListPrioMid;
    private ArrayList myQueuedPacketListPrioLow;

    private ArrayList[] myQueuedPacketListAll;// Hold the current data which
    // are
    // to be send.

    // messages received while NX is connected but INS is not yet
    private List pendingStateChagePackets;

    // The PacketServicePort towards the concerned host.
    private PacketServicePort myPacketServicePort;

    private SubscriptionObserver mySubscriptionObserver;

    private IncidentPublisher myIncidentPublisher;

    private PacketServiceCondition myPacketServiceCondition;

    private IncidentQuery myIncidentQuery = null;

    private static Logger myLogger = null;

    private static final int QUEUE_EMPTY = 0; // we have nothing to send

    private static final int INIT = 1; // we are out of idle state and have
    // filled the message with one data

    private static final int ADD_DATA = 2; // we have already something in the
    // message, but still something to
    // queue
    private static final int SEND_DATA = 3; // the message is now filled and
    // send to
    // NX
    private static final int WAIT_FOR_DATA = 4; // we are expecting more data to
    // queue
    private static final int WAIT_FOR_BUFFER_FREE = 5; // we granted more
    // buffers then
    // supported by NX

    private int myInternalState;

    private ISPMessage myCurrentMessage = null;

    private int myUniqueFilterID = -1;

    /**
     * Creates the port towards the concerned host. Throws an
     * UnexpectedHostException if NX does not know the host.
     */
    NetServicePort(final PacketService aPacketService, final HostAddress aConcernedHost,
            final HostAddress anOwnHost,
            final SynchronizedScope aScope, final SubscriptionObserver aSubscriptionObserver,
            final IncidentPublisher anIncidentPublisher) {

        if (myLogger == null) {
            myLogger = IncidentNetworkServices.getLogger();
        }
        myConcernedHost = aConcernedHost;

        myNetServiceState = NetServicePortState.DISCONNECTED;

        mySubscriptionObserver = aSubscriptionObserver;
        myIncidentPublisher = anIncidentPublisher;

        // Create the helper class which owns the handling of Incident-PushPull
        // Queries.
        myIncidentQuery = new IncidentQuery(aScope, this, anOwnHost);

        // Init the Queues in the correct order of priority, if a new queue is
        // added, it has to be added to Array as well
        myQueuedPacketListPrioHigh = new ArrayList(5);
        myQueuedPacketListPrioMid = new ArrayList(5);
        myQueuedPacketListPrioLow = new ArrayList(5);
        // The array index is the message priority: addPacketToQueue uses getPriority() directly as
        // the index, so 0 is high, 1 mid and 2 low. A priority outside 0..2 is logged and the
        // message dropped.
        myQueuedPacketListAll = new ArrayList[3];
        myQueuedPacketListAll[0] = myQueuedPacketListPrioHigh;
        myQueuedPacketListAll[1] = myQueuedPacketListPrioMid;
        myQueuedPacketListAll[2] = myQueuedPacketListPrioLow;

        this.pendingStateChagePackets = new ArrayList();

        // init state of thsi object
        changeState(QUEUE_EMPTY);

        // Create the port for this host-id. This can only succeed if the
        // host-id is known to NX.
        myPacketServicePort = aPacketService.createPacketServicePort(
                myConcernedHost, new NetServiceBufferIsFreeNotification(
                        aScope, this), new NetServiceConditionChangeNotification(
                        aScope, this), null);

        // Check that our host is a valid NX-host-Id.
        if (myPacketServicePort != null) {

            // Fetch the reference to the current service condition of
            // myPacketServicePort.
            myPacketServiceCondition = myPacketServicePort
                    .getServiceCondition();

            // Get current state of myPacketServiceCondition, and update the
            // current state of INS through the NX-condition.
            updateNetServicePortState();

        } else {
            // Problem: A receiver exists but NX doesnt know it. This has to be
            // a system-configuration-error.
            final String msg = new StringBuffer()
                    .append(
                            "Configuration in NX differs from configuration in INS. Unknown remote host: ")
                    .append(myConcernedHost.getHostId()).toString();
            myLogger.logp(Level.ERROR, getClass().getName(), "constructor", msg);
            throw new UnexpectedHostException(msg);
        }

    }

    /**
     * Queues the given message according to its priority and, depending on the
     * internal state, sends queued data to the concerned host. If INS is not
     * connected but NX already is, the message is kept as pending and handled
     * once the connection is signaled.
     */
    void notifyNewData(final ISPMessage aMessage, final boolean aMoreData) {
        if (myLogger.isLoggable(Level.DEBUG)) {
            myLogger.logp(
                    Level.DEBUG,
                    getClass().getName(),
                    "notifyNewData",
                    new StringBuffer().append("to ID: ").append(
                            myConcernedHost.getHostId()).toString());
        }
        if (myNetServiceState == NetServicePortState.CONNECTED) {// ready for
            // transmission

            // queue the new data according to its priority
            addPacketToQueue(aMessage);

            // Send state machine. QUEUE_EMPTY means idle. INIT starts a new message. ADD_DATA
            // appends to the current message. SEND_DATA hands it to NX. WAIT_FOR_DATA keeps a
            // partly filled message open for more calls. WAIT_FOR_BUFFER_FREE waits for the NX
            // buffer-free notification.
            switch (myInternalState) {
            // we have nothing to send
            case QUEUE_EMPTY:
                // With aMoreData set, only high-priority data starts a message now. Mid and low
                // messages stay queued until a call arrives with aMoreData false.
                if (aMoreData) {
                    if (isHighPriorDataToSend()) {
                        if (myLogger.isLoggable(Level.DEBUG)) {
                            myLogger.logp(
                                    Level.DEBUG,
                                    getClass().getName(),
                                    "notifyNewData",
                                    new StringBuffer().append(
                                            " myInternalState ").append(
                                            myInternalState).append(
                                            " high prio to send").toString());
                        }
                        changeState(INIT);
                        sendData(myQueuedPacketListPrioHigh, aMoreData);
                    }// end if HighPrioData to send
                } // end if aMoreData
                else {
                    if (myLogger.isLoggable(Level.DEBUG)) {
                        myLogger.logp(
                                Level.DEBUG,
                                getClass().getName(),
                                "notifyNewData",
                                new StringBuffer().append(" myInternalState ")
                                        .append(myInternalState).append(
                                                " remaining to send")
                                        .toString());
                    }
                    // With no more data announced, every queue is drained in priority order into
                    // one message sequence. Once NX reports a full send queue the loop stops, and
                    // the rest waits for notifyServiceConditionIsBufferFree.
                    changeState(INIT);

                    for (int j = 0; j < myQueuedPacketListAll.length; j++) {
                        if (myQueuedPacketListAll[j].size() != 0) {
                            sendData(myQueuedPacketListAll[j], aMoreData);
                            // we have sent too many packets
                            // for the correspondent NX
                            // buffer reservation.
                            if (myInternalState == WAIT_FOR_BUFFER_FREE)
                                break;
                        }
                    } // for
                    if (myInternalState == INIT)
                        changeState(QUEUE_EMPTY);
                }// end else

                break;

            // we are out of idle state and have filled the message with one
            // data
            case INIT:
            // we have already something in the message, but still something
            // to queue
            case ADD_DATA:
            // the message is now filled and send to NX
            case SEND_DATA: {

                // These states exist only inside sendData. sendData always leaves in QUEUE_EMPTY,
                // WAIT_FOR_DATA or WAIT_FOR_BUFFER_FREE, so reaching one of them here means the
                // call came from a state this method does not expect.
                if (myLogger.isLoggable(Level.ERROR)) {
                    myLogger.logp(Level.ERROR, getClass().getName(),
                            "notifyNewData", new StringBuffer().append(
                            " myInternalState ").append(myInternalState)
                            .append(" unexpected call of method").toString());
                }
            }
                break;
            // we are expecting more data to queue
            case WAIT_FOR_DATA:
                // A message is already open from an earlier call. ADD_DATA appends the new data to
                // it instead of starting a fresh one.
                if (aMoreData) {
                    if (isHighPriorDataToSend()) {
                        if (myLogger.isLoggable(Level.DEBUG)) {
                            myLogger.logp(
                                    Level.DEBUG,
                                    getClass().getName(),
                                    "notifyNewData",
                                    new StringBuffer().append(
                                            " myInternalState ").append(
                                            myInternalState).append(
                                            " high prio to send").toString());
                        }
                        changeState(ADD_DATA);
                        sendData(myQueuedPacketListPrioHigh, aMoreData);
                    } // end if myQueuedPacketListPrioHigh

                } // end if aMoreData
                else {

                    if (myLogger.isLoggable(Level.DEBUG)) {
                        myLogger.logp(
                                Level.DEBUG,
                                getClass().getName(),
                                "notifyNewData",
                                new StringBuffer().append(" myInternalState ")
                                        .append(myInternalState).append(
                                                " remaining to send")
                                        .toString());
                    }
                    changeState(ADD_DATA);

                    for (int j = 0; j < myQueuedPacketListAll.length; j++) {
                        if (myQueuedPacketListAll[j].size() != 0) {
                            sendData(myQueuedPacketListAll[j], aMoreData);
                            // we have sent too many packets
                            // for the correspondent NX buffer reservation.
                            if (myInternalState == WAIT_FOR_BUFFER_FREE)
                                break;

                        }
                    } // for

                }// end else
                break;
            // sending resumes with the buffer-free notification
            case WAIT_FOR_BUFFER_FREE:
            // In WAIT_FOR_BUFFER_FREE the message has already been queued above. The buffer-free
            // notification sends it later, so nothing happens here.
            default:
                break;
            }

            // end switch
        } else {
            // INS is not connected. The message is kept only if NX already reports CONNECTED, so
            // handleServiceConditionChanged can replay it. If NX is not connected either, the
            // message is discarded.
            final PacketServiceCondition.PacketServiceState nxState = myPacketServicePort
                    .getCurrentServiceCondition().getCurrentState();

            if (PacketServiceCondition.PacketServiceState.CONNECTED.equals(nxState)) {
                final PacketRecord packetRecord = new PacketRecord(aMessage,
                        aMoreData);
                this.pendingStateChagePackets.add(packetRecord);
            }

            if (myLogger.isLoggable(Level.INFO)) {
                myLogger.logp(Level.INFO, getClass().getName(),
                        "notifyNewData",
                        new StringBuffer().append("Host disconnected :")
                                .append(myConcernedHost.getHostId()).toString());
            }
        }

    }

    /**
     * Called when NX signals that the send buffer is free again. Resumes
     * sending the queued data if sending was stopped by a full send queue.
     */
    void notifyServiceConditionIsBufferFree() {

        if (myNetServiceState == NetServicePortState.CONNECTED) {// ready for
            // transmission

            switch (myInternalState) {
            // we have nothing to send
            case QUEUE_EMPTY:
            default:
                break;
            // we are out of idle state and have filled the message with one
            // data
            case INIT:
            // we have already something in the message, but still something
            // to queue
            case ADD_DATA:
            // the message is now filled and send to NX
            case SEND_DATA:
            // we are expecting more data to queue
            case WAIT_FOR_DATA:
                if (myLogger.isLoggable(Level.ERROR)) {
                    myLogger.logp(Level.ERROR, getClass().getName(),
                            "notifyServiceConditionIsBufferFree",
                            new StringBuffer().append(" myInternalState ")
                                    .append(myInternalState).append(
                                            " unexpected call of method")
                                    .toString());
                }
                break;

            case WAIT_FOR_BUFFER_FREE:
                // The resend runs inside a write transaction on the IncidentServer, committed
                // after the queues have been drained or the buffer is full again.
                IncidentServer.beginWriteTransaction();

                // SEND_DATA is set first, so the first sendData call resends myCurrentMessage, the
                // message that failed with SENDQUEUE_FULL, before it takes anything from the
                // queues.
                changeState(SEND_DATA);
                if (myLogger.isLoggable(Level.INFO)) {
                    myLogger.logp(
                            Level.INFO,
                            getClass().getName(),
                            "notifyServiceConditionIsBufferFree",
                            new StringBuffer().append("start sending to ")
                                    .append(myConcernedHost.getHostId())
                                    .toString());
                }

                for (int i = 0; i < myQueuedPacketListAll.length; i++) {
                    // aMoreData is false here, so each queue is drained completely and the last
                    // message is completed and sent rather than held open.
                    sendData(myQueuedPacketListAll[i], false);
                    // we have sent too many packets
                    // for the correspondent NX buffer reservation.
                    if (myInternalState == WAIT_FOR_BUFFER_FREE)
                        break;
                } // for
                IncidentServer.commitTransaction();
                break;

            }// end switch

        } else {
            if (myLogger.isLoggable(Level.INFO)) {
                myLogger.logp(Level.INFO, getClass().getName(),
                        "notifyServiceConditionIsBufferFree",
                        new StringBuffer().append("Host disconnected :")
                                .append(myConcernedHost.getHostId()).toString());
            }
        }

        // end if own state == connected
    }

    /**
     * this method is called to fill in all data inside the queue which is send
     * out to the client
     * 
     * @param aQueue
     */
    private void sendData(final ArrayList aQueue, final boolean aMoreData) {

        ISPMessage theMessage;
        PacketHandle thePacketHandle = null;
        PacketData theDatapacket = null;
        byte[] theData = null;

        // process the queue, until nothing is left to do or all buffers are
        // used

        do {

            // The loop repeats until the state is QUEUE_EMPTY, WAIT_FOR_DATA or
            // WAIT_FOR_BUFFER_FREE. Starting in WAIT_FOR_DATA or WAIT_FOR_BUFFER_FREE therefore
            // logs an error and returns after one pass.
            switch (myInternalState) {
            // we have nothing to send
            case QUEUE_EMPTY:
                // On an empty queue the state stays QUEUE_EMPTY and the loop ends. Here, and only
                // here, the state is set without changeState.
                if (aQueue.size() > 0)
                    myInternalState = INIT;
                break;
            // we are out of idle state and have filled the message with one
            // data
            case INIT:
                theMessage = (ISPMessage) aQueue.get(0);
                // initEncoding turns the first queued message into the container that later
                // messages are added to.
                myCurrentMessage = theMessage.initEncoding();
                aQueue.remove(0);

                if (myLogger.isLoggable(Level.DEBUG)) {
                    myLogger.logp(Level.DEBUG, getClass().getName(),
                            "sendData", new StringBuffer().append(
                                    "create msg myInternalState ").append(
                                    myInternalState).toString());
                }
                if (aQueue.size() > 0) {
                    changeState(ADD_DATA);
                } else if (aMoreData) {
                    changeState(WAIT_FOR_DATA);
                } else {
                    changeState(SEND_DATA);
                    myCurrentMessage.completeEncoding();
                }

                if (myLogger.isLoggable(Level.DEBUG)) {
                    myLogger.logp(Level.DEBUG, getClass().getName(),
                            "sendData",
                            new StringBuffer().append("new state ").append(
                                    myInternalState).toString());
                }
                break;
            // we have already something in the message, but still something
            // to queue
            case ADD_DATA:
                theMessage = (ISPMessage) aQueue.get(0);
                // add returns false when the container cannot take this message. It is then left
                // at the head of the queue and goes first into the next message, after the current
                // one is sent.
                boolean success = myCurrentMessage.add(theMessage);

                if (myLogger.isLoggable(Level.DEBUG)) {
                    myLogger.logp(Level.DEBUG, getClass().getName(),
                            "sendData",
                            new StringBuffer().append("add  success ").append(
                                    success).toString());
                }
                if (success) {
                    aQueue.remove(0);
                    if (aQueue.size() <= 0) {
                        if (aMoreData) {
                            changeState(WAIT_FOR_DATA);
                        } else {
                            changeState(SEND_DATA);
                            myCurrentMessage.completeEncoding();
                        }
                    }
                } else {
                    changeState(SEND_DATA);
                    myCurrentMessage.completeEncoding();
                }

                if (myLogger.isLoggable(Level.DEBUG)) {
                    myLogger.logp(Level.DEBUG, getClass().getName(),
                            "sendData",
                            new StringBuffer().append("new state ").append(
                                    myInternalState).toString());
                }

                break;

            // the message is now filled and send to NX
            case SEND_DATA:
                if (myLogger.isLoggable(Level.DEBUG)) {
                    myLogger.logp(Level.DEBUG, getClass().getName(),
                            "sendData", "send ");
                }

                theData = myCurrentMessage.getEncodedData();
                theDatapacket = new PacketData(theData, myConcernedHost,
                        myCurrentMessage.getNXcodedPriority());
                // Every send builds a new PacketData from myCurrentMessage, so a message that was
                // rejected as SENDQUEUE_FULL can be encoded and sent again unchanged.
                thePacketHandle = myPacketServicePort.send(theDatapacket);
                if (myLogger.isLoggable(Level.TRACE)) {
                    final int theDataPacketLength = theDatapacket.getLength();
                    StringBuffer theBuf = new StringBuffer("");
                    for (int l = 0; l < theDataPacketLength; l++) {
                        theBuf.append(Integer.toHexString(theDatapacket
                                .getData()[l]));
                        theBuf.append(",");
                    }
                    myLogger.logp(Level.TRACE, getClass().getName(),
                            "sendData", new StringBuffer().append("length: ")
                                    .append(theDataPacketLength).toString());
                    myLogger.logp(Level.TRACE, getClass().getName(),
                            "sendData", new StringBuffer().append("message: ")
                                    .append(theBuf).toString());
                }
                // Check the state of the returned packet handle
                final com.siemens.fsp.epos.nx.PacketHandle.PacketState thePacketHandleState = thePacketHandle
                        .getCurrentState();
                if (thePacketHandleState != PacketHandle.PacketState.QUEUED) {
                    if (thePacketHandleState == PacketHandle.PacketState.SENDQUEUE_FULL) {
                        if (myLogger.isLoggable(Level.INFO)) {
                            myLogger.logp(
                                    Level.INFO,
                                    getClass().getName(),
                                    "sendData",
                                    new StringBuffer().append(
                                            "data of host queued again ")
                                            .append(
                                                    myConcernedHost.getHostId())
                                            .toString());
                        }
                        // The message is kept in myCurrentMessage and the state is not reset. The
                        // queues keep their content until the buffer-free notification resumes at
                        // SEND_DATA.
                        changeState(WAIT_FOR_BUFFER_FREE);
                        if (myLogger.isLoggable(Level.DEBUG)) {
                            myLogger.logp(Level.DEBUG, getClass().getName(),
                                    "sendData", new StringBuffer().append(
                                            "new state ").append(
                                            myInternalState).toString());
                        }
                        // This break leaves only the switch. The loop condition then ends sendData
                        // because the state is WAIT_FOR_BUFFER_FREE.
                        break;
                    }
                    // An invalid host address or any other non-QUEUED state is only logged. The
                    // message is dropped and sending goes on with the rest of the queue.
                    if (thePacketHandleState == PacketHandle.PacketState.INVALID_HOSTADDRESS) {
                        myLogger.logp(Level.ERROR,
                                getClass().getName(),
                                "sendData",
                                new StringBuffer().append("InvalidHostID:")
                                        .append(myConcernedHost.toString())
                                        .toString());

                    } else {
                        if (myLogger.isLoggable(Level.DEBUG)) {
                            myLogger.logp(
                                    Level.DEBUG,
                                    getClass().getName(),
                                    "sendData",
                                    new StringBuffer().append(
                                            "thePacketHandleState ").append(
                                            thePacketHandleState.toString())
                                            .toString());
                        }
                    }
                } else {
                    if (myLogger.isLoggable(Level.INFO)) {
                        myLogger.logp(Level.INFO, getClass().getName(),
                                "sendData", new StringBuffer().append(
                                        "sent to ").append(
                                        myConcernedHost.getHostId()).append(
                                        " message type ").append(
                                        myCurrentMessage.getMessageType())
                                        .toString());
                    }
                }

                // The queue is checked after sending, because a message rejected by add is still
                // queued and needs a new INIT.
                if (aQueue.size() > 0) {
                    changeState(INIT);
                } else if (aMoreData) {
                    changeState(WAIT_FOR_DATA);
                } else {

                    changeState(QUEUE_EMPTY);
                }

                if (myLogger.isLoggable(Level.DEBUG)) {
                    myLogger.logp(Level.DEBUG, getClass().getName(),
                            "sendData",
                            new StringBuffer().append("new state ").append(
                                    myInternalState).toString());
                }
                break;
            // we are expecting more data to queue
            case WAIT_FOR_DATA:
            // we granted more buffers then supported by NX
            case WAIT_FOR_BUFFER_FREE:
                if (myLogger.isLoggable(Level.ERROR)) {
                    myLogger.logp(Level.ERROR, getClass().getName(),
                            "sendData", new StringBuffer().append(
                                    " myInternalState ").append(
                                    myInternalState).append(
                                    " unexpected call of method").toString());
                }
                break;
            default:
                break;
            }
            // end switch

        } while (myInternalState != QUEUE_EMPTY
                && myInternalState != WAIT_FOR_DATA
                && myInternalState != WAIT_FOR_BUFFER_FREE);

    }

    private boolean isHighPriorDataToSend() {
        if (myQueuedPacketListPrioHigh.size() > 0)
            return true;
        else
            return false;
    }

    /**
     * Sets the internal sending state.
     */
    void changeState(final int anInternalState) {
        myInternalState = anInternalState;
    }

    /**
     * Adds the message to the queue matching its priority.
     * 
     * @param message
     */

    private void addPacketToQueue(final ISPMessage message) {

        // The priority is used unchanged as the index into myQueuedPacketListAll, for example
        // priority 1 goes to the mid queue.
        int theMessagePriority = 0;
        theMessagePriority = message.getPriority();

        // add the message to the according queue
        // according to its priority.
        if (theMessagePriority >= 0
                && theMessagePriority < myQueuedPacketListAll.length) {

            // Add to the queue (at the end)
            myQueuedPacketListAll[theMessagePriority].add(message);

        } else {
            myLogger.logp(
                    Level.ERROR,
                    getClass().getName(),
                    "addPacketToQueue",
                    new StringBuffer().append(
                            "priority of message not expected ").append(
                            theMessagePriority).toString());
        }

    }

    /**
     * this method is used to remove all queued packets inside INS
     */
    private void removeAllQueuedPackets() {
        myQueuedPacketListPrioHigh.clear();
        myQueuedPacketListPrioMid.clear();
        myQueuedPacketListPrioLow.clear();

    }

    /**
     * Returns the helper handling the incident queries of this port.
     */
    IncidentQuery getIncidentQuery() {
        return myIncidentQuery;
    }

    /**
     * Sets the state of INS to connected or disconnected. This is done depending
     * on the service condition in NX.
     */
    private void updateNetServicePortState() {

        PacketServiceCondition.PacketServiceState theServiceConditionState = null;
        theServiceConditionState = myPacketServicePort.getServiceCondition()
                .getState();

        if (theServiceConditionState == PacketServiceCondition.PacketServiceState.CONNECTED) {
            myNetServiceState = NetServicePortState.CONNECTED;

        } else {
            myNetServiceState = NetServicePortState.DISCONNECTED;

        }
        // End if

        if (myLogger.isLoggable(Level.DEBUG)) {
            myLogger.logp(
                    Level.DEBUG,
                    getClass().getName(),
                    "updateNetServicePortState",
                    new StringBuffer().append(" host: ").append(
                            myConcernedHost.getHostId()).append(" state: ")
                            .append(myNetServiceState).toString());
        }

    }

    /**
     * Is called by the notification adaptor when the service condition in NX
     * changes. Compares the internal NetServicePort state from INS against the
     * PacketServicePort state from NX and handles the transition.
     */
    void handleServiceConditionChanged() {

        ArrayList theHostIDList = null;
        PacketServiceCondition.PacketServiceState theServiceConditionState = null;
        theServiceConditionState = myPacketServicePort.getServiceCondition()
                .getState();

        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(
                    Level.INFO,
                    getClass().getName(),
                    "handleServiceConditionChanged",
                    new StringBuffer().append(" host: ").append(
                            myConcernedHost.getHostId()).append(" State  NX: ")
                            .append(theServiceConditionState.toString())
                            .toString());

            myLogger.logp(Level.INFO, getClass().getName(),
                    "handleServiceConditionChanged",
                    new StringBuffer().append(" host: ").append(
                            myConcernedHost.getHostId()).append(" State INS: ")
                            .append(myNetServiceState.toString()).toString());
        }

        // CASE 1:
        // Time when we have a broken connection.

        if (myNetServiceState == NetServicePortState.CONNECTED) {

            // When the connection drops, all queued data and any open message state are discarded
            // rather than kept for a reconnect. Pending NX handles are closed and the host's
            // incidents are marked unreliable.
            if (theServiceConditionState != PacketServiceCondition.PacketServiceState.CONNECTED) {

                // update the state
                myNetServiceState = NetServicePortState.DISCONNECTED;

                if (myLogger.isLoggable(Level.INFO)) {
                    myLogger.logp(
                            Level.INFO,
                            getClass().getName(),
                            "handleServiceConditionChanged",
                            new StringBuffer().append(" host: ").append(
                                    myConcernedHost.getHostId()).append(
                                    " State INS new: ").append(
                                    myNetServiceState.toString()).toString());
                }
                // Important: with the following method call we remove all
                // queued packets inside INS. These packages will not be sent
                // anymore.
                removeAllQueuedPackets();

                // reset the internal state
                myInternalState = QUEUE_EMPTY;

                // abort the pending packet handles in NX
                myPacketServicePort.closePendingPacketHandles();

                // set all incidents of this host to unreliable
                myIncidentPublisher.setIncidentsUnreliable(myConcernedHost
                        .getHostId());
            }

        } else {
            // CASE 2:
            // Time when a connection is inited.

            // update the state
            if (theServiceConditionState == PacketServiceCondition.PacketServiceState.CONNECTED) {
                myNetServiceState = NetServicePortState.CONNECTED;
                if (myLogger.isLoggable(Level.INFO)) {
                    myLogger.logp(Level.INFO, getClass().getName(),
                            "handleServiceConditionChanged",
                            new StringBuffer().append(" host: ").append(
                                    myConcernedHost.getHostId()).append(
                                    " State INS new: ").append(
                                    myNetServiceState.toString()).toString());
                }
                
                // send the messages kept while INS was not yet connected
                IncidentServer.beginWriteTransaction();
                // Replaying through notifyNewData works because myNetServiceState is already
                // CONNECTED, so each record now goes to the send queues instead of back into the
                // pending list. The records are replayed in arrival order with their original
                // aMoreData flag.
                final Iterator iterator = this.pendingStateChagePackets.iterator();
                while (iterator.hasNext()) {
                    final PacketRecord packetRecord = (PacketRecord) iterator.next();
                    this.notifyNewData(packetRecord.getMessage(),
                                       packetRecord.isMoreData());
                }
                IncidentServer.commitTransaction();
                // The list is cleared only after the replay, since the iterator is still walking
                // it during notifyNewData.
                this.pendingStateChagePackets.clear();
                
                // notify the subscription observer about this single host
                theHostIDList = new ArrayList();
                theHostIDList.add(myConcernedHost);
                // Only this one host is passed, so the observer can refresh subscriptions for the
                // reconnected host alone.
                mySubscriptionObserver.handleSubscriptionChanges(theHostIDList);
            }

        }// end if own state == connected
    }// method handleServiceConditionChanged

    /**
     * Is the HostAddress that is concerned. Does not changes its state, just
     * delivers information.
     */
    HostAddress getConcernedHost() {
        return myConcernedHost;
    }

    /**
     * Sets the unique id for the filter created for this connection.
     */
    void setUniqueFilterID(int anUniqueFilterID) {
        this.myUniqueFilterID = anUniqueFilterID;
    }

    /**
     * Gets the unique id of the filter created for this connection.
     * 
     * @return The unique filter id, -1 if none has been set.
     */
    int getUniqueFilterID() {
        return this.myUniqueFilterID;
    }

    /**
     * Holds a message received while NX was connected but INS was not yet, together with its
     * aMoreData flag for the later replay.
     */
    private static class PacketRecord {

        private ISPMessage message;

        private boolean moreData;

        /**
         * Creates a new PacketRecord.
         */
        PacketRecord(ISPMessage message, boolean moreData) {
            this.message = message;
            this.moreData = moreData;
        }

        public ISPMessage getMessage() {
            return this.message;
        }

        public boolean isMoreData() {
            return this.moreData;
        }

    }

}
