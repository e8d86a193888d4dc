package com.siemens.fsp.f20.fu20.communicator.executors.factory;

import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.Executor;

import java.net.InetAddress;
import java.util.List;

/**
 * Each method returns a new executor for the caller to run; none performs the lookup itself.
 */
public interface CommunicatorExecutorFactory {
	
	/**
	 * Creates a executor responsible to check the access level.
	 */
	public Executor getCheckAccessLevel(SiteSession siteSession, List<HostAddress> hostAddresses, String accessLevel);
	
	/**
	 * Creates a executor to get the hostaddress by an ip address
	 * @param ipAddress
	 * @return
	 */
	public Executor getHostAddress(InetAddress ipAddress);
	
	/**
	 * Creates an executor to get the host addres by a hostId
	 * @param hostID
	 * @return
	 */
	public Executor getHostAddress(int hostID);
	
	/**
	 * Creates an executor to get the host address by a hostId or ipaddress
	 * @param ipAddress
	 * @param hostId
	 * @return
	 */
	public Executor getHostAddress(InetAddress ipAddress, int hostId);
}
