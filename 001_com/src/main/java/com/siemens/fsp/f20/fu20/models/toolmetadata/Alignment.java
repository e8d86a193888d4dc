/*
 * Maps three horizontal alignments to an integer value, a name and a literal, and converts back
 * from each of these through static lookups that return null when nothing matches. The getters
 * satisfy the EMF Enumerator interface. Because toString returns the literal, string round trips
 * go through get(String) rather than valueOf.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum Alignment implements Enumerator {
	ALIGN_LEFT(0, "AlignLeft", "AlignLeft"),

	ALIGN_CENTER(1, "AlignCenter", "AlignCenter"),

	ALIGN_RIGHT(2, "AlignRight", "AlignRight");

	public static final int ALIGN_LEFT_VALUE = 0;

	public static final int ALIGN_CENTER_VALUE = 1;

	public static final int ALIGN_RIGHT_VALUE = 2;

	private static final Alignment[] VALUES_ARRAY = new Alignment[] { ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT };

	public static final List<Alignment> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString, which is the literal. A null or unknown argument falls through to null,
	 * since String.equals(null) is false.
	 */
	public static Alignment get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Alignment result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static Alignment getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Alignment result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Keyed on the stored value, not on ordinal(): get(2) gives ALIGN_RIGHT and get(3) gives null.
	 */
	public static Alignment get(int value) {
		switch (value) {
		case ALIGN_LEFT_VALUE:
			return ALIGN_LEFT;
		case ALIGN_CENTER_VALUE:
			return ALIGN_CENTER;
		case ALIGN_RIGHT_VALUE:
			return ALIGN_RIGHT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Alignment(int pValue, String pName, String pLiteral) {
		value = pValue;
		name = pName;
		literal = pLiteral;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

}
