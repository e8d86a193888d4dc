/*
 * Same packet-by-packet upload as the configuration upload, including its revision and
 * configuration-mode checks, but reading the file manager's diagnosis data instead.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.ds.DataReader;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.tcs_impl.session.Request;

public class DiagnosticUploadFunction extends ConfigUploadFunction {

    public DiagnosticUploadFunction(Request request, int functionID) {
        super(request, functionID);
    }

	/**
	 * {@inheritDoc}
	 */
	protected DataReader getDataReader() {
	    return DataStore.getFileManager().initGetDiagnosisData();
	}

}
