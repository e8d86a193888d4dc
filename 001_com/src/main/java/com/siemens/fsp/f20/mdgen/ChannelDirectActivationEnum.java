/*
 * Defines three named values of a quickstep Enum, each pairing a name with an int code of 0, 1 or
 * 2. The underscore-prefixed int constants hold the same codes for places that need a plain int.
 */
package com.siemens.fsp.f20.mdgen;

public class ChannelDirectActivationEnum extends com.siemens.fsp.quickstep.types.Enum
{
    public static final int _NO_ACTIVATION = 0;
    public static final int _ACTIVATED_BY_ZONE = 1;
    public static final int _ACTIVATED_BY_CHANNEL = 2;

    /**
     * Each instance's int value must equal the same-named int constant above, so keep the two in
     * step.
     */
    public static final ChannelDirectActivationEnum NO_ACTIVATION = new ChannelDirectActivationEnum("NO_ACTIVATION", 0);    
    public static final ChannelDirectActivationEnum ACTIVATED_BY_ZONE = new ChannelDirectActivationEnum("ACTIVATED_BY_ZONE", 1);    
    public static final ChannelDirectActivationEnum ACTIVATED_BY_CHANNEL = new ChannelDirectActivationEnum("ACTIVATED_BY_CHANNEL", 2);    

    public ChannelDirectActivationEnum(String stringValue, int intValue)
    {
        super(stringValue, intValue);
    }
}
