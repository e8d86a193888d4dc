/*
 * Concatenates the listed text files, in list order, into one output file, reading and writing
 * UTF-8. The output is opened for appending, so earlier content is kept, and an empty list only
 * creates the file if it is absent. Any I/O failure is wrapped in CoreReportException and stops
 * the merge partway through.
 */
package com.siemens.fsp.f20.fu20.core.reports.out;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;

public class TextFileMerger implements FileMerger 
{

	@Override
	public void mergeFiles(
			String outputFileName, 
			List<String> inputFileNameList) throws CoreReportException 
	{
		BufferedReader inputFileReader	= null;
		BufferedWriter outputFileWriter	= null;

		try
		{
			outputFileWriter = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(outputFileName, true), "UTF-8"));

			// copy all data from the source file to the target one
			for (String inputFileName : inputFileNameList)
			{
				try
				{
					inputFileReader	= new BufferedReader(new InputStreamReader(
							new FileInputStream(inputFileName), "UTF-8"));

					// readLine strips each line ending and newLine writes the platform separator,
					// so endings are normalised and a last line without one gains one.
					for (String line; (line = inputFileReader.readLine()) != null; ) 
					{
						outputFileWriter.write(line);
						outputFileWriter.newLine();
					}
				}
				catch (FileNotFoundException fnfe)
				{
					throw new CoreReportException(fnfe);
				}
				catch (IOException ioe)
				{
					throw new CoreReportException(ioe);
				}
				finally
				{
					// Each reader is closed before the next file is opened, even when copying
					// failed.
					try 
					{
						if (inputFileReader != null) 
						{
							inputFileReader.close();
						}
					}
					catch (IOException ioe) 
					{
						throw new CoreReportException(ioe);
					}
				}
			}
		}
		catch (IOException ioe)
		{
			throw new CoreReportException(ioe);
		}
		finally 
		{
			try 
			{
				if (outputFileWriter != null) 
				{
					outputFileWriter.flush();
				}
			}
			catch (IOException ioe) 
			{
				throw new CoreReportException(ioe);
			}
			finally 
			{
				// Close sits in a nested finally so it still runs when flush throws.
				try 
				{
					if (outputFileWriter != null)
					{
						outputFileWriter.close();
					}
				}
				catch (IOException ioe) 
				{
					throw new CoreReportException(ioe);
				}
			}
		}
	}
}
