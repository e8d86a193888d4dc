package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx_impl.ServiceReceiveDataPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.AcknowledgePacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ServiceAvailablePacket;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Base class for strategies
 */
public abstract class StrategyBase {

  /** logger */
  protected Logger myLogger;

  protected Connection myConnection;

  /**
   * @pre aConnection != null
   */
  StrategyBase(Connection aConnection) {
    // The logger is set per instance here, after the connection is stored.
    myConnection = aConnection;
    myLogger = Logging.getLogger(NX.class.getName());
  }

  /**
   * the supported strategies
   */
  public abstract static class StrategyEnum {
    // disallow external construction & inheritance
    private StrategyEnum(String name) {
      this.name = name;
    }

    public String toString() {
      return this.name;
    }
    private final String name;

    public static final StrategyEnum NORMAL = new StrategyEnum("NORMAL") {};

    public static final StrategyEnum STANDBY = new StrategyEnum("STANDBY") {};

    public static final StrategyEnum DISCONNECTED = new StrategyEnum("DISCONNECTED") {};
  }

  /**
   * Returns StrategyEnum of current subclass
   * @return the current strategy
   */
  abstract StrategyEnum getCurrentStrategy();

  /**
   * Handles a data packet received in standby mode.
   * Without standby mode the packet is discarded and false is returned.
   */
  boolean actConfirmedDataRequestFromStandby(ServiceReceiveDataPacket aServiceReceiveDataPacket) {
    // The message is built only when TRACE is enabled, which avoids the service-name lookup
    // otherwise.
    if (myLogger.isLoggable(Level.TRACE)) {
      // message complicated by calling subfunction
      StringBuffer theTraceMessage = new StringBuffer();
      theTraceMessage.append("No standby mode ");
      theTraceMessage.append("-> received packet with ServiceID ");
      theTraceMessage.append(
              ProxyService.serviceToString(aServiceReceiveDataPacket.getServiceID()));
      theTraceMessage.append(" is discarded");
      myLogger.logp(Level.TRACE, this.getClass().getName(), "actConfirmedDataRequestFromStandby", theTraceMessage
              .toString());
    }
    // False tells the caller the packet was not taken; in this base behaviour it is always
    // dropped.
    return false;
  }

  /**
   * Action helper in handling an incoming AcknowledgePacket for a Proxy service.
   * Without standby mode the acknowledge is discarded.
   */
  void actAcknowledgeFromStandby(AcknowledgePacket anAcknowledgePacket) {
    // Default behaviour: the acknowledge is only traced and the send queue is left unchanged.
    if (myLogger.isLoggable(Level.TRACE)) {
      // message complicated by calling subfunction
      StringBuffer theTraceMessage = new StringBuffer();
      theTraceMessage.append("No standby mode ");
      theTraceMessage.append("-> received acknowledge with ServiceID ");
      theTraceMessage.append(ProxyService.serviceToString(anAcknowledgePacket.getServiceID()));
      theTraceMessage.append(" is discarded");
      myLogger.logp(Level.TRACE, this.getClass().getName(), "actAcknowledgeFromStandby", theTraceMessage
              .toString());
    }
  }

  /**
   * Action helper for service available packet.
   * Without standby mode the packet is discarded and false is returned.
   * @param aServiceAvailablePacket the packet to be handled
   * @return true, when the connection has achieved the Established state
   */
  boolean actServiceAvailablePacketFromStandby(ServiceAvailablePacket aServiceAvailablePacket) {
    if (myLogger.isLoggable(Level.TRACE)) {
      // message complicated by calling subfunction
      StringBuffer theTraceMessage = new StringBuffer();
      theTraceMessage.append("No standby mode ");
      theTraceMessage.append("-> received ServiceAvailablePacket with ServiceID ");
      theTraceMessage.append(ProxyService.serviceToString(aServiceAvailablePacket.getServiceID()));
      theTraceMessage.append(" is discarded");
      myLogger.logp(Level.TRACE, this.getClass().getName(), "actServiceAvailablePacketFromStandby", theTraceMessage
              .toString());
    }
    return false;
  }

  /**
   * Returns the next confirmed data packet in standby mode.
   * Without standby mode there is nothing to deliver.
   * @return always null
   */
  NXPacket getNextConfDataPacketByStandby() {
    // Default standby getters all return null so a non-standby strategy never yields standby
    // packets.
    if (myLogger.isLoggable(Level.TRACE)) {
      myLogger.logp(Level.TRACE, this.getClass().getName(), "getNextConfDataPacketFromStandby",
              "No standby mode -> nothing to deliver");
    }
    return null;
  }

  /**
   * Returns the next acknowledge packet in standby mode.
   * Without standby mode there is nothing to deliver.
   * @return always null
   */
  NXPacket getNextAcknowledgeByStandby() {
    if (myLogger.isLoggable(Level.TRACE)) {
      myLogger.logp(Level.TRACE, this.getClass().getName(), "getNextAcknowledgeByStandby",
              "No standby mode -> nothing to deliver");
    }
    return null;
  }

  /**
   * Returns the next service available packet in standby mode.
   * Without standby mode there is nothing to deliver.
   * @param aConnectionState true in case the connection should send a Service Available packet, else false
   * @return always null
   */
  NXPacket getNextServiceAvailablePacketByStandby(boolean aConnectionState) {
    if (myLogger.isLoggable(Level.TRACE)) {
      // The logged method name differs from this method's name, so a search by name in the log
      // will miss it.
      myLogger.logp(Level.TRACE, this.getClass().getName(), "getNextUnconfDataPacketFromStandby",
              "No standby mode -> nothing to deliver");
    }
    return null;
  }

  /**
   * Returns the most urgent packet of the connection send queue.
   */
  NXPacket doGetNextConfDataPacket() {
    // Non-standby strategies take confirmed data from the queue's most urgent packet; the standby
    // strategy overrides this to return null.
    return myConnection.getConnectionSendQueue().getMostUrgentPacket();
  }

  /**
   * Returns the next service available packet of the connection.
   */
  NXPacket doGetNextServiceAvailablePacket() {
    return myConnection.doGetNextServiceAvailablePacket();
  }

  /**
   * Returns the next acknowledge packet of the connection.
   */
  NXPacket doGetNextAcknowledge() {
    return myConnection.doGetNextAcknowledge();
  }

  public String toString() {
    StringBuffer theResultBuffer = new StringBuffer();
    // The output is the strategy name taken from the subclass.
    theResultBuffer.append(" Strategy: ").append(getCurrentStrategy());
    return theResultBuffer.toString();
  }
}
