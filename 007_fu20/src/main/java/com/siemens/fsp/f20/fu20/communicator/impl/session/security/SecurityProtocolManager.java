package com.siemens.fsp.f20.fu20.communicator.impl.session.security;

import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.f20.fu20.communicator.session.SecuritySession;

/**
 * The protocolmanager creates a session implementations for the given protocol
 * version.
 */
public final class SecurityProtocolManager {

	/**
	 * Default constructor of the protocol manager.
	 */
	private SecurityProtocolManager() {
	}

	/**
	 * The method initialize a version specific session and return a  
	 * SecuritySession interface to it.
	 * 
	 * @return The session specific for the given protocol version.
	 */
	public static SecuritySession getSecuritySession(final ComChannelImpl comchannel, final int protocolVersion) 
	    throws ProtocolVersionException {
		// Each version maps to exactly one class; any other value, including 0 or a version above
		// 103, throws instead of falling back to an older class.
		switch (protocolVersion) {
			case SecuritySession100Impl.SECURITY_SESSION_100_PROTOCOL_VERSION: 
				return new SecuritySession100Impl(comchannel);
			case SecuritySession101Impl.SECURITY_SESSION_101_PROTOCOL_VERSION:
				return new SecuritySession101Impl(comchannel);
			case SecuritySession102Impl.SECURITY_SESSION_102_PROTOCOL_VERSION:
				return new SecuritySession102Impl(comchannel);
			case SecuritySession103Impl.SECURITY_SESSION_103_PROTOCOL_VERSION:
			    return new SecuritySession103Impl(comchannel);
			default:
				// Unlike the FU20 manager, the message carries only the resource key and not the
				// rejected version number.
				throw new ProtocolVersionException(
						CommunicatorResourceKeys.UNSUPPORTED_PROTOCOL_VERSION);
		}
	}
}
