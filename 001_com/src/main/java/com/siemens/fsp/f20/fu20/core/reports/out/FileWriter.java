package com.siemens.fsp.f20.fu20.core.reports.out;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;

import java.util.List;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.eclipse.swt.graphics.Image;

/**
 * The interface defines the way on how the instances of classes implementing it
 * should generate files.
 *
 */
public interface FileWriter {

	/**
	 * Any call to this method should open a new file of the given name. The file
	 * should use the layout defined by the parameters
	 *
	 * @param fileName        the file name of the file to be written
	 * @param pageSize        the page size name
	 * @param pageOrientation possible values are: 'portrait' or 'landscape'
	 */
	public void open(final String fileName, final String pageSize, final String pageOrientation) throws CoreReportException;

	/**
	 * Any call to this method should open a new file of the given name. The file
	 * should use the layout defined by the parameters
	 *
	 * @param fileName        the file name of the file to be written
	 * @param pageSize        the page size name
	 * @param pageOrientation possible values are: 'portrait' or 'landscape'
	 * @param doPageNumbering if the pages should be numbered
	 * @throws CoreReportException if the stream can't be open.
	 */
	public void open(final String fileName, final String pageSize, final String pageOrientation, final boolean doPageNumbering) throws CoreReportException;

	/**
	 * Writes the table and page headers of a page. This method should be
	 * called at first after the file was opened.
	 *
	 * @param mainTitle    the main title which appears centered on top
	 * @param logo         the logo image to be added for the file
	 * @param headerLeft1  text message on top of first column
	 * @param headerRight1 text message for right column top
	 * @param headerLeft2  text message below headerLeft1
	 * @param headerRight2 text message below headerRight1
	 */
	public void setPageHeader(final String mainTitle, final Image logo, final String headerLeft1, final String headerRight1, final String headerLeft2,
			final String headerRight2);

	/**
	 * Writes the table and page headers of a page. This method should be
	 * called at first after the file was opened.
	 *
	 * @param mainTitle       the main title which appears centered on top
	 * @param logo            the logo image to be added for the file
	 * @param headerLeft1     text message on top of first column
	 * @param headerRight1    text message for right column top
	 * @param headerLeft2List text messages below headerLeft1
	 * @param headerRight2    text message below headerRight1
	 */
	public void setPageHeader(final String mainTitle, final Image logo, final String headerLeft1, final String headerRight1,
			final List<String> headerLeft2List, final String headerRight2);

	/**
	 * Writes the table and page headers of a page. This method should be
	 * called at first after the file was opened. In difference to the other
	 * setPageHeader(...) methods the left column has all available space to show
	 * the logo or data
	 *
	 * @param mainTitle    the main title which appears centered on top
	 * @param logo         the logo image to be added for the file
	 * @param headerLeft1  text message on top of first column
	 * @param headerRight1 text message for right column top
	 * @param headerLeft2  text message below headerLeft1
	 * @param headerRight2 text message below headerRight1
	 */
	public void setPageHeaderMaxLeftColumn(final String mainTitle, final Image logo, final String headerLeft1, final String headerRight1,
			final String headerLeft2, final String headerRight2, final boolean reducedHeaderFont);

	/**
	 * Same as the other setPageHeaderMaxLeftColumn variant, but with several text lines below
	 * headerLeft1.
	 */
	public void setPageHeaderMaxLeftColumn(final String mainTitle, final Image logo, final String headerLeft1, final String headerRight1,
			final List<String> headerLeft2List, final String headerRight2, final boolean reducedHeaderFont);

	/**
	 * This method writes a table header which is not fixed to the same position
	 * on all pages in case of page breaks.
	 *
	 * @param headerList the header content
	 */
	public void setTableHeaderNotFixed(final List<String> headerList) throws CoreReportException;

	/**
	 * This method writes a table header which stays fixed to same position on all
	 * pages in case of page breaks.
	 *
	 * @param headerList the header content
	 */
	public void setTableHeader(final List<String> headerList) throws CoreReportException;

	/**
	 * This method writes a table header which stays fixed to same position on all
	 * pages in case of page breaks.
	 *
	 * @param headers the header names
	 */
	public void setTableHeader(final String[] headers) throws CoreReportException;

	/**
	 * This method writes a table header or page header if isHeaderFixed is false
	 *
	 * @param headers       the header names
	 * @param isHeaderFixed true if is to be fixed else false if not
	 */
	public void setTableHeader(final String[] headers, final boolean isHeaderFixed) throws CoreReportException;

	/**
	 * This method writes a table header which stays fixed to same position on all
	 * pages in case of page breaks and provides custom settings (of the given table
	 * content and the table itself)
	 *
	 * @param headers                   the header names
	 * @param columnWidth               the width of a column. Every column can
	 *                                  have its own width.
	 * @param isSecondaryHeaderVertical boolean flag if secondary header content
	 *                                  should be written vertically. The
	 *                                  alternative is horizontal orientation.
	 */
	public void setTableHeader(final String[] headers, final Integer[] columnWidth, final boolean isSecondaryHeaderVertical) throws CoreReportException;

	/**
	 * This method writes a table header which stays fixed to same position on all
	 * pages in case of page breaks.
	 *
	 * @param headers     the header names
	 * @param columnWidth the width of a column. Every column can have its own
	 *                    width.
	 */
	public void setTableHeader(final String[] headers, final Integer[] columnWidth) throws CoreReportException;

	/**
	 * This method writes the table header and provides custom settings (of the
	 * given table content and the table itself).
	 *
	 * @param headers                   the header names
	 * @param columnWidth               the width of a column. Every column can
	 *                                  have its own width.
	 * @param isSecondaryHeaderVertical boolean flag if secondary header content
	 *                                  should be written vertically. The
	 *                                  alternative is horizontal orientation.
	 * @param isCoumnHeaderWidthFixed   boolean flag if columns size should be fixed
	 *                                  or could be dynamically calculated based on
	 *                                  embedded columns.
	 */
	public void setTableHeader(final String[] headers, final Integer[] columnWidth, final boolean isSecondaryHeaderVertical, final boolean isCoumnHeaderWidthFixed)
			throws CoreReportException;

	/**
	 * Writes the header content (per column) on the new defined position
	 * (horizontal or vertical)
	 */
	public void writeTable();

	/**
	 * Writes the content and by using an extra line break add some space below a
	 * table
	 */
	public void writeTableWithSpaceAfter();

	/**
	 * Any call to this method should start a new page
	 */
	public void newPage();

	/**
	 * Appends the label text as a bold <b>string</b> in next free cell.
	 * Furthermore, any given label will be indented according the given indent
	 * level.
	 *
	 * @param indent the indent level
	 * @param label  a String to be written in a cell
	 */
	public void addCellBold(final int indent, final String label, final Image swtImage10x30) throws CoreReportException;

	/**
	 * Adds an empty cell
	 */
	public void addCell() throws CoreReportException;

	/**
	 * Appends the <b>label</b> string in the next available cell of the file
	 *
	 * @param label a String to be written in a cell
	 */
	public void addCell(final String label) throws CoreReportException;

	/**
	 * Appends the <b>label</b> string in the next available cell of the file.
	 * Furthermore, any given label will be indented according the given indent
	 * level.
	 *
	 * @param indent the indent level
	 * @param label  a String to be written in a cell
	 */
	public void addCell(final int indent, final String label) throws CoreReportException;

	/**
	 * Same as addCell with indent and label; the image is accepted for layouts that can show it.
	 */
	public void addCell(final int indent, final String label, final Image swtImage10x30) throws CoreReportException;

	/**
	 * Adds a vertical aligned (180 degrees rotated) string in a cell
	 *
	 * @param indent the indent level
	 * @param label  a String to be written in a cell
	 */
	public void addVCell(final int indent, final String label, final Image swtImage10x30) throws CoreReportException;

	/**
	 * Setup the error message that should be displayed when total of cell width
	 * analysed from the "colWidths" defined in {@link #setTableHeader} is larger
	 * than the one we can have for the paper.
	 *
	 * @param errorMes the error message to display.
	 */
	public void setCellWidthErrorMessage(final String errorMes) throws CoreReportException;

	/**
	 * This method should close the stream to file. The method needs to be called
	 * after all the data was written into the file
	 */
	public void close() throws CoreReportException;

	/**
	 * Appends the <b>label</b> string in the next available cell of the file.
	 *
	 * @param label             a String to be written in a cell
	 * @param borderBottomStyle thickness of cell bottom border
	 * @param borderLeftStyle   thickness of cell left border
	 * @param borderRightStyle  thickness of cell right border
	 * @param borderTopStyle    thickness of cell top border
	 * @param fillColor         color of cell background
	 */
	public void addCell(final String label, final BorderStyle borderBottomStyle, final BorderStyle borderLeftStyle, final BorderStyle borderRightStyle,
			final BorderStyle borderTopStyle, final short fillColor);

	/**
	 * This method writes a table header with a colored background.
	 *
	 * @param headers    the header names
	 * @param fillColour the backgroundcolour of the cells
	 */
	public void setBackgroundColoredTableHeader(final String[] headers, final short fillColour);
}
