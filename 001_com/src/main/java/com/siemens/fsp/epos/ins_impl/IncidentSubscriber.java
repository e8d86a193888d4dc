package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.epos.is.CausingHostsManager;
import com.siemens.fsp.epos.is.FilterOperand;
import com.siemens.fsp.epos.is.FilterOperator;
import com.siemens.fsp.epos.is.IncidentFilter;
import com.siemens.fsp.epos.is.IncidentNotificationQuery;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.is.IncidentSubscription;
import com.siemens.fsp.epos.is.OperationCompound;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.HashMap;

/**
 * <p>Interface for subscriptions of incident service providers</p>
 */
public final class IncidentSubscriber {
    // attribute: logger
    private static Logger log = null;
    // attribute: filter;
    private IncidentFilter incidentFilter;
    // attribute: filter compound;
    private OperationCompound incidentFilterCompound;
    // attribute: subscription;
    private IncidentSubscription subscription;

    // attribute: ownHost;
	private HostAddress ownHost;

	// attribute netServicePortMap
	private HashMap netServicePortMap = null;

    /**
     * <p>simple constructor</p>
     *
     */
    IncidentSubscriber() {
    	// The logger is static and fetched once, when the first instance is built; later instances
    	// reuse it.
    	if (log == null) {
    		log = IncidentNetworkServices.getLogger();
    	}

		if (log.isLoggable(Level.INFO))
			log.logp(Level.INFO, getClass().getName(), "started", "");

        // The filter, its compound and the subscription are created inside one write transaction,
        // so they are committed together.
        IncidentServer.beginWriteTransaction();

            // create root filter node (all incidents targeted to this host are accepted)
        incidentFilter = IncidentServer.createIncidentFilter();
        incidentFilter.setName("INS_SubscriptionFilter");
		incidentFilterCompound = incidentFilter.addOperationCompound();
		// The root compound accepts only incidents whose host is the local host; the empty string
		// is the operand value passed with that operator.
		incidentFilterCompound.addFilterOperation(FilterOperand.HOST_ID, FilterOperator.IS_LOCAL_HOST, "");

            // create subscription with this filter
        subscription = IncidentServer.createIncidentSubscription();
        subscription.setName("INS_Subscription");
        // The subscription is bound to the root filter here; per-host queries added later in
        // handleFilter hang off this subscription.
        subscription.setIncidentFilter(incidentFilter);

        IncidentServer.commitTransaction();
    }

    /**
     * <p>use receivedFilterMessage to set the filter of the provider</p>
     * @param subscriptionMessage : the message with the new filter
     * @param concernedHost: the host corresponding to subscriptionMessage
     * @return the incident notification query of the server
     */
    IncidentNotificationQuery handleFilter(ISPSubscriptionMessage subscriptionMessage, HostAddress concernedHost) {
    	IncidentFilter incidentFilter = null;
    	IncidentNotificationQuery query = null;
    	IncidentQuery incidentQuery = null;
    	NetServicePort netServicePort = null;

    	// set filter
    	try {
			// Decoding must come before any getter on the message; a DecodeDataException skips
			// everything below and the method returns null.
			subscriptionMessage.decode();
			incidentFilter = subscriptionMessage.getFilter();
			if (log.isLoggable(Level.DEBUG)) {
				log.logp(Level.DEBUG, getClass().getName(), "handleFilter", "receivedFilter" + incidentFilter.toString());
				log.logp(Level.DEBUG, getClass().getName(), "handleFilter", "from " + concernedHost.getHostId());
			}

			// Check for valid remote host
			if (!netServicePortMap.containsKey(concernedHost)){
				String msg = "Subscription received from unknown remote host: " + concernedHost.getHostId();
				log.logp(Level.ERROR, this.getClass().getName(), "handleFilter", msg);
				// Unknown hosts are rejected before any query state is touched, and the exception
				// propagates to the caller.
				throw new UnexpectedHostException(msg);
			}

			netServicePort = (NetServicePort)netServicePortMap.get(concernedHost);
			incidentQuery = netServicePort.getIncidentQuery();
			query = incidentQuery.getQuery();

			// Set unique filter id, because we have checked that it is coming from a valid  host
			incidentQuery.setUniqueFilterID(subscriptionMessage.getUniqueFilterID());
			// ownHost must have been set through setOwnHostID before this call.
			if (hostIDisValid(ownHost.getHostId(), subscriptionMessage.getConcernedHostIDs())) {

				if (query != null) {
					if (log.isLoggable(Level.DEBUG))
						log.logp(Level.DEBUG, getClass().getName(), "handleFilter", "read query");
				} else {
					// A query is created only once per host; later filters from the same host
					// replace the filter on the existing query.
					query = subscription.createIncidentNotificationQuery(incidentQuery);
					query.setName("INS_Query_Host_" + concernedHost.getHostId());
				    if (log.isLoggable(Level.DEBUG)) {
						log.logp(Level.DEBUG, getClass().getName(), "handleFilter", "new query");
				    }
				 }
				incidentFilter.setName("INS_QueryFilter_Host_" + concernedHost.getHostId());
				query.setIncidentFilter(incidentFilter);
				incidentQuery.setQuery(query);
				incidentQuery.setState(SubscriptionQueryState.UPDATED);

				// With nothing to report, a removal message is sent at once, so the remote host
				// learns there is no cause, and the state goes back to UNMODIFIED.
				if (query.getSummaryCount() == 0) {
					// We can simulate a removal incident, which will update the concerned
					// host that there is no cause
					incidentQuery.sendData(new ISPRemoveUnreliableMessage(ownHost));
					incidentQuery.setState(SubscriptionQueryState.UNMODIFIED);
				}
				if (log.isLoggable(Level.DEBUG))
					log.logp(Level.DEBUG, getClass().getName(), "handleFilter", "set filter");
			} else {
				// The filter does not concern this host: any existing query is detached, and the
				// remote host always receives a removal message.
				if (query != null) {
					subscription.removeQuery(query);
					incidentQuery.setQuery(null);
					// We can simulate a removal incident, which will update the concerned
					// host that there is no cause
					incidentQuery.sendData(new ISPRemoveUnreliableMessage(ownHost));
                    incidentQuery.setState(SubscriptionQueryState.UNMODIFIED);
					if (log.isLoggable(Level.DEBUG))
						log.logp(Level.DEBUG, getClass().getName(), "handleFilter", "remove filter");
				} else {
					// We can simulate a removal incident, which will update the concerned
					// host that there is no cause
					incidentQuery.sendData(new ISPRemoveUnreliableMessage(ownHost));
                    incidentQuery.setState(SubscriptionQueryState.UNMODIFIED);
				}
			}
		} catch (DecodeDataException e) {
            log.logp(Level.ERROR, getClass().getName(), "handleFilter", "DecodeDataException:" + e.getMessage(), e);
		}

        if (log.isLoggable(Level.INFO)) {
			log.logp(Level.INFO, getClass().getName(), "handleFilter", "finished");
		}

        // The result is null when decoding failed, or when the filter was rejected and the query
        // removed; otherwise it is the current query of the host.
        return query;
    }

    /**
     * @param ownHostID the ID of this host
     * @param concernedHostIDs the IDs send in the subscription i.e. concerned hosts
     * @return true if we found a valid host, otherwise false
     */
    private boolean hostIDisValid(int ownHostID, int[] concernedHostIDs) {
    	// if we get null in setting the host, we loose all the incidents
    	if (concernedHostIDs == null) {
    		// A null list never matches, so incidents for that host are dropped.
    		return false;
    	}
    	// if we get an empty filter, it is valid
    	if (concernedHostIDs.length == 0) {
    		// The array is empty at this point, so this loop never logs anything.
    		if (log.isLoggable(Level.TRACE))
    			for (int i = 0; i < concernedHostIDs.length; i++) {
    				log.logp(Level.TRACE, getClass().getName(), "hostIDisValid", "concernedID: " + concernedHostIDs[i]);
    			}
    		// An empty list means no restriction and is accepted.
    		return true;
    	}
    	// if the host is in the list of concerned hosts, its valid
    	for (int i = 0; i < concernedHostIDs.length; i++) {
    		if (concernedHostIDs[i] == ownHostID) {
    			if (log.isLoggable(Level.DEBUG))
        			log.logp(Level.DEBUG, getClass().getName(), "hostIDisValid", "concernedID: " + concernedHostIDs[i]);
    			return true;
    		}
    	}
        	// If the list does not contain our ID, we still could process it
        	// if we are on the path.
    	CausingHostsManager theCausingHostsManager = IncidentServer.getCausingHostsManager();
    	// For example, own id 5 with list {3, 7} fails the direct check and passes only if the
    	// causing hosts manager matches 3 or 7.
    	if (theCausingHostsManager.matchesCausingHosts(concernedHostIDs)) {
    		if (log.isLoggable(Level.DEBUG))
    			log.logp(Level.DEBUG, getClass().getName(), "hostIDisValid", "concernedID: causing hosts match");
    		return true;
    	}
		if (log.isLoggable(Level.DEBUG))
			log.logp(Level.DEBUG, getClass().getName(), "hostIDisValid", "false: no valid host found");
    	return false;
    }

    /**
     * set the own host, where the ISP runs
     * @param ownHost : the address of the own host
     */
    void setOwnHostID(HostAddress ownHost) {
        this.ownHost = ownHost;
    }

	/**
	 * set the reference to the map of hosts to their NetServicePort
	 * @param netServicePortMap
	 */
	void setNetServicePortMap(HashMap netServicePortMap) {
		this.netServicePortMap = netServicePortMap;
	}
}
