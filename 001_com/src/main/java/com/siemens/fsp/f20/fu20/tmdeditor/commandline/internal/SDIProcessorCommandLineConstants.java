package com.siemens.fsp.f20.fu20.tmdeditor.commandline.internal;

/**
 * Contains fixed variables for the command line interface
 */
public interface SDIProcessorCommandLineConstants {

    /**
     * The id of the command
     */
    static final String COMMAND_ID = "show_deleted_items";

    /**
     * The id of the command parameter for the input model file
     */
    static final String SOURCE = "source";

    /**
     * The id of the command parameter for the mode
     */
    static final String MODE = "mode";

    /**
     * The id of the command parameter for the report file
     */
    static final String REPORT = "report";

    /**
     * The id of the command parameter for the .csv file
     */
    static final String INPUT_CSV = "inputCSV";

    /**
     * Values of the mode parameter
     */
    static final String MODE_RENAME_AND_DELETE = "rename_delete";
    /**
     * MODE_REPORT has the same text as the REPORT parameter id; one names a mode value, the other
     * a parameter.
     */
    static final String MODE_REPORT = "report";
    static final String MODE_DELETE = "delete";
    
    /**
     * Column indexes
     */

    static final int NAME_INDEX = 1;
    /**
     * These indexes match the value order written by CSVProcessor.getCsvValues and titleRow; index
     * 0 holds the id.
     */
    static final int ELEM_TYPE_INDEX = 2;
    static final int PROBLEM_TYPE_INDEX = 3;
    static final int NEW_NAME_INDEX = 4;
    /**
     * Present only in rows written for elements with entryExclude; such rows have
     * EXCLUDED_ENTRY_SIZE values.
     */
    static final int EXCLUDE_ELEM_TYPE_INDEX = 5;

    /**
     * Number of values in an excluded entry
     */

    static final int EXCLUDED_ENTRY_SIZE = 6;
}
