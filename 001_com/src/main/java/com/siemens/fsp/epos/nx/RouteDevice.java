package com.siemens.fsp.epos.nx;

/**
 * Network settings of a routing device, each given as a string rather than a parsed address.
 */
public interface RouteDevice {

	/**
	 * Returns IP address of RouteDevice.
	 * 
	 * @return IP address
	 */
	public abstract String getAddress();

	/**
	 * Returns Netmask of RouteDevice.
	 * 
	 * @return Netmask
	 */
	public abstract String getNetmask();

	/**
	 * Returns Gateway of RouteDevice.
	 * 
	 * @return Gateway
	 */
	public abstract String getGateway();

}
