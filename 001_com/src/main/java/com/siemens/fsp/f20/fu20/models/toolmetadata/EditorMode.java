/*
 * Enumerates three editor access modes, each storing an integer value from 0 to 2, a name and a
 * literal. Static lookups resolve a literal, a name or an integer to the constant and return null
 * when none matches. VALUES exposes the constants in declaration order as a read-only list. The
 * stored fields are exposed through getters required by the EMF Enumerator interface.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum EditorMode implements Enumerator {
    HIDDEN(0, "Hidden", "Hidden"),

    READ_ONLY(1, "ReadOnly", "ReadOnly"),

    READ_WRITE(2, "ReadWrite", "ReadWrite");

    public static final int HIDDEN_VALUE = 0;

    public static final int READ_ONLY_VALUE = 1;

    public static final int READ_WRITE_VALUE = 2;

    private static final EditorMode[] VALUES_ARRAY = new EditorMode[] { HIDDEN, READ_ONLY, READ_WRITE };

    public static final List<EditorMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * A null or unmatched literal returns null. The match is case-sensitive, so "readonly" does
     * not find READ_ONLY.
     */
    public static EditorMode get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            EditorMode result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static EditorMode getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            EditorMode result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * get(1) gives READ_ONLY. Any value other than 0, 1 or 2 returns null.
     */
    public static EditorMode get(int value) {
        switch (value) {
        case HIDDEN_VALUE:
            return HIDDEN;
        case READ_ONLY_VALUE:
            return READ_ONLY;
        case READ_WRITE_VALUE:
            return READ_WRITE;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private EditorMode(int pValue, String pName, String pLiteral) {
        value = pValue;
        name = pName;
        literal = pLiteral;
    }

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
        // Overriding toString means printing READ_WRITE yields "ReadWrite", which Enum.valueOf
        // would not accept.
        return literal;
    }

}
