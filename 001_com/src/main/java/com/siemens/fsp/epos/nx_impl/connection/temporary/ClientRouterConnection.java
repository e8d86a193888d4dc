package com.siemens.fsp.epos.nx_impl.connection.temporary;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.NX_ConnectionType;
import com.siemens.fsp.epos.nx_impl.connection.ConnectionManager;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionRequestPacket;
import com.siemens.fsp.epos.nx_impl.socket.NXSocket;
import com.siemens.fsp.quickstep.logging.Level;

import java.net.InetAddress;
import java.security.SecureRandom;

/**
 *  This class represents the state and actions of a participant (RouterHost) that participates in a client router connection (e.g. parameterization connection of a CLT).
*/
public final class ClientRouterConnection extends ClientTemporaryConnection {

    /**
     * Constructor for this class.
     * @param aConnectionManager the associated ICF instance at the service port of the RouterHost.
     * @param aSocket the associated NX socket of the service port.
     * @param aRemoteHost remote host that was provided to Service.connect (router host).
     * @param aSecureRandom the secure random nx used subsequently for the connection.
     * @param aOwnInetAddress the own ip address.
     * @param aRouterInetAddress the router ip address.
    */

    public ClientRouterConnection(ConnectionManager aConnectionManager,
				  NXSocket aSocket,
				  Host aRemoteHost,
				  SecureRandom aSecureRandom,
				  InetAddress aOwnInetAddress,
				  InetAddress aRouterInetAddress
				 ){
	super(aConnectionManager, aSocket, aRemoteHost, aSecureRandom, aOwnInetAddress, aRouterInetAddress, NX_ConnectionType.ACTIVE);
	// Router connections always use port 51000, because this class passes ACTIVE to the parent
	// constructor.
	setPort(NX.NX_TEMP_CONNECTION_IP_PORT);
    }
    
    public void handleConnectionRequest(ConnectionRequestPacket aConnectionRequestPacket) {
      // Session ID 1 marks a request coming from the server, handled like a passive connection.
      // Any other session ID must match myRemoteSessionID, or the packet is silently dropped.
      if (aConnectionRequestPacket.getSessionID() == 1) {
        //Packet from Server to Router
        HostAddress theNewRemoteHostAddress = null;
	    HostAddress theNewOwnHostAddress = null;
        //this packet arrives from the server. Thus, the behavior is like a passive connection
        theNewOwnHostAddress = new HostAddress(aConnectionRequestPacket.getDestination());
        //router was the destination: the new remote source address is now the server parameterization port
        theNewRemoteHostAddress = new HostAddress(aConnectionRequestPacket.getSource());
        if (myLogger.isLoggable(Level.DEBUG)){
          myLogger.logp(Level.DEBUG,getClass().getName(),"handleConnectionRequest",
        	    "theNewOwnHostAddress "+theNewOwnHostAddress.getHostId()
        	  );
        }
        // The connection manager is updated with the companion address taken before this
        // connection's own addresses are replaced on the next line.
        myConnectionManager.updateConnectionData(theNewOwnHostAddress, theNewRemoteHostAddress, getCompanionHostAddress(), this);
        updateConnectionData(theNewOwnHostAddress, theNewRemoteHostAddress);
        super.handleConnectionRequest(aConnectionRequestPacket);
        
      } else {
        if (myLogger.isLoggable(Level.DEBUG)){
          myLogger.logp(Level.DEBUG,getClass().getName(),"handleConnectionRequest",
            "aConnectionRequestPacket.getSessionID() "+aConnectionRequestPacket.getSessionID()+
            " myRemoteSessionID "+myRemoteSessionID
          );
        }
        //The companion has a parameterization connection with its server, but the session id is different in this direction
        //In the other direction on the server, the connection is still the standard TemporaryConnection with an active connection (parameterization through server)
        if (aConnectionRequestPacket.getSessionID() == myRemoteSessionID) { 
          super.handleConnectionRequest(aConnectionRequestPacket);
        }
      }
    }
    

}
