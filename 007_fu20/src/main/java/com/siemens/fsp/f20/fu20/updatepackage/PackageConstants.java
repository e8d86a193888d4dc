package com.siemens.fsp.f20.fu20.updatepackage;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

/**
 * This class contains some constants. E.g. some "undefined" values.
 * 
 */

public abstract class PackageConstants {

    public static final int UNDEFINED_INT_VALUE = 0;

    public static final String UNDEFINED_STRING_VALUE = "";

    public static final String EMPTY_STRING_VALUE = "";

    public static final Version UNDEFINED_VERSION_VALUE = Version.EMPTY_VERSION;

    /**
     * Any of these four values means the hardware version is undefined, including all-ones (-1 as
     * an int).
     */
    private static final int[] UNDEFINED_HWVERSION_VALUES = { 0x00000000, 0x000000FF, 0x0000FFFF, 0xFFFFFFFF };

    /**
     * 0xFFFFFFFF is -1 as a signed int, so both 0 and -1 count as undefined.
     */
    private static final int[] UNDEFINED_HWTYPE_VALUES = { 0, 0xFFFFFFFF };

    private static final int[] UNDEFINED_COMADDRESS_VALUES = { 0, 0xFFFFFFFF };

    private static final int UNDEFINED_HW_FAMILY = 0;

    private PackageConstants() {
    }

    /**
     * Check if given comAddress implies an undefined com address.
     * 
     * @param value
     *            the com address to check.
     * @return
     *         <code>true</code> if given com address is undefined, otherwise
     *         <code>false</code>.
     */
    public static boolean isUndefinedComAddress(int value) {

        for (int i = 0; i < UNDEFINED_COMADDRESS_VALUES.length; i++) {
            if (value == UNDEFINED_COMADDRESS_VALUES[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if given hwType implies an undefined hardware type.
     * 
     * @param value
     *            the hwType to check.
     * @return
     *         <code>true</code> if given hwType is undefined, otherwise
     *         <code>false</code>.
     */
    public static boolean isUndefinedHwType(int value) {

        for (int i = 0; i < UNDEFINED_HWTYPE_VALUES.length; i++) {
            if (value == UNDEFINED_HWTYPE_VALUES[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if given hw version implies an undefined hardware version.
     * 
     * @param value
     *            the hw version to check
     * @return
     *         <code>true</code> if given hw version is considered undefined,
     *         otherwise <code>false</code>.
     */
    public static boolean isUndefinedHwVersion(int value) {

        for (int i = 0; i < UNDEFINED_HWVERSION_VALUES.length; i++) {
            if (value == UNDEFINED_HWVERSION_VALUES[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if given hw family implies an undefined hardware family.
     * 
     * @param value
     *            the hw family to check
     * @return
     *         <code>true</code> if given hw family is considered undefined,
     *         otherwise <code>false</code>.
     */
    public static boolean isUndefinedHwFamily(int value) {
        // Any value up to 0, negatives included, counts as undefined, unlike the exact-match lists
        // above.
        if (value <= UNDEFINED_HW_FAMILY) {
            return true;
        }
        return false;
    }

    /**
     * Check if given fw version implies an undefined firmware version.
     * 
     * @param value
     *            the fw version to check
     * @return
     *         <code>true</code> if given fw version is considered undefined,
     *         otherwise <code>false</code>.
     */
    public static boolean isUndefinedFwVersion(Version value) {
        // Calling equals on the constant keeps a null argument from throwing; whether null matches
        // depends on Version.equals.
        return UNDEFINED_VERSION_VALUE.equals(value);
    }
}
