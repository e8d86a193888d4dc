package com.siemens.fsp.f20.fu20.core.reports.out;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.eclipse.swt.graphics.Image;

/**
 * This class implements the {@link FileWriter} interface. It writes a plain text description of the report contents
 * (page settings, headers, tables and cells) to a UTF-8 encoded text file.
 */
public class TextFileWriter
        implements FileWriter
{
    private static final Log LOGGER = LogFactory.getLog(CoreReportsPlugin.getDefault(), TextFileWriter.class);

    private static final String SEPARATOR_LABEL_TEXT = ": ";
    private static final String SEPARATOR = " | ";
    private static final String TEXT_MARKER = "\"";
    private static final String LBRACE = "{";
    private static final String RBRACE = "}";
    private static final String SPACE = " ";

    private BufferedWriter _writer = null;

    /**
     * Creates the output file and writes the page size and page orientation information. Page numbering is enabled by default.
     * 
     * @param fileName
     *            - the output file name (with full path).
     * @param pageSize
     *            - string in one of the following formats: "A3" ,"A4" ,"A5" ,"A6" ,"B4" ,"B5" ,"B6".
     * @param pageOrientation
     *            - string in one of the following formats: "LANDSCAPE", "PORTRAIT".
     * @exception CoreReportException
     *                thrown when the file cannot be opened or written.
     */
    @Override
    public void open(String fileName, String pageSize, String pageOrientation)
            throws CoreReportException
    {
        open(fileName, pageSize, pageOrientation, true);
    }

    /**
     * Creates the output file and writes the page size and page orientation information plus information related to the page numbering.
     * 
     * @param fileName
     *            - the output file name (with full path).
     * @param pageSize
     *            - string in one of the following formats: "A3" ,"A4" ,"A5" ,"A6" ,"B4" ,"B5" ,"B6".
     * @param pageOrientation
     *            - string in one of the following formats: "LANDSCAPE", "PORTRAIT".
     * @param doPageNumbering
     *            - whether page numbering is requested; written as a flag.
     * @exception CoreReportException
     *                thrown when the file cannot be opened or written.
     */
    @Override
    public void open(String fileName, String pageSize, String pageOrientation, boolean doPageNumbering)
            throws CoreReportException
    {
        try
        {
            // Uses an explicit UTF-8 encoding so the output does not depend on the platform
            // default charset. An existing file at this path is truncated and overwritten.
            _writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8"));
        }
        catch (FileNotFoundException e)
        {
            // Only the exception text is carried over; the original exception is not attached as a
            // cause.
            throw new CoreReportException(e.toString());
        }
        catch (IOException e)
        {
            throw new CoreReportException(e.toString());
        }

        // The page settings are written as one line of label/value pairs, each followed by the " |
        // " separator. No newline ends this line, so the next write continues on it.
        writeLabelAndTextAndSep("Page size", pageSize);
        writeLabelAndTextAndSep("Page orientation", pageOrientation);
        writeLabelAndTextAndSep("Page numbering set", Boolean.toString(doPageNumbering));

    }

    /**
     * Sets the page header.
     * 
     * @param mainTitle
     *            - the main title of the document
     * @param logo
     *            - the logo image; only whether it is set is written.
     * @param headerLeft1
     *            - the column1 line 1 text.
     * @param headerRight1
     *            - the column2 line 1 text.
     * @param headerLeft2
     *            - the column1 line 2 text.
     * @param headerRight2
     *            - the column2 line 2 text.
     */
    @Override
    public void setPageHeader(String mainTitle, Image logo, String headerLeft1, String headerRight1, String headerLeft2, String headerRight2)
    {
        // The cast to Object selects the private overload that accepts either a String or a List.
        // Without it the call would resolve to a public overload and recurse forever.
        setPageHeaderMaxLeftColumn(mainTitle, logo, headerLeft1, headerRight1, (Object) headerLeft2, headerRight2, false);
    }

    /**
     * Sets the page header.
     * 
     * @param mainTitle
     *            - the main title of the document
     * @param headerLeft1
     *            - the column1 line 1 text.
     * @param headerRight1
     *            - the column2 line 1 text.
     * @param headerLeft2
     *            - one or more column1 lines of the page header.
     * @param logo
     *            - the logo image; only whether it is set is written.
     * @param headerRight2
     *            - the column2 line 2 text.
     */
    @Override
    public void setPageHeader(String mainTitle, Image logo, String headerLeft1, String headerRight1, List<String> headerLeft2,
            String headerRight2)
    {
        // The List goes through the same Object-typed writer, which prints it with
        // List.toString(), for example "[a, b]".
        setPageHeaderMaxLeftColumn(mainTitle, logo, headerLeft1, headerRight1, (Object) headerLeft2, headerRight2, false);
    }

    /**
     * Adds a page header
     * 
     * @param mainTitle
     *            - the main title of the document
     * @param logo
     *            - the logo image; only whether it is set is written.
     * @param headerLeft1
     *            - the column1 line 1 text.
     * @param headerRight1
     *            - the column2 line 1 text.
     * @param headerLeft2
     *            - one or more column1 lines of the page header.
     * @param headerRight2
     *            - the column2 line 2 text.
     * @param reducedHeaderFont
     *            - not used; the reduced header font flag is always written as false.
     */
    @Override
    public void setPageHeaderMaxLeftColumn(String mainTitle, Image logo, String headerLeft1, String headerRight1, List<String> headerLeft2,
            String headerRight2, boolean reducedHeaderFont)
    {
        // The reducedHeaderFont argument is ignored here and false is always passed on.
        setPageHeaderMaxLeftColumn(mainTitle, logo, headerLeft1, headerRight1, (Object) headerLeft2, headerRight2, false);
    }

    /**
     * Sets the page header.
     * 
     * @param mainTitle
     *            - the main title of the document
     * @param logo
     *            - the logo image; only whether it is set is written.
     * @param headerLeft1
     *            - the column1 line 1 text.
     * @param headerRight1
     *            - the column2 line 1 text.
     * @param headerLeft2
     *            - the column1 line 2 text.
     * @param headerRight2
     *            - the column2 line 2 text.
     * @param reducedHeaderFont
     *            - not used; the reduced header font flag is always written as false.
     */
    @Override
    public void setPageHeaderMaxLeftColumn(String mainTitle, Image logo, String headerLeft1, String headerRight1, String headerLeft2,
            String headerRight2, boolean reducedHeaderFont)
    {
        // The reducedHeaderFont argument is ignored here and false is always passed on; the cast
        // avoids recursing into this same method.
        setPageHeaderMaxLeftColumn(mainTitle, logo, headerLeft1, headerRight1, (Object) headerLeft2, headerRight2, false);
    }

    /**
     * Writes the page header; write errors are logged.
     * 
     * @param mainTitle
     *            - the main title of the document
     * @param logo
     *            - the logo image; only whether it is set is written.
     * @param headerLeft1
     *            - the column1 line 1 text.
     * @param headerRight1
     *            - the column2 line 1 text.
     * @param headerLeft2
     *            - a String or a List of column1 lines.
     * @param headerRight2
     *            - the column2 line 2 text.
     * @param reducedHeaderFont
     *            - the reduced header font flag.
     */
    private void setPageHeaderMaxLeftColumn(String mainTitle, Image logo, String headerLeft1, String headerRight1, Object headerLeft2,
            String headerRight2, boolean reducedHeaderFont)
    {

        // Write failures here are logged and swallowed, so the caller gets no error from any
        // setPageHeader variant.
        try
        {
            // The brace opened here is never closed in this method. It is matched by the single
            // closing brace that close() writes.
            writeLabelAndLBrace("Open the document and set the header");
            writeLabelAndTextAndSep("Main Title", mainTitle);
            writeLabelAndTextAndSep("Logo not null", String.valueOf(logo != null));
            writeLabelAndTextAndSep("Header Left 1", headerLeft1);
            writeLabelAndTextAndSep("Header Right 1", headerRight1);
            // This value may be a String or a List. Any other type, or null, is written as an
            // empty quoted string.
            writeLabelAndTextAndSep("Header Left 2", headerLeft2);
            writeLabelAndTextAndSep("Header Right 2", headerRight2);
            writeLabelAndTextAndSep("Reduced Header Font", String.valueOf(reducedHeaderFont));
        }
        catch (CoreReportException e)
        {
            LOGGER.error(e);
        }
    }

    /**
     * Writes the table header(column titles)
     */
    @Override
    public void setTableHeaderNotFixed(List<String> headerList) throws CoreReportException
    {
        // A "not fixed" header passes true, and a plain setTableHeader(List) passes false. The
        // flag ends up as "Repeat column header", so the naming is inverted relative to the
        // output; keep the mapping as it is.
        setTableHeader(listToArray(headerList), true);
    }

    /**
     * Writes the table header(column titles)
     */
    @Override
    public void setTableHeader(List<String> headerList) throws CoreReportException
    {
        setTableHeader(listToArray(headerList), false);
    }

    /**
     * Writes the table header(column titles)
     * 
     * @param headers
     *            - given array used to set the titles for each table column.
     * @exception CoreReportException
     *                thrown when writing to the file fails.
     */
    @Override
    public void setTableHeader(String[] headers) throws CoreReportException
    {
        setTableHeader(headers, false);
    }

    /**
     * Adds a table header to the current report table. All column widths are written as -1.
     * 
     * @param headers
     *            the array with column header Strings
     * @param isHeaderFixed
     *            written as the "Repeat column header" flag
     * @exception CoreReportException
     *                thrown when writing to the file fails.
     */
    @Override
    public void setTableHeader(String[] headers, boolean isHeaderFixed) throws CoreReportException
    {
        // Every width is set to -1 so the text output shows an unspecified width. A header array
        // of length 0 gives an empty width array and a table header block with no columns.
        Integer[] columnWidths = new Integer[headers.length];
        for (int i = 0; i < columnWidths.length; i++)
        {
            columnWidths[i] = -1;
        }
        // Secondary header orientation is always written as "Horizontal" on this path.
        setTableHeader(headers, columnWidths, false, isHeaderFixed);
    }

    /**
     * @param headers
     *            - headers
     * @param columnWidths
     *            - the width of each column
     * @param isSecondaryHeaderVertical
     *            - written as the secondary header orientation ("Vertical" or "Horizontal")
     * @exception CoreReportException
     *                thrown when writing to the file fails.
     */
    @Override
    public void setTableHeader(String[] headers, Integer[] columnWidths, boolean isSecondaryHeaderVertical) throws CoreReportException
    {
        setTableHeader(headers, columnWidths, isSecondaryHeaderVertical, false);
    }

    /**
     * 
     * @param headers
     *            - headers
     * @param columnWidths
     *            - the width of each column
     * @exception CoreReportException
     *                thrown when writing to the file fails.
     */
    @Override
    public void setTableHeader(String[] headers, Integer[] columnWidths) throws CoreReportException
    {
        setTableHeader(headers, columnWidths, false, false);
    }

    /**
     * @param headers
     *            - headers
     * @param columnWidths
     *            - the width of each column; must have at least as many entries as headers
     * @param isSecondaryHeaderVertical
     *            - written as the secondary header orientation ("Vertical" or "Horizontal")
     * @param isCoumnHeaderWidthFixed
     *            - written as the "Repeat column header" flag
     * @exception CoreReportException
     *                thrown when writing to the file fails.
     */
    @Override
    public void setTableHeader(String[] headers, Integer[] columnWidths, boolean isSecondaryHeaderVertical, boolean isCoumnHeaderWidthFixed)
            throws CoreReportException
    {
        writeLabelAndLBrace("Table Header");
        writeLabelAndTextAndSep("Secondary header orientation", isSecondaryHeaderVertical ? "Vertical" : "Horizontal");
        writeLabelAndTextAndSep("Repeat column header", isCoumnHeaderWidthFixed ? "Yes" : "No");
        // Only headers.length decides the loop count. If columnWidths is shorter than headers,
        // this throws ArrayIndexOutOfBoundsException, and if it is longer the extra widths are
        // ignored. A null width is written as "null".
        for (int i = 0; i < headers.length; i++)
        {
            // Each column gets its own nested brace block, which is closed before the next column
            // starts. The outer block is closed after the loop.
            writeLabelAndLBrace("Table Header");
            writeLabelAndTextAndSep("Cell text header " + i, headers[i]);
            writeLabelAndTextAndSep("Cell header width", String.valueOf(columnWidths[i]));
            writeRBraceAndNL();
        }
        writeRBraceAndNL();

    }

    /**
     * Copies the list in index order. A null list throws NullPointerException.
     */
    private String[] listToArray(List<String> list)
    {
        String[] strings = new String[list.size()];
        for (int i = 0; i < strings.length; i++)
        {
            strings[i] = list.get(i);
        }
        return strings;
    }

    /**
     * Writes a "Write Table" line; write errors are logged.
     */
    @Override
    public void writeTable()
    {
        try
        {
            writeTextAndNL("Write Table");
        }
        catch (CoreReportException e)
        {
            LOGGER.error(e);
        }
    }

    /**
     * Writes a "Write Table with space after" line; write errors are logged.
     */
    @Override
    public void writeTableWithSpaceAfter()
    {
        try
        {
            writeTextAndNL("Write Table with space after");
        }
        catch (CoreReportException e)
        {
            LOGGER.error(e);
        }
    }

    /**
     * Writes a "New Page" line; write errors are logged.
     */
    @Override
    public void newPage()
    {
        try
        {
            writeTextAndNL("New Page");
        }
        catch (CoreReportException e)
        {
            LOGGER.error(e);
        }
    }

    /**
     * Sets a bold table cell with optional icon.
     * 
     * @param indent
     *            - not used; the indention is written as 0
     * @param label
     *            - the text label of the cell
     * @param swtImage10x30
     *            - optional swt image of 10 x 30 pixels; only whether it is set is written.
     * @exception CoreReportException
     *                thrown when writing to the file fails.
     */
    @Override
    public void addCellBold(int indent, String label, Image swtImage10x30) throws CoreReportException
    {
        // The given indent is dropped and 0 is written instead.
        addCell(0, label, swtImage10x30, null, false, true);
    }

    /**
     * Adds the empty cell to the current content row.
     * 
     * @exception CoreReportException
     *                thrown when writing to the file fails.
     */
    @Override
    public void addCell() throws CoreReportException
    {
        addCell(0, null, null, null, false, false);
    }

    /**
     * Adds a text cell with no icon.
     * 
     * @param label
     *            - the text label of the cell
     * @exception CoreReportException
     *                thrown when writing to the file fails.
     */
    @Override
    public void addCell(String label) throws CoreReportException
    {
        addCell(0, label, null, null, false, false);
    }

    /**
     * Adds a text cell with no icon.
     * 
     * @param indent
     *            - the indention of the cell content
     * @param label
     *            - the text label of the cell
     * @exception CoreReportException
     *                thrown when writing to the file fails.
     */
    @Override
    public void addCell(int indent, String label) throws CoreReportException
    {
        addCell(indent, label, null, null, false, false);
    }

    /**
     * Adds a table cell with optional icon.
     * 
     * @param indent
     *            - the indention of the cell content
     * @param label
     *            - the text label of the cell
     * @param swtImage10x30
     *            - optional swt image of 10 x 30 pixels; only whether it is set is written.
     * @exception CoreReportException
     *                thrown when writing to the file fails.
     */
    @Override
    public void addCell(int indent, String label, Image swtImage10x30) throws CoreReportException
    {
        addCell(indent, label, swtImage10x30, null, false, false);
    }

    /**
     * Adds a vertical table cell with optional icon.
     * 
     * @param indent
     *            - the indention of the cell content
     * @param label
     *            - the text label of the cell
     * @param swtImage10x30
     *            - optional swt image; only whether it is set is written.
     * @exception CoreReportException
     *                thrown when writing to the file fails.
     */
    @Override
    public void addVCell(int indent, String label, Image swtImage10x30) throws CoreReportException
    {
        addCell(indent, label, swtImage10x30, null, true, false);
    }

    /**
     * Single sink for all cell variants. Every cell is written as one brace-enclosed block ending
     * with a newline. The 10x10 image list is always null from the public callers, so the contents
     * count line is never written from them.
     */
    private void addCell(int indent, String label, Image swtImage10x30, List<Image> swtImage10x10List, boolean verticalCells, boolean boldCells)
            throws CoreReportException
    {
        writeLabelAndLBrace("Cell");
        writeLabelAndTextAndSep("Indention", String.valueOf(indent));
        writeLabelAndTextAndSep("Text", label);
        writeLabelAndTextAndSep("swtImage10x30 not null", String.valueOf(swtImage10x30 != null));
        writeLabelAndTextAndSep("swtImage10x10List not null", String.valueOf(swtImage10x10List != null));
        if (swtImage10x10List != null)
        {
            // Only the number of images is recorded, not the images themselves.
            writeLabelAndTextAndSep("swtImage10x10List contents", String.valueOf(swtImage10x10List.size()));
        }
        writeLabelAndTextAndSep("Vertical cells", String.valueOf(verticalCells));
        writeLabelAndTextAndSep("Bold cells", String.valueOf(boldCells));
        writeRBraceAndNL();
    }

    /**
     * Adds the table cell with border but without icon.
     * 
     * @param text
     *            - the text label of the cell
     * @param borderBottomStyle
     *            - the style for this cell bottom border.
     * @param borderLeftStyle
     *            - the style for this cell left border.
     * @param borderRightStyle
     *            - the style for this cell right border.
     * @param borderTopStyle
     *            - the style for this cell top border.
     */
    @Override
    public void addCell(String text, BorderStyle borderBottomStyle, BorderStyle borderLeftStyle, BorderStyle borderRightStyle,
            BorderStyle borderTopStyle, short fillBackgroundColor)
    {
        // Not supported for Core Report
        throw new UnsupportedOperationException();
    }

    /**
     * This method can be called to set the background colored table header. The number of elements in the array headers must equal the number of columns
     * defined in the current table.
     * 
     * @param headers
     *            the String array with column header Strings
     * @param cellColorIndex
     *            -i.e. HSSFColor.BLUE.index
     */
    @Override
    public void setBackgroundColoredTableHeader(String[] headers, short cellColorIndex)
    {
        // Not supported for Core Report
        throw new UnsupportedOperationException();
    }

    @Override
    public void setCellWidthErrorMessage(String errorMes) throws CoreReportException
    {
        // No separator and no newline follow this value, so the next write is appended on the same
        // line.
        writeLabelAndText("Cell error message", errorMes);
    }

    @Override
    public void close() throws CoreReportException
    {
        // The finally block closes the stream even if writing the final brace fails. An exception
        // from close() then replaces the earlier write exception.
        try
        {
            writeRBraceAndNL();
        }
        finally
        {
            try
            {
                // Calling this before open() throws NullPointerException because the writer is
                // still null.
                _writer.close();
            }
            catch (IOException e)
            {
                throw new CoreReportException(e.toString());
            }
        }
    }

    private void writeTextAndNL(String text) throws CoreReportException
    {
        try
        {
            _writer.write(text);
            _writer.newLine();
        }
        catch (IOException e)
        {
            throw new CoreReportException(e.toString());
        }
    }

    private void writeLabelAndText(String label, Object text) throws CoreReportException
    {
        try
        {
            _writer.write(label);
            _writer.write(SEPARATOR_LABEL_TEXT);
            _writer.write(TEXT_MARKER);
            // A null value or any value that is neither a String nor a List is written as an empty
            // string between the quote markers. Quotes inside the text are not escaped.
            String textToWrite = "";
            if (text instanceof String)
            {
                textToWrite = (String) text;
            }
            else if (text instanceof List<?>)
            {
                textToWrite = text.toString();
            }
            _writer.write(textToWrite);
            _writer.write(TEXT_MARKER);
        }
        catch (IOException e)
        {
            throw new CoreReportException(e.toString());
        }
    }

    private void writeLabelAndTextAndSep(String label, Object text) throws CoreReportException
    {
        writeLabelAndText(label, text);
        try
        {
            // The separator is written after every value, so a line always ends with " | " before
            // its brace or newline.
            _writer.write(SEPARATOR);
        }
        catch (IOException e)
        {
            throw new CoreReportException(e.toString());
        }
    }

    private void writeLabelAndLBrace(String label) throws CoreReportException
    {
        try
        {
            _writer.write(label);
            _writer.write(SPACE);
            _writer.write(LBRACE);
        }
        catch (IOException e)
        {
            throw new CoreReportException(e.toString());
        }
    }

    private void writeRBraceAndNL() throws CoreReportException
    {
        try
        {
            _writer.write(RBRACE);
            _writer.newLine();
        }
        catch (IOException e)
        {
            throw new CoreReportException(e.toString());
        }
    }
}
