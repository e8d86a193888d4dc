/*
 * The constructor does all the reading in one pass. It uses the given charset, or detects one when
 * none is given, and passes the stream through CharsetUtils.skipUTF8BOM. It then resolves the
 * first line into column definitions from the model holder and stores every following line as a
 * numbered CSVLine. After construction, callers read the header and lines through the getters and
 * fetch single cells with getValueFromLine, which finds a column's position in the header. Every
 * read or format problem surfaces as a CSVImporterException.
 */
package com.siemens.fsp.f20.fu20.csvimporter.csvfile;

import com.siemens.fsp.f20.fu20.csvimporter.exceptions.CSVImporterException;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterPlugin;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterUIResourceKeys;
import com.siemens.fsp.f20.fu20.csvimporter.utils.CSVImporterModelHolder;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn;
import com.siemens.fsp.f20.fu20.services.utils.utils.CharsetUtils;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.common.utils.CSVLineCoder;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.mozilla.universalchardet.UniversalDetector;

/**
 * Reads the CSV file and creates a content object.
 */
public class CSVFileReader
{
	private static final Log LOGGER = LogFactory.getLog(CSVImporterPlugin.getDefault(),
		CSVFileReader.class);

	/**
	 * Header cells starting with this prefix carry the technical column name directly and bypass
	 * translation, e.g. "FS20:NAME" maps to "NAME".
	 */
	private static final String INTERNATIONAL_HEADER_PREFIX = "FS20:";

	private CSVImporterModelHolder _modelHolder = null;
	/**
	 * Column definitions in file order; a column's position here is its index into each CSVLine's
	 * values.
	 */
	private List<CSVAbstractColumn> _header = null;
	private List<CSVLine> _lines = null;
	private CSVLineCoder _decoder = null;

	/**
	 * Constructor for <code>CSVFileReader</code>.
	 *
	 * @param fileName
	 * @param modelHolder
	 * @param encoding
	 * @throws CSVImporterException
	 */
	public CSVFileReader(final String fileName, final CSVImporterModelHolder modelHolder, final Charset encoding)
			throws CSVImporterException
	{
		_modelHolder = modelHolder;

		// An IOException here is logged and rethrown as an import error.
		try (FileInputStream fileInputStream = new FileInputStream(fileName))
		{
			// A null encoding means auto-detection, which opens the file a second time with its
			// own stream, so the stream opened here is still at the start.
			Charset detectedEncoding = encoding;
			if (detectedEncoding == null)
			{
				detectedEncoding = detectEncoding(fileName);
			}

			final InputStreamReader inputStreamReader = new InputStreamReader(
				CharsetUtils.skipUTF8BOM(fileInputStream), detectedEncoding.name());
			final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

			// The decoder must exist before readHeader, since every line read goes through
			// parseLine, which uses it.
			_decoder = new CSVLineCoder();
			_header = readHeader(bufferedReader);

			// A null header means the first line was empty or the reader had nothing ready; either
			// counts as a broken header.
			if (_header == null || _header.isEmpty())
			{
				LOGGER.error(".CSVFileReader: broken CSV exchange file header");
				throw new CSVImporterException(CSVImporterUIResourceKeys.KEY_FORMAT_ERROR_BROKEN_HEADER);
			}

			_lines = readAllLines(bufferedReader);
		}
		catch (final IOException ex)
		{
			LOGGER.error(".CSVFileReader: exception during csv file reading: ", ex);
			throw new CSVImporterException(ex);
		}
	}

	/**
	 * @param fileName
	 * @return charset
	 * @throws CSVImporterException
	 */
	private Charset detectEncoding(final String fileName) throws CSVImporterException
	{
		// UTF-8 is returned only when reading the file fails with an IOException, which is logged
		// here rather than rethrown.
		Charset detectedEncoding = Charsets.STANDARD_UTF_8_CHARSET;

		try (FileInputStream detectFileInputStream = new FileInputStream(fileName))
		{
			final UniversalDetector detector = new UniversalDetector(null);
			byte[] buf = new byte[1024];
			int nread;
			// Feeds 1024-byte chunks until end of file or until the detector reports it has
			// decided, so a large file may be sampled only at its start.
			while ((nread = detectFileInputStream.read(buf)) > 0 && !detector.isDone())
			{
				detector.handleData(buf, 0, nread);
			}
			detector.dataEnd();

			final String encodingName = detector.getDetectedCharset();

			detector.reset();

			// An undetected or unsupported charset name is an import error; this exception is not
			// an IOException, so it escapes the catch below.
			if (encodingName == null || !Charset.isSupported(encodingName))
			{
				throw new CSVImporterException(CSVImporterUIResourceKeys.KEY_ENCODING_PROBLEM);
			}

			detectedEncoding = Charset.forName(encodingName);
		}
		catch (IOException ex)
		{
			LOGGER.error(".CSVFileReader: exception during csv file reading: ", ex);
		}

		return detectedEncoding;
	}

	/**
	 *
	 * @param bufferedReader
	 * @return list of CSVLine
	 * @throws CSVImporterException
	 */
	private List<CSVLine> readAllLines(final BufferedReader bufferedReader) throws CSVImporterException
	{
		final List<CSVLine> linesTable = new LinkedList<>();

		List<String> line = null;
		int lineNumber = 2;

		// Reading stops at the first empty line or when no more input is ready, so lines after an
		// empty line are not read.
		while ((line = readLine(bufferedReader)) != null)
		{
			linesTable.add(new CSVLine(lineNumber, line));
			lineNumber++;
		}

		return linesTable;
	}

	/**
	 *
	 * @param bufferedReader
	 * @return headersTable
	 * @throws CSVImporterException
	 */
	private List<CSVAbstractColumn> readHeader(final BufferedReader bufferedReader) throws CSVImporterException
	{
		List<CSVAbstractColumn> headersTable = null;
		final List<String> header = readLine(bufferedReader);

		if (header != null && !header.isEmpty())
		{
			headersTable = new ArrayList<>(header.size());

			for (int i = 0; i < header.size(); i++)
			{
				final String columnName = header.get(i);

				// Each header cell is resolved to a technical name; a cell with no translation
				// fails the whole import.
				final String technicalColumnName = getTechnicalColumnName(columnName, i);

				// search the column definition
				CSVAbstractColumn columnDefinition = null;
				// Linear search over all definitions; the first definition with an equal column
				// name wins.
				for (final CSVAbstractColumn loopColumnDefinition : _modelHolder.getAllColumnsDefinitions())
				{
					if (technicalColumnName.equals(loopColumnDefinition.getColumnName()))
					{
						columnDefinition = loopColumnDefinition;
						break;
					}
				}

				if (columnDefinition == null)
				{
					final Map<String, String> params = new HashMap<>();
					params.put("COLUMN_NAME", columnName);
					params.put("TECHNICAL_COLUMN_NAME", technicalColumnName);
					// Column numbers in messages are 1-based, e.g. the third cell reports "3".
					params.put("COLUMN_NUMBER", Integer.toString(i + 1));

					LOGGER.error(".readHeader: wrong CSV file format - searched column definition does not exist. " + params);
					throw new CSVImporterException(CSVImporterUIResourceKeys.KEY_FORMAT_ERROR_NO_COLUMN_DEFINITION, params);
				}
				else
				{
					headersTable.add(columnDefinition);
				}

			}
		}

		return headersTable;
	}

	/**
	 *
	 * @param columnName
	 * @param i
	 * @return technicalColumnName
	 * @throws CSVImporterException
	 */
	private String getTechnicalColumnName(final String columnName, final int i) throws CSVImporterException
	{
		String technicalColumnName;

		if (columnName.startsWith(INTERNATIONAL_HEADER_PREFIX))
		{
			technicalColumnName = columnName.substring(INTERNATIONAL_HEADER_PREFIX.length());
		}
		else
		{
			// Cells without the prefix are looked up as translated header text in the model
			// holder; a null result means the name is unknown.
			technicalColumnName = _modelHolder.getTechnicalText(columnName, CSVImporterModelHolder.TextType.Header);
		}

		if (technicalColumnName == null)
		{
			final Map<String, String> params = new HashMap<>();
			params.put("COLUMN_NAME", columnName);
			params.put("COLUMN_NUMBER", Integer.toString(i + 1));

			LOGGER.error(".readHeader: wrong CSV file format - translated header name does not exist. " + params);
			throw new CSVImporterException(CSVImporterUIResourceKeys.KEY_FORMAT_ERROR_UNKNOWN_COLUMN_HEADER, params);
		}

		return technicalColumnName;
	}

	private List<String> readLine(final BufferedReader bufferedReader) throws CSVImporterException
	{
		String line = null;

		try
		{
			// A reader that is not ready is treated like end of input.
			if (bufferedReader != null && bufferedReader.ready())
			{
				line = bufferedReader.readLine();
				LOGGER.trace(".readLine: process the line: \"" + line + "\".");
			}
		}
		catch (final IOException ex)
		{
			LOGGER.error(".readLine: exception: ", ex);
			throw new CSVImporterException(ex);
		}

		// An empty line yields null, the same as end of input, so callers cannot tell them apart.
		return line != null && !line.isEmpty() ? parseLine(line) : null;
	}

	/**
	 *
	 * @param line
	 * @return values
	 * @throws CSVImporterException
	 */
	private List<String> parseLine(final String line) throws CSVImporterException
	{
		try
		{
			// Decoder failures are wrapped so that callers only handle CSVImporterException.
			return _decoder.decodeLine(line);
		}
		catch (BaseException ex)
		{
			throw new CSVImporterException(ex);
		}
	}

	/**
	 *
	 * @param line
	 * @param columnDefinition
	 * @return valueFromCSV
	 */
	public String getValueFromLine(final CSVLine line, final CSVAbstractColumn columnDefinition)
	{
		String valueFromCSV = null;

		// A definition that is not in the header gives index -1 and the method returns null.
		final int index = getHeader().indexOf(columnDefinition);
		if (index != -1)
		{
			try
			{
				valueFromCSV = line.getValues().get(index);
			}
			catch (final IndexOutOfBoundsException ex)
			{
				LOGGER.error(".getValueFromLine: wrong CSV exchange file format - cannot get a value", ex);
			}
		}

		return valueFromCSV;
	}

	/**
	 * @return header
	 */
	public List<CSVAbstractColumn> getHeader()
	{
		// Not null and not empty once the constructor has returned, since an empty header aborts
		// construction.
		return _header;
	}

	/**
	 * @return lines
	 */
	public List<CSVLine> getLines()
	{
		// Not null once the constructor has returned; it is empty when the file holds only a
		// header.
		return _lines;
	}
}
