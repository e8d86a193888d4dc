/*
 * Enumerates three modes for copying customer text, each holding an integer value, a name and a
 * literal. Static lookups convert a literal, a name or an integer back to a constant and give null
 * on no match. VALUES_ARRAY fixes the search order and backs the read-only VALUES list. The
 * getters and the literal-returning toString fulfil the EMF Enumerator interface.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CopyCustomerTextMode implements Enumerator {
    WHEN_CATEGORY_HARDWARE(0, "WhenCategoryHardware", "WhenCategoryHardware"),

    ALWAYS(1, "Always", "Always"),

    NEVER(2, "Never", "Never");

    public static final int WHEN_CATEGORY_HARDWARE_VALUE = 0;

    public static final int ALWAYS_VALUE = 1;

    public static final int NEVER_VALUE = 2;

    private static final CopyCustomerTextMode[] VALUES_ARRAY = new CopyCustomerTextMode[] { WHEN_CATEGORY_HARDWARE,
            ALWAYS, NEVER };

    public static final List<CopyCustomerTextMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Scans linearly and compares literals. Name and literal are identical for all three
     * constants, so this and getByName return the same result for the same string, for example
     * "Always" gives ALWAYS.
     */
    public static CopyCustomerTextMode get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            CopyCustomerTextMode result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static CopyCustomerTextMode getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            CopyCustomerTextMode result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Unknown ints, such as 3 or -1, return null instead of throwing.
     */
    public static CopyCustomerTextMode get(int value) {
        switch (value) {
        case WHEN_CATEGORY_HARDWARE_VALUE:
            return WHEN_CATEGORY_HARDWARE;
        case ALWAYS_VALUE:
            return ALWAYS;
        case NEVER_VALUE:
            return NEVER;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private CopyCustomerTextMode(int pValue, String pName, String pLiteral) {
        value = pValue;
        name = pName;
        literal = pLiteral;
    }

    /**
     * For these three constants the stored value happens to equal ordinal(), but get(int) reads
     * this field, not the ordinal.
     */
    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    public String toString() {
        return literal;
    }

}
