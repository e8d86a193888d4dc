package com.siemens.fsp.turia.datastore.impl;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.datastore.DataStoreManager;
import com.siemens.fsp.turia.datastore.importexport.DataStoreImpExpManager;
import com.siemens.fsp.turia.datastore.importexport.Exporter;
import com.siemens.fsp.turia.datastore.plugin.DataStoreResourceKeys;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Executor for exporting datastore into a persisted and structured form.
 * 
 * 
 */
public class ExportExecutor extends DataStoreExecutor {

    // Default identifier
	private static final String EXECUTOR_IDENTIFIER = "ExportExecutor";     
    
	private File _file;
	private String _header;
	private List<String> _comment;
	
	/**
	 * Constructor.
	 * @param file File where datastore data will be persisted
	 * @param header string of header information
	 * @param comment string of comment information
	 */
	public ExportExecutor (File file, String header, List<String> comment) {
		_file = file;
		_header = header;
		_comment = comment;
	}
	
	/**
	 * Export datastore
	 * 
	 * @see com.siemens.fsp.turia.datastore.impl.DataStoreExecutor#doPerform()
	 */
	@Override
	protected void doPerform() throws BaseException, ExecutorException, IOException {

		// The exporter is chosen from the file, and a file with no matching exporter ends the run.
		Exporter exporter = DataStoreImpExpManager.getInstance().getExporter(_file);
		if (exporter == null) {
			// The status is set here because perform does not catch ExecutorException; the
			// exception then leaves perform after finishSubWork.
			setErrorStatus(DataStoreResourceKeys.ERROR_NO_EXPORTER);
			throw new ExecutorException(getLocalizedString(DataStoreResourceKeys.ERROR_NO_EXPORTER));
		}
	
		// The exporter gets a snapshot of copies, so store changes made during the export do not
		// appear in the file.
		exporter.exportData (_file, DataStoreManager.getInstance().getDataStore().getData(), _header, _comment);
	}
	
	/**
	 * Returns the default identifier of this executor.
	 * 
	 * @return the default identifier
	 */
	protected String getDefaultIdentification() {
		// A fixed identifier, so every ExportExecutor identifies itself the same way.
		return EXECUTOR_IDENTIFIER;
    }

}
