package com.siemens.fsp.epos.nxc;

import java.net.InetAddress;

/**
 * Klasse repraesentiert ein SPOT-On-Panel und das ueber dieses erreichbare SPOT-On-Netzwerk.
 */
public class PanelInfo
	{
	/**
	 * All fields are set only in the constructors, so a PanelInfo does not change after creation.
	 */
	private int myHostID;
	private InetAddress myInetAddress;
	private InetAddress myCAP_Address;
	private boolean myOffline;
	
	/**
	 * Konstruktor, stellt ein PanelInfo-Objekt zur Verfuegung.
	 */
	public PanelInfo(int aHostID, InetAddress anInetAddress, InetAddress aCAP_Address)
		{
		myHostID = aHostID;
		myInetAddress = anInetAddress;
		myCAP_Address = aCAP_Address;
		// Panels are taken to be online unless the four-argument constructor says otherwise.
		myOffline = false;
		}
		
	/**
	 * Konstruktor, stellt ein PanelInfo-Objekt zur Verfuegung.
	 */
	public PanelInfo(int aHostID, InetAddress anInetAddress, InetAddress aCAP_Address, boolean isOffline)
		{
		// Chains to the three-argument constructor first, then overrides its default offline flag
		// of false.
		this(aHostID, anInetAddress, aCAP_Address);
		myOffline = isOffline;
		}
		
	/** aktuelle HostID des Panels */
	public int getHostID() {return myHostID;}
	/** aktuelle IP-Adresse des Panels */
	public InetAddress getInetAddress() {return myInetAddress;}
	/** IP-Adresse des CA-Panels (wo man Zertifikate anfordern kann) */
	public InetAddress getCAP_Address() {return myCAP_Address;}
	/** returns panel offline status*/
	public boolean getIsOffline() {return myOffline; }
	};
