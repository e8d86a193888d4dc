/*
 * Builds a packet that carries the codec's fixed configuration-change indication, addressed to the
 * given remote host.
 */
package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.nx.HostAddress;

/**
 * Notifies remote hosts about configuration changes.
 */
final class HostConfigChangeInd extends HostSendPacket
{
	HostConfigChangeInd(final HostAddress hostAddress)
	{
		super(RNS_Codec.ENCODED_CONFIG_IND, hostAddress, "HostConfigChangeInd");
	}
}
