/*
 * Configuration download for a complete configuration, allowed only when the data store holds at
 * least one PanelFg2004Elem element; otherwise it logs an error and cancels with reason 1010.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.ds.DataStorage;
import com.siemens.fsp.epos.ds.DataStorageException;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.FileManager;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.f20.mdgen.PanelFg2004Elem;
import com.siemens.fsp.quickstep.logging.Level;

public class CompleteConfigDownloadFunction extends BaseConfigDownloadFunction {
    public CompleteConfigDownloadFunction(Request request, int functionID) {
        super(request, functionID);
    }

    protected DataStorage createDataStorage() {
        // Returns the storage already held when called for later chunks, so every chunk of one
        // transfer goes into the same storage opened by initStoreConfigComplete.
        if (dataStorage == null) {
            try {
                final FileManager fileManager = DataStore.getFileManager();
                return fileManager.initStoreConfigComplete();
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
    
	protected boolean configDownloadAllowed()
	{
        final DsElement[] processPanelElement = DataStore.getDataStoreAccess().lookupElementsByType(PanelFg2004Elem.elementTypeDescription().getElementType());
        
        // An empty lookup result, e.g. length 0 on a station without that panel type, refuses the
        // download.
        if (processPanelElement.length > 0) {
            return true;
        }
        else {
            log.logp( Level.ERROR, getClass().getName(), "configDownloadAllowed",
                        " This functionality is only allowed for the Fg2004Panel");
            return false;
        }
	}
	
	protected int getErrorCause()
	{
		return 1010;
	}
}
