package com.siemens.fsp.f20.mdgen;

/**
 * The values start at 1; this type has no UNDEFINED or 0 value.
 */
public class AccessRequestEnum extends com.siemens.fsp.quickstep.types.Enum
{
   public AccessRequestEnum(String s, int v)
   {
       super(s,v);
   }

    public static final int _INSTANT = 1;

    public static final int _TIMEOUT = 2;

    public static final AccessRequestEnum INSTANT = new AccessRequestEnum("INSTANT",_INSTANT);

    public static final AccessRequestEnum TIMEOUT = new AccessRequestEnum("TIMEOUT",_TIMEOUT);

}

/**
 * vim settings
 * :set tabstop=4
 * :set shiftwidth=4
 * :set ai
 * :set si
 */
