package com.siemens.fsp.epos.is;

import com.siemens.fsp.epos.tl.ReportingMode;
import com.siemens.fsp.quickstep.kernel.Task;

/**
 * Defines the interface to specify which incidents an observer is interested in.
 * <p>
 * <b>This interface is not intended to be implemented. </b>
 *
 * @see IncidentServer#createIncidentSubscription()
 */
public interface IncidentSubscription
{
   /**
    * Sets an incident filter object which is used by queries in order
    * do define subsets of incidents and operate only on this subset.
    *
    * @param incidentFilter  filter object
    * @see   #createIncidentContainedQuery(Task)
    * @see   #createIncidentNotificationQuery(Task)
    * @see   #createSummaryCountQuery(Task)
    */
   public void setIncidentFilter(IncidentFilter incidentFilter);


   /**
    * Sets the reporting modes of interest.
    *
    * @param reportingModes  the reporting modes of interest.
    */
   public void setReportingModes(ReportingMode[] reportingModes);


   /**
    * Sets the 'relevantForCausingHosts' property of the subscription.
    *
    * @param relevantForCausingHosts  current status
    */
   public void setRelevantForCausingHosts(boolean relevantForCausingHosts);


   /**
    * Returns the 'relevantForCausingHosts' property of the subscription.
    *
    * @return  current status
    * @see     #setRelevantForCausingHosts(boolean relevantForCausingHosts)
    */
   public boolean getRelevantForCausingHosts();


   /**
    * Creates an incident notification query on the basis of this subscription.
    *
    * @param observer  the entity that is to be notified
    * @return          incident notification query instance
    */
   public IncidentNotificationQuery createIncidentNotificationQuery(Task observer);


   /**
    * Creates an incident notification query on the basis of this subscription.
    *
    * @param observer    the entity that is to be notified
    * @param threshold   notification threshold
    * @return          incident notification query instance
    */
   public IncidentNotificationQuery createIncidentNotificationQuery(Task observer, int threshold);


   /**
    * Creates an summary count query on the basis of this subscription.
    *
    * @param observer  the entity that is to be notified
    * @return          summary count query instance
    */
   public SummaryCountQuery createSummaryCountQuery(Task observer);


   /**
    * Creates a summary count query on the basis of this subscription.
    *
    * @param observer    the entity that is to be notified
    * @param threshold   notification threshold
    * @return            summary count query instance
    */
   public SummaryCountQuery createSummaryCountQuery(Task observer, int threshold);


   /**
    * Creates an incident contained query on the basis of this subscription.
    *
    * @param observer  the entity that is to be notified
    * @return          incident contained query instance
    */
   public IncidentContainedQuery createIncidentContainedQuery(Task observer);


   /**
    * Creates an incident contained query on the basis of this subscription.
    *
    * @param observer    the entity that is to be notified
    * @param threshold   notification threshold
    * @return          incident contained query instance
    */
   public IncidentContainedQuery createIncidentContainedQuery(Task observer, int threshold);


   /**
    * Creates a simple query on the basis of this subscription.
    *
    * @return simple query instance
    */
   public SimpleQuery createSimpleQuery();


   /**
    * Removes the given incident query from this subscription.
    *
    * @param query     query object, which should be cancelled
    */
   public void removeQuery(IncidentQuery query);


   /**
    * Explicitly deletes the underlying subscription.
    */
   public void dispose();


   /**
    * A name for debug purposes can be set by this operation.
    *
    * @param name to be associated with this subscription
    */
   public void setName(String name);

}
