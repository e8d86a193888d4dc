package com.siemens.fsp.f20.fu20.tmdeditor.commandline.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a record from a CSV file.
 */
public class CSVLine {
    private int _lineNumber;
    private final List<String> _values;

    /**
     * Creates a new CSV line with the given line number and the given values
     * 
     * @param lineNumber
     *            line number
     * @param values
     *            values in this line
     */
    public CSVLine(int lineNumber, List<String> values) {
        _lineNumber = lineNumber;
        // Copies the caller's list, so later changes to it do not alter this record.
        _values = new ArrayList<String>(values);
    }

    /**
     * Returns line number
     * 
     * @return line number
     */
    public int getLineNumber() {
        return _lineNumber;
    }

    /**
     * Returns values in this line.
     * 
     * @return values in this lines
     */
    public List<String> getValues() {
        // Returns a fresh copy each time, so callers cannot modify the stored values.
        return new ArrayList<>(_values);
    }

}
