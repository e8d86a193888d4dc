/*
 * Shared download flow for configuration data. Each run checks the subclass gate, stores any
 * received chunk into a data storage the subclass creates, acknowledges it, and reschedules itself
 * while no feedback came. A null or failing storage cancels the request with a logged cause.
 * cancel asks the storage to discard its content, while finish closes it and reports OK only when
 * a storage existed and closed without IOException. Subclasses supply the storage, the gate and
 * the cancel reason.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.ds.DataStorage;
import com.siemens.fsp.epos.ds.DataStorageException;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.IOException;

public abstract class BaseConfigDownloadFunction extends ComFunction
{
    /**
     * Created on the first received chunk; stays null if nothing was received, which makes finish
     * report NOT_OK and cancel do nothing.
     */
    protected DataStorage dataStorage = null;
	
	public BaseConfigDownloadFunction(Request request, int functionID)
	{
		super(request, functionID);
	}
	
	/**
	 * {@inheritDoc}
	 */ 
	public final void run()
	{
		if (request.isClosing()) {
			return;
		}

		// The gate is checked on every run, not only the first, so a refusal can also cancel a
		// transfer already in progress.
		if( ! configDownloadAllowed()) {
			request.cancelRequest(getErrorCause());
			return;
		}
		else {
            boolean done = true;
            if (receivedData != null) {
                dataStorage = createDataStorage();
                if(dataStorage == null) {
                    final String cause = "dataStorage == null";
                    log.logp(
                            Level.ERROR,
                            getClass().getName(),
                            "run",
                            cause);
                    request.cancelRequest(cause);
                    return;
                }
                
                // store data into datastore
                try {
                    dataStorage.store(receivedData);
                    // Cleared after a successful store so the next run without new data takes the
                    // reSend branch instead of storing the same chunk twice.
                    receivedData = null;
                }
                catch (final DataStorageException e) {
                    final String cause = e.getMessage();
                    log.logp(
                            Level.ERROR,
                            getClass().getName(),
                            "run",
                            cause,e);
                    request.cancelRequest(cause);
                    return;
                }
                done = send(functionID, "");
            }
            else {
                done = reSend();
            }
		
            if (! done) { // no feedback for this CB
                reschedule();
            }
		}
	}
	
	/**
	 * {@inheritDoc}
	 */ 
	public final void cancel()
	{
        if (dataStorage != null) {
            try {
                dataStorage.cancel();		
            }
            catch (final IOException e) {
                log.logp(
                        Level.ERROR,
                        getClass().getName(),
                        "cancel",
                        "IOException",e);		
            }
            catch (final DataStorageException e) {
                log.logp(
                        Level.ERROR,
                        getClass().getName(),
                        "cancel",
                        "DataStorageException",e);
            }
        }
	}
	
	/**
	 * {@inheritDoc}
	 */ 
	public final int finish()
	{
		if (dataStorage == null) {
			return TCSFunctionSet.NOT_OK_ERROR_CODE;
		}
		else {
			try {
				// A failed close is logged and reported as a failure.
				dataStorage.close();
			}
			catch (final IOException e) {
				log.logp(
						Level.ERROR,
						getClass().getName(),
						"finish",
						"IOException",e);		
				return TCSFunctionSet.NOT_OK_ERROR_CODE;
			}
			return TCSFunctionSet.OK_CODE;
		}
	}
	
	protected abstract DataStorage createDataStorage();
	protected abstract boolean configDownloadAllowed();
	/**
	 * Reason passed to cancelRequest when configDownloadAllowed refuses the download.
	 */
	protected abstract int getErrorCause();
}
