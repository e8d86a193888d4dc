package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostCondition;
import com.siemens.fsp.epos.nx_impl.connection.fsmstate.ConnectionState;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionConfirmationPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionRequestPacket;
import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;
import com.siemens.fsp.epos.nx_impl.socket.NXSocket;
import com.siemens.fsp.quickstep.logging.Level;

import java.security.SecureRandom;

/**
 * Connection bound to a given socket from the start and never packetizable; host-condition hooks
 * are reduced to setting the state.
 */
public abstract class TemporaryConnection extends Connection {

  /**
   * Constructor of this class
   */
  protected TemporaryConnection(ConnectionManager aConnectionManager, NXSocket aSocket, Host aRemoteHost,
          SecureRandom aSecureRandom) {
    super(aConnectionManager, aRemoteHost, aSecureRandom);
    // The socket comes from outside, so it is set right after the base construction.
    setSocket(aSocket);
  }

  /**
   * a "temporary" connection will be acquired due any broadcast receiving.
   * This method does nothing but has to implemented in any case.
   */
  public void handleBCHeartBeat() {
  }

  protected void addHostCondition() {
    // nothing to do
  }
  @Override
  public ConnectionState getStartupState() {
    // The connection starts in the active disconnected state, the same state it returns to on
    // disconnect.
    return getDisconnectedState();
  }
  @Override
  public ConnectionState getDisconnectedState() {
    return ConnectionState.getActiveDisconnectedState();
  }
  
  protected void changeHostCondition(HostCondition.HostState hostState, AuthorisationInfo anAuthorisationInfo) {
    // Authorisation info is ignored; only the host state is recorded.
    setHostState(hostState);
  }
  
  @Override
  boolean isPacketizable() {
    // False for every temporary connection.
    return false;
  }
  
  /**
   * Processes incoming connection messages.
   * @param aConnectionRequestPacket
   */
  public void handleConnectionRequest(ConnectionRequestPacket aConnectionRequestPacket) {
    // store the connectionParameters of the PeerHost immediately
    // and not only if the Service is acknowledged positively.
    setPort(aConnectionRequestPacket.getSourcePort());
    // Port and address are stored before the state machine runs, so the current state sees the
    // peer's parameters.
    setCompanionInetAddress(aConnectionRequestPacket.getSourceIP());
    if (myLogger.isLoggable(Level.DEBUG)) {
      StringBuffer aDebugMessage = new StringBuffer();
      // Assumes the companion host address already exists when DEBUG logging is on.
      aDebugMessage.append(" HO: ").append(myCompanionHostAddress.getHostId());
      aDebugMessage.append(" SourceIP: ").append(aConnectionRequestPacket.getSourceIP());
      aDebugMessage.append(" SourcePort: ").append(aConnectionRequestPacket.getSourcePort());
      myLogger.logp(Level.DEBUG, this.getClass().getName(), "handleConnectionRequest", aDebugMessage
              .toString());
    }
    // let handle specific fsm state handle the message
    myCurrentState.handleConnectionRequest(this);
  }

  /**
   * handles a received connection confirmation.<br>
   * This implementation will send the message to the current fsm state.
   * 
   * @param aConnectionConfirmationPacket the confirmation arrived
   */
  public final void handleConnectionConfirmation(ConnectionConfirmationPacket aConnectionConfirmationPacket) {
    // process specific connection confirmation
    myCurrentState.handleConnectionConfirmation(this, aConnectionConfirmationPacket);
  }
  
}
