package com.siemens.fsp.epos.is;

/**
 * This query returns the number of selected incidents.
 *
 * <p>
 * <b>This interface is not intended to be implemented. </b>
 *
 * @see IncidentSubscription#createSummaryCountQuery(Task)
 * @see IncidentSubscription#createSummaryCountQuery(Task,int)
 * @see ObserverSubscription#createSummaryCountQuery(Task)
 * @see ObserverSubscription#createSummaryCountQuery(Task,int)
 */
public interface SummaryCountQuery extends IncidentQuery
{
   /**
    * Returns the current value of the counter
    *
    * @return value of the counter
    */
   public int getSummaryCount();

}
