/*
 * Receives packets from the packet service, decodes each packet's choice tag and dispatches it.
 * Requests go to the proxy requester; responses, configuration indications and subscription
 * changes go to the proxy service provider. The constructor registers this task for data-available
 * events and records the hosts that may send. Each run takes all pending packets and passes them
 * through handlePackets. Segmented messages are gathered in two lists, one for requests and one
 * for responses, which are kept across runs, so a message can span several packets and runs.
 */
package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * This class registers to be notified if data available.
 * If new data is available, we will read the received data.
 * We decode them and send the result to the ProxyRequester or ProxyServiceProvider.
 *
 */
final class NetServiceReceiveHandler extends Task {

	private final RNS_Codec myRNS_Codec;
	private final ProxyRequester myProxyRequester;
	private final ProxyServiceProvider myProxyServiceProvider;
	private final PacketService myPacketService;
	/**
	 * Both lists live for the whole handler; the segment decoders collect parts in them between
	 * packets.
	 */
	private final ArrayList myListOfSegmentedResponses = new ArrayList(1);
	private final ArrayList myListOfSegmentedRequests = new ArrayList(1);
	private Set knownHosts;

	NetServiceReceiveHandler(final PacketService aPacketService, final ProxyRequester aProxyRequester, final ProxyServiceProvider aProxyServiceProvider,
							 final RNS_Codec aRNS_Codec, final SynchronizedScope aScope, final int[] theHostIDList) {
		super(aScope);

		myRNS_Codec = aRNS_Codec;

		myPacketService = aPacketService;
		myProxyRequester = aProxyRequester;
		myProxyServiceProvider = aProxyServiceProvider;

		myPacketService.registerDataAvailable(this);

		// Hosts are matched by HostAddress equality, so a packet from a host missing from
		// theHostIDList is dropped further down.
		knownHosts = new HashSet(theHostIDList.length);

		for (int i = 0; i < theHostIDList.length; i++) {
			final HostAddress theHostAddress = new HostAddress(theHostIDList[i]);
			knownHosts.add(theHostAddress);
		}
	}

	public void run() {
		final PacketData[] theReceivedPackets = myPacketService.receiveAll();
		handlePackets(theReceivedPackets);
	}

	void handlePackets(PacketData[] theReceivedPackets) {
		// Declared outside the loop so the catch block can log it; if the first packet fails while
		// its tag is decoded, the log shows -1.
		int theChoiceTag = -1;
		final boolean theLogInfo = RequestNetworkServices.LOGGER.isLoggable(Level.INFO);

		for (int i = 0; i < theReceivedPackets.length; i++) {

			// Time is only taken when INFO logging is on; otherwise 0 is handed to the segment
			// decoders.
			long theStartTime;
			if (theLogInfo) {
				theStartTime = System.currentTimeMillis();
			} else {
				theStartTime = 0;
			}

			PacketData receivedPacket = theReceivedPackets[i];

			final HostAddress theHostAddress = receivedPacket.getHostAddress();

			try {
				Request theRequest;
				// The tag is decoded before the host check. decodeRequest below takes no data, so
				// cases 2 and 3 depend on the codec state this call leaves behind.
				theChoiceTag = myRNS_Codec.decodeChoiceTag(receivedPacket.getData(), theHostAddress.getHostId());

				if (!knownHosts.contains(theHostAddress)) {
					RequestNetworkServices.LOGGER.logp(Level.WARN, getClass().getName(), "handlePackets",
							"Packet received from unexpected host: " + theHostAddress.getHostId() +
									". " + receivedPacket + " Hex: " + Util.getHexDump(receivedPacket.getData()));
					// An unknown sender is logged with a hex dump, and the loop moves on to the
					// next packet.
					continue;
				}

				// Tags 1 to 9 each select one handler; any other value is logged as an error and
				// the packet is dropped.
				switch (theChoiceTag) {
					case 1: // configuration change indication
						myProxyServiceProvider.processConfigChangeIndication(theHostAddress);
						break;

					case 2: // request
						myProxyRequester.processRequest(myRNS_Codec.decodeRequest());
						break;

					case 3: // response
						// Responses keep the sender's address so the provider can tell which host
						// answered; requests are passed on without it.
						myProxyServiceProvider.processResponse(myRNS_Codec.decodeRequest(), theHostAddress);
						break;

					case 4: // first segment of a request
						// A null result means the message is not yet complete, so nothing is
						// dispatched until a later segment finishes it.
						if ((theRequest = myRNS_Codec.decodeFirstSegment(myListOfSegmentedRequests, theStartTime)) != null) {
							myProxyRequester.processRequest(theRequest);
						}
						break;

					case 5: // first segment of a response
						if ((theRequest = myRNS_Codec.decodeFirstSegment(myListOfSegmentedResponses, theStartTime)) != null) {
							myProxyServiceProvider.processResponse(theRequest, theHostAddress);
						}
						break;

					case 6: // further segment of a request
						if ((theRequest = myRNS_Codec.decodeSegment(myListOfSegmentedRequests, theStartTime)) != null) {
							myProxyRequester.processRequest(theRequest);
						}
						break;

					case 7: // further segment of a response
						if ((theRequest = myRNS_Codec.decodeSegment(myListOfSegmentedResponses, theStartTime)) != null) {
							myProxyServiceProvider.processResponse(theRequest, theHostAddress);
						}
						break;

					case 8: // subscribe to configuration change
						myProxyServiceProvider.subscribeRemoteHostConfigChangeNotification(theHostAddress);
						break;

					case 9: // unsubscribe from configuration change
						myProxyServiceProvider.unsubscribeRemoteHostConfigChangeNotification(theHostAddress);
						break;

					default:
						RequestNetworkServices.LOGGER.logp(Level.ERROR, getClass().getName(), "run", "unknown RNS Tag :" + theChoiceTag + " HO : " + theHostAddress.getHostId());
						break;
				}
			} catch (final Exception e) {
				// Failures are handled per packet: the error is logged with host, tag and hex
				// dump, and the remaining packets are still processed.
				RequestNetworkServices.LOGGER.logp(Level.ERROR, getClass().getName(), "run", " HO : " + theHostAddress.getHostId() +
						", theChoiceTag: " + theChoiceTag +
						", hex dump of data: " + Util.getHexDump(receivedPacket.getData()), e);
			}
		}
	}
}
