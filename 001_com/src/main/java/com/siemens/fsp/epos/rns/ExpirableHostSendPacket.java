/*
 * A host send packet whose expiry comes from a wrapped Expirable instead of the base class's
 * constant false.
 */
package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.nx.HostAddress;

final class ExpirableHostSendPacket extends HostSendPacket
{
    private final Expirable myPacket;

    protected ExpirableHostSendPacket(final byte[] aData, final HostAddress aHostAddress, final Expirable aPacket, final String aLogInfo)
    {
        super(aData, aHostAddress, aLogInfo);

        myPacket = aPacket;
    }

    /**
     * This is checked on every call, so the result follows the Expirable's current state.
     */
    boolean isExpired()
    {
       return myPacket.isExpired();
    }
}
