package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.epos.nx.PacketServicePort;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to implement bidirectional port of a kernel proxy service.
 * 
 */
public class ProxyServicePort {

  /** Send state of the port. */
  static final int SEND_DATA_FROM_COMPANION = 1;

  /** Send state of the port. */
  static final int SEND_BUFFERED_DATA = 2;

  /** Connection state of the port. */
  static final int SVC_CONNECTED = 5;

  /** Connection state of the port. */
  static final int SVC_DISCONNECTED = 6;

  /** Connection state of the port. */
  static final int SVC_COMPANION_DISCONNECTED = 7;

  /** Connection state of the port. */
  static final int SVC_WAIT_FOR_START = 8;

  /** Receive state of the port. */
  static final int RCV_COMPANION_BUFFER_FULL = 10;

  /** Receive state of the port. */
  static final int RCV_DATA_PENDING = 11;

  /** Receive state of the port. */
  static final int RCV_COMPANION_BUFFER_FREE = 12;

  /** Logger of this service port. */
  private Logger myLogger = Logging.getLogger(NX.class.getName());

  /** Host address of the host to connect to. */
  private HostAddress myHostAddress;

  /** Packet service used by this service port. */
  private PacketServiceImpl myPacketService;

  /** kernel service port for forwarding. */
  protected PacketServicePort myPacketServicePort;

  /** Scope to synchronize with. */
  private SynchronizedScope myScope;
  
  /** Buffer of packet data to be sent. */
  private List mySendBuffer;

  /** Send state of the port. */
  protected int mySendState;

  /** Receive state of the port. */
  protected int myReceiveState;

  /** Current state of the port. */
  protected int myServiceState;

  /** Companion of this service port. */
  private ProxyServicePort myCompanion;

  /** The ServiceId of the ProxyService. */
  private int myServiceID;

  /**
   * Constructor.
   * 
   * @param aPacketService
   *            packet service to get port from
   * @param aHostAddress
   *            the destination host address
   * @param aServiceID
   *            the service id of the BoundService
   */
  public ProxyServicePort( final PacketServiceImpl aPacketService,
                           final HostAddress aHostAddress,
                           final int aServiceID )
  {
    // The scope comes from ProxyService and is handed to all three notification objects, so
    // callbacks of this port run under that shared scope.
    myScope = ProxyService.getScope();
    myPacketService = aPacketService;
    myHostAddress = aHostAddress;
    myServiceID = aServiceID;
    mySendBuffer = new ArrayList();

    // set current state of the port instance
    mySendState = SEND_DATA_FROM_COMPANION;
    // The receive side starts as pending: nothing is forwarded until the companion reports a free
    // buffer while this port is connected.
    myReceiveState = RCV_DATA_PENDING;
    // Every port starts waiting for start; only start() moves it on, and only from this state.
    myServiceState = SVC_WAIT_FOR_START;

    // get the kernel service port instance
    myPacketServicePort =
      aPacketService.createPacketServicePort( myHostAddress,
                                              new ProxyServiceBufferIsFreeNotification( this,
                                                                                        myScope ),
                                              new ProxyServiceConditionChangedNotification( this,
                                                                                            myScope ),
                                              new ProxyServiceDataAvailableNotification( this,
                                                                                         myScope ) );

    // A null kernel port is only logged; the object is still built, and later calls such as start,
    // stop or send would dereference it without a check, so only handleServiceConditionChanged,
    // handleDataAvailable and sendStateEvtStop guard against it.
    if ( myPacketServicePort == null ) {
      if ( myLogger.isLoggable( Level.ERROR ) ) {
        myLogger.logp( Level.ERROR, getClass().getName(), "ProxyServicePort", //$NON-NLS-1$
                       new StringBuffer().append( " PacketServicePort to HO: " ) //$NON-NLS-1$
                         .append( myHostAddress.getHostId() ).append( ": SV : " ) //$NON-NLS-1$
                         .append( ProxyService.serviceToString( myServiceID ) )
                         .append( " was null!!!" ).toString() ); //$NON-NLS-1$
      }
    } else {
      // stop port here. It is restarted, if both ports are connected
      myPacketServicePort.stop();
    }
  }

  /**
   * Returns the connection state of the port.
   * 
   * @return SVC_CONNECTED, if connected, else SVC_DISCONNECTED.
   */
  int getInitialConnectionState() {
    // Returns SVC_DISCONNECTED both for a null kernel port and for any kernel state other than
    // CONNECTED, so callers cannot tell the two apart.
    PacketServiceCondition.PacketServiceState theServiceConditionState = null;

    if ( myPacketServicePort != null ) {
      theServiceConditionState =
        myPacketServicePort.getServiceCondition().getState();
      if ( myLogger.isLoggable( Level.DEBUG ) ) {
        myLogger.logp( Level.DEBUG, getClass().getName(),
                       "getInitialConnectionState", //$NON-NLS-1$
                       new StringBuffer().append( " to HO: " ) //$NON-NLS-1$
                         .append( myHostAddress.getHostId() ).append( " SV: " ) //$NON-NLS-1$
                         .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                         .append( " : " ) //$NON-NLS-1$
                         .append( theServiceConditionState.toString() )
                         .toString() );
      }
      // Comparison uses equals on the kernel state object; any state that is not CONNECTED counts
      // as disconnected.
      if ( PacketServiceCondition.PacketServiceState.CONNECTED.equals( theServiceConditionState ) ) {
        return ProxyServicePort.SVC_CONNECTED;
      }
    }
    return ProxyServicePort.SVC_DISCONNECTED;
  }

  /**
   * Method called by callback handler of service connection when state is
   * changed.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   */
  void handleServiceConditionChanged() {
    // Maps the kernel condition onto only two events, SVC_CONNECTED or SVC_DISCONNECTED, before
    // feeding the port state machine.
    if ( myPacketServicePort != null ) {
      if ( PacketServiceCondition.PacketServiceState.CONNECTED.equals( myPacketServicePort.getServiceCondition()
        .getState() ) )
      {
        serviceStateEvtStateChanges( SVC_CONNECTED );
      } else {
        serviceStateEvtStateChanges( SVC_DISCONNECTED );
      }
    } else if ( myLogger.isLoggable( Level.ERROR ) ) {
      myLogger.logp( Level.ERROR, getClass().getName(),
                     "handleServiceConditionChanged", //$NON-NLS-1$
                     new StringBuffer().append( "myPacketServicePort with ServiceID " ) //$NON-NLS-1$
                       .append( ProxyService.serviceToString( myServiceID ) )
                       .append( " to Host " ) //$NON-NLS-1$
                       .append( myHostAddress.getHostId() )
                       .append( " was null" ) //$NON-NLS-1$
                       .toString() );
    }
  }

  /**
   * Handles a change of the service condition of the kernel service port.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   * 
   * @param theNewServiceConditionStateIsConnected
   *            new connection state
   */
  void serviceStateEvtStateChanges( final int theNewServiceConditionStateIsConnected ) {
    // Transitions: CONNECTED goes to DISCONNECTED on loss; DISCONNECTED goes to CONNECTED only if
    // the companion is connected, otherwise to COMPANION_DISCONNECTED; COMPANION_DISCONNECTED
    // falls back to DISCONNECTED on loss. Events in WAIT_FOR_START are ignored, so start() alone
    // leaves that state.
    switch ( myServiceState ) {
      case SVC_CONNECTED:
        if ( theNewServiceConditionStateIsConnected == SVC_DISCONNECTED ) {
          serviceStateChangeState( SVC_DISCONNECTED );
        } else {
          if ( myLogger.isLoggable( Level.DEBUG ) ) {
            myLogger.logp( Level.DEBUG, getClass().getName(),
                           "serviceStateEvtStateChanges", //$NON-NLS-1$
                           new StringBuffer().append( " to HO: " ) //$NON-NLS-1$
                             .append( myHostAddress.getHostId() )
                             .append( " SV: " ) //$NON-NLS-1$
                             .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                             .append( " myServiceState: " ) //$NON-NLS-1$
                             .append( myServiceState )
                             .toString() );
          }
        }
        break;
      case SVC_DISCONNECTED:
        if ( theNewServiceConditionStateIsConnected == SVC_CONNECTED ) {
          // The companion counts as connected in SVC_CONNECTED or SVC_COMPANION_DISCONNECTED;
          // myCompanion must be set before any connect event arrives or this throws.
          if ( myCompanion.isConnected() ) {
            serviceStateChangeState( SVC_CONNECTED );
          } else {
            // wait for port of companion connected
            serviceStateChangeState( SVC_COMPANION_DISCONNECTED );
          }
        } else {
          if ( myLogger.isLoggable( Level.DEBUG ) ) {
            myLogger.logp( Level.DEBUG, getClass().getName(),
                           "serviceStateEvtStateChanges", //$NON-NLS-1$
                           new StringBuffer().append( " to HO: " ) //$NON-NLS-1$
                             .append( myHostAddress.getHostId() )
                             .append( " SV: " ) //$NON-NLS-1$
                             .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                             .append( " myServiceState: " ) //$NON-NLS-1$
                             .append( myServiceState )
                             .toString() );
          }
        }
        break;
      case SVC_COMPANION_DISCONNECTED:
        if ( theNewServiceConditionStateIsConnected == SVC_DISCONNECTED ) {
          // In COMPANION_DISCONNECTED the kernel port was stopped on entry; it is restarted here
          // so the kernel keeps trying to reconnect while the state becomes DISCONNECTED.
          myPacketServicePort.start();
          serviceStateChangeState( SVC_DISCONNECTED );
          if ( myLogger.isLoggable( Level.DEBUG ) ) {
            myLogger.logp( Level.DEBUG, getClass().getName(),
                           "serviceStateEvtStateChanges", //$NON-NLS-1$
                           new StringBuffer().append( " to HO: " ) //$NON-NLS-1$
                             .append( myHostAddress.getHostId() ).append( " SV: " ) //$NON-NLS-1$
                             .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                             .append( " myServiceState: " ) //$NON-NLS-1$
                             .append( myServiceState ).toString() );
          }
        }
        break;
      default:
        if ( myLogger.isLoggable( Level.DEBUG ) ) {
          myLogger.logp( Level.DEBUG, getClass().getName(),
                         "serviceStateEvtStateChanges", //$NON-NLS-1$
                         new StringBuffer().append( " to HO: " ) //$NON-NLS-1$
                           .append( myHostAddress.getHostId() )
                           .append( " SV: " ) //$NON-NLS-1$
                           .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                           .append( " myServiceState: " ) //$NON-NLS-1$
                           .append( myServiceState ).toString() );
        }
    }
  }

  /*
   * Internal port state event actions. 
   ***************************************************************************/

  /**
   * Performs state change of handle.
   * 
   * @param aNewState
   *            new state of port.
   */
  private void serviceStateChangeState( final int aNewState ) {
    // The state is stored before the entry action runs, so callbacks triggered by the entry action
    // (such as the companion calling back) already see the new state.
    myServiceState = aNewState;
    switch ( aNewState ) {
      case SVC_CONNECTED:
        if ( myLogger.isLoggable( Level.DEBUG ) ) {
          myLogger.logp( Level.DEBUG, getClass().getName(),
                         "serviceStateChangeState", //$NON-NLS-1$
                         new StringBuffer().append( " to HO: " ) //$NON-NLS-1$
                           .append( myHostAddress.getHostId() )
                           .append( " SV: " ) //$NON-NLS-1$
                           .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                           .append( " myServiceState: " ) //$NON-NLS-1$
                           .append( myServiceState )
                           .toString() );
        }
        serviceStateOnEntryConnected();
        break;
      case SVC_DISCONNECTED:
      // WAIT_FOR_START shares the not-connected entry action, so stopping also tells the companion
      // and drops buffered data.
      case SVC_WAIT_FOR_START:
        serviceStateOnEntryNotConnected();
        break;
      case SVC_COMPANION_DISCONNECTED:
        serviceStateOnEntryCompanionDisconnected();
        break;
      default:
        if ( myLogger.isLoggable( Level.DEBUG ) ) {
          myLogger.logp( Level.DEBUG, getClass().getName(),
                         "serviceStateChangeState", //$NON-NLS-1$
                         new StringBuffer().append( " to HO: " ) //$NON-NLS-1$
                           .append( myHostAddress.getHostId() )
                           .append( " SV: " ) //$NON-NLS-1$
                           .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                           .append( " myServiceState: " ) //$NON-NLS-1$
                           .append( myServiceState )
                           .toString() );
        }
    }
  }

  /**
   * Service state is changed to SVC_COMPANION_DISCONNECTED.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   */
  private void serviceStateOnEntryCompanionDisconnected() {
    // close port
    myPacketServicePort.stop();
    // all buffered data and pending packet handles are dropped
    sendStateEvtStop();
    // wait for data sent to companion
    receiveStateEvtStop();
  }

  /**
   * Service state is changed to SVC_DISCONNECTED or SVC_WAIT_FOR_START.
   * 
   * <pre>
   * PRE:  - 
   * POST: -
   * </pre>
   */
  private void serviceStateOnEntryNotConnected() {
    // inform companion of the lost connection
    myCompanion.handleCompanionStateChanged( SVC_DISCONNECTED );
    // all buffered data and pending packet handles are dropped
    sendStateEvtStop();
    // wait for data sent to companion
    receiveStateEvtStop();
  }

  /**
   * Service state is changed to SVC_CONNECTED.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   */
  private void serviceStateOnEntryConnected() {
    // inform companion and send buffered data
    myCompanion.handleCompanionStateChanged( SVC_CONNECTED );
    // Entering CONNECTED first tells the companion, then flushes whatever was buffered while the
    // queue was full.
    sendStateEvtBufferFree();
  }

  /*
   * Additional methods for handling ASYNC events.
   ***************************************************************************/

  /**
   * Handle connection state change of companion.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   * 
   * @param aCompanionConnectionState
   *            new connection state of companion.
   */
  void handleCompanionStateChanged( final int aCompanionConnectionState ) {
    switch ( aCompanionConnectionState ) {
      case SVC_CONNECTED:
      // A companion in COMPANION_DISCONNECTED has its own link up, so for this port it counts as
      // connected.
      case SVC_COMPANION_DISCONNECTED:
        serviceStateEvtCompanionConnected();
        break;
      default:
        // Any other state of the companion is treated the same
        serviceStateEvtCompanionDisconnected();
    }
  }

  /**
   * Start the port for getting data for companion.
   * 
   * <pre>
   * PRE:  - 
   * POST: -
   * </pre>
   */
  void start() {
    serviceStateEvtStart();
  }

  /**
   * Get initial connection state when the port is started.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   */
  private void serviceStateEvtStart() {
    // Start is honoured only in SVC_WAIT_FOR_START; repeated calls in any other state do nothing.
    switch ( myServiceState ) {
      case SVC_WAIT_FOR_START:
        int theOwnConnectionState = getInitialConnectionState();
        // A disconnected port is started so the kernel can connect; a connected one is started
        // only if the companion is connected too, otherwise it stays stopped in
        // COMPANION_DISCONNECTED.
        if ( theOwnConnectionState == SVC_DISCONNECTED ) {
          // another attempt to connect is possible
          myPacketServicePort.start();
          // inform companion of state change
          serviceStateChangeState( SVC_DISCONNECTED );
        } else {
          if ( myCompanion.isConnected() ) {
            // both ports are connected
            myPacketServicePort.start();
            // inform companion of state change
            serviceStateChangeState( SVC_CONNECTED );
          } else {
            // wait for port of companion connected
            serviceStateChangeState( SVC_COMPANION_DISCONNECTED );
          }
        }
        break;
      default:
    }
  }

  /**
   * Get the current connection state of the port.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   * 
   * @return true, if port is connected, else false
   */
  private boolean isConnected() {
    // Matches the rule used by the companion checks: the own link is up in both of these states.
    return myServiceState == SVC_CONNECTED
      || myServiceState == SVC_COMPANION_DISCONNECTED;
  }

  /**
   * Initiate connection by at least one port when both are connected.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   */
  private void serviceStateEvtCompanionConnected() {
    // Only a port waiting for its companion reacts; it restarts the kernel port and then takes its
    // real kernel state, CONNECTED or DISCONNECTED.
    switch ( myServiceState ) {
      case SVC_COMPANION_DISCONNECTED:
        // restart sending
        myPacketServicePort.start();
        // get current connection state
        serviceStateChangeState( getInitialConnectionState() );
        break;
      default:
        if ( myLogger.isLoggable( Level.DEBUG ) ) {
          myLogger.logp( Level.DEBUG, getClass().getName(),
                         "serviceStateEvtCompanionConnected", //$NON-NLS-1$
                         new StringBuffer().append( " to HO: " ) //$NON-NLS-1$
                           .append( myHostAddress.getHostId() )
                           .append( " SV: " ) //$NON-NLS-1$
                           .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                           .append( " myServiceState: " ) //$NON-NLS-1$
                           .append( myServiceState )
                           .toString() );
        }
    }
  }

  /**
   * Stop the port for getting data for companion.
   * 
   * <pre>
   * PRE:  - 
   * POST: -
   * </pre>
   */
  public void stop() {
    serviceStateEvtStop();
  }

  /**
   * Stop the kernel service port when it is connected or disconnected and
   * change the state to SVC_WAIT_FOR_START.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   */
  private void serviceStateEvtStop() {
    // The kernel port is stopped here only in CONNECTED or DISCONNECTED; in COMPANION_DISCONNECTED
    // it is already stopped, and in WAIT_FOR_START it never ran.
    switch ( myServiceState ) {
      case SVC_CONNECTED:
      case SVC_DISCONNECTED:
        // close port
        myPacketServicePort.stop();
        break;
      default:
        if ( myLogger.isLoggable( Level.DEBUG ) ) {
          myLogger.logp( Level.DEBUG, getClass().getName(),
                         "serviceStateEvtStop", //$NON-NLS-1$
                         new StringBuffer().append( " to HO: " ) //$NON-NLS-1$
                           .append( myHostAddress.getHostId() )
                           .append( " SV: " ) //$NON-NLS-1$
                           .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                           .append( " myServiceState: " ) //$NON-NLS-1$
                           .append( myServiceState )
                           .toString() );
        }
    }
    // change state to wait for start
    serviceStateChangeState( SVC_WAIT_FOR_START );
  }

  /**
   * Service state is changed to SVC_COMPANION_DISCONNECTED. Possible when
   * service port is connected.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   */
  private void serviceStateEvtCompanionDisconnected() {
    // Only a fully connected port drops to COMPANION_DISCONNECTED; from any other state losing the
    // companion changes nothing.
    switch ( myServiceState ) {
      case SVC_CONNECTED:
        // transition from SVC_CONNECTED
        serviceStateChangeState( SVC_COMPANION_DISCONNECTED );
        break;
      default:
        if ( myLogger.isLoggable( Level.DEBUG ) ) {
          myLogger.logp( Level.DEBUG, getClass().getName(),
                         "serviceStateEvtCompanionDisconnected", //$NON-NLS-1$
                         new StringBuffer().append( " to HO: " ) //$NON-NLS-1$
                           .append( myHostAddress.getHostId() )
                           .append( " SV: " ) //$NON-NLS-1$
                           .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                           .append( " myServiceState: " ) //$NON-NLS-1$
                           .append( myServiceState )
                           .toString() );
        }
    }
  }

  /*
   * Methods implementing the port state specific actions.
   ***************************************************************************/

  /**
   * Stops sending: drops buffered data and pending packet handles.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   */
  private void sendStateEvtStop() {
    // Buffered packets are discarded, not delivered later, and the send state returns to direct
    // sending.
    mySendBuffer.clear();
    mySendState = SEND_DATA_FROM_COMPANION;
    // This path runs from stop and state changes, so it tolerates a port whose kernel port was
    // never created.
    if ( myPacketServicePort != null ) {
      myPacketServicePort.closePendingPacketHandles();
    }

    // inform companion
    myCompanion.handleCompanionBufferFree( false );
  }

  /**
   * Resets the receive state to RCV_DATA_PENDING.
   * 
   * <pre>
   * PRE:  - 
   * POST: -
   * </pre>
   */
  private void receiveStateEvtStop() {
    // After a stop, forwarding waits again until the companion reports a free buffer.
    myReceiveState = RCV_DATA_PENDING;
  }

  /**
   * Sends buffered data until the send queue is full again.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   */
  private void sendStateEvtBufferFree() {
    // The count is taken once, and item 0 is resent each time; the loop ends early on the first
    // SENDQUEUE_FULL, leaving that packet at the head so order is kept. Example: 5 buffered, queue
    // full on the 3rd, 3 remain.
    int theQueueSize = getSendBufferSize();
    for ( int i = 0; i < theQueueSize; i++ ) {
      final PacketHandle thePacketHandle =
        myPacketServicePort.send( (PacketData) mySendBuffer.get( 0 ) );
      if ( !PacketHandle.PacketState.SENDQUEUE_FULL.equals( thePacketHandle.getCurrentState() ) )
      {
        // remove sent object
        if ( myLogger.isLoggable( Level.DEBUG ) ) {
          myLogger.logp( Level.DEBUG, getClass().getName(),
                         "sendStateEvtBufferFree", //$NON-NLS-1$
                         new StringBuffer().append( " to HO: " ) //$NON-NLS-1$
                           .append( myHostAddress.getHostId() )
                           .append( " SV: " ) //$NON-NLS-1$
                           .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                           .append( " buffered data sent" ) //$NON-NLS-1$
                           .toString() );
        }
        mySendBuffer.remove( 0 );
      } else {
        if ( myLogger.isLoggable( Level.DEBUG ) ) {
          myLogger.logp( Level.DEBUG, getClass().getName(),
                         "sendStateEvtBufferFree", //$NON-NLS-1$
                         new StringBuffer().append( " to HO: " ) //$NON-NLS-1$
                           .append( myHostAddress.getHostId() )
                           .append( " SV: " ) //$NON-NLS-1$
                           .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                           .append( " PacketHandle was : " ) //$NON-NLS-1$
                           .append( thePacketHandle.getCurrentState() )
                           .toString() );
        }
        break;
      }
    }
    // Only an emptied buffer releases the companion to forward again; a partial flush keeps
    // SEND_BUFFERED_DATA so new data is appended behind the old.
    if ( mySendBuffer.isEmpty() ) {
      mySendState = SEND_DATA_FROM_COMPANION;
      if ( myCompanion != null ) {
        myCompanion.handleCompanionBufferFree( true );
      }
    } else {
      mySendState = SEND_BUFFERED_DATA;
    }
  }

  /**
   * Returns the buffer size.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   * 
   * @return integer buffer size
   */
  int getSendBufferSize() {
    int theQueueSize = mySendBuffer.size();
    return theQueueSize;
  }

  /**
   * Handles companion buffer state.
   * 
   * @param anIsBufferFree
   *            true, if buffer is free, else false
   */
  void handleCompanionBufferFree( final boolean anIsBufferFree ) {
    // Flow control from the companion matters only while connected; in other states the receive
    // state is reset by the stop actions.
    switch ( myServiceState ) {
      case SVC_CONNECTED:
        if ( anIsBufferFree ) {
          receiveStateEvtCompanionBufferFree();
        } else {
          receiveStateEvtCompanionBufferFull();
        }
        break;
      default:
        // no need to act on this event, if port is not connected.
    }
  }

  /**
   * Handle data sent from companion.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   * 
   * @param theData
   *            packetdata to be sent
   */
  private void serviceStateEvtSendData( final PacketData theData ) {
    // Data from the companion is dropped with an error log unless this port is connected.
    if ( myServiceState == SVC_CONNECTED ) {
      sendStateEvtSendData( theData );
    } else {
      if ( myLogger.isLoggable( Level.ERROR ) ) {
        myLogger.logp( Level.ERROR, getClass().getName(),
                       "serviceStateEvtSendData", //$NON-NLS-1$
                       new StringBuffer().append( " myInternalConnectionState" ) //$NON-NLS-1$
                         .append( " of port to HO: " ) //$NON-NLS-1$
                         .append( myHostAddress.getHostId() )
                         .append( " SV: " ) //$NON-NLS-1$
                         .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                         .append( " myServiceState: " ) //$NON-NLS-1$
                         .append( myServiceState )
                         .toString() );
      }
    }
  }

  /**
   * Sends data or buffers it, depending on the send state.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   * 
   * @param theData
   *            data to be sent
   */
  private void sendStateEvtSendData( final PacketData theData ) {
    // Direct sending tries the kernel port first; once it reports SENDQUEUE_FULL the packet is
    // buffered and the companion is told to stop forwarding.
    switch ( mySendState ) {
      case SEND_DATA_FROM_COMPANION:
        PacketHandle thePacketHandle = myPacketServicePort.send( theData );
        PacketHandle.PacketState thePacketState =
          thePacketHandle.getCurrentState();
        if ( PacketHandle.PacketState.SENDQUEUE_FULL.equals( thePacketState ) )
        {
          if ( myLogger.isLoggable( Level.DEBUG ) ) {
            myLogger.logp( Level.DEBUG, getClass().getName(),
                           "sendStateEvtSendData", //$NON-NLS-1$
                           new StringBuffer().append( " port to HO: " ) //$NON-NLS-1$
                             .append( myHostAddress.getHostId() )
                             .append( " SV: " ) //$NON-NLS-1$
                             .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                             .append( " mySendState: " ) //$NON-NLS-1$
                             .append( mySendState ).toString() );
          }
          // start buffering
          mySendBuffer.add( theData );
          mySendState = SEND_BUFFERED_DATA;

          // This is the back-pressure signal: the companion moves to RCV_COMPANION_BUFFER_FULL and
          // stops reading from its own kernel port.
          myCompanion.handleCompanionBufferFree( false );
        } else {
          if ( myLogger.isLoggable( Level.DEBUG ) ) {
            myLogger.logp( Level.DEBUG, getClass().getName(),
                           "sendStateEvtSendData", //$NON-NLS-1$
                           new StringBuffer().append( " PacketState: " ) //$NON-NLS-1$
                             .append( thePacketState.toString() )
                             .toString() );
          }
          // stay in current sending state
          mySendState = SEND_DATA_FROM_COMPANION;
        }
        break;
      case SEND_BUFFERED_DATA:
        // While buffering, every new packet goes to the tail so that packets leave in arrival
        // order.
        mySendBuffer.add( theData );
        if ( myLogger.isLoggable( Level.DEBUG ) ) {
          myLogger.logp( Level.DEBUG, getClass().getName(),
                         "sendStateEvtSendData", //$NON-NLS-1$
                         new StringBuffer().append( " port to HO: " ) //$NON-NLS-1$
                           .append( myHostAddress.getHostId() )
                           .append( " SV: " ) //$NON-NLS-1$
                           .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                           .append( " mySendState: " ) //$NON-NLS-1$
                           .append( mySendState )
                           .toString() );
        }
        break;
      default:
        if ( myLogger.isLoggable( Level.ERROR ) ) {
          myLogger.logp( Level.ERROR, getClass().getName(),
                         "sendStateEvtSendData", //$NON-NLS-1$
                         new StringBuffer().append( " myCurrentState" ) //$NON-NLS-1$
                           .append( " of port to HO: " ) //$NON-NLS-1$
                           .append( myHostAddress.getHostId() )
                           .append( " SV: " ) //$NON-NLS-1$
                           .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                           .append( " state not defined" ) //$NON-NLS-1$
                           .toString() );
        }
    }
  }

  /**
   * Marks the buffer of the companion as full.
   * 
   * <pre>
   * PRE:  - 
   * POST: -
   * </pre>
   */
  private void receiveStateEvtCompanionBufferFull() {
    myReceiveState = RCV_COMPANION_BUFFER_FULL;
  }

  /**
   * Resume the receive state.
   * 
   * <pre>
   * PRE:  - 
   * POST: -
   * </pre>
   */
  private void receiveStateEvtCompanionBufferFree() {
    // If data arrived while the companion was full (RCV_DATA_PENDING), it is read now; otherwise
    // the state only changes to free and reading waits for the next data notification.
    switch ( myReceiveState ) {
      case RCV_DATA_PENDING:
        myReceiveState = RCV_COMPANION_BUFFER_FREE;
        receiveStateEvtDataAvailable();
        break;
      default:
        myReceiveState = RCV_COMPANION_BUFFER_FREE;
    }
  }

  /**
   * Handle bufferfree notification received from service port attribute change
   * notification.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   */
  void handleBufferFree() {
    if ( myLogger.isLoggable( Level.DEBUG ) ) {
      myLogger.logp( Level.DEBUG, getClass().getName(), "handleBufferFree", //$NON-NLS-1$
                     new StringBuffer().append( " handleBufferFree port" ) //$NON-NLS-1$
                       .append( " to HO: " ) //$NON-NLS-1$
                       .append( myHostAddress.getHostId() )
                       .append( " SV: " ) //$NON-NLS-1$
                       .append( ProxyService.serviceToString( myPacketService.getServiceID() ) )
                       .append( " notified" ) //$NON-NLS-1$
                       .toString() );
    }
    // A freed kernel send queue re-runs the connected entry action, which flushes the buffer
    // again.
    serviceStateEvtBufferFree();
  }

  /**
   * Set companion port instance.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   * 
   * @param aCompanion
   *            ProxyServicePort companion instance.
   */
  public void setCompanion( final ProxyServicePort aCompanion ) {
    // The two ports point at each other; many paths dereference the companion without a null
    // check, so it must be set before start().
    myCompanion = aCompanion;
  }

  /**
   * Handle dataAvailable notification received from service port attribute
   * change notification.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   */
  void handleDataAvailable() {
    if ( myPacketServicePort != null ) {
      serviceStateEvtDataAvailable();
    } else if ( myLogger.isLoggable( Level.ERROR ) ) {
      myLogger.logp( Level.ERROR, getClass().getName(), "handleDataAvailable", //$NON-NLS-1$
                     new StringBuffer().append( "myPacketServicePort with ServiceID " ) //$NON-NLS-1$
                       .append( ProxyService.serviceToString( myServiceID ) )
                       .append( " from Host " ) //$NON-NLS-1$
                       .append( myHostAddress.getHostId() )
                       .append( " was null" ) //$NON-NLS-1$
                       .toString() );
    }
  }

  /**
   * Checks service state and invokes activities when data available.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   */
  private void serviceStateEvtDataAvailable() {
    switch ( myServiceState ) {
      case SVC_CONNECTED:
        receiveStateEvtDataAvailable();
        break;
      default:
    }
  }

  /**
   * Checks service state and invokes activities when the send buffer of the
   * kernel service port is freed.
   * 
   * <pre>
   * PRE:  -
   * POST: -
   * </pre>
   */
  private void serviceStateEvtBufferFree() {
    // Buffer-free notifications outside SVC_CONNECTED are ignored; the buffer is cleared on every
    // non-connected entry.
    switch ( myServiceState ) {
      case SVC_CONNECTED:
        serviceStateOnEntryConnected();
        break;
      default:
    }
  }

  /**
   * Receive data from kernel service port and forward it to the companion.
   * 
   * <pre>
   * PRE:  - 
   * POST: -
   * </pre>
   */
  private void receiveStateEvtDataAvailable() {
    // Data is read only while the companion can take it; otherwise the state becomes
    // RCV_DATA_PENDING and the data stays in the kernel port until the companion frees its buffer.
    switch ( myReceiveState ) {
      case RCV_COMPANION_BUFFER_FREE:
        PacketData[] theAllData = myPacketServicePort.receiveAll();
        if ( theAllData != null ) {
          for ( int i = 0; i < theAllData.length; i++ ) {
            PacketData theData = theAllData[i];
            if ( myLogger.isLoggable( Level.DEBUG ) ) {
              myLogger.logp( Level.DEBUG, getClass().getName(),
                             "receiveStateEvtDataAvailable", //$NON-NLS-1$
                             new StringBuffer().append( "ProxyPacket received" ) //$NON-NLS-1$
                               .append( " from HO : " ) //$NON-NLS-1$
                               .append( myHostAddress.getHostId() )
                               .append( " Originator: " ) //$NON-NLS-1$
                               .append( theData.getOriginator() )
                               .append( " SV: " ) //$NON-NLS-1$
                               .append( ProxyService.serviceToString( myServiceID ) )
                               .append( " to HO : " ) //$NON-NLS-1$
                               .append( myCompanion.getHostAddress().getHostId() )
                               .append( " SV : " ) //$NON-NLS-1$
                               .append( ProxyService.serviceToString( myCompanion.getServiceID() ) )
                               .append( " size: " ) //$NON-NLS-1$
                               .append( theData.getData().length )
                               .append( " : send it!" ) //$NON-NLS-1$
                               .toString() );
            }
            // Each packet is handed to the companion, which sends or buffers it; if the companion
            // fills up during this loop, the rest of this batch is still appended to its buffer.
            myCompanion.serviceStateEvtSendData( theData );
          }
        } else {
          if ( myLogger.isLoggable( Level.ERROR ) ) {
            myLogger.logp( Level.ERROR, getClass().getName(),
                           "receiveStateEvtDataAvailable", //$NON-NLS-1$
                           new StringBuffer().append( " from HO : " ) //$NON-NLS-1$
                             .append( myHostAddress.getHostId() )
                             .append( " SV: " ) //$NON-NLS-1$
                             .append( ProxyService.serviceToString( myServiceID ) )
                             .append( " theAllData was null" ) //$NON-NLS-1$
                             .toString() );
          }
        }
        break;
      default:
        myReceiveState = RCV_DATA_PENDING;
        if ( myLogger.isLoggable( Level.DEBUG ) ) {
          myLogger.logp( Level.DEBUG, getClass().getName(),
                         "handleDataAvailable", //$NON-NLS-1$
                         new StringBuffer().append( " myReceiveState: " ) //$NON-NLS-1$
                           .append( myReceiveState )
                           .toString() );
        }
    }
  }

  /**
   * Get Host address related to this service port instance.
   * 
   * @return HostAddress
   */
  public HostAddress getHostAddress() {
    return myHostAddress;
  }

  /**
   * Get ServiceID related to this service port instance.
   *
   * @return integer the ServiceID of the service port
   */
  public int getServiceID() {
    return myServiceID;
  }

  /**
   * Get companion of this port instance.
   * 
   * @return ProxyServicePort companion to this instance
   */
  ProxyServicePort getCompanion() {
    return myCompanion;
  }

  /**
   * Prints the diagnosis data of the object.
   * 
   * <pre>
   * PRE:  - 
   * POST: -
   * </pre>
   * 
   * @param anOutStreamBuffer
   *            stream to write into
   */
  void getDiagnosis( final PrintStream anOutStreamBuffer )
  {
    anOutStreamBuffer.print( new StringBuffer().append( "    " ) //$NON-NLS-1$
      .append( "ProxyPort in ConnectionState/SendState/RecvState/QueueSize: " ) //$NON-NLS-1$
      .append( myServiceState ).append( "/" ) //$NON-NLS-1$
      .append( mySendState ).append( "/" ) //$NON-NLS-1$
      .append( myReceiveState ).append( "/" ) //$NON-NLS-1$
      .append( mySendBuffer.size() )
      .toString());

    // Assumes a kernel port exists; called only for diagnosis output.
    myPacketServicePort.getDiagnosis( anOutStreamBuffer );

    anOutStreamBuffer.println();
    anOutStreamBuffer.println( new StringBuffer().append( "        " ) //$NON-NLS-1$
      .append( "Companion to HO " ) //$NON-NLS-1$
      .append( myCompanion.getHostAddress().getHostId() ).append( " with ServiceID " ) //$NON-NLS-1$
      .append( ProxyService.serviceToString( myCompanion.getServiceID() ) )
      .toString() );
  }
}
