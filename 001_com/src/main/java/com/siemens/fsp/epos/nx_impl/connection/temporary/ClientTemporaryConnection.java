package com.siemens.fsp.epos.nx_impl.connection.temporary;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostInfo;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.NX_ConnectionType;
import com.siemens.fsp.epos.nx_impl.RemoteHostImpl;
import com.siemens.fsp.epos.nx_impl.connection.ConnectionManager;
import com.siemens.fsp.epos.nx_impl.connection.ConnectionSendQueue;
import com.siemens.fsp.epos.nx_impl.connection.TemporaryConnection;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionClientRequestPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.HostListResolvRequestPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.PanelInfoRequestPacket;
import com.siemens.fsp.epos.nx_impl.socket.NXSocket;
import com.siemens.fsp.quickstep.logging.Level;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;

/**
 *  This class represents the state and actions of a participant (Client) that participates in a temporary point to point connection.
 */

public class ClientTemporaryConnection extends TemporaryConnection {

  public static final int MAX_NUM_OF_IP_RESOLVE_HOSTS    = 64;

  /**
   * Constructor for this class.
   * @param aConnectionManager the associated ICF instance at the service port.
   * @param aSocket the associated NX socket of the service port.
   * @param aDesiredRemoteHost we want to connect to this host
   * @param aSecureRandom the secure random nx used subsequently for the connection.
   * @param aOwnInetAddress the own ip address.
   * @param aRouterInetAddress the router ip address.
   * @param aConnectionType informs about the type of connection
   */
  public ClientTemporaryConnection(ConnectionManager aConnectionManager,
      NXSocket aSocket,
      Host aDesiredRemoteHost,
      SecureRandom aSecureRandom,
      InetAddress aOwnInetAddress,
      InetAddress aRouterInetAddress,
      NX_ConnectionType aConnectionType) {
    super(aConnectionManager, aSocket, aDesiredRemoteHost, aSecureRandom);
    myOwnInetAddress = aOwnInetAddress;
    myRouterInetAddress = aRouterInetAddress; //also known as headend or server
    myDesiredRemoteHost = aDesiredRemoteHost;
    myConnectionType = aConnectionType;
    // A passive connection listens on 51000 plus the remote host ID; for example, host 5 gives
    // port 51005. Every other type uses 51000.
    if (NX_ConnectionType.PASSIVE.equals(myConnectionType)) {
      setPort(NX.NX_TEMP_CONNECTION_IP_PORT + aDesiredRemoteHost.getHostAddress().getHostId());
    } else {
      setPort(NX.NX_TEMP_CONNECTION_IP_PORT);
    }
  }

  /**
   * Sends the connect request (message REQDQC) for the pending Client connection.
   */
  public void sendConnectRequest() {
    Host theOwnHost = null;
    //theOwnHost is only set for temporary connection
    theOwnHost = new RemoteHostImpl(myConnectionManager.getOwnAddress(), myOwnInetAddress);
    if (myLogger.isLoggable(Level.DEBUG)){
      myLogger.logp(Level.DEBUG,getClass().getName(),"sendConnectRequest",
	        "theOwnHost "+theOwnHost.getInetAddress().getHostAddress()
	      );
    }

    if (NX_ConnectionType.PASSIVE.equals(myConnectionType)) {
      // For passive connections the request goes to the router (server) address rather than to the
      // desired host.
      setCompanionInetAddress(myRouterInetAddress);
    }
    // The request is only stored here; it is sent later, when triggerSocket lets the socket pick
    // it up.
    myConnectingControlPacket = new ConnectionClientRequestPacket
	(getOwnHostAddress().getHostId(),
	 getCompanionHostAddress().getHostId(),
	 getSessionID(),
	 0,
	 myDesiredRemoteHost,
	 theOwnHost,//remoteSrv
	 0//addrInfo
	 );
    triggerSocket();
  }

  /**
   * Sends the GetPanelInfo request (message REQDGPI).
   */

  public void sendGetPanelInfoRequest() {
    // The completed panel list is cleared first, so getConnectionType falls back to ACTIVE until a
    // new answer arrives.
    myPanelListComplete = null;
    PanelInfoRequestPacket thePanelInfoRequestPacket = new PanelInfoRequestPacket
    (myConnectionManager.getOwnAddress().getHostId(),
        myCompanionHostAddress.getHostId(),
        mySessionID,
        super.getConnectedControlSequenceID());
    //put the REQDGPI in the queue
    myListOfConnectedControlPacket.add(thePanelInfoRequestPacket);
    triggerSocket();
  }

  /**
   * Sends the HostListResolvRequest (message REQDHR)
   * @return whether any Hosts need to get their InetAddresses resolved
   */
  public boolean sendHostListResolvRequest () {
    if (myLogger.isLoggable(Level.DEBUG)){
      myLogger.logp(Level.DEBUG,getClass().getName(),"sendHostListResolvRequest",
	            "list size: "+myPanelListPending.size()	      );
    }
    //mark hosts to retrieve IP addresses for
    ArrayList list = new ArrayList(MAX_NUM_OF_IP_RESOLVE_HOSTS);
    int num = 0;
    for (int i = 0; i < myPanelListPending.size(); i++) {
      HostInfo theRemoteHost = (HostInfo)myPanelListPending.get(i);
      if (theRemoteHost.getInetAddress().getHostAddress().equals("0.0.0.0")) {
        if (num < MAX_NUM_OF_IP_RESOLVE_HOSTS) {
          num++;
          list.add(new Integer(theRemoteHost.getHostAddress().getHostId()));
        } else {
          break;
        }
      }
    }
    // Returning false tells hostListAnswerProcessed that resolution is finished.
    if (list.size() == 0) {
      //nothing to retrieve, we are done
      return false;
    }
    HostListResolvRequestPacket theHostListResolvRequestPacket = new HostListResolvRequestPacket(myConnectionManager.getOwnAddress().getHostId(),
	       myCompanionHostAddress.getHostId(),
	       mySessionID,
	       getConnectedControlSequenceID(),
	       list
	      );
    myConnectingControlPacket = theHostListResolvRequestPacket;
    triggerSocket();
    return true;
  }

  /**
   * Callback for action start after HostListResolvAnswer was received
   */
  public void hostListAnswerProcessed() {
    //nested call of sendHostListResolvRequest, until list is empty
    if (!sendHostListResolvRequest()) {
      // The pending list becomes the completed panel info only once no unresolved hosts remain.
      setPanelInfo(myPanelListPending);
    }
  }

  /**
   * Destroys this connection: stops the state machine and timer and detaches it from socket and connection manager.
   */
  public void destroy(){
    // Guarded so that repeated calls do nothing.
    if (!myIsDestroyed) {
      myLogger.logp(Level.INFO,getClass().getName(),"destroy",toString());

      /* stop state machine */
      setInternalConnectionState(ConnectionStateEnum.DISCONNECTED,false); //avoid notification while in thread of packet service
      myTimer.stop();
      myTimerThread.destroyTimer(myTimer);
      //connectionsendqueue releases threads waiting on a lock
      ConnectionSendQueue myConnectionSendQueue = getConnectionSendQueue();
      // This releases threads blocked on the send queue before the connection detaches from the
      // socket and manager.
      myConnectionSendQueue.setConnectionDestroyed();
      unsubscribeFromSocket();
      myConnectionManager.notifyConnectionDestroyed(this);
      if (myLogger.isLoggable(Level.DEBUG)){
	myLogger.logp(Level.DEBUG,getClass().getName(),"destroy",
	  " Connection destroyed"+
	  " to HO : "+myCompanionHostAddress.getHostId()
	  );
      }
      myIsDestroyed = true;
    }
  }

  public void setPanelListPending(ArrayList panelList) { myPanelListPending = panelList; }
  public ArrayList getPanelListPending() { return myPanelListPending; }
  public ArrayList getPanelInfo() { return myPanelListComplete; }
  public void setPanelInfo(ArrayList aHostList) {
    if (myLogger.isLoggable(Level.DEBUG)){
      myLogger.logp(Level.DEBUG,getClass().getName(),"setPanelInfo",
	            "HostListSize: "+aHostList.size()
	      );
    }

    myPanelListComplete = aHostList;
  }

  /**
   * Returns the connection type (AKTIV/PASSIV) for a desired remote host from the GetPanelInfoAnswer, ACTIVE if it is not known.
   */
  public NX_ConnectionType getConnectionType(Host theDesiredRemoteHost) {
    if (myPanelListComplete!=null) {
      for (int i=0;i<myPanelListComplete.size();i++) {
	HostInfo theHostInfo = (HostInfo)myPanelListComplete.get(i);
	if (theHostInfo.getHostAddress().getHostId() == theDesiredRemoteHost.getHostAddress().getHostId()) {
          return theHostInfo.getConnectionType();
	}
      }

      // Unknown hosts default to ACTIVE with a warning.
      myLogger.logp(Level.WARN,getClass().getName(),"getConnectionType",
		    " HO : "+theDesiredRemoteHost.getHostAddress().getHostId()+" Host not in myHostInfo");
      return NX_ConnectionType.ACTIVE;
    }else {
      myLogger.logp(Level.WARN,getClass().getName(),"getConnectionType", " myHostInfo = null ");
      return NX_ConnectionType.ACTIVE;
    }
  }


  private InetAddress myOwnInetAddress;
  private InetAddress myRouterInetAddress;
  private Host myDesiredRemoteHost;
  private NX_ConnectionType myConnectionType;
  private ArrayList myPanelListPending; //! list with HostInfo objects
  private ArrayList myPanelListComplete; //! list with HostInfo objects


}
