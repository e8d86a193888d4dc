package com.siemens.fsp.f20.fu20.models.toolmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Page Orientation</b></em>',
 * and utility methods for working with them.
 */
public enum PageOrientation implements Enumerator {
	/**
	 * The '<em><b>Portrait</b></em>' literal object.
	 */
	PORTRAIT(0, "Portrait", "Portrait"),

	/**
	 * The '<em><b>Landscape</b></em>' literal object.
	 */
	LANDSCAPE(1, "Landscape", "Landscape");

	/**
	 * The '<em><b>Portrait</b></em>' literal value.
	 * @see #PORTRAIT
	 */
	public static final int PORTRAIT_VALUE = 0;

	/**
	 * The '<em><b>Landscape</b></em>' literal value.
	 * @see #LANDSCAPE
	 */
	public static final int LANDSCAPE_VALUE = 1;

	/**
	 * An array of all the '<em><b>Page Orientation</b></em>' enumerators.
	 */
	private static final PageOrientation[] VALUES_ARRAY =
		new PageOrientation[] {
			PORTRAIT,
			LANDSCAPE,
		};

	/**
	 * A public read-only list of all the '<em><b>Page Orientation</b></em>' enumerators.
	 */
	public static final List<PageOrientation> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Page Orientation</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PageOrientation get(String literal) {
		// Case-sensitive literal match. "Landscape" matches, "landscape" returns null, as does
		// null input.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PageOrientation result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Page Orientation</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PageOrientation getByName(String name) {
		// Each name equals its literal, so this returns the same result as get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PageOrientation result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Page Orientation</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PageOrientation get(int value) {
		// Only 0 and 1 are mapped. Any other int falls through to null.
		switch (value) {
			case PORTRAIT_VALUE: return PORTRAIT;
			case LANDSCAPE_VALUE: return LANDSCAPE;
		}
		// There is no default orientation. Callers decide what null means.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PageOrientation(int value, String name, String literal) {
		// PORTRAIT_VALUE and LANDSCAPE_VALUE must stay equal to the values passed here.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The integer value of the '<em><b>Page Orientation</b></em>' literal.
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Page Orientation</b></em>' literal.
	 */
	private final String name;

	/**
	 * The literal of the '<em><b>Page Orientation</b></em>' literal.
	 */
	private final String literal;

	/**
	 * Returns the integer value of the '<em><b>Page Orientation</b></em>' literal.
	 * @return the integer value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the '<em><b>Page Orientation</b></em>' literal.
	 * @return the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the '<em><b>Page Orientation</b></em>' literal.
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
