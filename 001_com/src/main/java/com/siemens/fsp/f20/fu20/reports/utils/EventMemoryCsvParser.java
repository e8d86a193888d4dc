package com.siemens.fsp.f20.fu20.reports.utils;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;
import com.siemens.fsp.f20.fu20.services.utils.utils.CharsetUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class contains methods for parsing event memory csv files.
 * The prerequisite for using the methods of this class is that
 * the csv files have a fixed structure.
 * The methods of this class only allow parsing of the required data.
 * <br>
 * Instances of this class are not thread-safe.
 */
public class EventMemoryCsvParser {

	private static final Log LOGGER = LogFactory.getLog(ReportsPlugin.getDefault(), EventMemoryCsvParser.class);

	private static final String FILENAME = "FILENAME"; //$NON-NLS-1$

	/**
	 * Specifies the line length (in number of characters) that is accepted when the
	 * First Time and Last Time column of the event memory csv file are parsed.
	 */
	private static final int MAXLINE_LENGTH = 1000;

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	private static final String COLUMN_SEP = ";"; //$NON-NLS-1$

	/**
	 * List with indices of the columns necessary for the result set.
	 */
	private List<Integer> columnIndexList = null;

	/**
	 * List with headers of the columns necessary for the result set.
	 */
	private List<String> _columnHeaderList = null;

	/**
	 * Name of the file to be opened.
	 * <br>
	 * For information display in the exception message.
	 */
	private String _fileName = null;

	/**
	 * This method opens and parses the event memory file.
	 * <p>
	 * The data is returned column-specifically in a List of areas, each
	 * of which contains the data for a line.
	 * <br>
	 * <b>Caution:</b>
	 * <br>
	 * The file is loaded completely, which means that potentially a lot of
	 * memory is used.
	 * <p>
	 * @param fileName filename with path information
	 * @param columnHeaders List with header texts of all required columns
	 *
	 * @return List with HashMaps for each column overall the complete table
	 *
	 * @throws CoreReportException Exception if file does not exist or not content to be displayed
	 */
	public List<Map<String, List<String>>> openFileParseEntries(String fileName, List<String> columnHeaders) throws CoreReportException {
		this._fileName = fileName;
		this._columnHeaderList = columnHeaders;

		HashMap<String,List<String>> dataMap = null;

		String line = null;

		File file = new File(fileName);
		try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(CharsetUtils.skipUTF8BOM(new FileInputStream(file)),
				Charset.defaultCharset()))){

			try {
				// read first line as header
				line = bufferedReader.readLine();
				// An empty file is reported as a format error, not as an empty result.
				if (line == null) {
					Map<String, String> map = new HashMap<>();
					map.put(FILENAME, fileName);
					String errorMsg = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.ERROR_EVENTMEM_CSVINCORRECTFORMAT, map);
					LOGGER.error(errorMsg);
					throw new CoreReportException(errorMsg);
				}

				this.columnIndexList = this.processFileHeader(columnHeaders, line);
				dataMap = new HashMap<>();
				for (String columnHeader : columnHeaders) {
					dataMap.put(columnHeader, new ArrayList<String>());
				}


			} catch (IOException e) {
				// Read errors on the header line are reported as a format error. Errors that
				// escape from opening or closing the stream fall to the outer handler and are
				// reported as file not found.
				LOGGER.error(e);
				throw new CoreReportException(ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.ERROR_EVENTMEM_CSVINCORRECTFORMAT), e);
			}

			Map<String, List<String>> entryMap = null;
			List<Map<String, List<String>>> csvEntriesList = new ArrayList<>();
			// Each entry is a separate snapshot map holding one value per column, taken in file
			// order.
			while ((entryMap = this.parseLine(bufferedReader, dataMap)) != null) {
				csvEntriesList.add(entryMap);
			}
			return csvEntriesList;
		}
		catch (IOException e) {
			LOGGER.error(e);
			Map<String, String> map = new HashMap<>();
			map.put(FILENAME, fileName);
			throw new CoreReportException(ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.ERROR_EVENTMEM_CSVFILENOTFOUND, map));
		}

	}

	/**
	 * This method parses one line of the event memory.
	 *
	 * @param bufferedReader BufferedReader of the event memory file
	 * @param dataMap Data map with lists
	 *
	 * @return Map if one line was parsed, null otherwise
	 *
	 * @throws CoreReportException Exception if incorrect format in csv file
	 */
	public Map<String, List<String>> parseLine(BufferedReader bufferedReader, Map<String, List<String>>dataMap)
			throws CoreReportException {

		String line = null;
		try {
			line = bufferedReader.readLine();
			if (line != null) {
				// The same dataMap is reused for every line and overwritten in place, so it holds
				// only the current row once the first row has been stored.
				this.processFileContent(this._columnHeaderList, this.columnIndexList, line, dataMap, true);
			}
		} catch (IOException e) {
			LOGGER.error(e);
			Map<String, String> map = new HashMap<>();
			map.put(FILENAME, this._fileName);
			throw new CoreReportException(ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.ERROR_EVENTMEM_CSVINCORRECTFORMAT, map), e);
		}

		// Copy all encapsulated arrays.
		Map<String, List<String>> copy = new HashMap<>();
		for (Map.Entry<String, List<String>> entry : dataMap.entrySet()) {
			copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
		}

		// The copy is built even at end of file but discarded; null signals the caller's loop to
		// stop.
		return (line != null) ? copy: null;
	}

	/**
	 * Gets only the first and the last line of the event memory.
	 *
	 * @param fileName filename with path information
	 * @param columnHeaders list with column header names
	 * @return map with result values
	 *
	 * @throws CoreReportException exception
	 */
	public Map<String, List<String>> parseFirstAndLastLine(String fileName, List<String> columnHeaders) throws CoreReportException {

		Map<String,List<String>> map = null;

		RandomAccessFile randomAccessFile = null;

		List<Integer> columnIndexes = null;

		String lastLine = EMPTY_STRING;

		String line = EMPTY_STRING;

		long maxLineLength = MAXLINE_LENGTH;

		File file = null;

		try {
			file = new File(fileName);

			//
			// Open in read only mode
			//
			randomAccessFile = new RandomAccessFile(file, "r"); //$NON-NLS-1$

			// read first line
			line = randomAccessFile.readLine();
			if (line != null) {
				// readLine maps each byte to one char; drop a UTF-8 byte-order mark and decode like openFileParseEntries
				if (line.startsWith("\u00EF\u00BB\u00BF")) { //$NON-NLS-1$
					line = line.substring(3);
				}
				line = new String(line.getBytes(StandardCharsets.ISO_8859_1), Charset.defaultCharset());
				columnIndexes = this.processFileHeader(columnHeaders, line);

				// initialize map
				map = new HashMap<>();
				for (String columnHeader : columnHeaders) {
					map.put(columnHeader, new ArrayList<String>());
				}

				// get content of the filed First Time from the first line
				line = randomAccessFile.readLine();
				if (line != null) {
					this.processFileContent(columnHeaders, columnIndexes, line, map, false);
					lastLine = line;
				}

				// read last line
				// set file pointer to length of file - length of maxLine
				// then the next readLine() will read complete first line or rest of it
				// and then complete last line is read too
				// use the information in Last Time of the last line
				long fileLength = randomAccessFile.length();
				// Seeking back a fixed 1000 characters assumes the last line is shorter than that.
				// A longer last line would be read only in part, and its Last Time cell could come
				// from the wrong column. Files no longer than 1000 are read from the current
				// position after the second line.
				if (fileLength > maxLineLength) {
					randomAccessFile.seek(fileLength - maxLineLength);
				}
				// read all lines from the current position to the end of the file
				while ((line = randomAccessFile.readLine()) != null) {
					// The first readLine after the seek may return only the tail of a line; that
					// is harmless because only the final line is kept.
					lastLine = line;
				}
				// get content of the filed Last Time from the last line (which was read above)
				this.processFileContent(columnHeaders, columnIndexes, lastLine, map, false);
			}
		} catch (IOException e) {
			// IO errors are only logged here, so the caller may receive null, a map with no rows,
			// or a partly filled map, not an exception.
			LOGGER.error(e);
		} finally {
			try {
				if (randomAccessFile != null) {
					randomAccessFile.close();
				}
			} catch (IOException e) {
				LOGGER.error(e);
			}
		}

		return map;
	}

	/**
	 * After checking if all column names could be found in the header, a list with all indices
	 * is generated.
	 *<p>
	 * @param columnHeaderList List contains all column names of the csv file header line
	 * @param line Line with column header names
	 *
	 * @return List with column indexes
	 *
	 * @throws CoreReportException CoreReportException Exception if column of the csv file header has a different name
	 */
	private List<Integer> processFileHeader(List<String>columnHeaderList, String line) throws CoreReportException {

		List<Integer> columnHeaderIndexList = new ArrayList<>();

		// String.split drops trailing empty strings, so headers after the last non-empty one are
		// lost; a header match is exact and case-sensitive, with no trimming.
		String[] headers = line.split(COLUMN_SEP);

		/*
		 * Loop through all column headers of columnHeaderList and check if there is a header with this exact name
		 * in headers. If the current header of headers exactly matches the current column header,
		 * then store the column header index list...
		 */
		boolean found = false;
		for (String columnHeader : columnHeaderList) {
			found = false;
			for (int i = 0; i < headers.length; i++) {
				if (columnHeader.equals(headers[i])) {
					// If a header name appears twice, the first occurrence wins.
					columnHeaderIndexList.add(i);
					found = true;
					break;
				}
			}
			if (!found) {
				throw new CoreReportException(ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.ERROR_EVENTMEM_HEADER_NOT_FOUND_IN_CSV));
			}
		}

		return columnHeaderIndexList;
	}

	/**
	 * Here data from the line are stored in the result map.
	 *<p>
	 * @param columnHeaderList List contains all column names of the csv file header line
	 * @param columnIndexes List  contains the column indexes of the columns that should be displayed
	 * @param line Line with column content
	 * @param map Map with the result values
	 * @param overwrite Flag is set to true if an existing value should be replaced, otherwise this method will append
	 * the value to the map.
	 */
	private void processFileContent(List<String>columnHeaderList, List<Integer> columnIndexes, String line, Map<String,List<String>> map, boolean overwrite) {

		String[] cells = line.split(COLUMN_SEP);

		for (int i = 0; i < columnHeaderList.size(); i++) {
			if (overwrite && !map.get(columnHeaderList.get(i)).isEmpty()) {
				// With overwrite set, slot 0 of each non-empty list is replaced, so across calls
				// every list keeps exactly one value, the current line's cell. Without overwrite,
				// each call appends, so the first-and-last path gives two entries per column.
				map.get(columnHeaderList.get(i)).set(0, this.getValueFromArray(cells, columnIndexes.get(i)));
			} else {
				map.get(columnHeaderList.get(i)).add(this.getValueFromArray(cells, columnIndexes.get(i)));
			}
		}
	}

	/**
	 * This method access an array at the index and return the found String or an empty string.
	 *
	 * @param array array of cell values
	 * @param index index to read
	 *
	 * @return String value at index or empty string
	 */
	private String getValueFromArray(String[] array, int index) {
		String value = EMPTY_STRING;
		// Rows with fewer cells than the header, including those shortened by split dropping
		// trailing empty cells, yield an empty string rather than an exception.
		if (index >= 0 && array.length > index) {
			value = array[index];
		}
		return value;
	}
}
