/*
 * Runs one link to a remote host: handshake with certificate and Diffie-Hellman public key,
 * session renewal, heartbeat supervision, service availability exchange, acknowledgements and
 * teardown. Received datagrams pass handleReceivedPacket and then handleReceivedData, where the
 * decoded packet acts on this connection. The handle methods pass this connection to the current
 * ConnectionState, whose reaction can use the public act and send methods. Send methods fill a
 * one-slot control field, a FIFO list or the send queues and wake the socket, and
 * getNextUnconfDataPacket and getNextConfDataPacket hand out packets in priority order. A normal
 * or standby strategy picks the queues used when this link stands in for a main router connection.
 */
package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.HostCondition;
import com.siemens.fsp.epos.nx.HostCondition.HostState;
import com.siemens.fsp.epos.nx.HostNetworkType;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketServicePort;
import com.siemens.fsp.epos.nx_impl.NX_Impl;
import com.siemens.fsp.epos.nx_impl.NX_Timer;
import com.siemens.fsp.epos.nx_impl.NX_TimerListener;
import com.siemens.fsp.epos.nx_impl.NX_TimerThread;
import com.siemens.fsp.epos.nx_impl.RouteDeviceImpl;
import com.siemens.fsp.epos.nx_impl.ServiceReceiveDataPacket;
import com.siemens.fsp.epos.nx_impl.connection.fsmstate.ConnectionState;
import com.siemens.fsp.epos.nx_impl.connection.fsmstate.ConnectionStateChangeHandler;
import com.siemens.fsp.epos.nx_impl.connection.packet.AcknowledgePacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.BCHeartBeatPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionClientRequestPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionConfirmationPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionKeyPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionRequestPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.DisconnectConfPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.DisconnectRequestPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.HeartBeatPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.Reject2Packet;
import com.siemens.fsp.epos.nx_impl.connection.packet.ServiceAvailablePacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.SessionChangeConfPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.SessionChangeReqPacket;
import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;
import com.siemens.fsp.epos.nx_impl.security.CertificateManager;
import com.siemens.fsp.epos.nx_impl.security.Decoder;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.epos.nx_impl.service.PacketServiceImpl;
import com.siemens.fsp.epos.nx_impl.service.PacketServicePortImpl;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.epos.nx_impl.service.ServiceConditionPort;
import com.siemens.fsp.epos.nx_impl.service.hostsupervision.HostConditionImpl;
import com.siemens.fsp.epos.nx_impl.socket.NXSocket;
import com.siemens.fsp.epos.nx_impl.socket.PacketSender;
import com.siemens.fsp.epos.nx_impl.socket.SocketManager;
import com.siemens.fsp.epos.nx_impl.socket.UDP_Receiver;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.kernel.Clock;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.UnknownServiceException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One object per companion host serves as timer listener, packet sender and UDP receiver.
 * Subclasses must supply handleConnectionRequest and handleConnectionConfirmation, and can
 * override getUsedConnection, getAdaptedServiceID and createNewProxyService to route services
 * through another connection or create proxies.
 */
public abstract class Connection implements NX_TimerListener,
		PacketSender, UDP_Receiver
{
	public static final int WAITFORCONCONF_TIMEOUT = 30;

	public static final int LONG_TIMEOUT = 60;

	public static final int WAITFORKEY_TIMEOUT = 128;

	public static final int TIMEOUT_INTERVAL = 1;

	/**
	 * Initial value of myHeartbeatTimeout: the number of checkHeartbeatTimeout calls a connection
	 * may see without any received packet before it reports a timeout.
	 */
	final static int HEARTBEAT_TIMEOUT = 85;

	/**
	 * Number of checkHeartbeatTimeout calls without any outgoing packet before a heartbeat is
	 * queued; every successful encode resets the countdown to this value.
	 */
	final static int HEARTBEAT_SEND_PERIODE = 10;
	
	public static final int SOCKET_REACTION_TIME = 10;

	/**
	 * Number of handleSessionChangeTimeoutInterval calls between retransmissions of the pending
	 * session change control message.
	 */
	private final static int SESSIONCHANGE_TIMEOUT = LONG_TIMEOUT;

	/**
	 * Base value for mySessionLifetimeCount; finishConnecting adds a per-host offset so that
	 * connections to different hosts do not reach zero on the same call.
	 */
	private final static int SESSION_LIFETIME = 608400;

	/**
	 * Upper bound on how often checkRetransmitSessionChangeConf sends SessionChangeConf again
	 * after a connect.
	 */
	private static final int RETRANSMIT_SESSIONCHANGECONF_COUNT = 5;

	/**
	 * Start value of myDisconnectReqRetryCount, which lets isDisconnectReqRetryCountExpired answer
	 * false this many times before it answers true.
	 */
	private final static int MAX_DISCONNECT_RETRY_COUNT = 3;

	/**
	 * Points at either myStrategyNormal or myStrategyStandby; only setStrategy switches it, and
	 * every delegating method below reads it at call time.
	 */
	protected StrategyBase myStrategy = null;

	protected StrategyStandby myStrategyStandby = null;

	protected StrategyNormal myStrategyNormal = null;

	private static final int STARTUP_NOTIFY_DELAY = 0;

	/**
	 * Static, so setHeartbeatTimeout changes it for every connection at once; the new value
	 * applies from the next reset of myReceiveHeartBeatCount, not to a countdown already running.
	 */
	private static int myHeartbeatTimeout = HEARTBEAT_TIMEOUT;

	/**
	 * Counts down toward sending a heartbeat; reset by encodeNXPacket and finishConnecting.
	 */
	protected int mySendHeartBeatCount;

	/**
	 * Counts down toward a heartbeat timeout; refilled from myHeartbeatTimeout on every accepted
	 * received packet.
	 */
	protected int myReceiveHeartBeatCount;

	protected NX_Timer myTimer;

	protected ConnectionState myCurrentState;

	protected InetAddress myCompanionInetAddress;

	protected InetAddress myCompanionSecondaryInetAddress;

	private CertificateManager myCertificateManager;

	protected NX_TimerThread myTimerThread;

	protected HostAddress myCompanionHostAddress;

	protected String myCompanionSubnetId;

	protected ConnectionReceiveQueue myConnectionReceiveQueue;

	protected ConnectionSendQueue myConnectionSendQueue;

	protected int myPort = NX.NX_IP_PORT;

	/**
	 * Single slot for handshake and disconnect packets; it is sent before anything else and even
	 * while not connected, and a second send before the socket takes the first overwrites it.
	 */
	protected NXPacket myConnectingControlPacket;

	/**
	 * FIFO of control packets (heartbeats, session change, routed client requests) that
	 * doGetNextUnconfDataPacket hands out only while connected.
	 */
	protected ArrayList myListOfConnectedControlPacket;

	/**
	 * ServiceAvailable packets created by sendServiceAvailable, served after the send queue's own
	 * ServiceAvailable packets are exhausted.
	 */
	protected ArrayList myListOfServiceAvailablePacket;

	private NXSocket myNXSocket;

	protected static Logger myLogger;

	/**
	 * Flag carried by each heartbeat and toggled after each one, so consecutive heartbeats
	 * alternate; finishConnecting starts it at true.
	 */
	protected boolean myIsOne;

	private int mySessionLifetimeCount;

	private int mySessionChangeTimeoutCounter;

	private int myRetransmitSessionChangeConfCount;

	protected com.siemens.fsp.epos.nx_impl.security.SecurityManager mySecurityManager;

	/**
	 * Session identifier expected from the peer, passed to the decoder; updated from ConnectionKey
	 * and SessionChangeConf packets and increased by one when the link drops without
	 * aKeepSessionID.
	 */
	protected long myRemoteSessionID;

	private int myDisconnectReqRetryCount;

	protected ConnectionManager myConnectionManager;

	protected boolean myIsDestroyed = false;

	protected long mySessionID;

	/**
	 * Last outgoing control sequence number; getConnectedControlSequenceID pre-increments it, so
	 * the first number handed out is 1.
	 */
	private int myConnectedControlSequenceID = 0;

	private int myPreviousRemoteConnectedControlSequenceID = 0;

	private byte[] myCompanionCertificate;

	private byte[] myCompanionPublicKey;

	private int myNotifyDisconnectedCount;

	/**
	 * Coarse connection state seen by subscribers and isConnected; setInternalConnectionState is
	 * the only place here that changes it after construction.
	 */
	protected ConnectionStateEnum myInternalConnectionState = ConnectionStateEnum.STARTUP;

	protected InetAddress myBroadCastRoutingAddress;

	protected InetAddress myStandbyBroadCastRoutingAddress;

	/**
	 * Set by handleBCHeartBeat and cleared by finishConnecting; while set, checkHeartbeatTimeout
	 * stops queuing unicast heartbeats but still counts missed ones.
	 */
	protected boolean myBroadCastHeartBeatMode = false;

	private HostState myHostState = HostState.CONNECTED;

	private AuthorisationInfo myAuthorisationInfo;

	protected Clock myEncodeClock = null;

	protected Clock myDecodeClock = null;

	protected int myAgreedProtocolVersion;

	protected ArrayList myListOfStateChangeSubscribers = null;

	private int myAuthorisationFailCount;

	protected Host myRemoteHost;

	protected HostNetworkType myOwnHostNetworkType;

	protected int myStrategyChangeCounter;

	/**
	 * Connection of the main router that this link stands in for; set once by
	 * setConnectionToMainRouter, and while non-null, unhandled traffic is passed to it.
	 */
	private Connection myMainRouterConnection;

	private boolean myIsStandbyRouterAvailable;

	private RoutingHandler myRoutingHandler;

	private int myTimerCounter;

	private boolean myWaitForHeartbeat;

	/**
	 * Builds the link in its initial state; the remote host supplies addresses and subnet, the
	 * manager supplies timer thread, certificate manager and own network type.
	 */
	Connection(ConnectionManager aConnectionManager, Host aRemoteHost,
			SecureRandom aSecureRandom)
	{
		if (NX_Impl.PROFILE_DETAILED)
		{
			myEncodeClock = Clock.createClock("NX_Connection - encode");
			myDecodeClock = Clock.createClock("NX_Connection - decode");
		}
		// On a new instance this field is always null here, so a placeholder handler with no
		// addresses is installed; subclasses can replace it through setRoutingHandler.
		if (myRoutingHandler == null)
		{
			myRoutingHandler = new RoutingHandler(null, null, null, null,
					null, null, false);
		}
		myNotifyDisconnectedCount = 0;
		myListOfConnectedControlPacket = new ArrayList();
		myListOfServiceAvailablePacket = new ArrayList();
		setCertificateManager(aConnectionManager.getCertificateManager());
		myCompanionInetAddress = aRemoteHost.getInetAddress();
		myCompanionSecondaryInetAddress = aRemoteHost.getSecondaryInetaddress();
		myTimerThread = aConnectionManager.getTimerThread();
		myRemoteHost = aRemoteHost;
		myCompanionHostAddress = aRemoteHost.getHostAddress();
		myCompanionSubnetId = aRemoteHost.getSubnetId();
		myBroadCastRoutingAddress = aRemoteHost.getBroadCastRoutingAddress();
		myStandbyBroadCastRoutingAddress = aRemoteHost.getStandbyBroadCastRoutingAddress();
		myConnectingControlPacket = null;
		// Host id of the peer, handed to the SecurityManager created below.
		int theDestAddress = aRemoteHost.getHostAddress().getHostId();
		myConnectionReceiveQueue = new ConnectionReceiveQueue();
		myConnectionSendQueue = new ConnectionSendQueue(this);
		myNXSocket = null;
		// The logger is static and created by the first instance built with this constructor; the
		// protected no-argument constructor leaves it untouched.
		if (myLogger == null)
		{
			myLogger = Logging.getLogger(NX.class.getName());
		}
		mySecurityManager = new com.siemens.fsp.epos.nx_impl.security.SecurityManager(aSecureRandom, theDestAddress);
		// The timer must exist before enterState runs, because state entry may start or stop it
		// through startTimer and stopTimer.
		myTimer = myTimerThread.getTimer(this, false);
		myCurrentState = ConnectionState.getConnectionInitState();
		// enterState runs before myConnectionManager, the strategies and the subscriber list are
		// assigned further down.
		myCurrentState.enterState(this);
		myDisconnectReqRetryCount = MAX_DISCONNECT_RETRY_COUNT;
		myStrategyChangeCounter = 0;
		myConnectionManager = aConnectionManager;
		myOwnHostNetworkType = myConnectionManager.getOwnHostNetworkType();
		// Both session ids start at 1 until the key exchange replaces mySessionID and a
		// ConnectionKey or SessionChangeConf packet replaces myRemoteSessionID.
		myRemoteSessionID = 1;
		mySessionID = 1;
		myListOfStateChangeSubscribers = new ArrayList();
		// Starts at the highest supported version; handleProtocolVersion lowers it once the peer
		// reports an older one.
		myAgreedProtocolVersion = NXCoder.NX_PROTOCOL_MAX_SUPPORTED;
		myMainRouterConnection = null;
		myIsStandbyRouterAvailable = false;
		myStrategyNormal = new StrategyNormal(this);
		myStrategyStandby = new StrategyStandby(this);
		myStrategy = myStrategyNormal;
		// Registers the companion address with the manager's host supervision, using the manager
		// assigned a few steps above.
		addHostCondition();
		myTimerCounter = 0;
	}

	protected void addHostCondition()
	{
		myConnectionManager.addHostCondition(myCompanionHostAddress);
	}

	/**
	 * Keeps a local copy of the state so getHostCondition and getHostState can report it without
	 * asking the manager.
	 */
	protected void changeHostCondition(HostState aHostState, AuthorisationInfo aAuthorisationInfo)
	{
		myHostState = aHostState;
		myConnectionManager.changeHostCondition(aHostState, myCompanionHostAddress, aAuthorisationInfo);
	}

	/**
	 * just for sub class usage
	 */
	protected Connection()
	{

	}

	/**
	 * Decodes one NX service frame and lets it act on this connection; returns true once a packet
	 * was decoded and accepted, even when its receiveAction reports failure, and false when
	 * destroyed, undecodable or a broadcast from an unexpected source.
	 */
	boolean handleReceivedData(Decoder aDecoder)
	{
		if (myIsDestroyed)
		{
			if (myLogger.isLoggable(Level.DEBUG))
			{
				myLogger.logp(Level.DEBUG, this.getClass().getName(),
						"handleReceivedData", this + " myIsDestroyed == true");
			}
			return false;
		}
		if (NX_Impl.PROFILE_DETAILED)
		{
			myDecodeClock.start();
		}
		// Decoding needs the current remote session id and companion host id, so a stale session
		// id after invalidateRemoteSessionID reaches the decoder here.
		NXPacket theReceiveNXPacket = aDecoder.decodeNXService(
				mySecurityManager, myRemoteSessionID, myCompanionHostAddress
						.getHostId(), this, true);
		if (NX_Impl.PROFILE_DETAILED)
		{
			myDecodeClock.stop();
		}
		if (theReceiveNXPacket != null)
		{
			if (myLogger.isLoggable(Level.INFO)
					&& !(theReceiveNXPacket instanceof BCHeartBeatPacket))
			{
				myLogger.logp(Level.INFO, this.getClass().getName(),
						"handleReceivedData", this + " frame received : "
								+ theReceiveNXPacket + " from: "
								+ aDecoder.getIpAddress().getHostAddress());
			}
			if (myLogger.isLoggable(Level.DEBUG))
			{
				myLogger.logp(Level.DEBUG, this.getClass().getName(),
						"handleReceivedData", "NXService : "
								+ aDecoder.getNXService()
								+ " myCompanionHostAddress: "
								+ myCompanionHostAddress + " Source: "
								+ aDecoder.getSource() + " Dest: "
								+ aDecoder.getDest());
			}
			// Integer.MAX_VALUE as destination marks a broadcast; the routing handler sees every
			// broadcast source, including those dropped by the next check.
			if (aDecoder.getDest() == Integer.MAX_VALUE)
			{
				myRoutingHandler.handleHeartbeat(aDecoder.getIpAddress());
			}
			// Broadcast frames are accepted only from the broadcast source address the routing
			// handler reports; any other sender is ignored without refreshing the heartbeat
			// counter.
			if (aDecoder.getDest() == Integer.MAX_VALUE
					&& !aDecoder.getIpAddress().equals(getBroadCastSourceAddress()))
			{
				if (myLogger.isLoggable(Level.DEBUG))
				{
					myLogger.logp(Level.DEBUG, this.getClass().getName(),
							"handleReceivedData", "frame not handled !!! BC dest: "
									+ (aDecoder.getDest() != Integer.MAX_VALUE)
									+ " BCSourceAddr: "
									+ aDecoder.getIpAddress()
									+ " Expected BCSourceAddr: "
									+ getBroadCastSourceAddress());
				}
				return false;
			}
			// Any accepted frame counts as a sign of life, so data traffic also keeps the
			// heartbeat timeout from firing.
			myReceiveHeartBeatCount = myHeartbeatTimeout;
			// The version is agreed before receiveAction so that replies produced while handling
			// the packet are encoded with it.
			handleProtocolVersion(aDecoder);
			if (!theReceiveNXPacket.receiveAction(this))
			{
				if (myLogger.isLoggable(Level.ERROR))
				{
					myLogger.logp(Level.ERROR, this.getClass().getName(),
							"handleReceivedData", theReceiveNXPacket
									+ " failed!");
				}
			}
			return true;
		}
		else
		{
			if (myLogger.isLoggable(Level.INFO))
			{
				myLogger.logp(Level.INFO, this.getClass().getName(),
						"handleReceivedData", "frame is null !!");
			}
			return false;
		}
	}

	public void handleConfirmedDataRequest(
			ServiceReceiveDataPacket aServiceReceiveDataPacket)
	{
		myCurrentState.handleConfirmedDataRequest(this,
				aServiceReceiveDataPacket);
	}

	/**
	 * Stamps the sender address on received data, then offers it to this connection's receive
	 * queue, then to the main router connection; if neither takes it, a ServiceAvailable
	 * confirmation with available false is sent back for that service id.
	 */
	public final void actConfirmedDataRequest(
			ServiceReceiveDataPacket aServiceReceiveDataPacket)
	{
		boolean isPacketProcessed = false;
		int theOriginator = aServiceReceiveDataPacket.getPacketData()
				.getOriginator();
		// A non-zero originator means the data came from another host through this peer, so that
		// host becomes the sender; zero means the companion itself sent it.
		if (theOriginator != 0)
		{
			aServiceReceiveDataPacket.getPacketData().setHostAddress(
					new HostAddress(theOriginator));
			if (myLogger.isLoggable(Level.DEBUG))
			{
				myLogger.logp(Level.DEBUG, this.getClass().getName(),
						"actConfirmedDataRequest", " Originator: "
								+ theOriginator);
			}
		}
		else
		{
			aServiceReceiveDataPacket.getPacketData().setHostAddress(
					myCompanionHostAddress);
		}
		if (myConnectionReceiveQueue
				.notifyDataPacketReceived(aServiceReceiveDataPacket))
		{
			isPacketProcessed = true;
		}
		else
		{
			if (myMainRouterConnection != null
					&& myMainRouterConnection
							.actConfirmedDataRequestFromStandby(aServiceReceiveDataPacket))
			{
				isPacketProcessed = true;
			}
			// This message is logged whenever the local receive queue refused the packet, also
			// when the main router connection accepted it afterwards.
			if (myLogger.isLoggable(Level.INFO))
			{
				myLogger.logp(Level.INFO, this.getClass().getName(),
						"actConfirmedDataRequest",
						"ServiceID "
								+ ProxyService
										.serviceToString(aServiceReceiveDataPacket
												.getServiceID())
								+ " of received data packet is unknown - CO: "
								+ getCompanionHostAddress().getHostId()
								+ " try to delegate");
			}
		}

		if (!isPacketProcessed)
		{
			if (myLogger.isLoggable(Level.DEBUG))

			{
				myLogger.logp(Level.DEBUG, this.getClass().getName(),
						"actConfirmedDataRequest", ""
								+ aServiceReceiveDataPacket);
			}
			sendServiceAvailable(aServiceReceiveDataPacket.getServiceID(),
					false, false);
		}
	}

	/**
	 * Delegates to the current strategy.
	 */
	private boolean actConfirmedDataRequestFromStandby(
			ServiceReceiveDataPacket aServiceReceiveDataPacket)
	{
		return myStrategy
				.actConfirmedDataRequestFromStandby(aServiceReceiveDataPacket);
	}

	public final void handleConnectionKey(ConnectionKeyPacket aConnectionKeyPacket)
	{
		// The remote session id is taken from the packet before the state is asked, so it changes
		// even if the current state ignores the key.
		myRemoteSessionID = aConnectionKeyPacket.getSessionID();
		myCurrentState.handleConnectionKey(this, aConnectionKeyPacket);
	}

	public abstract void handleConnectionRequest(
			ConnectionRequestPacket aConnectionRequestPacket);
	public abstract void handleConnectionConfirmation(
			ConnectionConfirmationPacket aConnectionConfirmationPacket);

	/**
	 * Sets the timeout and restarts the shared timer; callers that only want to cancel must use
	 * stopTimer.
	 */
	public void startTimer(int aTimeOutValue)
	{
		myTimer.setTimeOutValue(aTimeOutValue);
		myTimer.start();
	}

	/**
	 * Order matters: the old state leaves before the field changes, so leaveState still sees
	 * itself as current and enterState sees the new state.
	 */
	public final void changeState(ConnectionState aNewState)
	{
		if (myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO, this.getClass().getName(), "changeState",
					this + " from " + myCurrentState + " to " + aNewState);
		}
		myCurrentState.leaveState(this);
		myCurrentState = aNewState;
		myCurrentState.enterState(this);
	}

	/**
	 * Timer events for a destroyed connection are dropped, since destroy nulls the manager and
	 * timer thread the states would use.
	 */
	public final void handleTimeEvent(NX_Timer aTimer)
	{
		if (myIsDestroyed)
		{
			if (myLogger.isLoggable(Level.DEBUG))
			{
				myLogger.logp(Level.DEBUG, this.getClass().getName(),
						"handleTimeEvent", this + " already destroyed");
			}
			return;
		}
		myCurrentState.handleTimeout(this);
	}

	/**
	 * Placed in the one-slot control field; the sequence number is consumed now even if a later
	 * control packet replaces this one before it is sent.
	 */
	public void sendConnectRequest()
	{
		ConnectionRequestPacket theConnectionRequestPacket = new ConnectionRequestPacket(
				myConnectionManager.getOwnAddress().getHostId(),
				myCompanionHostAddress.getHostId(), mySessionID,
				getConnectedControlSequenceID(), 0, null);
		myConnectingControlPacket = theConnectionRequestPacket;
		triggerSocket();
	}

	final public void sendConnectConf()
	{
		if (myLogger.isLoggable(Level.TRACE))
		{
			myLogger.logp(Level.TRACE, this.getClass().getName(),
					"sendConnectConf", "to Host "
							+ myCompanionHostAddress.getHostId());
		}
		// A fresh key pair is generated first so the public key placed in the confirmation below
		// belongs to this attempt.
		mySecurityManager.generateDiffieHellmanKeyPair();
		ConnectionConfirmationPacket theConfPacket = new ConnectionConfirmationPacket(
				myConnectionManager.getOwnAddress().getHostId(),
				myCompanionHostAddress.getHostId(), mySessionID,
				getConnectedControlSequenceID(),
				getCertificateManager().getCert(),
				mySecurityManager.getDH_PublicKey());
		myConnectingControlPacket = theConfPacket;
		if (myLogger.isLoggable(Level.TRACE))
		{
			myLogger.logp(Level.TRACE, this.getClass().getName(),
					"sendConnectConf", "... is done> call myNXSocket.wakeUp()");
		}
		triggerSocket();
	}

	/**
	 * Signs the companion public key received in the confirmation; only with a signature is a new
	 * session id generated and the key packet sent, otherwise the failure is only logged.
	 */
	final public void sendConnectKey()
	{
		byte[] theSignature = mySecurityManager
				.getSignature(myCompanionPublicKey);
		if (theSignature != null)
		{
			mySessionID = mySecurityManager.generateSessionID();
			ConnectionKeyPacket theKeyPacket = new ConnectionKeyPacket(
					myConnectionManager.getOwnAddress().getHostId(),
					myCompanionHostAddress.getHostId(), mySessionID,
					getConnectedControlSequenceID(), theSignature);
			myConnectingControlPacket = theKeyPacket;
			triggerSocket();
		}
		else
		{
			myLogger.logp(Level.ERROR, this.getClass().getName(),
					"sendConnectKey", " fails with Host : "
							+ myCompanionHostAddress.getHostId());
		}
	}

	final public void generateNewSessionID()
	{
		mySessionID = mySecurityManager.generateSessionID();
	}

	public boolean isConnected()
	{
		// STANDBY_ROUTER_AVAILABLE counts as connected here, although the base filterHostState
		// reports it to host supervision as DISCONNECTED.
		return (myInternalConnectionState == ConnectionStateEnum.CONNECTED) || (myInternalConnectionState == ConnectionStateEnum.STANDBY_ROUTER_AVAILABLE);
	}

	boolean isPacketizable()
	{
		return true;
	}

	void restart()
	{
		myCurrentState.startup(this);
		myRoutingHandler.start();
	}

	/**
	 * Registers as external hosts all route devices whose gateway string equals the companion IP
	 * address, unless this host is a SAFEDLINKHOST, then starts the state machine and the routing
	 * handler; restart skips the route registration.
	 */
	protected void startup()
	{
		ArrayList theRoutingDeviceList = myConnectionManager.getConfigurationAssignment().getListOfRouteDevices();
		if (theRoutingDeviceList != null)
		{
			for (int i = 0; i < theRoutingDeviceList.size(); i++)
			{
				RouteDeviceImpl theRouteDevice = (RouteDeviceImpl) theRoutingDeviceList.get(i);
				if (theRouteDevice != null && !myOwnHostNetworkType.equals(HostNetworkType.SAFEDLINKHOST))
				{
					if (theRouteDevice.getGateway().equals(myCompanionInetAddress.getHostAddress()))
					{
						myRoutingHandler.addExternalHost(theRouteDevice.getAddress(),
								theRouteDevice.getNetmask());
					}
				}
			}
		}
		myCurrentState.startup(this);
		myRoutingHandler.start();
	}

	/**
	 * Returns the next unconfirmed datagram for the companion or null; the own queues come first,
	 * then service availability packets and acknowledgements of the main router connection, each
	 * stamped with this link's source, destination and session id.
	 */
	public final DatagramPacket getNextUnconfDataPacket()
	{
		if (myIsDestroyed)
		{
			if (myLogger.isLoggable(Level.ERROR))
			{
				myLogger.logp(Level.ERROR, this.getClass().getName(),
						"getNextUnconfDataPacket", " Connection is destroyed HO : "
								+ myCompanionHostAddress.getHostId() + " Inet: "
								+ myCompanionInetAddress.getHostAddress() + " Port: "
								+ myPort);
			}
			return null;
		}
		NXPacket theSendNXPacket = doGetNextUnconfDataPacket(isConnected());
		if (theSendNXPacket == null && getConnectionToMainRouter() != null)
		{
			theSendNXPacket = getConnectionToMainRouter().getNextServiceAvailablePacketByStandby(isConnected());
			if (theSendNXPacket != null)
			{
				// A packet borrowed from the main router connection leaves through this link, so
				// it gets a sequence number from this link's counter.
				theSendNXPacket.setSequenceID(getConnectedControlSequenceID());
			}
		}
		if (theSendNXPacket == null && getConnectionToMainRouter() != null)
		{
			theSendNXPacket = getConnectionToMainRouter()
					.getNextAcknowledgeByStandby();
		}
		if (theSendNXPacket != null)
		{
			theSendNXPacket.setSource(getOwnHostAddress().getHostId());
			theSendNXPacket.setDestination(myCompanionHostAddress.getHostId());
			theSendNXPacket.setSessionID(getSessionID());
		}
		if (theSendNXPacket != null)
		{
			if (myLogger.isLoggable(Level.INFO))
			{
				myLogger.logp(Level.INFO, this.getClass().getName(),
						"getNextUnconfDataPacket", "unconfirmed frame sent: "
								+ theSendNXPacket);
			}
			// encodeNXPacket also resets the heartbeat send countdown, so every frame returned
			// here postpones the next heartbeat.
			return encodeNXPacket(theSendNXPacket);
		}
		if (myLogger.isLoggable(Level.TRACE))
		{
			myLogger.logp(Level.TRACE, this.getClass().getName(),
					"getNextUnconfDataPacket", "no frame sent !!! ");
		}
		return null;
	}

	private NXPacket getNextServiceAvailablePacketByStandby(
			boolean aConnectionState)
	{
		return myStrategy
				.getNextServiceAvailablePacketByStandby(aConnectionState);
	}

	/**
	 * Priority: the control slot, sent regardless of anIsConnected; then, only when connected, the
	 * control list, ServiceAvailable packets, and acknowledgements. Returns null when nothing is
	 * pending or when disconnected with an empty slot.
	 */
	NXPacket doGetNextUnconfDataPacket(boolean anIsConnected)
	{
		NXPacket theSendNXPacket = null;
		if (myConnectingControlPacket != null)
		{
			theSendNXPacket = myConnectingControlPacket;
			// Clearing the slot makes each control packet go out once; retransmission relies on a
			// send method filling the slot again.
			myConnectingControlPacket = null;
		}
		else if (anIsConnected)
		{
			if (myListOfConnectedControlPacket.size() > 0)
			{
				theSendNXPacket = (NXPacket) myListOfConnectedControlPacket
						.remove(0);
				// The session id is stamped at send time, because a session change may have
				// replaced mySessionID after the packet was queued.
				theSendNXPacket.setSessionID(mySessionID);
			}
			else
			{
				theSendNXPacket = getNextServiceAvailablePacket();
				if (theSendNXPacket == null)
				{
					theSendNXPacket = getNextAcknowledge();
				}
			}
		}
		else
		{
			return null;
		}
		return theSendNXPacket;
	}

	private NXPacket getNextAcknowledge()
	{
		return myStrategy.doGetNextAcknowledge();
	}

	NXPacket doGetNextAcknowledge()
	{
		return myConnectionSendQueue.getNextAcknowledge();
	}

	NXPacket getNextServiceAvailablePacket()
	{
		return myStrategy.doGetNextServiceAvailablePacket();
	}

	/**
	 * The send queue's ServiceAvailable packets take precedence over those queued locally by
	 * sendServiceAvailable.
	 */
	NXPacket doGetNextServiceAvailablePacket()
	{
		NXPacket theSendNXPacket = null;
		theSendNXPacket = myConnectionSendQueue.getNextServiceAvailablePacket();
		if (theSendNXPacket == null && myListOfServiceAvailablePacket.size() > 0)
		{
			theSendNXPacket = (NXPacket) myListOfServiceAvailablePacket
					.remove(0);
			if (theSendNXPacket != null && myLogger.isLoggable(Level.INFO))
			{
				myLogger.logp(Level.INFO, this.getClass().getName(),
						"doGetNextServiceAvailablePacket", ""
								+ theSendNXPacket);
			}
		}
		if (theSendNXPacket != null && myLogger.isLoggable(Level.DEBUG))
		{
			String theName = theSendNXPacket.getClass().getName();
			// Keeps only the simple class name, e.g. a.b.HeartBeatPacket becomes HeartBeatPacket.
			theName = theName.substring(theName.lastIndexOf(".") + 1);
			myLogger.logp(Level.DEBUG, this.getClass().getName(),
					"doGetNextServiceAvailablePacket", "d send " + theName
							+ " HO : " + myCompanionHostAddress.getHostId()
							+ " SQ : " + theSendNXPacket.getSequenceID());
		}
		return theSendNXPacket;
	}

	/**
	 * Encodes with a new Encoder bound to the security manager and the agreed protocol version,
	 * and addresses the result to the companion address and myPort; returns null if encoding
	 * throws EncodeDataException or yields nothing.
	 */
	DatagramPacket encodeNXPacket(NXPacket aNXPacket)
	{
		NXPacket theSendNXPacket = aNXPacket;
		if (NX_Impl.PROFILE_DETAILED)
		{
			myEncodeClock.start();
		}
		DatagramPacket theDatagramPacket = null;
		Encoder theEncoder = new Encoder(myLogger, mySecurityManager);
		try
		{
			theEncoder.setAgreedProtocolVersion(myAgreedProtocolVersion);
			theDatagramPacket = theSendNXPacket.encode(theEncoder);
			if (theSendNXPacket.getClass() != HeartBeatPacket.class)
			{
				if (myLogger.isLoggable(Level.DEBUG))
				{
					myLogger.logp(Level.DEBUG, this.getClass().getName(),
							"encodeNXPacket:", theSendNXPacket.toString());
				}
			}
			else
			{
				if (myLogger.isLoggable(Level.TRACE))
				{
					myLogger.logp(Level.TRACE, this.getClass().getName(),
							"encodeNXPacket:", theSendNXPacket.toString());
				}
			}

		}
		catch (EncodeDataException e)
		{
			if (myLogger.isLoggable(Level.ERROR))
			{
				myLogger.logp(Level.ERROR, this.getClass().getName(),
						"encodeNXPacket", "" + theSendNXPacket + " " + e);
			}
		}
		if (theDatagramPacket != null)
		{
			theDatagramPacket.setAddress(myCompanionInetAddress);
			// A successful send restarts the heartbeat countdown, so heartbeats go out only after
			// HEARTBEAT_SEND_PERIODE idle checks.
			mySendHeartBeatCount = HEARTBEAT_SEND_PERIODE;
			theDatagramPacket.setPort(myPort);
			if (myLogger.isLoggable(Level.INFO)
					&& !(theSendNXPacket instanceof HeartBeatPacket))
			{
				myLogger.logp(Level.INFO, this.getClass().getName(),
						"encodeNXPacket", " " + theDatagramPacket + " HO : "
								+ myCompanionHostAddress.getHostId() + " Inet: "
								+ theDatagramPacket.getAddress() + " Port: "
								+ myPort);
			}
		}
		else
		{
			if (myLogger.isLoggable(Level.ERROR))
			{
				myLogger.logp(Level.ERROR, this.getClass().getName(),
						"encodeNXPacket failed:", theSendNXPacket.toString());
			}
		}
		if (NX_Impl.PROFILE_DETAILED)
		{
			myEncodeClock.stop();
		}
		return theDatagramPacket;
	}

	/**
	 * Creates the port for a local service and wires its queues: receive and send queues belong to
	 * getUsedConnection(), while the state change subscription stays on this connection, so a
	 * redirecting subclass still hears its own link's state.
	 */
	protected PacketServicePort addService(PacketServiceImpl aPacketService)
	{
		int theAdaptedServiceID = getAdaptedServiceID(aPacketService.getServiceID());
		Connection theUsedConnection = getUsedConnection();
		if (myLogger.isLoggable(Level.DEBUG))
		{
			myLogger.logp(Level.DEBUG, this.getClass().getName(), "addService",
					"New Service to be created with ServiceID "
							+ ProxyService.serviceToString(theAdaptedServiceID));
		}
		PacketServicePortImpl thePacketServicePort = aPacketService
				.createPacketServicePort(myCompanionHostAddress,
						isConnected(), theAdaptedServiceID);

		ConnectionServiceReceiveQueue theConnectionServiceReceiveQueue = theUsedConnection
				.myConnectionReceiveQueue.addService(theAdaptedServiceID,
						thePacketServicePort.getServiceReceivePort());
		ConnectionServiceSendQueue theConnectionServiceSendQueue = createConnectionServiceSendQueue(
				theUsedConnection.myConnectionSendQueue, theAdaptedServiceID,
				thePacketServicePort.getServiceConditionPort(),
				theConnectionServiceReceiveQueue);
		theConnectionServiceReceiveQueue
				.setConnectionServiceSendQueue(theConnectionServiceSendQueue);

		// The new send queue starts CONNECTED only when both this link and the used connection are
		// connected; otherwise it starts DISCONNECTED and waits for a state notification.
		if (getUsedConnection().isConnected() && isConnected())
		{
			theConnectionServiceSendQueue
					.setInitState(ConnectionStateEnum.CONNECTED);
		}
		else
		{
			theConnectionServiceSendQueue
					.setInitState(ConnectionStateEnum.DISCONNECTED);
		}
		thePacketServicePort
				.setConnectionServicePort(theConnectionServiceSendQueue);
		subscribeForStateChange(theConnectionServiceSendQueue);
		if (myLogger.isLoggable(Level.DEBUG))
		{
			String theServiceString = ProxyService
					.serviceToString(theAdaptedServiceID);
			myLogger.logp(Level.DEBUG, this.getClass().getName(), "addService",
					"New sendQueue added with ServiceID " + theServiceString
							+ " to Host: "
							+ theUsedConnection.getCompanionHostAddress().getHostId());
			myLogger.logp(Level.DEBUG, this.getClass().getName(), "addService",
					"Subscriber added for " + theServiceString + " to Host: "
							+ getCompanionHostAddress().getHostId());
			myLogger.logp(Level.DEBUG, this.getClass().getName(), "addService",
					"New receiveQueue added with ServiceID "
							+ theServiceString
							+ " to Host: "
							+ theUsedConnection.getCompanionHostAddress()
									.getHostId());
		}
		return thePacketServicePort;
	}

	protected ConnectionServiceSendQueue createConnectionServiceSendQueue(
			ConnectionSendQueue aConnectionSendQueue, int aServiceID,
			ServiceConditionPort sServiceConditionPort,
			ConnectionServiceReceiveQueue aConnectionReceiveQueue)
	{
		ConnectionServiceSendQueue theConnectionServiceSendQueue = new ConnectionServiceSendQueue(
				aConnectionSendQueue, aServiceID, sServiceConditionPort,
				aConnectionReceiveQueue);
		return theConnectionServiceSendQueue;
	}

	/**
	 * Adds a handler once; a second add of the same object, compared by identity, is logged and
	 * ignored.
	 */
	final protected void subscribeForStateChange(
			ConnectionStateChangeHandler aConnectionStateChangeHandler)
	{
		int theSize = myListOfStateChangeSubscribers.size();
		for (int i = 0; i < theSize; i++)
		{
			if (aConnectionStateChangeHandler == myListOfStateChangeSubscribers
					.get(i))
			{
				myLogger.logp(Level.DEBUG, this.getClass().getName(),
						"subscribeForStateChange",
						"Subscriber already exist - ServiceID: "
								+ ProxyService
										.serviceToString(aConnectionStateChangeHandler
												.getServiceID())
								+ " Connection to Host: "
								+ getCompanionHostAddress().getHostId());
				return;
			}
		}
		myListOfStateChangeSubscribers.add(aConnectionStateChangeHandler);
	}

	public Connection getUsedConnection()
	{
		return this;
	}

	/**
	 * Identity mapping here; removeService and addService both go through it so that a subclass
	 * mapping stays consistent between them.
	 */
	protected int getAdaptedServiceID(int serviceID)
	{
		return serviceID;
	}

	public final NX_Timer getTimer()
	{
		return myTimer;
	}

	public final ConnectionState getCurrentState()
	{
		return myCurrentState;
	}

	/**
	 * Makes the expected remote session id differ from the last one received, so frames of the old
	 * session are decoded against a changed value until a new key or session change arrives.
	 */
	private final void invalidateRemoteSessionID()
	{
		myRemoteSessionID += 1;
	}

	public final void handleAcknowledge(AcknowledgePacket anAcknowledgePacket)
	{
		myCurrentState.handleAcknowledge(this, anAcknowledgePacket);
	}

	/**
	 * Called once per check cycle: queues a heartbeat every HEARTBEAT_SEND_PERIODE idle calls,
	 * unless in broadcast heartbeat mode, and reports a timeout once the receive countdown is
	 * exhausted. With myHeartbeatTimeout 85, call 85 without traffic brings the counter to 0 and
	 * call 86 returns true.
	 */
	public boolean checkHeartbeatTimeout()
	{
		boolean theTimedOut = false;
		if (!myBroadCastHeartBeatMode)
		{
			// The counter is decremented before the test: starting from 10, the tenth call reaches
			// 0 and queues the heartbeat.
			mySendHeartBeatCount--;
			if (mySendHeartBeatCount <= 0)
			{
				if (myLogger.isLoggable(Level.TRACE))
				{
					myLogger.logp(Level.TRACE, this.getClass().getName(),
							"checkHeartbeatTimeout", "send Heartbeat "
									+ myIsOne + " HO : "
									+ myCompanionHostAddress.getHostId());
				}
				HeartBeatPacket theHeartBeatPacket = new HeartBeatPacket(
						myConnectionManager.getOwnAddress().getHostId(),
						myCompanionHostAddress.getHostId(), mySessionID,
						getConnectedControlSequenceID(), myIsOne);
				// Heartbeats use the connected control list, so they are only sent while
				// isConnected() is true.
				myListOfConnectedControlPacket.add(theHeartBeatPacket);
				mySendHeartBeatCount = HEARTBEAT_SEND_PERIODE;
				myIsOne = !myIsOne;
				triggerSocket();
			}
		}
		if (myReceiveHeartBeatCount <= 0)
		{
			if (myLogger.isLoggable(Level.INFO))
			{
				myLogger.logp(Level.INFO, this.getClass().getName(),
						"checkHeartbeatTimeout", "missed Heartbeat "
								+ myIsOne + this);
			}
			theTimedOut = true;
			// The routing handler is told about the loss here; the state change itself is left to
			// the caller using the returned flag.
			myRoutingHandler.setDisconnected();
		}
		else
		{
			myReceiveHeartBeatCount--;
		}
		return theTimedOut;
	}


	public void checkRoutingTimeout()
	{
		myRoutingHandler.handleTimeout();
	}

	public void checkForRetransmission()
	{
		if (isConnected())
		{
			myConnectionSendQueue.checkForRetransmission();
		}
	}

	/**
	 * Decrements before the test, so it returns true from the call that reaches 0 and on every
	 * later call until finishConnecting refills the counter.
	 */
	public final boolean isSessionLifeTimeExpired()
	{
		mySessionLifetimeCount--;
		if (mySessionLifetimeCount <= 0)
		{
			return true;
		}
		return false;
	}

	public HostAddress getCompanionHostAddress()
	{
		return myCompanionHostAddress;
	}

	/**
	 * Resets all per-session counters after a successful connect and leaves broadcast heartbeat
	 * mode.
	 */
	public final void finishConnecting()
	{
		myIsOne = true;
		mySendHeartBeatCount = HEARTBEAT_SEND_PERIODE;
		myReceiveHeartBeatCount = myHeartbeatTimeout;
		// The host id modulo 256 adds up to 255 times 60 to the lifetime. Example: host id 300
		// gives 44 * 60 = 2640, so the counter starts at 611040. A negative host id gives a
		// negative remainder and thus a shorter lifetime.
		mySessionLifetimeCount = SESSION_LIFETIME + (myCompanionHostAddress
				.getHostId() % 256)
				* 60;
		myBroadCastHeartBeatMode = false;
		triggerSocket();
		myRetransmitSessionChangeConfCount = RETRANSMIT_SESSIONCHANGECONF_COUNT;
	}

	public final void handleServiceAvailablePacket(
			ServiceAvailablePacket aServiceAvailablePacket)
	{
		myCurrentState.handleServiceAvailablePacket(this,
				aServiceAvailablePacket);
	}

	/**
	 * aRequest distinguishes a query from an answer; replies to unknown services use false for
	 * both flags.
	 */
	final void sendServiceAvailable(int aServiceID, boolean anIsAvailable,
			boolean aRequest)
	{
		myListOfServiceAvailablePacket.add(new ServiceAvailablePacket(
				getOwnHostAddress().getHostId(),
				myCompanionHostAddress.getHostId(), mySessionID,
				getConnectedControlSequenceID(), aServiceID, anIsAvailable,
				aRequest));
		if (myLogger.isLoggable(Level.DEBUG))
		{
			myLogger.logp(Level.DEBUG, this.getClass().getName(),
					"sendServiceAvailable", ">>>>> ServiceID "
							+ ProxyService.serviceToString(aServiceID)
							+ " sent to " + myCompanionHostAddress.getHostId()
							+ " >>>>>");
		}
		if (myLogger.isLoggable(Level.DEBUG))
		{
			String theServiceString = ProxyService
					.serviceToString(aServiceID);
			if (aRequest)
			{
				myLogger.logp(Level.DEBUG, this.getClass().getName(),
						"sendServiceAvailable", "Req HO : "
								+ myCompanionHostAddress.getHostId() + " SV : "
								+ theServiceString + " Service available: "
								+ anIsAvailable + " mySessionID : "
								+ mySessionID);
			}
			else
			{
				myLogger.logp(Level.DEBUG, this.getClass().getName(),
						"sendServiceAvailable", "Conf HO : "
								+ myCompanionHostAddress.getHostId() + " SV : "
								+ theServiceString + " Service available: "
								+ anIsAvailable + " mySessionID : "
								+ mySessionID);
			}
		}
		triggerSocket();
	}

	public final boolean isSendQueueEmpty()
	{
		return myConnectionSendQueue.isEmpty();
	}

	public final void stopTimer()
	{
		myTimer.stop();
	}

	public final void notifyClientQueuesAreReady()
	{
		myConnectionSendQueue.notifyClientQueuesAreReady();
	}

	/**
	 * Answers a session change with a fresh signature of the companion public key and the own
	 * Diffie-Hellman public key; the packet is queued whatever getSignature returns, and only goes
	 * out while connected.
	 */
	public final void sendSessionChangeConf()
	{
		byte[] thePub = null;
		byte[] theSignature = null;
		theSignature = mySecurityManager.getSignature(myCompanionPublicKey);
		thePub = mySecurityManager.getDH_PublicKey();
		SessionChangeConfPacket theSessionChangeConfPacket = new SessionChangeConfPacket(
				myConnectionManager.getOwnAddress().getHostId(),
				myCompanionHostAddress.getHostId(), mySessionID,
				getConnectedControlSequenceID(), thePub, theSignature);
		myListOfConnectedControlPacket.add(theSessionChangeConfPacket);
		triggerSocket();
	}

	public final void generateDiffieHellmanKeyPair()
	{
		mySecurityManager.generateDiffieHellmanKeyPair();
	}

	/**
	 * Sends the current Diffie-Hellman public key; generateDiffieHellmanKeyPair has to be called
	 * first if a new key pair is wanted.
	 */
	public final void sendSessionChangeReq()
	{
		byte[] thePub = null;
		thePub = mySecurityManager.getDH_PublicKey();
		SessionChangeReqPacket theSessionChangeReqPacket = new SessionChangeReqPacket(
				myConnectionManager.getOwnAddress().getHostId(),
				myCompanionHostAddress.getHostId(), mySessionID,
				getConnectedControlSequenceID(), thePub);
		myListOfConnectedControlPacket.add(theSessionChangeReqPacket);
		triggerSocket();
	}

	/**
	 * Precondition of every send method: the socket must be set through getSocket or setSocket,
	 * and it is null again after destroy.
	 */
	protected void triggerSocket()
	{
		myNXSocket.wakeUp();
	}

	public final void handleSessionChangeReq(
			SessionChangeReqPacket aSessionChangeReqPacket)
	{
		myCurrentState.handleSessionChangeReq(this, aSessionChangeReqPacket);
	}

	/**
	 * Called once per interval during a session change; every SESSIONCHANGE_TIMEOUT calls the
	 * current state is asked to retransmit and the countdown restarts, e.g. after
	 * setSessionChangeTimeoutCounter the 60th call triggers it.
	 */
	public final void handleSessionChangeTimeoutInterval()
	{
		mySessionChangeTimeoutCounter--;
		if (myLogger.isLoggable(Level.DEBUG))
		{
			myLogger.logp(Level.DEBUG, this.getClass().getName(),
					"handleSessionChangeTimeoutInterval",
					"handleSessionChangeTimeoutInterval HO : "
							+ myCompanionHostAddress.getHostId() + " "
							+ mySessionChangeTimeoutCounter);
		}
		if (mySessionChangeTimeoutCounter <= 0)
		{
			if (myLogger.isLoggable(Level.INFO))
			{
				myLogger.logp(Level.INFO, this.getClass().getName(),
						"handleSessionChangeTimeoutInterval",
						"Session timeout: " + this);
			}
			myCurrentState.retransmitControlMessage(this);
			setSessionChangeTimeoutCounter();
		}
	}

	public final void setSessionChangeTimeoutCounter()
	{
		mySessionChangeTimeoutCounter = SESSIONCHANGE_TIMEOUT;
	}

	public final void clearListOfConnectedControlPacket()
	{
		myListOfConnectedControlPacket.clear();
	}

	/**
	 * Stores certificate and public key of the peer for the later sendConnectKey,
	 * sendSessionChangeConf and actConnectionKeyPacket.
	 */
	public void updateCompanionSecurityPair(
			ConnectionConfirmationPacket aConnectionConfirmationPacket)
	{
		myCompanionCertificate = aConnectionConfirmationPacket.getCertificate();
		myCompanionPublicKey = aConnectionConfirmationPacket.getPublicKey();
	}

	public final void sendReject2Packet(AuthorisationInfo aAuthorisationInfo)
	{
		Reject2Packet theReject2Packet = new Reject2Packet(
				myConnectionManager.getOwnAddress().getHostId(),
				myCompanionHostAddress.getHostId(), mySessionID,
				getConnectedControlSequenceID(), aAuthorisationInfo);
		myConnectingControlPacket = theReject2Packet;
		triggerSocket();
	}

	/**
	 * Verifies the key signature with the stored companion public key and certificate; only on
	 * success is the session key derived, otherwise false is returned and a warning logged.
	 */
	public final boolean actConnectionKeyPacket(
			ConnectionKeyPacket aConnectionKeyPacket)
	{
		boolean theVerify = true;
		if (mySecurityManager.verifySignature(myCompanionPublicKey,
				aConnectionKeyPacket.getKeySignature(), myCompanionCertificate))
		{
			generateSessionKey(myCompanionPublicKey);
		}
		else
		{
			theVerify = false;
			myLogger.logp(Level.WARN, this.getClass().getName(),
					"actConnectionKeyPacket",
					"verifySignature fails HO : "
							+ myCompanionHostAddress.getHostId());
		}
		return theVerify;
	}

	/**
	 * Lets the send queue handle the packet; for a service unknown locally it delegates to the
	 * main router connection if there is one, else tries to create a proxy service, and answers a
	 * request for a still unknown service with available false.
	 */
	public void actServiceAvailablePacket(
			ServiceAvailablePacket aServiceAvailablePacket)
	{
		boolean theServiceExists = false;
        try
        {
            myConnectionSendQueue.handleServiceAvailablePacket(aServiceAvailablePacket);
            theServiceExists = true;
        }
        catch (UnknownServiceException e)
        {
            if (getConnectionToMainRouter() != null)
            {
                delegateServiceAvailablePacket(aServiceAvailablePacket);
                // Returns early because delegateServiceAvailablePacket sends its own negative
                // reply when needed.
                return;
            }
            // The base createNewProxyService returns false, so without an override a request for
            // an unknown service always gets a negative reply.
            theServiceExists = createNewProxyService(aServiceAvailablePacket);
            if (myLogger.isLoggable(Level.INFO))
            {
                if (!theServiceExists)
                {
                    myLogger.logp(Level.INFO, this.getClass().getName(),
                            "actServiceAvailablePacket",
                            "Service not available : "
                                    + aServiceAvailablePacket
                                    + " created:"
                                    + theServiceExists
                    );
                }
                else
				{
					myLogger.logp(Level.INFO, this.getClass().getName(),
							"actServiceAvailablePacket",
							"new Service created : "
									+ aServiceAvailablePacket
									+ " created:"
									+ theServiceExists
					);
				}
			}
		}
		if (aServiceAvailablePacket.isRequest() && !theServiceExists)
		{
			if (myLogger.isLoggable(Level.DEBUG))
			{
				myLogger.logp(Level.DEBUG, this.getClass().getName(),
						"actServiceAvailablePacket", ""
								+ aServiceAvailablePacket);
			}
			sendServiceAvailable(aServiceAvailablePacket.getServiceID(), false,
					false);
		}
	}

	/**
	 * Strategie
	 * 
	 * @param aServiceAvailablePacket
	 */
	protected void delegateServiceAvailablePacket(
			ServiceAvailablePacket aServiceAvailablePacket)
	{
		if (aServiceAvailablePacket == null)
		{
			return;
		}
		if (!getConnectionToMainRouter()
				.actServiceAvailablePacketFromStandby(aServiceAvailablePacket))
		{
			if (myLogger.isLoggable(Level.DEBUG))
			{
				myLogger.logp(Level.DEBUG, this.getClass().getName(),
						"delegateServiceAvailablePacket",
						"sendServiceAvailable : "
								+ aServiceAvailablePacket);
			}
			if (aServiceAvailablePacket.isRequest())
			{
				if (myLogger.isLoggable(Level.DEBUG))
				{
					myLogger.logp(Level.DEBUG, this.getClass().getName(),
							"delegateServiceAvailablePacket", ""
									+ aServiceAvailablePacket);
				}
				sendServiceAvailable(aServiceAvailablePacket.getServiceID(),
						false, false);
			}
		}
	}

	/**
	 * removePacket answers -1 when no queued packet matches; only then is the acknowledgement
	 * offered to the main router connection.
	 */
	public final void actAcknowledge(AcknowledgePacket aAcknowledgePacket)
	{
		int myServiceID = myConnectionSendQueue.removePacket(aAcknowledgePacket);
		if (myServiceID == -1 && myMainRouterConnection != null)
		{
			myMainRouterConnection.actAcknowledgeFromStandby(aAcknowledgePacket);
		}
	}

	/**
	 * Delegates to the current strategy.
	 */
	private void actAcknowledgeFromStandby(AcknowledgePacket aAcknowledgePacket)
	{
		myStrategy.actAcknowledgeFromStandby(aAcknowledgePacket);
	}

	/**
	 * Retransmits SessionChangeConf while the counter set by finishConnecting lasts, at most
	 * RETRANSMIT_SESSIONCHANGECONF_COUNT times per connect; later calls only log.
	 */
	public final void checkRetransmitSessionChangeConf()
	{
		if (myRetransmitSessionChangeConfCount > 0)
		{
			myRetransmitSessionChangeConfCount--;
			if (myLogger.isLoggable(Level.INFO))
			{
				myLogger.logp(Level.INFO, this.getClass().getName(),
						"checkRetransmitSessionChangeConf",
						"retransmit of SessionChangeConf: " + this);
			}
			sendSessionChangeConf();
		}
		else
		{
			if (myLogger.isLoggable(Level.INFO))
			{
				myLogger.logp(Level.INFO, this.getClass().getName(),
						"checkRetransmitSessionChangeConf",
						"SessionChangeConf received, counter is expired: "
								+ this);
			}
		}
	}

	final protected ArrayList getListOfConnectedControlPacket()
	{
		return myListOfConnectedControlPacket;
	}

	final public void generateSessionKey(byte[] aRemotePublicKey)
	{
		mySecurityManager.generateSessionKey(aRemotePublicKey);
	}

	final public InetAddress getCompanionInetAddress()
	{
		return myCompanionInetAddress;
	}

	/**
	 * Removes a service with the same id mapping used by addService: the subscription on this
	 * link, then both queues of the used connection.
	 */
	final public void removeService(int aServiceID)
	{
		int theService = getAdaptedServiceID(aServiceID);
		unsubscribeStateChange(theService);
		getUsedConnection().myConnectionSendQueue.removeService(theService);
		getUsedConnection().myConnectionReceiveQueue.removeService(theService);
	}

	/**
	 * Removes every subscriber whose service id matches; an error is logged when none matched or
	 * when more than one did.
	 */
	final protected void unsubscribeStateChange(int aServiceID)
	{
		boolean theFound = false;
		for (Iterator theIterator = myListOfStateChangeSubscribers.iterator(); theIterator
				.hasNext();)
		{
			ConnectionStateChangeHandler theConnectionStateChangeHandler = (ConnectionStateChangeHandler) theIterator
					.next();
			if (theConnectionStateChangeHandler != null
					&& ProxyService.equals(theConnectionStateChangeHandler
							.getServiceID(), aServiceID))
			{
				theIterator.remove();
				if (theFound)
				{
					if (myLogger.isLoggable(Level.ERROR))
					{
						myLogger.logp(Level.ERROR, this.getClass().getName(),
								"unsubscribeStateChange",
								"Subscriber exists more than once - ServiceID: "
										+ ProxyService.serviceToString(aServiceID)
										+ " Connection to Host: "
										+ getCompanionHostAddress().getHostId());
					}
				}
				else
				{
					theFound = true;
					if (myLogger.isLoggable(Level.TRACE))
					{
						myLogger.logp(Level.TRACE, this.getClass().getName(),
								"unsubscribeStateChange",
								"Subscriber removed for ServiceID: "
										+ ProxyService.serviceToString(aServiceID)
										+ " Connection to Host: "
										+ getCompanionHostAddress().getHostId());
					}
				}
			}
		}
		if (!theFound && myLogger.isLoggable(Level.ERROR))
		{
			myLogger.logp(Level.ERROR, this.getClass().getName(),
					"unsubscribeStateChange", "Subscriber not found - ServiceID: "
							+ ProxyService.serviceToString(aServiceID)
							+ " Connection to Host: "
							+ getCompanionHostAddress().getHostId());
		}
	}

	final boolean hasNoServices()
	{
		return myConnectionSendQueue.hasNoServices();
	}

	final void startDisconnecting()
	{
		myCurrentState.startDisconnecting(this);
	}

	public final void sendDisconnectReq()
	{
		DisconnectRequestPacket theDisconnectRequestPacket = new DisconnectRequestPacket(
				myConnectionManager.getOwnAddress().getHostId(),
				myCompanionHostAddress.getHostId(), mySessionID,
				getConnectedControlSequenceID());
		myConnectingControlPacket = theDisconnectRequestPacket;
		triggerSocket();
	}

	public final void handleDisconnectRequest()
	{
		myCurrentState.handleDisconnectRequest(this);
	}

	/**
	 * Starting from 3, the first three calls return false and decrement to 0, the fourth and every
	 * later call return true.
	 */
	public final boolean isDisconnectReqRetryCountExpired()
	{
		if (myDisconnectReqRetryCount <= 0)
		{
			return true;
		}
		else
		{
			myDisconnectReqRetryCount--;
			return false;
		}
	}

	/**
	 * Tears down once: state DISCONNECTED is published while subscribers still exist, services are
	 * reported destroyed, then the manager, timer, queues and socket are released; myIsDestroyed
	 * is set last, so calls made during the teardown still see a live connection.
	 */
	public void destroy()
	{
		if (!myIsDestroyed)
		{
			setInternalConnectionState(ConnectionStateEnum.DISCONNECTED, false);
			removeServices();
			myConnectionManager.notifyConnectionDestroyed(this);
			myConnectionManager = null;
			myTimer.stop();
			myTimerThread.destroyTimer(myTimer);
			myTimerThread = null;
			myListOfStateChangeSubscribers.clear();
			myConnectionSendQueue.destroy();
			myConnectionReceiveQueue.destroy();
			unsubscribeFromSocket();
			myNXSocket = null;
			if (myLogger.isLoggable(Level.DEBUG))
			{
				myLogger.logp(Level.DEBUG, this.getClass().getName(), "destroy",
						" Connection destroyed to HO : "
								+ myCompanionHostAddress.getHostId());
			}
			myIsDestroyed = true;
		}
	}

	protected void unsubscribeFromSocket()
	{
		myNXSocket.removePacketSender(this);
		myNXSocket.removePacketReceiver(myCompanionInetAddress);
	}

	public final void sendDisconnectConf()
	{
		DisconnectConfPacket theDisconnectConfPacket = new DisconnectConfPacket(
				myConnectionManager.getOwnAddress().getHostId(),
				myCompanionHostAddress.getHostId(), mySessionID,
				getConnectedControlSequenceID());
		myConnectingControlPacket = theDisconnectConfPacket;
		triggerSocket();
	}

	public final void handleDisconnectConf()
	{
		myCurrentState.handleDisconnectConf(this);
	}

	/**
	 * Shares the one-slot control field with the handshake and disconnect packets, so it
	 * overwrites any of them not yet sent.
	 */
	public final void sendControlPacket(NXPacket aPacket)
	{
		myConnectingControlPacket = aPacket;
		triggerSocket();
	}

	final protected void updateConnectionData(HostAddress aNewOwnHostAddress,
			HostAddress aRemoteHostAddress)
	{
		myCompanionHostAddress = aRemoteHostAddress;
	}

	final void routeToOtherHost(
			ConnectionClientRequestPacket aConnectionClientRequestPacket)
	{
		myListOfConnectedControlPacket.add(aConnectionClientRequestPacket);
		triggerSocket();
	}

	protected HostAddress getOwnHostAddress()
	{
		return myConnectionManager.getOwnAddress();
	}

	final protected long getSessionID()
	{
		return mySessionID;
	}

	/**
	 * Pre-increment: returns 1 on the first call, and each packet constructed consumes one value.
	 * After Integer.MAX_VALUE calls the int wraps to a negative number.
	 */
	final protected int getConnectedControlSequenceID()
	{
		return ++myConnectedControlSequenceID;
	}

	final public int getPreviousRemoteConnectedControlSequenceID()
	{
		return myPreviousRemoteConnectedControlSequenceID;
	}

	final public void setPreviousRemoteConnectedControlSequenceID(
			int aPreviousRemoteConnectedControlSequenceID)
	{
		myPreviousRemoteConnectedControlSequenceID = aPreviousRemoteConnectedControlSequenceID;
	}

	final protected void setPort(int aPort)
	{
		myPort = aPort;
	}

	final protected void setCompanionInetAddress(InetAddress aCompanionInetAddress)
	{
		myCompanionInetAddress = aCompanionInetAddress;
	}

	static final void setHeartbeatTimeout(int aHeartbeatTimeout)
	{
		myHeartbeatTimeout = aHeartbeatTimeout;
	}

	public final void handleSessionChangeReqPacket(
			SessionChangeReqPacket aSessionChangeReqPacket)
	{
		myCurrentState.handleSessionChangeReq(this, aSessionChangeReqPacket);
	}

	public final void handleSessionChangeConfPacket(
			SessionChangeConfPacket aSessionChangeConfPacket)
	{
		myRemoteSessionID = aSessionChangeConfPacket.getSessionID();
		myCurrentState.handleSessionChangeConf(this, aSessionChangeConfPacket);
	}

	final public void setCompanionPublicKey(byte[] aCompanionPublicKey)
	{
		myCompanionPublicKey = aCompanionPublicKey;
	}

	/**
	 * While in STARTUP, each call counts myNotifyDisconnectedCount down and reports DISCONNECTED
	 * once it is 0; the constructor sets it to 0, so the first call reports at once.
	 */
	public final void actNotifyDisconnectedCount()
	{
		if (myInternalConnectionState == ConnectionStateEnum.STARTUP)
		{
			if (myNotifyDisconnectedCount <= 0)
			{
				setInternalConnectionState(ConnectionStateEnum.DISCONNECTED,
						false);
			}
			else
			{
				myNotifyDisconnectedCount--;
			}
		}
	}

	/**
	 * Notifies all subscribers to the connection about the new Connectionstate.
	 * A notification is only done if the internal Connectionstate changes.
	 * 
	 * @param aNewConnectionState
	 *            the new connection state.
	 */
	public void setInternalConnectionState(
			ConnectionStateEnum aNewConnectionState, boolean aKeepSessionID)
	{
		// Repeating the current state is ignored, so subscribers and host supervision hear each
		// change once.
		if (myInternalConnectionState == aNewConnectionState)
		{
			return;
		}
		myInternalConnectionState = aNewConnectionState;
		// Subscribers are told before the host condition changes, and see the unfiltered state,
		// e.g. STANDBY_ROUTER_AVAILABLE.
		notifyConnectionStateChangeHandler();
		// Host supervision only knows CONNECTED, AUTHORIZATION_FAILED and DISCONNECTED; any other
		// state is reported as DISCONNECTED by the base filter.
		ConnectionStateEnum theFilteredHostState = filterHostState(aNewConnectionState);
		if (myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO, this.getClass().getName(),
					"setInternalConnectionState", "to HO: "
							+ myCompanionHostAddress.getHostId()
							+ " myInternalConnectionState: "
							+ myInternalConnectionState
							+ " aNewConnectionState " + aNewConnectionState
							+ " theFilteredHostState: " + theFilteredHostState);
		}

		if (theFilteredHostState == ConnectionStateEnum.CONNECTED)
		{
			changeHostCondition(HostState.CONNECTED, null);
		}
		else if (theFilteredHostState == ConnectionStateEnum.AUTHORIZATION_FAILED)
		{
			changeHostCondition(HostState.AUTHORIZATION_FAILED, getAuthorisationInfo());
			if (myLogger.isLoggable(Level.WARN))
			{
				myLogger.logp(Level.WARN, this.getClass().getName(),
						"setHostState AUTHORIZATION_FAILED", " HO : "
								+ myCompanionHostAddress.getHostId());
			}
		}
		else if (theFilteredHostState != ConnectionStateEnum.STARTUP)
		{
			changeHostCondition(HostState.DISCONNECTED, null);
			// Unless the caller keeps the session, the remote session id is shifted so frames of
			// the dropped session no longer match.
			if (!aKeepSessionID)
			{
				invalidateRemoteSessionID();
			}
			if (myLogger.isLoggable(Level.INFO))
			{
				myLogger.logp(Level.INFO, this.getClass().getName(),
						"setHostState DISCONNECTED", "" + this);
			}
		}
	}

	/**
	 * Example: PROXY_DISCONNECTED, STANDBY_ROUTER_AVAILABLE and STARTUP all map to DISCONNECTED;
	 * the three supervised states pass through unchanged.
	 */
	protected ConnectionStateEnum filterHostState(
			ConnectionStateEnum aConnectionState)
	{
		if (aConnectionState.equals(ConnectionStateEnum.DISCONNECTED)
				|| aConnectionState
						.equals(ConnectionStateEnum.AUTHORIZATION_FAILED)
				|| aConnectionState.equals(ConnectionStateEnum.CONNECTED))
		{
			return aConnectionState;
		}
		else
		{
			return ConnectionStateEnum.DISCONNECTED;
		}
	}

	/**
	 * Notifies all connection state handlers.
	 */
	final protected void notifyConnectionStateChangeHandler()
	{
		int theSize = 0;
		ConnectionStateChangeHandler theConnectionStateChangeHandler = null;
		if (myListOfStateChangeSubscribers == null)
		{
			return;
		}
		AuthorisationInfo theAuthorizationInfo;
		// Authorisation info is only passed to handlers in AUTHORIZATION_FAILED; in every other
		// state they receive null.
		if (myInternalConnectionState == ConnectionStateEnum.AUTHORIZATION_FAILED)
		{
			theAuthorizationInfo = getAuthorisationInfo();
		}
		else
		{
			theAuthorizationInfo = null;
		}
		theSize = myListOfStateChangeSubscribers.size();
		for (int i = 0; i < theSize; i++)
		{
			theConnectionStateChangeHandler = (ConnectionStateChangeHandler) myListOfStateChangeSubscribers
					.get(i);
			theConnectionStateChangeHandler.handleStateChange(
					myInternalConnectionState, theAuthorizationInfo);
		}
	}

	/**
	 * A link not connected is destroyed here, after which the caller must stop using it.
	 */
	final protected boolean checkForLiving()
	{
		if (!isConnected())
		{
			destroy();
			return false;
		}
		return true;
	}

	public final void handleReject()
	{
		// A plain reject carries no details, so a default AuthorisationInfo stamped with the
		// current time is handed to the state.
		AuthorisationInfo theAuthorisationInfo = new AuthorisationInfo(
				1, "Default",
				System.currentTimeMillis());
		myCurrentState.handleReject2(this, theAuthorisationInfo);
	}

	public final void handleReject2(AuthorisationInfo aAuthorisationInfo)
	{
		myCurrentState.handleReject2(this, aAuthorisationInfo);
	}

	final InetAddress getBroadCastRoutingAddress()
	{
		return myBroadCastRoutingAddress;
	}

	/**
	 * Entering broadcast heartbeat mode stops unicast heartbeats until finishConnecting; only the
	 * first broadcast heartbeat is logged.
	 */
	public void handleBCHeartBeat()
	{
		if (!myBroadCastHeartBeatMode)
		{
			if (myLogger.isLoggable(Level.INFO))
			{
				myLogger.logp(Level.INFO, this.getClass().getName(),
						"handleBCHeartBeat",
						" enter BroadCastHeartBeatMode to HO : "
								+ myCompanionHostAddress.getHostId());
			}
		}
		myBroadCastHeartBeatMode = true;
		myCurrentState.handleBCHeartBeat(this);
	}

	/**
	 * Returns a new snapshot built from the last host state and authorisation info, not a live
	 * view.
	 */
	final protected HostCondition getHostCondition()
	{
		HostConditionImpl theHostCondition = new HostConditionImpl(
				myCompanionHostAddress);
		theHostCondition.setState(myHostState, getAuthorisationInfo());
		return theHostCondition;
	}

	/**
	 * per default currently nothing to do
	 */
	public void resetRetryConnectRequestCounter()
	{

	}

	final protected HostState getHostState()
	{
		return myHostState;
	}

	final protected void setHostState(HostState anHostState)
	{
		myHostState = anHostState;
	}

	public final long getRemoteSessionID()
	{
		return myRemoteSessionID;
	}

	final boolean isBroadCastHeartBeatMode()
	{
		return myBroadCastHeartBeatMode;
	}

	/**
	 * Entry point for raw datagrams: decodes the header, routes connection client requests and
	 * configuration info to the manager, drops disconnect requests for other host ids and hands
	 * everything else to handleReceivedData; a router then forwards broadcast heartbeats.
	 */
	public final void handleReceivedPacket(DatagramPacket aDatagramPacket,
			NXSocket aSocket)
	{
		Decoder theDecoder = null;
		if (myIsDestroyed)
		{
			if (myLogger.isLoggable(Level.DEBUG))
			{
				myLogger.logp(Level.DEBUG, this.getClass().getName(),
						"handleReceivedPacket"," Connection is destroyed HO : "
								+ myCompanionHostAddress.getHostId() + " Inet: "
								+ myCompanionInetAddress.getHostAddress() + " Port: "
								+ myPort);
			}
			return;
		}
		theDecoder = new Decoder(myLogger);
		if (theDecoder.decodeHeader(aDatagramPacket))
		{
			handleProtocolVersion(theDecoder);
			int theDestination = theDecoder.getDest();
			int theNXService = theDecoder.getNXService();
			if (myLogger.isLoggable(Level.DEBUG))
			{
				myLogger.logp(Level.DEBUG, this.getClass().getName(),
						"handleReceivedPacket", "NXService : " + theNXService
								+ " myCompanionHostAddress: "
								+ myCompanionHostAddress + " Source: "
								+ theDecoder.getSource() + " Dest: "
								+ theDecoder.getDest());
			}
			// Broadcast heartbeats are also checked for configuration consistency, and since this
			// test stands apart from the chain below they are still decoded by handleReceivedData.
			if (theNXService == NXCoder.TAG_bc_heartbeat)
			{
				myConnectionManager.handleConfigurationInconsistencyCheck(
						theDecoder, aDatagramPacket.getAddress());
			}
			if (theNXService == NXCoder.TAG_connectionClientReq)
			{
				myConnectionManager.handleConnectionClientRequest(
						aDatagramPacket, theDecoder, aSocket);
			}
			else if (theNXService == NXCoder.TAG_configInfo
					|| theNXService == NXCoder.TAG_configInfoResponse)
			{
				myConnectionManager.handleConfigurationInconsistencyCheck(
						theDecoder, aDatagramPacket.getAddress());
			}
			else if (theNXService == NXCoder.TAG_disconnectRequest
					&& theDecoder.getDest() != getOwnHostAddress().getHostId())
			{
				if (myLogger.isLoggable(Level.DEBUG))
				{
					myLogger.logp(Level.DEBUG, this.getClass().getName(),
							"handleReceivedPacket",
							"Disconnect request received for NOT my hostId. DestId: "
									+ theDecoder.getDest());
				}
				return;
			}
			else
			{
				if (handleReceivedData(theDecoder))
				{
					if (myLogger.isLoggable(Level.TRACE))
					{
						myLogger.logp(Level.TRACE, this.getClass().getName(),
								"handleReceivedPacket",
								"getConfigurationAssignment().isRouter() : "
										+ myConnectionManager
												.getConfigurationAssignment()
												.isRouter() + " theDestination: "
										+ theDestination + " theNXService : "
										+ theNXService);
					}
					// Forwarding happens only on a router, for an accepted broadcast heartbeat,
					// with a routing address configured and only while decrementHopCount returns
					// true.
					if (myConnectionManager != null
							&& myConnectionManager.getConfigurationAssignment()
									.isRouter()
							&& theDestination == Integer.MAX_VALUE
							&& theNXService == NXCoder.TAG_bc_heartbeat)
					{
						InetAddress theBroadCastRoutingAddress = this
								.getBroadCastRoutingAddress();
						BCHeartBeatPacket theBCHeartBeatPacket = (BCHeartBeatPacket) theDecoder
								.getLastDecodedPacket();
						if (myLogger.isLoggable(Level.DEBUG))
						{
							myLogger.logp(Level.DEBUG, this.getClass()
									.getName(), "handleReceivedPacket",
									"BCHeartbeatPacket received: Source : "
											+ theBCHeartBeatPacket.getSource()
											+ " : BroadcastRoutingAddress : "
											+ theBroadCastRoutingAddress
											+ " : HopCount: "
											+ theBCHeartBeatPacket
													.getHopCount());
						}
						if (theBroadCastRoutingAddress != null
								&& theBCHeartBeatPacket.decrementHopCount())
						{
							theBCHeartBeatPacket
									.setBroadcastInetAddress(theBroadCastRoutingAddress);

							BroadcastTransmitter theBroadcastTransmitter = myConnectionManager
									.getBroadCastTransmitter(theBroadCastRoutingAddress);
							if (theBroadcastTransmitter != null)
							{
								theBroadcastTransmitter
										.queueBCHeartBeatPacket(theBCHeartBeatPacket);
								if (myLogger.isLoggable(Level.TRACE))
								{
									myLogger.logp(Level.TRACE, this.getClass()
											.getName(), "handleReceivedPacket",
											this
													+ "BCHeartbeatPacket added with Source "
													+ theBCHeartBeatPacket
															.getSource()
													+ " and BroadcastRoutingAddress "
													+ theBroadCastRoutingAddress);
								}
							}
							else
							{
								if (myLogger.isLoggable(Level.ERROR))
								{
									myLogger.logp(Level.ERROR, this.getClass()
											.getName(), "handleReceivedPacket",
											"no Broadcast transmitter found:"
													+ this);
								}
							}
						}
					}
					else
					{
						if (myLogger.isLoggable(Level.DEBUG))
						{
							myLogger.logp(Level.DEBUG, this.getClass()
									.getName(), "handleReceivedPacket",
									"Paket received:" + this + " Service:"
											+ theNXService);
						}
					}
				}
				else
				{
					if (myLogger.isLoggable(Level.DEBUG))
					{
						myLogger.logp(Level.DEBUG, this.getClass().getName(),
								"handleReceivedPacket: ",
								"decoding of frame failed:" + this
										+ " Service: " + theNXService);
					}
				}
			}
		}
		else
		{
			if (myLogger.isLoggable(Level.ERROR))
			{
				myLogger.logp(Level.ERROR, this.getClass().getName(),
						"handleReceivedPacket: ", "decoding of header failed"
								+ this);
			}
		}
	}

	void getDiagnosis(PrintStream anOutStreamBuffer)
	{
		// A NullPointerException from any unset field, e.g. after destroy, ends the report with
		// one exception line instead of propagating to the caller.
		try{
		String theConnectionName = this.getClass().getName();
		String theConnectionType = theConnectionName
				.substring(theConnectionName.lastIndexOf(".") + 1);
		String theStateName = getCurrentState().getClass().getName();
		String theStrategyName = myStrategy.getClass().getName();
		anOutStreamBuffer.println();
		anOutStreamBuffer.println("Connection to host "
				+ getCompanionHostAddress().getHostId() + ":");
		anOutStreamBuffer.println("IPAddress: " + getCompanionInetAddress());
		anOutStreamBuffer.println("SecondaryIPAddress: "
				+ myCompanionSecondaryInetAddress);
		anOutStreamBuffer.println("BroadcastSourceAddress of remote host: "
				+ myRemoteHost.getBroadCastSourceAddress());
		anOutStreamBuffer.println("BroadcastRoutingAddress of connection: "
				+ getBroadCastRoutingAddress());
		anOutStreamBuffer
				.println("StandbyBroadcastRoutingAddress of connection: "
						+ getStandbyBroadCastRoutingAddress());
		anOutStreamBuffer.println("Port: " + myPort);
		anOutStreamBuffer.println("Connection type: " + theConnectionType);
		anOutStreamBuffer.println("Standby router avail.: "
				+ myIsStandbyRouterAvailable);
		Connection theUsedConnection = getUsedConnection();
		if (theUsedConnection != this)
		{
			anOutStreamBuffer.println("UsedConnection: Host "
					+ theUsedConnection.getCompanionHostAddress().getHostId());
			anOutStreamBuffer.println("StrategyChangeCounter "
					+ myStrategyChangeCounter);
		}
		anOutStreamBuffer.println("Connection state: "
				+ theStateName.substring(theStateName.lastIndexOf(".") + 1));
		anOutStreamBuffer
				.println("myInternalConnectionStateIsConnected: "
						+ myInternalConnectionState);
		if (myMainRouterConnection != null)
		{
			anOutStreamBuffer.println("Proxiable connection to Host: "
					+ myMainRouterConnection.getCompanionHostAddress()
							.getHostId());
		}
		anOutStreamBuffer.println("Current Strategy: "
				+ theStrategyName.substring(theStrategyName.lastIndexOf(".") + 1));

		anOutStreamBuffer.println("SessionID: " + getSessionID());
		anOutStreamBuffer.println("RemoteSessionID: " + getRemoteSessionID());
		anOutStreamBuffer.println("BCHeartBeatMode: " + isBroadCastHeartBeatMode());
		anOutStreamBuffer
				.println("NXVersion: " + myAgreedProtocolVersion);
		if (myConnectionSendQueue != null)
		{
			anOutStreamBuffer.println();
			myConnectionSendQueue.getDiagnosis(anOutStreamBuffer);
		}
		if (myConnectionReceiveQueue != null)
		{
			anOutStreamBuffer.println();
			myConnectionReceiveQueue.getDiagnosis(anOutStreamBuffer);
		}
		if (myListOfStateChangeSubscribers != null)
		{
			anOutStreamBuffer.println();
			int theSize = myListOfStateChangeSubscribers.size();
			anOutStreamBuffer
					.println("Subscribers for Status Changes of Connection: "
							+ theSize);
			for (int i = 0; i < theSize; i++)
			{
				ConnectionStateChangeHandler theQueue = (ConnectionStateChangeHandler) myListOfStateChangeSubscribers
						.get(i);
				if (theQueue != null)
				{
					theQueue.getLimitedDiagnosis(anOutStreamBuffer);
				}
			}
		}
		if (myRoutingHandler != null)
		{
			myRoutingHandler.getDiagnosis(anOutStreamBuffer);
		}
		anOutStreamBuffer.println();
		}  catch (java.lang.NullPointerException e)
		{
			anOutStreamBuffer.print("Exception in connection: "
			        + " Exception: " + e);
		}
	}

	InetAddress getStandbyBroadCastRoutingAddress()
	{
		return myStandbyBroadCastRoutingAddress;
	}

	private void removeServices()
	{
		// Iterates over a copy while the manager destroys services, and afterwards installs that
		// copy, so changes made to the original list during the notifications are dropped. Each
		// subscriber is cast to ConnectionServiceSendQueue.
		ArrayList theList = (ArrayList) myListOfStateChangeSubscribers.clone();
		for (Iterator theIterator = theList.iterator(); theIterator.hasNext();)
		{
			ConnectionServiceSendQueue theConnectionServiceSendQueue = (ConnectionServiceSendQueue) theIterator
					.next();
			if (theConnectionServiceSendQueue != null)
			{
				myConnectionManager.notifyDestroyService(this,
						theConnectionServiceSendQueue.getServiceID());
			}
		}
		myListOfStateChangeSubscribers = theList;
	}

	public void setAuthorisationInfo(AuthorisationInfo aAuthorisationInfo)
	{
		myAuthorisationInfo = aAuthorisationInfo;
	}

	public AuthorisationInfo getAuthorisationInfo()
	{
		return myAuthorisationInfo;
	}

	/**
	 * ensures that a new ProxyID is not duplicate for an old one. -> old might
	 * be duplicate with new, thus unique = false then but proxy id must either
	 * be unique in itself or duplicate with old
	 * 
	 * @return boolean - false if nothing check
	 */
	public boolean checkNewProxyID(int aServiceID)
	{
		// not in super class
		return false;
	}

	public void setCertificateManager(CertificateManager aCertificateManager)
	{
		myCertificateManager = aCertificateManager;
	}

	public CertificateManager getCertificateManager()
	{
		return myCertificateManager;
	}

	public final int getAuthorisationFailCount()
	{
		return myAuthorisationFailCount;
	}

	public final void increaseAuthorisationFailCount()
	{
		myAuthorisationFailCount++;
	}

	public final void resetAuthorisationFailCount()
	{
		myAuthorisationFailCount = 0;
	}

	/**
	 * Takes the most urgent data packet of the own strategy, else one from the main router
	 * connection, then stamps session id and source and attaches the encoded datagram; the packet
	 * is returned even when encoding gave null.
	 */
	public NXPacket getNextConfDataPacket()
	{
		NXPacket theSendDataPacket = doGetNextConfDataPacket();
		if (theSendDataPacket == null && getConnectionToMainRouter() != null)
		{
			theSendDataPacket = getConnectionToMainRouter()
					.getNextConfDataPacketByStandby();
		}
		if (theSendDataPacket != null)
		{
			theSendDataPacket.setSessionID(getSessionID());
			theSendDataPacket.setSource(getOwnHostAddress().getHostId());
			theSendDataPacket
					.setDatagramPacket(encodeNXPacket(theSendDataPacket));
		}
		if (myLogger.isLoggable(Level.INFO) && theSendDataPacket != null)
		{
			myLogger.logp(Level.INFO, this.getClass().getName(),
					"getNextConfDataPacket", "data packet sent: "
							+ theSendDataPacket + this);
		}
		return theSendDataPacket;
	}

	private NXPacket getNextConfDataPacketByStandby()
	{
		return myStrategy.getNextConfDataPacketByStandby();
	}

	private NXPacket getNextAcknowledgeByStandby()
	{
		return myStrategy.getNextAcknowledgeByStandby();
	}

	/**
	 * Strategie
	 * 
	 * @return DataPacket oder null
	 */
	NXPacket doGetNextConfDataPacket()
	{
		return myStrategy.doGetNextConfDataPacket();
	}

	/**
	 * Switching to the strategy already active is ignored; each real switch increments
	 * myStrategyChangeCounter, which getDiagnosis prints.
	 */
	public void setStrategy(StrategyBase.StrategyEnum aStrategy)
	{
		if (myStrategy.getCurrentStrategy() == aStrategy)
		{
			return;
		}
		if (myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO, this.getClass().getName(), "setStrategy",
					this + " from " + myStrategy + " to " + aStrategy
							+ " - state: " + myCurrentState);
		}
		if (aStrategy == StrategyBase.StrategyEnum.NORMAL)
		{
			myStrategy = myStrategyNormal;
		}
		else if (aStrategy == StrategyBase.StrategyEnum.STANDBY)
		{
			myStrategy = myStrategyStandby;
		}
		myStrategyChangeCounter++;
	}

	protected ConnectionSendQueue getConnectionSendQueue()
	{
		return myConnectionSendQueue;
	}

	public ConnectionReceiveQueue getConnectionReceiveQueue()
	{
		return myConnectionReceiveQueue;
	}

	/**
	 * Only the first non-null main router connection is kept; later calls are ignored while one is
	 * set.
	 */
	public void setConnectionToMainRouter(Connection aMainRouterConnection)
	{
		if (myMainRouterConnection == null)
		{
			myMainRouterConnection = aMainRouterConnection;
		}
	}

	protected Connection getConnectionToMainRouter()
	{
		return myMainRouterConnection;
	}

	public boolean isStandbyRouterAvailable()
	{
		return myIsStandbyRouterAvailable;
	}

	void setStandbyRouterAvailable(boolean anIsAvailable)
	{
		myIsStandbyRouterAvailable = anIsAvailable;
	}

	protected boolean actServiceAvailablePacketFromStandby(
			ServiceAvailablePacket aServiceAvailablePacket)
	{
		return myStrategy
				.actServiceAvailablePacketFromStandby(aServiceAvailablePacket);
	}

	/**
	 * per default stays service unavailable
	 * 
	 * @param aServiceAvailablePacket
	 *            ServiceAvailablePacket
	 */
	protected boolean createNewProxyService(
			ServiceAvailablePacket aServiceAvailablePacket)
	{
		return false;
	}

	/*
	 * Creates a proxy service for a proxy service ID of another host and
	 * passes the ServiceAvailablePacket to the send queue.
	 */
	protected final boolean doCreateNewProxyService(
			ServiceAvailablePacket aServiceAvailablePacket)
	{
		boolean theServiceIsAvailable = false;
		// Only proxy service ids that belong to another host are created; ids of proxies pointing
		// back to this host are refused.
		if (ProxyService.isProxyService(aServiceAvailablePacket.getServiceID())
				&& ProxyService.getCompanionHostAddress(aServiceAvailablePacket
						.getServiceID()) != getOwnHostAddress().getHostId())
		{
			// After the manager created the proxy, the packet is handed to the send queue again;
			// if the service is still unknown the result stays false.
			if (myConnectionManager.createProxyService(this,
					aServiceAvailablePacket.getServiceID(),
					2) != null)
			{
				try
				{
					myConnectionSendQueue
							.handleServiceAvailablePacket(aServiceAvailablePacket);
					theServiceIsAvailable = true;
				}
				catch (UnknownServiceException e1)
				{
					// theServiceIsAvailable stays false.
				}
			}
		}
		return theServiceIsAvailable;
	}

	NXPacket doGetNextConfDataPacketByStandby()
	{
		return myConnectionSendQueue.getMostUrgentPacket();
	}

	public NXPacket doGetNextAcknowledgeByStandby()
	{
		return myConnectionSendQueue.getNextAcknowledge();
	}

	protected void setRoutingHandler(RoutingHandler aRoutingHandler)
	{
		myRoutingHandler = aRoutingHandler;
	}

	protected InetAddress getBroadCastSourceAddress()
	{
		return myRoutingHandler.getBroadCastSourceAddress();
	}

	protected boolean isRemotePartnerRouter()
	{
		// True only when both hosts share the subnet id and both are of network type CAP.
		if (myRemoteHost.getSubnetId().equals(myConnectionManager.getOwnSubnetId()) && myOwnHostNetworkType.equals(HostNetworkType.CAP) && myRemoteHost.getHostNetworkType().equals(HostNetworkType.CAP))
		{
			return true;
		}
		return false;
	}

	protected void setConnectionToStandbyRouter(Connection aStandbyRouter)
	{
		// not in super class

	}

	RoutingHandler getRoutingHandler()
	{
		return myRoutingHandler;
	}

	public ConnectionManager getConnectionManager()
	{
		return myConnectionManager;
	}

	public int getTimerCounter()
	{
		return myTimerCounter;
	}

	public void decreaseTimerCounter()
	{
		myTimerCounter--;
	}
	public void setTimerCounter(int aValue)
	{
		myTimerCounter = aValue;
	}

	public String toString()
	{
		return " Connection to " + getCompanionHostAddress();
	}

	NXSocket getSocket(SocketManager aSocketManager)
	{
		// The socket is fetched lazily from the manager by the remote host's primary address, and
		// setSocket hands it to the send queue as well.
		if (myNXSocket == null)
		{
			setSocket(aSocketManager.getPanelServerSocket(myRemoteHost.getInetAddress()));
		}
		return myNXSocket;
	}

	protected void setSocket(NXSocket aSocket)
	{
		myNXSocket = aSocket;
		myConnectionSendQueue.setSocket(myNXSocket);
	}

	public ConnectionState getStartupState()
	{
		return ConnectionState.getConnectionStartupState();
	}

	public ConnectionState getDisconnectedState()
	{
		return ConnectionState.getDisconnectedState();
	}

	public boolean startConnecting()
	{
		return true;
	}

	public void setWaitForHeartbeat(boolean aWaitForHeartBeat)
	{
		myWaitForHeartbeat = aWaitForHeartBeat;
	}

	public boolean isWaitForHeartbeat()
	{
		return myWaitForHeartbeat;
	}

	public final ConnectionStateEnum getInternalConnectionState()
	{
		return myInternalConnectionState;
	}

	private void handleProtocolVersion(Decoder aDecoder)
	{
		int theRemoteHostProtocolVersion = aDecoder.getDecodedProtocolVersion();
		// Only a differing remote version changes anything; the agreed version becomes the remote
		// one if lower than NX_PROTOCOL_MAX_SUPPORTED and the maximum otherwise, i.e. min(remote,
		// maximum).
		if (theRemoteHostProtocolVersion != myAgreedProtocolVersion)
		{
			if (theRemoteHostProtocolVersion < NXCoder.NX_PROTOCOL_MAX_SUPPORTED)
			{
				myAgreedProtocolVersion = theRemoteHostProtocolVersion;
			}
			else
			{
				myAgreedProtocolVersion = NXCoder.NX_PROTOCOL_MAX_SUPPORTED;
			}
			if (myLogger.isLoggable(Level.DEBUG))
			{
				myLogger.logp(Level.DEBUG, this.getClass().getName(),
						"handleProtocolVersion(): ",
						"NX Protocol agreed:V" + myAgreedProtocolVersion
								+ ", My support:V"
								+ 5
								+ ", Remote support:V"
								+ theRemoteHostProtocolVersion + ", "
								+ myRemoteHost.getHostAddress());
			}
		}
	}

	public int getAgreedProtocolVersion()
	{
		return myAgreedProtocolVersion;
	}

	public void setAgreedProtocolVersion(int myAgreedProtocolVersion)
	{
		this.myAgreedProtocolVersion = myAgreedProtocolVersion;
	}

	public static Logger getLogger()
	{
		return myLogger;
	}

	/**
	 * State
	 */
	public static abstract class ConnectionStateEnum
	{
		private final String name;

		/**
		 * The private constructor of this abstract class means only the six constants below exist,
		 * each an anonymous subclass, so states are compared by identity.
		 */
		private ConnectionStateEnum(String name)
		{
			this.name = name;
		}

		public String toString()
		{
			return name;
		}

		public static final ConnectionStateEnum STARTUP = new ConnectionStateEnum(
				"STARTUP")
		{};

		public static final ConnectionStateEnum CONNECTED = new ConnectionStateEnum(
				"CONNECTED")
		{};

		public static final ConnectionStateEnum DISCONNECTED = new ConnectionStateEnum(
				"DISCONNECTED")
		{};

		public static final ConnectionStateEnum PROXY_DISCONNECTED = new ConnectionStateEnum(
				"PROXY_DISCONNECTED")
		{};

		public static final ConnectionStateEnum STANDBY_ROUTER_AVAILABLE = new ConnectionStateEnum(
				"STANDBY_ROUTER_AVAILABLE")
		{};

		public static final ConnectionStateEnum AUTHORIZATION_FAILED = new ConnectionStateEnum(
				"AUTHORIZATION_FAILED")
		{};
	};
}
