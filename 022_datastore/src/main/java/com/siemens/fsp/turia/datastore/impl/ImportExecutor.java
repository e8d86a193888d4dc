package com.siemens.fsp.turia.datastore.impl;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.datastore.DataEntry;
import com.siemens.fsp.turia.datastore.DataStoreManager;
import com.siemens.fsp.turia.datastore.importexport.DataStoreImpExpManager;
import com.siemens.fsp.turia.datastore.importexport.Importer;
import com.siemens.fsp.turia.datastore.plugin.DataStorePlugin;
import com.siemens.fsp.turia.datastore.plugin.DataStoreResourceKeys;

import java.io.File;
import java.util.Collection;

/**
 * Executor for importing datastore entries from a persisted and structured form.
 * 
 * 
 */
public class ImportExecutor extends DataStoreExecutor {

    // Default identifier
	private static final String EXECUTOR_IDENTIFIER = "ImportExecutor";     

	private File _file;
	
	/**
	 * Constructor.
	 * @param file File that contains datastore data to be imported
	 */
	public ImportExecutor(File file) {
		_file = file;
	}
	
	/**
	 * Import datastore files data
	 * 
	 * @see com.siemens.fsp.turia.datastore.impl.DataStoreExecutor#doPerform()
	 */
	@Override
	protected void doPerform() throws BaseException {

		Importer importer = DataStoreImpExpManager.getInstance().getImporter(_file);
		if (importer == null) {
			// Unlike the exporter case, this throws BaseException, which perform catches and then
			// overwrites with the invalid-key status.
			setErrorStatus(DataStoreResourceKeys.ERROR_NO_IMPORTER);
			throw new BaseException(DataStorePlugin.getDefault().getI18NTextFactory()
					.createResolvable (DataStoreResourceKeys.ERROR_NO_IMPORTER));
		}
			
		Collection<DataEntry> data = importer.importData (_file);
		// Imported entries are merged; an entry with an empty value removes that key, and an empty
		// deviceID or valueID aborts the rest of the import.
		if (!data.isEmpty()){
			DataStoreManager.getInstance().getDataStore ().setData(data);
		}
	}
	
	/**
	 * Returns the default identifier of this executor.
	 * 
	 * @return the default identifier
	 */
	protected String getDefaultIdentification() {
		// A fixed identifier, so every ImportExecutor identifies itself the same way.
		return EXECUTOR_IDENTIFIER;
	}

}
