package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.epos.is.Incident;
import com.siemens.fsp.epos.is.IncidentChangeMode;
import com.siemens.fsp.epos.is.IncidentPublisherPort;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.is.TooManyIncidentsException;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * This class receives incoming replica message from SPubs, creates incidents and put them into the IS.
 */
public final class IncidentPublisher {


    /**
     * The port is created once in the constructor, inside a write transaction, and every later
     * read or removal goes through it.
     */
    private IncidentPublisherPort publisherPort;


    /**
     * The logger is static and set by the first constructor that finds it null, so all instances
     * share it.
     */
    private static Logger log = null;


    /**
     * The forceRemovalLimit is the maximum number of incidents which can be
     * removed.
     */
    private final int forceRemovalLimit;

    /**
     * The member restoreLimit is the limit for safely restoring to normal mode.
     */
    private final int restoreLimit;

    /**
     * The state member stores the current degrade mode.
     */
    private IncidentPublisherState state;


    /**
     * The subscriptionObserver member provides the expected filter IDs and
     * is told to subscribe again when the normal mode is restored.
     */
    private SubscriptionObserver subscriptionObserver;


    /**
     * Constructor. Will set the SubscriptionObserver and the limits.
     */
    IncidentPublisher(int forceRemovalLimit,
                      int restoreLimit,
                      SubscriptionObserver subscriptionObserver) {

        // Both limits are fixed for the lifetime of the publisher; forceRemovalLimit caps each
        // forced removal pass and restoreLimit is the free count needed to leave FORCE_REMOVAL.
        this.forceRemovalLimit = forceRemovalLimit;
        this.restoreLimit = restoreLimit;
        this.subscriptionObserver = subscriptionObserver;
        // Every publisher starts in NORMAL, so degrade mode is only entered after a
        // TooManyIncidentsException.
        state = IncidentPublisherState.NORMAL;
        if (log == null) {
            log = IncidentNetworkServices.getLogger();
        }


        int numIncidents = 0; 
        // Creating and naming the port and reading the free count happen in one write transaction,
        // so the logged count matches the state of the newly created port.
        IncidentServer.beginWriteTransaction();
        publisherPort = IncidentServer.createIncidentPublisherPort(); 
        publisherPort.setName("INS");
        numIncidents = publisherPort.getFreeReplicatedIncidentsCount();
        IncidentServer.commitTransaction();
        
        // just for information
        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, this.getClass().getName(), "started", "");
            log.logp(Level.INFO,
                     this.getClass().getName(),
                     "FreeIncidents",
                     "" + numIncidents);
        }
    }


    /**
     * @param incidentMessage the incident message.
     * @param aCorrespondingHost the corresponding host's HostAddress is the source.
     * Here we replicated incidents from subscribed hosts.
     */
    void replicateIncident(ISPIncidentMessage incidentMessage,
                           HostAddress aCorrespondingHost) {
        Incident decodedIncident = null;

        // decode
        try {
            // The port and the expected filter ID must be set before decode(), which checks the
            // filter ID and stores the incident through this port.
            incidentMessage.setPublisherPort(publisherPort);
            incidentMessage.setExpectedFilterID(subscriptionObserver.getUniqueFilterID(aCorrespondingHost));
            incidentMessage.decode();
        }

        catch (InvalidFilterIDException e) {
            // not a grave failure
            if (log.isLoggable(Level.INFO)) {
                log.logp(Level.INFO,
                         this.getClass().getName(),
                         "replicateIncident",
                         "old incident received from " + aCorrespondingHost
                         + " Expected FilterID - Received FilterID "
                         + subscriptionObserver.getUniqueFilterID(aCorrespondingHost)
                         + " - " + incidentMessage.getUniqueFilterID());
            }
            // A message with a stale filter ID is dropped without storing anything, so no further
            // handling follows.
            return;
        }
        catch (TooManyIncidentsException e) {
            // After a forced removal the message is decoded again; if it still does not fit,
            // getIncident() below returns null and the message is dropped.
            handleTooManyIncidents(incidentMessage);
            // if it's still to much incidents,
            // we will get a null in the next try. (below)
        }
        catch (DecodeDataException e) {
            log.logp(Level.ERROR,
                     this.getClass().getName(),
                     "replicateIncident",
                     "DecodeDataException:" + e.getMessage(),
                     e);
            return;
        } 

        // A null here means nothing was stored, so all handling below is skipped.
        decodedIncident = incidentMessage.getIncident();

        // Here we put the incident in the list.
        if (decodedIncident != null) {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG,
                         this.getClass().getName(),
                         "replicateIncident",
                         "FilterID - IncidentID " + subscriptionObserver.getUniqueFilterID(aCorrespondingHost) + " - " + incidentMessage.getUniqueFilterID());
            }


            if (log.isLoggable(Level.INFO)) {
                log.logp(Level.INFO,
                         this.getClass().getName(),
                         "replicateIncident",
                         "Host/ID - Mode - Category: "
                         + decodedIncident.getIncidentId() + " - "
                         + incidentMessage.getIncidentChangeMode() + " - "
                         + decodedIncident.getEventCategory().getOrdinalNumber()
                         );
            }
            // REMOVED
            if (incidentMessage.getIncidentChangeMode() == IncidentChangeMode.REMOVED) {
                // if unreliable, we remove a old incident, if an
                // outdated removed message arrives.
                publisherPort.removeIncident(decodedIncident);
                // are we able to restore the normal mode?
                if (state == IncidentPublisherState.FORCE_REMOVAL &&
                    publisherPort.getFreeReplicatedIncidentsCount() >= restoreLimit) {
                    // Attention, this message is VERY important
                    log.logp(Level.WARN,
                             this.getClass().getName(),
                             "replicateIncident",
                             "All incidents are replicated, IncidentPublisherState = "
                             + IncidentPublisherState.NORMAL
                             );
                    // Leaving FORCE_REMOVAL needs both a REMOVED message and at least restoreLimit
                    // free slots, so the state cannot flip back on every single removal.
                    state = IncidentPublisherState.NORMAL;
                    // The server's degrade flag is kept in step with the local state; it is set
                    // true only where the state becomes FORCE_REMOVAL.
                    IncidentServer.setReplicatedIncidentsDegradeMode(false);
                    // We got enough free space, so subscribe all categories.
                    subscriptionObserver.doHandleSubscriptionChanges(null);
                }
            }
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG,
                         this.getClass().getName(),
                         "replicateIncident",
                         "hostID Source: "
                         + decodedIncident.getElementInfo().getElementId().getHostId()
                         );
                log.logp(Level.DEBUG,
                         this.getClass().getName(),
                         "replicateIncident",
                         "ID: " + decodedIncident.getIncidentId()
                         );
            }
            if (log.isLoggable(Level.TRACE)) {
                log.logp(Level.TRACE,
                         this.getClass().getName(),
                         "replicateIncident",
                         "receivedIncident: " + decodedIncident.toString());
            }
        }
    }


    /**
     * In this case the replicated incidents can't be stored.
     * We start the remove mechanize which calculates the needed
     * incidents to remove. If we still be able to touch the various
     * event categories, we started the degrade mode.
     * @param incidentMessage incoming incident message.
     */
    private void handleTooManyIncidents(ISPIncidentMessage incidentMessage) {
        // Degrade mode and the retry happen only if at least one incident was removed; if none
        // were, the message is lost without a retry.
        if (removeIncidentsByForce(incidentMessage.getEventCategory()) != 0) {
            if (state == IncidentPublisherState.NORMAL) {
                // Attention this message is VERY important.
                log.logp(Level.WARN,
                         this.getClass().getName(),
                         "handleTooManyIncidents",
                         "All incidents are not replicated, IncidentPublisherState = "
                         + IncidentPublisherState.FORCE_REMOVAL
                         );
                // The state is switched only on the first overflow, so the WARN message and the
                // server flag are not repeated while already degraded.
                state = IncidentPublisherState.FORCE_REMOVAL;
                IncidentServer.setReplicatedIncidentsDegradeMode(true);
            }
            try {
                // The decoder must be reset before decoding a second time; the first attempt has
                // already consumed the message.
                incidentMessage.resetDecoder();
                // store again if possible
                incidentMessage.decode();
            }
            catch (InvalidFilterIDException e) {
                if (log.isLoggable(Level.ERROR)) {
                    log.logp(Level.ERROR,
                             this.getClass().getName(),
                             "handleTooManyIncidents",
                             "Unexpected in this method" + e.getMessage(),
                             e);
                }
            }
            catch (TooManyIncidentsException e) {
                // A second overflow is logged and not retried, so at most one forced removal pass
                // runs per message.
                log.logp(Level.ERROR,
                         this.getClass().getName(),
                         "handleTooManyIncidents",
                         "TooManyIncidentsException:" + e.getMessage(),
                         e);
            }
            catch (DecodeDataException e) {
                log.logp(Level.ERROR,
                         this.getClass().getName(),
                         "handleTooManyIncidents",
                         "DecodeDataException:" + e.getMessage(),
                         e);
            }
        }
    }


    /**
     * Remove some incidents from the IS. Up to forceRemovalLimit incidents
     * whose main category is not lower than the given one are removed.
     * This is a simulated removal of a subscription, too!
     * @param category the event category of the incident that could not be stored.
     * @return the number of removed incidents.
     */
    private int removeIncidentsByForce(EventCategory category) {
        Incident incident = null;
        // Incidents whose main category is numerically greater than or equal to this value are
        // candidates; for example, with value 3, categories 3, 4 and 5 may be removed and 1 and 2
        // are kept.
        int highestAllowedCategory = 0;
        int numRemovedIncidents = 0;

        // Points to the highest event category which
        // gets no subscription / can be safely removed.
        highestAllowedCategory = category.getMainCategory().toInt();
        
        // The port's iterator is shared state, so it is reset before every pass over all
        // incidents.
        publisherPort.resetIncidentIterator();
        for (incident = publisherPort.getNextIncident(); incident != null; incident = publisherPort.getNextIncident()) {
            // Remove till the forceRemovalLimit is reached or
            // all incidents are removed that belongs to the given categories.
            // This is a simulated subscription removal
            if (incident.getEventCategory().getMainCategory().toInt() >= highestAllowedCategory &&
                numRemovedIncidents < forceRemovalLimit) {
                // Removal goes through the iterator, so the loop can continue without skipping or
                // repeating incidents.
                publisherPort.removeCurrentIncident();
                numRemovedIncidents++;
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG,
                             this.getClass().getName(),
                             "removeIncidentsByForce",
                             "hostID: "
                             + incident.getElementInfo().getElementId().getHostId()
                             );
                    log.logp(Level.DEBUG,
                             this.getClass().getName(),
                             "removeIncidentsByForce",
                             "ID: " + incident.getIncidentId()
                             );
                }
            }
        }
        return numRemovedIncidents;
    }


    /**
     * Removes all incidents with the given hostAdress.
     * @param hostAddress incidents with this hostAddress.getHostId() are removed.
     */
    void removeIncidents(int
                         hostAddress) {
        Incident incident = null;
        // The whole scan and removal run in one write transaction so that readers see either all
        // or none of this host's incidents.
        IncidentServer.beginWriteTransaction();
        publisherPort.resetIncidentIterator();
        for (incident = publisherPort.getNextIncident(); incident != null; incident = publisherPort.getNextIncident()) {
            if (incident.getElementInfo().getElementId().getHostId() == hostAddress) {
                publisherPort.removeCurrentIncident();
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG,
                             this.getClass().getName(),
                             "removeIncidents",
                             "hostID: " + incident.getElementInfo().getElementId().getHostId()
                             );
                    log.logp(Level.DEBUG,
                             this.getClass().getName(),
                             "removeIncidents",
                             "ID: " + incident.getIncidentId()
                             );
                }

            }
        }
        IncidentServer.commitTransaction();
        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, this.getClass().getName(), "removeIncidents", "finished");
        }
    }

    /**
     * Sets all incidents with the given hostAdress to unreliable. 
     * Unreliable incidents can be removed by removeUnreliableIncidents method.
     * @param hostAddress incidents with this hostAddress.getHostId() are set unreliable.
     */
    void setIncidentsUnreliable(int hostAddress) {        
        // This wrapper opens its own transaction; callers that already hold one must call
        // doSetIncidentsUnreliable directly.
        IncidentServer.beginWriteTransaction();
        doSetIncidentsUnreliable(hostAddress);
        IncidentServer.commitTransaction();
    }

    /**
     * Sets all incidents with the given hostAdress to unreliable. 
     * Unreliable incidents can be removed by removeUnreliableIncidents method.
     * This method assumes that a write transaction has already been started.
     * @param hostAddress incidents with this hostAddress.getHostId() are set unreliable.
     */
    void doSetIncidentsUnreliable(int hostAddress) {
        Incident incident = null;
        publisherPort.resetIncidentIterator();
        for (incident = publisherPort.getNextIncident(); incident != null; incident = publisherPort.getNextIncident()) {
            if (incident.getElementInfo().getElementId().getHostId() == hostAddress) {
                // Incidents are only marked here; they stay stored until
                // doRemoveUnreliableIncidents removes them.
                incident.setIncidentReliability(false);
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG,
                             this.getClass().getName(),
                             "setIncidentsUnreliable",
                             "hostID: " + incident.getElementInfo().getElementId().getHostId()
                             );
                    log.logp(Level.DEBUG,
                             this.getClass().getName(),
                             "setIncidentsUnreliable",
                             "ID: " + incident.getIncidentId()
                             );
                }

            }
        }
        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, this.getClass().getName(), "setIncidentsUnreliable", "finished");
        }

        
    }


    /**
     * Removes all unreliable incidents with the given hostAdress.
     * Incidents are set to unreliable by setIncidentsUnreliable method.
     * @param hostAddress incidents with this hostAddress.getHostId() are removed.
     * @return The number of removed incidents
     */
    private int doRemoveUnreliableIncidents(int hostAddress) {
        Incident incident = null;
        int numUnreliables = 0;
        // The supervision signal is sent once every 500 removals; a host with fewer than 500
        // unreliable incidents never triggers it.
        final int counter_start_value = 500;
        int counter = counter_start_value;


        // Unlike the other scans, this one opens no transaction of its own, so the caller is
        // responsible for any transaction.
        publisherPort.resetIncidentIterator();
        for (incident = publisherPort.getNextIncident(); incident != null; incident = publisherPort.getNextIncident()) {
            // Both conditions are needed: reliable incidents of the same host, which were
            // refreshed after marking, are kept.
            if (incident.getElementInfo().getElementId().getHostId() == hostAddress &&
                !incident.getIncidentReliability()) {
                publisherPort.removeCurrentIncident();
                //signal the thread supervision periodically, so that the thread is not killed
                //since this could be a time intensive operation
                if (--counter <= 0) {
                    Kernel.getThreadSupervision().signal();
                    counter = counter_start_value;
                }
                numUnreliables++;
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG,
                             this.getClass().getName(),
                             "doRemoveUnreliableIncidents",
                             "hostID: " + incident.getElementInfo().getElementId().getHostId()
                             );
                    log.logp(Level.DEBUG,
                             this.getClass().getName(),
                             "doRemoveUnreliableIncidents",
                             "ID: " + incident.getIncidentId()
                             );
                }
            }
        }
        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, this.getClass().getName(), "doRemoveUnreliableIncidents", "finished");
        }
        return numUnreliables;
    }


    /**
     * Removes all unreliable incidents with the given hostAdress.
     * Incidents are set to unreliable by setIncidentsUnreliable method.
     * @param removeUnreliableMessage incoming remove unreliable message.
     * @return The number of removed incidents
     */
    int removeUnreliableIncidents(ISPRemoveUnreliableMessage removeUnreliableMessage) {
        int numUnreliables = 0;
        try {
            // The message must be decoded before the source host ID can be read; on a decode
            // failure nothing is removed and 0 is returned.
            removeUnreliableMessage.decode();
            numUnreliables = doRemoveUnreliableIncidents(removeUnreliableMessage.getSourceHostID().getHostId());
        }
        catch (DecodeDataException e) {
            log.logp(Level.ERROR,
                     this.getClass().getName(),
                     "removeUnreliableIncidents",
                     "DecodeDataException:" + e.getMessage(),
                     e);
        }
        return numUnreliables;
    }

    /**
     * Get the publisherPort.
     * @return value of publisherPort.
     */
    IncidentPublisherPort getPublisherPort() {
        return publisherPort;
    }

    /**
     * Get the state.
     * @return value of state.
     */
    IncidentPublisherState getState() {
        return state;
    }
}
