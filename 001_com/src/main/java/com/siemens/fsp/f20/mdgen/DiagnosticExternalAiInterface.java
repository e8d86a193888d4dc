package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

/**
 * Gives access to a single incidentFaultExternalAi child. Adding or removing it may throw
 * NotInConfigurationModeException.
 */
public interface DiagnosticExternalAiInterface extends BaseInterface {



	/**
	 * Returns the incidentFaultExternalAi.
	 * @return the incidentFaultExternalAi.
	 */
	public IncidentFaultExternalAiElem getIncidentFaultExternalAi();

	/**
	 * Adds a child to the incidentFaultExternalAi.
	 * @param child the child to be added.
	 * @return the index of the added child.
	 */
	public int addToIncidentFaultExternalAi(IncidentFaultExternalAiElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

	/**
	 * Removes a child from the incidentFaultExternalAi.
	 * @param child the child to be removed.
	 */
	public int removeFromIncidentFaultExternalAi(IncidentFaultExternalAiElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
	// Commands
	interface Commands extends DsElement.Commands {
	}

}
