package com.siemens.fsp.f20.fu20.models.toolmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Element Type Automatic Mode</b></em>',
 * and utility methods for working with them.
 */
public enum ElementTypeAutomaticMode implements Enumerator {
	/**
	 * The '<em><b>FALSE</b></em>' literal object.
	 */
	FALSE(0, "false", "false"),

	/**
	 * The '<em><b>TRUE</b></em>' literal object.
	 */
	TRUE(1, "true", "true"),

	/**
	 * The '<em><b>Deletion Allowed Only</b></em>' literal object.
	 */
	DELETION_ALLOWED_ONLY(2, "DeletionAllowedOnly", "DeletionAllowedOnly"),

	/**
	 * The '<em><b>Replace Allowed Only</b></em>' literal object.
	 */
	REPLACE_ALLOWED_ONLY(3, "ReplaceAllowedOnly", "ReplaceAllowedOnly"),

	/**
	 * The '<em><b>LOCKED</b></em>' literal object.
	 */
	LOCKED(4, "Locked", "Locked"),

	/**
	 * The '<em><b>Create Locked</b></em>' literal object.
	 */
	CREATE_LOCKED(5, "CreateLocked", "CreateLocked");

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
	 * The '<em><b>Deletion Allowed Only</b></em>' literal value.
	 * @see #DELETION_ALLOWED_ONLY
	 */
	public static final int DELETION_ALLOWED_ONLY_VALUE = 2;

	/**
	 * The '<em><b>Replace Allowed Only</b></em>' literal value.
	 * @see #REPLACE_ALLOWED_ONLY
	 */
	public static final int REPLACE_ALLOWED_ONLY_VALUE = 3;

	/**
	 * The '<em><b>LOCKED</b></em>' literal value.
	 * @see #LOCKED
	 */
	public static final int LOCKED_VALUE = 4;

	/**
	 * The '<em><b>Create Locked</b></em>' literal value.
	 * @see #CREATE_LOCKED
	 */
	public static final int CREATE_LOCKED_VALUE = 5;

	/**
	 * An array of all the '<em><b>Element Type Automatic Mode</b></em>' enumerators.
	 */
	private static final ElementTypeAutomaticMode[] VALUES_ARRAY =
		new ElementTypeAutomaticMode[] {
			FALSE,
			TRUE,
			DELETION_ALLOWED_ONLY,
			REPLACE_ALLOWED_ONLY,
			LOCKED,
			CREATE_LOCKED,
		};

	/**
	 * A public read-only list of all the '<em><b>Element Type Automatic Mode</b></em>' enumerators.
	 */
	public static final List<ElementTypeAutomaticMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Element Type Automatic Mode</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ElementTypeAutomaticMode get(String literal) {
		// Matching is on toString(), which returns the literal, with a case-sensitive equals. A
		// null argument never matches, so it yields null rather than throwing. For example,
		// "Locked" finds LOCKED, but "LOCKED" and "locked" do not.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ElementTypeAutomaticMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Callers must handle null for any unknown text. No literal is used as a fallback.
		return null;
	}

	/**
	 * Returns the '<em><b>Element Type Automatic Mode</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ElementTypeAutomaticMode getByName(String name) {
		// Each name equals its literal here, so this returns the same constant as get(String).
		// That holds only while the two constructor strings stay identical.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ElementTypeAutomaticMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Element Type Automatic Mode</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ElementTypeAutomaticMode get(int value) {
		// Switches on the stored integer values, not on ordinal(). Here they happen to coincide, 0
		// through 5. A new constant needs its own *_VALUE constant and case, or this returns null
		// for it.
		switch (value) {
			case FALSE_VALUE: return FALSE;
			case TRUE_VALUE: return TRUE;
			case DELETION_ALLOWED_ONLY_VALUE: return DELETION_ALLOWED_ONLY;
			case REPLACE_ALLOWED_ONLY_VALUE: return REPLACE_ALLOWED_ONLY;
			case LOCKED_VALUE: return LOCKED;
			case CREATE_LOCKED_VALUE: return CREATE_LOCKED;
		}
		// Reached for any value outside 0..5, such as -1 or 6.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private ElementTypeAutomaticMode(int value, String name, String literal) {
		// The value, name and literal are fixed per constant. The *_VALUE constants above must
		// stay equal to the value passed here, or get(int) and getValue() disagree.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The integer value of the '<em><b>Element Type Automatic Mode</b></em>' literal.
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Element Type Automatic Mode</b></em>' literal.
	 */
	private final String name;

	/**
	 * The literal of the '<em><b>Element Type Automatic Mode</b></em>' literal.
	 */
	private final String literal;

	/**
	 * Returns the integer value of the '<em><b>Element Type Automatic Mode</b></em>' literal.
	 * @return the integer value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the '<em><b>Element Type Automatic Mode</b></em>' literal.
	 * @return the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the '<em><b>Element Type Automatic Mode</b></em>' literal.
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
