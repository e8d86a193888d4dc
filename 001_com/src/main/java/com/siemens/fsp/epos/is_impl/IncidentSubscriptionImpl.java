package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.ISDiagMode;
import com.siemens.fsp.epos.is.Incident;
import com.siemens.fsp.epos.is.IncidentChangeMode;
import com.siemens.fsp.epos.is.IncidentContainedQuery;
import com.siemens.fsp.epos.is.IncidentFilter;
import com.siemens.fsp.epos.is.IncidentNotificationQuery;
import com.siemens.fsp.epos.is.IncidentQuery;
import com.siemens.fsp.epos.is.IncidentSubscription;
import com.siemens.fsp.epos.is.ObserverSubscription;
import com.siemens.fsp.epos.is.SimpleQuery;
import com.siemens.fsp.epos.is.SummaryCountQuery;
import com.siemens.fsp.epos.tl.ReportingMode;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class implements the incident subscription to which incident queries are assigned.
 * <p> 
 * <b>Threading issues:</b>
 * <br> Methods <b>setIncidentFilter</b>, <b>setReportingModes</b>, <b>createIncidentNotificationQuery</b>, <b>createSummaryCountQuery</b>,
 *      <b>createIncidentContainedQuery</b>, <b>createSimpleQuery</b>, <b>removeQuery</b>, <b>setName</b>, <b>setRelevantForCausingHosts</b> and <b>dispose</b>
 *      must be called within a Write transaction.
 * <br> Methods getName and getRelevantForCausingHosts are light-weighted methods. 
 */

public final class IncidentSubscriptionImpl implements IncidentSubscription, ObserverSubscription {
    
    private static Logger log = null;
    
    private String name;
    /** internal list of the incidents related to the incident subscription. */
    private HashSet incidents = new HashSet();
    /** internal list of the IncidentQueryImpl related to the incident subscription. */
    private ArrayList querys = new ArrayList();
    /** internal value of the IncidentFilter related to the incident subscription. */
    private IncidentFilter filter = null;
    /** internal value of the Reporting Modes (subscription) related to the incident subscription. */
    private ReportingMode[] reportingModes = { ReportingMode.ALL };
    /** internal value of the changed status (subscription for incident changes). */
    private boolean subscriptionChanged = false;
    /** internal value of the changed status (filter for incident changes). */
    private boolean filterChanged = false;
    /** internal value of the changed status (query for incident changes). */
    private boolean queryChanged = false;
    /** internal value whether the concerned hosts of the filter are added to the causing hosts manager. */
    private boolean isRelevantForCausingHosts = false;
    /** Flag whether this is an incident observer*/
    private boolean isObserverSubscription = false;
    
    /**
     * Creates the incident subscription and notifies the subscription manager.
     */
    public IncidentSubscriptionImpl() {
        // The logger is created on the first construction only. changeIncident logs
        // unconditionally through it, so at least one subscription must have been constructed
        // before any change arrives.
        if (log == null) {
            // The class object is cached in the static field so the class lookup runs only once.
            log = Logging.getLogger((incidentServerClass == null ? (incidentServerClass = classForName("com.siemens.fsp.epos.is.IncidentServer")) : incidentServerClass).getName());
        } 
        // notify the subscription manager of the new subscription
        IncidentServerImpl.getSubscriptionMgt().touchSubscription(); 
    }
    
    /**
     * Creates the incident subscription, optionally as an incident observer.
     * An observer receives all incidents regardless of the filter.
     */
    public IncidentSubscriptionImpl(boolean isObserverSubscription) {
        new IncidentSubscriptionImpl();
        this.isObserverSubscription = isObserverSubscription;
    }            

    /**
     * {@inheritDoc}
     * <br> Method setIncidentFilter execution overview:
     * <br> 1. set internal filter attribute
     * <br> 2. clear internal list of incidents
     * <br> 3. go through list of all incidents of subscription manager and check them against the new filter
     * <br> 4. go through list of the querys and call doSetFilter method
     * <br> 5. if relevant for causing hosts, add the concerned hosts of the filter to the causing hosts
     * <br> 6. set subscriptionChanged flag 
     */   
                    
    public void setIncidentFilter(IncidentFilter filter) {
        IncidentServerImpl.assertWriteTransaction();
        this.filter = filter;
        // filterChanged stays true until onChangeSubscriptionFilter has finished, so the incidents
        // re-added during the rebuild are not sent to each query one by one.
        filterChanged = true; // suppress per-incident query notification while the incident list is rebuilt
        subscriptionChanged = true;
        IncidentServerImpl.getSubscriptionMgt().touchSubscription();
        onChangeSubscriptionFilter();
    }
    
    /* internal method to return incidents list (allows direct modification). */
    Collection getIncidentsList() {
        // This returns the live set, and callers may modify it directly. It is used only for the
        // filtered incidents of this subscription.
        return incidents;
    }
    
    private void onChangeSubscriptionFilter() {
        // step 2
        incidents.clear();
        // step 3
        final Collection list = IncidentServerImpl.getSubscriptionMgt().getAllIncidents();
        if (list != null) {
            Incident incident;
            Iterator incidentIterator = list.iterator();
            while (incidentIterator.hasNext()) {
                incident = (Incident)incidentIterator.next();
                // Every known incident is replayed as NEW against the new filter. Because
                // filterChanged is set, this fills the incidents set without notifying any query.
                changeIncident(incident, IncidentChangeMode.NEW);   
            }                
        }
        // step 4
        for (int i = 0; i < querys.size(); i++) {
            ((IncidentQueryImpl)querys.get(i)).doSetFilter();
        }
        // Step 5
        if (isRelevantForCausingHosts && filter != null) {
            // The filter is cast to IncidentFilterImpl, so only filters of that class can be used
            // while isRelevantForCausingHosts is true.
            Set phl = ((IncidentFilterImpl)filter).getConcernedHostIdsSet();
            CausingHostsManagerImpl.getCausingHostsMgt().addCausingHosts(phl);
        }
        // step 6
        subscriptionChanged = true;  
        // Cleared only after every query has run doSetFilter. Clearing it earlier would let
        // changeIncident send newIncident for incidents the queries are already picking up from
        // the rebuilt list.
        filterChanged = false;
        IncidentServerImpl.getSubscriptionMgt().touchSubscription();                    
    }

    /* internal method to return filter value. */
    IncidentFilter getIncidentFilter() {
        return this.filter;
    }

    public void setReportingModes(ReportingMode[] reportingModeList) {
        IncidentServerImpl.assertWriteTransaction();
        // A null or empty array is rejected, so at least one reporting mode always applies. The
        // default is ALL.
        if ((reportingModeList == null) || (reportingModeList.length == 0)) // invalid data
            throw new IllegalArgumentException(); 
        // The caller's array is stored as given, so later changes to it by the caller affect this
        // subscription.
        this.reportingModes = reportingModeList;
        subscriptionChanged = true;
        IncidentServerImpl.getSubscriptionMgt().touchSubscription();                    
    }

    /* internal method to return Reporting Mode list. */
    ReportingMode[] getReportingModes() {
        return this.reportingModes;
    }

    /* internal method to return the Incident query list of the incident subscription. */
    ArrayList getQuerys() {
        // This returns the live query list; removing entries here bypasses touchSubscription.
        return querys;
    }
    

    /**
     * {@inheritDoc}
     */
    public IncidentNotificationQuery createIncidentNotificationQuery(Task task) {
        // When no priority is given, queries are scheduled with priority 5.
        return createIncidentNotificationQuery(task, 5);
    }
    
    /**
     * {@inheritDoc}
     */
    public IncidentNotificationQuery createIncidentNotificationQuery(Task task, int schedPrio) {    
        // lifecycle starts
        IncidentServerImpl.assertWriteTransaction();
        IncidentNotificationQueryImpl incidentNotificationQuery = new IncidentNotificationQueryImpl(this, task);
        incidentNotificationQuery.setSchedPrio(schedPrio);
        // The query is registered only after its priority is set, so it never appears in the list
        // without one.
        querys.add(incidentNotificationQuery);
        IncidentServerImpl.getSubscriptionMgt().touchSubscription();                    
        return incidentNotificationQuery;
    }
    
    /**
     * {@inheritDoc}
     */
    public SummaryCountQuery createSummaryCountQuery(Task task) {
        // When no priority is given, queries are scheduled with priority 5.
        return createSummaryCountQuery(task, 5);
    }
    
    /**
     * {@inheritDoc}
     */
    public SummaryCountQuery createSummaryCountQuery(Task task, int schedPrio) {
        // lifecycle starts
        IncidentServerImpl.assertWriteTransaction();
        SummaryCountQueryImpl summaryCountQuery = new SummaryCountQueryImpl(this, task);
        summaryCountQuery.setSchedPrio(schedPrio);
        querys.add(summaryCountQuery);
        IncidentServerImpl.getSubscriptionMgt().touchSubscription();                    
        return summaryCountQuery;
    }
    
    /**
     * {@inheritDoc}
     */
    public IncidentContainedQuery createIncidentContainedQuery(Task task) {
        // When no priority is given, queries are scheduled with priority 5.
        return createIncidentContainedQuery(task, 5);
    }
    
    /**
     * {@inheritDoc}
     */
    public IncidentContainedQuery createIncidentContainedQuery(Task task, int schedPrio) {
        // lifecycle starts
        IncidentServerImpl.assertWriteTransaction();
        IncidentContainedQueryImpl incidentContainedQuery = new IncidentContainedQueryImpl(this, task);
        incidentContainedQuery.setSchedPrio(schedPrio);
        querys.add(incidentContainedQuery);
        IncidentServerImpl.getSubscriptionMgt().touchSubscription();                    
        return incidentContainedQuery;
    }

    /**
     * {@inheritDoc}
     */
    public SimpleQuery createSimpleQuery() {
        // lifecycle starts
        IncidentServerImpl.assertWriteTransaction();
        // Unlike the other create methods, this one does not touch the subscription manager and
        // sets no scheduling priority.
        SimpleQuery simpleQuery = new SimpleQueryImpl(this);
        querys.add(simpleQuery);
        return simpleQuery;
    }

    /**
     * {@inheritDoc}
     * <br> Method removeQuery execution overview:
     * <br> 1. remove query from querys list
     * <br> 2. notify the subscription manager of the change by setting its touch flag
     */   
    public void removeQuery(IncidentQuery query) {
        IncidentServerImpl.assertWriteTransaction();
        // step 1
        querys.remove(query);
        // step 2
        IncidentServerImpl.getSubscriptionMgt().touchSubscription();                    
    }
    
    public void setName(String name) {
        IncidentServerImpl.assertWriteTransaction();
        this.name = name;
    }
    
    public String getName() {
        // This needs only a lightweight transaction, unlike setName, which needs a write
        // transaction.
        IncidentServerImpl.assertTransactionLightweighted();
        return name;
    }
    
    public void setRelevantForCausingHosts(boolean isRelevantForCausingHosts) {
        IncidentServerImpl.assertWriteTransaction();
        // This affects only later filter changes. The hosts of the current filter are not added
        // until setIncidentFilter is called again.
        this.isRelevantForCausingHosts = isRelevantForCausingHosts;
    }
    
    public boolean getRelevantForCausingHosts() {
        // This needs only a lightweight transaction, unlike the setter, which needs a write
        // transaction.
        IncidentServerImpl.assertTransactionLightweighted();
        return this.isRelevantForCausingHosts;
    }
    
    /* internal method to be called if an incident changed to check whether the incident fits into
       to the filter of that incident subscription and to insert it into the list of filtered incidents.
    */
    void changeIncident(Incident incident, IncidentChangeMode mode) {
        // The trace check keeps the string building in the log call off the normal path.
        if (log.isLoggable(Level.TRACE)) {
            log.entering(this.getClass().getName(), "changeIncident(Incident, IncidentChangeMode)");
            log.logp(Level.TRACE, getClass().getName(), "changeIncident(Incident, IncidentChangeMode)", this.getName() + " mode: " + mode + " filter: " + this.filter);
        }
        // With no filter and no observer flag, incoming incidents are ignored entirely, and the
        // incidents set stays empty.
        if (this.filter != null || isObserverSubscription) { // a filter is set or this is an observer
            if (isObserverSubscription || ((IncidentFilterImpl)this.filter).includesIncident(incident)) { // new fits to the filter
                if (log.isLoggable(Level.TRACE)) {
                    log.logp(Level.TRACE, getClass().getName(), "changeIncident(Incident, IncidentChangeMode)", "filter.includesIncident");
                }
                if (mode == IncidentChangeMode.NEW) {
                    incidents.add(incident);
                    // Queries are told about NEW incidents only outside a filter rebuild; during a
                    // rebuild they re-read the list in doSetFilter instead.
                    if ( this.filterChanged == false ) { // don't notify querys while onChangeSubscriptionFilter rebuilds the list
                        if (log.isLoggable(Level.TRACE)) {
                            log.logp(Level.TRACE, getClass().getName(), "changeIncident(Incident, IncidentChangeMode)", "filter not changed");
                        }
                        for (int i = 0; i < querys.size(); i++) {
                            ((IncidentQueryImpl)querys.get(i)).newIncident(incident);
                        }
                    }
                } else if (mode == IncidentChangeMode.CHANGED) {
                    // A CHANGED incident that now fits the filter joins the set even if it was
                    // never listed before. Queries still receive changeIncident for it, not
                    // newIncident.
                    if (incidents.contains(incident) == false) { // if new or changed incident not listed before and fits to filter, add
                        incidents.add(incident);
                    }
                    for (int i = 0; i < querys.size(); i++) {
                        ((IncidentQueryImpl)querys.get(i)).changeIncident(incident);
                    }                
                } else if (mode == IncidentChangeMode.REMOVED) {
                    incidents.remove(incident);
                    for (int i = 0; i < querys.size(); i++) {
                        ((IncidentQueryImpl)querys.get(i)).removeIncident(incident);
                    }                
                }
            } else { // new doesn't fit to the filter
                if (log.isLoggable(Level.TRACE)) {
                    log.logp(Level.TRACE, getClass().getName(), "changeIncident(Incident, IncidentChangeMode)", "filter not includesIncident");
                }
                // An incident that no longer fits is dropped. Queries are told only if it was
                // actually listed, so unlisted non-matching incidents cause no query calls.
                if (incidents.remove(incident) == true) { // remove incident if it is listed
                    if (log.isLoggable(Level.TRACE)) {
                        log.logp(Level.TRACE, getClass().getName(), "changeIncident(Incident, IncidentChangeMode)", "removed");
                    }
                    for (int i = 0; i < querys.size(); i++) {
                        ((IncidentQueryImpl)querys.get(i)).removeIncident(incident);
                    }                
                }
            }
        } 
        if (log.isLoggable(Level.TRACE)) {
		    log.exiting(this.getClass().getName(), "changeIncident(Incident, IncidentChangeMode)");
        }
    }
        
    /**
     * internal method to reset the incident iterator of all incident queries of the incident subscription.
     */
    protected void resetQuerysIncidentIterator() {
        for (int i = 0; i < querys.size(); i++) {
            ((IncidentQueryImpl)querys.get(i)).resetIncidentIterator();
        }
    }
    
    /**
     * @return incident subscription changed flag
     */
    protected boolean isChanged() {
        return subscriptionChanged;
    }
    
    /**
     * @return true if at least one query is changed, otherwise false.
     */
    protected boolean isQueryChanged() {
        return this.queryChanged;
    }
    
    /** internal method to set all incident subscription changed flags to false. */
    protected void resetChanges() {
        // filterChanged is not reset here; only onChangeSubscriptionFilter clears it.
        subscriptionChanged = false;
        queryChanged = false;
    }

    /**
     * {@inheritDoc}
     * <br> Method dispose execution overview:
     * <br> 1. notify the Subscription Manager of the change by calling a method to remove the Subscription and setting its touch flag
     */   
    public void dispose() {
        if (log.isLoggable(Level.TRACE)) {
            log.entering(this.getClass().getName(), "dispose()");
        }        
        
        IncidentServerImpl.assertWriteTransaction();
        // step 1
        IncidentServerImpl.getSubscriptionMgt().removeSubscription(this,!isObserverSubscription);
        IncidentServerImpl.getSubscriptionMgt().touchSubscription();                    
       
        if (log.isLoggable(Level.TRACE)) {
            log.exiting(this.getClass().getName(), "dispose()");
        }
    }
    
    
    /*
     * internal method to print diagnosis information about the subscription and its queries.
     * @param output the PrintStream to print to
     * @param matter String to be diagnosed in detail (query name or "")
     */
    void printDiagnosis(PrintStream output, String matter, ISDiagMode mode) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < reportingModes.length; i++) {
            buf.append(reportingModes[i].toString() + " ");            
        }
        // An empty matter prints the whole subscription. Any other value prints only the queries
        // whose name equals it. matter must not be null, since equals is called on it.
        if (matter.equals("")) {
            if (mode == ISDiagMode.SUMMARY) {
                // A filter with no value is printed as "null"; otherwise the filter must be an
                // IncidentFilterImpl to print its name.
                output.println("Subscription name=" + this.name + ", filter=" + ((filter == null) ? "null" : ((IncidentFilterImpl)filter).getName()) + ", number of Querys=" + querys.size() + ", number of Incidents=" + incidents.size() + ", isRelevantForCausingHosts=" + isRelevantForCausingHosts + ", ReportingModes=" + buf.toString());
            } else {
		        // Queries are printed one level different from the subscription. For example,
		        // REDUCED_LIST prints each query as SUMMARY, and every other mode prints them as
		        // REDUCED_LIST.
		        ISDiagMode queryMode = (mode == ISDiagMode.REDUCED_LIST) ? ISDiagMode.SUMMARY : ISDiagMode.REDUCED_LIST; 
                output.println("Subscription name=" + this.name + ", filter=" + ((filter == null) ? "null" : ((IncidentFilterImpl)filter).getName()) + ", number of Incidents=" + incidents.size() + ", isRelevantForCausingHosts=" + isRelevantForCausingHosts + ", ReportingModes=" + buf.toString());
                for (int i = 0; i < querys.size(); i++) {
                    output.print("  ");
                    ((IncidentQueryImpl)querys.get(i)).printDiagnosis(output, queryMode);
                }
            }
        } else { 
            Iterator iter = querys.iterator();
            IncidentQueryImpl query;
            while (iter.hasNext()) {
                query = (IncidentQueryImpl)iter.next();
                if (matter.equals(query.getName())) {
                    query.printDiagnosis(output, mode);
                }
            }
        }
    }    
    
    
    /**
     * Queries call this to mark the subscription as changed. The flag stays set until
     * resetChanges.
     */
    void setQueryChangedFlag() {
        this.queryChanged = true;
        // notify the subscription manager of the change
        IncidentServerImpl.getSubscriptionMgt().touchSubscription();                    
    }
    
    // Static
    static Class incidentServerClass;
    
    /**
     * This turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * constructor needs no throws clause.
     */
    static Class classForName(String className) {
    	try {
	    	return Class.forName(className);
    	} catch(ClassNotFoundException e) {
	    	throw new NoClassDefFoundError(e.getMessage());
    	}
    }
    
}
