/*
 * Opens the target file in the given charset and writes encoded CSV lines to it through one
 * buffered writer. writeHeader turns column definitions into translated header names and hands
 * them to writeValues, which is also the path for every data row. Each call produces one encoded
 * line. The writer holds the file open until close is called.
 */
package com.siemens.fsp.f20.fu20.csvimporter.csvfile;

import com.siemens.fsp.f20.fu20.csvimporter.exceptions.CSVImporterException;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterPlugin;
import com.siemens.fsp.f20.fu20.csvimporter.utils.CSVImporterModelHolder;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn;
import com.siemens.fsp.turia.common.utils.CSVLineCoder;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Writes the content in the CSV format.
 */
public class CSVFileWriter implements Closeable
{
	private static final Log LOGGER = LogFactory.getLog(CSVImporterPlugin.getDefault(),
		CSVFileWriter.class);

	private CSVImporterModelHolder _modelHolder = null;
	private BufferedWriter _bufferedWriter = null;
	private CSVLineCoder _encoder = null;

	/**
	 * Constructor for <code>CSVFileWriter</code>.
	 *
	 * @param fileName
	 * @param modelHolder
	 * @param encoding
	 * @throws CSVImporterException
	 */
	public CSVFileWriter(final String fileName, final CSVImporterModelHolder modelHolder, final Charset encoding)
			throws CSVImporterException
	{
		// Unlike the reader, no detection is done here, so a charset is required; Eclipse's Assert
		// throws on null.
		Assert.isNotNull(encoding);

		_modelHolder = modelHolder;

		try
		{
			final File file = new File(fileName);
			// FileOutputStream creates or truncates the file, and the stream stays open until
			// close.
			_bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), encoding));
		}
		catch (final IOException e)
		{
			LOGGER.error(".CSVFileWriter: exception: ", e);
			throw new CSVImporterException(e);
		}

		_encoder = new CSVLineCoder();
	}

	/**
	 *
	 * @param headerDefinition
	 * @throws CSVImporterException
	 */
	public void writeHeader(final Collection<CSVAbstractColumn> headerDefinition) throws CSVImporterException
	{
		final List<String> header = new ArrayList<>(headerDefinition.size());

		for (final CSVAbstractColumn column : headerDefinition)
		{
			// Header cells hold each column's translated name rather than its technical name or an
			// FS20: prefix.
			final String columnName = _modelHolder.getTranslatedText(column.getColumnName(),
				CSVImporterModelHolder.TextType.Header);
			header.add(columnName);
		}

		writeValues(header);
	}

	/**
	 *
	 * @param values
	 * @throws CSVImporterException
	 */
	public void writeValues(final Collection<String> values) throws CSVImporterException
	{
		// Each call writes exactly one record, ended by the platform line separator from newLine.
		final String line = _encoder.encodeLine(values);

		try
		{
			_bufferedWriter.append(line);
			_bufferedWriter.newLine();
		}
		catch (final IOException e)
		{
			LOGGER.error(".writeValues: exception: ", e);
			throw new CSVImporterException(e);
		}
	}

	@Override
	public void close() throws IOException
	{
		// Setting the field to null makes a repeated close do nothing.
		if (_bufferedWriter != null)
		{
			_bufferedWriter.close();
			_bufferedWriter = null;
		}
	}

}
