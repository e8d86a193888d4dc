/*
 * Builds a single-sheet XLSX workbook with Apache POI by appending cells row by row, then writes
 * it to disk on close. open creates the workbook and sheet and sets the print layout; the header
 * methods fill the printed page header, and the table header methods start a table whose column
 * count decides where cell rows wrap. Every add method and header method shares one cursor made of
 * the current row, the next row index and the next column index. open must run before anything
 * else, because the workbook and sheet are null until then, and close must run last to set the
 * print area and save the file.
 */
package com.siemens.fsp.f20.fu20.core.reports.out;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.out.providers.CoreReportFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsResourceKeys;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageOrientation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Footer;
import org.apache.poi.ss.usermodel.Header;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.graphics.Image;

/**
 * A implementation of FileWriter to create excel OOXML files
 *
 */
public class ExcelOOXMLWriter implements FileWriter {

	private static final String CELL_INDENT_STRING = " ";
	/**
	 * Format fragment placed after the header font name to build the right section of the page
	 * header.
	 */
	private static final String SIEMENS_LOGO = ", Bold\"&30&K005f69ACME";
	/**
	 * Rotation value that addVCell sets on the style of the cell it has just added.
	 */
	private static final short VERTICAL_TEXT_ROTATION = 180;
	private static final String EMPTY_STRING = "";
	private final CoreReportFontProvider _fontProvider;

	/**
	 * Null until open runs; close skips the print area and the save step while it is null.
	 */
	private XSSFWorkbook _workbook;

	private Sheet _currentSheet;
	private String _fileName;
	private Row _currentRow;
	/**
	 * Index of the next row to create; close also uses it as the last row of the print area.
	 */
	private int _rowIndex = 0;
	/**
	 * Next column to fill in the current row; every new row resets it to 0.
	 */
	private int _columnIndex = 0;
	/**
	 * Column count of the latest table header; while it is 0 the rows never wrap on column count,
	 * and a new row starts only when none exists yet.
	 */
	private int _currentTableColumns;
	/**
	 * Widest header seen so far; close uses it to set how many columns the print area spans.
	 */
	private int _maxColumnIndex = 0;

	/**
	 * Only ever changes from true to false, when the font provider reports a bidirectional font.
	 */
	private boolean _isLTR = true;

	/**
	 * Created on first use by getFont and then shared by every bold header and bold cell.
	 */
	private XSSFFont _font = null;

	/**
	 * Assert.isNotNull throws at once on a null provider, so every later _fontProvider call can
	 * rely on it.
	 */
	public ExcelOOXMLWriter(CoreReportFontProvider fontProvider) {
		Assert.isNotNull(fontProvider);
		_fontProvider = fontProvider;
	}

	@Override
	public void open(final String fileName, final String pageSize, final String pageOrientation) {
		// Delegates with page numbering switched on.
		open(fileName, pageSize, pageOrientation, true);
	}

	@Override
	public void open(final String fileName, final String pageSize, final String pageOrientation, final boolean doPageNumbering) {
		// Each call replaces the workbook and sheet, so anything written before a second open is
		// lost unless close ran first.
		_workbook = new XSSFWorkbook();
		_currentSheet = _workbook.createSheet(getSheetName(fileName));
		_currentSheet.setAutobreaks(true);
		_fileName = fileName;

		final PrintSetup printSetup = _currentSheet.getPrintSetup();
		// The string compare is exact and case-sensitive; any other value gives portrait, and a
		// null orientation throws.
		printSetup.setLandscape(pageOrientation.equals(SEPageOrientation.LANDSCAPE.getName()));
		String correctedPageSize = pageSize;
		// Example: "A4" in landscape becomes "A4" followed by the landscape orientation name, and
		// that combined key is what gets looked up in PAGE_SIZES_MAP.
		if (printSetup.getLandscape()) {
			correctedPageSize = correctedPageSize.concat(SEPageOrientation.LANDSCAPE.getName());
		}
		if (doPageNumbering) {
			final Footer footer = _currentSheet.getFooter();
			// Excel footer codes for the current page and the page count, so page 2 of 5 prints as
			// 2/5.
			footer.setRight("&P/&N");
		}

		if (_fontProvider.isFontBidirectional()) {
			_isLTR = false;
		}
		printSetup.setLeftToRight(_isLTR);
		_currentSheet.setRightToLeft(!_isLTR);

		// A key without an entry gives A4; for example "letter" in portrait maps to the letter
		// code, while a name that isn't in the map falls back to A4.
		final short paperSize = (ExcelConstants.PAGE_SIZES_MAP.get(correctedPageSize) != null)
				? ExcelConstants.PAGE_SIZES_MAP.get(correctedPageSize) : ExcelConstants.DEFAULT_PAGE_SIZE;
		printSetup.setPaperSize(paperSize);
	}

	/**
	 * Takes the text between the last path separator and the last dot, so "/out/report.xlsx" on a
	 * Unix system gives "report"; a name with no dot makes lastIndexOf return -1 and substring
	 * throw.
	 */
	private String getSheetName(final String fileName) {
		return fileName.substring(fileName.contains(File.separator) ? (fileName.lastIndexOf(File.separator) + 1) : 0,
				fileName.lastIndexOf("."));
	}

	@Override
	public void setPageHeader(final String mainTitle, final Image logo, final String headerLeft1, final String headerRight1, final String headerLeft2,
			final String headerRight2) {
		// Wraps the single second-line text in a list so the list overload does the work; the logo
		// and both right-hand texts are not used by that overload.
		final List<String> headerLeft2List = new ArrayList<>();
		headerLeft2List.add(headerLeft2);
		setPageHeader(mainTitle, logo, headerLeft1, headerRight1, headerLeft2List, headerRight2);
	}

	@Override
	public void setPageHeader(final String mainTitle, final Image logo, final String headerLeft1, final String headerRight1,
			final List<String> headerLeft2List, final String headerRight2) {
		final String mainTitleSafe = mainTitle == null ? EMPTY_STRING : mainTitle;
		final Header header = _currentSheet.getHeader();
		// Center section: the Excel header code sets the provider's first font in normal weight at
		// size 15, followed by the title.
		StringBuilder buffer = new StringBuilder("&\"");
		buffer.append(_fontProvider.getFont()[0]).append(", Normal\"&").append(15).append(mainTitleSafe);
		header.setCenter(buffer.toString());

		final String headerLeft1Safe = headerLeft1 == null ? EMPTY_STRING : headerLeft1;
		// Left section: a non-empty first text, then each list entry, joined with CRLF; for
		// example "A" with ["B", "C"] gives "A\r\nB\r\nC". A null first text adds nothing, while a
		// null list entry is appended as the text "null".
		String headerLeft = headerLeft1Safe.equals(EMPTY_STRING) ? EMPTY_STRING : headerLeft1Safe.concat("\r\n");
		for (final Iterator<String> it = headerLeft2List.iterator(); it.hasNext();) {
			final String headerString = it.next();
			headerLeft = headerLeft + headerString;
			if (it.hasNext()) {
				headerLeft = headerLeft.concat("\r\n");
			}
		}
		header.setLeft(headerLeft);

		buffer = new StringBuilder("&\"");
		buffer.append(_fontProvider.getFont()[0]).append(SIEMENS_LOGO);
		header.setRight(buffer.toString());
	}

	@Override
	public void setPageHeaderMaxLeftColumn(final String mainTitle, final Image logo, final String headerLeft1, final String headerRight1,
			final String headerLeft2, final String headerRight2, final boolean reducedHeaderFont) {
		// The reduced font flag has no effect; the result is the same as the plain page header.
		setPageHeader(mainTitle, logo, headerLeft1, headerRight1, headerLeft2, headerRight2);
	}

	@Override
	public void setPageHeaderMaxLeftColumn(final String mainTitle, final Image logo, final String headerLeft1, final String headerRight1,
			final List<String> headerLeft2List, final String headerRight2, final boolean reducedHeaderFont) {
		// nothing to do
	}

	@Override
	public void setTableHeaderNotFixed(final List<String> headerList) {
		// Passes true for the fixed flag, while setTableHeader(String[]) passes false; the
		// four-argument overload this leads to ignores both flags, so the two calls write the same
		// output.
		setTableHeader(headerList.toArray(new String[0]), true);
	}

	@Override
	public void setTableHeader(final List<String> headerList) {
		setTableHeader(headerList.toArray(new String[0]));
	}

	@Override
	public void setTableHeader(final String[] headers) {
		setTableHeader(headers, false);
	}

	@Override
	public void setTableHeader(final String[] headers, final boolean isHeaderFixed) {
		// Every column is marked proportional, so setUPColumnWidth auto-sizes all of them from the
		// header text.
		final Integer columnWidths[] = new Integer[headers.length];
		for (int i = 0; i < columnWidths.length; i++) {
			columnWidths[i] = ExcelConstants.COLUMN_WIDTH_PROPORTIONAL;
		}
		setTableHeader(headers, columnWidths, false, isHeaderFixed);
	}

	@Override
	public void setTableHeader(final String[] headers, final Integer[] columnWidths, final boolean isSecondaryHeaderVertical) {
		setTableHeader(headers, columnWidths, isSecondaryHeaderVertical, false);
	}

	@Override
	public void setTableHeader(final String[] headers, final Integer[] columnWidths) {
		setTableHeader(headers, columnWidths, false, false);
	}

	@Override
	public void setTableHeader(final String[] headers, final Integer[] columnWidths, final boolean isSecondaryHeaderVertical,
			final boolean isCoumnHeaderWidthFixed) {
		// The header always gets a row of its own from updateTableColumnsAndRow, and each cell
		// gets its own style from createCell, so setting the bold font here changes only that
		// cell.
		checkRowLineBreak();
		updateTableColumnsAndRow(headers);
		for (int i = 0; i < headers.length; i++) {
			final Cell cell = createCell();
			cell.getCellStyle().setFont(getFont());
			cell.setCellValue(headers[i]);
		}
		// Widths are set right after the header is written, so auto-sizing measures only the
		// header text, not the data below it.
		setUPColumnWidth(headers, columnWidths);
		// Resets the cursor so the data starts in column 0 of a new row under the header.
		_columnIndex = 0;
		_currentRow = _currentSheet.createRow(_rowIndex++);
	}

	@Override
	public void writeTable() {
		// nothing to do
	}

	@Override
	public void writeTableWithSpaceAfter() {
		// nothing to do
	}

	@Override
	public void newPage() {
		// nothing to do
	}

	/**
	 * Adds one space per indent level, so indent 2 with "x" writes "  x"; an indent of 0 or less
	 * adds none. The image is not used.
	 */
	@Override
	public void addCellBold(final int indent, final String label, final Image swtImage10x30) {
		checkRowLineBreak();
		final Cell cell = createCell();
		final StringBuilder buf = new StringBuilder();
		for (int i = 0; i < indent; i++) {
			buf.append(CELL_INDENT_STRING);
		}
		buf.append(label);
		cell.setCellValue(buf.toString());
		cell.getCellStyle().setFont(getFont());
	}

	@Override
	public void addCell() {
		checkRowLineBreak();
		final Cell cell = createCell();
		cell.setCellValue(EMPTY_STRING);
	}

	@Override
	public void addCell(final String label) {
		checkRowLineBreak();
		final Cell cell = createCell();
		cell.setCellValue(label);
	}

	@Override
	public void addCell(final int indent, final String label) {
		checkRowLineBreak();
		final Cell cell = createCell();
		final StringBuilder buf = new StringBuilder();
		for (int i = 0; i < indent; i++) {
			buf.append(CELL_INDENT_STRING);
		}
		buf.append(label);
		cell.setCellValue(buf.toString());
	}

	@Override
	public void addCell(final int indent, final String label, final Image swtImage10x30) {
		// The image is dropped; the result is the same as the two-argument version.
		addCell(indent, label);
	}

	@Override
	public void addVCell(final int indent, final String label, final Image swtImage10x30) {
		addCell(indent, label);
		// getLastCellNum is one past the highest cell index, so subtracting one gives the cell
		// addCell has just created.
		final Cell cell = _currentRow.getCell(_currentRow.getLastCellNum() - 1);
		if (cell != null) {
			cell.getCellStyle().setRotation(VERTICAL_TEXT_ROTATION);
		}
	}

	/**
	 * Wraps to a new row once the table width is reached: with a three-column header, the fourth
	 * cell lands in column 0 of the next row. The null check creates the first row when no header
	 * has done so yet.
	 */
	private void checkRowLineBreak() {
		if (((_currentTableColumns != 0) && (_columnIndex >= _currentTableColumns)) || (_currentRow == null)) {
			_columnIndex = 0;
			_currentRow = _currentSheet.createRow(_rowIndex++);
		}
	}

	@Override
	public void setCellWidthErrorMessage(final String errorMes) {
		// nothing to do
	}

	@Override
	public void close() throws CoreReportException {
		if (_currentSheet != null) {
			final PrintSetup printSetup = _currentSheet.getPrintSetup();
			// Width 1 and height 0 make printing fit all columns on one page wide, with as many
			// pages tall as the content needs.
			printSetup.setFitWidth((short) 1);
			printSetup.setFitHeight((short) 0);
			_currentSheet.setFitToPage(true);
		}
		if (_workbook != null) {
			// The print area runs from column 0 to the widest header's last column, and from row 0
			// to the next unused row index.
			_workbook.setPrintArea(0, 0, (_maxColumnIndex - 1), 0, _rowIndex);
			try (FileOutputStream out = new FileOutputStream(_fileName)) {
				_workbook.write(out);
			} catch (final IOException e) {
				// The IOException is replaced by a report exception that carries only a resource
				// key; try-with-resources has already closed the stream.
				throw new CoreReportException(CoreReportsResourceKeys.XML_WRITER_OPEN_FILEOUTPUTSTREAM_ERROR_MESSAGE);
			}
		}
	}

	private Cell createCell() {
		// Repeats the wrap check so every path through here gets it; calling it again right after
		// a caller's check changes nothing, because no cell was added in between.
		checkRowLineBreak();
		// A new style per cell keeps later font or rotation changes from spreading to other cells.
		final CellStyle cellStyle = _workbook.createCellStyle();
		cellStyle.setAlignment(HorizontalAlignment.LEFT);
		cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
		return createCell(cellStyle, null, null);
	}

	@Override
	public void addCell(final String label, final BorderStyle borderBottomStyle, final BorderStyle borderLeftStyle, final BorderStyle borderRightStyle,
			final BorderStyle borderTopStyle, final short fillBackgroundColor) {
		checkRowLineBreak();
		final CellStyle cellStyle = _workbook.createCellStyle();
		cellStyle.setAlignment(HorizontalAlignment.LEFT);
		cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
		cellStyle.setBorderBottom(borderBottomStyle);
		cellStyle.setBorderLeft(borderLeftStyle);
		cellStyle.setBorderRight(borderRightStyle);
		cellStyle.setBorderTop(borderTopStyle);
		// Fill is applied only when the colour is not CELL_COLOR_NONE, so passing white leaves the
		// cell unfilled.
		if (fillBackgroundColor != ExcelConstants.CELL_COLOR_NONE) {
			cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			cellStyle.setFillForegroundColor(fillBackgroundColor);
		}
		createCell(cellStyle, null, label);
	}

	@Override
	public void setBackgroundColoredTableHeader(final String[] headers, final short fillBackgroundColor) {
		// Works like setTableHeader, except that each header cell gets its own style with the
		// requested fill and the shared bold font.
		checkRowLineBreak();
		final Integer columnWidths[] = new Integer[headers.length];
		for (int i = 0; i < columnWidths.length; i++) {
			columnWidths[i] = ExcelConstants.COLUMN_WIDTH_PROPORTIONAL;
		}
		updateTableColumnsAndRow(headers);
		for (int i = 0; i < headers.length; i++) {
			final CellStyle cellStyle = _workbook.createCellStyle();
			cellStyle.setAlignment(HorizontalAlignment.LEFT);
			cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);

			if (fillBackgroundColor != ExcelConstants.CELL_COLOR_NONE) {
				cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
				cellStyle.setFillForegroundColor(fillBackgroundColor);
			}
			createCell(cellStyle, getFont(), headers[i]);
		}
		setUPColumnWidth(headers, columnWidths);
		_columnIndex = 0;
		_currentRow = _currentSheet.createRow(_rowIndex++);
	}

	/**
	 * Sets the wrap width for the rows that follow, widens the print area if this table is wider,
	 * and starts the header row; it leaves _columnIndex as it is, so callers decide which column
	 * comes first.
	 */
	private void updateTableColumnsAndRow(final String[] headers) {
		_currentTableColumns = headers.length;
		_maxColumnIndex = _maxColumnIndex < _currentTableColumns ? _currentTableColumns : _maxColumnIndex;
		_currentRow = _currentSheet.createRow(_rowIndex++);
	}

	private Cell createCell(final CellStyle cellStyle, final Font font, final String value) {
		// The column cursor moves forward even when style, font or value is null, so a null value
		// still takes up a blank cell.
		final Cell cell = _currentRow.createCell(_columnIndex++);
		if (cellStyle != null) {
			cell.setCellStyle(cellStyle);
		}
		if (font != null) {
			// Sets the font on the cell's own style; the styles passed in by this class are fresh
			// per cell, so only this cell changes.
			cell.getCellStyle().setFont(font);
		}
		if (value != null) {
			cell.setCellValue(value);
		}
		return cell;
	}

	/**
	 * Created once per writer from the provider's first font name and made bold; every bold cell
	 * and header shares this one font.
	 */
	private Font getFont() {
		if (_font == null) {
			_font = _workbook.createFont();
			_font.setFontName(_fontProvider.getFont()[0]);
			_font.setBold(true);
		}
		return _font;
	}

	/**
	 * A width of -1 auto-sizes the column; any other value goes to POI in units of 1/256 of a
	 * character, so 2560 is about ten characters wide. The width array must be at least as long as
	 * headers, or the loop runs past its end.
	 */
	private void setUPColumnWidth(final String[] headers, final Integer[] columnWidths) {
		for (int i = 0; i < headers.length; i++) {
			if (columnWidths[i] == ExcelConstants.COLUMN_WIDTH_PROPORTIONAL) {
				_currentSheet.autoSizeColumn(i);
			} else {
				final int columnWidth = columnWidths[i].intValue();
				_currentSheet.setColumnWidth(i, columnWidth);
			}
		}
	}

	/**
	 * Exposes the sheet and the next row index to subclasses, which can use them to write beyond
	 * what this class writes.
	 */
	protected Sheet getCurrentSheet() {
		return _currentSheet;
	}

	protected int getCurrentRowIndex() {
		return _rowIndex;
	}
}
