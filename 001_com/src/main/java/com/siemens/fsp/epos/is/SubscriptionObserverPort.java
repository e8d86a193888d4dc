package com.siemens.fsp.epos.is;

import com.siemens.fsp.epos.tl.ReportingMode;

/**
 * Defines the interface to access subscriptions which are relevant for the calling client.
 * <p>
 * <b>This interface is not intended to be implemented.</b>
 *
 * @see IncidentServer#createSubscriptionObserverPort(com.siemens.fsp.quickstep.kernel.Task)
 */
public interface SubscriptionObserverPort {

   /**
    * Returns a filter object created from the merged subscriptions
    * belonging to the current SubscriptionObserverPort instance.
    *
    * @return  a filter object belonging to the current port instance
    */
   public IncidentFilter getTotalSubscriptionFilter();


   /**
    * Returns a filter object created from the merged subscriptions to the given configuration host id
    * belonging to the current SubscriptionObserverPort instance.
    *
    * @param configurationHostId  configuration host id
    * @return a filter object belonging to the current port instance
    */
   public IncidentFilter getTotalSubscriptionFilter(int configurationHostId);


   /**
    * Gets an array of all configuration host ids which are involved in
    * the subscriptions of the current SubscriptionObserverPort instance.
    *
    * @return         an array of configuration host ids
    */
   public int[] getConcernedHostIds();


   /**
    * Gets the union of all ReportingModes of the subscriptions
    * of the current SubscriptionObserverPort instance.
    *
    * @return         an array of ReportingMode values
    */
   public ReportingMode[] getTotalSubscriptionReportingModes();


   /**
    * Explicitly deletes this SubscriptionObserverPort instance.
    */
   public void dispose();


   /**
    * A name for debug purposes can be set by this operation.
    *
    * @param name to be associated with this port
    */
   public void setName(String name);
}
