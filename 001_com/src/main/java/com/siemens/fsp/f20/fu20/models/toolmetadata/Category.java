/*
 * Defines six categories, each carrying an integer value from 0 to 5, a name and a literal, and
 * lets callers turn a number, name or literal back into the constant. All three lookups return
 * null rather than throwing when nothing matches. The getters expose the three stored fields to
 * meet the EMF Enumerator contract.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum Category implements Enumerator {
	HARDWARE(0, "Hardware", "Hardware"),

	DETECTION(1, "Detection", "Detection"),

	CONTROL(2, "Control", "Control"),

	PMI(3, "PMI", "PMI"),

	NETWORK(4, "Network", "Network"),

	ET(5, "ET", "ET");

	public static final int HARDWARE_VALUE = 0;

	public static final int DETECTION_VALUE = 1;

	public static final int CONTROL_VALUE = 2;

	public static final int PMI_VALUE = 3;

	public static final int NETWORK_VALUE = 4;

	public static final int ET_VALUE = 5;

	/**
	 * Sets the search order for both string lookups and the order of VALUES. A new constant must
	 * be added here, as a _VALUE int and as a switch case, or some lookups will miss it.
	 */
	private static final Category[] VALUES_ARRAY = new Category[] { HARDWARE, DETECTION, CONTROL, PMI, NETWORK, ET };

	public static final List<Category> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static Category get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Category result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static Category getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Category result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static Category get(int value) {
		switch (value) {
		case HARDWARE_VALUE:
			return HARDWARE;
		case DETECTION_VALUE:
			return DETECTION;
		case CONTROL_VALUE:
			return CONTROL;
		case PMI_VALUE:
			return PMI;
		case NETWORK_VALUE:
			return NETWORK;
		case ET_VALUE:
			return ET;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Category(int pValue, String pName, String pLiteral) {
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

	/**
	 * Returns the literal, so the built-in name() of HARDWARE is "HARDWARE" while getName() and
	 * toString() both give "Hardware".
	 */
	@Override
	public String toString() {
		return literal;
	}

}
