package com.siemens.fsp.epos.nx_impl;

import com.siemens.fsp.epos.nx.RouteDevice;

/**
 * A simple Java Bean holding an address together with its netmask and gateway.
 * 
 */
public class RouteDeviceImpl implements RouteDevice {

	//
	// Instance Data
	//
	private String myAddress;
	/**
	 * Address, netmask and gateway are kept as given strings and never parsed or checked.
	 */
	private String myNetmask;
	private String myGateway;

	/**
	 * Constructor
	 * 
	 * @param anAddress
	 * @param aNetmask
	 * @param aGateway
	 */
	public RouteDeviceImpl(String anAddress, String aNetmask, String aGateway) {
		// Fields are set once here and have no setters, so an instance does not change after
		// construction.
		this.myAddress = anAddress;
		this.myNetmask = aNetmask;
		this.myGateway = aGateway;
	}

	/**
	 * @return Returns the address.
	 */
	public String getAddress() {
		return myAddress;
	}

	/**
	 * @return Returns the netmask.
	 */
	public String getNetmask() {
		return myNetmask;
	}

	/**
	 * @return Returns the gateway.
	 */
	public String getGateway() {
		return myGateway;
	}

}
