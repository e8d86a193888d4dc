package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.Incident;
import com.siemens.fsp.epos.is.IncidentChange;
import com.siemens.fsp.epos.is.IncidentChangeMode;

/**
 * Implements the incident change interface, 
 * which represents a notification object of a query. 
 * It contains a modified incident and an information about the type of change, happened to this incidents.
 */
public final class IncidentChangeImpl implements IncidentChange {


	/**
	 * Both fields stay null when built with the no-argument constructor.
	 */
	private Incident          incident = null;
	private IncidentChangeMode mode     = null;

	public IncidentChangeImpl() {
	}

	public IncidentChangeImpl(Incident incident, IncidentChangeMode mode) {
		this.incident = incident;
		this.mode     = mode;
	}


	/**
	 * Gets the incident, for which this changes are concerned.
	 * @return Returns the incident.
	 */
	public Incident getIncident() {
		return incident;
	}

	/**
	 * Gets the type of the change, which has happened to the incident.
	 * @return Returns the change type.
	 */
	public IncidentChangeMode getIncidentChangeMode() {
		return mode;
	}

	/**
	 * Returns a string representation of the object. In general, the 
	 * <code>toString</code> method returns a string that 
	 * "textually represents" this object. The result should 
	 * be a concise but informative representation that is easy for a 
	 * person to read. 
	 *
	 * @return  a string representation of the object.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		// A null mode or incident prints as "null".
		buf.append("mode="); buf.append(mode);	
		buf.append(", incident="); buf.append(incident);

		return buf.toString();
	}	  
}
