package com.siemens.fsp.epos.is;

/**
 * Information about the changed incident.
 *
 */
public interface IncidentChange {

    /**
     * Retrieves the change operation for this incident.
     *
     * @return Incident Change Mode
     */

    public IncidentChangeMode getIncidentChangeMode();


    /**
     * Retrieves the changed incident.
     *
     * @return Incident
     */
    public Incident getIncident();


}
