package com.siemens.fsp.f20.fu20.models.toolmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Label Strategy</b></em>',
 * and utility methods for working with them.
 */
public enum LabelStrategy implements Enumerator {
	/**
	 * The '<em><b>Own</b></em>' literal object.
	 */
	OWN(1, "Own", "Own"),

	/**
	 * The '<em><b>Reference</b></em>' literal object.
	 */
	REFERENCE(2, "Reference", "Reference"),

	/**
	 * The '<em><b>Reference Parent</b></em>' literal object.
	 */
	REFERENCE_PARENT(3, "ReferenceParent", "ReferenceParent"),

	/**
	 * The '<em><b>Link</b></em>' literal object.
	 */
	LINK(4, "Link", "Link"),

	/**
	 * The '<em><b>Link Reference</b></em>' literal object.
	 */
	LINK_REFERENCE(5, "LinkReference", "LinkReference"),

	/**
	 * The '<em><b>Link Reference Parent</b></em>' literal object.
	 */
	LINK_REFERENCE_PARENT(6, "LinkReferenceParent", "LinkReferenceParent");

	/**
	 * The '<em><b>Own</b></em>' literal value.
	 * @see #OWN
	 */
	public static final int OWN_VALUE = 1;

	/**
	 * The '<em><b>Reference</b></em>' literal value.
	 * @see #REFERENCE
	 */
	public static final int REFERENCE_VALUE = 2;

	/**
	 * The '<em><b>Reference Parent</b></em>' literal value.
	 * @see #REFERENCE_PARENT
	 */
	public static final int REFERENCE_PARENT_VALUE = 3;

	/**
	 * The '<em><b>Link</b></em>' literal value.
	 * @see #LINK
	 */
	public static final int LINK_VALUE = 4;

	/**
	 * The '<em><b>Link Reference</b></em>' literal value.
	 * @see #LINK_REFERENCE
	 */
	public static final int LINK_REFERENCE_VALUE = 5;

	/**
	 * The '<em><b>Link Reference Parent</b></em>' literal value.
	 * @see #LINK_REFERENCE_PARENT
	 */
	public static final int LINK_REFERENCE_PARENT_VALUE = 6;

	/**
	 * An array of all the '<em><b>Label Strategy</b></em>' enumerators.
	 */
	private static final LabelStrategy[] VALUES_ARRAY =
		new LabelStrategy[] {
			OWN,
			REFERENCE,
			REFERENCE_PARENT,
			LINK,
			LINK_REFERENCE,
			LINK_REFERENCE_PARENT,
		};

	/**
	 * A public read-only list of all the '<em><b>Label Strategy</b></em>' enumerators.
	 */
	public static final List<LabelStrategy> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Label Strategy</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static LabelStrategy get(String literal) {
		// Compares the literal via toString(), case-sensitively. Null input never matches and
		// gives null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LabelStrategy result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Label Strategy</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static LabelStrategy getByName(String name) {
		// Names and literals are the same strings here, so name and literal lookups return the
		// same constant.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LabelStrategy result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Label Strategy</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static LabelStrategy get(int value) {
		// The values start at 1, not 0, so value equals ordinal()+1. For example, LINK has ordinal
		// 3 and value 4. Code that indexes VALUES by getValue() would be off by one.
		switch (value) {
			case OWN_VALUE: return OWN;
			case REFERENCE_VALUE: return REFERENCE;
			case REFERENCE_PARENT_VALUE: return REFERENCE_PARENT;
			case LINK_VALUE: return LINK;
			case LINK_REFERENCE_VALUE: return LINK_REFERENCE;
			case LINK_REFERENCE_PARENT_VALUE: return LINK_REFERENCE_PARENT;
		}
		// Reached for 0, negatives, or anything above 6. Zero is not a valid strategy here, so
		// get(0) returns null.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private LabelStrategy(int value, String name, String literal) {
		// Each *_VALUE constant must equal the value passed for its literal. get(int) and
		// getValue() read different sources.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The integer value of the '<em><b>Label Strategy</b></em>' literal.
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Label Strategy</b></em>' literal.
	 */
	private final String name;

	/**
	 * The literal of the '<em><b>Label Strategy</b></em>' literal.
	 */
	private final String literal;

	/**
	 * Returns the integer value of the '<em><b>Label Strategy</b></em>' literal.
	 * @return the integer value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the '<em><b>Label Strategy</b></em>' literal.
	 * @return the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the '<em><b>Label Strategy</b></em>' literal.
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
