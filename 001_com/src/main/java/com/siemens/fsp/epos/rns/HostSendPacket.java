package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.PacketData;

/**
 * Base class for network communication.
 */
abstract class HostSendPacket
{
	private final PacketData myPacketData;
	private final String myLogInfo;

	/**
	 * Constructor of HostSendPacket class.
	 *
	 * @param aData        byte[] => Encoded data
	 * @param aHostAddress HostAddress => remote host address
	 * @param aLogInfo String => e.g. "HostConfigChangeSubscriptionStop"
	 */
	protected HostSendPacket(final byte[] aData, final HostAddress aHostAddress, final String aLogInfo)
	{
		myPacketData = new PacketData(aData, aHostAddress);
		// Prefix is built once; toString appends the current expiry state to it.
		myLogInfo = aLogInfo + " Ho : " + aHostAddress.getHostId() + " isExpired : ";
	}

	/**
	 * Returns the PacketData.
	 *
	 * @return PacketData => encoded data to send
	 */
	PacketData getPacketData()
	{
		return myPacketData;
	}

	/**
	 * Returns the HostAddress.
	 *
	 * @return HostAddress => remote host address where to send
	 */
	HostAddress getHostAddress()
	{
		return myPacketData.getHostAddress();
	}

	/**
	 * Plain packets never expire; subclasses may override this.
	 */
	boolean isExpired()
	{
		return false;
	}

	@Override
	public String toString()
	{
		return myLogInfo + isExpired();
	}

}
