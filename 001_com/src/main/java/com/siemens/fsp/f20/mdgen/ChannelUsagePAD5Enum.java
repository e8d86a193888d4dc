/*
 * Defines the four usages of a PAD5 physical channel as int codes and as one shared instance per
 * code, each instance passing its name string and its code to the Enum base constructor.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * The usages of a PAD5 physical channel.
 */
public class ChannelUsagePAD5Enum
    extends Enum
{
    /**
     * Codes run from 0 to 3 without gaps, and the instance constants below reuse them.
     */
    public final static int _ASSIGNED_LOGICAL_CHANNEL = 0x00000000;
    public final static int _DC_POWER_OUTPUT = 0x00000001;
    public final static int _NAC_FOLLOWER = 0x00000002;
    public final static int _NAC_GATED = 0x00000003;

    public final static ChannelUsagePAD5Enum ASSIGNED_LOGICAL_CHANNEL =
        new ChannelUsagePAD5Enum("ASSIGNED_LOGICAL_CHANNEL", _ASSIGNED_LOGICAL_CHANNEL);
    public final static ChannelUsagePAD5Enum DC_POWER_OUTPUT =
        new ChannelUsagePAD5Enum("DC_POWER_OUTPUT", _DC_POWER_OUTPUT);
    public final static ChannelUsagePAD5Enum NAC_FOLLOWER =
        new ChannelUsagePAD5Enum("NAC_FOLLOWER", _NAC_FOLLOWER);
    public final static ChannelUsagePAD5Enum NAC_GATED =
        new ChannelUsagePAD5Enum("NAC_GATED", _NAC_GATED);

    public ChannelUsagePAD5Enum(String stringValue, int intValue)
    {
        super(stringValue, intValue);
    }
}
