package com.siemens.fsp.f20.fu20.csvimporter.csvfile;

import java.util.List;

/**
 * Represents one line of the CSV file.
 */
public class CSVLine
{
	private final int _lineNumber;
	private final List<String> _values;

	/**
	 * @param lineNumber
	 * @param values
	 */
	public CSVLine(final int lineNumber, final List<String> values)
	{
		// The number is the line's position in the file, counting the header as line 1.
		_lineNumber = lineNumber;
		// The list is kept as given, not copied.
		_values = values;
	}

	public int getLineNumber()
	{
		return _lineNumber;
	}

	public List<String> getValues()
	{
		return _values;
	}
}
