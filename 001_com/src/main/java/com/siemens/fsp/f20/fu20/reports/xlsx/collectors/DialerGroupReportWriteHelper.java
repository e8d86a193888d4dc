/*
 * Writes dialer group report content into a FileWriter. One method streams a model's prepared rows
 * and picks cell borders, fill colour or a header call by each row's type. The other appends a
 * fixed six-column block of labels, blank cells and underscore lines with medium borders. Both
 * only emit cells through the writer they are given and keep no state between calls, so the caller
 * decides where each block lands by the order in which it calls them. Label texts come from the
 * ReportsPlugin resource strings.
 */
package com.siemens.fsp.f20.fu20.reports.xlsx.collectors;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.out.ExcelConstants;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriter;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;
import com.siemens.fsp.f20.fu20.reports.xlsx.DialerGroupReportModelRoot;
import com.siemens.fsp.f20.fu20.reports.xlsx.DialerGroupReportRow;
import com.siemens.fsp.f20.fu20.reports.xlsx.DialerGroupReportRowType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

public class DialerGroupReportWriteHelper {

	/**
	 * Width of the signature block. The header row gets this many empty cells, and the 36
	 * hard-coded cells in addSignatureTable are laid out as six rows of this width, so changing it
	 * without rewriting those calls moves every cell into another column.
	 */
	private static final int SIGNATURE_TABLE_COLUMNS = 6;
	/**
	 * Underscore line written into column 4 of the second, fourth and sixth signature rows.
	 */
	private static final String SIGNATURE_PLACE_SPACER = "__________________";
	private static final String EMPTY_STRING = "";

	/**
	 * Emits the model's rows in list order, one writer call per cell, except for the two header
	 * row types, which are passed as a whole. A null model fails the Eclipse assertion before
	 * anything is written, and a null or empty row list writes nothing.
	 */
	public final void writeDialerGroupModelToFileWriter(FileWriter fileWriter,
		DialerGroupReportModelRoot dialerGroupModel) throws CoreReportException {
		Assert.isNotNull(dialerGroupModel);
		List<DialerGroupReportRow> allRows = dialerGroupModel.getAllDialerGroupReportRows();
		if (allRows != null && !allRows.isEmpty()) {
			for (DialerGroupReportRow dialerGroupReportRow : allRows) {
				// The row type picks the styling. Account number rows get a light green fill with
				// no borders, dialer group rows get a thin border in the first border position and
				// no fill, and any type not listed falls to default plain cells. A row with a null
				// type throws NullPointerException here.
				switch (dialerGroupReportRow.getDialerGroupReportRowType()) {
				case ACCOUNTNUMBERTABLEROW:
					for (String cellText : dialerGroupReportRow.getCellsText()) {
						fileWriter.addCell(cellText, ExcelConstants.CELL_BORDER_STYLE_NONE,
							ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_NONE,
							ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_LIGHT_GREEN);
					}
					break;
				case DIALERGROUPSTABLEHEADERROW:
					// The header call takes an array here, so the cell list is copied into one
					// sized to the list (three texts give a String[3]) and given the grey fill
					// constant.
					fileWriter.setBackgroundColoredTableHeader(dialerGroupReportRow.getCellsText().toArray(
						new String[dialerGroupReportRow.getCellsText().size()]), ExcelConstants.CELL_COLOR_GREY_25);
					break;
				case DIALERGROUPSTABLEROW:
					for (String cellText : dialerGroupReportRow.getCellsText()) {
						fileWriter.addCell(cellText, ExcelConstants.CELL_BORDER_STYLE_THIN,
							ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_NONE,
							ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
					}
					break;
				case ACCOUNTNUMBERTABLEHEADERROW:
					// Account number headers use the list form of setTableHeader with no colour
					// argument, unlike the dialer group header above.
					fileWriter.setTableHeader(dialerGroupReportRow.getCellsText());
					break;
				default:
					for (String cellText : dialerGroupReportRow.getCellsText()) {
						fileWriter.addCell(cellText);
					}
					break;
				}
			}
		}
	}

	/**
	 * Appends the signature block: an all-empty header row followed by 36 cells in six rows of
	 * six. Labels are looked up through the plugin's resource strings each time this runs.
	 */
	public final void addSignatureTable(FileWriter fileWriter) throws CoreReportException {
		// Empty header texts give the table its six columns without showing any heading.
		List<String> headers = new ArrayList<String>();
		for (int i = 0; i < SIGNATURE_TABLE_COLUMNS; i++) {
			headers.add(EMPTY_STRING);
		}
		// Across the 36 cells, the medium borders trace the edge of the 6x6 grid: the fourth
		// border argument along row 1, the first along row 6, the second down column 1 and the
		// third down column 6. Inner cells use plain addCell or NONE borders, so inserting or
		// dropping a cell breaks this outline.
		fileWriter.setTableHeader(headers);
		// cells fill the table row by row, SIGNATURE_TABLE_COLUMNS cells per row
		fileWriter.addCell(ReportsPlugin.getDefault().getResourceString(
			ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_SERVICETECHNICIAN_LABEL),
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_COLOR_NONE);
		// Column 2 of row 1. Column 1 holds the service technician label, column 3 holds the
		// technician name label, and the rest stay blank.
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_MEDIUM, ExcelConstants.CELL_COLOR_NONE);
		fileWriter.addCell(ReportsPlugin.getDefault().getResourceString(
			ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_TECHNICIANNAME_LABEL),
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_COLOR_NONE);
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_MEDIUM, ExcelConstants.CELL_COLOR_NONE);
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_MEDIUM, ExcelConstants.CELL_COLOR_NONE);
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_BORDER_STYLE_MEDIUM, ExcelConstants.CELL_COLOR_NONE);
		// Row 2 starts here, with the underscore line in column 4. Rows 2 to 5 set medium borders
		// only on their first and last cells.
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_MEDIUM, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
		fileWriter.addCell(EMPTY_STRING);
		fileWriter.addCell(EMPTY_STRING);
		fileWriter.addCell(SIGNATURE_PLACE_SPACER);
		fileWriter.addCell(EMPTY_STRING);
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
		// Row 3, with the date label in column 3.
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_MEDIUM, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
		fileWriter.addCell(EMPTY_STRING);
		fileWriter.addCell(ReportsPlugin.getDefault().getResourceString(
			ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_DATE_LABEL));
		fileWriter.addCell(EMPTY_STRING);
		fileWriter.addCell(EMPTY_STRING);
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
		// Row 4 repeats row 2, with borders on its ends and the underscore line in column 4.
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_MEDIUM, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
		fileWriter.addCell(EMPTY_STRING);
		fileWriter.addCell(EMPTY_STRING);
		fileWriter.addCell(SIGNATURE_PLACE_SPACER);
		fileWriter.addCell(EMPTY_STRING);
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
		// Row 5, with the signature label in column 3.
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_MEDIUM, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
		fileWriter.addCell(EMPTY_STRING);
		fileWriter.addCell(ReportsPlugin.getDefault().getResourceString(
			ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_SIGNATURE_LABEL));
		fileWriter.addCell(EMPTY_STRING);
		fileWriter.addCell(EMPTY_STRING);
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
		// Row 6 closes the block: every cell sets the first border argument to medium, and the
		// underscore line sits in column 4 again.
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_BORDER_STYLE_MEDIUM, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
		fileWriter.addCell(SIGNATURE_PLACE_SPACER, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_NONE,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
		// Last of the 36 cells; it sets both the first and third border arguments to medium.
		fileWriter.addCell(EMPTY_STRING, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_BORDER_STYLE_MEDIUM,
			ExcelConstants.CELL_BORDER_STYLE_NONE, ExcelConstants.CELL_COLOR_NONE);
	}
}
