package com.siemens.fsp.f20.fu20.csvimporter.utils;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn;

import java.util.Comparator;

/**
 * Compares two {@link CSVAbstractColumn} instances and returns integer value that is results of comparision <br>
 *  - column 1 should be first in columns order => returns (&lt;0) <br>
 *  - column 1 and column 2 has the equal position in columns order => returns 0 <br>
 *  - column 1 should be last in columns order => returns (&gt;0)
 */
public class CSVImporterColumnsDefinitionsComparator implements Comparator<CSVAbstractColumn> {

	@Override
	public int compare(CSVAbstractColumn column1, CSVAbstractColumn column2) {
		// Identification columns always sort ahead of every other column; only when both or
		// neither are identification columns does the order number decide, so two identification
		// columns are ordered among themselves by number.
		if (column1 instanceof CSVIdentificationColumn && !(column2 instanceof CSVIdentificationColumn)) {
			// CSVIdentificationColumn is always starts before any other columns definitions
			return -1;
		} else if (!(column1 instanceof CSVIdentificationColumn) && column2 instanceof CSVIdentificationColumn) {
			// CSVIdentificationColumn is always starts before any other columns definitions
			return 1;
		} else {
			// sorting columns definitions by ordering numbers
			return column1.getOrderNumber() - column2.getOrderNumber();
		}
	}
}
