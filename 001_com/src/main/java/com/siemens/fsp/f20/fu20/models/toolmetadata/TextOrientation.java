package com.siemens.fsp.f20.fu20.models.toolmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '<em><b>Text Orientation</b></em>', and
 * utility methods for working with them. <!-- end-user-doc -->
 * 
 * @model
 * @generated
 */
public enum TextOrientation implements Enumerator {
    /**
     * The '<em><b>Horizontal</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #HORIZONTAL_VALUE
     * @generated
     * @ordered
     */
    HORIZONTAL(0, "Horizontal", "Horizontal"),

    /**
     * The '<em><b>Vertical</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #VERTICAL_VALUE
     * @generated
     * @ordered
     */
    VERTICAL(1, "Vertical", "Vertical");

    /**
     * The '<em><b>Horizontal</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #HORIZONTAL
     * @model name="Horizontal"
     * @generated
     * @ordered
     */
    public static final int HORIZONTAL_VALUE = 0;

    /**
     * The '<em><b>Vertical</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #VERTICAL
     * @model name="Vertical"
     * @generated
     * @ordered
     */
    public static final int VERTICAL_VALUE = 1;

    /**
     * An array of all the '<em><b>Text Orientation</b></em>' enumerators. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     */
    private static final TextOrientation[] VALUES_ARRAY = new TextOrientation[] { HORIZONTAL, VERTICAL, };

    /**
     * A public read-only list of all the '<em><b>Text Orientation</b></em>' enumerators. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     */
    public static final List<TextOrientation> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Text Orientation</b></em>' literal with the specified literal value. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     */
    public static TextOrientation get(final String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final TextOrientation result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Text Orientation</b></em>' literal with the specified name. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     */
    public static TextOrientation getByName(final String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final TextOrientation result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Text Orientation</b></em>' literal with the specified integer value. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     */
    public static TextOrientation get(final int value) {
        switch (value) {
        case HORIZONTAL_VALUE:
            return HORIZONTAL;
        case VERTICAL_VALUE:
            return VERTICAL;
        }
        return null;
    }

    /**
     * The integer value of the enumerator.
     */
    private final int value;

    /**
     * The matching name.
     */
    private final String name;

    /**
     * The matching literal.
     */
    private final String literal;

    /**
     * Creates an instance with private access.
     */
    private TextOrientation(final int pValue, final String pName, final String pLiteral) {
        this.value = pValue;
        this.name = pName;
        this.literal = pLiteral;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return a literal of the enumerator.
     */
    @Override
    public String toString() {
        return this.literal;
    }

    public String getName() {
        return this.name;
    }

    public String getLiteral() {
        return this.literal;
    }

} // TextOrientation
