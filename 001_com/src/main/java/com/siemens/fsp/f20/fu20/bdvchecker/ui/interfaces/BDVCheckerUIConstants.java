package com.siemens.fsp.f20.fu20.bdvchecker.ui.interfaces;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Shared keys and values for the checker UI; interface fields are implicitly public static final,
 * so implementors inherit these names.
 */
public interface BDVCheckerUIConstants {
	String LOG_FILEPATH = "LOG_FILEPATH"; //$NON-NLS-1$
	String SELECTED_BDV_CHECKERS = "BDV_CHECKERS"; //$NON-NLS-1$
	String SHOW_RESULTS = "SHOW_RESULTS"; //$NON-NLS-1$
	String ALL_FILES_EXTENSION = "*.*"; //$NON-NLS-1$
	String LOGFILE_EXTENSION = "*.checkerlog"; //$NON-NLS-1$
	/**
	 * Order matters for file dialogs: the checker log filter comes first, then the catch-all. The
	 * list is read-only, so callers cannot alter the shared filters.
	 */
	List<String> LOG_FILEEDITOR_EXTENSIONS = Collections.unmodifiableList(Arrays.asList(LOGFILE_EXTENSION, ALL_FILES_EXTENSION));

	// unproblematic result
	public static final int SEVERITY_INFO = 1027;
	// debug messages
	public static final int SEVERITY_DEBUG = 1028;
	// checks which resulted in a warning
	public static final int SEVERITY_WARNING = 1026;
	// checks which resulted in an error
	public static final int SEVERITY_ERROR = 1025;

	/**
	 * Checker labels are looked up by appending a checker key to this prefix.
	 */
	String CHECKERS_PREFIX = "com.siemens.fsp.f20.fu20.bdvchecker.ui:checkers.label."; //$NON-NLS-1$
	String LOG_DIRECTORY = "log";
}
