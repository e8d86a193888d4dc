/*
 * Lists three failsafe position choices for the external AI, each an instance that holds its name
 * string and an int code of 0, 1 or 2.
 */
package com.siemens.fsp.f20.mdgen;

public class FailsafePositionExternalAiEnum extends com.siemens.fsp.quickstep.types.Enum {
    public static final int _OFF = 0;
public static final int _OPEN = 1;
public static final int _PARALLEL_TO_INTERNAL_AI = 2;
    /**
     * The string of each instance equals its field name; OFF, for example, holds "OFF" with code
     * 0.
     */
    public static final FailsafePositionExternalAiEnum OFF = new FailsafePositionExternalAiEnum ("OFF", _OFF);
public static final FailsafePositionExternalAiEnum OPEN = new FailsafePositionExternalAiEnum ("OPEN", _OPEN);
public static final FailsafePositionExternalAiEnum PARALLEL_TO_INTERNAL_AI = new FailsafePositionExternalAiEnum ("PARALLEL_TO_INTERNAL_AI", _PARALLEL_TO_INTERNAL_AI);

    public FailsafePositionExternalAiEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
