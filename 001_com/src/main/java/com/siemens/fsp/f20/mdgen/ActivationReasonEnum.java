/*
 * Four named int codes, 0 to 3 without gaps, each paired with a static instance that hands its
 * field name and code to the base Enum constructor.
 */
package com.siemens.fsp.f20.mdgen;

public class ActivationReasonEnum extends com.siemens.fsp.quickstep.types.Enum
{
   public ActivationReasonEnum(String s, int v)
   {
       super(s,v);
   }

    /**
     * 0 is UNDEFINED here too; the other three codes, 1 to 3, each name a different ACTIVE_BY_
     * variant.
     */
    public static final int _UNDEFINED = 0;

    public static final int _ACTIVE_BY_CAUSE = 1;

    public static final int _ACTIVE_BY_CONTROL = 2;

    public static final int _ACTIVE_BY_COMMAND = 3;

    public static final ActivationReasonEnum UNDEFINED = new ActivationReasonEnum("UNDEFINED",_UNDEFINED);

    public static final ActivationReasonEnum ACTIVE_BY_CAUSE = new ActivationReasonEnum("ACTIVE_BY_CAUSE",_ACTIVE_BY_CAUSE);

    public static final ActivationReasonEnum ACTIVE_BY_CONTROL = new ActivationReasonEnum("ACTIVE_BY_CONTROL",_ACTIVE_BY_CONTROL);

    public static final ActivationReasonEnum ACTIVE_BY_COMMAND = new ActivationReasonEnum("ACTIVE_BY_COMMAND",_ACTIVE_BY_COMMAND);

}

/**
 * vim settings
 * :set tabstop=4
 * :set shiftwidth=4
 * :set ai
 * :set si
 */
