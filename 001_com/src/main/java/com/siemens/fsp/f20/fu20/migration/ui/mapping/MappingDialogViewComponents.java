package com.siemens.fsp.f20.fu20.migration.ui.mapping;

/**
 * Defines all components of the mapping dialog, which can be used or not.
 */
public enum MappingDialogViewComponents {

	// Contains a general description of mapping
	TEXT_INFO_AREA,

	// Shows tool specific information about selected things
	DATA_INFO_AREA,

	// Shows a tree selector containing all source items
	TREE_SELECTOR,

	// Shows a tabel apt selector mapping source items to target item
	APT_SELECTOR,

	// Shows problems generated during mapping
	PROBLEM_INFO_AREA,

	// Contains all function buttons like migrate, show problems, undo, redo, next, previous, close, help
	FUNCTION_BAR
}
