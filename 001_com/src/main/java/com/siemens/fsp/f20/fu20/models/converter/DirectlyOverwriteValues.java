package com.siemens.fsp.f20.fu20.models.converter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <p>
 * Represents the possible values of an attribute that has to be directly overwritten 
 * (e.g. if modelType is set to wereOnly than the the value has to be overwritten "true").
 * </p>
 */
public enum DirectlyOverwriteValues implements Enumerator {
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
	FALSE(2, "false", "false"),
	
	/**
	 * Leave the value as it is now.
	 */
	LEAVE_VALUE(3, "leaveValue", "leaveValue");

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
	 * The '<em><b>LEAVE VALUE</b></em>' literal value.
	 */
	public static final int LEAVE_VALUE_VALUE = 3;

	/**
	 * An array of all the '<em><b>DirectlyOverwriteValues</b></em>' enumerators.
	 */
	private static final DirectlyOverwriteValues[] VALUES_ARRAY =
			new DirectlyOverwriteValues[] {
					NONE,
					TRUE,
					FALSE,
					LEAVE_VALUE
			};

	/**
	 * A public read-only list of all the '<em><b>DirectlyOverwriteValues</b></em>' enumerators.
	 */
	public static final List<DirectlyOverwriteValues> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>DirectlyOverwriteValues</b></em>' literal with the specified literal value.
	 */
	public static DirectlyOverwriteValues get(String literal) {
		// The four literals are matched exactly and case-sensitively; "leaveValue" is the spelling
		// that selects LEAVE_VALUE.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			DirectlyOverwriteValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Null means no literal matched, which is a different result from the NONE constant.
		return null;
	}

	/**
	 * Returns the '<em><b>DirectlyOverwriteValues</b></em>' literal with the specified name.
	 */
	public static DirectlyOverwriteValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			DirectlyOverwriteValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>DirectlyOverwriteValues</b></em>' literal with the specified integer value.
	 */
	public static DirectlyOverwriteValues get(int value) {
		// Code 3 is LEAVE_VALUE. It must stay distinct from the codes 0 to 2, which match those of
		// BooleanValues.
		switch (value) {
			case NONE_VALUE:
				return NONE;
			case TRUE_VALUE:
				return TRUE;
			case FALSE_VALUE:
				return FALSE;
			case LEAVE_VALUE_VALUE:
				return LEAVE_VALUE;
				
		}
		// Integers outside 0 to 3 return null, so a new literal needs both a constant and a case
		// here.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private DirectlyOverwriteValues(int value, String name, String literal) {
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
		// The literal serves as the text form, and get(String) depends on this to find the
		// constant again.
		return literal;
	}

}
