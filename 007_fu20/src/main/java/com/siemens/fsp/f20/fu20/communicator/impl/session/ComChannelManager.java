/*
 * Keeps one communication channel per host ID and opens, waits for and closes these channels.
 * establishChannel is the entry point. It reuses the channel stored for the host, or uses
 * checkOrCreateChannel and createNewChannel to get a client service port and store a new
 * ComChannelImpl. It then polls until the channel can send, and sleep shortens the pause from 2000
 * ms down to 200 ms. Between polls, checkDisconnect turns a recorded disconnect reason or a
 * disposed channel into an exception, and isDisconnected either rethrows it once the timeout has
 * passed or disconnects the channel and tries again; failures to connect arrive as
 * NotConnectedException, while authorization failures keep their own type.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.session;

import com.siemens.fsp.epos.nxc.ClientServicePort;
import com.siemens.fsp.epos.nxc.NXAuthorizationFailsException;
import com.siemens.fsp.epos.nxc.NXClientCommunication;
import com.siemens.fsp.epos.nxc.NXException;
import com.siemens.fsp.epos.nxc.NXServiceAlreadyExistsException;
import com.siemens.fsp.epos.nxc.NXServiceUnavailableException;
import com.siemens.fsp.epos.nxc.NXUnknownRemoteHostException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.quickstep.QuickStepHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The ComChannel Manager is responsible for closing or creating channels.
 * 
 */
public class ComChannelManager
{
	private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(),
	                ComChannelManager.class);
	/**
	 * Lower bound of the pause in milliseconds between readiness checks; once sleep reaches it,
	 * the pause stays there.
	 */
	private static final int CONNECTION_MINIMUM_WAIT_INTERVAL = 200;
	/**
	 * Starting pause of establishChannel in milliseconds, halved after each wait.
	 */
	private static final int CONNECTION_MAXIMUM_WAIT_INTERVAL = 2000;

	/**
	 * Cleared through setContinue to stop the retry loop of establishChannel after its current
	 * pass; read and written only under this object's monitor.
	 */
	private boolean _bContinue = true;

	/**
	 * Channels keyed by host ID. Entries are added only by createNewChannel, which replaces any
	 * earlier channel of the same host, and are removed by removeChannel or disconnectChannel.
	 */
	private final HashMap<Integer, ComChannel> _channels = new HashMap<Integer, ComChannel>();

	/**
	 * The cast holds because createNewChannel, the only place that fills the map, stores
	 * ComChannelImpl instances; returns null when no channel is stored for the host.
	 */
	private ComChannelImpl getChannel(final int hostId)
	{
		return (ComChannelImpl)_channels.get(hostId);
	}

	/**
	 * Returns a copy of the channels list
	 * 
	 * @return the channels
	 */
	public Collection<ComChannel> getChannels()
	{
		return new ArrayList<ComChannel>(_channels.values());
	}

	protected synchronized boolean canContinue()
	{
		return _bContinue;
	}

	protected synchronized void setContinue(final boolean v)
	{
		_bContinue = v;
	}

	/**
	 * Acquires a client service port for the host, wraps it in a new ComChannelImpl and stores
	 * that under the host ID. It either returns the channel or throws; it never returns null.
	 */
	protected ComChannelImpl createNewChannel(final HostAddress hostAdress)
	    throws NotConnectedException, NXAuthorizationFailsException,
	    NXServiceUnavailableException, NXUnknownRemoteHostException
	{
		Assert.isNotNull(hostAdress, "hostAdr == null");

		LOGGER.debug(".createNewChannel: assure QUIckStep");
		// Runs before the port is requested, so a QuickStep instance exists before any channel is
		// built.
		QuickStepHandler.guaranteeQuickStepInstance();

		ClientServicePort newPort = null;
		try
		{
			LOGGER.debug(".createNewChannel: getting ClientServicePort");
			// establishing a channel for the communicator service, note that
			// the port number is fixed, is not set by the client itself!
			newPort = NXClientCommunication.getClientServicePort(hostAdress
			                .getInfo(), 605);
			LOGGER.debug(".createNewChannel: aquired ClientServicePort");

		}
		catch (final NXServiceAlreadyExistsException exception)
		{
			// Only logged: newPort stays null, so the method ends with the NotConnectedException
			// below.
			LOGGER.debug(".createNewChannel: ", exception);
		}

		if (newPort != null)
		{
			LOGGER.debug(".createNewChanne: creating new ComChannelImpl");
			final ComChannelImpl channel = new ComChannelImpl(hostAdress
			                .getHostID(), newPort);
			LOGGER.debug(".createNewChanne: adding ComChannelImpl to the list");
			_channels.put(hostAdress.getHostID(), channel);

			if (LOGGER.isDebugEnabled())
			{
				LOGGER.debug(String
				                .format(
				                                ".createNewChannel: channel for host ID: %s with address %s is created.",
				                                Integer.toString(channel.getHostID()), hostAdress
				                                                .getInetAddress().toString()));
			}
			
			return channel;
		}
		LOGGER.debug(".createNewChannel: no port is created");
		
		// Reached when no port was obtained, for instance after NXServiceAlreadyExistsException.
		throw createChannelNotEstablishedException(hostAdress, null);
	}

	/**
	 * Returns a channel to the host that is ready for sending, polling until connectionTestTimeout
	 * ms have passed or setContinue(false) stops the loop. Example with 5000 ms, ignoring check
	 * time, on a channel that never becomes ready or disconnected: it pauses 2000, 1000, 500 and
	 * 250 ms, then 200 ms each time until less than 200 ms remain. That remainder is slept and
	 * sleep returns 0, one more check runs, then sleep returns -1 and the NotConnectedException
	 * below is thrown.
	 */
	public ComChannelImpl establishChannel(final HostAddress hostAdress,
	                final long connectionTestTimeout) throws NotConnectedException,
	    NXAuthorizationFailsException, NXServiceUnavailableException,
	    NXUnknownRemoteHostException
	{
		Assert.isNotNull(hostAdress, "hostAdr == null");
		int sleepTime = CONNECTION_MAXIMUM_WAIT_INTERVAL;
		final long timestamp = System.currentTimeMillis();
		final long expiryStamp = timestamp + connectionTestTimeout;
		// Starts from the stored channel, if any; checkOrCreateChannel replaces it when it is
		// missing or disposed.
		ComChannelImpl comChannel = getChannel(hostAdress.getHostID());
		do
		{
			comChannel = checkOrCreateChannel(comChannel, hostAdress);

			if (comChannel.isReadyForSending())
			{
				if (LOGGER.isDebugEnabled())
				{
					LOGGER.debug(String.format(
					                ".waitForConnection: Channel to host %s is ready for sending!",
					                Integer.toString(comChannel.getHostID())));
				}
				return comChannel;
			}
			// When isDisconnected has just disconnected the channel, the pause is skipped and
			// sleepTime stays the same, so the next pass checks again right away.
			if (!isDisconnected(comChannel, hostAdress, connectionTestTimeout,
			                timestamp))
			{
				if (LOGGER.isDebugEnabled())
				{
					LOGGER
					                .debug(String
					                                .format(
					                                                ".waitForConnection: Channel to host %s (IP: %s) is not ready for sending. Waiting %s ms.",
					                                                Integer.toString(comChannel.getHostID()),
					                                                hostAdress.getInetAddress().toString(),
					                                                Integer.toString(sleepTime)));
				}

				sleepTime = sleep(sleepTime, expiryStamp);
			}
		}
		while (canContinue() && (sleepTime >= 0));

		// Reached when sleep returned -1 or the continue flag was cleared; both cases end in the
		// same exception.
		if (LOGGER.isWarnEnabled())
		{
			LOGGER
			                .warn(String
			                                .format(
			                                                ".establishChannel: Timeout %s ms for channel establishing to host %s is expired",
			                                                Long.toString(connectionTestTimeout),
			                                                Integer.toString(hostAdress.getHostID())));
		}
		throw createChannelNotEstablishedException(hostAdress, null);
	}

	/**
	 * Returns the given channel unless it is null or disposed; in that case a new channel is
	 * created and stored for the host.
	 */
	private ComChannelImpl checkOrCreateChannel(ComChannelImpl comChannel,
	                final HostAddress hostAdress) throws NotConnectedException,
	    NXAuthorizationFailsException, NXServiceUnavailableException,
	    NXUnknownRemoteHostException
	{
		if ((comChannel == null) || comChannel.isDisposed())
		{
			if (LOGGER.isDebugEnabled())
			{
				LOGGER
				                .debug(String.format(
				                                ".establishChannel: Creating new channel for '%s' since %s",
				                                hostAdress.getInetAddress().toString(),
				                                (comChannel == null) ? "not existing"
				                                                : "the existing is disposed"));
			}
			comChannel = createNewChannel(hostAdress);
			if (comChannel == null)
			{
				throw createChannelNotEstablishedException(hostAdress, null);
			}
		}
		return comChannel;
	}

	/**
	 * Returns false when checkDisconnect finds nothing wrong, and true after disconnecting a
	 * channel that failed before the timeout. An authorization failure disconnects the channel and
	 * is rethrown at once, with no retry.
	 */
	private boolean isDisconnected(final ComChannelImpl comChannel,
	                final HostAddress hostAdress, final long connectionTestTimeout,
	                final long timestamp) throws NotConnectedException,
	    NXAuthorizationFailsException
	{
		boolean result = false;
		try
		{
			checkDisconnect(comChannel, hostAdress);
		}
		catch (final NotConnectedException e)
		{
			// the failure is only passed on once the timeout is reached
			if ((System.currentTimeMillis() - timestamp) >= connectionTestTimeout)
			{
				throw e;
			}
			// disconnect so that a new channel is created in the next pass
			comChannel.disconnect();
			result = true;
		}
		catch (final NXAuthorizationFailsException e)
		{
			comChannel.disconnect();
			throw e;
		}
		return result;
	}

	/**
	 * Removes the channel to the given host from the channel list.
	 * 
	 * @param hostID
	 *            host id
	 */
	public void removeChannel(final int hostID)
	{
		// A missing entry only skips the log; the channel itself is never disconnected here.
		if (_channels.remove(Integer.valueOf(hostID)) != null)
		{
			if (LOGGER.isDebugEnabled())
			{
				LOGGER.debug(".removeChannel: Channel to host " + hostID
				                + " has been removed.");
			}
		}
	}

	/**
	 * Waits the given sleep time and then returns half of the given sleep time,
	 * but at least {@value #CONNECTION_MINIMUM_WAIT_INTERVAL} milli seconds.
	 * The given sleep time is only waited so long that the expiry time stamp is
	 * not exceeded.
	 * 
	 * @param sleepTime
	 *            The milliseconds time to be slept.
	 * @param expiryTimeStamp
	 *            The time stamp at which waiting expires.
	 * @return Half of the given sleep time so long it is not lower than
	 *         {@value #CONNECTION_MINIMUM_WAIT_INTERVAL}; 0 if only the time
	 *         left until expiry was slept; -1 if the sleep time is 0 or the
	 *         expiry time stamp has been reached.
	 */
	public static int sleep(final int sleepTime, final long expiryTimeStamp)
	{
		// Examples: sleepTime 2000 with 5000 ms left sleeps 2000 and returns 1000. sleepTime 300
		// sleeps 300 and returns 200, because 150 is raised to the minimum. sleepTime 1000 with
		// 400 ms left sleeps 400 and returns 0.
		final long maxTimeLeft = expiryTimeStamp - System.currentTimeMillis();

		// A sleepTime of 0 is what the remainder case below returns, so the call after a shortened
		// sleep ends the caller's loop.
		if ((sleepTime == 0) || (maxTimeLeft <= 0))
		{
			return -1;
		}

		if (maxTimeLeft < sleepTime)
		{
			CommunicatorUtils.sleep((int)maxTimeLeft);
			return 0;
		}

		CommunicatorUtils.sleep(sleepTime);

		// At the minimum the interval no longer shrinks, so callers keep polling every 200 ms.
		if (sleepTime == CONNECTION_MINIMUM_WAIT_INTERVAL)
		{
			return sleepTime;
		}

		int newSleepTime = sleepTime / 2;

		if (newSleepTime < CONNECTION_MINIMUM_WAIT_INTERVAL)
		{
			newSleepTime = CONNECTION_MINIMUM_WAIT_INTERVAL;
		}

		return newSleepTime;
	}

	/**
	 * Checks if the disconnectReason field of the given channel is set or the
	 * channel is disposed and throws the corresponding exception if this is
	 * the case.
	 * 
	 * @param comChannel
	 *            ComChannel which is checked for the closed state.
	 * @throws NXAuthorizationFailsException
	 * @throws NotConnectedException
	 */
	private static void checkDisconnect(final ComChannelImpl comChannel,
	                final HostAddress hostAdress) throws NXAuthorizationFailsException,
	    NotConnectedException
	{
		final NXException disconnectReason = comChannel.getDisconnectReason();
		if (disconnectReason != null)
		{
			// Authorization failures keep their type so that isDisconnected can rethrow them
			// without retrying; any other reason becomes the cause of a NotConnectedException.
			if (disconnectReason instanceof NXAuthorizationFailsException)
			{
				LOGGER.debug(".checkDisconnect: Authorization failed");
				throw (NXAuthorizationFailsException)disconnectReason;
			}

			LOGGER.debug(".checkDisconnect: Disconnected: ", disconnectReason);
			throw createChannelNotEstablishedException(hostAdress,
			                disconnectReason);
		}
		else
		{
			if (comChannel.isDisposed())
			{
				LOGGER.debug(".checkDisconnect: channel is already disposed: ",
				                disconnectReason);
				throw createChannelNotEstablishedException(hostAdress, null);
			}
		}

	}

	/**
	 * Builds the exception from a plain message, a resource key and the HOSTID and IPADDRESS
	 * properties for its localized text; cause may be null.
	 */
	private static NotConnectedException createChannelNotEstablishedException(
	                final HostAddress hostAdress, final Throwable cause)
	{
		final Map<String, String> internationalMessageProperties = new HashMap<String, String>();
		internationalMessageProperties.put("HOSTID", String.valueOf(hostAdress
		                .getHostID()));
		internationalMessageProperties.put("IPADDRESS", new StringBuilder()
		                .append(hostAdress.getInetAddress().getHostAddress()).toString());
		return new NotConnectedException("Channel to host "
		                + hostAdress.getHostID() + " with address "
		                + hostAdress.getInetAddress().getHostAddress()
		                + " could not be established!", cause,
		                CommunicatorResourceKeys.CHANNEL_NOT_ESTABLISHED,
		                internationalMessageProperties);
	}

	/**
	 * Disconnects the host's channel and drops it from the map. A null address or a missing
	 * channel is ignored, and a disposed channel is neither disconnected nor removed.
	 */
	public void disconnectChannel(final HostAddress hostAddress)
	{
		if (hostAddress != null)
		{
			final int hostId = hostAddress.getHostID();
			final ComChannelImpl channel = getChannel(hostId);
			if (channel != null && !channel.isDisposed())
			{
				channel.disconnect();
				removeChannel(hostId);
			}
		}
	}

}
