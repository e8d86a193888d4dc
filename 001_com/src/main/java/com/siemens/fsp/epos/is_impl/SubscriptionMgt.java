package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.ISDiagMode;
import com.siemens.fsp.epos.is.Incident;
import com.siemens.fsp.epos.is.IncidentChangeMode;
import com.siemens.fsp.epos.is.IncidentFilter;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.is.IncidentSubscription;
import com.siemens.fsp.epos.is.ObserverSubscription;
import com.siemens.fsp.epos.is.SubscriptionObserverPort;
import com.siemens.fsp.epos.tl.ReportingMode;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Internal code to support Incident Subscriptions. SubscriptionMgt is part of an IncidentServerImpl.
 */
public final class SubscriptionMgt {

  private static Logger log = Logging.getLogger(IncidentServer.class.getName());
  private static Logger logLocalSubscription = Logging.getLogger(IncidentServer.class.getPackage().getName()
      + ".LocalSubscription");
  private static Logger logRemoteSubscription = Logging.getLogger(IncidentServer.class.getPackage().getName()
      + ".RemoteSubscription");
  private static String newLineSeparator = System.getProperty("line.separator");

  private ArrayList subscriptions = new ArrayList();
  private ArrayList observerPorts = new ArrayList();
  private QueryNotifier theQueryNotifier = new QueryNotifier();

  private boolean someSubscriptionChanged = false;
  private boolean someSubscriptionTouched = false;

  /**
   * (superset of) all used filters
   */
  private Map filters = Collections.synchronizedMap(new WeakHashMap());

  /*
   * set from commitTransaction
   */
  private Collection allIncidents = null;

  private HashMap filtersNames = null;

  /**
   * only for debugging: accumulate all removed Incidents still referenced by some Subscriptions
   */
  private Map removedIncidents = Collections.synchronizedMap(new WeakHashMap());

  private static final int NONE_HOSTID = -1;
  
  /**
   * create a Subscription (but open a transaction before!)
   * 
   * @return the new subscription
   */
  public IncidentSubscription createIncidentSubscription() {
    IncidentServerImpl.assertWriteTransaction();
    IncidentSubscription newSubscription = new IncidentSubscriptionImpl();
    // Creating a subscription always counts as a change, so observers are notified at the next
    // commit.
    subscriptions.add(newSubscription);
    someSubscriptionChanged = true;
    return newSubscription;
  } // createIncidentSubscription


  public ObserverSubscription createObserverSubscription() {
    IncidentServerImpl.assertWriteTransaction();
    // The observer subscription starts without a filter, so it is skipped by the total filter,
    // host and reporting-mode calculations until a filter is set. Unlike
    // createIncidentSubscription it does not mark a change.
    IncidentSubscription newSubscription = new IncidentSubscriptionImpl(true);
    newSubscription.setIncidentFilter(null);
    subscriptions.add(newSubscription);
    return (ObserverSubscription)newSubscription;
  } // createObserverSubscription


  /**
   * remove a Subscription from the server.
   * 
   * @param subscription subscription which will be removed
   * @param isChangeToNotify shall the only-observers be set up to be notified
   */
  public void removeSubscription(IncidentSubscription subscription, boolean isChangeToNotify) {
    if (log.isLoggable(Level.TRACE)) {
      log.entering(getClass().getName(), "removeSubscription(IncidentSubscription)");
    }
    IncidentServerImpl.assertWriteTransaction();
    // Removal uses equals; removing a subscription that is not registered throws
    // IllegalArgumentException.
    boolean removed = subscriptions.remove(subscription);
    if (removed == false) {
      throw new IllegalArgumentException();
    }
    // When false, the removal is silent: observers are not notified at the next commit.
    if (isChangeToNotify) {
      someSubscriptionChanged = true;
    }
    if (log.isLoggable(Level.TRACE)) {
      log.exiting(getClass().getName(), "removeSubscription(IncidentSubscription)");
    }
  }


  /**
   * remove a SubscriptionObserverPort from the server.
   * 
   * @param observerPort observer port which will be removed
   */
  public void removeSubscriptionObserverPort(SubscriptionObserverPort observerPort) {
    if (log.isLoggable(Level.TRACE)) {
      log.entering(getClass().getName(), "removeSubscriptionObserverPort(SubscriptionObserverPort)");
    }
    // Unlike the subscription methods, this does not assert a transaction.
    boolean removed = observerPorts.remove(observerPort);
    if (removed == false) {
      throw new IllegalArgumentException();
    }
    if (log.isLoggable(Level.TRACE)) {
      log.exiting(getClass().getName(), "removeSubscriptionObserverPort(SubscriptionObserverPort)");
    }
  }


  /**
   * Called at the very end of a committed Transaction to inform all Subscription-related issues.
   */
  public void commitTransaction(Collection changedIncidents, Collection allIncidents) {
    if (log.isLoggable(Level.TRACE)) {
      log.entering(getClass().getName(), "commitTransaction(Collection, Collection)");
    }

    // An empty changedIncidents skips the per-incident loop, but pending subscription or filter
    // changes are still processed below.
    boolean incidentsTouched = changedIncidents.size() > 0;
    if (log.isLoggable(Level.TRACE)) {
      log.logp(Level.TRACE, getClass().getName(), "commitTransaction(Collection, Collection)",
          "incidentsTouched, someSubscriptionTouched, someSubscriptionChanged "
              + incidentsTouched + ", " + someSubscriptionTouched + ", " + someSubscriptionChanged);
    }

    // Stored even when nothing changed, so getAllIncidents always reflects the latest commit; it
    // is null until the first commit.
    this.allIncidents = allIncidents;
    if (incidentsTouched) {
      int count = 0;
      for (Iterator i = changedIncidents.iterator(); i.hasNext();) {
        IncidentChangeImpl incidentChange = (IncidentChangeImpl)i.next();
        Incident changedIncident = incidentChange.getIncident();
        IncidentChangeMode incidentChangeMode = incidentChange.getIncidentChangeMode();

        if (logLocalSubscription.isLoggable(Level.DEBUG)
            && changedIncident.getIncidentId().getHostId() == IncidentServer.getConfigurator().getHostId()) {
          // let log show only a summary of SubscriptionsCompounds, without inner details,
          // which are printed only for trace logging level...
          ISDiagMode printMode = ISDiagMode.REDUCED_LIST;
          if (logLocalSubscription.isLoggable(Level.TRACE)) {
            printMode = ISDiagMode.FULL_LIST;
          }
          logLocalSubscription.logp(Level.DEBUG, getClass().getName(), "LocalIncidentChanged",
              ((IncidentImpl)changedIncident).toString(printMode, incidentChangeMode, newLineSeparator));
        }

        if (logRemoteSubscription.isLoggable(Level.DEBUG)
            && changedIncident.getIncidentId().getHostId() != IncidentServer.getConfigurator().getHostId()) {
          // let log show only a summary of SubscriptionsCompounds, without inner details,
          // which are printed only for trace logging level...
          ISDiagMode printMode = ISDiagMode.REDUCED_LIST;
          if (logRemoteSubscription.isLoggable(Level.TRACE)) {
            printMode = ISDiagMode.FULL_LIST;
          }
          logRemoteSubscription.logp(Level.DEBUG, getClass().getName(), "RemoteIncidentChanged",
              ((IncidentImpl)changedIncident).toString(printMode, incidentChangeMode, newLineSeparator));
        }

        // parallel perspective: for each changed "incident"...
        for (int iSubsc = 0; iSubsc < subscriptions.size(); iSubsc++) {
          // ... go along all subscriptions
          IncidentSubscriptionImpl subscription = (IncidentSubscriptionImpl)subscriptions.get(iSubsc);
          // Every subscription sees every changed incident, so the cost is incidents times
          // subscriptions per commit.
          subscription.changeIncident(changedIncident, incidentChangeMode);
          /*
           * only for debugging: accumulate removed Incidents still referenced by Subscriptions
           */
          if (incidentChangeMode == IncidentChangeMode.REMOVED) {
            // The map holds its keys weakly, so an entry disappears once no subscription
            // references the incident; its size is the backlog shown by printStatistics.
            removedIncidents.put(changedIncident, null);
          }
        } // for iSubsc
        count++;
        // With 120 changed incidents the supervision is signalled twice, after the 50th and the
        // 100th; a run of fewer than 50 never signals.
        if (count == 50) { // signal the thread supervision every 50 incidents during long runs
          count = 0;
          Kernel.getThreadSupervision().signal();
        }
      } // for i
    } // if incidentTouched

    // Queries are fired before the subscriptions' change state is reset below, so listeners still
    // see this commit's changes.
    if (someSubscriptionTouched || incidentsTouched) {
      this.theQueryNotifier.fire();
    }
    if (someSubscriptionChanged || someSubscriptionTouched) {
      for (int iSubsc = 0; iSubsc < subscriptions.size(); iSubsc++) {
        IncidentSubscriptionImpl subscription = (IncidentSubscriptionImpl)subscriptions.get(iSubsc);
        // A change detected inside any single subscription is promoted to the manager-wide flag,
        // so observers are notified even when no subscription was added or removed.
        someSubscriptionChanged = someSubscriptionChanged || subscription.isChanged();

        subscription.resetChanges();
      }
      if (someSubscriptionChanged) {
        if (log.isLoggable(Level.TRACE)) {
          log.logp(Level.TRACE, getClass().getName(), "commitTransaction(Collection, Collection)",
              "observerPort.triggerNotification");
        }
        // Observer ports are triggered only when something actually changed; a mere touch without
        // any change notifies nobody.
        for (int iObserver = 0; iObserver < observerPorts.size(); ++iObserver) {
          SubscriptionObserverPortImpl observerPort = (SubscriptionObserverPortImpl)observerPorts.get(iObserver);
          observerPort.triggerNotification();
        }
      }
    }
    // This runs on every commit, whatever the flags, so no subscription carries changes or a stale
    // query iterator into the next transaction.
    for (int iSubsc = 0; iSubsc < subscriptions.size(); iSubsc++) {
      IncidentSubscriptionImpl subscription = (IncidentSubscriptionImpl)subscriptions.get(iSubsc);
      subscription.resetChanges();
      subscription.resetQuerysIncidentIterator();
    }

    // avoid concurrent modification while iterating within PrintDiagnosis
    if (someSubscriptionTouched) {
      // Iterating a synchronizedMap's key set requires holding the map's lock; printFilters takes
      // the same lock, so the two cannot interleave.
      synchronized (filters) {
        Iterator iter = filters.keySet().iterator();
        while (iter.hasNext()) {
          IncidentFilterImpl filter = (IncidentFilterImpl)iter.next();
          // protect call of setUsed against NullPointerException
          if (filter == null) {
            log.logp(Level.ERROR, getClass().getName(), "commitTransaction(Collection, Collection)",
                "Filter value from WeakHashMap filters.keySet() is null!");
          } else {
            // Only filters still alive in the weak map are marked used; filters already collected
            // drop out of the diagnosis.
            filter.setUsed(true);
          }
        }
      }
    }
    // The flags are cleared only at the very end, so everything above sees the state accumulated
    // during the whole transaction.
    someSubscriptionChanged = false;
    someSubscriptionTouched = false;
    if (log.isLoggable(Level.TRACE)) {
      log.exiting(getClass().getName(), "commitTransaction(Collection, Collection)");
    }
  } // commitTransaction


  /**
   * create a Filter (but open a transaction before!)
   * 
   * @return the new filter
   */
  public IncidentFilter createIncidentFilter() {
    IncidentServerImpl.assertWriteTransaction();
    IncidentFilter filter = new IncidentFilterImpl();
    // Registered only as a weak key, so an unreferenced filter vanishes from the map without
    // explicit removal.
    filters.put(filter, null);
    return filter;
  } // createIncidentFilter


  /**
   * create a Filter by reading its values from a decode buffer (but open a transaction before!)
   * 
   * @param buf DecodeData from which the values of the filter will be taken
   * @return the new filter
   */
  public IncidentFilter createIncidentFilter(DecodeData buf) {
    IncidentServerImpl.assertWriteTransaction();
    IncidentFilter filter = new IncidentFilterImpl();
    // A decode failure is only logged; the partially decoded filter is still registered and
    // returned.
    try {
      ((IncidentFilterImpl)filter).decode(buf);
    } catch (DecodeDataException e) {
      log.logp(Level.ERROR, getClass().getName(), "createIncidentFilter", e.toString());
    }
    filters.put(filter, null);
    // Marks the subscriptions as touched, so the next commit fires queries and re-marks the
    // filters as used.
    this.touchSubscription();
    return filter;
  } // createIncidentFilter


  /**
   * get the set of all subscriptions
   * 
   * @return ArrayList of all subscriptions
   */
  public ArrayList getSubscriptions() {
    // Returns the live internal list, not a copy; changes to it bypass the transaction checks and
    // change flags.
    return subscriptions;
  } // getSubscriptions


  /**
   * get the filter which represents the union of all subscriptions's filters
   * 
   * @return total incident filter
   */
  public IncidentFilterImpl getTotalSubscriptionFilter(int intHostId) {
    // set of related OperationCompounds
    Set compoundSet = new HashSet();

    IncidentServerImpl.assertTransaction();
    // total filter of all filters
    IncidentFilterImpl totalFilter = (IncidentFilterImpl)createIncidentFilter();
    // for each subscription ...
    for (Iterator subs = subscriptions.iterator(); subs.hasNext();) {
      IncidentSubscriptionImpl incidentSubscription = (IncidentSubscriptionImpl)subs.next();
      // get the subscription's filter
      IncidentFilterImpl filter = (IncidentFilterImpl)incidentSubscription.getIncidentFilter();

      // skip subscriptions without filter or without concerned hosts
      if (filter == null || filter.getConcernedHostIdsSet() == null) {
        continue;
      }
      // for each OperationCompound in this SubscriptionsFilter
      for (Iterator compounds = filter.iterator(); compounds.hasNext();) {
        // NONE_HOSTID merges whole compounds; any other host id merges only the compact part of
        // each compound for that host, and drops compounds for which addCompactCompound returns
        // false.
        if (intHostId == NONE_HOSTID) {
          OperationCompoundImpl compound = (OperationCompoundImpl)compounds.next();
          if (!compoundSet.contains(compound)) {
            // A copy is stored for the duplicate test, so later changes to the original compound
            // do not affect it.
            compoundSet.add(new OperationCompoundImpl(compound));
            totalFilter.addOperationCompound(compound);
          }
        } else {
          OperationCompoundImpl compound = new OperationCompoundImpl();
          if (compound.addCompactCompound((OperationCompoundImpl)compounds.next(), intHostId)) {
            if (!compoundSet.contains(compound)) {
              compoundSet.add(compound);
              totalFilter.addOperationCompound(compound);
            }
          }
        }
      }
    } // for
    return totalFilter;
  } // getTotalSubscriptionFilter


  /**
   * get the filter which represents the union of all subscriptions's filters
   * 
   * @return total incident filter
   */
  public IncidentFilterImpl getTotalSubscriptionFilter() {
    return getTotalSubscriptionFilter(NONE_HOSTID);
  } // getTotalSubscriptionFilter


  /**
   * get the set of HostIds which are concerned by subscribed Incidents
   * <ul>
   * <li>returned <code>null</code> means: no host is concerned
   * <li>returning an empty array means: all hosts are concerned
   * </ul>
   * 
   * @return array of HostIds, or <code>null</code>
   */
  public int[] getConcernedHostIds() {
    Set hostIds = new HashSet();
    Set filterHostIds = null;
    int[] hostIdArray = null;
    IncidentServerImpl.assertTransactionLightweighted();
    // for each subscription ...
    for (Iterator subs = subscriptions.iterator(); subs.hasNext();) {
      IncidentSubscriptionImpl incidentSubscription = (IncidentSubscriptionImpl)subs.next();
      // get the subscription's filter
      IncidentFilterImpl filter = (IncidentFilterImpl)incidentSubscription.getIncidentFilter();

      if (filter == null) {
        continue;
      }
      filterHostIds = filter.getConcernedHostIdsSet();
      if (filterHostIds == null) {
        continue;
      }
      // An empty set means all hosts, which covers every other set, so the method returns at once.
      if (filterHostIds.size() == 0) { // if there is an empty set, there is no other...
        hostIdArray = new int[0];
        return hostIdArray;
      }
      // from this subscription-related filter take the concerned HostIds,
      // unite it with all the others
      hostIds.addAll(filterHostIds);
    }

    // No subscription named any host, so null is returned, meaning no host is concerned; this is
    // distinct from the empty array, which means all hosts.
    if (hostIds.size() == 0) {
      return null;
    }

    // convert the HostIds to array
    hostIdArray = new int[hostIds.size()];
    int ihost = 0;
    // The order of the ids follows the HashSet and is not sorted.
    for (Iterator i = hostIds.iterator(); i.hasNext();) {
      hostIdArray[ihost++] = ((Integer)i.next()).intValue();
    }
    return hostIdArray;
  }


  /**
   * collect all ReportingModes of all subscriptions
   * <ul>
   * <li>Note, that a specific reportingMode can be addressed redundantly in total
   * </ul>
   * 
   * @return array of the distinct reporting modes, or only ReportingMode.ALL if any subscription uses it
   */
  public ReportingMode[] getTotalSubscriptionReportingModes() {
    /**
     * temporary container of reporting modes only during this call
     */
    LinkedList totalModeSet = new LinkedList();

    IncidentServerImpl.assertTransactionLightweighted();

    for (Iterator subs = subscriptions.iterator(); subs.hasNext();) {
      IncidentSubscriptionImpl incidentSubscription = (IncidentSubscriptionImpl)subs.next();
      // get the subscription's filter for determination, which hosts are involved at all
      IncidentFilterImpl filter = (IncidentFilterImpl)incidentSubscription.getIncidentFilter();
      // evaluate modes only if this subscription addresses any hosts
      if (filter == null || filter.getConcernedHostIdsSet() == null) {
        continue;
      }
      // A LinkedList with contains keeps the first-seen order of the modes and drops duplicates;
      // the lookup is linear, which is fine for the few modes there are.
      ReportingMode[] modeArray = incidentSubscription.getReportingModes();
      for (int i = 0; i < modeArray.length; i++) {
        if (!totalModeSet.contains(modeArray[i])) {
          totalModeSet.add(modeArray[i]);
        }
      }
      // ALL covers every other mode, so the scan stops at the first subscription that contributes
      // it and returns only ALL.
      if (totalModeSet.contains(ReportingMode.ALL)) {
        return new ReportingMode[] { ReportingMode.ALL };
      }
    }
    return (ReportingMode[])totalModeSet.toArray(new ReportingMode[totalModeSet.size()]);
  }


  /**
   * get the collection of all Incidents passed at the last committed transaction
   * 
   * @return collection of all Incident objects
   */
  public Collection getAllIncidents() {
    return this.allIncidents;
  }


  /**
   * get the query notifier
   * 
   * @return the notifier
   */
  QueryNotifier getTheQueryNotifier() {
    return this.theQueryNotifier;
  }


  /**
   * mark the Subscriptions as touched, so they are evaluated at the next commit
   */
  public void touchSubscription() {
    someSubscriptionTouched = true;
  }


  public SubscriptionObserverPort createSubscriptionObserverPort(Task task) {
    IncidentServerImpl.assertWriteTransaction();
    SubscriptionObserverPort newObserverPort = new SubscriptionObserverPortImpl(task);
    observerPorts.add(newObserverPort);
    touchSubscription();
    return newObserverPort;
  }


  private void printSubscriptionObserverPorts(PrintStream out, ISDiagMode printMode) {
    if (printMode == ISDiagMode.SUMMARY) {
      out.println("Number of SubscriptionObserverPorts: " + observerPorts.size());
    } else if (printMode == ISDiagMode.REDUCED_LIST) {
      for (Iterator iter = observerPorts.iterator(); iter.hasNext();) {
        SubscriptionObserverPortImpl subscriptionObserverPort = (SubscriptionObserverPortImpl)iter.next();
        subscriptionObserverPort.printDiagnosis(out, ISDiagMode.SUMMARY);
      }
    } else {
      // for ISDiagMode.FULL_LIST print each port in REDUCED_LIST detail
      for (Iterator iter = observerPorts.iterator(); iter.hasNext();) {
        SubscriptionObserverPortImpl subscriptionObserverPort = (SubscriptionObserverPortImpl)iter.next();
        subscriptionObserverPort.printDiagnosis(out, ISDiagMode.REDUCED_LIST);
      }
      out.println();
    }
  }


  /**
   * print the current subscriptions
   * 
   * @param out print stream (System.out)
   * @param printMode just print the number of subscriptions, or print the summary, or print all detail
   */
  private void printSubscriptions(PrintStream out, ISDiagMode printMode) {
    IncidentSubscriptionImpl incidentSubscription;
    if (printMode == ISDiagMode.SUMMARY) {
      out.println("Number of Subscriptions: " + subscriptions.size());
    } else if (printMode == ISDiagMode.REDUCED_LIST) {
      for (Iterator iter = subscriptions.iterator(); iter.hasNext();) {
        // diagnosis for each subscription on its own parameters
        incidentSubscription = (IncidentSubscriptionImpl)iter.next();
        incidentSubscription.printDiagnosis(out, "", ISDiagMode.SUMMARY);
      }
    } else {
      for (Iterator iter = subscriptions.iterator(); iter.hasNext();) {
        // diagnosis for each subscription on its own parameters
        incidentSubscription = (IncidentSubscriptionImpl)iter.next();
        incidentSubscription.printDiagnosis(out, "", ISDiagMode.REDUCED_LIST);
      }
    }
  }


  /**
   * print the currently used filters
   * 
   * @param out print stream (System.out)
   * @param printMode just print the number of used filters, or print all their detail
   */
  private void printFilters(PrintStream out, ISDiagMode printMode) {
    // initiate Garbage collection to get the actual numbers of objects in diagnosis
    if (log.isLoggable(Level.INFO)) {
      log.logp(Level.INFO, getClass().getName(), "printFilters", "calling Garbage collection to clean up WeakHashMap referencies");
    }
    // Collection is requested first so that the weak map holds fewer dead entries; System.gc gives
    // no guarantee, so the counts are approximate.
    System.gc();
    out.println("printFilters: call gc()");
    ArrayList usedFilters = new ArrayList();
    synchronized (filters) {
      for (Iterator i = filters.keySet().iterator(); i.hasNext();) {
        IncidentFilterImpl filter = (IncidentFilterImpl)i.next();
        // Only filters marked as used are listed; a filter counts as used once it has been
        // registered during a commit in which subscriptions were touched.
        if (filter.isUsed()) {
          usedFilters.add(filter);
        }
      }
    }
    if (printMode == ISDiagMode.SUMMARY) {
      out.println("Number of UsedFilters: " + usedFilters.size());
    } else {
      // The sort brings filters with the same name next to each other, making duplicates easy to
      // spot.
      Collections.sort(usedFilters, new Comparator() {
        public int compare(Object f1, Object f2) {
          return ((IncidentFilterImpl)f1).getName().compareTo(((IncidentFilterImpl)f2).getName());
        }
      });

      // Each name maps to true once it has appeared more than once. With names A, A, B the map
      // holds A to true and B to false, so both A entries get their sequential number appended.
      filtersNames = new HashMap();
      for (Iterator iter = usedFilters.iterator(); iter.hasNext();) {
        IncidentFilterImpl filter = (IncidentFilterImpl)iter.next();
        if (filtersNames.containsKey(filter.getName())) {
          filtersNames.put(filter.getName(), new Boolean(true));
        } else {
          filtersNames.put(filter.getName(), new Boolean(false));
        }
      }

      String counterText;
      for (Iterator iter = usedFilters.iterator(); iter.hasNext();) {
        counterText = "";
        IncidentFilterImpl filter = (IncidentFilterImpl)iter.next();
        // The lookup cannot return null here, because every used filter's name was put into the
        // map in the loop above.
        if (((Boolean)filtersNames.get(filter.getName())).booleanValue()) {
          counterText = "(" + filter.getFilterSequentialNumber() + ")";
        }
        out.println("Filter name=" + filter.getName() + counterText + ", value=" + filter.toString());
      }
    }
  }


  /**
   * print statistics about removed Incidents really still referenced by some Subscriptions
   * 
   * @param out print stream (System.out)
   * @param printMode just print the statistic values
   */
  private void printStatistics(PrintStream out, ISDiagMode printMode) {
    // initiate Garbage collection to get the actual numbers of objects in diagnosis
    if (log.isLoggable(Level.INFO)) {
      log.logp(Level.INFO, getClass().getName(), "printStatistics", "calling Garbage collection to clean up WeakHashMap referencies");
    }
    System.gc();
    out.println("printStatistics: call gc()");
    out.println("Removed Incidents backlog=" + removedIncidents.size());
  }


  /**
   * print all currently used causing hosts
   * 
   * @param out Printstream
   * @param printMode just print the number of used causing hosts
   */
  private void printCausingHosts(PrintStream out, ISDiagMode printMode) {
    if (log.isLoggable(Level.INFO)) {
      log.logp(Level.INFO, getClass().getName(), "printCausingHosts", "calling Garbage collection to clean up WeakHashMap referencies");
    }
    System.gc();
    out.println("printCausingHosts:call gc()");

    String causingHostsString = "";
    int[] causingHosts = CausingHostsManagerImpl.getCausingHostsMgt().getCausingHosts();
    // Here null means no host and an empty array means all hosts, the same convention as
    // getConcernedHostIds.
    if (causingHosts == null) {
      out.println("CausingHosts= No host");
      return;
    } else if (causingHosts.length == 0) {
      out.println("CausingHosts= All hosts");
      return;
    } else {
      StringBuffer sb = new StringBuffer();
      for (int ihost = 0; ihost < causingHosts.length; ihost++) {
        // The separator is appended after every id except the last; with ids 3 and 7 the output is
        // "CausingHosts= [3, 7]".
        if (ihost == causingHosts.length - 1) {
          sb.append(causingHostsString);
          sb.append(causingHosts[ihost]);
        } else {
          sb.append(causingHostsString);
          sb.append(causingHosts[ihost]);
          sb.append(", ");
        }
      }
      out.println("CausingHosts= [" + sb + "]");
    }
  }


  /**
   * PrintDiagnosis for subscription. This function is used for print out the content of present set
   * of subscriptions in different modes. The output is written to the "out" printstream.
   * PrintDiagnosis matter can be set to specific string.
   */
  public void printDiagnosis(PrintStream out, String matter, ISDiagMode printMode) {
    IncidentServerImpl.assertTransactionLightweighted();
    // The first three matter names must match case-sensitively, while the last two ignore case; a
    // name that matches none of them prints nothing.
    if (matter.equals("Filters")) {
      printFilters(out, printMode);
    } else if (matter.equals("Subscriptions")) {
      printSubscriptions(out, printMode);
    } else if (matter.equals("SubscriptionObserverPorts")) {
      printSubscriptionObserverPorts(out, printMode);
    } else if (matter.equalsIgnoreCase("statistics")) {
      printStatistics(out, printMode);
    } else if (matter.equalsIgnoreCase("CausingHostsMgt")) {
      printCausingHosts(out, printMode);
    }
  } // printDiagnosis

}// SubscriptionMgt
