/*
 * Defines two cloud data content types as int codes and as one shared instance each, built from
 * its name and code.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * Cloud data content types enumeration.
 */
public class CloudDataTypeEnum
    extends Enum
{
    /**
     * Codes start at 1, so neither type uses 0.
     */
    public final static int _DANGER_LEVEL = 0x00000001;
    public final static int _STATUS_3_REGISTER = 0x00000002;

    public final static CloudDataTypeEnum DANGER_LEVEL =
        new CloudDataTypeEnum("DANGER_LEVEL", _DANGER_LEVEL);
    public final static CloudDataTypeEnum STATUS_3_REGISTER =
        new CloudDataTypeEnum("STATUS_3_REGISTER", _STATUS_3_REGISTER);

    public CloudDataTypeEnum(String stringValue, int intValue)
    {
        super(stringValue, intValue);
    }
}
