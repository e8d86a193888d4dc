/*
 * Sends an idle-mode RPC request over the port given at construction. It does so only when that
 * port is in use and its communication service is open; otherwise perform returns without doing
 * anything. The request is wrapped in a GenericBusinessRequest with a zero timeout and executed on
 * the port's communication service.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.communication.businessrequests.GenericBusinessRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.IdleModeRPCRequest;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

/**
 * The executor for a SWING service in order to set the FDUZ in the idle state.
 */
public class FduzIdleModeExecutor extends BaseServiceExecutor {
	
	private static final String DEFAULT_IDENTIFICATION = "fduzIdleMode"; //$NON-NLS-1$
	
	private final String _port;
	
	/**
	 * 
	 * @param port
	 * 		*not NULL*
	 * 		the port to work on.
	 */
	public FduzIdleModeExecutor(String port) {
		this._port = port;
	}

	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor#perform()
	 */
	@Override
	public void perform() throws ExecutorException {
		// A port that is not in use, or whose service is closed, is skipped silently and no
		// exception is raised.
		if(PortCommunicationManager.getInstance().isPortUsed(this._port)) { 
			PortCommunicationService pcs = PortCommunicationManager.getInstance().getPortCommunicationService(this._port);
			if (pcs.isOpen()){
				GenericBusinessRequest gbr = new GenericBusinessRequest();
				// A timeout of 0 is passed unchanged; its meaning is decided by
				// GenericBusinessRequest.
				gbr.setTimeout(0L);
				// The RPC request is built with the business request that carries it.
				gbr.setRPCRequest(new IdleModeRPCRequest(gbr));
				try {
					gbr.execute(pcs);
				} catch (TuriaCommException e) {
					// The communication failure is kept as the cause of the executor exception.
					throw new ExecutorException(e);
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor#getDefaultIdentification()
	 */
	@Override
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}
}
