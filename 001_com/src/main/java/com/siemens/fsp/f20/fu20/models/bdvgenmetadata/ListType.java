package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ListType implements Enumerator
{
    INCLUDE(0, "Include", "Include"), EXCLUDE(1, "Exclude", "Exclude");
    
    /**
     * These constants must equal the first constructor argument of the matching enumerator,
     * because get(int) switches on them.
     */
    public static final int INCLUDE_VALUE = 0;
    
    public static final int EXCLUDE_VALUE = 1;
    
    /**
     * <p>
     * All the enumerators of this enumeration,
     * as a static array.
     * </p>
     */
    private static final ListType[] VALUES_ARRAY = new ListType[] { INCLUDE, EXCLUDE, };
    
    /**
     * <p>
     * All the enumerators,
     * as an immutable list.
     * </p>
     */
    public static final List<ListType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
    
    /**
     * <p>
     * The value of this '<em><b>List Type</b></em>' enumeration.
     * </p>
     */
    private final int value;
    
    /**
     * <p>
     * The name of this '<em><b>List Type</b></em>' enumeration.
     * </p>
     */
    private final String name;
    
    /**
     * <p>
     * The literal of this '<em><b>List Type</b></em>' enumeration.
     * </p>
     */
    private final String literal;
    
    /**
     * Matches on the literal, through toString, not on the constant name or the name field.
     * Returns null, not an exception, when nothing matches. A null argument also gives null,
     * because equals(null) is false.
     */
    public static ListType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ListType result = VALUES_ARRAY[i];
            if (result.toString()
                    .equals(literal)) {
                return result;
            }
        }
        return null;
    }
    
    /**
     * Matches on the name field with the same null-on-miss rule. For these enumerators name and
     * literal are the same text, so this gives the same result as get(String).
     */
    public static ListType getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ListType result = VALUES_ARRAY[i];
            if (result.getName()
                    .equals(name)) {
                return result;
            }
        }
        return null;
    }
    
    /**
     * Maps the stored integer back to its enumerator: 0 gives INCLUDE and 1 gives EXCLUDE. Any
     * other value, such as 2 or -1, gives null, so callers must check the result.
     */
    public static ListType get(int value) {
        switch (value) {
        case INCLUDE_VALUE:
            return INCLUDE;
        case EXCLUDE_VALUE:
            return EXCLUDE;
        }
        return null;
    }
    
    private ListType(int pValue, String pName, String pLiteral) {
        this.value = pValue;
        this.name = pName;
        this.literal = pLiteral;
    }
    
    @Override
    public int getValue() {
        return value;
    }
    
    @Override
    public String getName() {
        return name;
    }
    
    @Override
    public String getLiteral() {
        return literal;
    }
    
    /**
     * <p>
     * Returns the literal value of the enumerator.
     * </p>
     */
    @Override
    public String toString() {
        return literal;
    }
    
}
