package com.siemens.fsp.f20.fu20.models.converter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <p>
 * A behaviour that decides how the rule should affect the subrules or subfeatures.
 * </p>
 */
public enum Behavior implements Enumerator {
	/**
	 * No behavior is set.
	 */
	NONE(0, "none", "none"),

	/**
	 * The subattributes get the same behavior like its parent.
	 */
	SAME_AS_PARENT(1, "sameAsParent", "sameAsParent"),

	/**
	 * All subattibutes get the behavior of the parent if there is no behaviour defined for the subattribute.
	 */
	SAME_FOR_ALL_DESCENDANTS(2, "sameForAllDescendants", "sameForAllDescendants");

	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 */
	public static final int NONE_VALUE = 0;

	/**
	 * The '<em><b>SAME AS PARENT</b></em>' literal value.
	 */
	public static final int SAME_AS_PARENT_VALUE = 1;

	/**
	 * The '<em><b>SAME FOR ALL DESCENDANTS</b></em>' literal value.
	 */
	public static final int SAME_FOR_ALL_DESCENDANTS_VALUE = 2;

	/**
	 * An array of all the '<em><b>Behavior</b></em>' enumerators.
	 */
	private static final Behavior[] VALUES_ARRAY =
			new Behavior[] {
					NONE,
					SAME_AS_PARENT,
					SAME_FOR_ALL_DESCENDANTS
			};

	/**
	 * A public read-only list of all the '<em><b>Behavior</b></em>' enumerators.
	 */
	public static final List<Behavior> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Behavior</b></em>' literal with the specified literal value.
	 */
	public static Behavior get(String literal) {
		// Matching relies on toString() returning the literal, such as "sameAsParent"; the Java
		// constant name "SAME_AS_PARENT" finds nothing.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			Behavior result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// An unmatched literal gives null, which callers need to handle themselves.
		return null;
	}

	/**
	 * Returns the '<em><b>Behavior</b></em>' literal with the specified name.
	 */
	public static Behavior getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			Behavior result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Behavior</b></em>' literal with the specified integer value.
	 */
	public static Behavior get(int value) {
		// Only codes 0, 1 and 2 are mapped; each case must equal the code given to that constant's
		// constructor.
		switch (value) {
			case NONE_VALUE:
				return NONE;
			case SAME_AS_PARENT_VALUE:
				return SAME_AS_PARENT;
			case SAME_FOR_ALL_DESCENDANTS_VALUE:
				return SAME_FOR_ALL_DESCENDANTS;
		}
		// Any other integer returns null rather than a default, so a stored 3 yields no Behavior.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private Behavior(int value, String name, String literal) {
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
		// The literal is returned here so that get(String) can round-trip the value.
		return literal;
	}

}
