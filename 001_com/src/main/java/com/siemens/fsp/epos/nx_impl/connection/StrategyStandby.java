package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx_impl.ServiceReceiveDataPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.AcknowledgePacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ServiceAvailablePacket;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Activities for standby mode.
 * Hints: Only proxy packets are delivered.
 */
public class StrategyStandby extends StrategyBase {

  StrategyStandby(Connection aConnection) {
    super(aConnection);
  }

  /**
   * Passes a data packet received in standby mode to the connection receive queue.
   * @return false if the service of the packet is unknown, else true
   */
  final boolean actConfirmedDataRequestFromStandby(ServiceReceiveDataPacket aServiceReceiveDataPacket) {
    // Unknown services are rejected by the receive queue; that outcome is logged and reported as
    // false.
    if (!myConnection.getConnectionReceiveQueue().notifyDataPacketReceived(aServiceReceiveDataPacket)) {
      if (myLogger.isLoggable(Level.INFO)) {
        // message complicated by calling subfunction
        StringBuffer theInfoMsg = new StringBuffer();
        theInfoMsg.append("ServiceID ");
        theInfoMsg.append(ProxyService.serviceToString(aServiceReceiveDataPacket.getServiceID()));
        theInfoMsg.append(" of received data packet is unknown");
        // The companion host address must be set whenever INFO logging is active, otherwise this
        // line fails.
        theInfoMsg.append(" - CO: ").append(myConnection.getCompanionHostAddress().getHostId());
        myLogger.logp(Level.INFO, this.getClass().getName(), "actConfirmedDataRequestFromStandby", theInfoMsg
                .toString());
      }
      return false;
    }
    return true;
  }

  /**
   * Action helper in handling an incoming AcknowledgePacket for a Proxy service to remove the packet from
   * the ConnectionSendQueue.
   */
  void actAcknowledgeFromStandby(AcknowledgePacket anAcknowledgePacket) {
    // Removing the acknowledged packet from the send queue stops it from being delivered again.
    myConnection.getConnectionSendQueue().removePacket(anAcknowledgePacket);
    if (myLogger.isLoggable(Level.INFO)) {
      StringBuffer theInfoMsg = new StringBuffer();
      theInfoMsg.append("ServiceID ").append(ProxyService.serviceToString(anAcknowledgePacket.getServiceID()));
      myLogger.logp(Level.INFO, this.getClass().getName(), "actAcknowledgeFromStandby", theInfoMsg
              .toString());
    }
  }

  /**
   * Action helper for service available packet.
   * Only proxy packets are passed to the connection; others are logged as error.
   * @param aServiceAvailablePacket the packet to be handled
   * @return true, when the packet was passed to the connection
   */
  boolean actServiceAvailablePacketFromStandby(ServiceAvailablePacket aServiceAvailablePacket) {
    // A null packet falls through and yields false.
    if (aServiceAvailablePacket != null) {
      // When in standby mode, only the proxy service must be handled.
      if (aServiceAvailablePacket.isProxyPacket()) {
        // Only proxy packets reach the connection; any other packet is logged as an error and
        // dropped.
        myConnection.actServiceAvailablePacket(aServiceAvailablePacket);
        return true;
      } else {
        if (myLogger.isLoggable(Level.ERROR)) {
          StringBuffer theErrorMsg = new StringBuffer();
          theErrorMsg.append("received non-proxy Service Available: ");
          theErrorMsg.append("ServiceID ").append(ProxyService.serviceToString(aServiceAvailablePacket
                  .getServiceID()));
          myLogger.logp(Level.ERROR, this.getClass().getName(), "actServiceAvailablePacketFromStandby", theErrorMsg
                  .toString());
        }
      }
    }
    return false;
  }

  /**
   * Returns the next confirmed data packet of the connection.<br>
   * In standby, only proxy packets are allowed. Therefore null is returned if the packet read from the source
   * is not a proxy packet.
   * @return the confirmed data packet, or null if packet could not be returned.
   */
  NXPacket getNextConfDataPacketByStandby() {
    // The packet has already been taken from the source, so a non-proxy packet set to null below
    // is lost, not put back.
    NXPacket theConfDataPacket = myConnection.doGetNextConfDataPacketByStandby();

    // If it is not a proxy packet then drop it.
    if ((theConfDataPacket != null) && !theConfDataPacket.isProxyPacket()) {
      theConfDataPacket = null;
    }
    return theConfDataPacket;
  }

  /**
   * Returns the next acknowledge packet if it is a proxy packet.
   * @return the packet, or null if packet could not be returned.
   */
  NXPacket getNextAcknowledgeByStandby() {
    NXPacket theAcknowledgePacket = myConnection.doGetNextAcknowledgeByStandby();

    // In case the packet is not a proxy packet - return null
    if ((theAcknowledgePacket != null) && !theAcknowledgePacket.isProxyPacket()) {
      theAcknowledgePacket = null;
    } else {
      // Logs only a proxy packet that is present; null results are not logged.
      if (myLogger.isLoggable(Level.INFO) && theAcknowledgePacket != null) {
        StringBuffer aLogBuffer = new StringBuffer();
        aLogBuffer.append("get Ack with ServiceID: ");
        aLogBuffer.append(theAcknowledgePacket);
        myLogger.logp(Level.INFO, this.getClass().getName(), "getNextAcknowledgeByStandby", aLogBuffer.toString());
      }
    }
    return theAcknowledgePacket;
  }

  /**
   * Returns the next service available packet if the connection is about to be
   * established. In StandbyMode only packets for the proxy service are returned.
   * @param aConnectionState true in case the connection should send a Service Available packet, else false
   * @return the packet, or null if packet could not be returned.
   */
  NXPacket getNextServiceAvailablePacketByStandby(boolean aConnectionState) {
    // Only deliver a packet if the connection should eventually be established.
    if (!aConnectionState) {
      // Checked before reading, so no packet is taken from the connection when the connection is
      // not to be established.
      return null;    // connection is not about to be established
    }

    NXPacket theServiceAvailablePacket = myConnection.doGetNextServiceAvailablePacket();

    // Only in case packet is a proxy packet the packet is returned for a Standby Mode
    // connection. Otherwise null is returned.
    if ((theServiceAvailablePacket != null) && !theServiceAvailablePacket.isProxyPacket()) {
      theServiceAvailablePacket = null;
    }

    return theServiceAvailablePacket;
  }

  StrategyEnum getCurrentStrategy() {
    return StrategyEnum.STANDBY;
  }

  /**
   * Handle confirmation data packet from HO-Queue.
   * Returns always null
   */
  NXPacket doGetNextConfDataPacket() {
    // In standby the regular send path delivers nothing; packets flow only through the standby
    // getters.
    return null;
  }

  /**
   * Handle service available packet from HO-Queue.
   * Returns always null.
   */
  NXPacket doGetNextServiceAvailablePacket() {
    return null;
  }

  /**
   * Handle acknowledge packet from HO queue.
   * Returns always null.
   */
  NXPacket doGetNextAcknowledge() {
    return null;
  }
}
