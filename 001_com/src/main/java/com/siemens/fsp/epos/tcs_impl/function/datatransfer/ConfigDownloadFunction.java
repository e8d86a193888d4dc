/*
 * Configuration download that stores received chunks through the file manager's initStoreConfig
 * storage; it is always allowed and cancels with the generic NOT_OK code.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.ds.DataStorage;
import com.siemens.fsp.epos.ds.DataStorageException;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.FileManager;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;

public class ConfigDownloadFunction extends BaseConfigDownloadFunction {
    public ConfigDownloadFunction(Request request, int functionID) {
        super(request, functionID);
    }

	/**
	 * {@inheritDoc}
	 */
	protected DataStorage createDataStorage() {
	    // Opens the storage only on the first call; later chunks get the same instance. Failures
	    // of any exception type are logged, cancel the request with the exception message and
	    // return null.
	    if (dataStorage == null) {
	        try {
                final FileManager fileManager = DataStore.getFileManager();
                return fileManager.initStoreConfig();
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

	/**
	 * No precondition applies, so the base run never cancels because of this gate.
	 */
	protected boolean configDownloadAllowed() {
		return true;
	}

    protected int getErrorCause() {
        return TCSFunctionSet.NOT_OK_ERROR_CODE;
    }
}
