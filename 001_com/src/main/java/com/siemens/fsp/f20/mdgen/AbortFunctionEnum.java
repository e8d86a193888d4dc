/*
 * Named int codes, each also wrapped in a static instance that passes the constant's own name and
 * its code to the base Enum constructor. The int codes are compile-time constants, so they can
 * serve as switch case labels.
 */
package com.siemens.fsp.f20.mdgen;

public class AbortFunctionEnum extends com.siemens.fsp.quickstep.types.Enum
{
   public AbortFunctionEnum(String s, int v)
   {
       super(s,v);
   }

    public static final int _UNDEFINED = 0;

    public static final int _ULI_DELAY = 1;

    public static final int _IRI_DELAY = 2;

    /**
     * Codes jump from 2 to 5; no constant here carries 3 or 4.
     */
    public static final int _AHJ_DELAY = 5;

    public static final int _NYC_DELAY = 6;

    public static final AbortFunctionEnum UNDEFINED = new AbortFunctionEnum("UNDEFINED",_UNDEFINED);

    public static final AbortFunctionEnum ULI_DELAY = new AbortFunctionEnum("ULI_DELAY",_ULI_DELAY);

    public static final AbortFunctionEnum IRI_DELAY = new AbortFunctionEnum("IRI_DELAY",_IRI_DELAY);

    public static final AbortFunctionEnum AHJ_DELAY = new AbortFunctionEnum("AHJ_DELAY",_AHJ_DELAY);

    public static final AbortFunctionEnum NYC_DELAY = new AbortFunctionEnum("NYC_DELAY",_NYC_DELAY);

}

/**
 * vim settings
 * :set tabstop=4
 * :set shiftwidth=4
 * :set ai
 * :set si
 */
