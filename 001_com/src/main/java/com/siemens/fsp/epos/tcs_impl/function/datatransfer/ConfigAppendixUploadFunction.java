/*
 * Uploads the configuration appendix file from the file manager, treating a missing file as
 * undefined without reporting it as a cancelled request.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.tcs_impl.session.Request;

import java.io.File;

public class ConfigAppendixUploadFunction extends FileUploadFunction {

	public ConfigAppendixUploadFunction(Request request, int functionID) {
		super(request, functionID);
	}

	@Override
	protected File getFile() {
		File file = DataStore.getFileManager().initGetConfigAppendix();
    	// A file object whose path does not exist is turned into null.
    	if(file != null) {
    		if( ! file.exists())
    			file = null;
    	}
    	return file;
	}

	@Override
	protected boolean isUndefinedFileReportedAsCancelRequest() {
		return false;
	}
}
