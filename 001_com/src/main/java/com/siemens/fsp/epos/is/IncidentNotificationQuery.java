package com.siemens.fsp.epos.is;

/**
 * This interface extends the incident query with the ability to return changes. A change can be a creation of incident,
 * an update or a deletion.
 *
 */
public interface IncidentNotificationQuery extends IncidentQuery {

    /**
     * Retrieves the incidents which have be changed since the initialisation of the notification or since the last call
     * of this method.
     *
     * @return the changed incidents
     */
    public IncidentChange[] getIncidentChanges();


    /**
     * Retrieves the size of the next set of incidents to be transmitted.
     *
     * @return the number of the next set of notified incidents.
     */
    public int getSummaryCount();
}
