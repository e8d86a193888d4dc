package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.nx.HostAddress;

/**
 * Notifies remote hosts about starting to listen to configuration changes.
 */
final class HostConfigChangeSubscriptionStart extends HostSendPacket
{
	/**
	 * Constructor of HostConfigChangeSubscriptionStart class.
	 *
	 * @param hostAddress HostAddress => who starts
	 */
	HostConfigChangeSubscriptionStart(final HostAddress hostAddress)
	{
		// Same encoded bytes for every host; only the address differs.
		super(RNS_Codec.ENCODED_SUBSCRIBE_TO_CONFIG_CHANGE, hostAddress, "HostConfigChangeSubscriptionStart");
	}
}
