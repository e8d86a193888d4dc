package com.siemens.fsp.epos.is;

/**
 * This interface covers the ability to query for a container which contains exactly one incident.
 *
 */
public interface IncidentContainedQuery extends IncidentQuery {

    /**
     * Returns if the query suceeded to locate the given incident.
     *
     * @return true, if the incident is contained in this container.
     */
    public boolean containsIncident();

}
