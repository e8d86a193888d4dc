package com.siemens.fsp.f20.fu20.csvimporter.csvfile;

/**
 * Constants needed to write the CSV file.
 */
public interface CSVFileConstants
{
	char SEMICOLON = ';';
	char QUOTE = '"';
	/**
	 * Characters that force a value to be quoted when written.
	 */
	char[] SPECIAL_CHARACTERS = { SEMICOLON, '\r', '\n' };
}
