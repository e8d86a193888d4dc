package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.nx.HostAddress;

/**
 * Notifies remote hosts about stop listening to configuration changes.
 */
final class HostConfigChangeSubscriptionStop extends HostSendPacket
{
	/**
	 * Constructor of HostConfigChangeSubscriptionStop class.
	 *
	 * @param hostAddress HostAddress => who stops
	 */
	HostConfigChangeSubscriptionStop(final HostAddress hostAddress)
	{
		// Same encoded bytes for every host; only the address differs.
		super(RNS_Codec.ENCODED_UNSUBSCRIBE_TO_CONFIG_CHANGE, hostAddress, "HostConfigChangeSubscriptionStop");
	}
}
