package com.siemens.fsp.f20.fu20.models.converter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <p>
 * Represents the type of the affected attribute for one element or feature rule.
 * </p>
 */
public enum AttributeType implements Enumerator {
	/**
	 * The properties of the the affected attribute are crossreferenced 1:1.
	 * There are no changes neccessary.
	 */
	NONE(0, "none", "none"),

	/**
	 * The properties of the the affected attribute have to be crossreferenced using the properties in the partner station where they belong to.
	 * 
	 */
	FROM_STATION(1, "fromStation", "fromStation"),

	/**
	 * The properties of the the affected attribute have to be converted
	 * (see ValueConverter)
	 * 
	 */
	CONVERT(2, "convert", "convert"),

	/**
	 * The changes of the properties of the the affected attribute have to be
	 * logged into the log file. Normally in combination wiht attributeType = none.
	 * 
	 */
	LOG_CHANGES(3, "logChanges", "logChanges"),
	
	/**
	 * The properties of the the affected attribute have to be directly overwritten.
	 * e.g. if modelType is set to wereOnly than the the value has to be overwritten "true".
	 * 
	 */
	DIRECTLY_OVERWRITE(4, "directlyOverwrite", "directlyOverwrite");

	/**
	 * The '<em><b>None</b></em>' literal value.
	 */
	public static final int NONE_VALUE = 0;

	/**
	 * The '<em><b>FromStation</b></em>' literal value.
	 */
	public static final int FROM_STATION_VALUE = 1;

	/**
	 * The '<em><b>Convert</b></em>' literal value.
	 */
	public static final int CONVERT_VALUE = 2;

	/**
	 * The '<em><b>LogChanges</b></em>' literal value.
	 */
	public static final int LOG_CHANGES_VALUE = 3;

	/**
	 * The '<em><b>DirectlyOverwrite</b></em>' literal value.
	 */
	public static final int DIRECTLY_OVERWRITE_VALUE = 4;

	/**
	 * An array of all the '<em><b>AttributeType</b></em>' enumerators.
	 */
	private static final AttributeType[] VALUES_ARRAY =
			new AttributeType[] {
					NONE,
					FROM_STATION,
					CONVERT,
					LOG_CHANGES,
					DIRECTLY_OVERWRITE
			};

	/**
	 * A public read-only list of all the '<em><b>AttributeType</b></em>' enumerators.
	 */
	public static final List<AttributeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>AttributeType</b></em>' literal with the specified literal value.
	 */
	public static AttributeType get(String literal) {
		// Literal lookup compares against toString(), so it keeps working only while toString()
		// returns the literal; a null literal never matches and yields null.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			AttributeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// An unknown literal returns null instead of throwing, so callers must check the result
		// before use.
		return null;
	}

	/**
	 * Returns the '<em><b>AttributeType</b></em>' literal with the specified name.
	 */
	public static AttributeType getByName(String name) {
		// Name lookup calls equals on each stored name, so a null argument simply finds no match
		// and returns null.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			AttributeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>AttributeType</b></em>' literal with the specified integer value.
	 */
	public static AttributeType get(int value) {
		// The integer codes must stay in step with the *_VALUE constants; a persisted 4 maps back
		// to DIRECTLY_OVERWRITE only because both use 4.
		switch (value) {
			case NONE_VALUE:
				return NONE;
			case FROM_STATION_VALUE:
				return FROM_STATION;
			case CONVERT_VALUE:
				return CONVERT;
			case LOG_CHANGES_VALUE:
				return LOG_CHANGES;
			case DIRECTLY_OVERWRITE_VALUE:
				return DIRECTLY_OVERWRITE;				
		}
		// Codes outside 0 to 4, such as -1 or 5, return null, so adding a literal also needs a new
		// case here.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private AttributeType(int value, String name, String literal) {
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
		// Returning the literal rather than the enum constant name is what makes get(String)
		// match, for example "fromStation" and not "FROM_STATION".
		return literal;
	}

}
