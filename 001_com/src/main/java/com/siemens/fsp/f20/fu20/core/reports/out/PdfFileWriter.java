/*
 * Writes a tabular report to a PDF file with iText. open creates the document and the output
 * stream, a setPageHeader variant stores the header texts and opens the document, which runs
 * onOpenDocument to load fonts and build the page header table, a setTableHeader variant builds
 * the main table, and each addCell appends a cell and breaks the page early when the table grows
 * too tall. The class is its own page event listener: onEndPage draws the header, an optional
 * error box and an empty page-number template on each page, and onCloseDocument fills those
 * templates once the page total is known. Cells are buffered per row so that, for bidirectional
 * fonts, columns can be mirrored before they reach a table. Calls must come in the order open,
 * page header, table header, cells, close.
 */
package com.siemens.fsp.f20.fu20.core.reports.out;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.HyphenationAuto;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPRow;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.out.providers.CoreReportFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.utils.CoreReportUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.awt.Color;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.eclipse.core.runtime.Assert;

/**
 * A implementation of the {@link FileWriter} using the <a href= "http://itextpdf.com/" >iText</a> library to export
 * pdf files.
 * 
 * @see FileWriter
 * 
 */
public class PdfFileWriter extends PdfPageEventHelper implements FileWriter {

	/** log */
	private static final Log LOGGER = LogFactory.getLog(CoreReportsPlugin.getDefault(), PdfFileWriter.class);

	/**
	 * Target logo width in points when the left header column is maximized: onOpenDocument scales
	 * by 106 / width * 100 percent, so a 53 point wide logo is scaled 200 percent to 106 points.
	 */
	private static final float IMAGE_SCALEPERCENT_DIVIDEND = 106;
	/**
	 * Lower-left corner of each page-number template's bounding box, so footer text may extend
	 * left of and below the template origin.
	 */
	private static final int DEFAULT_FIRST_XY = -20;
	/**
	 * Size and upper-right corner of each page-number template.
	 */
	private static final int DEFAULT_LAST_XY = 100;
	/**
	 * Distance in points below the bottom margin at which the page-number footer is placed.
	 */
	private static final int FOOTER_Y_POS_CORRECTION = 20;
	private static final int IMAGE_WIDTH_MULTIPLIER = 100;
	private static final int MAIN_TABLE_ROTATION = 90;
	/**
	 * Placeholder keys passed to the footer resource string, filled per page in onCloseDocument.
	 */
	private static final String CURRENT_PAGE_NUMBER = "CURRENT_PAGE_NUMBER";
	private static final String TOTAL_PAGE_NUMBER = "TOTAL_PAGE_NUMBER";
	private static final String EMPTY_STRING = "";

	/** The use font. */
	private Font _fontNormal = null;
	/**
	 * All four fonts stay null until onOpenDocument runs, which happens when a setPageHeader
	 * variant opens the document.
	 */
	private Font _fontBold = null;
	private Font _fontHeader = null;
	private Font _fontError = null;

	/** The report document. */
	private Document _document = null;
	/**
	 * Bound to _document and _fileOutputStream in open; its direct content receives every table
	 * drawn at an absolute position.
	 */
	private PdfWriter _pdfWriter = null;
	/**
	 * Body rows are deleted after each write, so this table only holds rows not yet drawn, plus
	 * its header row if it has one.
	 */
	private PdfPTable _mainTable = null;
	/**
	 * Built once in onOpenDocument and redrawn at the top of every page in onEndPage.
	 */
	private PdfPTable _pageHeader = null;
	/**
	 * Built on the first page end after a too-narrow cell and reused on later pages.
	 */
	private PdfPTable _errorMsgTable = null;
	/**
	 * One template per finished page, in page order; its size is the total page count.
	 */
	private List<PdfTemplate> _pageNumberingTemplateList = null;

	/** Y position of the table when next page is needed. */
	private float _mainTableMaxHeight = 0f;
	/**
	 * Top y of the main table on a fresh page, just below the page header.
	 */
	private float _mainTableYInit = 0f;
	/**
	 * Y at which the next table write continues on the current page; 0 means nothing was drawn on
	 * this page yet, so writes start at _mainTableYInit.
	 */
	private float _mainTableY = 0f;

	private FileOutputStream _fileOutputStream = null;

	/**
	 * Applied to every table and header cell; mirroring for bidirectional fonts is done by
	 * reversing columns, not by this value.
	 */
	private int _textOrientation = PdfWriter.RUN_DIRECTION_LTR;
	/**
	 * Once set it stays set, so every later page end draws the error box.
	 */
	private boolean _errorOccured = false;

	/**
	 * Main table column widths in points, in logical order, used to check each new cell against
	 * its column.
	 */
	private float[] _mainTableWidths = null;
	/**
	 * Column index of the next cell, wrapping modulo the column count.
	 */
	private int _currentColumn = 0;
	private HyphenationAuto _hyphenation = null;

	private String _cellWidthErrorMsg = null;

	private String _mainTitle = null;
	private Image _headerLogo = null;
	private String _headerLeft1 = null;
	private String _headerRight1 = null;
	private List<String> _headerLeft2List = null;
	private String _headerRight2 = null;

	/**
	 * Read by onOpenDocument, so both flags must be set before the document is opened.
	 */
	private boolean _headerMaxLeftColumn = false;
	private boolean _headerReducedFont = false;

	/**
	 * So report returned from the header method will not be empty (i.E. pdf method close without writing header and
	 * table data). iText cannot handle that.
	 */
	private boolean _documentHasNoPages = true;
	private boolean _doPageNumbering = true;

	private CoreReportFontProvider _fontProvider = null;
	private boolean _documentIsOpen = false;

	/**
	 * Cells of the row being assembled, flushed when it holds one cell per column; shared by the
	 * main, header and error tables, which is why initPdfPTable clears it.
	 */
	private List<PdfPCell> _pdfRowPCellList = null;
	/**
	 * When true, widths and each row's cells are added in reverse order, and each cell's
	 * alignment, indents, borders and chunks are flipped.
	 */
	private boolean _isColumnReversed = false;

	/**
	 * Instantiates a new iText file writer.
	 * 
	 * @param fontProvider
	 */
	public PdfFileWriter(final CoreReportFontProvider fontProvider) {
		super();
		_fontProvider = fontProvider;

		Assert.isNotNull(fontProvider);

		_pdfRowPCellList = new ArrayList<PdfPCell>();

		// A bidirectional font switches the whole writer to mirrored column order.
		if (fontProvider.isFontBidirectional()) {
			_isColumnReversed = true;
		}
	}

	@Override
	public void open(final String fileName, final String pageSize, final String pageOrientation)
			throws CoreReportException {
		open(fileName, pageSize, pageOrientation, true);
	}

	@Override
	public void open(final String fileName, final String pageSize, final String pageOrientation,
			final boolean doPageNumbering) throws CoreReportException {
		_doPageNumbering = doPageNumbering;

		// The size key is the page size name followed by the orientation; margins in points are
		// left 15, right 15, top 75, bottom 40.
		_document = new Document(PdfConstants.PAGE_SIZE_MAP.get(pageSize + pageOrientation),
				15f, 15f, 75f, 40f);

		try {
			// Any failure to open the file for writing raises FileNotFoundException and is
			// reported as the file being in use.
			_fileOutputStream = new FileOutputStream(fileName);
			_pdfWriter = PdfWriter.getInstance(_document, _fileOutputStream);
		} catch (DocumentException e) {
			throw new CoreReportException(CoreReportsResourceKeys.EXCEPTION_PDF_DOCUMENT_ERROR);
		} catch (FileNotFoundException e) {
			throw new CoreReportException(CoreReportsResourceKeys.EXCEPTION_PDF_DOCUMENT_ALREADY_IN_USE);
		}

		// Registering this object routes the document's open, end-page and close events to the
		// handlers below.
		_pdfWriter.setPageEvent(this);
		// The document itself is opened later, by setPageHeader.
		_documentIsOpen = false;
	}

	@Override
	public void setPageHeader(final String mainTitle, final org.eclipse.swt.graphics.Image logo,
			final String headerLeft1, final String headerRight1, final String headerLeft2,
			final String headerRight2) {
		List<String> headerLeft2List = new ArrayList<String>();
		// Wraps the single second left line in a list so both overloads share one implementation.
		headerLeft2List.add(headerLeft2);
		setPageHeader(mainTitle, logo, headerLeft1, headerRight1, headerLeft2List, headerRight2);
	}

	@Override
	public void setPageHeader(final String mainTitle, final org.eclipse.swt.graphics.Image logo,
			final String headerLeft1, final String headerRight1, final List<String> headerLeft2List,
			final String headerRight2) {

		// Null texts become empty strings; the second-line list is kept as given and may be null
		// or empty, which onOpenDocument handles.
		_mainTitle = (mainTitle == null ? EMPTY_STRING : mainTitle);
		try {
			// A failed logo conversion is logged and the header is then built without a logo.
			_headerLogo = ImageConverter.swtToItext(logo);
		} catch (CoreReportException e) {
			LOGGER.error(e);
			_headerLogo = null;
		}
		_headerLeft1 = (headerLeft1 == null ? EMPTY_STRING : headerLeft1);
		_headerRight1 = (headerRight1 == null ? EMPTY_STRING : headerRight1);
		_headerLeft2List = headerLeft2List;
		_headerRight2 = (headerRight2 == null ? EMPTY_STRING : headerRight2);

		// Opening the document triggers onOpenDocument, which reads the fields assigned above, so
		// they must be set first.
		_document.open();
		_documentIsOpen = true;
	}

	@Override
	public void setPageHeaderMaxLeftColumn(final String mainTitle, final org.eclipse.swt.graphics.Image logo,
			final String headerLeft1, final String headerRight1, final String headerLeft2,
			final String headerRight2, final boolean reducedHeaderFont) {
		// The flags are set before setPageHeader opens the document, since onOpenDocument reads
		// them.
		setPageHeaderMaxLeftColumn(reducedHeaderFont);
		setPageHeader(mainTitle, logo, headerLeft1, headerRight1, headerLeft2, headerRight2);
	}

	@Override
	public void setPageHeaderMaxLeftColumn(final String mainTitle, final org.eclipse.swt.graphics.Image logo,
			final String headerLeft1, final String headerRight1, final List<String> headerLeft2,
			final String headerRight2, final boolean reducedHeaderFont) {
		setPageHeaderMaxLeftColumn(reducedHeaderFont);
		setPageHeader(mainTitle, logo, headerLeft1, headerRight1, headerLeft2, headerRight2);
	}

	private void setPageHeaderMaxLeftColumn(final boolean reducedHeaderFont) {
		_headerMaxLeftColumn = true;
		_headerReducedFont = reducedHeaderFont;
	}

	@Override
	public void setTableHeaderNotFixed(final List<String> headerList) throws CoreReportException {
		String[] headers = headerList.toArray(new String[0]);
		// Passing true selects the borderless variant whose first title uses the header font and
		// whose title row is not kept as a header row.
		setTableHeader(headers, true);
	}

	@Override
	public void setTableHeader(final List<String> headerList) throws CoreReportException {
		String[] headers = headerList.toArray(new String[0]);
		setTableHeader(headers);
	}

	@Override
	public void setTableHeader(final String[] headers) throws CoreReportException {
		setTableHeader(headers, false);
	}

	@Override
	public void setTableHeader(final String[] headers, final boolean isHeaderFixed) throws CoreReportException {
		// -1 marks every column as proportional, so all columns share the free width equally.
		Integer[] columnWidths = new Integer[headers.length];
		for (int i = 0, max = columnWidths.length; i < max; i++) {
			columnWidths[i] = -1;
		}

		setTableHeader(headers, columnWidths, false, isHeaderFixed);
	}

	@Override
	public void setTableHeader(final String[] headers, final Integer[] columnWidths,
			final boolean isSecondaryHeaderVertical) throws CoreReportException {
		setTableHeader(headers, columnWidths, isSecondaryHeaderVertical, false);
	}

	@Override
	public void setTableHeader(final String[] headers, final Integer[] columnWidths) throws CoreReportException {
		setTableHeader(headers, columnWidths, false, false);
	}

	@Override
	public void setTableHeader(final String[] headers, final Integer[] columnWidths,
			final boolean isSecondaryHeaderVertical, final boolean isColumnHeaderWidthFixed)
			throws CoreReportException {

		// The borderless variant shows the first title in the header font; otherwise it is bold
		// like the rest.
		Font primaryColumnFont = isColumnHeaderWidthFixed ? _fontHeader : _fontBold;
		Font secondaryColumnFont = _fontBold;

		try {
			// Widths depend on the document margins, so open must have run before any table header
			// is set.
			_mainTableWidths = calculateColumnWidth(columnWidths);
			_mainTable = initPdfPTable(_mainTableWidths);
		} catch (DocumentException de) {
			throw new CoreReportException(de.toString());
		}

		if (isColumnHeaderWidthFixed) {
			// Borderless titles become an ordinary body row; otherwise row 0 is a header row that
			// survives deleteBodyRows and is drawn again at the start of every later table write.
			setDefaultCellNoBorder();
			_mainTable.setHeaderRows(0);
		} else {
			setDefaultCellVertical(false);
			_mainTable.setHeaderRows(1);
		}

		// Set first header
		PdfPCell cell = new PdfPCell(_mainTable.getDefaultCell());
		cell.setPhrase(new Phrase(headers[0], primaryColumnFont));
		addCellToTable(_mainTable, cell);

		// Vertical secondary titles are rotated 90 degrees without wrapping and use the normal
		// font.
		if (isSecondaryHeaderVertical) {
			setDefaultCellVertical(true);
			secondaryColumnFont = _fontNormal;
		}

		// Set remaining header
		for (int i = 1; i < headers.length; i++) {
			cell = new PdfPCell(_mainTable.getDefaultCell());
			cell.setPhrase(new Phrase(headers[i], secondaryColumnFont));
			addCellToTable(_mainTable, cell);
		}

		// Reset so later copies of the default cell are upright again.
		setDefaultCellVertical(false);
	}

	private PdfPTable initPdfPTable(final float[] columnWidths) throws DocumentException {
		// Mirrored layouts get reversed widths so the first logical column lands on the right; the
		// shared row buffer is cleared so no half-built row leaks into the new table.
		PdfPTable pdfPTable = new PdfPTable(columnWidths.length);
		pdfPTable.setRunDirection(_textOrientation);
		float[] internalColumnWidths = columnWidths;
		if (_isColumnReversed) {
			internalColumnWidths = CoreReportUtils.reverseArray(internalColumnWidths);
		}
		pdfPTable.setTotalWidth(internalColumnWidths);

		_pdfRowPCellList.clear();

		return pdfPTable;
	}

	private void addCellToTable(final PdfPTable pdfPTable, final PdfPCell pdfPCellToAdd) {
		// Cells wait here until a full row is collected. Example: with 3 columns, cells A, B, C
		// are added as A, B, C, or as C, B, A in a mirrored layout.
		_pdfRowPCellList.add(pdfPCellToAdd);

		if (pdfPTable.getNumberOfColumns() == _pdfRowPCellList.size()) {

			if (!_isColumnReversed) {
				for (PdfPCell pdfPCell : _pdfRowPCellList) {
					pdfPTable.addCell(pdfPCell);
				}
			} else {
				float indentation = 0f;
				for (int i = (_pdfRowPCellList.size() - 1); i > -1; i--) {
					// Mirrored cells are right-aligned whatever alignment they had.
					_pdfRowPCellList.get(i).setHorizontalAlignment(Element.ALIGN_RIGHT);

					// Swap Indentation
					indentation = _pdfRowPCellList.get(i).getIndent();
					_pdfRowPCellList.get(i).setIndent(0);
					_pdfRowPCellList.get(i).setFollowingIndent(0);
					_pdfRowPCellList.get(i).setRightIndent(indentation);

					// Swap borders
					int borders = _pdfRowPCellList.get(i).getBorder();
					int leftBorder = (borders & Rectangle.LEFT);
					int rightBorder = (borders & Rectangle.RIGHT);
					borders -= leftBorder;
					borders -= rightBorder;
					if (Rectangle.LEFT == leftBorder) {
						borders += Rectangle.RIGHT;
					}
					if (Rectangle.RIGHT == rightBorder) {
						borders += Rectangle.LEFT;
					}
					_pdfRowPCellList.get(i).setBorder(borders);

					// Reverse phrase
					List<Chunk> phraseChunks = _pdfRowPCellList.get(i).getPhrase().getChunks();

					Chunk tempPhraseChunk = null;
					for (int j = 0, k = (phraseChunks.size() - 1); j < k; j++, k--) {
						tempPhraseChunk = phraseChunks.get(j);
						phraseChunks.set(j, phraseChunks.get(k));
						phraseChunks.set(k, tempPhraseChunk);
					}

					// Each chunk the phrase still contains is removed and appended again in the
					// reversed order, rebuilding the phrase in that order.
					for (Chunk phraseChunk : phraseChunks) {
						if (_pdfRowPCellList.get(i).getPhrase().remove(phraseChunk)) {
							_pdfRowPCellList.get(i).getPhrase().add(phraseChunk);
						}
					}

					// The same reversal is applied to the cell's own chunk list.
					List<Chunk> chunks = _pdfRowPCellList.get(i).getChunks();

					Chunk tempChunk = null;
					for (int j = 0, k = (chunks.size() - 1); j < k; j++, k--) {
						tempChunk = chunks.get(j);
						chunks.set(j, chunks.get(k));
						chunks.set(k, tempChunk);
					}

					for (Chunk chunk : chunks) {
						if (_pdfRowPCellList.get(i).getChunks().remove(chunk)) {
							_pdfRowPCellList.get(i).getChunks().add(chunk);
						}
					}

					pdfPTable.addCell(_pdfRowPCellList.get(i));
				}
			}
			// Clearing starts the next row.
			_pdfRowPCellList.clear();
		}
	}

	/**
	 * Calculates the widths for the method
	 * {@link #initPdfPTable(float[])}
	 */
	private float[] calculateColumnWidth(final Integer[] columnWidths) {
		// Fixed widths in millimetres are converted to points, and the width between the margins
		// left over is split equally among the -1 columns. Example: with 565 points available and
		// widths {50, -1, -1}, 142 points are fixed and each proportional column gets 211.5.
		// Entries must not be null, since they are unboxed below.
		float[] returnValue = new float[columnWidths.length];

		float proportionalColumnQte = 0;
		float widthUsed = 0;
		float proportionalColumnWidth = 0;

		for (int columnWidth : columnWidths) {
			if (columnWidth == -1) {
				proportionalColumnQte += 1;
			} else {
				// the factor converts a size in mm into points
				widthUsed += (2.84f * columnWidth);
			}
		}
		// With no proportional column the quotient is not finite, but it is then not read.
		proportionalColumnWidth = (_document.right() - _document.left() - widthUsed) / proportionalColumnQte;
		// If fixed columns already exceed the page, proportional columns get 1 point instead of a
		// negative width.
		if (proportionalColumnWidth < 0) {
			proportionalColumnWidth = 1;
		}

		for (int k = 0; k < columnWidths.length; k++) {
			if (columnWidths[k].equals(-1)) {
				returnValue[k] = proportionalColumnWidth;
			} else {
				// the factor converts a size in mm into points
				returnValue[k] = 2.84f * columnWidths[k].floatValue();
			}
		}

		return returnValue;
	}

	private void setDefaultCellNoBorder() {
		// Only cells copied from the default cell after this call lose their borders; cells from
		// createCell are built from scratch.
		_mainTable.getDefaultCell().setBorderWidth(0f);
		setDefaultCellVertical(false);
	}

	private void setDefaultCellVertical(final boolean isDefaultCellVertical) {
		// Top padding is reset on every call; vertical mode rotates 90 degrees and turns off
		// wrapping.
		_mainTable.getDefaultCell().setPaddingTop(0.5f);
		if (isDefaultCellVertical) {
			_mainTable.getDefaultCell().setNoWrap(true);
			_mainTable.getDefaultCell().setRotation(MAIN_TABLE_ROTATION);
		} else {
			_mainTable.getDefaultCell().setNoWrap(false);
			_mainTable.getDefaultCell().setRotation(0);
		}
	}

	private void checkMainTableHeight() {

		// Runs after every added cell. Once the buffered table is taller than the room left on the
		// page, all rows but the last are drawn, the last row is carried to the next page and a
		// new page starts.
		if (_mainTable.getTotalHeight() > _mainTableMaxHeight) {
			// first see if previously written in this page
			float yStart = (_mainTableY == 0f ? _mainTableYInit : _mainTableY);

			// write all rows except the last one
			_mainTable.writeSelectedRows(0, _mainTable.getRows().size() - 1, _document.left(), yStart,
					_pdfWriter.getDirectContent());
			// reinit y
			_mainTableY = 0f;

			// The last row is saved before deleteBodyRows, which keeps only header rows, and is
			// put back unless it is the header row itself.
			PdfPRow pdfPRow = _mainTable.getRow(_mainTable.getRows().size() - 1);
			_mainTable.deleteBodyRows();

			if ((_mainTable.getHeaderRows() > 0 && !pdfPRow.equals(_mainTable.getRow(0)))
					|| (_mainTable.getHeaderRows() == 0)) {
				_mainTable.getRows().add(pdfPRow);
			}

			// Heights are recomputed after editing the row list directly, so the next
			// getTotalHeight check sees the carried row.
			_mainTable.calculateHeightsFast();

			// Go to next page
			_document.newPage();

		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeTable() {
		writeTable(0);
	}

	@Override
	public void writeTableWithSpaceAfter() {
		writeTable(15);
	}

	private void writeTable(final float tableSpace) {
		// Also draws when only header rows exist as long as nothing has been drawn yet, so a
		// report without body rows still shows its table header.
		if (_mainTable != null && (_mainTable.getRows().size() > _mainTable.getHeaderRows() || _documentHasNoPages)) {
			// first see if previously written in this page
			float yStart = (_mainTableY == 0f ? _mainTableYInit : _mainTableY);

			// write all rows
			_mainTableY = _mainTable.writeSelectedRows(0, -1, _document.left(), yStart,
					_pdfWriter.getDirectContent());
			// Example: a table ending at y 500 written with a 15 point space lets the next one
			// start at y 485.
			_mainTableY -= tableSpace;

			// Example: continuing at y 485 allows tables up to 445 points tall before
			// checkMainTableHeight breaks the page, keeping them above y 40.
			calculateMainTableMaxHeight(_mainTableY);
			_mainTable.deleteBodyRows();
			_documentHasNoPages = false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void newPage() {
		// Pending rows are drawn first so they stay on the current page.
		writeTable();
		_document.newPage();
	}

	@Override
	public void addCellBold(final int indent, final String label, final org.eclipse.swt.graphics.Image swtImage10x30)
			throws CoreReportException {
		addCell(indent, label, swtImage10x30, true, false);
	}

	@Override
	public void addCell() throws CoreReportException {
		addCell(null);
	}

	@Override
	public void addCell(final String label) throws CoreReportException {
		addCell(0, label);
	}

	@Override
	public void addCell(final int indent, final String label) throws CoreReportException {
		addCell(indent, label, null);
	}

	@Override
	public void addCell(final int indent, final String label, final org.eclipse.swt.graphics.Image swtImage10x30)
			throws CoreReportException {
		addCell(indent, label, swtImage10x30, false, false);
	}

	private void addCell(final int indent, final String label,
			final org.eclipse.swt.graphics.Image swtImage10x30, final boolean useBoldFont,
			final boolean isCellVertical) throws CoreReportException {

		// Every cell variant ends here: build the cell, buffer it into the current row, then break
		// the page early if the table grew too tall.
		PdfPCell pdfPCell = createCell(indent, label, swtImage10x30, useBoldFont);
		if (isCellVertical) {
			// The rotation applies only to this cell, unlike the default-cell rotation used for
			// titles.
			pdfPCell.setRotation(MAIN_TABLE_ROTATION);
		}
		addCellToTable(_mainTable, pdfPCell);
		checkMainTableHeight();
	}

	@Override
	public void addVCell(final int indent, final String label, final org.eclipse.swt.graphics.Image swtImage10x30)
			throws CoreReportException {
		addCell(indent, label, swtImage10x30, false, true);
	}

	private PdfPCell createCell(final int indent, final String label,
			final org.eclipse.swt.graphics.Image swtImage10x30, final boolean useBoldFont)
			throws CoreReportException {
		PdfPCell pdfPCell;
		// Starting with an empty phrase means a null label with no image still gives an empty
		// cell.
		Phrase phrase = new Phrase(EMPTY_STRING);

		float iconWidth = 0f;
		// The indent is in millimetres, converted with the same 2.84 points per millimetre factor.
		float indention = indent * 2.84f;

		pdfPCell = new PdfPCell();
		pdfPCell.setIndent(indention);
		pdfPCell.setFollowingIndent(indention);

		// the image is placed before the text
		addImageToPhrase(phrase, swtImage10x30);
		addTextToPhrase(phrase, label, useBoldFont);

		pdfPCell.setPhrase(phrase);
		// The width check also advances the column counter, so it must run exactly once per cell.
		checkPdfPCellWidth(indention + iconWidth);
		return pdfPCell;

	}

	private void addTextToPhrase(final Phrase phrase, final String label, final boolean useBoldFont) {
		Chunk text;
		// A null label adds nothing; hyphenation lets long words break inside narrow columns.
		if (label != null) {

			text = (useBoldFont ? new Chunk(label, _fontBold) : new Chunk(label, _fontNormal));
			text.setHyphenation(_hyphenation);

			phrase.add(text);
		}
	}

	private float addImageToPhrase(final Phrase phrase, final org.eclipse.swt.graphics.Image swtImage10x30)
			throws CoreReportException {
		// The icon is forced to 30 by 10 points and added as an inline chunk; returns its scaled
		// width, or 0 when there is no image or it converts to null.
		float iconWidth = 0f;
		Image icon = null;
		if (swtImage10x30 != null) {
			icon = ImageConverter.swtToItext(swtImage10x30);
			if (icon != null) {
				icon.scaleAbsolute(30f, 10f);
				iconWidth = icon.getScaledWidth();
				Chunk image = new Chunk(icon, 0, 0);
				phrase.add(image);
			}
		}
		return iconWidth;

	}

	private void checkPdfPCellWidth(final float minimumCellWith) {

		// A cell is flagged when its column is not wider than the given minimum; example: an
		// indent of 10 mm needs more than 28.4 points, so a 25 point column is flagged. The
		// counter assumes cells arrive in row order, one per column.
		boolean errorInCurrentCell = _mainTableWidths[_currentColumn] <= minimumCellWith;
		_errorOccured = _errorOccured || errorInCurrentCell;

		// Proceed to next Column
		_currentColumn = (_currentColumn + 1) % _mainTableWidths.length;

		if (errorInCurrentCell) {
			LOGGER.error(_cellWidthErrorMsg);
		}
	}

	@Override
	public void setCellWidthErrorMessage(final String errorMes) throws CoreReportException {
		// Drawn as the page error box and logged per offending cell; while it is null no box is
		// drawn.
		_cellWidthErrorMsg = errorMes;
	}

	private void calculateMainTableMaxHeight() {
		// Uses the start position of a fresh page, giving the full height below the header.
		calculateMainTableMaxHeight(_mainTableYInit);
	}

	private void calculateMainTableMaxHeight(final float maxHeight) {
		// Keeps a 40 point reserve: a table starting at maxHeight may be at most maxHeight - 40
		// points tall.
		_mainTableMaxHeight = maxHeight - 40f;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void close() throws CoreReportException {

		// no need to reinit main Y because we are at the end
		writeTable();
		// Set when the placeholder cannot be added; the document then stays open but the stream is
		// still closed.
		boolean doNotClose = false;

		if (_documentIsOpen) {

			// When nothing was drawn, a single asterisk is added as placeholder content before
			// closing.
			if (_documentHasNoPages) {
				try {
					_document.add(new Phrase("*"));
					_document.newPage();
				} catch (DocumentException e) {
					doNotClose = true;
				}
			}
			if (!doNotClose) {
				_document.close();
				_documentIsOpen = false;
			}
		}
		try {
			// The stream is closed even if the document was never opened, for example when no page
			// header was set.
			if (_fileOutputStream != null) {
				_fileOutputStream.close();
			}
		} catch (IOException ioe) {
			throw new CoreReportException(ioe.toString());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onOpenDocument(final PdfWriter writer, final Document doc) {
		// Runs when the document opens: registers the provider's font, creates all fonts, builds
		// the six-cell page header table and derives where the main table starts.
		try {

			// The provider gives the font name at index 0 and at index 1 a path that may be a
			// directory of fonts or a single font file.
			String[] font = _fontProvider.getFont();
			String fontName = font[0];
			if (Files.isDirectory(Paths.get(font[1]))) {
				FontFactory.registerDirectory(font[1]);
			} else {
				FontFactory.register(font[1]);
			}

			// IDENTITY_H encoding lets the fonts show any Unicode glyph the font file contains.
			Font titleFont = FontFactory.getFont(fontName, BaseFont.IDENTITY_H, 15f);
			// The header font is 8 points when a reduced header font was requested, else 11.
			_fontHeader = FontFactory.getFont(fontName, BaseFont.IDENTITY_H, (_headerReducedFont ? 8 : 11));
			_fontNormal = FontFactory.getFont(fontName, BaseFont.IDENTITY_H, 9f);
			_fontBold = FontFactory.getFont(fontName, BaseFont.IDENTITY_H, 9f);
			_fontBold.setStyle(Font.BOLD);
			_fontError = FontFactory.getFont(fontName, BaseFont.IDENTITY_H, 9f);
			_fontError.setColor(Color.RED);

			// British English hyphenation patterns are used for all cell text, with at least two
			// characters kept on each side of a break.
			_hyphenation = new HyphenationAuto("en", "GB", 2, 2);

			// Page header

			Rectangle page = doc.getPageSize();
			Image image = Image.getInstance(_headerLogo);

			float tableWidth = page.getWidth() - doc.leftMargin() - doc.rightMargin();
			float[] columnWidth = new float[2];

			// With a maximized left column the logo is scaled to 106 points wide and the right
			// column is its width plus 3 points; otherwise the columns are halves. Example: a 565
			// point table gives columns of 456 and 109 points.
			if (image != null && _headerMaxLeftColumn) {
				image.scalePercent(IMAGE_SCALEPERCENT_DIVIDEND / image.getWidth() * IMAGE_WIDTH_MULTIPLIER);
				columnWidth[0] = tableWidth - image.getScaledWidth() - 3;
				columnWidth[1] = image.getScaledWidth() + 3;
			} else {
				columnWidth[0] = tableWidth / 2;
				columnWidth[1] = tableWidth / 2;
			}

			// initPdfPTable also reverses these widths for mirrored fonts and clears the row
			// buffer.
			_pageHeader = initPdfPTable(columnWidth);

			PdfPCell pdfPCell = null;

			// Six cells form a 2-column box with a 1.5 point outer border: title and logo,
			// first-line texts, then second-line texts.
			pdfPCell = new PdfPCell(new Phrase(_mainTitle, titleFont));
			pdfPCell.setRunDirection(_textOrientation);
			pdfPCell.setBorderWidth(1.5f);
			pdfPCell.setBorder(Rectangle.TOP | Rectangle.LEFT);
			pdfPCell.setPadding(1f);
			pdfPCell.setPaddingTop(0f);
			pdfPCell.setPaddingLeft(2f);
			pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			addCellToTable(_pageHeader, pdfPCell);

			if (image == null) {
				pdfPCell = new PdfPCell(new Phrase(EMPTY_STRING, titleFont));
			} else {
				pdfPCell = new PdfPCell(image);
			}
			pdfPCell.setRunDirection(_textOrientation);
			pdfPCell.setBorderWidth(1.5f);
			pdfPCell.setBorder(Rectangle.TOP | Rectangle.RIGHT);
			pdfPCell.setPadding(1f);
			pdfPCell.setPaddingTop(3f);
			pdfPCell.setPaddingRight(2f);
			pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			addCellToTable(_pageHeader, pdfPCell);

			pdfPCell = new PdfPCell(new Phrase(_headerLeft1, _fontHeader));

			pdfPCell.setRunDirection(_textOrientation);
			pdfPCell.setBorderWidth(1.5f);
			pdfPCell.setBorder(Rectangle.LEFT);
			pdfPCell.setPadding(1f);
			pdfPCell.setPaddingLeft(2f);
			pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			addCellToTable(_pageHeader, pdfPCell);

			pdfPCell = new PdfPCell(new Phrase(_headerRight1, _fontHeader));

			pdfPCell.setRunDirection(_textOrientation);
			pdfPCell.setBorderWidth(1.5f);
			pdfPCell.setBorder(Rectangle.RIGHT);
			pdfPCell.setPadding(1f);
			pdfPCell.setPaddingRight(2f);
			pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			addCellToTable(_pageHeader, pdfPCell);

			Phrase botomLeftPhrase = null;
			// Several second-line left texts are stacked in one cell, separated by line breaks.
			if (_headerLeft2List != null && !_headerLeft2List.isEmpty()) {
				botomLeftPhrase = new Phrase(_headerLeft2List.get(0), _fontHeader);
				for (int i = 1; i < _headerLeft2List.size(); i++) {
					Phrase tempPhrase = new Phrase(_headerLeft2List.get(i), _fontHeader);
					botomLeftPhrase.add(Chunk.NEWLINE);
					botomLeftPhrase.add(tempPhrase);
				}
			} else {
				botomLeftPhrase = new Phrase(EMPTY_STRING, _fontHeader);
			}

			pdfPCell = new PdfPCell(botomLeftPhrase);
			pdfPCell.setRunDirection(_textOrientation);
			pdfPCell.setBorderWidth(1.5f);
			pdfPCell.setBorder(Rectangle.BOTTOM | Rectangle.LEFT);
			pdfPCell.setPadding(1f);
			pdfPCell.setPaddingBottom(3.5f);
			pdfPCell.setPaddingLeft(2f);
			pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			addCellToTable(_pageHeader, pdfPCell);

			pdfPCell = new PdfPCell(new Phrase(_headerRight2, _fontHeader));

			pdfPCell.setRunDirection(_textOrientation);
			pdfPCell.setBorderWidth(1.5f);
			pdfPCell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
			pdfPCell.setPadding(1f);
			pdfPCell.setPaddingBottom(3.5f);
			pdfPCell.setPaddingRight(2f);
			pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			addCellToTable(_pageHeader, pdfPCell);

			// The header is drawn 15 points below the page top and the main table starts a further
			// 15 points below the header.
			_mainTableYInit = doc.getPageSize().getHeight() - _pageHeader.getTotalHeight() - 15f - 15f;

			calculateMainTableMaxHeight();

			// No table has been drawn yet, which lets writeTable draw a header-only table and
			// close add its placeholder.
			_documentHasNoPages = true;
			// Created here, so onEndPage can only add templates after the document has opened.
			_pageNumberingTemplateList = new ArrayList<PdfTemplate>();

		} catch (DocumentException e) {
			// The event method cannot throw a checked exception, so the DocumentException is
			// rethrown unchecked.
			throw new ExceptionConverter(e);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onEndPage(final PdfWriter writer, final Document doc) {
		// Runs at each page end: draws the page header, resets the table position for the next
		// page, draws the error box if needed and reserves a page-number template.
		PdfContentByte pdfContentByte = writer.getDirectContent();
		pdfContentByte.saveState();

		// write header on right place
		_pageHeader.writeSelectedRows(0, -1, doc.left(), doc.getPageSize().getHeight() - 15f, pdfContentByte);

		// The next page is fresh, so the table resumes below the header with the full height
		// available.
		calculateMainTableMaxHeight();
		_mainTableY = 0f;

		if (_errorOccured && _cellWidthErrorMsg != null) {
			if (_errorMsgTable == null) {
				float[] columnWdiths = new float[1];
				columnWdiths[0] = doc.right() - doc.left();
				try {
					_errorMsgTable = initPdfPTable(columnWdiths);

					PdfPCell pdfPCell = new PdfPCell(new Phrase(_cellWidthErrorMsg, _fontError));
					pdfPCell.setBorderColor(Color.RED);
					pdfPCell.setBorderWidth(1.5f);
					pdfPCell.setPadding(3.5f);
					pdfPCell.setPaddingTop(0.5f);
					pdfPCell.setBackgroundColor(Color.YELLOW);
					addCellToTable(_errorMsgTable, pdfPCell);
				} catch (DocumentException e) {
					LOGGER.error(e);
				}
			}
			if (_errorMsgTable != null) {
				// The box's top-left corner is placed at (15, 55) in page coordinates.
				_errorMsgTable.writeSelectedRows(0, -1, 15f, 55f, pdfContentByte);
			}
		}

		if (_doPageNumbering) {
			// Example: with the 40 point bottom margin the footer sits at y 20, horizontally at
			// half of the right edge's x.
			float pageFooterYPos = doc.bottom() - FOOTER_Y_POS_CORRECTION;
			float pageFooterXPos = doc.right() / 2;

			// The template stays empty for now because the total page count is known only when the
			// document closes.
			PdfTemplate pageNumberingTemplate = writer.getDirectContent().createTemplate(DEFAULT_LAST_XY,
					DEFAULT_LAST_XY);
			pageNumberingTemplate.setBoundingBox(new Rectangle(DEFAULT_FIRST_XY, DEFAULT_FIRST_XY,
					DEFAULT_LAST_XY, DEFAULT_LAST_XY));
			pdfContentByte.addTemplate(pageNumberingTemplate, pageFooterXPos, pageFooterYPos);
			// List position i holds the template of page i + 1.
			_pageNumberingTemplateList.add(pageNumberingTemplate);
		}

		pdfContentByte.restoreState();

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCloseDocument(final PdfWriter writer, final Document doc) {
		// Fills each page's template with the footer resource text, passing the page number and
		// the total as placeholders.
		if (_doPageNumbering) {
			final Map<String, String> map = new HashMap<String, String>();
			String footer = null;
			for (int i = 0; i < _pageNumberingTemplateList.size(); i++) {
				map.put(CURRENT_PAGE_NUMBER, "" + (i + 1));
				map.put(TOTAL_PAGE_NUMBER, "" + _pageNumberingTemplateList.size());
				footer = CoreReportsPlugin.getDefault().getResourceString(
						CoreReportsResourceKeys.PDF_REPORT_PAGE_FOOTER, map);

				_pageNumberingTemplateList.get(i).beginText();
				// Page numbers use the normal font's base font at 9 points.
				_pageNumberingTemplateList.get(i).setFontAndSize(getBaseFont(_fontNormal), 9f);
				_pageNumberingTemplateList.get(i).setTextMatrix(0, 0);
				_pageNumberingTemplateList.get(i).showText(footer);
				_pageNumberingTemplateList.get(i).endText();
			}
		}
	}

	/**
	 * Returns the base font of the given font.</br> This is the {@link BaseFont} file used for the given
	 * {@link Font}.
	 * 
	 * @return The {@link BaseFont} of the given font.
	 */
	public static BaseFont getBaseFont(final Font pFontNormal) {
		// A font without an explicit base font gets a computed one.
		return (pFontNormal.getBaseFont() != null ? pFontNormal.getBaseFont() : pFontNormal
				.getCalculatedBaseFont(true));
	}

	@Override
	public void addCell(final String text, final BorderStyle borderBottomStyle, final BorderStyle borderLeftStyle,
			final BorderStyle borderRightStyle, final BorderStyle borderTopStyle, final short fillBackgroundColor) {
		// Styled cells are not supported in PDF output; this always throws.
		throw new UnsupportedOperationException();

	}

	@Override
	public void setBackgroundColoredTableHeader(final String[] headers, final short cellColorIndex) {
		// Colored table headers are not supported in PDF output; this always throws.
		throw new UnsupportedOperationException();
	}

}
