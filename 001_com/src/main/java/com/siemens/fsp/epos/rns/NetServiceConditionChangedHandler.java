package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.HashMap;

/**
 * This class registers to be notified if the service condition of a host is changed.
 * If there is a change it sets the new behaviour.
 * It is the SendHandler and the ProxyServiceProvider informed.
 *
 */
final class NetServiceConditionChangedHandler extends Task {

	/**
	 * Maps each HostAddress to Boolean.TRUE if connected, otherwise FALSE; hosts whose condition
	 * was null at start are absent.
	 */
	private final HashMap myListOfHostServiceCondition;
	/**
	 * Not final and set later by setProxyServiceProvider; run uses it on a disconnect, so it must
	 * be set before then.
	 */
	private ProxyServiceProvider myProxyServiceProvider;
	private final NetServiceSendHandler myNetServiceSendHandler;
	private final PacketService myPacketService;

	NetServiceConditionChangedHandler(final NetServiceSendHandler aNetServiceSendHandler, final PacketService aPacketService,
									  final int[] aHostIDList, final SynchronizedScope aScope) {
		super(aScope);

		if (aNetServiceSendHandler == null) {
			throw new IllegalArgumentException("NetServiceSendHandler should not be null");
		}
		if (aPacketService == null) {
			throw new IllegalArgumentException("PacketService should not be null");
		}
		if (aHostIDList == null) {
			throw new IllegalArgumentException("aHostIDList should not be null");
		}

		myPacketService = aPacketService;
		myNetServiceSendHandler = aNetServiceSendHandler;
		// Links the send handler back to this object before registering for condition changes.
		myNetServiceSendHandler.setNetServiceConditionChangedHandler(this);

		myPacketService.registerServiceConditionChanged(this);

		if (RequestNetworkServices.LOGGER.isLoggable(Level.TRACE)) RequestNetworkServices.LOGGER.logp(Level.TRACE, getClass().getName(), "constructor",
				"HostIDList.length : " + aHostIDList.length);
		myListOfHostServiceCondition = new HashMap(aHostIDList.length);
		for (int i = 0; i < aHostIDList.length; i++) {
			final HostAddress theHostAddress = new HostAddress(aHostIDList[i]);
			final PacketServiceCondition thePacketServiceCondition = myPacketService.getServiceCondition(theHostAddress);
			// A host without a condition is logged and left out of the map, so
			// getServiceIsReadyForSend returns null for it.
			if (thePacketServiceCondition == null) {
				RequestNetworkServices.LOGGER.logp(Level.ERROR, getClass().getName(), "constructor",
						"thePacketServiceCondition is null ; HO : " + aHostIDList[i]);
			} else {
				if (RequestNetworkServices.LOGGER.isLoggable(Level.TRACE)) RequestNetworkServices.LOGGER.logp(Level.TRACE, getClass().getName(), "constructor",
						"thePacketServiceCondition : " + thePacketServiceCondition);
				if (thePacketServiceCondition.getState() == PacketServiceCondition.PacketServiceState.CONNECTED) {
					myListOfHostServiceCondition.put(theHostAddress, Boolean.TRUE);
				} else {
					myListOfHostServiceCondition.put(theHostAddress, Boolean.FALSE);
				}
			}
		}
	}

	/**
	 * This method set the new behaviour of the hosts depending on the service condition.
	 */
	public void run() {
		final PacketServiceCondition[] theChangedServiceCondition = myPacketService.getServiceConditionChanges();

		if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
			RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "run", "getServiceConditionChanges().length : " + theChangedServiceCondition.length);
		for (int i = 0; i < theChangedServiceCondition.length; i++) {
			if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
				RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "run",
						"HO : " + theChangedServiceCondition[i].getHost() + " state :" + theChangedServiceCondition[i].getCurrentState());
			// Only CONNECTED counts as ready; every other state marks the host not ready.
			if (theChangedServiceCondition[i].getState() == PacketServiceCondition.PacketServiceState.CONNECTED) {
				myListOfHostServiceCondition.put(theChangedServiceCondition[i].getHost(), Boolean.TRUE);
				myNetServiceSendHandler.notifyPacketServiceIsReadyForSend(theChangedServiceCondition[i].getHost());
			} else {
				myListOfHostServiceCondition.put(theChangedServiceCondition[i].getHost(), Boolean.FALSE);
				// The proxy is notified before the send handler.
				myProxyServiceProvider.notifyPacketServiceIsNotReadyForSend(theChangedServiceCondition[i].getHost());
				myNetServiceSendHandler.notifyPacketServiceIsNotReadyForSend(theChangedServiceCondition[i].getHost());
			}
		}
	}

	/**
	 * Returns attribute of the list of the HostService Condition for the specific HostAddress.
	 *
	 * @param aHostAddress HostAddress => needed to get the ready state for send
	 * @return Boolean => whether this host is ready for sending
	 */
	Boolean getServiceIsReadyForSend(final HostAddress aHostAddress) {
		// Returns null for a host that is not in the map, which is different from FALSE.
		return (Boolean) myListOfHostServiceCondition.get(aHostAddress);
	}

	/**
	 * Sets ProxyServiceProvider attribute.
	 *
	 * @param aProxyServiceProvider ProxyServiceProvider => sets ProxyServiceProvider to this NetServiceConditionChangedHandler
	 */
	void setProxyServiceProvider(final ProxyServiceProvider aProxyServiceProvider) {
		myProxyServiceProvider = aProxyServiceProvider;
	}
}
