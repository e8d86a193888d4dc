package com.siemens.fsp.f20.fu20.tmdeditor.model;

/**
 * Collection of all possible values for the problems items.
 * 
 * 
 */
public interface ItemProblem {

	/** old name. */
	public static final String NAME = "name";

	/** id. */
	public static final String ID = "id";

	/** element type (element, field, tab, tables). */
	public static final String ELEMENT_TYPE = "elementType";

	/** problem type. */
	public static final String PROBLEM_TYPE = "problemType";

	/** need to rename old entry to new entry name. */
	public static final String ENTRY_EXCLUDE_NAME = "entryExclude";

	/** new entry name. */
	public static final String NEW_NAME = "newName";

	/** Enum for the problem type values. */
	public enum ProblemType {
		/** Problem type name. */
		TYPE_NAME,
		/**
		 * Only TYPE_NAME is documented; the other values carry no comment here, so check their
		 * users before reordering or renaming.
		 */
		PROPERTY_NAME, ENTRY, ENTRY_EXCLUDE, ENTRY_SOURCE_CHILD
	};
}
