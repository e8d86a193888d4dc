package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.epos.is.Incident;
import com.siemens.fsp.epos.is.IncidentChange;
import com.siemens.fsp.epos.is.IncidentChangeMode;
import com.siemens.fsp.epos.is.IncidentNotificationQuery;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.ArrayList;

/**
 * This class implements the observer task to handle changes in the IS.
 * The task will be scheduled by the IS if an incident changes.
 * It transforms the intern incident into a ISPIncidentMessage, and sends
 * this with the aid of a NetServicePort into the network.
 */
public final class IncidentQuery extends Task {

    /**
     * The logger is static and set by the first constructor that finds it null.
     */
    private static Logger myLogger = null;
    private int myNumNotifies = 0;

    /**
     * The IncidentNotificationQuery we subscribed for.
     */
    IncidentNotificationQuery myQuery = null;

    /**
     * Our own host address.
     */
    private HostAddress myOwnHost;

    /**
     * Current state of the query.
     */
    private SubscriptionQueryState myCurrentState;

    /**
     * The port used for sending the messages.
     */
    private NetServicePort myNetServicePort;

    /**
     * Query state: no query set.
     */
    private static final int QUERY_EMPTY = 0;
    /**
     * Query state: a query is set.
     */
    private static final int QUERY_ACTIVE = 1;
    /**
     * Current query state, QUERY_EMPTY or QUERY_ACTIVE.
     */
    private int myQueryState;

    /**
     * The myUniqueFilterID member is the filter ID sent with every
     * ISPIncidentMessage.
     */
    private int myUniqueFilterID;


    /**
     * Initializes the members.
     * @param scope synchronized scope for the notifications of the IS.
     * @param aNetServicePort the port to send data to the
     *        SubscriptionObserver / over the wire.
     * @param anOwnHost the host address of the current host
     */
    IncidentQuery(SynchronizedScope scope,
                  NetServicePort aNetServicePort,
                  HostAddress anOwnHost) {
        super(scope);
        if (myLogger == null) {
            myLogger = IncidentNetworkServices.getLogger();
        }
        myOwnHost = anOwnHost;
        myNetServicePort = aNetServicePort;
        myCurrentState = SubscriptionQueryState.UNMODIFIED;
        myQueryState = QUERY_EMPTY;
    }

    /**
     * This method is called by the IS if an incident changes.
     * Because of the multiple Qualifiers in the query, we have to extract
     * every changed incident after run() is called.
     */
    public void run() {
        if (myLogger.isLoggable(Level.INFO)) {
            // The counter is only incremented when INFO logging is enabled, so it shows the number
            // of notifications only at that level.
            myNumNotifies++;
            myLogger.logp(Level.INFO, this.getClass().getName(), "run", "myNumNotifies="+myNumNotifies);
        }
        handleIncidentChanges();
    }

    /**
     * The method handleIncidentChanges extracts all changes from IS and prepapers
     * the outgoing incidents. The member myUniqueFilterID identifies the SPub task.
     */
    private void handleIncidentChanges() {
        IncidentChange[] theChanges = null;
        IncidentChange theIncidentChange = null;
        IncidentChangeMode theIncidentChangeMode = null;
        EventCategory theIncidentCategory = null;
        Incident theIncident = null;
        boolean aMoreData = true;
        ArrayList theIncidentList = null;
        int theUniqueFilterID = -1;
        // Without a query there are no changes to read; this is either an error (query marked
        // active) or only a warning (no query set).
        if (myQuery != null) {
            // Changes and the filter ID are read in one read transaction, and it is kept open
            // while the messages are built from the incidents.
            IncidentServer.beginReadTransaction();
                theChanges = myQuery.getIncidentChanges();
                theUniqueFilterID = getUniqueFilterID();
            if (myLogger.isLoggable(Level.INFO)) {
                myLogger.logp(Level.INFO,
                              this.getClass().getName(),
                              "handleIncidentChanges",
                              "length changes: " + theChanges.length);
            }
            // Local-scope incidents are filtered out first so that the last element of this list
            // marks the end of the batch.
            theIncidentList = new ArrayList<IncidentChange>(theChanges.length);
            // extract the incidents having localScope
            for (int i = 0; i < theChanges.length; i++) {
                theIncident = theChanges[i].getIncident();
                if (theIncident.isLocalScope()) {
                    if (myLogger.isLoggable(Level.TRACE)) {
                        myLogger.logp(Level.TRACE,
                                      this.getClass().getName(),
                                      "handleIncidentChanges",
                                      "ID: " + theIncident.getIncidentId() + " is local");
                    }
                } else {
                    // Only non-local changes are forwarded; REMOVED changes are sent as well, so
                    // that the receiving side also removes them.
                    theIncidentList.add(theChanges[i]);
                }
            }
            // fill the outgoing messages and send it
            for (int i = 0; i < theIncidentList.size(); i++) {
                theIncidentChange = (IncidentChange) theIncidentList.get(i);
                theIncident = theIncidentChange.getIncident();
                theIncidentChangeMode = theIncidentChange.getIncidentChangeMode();

                theIncidentCategory = theIncident.getEventCategory();
                // send the incidents in every case, important for mutual removing
                if (theIncidentChangeMode == IncidentChangeMode.REMOVED) {
                }
                if (myLogger.isLoggable(Level.DEBUG)) {
                    myLogger.logp(Level.DEBUG,
                                  this.getClass().getName(),
                                  "handleIncidentChanges",
                                  "ID: " + theIncident.getIncidentId() + " uniqueID " + theUniqueFilterID);
                }
                if (myLogger.isLoggable(Level.TRACE)) {
                    myLogger.logp(Level.TRACE,
                                  this.getClass().getName(),
                                  "handleIncidentChanges",
                                  "Incident from IS: " + theIncident.toString());
                }
                // no more data follows the last incident
                if (i == theIncidentList.size() - 1) {
                    // Only the last message carries moreData false; if every change was local,
                    // nothing is sent.
                    aMoreData = false;
                }
                myNetServicePort.notifyNewData(new ISPIncidentMessage(theIncident,
                    theIncidentChangeMode, theIncidentCategory, theUniqueFilterID), aMoreData);
            }
            // end the IS transaction
            IncidentServer.commitTransaction();

            // The remove-unreliable message is sent after commit and after all incident messages,
            // so that the receiver removes only incidents that were not refreshed by this batch.
            if (getState() == SubscriptionQueryState.UPDATED) {
                myNetServicePort.notifyNewData(new ISPRemoveUnreliableMessage(myOwnHost), false);
                // Going back to UNMODIFIED means the remove-unreliable message is sent only once
                // for each UPDATED state.
                setState(SubscriptionQueryState.UNMODIFIED);
            }
        } else if (myQueryState == QUERY_ACTIVE) {
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR,
                              this.getClass().getName(),
                              "handleIncidentChanges",
                              "not expected: myQuery " + myQuery + " if myQueryState " + myQueryState);
            }
        } else {
            if (myLogger.isLoggable(Level.WARN)) {
                myLogger.logp(Level.WARN,
                              this.getClass().getName(),
                              "handleIncidentChanges",
                              " myQuery " + myQuery + " myQueryState " + myQueryState);
            }
        }
    }

    /**
     * get actual state.
     * @return value of myCurrentState.
     */
    SubscriptionQueryState getState() {
        return myCurrentState;
    }

    /**
     * set actual state.
     * @param aNewState Value to assign to myCurrentState.
     */
    void setState(SubscriptionQueryState aNewState) {
        myCurrentState = aNewState;
    }

    /**
     * Get the query.
     * @return value of query.
     */
    IncidentNotificationQuery getQuery() {
        return myQuery;
    }

    /**
     * Set the query.
     * @param aQuery Value to assign to query.
     */
    void setQuery(IncidentNotificationQuery aQuery) {
        myQuery = aQuery;
        if (myQuery != null) {
            // myQueryState tracks whether a query is set, so that run() can tell a missing query
            // from one that was lost.
            myQueryState = QUERY_ACTIVE;
        } else {
            myQueryState = QUERY_EMPTY;
        }
    }


    /**
     * To send the message to the remote host we have to publish the port.
     * @return value of netServicePort
     */
    NetServicePort getNetServicePort() {
        return myNetServicePort;
    }

    /* This method sends a control message to the NetService.
     */
    void sendData(ISPMessage aMessage) {
        // Control messages are always sent with moreData false, as single messages.
        myNetServicePort.notifyNewData(aMessage, false);
    }

    /**
     * Set the uniqueFilterID.
     * @param anUniqueFilterID Value to assign to uniqueFilterID.
     */
    void setUniqueFilterID(int anUniqueFilterID) {
        myUniqueFilterID = anUniqueFilterID;
    }

    /**
     * Get the uniqueFilterID.
     * @return value of uniqueFilterID.
     */
    private int getUniqueFilterID() {
        return myUniqueFilterID;
    }


}
