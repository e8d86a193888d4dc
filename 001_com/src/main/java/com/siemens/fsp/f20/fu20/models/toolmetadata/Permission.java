package com.siemens.fsp.f20.fu20.models.toolmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Permission</b></em>',
 * and utility methods for working with them.
 */
public enum Permission implements Enumerator {
	/**
	 * The '<em><b>Create</b></em>' literal object.
	 */
	CREATE(0, "Create", "Create"),

	/**
	 * The '<em><b>Delete</b></em>' literal object.
	 */
	DELETE(1, "Delete", "Delete"),

	/**
	 * The '<em><b>Replace</b></em>' literal object.
	 */
	REPLACE(2, "Replace", "Replace"),

	/**
	 * The '<em><b>CopyAndPaste</b></em>' literal object.
	 */
	COPY_AND_PASTE(3, "CopyAndPaste", "CopyAndPaste"),

	/**
	 * The '<em><b>CutAndPaste</b></em>' literal object.
	 */
	CUT_AND_PASTE(4, "CutAndPaste", "CutAndPaste"),

	/**
	 * The '<em><b>CopyAndPasteAsChild</b></em>' literal object.
	 */
	COPY_AND_PASTE_AS_CHILD(5, "CopyAndPasteAsChild", "CopyAndPasteAsChild"),

	/**
	 * The '<em><b>Create As Appendix Data</b></em>' literal object.
	 */
	CREATE_AS_APPENDIX_DATA(6, "CreateAsAppendixData", "CreateAsAppendixData");

	/**
	 * The '<em><b>Create</b></em>' literal value.
	 * @see #CREATE
	 */
	public static final int CREATE_VALUE = 0;

	/**
	 * The '<em><b>Delete</b></em>' literal value.
	 * @see #DELETE
	 */
	public static final int DELETE_VALUE = 1;

	/**
	 * The '<em><b>Replace</b></em>' literal value.
	 * @see #REPLACE
	 */
	public static final int REPLACE_VALUE = 2;

	/**
	 * The '<em><b>CopyAndPaste</b></em>' literal value.
	 * @see #COPY_AND_PASTE
	 */
	public static final int COPY_AND_PASTE_VALUE = 3;

	/**
	 * The '<em><b>CutAndPaste</b></em>' literal value.
	 * @see #CUT_AND_PASTE
	 */
	public static final int CUT_AND_PASTE_VALUE = 4;

	/**
	 * The '<em><b>CopyAndPasteAsChild</b></em>' literal value.
	 * @see #COPY_AND_PASTE_AS_CHILD
	 */
	public static final int COPY_AND_PASTE_AS_CHILD_VALUE = 5;

	/**
	 * The '<em><b>Create As Appendix Data</b></em>' literal value.
	 * @see #CREATE_AS_APPENDIX_DATA
	 */
	public static final int CREATE_AS_APPENDIX_DATA_VALUE = 6;

	/**
	 * An array of all the '<em><b>Permission</b></em>' enumerators.
	 */
	private static final Permission[] VALUES_ARRAY =
		new Permission[] {
			CREATE,
			DELETE,
			REPLACE,
			COPY_AND_PASTE,
			CUT_AND_PASTE,
			COPY_AND_PASTE_AS_CHILD,
			CREATE_AS_APPENDIX_DATA,
		};

	/**
	 * A public read-only list of all the '<em><b>Permission</b></em>' enumerators.
	 */
	public static final List<Permission> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Permission</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static Permission get(String literal) {
		// Case-sensitive literal match via toString(). "CopyAndPaste" matches, "copyandpaste" does
		// not, and null gives null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Permission result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Permission</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static Permission getByName(String name) {
		// Names and literals are identical strings here, so name lookup and literal lookup give
		// the same constant.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Permission result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Permission</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static Permission get(int value) {
		// Values run 0 to 6 in declaration order, so they currently equal ordinal(). A constant
		// inserted mid-list must keep its stored value, or persisted integers would map to a
		// different permission.
		switch (value) {
			case CREATE_VALUE: return CREATE;
			case DELETE_VALUE: return DELETE;
			case REPLACE_VALUE: return REPLACE;
			case COPY_AND_PASTE_VALUE: return COPY_AND_PASTE;
			case CUT_AND_PASTE_VALUE: return CUT_AND_PASTE;
			case COPY_AND_PASTE_AS_CHILD_VALUE: return COPY_AND_PASTE_AS_CHILD;
			case CREATE_AS_APPENDIX_DATA_VALUE: return CREATE_AS_APPENDIX_DATA;
		}
		// Any int outside 0..6 yields null, which is not the same as an empty permission.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private Permission(int value, String name, String literal) {
		// Each *_VALUE constant must match the value passed here, or get(int) and getValue()
		// disagree.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The integer value of the '<em><b>Permission</b></em>' literal.
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Permission</b></em>' literal.
	 */
	private final String name;

	/**
	 * The literal of the '<em><b>Permission</b></em>' literal.
	 */
	private final String literal;

	/**
	 * Returns the integer value of the '<em><b>Permission</b></em>' literal.
	 * @return the integer value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the '<em><b>Permission</b></em>' literal.
	 * @return the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the '<em><b>Permission</b></em>' literal.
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
