/*
 * Defines two fallback page priority schemes as instances that pair a name string with an int
 * code. The codes start at 1, so no value here uses 0.
 */
package com.siemens.fsp.f20.mdgen;

public class FallbackPagePrioritySchemeEnum extends com.siemens.fsp.quickstep.types.Enum {
    public static final int _LOWEST_ADDRESS_WITH_LOCAL_OVERRIDE = 1;
public static final int _FIRST_KEYED = 2;
    public static final FallbackPagePrioritySchemeEnum LOWEST_ADDRESS_WITH_LOCAL_OVERRIDE = new FallbackPagePrioritySchemeEnum ("LOWEST_ADDRESS_WITH_LOCAL_OVERRIDE", _LOWEST_ADDRESS_WITH_LOCAL_OVERRIDE);
public static final FallbackPagePrioritySchemeEnum FIRST_KEYED = new FallbackPagePrioritySchemeEnum ("FIRST_KEYED", _FIRST_KEYED);

    public FallbackPagePrioritySchemeEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
