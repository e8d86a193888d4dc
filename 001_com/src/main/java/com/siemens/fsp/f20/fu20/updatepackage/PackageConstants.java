/*
 * Defines the values that mean "not set" for several int fields and for Version, plus tests that
 * check a value against them. Each int test except the family test loops over its own list of
 * sentinels. The family test is a range check instead. The version test compares against
 * Version.EMPTY_VERSION.
 */
package com.siemens.fsp.f20.fu20.updatepackage;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

/**
 * Constants to ensure common definition.
 */
@SuppressWarnings("PMD.AbstractClassWithoutAbstractMethod")
public abstract class PackageConstants {
    public static final int UNDEFINED_INT_VALUE = 0;
    public static final String UNDEFINED_STRING_VALUE = "";
    public static final String EMPTY_STRING_VALUE = "";
    public static final Version UNDEFINED_VERSION_VALUE = Version.EMPTY_VERSION;

    /**
     * In Java 0xFFFFFFFF is the int -1, so isUndefinedHwVersion is true for 0, 255, 65535 and -1.
     */
    private static final int[] UNDEFINED_HWVERSION_VALUES = { UNDEFINED_INT_VALUE, 0xFF, 0xFFFF, 0xFFFFFFFF };

    /**
     * Holds 0 and -1, because 0xFFFFFFFF is -1 as an int.
     */
    private static final int[] UNDEFINED_HWTYPE_VALUES = { UNDEFINED_INT_VALUE, 0xFFFFFFFF };

    /**
     * Holds 0 and -1, the same pair as the type list.
     */
    private static final int[] UNDEFINED_COMADDRESS_VALUES = { UNDEFINED_INT_VALUE, 0xFFFFFFFF };

    private static final int UNDEFINED_HW_FAMILY = 0;

    public static boolean isUndefinedComAddress(int value) {
        for (int i = 0; i < UNDEFINED_COMADDRESS_VALUES.length; i++) {
            if (value == UNDEFINED_COMADDRESS_VALUES[i]) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUndefinedHwType(int value) {
        for (int i = 0; i < UNDEFINED_HWTYPE_VALUES.length; i++) {
            if (value == UNDEFINED_HWTYPE_VALUES[i]) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUndefinedHwVersion(int value) {
        for (int i = 0; i < UNDEFINED_HWVERSION_VALUES.length; i++) {
            if (value == UNDEFINED_HWVERSION_VALUES[i]) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUndefinedHwFamily(int value) {
        // Unlike the list checks, every value at or below zero counts as undefined, so both -5 and
        // 0 return true.
        return value <= UNDEFINED_HW_FAMILY;
    }

    public static boolean isUndefinedFwVersion(Version value) {
        // Only a value equal to Version.EMPTY_VERSION counts, tested through that object's equals.
        return UNDEFINED_VERSION_VALUE.equals(value);
    }
}
