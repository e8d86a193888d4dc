package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.common.problem.Severity;

/**
 * The interface provider class for problem status configurations and
 * calculations.
 * 
 */
public interface ProblemStatusService {

	/**
	 * The known name of this service. Used to identify this service.
	 */
	public static final String SERVICE_NAME = "ProblemManager";

	/**
	 * Sets the problem status of the given element.
	 * 
	 * @param aConfigElement
	 *            is the changed element
	 * @param aStatus
	 *            the new status
	 */
	public void setProblemStatus(//
			final ConfigElement aConfigElement,//
			final Severity aStatus//
	);

	/**
	 * Returns the problem status of a given node.
	 * 
	 * @param aConfigElement
	 *            for which the related status is asked
	 * @return The stored status or non if there is no status available
	 */
	@SuppressWarnings("rawtypes")
	public Severity getProblemStatus(final ConfigElement aConfigElement);
}
