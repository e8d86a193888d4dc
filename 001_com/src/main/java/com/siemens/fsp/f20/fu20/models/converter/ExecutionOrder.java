package com.siemens.fsp.f20.fu20.models.converter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <p>
 * The order of the execution.
 * </p>
 */
public enum ExecutionOrder implements Enumerator {
	/**
	 * Execute the corresponding object(feature, element or element instance) first.
	 * Execute it in the top-down order of the element or element instance hierarchy and prior to execution of the feature rules.
	 */
	FIRST(0, "first", "first"),

	/**
	 * Execute the corresponding object(feature, element or element instance) last.
	 * Execute it in the bottom-up order of the element or element instance hierarchy and after feature rules have been executed. 
	 */
	LAST(1, "last", "last");

	/**
	 * The '<em><b>First</b></em>' literal value.
	 */
	public static final int FIRST_VALUE = 0;

	/**
	 * The '<em><b>Last</b></em>' literal value.
	 */
	public static final int LAST_VALUE = 1;

	/**
	 * An array of all the '<em><b>ExecutionOrder</b></em>' enumerators.
	 */
	private static final ExecutionOrder[] VALUES_ARRAY =
			new ExecutionOrder[] {
					FIRST,
					LAST
			};

	/**
	 * A public read-only list of all the '<em><b>ExecutionOrder</b></em>' enumerators.
	 */
	public static final List<ExecutionOrder> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>ExecutionOrder</b></em>' literal with the specified literal value.
	 */
	public static ExecutionOrder get(String literal) {
		// Only "first" and "last" match; any other text, or text with different casing, returns
		// null.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			ExecutionOrder result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// No default order is chosen for unknown text, so callers must decide what null means.
		return null;
	}

	/**
	 * Returns the '<em><b>ExecutionOrder</b></em>' literal with the specified name.
	 */
	public static ExecutionOrder getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			ExecutionOrder result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>ExecutionOrder</b></em>' literal with the specified integer value.
	 */
	public static ExecutionOrder get(int value) {
		// FIRST is 0, the lower code, and LAST is 1; these codes must not be swapped, because
		// stored values map back through this switch.
		switch (value) {
			case FIRST_VALUE:
				return FIRST;
			case LAST_VALUE:
				return LAST;
		}
		// Any code except 0 or 1 returns null.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private ExecutionOrder(int value, String name, String literal) {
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
		// Returning the literal keeps toString() and get(String) consistent, so "first"
		// round-trips to FIRST.
		return literal;
	}

}
