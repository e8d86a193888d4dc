/*
 * Runs NetworkDiagnosisService on the gateway given at construction and keeps the returned check
 * results, which getResult exposes. When a job is running and the results are not empty, the job's
 * user status is set to a warning with a localized message about network composition issues. An
 * evaluation failure is rethrown as an ExecutorException.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesResourceKeys;
import com.siemens.fsp.sphinx.services.services.NetworkDiagnosisService;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.checking.CheckResult;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Status;

/**
 * Execute the Network Diagnosis for a gateway.
 */
public class NetworkDiagnosisExecutor extends BaseServiceExecutor {
	
	private static final String DEFAULT_IDENTIFICATION = "networkDiagnosis"; //$NON-NLS-1$

	private BaseDevice _gateway;
	
	/**
	 * Set only when evaluate returns normally.
	 */
	private Collection<CheckResult> _checkResults;
	
	/**
	 * Creates a new {@link NetworkDiagnosisExecutor} for the
	 * given gateway.
	 * 
	 * @param gateway
	 * 		*not NULL* gateway to perform diagnosis on
	 */
	public NetworkDiagnosisExecutor(final BaseDevice gateway) {
		super();
		// A null gateway fails here rather than later inside perform.
		Assert.isNotNull(gateway);
		this._gateway = gateway;
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.executor.AbstractExecutor#getDefaultIdentification()
	 */
	@Override
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.executor.AbstractExecutor#perform()
	 */
	@Override
	public void perform() throws ExecutorException {
		try {
			this._checkResults = NetworkDiagnosisService.evaluate(this._gateway);
			// Without current work, the executor runs outside a job: the results are still stored
			// but no status is set, and empty results never set a warning.
			if(JobService.getCurrentWork() != null) {
				if(!this._checkResults.isEmpty()) {
					final String warningMessage = 
						SphinxServicesPlugin.getDefault().getResourceString(SphinxServicesResourceKeys.WARNING_NETWORK_COMPOSITION_ISSUES);
					JobService.getCurrentWork().setUserStatus(new Status(Status.WARNING,
							SphinxServicesPlugin.getDefault().getBundle().getSymbolicName(), warningMessage));
				}
			}
		} catch (ToolBaseException e) {
			throw new ExecutorException(e);
		}
		
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.executor.AbstractExecutor#getResult()
	 */
	@Override
	public Collection<?> getResult() {
		// Returns null if called before perform, or if evaluate threw before any results were
		// stored.
		return this._checkResults;
	}
}
