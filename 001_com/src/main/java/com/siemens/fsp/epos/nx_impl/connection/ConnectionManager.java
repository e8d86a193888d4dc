/*
 * Keeps the table of peer connections for this node, keyed by remote host address, and moves
 * traffic between the UDP sockets and those connections. init() must run before startLayer(). It
 * reads the configuration, builds one broadcast transmitter per local broadcast address, picks a
 * connection class for each remote host from the two network types and subnets, and registers
 * every connection on its sockets. handleReceivedPacket() decodes each header and sends the packet
 * to the consistency guard, to temporary-connection setup or to the matching connection, and
 * relays broadcast heartbeats when this node is a router. Client temporary connections, panel-info
 * requests, certificate reloads and shutdown all work on the same map, several of them under
 * NX_Impl.myGlobalSync.
 */
package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Diagnosis;
import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.HostCondition;
import com.siemens.fsp.epos.nx.HostInfo;
import com.siemens.fsp.epos.nx.HostNetworkType;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.NX_ConnectionType;
import com.siemens.fsp.epos.nx.NetworkSpecifier;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nx.Subnet;
import com.siemens.fsp.epos.nx_impl.ConfigurationAssignmentImpl;
import com.siemens.fsp.epos.nx_impl.NX_Impl;
import com.siemens.fsp.epos.nx_impl.NX_Manager;
import com.siemens.fsp.epos.nx_impl.NX_Timer;
import com.siemens.fsp.epos.nx_impl.NX_TimerListener;
import com.siemens.fsp.epos.nx_impl.NX_TimerThread;
import com.siemens.fsp.epos.nx_impl.RemoteHostImpl;
import com.siemens.fsp.epos.nx_impl.ServiceSendDataPacket;
import com.siemens.fsp.epos.nx_impl.connection.fsmstate.ConnectionState;
import com.siemens.fsp.epos.nx_impl.connection.packet.BCHeartBeatPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConfigInfo;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConfigInfoResponse;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionClientRequestPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.PanelInfoConfPacket;
import com.siemens.fsp.epos.nx_impl.connection.temporary.ClientRouterConnection;
import com.siemens.fsp.epos.nx_impl.connection.temporary.ClientTemporaryConnection;
import com.siemens.fsp.epos.nx_impl.connection.temporary.ServerTemporaryConnection;
import com.siemens.fsp.epos.nx_impl.connection.temporary.TemporaryHostIDManager;
import com.siemens.fsp.epos.nx_impl.consistency.ConfigurationConsistencyGuard;
import com.siemens.fsp.epos.nx_impl.consistency.ConfigurationConsistencyTransmitter;
import com.siemens.fsp.epos.nx_impl.consistency.GlobalConfigInconsistencyListener;
import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;
import com.siemens.fsp.epos.nx_impl.security.CertificateManager;
import com.siemens.fsp.epos.nx_impl.security.Decoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.epos.nx_impl.service.PacketServiceImpl;
import com.siemens.fsp.epos.nx_impl.service.ServiceManager;
import com.siemens.fsp.epos.nx_impl.service.hostsupervision.HostConditionImpl;
import com.siemens.fsp.epos.nx_impl.socket.NXSocket;
import com.siemens.fsp.epos.nx_impl.socket.SocketManager;
import com.siemens.fsp.epos.nx_impl.socket.UDP_Receiver;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Plays four roles. It receives UDP packets for the broadcast-socket addresses it registers itself
 * for, listens to the periodic heartbeat timer, reports diagnosis text, and passes global
 * configuration inconsistency changes on to the service manager.
 */
public class ConnectionManager implements UDP_Receiver, NX_TimerListener, Diagnosis, GlobalConfigInconsistencyListener
{
	/**
	 * Number of one-second polls that requestPanelInfo spends waiting for the client router
	 * connection to connect, so at most about 150 seconds.
	 */
	public static final int MAX_WAIT_FOR_TEMPORARY_CONNECTION=150;
	/**
	 * Number of one-second polls that stop() spends waiting for the connection map to empty after
	 * every connection was told to disconnect.
	 */
	private static final int MAX_CLIENT_DISCONNECTING_TIME=30;
	/**
	 * Set by abortRequestPanelInfo() and checked by both wait loops in requestPanelInfo, which
	 * clears it again when it starts.
	 */
	private boolean doAbortRequestPanelInfo;
	/**
	 * Number of one-second polls that requestPanelInfo spends waiting for a panel-info answer once
	 * the connection is up.
	 */
	public static final int MAX_WAIT_FOR_GET_PANEL_INFO= 30 ;
	/**
	 * Poll interval for resending the panel-info request: the request is sent again each time the
	 * remaining poll count is a multiple of this value.
	 */
	public static final int RETRANSMISSION_GET_PANEL_INFO= 5 ;

	
	private CertificateManager myCertificateManager;
	private NX_TimerThread myTimerThread;
	private HostAddress myOwnHostAddress;
	protected SecureRandom mySecureRandom;
	//key : HostAddress value: Connection
	protected Map myHostAddressToConnectionMap;
	private Logger myLogger;
	/**
	 * Created in init() from the own address. It hands out host IDs for server temporary
	 * connections, with 0 meaning none is free, and notifyConnectionDestroyed gives the IDs back.
	 */
	private TemporaryHostIDManager myTemporaryHostIDManager = null;
	/**
	 * The first client-side connection made by addClientTemporaryConnection. Later client
	 * connections are ClientTemporaryConnections aimed at its companion address. The field is
	 * cleared when notifyConnectionDestroyed reports this connection gone.
	 */
	private ClientRouterConnection myClientRouterConnection = null;
	private InetAddress myFirstNetDeviceInetAddress = null;
	/**
	 * Result of the last requestPanelInfo call. It is null from the start of a request until an
	 * answer arrives, and stays null after a timeout or abort.
	 */
	private ArrayList myHostInfoList = null;
	/**
	 * Exists only on a panel node that is not a single-panel site. When it is null, startLayer
	 * sends no heartbeats and never starts the consistency guard.
	 */
	private NX_Timer myHeartbeatTimer;
	/**
	 * Incremented before each heartbeat round, so the first round sent carries 1 and every
	 * transmitter in a round uses the same number.
	 */
	private int myHeartBeatSequenceID;
	//list of BroadcastTransmitter for each subnet
	protected ArrayList myListOfBroadcastTransmitter;
	private NX_Manager myNXManager;
	private String myOwnSubnetId;
	private HostNetworkType myOwnHostNetworkType;
	/**
	 * Created in the constructor with this manager as its inconsistency listener. It stays
	 * inactive until init() gives it the timer thread and transmitters and startLayer() starts it.
	 */
	private ConfigurationConsistencyGuard configurationConsistencyGuard;
	
	
	
	/**
	 * Builds only the parts that need no configuration: the logger, an empty connection map, the
	 * certificate manager and the consistency guard. Everything that depends on the configuration
	 * waits for init().
	 */
	public ConnectionManager(NX_Manager aNXManager)
	{
		myLogger = Logging.getLogger(NX.class.getName());
		myLogger.logp(Level.DEBUG, getClass().getName(), "ConnectionManager", "constructor");
		// Done before any connection exists, because connections are created and drive their state
		// objects only from init() onwards.
		ConnectionState.setLogger();
		
		myNXManager=aNXManager;
		myHostAddressToConnectionMap = new HashMap(5);
		myCertificateManager=new CertificateManager();
		configurationConsistencyGuard = new ConfigurationConsistencyGuard(this);
	}
	
	/**
	 * Sets the own address to the fixed value 2123456789, which is also the map key
	 * handleReceivedPacket falls back to, and destroys every connection. It loops over a copy of
	 * the values so that entries removed during destroy(), as notifyConnectionDestroyed does,
	 * cannot disturb the iteration.
	 */
	public void reset()
	{
		myOwnHostAddress = new HostAddress(2123456789);
		ArrayList listOfConnections = new ArrayList(myHostAddressToConnectionMap.values());
		Iterator connections = listOfConnections.iterator();
		while(connections.hasNext())
		{
			((Connection)connections.next()).destroy();
		}
	}
	
	/**
	 * Order matters here. The configuration is prepared first, then own identity, host ID manager
	 * and timer thread are set up, then transmitters are built. On a panel node it then creates
	 * connections, registers them on sockets, initialises the consistency guard, sets the
	 * retransmission timeout and creates the heartbeat timer.
	 */
	public void init()
	{
		myLogger.logp(Level.DEBUG, getClass().getName(), "init", "");
		mySecureRandom = new SecureRandom();
		
		//first prepare Configuration
		getConfigurationAssignment().prepareAll();
		
		// These three values are read only after prepareAll(), and every connection choice and
		// subnet test below depends on them.
		myOwnHostAddress = getConfigurationAssignment().getOwnHostAddress();
		myOwnSubnetId = getConfigurationAssignment().getOwnSubnetId();
		myOwnHostNetworkType = getConfigurationAssignment().getOwnHostNetworkType();
		myTemporaryHostIDManager = new TemporaryHostIDManager(myOwnHostAddress);
		// The timer thread is sized by the number of configured remote hosts, which matches the
		// number of connections a panel node creates below.
		myTimerThread = new NX_TimerThread(getConfigurationAssignment().getListOfRemoteHosts().size());
		
		// One transmitter per local broadcast address. All of them share the single broadcast
		// socket and the SecureRandom, so there is one heartbeat sender per attached subnet.
		myListOfBroadcastTransmitter = new ArrayList(2);
		NXSocket theBCSocket = getSocketManager().getBroadcastSocket();
		//create broadcast transmitter for each subnet
		Iterator theIterator = getConfigurationAssignment().getLocalBroadcastAddressList().iterator();
		while (theIterator.hasNext()) 
		{
			BroadcastTransmitter theBroadcastTransmitter = new BroadcastTransmitter((InetAddress)theIterator.next(),myOwnHostAddress,theBCSocket,mySecureRandom);
			myListOfBroadcastTransmitter.add(theBroadcastTransmitter);
		}
		
		
		// getByName on a literal IP does not query a resolver. If it still throws, the error is
		// logged and myFirstNetDeviceInetAddress stays null for client connections.
		try
		{
			// First Net Device              
			myFirstNetDeviceInetAddress=InetAddress.getByName("0.0.0.0");
		}
		catch ( UnknownHostException e )
		{
			myLogger.logp(Level.ERROR, getClass().getName(), "init", "UnknownHostException 0.0.0.0");
		}

		// Only a panel node builds the static connections, socket registrations, consistency guard
		// and heartbeat timer. Other nodes leave the map empty until addClientTemporaryConnection
		// fills it.
		if (getConfigurationAssignment().isPanelNX()) 
		{
			Connection theConnection = null;
			theIterator = getConfigurationAssignment().getListOfRemoteHosts().iterator();
			while (theIterator.hasNext()) 
			{
				Host theRemoteHost = (Host) theIterator.next();
				//create Connection
				HostNetworkType theRemoteHostNetworkType = theRemoteHost.getHostNetworkType();
				//If the hosts are on different subnets a router connection must be created.
				if (!isInMySubnet(theRemoteHost)) 
				{
					// isInMySubnet returns false only when at least one side is a SafeDLink host
					// and the subnet IDs differ. Two SafeDLink ends then get a double router
					// connection, and any other pairing, for example an own Ethernet host with a
					// remote SafeDLink host elsewhere, gets a plain router connection.
					if (theRemoteHostNetworkType.equals(HostNetworkType.SAFEDLINKHOST) && myOwnHostNetworkType.equals(HostNetworkType.SAFEDLINKHOST)) 
					{
						theConnection = createDoubleRouterConnection(theRemoteHost);
					}
					else 
					{
						theConnection = createRouterConnection(theRemoteHost);
					}
				}
				else if (theRemoteHostNetworkType.equals(HostNetworkType.SAFEDLINKHOST)) 
				{
					//remote SDL Host
					if (myOwnHostNetworkType.equals(HostNetworkType.CAP)) 
					{
						// Same subnet, remote SafeDLink host: a CAP node gets the CAP-to-SDL
						// variant, and every other own type gets the plain SDL connection.
						theConnection = createHomogenousCAPSDLConnection(theRemoteHost);
					}
					else 
					{
						theConnection = createHomogenousSDLConnection(theRemoteHost);
					}
				}
				else if (theRemoteHostNetworkType.equals(HostNetworkType.CAP)) 
				{
					//remote CAP
					if (myOwnHostNetworkType.equals(HostNetworkType.SAFEDLINKHOST)) 
					{
						// Remote CAP: an own SafeDLink or Ethernet host gets its matching variant.
						// An own CAP gets the partner-CAP connection when both share a subnet ID,
						// otherwise a CAP-to-CAP connection.
						theConnection = createHomogenousSDLCAPConnection(theRemoteHost);
					}
					else if (myOwnHostNetworkType.equals(HostNetworkType.ETHERNETHOST)) 
					{
						theConnection = createHomogenousETHCAPConnection(theRemoteHost);
					}
					else if (theRemoteHost.getSubnetId().equals(myOwnSubnetId)) 
					{
						theConnection = createHomogenousETHConnectionToPartnerCap(theRemoteHost);
					}
					else 
					{
						//CAP / CAP 
						theConnection = createHomogenousCAPCAPConnection(theRemoteHost);
					}
				} 
				else if (theRemoteHostNetworkType.equals(HostNetworkType.ETHERNETHOST)) 
				{
					//CAP / ETH
					if (myOwnHostNetworkType.equals(HostNetworkType.CAP)) 
					{
						// Remote Ethernet host: an own CAP gets the CAP-to-ETH connection, and any
						// other own type gets the Ethernet-to-Ethernet connection.
						theConnection = createHomogenousCAPETHConnection(theRemoteHost);
					}
					else 
					{
						//ETH / ETH
						theConnection = createHomogenousETHConnection(theRemoteHost);
					}
				}
				if (myLogger.isLoggable(Level.DEBUG)) 
					myLogger.logp(Level.DEBUG, getClass().getName(), "init", "new Connection to HO : " + theRemoteHost.getHostAddress().getHostId());
				// A null result is logged and left out of the map, so that host gets no connection
				// and no socket registration.
				if(theConnection != null)
				{
					myHostAddressToConnectionMap.put(theRemoteHost.getHostAddress(),theConnection);
				}
				else
				{
					if (myLogger.isLoggable(Level.ERROR)) 
						myLogger.logp(Level.ERROR, getClass().getName(), "init", "Connection to HO " +theRemoteHost.getHostAddress().getHostId()+" is NULL!!!");				
				}	
			}
				
			// register each connection as sender and receiver at its socket
			theIterator = myHostAddressToConnectionMap.values().iterator();
			while (theIterator.hasNext()) 
			{
				// Each connection becomes a sender on its own socket and a receiver for its
				// companion address there. It is also registered on the broadcast socket, so
				// heartbeats relayed by a partner router from that address reach it.
				theConnection = (Connection) theIterator.next();
				if (theConnection != null) 
				{
					NXSocket theSocket = theConnection.getSocket(getSocketManager());
					theSocket.addPacketSender(theConnection);
					theSocket.addPacketReceiver(theConnection.getCompanionInetAddress(),theConnection);
					//BroadCast Packets by PartnerRouter
					theBCSocket.addPacketReceiver(theConnection.getCompanionInetAddress(), theConnection);
				}	
			}

			// For each own network this manager registers on the broadcast socket for that
			// network's own IP address, so broadcasts from it come to handleReceivedPacket. It
			// also creates a consistency transmitter on that network's panel server socket.
			List configurationConsistencyTransmitters = new ArrayList();
			theIterator = getConfigurationAssignment().getOwnNetworkList().iterator();
			while (theIterator.hasNext()) 
			{
				NetworkSpecifier ownNetwork = (NetworkSpecifier) theIterator.next();
				theBCSocket.addPacketReceiver(ownNetwork.getIpAddress(), this);
				configurationConsistencyTransmitters.add(this.createConsistencyTrasmitter(ownNetwork));
			}
			// The guard gets the timer thread, one transmitter per own network and the time of the
			// last global configuration change recorded by the tool.
			this.configurationConsistencyGuard.init(myTimerThread, configurationConsistencyTransmitters, getConfigurationAssignment().getGlobalConfigChangeOnToolUtc());

			// This manager also receives broadcasts from every CAP host that isInMySubnet accepts.
			// For an own non-SafeDLink host this is every configured CAP, since isInMySubnet then
			// always returns true.
			theIterator = getConfigurationAssignment().getListOfRemoteHosts().iterator();
			while (theIterator.hasNext())
			{
				Host theHost = (Host)theIterator.next();
				if(theHost.getHostNetworkType().equals(HostNetworkType.CAP) && isInMySubnet(theHost))
				{
					theBCSocket.addPacketReceiver(theHost.getInetAddress(),this);
				}
			}
			
			// The retransmission timeout depends on the SafeDLink speed setting and the member
			// count of the own subnet. The count defaults to 1 when the own subnet ID is not found
			// in the configuration.
			int theSubnetHostCount = 1;
			Subnet theSubnet = getConfigurationAssignment().getSubnet(myOwnSubnetId);
			if (theSubnet != null) theSubnetHostCount = theSubnet.getMembers().size();
			ServiceSendDataPacket.setRetransmissionTimeout( 
					getConfigurationAssignment().getSafeDLinkHighSpeed(),
					theSubnetHostCount  
					);
			
			// A single-panel site sends no heartbeats, so its timer is never created and
			// startLayer skips the heartbeat and guard start.
			if(!getConfigurationAssignment().isSinglePanelSite())
			{
				myHeartbeatTimer = myTimerThread.getTimer(this,true);
			}
		}
	}
	
	
	
	public ConfigurationConsistencyGuard getConfigurationConsistencyGuard() 
	{
		return configurationConsistencyGuard;
	}
	
	
	/**
	 * Consistency packets for a network go out through that network's panel server socket,
	 * selected by the network's IP address.
	 */
	private ConfigurationConsistencyTransmitter createConsistencyTrasmitter(NetworkSpecifier subnet) 
	{
		NXSocket socket = this.getSocketManager().getPanelServerSocket(subnet.getIpAddress());
		return new ConfigurationConsistencyTransmitter(subnet, socket);
	}
	
	
	/**
	 * Each create* factory is protected and returns a new connection bound to this manager and the
	 * shared SecureRandom. init() decides which one to call, so a subclass can replace the class
	 * used for one network-type pairing.
	 */
	protected Connection createHomogenousETHConnection(Host aRemoteHost)
	{
		return new HomogenousETHConnection(this, aRemoteHost, mySecureRandom);
	}
	
	protected Connection createHomogenousCAPETHConnection(Host aRemoteHost)
	{
		return new HomogenousCAPETHConnection(this, aRemoteHost, mySecureRandom);
	}
	
	protected Connection createHomogenousCAPCAPConnection(Host aRemoteHost)
	{
		return new HomogenousCAPCAPConnection(this, aRemoteHost, mySecureRandom);
	}

	protected Connection createHomogenousETHCAPConnection(Host aRemoteHost)
	{
		return new HomogenousETHCAPConnection(this, aRemoteHost, mySecureRandom);
	}
	
	protected Connection createHomogenousSDLCAPConnection(Host aRemoteHost)
	{
		return new HomogenousSDLCAPConnection(this, aRemoteHost, mySecureRandom);
	}
	
	protected Connection createHomogenousSDLConnection(Host aRemoteHost)
	{
		return new HomogenousSDLConnection(this, aRemoteHost, mySecureRandom);
	}
	
	protected Connection createHomogenousCAPSDLConnection(Host theRemoteHost)
	{
		return new HomogenousCAPSDLConnection(this, theRemoteHost, mySecureRandom);
	}
	
	protected Connection createRouterConnection(Host aRemoteHost)
	{
		return new RouterConnection(this, aRemoteHost, mySecureRandom);		
	}
	
	
	private ServiceManager getServiceManager() 
	{
		return myNXManager.getServiceManager();
	}


	/**
	 * The certificate is fetched before any connection starts up. Connections are started from an
	 * array copy of the map values. When a heartbeat timer exists, the first heartbeat round goes
	 * out at once, the timer is armed for the following rounds, and the consistency guard is
	 * started.
	 */
	public void startLayer() 
	{
		//fetch certificate from pfx - File
		myCertificateManager.fetchCertificate();
		Connection[] theListOfConnections=new Connection[myHostAddressToConnectionMap.values().size()];
		theListOfConnections=(Connection[])myHostAddressToConnectionMap.values().toArray(theListOfConnections);
		for (int i = 0; i < theListOfConnections.length; i++)
		{
			Connection theConnection = theListOfConnections[i];
			theConnection.startup();
		}
			
		if(myHeartbeatTimer != null)
		{
			myHeartBeatSequenceID++;
			Iterator theIterator = myListOfBroadcastTransmitter.iterator();
			while(theIterator.hasNext())
			{
				BroadcastTransmitter theBroadcastTransmitter = (BroadcastTransmitter)theIterator.next(); 
				theBroadcastTransmitter.sendBroadcastHeartbeat(myHeartBeatSequenceID);
			}
			// Arms the timer so that handleTimeEvent sends every round after this first one.
			myHeartbeatTimer.setTimeOutValue(10);
			myHeartbeatTimer.start();
			this.configurationConsistencyGuard.start();
		}		
	}


	/**
	 * Package-visible entry that starts the timer thread exactly as startThreads() does without an
	 * interval.
	 */
	void startTimerThread() 
	{
		myTimerThread.start();
	}
	
	/*
	 * received data from UDP Layer: 
	 * Packet aDatagramPacket
	 *	data[Header][Data]
	 *
	 * decodes the Header and dispatches the packet
	 */
	
	public void handleReceivedPacket(DatagramPacket aDatagramPacket,NXSocket aSocket) 
	{
		Decoder theDecoder = null;
		boolean theIsAccepted=false;

		// A new Decoder per packet keeps the decoding state of one datagram separate from the
		// next.
		theDecoder = new Decoder(myLogger);
				
		
		// When the header cannot be decoded, the packet is dropped after an error log and nothing
		// else happens.
		if (theDecoder.decodeHeader(aDatagramPacket))
		{
			int theDestination = theDecoder.getDest();
			int theNXService = theDecoder.getNXService();
			
			if (myLogger.isLoggable(Level.DEBUG))
				myLogger.logp(Level.DEBUG, getClass().getName(), "handleReceivedPacket", "NXService : " + theNXService +" Source: " + theDecoder.getSource()+" SourceInetAddress: "+theDecoder.getIpAddress());  
			// 19: broadcast heartbeat
			if (theNXService == NXCoder.TAG_bc_heartbeat) 
			{
				// A broadcast heartbeat is first shown to the consistency guard. Because its tag
				// matches neither branch below, it also falls through to the connection lookup, so
				// the sending connection sees it as well.
				this.handleConfigurationInconsistencyCheck(theDecoder, aDatagramPacket.getAddress());
			}
			
			
			// 15: connection client request
			if ( theNXService == NXCoder.TAG_connectionClientReq)
			{
				// Connection client requests are handled without any existing connection, because
				// the sender may not be known yet.
				handleConnectionClientRequest(aDatagramPacket,theDecoder,aSocket);
			}
			// 24: config info, 25: config info response
			else if (theNXService == NXCoder.TAG_configInfo || theNXService == NXCoder.TAG_configInfoResponse) {
				// Config info and config info responses go only to the consistency guard and never
				// reach a connection.
				this.handleConfigurationInconsistencyCheck(theDecoder, aDatagramPacket.getAddress());
			}
			else
			{
				// The connection is found by the sender's host address. If none is stored, the
				// entry under the fixed key 2123456789 is used, which addClientTemporaryConnection
				// can create.
				Connection theConnection=(Connection)myHostAddressToConnectionMap.get(theDecoder.getSourceHostAddress());

				//if there is no connection look for defaultOwnHostAddress
				//müssen für ClientTemporaryConnection die entsprechenden Route Connection finden 
				if (theConnection == null)
				{
					theConnection=(Connection)myHostAddressToConnectionMap.get(new HostAddress(2123456789));
				}
				
				if (theConnection != null)
				{
					theIsAccepted = theConnection.handleReceivedData(theDecoder);
					if (myLogger.isLoggable(Level.TRACE)) 
						myLogger.logp(Level.TRACE, getClass().getName(), "handleReceivedPacket", "getConfigurationAssignment().isRouter() : " + getConfigurationAssignment().isRouter()+" theIsAccepted: " 
								+ theIsAccepted +" theDestination: "+ theDestination+" theNXService : "+theNXService);
					// Relaying happens only on a router, only when the connection accepted the
					// data, only when the destination equals Integer.MAX_VALUE, and only when the
					// service is a broadcast heartbeat. In every other case the packet ends with
					// handleReceivedData.
					if(getConfigurationAssignment().isRouter() && theIsAccepted && theDestination == Integer.MAX_VALUE &&
							theNXService == NXCoder.TAG_bc_heartbeat)
					{
						
						InetAddress theBroadCastRoutingAddress = theConnection.getBroadCastRoutingAddress();
						Host thePartnerRouter = getPartnerRouter();
						// A heartbeat arriving from the partner router while this connection's
						// routing state is STANDBY_ROUTE is relayed to the standby broadcast
						// routing address instead of the normal one.
						if(thePartnerRouter != null && 
								theConnection.getCompanionHostAddress().equals(thePartnerRouter.getHostAddress()) &&
								RoutingHandler.RoutingStateEnum.STANDBY_ROUTE.equals(theConnection.getRoutingHandler().getRoutingState()))					
						{
							theBroadCastRoutingAddress = theConnection.getStandbyBroadCastRoutingAddress();
							if (myLogger.isLoggable(Level.INFO))
								myLogger.logp(Level.INFO, getClass().getName(), "handleReceivedPacket", "theStandbyBroadCastRoutingAddress = "+theBroadCastRoutingAddress);
						}
						BCHeartBeatPacket theBCHeartBeatPacket = (BCHeartBeatPacket)theDecoder.getLastDecodedPacket();
						if (myLogger.isLoggable(Level.DEBUG))
							myLogger.logp(Level.DEBUG, getClass().getName(), "handleReceivedPacket", 
									"BCHeartbeatPacket received: Source : "+theBCHeartBeatPacket.getSource()
									+ " : BroadcastRoutingAddress : "+theBroadCastRoutingAddress + " : HopCount: "+theBCHeartBeatPacket.getHopCount());
						// Relaying stops when the connection has no routing address or when
						// decrementHopCount() returns false. A heartbeat that has used up its hops
						// is therefore not sent on.
						if(theBroadCastRoutingAddress != null && theBCHeartBeatPacket.decrementHopCount())
						{
							theBCHeartBeatPacket.setBroadcastInetAddress(theBroadCastRoutingAddress);
						
							//forward broadcast packet
							BroadcastTransmitter theBroadcastTransmitter = getBroadCastTransmitter(theBroadCastRoutingAddress);
							// The packet is queued only if a transmitter matches the routing
							// address and the source connection is connected. Otherwise it is
							// dropped with an info log.
							if(theBroadcastTransmitter != null && theConnection.isConnected())
							{
								theBroadcastTransmitter.queueBCHeartBeatPacket(theBCHeartBeatPacket);
								if (myLogger.isLoggable(Level.DEBUG))
									myLogger.logp(Level.DEBUG, getClass().getName(), "handleReceivedPacket", 
											"BCHeartbeatPacket added with Source "+theBCHeartBeatPacket.getSource()+" and BroadcastRoutingAddress "+theBroadCastRoutingAddress);
							}
							else
							{
								if (myLogger.isLoggable(Level.INFO)) 
									myLogger.logp(Level.INFO, getClass().getName(), "handleReceivedPacket", 
											"no Broadcast transmitter found or source connection not connected for "+theBroadCastRoutingAddress);
							}
						}
					}
				}
				else
				{
					// An unknown sender is logged unless the packet both has destination
					// Integer.MAX_VALUE and carries this node's own host ID as source. A node's
					// own broadcast coming back to it is therefore not logged.
					if ((theDestination != Integer.MAX_VALUE) || (theDecoder.getSourceHostAddress().getHostId() != myOwnHostAddress.getHostId()))
					{
						if (myLogger.isLoggable(Level.INFO)) 
							myLogger.logp(Level.INFO, getClass().getName(), "handleReceivedPacket", "unknown host : Packet.getAddress()"+aDatagramPacket.getAddress() +"  HO : "+ theDecoder.getSourceHostAddress().getHostId());
					}
				}
			}
		}
		else
		{
			if (myLogger.isLoggable(Level.ERROR)) 
				myLogger.logp(Level.ERROR, getClass().getName(), "handleReceivedPacket: ", "decoding of header failed HO : " + theDecoder.getSource());			
		}
	}
	
	
	/**
	 * Heartbeats give the guard only the sender's IP address. For any other service the full
	 * packet is decoded and cast according to its tag. A tag other than config info or config info
	 * response is ignored without logging.
	 */
	void handleConfigurationInconsistencyCheck(Decoder theDecoder, InetAddress partnerAddress) 
	{
		int nxService = theDecoder.getNXService();
		if (nxService == NXCoder.TAG_bc_heartbeat) 
		{
			//handling of broadcast heartbeats
			this.configurationConsistencyGuard.handleBcHeartbeat(partnerAddress);
		}
		else
		{
			NXPacket packet = theDecoder.decodeNXService(null, 0, 0, null, true);
			if (packet == null)
			{
				if (myLogger.isLoggable(Level.DEBUG)) 
					myLogger.logp(Level.DEBUG, getClass().getName(), "handleConfigurationInconsistencyCheck", "packet is null. Skipping consistency check.");
			}
			else
			{
				if (nxService == NXCoder.TAG_configInfo) {
					//handling of config info 
					this.configurationConsistencyGuard.handleConfigInfo((ConfigInfo)packet);
				}
				else if (nxService == NXCoder.TAG_configInfoResponse) {
					//handling of config info response
					this.configurationConsistencyGuard.handleConfigInfoResponse((ConfigInfoResponse)packet);
				}
			}
		}
	}


	/**
	 * A request meant for this node creates a server temporary connection, and the datagram's
	 * source address is passed on as the router address. A request meant for another host gets the
	 * datagram's source address and port written into it and is handed to that host's connection.
	 */
	void handleConnectionClientRequest(DatagramPacket aDatagramPacket,Decoder aDecoder, NXSocket aSocket)
	{
		InetAddress theSourceIPAddress = aDatagramPacket.getAddress();
		ConnectionClientRequestPacket theConnectionClientRequestPacket = (ConnectionClientRequestPacket)aDecoder.decodeNXService(null,0,0,null,true);
		
		if(theConnectionClientRequestPacket == null)
		{
			if (myLogger.isLoggable(Level.WARN))
			{
				myLogger.logp(Level.WARN, getClass().getName(), "handleConnectionClientRequest","frame is null !!");
			}
			return;
		}
		
		if(theConnectionClientRequestPacket.isForMe(myOwnHostAddress))
		{
			if (myLogger.isLoggable(Level.DEBUG))
			{
				myLogger.logp(Level.DEBUG, getClass().getName(), "handleConnectionClientRequest",
						"createServerTemporaryConnection to "+theConnectionClientRequestPacket.getClientHostAddress()+" "+theConnectionClientRequestPacket.getClientIpAddress());
			} 
			try
			{
				
				InetAddress theClientIpAddress;
				int theClientPort;
				if(theConnectionClientRequestPacket.getClientIpAddress().equals(InetAddress.getByName("0.0.0.0")))
				{
					theClientIpAddress = theSourceIPAddress;
					theClientPort = aDatagramPacket.getPort();
				}
				else
				{
					theClientIpAddress = theConnectionClientRequestPacket.getClientIpAddress();
					theClientPort = theConnectionClientRequestPacket.getClientPort();
				}
				createServerTemporaryConnection(aSocket, theClientIpAddress, theClientPort,theSourceIPAddress); 
			}
			catch ( UnknownHostException e )
			{
				myLogger.logp(Level.ERROR, getClass().getName(), "handleConnectionClientRequest", "UnknownHostException 0.0.0.0");
			}
		}
		else
		{
			if (myLogger.isLoggable(Level.DEBUG))
			{
				myLogger.logp(Level.DEBUG, getClass().getName(), "handleConnectionClientRequest",
						"route ConnectionClientRequestPacket to Other Host to "+theConnectionClientRequestPacket.getDesiredHostAddress()+" "+theConnectionClientRequestPacket.getDesiredInetAddress());
			} 
			// The forwarded request carries the address and port of whoever sent it here, so the
			// target host can answer that sender.
			theConnectionClientRequestPacket.setClientIpAddress(theSourceIPAddress);
			theConnectionClientRequestPacket.setClientPort(aDatagramPacket.getPort());
			routeToOtherHost(theConnectionClientRequestPacket);
		}
	}
	
	
	/**
	 * The target is looked up by the desired host address in the request. When no connection
	 * exists, only an info log is written and the request is dropped.
	 */
	private void routeToOtherHost(ConnectionClientRequestPacket aConnectionClientRequestPacket)
	{
		Connection theConnection=null;
		HostAddress theOtherHostHostAddress =new HostAddress(aConnectionClientRequestPacket.getDesiredHostAddress());
		theConnection=(Connection)myHostAddressToConnectionMap.get(theOtherHostHostAddress);
		if(	theConnection !=null)
		{
			theConnection.routeToOtherHost(aConnectionClientRequestPacket);
		}
		else
		{
			if (myLogger.isLoggable(Level.INFO)) 
			{
				myLogger.logp(Level.INFO, getClass().getName(), "routeToOtherHost", "unknown host : theOtherHostHostAddress "+theOtherHostHostAddress.getHostId());
			}	
		}	
	}
	
	/**
	 * The socket is the temporary-connection server socket for the router address. It falls back
	 * to the receiving socket when that socket has no network specifier. An older server temporary
	 * connection for the same client on the same socket is destroyed first, so each client on each
	 * socket has at most one.
	 */
	private void createServerTemporaryConnection(NXSocket aReceiverSocket,InetAddress aClientIpAddress, int aRemotePort, InetAddress aRouterIPAddress)
	{
		if (myLogger.isLoggable(Level.DEBUG))
		{
			myLogger.logp(Level.DEBUG, getClass().getName(), "createServerTemporaryConnection", 
					"Start - aRemoteIPAddress : " + aClientIpAddress + "  aRemotePort : " + aRemotePort +"  aRouterIPAddress : "+ aRouterIPAddress );
		}
		NXSocket theSocket = this.getSocketManager().getTemporaryConnectionServerSocket(aRouterIPAddress);
		
		if(theSocket.getNetworkSpecifier() == null)
		{
			theSocket = aReceiverSocket;
		}
		
		destroyOldServerTemporaryConnection(aClientIpAddress, theSocket);

		// A result of 0 means every temporary host ID is in use. The request is then refused with
		// an error log and nothing is created.
		int theRemoteHostID = myTemporaryHostIDManager.getTemporaryHostID();
		// 0: no temporary host id available
		if (theRemoteHostID == 0)
		{
			myLogger.logp(Level.ERROR, getClass().getName(), "createServerTemporaryConnection",
					"The maximum number of temporary clients was reached, no additional temporary client possible");
			return;
		}				
		if (myLogger.isLoggable(Level.DEBUG))
		{
			myLogger.logp(Level.DEBUG, getClass().getName(), "createServerTemporaryConnection", " theRemoteHostID : " + theRemoteHostID);
		}
		
	
		// The map key is the newly assigned temporary host ID, not any address the client claims
		// for itself, so notifyConnectionDestroyed later gives back exactly this ID.
		Host theRemoteHost = new RemoteHostImpl(new HostAddress(theRemoteHostID),aClientIpAddress);

		ServerTemporaryConnection theTemporaryConnection=new ServerTemporaryConnection(this,theSocket,theRemoteHost,mySecureRandom);
		theTemporaryConnection.setPort(aRemotePort);
		theSocket.addPacketSender(theTemporaryConnection);
		theSocket.addPacketReceiver(aClientIpAddress,theTemporaryConnection);
		myHostAddressToConnectionMap.put(theRemoteHost.getHostAddress(),theTemporaryConnection);
		// The connection is registered on the socket and in the map before startup, so replies
		// arriving during startup are already routed to it.
		theTemporaryConnection.startup();
		if (myLogger.isLoggable(Level.DEBUG))
		{
			myLogger.logp(Level.DEBUG, getClass().getName(), "createServerTemporaryConnection", "Finished - Connection-count: " + myHostAddressToConnectionMap.size());
		}		
	}
	
	
	public PacketServiceImpl[] getClientServices() 
	{
		return getServiceManager().getClientServices();
	}

	public HostAddress getOwnAddress() 
	{
		return myOwnHostAddress;
	}

	CertificateManager getCertificateManager() 
	{
		return myCertificateManager;
	}
	
	
	NX_TimerThread getTimerThread()
	{
		return myTimerThread;
	}
	
	
	/**
	 * Offers the service to every connection by calling the per-host overload for each key. That
	 * overload only reads the map, so iterating the live key set is not disturbed.
	 */
	public void addService(PacketServiceImpl aPacketService)
	{
		// for all connections
		Set theKeySet = myHostAddressToConnectionMap.keySet();
		Iterator theIterator = theKeySet.iterator();
		while (theIterator.hasNext()) 
		{
			addService(aPacketService, (HostAddress) theIterator.next());
		}
	}
	
	
	/**
	 * A host with no connection gets an error log, under the method name addClientService, and the
	 * service is not added anywhere.
	 */
	public void addService(PacketServiceImpl aPacketService, HostAddress aHostAddress) 
	{
		if (myLogger.isLoggable(Level.TRACE))
			myLogger.logp(Level.TRACE, getClass().getName(), "addService", "start");

		Connection theConnection=null;
		theConnection = (Connection) myHostAddressToConnectionMap.get(aHostAddress);

		if(theConnection != null)
			theConnection.addService(aPacketService);
		else
		{
			myLogger.logp(Level.ERROR, getClass().getName(), "addClientService", "connection does not exist HO: "+aHostAddress);
		}
		if (myLogger.isLoggable(Level.TRACE))
			myLogger.logp(Level.TRACE, getClass().getName(), "addService", "finished");
	}
	
	/**
	 * Only when a client router connection exists does this tell every connection to start
	 * disconnecting and then poll once per second. Polling stops when the map is empty or after 30
	 * polls, and connections still left are logged. The timer thread is interrupted in every case.
	 */
	public void stop() 
	{
		if (myClientRouterConnection != null)
		{
			int theWaitingCounter = MAX_CLIENT_DISCONNECTING_TIME;
			int theConnectionCount;
		
			Connection [] theConnections=(Connection [])myHostAddressToConnectionMap.values().toArray(new Connection[0]);
			theConnectionCount = myHostAddressToConnectionMap.size();
			//aktuelle Verbindungen
			for (int i = 0; i < theConnections.length; i++) 
			{
				theConnections[i].startDisconnecting();
			}
			
			// wait up to MAX_CLIENT_DISCONNECTING_TIME seconds for all connections to be removed
			while ((myHostAddressToConnectionMap.size()>0)&&(theWaitingCounter>0))
			{
				theWaitingCounter--;
				try
				{
					Thread.sleep(1000L);
				} 
				catch (InterruptedException e)
				{
				}
			}
			// A counter of 0 means all 30 polls ran out, and each connection still in the map is
			// reported by its host ID.
			if (theWaitingCounter==0)
			{
				theConnections=(Connection [])myHostAddressToConnectionMap.values().toArray(new Connection[0]);
				for (int i = 0; i < theConnections.length; i++) 
				{
					myLogger.logp(Level.ERROR, getClass().getName(), "stop", "connections could not disconnected: "+" HO: " +theConnections[i].getCompanionHostAddress().getHostId());
				}
			}
			else
			{
				myLogger.logp(Level.DEBUG, getClass().getName(), "stop", "all connections successfully disconnected: theConnectionCount"+theConnectionCount);
			}
	
		}
		myTimerThread.interrupt();
	}
			
	
	
	
	/**
	 * Runs under the global lock. An existing entry under the fixed key 2123456789 is destroyed
	 * first. The first client connection becomes the ClientRouterConnection, and later ones are
	 * ClientTemporaryConnections routed through it. Nothing is created when the key already exists
	 * and a router connection is present. Each new connection is stored and then restarted.
	 */
	public final void addClientTemporaryConnection(InetAddress aDesiredInetAddress,HostAddress aDesiredHostAddress)
	{
		synchronized (NX_Impl.myGlobalSync)
		{
			if (myLogger.isLoggable(Level.DEBUG))
			{
				myLogger.logp(Level.DEBUG, getClass().getName(), "addClientTemporaryConnection",
						"aDesiredInetAddress "+aDesiredInetAddress+" aDesiredHostAddress HO : "+aDesiredHostAddress.getHostId());
			}
			//remove old Connection with DefaultOwnHostAddress
			if(aDesiredHostAddress.getHostId() == 2123456789 && myHostAddressToConnectionMap.containsKey(aDesiredHostAddress))
			{
				Connection theOldConnection = null;
				if (myLogger.isLoggable(Level.DEBUG))
				{
					myLogger.logp(Level.DEBUG, getClass().getName(), "addClientTemporaryConnection", "connection already exists to "+aDesiredInetAddress);
				}
				theOldConnection =(Connection)myHostAddressToConnectionMap.get(aDesiredHostAddress);
				if (theOldConnection != null)
				{
					theOldConnection.destroy();
				}
			}
			
			// When the key is present but no router connection exists, the code still takes the
			// creation branch, and the new connection replaces the stored one in the map.
			if(	myHostAddressToConnectionMap.containsKey(aDesiredHostAddress) && myClientRouterConnection !=null)
			{
				if (myLogger.isLoggable(Level.DEBUG))
				{
					myLogger.logp(Level.DEBUG, getClass().getName(), "addClientTemporaryConnection", "connection already exists to "+aDesiredInetAddress);
				}
			}
			else
			{
				NXSocket theSocket = this.getSocketManager().getClientSocket();
				Host theDesiredRemoteHost= new RemoteHostImpl(aDesiredHostAddress, aDesiredInetAddress);
				
				Connection theConnection;
				if (myClientRouterConnection == null)
				{
					// Any client temporary connection to the same IP is destroyed before the
					// router connection is built, so only one client connection is left for that
					// address.
					removeClientTemporaryConnection(aDesiredInetAddress);
					if (myLogger.isLoggable(Level.DEBUG))
					{
						myLogger.logp(Level.DEBUG, getClass().getName(), "addClientTemporaryConnection",
								"create new ClientRouterConnection to "+theDesiredRemoteHost.getHostAddress().getHostId()+" "+theDesiredRemoteHost.getInetAddress());
					}
					myClientRouterConnection= new ClientRouterConnection(this,theSocket,theDesiredRemoteHost,mySecureRandom,myFirstNetDeviceInetAddress,aDesiredInetAddress);
					theConnection=myClientRouterConnection;
					theSocket.addPacketSender(theConnection);
				}
				else 
				{
					if (myLogger.isLoggable(Level.DEBUG))
					{
						myLogger.logp(Level.DEBUG, getClass().getName(), "addClientTemporaryConnection",
							"create new ClientTemporaryConnection to "+theDesiredRemoteHost.getHostAddress().getHostId()+theDesiredRemoteHost.getInetAddress());
					}
					// The router connection works out the connection type for the desired host,
					// and the new connection is pointed at the router's companion address.
					NX_ConnectionType theConnectionType = myClientRouterConnection.getConnectionType(theDesiredRemoteHost);
					theConnection=new ClientTemporaryConnection(this,theSocket,theDesiredRemoteHost,mySecureRandom,myFirstNetDeviceInetAddress,myClientRouterConnection.getCompanionInetAddress(),theConnectionType);
					theSocket.addPacketSender(theConnection);
				}
				// An entry under 2123456789 is only reported here. The put below still runs.
				if (myHostAddressToConnectionMap.containsKey(new HostAddress(2123456789)))
				{
					if (myLogger.isLoggable(Level.ERROR))
					{
						myLogger.logp(Level.ERROR, getClass().getName(), "addClientTemporaryConnection", "connection already exists to DEFAULT_OWN_HOST_ID");
					}
				}
				myHostAddressToConnectionMap.put(theDesiredRemoteHost.getHostAddress(),theConnection);
				theConnection.restart();
	   		}
		}
	}
	
	/**
	 * Runs under the global lock. Every connection is checked, and any that fails checkForLiving()
	 * is destroyed, whatever its address. The result is true only if a living connection has the
	 * given IP as its companion address.
	 */
	public boolean checkForLivingConnectionAndRemoveOldConnection(InetAddress aDesiredInetAddress)
	{
		synchronized (NX_Impl.myGlobalSync)
		{
			boolean theReturnValue=false;
			Connection[] theListOfConnections=new Connection[myHostAddressToConnectionMap.values().size()];
			theListOfConnections=(Connection[])myHostAddressToConnectionMap.values().toArray(theListOfConnections);
			for (int i = 0; i < theListOfConnections.length; i++)
			{
				Connection theConnection = theListOfConnections[i];
				if (theConnection.checkForLiving())
				{
					if(theConnection.getCompanionInetAddress().equals(aDesiredInetAddress))
					{
						myLogger.logp(Level.INFO, getClass().getName(), "checkForLivingConnectionAndRemoveOldConnection",
								"connection is living HO : "+theConnection.getCompanionHostAddress().getHostId()+" "+aDesiredInetAddress);
						theReturnValue = true;
					}
				}
				else 
				{
					theConnection.destroy();
				}
			}
			return theReturnValue;
		}
	}

	
	/**
	 * Destroys the first client temporary connection whose companion IP matches. Nothing happens
	 * when there is none.
	 */
	private void removeClientTemporaryConnection(InetAddress aInetAddress)
	{
		Connection theConnection = getClientTemporaryConnection(aInetAddress); 
		if(	theConnection !=null)
		{
			theConnection.destroy();
		}
	}
	
	/**
	 * Returns the first ClientTemporaryConnection whose companion IP matches, in the map's
	 * iteration order, or null. Router connections are excluded by the type test in
	 * getClientRouterConnection.
	 */
	private ClientTemporaryConnection getClientTemporaryConnection(InetAddress aDesiredInetAddress)
	{
		Connection[] theListOfConnections=new Connection[myHostAddressToConnectionMap.values().size()];
		theListOfConnections=(Connection[])myHostAddressToConnectionMap.values().toArray(theListOfConnections);
		for (int i = 0; i < theListOfConnections.length; i++)
		{
			//Immer einen TemporaryConnection je Ziel-IpAdresse
			if(theListOfConnections[i].getCompanionInetAddress().equals(aDesiredInetAddress) && theListOfConnections[i] instanceof ClientTemporaryConnection)
			{
				return (ClientTemporaryConnection)theListOfConnections[i];
			}
		}
		return null;
	}
	
	/**
	 * Same search as getClientTemporaryConnection but restricted to ClientRouterConnection.
	 * requestPanelInfo can store the result in a ClientTemporaryConnection variable, so the router
	 * class is a subtype of it.
	 */
	private ClientRouterConnection getClientRouterConnection(InetAddress aDesiredInetAddress)
	{
		Connection[] theListOfConnections=new Connection[myHostAddressToConnectionMap.values().size()];
		theListOfConnections=(Connection[])myHostAddressToConnectionMap.values().toArray(theListOfConnections);
		for (int i = 0; i < theListOfConnections.length; i++)
		{
			//Immer einen TemporaryConnection je Ziel-IpAdresse
			if(theListOfConnections[i].getCompanionInetAddress().equals(aDesiredInetAddress) && theListOfConnections[i] instanceof ClientRouterConnection)
			{
				return (ClientRouterConnection)theListOfConnections[i];
			}
		}
		return null;
	}
		
	/**
	 * Destroys every server temporary connection that uses the given socket and has the given
	 * client IP. A client reaching this node through another router keeps its connection.
	 */
	private void destroyOldServerTemporaryConnection(InetAddress clientIpAddress, NXSocket socket) 
	{
		Connection[] theListOfConnections=new Connection[myHostAddressToConnectionMap.values().size()];
		theListOfConnections=(Connection[])myHostAddressToConnectionMap.values().toArray(theListOfConnections);
		for (int i = 0; i < theListOfConnections.length; i++)
		{
			//Remove Server Temporary Connections if the router is equal and the source client address is equal
			if(theListOfConnections[i] instanceof ServerTemporaryConnection 
					&& theListOfConnections[i].getSocket(myNXManager.getSocketManager()).equals(socket)
					&& theListOfConnections[i].getCompanionInetAddress().equals(clientIpAddress))  
					{
						((ServerTemporaryConnection)theListOfConnections[i]).destroy();
					}
		}
	}
	

	/**
	 * Moves the connection from the old remote key to the new one and adopts the new own address,
	 * which is also stored in the configuration as an Ethernet client address. Removing before
	 * putting keeps the entry when the old and new keys are equal.
	 */
	public void updateConnectionData(HostAddress aNewOwnHostAddress,
									 HostAddress aNewRemoteHostAddress,
									 HostAddress anOldRemoteHostAddress,
									 Connection aConnection)
	{
		if (myLogger.isLoggable(Level.DEBUG))
		{
			myLogger.logp(Level.DEBUG, getClass().getName(), "updateConnectionData", 
					"aNewOwnHostAddress " + aNewOwnHostAddress.getHostId() +
					"  aNewRemoteHostAddress " + aNewRemoteHostAddress.getHostId() +
					"  anOldRemoteHostAddress " + anOldRemoteHostAddress.getHostId() +
					"  myOwnHostAddress " + myOwnHostAddress.getHostId());
		}
		myHostAddressToConnectionMap.remove(anOldRemoteHostAddress);
		myHostAddressToConnectionMap.put(aNewRemoteHostAddress,aConnection);
		getConfigurationAssignment().setOwnClientAddress(aNewOwnHostAddress,HostNetworkType.ETHERNETHOST);
		myOwnHostAddress=aNewOwnHostAddress;
	}

		
	public ArrayList getHostInfoList()
	{
		return myHostInfoList;
	}
	
	public void abortRequestPanelInfo()
	{
		doAbortRequestPanelInfo=true;
	}
	
	
	/**
	 * Blocks the calling thread. Without a router connection to the given IP it returns a
	 * DISCONNECTED condition built from a default HostAddress. Otherwise it waits up to 150 polls
	 * for the connection, ending early on connect, AUTHORIZATION_FAILED or abort. If the
	 * connection is up, it asks for the panel info and waits up to 30 more polls.
	 */
	public HostCondition requestPanelInfo(InetAddress anInetAddress)
	{
		doAbortRequestPanelInfo=false;
		ClientTemporaryConnection theTemporaryConnection = getClientRouterConnection(anInetAddress);
		myHostInfoList=null;
		if (theTemporaryConnection==null)
		{
			HostConditionImpl theHostCondition=new HostConditionImpl(new HostAddress());
			theHostCondition.setState(HostCondition.HostState.DISCONNECTED,null);
			return theHostCondition;
		}
		
		int theRepeatCount = MAX_WAIT_FOR_TEMPORARY_CONNECTION;
		while ((!theTemporaryConnection.isConnected())&&
			   (theRepeatCount > 0)&&
			   (!HostCondition.HostState.AUTHORIZATION_FAILED.equals(theTemporaryConnection.getHostState()))&&
			   (!doAbortRequestPanelInfo))
		{
			try
			{
				Thread.sleep(1000);
				theRepeatCount--;
			}
			catch (InterruptedException e)
			{
			}
		}
		if (myLogger.isLoggable(Level.DEBUG))
		{
			if (theRepeatCount == 0)
			{
				myLogger.logp(Level.DEBUG, getClass().getName(), "requestPanelInfo", "Timeout MAX_WAIT_FOR_TEMPORARY_CONNECTION HO " +theTemporaryConnection.getCompanionHostAddress().getHostId());
			}
			if (HostCondition.HostState.AUTHORIZATION_FAILED.equals(theTemporaryConnection.getHostState()))
			{
				myLogger.logp(Level.DEBUG, getClass().getName(), "requestPanelInfo", "HostState.AUTHORIZATION_FAILED HO " +theTemporaryConnection.getCompanionHostAddress().getHostId());
			}
		}
		
		// The panel-info phase runs only when the connection came up. After a timeout,
		// authorization failure or abort, myHostInfoList stays null and only the host condition is
		// returned.
		if (theTemporaryConnection.isConnected())
		{
			theRepeatCount = MAX_WAIT_FOR_GET_PANEL_INFO;
			theTemporaryConnection.sendGetPanelInfoRequest();
			myHostInfoList=theTemporaryConnection.getPanelInfo();
			while ((myHostInfoList==null) && 
			       (theRepeatCount > 0)&&
			       (!doAbortRequestPanelInfo))
			{
				theRepeatCount--;
				// The counter is decremented before this test. Starting from 30, resends happen at
				// 25, 20, 15, 10, 5 and 0, so together with the first send at most seven requests
				// go out.
				if(theRepeatCount % RETRANSMISSION_GET_PANEL_INFO == 0)
				{
					theTemporaryConnection.sendGetPanelInfoRequest();
				}
				try
				{
					Thread.sleep(1000);
					myHostInfoList=theTemporaryConnection.getPanelInfo();
				}
				catch (InterruptedException e)
				{
				}
			}
			
			if (myLogger.isLoggable(Level.DEBUG) && (myHostInfoList != null))
			{
				myLogger.logp(Level.DEBUG, getClass().getName(), "requestPanelInfo", myHostInfoList.toString());
			}
			if (myLogger.isLoggable(Level.DEBUG) && (myHostInfoList == null))
			{
				myLogger.logp(Level.DEBUG, getClass().getName(), "requestPanelInfo", "Timeout MAX_WAIT_FOR_GET_PANEL_INFO HO " +theTemporaryConnection.getCompanionHostAddress().getHostId());
			}
		}
		// The host condition is read from the connection on every path past the null check,
		// whether the panel info arrived or not.
		return theTemporaryConnection.getHostCondition();
	}
		

	
		
	/**
	 * When the last service is removed from a connection, that connection starts disconnecting. A
	 * host with no connection is ignored.
	 */
	public void removeService(int aServiceID, HostAddress aHostAddress)
	{
		Connection theConnection;
		theConnection = (Connection) myHostAddressToConnectionMap.get(aHostAddress);
		if (theConnection != null)
		{
			theConnection.removeService(aServiceID);
			if(theConnection.hasNoServices())
			{
				theConnection.startDisconnecting();
			}
		}
	}
	
	/**
	 * Removes the connection by its companion address, gives its host ID back to the temporary ID
	 * manager and clears the router reference if it was the router connection. Log lines name it
	 * notifyRemoveConnection. A missing map entry is logged, but the ID is released anyway.
	 */
	public void notifyConnectionDestroyed(Connection aConnection)
	{
		if(aConnection == null)
		{
			if (myLogger.isLoggable(Level.ERROR)) 
				myLogger.logp(Level.ERROR, getClass().getName(), "notifyRemoveConnection", "aConnection is null");
			return;
		}
		if (myLogger.isLoggable(Level.DEBUG)) 
			myLogger.logp(Level.DEBUG, getClass().getName(), "notifyRemoveConnection", "RemoteHostImpl HO : " +aConnection.getCompanionHostAddress().getHostId());			
		Connection theConnection = (Connection) myHostAddressToConnectionMap.remove(aConnection.getCompanionHostAddress());
		if(theConnection == null)
		{
			if (myLogger.isLoggable(Level.ERROR)) 
				myLogger.logp(Level.ERROR, getClass().getName(), "notifyRemoveConnection", "Connection to Ho "+aConnection.getCompanionHostAddress().getHostId()+" could not be found in myHostAddressToConnectionMap");						
		}
		myTemporaryHostIDManager.removeRemoteHostID(aConnection.getCompanionHostAddress().getHostId());
		if(aConnection == myClientRouterConnection)
		{
			if (myLogger.isLoggable(Level.DEBUG)) 
				myLogger.logp(Level.DEBUG, getClass().getName(), "notifyRemoveConnection", "aConnection == myClientRouterConnection    RemoteHostImpl HO : " +aConnection.getCompanionHostAddress().getHostId());			
			myClientRouterConnection = null;
		}
	}


	/**
	 * Builds one HostInfo per configured remote host, in configuration order. The offline flag
	 * comes from the connection that aConnetion's manager holds for that host. The list is
	 * wrapped, with the CAP address and IP, in a PanelInfoConfPacket that carries the given
	 * source, destination, session and sequence IDs.
	 */
	public NXPacket getPanelInfoConfPacket(int aSource, int aDestination,long aSessionID,int aSequenceID,Connection aConnetion)
	{
		ArrayList theHostList=getConfigurationAssignment().getListOfRemoteHosts();
		HostAddress theCAPHostAddress=getConfigurationAssignment().getCAPAddress();
		InetAddress theCAPIPAddress=getConfigurationAssignment().getCAPIPAddress();
		ArrayList theHostInfoList= new ArrayList(theHostList.size());
		for (int i=0;i<theHostList.size();i++)
		{
			boolean isOffline = false;
			boolean aIsCAP = false;
			Host theHost=(Host)theHostList.get(i);
			if(theHost.getHostAddress() == theCAPHostAddress)
				aIsCAP = true;
			Connection thePanel2PanelConnection = aConnetion.getConnectionManager().getConnection(theHost.getHostAddress());
			isOffline = !thePanel2PanelConnection.isConnected();
			HostInfo hostInfo = new HostInfo(theHost.getHostAddress(),theHost.getInetAddress(),aIsCAP,theCAPIPAddress,theHost.getConnectionType(),isOffline);
			theHostInfoList.add(hostInfo);
		}
		PanelInfoConfPacket thePanelInfoConfPacket= new PanelInfoConfPacket(aSource,aDestination,aSessionID,aSequenceID,theHostInfoList,theCAPHostAddress,theCAPIPAddress);
		if (myLogger.isLoggable(Level.DEBUG)) 
		{
			myLogger.logp(Level.DEBUG, getClass().getName(), "getPanelInfoConfPacket", theHostInfoList.toString());
		}
		return thePanelInfoConfPacket;
	}

	
	/**
	 * Linear search of the configured remote hosts by host ID. It returns null when no host has
	 * that ID.
	 */
	public InetAddress getIPofRemoteHost (int hostID) 
	{
		ArrayList theHostList=getConfigurationAssignment().getListOfRemoteHosts();
		for (int i=0;i<theHostList.size();i++)
		{
			Host remoteHost=(Host)theHostList.get(i);
			if(remoteHost.getHostAddress().getHostId()==hostID)
			{
				if (myLogger.isLoggable(Level.DEBUG)) 
					myLogger.logp(Level.DEBUG, getClass().getName(), "getIPofRemoteHost", "IPAddress: "+remoteHost.getInetAddress().getHostAddress()+" ID:"+hostID);
				return remoteHost.getInetAddress();
			}
		}
		return null;
	}

	/**
	 * True only when a router connection exists and checkForLiving() accepts it, checked under the
	 * global lock.
	 */
	public boolean getClientRouterConnectionExist()
	{
		synchronized ( NX_Impl.myGlobalSync )
		{
			if (myClientRouterConnection  != null)
			{
				return myClientRouterConnection.checkForLiving();
			}	
		}
		return false;
	}
	
	/**
	 * Unlike the InetAddress overload, this only checks the one connection stored for the host
	 * address and destroys nothing. The result is false when there is no such connection.
	 */
	public boolean checkForLivingConnectionAndRemoveOldConnection(HostAddress aHostAddress)
	{
		synchronized ( NX_Impl.myGlobalSync )
		{
	    	Connection theConnection;
	    	theConnection=(Connection)myHostAddressToConnectionMap.get(aHostAddress);
	    	if(theConnection == null)
	    	{
	    		return false;
	    	}
			return theConnection.checkForLiving();
		}
	}
	
	/**
	 * The value is passed to a static setter on Connection, so it applies to all connections, not
	 * to one instance.
	 */
	public void setTimeout(int timeout)
    {
		Connection.setHeartbeatTimeout(timeout);
    }
	
	/**
	 * A new certificate file is accepted only while no connection exists. Otherwise it returns
	 * false without loading anything. replacePfxFile is the path for the case where connections
	 * exist.
	 */
	public boolean setPfxFile(String aPfxFileName, String aPfxFilePassword)
	{
		if(myHostAddressToConnectionMap.isEmpty())
		{
			return myCertificateManager.loadCertificate(aPfxFileName,aPfxFilePassword);
		}
		return false;
	}


	/**
	 * Moves every connection straight to the disconnected state, working on an array copy of the
	 * map values.
	 */
	private void disconnectAll()
	{
							
		Connection[] theListOfConnections=new Connection[myHostAddressToConnectionMap.values().size()];
		theListOfConnections=(Connection[])myHostAddressToConnectionMap.values().toArray(theListOfConnections);
		
		for (int i = 0; i < theListOfConnections.length; i++)
		{
			theListOfConnections[i].changeState(ConnectionState.getDisconnectedState());
		}	
	}
	
	/**
	 * Loads the new certificate, and only if that succeeds drops every connection into the
	 * disconnected state. On a load failure, the connections keep running with the old
	 * certificate.
	 */
	public boolean replacePfxFile(String aPfxFileName, String aPfxFilePassword) 
	{
   		if (myLogger.isLoggable(Level.INFO))
   		{
			myLogger.logp(Level.INFO, getClass().getName(), "replacePfxFile", "called");
   		}		
		if(myCertificateManager.loadCertificate(aPfxFileName,aPfxFilePassword))
		{
			disconnectAll();
			return true;
		}
		else
			return false;
    }



    /**
     * Fetches the certificate again and, on success, disconnects every connection, just as
     * replacePfxFile does after a successful load.
     */
    public boolean notifyPfxFileHasChanged()
    {
   		if (myLogger.isLoggable(Level.INFO))
   		{
			myLogger.logp(Level.INFO, getClass().getName(), "notifyPfxFileHasChanged", "called");
   		}
   		if (myCertificateManager.fetchCertificate())
   		{	
   			disconnectAll();
   			return true;
   		}
   		else
			return false;
    }
    

    
    /*
     * called by the heartbeat timer
	 * @see NX_TimerListener#handleTimeEvent(NX_Timer)
	 */
	public void handleTimeEvent(NX_Timer aTimer)
	{
		// The timer argument is not inspected, because the heartbeat timer is the only timer this
		// manager registers for itself. Each tick sends one round with a new sequence number to
		// all transmitters.
		myHeartBeatSequenceID++;
//		send BC Heartbeat packet for each subnet
		Iterator theIterator = myListOfBroadcastTransmitter.iterator();
		while(theIterator.hasNext())
		{
			BroadcastTransmitter theBroadcastTransmitter = (BroadcastTransmitter)theIterator.next(); 
			theBroadcastTransmitter.sendBroadcastHeartbeat(myHeartBeatSequenceID);
		}
	}
	
		
	 /**
	  * Prints own type, subnet timeout, temporary ID state, connection count, broadcast addresses
	  * and the diagnosis of every connection and transmitter. A NullPointerException, for example
	  * from fields that are still null before init(), ends the output with a single message
	  * instead of propagating.
	  */
	 public void getDiagnosis( PrintStream anOutStreamBuffer )
	 {
		 	try
		 	{	
		 		int theRemoteHostListSize = myHostAddressToConnectionMap.size();
		 		anOutStreamBuffer.println("I am an "+myOwnHostNetworkType);
		 		anOutStreamBuffer.println("Calculated timeout for this subnet: "+ServiceSendDataPacket.getTimeoutValue()+"s");
		 		
		 		if (myTemporaryHostIDManager != null)
		 		{
		 			myTemporaryHostIDManager.getDiagnosis(anOutStreamBuffer);
		 		}
		 		anOutStreamBuffer.println("Number of remote hosts of host " + myOwnHostAddress.getHostId() + " in ConnectionMap: " + theRemoteHostListSize);
		 			
		 		Iterator theIterator = getConfigurationAssignment().getLocalBroadcastAddressList().iterator();
		 		while (theIterator.hasNext()) 
		 		{
		 			anOutStreamBuffer.println("BroadcastAddress "+theIterator.next());
		 		}
		 		
		 		theIterator = myHostAddressToConnectionMap.values().iterator();
		 		while (theIterator.hasNext())
		 		{
		 			Connection theConnection = (Connection)theIterator.next();
		 			anOutStreamBuffer.println("-----------------");
		 			theConnection.getDiagnosis(anOutStreamBuffer);
		 		}
		 		
		 		anOutStreamBuffer.println("Number of BroadCastTransmitter of Host "+myOwnHostAddress.getHostId()+": "+myListOfBroadcastTransmitter.size());
		 		theIterator = myListOfBroadcastTransmitter.iterator();
		 		while (theIterator.hasNext()) 
		 		{
		 			BroadcastTransmitter theBroadCastTransmitter = (BroadcastTransmitter)theIterator.next();
		 			anOutStreamBuffer.println("-----------------");
		 			theBroadCastTransmitter.getDiagnosis(anOutStreamBuffer);
		 		}
		 	}
		 	catch (NullPointerException e)
		 	{
		 		anOutStreamBuffer.print("Exception in connection manager: "+" Exception: "+e);
		 	}
	 }
	 

	protected SocketManager getSocketManager()
	{
		return myNXManager.getSocketManager();
	}
	
	ConfigurationAssignmentImpl getConfigurationAssignment()
	{
		return myNXManager.getConfiguration();
	}
	
	/**
	 * An own SafeDLink host ignores aSubnetId and returns the connection to its own subnet's main
	 * or standby router. The result is null when no standby router is configured. Every other type
	 * looks up the main or standby router of the named subnet and returns the connection stored
	 * for it, or null.
	 */
	public Connection getRouterConnectionToNetwork(String aSubnetId,boolean aStandbyConnection) 
	{ 
		Connection theRouterConnection = null; 
		HostAddress theRemoteHostAddress = null; 
		if(myOwnHostNetworkType.equals(HostNetworkType.SAFEDLINKHOST)) 
		{ 
			Subnet theOwnSubnet = getConfigurationAssignment().getSubnet(myOwnSubnetId);
			if(!aStandbyConnection) 
			{ 
				theRemoteHostAddress = theOwnSubnet.getMainRouter().getHostAddress(); 
			}
			else 
			{ 
				Host theStandbyRouter = theOwnSubnet.getStandbyRouter();
				if(theStandbyRouter == null) 
				{ 
						theRemoteHostAddress = null; 
				} 
				else 
				{ 
					theRemoteHostAddress = theStandbyRouter.getHostAddress(); 
				} 
			} 
			theRouterConnection = (Connection)myHostAddressToConnectionMap.get(theRemoteHostAddress); 
		} 
		else 
		{ 
			Host theRouter = getRouterToSubnet(aSubnetId,aStandbyConnection); 
			if(theRouter != null)
			{ 
				theRemoteHostAddress = theRouter.getHostAddress(); 
				if(theRemoteHostAddress != null) 
				{ 
					theRouterConnection = (Connection)myHostAddressToConnectionMap.get(theRemoteHostAddress);
				} 
				else 
				{
					if (myLogger.isLoggable(Level.ERROR))
					{ 
						myLogger.logp(Level.ERROR, getClass().getName(), "getRouterConnectionToNetwork", "Router for subnet "+aSubnetId+" was null!!!"); 
					} 
				}
			} 
		} 
		return theRouterConnection; 
	} 
	 
	/**
	 * Returns the main router of the named subnet, or its standby router when the flag is set. It
	 * returns null for an unknown subnet, and the standby lookup may also give null.
	 */
	Host getRouterToSubnet(String aSubnetId,boolean anIsRouteOverRedundantCap) 
	{ 
		Subnet theSubnet = getConfigurationAssignment().getSubnet(aSubnetId);
		if(theSubnet == null) 
		{ 
			return null; 
		} 
		if(!anIsRouteOverRedundantCap) 
		{ 
			return theSubnet.getMainRouter(); 
		} 
		else 
		{
			return theSubnet.getStandbyRouter();
		} 
	} 

	
	void addHostCondition(HostAddress aCompanionHostAddress)
	{
		getServiceManager().addHostCondition(aCompanionHostAddress);		
	}
	
	
	void changeHostCondition(HostCondition.HostState aHostState,HostAddress aCompanionHostAddress,AuthorisationInfo anAuthorisationInfo)
	{
		getServiceManager().changeHostCondition(aHostState,aCompanionHostAddress,anAuthorisationInfo);		
	}
	
	
	/**
	 * Scans the per-subnet transmitters for the one whose broadcast address matches the routing
	 * address. A null result makes handleReceivedPacket drop the relayed heartbeat with an info
	 * log.
	 */
	public BroadcastTransmitter getBroadCastTransmitter(InetAddress theBroadCastRoutingAddress)
	{
		Iterator theIterator = myListOfBroadcastTransmitter.iterator();
		while (theIterator.hasNext()) 
		{
			BroadcastTransmitter theBroadcastTransmitter = (BroadcastTransmitter)theIterator.next();
			//BroadcastAddress has to be equal
			if (theBroadcastTransmitter.myBroadcastAddress == theBroadCastRoutingAddress)
			{
				return theBroadcastTransmitter;
			}
		}
		return null;
	}
	
	
	public Connection getConnection(HostAddress theHostAddress)
	{
		return (Connection)myHostAddressToConnectionMap.get(theHostAddress);
	}

	
	Connection getClientRouterConnection()
	{
		return myClientRouterConnection;
	}

	public HostAddress getCompanionHostAddress() 
	{	
		return new HostAddress(0);
	}


	/**
	 * Tells the service manager that a connection lost the service with this ID.
	 */
	void notifyDestroyService(Connection aConnection,int aServiceID)
	{
		if (myLogger.isLoggable(Level.TRACE))
			myLogger.logp(Level.TRACE, getClass().getName(), "notifyDestroyService", "start");
		getServiceManager().notifyRemoveConnectionService(aConnection,aServiceID);
		if (myLogger.isLoggable(Level.TRACE))
			myLogger.logp(Level.TRACE, getClass().getName(), "notifyDestroyService", "finished");		
	}


	/**
	 * A proxy service starts running at once unless this node has a partner router that is the
	 * main router and the connection to it is connected. For example, on a standby CAP whose main
	 * router link is up, the proxy is created but not started.
	 */
	PacketService createProxyService(Connection aConnection,int aServiceID,int aPriority) 
	{
		boolean theStartProxyService = true;
		
		Host thePartnerRouter  = getPartnerRouter();
		if(thePartnerRouter != null && thePartnerRouter.isMainRouter())
		{
			Connection theConnection = getConnection(thePartnerRouter.getHostAddress());
			if(theConnection != null)
				if(theConnection.isConnected())
					theStartProxyService = false;
		}
		return getServiceManager().createProxyService(aConnection,aServiceID,aPriority,theStartProxyService);
	}

	
	/**
	 * Passes the stop request on to the service manager for all proxy services.
	 */
	void stopProxyServices()
	{
		getServiceManager().stopProxyServices();
	}
	
	
	/**
	 * Passes the start request on to the service manager for all proxy services.
	 */
	void startProxyServices()
	{
		getServiceManager().startProxyServices();
	}

	/**
	 * Subnet IDs are compared only when at least one side is a SafeDLink host. Any pairing without
	 * SafeDLink counts as the same subnet.
	 */
	protected boolean isInMySubnet(Host aRemoteHost)
	{
		if(myOwnHostNetworkType.equals(HostNetworkType.SAFEDLINKHOST) || aRemoteHost.getHostNetworkType().equals(HostNetworkType.SAFEDLINKHOST))
		{
			return myOwnSubnetId.equals(aRemoteHost.getSubnetId());
		}
		return true;
	}
	/**
	 * True when the main router of the own subnet has this node's host address. It is false when
	 * the own subnet ID is not configured.
	 */
	boolean isIAmMainRouter()
	{
		Subnet theOwnSubnet = null;
		theOwnSubnet = getConfigurationAssignment().getSubnet(myOwnSubnetId);
		if(theOwnSubnet != null)
		{
			return theOwnSubnet.getMainRouter().getHostAddress().equals(myOwnHostAddress);
		}
		return false;
	}
	
	String getOwnSubnetId()
	{
		return myOwnSubnetId;
	}
	
	/**
	 * Defined only for a CAP node. The partner is the standby router if this node is the main
	 * router, otherwise the main router. Other node types, or an unknown own subnet, give null.
	 */
	Host getPartnerRouter()
	{	
		Host theRouter = null;
		Subnet theOwnSubnet = myOwnHostNetworkType.equals(HostNetworkType.CAP) ? getConfigurationAssignment().getSubnet(getOwnSubnetId()) : null;
		if(theOwnSubnet != null)
		{
			if(isIAmMainRouter())
			{
				theRouter = theOwnSubnet.getStandbyRouter();
			}
			else
			{
				theRouter = theOwnSubnet.getMainRouter();
			}
		}
		return theRouter;
	}

	public HostNetworkType getOwnHostNetworkType()
	{
		return myOwnHostNetworkType;
	}

	
	protected Connection createHomogenousETHConnectionToPartnerCap(Host aRemoteHost)
	{
		Connection theConnection = new HomogenousETHConnectionToPartnerCap(this,aRemoteHost,mySecureRandom);
		return theConnection;
	}

	
	/**
	 * Used by init() when both ends are SafeDLink hosts in different subnets.
	 */
	protected Connection createDoubleRouterConnection(Host aRemoteHost)
	{
		return new DoubleRouterConnection(this, aRemoteHost, mySecureRandom);		
	}
	
	public void startThreads()
	{
		myTimerThread.start();		
	}
	
	/**
	 * Starts the timer thread with an explicit tick interval instead of the timer thread's own
	 * default.
	 */
	public void startThreads(int timerTickInterval)
	{
		myTimerThread.start( timerTickInterval );		
	}

	
	/**
	 * Only forwards the state change to the service manager and takes no action of its own.
	 */
	public void globalConfigInconsistencyStateChangeDetected() 
	{
		this.getServiceManager().globalConfigInconsistencyStateChangeDetected();
	}

}
