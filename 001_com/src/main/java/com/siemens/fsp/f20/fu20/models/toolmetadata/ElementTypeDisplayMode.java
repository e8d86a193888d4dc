package com.siemens.fsp.f20.fu20.models.toolmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Element Type Display Mode</b></em>',
 * and utility methods for working with them.
 */
public enum ElementTypeDisplayMode implements Enumerator {
	/**
	 * The '<em><b>FALSE</b></em>' literal object.
	 */
	FALSE(0, "false", "false"),

	/**
	 * The '<em><b>TRUE</b></em>' literal object.
	 */
	TRUE(1, "true", "true"),

	/**
	 * The '<em><b>DISPLAY IN TOP PARENT</b></em>' literal object.
	 */
	DISPLAY_IN_TOP_PARENT(2, "DisplayInTopParent", "DisplayInTopParent");

	/**
	 * The '<em><b>FALSE</b></em>' literal value.
	 * @see #FALSE
	 */
	public static final int FALSE_VALUE = 0;

	/**
	 * The '<em><b>TRUE</b></em>' literal value.
	 * @see #TRUE
	 */
	public static final int TRUE_VALUE = 1;

	/**
	 * The '<em><b>DISPLAY IN TOP PARENT</b></em>' literal value.
	 * @see #DISPLAY_IN_TOP_PARENT
	 */
	public static final int DISPLAY_IN_TOP_PARENT_VALUE = 2;

	/**
	 * An array of all the '<em><b>Element Type Display Mode</b></em>' enumerators.
	 */
	private static final ElementTypeDisplayMode[] VALUES_ARRAY =
		new ElementTypeDisplayMode[] {
			FALSE,
			TRUE,
			DISPLAY_IN_TOP_PARENT,
		};

	/**
	 * A public read-only list of all the '<em><b>Element Type Display Mode</b></em>' enumerators.
	 */
	public static final List<ElementTypeDisplayMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Element Type Display Mode</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ElementTypeDisplayMode get(String literal) {
		// Literal match is case-sensitive and null-tolerant. "DisplayInTopParent" matches,
		// "displayintopparent" does not, and null gives null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ElementTypeDisplayMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown or null text yields null, not FALSE. Callers must not treat the result as a
		// boolean default.
		return null;
	}

	/**
	 * Returns the '<em><b>Element Type Display Mode</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ElementTypeDisplayMode getByName(String name) {
		// The name and literal strings are identical for every constant, so this agrees with
		// get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ElementTypeDisplayMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Element Type Display Mode</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ElementTypeDisplayMode get(int value) {
		// Maps the stored values 0, 1 and 2. Any other int, for example 3, falls through to the
		// null return below.
		switch (value) {
			case FALSE_VALUE: return FALSE;
			case TRUE_VALUE: return TRUE;
			case DISPLAY_IN_TOP_PARENT_VALUE: return DISPLAY_IN_TOP_PARENT;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private ElementTypeDisplayMode(int value, String name, String literal) {
		// Each *_VALUE constant must match the value given here. get(int) relies on the constants,
		// getValue() on this field.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The integer value of the '<em><b>Element Type Display Mode</b></em>' literal.
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Element Type Display Mode</b></em>' literal.
	 */
	private final String name;

	/**
	 * The literal of the '<em><b>Element Type Display Mode</b></em>' literal.
	 */
	private final String literal;

	/**
	 * Returns the integer value of the '<em><b>Element Type Display Mode</b></em>' literal.
	 * @return the integer value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the '<em><b>Element Type Display Mode</b></em>' literal.
	 * @return the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the '<em><b>Element Type Display Mode</b></em>' literal.
	 * @return the literal.
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
