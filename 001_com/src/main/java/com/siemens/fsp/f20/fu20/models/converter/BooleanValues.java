package com.siemens.fsp.f20.fu20.models.converter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <p>
 * Represents logical values to express true, false and none.
 * </p>
 */
public enum BooleanValues implements Enumerator {
	/**
	 * No value is set.
	 */
	NONE(0, "none", "none"),

	/**
	 * The value is set to true.
	 */
	TRUE(1, "true", "true"),

	/**
	 * The value is set to false.
	 */
	FALSE(2, "false", "false");

	/**
	 * The '<em><b>None</b></em>' literal value.
	 */
	public static final int NONE_VALUE = 0;

	/**
	 * The '<em><b>TRUE</b></em>' literal value.
	 */
	public static final int TRUE_VALUE = 1;

	/**
	 * The '<em><b>FALSE</b></em>' literal value.
	 */
	public static final int FALSE_VALUE = 2;

	/**
	 * An array of all the '<em><b>BooleanValues</b></em>' enumerators.
	 */
	private static final BooleanValues[] VALUES_ARRAY =
			new BooleanValues[] {
					NONE,
					TRUE,
					FALSE
			};

	/**
	 * A public read-only list of all the '<em><b>BooleanValues</b></em>' enumerators.
	 */
	public static final List<BooleanValues> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>BooleanValues</b></em>' literal with the specified literal value.
	 */
	public static BooleanValues get(String literal) {
		// The literals "true" and "false" are the same as Java's boolean text, but "none" is a
		// third state, so a missing value is not read as false.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			BooleanValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// An unknown literal, including "TRUE" in a different case, returns null because equals is
		// case-sensitive.
		return null;
	}

	/**
	 * Returns the '<em><b>BooleanValues</b></em>' literal with the specified name.
	 */
	public static BooleanValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			BooleanValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>BooleanValues</b></em>' literal with the specified integer value.
	 */
	public static BooleanValues get(int value) {
		// Codes follow declaration order: 0 none, 1 true, 2 false. The mapping must not be read as
		// 0 meaning false.
		switch (value) {
			case NONE_VALUE:
				return NONE;
			case TRUE_VALUE:
				return TRUE;
			case FALSE_VALUE:
				return FALSE;
		}
		// Codes outside 0 to 2 return null.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private BooleanValues(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The value.
	 */
	private final int value;

	/**
	 * The name.
	 */
	private final String name;

	/**
	 * The literal.
	 */
	private final String literal;

	/**
	 * Returns the value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal.
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		// The literal doubles as the string form used by the lookup in get(String).
		return literal;
	}

}
