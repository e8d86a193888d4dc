package com.siemens.fsp.f20.fu20.models.toolmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Page Size</b></em>',
 * and utility methods for working with them.
 */
public enum PageSize implements Enumerator {
	/**
	 * The '<em><b>A4</b></em>' literal object.
	 */
	A4(4, "A4", "A4"),

	/**
	 * The '<em><b>A3</b></em>' literal object.
	 */
	A3(3, "A3", "A3"),

	/**
	 * The '<em><b>A5</b></em>' literal object.
	 */
	A5(5, "A5", "A5"),

	/**
	 * The '<em><b>A0</b></em>' literal object.
	 */
	A0(0, "A0", "A0"),

	/**
	 * The '<em><b>A1</b></em>' literal object.
	 */
	A1(1, "A1", "A1"),

	/**
	 * The '<em><b>A2</b></em>' literal object.
	 */
	A2(2, "A2", "A2"),

	/**
	 * The '<em><b>11x17</b></em>' literal object.
	 */
	_11X17(6, "_11x17", "_11x17"),

	/**
	 * The '<em><b>Letter</b></em>' literal object.
	 */
	LETTER(7, "letter", "letter"),

	/**
	 * The '<em><b>Legal</b></em>' literal object.
	 */
	LEGAL(8, "legal", "legal");

	/**
	 * The '<em><b>A4</b></em>' literal value.
	 * @see #A4
	 */
	public static final int A4_VALUE = 4;

	/**
	 * The '<em><b>A3</b></em>' literal value.
	 * @see #A3
	 */
	public static final int A3_VALUE = 3;

	/**
	 * The '<em><b>A5</b></em>' literal value.
	 * @see #A5
	 */
	public static final int A5_VALUE = 5;

	/**
	 * The '<em><b>A0</b></em>' literal value.
	 * @see #A0
	 */
	public static final int A0_VALUE = 0;

	/**
	 * The '<em><b>A1</b></em>' literal value.
	 * @see #A1
	 */
	public static final int A1_VALUE = 1;

	/**
	 * The '<em><b>A2</b></em>' literal value.
	 * @see #A2
	 */
	public static final int A2_VALUE = 2;

	/**
	 * The '<em><b>11x17</b></em>' literal value.
	 * @see #_11X17
	 */
	public static final int _11X17_VALUE = 6;

	/**
	 * The '<em><b>Letter</b></em>' literal value.
	 * @see #LETTER
	 */
	public static final int LETTER_VALUE = 7;

	/**
	 * The '<em><b>Legal</b></em>' literal value.
	 * @see #LEGAL
	 */
	public static final int LEGAL_VALUE = 8;

	/**
	 * An array of all the '<em><b>Page Size</b></em>' enumerators.
	 */
	private static final PageSize[] VALUES_ARRAY =
		new PageSize[] {
			A4,
			A3,
			A5,
			A0,
			A1,
			A2,
			_11X17,
			LETTER,
			LEGAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Page Size</b></em>' enumerators.
	 */
	public static final List<PageSize> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Page Size</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PageSize get(String literal) {
		// Literals mix case. "letter" and "legal" are lower case, and 11x17 is "_11x17" with a
		// leading underscore, so "Letter" or "11x17" return null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PageSize result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Page Size</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PageSize getByName(String name) {
		// Names are the same strings as the literals, underscore and lower case included, so this
		// agrees with get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PageSize result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Page Size</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PageSize get(int value) {
		// Declaration order (A4, A3, A5, A0, ...) differs from value order. Here ordinal() is not
		// getValue(): A4 has ordinal 0 but value 4. Lookups must use this switch, not an index
		// into VALUES.
		switch (value) {
			case A4_VALUE: return A4;
			case A3_VALUE: return A3;
			case A5_VALUE: return A5;
			case A0_VALUE: return A0;
			case A1_VALUE: return A1;
			case A2_VALUE: return A2;
			case _11X17_VALUE: return _11X17;
			case LETTER_VALUE: return LETTER;
			case LEGAL_VALUE: return LEGAL;
		}
		// Reached for any int outside 0..8.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PageSize(int value, String name, String literal) {
		// Each *_VALUE constant must equal the value passed for its constant. get(int) depends on
		// the constants, getValue() on this field.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The integer value of the '<em><b>Page Size</b></em>' literal.
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Page Size</b></em>' literal.
	 */
	private final String name;

	/**
	 * The literal of the '<em><b>Page Size</b></em>' literal.
	 */
	private final String literal;

	/**
	 * Returns the integer value of the '<em><b>Page Size</b></em>' literal.
	 * @return the integer value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the '<em><b>Page Size</b></em>' literal.
	 * @return the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the '<em><b>Page Size</b></em>' literal.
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
