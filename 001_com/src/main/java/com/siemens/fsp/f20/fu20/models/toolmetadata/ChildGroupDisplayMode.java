/*
 * Lists four ways a child group can be displayed, each with an integer value from 0 to 3, a name
 * and a literal. Static lookups convert back from each of these and return null on no match. The
 * string searches walk VALUES_ARRAY in order, while get(int) switches on the public _VALUE ints.
 * The getters and toString serve the EMF Enumerator interface.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ChildGroupDisplayMode implements Enumerator {
	HIDDEN_IN_TREE(0, "HiddenInTree", "HiddenInTree"),

	VIRTUAL_NODE(1, "VirtualNode", "VirtualNode"),

	FLAT(2, "Flat", "Flat"),

	AS_PROPERTY(3, "AsProperty", "AsProperty");

	public static final int HIDDEN_IN_TREE_VALUE = 0;

	public static final int VIRTUAL_NODE_VALUE = 1;

	public static final int FLAT_VALUE = 2;

	public static final int AS_PROPERTY_VALUE = 3;

	private static final ChildGroupDisplayMode[] VALUES_ARRAY = new ChildGroupDisplayMode[] { HIDDEN_IN_TREE,
			VIRTUAL_NODE, FLAT, AS_PROPERTY };

	/**
	 * A read-only view over VALUES_ARRAY in declaration order. Adding or removing through it
	 * throws UnsupportedOperationException.
	 */
	public static final List<ChildGroupDisplayMode> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ChildGroupDisplayMode get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ChildGroupDisplayMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares against getName(), not the built-in name(). getByName("VirtualNode") finds
	 * VIRTUAL_NODE, but getByName("VIRTUAL_NODE") returns null.
	 */
	public static ChildGroupDisplayMode getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ChildGroupDisplayMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Switch labels must be compile-time constants, hence the static final _VALUE ints. Any int
	 * outside 0 to 3 returns null.
	 */
	public static ChildGroupDisplayMode get(int value) {
		switch (value) {
		case HIDDEN_IN_TREE_VALUE:
			return HIDDEN_IN_TREE;
		case VIRTUAL_NODE_VALUE:
			return VIRTUAL_NODE;
		case FLAT_VALUE:
			return FLAT;
		case AS_PROPERTY_VALUE:
			return AS_PROPERTY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ChildGroupDisplayMode(int pValue, String pName, String pLiteral) {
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
