package com.siemens.fsp.turia.datastore;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.turia.datastore.impl.ExportExecutor;
import com.siemens.fsp.turia.datastore.impl.ImportExecutor;

import java.io.File;
import java.util.List;

/**
 * Factory class to create the Executors related to datastore.
 * 
 */
public class DataStoreExecutorFactory {
	
	/**
	 * Creates an ExportExecutor.
	 * 
	 * @param exportFile File where datastore values will be persisted
	 * @param header String of header annotation 
	 * @param comment String of comment annotation
	 * 
	 * @return Ready to use Executor instance
	 */
	public static Executor getExportExecutor(File exportFile, String header, List<String> comment) {
		// Each call returns a new executor; the arguments are handed on unchecked, so a null file
		// reaches the exporter lookup.
		return new ExportExecutor(exportFile, header, comment);
	}
	
	/**
	 * Creates an ImportExecutor.
	 * 
	 * @param file File that contains datastore values to be imported
	 * 
	 * @return Ready to use Executor instance
	 */
	public static Executor getImportExecutor(File file) {
		// Each call returns a new executor that holds the file and reads it only when performed.
		return new ImportExecutor(file);
	}	
}
