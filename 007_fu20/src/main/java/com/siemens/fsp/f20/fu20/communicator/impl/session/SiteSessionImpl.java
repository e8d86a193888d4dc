package com.siemens.fsp.f20.fu20.communicator.impl.session;

import com.siemens.fsp.epos.nxc.NXAuthorizationFailsException;
import com.siemens.fsp.epos.nxc.NXCertificateOutOfDateException;
import com.siemens.fsp.epos.nxc.NXClientCommunication;
import com.siemens.fsp.epos.nxc.NXServiceUnavailableException;
import com.siemens.fsp.epos.nxc.NXUnexpectedBCException;
import com.siemens.fsp.epos.nxc.NXUnknownRemoteHostException;
import com.siemens.fsp.epos.nxc.PanelInfo;
import com.siemens.fsp.f20.fu20.communicator.exceptions.CommunicatorException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.impl.session.security.SecurityProtocolManager;
import com.siemens.fsp.f20.fu20.communicator.impl.session.security.SecuritySession100Impl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.tool.FU20ProtocolManager;
import com.siemens.fsp.f20.fu20.communicator.impl.session.tool.FU20Session100Impl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.visualizer.VisualizerProtocolManager;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SecuritySession;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSupervisionListener;
import com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession;
import com.siemens.fsp.f20.fu20.item.DurationLogger;
import com.siemens.fsp.f20.fu20.quickstep.QuickStepHandler;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.security.cryptoservice.FS20CryptoService;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;

/**
 * This class implements the SiteSession interface as of description in
 * API SiteSession
 * 
 */
public class SiteSessionImpl implements SiteSession, ChannelListener {

	private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(), SiteSessionImpl.class);

	private static final String DEFAULT_BC_ID = "Siemens Schweiz Ltd.";
	
	/**
	 * Default Business Channel ID for Mp1.1 panels
	 */
	private static final String MP_1_1_DEFAULT_BC_ID = "Default";
	
	private static final long CONNECTION_TEST_TIMEOUT = 200000; // 3 min 20 sec
	
	/**
	 * The state the connection has when it is disconnected.
	 */
	private static final int NON_TYPE = -1;
	
	/**
	 * The state the connection has when the site is connected via the
	 * local connection address.
	 */
	private static final int LOCAL_TYPE = 1;
	
	/**
	 * The state the connection has when the site is connected via an IP
	 * different to the local connection address.
	 */
	private static final int REMOTE_TYPE = 2;

	/**
	 * Local IP address of the tool connection.
	 */
	private static final String LOCAL_TOOL_IP = "192.168.200.5";
	
	private static final String LOCAL_HOST_IP = "127.0.0.1";

	private int _siteConnectionType = NON_TYPE;
	
	/**
	 * The connection state of the site session
	 */
	private int _state = NON_TYPE;
	
	private ComChannelImpl _siteChannel = null;
	
	/**
	 * The ip adress of the site.
	 */
	private InetAddress _siteIpAdr = null;

	private final Set<SiteSupervisionListener> _sitelisteners = new CopyOnWriteArraySet<SiteSupervisionListener>();
	
	// local connection available
	private final InetAddress _localConnectionAddress;
	
	// Ethernet address if one is defined, "localhost" otherwise
	private final InetAddress _localEthernetConnectionAddress;
	
	// local tool connection available
	private InetAddress _localConnectionToolAddress = null;
	
	private RequestTimeoutTask _actRequestTimeoutTask = new RequestTimeoutTask(this);
	
	private KeyStore _siteIdentity = null;
	
	/**
	 * If set, 127.0.0.1 is used as local connection address.
	 * If this session is closed the test mode is still active
	 */
	private static boolean _testMode = false;
	
	private final ComChannelManager _comChannelMan = new ComChannelManager();

	/**
	 * The constructor.
	 * 
	 */
	public SiteSessionImpl() {

		// be sure QuickStep is loaded
		QuickStepHandler.guaranteeQuickStepInstance();

		// resolve the local tool address
		try {
			_localConnectionToolAddress = InetAddress.getByName(LOCAL_TOOL_IP);
		} catch (UnknownHostException e) {
			LOGGER.error(".SiteSessionImpl: LOCAL_TOOL_IP could not be determined", e);
		}
		
		_localConnectionAddress = NXClientCommunication.getLocalConnectionInetAddress();
		_localEthernetConnectionAddress = NXClientCommunication.getLocalEthernetConnectionInetAddress();
		
		if (LOGGER.isDebugEnabled())
			LOGGER.debug(".SiteSessionImpl: " + CommunicatorUtils.getString(this) + " has been created...");

	}

	protected ComChannelManager getComChannelMgr() {
		return _comChannelMan;
	}
	
	@Override
	public void addSiteSupervisionListener(SiteSupervisionListener listener) {
		checkSessionState();
		if (listener == null) {
			throw new IllegalArgumentException(".addSiteSupervisionListener(): attempt to add null listener");
		}
		if (!_sitelisteners.add(listener)) {
			LOGGER.warn(".addSiteSupervisionListener: " + CommunicatorUtils.getString(listener)
					+ " has been already added!");
		}
	}

	/**
	 * Check if the session is in a valid state to receive commands. A session is not valid any more after it has been closed
	 */
	private synchronized void checkSessionState() {
		// close() sets the timeout task to null, and that null is the only marker of a closed
		// session. Every public entry point checks it, so the session cannot be used again after
		// close().
		if (_actRequestTimeoutTask == null) {
			throw new RuntimeException("Site session has been already closed. No reuse is possible!");
		}
	}
	
	@Override
	public void removeSiteSupervisionListener(SiteSupervisionListener listener) {
		checkSessionState();
		if (!_sitelisteners.remove(listener)) {
			LOGGER.warn(".removeSiteSupervisionListener: " + CommunicatorUtils.getString(listener)
					+ " has not been added!");
		}
	}

	@Override
	public synchronized void close() {
		checkSessionState();
		if (LOGGER.isDebugEnabled()) LOGGER.debug(".close: Starting to close...");

		disconnect();
		if (!_sitelisteners.isEmpty()) {
			LOGGER.warn(".close: There are still " + _sitelisteners.size() + " listeners: " + _sitelisteners.toString());
			for (SiteSupervisionListener l : _sitelisteners)
				LOGGER.warn(".close: Listener " + CommunicatorUtils.getString(l));
			_sitelisteners.clear();
		}

		// stop and wait for actual RTT until it is dead
		_actRequestTimeoutTask.interrupt();
		try {
			_actRequestTimeoutTask.join(2000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			// This runs while the monitor is already held, because close() is synchronized, and
			// the lock is re-entrant. The field is nulled in finally so the session counts as
			// closed even if the join is interrupted.
			synchronized (this) {
				_actRequestTimeoutTask = null;
			}
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug(".close: " + CommunicatorUtils.getString(this) + " has been closed!");

	}

	@Override
	public void disconnect() {

		// The continue flag is cleared before the state check and outside the lock, so a running
		// channel setup sees the stop even if this call then throws because the session is closed.
		_comChannelMan.setContinue(false);
		checkSessionState();
		synchronized (this) {
			if (NON_TYPE == _state) {
				if (LOGGER.isTraceEnabled()) LOGGER.trace(".disconnect: Session is already disconnected (ignored).");
				return;
			}
			int oldState = _state;
			_state = NON_TYPE;
			if (LOGGER.isDebugEnabled())
				LOGGER.debug(".disconnect: Session is being disconnected from state " + oldState + "... ");
			if (LOGGER.isDebugEnabled()) LOGGER.debug(".disconnect: Disconnecting channels...");				

			for (ComChannel comChannel:_comChannelMan.getChannels()) {
				Assert.isTrue(comChannel instanceof ComChannelImpl);
				((ComChannelImpl)comChannel).disconnect();
			}
			if (LOGGER.isDebugEnabled()) LOGGER.debug(".disconnect: Disconnecting channels finished, notifying...");				

			_siteConnectionType = NON_TYPE;
			_siteIdentity = null;
			_siteChannel = null;
		}

		// remove ARP entry
		cleanARPCache(_siteIpAdr);
		informClients(NON_TYPE);
		if (LOGGER.isDebugEnabled()) LOGGER.debug(".disconnect: Finished.");
	}

	/**
	 * This function finds out if the site is locally or remotely connected
	 * and stores this information in a variable.
	 * 
	 * @return a state that represents the connection state the session has.
	 */
	private synchronized int adjustConnectionState() {

		// The connection type is set in establishSiteSession and reset to NON_TYPE in disconnect.
		// A channel reporting "connected" while the type is NON_TYPE means no site session exists,
		// and that is treated as an error.
		if (_siteConnectionType == LOCAL_TYPE) {
			_state = LOCAL_TYPE;
		} else if (_siteConnectionType == REMOTE_TYPE) {
			_state = REMOTE_TYPE;
		} else {
			throw new RuntimeException("Site connection with no type reconnected: " + _siteConnectionType);
		}

		return _state;
	}

	@Override
	public void connected (ComChannelImpl channel) {

		int updatedState = adjustConnectionState();
		if (LOGGER.isDebugEnabled())
			LOGGER.debug(".connected: Session state " + updatedState);
		informClients (updatedState);
	}

	private void informClients(int updatedState) {
		// inform listeners
		for (SiteSupervisionListener listener: _sitelisteners) {
			switch (updatedState) {
			case LOCAL_TYPE:
			case REMOTE_TYPE:
				listener.connected(this);
				break;
			default:
				if (LOGGER.isDebugEnabled())
					LOGGER.debug(".informClients: notifying disconnect to " + CommunicatorUtils.getString(listener)
							+ "...");
				listener.disconnected(this);
				break;
			}
		}
	}


	@Override
	public void disconnected(ComChannelImpl channel) {
		// The state is read before this session stops listening to the channel. If the session is
		// already disconnected, the event is ignored, so disconnect() and its listener
		// notification run only once per connection.
		int oldState = getState();
		channel.removeChannelListener(this);
		if (oldState == NON_TYPE) {
			if (LOGGER.isTraceEnabled()) LOGGER.trace(".disconnected: Session is already disconnected (ignored).");
			return;
		}
		if (LOGGER.isDebugEnabled())
			LOGGER.debug(".disconnected: Site session is being disconnected from state " + oldState + "... ");
		disconnect();
	}
	
	@Override
	public void abortGetAllHosts() {
		if (LOGGER.isDebugEnabled()) LOGGER.debug(".abortGetAllHosts: Calling NXClientCommunication.abortGetAllPanels()... ");
		NXClientCommunication.abortGetAllPanels();
		_comChannelMan.setContinue(false);
	}

	/**
	 * To discover the actual state the connection has to the site, call this
	 * method. It is possible to check if the site is locally or remotely
	 * connected.
	 * 
	 * @return the state the connection is in
	 */
	@Override
	public synchronized int getState() {
		return _state;
	}

	/**
	 * set test mode - from now on 127.0.0.1 is used as local connection address
	 */
	public static void setTestMode() {
		_testMode = true;
	}
	
	/**
	 * This method returns the local connection address.
	 * 
	 * @return The local connection address if available otherwise null.
	 */
	@Override
	public InetAddress getLocalConnectionInetAddress() {
		if (_testMode) {
			try {
				return InetAddress.getByName(LOCAL_HOST_IP);
			} catch (UnknownHostException e) {
				return null;
			}
		}
		
		return _localConnectionAddress;
	}
	
	/**
	 * return real Ethernet IP address for stations in LAN to be able to reach tool
	 * @return InetAddress getLocalConnectionInetAddress - "localhost" or real Ethernet IP address
	 */
	@Override
	public InetAddress getLocalEthernetConnectionInetAddress() {
		return _localEthernetConnectionAddress;
	}

	/**
	 * This method returns the site Ip address.
	 * 
	 * @return The site Ip address if available otherwise null.
	 */
	@Override
	public InetAddress getSiteIpAdr() {
		return _siteIpAdr;
	}

	/**
	 * This method returns the local connection address to test the local
	 * TOOL connection.
	 * 
	 * @return The local connection address if available otherwise null.
	 */
	@Override
	public InetAddress getLocalConnectionToolInetAddress() {
		return _localConnectionToolAddress;
	}

	/**
	 * establish site session with given InetAddress and KeyStore
	 * @param keyStore
	 * @param inetAddress
	 * @return PanelInfo[] - list of panel infos read from the site
	 * @throws NXUnexpectedBCException
	 * @throws NotConnectedException
	 */
	private PanelInfo[] establishSiteSession (KeyStore keyStore, InetAddress inetAddress) throws NXUnexpectedBCException, NotConnectedException {

		PanelInfo [] panelInfos = new PanelInfo [0];
		
		if (getState() != NON_TYPE) {
			synchronized (this) {
				// Reaching here means the state was not NON_TYPE, which only establishSiteSession
				// sets together with _siteIdentity, so _siteIdentity is expected to be non-null.
				// An equal key store keeps the open session and returns an empty array instead of
				// re-reading the panels.
				if (_siteIdentity.equals(keyStore)) {
					LOGGER.debug(".establishSiteSession: session already established, reusing it...");
					return panelInfos;
				}
			}
			// different keystore, session already established, reset it
			disconnect();
		}

		// pass keystore to quickstep
		try {
			// measure time
			try (DurationLogger durationlogger = new DurationLogger (LOGGER, ".establishSiteSession: passKeyStoreToQuickstep took ")) {
				FS20CryptoService.getKeyStoreManager().passKeyStoreToQuickstep(keyStore);
			}
		} catch (FS20CryptoServiceException e) {
			throw new NotConnectedException(e,"Keystore could not be installed in SecuLib");
		}

		// get panels from NXC
		panelInfos = connectWithKeyStore(inetAddress);

		synchronized (this) {
			// save identity in the session
			_siteIdentity = keyStore;
			// The session is local only when the address equals the local connection address,
			// which in test mode is 127.0.0.1. Any other address counts as remote.
			if (inetAddress.equals(getLocalConnectionInetAddress())) {
				// it is a local connection
				_state = LOCAL_TYPE;
				_siteConnectionType = LOCAL_TYPE;
			} else {
				// nope it is a remote connection
				_state = REMOTE_TYPE;
				_siteConnectionType = REMOTE_TYPE;
			}

			_siteIpAdr = inetAddress;

			// host address of the online panel with the given IP address
			HostAddress panel = createHostAddress(inetAddress, panelInfos);

			try {
				_siteChannel = _comChannelMan.establishChannel(panel, CONNECTION_TEST_TIMEOUT);
			} catch (NotConnectedException e) {
				throw getIpNotFoundNotConnectedException(inetAddress);
			} catch (NXAuthorizationFailsException e) {
				throw getAuthorizationFailedNotConnectedException(e);
			} catch (NXServiceUnavailableException e) {
				throw new NotConnectedException("The service of communication is not supported by the station.", e,
						CommunicatorResourceKeys.SERVICE_UNAVAILABLE);
			} catch (NXUnknownRemoteHostException e) {
				throw getUnknownHostNotConnectedException(panel, e);
			} 
			_siteChannel.addChannelListener(this);
		}
		
		// Listeners are told outside the lock, using the state that was just stored.
		informClients(getState());
		
		return panelInfos;
	}

	/** 
	 * request a list of panels belong to the coupling with given InetAddress
	 * in NXClientCommunication, this requires a valid keystore
	 * @param inetAddress
	 * @return PanelInfo[]
	 * @throws NXUnexpectedBCException
	 * @throws NotConnectedException
	 */
	private PanelInfo [] connectWithKeyStore (InetAddress inetAddress) throws NXUnexpectedBCException, NotConnectedException {

		PanelInfo[] panelInfos;
		try {
			// The continue flag is set before the panel query. abortGetAllHosts and disconnect
			// clear it to stop a query or channel setup that is already running.
			_comChannelMan.setContinue(true);
			panelInfos = getAllPanelsfromNXC(inetAddress);
		} catch (NXUnexpectedBCException e) {
			throw e;
		} catch (NXCertificateOutOfDateException e) {
			// When the certificate check failed on the panel itself, the station's UTC time is put
			// in the message, because that clock may be what makes the certificate look out of
			// date.
			if (e.failedOnPanel()) {
				throw getAuthorizationFailedNotConnectedException(e, new Date(e.getUTCTime()));
			} else {
				throw getAuthorizationFailedNotConnectedException(e);
			}
		} catch (NXAuthorizationFailsException e) {
			throw getAuthorizationFailedNotConnectedException(e);
		}
		
		// did we received panels?
		if (panelInfos == null || panelInfos.length == 0) {
			throw getIpNotFoundNotConnectedException(inetAddress);
		}
		return panelInfos;
	}

	/**
	 * create a host address object for the panel with the given IP address
	 * to give it to the channel manager.
	 * @param inetAddress
	 * @param panelInfos
	 * @return HostAddress
	 * @throws NotConnectedException if no panel with this address is found or it is off-line
	 */
	private static HostAddress createHostAddress(InetAddress inetAddress, PanelInfo[] panelInfos) throws NotConnectedException {
		// Only the first panel with a matching address is checked. If that panel is offline, the
		// loop stops and the address is reported as not found, even if another entry has the same
		// address.
		for (final PanelInfo panelInfo : panelInfos) {
			if (panelInfo.getInetAddress().equals(inetAddress)) {
				if (!panelInfo.getIsOffline()) {
					return new HostAddress(panelInfo);
				} else {
					if (LOGGER.isDebugEnabled())
						LOGGER.debug(String.format(
										".createHostAddress: Host %s with IP: %s is reported off-line!",
										Integer.toString(panelInfo.getHostID()), inetAddress.toString()));
					break;
				}
			}
		}
		throw getIpNotFoundNotConnectedException(inetAddress);
	}

	/**
	 * A NotConnectedException is created from parameters
	 * @param e
	 * @param date
	 * @return NotConnectedException
	 */
	private static NotConnectedException getAuthorizationFailedNotConnectedException(Throwable e, Date date) {
		return new NotConnectedException(
				"The connection could not be authorizated. The current time on the station is set to " + date,
				e, CommunicatorResourceKeys.AUTHORIZATION_FAILED);
	}

	/**
	 * A NotConnectedException is created from parameters
	 * @param e
	 * @return NotConnectedException
	 */
	private static NotConnectedException getAuthorizationFailedNotConnectedException(Throwable e) {
		return new NotConnectedException(
				"The connection could not be authorizated. There could be a problem with your license.",
				e, CommunicatorResourceKeys.AUTHORIZATION_FAILED);
	}

	/**
	 * A NotConnectedException is created from parameters
	 * @param panel
	 * @param e
	 * @return NotConnectedException
	 */
	private static NotConnectedException getUnknownHostNotConnectedException(HostAddress panel, Throwable e) {
		Map<String,String> internationalMessageProperties = new HashMap<String, String>();
		internationalMessageProperties
				.put("HOSTID", String.valueOf(panel.getHostID()));
		internationalMessageProperties.put("IPADDRESS", "" + panel.getInetAddress().getHostAddress());
		return new NotConnectedException("The station with hostid " + panel.getHostID() + " and IP address "
				+ panel.getInetAddress().getHostAddress() + " was not known by your CAP or your local connected station.",
				e, CommunicatorResourceKeys.STATION_UNKNOWN, internationalMessageProperties);
	}
	
	/**
	 * A NotConnectedException is created from parameters
	 * @param inetAddress
	 * @return NotConnectedException
	 */
	private static NotConnectedException getIpNotFoundNotConnectedException (InetAddress inetAddress) {
		Map<String,String> internationalMessageProperties = new HashMap<String, String>();
		internationalMessageProperties.put("IPADDRESS", inetAddress.getHostAddress());
		return new NotConnectedException("Station with IP " + inetAddress.getHostAddress() + " could not be found!",
				CommunicatorResourceKeys.COULD_NOT_CONNECT_IP, internationalMessageProperties);
	}

	/**
	 * Panels on the MP 1.1 default business channel "Default" do not get the security protocol, so
	 * no identity is downloaded to them.
	 */
	private boolean supportsSecurityProtocol(String bcID) {
		if (bcID.equals(MP_1_1_DEFAULT_BC_ID)) {
			return false;
		}
		return true;
	}

	/**
	 * The primary tool identity is used when there is one. Otherwise the visualizer identity is
	 * used, and the result may be null.
	 */
	private KeyStore getToolIdentity() {
		KeyStore keyStore = IdentityManager.getInstance().getPrimaryToolIdentity();
		if (keyStore == null) {
			keyStore = IdentityManager.getInstance().getVisualizerToolIdentity();
		}
		return keyStore;
	}

	private byte[] getPanelIdentity(String salesChannel) {
		byte[] panelIdentity = IdentityManager.getInstance().getPrimaryPanelIdentity(salesChannel);
		if (panelIdentity == null) {
			panelIdentity = IdentityManager.getInstance().getVisualizerPanelIdentity(salesChannel);
		}
		return panelIdentity;
	}

	/**
	 * Before a connection attempt, delete the ARP cache entry for the IP address to make sure that
	 * no outdated MAC address is being used.
	 * @param address The address of the station that we try to connect to
	 */
	private void cleanARPCache(InetAddress address) {
		
		if (address == null) {
			LOGGER.trace(".cleanARPCache: Address == null");
			return;
		}

		// ARP entries are deleted only on win32 by running "arp -d <ip>". Any failure is only
		// logged and never stops a connect or disconnect.
		if (!"win32".equals(Platform.getOS())) {
			LOGGER.warn(".cleanARPCache: Unsupported operating system: " + Platform.getOS() + " (must be win32)");
			return;
		}
		String cmd = "arp -d " + address.getHostAddress(); // delete the entry of this address
		try {
			final Runtime rt = Runtime.getRuntime();
			final Process proc = rt.exec(cmd);
			// waitFor blocks until arp exits. If the thread is interrupted, the exception is
			// logged and the interrupt flag is not set again.
			final int exitValue = proc.waitFor();
			if (exitValue == 0) {
				if (LOGGER.isDebugEnabled()) LOGGER.debug(String.format(".cleanARPCache: '%s' was successful.", cmd));
			} else {
				LOGGER.warn(String.format(".cleanARPCache: '%s'  failed with return value %d",cmd, exitValue));
			}
		} catch (RuntimeException | IOException | InterruptedException e) {
			LOGGER.warn(String.format(".cleanARPCache: '%s' has failed with an exception: '%s'", cmd, e.getMessage()));
			
		}
	}

	/**
	 * Connect the application to the given IP address. This will establish a
	 * connection to be used from now on during the session with this IP
	 * address. If the address is the local connection address, a local
	 * connection is established, otherwise a remote connection.
	 * 
	 * @param inetAddress
	 *            allows to establish a connection to the site for which it is
	 *            known.
	 * @return array of address of hosts that can be connected, empty if none were received
	 */
	@Override
	public HostAddress[] connect(InetAddress inetAddress) throws NotConnectedException {

		if (LOGGER.isDebugEnabled()) LOGGER.debug(".connect: Connect to IP " + inetAddress + " requested...");
		checkSessionState();
		
		if (inetAddress == null) {
			throw new NotConnectedException(CommunicatorResourceKeys.UNDEFINED_ADDRESS);
		}
		
		// A session holds one site connection at a time. The caller must disconnect before
		// connecting to another address.
		if (getState() != NON_TYPE) {
			throw new RuntimeException("Connect request on already connected site");
		}
		
		cleanARPCache(inetAddress);
		
		// start RequestTimeout monitoring
		synchronized (this) {
			// The monitoring thread is started on the first connect only. A Thread can be started
			// once, so the isAlive check keeps a reconnect from starting it again. close() sets
			// the field to null, and checkSessionState then refuses any later connect.
			if (!_actRequestTimeoutTask.isAlive()) _actRequestTimeoutTask.start();
		}
		
		// be sure QuickStep is loaded
		QuickStepHandler.guaranteeQuickStepInstance();
		
		PanelInfo[] panelInfos = null;
		
		try {
			panelInfos = establishSiteSession (getToolIdentity(), inetAddress);
		} catch (NotConnectedException e) {
			LOGGER.warn(".connect: Connecting to IP " + inetAddress + " failed.");
			// if something goes wrong, close the session
			disconnect();
			throw e;
		} catch (NXUnexpectedBCException unexpectedBCException) {
			// try again with proper BC
			panelInfos = establishSiteSessionUnexpectedBC(inetAddress, unexpectedBCException.getBusinessChannelID());
		}
		
		return getHostAddresses(panelInfos);
	}
	
	/**
	 * Based on the business channel ID that is not the expected one in <code>connect</code>, identify a proper tool
	 * identity from the tool license and establish the site session with this identity.
	 * @param inetAddress
	 * @param businessChannelID
	 * @return PanelInfo[] - list of panel infos read from the site
	 * @throws NotConnectedException
	 */
	private PanelInfo [] establishSiteSessionUnexpectedBC(InetAddress inetAddress, String businessChannelID) 
	throws NotConnectedException {

		PanelInfo[] panelInfos = null;
		try {
			// site has unexpected business channel
			if (supportsSecurityProtocol(businessChannelID) && ! AuthorizationUtils.isInProductionMode()) {
				if (businessChannelID.equals(DEFAULT_BC_ID)) {
					// the business channel of the panel is the default one; a panel identity shall be downloaded to the site
					establishSiteSession(IdentityManager.getInstance().getDefaultToolIdentity(), inetAddress);
	
					// get identity depending on sales channel of connected panel
					String salesChannelFromPanel = getSalesChannel();
					final byte[] panelIdentity = getPanelIdentity(salesChannelFromPanel);
					if (panelIdentity == null) {
						throw new NotConnectedException("The station's sales channel '" + salesChannelFromPanel
								+ "' is not supported by tool license; please use a tool of that sales channel for the initial connection.",
								CommunicatorResourceKeys.COULD_NOT_CONNECT);
					}
	
					// download panel identity to panel, reset the session
					downloadPanelIdentityToConnectedCAPPanel(panelIdentity);
					panelInfos = establishSiteSession(getToolIdentity(), inetAddress);
				} else {
					// The business channel of the panel is not the default one anymore.
					// Hence either it has been connected before or it has been handed over to another customer.
					KeyStore identity = IdentityManager.getInstance().getToolIdentity(businessChannelID);
					if (identity != null) {
						// we are the customer of the site, hence log in with corresponding identity, download of panel identity is not necessary
						panelInfos = establishSiteSession(IdentityManager.getInstance().getToolIdentity(businessChannelID), inetAddress);
					} else {
						// we are not the customer of the site, check whether a handover file is available
						identity = IdentityManager.getInstance().getHandoverIdentity(businessChannelID);
						if (identity != null) {
							panelInfos = establishSiteSession(identity, inetAddress);
		
							// check whether currently used handover share matches the required one of the panel
							final String projectID = getProjectID();
							// A handover identity is accepted only if a handover license exists
							// for the site's project ID. The project ID can be read only after
							// logging in, so the session is torn down again when no license is
							// found.
							if (IdentityManager.getInstance().getHandoverLicenseInfo(businessChannelID, projectID) == null) {
								disconnect();
								throw new NotConnectedException(
										"No valid handover license for project id " + projectID + " and business channel " + businessChannelID + " found",
										CommunicatorResourceKeys.COULD_NOT_CONNECT);
							}
						} else {
							throw new NotConnectedException("Unexpected BC, the station's BC is " + businessChannelID,
									CommunicatorResourceKeys.COULD_NOT_CONNECT);
						}
					}
				}
			} else {
				if (AuthorizationUtils.isInProductionMode()) {
					LOGGER.info(".establishSiteSessionUnexpectedBC: Panel identity is not overwritten due to Production mode!");
				}
				panelInfos = establishSiteSession (IdentityManager.getInstance().getDefaultToolIdentity(), inetAddress);
			}
		} catch (NXUnexpectedBCException e) {
			// A second unexpected business channel during this retry is not retried again. It
			// becomes a NotConnectedException.
			throw new NotConnectedException("Unexpected BC", e, CommunicatorResourceKeys.COULD_NOT_CONNECT);
		} catch (NotConnectedException e) {
			// if something goes wrong, close the session
			disconnect();
			throw e;
		}
		return panelInfos;
	}

	/**
	 * @return The projectID of the currently connected site
	 */
	private synchronized String getProjectID() {
		String projectID = null;
		try (SecuritySession securitySession = getSecuritySession(_siteChannel)) {
			projectID = securitySession.getProjectID();
		} catch (CommunicatorException e) {
			LOGGER.warn(".getProjectID: Getting project ID failed", e);
		}
		return projectID;
	}

	/**
	 * @return The sales channel of the currently connected site
	 */
	private String getSalesChannel() {
		String salesChannel = null;
		try (SecuritySession securitySession = getSecuritySession(_siteChannel)) {
			salesChannel = securitySession.getSalesChannel();
			if (LOGGER.isDebugEnabled()) LOGGER.debug(".getSalesChannel: " + salesChannel);
		} catch (CommunicatorException e) {
			LOGGER.warn(".getSalesChannel: Getting the sales channel failed", e);
		}
		return salesChannel;
	}
	
	/**
	 * read the list of connected hosts from the site with the given address
	 * @param inetAddress
	 * @return PanelInfo[]
	 * @throws NXUnexpectedBCException
	 * @throws NXAuthorizationFailsException
	 */
	private static PanelInfo[] getAllPanelsfromNXC(InetAddress inetAddress) throws NXUnexpectedBCException, NXAuthorizationFailsException {
		// be sure QuickStep is loaded, will not be executed if already loaded
		QuickStepHandler.guaranteeQuickStepInstance();
		
		PanelInfo[] panelInfos;
		if (LOGGER.isDebugEnabled()) LOGGER.debug(".getAllPanelsfromNXC: Calling NXClientCommunication.getAllPanels...");
		panelInfos = NXClientCommunication.getAllPanels (inetAddress);
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(".getAllPanelsfromNXC: " + getPanelDescription(panelInfos, inetAddress));
			
			// log offline panels
			List<Integer> offlinePanels = getOfflinePanels (panelInfos);
			if(!offlinePanels.isEmpty())
				LOGGER.debug(".getAllPanelsfromNXC: Offline panels: " + offlinePanels);
		}
		return panelInfos;
	}

	/**
	 * read the list of connected hosts from the site
	 */
	@Override
	public HostAddress[] getAllHosts() {

		// be sure QuickStep is loaded, will not be executed if already loaded
		QuickStepHandler.guaranteeQuickStepInstance();

		// This uses the address of the last site connected. An authorization failure is logged and
		// gives an empty array instead of an exception.
		checkSessionState();

		// be sure QuickStep is loaded, will not be executed if already loaded
		QuickStepHandler.guaranteeQuickStepInstance();

		PanelInfo[] panelInfos;
		try {
			_comChannelMan.setContinue(true);
			panelInfos = getAllPanelsfromNXC(_siteIpAdr);
		} catch (NXAuthorizationFailsException e) {
			LOGGER.warn(".getAllHosts: Authorization failed.", e);
			panelInfos = new PanelInfo[0];
		}
		return getHostAddresses(panelInfos);
	}

	/**
	 * Convert list of <code>PanelInfo</code> received from NXC to list of corresponding
	 * <code>HostAddress</code>s.
	 * @param panelInfos
	 * @return HostAddress[], empty if panelInfos is null
	 */
	private static HostAddress[] getHostAddresses(PanelInfo[] panelInfos) {
		// A null array gives an empty result. Otherwise there is one HostAddress per PanelInfo, in
		// the same order.
		if (panelInfos == null) {
			return new HostAddress [0];
		}
		
		final HostAddress[] hostAddresses = new HostAddress [panelInfos.length];
		for (int panelnr = 0; panelnr < panelInfos.length; panelnr++) {
			hostAddresses[panelnr] = new HostAddress(panelInfos[panelnr]);
		}
		return hostAddresses;
	}

	/**
	 * utility function that describes the received panel infos
	 * for debugging / tracing purposes
	 * 
	 * @param panelInfos
	 * @param accessStationAddress 
	 *            address the panel infos were received from
	 * @return description of the panel infos
	 */
	private static String getPanelDescription(PanelInfo[] panelInfos, InetAddress accessStationAddress) {
		final StringBuilder sb = new StringBuilder();
		sb.append(panelInfos.length);
		sb.append(" hosts received from ");
		sb.append(accessStationAddress);
		for (int i = 0; i < panelInfos.length; i++) {
			final PanelInfo panelInfo = panelInfos[i];
			sb.append((i==0) ? ": " : ", ");
			sb.append(panelInfo.getHostID());
			sb.append(panelInfo.getInetAddress());
		}
		return sb.toString();
	}
	
	/**
	 * Returns a list with all host IDs of hosts that are reported to be off-line
	 * @param panelInfos
	 * @return List of host id
	 */
	private static List<Integer> getOfflinePanels(PanelInfo[] panelInfos) {
		final List<Integer> offlinePanelIds = new LinkedList<>();
		for (final PanelInfo panelInfo : panelInfos) {
			if (panelInfo.getIsOffline())
				offlinePanelIds.add(panelInfo.getHostID());
		}
		return offlinePanelIds;
	}
	
	/**
	 * Provide a comchannel to the host with the given address.
	 * 
	 * @param adr address of the host
	 * @return ComChannel to the host
	 * @exception NotConnectedException thrown, if the channel could not be established
	 */
	@Override
	public ComChannel getComChannel(HostAddress adr) throws NotConnectedException {
		checkSessionState();
		Assert.isNotNull(adr, "getComChannel needs a valid host address");
		
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(".getComChannel: Requested ComChannel to address " + adr.getInetAddress());
		}
		
		ComChannel comChannel = null;
		
		try {
			comChannel= _comChannelMan.establishChannel(adr, CONNECTION_TEST_TIMEOUT);
		} catch (NotConnectedException e) {
			throw e;
		} catch (NXAuthorizationFailsException e) {
			throw new NotConnectedException("The connection could not be authorizated. There could be a problem with your license.",
					e, CommunicatorResourceKeys.AUTHORIZATION_FAILED);
		} catch (NXServiceUnavailableException e) {
			throw new NotConnectedException("The service of communication is not supported by the station.", 
					e, CommunicatorResourceKeys.SERVICE_UNAVAILABLE);
		} catch (NXUnknownRemoteHostException e) {
			throw getUnknownHostNotConnectedException(adr, e);
		}
		
		return comChannel;
	} 

	@Override
	public FU20Session getFU20Session (ComChannel channel) {
		checkSessionState();
		// A version-1.00 session is opened only to ask the station for its protocol version.
		// try-with-resources closes that session again before the session for the returned version
		// is used.
		try (FU20Session100Impl dummySession = new FU20Session100Impl((ComChannelImpl)channel) ) {
			int protocolVersion = dummySession.getProtocolVersion();
			if (LOGGER.isDebugEnabled())
				LOGGER.debug(".getFU20Session: FU20 session protocol version " + protocolVersion + " requested");
			return FU20ProtocolManager.getFU20Session((ComChannelImpl)channel, protocolVersion);
		}  catch (CommunicatorException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public SecuritySession getSecuritySession (ComChannel channel) {
		checkSessionState();
		try (SecuritySession100Impl dummySession = new SecuritySession100Impl((ComChannelImpl)channel)) {
			int protocolVersion = dummySession.getProtocolVersion();
			if (LOGGER.isDebugEnabled())
				LOGGER.debug(".getSecuritySession: SecurityProtocolVersion " + protocolVersion + " requested");
			return SecurityProtocolManager.getSecuritySession((ComChannelImpl)channel, protocolVersion);
		} catch (CommunicatorException e) {
			throw new RuntimeException(e);
		}
	
	}

	@Override
	public VisualizerSession getVisualizerSession (ComChannel channel) {
		checkSessionState();
		try {
			return VisualizerProtocolManager.getVisualizerSession((ComChannelImpl)channel);
		} catch (ProtocolVersionException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Download the panel identity to the connected site
	 * @param panelIdentity byte stream containing the panel identity
	 * @return false if the session is not connected, true after the download
	 * @throws NotConnectedException
	 */
	private synchronized boolean downloadPanelIdentityToConnectedCAPPanel(byte[] panelIdentity)
			throws NotConnectedException {
		// Returns false without sending anything when no site is connected. IO, request and
		// protocol errors all become NotConnectedException with the download-failed key.
		if (getState() == NON_TYPE)
			return false;

		try (SecuritySession securitySession = getSecuritySession(_siteChannel)) {
			try (final InputStream identityInputStream = new ByteArrayInputStream(panelIdentity)) {
				securitySession.downloadIdentity(identityInputStream);
			}
		} catch (IOException e) {
			throw new NotConnectedException("IO exception while downloading panel identity ", e,
					CommunicatorResourceKeys.DOWNLOAD_IDENTITY_FAILED);
		} catch (RequestException e) {
			throw new NotConnectedException("Request exception while downloading panel identity ", e,
					CommunicatorResourceKeys.DOWNLOAD_IDENTITY_FAILED);
		} catch (ProtocolVersionException e) {
			throw new NotConnectedException("Protocol version exception ", e, CommunicatorResourceKeys.DOWNLOAD_IDENTITY_FAILED);
		}
		return true;
	}

	@Override
	public synchronized String getStationBCID () {
		// The business channel is read from the key store only when a session identity is set and
		// it is not the default tool identity. In every other case, and when the lookup fails, the
		// "no organization unit" ID is returned.
		String bcID = OrganizationUnit.NO_ORG_UNIT.getID();
		
		if (_siteIdentity != null) {
			// get business channel ID from keystore
			if (!_siteIdentity.equals(IdentityManager.getInstance().getDefaultToolIdentity())) {
				try (DurationLogger durationLogger = new DurationLogger(LOGGER)) {
					bcID = FS20CryptoService.getKeyStoreManager().getBCByKeyStore(_siteIdentity);
					durationLogger.log(".getStationBCID: Received BCID from key store: " + bcID + ", took ");
				} catch (FS20CryptoServiceException e) {
					LOGGER.error(".getStationBCID: ",e);
				}
			}
		}
		return bcID;
	}
	
	/**
	 * This method will disconnect the connection to given host.
	 * @param hostAddress
	 */
	@Override
	public void disconnectChannel(HostAddress hostAddress) {
		if (_comChannelMan != null) {
			_comChannelMan.disconnectChannel(hostAddress);
		}
	}
}
