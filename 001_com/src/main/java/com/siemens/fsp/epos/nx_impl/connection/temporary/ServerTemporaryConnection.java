package com.siemens.fsp.epos.nx_impl.connection.temporary;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.PacketServicePort;
import com.siemens.fsp.epos.nx_impl.connection.ConnectionManager;
import com.siemens.fsp.epos.nx_impl.connection.TemporaryConnection;
import com.siemens.fsp.epos.nx_impl.connection.fsmstate.ConnectionState;
import com.siemens.fsp.epos.nx_impl.connection.packet.HostListResolvAnswerPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ServiceAvailablePacket;
import com.siemens.fsp.epos.nx_impl.service.PacketServiceImpl;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.epos.nx_impl.socket.NXSocket;
import com.siemens.fsp.quickstep.logging.Level;

import java.security.SecureRandom;
import java.util.ArrayList;

/**
 *  This class represents the state and actions of a participant (Server) that participates in a temporary point to point connection.
 */

public final class ServerTemporaryConnection extends TemporaryConnection {

    // max retry connect request time on connect request timeout.
  private static final int MAX_RETRY_CONNECT_REQUEST    = 3;

  
  /**
   * Constructor for this class.
   * @param aConnectionManager the associated ICF instance at the service port.
   * @param aSocket the associated NX socket of the service port.
   * @param aRemoteHost the host to connect to.
   * @param aSecureRandom the secure random nx used subsequently for the connection.
   */

  public ServerTemporaryConnection(ConnectionManager aConnectionManager,
				   NXSocket aSocket,
				   Host aRemoteHost,
				   SecureRandom aSecureRandom){
    super(aConnectionManager, aSocket, aRemoteHost, aSecureRandom);
    // The counter starts at 3, allowing three sends of the connect request before the connection
    // is destroyed.
    myRetryConnectRequestCounter = MAX_RETRY_CONNECT_REQUEST;
  }

  /**
   * Sends the connect request (message REQDQC).
   */
  public void sendConnectRequest() {
    //retry connect request 3 times in ServerTemporary on timeout of ConnectionRequest/get panel info confirmation
    if (myRetryConnectRequestCounter > 0) {
      // The counter is decremented after each send. Once it reaches zero, the next timeout
      // destroys the connection instead of sending again.
      super.sendConnectRequest();
      myRetryConnectRequestCounter--;
    } else {
      if (myLogger.isLoggable(Level.DEBUG)){
	myLogger.logp(Level.DEBUG,getClass().getName(),"sendConnectRequest",
	  "timeout: destroy connection "+
	  "HO : "+getCompanionHostAddress().getHostId()
	);
      }
      destroy();
    }
  }

  /**
   * Handler for the GPIREQ packet. This is called when a GPIREQ packet is received for this connection
   */
  public final void handlePanelInfoRequest() {
    if (myLogger.isLoggable(Level.DEBUG)){
      myLogger.logp(Level.DEBUG,getClass().getName(),"handlePanelInfoRequest",
	            " HO : "+myCompanionHostAddress.getHostId()
	      );
    }

    // The confirmation is only queued here; triggerSocket does the sending, so the state cannot be
    // lost to a destroy or state change running at the same moment.
    myConnectingControlPacket = myConnectionManager.getPanelInfoConfPacket
	(myConnectionManager.getOwnAddress().getHostId(),
	 myCompanionHostAddress.getHostId(),
	 mySessionID,
	 getConnectedControlSequenceID(),this
	 );
    //return in triggerSocket, do not send now. otherwise can loose state, because destroy and state change can happen simultanously
    triggerSocket();
    
  }

  /**
   * Sends the HostListResolvAnswer (message ANSDHR)
   * @param aList the list of hosts with resolved ip addresses
   */
  public void sendHostListResolvAnswer(ArrayList aList) {
    if (myLogger.isLoggable(Level.DEBUG)){
      myLogger.logp(Level.DEBUG,getClass().getName(),"sendHostListResolvRequest",
	            "list size:"+aList.size()
	      );
    }

    HostListResolvAnswerPacket theHostListResolvAnswerPacket = new HostListResolvAnswerPacket(myConnectionManager.getOwnAddress().getHostId(),
	       myCompanionHostAddress.getHostId(),
	       mySessionID,
	       getConnectedControlSequenceID(),
	       aList
	      );
    myConnectingControlPacket = theHostListResolvAnswerPacket;
    triggerSocket();    
  }

  /**
   * Resets the counter of retries for resending the ConnectRequest packet.
   */
  public void resetRetryConnectRequestCounter() {
    myRetryConnectRequestCounter = MAX_RETRY_CONNECT_REQUEST;
  }

  /**
   * Returns the ConnectionState which is active first when the connection is started.
   * @return the startup state (ConnectionState.getActiveDisconnectedState()).
   */

  public ConnectionState getStartupState(){
    return ConnectionState.getActiveDisconnectedState();
  }

  /**
   * Returns the ConnectionState for the disconnect state with matching conditions for the ConnectionType.
   * @return the disconnect state (ConnectionState.getDisconnectingServerState()).
   */

  public ConnectionState getDisconnectedState(){
    return ConnectionState.getDisconnectingServerState();
  }

  /**
   * Handles the service available.
   * Attach service to connection if service is not already in service list of connection.
   * @param aServiceAvailablePacket Service Available Packet received as connection message.
   */
  public void actServiceAvailablePacket(ServiceAvailablePacket aServiceAvailablePacket){
    // The service is attached only once per connection, checked against the send queue, before the
    // base handling runs.
    if (!myConnectionSendQueue.hasService(aServiceAvailablePacket.getServiceID())) {
      attachClientService(aServiceAvailablePacket.getServiceID());
    }
    super.actServiceAvailablePacket(aServiceAvailablePacket);
  }

  /**
   * Attaches the client service with the given ID to this connection and starts its port.
   * @param serviceId service ID
   */
  private void attachClientService(int serviceId) {
    //find service
    PacketServiceImpl[] clientPacketServices =  myConnectionManager.getClientServices();
    // Every client service with a matching ID is attached; if none match, nothing happens and
    // nothing is logged.
    for(int i=0;i<clientPacketServices.length; i++) {
      if  (clientPacketServices[i].getServiceID() == serviceId) {
	if (myLogger.isLoggable(Level.DEBUG)){
	  myLogger.logp(Level.DEBUG,getClass().getName(),"attachClientService",
			"  addService to Connection SV : "+ProxyService.serviceToString(clientPacketServices[i].getServiceID())
		);
	}
	PacketServicePort thePacketServicePort = addService(clientPacketServices[i]);
	// The port is started only if it exists and its service is running; otherwise an error is
	// logged and the port is not started.
	if (thePacketServicePort != null && clientPacketServices[i].isRunning()) {
	  thePacketServicePort.start();
	} else {
	  myLogger.logp(Level.ERROR,getClass().getName(),"attachClientService",
			"thePacketServicePort is null or theClientPacketServices["+i+"].isRunning()==false"
			);
	}
      }
    }
  }
    
  private int myRetryConnectRequestCounter;
}
