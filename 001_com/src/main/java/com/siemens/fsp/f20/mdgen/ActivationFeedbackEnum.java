/*
 * Three named int codes, 0 to 2 without gaps, each also wrapped in a static instance that passes
 * its own name and code to the base Enum constructor; code 0 is UNDEFINED, as in several sibling
 * types.
 */
package com.siemens.fsp.f20.mdgen;

public class ActivationFeedbackEnum extends com.siemens.fsp.quickstep.types.Enum
{
   public ActivationFeedbackEnum(String s, int v)
   {
       super(s,v);
   }

    public static final int _UNDEFINED = 0;

    public static final int _NOT_ACTIVE = 1;

    public static final int _ACTIVE = 2;

    public static final ActivationFeedbackEnum UNDEFINED = new ActivationFeedbackEnum("UNDEFINED",_UNDEFINED);

    public static final ActivationFeedbackEnum NOT_ACTIVE = new ActivationFeedbackEnum("NOT_ACTIVE",_NOT_ACTIVE);

    public static final ActivationFeedbackEnum ACTIVE = new ActivationFeedbackEnum("ACTIVE",_ACTIVE);

}

/**
 * vim settings
 * :set tabstop=4
 * :set shiftwidth=4
 * :set ai
 * :set si
 */
