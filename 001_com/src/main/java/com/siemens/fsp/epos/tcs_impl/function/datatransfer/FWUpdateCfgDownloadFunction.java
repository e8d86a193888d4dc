/*
 * Receives a firmware update configuration into the path given by ToolCommunicationServiceImpl
 * and, once the transfer finishes, initialises the remote firmware updater, turning its outcome
 * into the response reason code.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.oss.OSServiceException;
import com.siemens.fsp.quickstep.oss.OSServices;
import com.siemens.fsp.quickstep.oss.RemoteFwUpdater;

import java.io.File;

public class FWUpdateCfgDownloadFunction extends FileDownloadFunction {
    private RemoteFwUpdater remoteFwUpdater;

    /**
	 * {@inheritDoc}
	 */ 
	public FWUpdateCfgDownloadFunction(Request request, final int functionID)
	{
		super(request, functionID);
		// Obtained once at construction and reused by complete.
		remoteFwUpdater = OSServices.getRemoteFwUpdater();
	}


	// #########################################################
	// implementation of template methods
	// #########################################################

	/**
	 * {@inheritDoc}
	 */
	protected File createFile() {
		return new File(ToolCommunicationServiceImpl.getFwUpdateCfgFilePath());
	}
	
	/**
	 * {@inheritDoc}
	 */ 
	protected int complete(File file) {
		// The file argument is not read; the updater is initialised without it and the received
		// file is left in place, unlike the banner download.
		int reason;
		// initialize the firmware updater and map its exit code to a reason code
		try {
		    log.logp(Level.TRACE, getClass().getName(), "complete", "initialize firmware updater");
			remoteFwUpdater.init();
			reason = TCSFunctionSet.OK_CODE;
		}
		catch (OSServiceException e) {
		    // Exit codes 1 to 5 map to specific reasons, e.g. exit code 3 gives
		    // IMPAIRED_NETWORK_CONNECTION_ERROR_CODE; any other code, such as 7, falls to the
		    // default.
		    switch(e.getExitcode()) {
		        case 1:
		            reason = TCSFunctionSet.MISSING_FW_UPDATER_CFG_FILE_ERROR_CODE;
		            break;
		        case 2:
		            reason = TCSFunctionSet.INVALID_FW_UPDATER_CFG_FILE_ERROR_CODE;
		            break;
		        case 3:
		            reason = TCSFunctionSet.IMPAIRED_NETWORK_CONNECTION_ERROR_CODE;
		            break;
		        case 4:
		            reason = TCSFunctionSet.NO_NETWORK_CONNECTION_ERROR_CODE;
		            break;
		        case 5:
		            reason = TCSFunctionSet.NO_SERVER_CONNECTION_ERROR_CODE;
		            break;
		        default:
		        	reason = TCSFunctionSet.NOT_OK_ERROR_CODE;
		    }
		}
		return reason;
	}
}
