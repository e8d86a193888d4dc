/*
 * Holds the strings used to write the log file: header labels, separators, section titles, mode
 * names and column legends. Fields of an interface are implicitly public static final.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.modes.log;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker.TLCConstants;

/**
 * constants used for writing the log file
 */
public interface LogConstants {

    public String HEADER_INFO_TLC_VERSION = "TLC version";

    public String HEADER_INFO_TLC_DATA_FILE = "TLCData file";

    public String HEADER_INFO_TLC_DATA_VERSION = "TLCData version";

    public String HEADER_INFO_SEQUENCE_FILE = "TLCSequence file";

    public String HEADER_INFO_SEQUENCE_FILE_VERSION = "TLCSequence version";

    /**
     * Each of these two labels names a pair of counts written in the same " / " form as SEP.
     */
    public String HEADER_INFO_ALL_TOO_LONG_TUS = "All / too long TUs";

    public String HEADER_INFO_ALL_TOO_LONG_COMBINATIONS = "All / too long combinations";

    public String HEADER_INFO_TMX_FILE = "TMX file";

    public String HEADER_INFO_USED_TAG = "Used tag";

    public String SEP = " / ";

    public String DOUBLE_SEP = " // ";

    public String QUOTE = "\"";

    /**
     * Ends with TLCConstants.LINE_SEPARATOR, so it forms a whole line, as do both info-line
     * legends.
     */
    public String DELIMITER_LINE = "==============================================================================="
        + TLCConstants.LINE_SEPARATOR;

    public String TEXT_CHECK = "TEXT CHECK";

    public String PROCESS_STARTED = "Processing started: ";

    /**
     * Legend for standard-check lines: fields joined by SEP, with the text after COLON.
     */
    public String TEXT_CHECK_INFO_LINE = "tuid / viewpane / language / cut-at: text"
        + TLCConstants.LINE_SEPARATOR;

    public String PROCESS_COMPLETE = "Processing complete: ";

    public String COLON = ": ";

    public String SUMMARY_RESULT = "Summary of results:";

    public String MODE_TEXT = "Mode";
    
    /**
     * Values shown next to the MODE_TEXT label.
     */
    public String MODE_STANDARD = "standard check";

    public String MODE_STANDARD_AND_COMBINATION = "standard check / combination check";

    public String TEXT_COMBINATION_CHECK = "TEXT COMBINATION CHECK";
    
    /**
     * Legend for combination lines: tuids joined by SEP, then DOUBLE_SEP before the viewpane
     * fields.
     */
    public String SEQ_CHECK_INFO_LINE = "tuid 1 / ... / tuid x // viewpane / language / cut-at: text"
        + TLCConstants.LINE_SEPARATOR;
      
}
