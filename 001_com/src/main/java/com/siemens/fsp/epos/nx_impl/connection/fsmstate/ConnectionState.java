/*
 * Base of a state machine for a Connection, where each concrete state is one shared static
 * instance and the connection passes itself into every call. Packets and events reach a state
 * through its handle* methods. This base supplies defaults that ignore the event or log that it
 * was dropped, so subclasses override only the events they act on. It also holds the certificate
 * check for connection confirmations and the authorisation-failure handling that chooses the next
 * state. setLogger must run before any state logs through myLogger.
 */
package com.siemens.fsp.epos.nx_impl.connection.fsmstate;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx_impl.ServiceReceiveDataPacket;
import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.TemporaryConnection;
import com.siemens.fsp.epos.nx_impl.connection.packet.AcknowledgePacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionConfirmationPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionKeyPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ServiceAvailablePacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.SessionChangeConfPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.SessionChangeReqPacket;
import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.logging.Topic;
import com.siemens.fsp.quickstep.sl.LoadCerResult;
import com.siemens.fsp.quickstep.sl.VerifyCerResult;

public abstract class ConnectionState {

  /**
   * Static and null until setLogger runs. leaveState and the default handleConfirmedDataRequest
   * call methods on it, so they throw if a state is used before setLogger.
   */
  protected static Logger myLogger;
  /**
   * Every state is a single instance shared by all connections, so states keep no per-connection
   * data. All such data is read from and written to the Connection passed in.
   */
  private final static ConnectionInitState myConnectionInitState = new ConnectionInitState();
  private final static ConnectionStartupState myConnectionStartupState = new ConnectionStartupState();
  private final static DisconnectedState myDisconnectedState = new DisconnectedState();
  private final static ActiveDisconnectedState myActiveDisconnectedState = new ActiveDisconnectedState();
  private final static ConnectingState myConnectingState = new ConnectingState();
  private final static KeyExchangeState myKeyExchangeState = new KeyExchangeState();
  private final static ConnectedStateNormal myConnectedStateNormal = new ConnectedStateNormal();
  private final static AuthentificationFailedState myAuthentificationFailedState = new AuthentificationFailedState();
  private final static ConfirmState myConfirmState = new ConfirmState();
  private final static SessionChangeBothEmpty mySessionChangeBothEmpty = new SessionChangeBothEmpty();
  private final static SessionChangeOwnEmpty mySessionChangeOwnEmpty = new SessionChangeOwnEmpty();
  private final static SessionChangeOwnFilled mySessionChangeOwnFilled = new SessionChangeOwnFilled();
  private final static SessionChangeRemoteEmpty mySessionChangeRemoteEmpty = new SessionChangeRemoteEmpty();
  private final static ClosingClientState myClosingClientState = new ClosingClientState();
  private final static ClosingServerState myClosingServerState = new ClosingServerState();
  private final static DisconnectingServerState myDisconnectingServerState = new DisconnectingServerState();

  /**
   * Package-private, so only classes in this package can subclass it; the static fields above are
   * the only instances created here.
   */
  ConnectionState() {
  }

  /**
   * Runs when a connection changes into this state; subclasses use it to set internal state, start
   * timers and send the first packet of the step.
   */
  public abstract void enterState(Connection aConnection);

  /**
   * Called when the connection's timer expires while it is in this state; each subclass decides
   * whether to restart the timer or change state.
   */
  public abstract void handleTimeout(Connection aConnection);

  /**
   * Subclasses that do not override this get the same cleanup on every exit.
   */
  public void leaveState(Connection aConnection) {

    if (myLogger.isLoggable(Level.DEBUG)) {
      myLogger.logp(Level.DEBUG, getClass().getName(), "leaveState",
                    "" + Thread.currentThread() + " HO : " +
                    aConnection.getCompanionHostAddress().getHostId());
    }
    // Stops the timer started by this state's enterState so that it does not keep running after
    // the state has been left.
    aConnection.stopTimer();
  }

  /**
   * The empty handlers below mean that, unless a subclass overrides them, the packet or event is
   * ignored in that state.
   */
  public void handleConnectionConfirmation(Connection aConnection,
      ConnectionConfirmationPacket aConnectionConfirmationPacket) {}

  public void handleConnectionKey(Connection aConnection,
                                  ConnectionKeyPacket aConnectionKeyPacket) {}

  public void handleConnectionRequest(Connection aConnection) {}

  public void handleSessionChangeReq(Connection aConnection,
                                     SessionChangeReqPacket
                                     aSessionChangeReqPacket) {}

  public void handleSessionChangeConf(Connection aConnection,
                                      SessionChangeConfPacket
                                      aSessionChangeConfPacket) {}

  /**
   * By default a confirmed data packet is dropped and only logged at INFO; a state that can
   * process data, such as KeyExchangeState, overrides this.
   */
  public void handleConfirmedDataRequest(Connection aConnection,
                                         ServiceReceiveDataPacket
                                         aServiceReceiveDataPacket) {
    if (myLogger.isLoggable(Level.INFO)) {
      myLogger.logp(Level.INFO, getClass().getName(),
                    "handleConfirmedDataRequest",
                    "" + Thread.currentThread() + " HO : " +
                    aConnection.getCompanionHostAddress().getHostId() +
                    " received packet discarded!!!");
    }
  }

  public static AuthentificationFailedState getAuthentificationFailedState() {
    return myAuthentificationFailedState;
  }

  /**
   * Declared to return ConnectedState rather than the concrete ConnectedStateNormal, so callers
   * see only the ConnectedState type.
   */
  public static ConnectedState getConnectedStateNormal() {
    return myConnectedStateNormal;
  }

  public static ConnectingState getConnectingState() {
    return myConnectingState;
  }

  public static DisconnectedState getDisconnectedState() {
    return myDisconnectedState;
  }

  /**
   * @return DisconnectingServerState
   */
  public static DisconnectingServerState getDisconnectingServerState() {
    return myDisconnectingServerState;
  }

  public static KeyExchangeState getKeyExchangeState() {
    return myKeyExchangeState;
  }

  public static ConnectionInitState getConnectionInitState() {
    return myConnectionInitState;
  }

  public static ConnectionStartupState getConnectionStartupState() {
    return myConnectionStartupState;
  }

  public static ActiveDisconnectedState getActiveDisconnectedState() {
    return myActiveDisconnectedState;
  }

  public static ConfirmState getConfirmState() {
    return myConfirmState;
  }

  public static ClosingClientState getClosingClientState() {
    return myClosingClientState;
  }

  /**
   * Fills the shared myLogger used by all states; call it once before any connection enters a
   * state.
   */
  public static void setLogger() {
    myLogger = Logging.getLogger(NX.class.getName());
  }

  /**
  *
  * @return SessionChangeBothEmpty
  */
  static SessionChangeBothEmpty getSessionChangeBothEmpty() {
    return mySessionChangeBothEmpty;
  }

  /**
  *
  * @return SessionChangeOwnEmpty
  */
  public static SessionChangeOwnEmpty getSessionChangeOwnEmpty() {
    return mySessionChangeOwnEmpty;
  }

  /**
  *
  * @return SessionChangeOwnFilled
  */
  static SessionChangeOwnFilled getSessionChangeOwnFilled() {
    return mySessionChangeOwnFilled;
  }

  /**
  *
  * @return SessionChangeRemoteEmpty
  */
  static SessionChangeRemoteEmpty getSessionChangeRemoteEmpty() {
    return mySessionChangeRemoteEmpty;
  }

  /**
   * Outside the states that override it, a service-available packet is ignored; only packets
   * marked as requests are logged, at INFO.
   */
  public void handleServiceAvailablePacket(Connection aConnection,
      ServiceAvailablePacket aServiceAvailablePacket) {
    if (Connection.getLogger().isLoggable(Level.INFO)) {
      if (aServiceAvailablePacket.isRequest()) {
        Connection.getLogger().logp(Level.INFO,
                                    aConnection.getClass().getName(),
                                    "handleServiceAvailablePacket",
                                    " SV: " +
                                    ProxyService.serviceToString(aServiceAvailablePacket.
            getServiceID()) + " not in ConnectedState : " +
                                    aConnection.getCompanionHostAddress().
                                    getHostId());
      }
    }
  }

  public void handleAcknowledge(Connection aConnection,
                                AcknowledgePacket anAcknowledgePacket) {}

  /**
   * No-op by default; the session-change states override it to run their enterState again and so
   * resend their control packet.
   */
  public void retransmitControlMessage(Connection aConnection) {}

  public void handleDisconnectConf(Connection aConnection) {}

  public void handleDisconnectRequest(Connection aConnection) {
  }

  public static ClosingServerState getClosingServerState() {
    return myClosingServerState;
  }

  public void handleReject(Connection aConnection) {}

  public void handleReject2(Connection aConnection,
                            AuthorisationInfo anAuthorisationInfo) {}

  /**
   * Changes the connection to the closing client state.
   * @param aConnection
   */
  public final void startDisconnecting(Connection aConnection) {
    aConnection.changeState(getClosingClientState());
  } //end startDisconnecting()

  /**
   * Moves to whatever startup state the Connection itself reports, so different connection kinds
   * can start in different states.
   */
  public void startup(Connection aConnection) {
    aConnection.changeState(aConnection.getStartupState());
  } //end startup()

  /**
   * Checks the companion's certificate and returns true only when verification succeeded and both
   * business channels are non-null and equal. On every false path the connection gets a Reject2
   * packet and actAuthorisationFailed has already changed state, so callers change state only on
   * true.
   */
  final boolean actConnectionConfirmationPacket(Connection aConnection,
      ConnectionConfirmationPacket aConnectionConfirmationPacket) {

    AuthorisationInfo theAuthorisationInfo;
    boolean theAccepted = false;
    // Business channel of the certificate held by the certificate manager, compared below with the
    // channel read from the verified companion certificate.
    LoadCerResult theLoadCerResult = aConnection.getCertificateManager().
        getLoadCerResult();
    VerifyCerResult theVerifyCerResult = aConnection.getCertificateManager().
        verify(aConnectionConfirmationPacket.getCertificate());

    // A null verify result is treated as a failure of its own (the final else), with a null verify
    // result in the AuthorisationInfo.
    if (theVerifyCerResult != null) {

      if (theVerifyCerResult.isVerifySuccessfull()) {
        String theOwnBusinessChannel = theLoadCerResult.getBusinessChannel();
        String theCompanionBusinessChannel = theVerifyCerResult.
            getVerifiedBusinessChannel();

        // Both null checks are needed: a null on either side counts as a channel mismatch rather
        // than throwing.
        if (theOwnBusinessChannel != null &&
            theCompanionBusinessChannel != null &&
            theOwnBusinessChannel.equals(theCompanionBusinessChannel)) {

          if (Connection.getLogger().isLoggable(Level.DEBUG)) {
            Connection.getLogger().logp(Level.DEBUG,
                                        aConnection.getClass().getName(),
                                        "actConnectionConfirmationPacket",
                                        " Verify was successful HO : " +
                                        aConnection.getCompanionHostAddress().
                                        getHostId());
          }

          // The security pair is updated only after both checks pass; a rejected packet leaves the
          // stored companion data unchanged.
          aConnection.updateCompanionSecurityPair(
              aConnectionConfirmationPacket);
          theAccepted = true;

        }
        else { // both nodes in different business channels

          // Each failure builds two AuthorisationInfo objects that differ only in the first flag:
          // true for the one sent in the Reject2 packet, false for the one handed to
          // actAuthorisationFailed. The fourth flag is true here, where verify passed but the
          // channels differ, and false on the other two failure paths.
          theAuthorisationInfo = new AuthorisationInfo(true, theLoadCerResult,
              theVerifyCerResult, true);
          aConnection.sendReject2Packet(theAuthorisationInfo);

          theAuthorisationInfo = new AuthorisationInfo(
              false,
              theLoadCerResult,
              theVerifyCerResult,
              true);
          actAuthorisationFailed(aConnection, theAuthorisationInfo);
        } //end else both nodes in different business channels

      }
      else { // verify fails

        theAuthorisationInfo = new AuthorisationInfo(
            true,
            theLoadCerResult,
            theVerifyCerResult,
            false);
        aConnection.sendReject2Packet(theAuthorisationInfo);

        theAuthorisationInfo = new AuthorisationInfo(
            false,
            theLoadCerResult,
            theVerifyCerResult,
            false);
        actAuthorisationFailed(aConnection, theAuthorisationInfo);
      } // end else verify fails

    }
    else { // no verify result
      // The verify result is passed as null to both AuthorisationInfo objects because none exists.
      theAuthorisationInfo = new AuthorisationInfo(true, theLoadCerResult, null, false);
      aConnection.sendReject2Packet(theAuthorisationInfo);

      theAuthorisationInfo = new AuthorisationInfo(false, theLoadCerResult,
          null, false);
      actAuthorisationFailed(aConnection, theAuthorisationInfo);
    }
    // Stays false on every path except the matching-channel branch.
    return theAccepted;
  }

  //end actConnectionConfirmationPacket()

  /**
  * Logs the authorisation failure and changes to the disconnected state
  * or the authentification failed state.
  */
  final void actAuthorisationFailed(Connection aConnection,
                                    AuthorisationInfo anAuthorisationInfo) {
    // The ERROR log is rate-limited by the per-connection fail count: starting from 0, the first
    // four failures are logged and raise the count to 4, and later failures skip this block.
    if (aConnection.getAuthorisationFailCount() < 4) {
      aConnection.increaseAuthorisationFailCount();
      Connection.getLogger().logp(Level.ERROR,
                                  aConnection.getClass().getName(),
                                  "actAuthorisationFailed",
                                  "Authorisation fails with Host : " +
                                  aConnection.getCompanionHostAddress().getHostId() +
                                  " AuthResult : " +
                                  anAuthorisationInfo.getAuthResult());
    } //end if, log authorisation fail count is not exceeded

    // Only a TemporaryConnection also writes to the separate security logger; it does so on every
    // failure, not just the first four.
    if (aConnection instanceof TemporaryConnection) {
      String packageName = NX.class.getPackage().getName();
      Logger securityLogger = Logging.getLogger(packageName + ".SecuMsgLog");
      securityLogger.logp(Level.WARN, getClass().getName(),
                          "actAuthorisationFailed",
                          Topic.AUTHENTICATION +
                          ": Operation=Login; Result=Failed; Who=TemporaryClient; " +
                          "HostId=" +
                          aConnection.getCompanionHostAddress().getHostId() +
                          "; Reason=" + anAuthorisationInfo.getAuthResult());
    } // end if
    // An auth result of 3 sends the connection straight to its disconnected state without storing
    // the AuthorisationInfo. Any other result stores it first, so the failed state finds it on the
    // connection.
    if (anAuthorisationInfo.getAuthResult() == 3) {
      aConnection.changeState(aConnection.getDisconnectedState());
    }
    else {
      aConnection.setAuthorisationInfo(anAuthorisationInfo);
      aConnection.changeState(getAuthentificationFailedState());
    }
  }

  //end actAuthorisationFailed()

  /**
  * Changes the connection to the connection init state.
  */
  void destroy(Connection aConnection) {
    // Resets the connection to the shared init state.
    aConnection.changeState(getConnectionInitState());
  }

  /**
   * Ignored by default; DisconnectedState uses it to pace its connection attempts.
   */
  public void handleBCHeartBeat(Connection aConnection) {}

  /**
   * Used in log text; names the concrete state class.
   */
  public String toString() {
    return (" ConnectionState " + getClass().getName());
  }

}
