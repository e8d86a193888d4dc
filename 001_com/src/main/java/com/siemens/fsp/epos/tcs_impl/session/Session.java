package com.siemens.fsp.epos.tcs_impl.session;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.epos.rs.CommandExecutionRequest;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunctionManager;
import com.siemens.fsp.epos.tcs_impl.net.NetService;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.f20.mdgen.ConfigToolElem;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Topic;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Class representing a session (interface to NX postoffice) to a single
 * tool (e.g. RM). It also represents the business logic and request queue
 * of the specific tool.
 */
public final class Session {

  /** The used logger */
  private static Logger log = ToolCommunicationServiceImpl.getLogger();

  /** The used secuity logging */
  private static Logger securityLogger = ToolCommunicationServiceImpl.getSecurityLogger();

  /** This table stores all active requests according to the corresponding requestID. */
  private Hashtable requests = null;

  /** ID of the host of this session */
  private int hostID = 0;

  /** Highest requestID of the current session. Used to recognize already used requestIDs */
  private long highestRequestID = 0L;

  /** The identity received from DVT */
  private ByteArrayOutputStream identityStream = null;

  /**
   * Creates a new session between TCS-Server and a host.
   * 
   * @param hostID ID of the host of this session
   */
  public Session(int hostID) {
    // Creating a session writes a security login record and sends a tool-connected notification.
    this.hostID = hostID;
    requests = new Hashtable();
    if (log.isLoggable(Level.TRACE)) {
      log.logp(Level.TRACE, getClass().getName(), "Session",
          "New session created for Host " + hostID);
    }
    // security logging for login
    securityLogger.logp(Level.INFO, getClass().getName(), "Sesssion", Topic.AUTHENTICATION
        + ": " + "Operation=" + "Login" + "; Result=" + "Success" + "; Who=" + "SintesoWorks" + "; HostId="
        + hostID);
    // send message to RequestServer
    sendToolConnectionNotification(true);
  }

  /**
   * Sends notifications to the RequestServer which Tools are connected and disconnected to the TCS Server.
   * 
   * @param connected connect/disconnect notification
   */
  void sendToolConnectionNotification(boolean connected) {

    String CONFIG_TOOL_ELEM_NAME = ConfigToolElem.elementTypeDescription().getElementType();
    DsElement[] elements = null;

    // Only the first tool element found is reported; with no tool elements no notification is
    // sent.
    elements = DataStore.getDataStoreAccess().lookupElementsByType(CONFIG_TOOL_ELEM_NAME);

    // if no connected Tools are in dataStore, then no information will be send to the RequestServer
    if ( (elements == null) || (elements.length == 0) ) {
      return;
    }

    ConfigToolElem configToolElem = (ConfigToolElem) elements[0];

    // only the first "Tool" element of the dataStore is used

    CommandExecutionRequest commandExecutionRequest = RequestServer.createCommandExecutionRequest();

    // The request created on the line above is replaced here, so only this one is sent.
    commandExecutionRequest = RequestServer.createCommandExecutionRequest();

    // information for RequestServer which command will be executed and which elementType is related with
    if (connected) {
      commandExecutionRequest.setCommand(Command.RQTOOLCONNECTED);
    } else {
      commandExecutionRequest.setCommand(Command.RQTOOLDISCONNECTED);
    }
    commandExecutionRequest.setElementType(CONFIG_TOOL_ELEM_NAME);
    commandExecutionRequest.setElementId(configToolElem.getEposObjectId());
    // The session is the requester context, so responses can be matched to the session.
    commandExecutionRequest.setRequesterContext(this);
    commandExecutionRequest.setLongExecution(false);
    commandExecutionRequest.setRequestingElement(configToolElem.createEposElementInfo());

    // send information to RequestServer that Tool was connected or disconnected
    ToolCommunicationServiceImpl.getRequestPublisher().sendRequest(commandExecutionRequest);

  }

  /**
   * This method sends data to the host of this Session. It gets the network service and sends the given data in a
   * packet to the host.
   * 
   * @param data The data to be sent
   * @return True if data was send successful otherwise False
   */
  public boolean send(byte[] data) {
    HostAddress hostAddress = new HostAddress(hostID);
    NetService netService = ToolCommunicationServiceImpl.getNetService();
    PacketService postoffice = netService.getPacketService();

    PacketData packet = new PacketData(data, hostAddress);
    PacketHandle packetHandle = null;
    boolean sent = false;

    // Nothing is queued unless the host is connected and its send buffer is free; the caller sees
    // false and must decide whether to retry.
    if (isReadyForSending(hostAddress)) {
      packetHandle = postoffice.send(packet);

      // a queued or acknowledged packet counts as sent
      if ((packetHandle.getCurrentState() == PacketHandle.PacketState.QUEUED)
          || (packetHandle.getCurrentState() == PacketHandle.PacketState.ACKNOWLEDGED)) {
        sent = true;
      } else if (log.isLoggable(Level.TRACE)) {
        log.logp(Level.TRACE, getClass().getName(), "send", "Sending packet to host "
            + hostID + " failed, handle is " + packetHandle.getCurrentState().toString());
      }
    } else if (log.isLoggable(Level.TRACE)) {
      log.logp(Level.TRACE, getClass().getName(), "send", "Host " + hostID
          + " is not ready for sending");
    }
    return sent;
  }

  /**
   * This method gets the packetServiceCondition for this Session and check the service state. If its connected and the
   * send buffer is free the method returns true otherwise false.
   * 
   * @param hostAddress The host
   * @return True if the host is ready for sending otherwise false
   */
  public boolean isReadyForSending(HostAddress hostAddress) {
    NetService netService = ToolCommunicationServiceImpl.getNetService();
    PacketService postoffice = netService.getPacketService();
    PacketServiceCondition condition = postoffice.getServiceCondition(hostAddress);
    boolean readyforsending = false;

    // A host unknown to the packet service has no condition and is treated as not ready.
    if (condition != null) {
      if ((condition.getCurrentState() == PacketServiceCondition.PacketServiceState.CONNECTED)
          && condition.isSendBufferFree()) {
        readyforsending = true;
      }
      return readyforsending;
    }
    return false;
  }

  /**
   * Opens a request object and register the active requests. The new request will be handled through the request
   * queue.
   * 
   * @param requestID is the requestID of the new request.
   * @param functionID id of the new request
   * @return Request
   */
  public Request openNewRequest(long requestID, int functionID) {

    Request req = null;
    // no ComFunction
    if (!ComFunctionManager.getInstance().isBasicComFunction(functionID)){
      // The requestID have to be higher than the last one.
      if ( requestID > highestRequestID ) {
        highestRequestID = requestID;
        req = new Request(requestID, functionID, this);
        // remember new request
        requests.put(new Long(requestID), req);
        if (log.isLoggable(Level.DEBUG)) {
          log.logp(Level.DEBUG, getClass().getName(), "openNewRequest", "new request ID "
              + requestID + " at session with Host " + hostID);
        }
      } else {
        log.logp(Level.ERROR, getClass().getName(), "openNewRequest", "request ID "
            + requestID + " should be higher than " + highestRequestID + ", difference " + (highestRequestID-requestID));
      }
    }
    else {
      log.logp(Level.ERROR, getClass().getName(), "openNewRequest", "no new request with a base function ID " + functionID);
      
    }
    return req;
  }

  /**
   * Delete the given request from the list of open requests
   * 
   * @param req The request to be removed
   */
  public void removeRequest(Request req) {
    requests.remove(new Long(req.getRequestID()));
    if (log.isLoggable(Level.TRACE)) {
      // The guard checks TRACE but the message is logged at INFO, so it appears only when TRACE is
      // enabled.
      log.logp(Level.INFO, getClass().getName(), "closeRequest", "Request Nr."
          + req.getRequestID() + " at session with Host " + hostID + " closed");
    }
  }

  /**
   * Get the request from the list of open requests
   * 
   * @param requestID The request ID to look for
   * @return Request
   */
  public Request getRequest(long requestID) {
    Request r = null;
    try {
      r = (Request) requests.get(new Long(requestID));
    } catch (IndexOutOfBoundsException e) {
      log.logp(Level.ERROR, getClass().getName(), "getRequest",
          "Asked requestId is higher than the highest registered RequestID");
    }
    return r;
  }

  /**
   * Cancels all open requests and pending packets of the corresponding host ID of this session object.
   */
  void close()
  {
    if (log.isLoggable(Level.TRACE)) {
      log.logp(Level.TRACE, getClass().getName(), "close", "closing session to host " + hostID
          + " and all related open requests");
    }

    //close all requests
    Enumeration keyenum = requests.keys();
    Request req;

    // The requests are cancelled through the table's key enumeration, so each one goes through its
    // normal cancel path.
    while (keyenum.hasMoreElements())
    {
      req = (Request) requests.get(keyenum.nextElement());
      req.cancelRequest("Session closed on station.");      
    }

    //cancel all packets for this host
    NetService netService = ToolCommunicationServiceImpl.getNetService();
    PacketService postOffice = netService.getPacketService();
    PacketHandle[] handles = postOffice.getPendingPacketHandles();

    for (int i=0; i<handles.length; i++)
    {
      // Only pending packets addressed to this session's host are cancelled; packets for other
      // hosts stay queued.
      if ((handles[i].getHost().getHostId()) == hostID)
      {
        handles[i].cancel();
        if (log.isLoggable(Level.TRACE)) {
          log.logp(Level.TRACE, getClass().getName(), "close", "waiting packet for host "
              + hostID + " canceled.");
        }
      }
    }

    // security logger for logout
    securityLogger.logp(Level.INFO, getClass().getName(), "close", Topic.AUTHENTICATION
        + ": " + "Operation=" + "Logout" + "; Result=" + "Success" + "; Who=" + "SintesoWorks"
        + "; HostId=" + hostID);
    // send message to RequestServer
    sendToolConnectionNotification(false);
  }

  /**
   * Returns the ID of the host of this session.
   * 
   * @return int hostID ID of the host
   */
  public int getHostID() {
    return hostID;
  }

  /**
   * Sets the identity received from DVT
   * @param identityStream
   */
  public void setIdentityStream( ByteArrayOutputStream identityStream ) {
    this.identityStream = identityStream;
  }

    /**
   * Returns the identity received from DVT
   * @return ByteArrayOutputStream identity
   */
  public ByteArrayOutputStream getIdentityStream() {
    return identityStream;
  }
}
