package com.siemens.fsp.epos.nx_impl;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.HostNetworkType;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.NX_ConnectionType;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Instances of this class represent remote Hosts in our EPOS Network.
 */
public class RemoteHostImpl implements Host {

	//
	// Instance data
	//
	/**
	 * The HostAddress the Host is identifies with
	 */
	protected HostAddress myHostAddress;

	/**
	 * InetAddress used to send directly to me (changes during runtime).
	 */
	protected InetAddress myInetAddress;

	/**
	 * NX Connection Type.
	 */
	private NX_ConnectionType myConnectionType = NX_ConnectionType.ACTIVE;

	/**
	 * Host Network Type.
	 */
	private HostNetworkType myHostNetworkType = HostNetworkType.NONE;

	/**
	 * The source InetAddress that is broadcast to listeners.
	 */
	private InetAddress myBroadCastSourceAddress;

	/**
	 * The InetAddress that is used for sending a broadcast to me.
	 */
	private InetAddress myBroadCastRoutingAddress;
	
	/**
	 * The Standby Routers broadcast address
	 */
	private InetAddress myStandbyBroadCastRoutingAddress;

	/**
	 * Subnet Id
	 */
	private String mySubnetId;

	private Logger myLogger;

	/** 2nd Host Address if host has two Nic's **/
	protected InetAddress mySecondaryInetaddress;

	/**
	 * true if this host is main Subnet Router.
	 */
	private boolean myIsMainRouter;

	/**
	 * true if this host is standby Subnet Router.
	 */
	private boolean myIsStandbyRouter;

	/**
	 * Constructor
	 * 
	 * @param aHostAddress
	 * @param anInetAddressString
	 * @throws QuickletException if the address cannot be resolved
	 */
	public RemoteHostImpl(HostAddress aHostAddress, String anInetAddressString) throws QuickletException {
		// Only this constructor clears the secondary address explicitly; every constructor leaves
		// it null, and none of them ever sets it.
		myHostAddress = aHostAddress;
		mySecondaryInetaddress = null;
		myIsMainRouter = false;
		myIsStandbyRouter = false;
		myLogger = Logging.getLogger(NX.class.getName());
		// get the IP address of the host
		try {
			// Resolution may do a name lookup and block; a literal IP string is parsed without a
			// lookup.
			this.myInetAddress = InetAddress.getByName(anInetAddressString);
		} catch (UnknownHostException e) {
			// The UnknownHostException cause is dropped, so the failing name is not carried by the
			// QuickletException.
			throw new QuickletException();
		}
	}

	/**
	 * The address is stored as given with no null check; connection type stays ACTIVE and network
	 * type stays NONE.
	 */
	public RemoteHostImpl(HostAddress aHostAddress, InetAddress anInetAddressString) {
		myLogger = Logging.getLogger(NX.class.getName());
		myIsMainRouter = false;
		myIsStandbyRouter = false;
		this.myHostAddress = aHostAddress;
		this.myInetAddress = anInetAddressString;
	}

	/**
	 * Connection type keeps its ACTIVE default; only the network type is taken from the caller.
	 */
	public RemoteHostImpl(HostAddress aHostAddress, InetAddress anInetAddressString, HostNetworkType aHostNetworkType) {
		myLogger = Logging.getLogger(NX.class.getName());
		myIsMainRouter = false;
		myIsStandbyRouter = false;
		this.myHostAddress = aHostAddress;
		this.myInetAddress = anInetAddressString;
		this.myHostNetworkType = aHostNetworkType;
	}

	/**
	 * Network type keeps its NONE default; only the connection type is taken from the caller.
	 */
	public RemoteHostImpl(HostAddress aHostAddress, InetAddress anInetAddressString,
			NX_ConnectionType aConnectionType) {
		myLogger = Logging.getLogger(NX.class.getName());
		myIsMainRouter = false;
		myIsStandbyRouter = false;
		this.myHostAddress = aHostAddress;
		this.myInetAddress = anInetAddressString;
		this.myConnectionType = aConnectionType;
	}

	public HostAddress getHostAddress() {
		return myHostAddress;
	}

	public InetAddress getInetAddress() {
		return myInetAddress;
	}

	/*
	 * Is used to change IP Address during runtime.
	 */
	public void setInetAddress(InetAddress anInetAddressString) {
		// Replaces the direct send address in place; callers holding the old value from
		// getInetAddress keep the stale one.
		myInetAddress = anInetAddressString;
	}

	public HostNetworkType getHostNetworkType() {
		return myHostNetworkType;
	}

	public NX_ConnectionType getConnectionType() {
		return myConnectionType;
	}

	public void setConnectionType(NX_ConnectionType aConnectionType) {
		myConnectionType = aConnectionType;
	}

	/**
	 * @param anBroadcastSourceAddress
	 *            The myBroadCastSourceAddress to set.
	 */
	public void setBroadCastSourceAddress(InetAddress anBroadcastSourceAddress) {
		this.myBroadCastSourceAddress = anBroadcastSourceAddress;
		// Logs at INFO on every call, and dereferences myHostAddress, so a host built with a null
		// HostAddress throws here.
		myLogger.logp(Level.INFO, this.getClass().getName(), "setBroadCastSourceAddress", "BroadCastSourceAddress for HO "
				+ myHostAddress.getHostId() + ": " + myBroadCastSourceAddress);
	}

	/**
	 * @return Returns the BroadCastSourceAddress.
	 */
	public InetAddress getBroadCastSourceAddress() {
		return myBroadCastSourceAddress;
	}

	/**
	 * @return Returns the BroadCastRoutingAddress.
	 */
	public InetAddress getBroadCastRoutingAddress() {
		return myBroadCastRoutingAddress;
	}

	/**
	 * @param aBroadCastRoutingAddress
	 *            The myBroadCastRoutingAddress.
	 */
	public void setBroadCastRoutingAddress(InetAddress aBroadCastRoutingAddress) {
		this.myBroadCastRoutingAddress = aBroadCastRoutingAddress;
	}

	/**
	 * @return Returns the SubnetId.
	 */
	public String getSubnetId() {
		return mySubnetId;
	}

	/**
	 * @param aSubnetId
	 *            The mySubnetId.
	 */
	public void setSubnetId(String aSubnetId) {
		this.mySubnetId = aSubnetId;
	}

	public InetAddress getSecondaryInetaddress() {
		return mySecondaryInetaddress;
	}

	public boolean isMainRouter() {
		return myIsMainRouter;
	}

	/**
	 * The router flags can only be raised, never cleared, so a host once marked stays a router for
	 * its lifetime.
	 */
	public void setIsMainRouter() {
		myIsMainRouter = true;
	}

	/**
	 * A host may carry both the main and the standby flag; nothing here keeps them exclusive.
	 */
	public void setIsStandbyRouter() {
		myIsStandbyRouter = true;
	}

	public boolean isStandbyRouter() {
		return myIsStandbyRouter;
	}

	public void setStandbyBroadCastRoutingAddress(InetAddress aStandbyBroadCastRoutingAddress) {
		this.myStandbyBroadCastRoutingAddress = aStandbyBroadCastRoutingAddress;
		
	}

	public InetAddress getStandbyBroadCastRoutingAddress() {
		return myStandbyBroadCastRoutingAddress;
	}

}
