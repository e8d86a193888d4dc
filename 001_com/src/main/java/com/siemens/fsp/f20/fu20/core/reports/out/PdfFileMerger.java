package com.siemens.fsp.f20.fu20.core.reports.out;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.out.providers.CoreReportFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins finished PDF temp files into one output file, in list order, and writes "page n of total"
 * footers across the whole result.
 */
public class PdfFileMerger implements FileMerger 
{
	private static final Log LOGGER = LogFactory.getLog(
			CoreReportsPlugin.getDefault(),
			PdfFileMerger.class);

	private static final String CURRENT_PAGE_NUMBER = "CURRENT_PAGE_NUMBER";
	private static final String TOTAL_PAGE_NUMBER = "TOTAL_PAGE_NUMBER";
	private static final String EMPTY_STRING = "";
	
	private static final long TIMEOUT_DELTA = 100;
	private static final long TIMEOUT = 5000; // 5 sec

	private CoreReportFontProvider _fontProvider;
	
	private int _textOrientation = PdfWriter.RUN_DIRECTION_LTR;
	

	/**
	 * Constructor
	 * @param fontProvider
	 */
	public PdfFileMerger(
			CoreReportFontProvider fontProvider)
	{
		_fontProvider = fontProvider;
		// A bidirectional font turns off iText's own run-direction handling, so the text is drawn
		// in the order it arrives.
		if (fontProvider.isFontBidirectional())
		{
			_textOrientation = PdfWriter.RUN_DIRECTION_NO_BIDI;
		}
	}

	@Override
	public void mergeFiles(
			String outputFileName, 
			List<String> inputFileNameList) throws CoreReportException 
	{
		// Waits up to TIMEOUT for every file to become readable and fails the whole merge if even
		// one is still missing.
		if (!checkInputFilesReadyForUse(inputFileNameList)) 
		{
			if (LOGGER.isErrorEnabled())
			{
				LOGGER.error(".mergeFiles: some of the temp files are not ready for to be merged.");
			}
			
			throw new CoreReportException(
					CoreReportsPlugin.getDefault().
						getResourceString(
								CoreReportsResourceKeys.EXCEPTION_PDF_DOCUMENT_ERROR));
		}
		
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(".mergeFiles: Set pdf reader and calculate total page number.");
		}
		
		// The total must be known before any footer is written, so every input is opened once here
		// and again in the merge loop below.
		int totalPageNumber = readTotalPageNumber(inputFileNameList);
		
		String[] font = _fontProvider.getFont();
    	String fontName = font[0];
    	// The font path may name either one font file or a directory of fonts, and each needs a
    	// different register call.
    	if (Files.isDirectory(Paths.get(font[1])))
    	{
    		FontFactory.registerDirectory(font[1]);
    	}
    	else
    	{
    		FontFactory.register(font[1]);
    	}
    	
		// IDENTITY_H encoding lets the footer show any glyph the font holds, not only Latin-1.
		Font fontNormal = FontFactory.getFont(fontName, BaseFont.IDENTITY_H, PdfConstants.FONT_SIZE_NORMAL);

		Document document = new Document();
		OutputStream outputStream = null;
		PdfWriter pdfWriter = null;

		try
		{
			outputStream = new FileOutputStream(outputFileName);
			pdfWriter = PdfWriter.getInstance(document, outputStream);
		}
		catch (FileNotFoundException fnfe)
		{
			throw new CoreReportException(fnfe.toString());
		}
		catch (DocumentException de)
		{
			throw new CoreReportException(de.toString());
		}
		
		// Every output page takes the size of the first page of the first input. This needs at
		// least one input file, because get(0) fails on an empty list.
		document.setPageSize(getPageSize(inputFileNameList));
		
		// open document
		document.open();
		
		PdfContentByte pdfContentByte = pdfWriter.getDirectContent();
		pdfWriter.setRunDirection(_textOrientation);

		// initiate variables
		PdfImportedPage page = null;
		int currentReaderPageNumber		= 0;
		int currentWriterPageNumber	= 0;
		
		int logCounter = 0;

		// iterate through all already created temp files and merge them
		for (String inputFileName : inputFileNameList)
		{
			try
			{
				InputStream inputStream	= new FileInputStream(inputFileName);
				PdfReader	pdfReader	= new PdfReader(inputStream);
				
				if (LOGGER.isInfoEnabled())
				{
					LOGGER.info(new StringBuilder(".mergeFiles: merging file: "
							).append(inputFileNameList.get(logCounter++)
									).toString());
				}

				// read pdf file page by page and add page number to output
				while(currentReaderPageNumber < pdfReader.getNumberOfPages())
				{
					// The page is started before the import so the template and the footer land on
					// the new page.
					document.newPage();

					currentReaderPageNumber++;
					currentWriterPageNumber++;

					page = pdfWriter.getImportedPage(pdfReader, currentReaderPageNumber);
					pdfWriter.flush();
					pdfContentByte.addTemplate(page, 0 , 0);


					Map<String, String> map = new HashMap<String, String>();
					// currentWriterPageNumber keeps counting across files, so the third input's
					// first page is numbered 3 when the first two files have one page each.
					map.put(CURRENT_PAGE_NUMBER, EMPTY_STRING + currentWriterPageNumber);
					map.put(TOTAL_PAGE_NUMBER, EMPTY_STRING + totalPageNumber);

					String pagefooter = 
							CoreReportsPlugin.getDefault().
								getResourceString(
										CoreReportsResourceKeys.PDF_REPORT_PAGE_FOOTER,
										map);
					

					pdfContentByte.beginText();
					pdfContentByte.setFontAndSize(PdfFileWriter.getBaseFont(fontNormal), PdfConstants.FONT_SIZE_NORMAL);
					pdfContentByte.showTextAligned
						(PdfContentByte.ALIGN_CENTER, pagefooter,
								pdfReader.getPageSizeWithRotation(1).getWidth() / 2, 10, 0);
					pdfContentByte.endText();
				}
				
				// Reset so the next reader starts again from page 1.
				currentReaderPageNumber = 0;
				// freeReader writes out what was imported from this reader so it can be closed
				// without losing content.
				pdfWriter.freeReader(pdfReader);
				pdfWriter.flush();
				pdfReader.close();
				inputStream.close(); 
			}
			catch (FileNotFoundException e)
			{
				throw new CoreReportException(CoreReportsResourceKeys.EXCEPTION_PDF_DOCUMENT_ALREADY_IN_USE);
			}
			catch (IOException ioe)
			{
				throw new CoreReportException(ioe);
			}
		}

		boolean doNotClose = false;
		
		if (document.isOpen())
		{
			// if document is empty then add a dummy star symbol
			if (currentWriterPageNumber == 0)
			{
				try
				{
					document.add(new Phrase("*"));
					document.newPage();
				}
				catch (DocumentException de)
				{
					// If the placeholder cannot be added, the document and writer stay open and
					// only the raw stream is closed.
					doNotClose = true;
				}
			}
			
			if (!doNotClose)
			{
				document.close();
				pdfWriter.close();
			}
		}
		
		try
		{
			outputStream.close();
		}
		catch (IOException ioe)
		{
			throw new CoreReportException(ioe.toString());
		}
	}

	/**
	 * Helper method for calculating the total page number in whole result report.
	 * This is done by summing up the page counts of all input files.
	 *
	 * @param inputFileNameList
	 * @return int
	 *
	 * @throws CoreReportException
	 */
	private int readTotalPageNumber(List<String> inputFileNameList) throws CoreReportException
	{
		int totalPageNumber = 0;
		InputStream inputStream	= null;
		PdfReader	pdfReader	= null;

		// iterate through already generated temp files only to calculate total page number
		for (String inputFileName : inputFileNameList)
		{
			try
			{
				inputStream	= new FileInputStream(inputFileName);
				pdfReader	= new PdfReader(inputStream);

				totalPageNumber += pdfReader.getNumberOfPages();

				pdfReader.close();
				inputStream.close();
			}
			catch (FileNotFoundException fnfe)
			{
				throw new CoreReportException(fnfe.toString());
			}
			catch (IOException ioe)
			{
				throw new CoreReportException(ioe.toString());
			}
		}

		return totalPageNumber;
	}
	
	/**
	 * Checks if all temporary files are ready to be merged (canRead()). This method
	 * tries to check all of the files for TIMEOUT long. If fails, this means that there is something
	 * wrong and the document generation will be also called to fail.
	 * 
	 * @param inputFileNameList
	 * @return true if all files are ready within the timeout
	 */
	private boolean checkInputFilesReadyForUse(List<String> inputFileNameList)
	{
		//check the pdf files canread and wait till TIMEOUT
		long sum = 0l;
		boolean filesReady = false;
		// Polls every 100 ms for up to 5000 ms, about 50 tries. An interrupted sleep does not add
		// to sum, so the wait can run longer than that.
		while (sum < TIMEOUT && !(filesReady = areFilesReady(inputFileNameList)))
		{
			try 
			{
				Thread.sleep(TIMEOUT_DELTA);
				sum += TIMEOUT_DELTA;
			} 
			catch (InterruptedException exception) 
			{
				LOGGER.error(".waitForSplittedWork: exception during sleeping", exception);
			}
		}
		
		return filesReady;
	}
	
	/**
	 * Checks whether all files exist and can be read (canRead()).
	 * 
	 * @param inputFileNameList
	 *         the file list to be checked
	 * @return
	 * true if all files can be read
	 */
	private boolean areFilesReady(List<String> inputFileNameList)
	{
		File file=null;
		int ordOK = 0;
		
		for (String f : inputFileNameList)
		{
			file = new File(f);
			if (file.canRead()) 
			{
				ordOK++;
			}
		}
		// An empty list counts as ready because 0 equals 0.
		if(ordOK == inputFileNameList.size())
		{
			return true;
		}
		return false;

	}
	
	/**
	 * Returns the page size of the first page of the first input file.
	 * 
	 * @param inputFileNameList
	 * @return the page size
	 * @throws CoreReportException
	 */
	private Rectangle getPageSize(List<String> inputFileNameList) throws CoreReportException 
	{
		Rectangle pageSize = null;
		InputStream inputStream	= null;
		try
		{
			inputStream	= new FileInputStream(inputFileNameList.get(0));
			PdfReader	pdfReader	= new PdfReader(inputStream);

			// Uses getPageSize, not getPageSizeWithRotation, so a rotation set on the first page
			// is not applied here.
			pageSize = pdfReader.getPageSize(1);
			
			inputStream.close();
			pdfReader.close();
		}
		catch (FileNotFoundException finf)
		{
			throw new CoreReportException(finf.toString());
		}
		catch (IOException ioe)
		{
			throw new CoreReportException(ioe.toString());
		}
		return pageSize;
    }
}
