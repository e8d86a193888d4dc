/*
 * Base for sessions that run over one ComChannelImpl. The constructor registers the session as a
 * listener of that channel, and subclasses reach the channel through getComChannel until the
 * session is closed. Closing happens only once, whether close is called directly or through the
 * channel's disconnected callback. The channel reference is cleared and the listener registration
 * undone under the session's lock, then each supervision listener is told the session closed and
 * the set is emptied; because the listeners sit in a copy-on-write set, notification walks a
 * snapshot and needs no lock.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.session;

import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.f20.fu20.communicator.session.DefaultSession;
import com.siemens.fsp.f20.fu20.communicator.session.SessionSupervisionListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.core.runtime.Assert;

/**
 * Abstract implementation of all session contracts with the channel.
 * 
 * @see SessionSupervisionListener
 */
public abstract class DefaultSessionImpl implements DefaultSession,
                ChannelListener, AutoCloseable
{
	private final static Log LOGGER = LogFactory.getLog(
	    CommunicatorPlugin.getDefault(), DefaultSessionImpl.class);

	/**
	 * The channel of this session or null for closed one.
	 */
	private ComChannelImpl _comChannel;
	/**
	 * Listeners to the behavior this session.
	 */
	private final Set<SessionSupervisionListener> _supervisionListeners = new CopyOnWriteArraySet<SessionSupervisionListener>();

	/**
	 * comchannel must not be null, since addChannelListener is always called on it.
	 */
	public DefaultSessionImpl(final ComChannelImpl comchannel)
	{
		super();
		if (LOGGER.isDebugEnabled())
		{
			LOGGER.debug(new StringBuilder(".").append(getString(this))
			                .append(": Created for host ")
			                .append(comchannel.getHostID()).toString());
		}

		_comChannel = comchannel;

		comchannel.addChannelListener(this);
	}

	/**
	 * @return the communication channel (with additional methods for internal
	 *         use).
	 */
	protected synchronized ComChannelImpl getComChannel()
	{
		// Fails with an Eclipse assertion error once close has cleared the channel.
		Assert.isNotNull(_comChannel,
		                ".getComChannel(): attempt to use closed channel");
		return _comChannel;
	}

	@Override
	public void addSessionSupervisionListener(
	                final SessionSupervisionListener listener)
	{
		if (listener == null)
		{
			throw new IllegalArgumentException(
			                ".addSessionSupervisionListener(): Attempt to add null listener");
		}
		// The set ignores a duplicate, so one listener is never notified twice; the duplicate is
		// only logged.
		if (!_supervisionListeners.add(listener))
		{
			LOGGER.warn(new StringBuilder(".addSessionSupervisionListener: ")
			                .append(getString(this))
			                .append(" already has listener ")
			                .append(getString(listener)).append("...")
			                .toString());
		}
	}

	@Override
	public void removeSessionSupervisionListener(
	                final SessionSupervisionListener listener)
	{
		if (listener == null)
		{
			throw new IllegalArgumentException(
			                ".removeSessionSupervisionListener(): Attempt to remove null listener");
		}
		if (!_supervisionListeners.remove(listener))
		{
			LOGGER.warn(
			                new StringBuilder(".removeSessionSupervisionListener: ")
			                                .append(getString(this))
			                                .append(" does not have listener ")
			                                .append(getString(listener)).append("...")
			                                .toString());
		}
	}

	@Override
	public void close()
	{
		// Only the thread that still finds the channel set goes on to notify listeners. Later
		// calls, direct or through disconnected(), return early.
		synchronized (this)
		{
			if (_comChannel == null)
			{
				if (LOGGER.isTraceEnabled())
				{
					LOGGER.trace(new StringBuilder(".close: ")
					                .append(getString(this))
					                .append(" has been already closed.")
					                .toString());
				}
				return;
			}

			if (LOGGER.isDebugEnabled())
			{
				LOGGER.debug(new StringBuilder(".close: ")
				                .append(getString(this)).toString());
			}
			// Removal of this must (!) be done here after close one single
			// time and not in disconnected()
			if (!_comChannel.removeChannelListener(this))
			{
				LOGGER.warn(new StringBuilder(".removeChannelListener: ")
				                .append(getString(this))
				                .append(" cannot be removed as listener from ")
				                .append(getString(_comChannel)).toString());
			}

			_comChannel = null;

		} // end of sync(this)

		// Runs outside the lock, so listener callbacks do not hold this session's monitor; the set
		// is cleared only after every listener has been notified.
		informClients();

		_supervisionListeners.clear();
	}

	@Override
	public void connected(final ComChannelImpl channel)
	{
		// nothing to do for notification...
	}

	@Override
	public void disconnected(final ComChannelImpl channel)
	{
		if (LOGGER.isDebugEnabled())
		{
			LOGGER.debug(new StringBuilder(".disconnected: ")
			                .append(getString(this)).append(" from ")
			                .append(getString(channel)).append(", calling close...")
			                .toString());
		}
		// A channel disconnect closes the session the same way an explicit close does.
		close();
	}

	private void informClients()
	{
		for (final SessionSupervisionListener listener : _supervisionListeners)
		{
			listener.closed(this);
		}
	}

	private String getString(final Object object)
	{
		return CommunicatorUtils.getString(object);
	}

	/**
	 * Creates a new protocol version exception
	 */
	protected static ProtocolVersionException getProtocolVersionException()
	{
		// Only builds the exception; callers decide whether to throw it for an unsupported
		// request.
		return new ProtocolVersionException(
		                "This Request is not supported in this protocol version",
		                CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
	}

}
