/*
 * Hands each message received on a channel to the pending request it answers. The bytes are
 * decoded into a TCSPacket, its request ID is looked up in the ComChannelImpl, and the packet data
 * and function ID go to that request. A packet that fails decoding or lookup is logged and
 * reported, and the whole channel is disconnected; a packet for an unknown request ID is only
 * logged and dropped.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.session;

import com.siemens.fsp.epos.nxc.MessageListener;
import com.siemens.fsp.epos.tcs_impl.net.TCSPacket;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public class Receiver implements MessageListener
{
	private final static Log LOGGER = LogFactory.getLog(
	    CommunicatorPlugin.getDefault(), Receiver.class);

	/**
	 * Supplies pending requests by ID and is disconnected when processing fails.
	 */
	private final ComChannelImpl _channel;

	/**
	 * Initializes the receiver object by setting the communication channel.
	 * 
	 * @param comChannel
	 *            Given communication channel
	 */
	public Receiver(final ComChannelImpl comChannel)
	{
		_channel = comChannel;
	}

	/**
	 * This method processes the received packages from the network.
	 */
	@Override
	public void process(final byte[] aData)
	{
		// deactivate the thread supervision for the receiving thread
		Kernel.getThreadSupervision().deactivate();

		TCSPacket packet = null;
		RequestImpl request = null;
		long requestID;
		try
		{
			packet = TCSPacket.decode(aData);
			requestID = packet.getRequestID();
			request = _channel.getRequest(requestID);
		}
		catch (final DecodeDataException e)
		{
			handleException(e,
			                "The connection will be disconnected because decoding data failed.");
			return;
		}
		catch (final RuntimeException e)
		{
			handleException(e, new StringBuilder(
			                "The connection will be disconnected because ")
			                .append(e.getMessage()).toString());
			return;
		}

		final int functionID = packet.getFunctionID();
		// Null when the channel holds no request with this ID; the packet is dropped without
		// disconnecting, unlike the failures above.
		if (request == null)
		{
			LOGGER.warn(new StringBuilder(".process: Package for invalid request ")
			                .append(requestID)
			                .append(" received from function ").append(functionID)
			                .toString());
			return;
		}
		if (LOGGER.isDebugEnabled())
		{
			LOGGER.debug(new StringBuilder(
			                ".process: [RequestComThread] requestID: ")
			                .append(requestID).append(", functionId: ")
			                .append(functionID).toString());
		}
		request.paketReceived(packet.getData(), functionID);
	}

	/**
	 * Logs the error and hands the exception with its message to the shared exception handler
	 * before the channel is disconnected.
	 */
	private void handleException(final Exception exception,
	                final String errorMessage)
	{
		LOGGER.error(".process: ", exception);
		ExceptionHandlerService.getInstance()
		                .handleException(exception, errorMessage);
		_channel.disconnect();
	}
}
