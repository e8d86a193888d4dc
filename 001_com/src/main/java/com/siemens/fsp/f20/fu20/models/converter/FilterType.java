package com.siemens.fsp.f20.fu20.models.converter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <p>
 * A filter type that decides on how to interpret the filter list.
 * </p>
 */
public enum FilterType implements Enumerator {
	/**
	 * No filter type is set.
	 */
	NONE(0, "none", "none"),

	/**
	 * The list of conditions represents the inclusion criteria for the element instances. 
	 * If the element instance does not match the inclusion criteria it is not subject to conversion.
	 */
	INCLUDE(1, "include", "include"),

	/**
	 * The list of conditions represents the exclusion criteria for the element instances.
	 * If the element instance does match the exclusion criteria it is not subject to conversion.
	 */
	EXCLUDE(2, "exclude", "exclude");

	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 */
	public static final int NONE_VALUE = 0;

	/**
	 * The '<em><b>INCLUDE</b></em>' literal value.
	 */
	public static final int INCLUDE_VALUE = 1;

	/**
	 * The '<em><b>EXCLUDE</b></em>' literal value.
	 */
	public static final int EXCLUDE_VALUE = 2;

	/**
	 * An array of all the '<em><b>FilterType</b></em>' enumerators.
	 */
	private static final FilterType[] VALUES_ARRAY =
			new FilterType[] {
					NONE,
					INCLUDE,
					EXCLUDE
			};

	/**
	 * A public read-only list of all the '<em><b>FilterType</b></em>' enumerators.
	 */
	public static final List<FilterType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>FilterType</b></em>' literal with the specified literal value.
	 */
	public static FilterType get(String literal) {
		// Exact, case-sensitive match on "none", "include" or "exclude"; other text returns null.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			FilterType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Null here means the text matched no literal, which is a different result from the NONE
		// constant.
		return null;
	}

	/**
	 * Returns the '<em><b>FilterType</b></em>' literal with the specified name.
	 */
	public static FilterType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			FilterType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>FilterType</b></em>' literal with the specified integer value.
	 */
	public static FilterType get(int value) {
		// Each code must equal the value passed to that constant's constructor: 0 none, 1 include,
		// 2 exclude.
		switch (value) {
			case NONE_VALUE:
				return NONE;
			case INCLUDE_VALUE:
				return INCLUDE;
			case EXCLUDE_VALUE:
				return EXCLUDE;
		}
		// Codes outside 0 to 2 return null, not NONE.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private FilterType(int value, String name, String literal) {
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
		// The literal is returned so that get(String) can resolve the string form back to the
		// constant.
		return literal;
	}

}
