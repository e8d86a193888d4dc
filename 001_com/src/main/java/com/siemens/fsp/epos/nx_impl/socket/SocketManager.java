/*
 * Creates, starts, stops and reports on the UDP sockets of a panel node, using the configuration
 * supplied by the NX_Manager. init creates the server sockets only for a panel configuration,
 * startThreads starts them, and stop stops them. The client socket is instead created and started
 * lazily on first request. Every NXDatagramSocket gets the shared UDP_Receiver. Lookups return the
 * server socket whose network matches a remote address, and a failed or missing socket is replaced
 * by a plain NXSocket, so getters other than getBroadcastSocket return an object rather than null.
 */
package com.siemens.fsp.epos.nx_impl.socket;

import com.siemens.fsp.epos.nx.Diagnosis;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.NetworkSpecifier;
import com.siemens.fsp.epos.nx_impl.ConfigurationAssignmentImpl;
import com.siemens.fsp.epos.nx_impl.NX_Manager;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SocketManager implements Diagnosis  {

  private static final String CREATESERVERSOCKET = "createServerSocket";

/**
 * Static, yet reassigned by each constructor call, so all instances share the last logger fetched.
 */
private static Logger myLogger;

  /**
   * Null until the first getClientSocket call, and set back to null by stopSockets.
   */
  private NXSocket myClientSocket;

    /**
     * One entry per own network, either a real datagram socket or a plain NXSocket that keeps the
     * network specifier. Filled by init only.
     */
    private ArrayList myListOfPanelServerSockets;

    /**
     * One entry per own network, plus one more when the configuration has a DHCP network
     * specifier.
     */
    private ArrayList temporaryConnectionServerSockets;
    private UDP_Receiver myReceiver;
    /**
     * Null until init runs and stays null when the node is not a panel, so getBroadcastSocket can
     * return null.
     */
    private NXSocket myBCServerSocket;
    private NX_Manager myNXManager;


    public SocketManager(NX_Manager aNXManager, UDP_Receiver aReceiver) {
        myLogger = Logging.getLogger(NX.class.getName());
        this.myReceiver = aReceiver;
        // The initial capacity of 2 is only a starting size; the lists grow as sockets are added.
        myListOfPanelServerSockets = new ArrayList(2);
        temporaryConnectionServerSockets = new ArrayList(2);
        this.myNXManager = aNXManager;
    }


    /**
     * Never returns null; when no panel socket shares the remote address's network, a new
     * placeholder is returned instead.
     */
    public NXSocket getPanelServerSocket(InetAddress aRemoteInetAddress) {
       return getServerSocket(aRemoteInetAddress, this.myListOfPanelServerSockets);
    }

	/**
	 * Linear scan where the first socket whose NetworkSpecifier matches by isSameNet wins. With
	 * entries for two networks and a remote address on the second, the loop skips entry 0 and
	 * returns entry 1. An empty list or no match creates a fresh NXSocket(null) on every call, so
	 * repeated misses never return the same object.
	 */
	private NXSocket getServerSocket (InetAddress aRemoteInetAddress, ArrayList theList) {
		NXSocket theNXSocket =null;
       	for (int i=0;i < theList.size();i++){
			theNXSocket = (NXSocket) theList.get(i);
	  if (ConfigurationAssignmentImpl.isSameNet(aRemoteInetAddress,	theNXSocket.getNetworkSpecifier())) {
			myLogger.logp(Level.DEBUG,getClass().getName(), "getServerSocket", "aRemoteInetAddress = " + aRemoteInetAddress
+ "theNXSocket.getNetworkSpecifier().getIpAddress() "+theNXSocket.getNetworkSpecifier().getIpAddress());
			return theNXSocket;
			}
	  }
	  myLogger.logp(Level.DEBUG,getClass().getName(), "getServerSocket", "no socket found for " + aRemoteInetAddress);
	  // placeholder socket without network specifier when no matching net exists
	  return new NXSocket(null);
	}

	public NXSocket getTemporaryConnectionServerSocket (InetAddress aRemoteInetAddress) {
	 return getServerSocket(aRemoteInetAddress, temporaryConnectionServerSockets);
	}


    public NXSocket getBroadcastSocket() {
        return this.myBCServerSocket;
    }


    /**
     * Creates the socket on first use and starts it immediately, unlike the server sockets, which
     * wait for startThreads.
     */
    public NXSocket getClientSocket() {
        if (myClientSocket == null) {
            try {
               myClientSocket = new NXDatagramSocket(myReceiver);
				myClientSocket.start();
               myLogger.logp(Level.DEBUG,getClass().getName(), "getClientSocket", " port = "+myClientSocket);
            } catch (SocketException e) {
                myLogger.logp(Level.ERROR,getClass().getName(), "getClientSocket", e.toString());
                // The placeholder is cached, so later calls return it without retrying until
                // stopSockets clears the field.
                myClientSocket = new NXSocket(null);
            }
        }

        return myClientSocket;
    }


    /**
     * Starts panel sockets, then temporary-connection sockets, then the broadcast socket; the
     * client socket is started by getClientSocket instead.
     */
    private void startSockets() {
		 for (int i=0;i < myListOfPanelServerSockets.size();i++){
			NXSocket theSock = (NXSocket)myListOfPanelServerSockets.get(i);
		  theSock.start();
		  }
		for (int i=0;i < temporaryConnectionServerSockets.size();i++){
			NXSocket theSock = (NXSocket)temporaryConnectionServerSockets.get(i);
		  theSock.start();
		  }

		// Null when init skipped socket creation because the node is not a panel.
		if (myBCServerSocket != null) {
			myBCServerSocket.start();
		}
    }


    /**
     * Temporary-connection sockets are made in both cases; only the panel-to-panel and supervision
     * sockets depend on the single-panel-site flag.
     */
    private void createSockets() {
		 createTemporaryConnectionSocket();
		 if (this.getConfiguration().isSinglePanelSite()) {
			 createDummySupervisionAndPanelToPanelSockets();
		  }else {
			  createPanelToPanelConnectionSocket() ;
			  createSupervisionSocket();
		    }
     }


    /**
     * Opens no datagram sockets. Each own network still gets a panel list entry, so
     * getPanelServerSocket finds a network match but receives a plain NXSocket. The broadcast
     * field is a placeholder, not null.
     */
    private void createDummySupervisionAndPanelToPanelSockets() {
		// socket for supervision system
		this.myBCServerSocket = new NXSocket(null);
      ArrayList theNetworkSpecifierList = this.getConfiguration().getOwnNetworkList();
	  for (int i=0;i < theNetworkSpecifierList.size();i++) {
         NetworkSpecifier theNetworkSpecifier = (NetworkSpecifier)theNetworkSpecifierList.get(i);
         NXSocket theSock;
		 theSock = new NXSocket(theNetworkSpecifier);
		 myListOfPanelServerSockets.add(theSock);
	   }

	}

    private void createSupervisionSocket() {
		 // socket for supervision system
		 try {
			myLogger.logp(Level.DEBUG,getClass().getName(), CREATESERVERSOCKET, " with port = 50502");
			// Unlike the per-network sockets, this one is created with no NetworkSpecifier, on the
			// fixed NX_BC_IP_PORT.
			myBCServerSocket = new NXDatagramSocket(NX.NX_BC_IP_PORT, myReceiver, 128000);
		  } catch (SocketException e) {
			  myLogger.logp(Level.ERROR,getClass().getName(), CREATESERVERSOCKET, e.toString());
			  myBCServerSocket = new NXSocket(null);

		  }

	  }

    /**
     * All sockets share NX_TEMP_CONNECTION_IP_PORT, one per network. For example, two own networks
     * plus a DHCP specifier give three entries.
     */
    private void createTemporaryConnectionSocket(){
       ArrayList theNetworkSpecifierList = this.getConfiguration().getOwnNetworkList();
	  for (int i=0;i < theNetworkSpecifierList.size();i++) {
         NetworkSpecifier theNetworkSpecifier = (NetworkSpecifier)theNetworkSpecifierList.get(i);
         NXSocket theSock;
		  try {
			 theSock = new NXDatagramSocket(theNetworkSpecifier,NX.NX_TEMP_CONNECTION_IP_PORT,myReceiver);
		  } catch (SocketException e) {
			myLogger.logp(Level.ERROR,getClass().getName(), CREATESERVERSOCKET, e.toString() + theNetworkSpecifier.getIpAddress());
			// The placeholder keeps its specifier, so lookups by network still find an entry for
			// this net.
			theSock = new NXSocket(theNetworkSpecifier);
		  }
		  temporaryConnectionServerSockets.add(theSock);
	  }
		// create temporary Socket with the DHCP NetworkSpecifier
		NetworkSpecifier theNetworkSpecifier = null;
		// Unlike the own-network sockets, a DHCP socket that fails to open is only logged at INFO
		// and adds no placeholder.
		try {
			theNetworkSpecifier = this.getConfiguration().getNetworkSpecifierDHCP();
			if (theNetworkSpecifier != null) {
				NXSocket theSock = new NXDatagramSocket(theNetworkSpecifier,NX.NX_TEMP_CONNECTION_IP_PORT,myReceiver);
				temporaryConnectionServerSockets.add(theSock);

			}
			else
				myLogger.logp(Level.INFO,getClass().getName(), CREATESERVERSOCKET, "NetworkSpecifierDHCP = null");
		  } catch (SocketException e) {
			myLogger.logp(Level.INFO,getClass().getName(), CREATESERVERSOCKET, e.toString());
		  }

	}

    /**
     * Opens one NX_IP_PORT socket per own network and checks that each network has a local
     * broadcast address.
     */
    private void createPanelToPanelConnectionSocket(){
       ArrayList theNetworkSpecifierList = this.getConfiguration().getOwnNetworkList();
	  List theListOfBroadcastAddresses = this.getConfiguration().getLocalBroadcastAddressList();
       boolean theBCSocketFound;

	  for (int i=0;i < theNetworkSpecifierList.size();i++) {
			NetworkSpecifier theNetworkSpecifier = (NetworkSpecifier)theNetworkSpecifierList.get(i);
			myLogger.logp(Level.DEBUG,getClass().getName(), CREATESERVERSOCKET, " with port = 50501ip = "+theNetworkSpecifier.getIpAddress());

			NXSocket theSock;
			try {
				theSock = new NXDatagramSocket(theNetworkSpecifier, NX.NX_IP_PORT, myReceiver);
			} catch (SocketException e) {
				myLogger.logp(Level.ERROR,getClass().getName(), CREATESERVERSOCKET, e.toString() + theNetworkSpecifier.getIpAddress());
				theSock = new NXSocket(theNetworkSpecifier);
			}
			myListOfPanelServerSockets.add(theSock);
		  // Reset for each network, so the check is done per network.
		  theBCSocketFound = false;
		 for (int j=0;j < theListOfBroadcastAddresses.size();j++){
			   InetAddress theBroadcastAddress = (InetAddress) theListOfBroadcastAddresses.get(j);
			   if (ConfigurationAssignmentImpl.isSameNet(theBroadcastAddress,theNetworkSpecifier))
				 theBCSocketFound = true;
				}
		 // Only logs; the socket already added to the panel list stays in use.
		 if (!theBCSocketFound) {
			 myLogger.logp(Level.ERROR,getClass().getName(), CREATESERVERSOCKET, "no BCSocket found");
			}
	  }

    }

    private ConfigurationAssignmentImpl getConfiguration(){
        return myNXManager.getConfiguration();
    }

    /**
     * Null checks guard each entry. Only the client socket is cleared, so the next getClientSocket
     * builds a new one. The server lists and broadcast field keep their objects, so a later init
     * appends to the lists.
     */
    private void stopSockets() {
        NXSocket theSock;
        int ix;

        ix = myListOfPanelServerSockets.size();
        for (int i=0 ; i < ix; i++) {
            theSock = (NXSocket)myListOfPanelServerSockets.get(i);
            if (theSock != null)
                 theSock.stop();
        }

        ix = temporaryConnectionServerSockets.size();
         for (int i=0 ; i < ix; i++) {
             theSock = (NXSocket)temporaryConnectionServerSockets.get(i);
             if (theSock != null)
                  theSock.stop();
         }

        if (myBCServerSocket != null)
            myBCServerSocket.stop();

        if (myClientSocket != null) {
            myClientSocket.stop();
            myClientSocket = null;
        }
    }



    /**
     * Writes four sections separated by dashes: client, temporary-connection, broadcast and panel
     * sockets.
     */
    public void getDiagnosis(PrintStream anOutStreamBuffer) {

	 anOutStreamBuffer.println("-----------------");
        if (myClientSocket != null) {
            try {
                anOutStreamBuffer.println("ClientSocket: ");
                myClientSocket.getDiagnosis(anOutStreamBuffer);
            }
            catch (NullPointerException e) {
                anOutStreamBuffer.print("Exception in socket manager - myClientSocket:  Exception: " + e);
            }
        } else {
            anOutStreamBuffer.println("no ClientSocket");
        }
	 anOutStreamBuffer.println("-----------------");
        if (temporaryConnectionServerSockets != null) {
            try {
                anOutStreamBuffer.println("TemporaryConnectionServerSockets: " + temporaryConnectionServerSockets.size());
                Iterator theIterator = temporaryConnectionServerSockets.iterator();
                while (theIterator.hasNext()) {
                    // A per-socket catch lets one failing entry print a message while the rest are
                    // still listed.
                    try {
                        NXSocket theSocket = (NXSocket) theIterator.next();
                        theSocket.getDiagnosis(anOutStreamBuffer);

                    } catch (Exception e) {
                        anOutStreamBuffer.println("TemporaryConnectionServerSockets: no NXSocket Exception " + e);
                    }
                }
            }
            catch (NullPointerException e) {
                anOutStreamBuffer.print("Exception in socket manager - temporaryConnectionServerSockets:  Exception: " + e);
            }
		anOutStreamBuffer.println("-----------------");
        } else {
            anOutStreamBuffer.println("no TemporaryConnectionServerSockets");
        }
	  anOutStreamBuffer.println("-----------------");
        if (myBCServerSocket != null) {
            try {
                anOutStreamBuffer.println("BCServerSocket: ");
                myBCServerSocket.getDiagnosis(anOutStreamBuffer);
            }
            catch (NullPointerException e) {
                anOutStreamBuffer.print("Exception in socket manager - myBCServerSocket:  Exception: " + e);
            }
        } else {
            anOutStreamBuffer.println("no BCServerSocket");
        }
	  anOutStreamBuffer.println("-----------------");
        if (myListOfPanelServerSockets != null) {
            try {
                anOutStreamBuffer.println("ServerSockets: " + myListOfPanelServerSockets.size());
                Iterator theIterator = myListOfPanelServerSockets.iterator();
                while (theIterator.hasNext()) {
                    try {
                        NXSocket theSocket = (NXSocket) theIterator.next();
                        theSocket.getDiagnosis(anOutStreamBuffer);

                    } catch (Exception e) {
                        anOutStreamBuffer.println("ServerSockets: no NXSocket Exception " + e);
                    }
                }
            }
            catch (NullPointerException e) {
                anOutStreamBuffer.print("Exception in socket manager - myListOfPanelServerSockets:  Exception: " + e);
            }
            anOutStreamBuffer.println("-----------------");
        } else {
            anOutStreamBuffer.println("no ServerSockets");
        }
    }

    /**
     * Needs init to have run first, or there are no server sockets to start.
     */
    public void startThreads() {
        startSockets();
    }

    public void stop() {
        stopSockets();
    }

 /**
  * Skips all socket creation for a configuration that is not a panel NX, leaving both lists empty.
  */
 public void init() {
	 if(this.getConfiguration().isPanelNX())
	  createSockets();
 }

 public void startLayer() {  }

}
