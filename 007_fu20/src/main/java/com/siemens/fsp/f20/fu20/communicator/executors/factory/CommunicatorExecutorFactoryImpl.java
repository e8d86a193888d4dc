package com.siemens.fsp.f20.fu20.communicator.executors.factory;

import com.siemens.fsp.f20.fu20.communicator.executors.CheckAccessLevel;
import com.siemens.fsp.f20.fu20.communicator.executors.GetHostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.Executor;

import java.net.InetAddress;
import java.util.List;

public final class CommunicatorExecutorFactoryImpl implements CommunicatorExecutorFactory {
	private static CommunicatorExecutorFactory _executorFactory = null;
	
	/**
	 * Default factory for communicator component
	 * @return
	 */
	public static CommunicatorExecutorFactory getInstance() {
		// Lazily created singleton without synchronization; concurrent first calls may each
		// construct an instance.
		if (_executorFactory == null) {
			_executorFactory = new CommunicatorExecutorFactoryImpl();
		}
		
		return _executorFactory;
	}
	
	/**
	 * Private constructor
	 */
	private CommunicatorExecutorFactoryImpl(){

	}
	
	/**
	 * Creates a executor responsible to check the access level.
	 */
	@Override
	public Executor getCheckAccessLevel(SiteSession siteSession, List<HostAddress> hostAddresses, String accessLevel) {
		// A new executor is built per call, so executors never share state with each other.
		return new CheckAccessLevel(siteSession, hostAddresses, accessLevel);
	}
	
	/**
	 * Creates a executor to get the hostaddress by an ip address
	 * @param ipAddress
	 * @return
	 */
	@Override
	public Executor getHostAddress(InetAddress ipAddress) {
		return new GetHostAddress(ipAddress);
	}
	
	/**
	 * Creates an executor to get the host addres by a hostId
	 * @param hostID
	 * @return
	 */
	@Override
	public Executor getHostAddress(int hostID) {
		return new GetHostAddress(hostID);
	}

	/**
	 * Creates an executor to get the host address by a hostId or ipaddress
	 * @param ipAddress
	 * @param hostId
	 * @return
	 */
	@Override
	public Executor getHostAddress(InetAddress ipAddress, int hostId) {
		// A hostId of 0 counts as "no id", so the lookup falls back to the IP address; any
		// non-zero id wins even when an address is also given.
		if (hostId != 0) {
			return getHostAddress(hostId);
		}
		
		return getHostAddress(ipAddress);
	}
}
