/*
 * Builds configuration elements by passing its arguments unchanged to the constructor of the
 * matching implementation class: network specifiers, remote CAPs, remote hosts, route devices and
 * subnets. It keeps no state, so one instance can serve any number of calls.
 */
package com.siemens.fsp.epos.nx_impl;

import com.siemens.fsp.epos.nx.ConfigurationElementFactory;
import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.HostNetworkType;
import com.siemens.fsp.epos.nx.NetworkSpecifier;
import com.siemens.fsp.epos.nx.RouteDevice;
import com.siemens.fsp.epos.nx.Subnet;

import java.net.InetAddress;

public class ConfigurationElementFactoryImpl implements ConfigurationElementFactory {

	public NetworkSpecifier createNetworkSpecifier(InetAddress ipAddress,
			InetAddress netmask) {
		return new NetworkSpecifierImpl(ipAddress, netmask);
	}

	/**
	 * A remote CAP is returned as a plain Host, built from a primary and a secondary IP address
	 * rather than from a network type.
	 */
	public Host createRemoteCap(HostAddress hostAddress,
			InetAddress remoteIPAddress, InetAddress secondaryIPAddress) {
		return new RemoteCapImpl(hostAddress, remoteIPAddress,
				secondaryIPAddress);
	}

	public Host createRemoteHost(HostAddress hostAddress, InetAddress inetAddress, HostNetworkType hostNetworkType) {
		return new RemoteHostImpl(hostAddress, inetAddress, hostNetworkType);
	}

	public RouteDevice createRouteDevice(String address, String netmask,
			String gateway) {
		return new RouteDeviceImpl(address, netmask, gateway);
	}

	public Subnet createSubnet(String subnetAddress, String subnetNetmask) {
		return new SubnetImpl(subnetAddress, subnetNetmask);
	}

}
