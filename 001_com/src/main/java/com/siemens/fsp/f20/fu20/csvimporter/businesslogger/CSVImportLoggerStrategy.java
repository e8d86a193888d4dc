/*
 * Configures the shared logger strategy for the CSV importer under the fixed logger name
 * "csvimport".
 */
package com.siemens.fsp.f20.fu20.csvimporter.businesslogger;

import com.siemens.fsp.f20.fu20.executor.businessloggers.CommonLoggerStrategy;

/**
 * Logger Strategy for CSV Importer
 * 
 */
public class CSVImportLoggerStrategy extends CommonLoggerStrategy
{
	private static final String LOGGER_NAME = "csvimport";

	/**
	 * Default constructor
	 */
	public CSVImportLoggerStrategy()
	{
		super(LOGGER_NAME);
	}

}
