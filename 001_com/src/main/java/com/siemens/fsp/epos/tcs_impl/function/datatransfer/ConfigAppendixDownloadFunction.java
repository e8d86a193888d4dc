/*
 * Configuration download that stores the received data through the file manager's appendix
 * storage; it is always allowed and uses the generic NOT_OK code as its cancel reason.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.ds.DataStorage;
import com.siemens.fsp.epos.ds.DataStorageException;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.FileManager;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;

public class ConfigAppendixDownloadFunction extends BaseConfigDownloadFunction {

	public ConfigAppendixDownloadFunction(Request request, int functionID) {
		super(request, functionID);
	}

	@Override
	protected DataStorage createDataStorage() {
		// Reuses the held storage for later chunks; only the first call opens a new one via
		// initStoreConfigAppendix. A DataStorageException or any other exception is logged,
		// cancels the request with its message and yields null.
		if (dataStorage == null) {
			try {
				final FileManager fileManager = DataStore.getFileManager();
	            return fileManager.initStoreConfigAppendix();
	        } 
			catch (final DataStorageException e) {
	            final String cause= e.getMessage();
	            log.logp(Level.ERROR, getClass().getName(), "run", cause, e);
	            request.cancelRequest(cause);
	            return null;
	        }
	        catch (final Exception e) {
	            final String cause= e.getMessage();
	            log.logp(Level.ERROR, getClass().getName(), "run", cause, e);
	            request.cancelRequest(cause);
	            return null;
	        }
	    }
	    else {
	        return dataStorage;            
	    }
	}
	
	@Override
	protected boolean configDownloadAllowed() {
		return true;
	}

	@Override
	protected int getErrorCause() {
		return TCSFunctionSet.NOT_OK_ERROR_CODE;
	}
}
