package com.siemens.fsp.epos.nx_impl;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.Subnet;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;

/**
 * Simple Java Bean to store members ofthe net. Members must list connected
 * Hosts. This list allows Hosts to be in the list more than once.
 * 
 * 
 */
public class SubnetImpl implements Subnet {

	//
	// Instance data
	//
	private String mySubnetAddress;

	private String mySubnetNetmask;

	/** List of Hosts, that are in this Subnet. */
	private ArrayList myMemberList;

	private Logger myLogger;

	private Host myRouter;

	private Host myRouterStandby;

	/**
	 * Constructor
	 * 
	 * @param aSubnetAddress
	 * @param aSubnetNetmask
	 */
	public SubnetImpl(String aSubnetAddress, String aSubnetNetmask) {
		// The field is always null at this point, so the logger is always fetched here.
		if (myLogger == null)
			myLogger = Logging.getLogger(NX.class.getName());
		this.mySubnetAddress = aSubnetAddress;
		// The list is unsynchronized and accepts the same host more than once.
		this.myMemberList = new ArrayList(16);
		mySubnetNetmask = aSubnetNetmask;
	}

	public ArrayList getMembers() {
		// The live list is returned, so callers can change membership without going through
		// addMember.
		return myMemberList;
	}

	public void addMember(Host aHost) {
		// Overwrites the host's subnet id with this subnet's address; a host added to two subnets
		// keeps the last one.
		aHost.setSubnetId(mySubnetAddress);
		myMemberList.add(aHost);

		if (myLogger.isLoggable(Level.INFO))
			myLogger.logp(Level.INFO, this.getClass().getName(), "addMember", "Host added: " + "HostId: "
					+ aHost.getHostAddress().getHostId() + " : IP: " + aHost.getInetAddress() + " : Subnet: "
					+ aHost.getSubnetId() + " : Type: " + aHost.getHostNetworkType());
	}

	public Host getMainRouter() {
		return this.myRouter;
	}
	public Host getStandbyRouter() {
		return myRouterStandby;
	}
	public String getSubnetId() {
		return mySubnetAddress;
	}

	public void setSubnetId(String aSubnetId) {
		// Members already added keep the old subnet id; only hosts added later get the new one.
		this.mySubnetAddress = aSubnetId;
	}

	public void setRouter(Host theHost) {
		myRouter = theHost;
		// Also flags the host; the router is not added to the member list, and replacing it leaves
		// the old host flagged.
		theHost.setIsMainRouter();
	}

	public void setRouterStandby(Host theHost) {
		myRouterStandby = theHost;
		// As with the main router, the host is flagged for good and not added to the members.
		theHost.setIsStandbyRouter();
	}

	public String getSubnetNetmask() {
		return this.mySubnetNetmask;
	}
}
