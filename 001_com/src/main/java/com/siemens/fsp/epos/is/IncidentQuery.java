package com.siemens.fsp.epos.is;

/**
 * This interface is the base for all incident queries, e.g. {@link IncidentContainedQuery} and
 * {@link IncidentNotificationQuery}. With these queries, filtered access may be made to the incident pool.
 *
 */
public interface IncidentQuery {

    /**
     * Minimum priority value.
     */
    public final static int MIN_PRIORITY = 1;


    /**
     * Default priority.
     */
    public final static int NORM_PRIORITY = 5;


    /**
     * Maximum priority value.
     */
    public final static int MAX_PRIORITY = 10;


    /**
     * Sets the incident filter the query operates on.
     *
     * @param filter the filter to set.
     */
    public void setIncidentFilter(IncidentFilter filter);

    /**
     * Reset the iterator to start with the first result.
     */
    public void resetIncidentIterator();


    /**
     * Retrieves the next incident, which represents an iterator on the list of incidents in this query.
     * @return next incident, NULL if finished
     */
    public Incident getNextIncident();

    /**
     * Sets a name for debugging purposes.
     */
    public void setName (String name);

    /**
     * Returns a name for debugging purposes.
     */
    public String getName();
    
}
