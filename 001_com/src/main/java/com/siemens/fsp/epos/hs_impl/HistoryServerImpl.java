/*
 * Acts as the factory and back end behind the HistoryServer facade. It creates history entries,
 * filters, address parsers, browse services and exports, and stores entries in the local history
 * memory. Each store or clear runs under a write lock and is pushed to every attached local browse
 * data source. Creating and disposing global browse services is reported to the registered
 * observer ports. The lifecycle order matters: initQuicklet builds the clock, configurator and
 * memory facade, sets the host ID and registers this instance as factory; startQuicklet ends the
 * configurator's init phase; destroyQuicklet unregisters the factory and closes the memory. Every
 * entry-creating, browsing or exporting call first requires a positive host ID, and the first such
 * call freezes that ID.
 */
package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.AddressParser;
import com.siemens.fsp.epos.hs.DiagnosisMatter;
import com.siemens.fsp.epos.hs.GHBSChangeMode;
import com.siemens.fsp.epos.hs.GHBSObserverPort;
import com.siemens.fsp.epos.hs.GlobalHistoryBrowseService;
import com.siemens.fsp.epos.hs.HSConfigurator;
import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryBrowseService;
import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.epos.hs.HistoryExport;
import com.siemens.fsp.epos.hs.HistoryFilter;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.hs.HistoryStartPosition;
import com.siemens.fsp.epos.hs.LocalHistoryBrowseService;
import com.siemens.fsp.epos.hs_impl.lhmem.IndexEntry;
import com.siemens.fsp.epos.hs_impl.lhmem.MemoryFacade;
import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.il.TimeFormatVariant;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.kernel.Clock;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.OSServices;
import com.siemens.fsp.quickstep.storage.Storage;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * The History Server implementation class. 
 * 
 */

public final class HistoryServerImpl extends HistoryServer
   implements HistoryEntryHSServices, 
            LHmemHSServices, 
            LocalHSServices, 
            GlobalHSServices, 
            HSConfigHSServices, 
            HSServices {

    /**
     * Quicklet classes this server depends on; dependsOn hands out a copy of this array rather
     * than the array itself.
     */
    private static final Class DEPENDENCIES[] = { 
        Kernel.class,
        Logging.class, 
        OSServices.class,
        I18nLibrary.class,
        Codec.class, 
        TypeLibrary.class,
        Storage.class
    };

    // the History server logger

    private static final Logger log = Logging
            .getLogger(HistoryServer.class.getName());

    /**
     * Measures each store operation in storeHistoryEntry, including the time spent waiting for
     * wrlock. It is created in initQuicklet, so entries can only be stored after initialization.
     */
    private Clock hsStoreHistoryEntryClock;

    /**
     * Message of the IllegalStateException thrown by procExternalService while the host ID is not
     * positive.
     */
    private static final String EXC_MESSAGE_NO_READY_FOR_PROCESSING = "HistoryServer isn't yet initialized for using external services"
            + " (creating history entries,browsing,exporting,...). The host ID isn't setting in yet!";

    /**
     * The history configurator implementation.
     */
    private HSConfiguratorImpl hsConfigurator = null;

    /**
     * Indicates that the LGHBS should be used instead of the GGHBS, when it is possible.
     */
    private volatile boolean isLGHBS = true;

    /**
     * The host Id (the Automation Server identifier).
     */
    private volatile int hostId;
    
    /**
     * Indicates if external services of the History Server were used already.
     */
    private volatile boolean isExternalServicesUsed = false;
    
    /**
     * The write/read lock for the local history memory write access and for the
     * caches modifications.
     */
    private final Object wrlock = new Object();
    
    /**
     * The local history memory facade used for the history storage.
     */
    private MemoryFacade lhMemory;
    
    /**
     * The list of current local history notifying interfaces.
     * @see LocalHistoryDataUpdate
     */
    private List lHBCaches = new LinkedList();
    
    /**
     * The list of global history observer ports.
     * @see GHBSObserverPort
     */
    private List observerPorts = new Vector();

    /**
     * The total count of created history entries since History Server startup.
     */
    private long nbrOfCreatedHE;

    /**
     * The total count of clear history operations since History Server startup.
     */
    private long nbrOfClearOperations;

    /**
     * {@inheritDoc}
     */
    public Class[] dependsOn() {
        final Class[] depends;
        if (DEPENDENCIES == null || DEPENDENCIES.length == 0) {
            depends = DEPENDENCIES;
        } else {
            // The copy means a caller that modifies the returned array cannot alter the shared
            // static dependency list.
            depends = new Class[DEPENDENCIES.length];
            System.arraycopy(DEPENDENCIES, 0, depends, 0, DEPENDENCIES.length);
        }
        return depends;
    }

    /**
     * {@inheritDoc}
     * 
     * The method performs history server initialization.
     * All history server services aren't available yet.
     */
    public void initQuicklet() throws QuickletException {
        // create kernel clocks
        hsStoreHistoryEntryClock = Clock.createClock("HSStoreHistoryEntryClock");

        // create the History server configurators
        HSConfiguratorImpl conf = new HSConfiguratorImpl(QuickSTEP.getConfiguration(HistoryServer.class), this);
        // Whether a LocalGlobalHistoryBrowseService may replace a global one is read once from the
        // configuration here and is not re-read later.
        this.isLGHBS = conf.getLGHBS();
        this.hsConfigurator = conf;      
        
        // create HS storage
        this.lhMemory = new MemoryFacade(this, this.hsConfigurator);
        
        // This runs before any external service can be used, so the configured ID is always
        // accepted. If it is zero or negative, every entry-creating, browsing or exporting call
        // throws until setHostId supplies a positive value.
        setHostId(this.hsConfigurator.getHostId());
        // Registration happens after the configurator and memory facade exist, so calls routed
        // through HistoryServer find both fields set; the memory facade is initialized only
        // afterwards.
        HistoryServer.setFactory(this);
        
        // initialize the memory facade
        this.lhMemory.initialize();
    }

    /**
     * {@inheritDoc}
     */
    public void startQuicklet() throws QuickletException {
        // Only the configurator has work at start; the storage was already initialized in
        // initQuicklet.
        hsConfigurator.terminateInitPhase();     
    }

    /**
     * {@inheritDoc}
     */
    public void stopQuicklet() throws QuickletException {
    }

    /**
     * {@inheritDoc}
     */
    public void destroyQuicklet() {
        // The factory is unregistered first so HistoryServer stops delegating here before the
        // memory is closed. After this method the memory, configurator and cache list are null, so
        // no store, clear or browse call may follow.
        HistoryServer.clearFactory();
        this.lhMemory.close();
        this.hsConfigurator = null;
        this.lhMemory = null;
        this.lHBCaches = null;
    }

    //
    // implementation of HistoryEntryHSServices
    //

    /**
     * {@inheritDoc}
     */
    protected HistoryEntry doCreateHistoryEntry() {
        // Throws IllegalStateException if the host ID is not yet positive; otherwise it also
        // freezes the host ID against later setHostId calls.
        procExternalService();
        return new HistoryEntryImpl(this);
    }

    /**
     * {@inheritDoc}
     */
    public HistoryEntry createErrorHistoryEntry(String source, String reason) {
        // Builds an entry from fixed texts. For example, source "Export" with reason "disk full"
        // gives matter "HistoryServer", description "Internal error in Export" and event text
        // "disk full". The entry is only created, not stored.
        procExternalService();
        HistoryEntryImpl he = new HistoryEntryImpl(this);
        he.setMatter(TypeLibrary.createMessageText("HistoryServer"));
        he.setDescription(TypeLibrary.createMessageText("Internal error in " + source));
        he.setEventText(TypeLibrary.createMessageText(reason));
        
        return he;
    }
    
    /**
     * {@inheritDoc}
     */
    protected HistoryEntry doCreateHistoryEntry(DecodeData decodeData) throws DecodeDataException {
        procExternalService();
        HistoryEntry historyEntry = new HistoryEntryImpl(this, decodeData);
        return historyEntry;
    }
    
    /**
     * {@inheritDoc}
     */
    protected long doGetDateTimeFromSerializedEntry(DecodeData decodeData) throws DecodeDataException {
        procExternalService();
        // A bare instance is used so that only the date/time part of the serialized data is
        // decoded, not the whole entry.
        HistoryEntryImpl historyEntry = new HistoryEntryImpl();
        historyEntry.decodeDateTimeInfo(decodeData);
        return historyEntry.getDateTime();         
    }
    
    /**
     * Marks the external services (creating history entries,browsing,exporting,...) as used.
     * Throws an IllegalStateException if no valid host ID is set yet.
     */
    private final void procExternalService() {
        // The host ID must be set before anything that creates entries, browses or exports,
        // because those objects are built around it.
        if (!isValidHostId()) {
            throw new IllegalStateException(EXC_MESSAGE_NO_READY_FOR_PROCESSING);
        }
        // Once this flag is true it is never reset, and setHostId refuses every later change.
        if (!isExternalServicesUsed) {
            isExternalServicesUsed = true;
        }
    }
    
    //
    // HistoryFilterFactory implementation
    //

    /**
     * {@inheritDoc}
     */
    protected HistoryFilter doCreateHistoryFilter() {
        // Filters do not depend on the host ID, so the filter factory methods skip
        // procExternalService and work before a host ID is set.
        return new HistoryFilterImpl();
    }

    /**
     * {@inheritDoc}
     */
    protected HistoryFilter doCreateHistoryFilter(DecodeData decodeData) throws DecodeDataException {
        HistoryFilter historyFilter = new HistoryFilterImpl(decodeData);
        return historyFilter;
    }

    /**
     * {@inheritDoc}
     */
    protected HistoryFilter doCreateHistoryFilter(HistoryFilter historyFilter) {
        HistoryFilter newHistoryFilter = new HistoryFilterImpl(historyFilter);
        return newHistoryFilter;
    }

    //
    // implementation of HSConfigHSServices
    //

    /**
     * {@inheritDoc}
     */
    protected HSConfigurator doGetConfigurator() {
        return this.hsConfigurator;
    }

    //
    // implementation of HSServices
    //

    /**
     * {@inheritDoc}
     */
    protected AddressParser doGetAddressParser() {
        // Each call returns a fresh parser.
        return new AddressParserImpl();
    }

    /**
     * {@inheritDoc}
     */
    protected void doClearHistory() {
        // Locks are always taken in the order wrlock, then lHBCaches, the same order as
        // storeHistoryEntry and notifyLHBSDataSrc. Holding wrlock keeps any store from slipping in
        // between clearing the memory and telling the browse sources about it.
        synchronized (this.wrlock) {
            // Counted before clearing; printStatisticsDiagnosis reports it.
            this.nbrOfClearOperations++;

            // clear LH memory 
            this.lhMemory.clear();
            
            // inform LH Browse Services (LHBS) about the data change
            synchronized (this.lHBCaches) {
                final Iterator it = this.lHBCaches.iterator();
                while (it.hasNext()) {
                    // The list holds HistoryBrowseService objects that are cast here, so every
                    // attached source must also implement LocalHistoryDataUpdate.
                    final LocalHistoryDataUpdate sc = (LocalHistoryDataUpdate) it.next();
                    sc.clear();
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    protected LocalHistoryBrowseService doCreateLocalHistoryBrowseService(HistoryFilter primaryFilter, HistoryFilter secondaryFilter,
            boolean readAlsoFutureEntries, HistoryStartPosition startPosition, long dateTime, int endDistance,
            HistoryBrowseDirection direction, Task dataAvailableTask, Task endDistanceChangeTask, Task entryCountChangeTask) {
        procExternalService();
        return new LocalHistoryBrowseServiceImpl(this, primaryFilter, secondaryFilter, readAlsoFutureEntries, startPosition, dateTime,
                endDistance, direction, dataAvailableTask, endDistanceChangeTask, entryCountChangeTask);
    }
    
    /**
     * Zero and negative IDs are treated as unset.
     */
    private final boolean isValidHostId() {
        return (this.hostId > 0);
    }

    /**
     * {@inheritDoc}
     */
    protected GlobalHistoryBrowseService doCreateGlobalHistoryBrowseService(HistoryFilter primaryFilter, HistoryFilter secondaryFilter,
            boolean readAlsoFutureEntries, HistoryStartPosition startPosition, long dateTime, int endDistance,
            HistoryBrowseDirection direction, Task dataAvailableTask, Task endDistanceChangeTask, Task entryCountChangeTask, int dataBlockSize) {

        procExternalService();

        // The local variant is considered only when configured and when each filter is absent or a
        // HistoryFilterImpl, which makes the casts below valid.
        if (this.isLGHBS && (primaryFilter == null || primaryFilter instanceof HistoryFilterImpl) &&  
            (secondaryFilter == null || secondaryFilter instanceof HistoryFilterImpl)) {      
           
            // we prefer to create a LGHBS as far as it is possible
            try {
                // Example with local host 5: filters concerning only host 5 give {5} and a
                // LocalGlobalHistoryBrowseService; {5, 7} or {7}, or a null result, fall through
                // to the global implementation.
                final int[] hids = HistoryFilterImpl.createConcernedHostIds(this.hostId, (HistoryFilterImpl) primaryFilter, (HistoryFilterImpl) secondaryFilter);
                if (hids != null && hids.length == 1 && hids[0] == this.hostId) {
                    
                    // the caller has specified filters which are matching only the local host ID. 
                    // so, we create a LGHBS instance
                    
                    return new LocalGlobalHistoryBrowseService(this, primaryFilter, secondaryFilter, readAlsoFutureEntries, startPosition, dateTime, endDistance, direction, dataAvailableTask,
                            endDistanceChangeTask, entryCountChangeTask, dataBlockSize);     
                }
            } catch (HistoryFiltersIntersectionException ex) {
                // there are no matching host ids for specified filters, so we create a GGHBS instance
            }
        }

        // the GGHBS cases:
        // a) if a LGHBS wasn't configured
        // b) or the filters don't match only the local host ID.
        
        final GlobalHistoryBrowseService ghbs = new GlobalHistoryBrowseServiceImpl(this, primaryFilter, secondaryFilter, readAlsoFutureEntries, startPosition, dateTime, endDistance, direction, dataAvailableTask,
                endDistanceChangeTask, entryCountChangeTask, dataBlockSize);
        
        // Observer ports hear of the new service only when it has a browse cache. The local
        // variant returned above is never announced to them.
        if (ghbs.getHistoryBrowseCache() != null) {
            // prepare and dispatch the global history data source availability notification
            // this needs to be done only when real data sources were determined
            notifyObserverPorts(ghbs, true);
        }
        
        return ghbs;
    }

    /**
     * Every port created here is kept in observerPorts and receives all later NEW and REMOVED
     * changes. Vector's own synchronization uses the same monitor as the synchronized blocks over
     * observerPorts.
     */
    protected GHBSObserverPort doCreateGHBSObserverPort(Task changedNotification) {
        GHBSObserverPort obsPort = new GHBSObserverPortImpl(changedNotification);
        this.observerPorts.add(obsPort);
        return obsPort;
    }

    /**
     * {@inheritDoc}
     */
    protected HistoryExport doInitHistoryExport(HistoryFilter filter, long fromDateTime, long toDateTime, Task dataAvailableTask) {
        procExternalService();
        // The final flag is false for the global export and true in doInitLocalHistoryExport.
        return new HistoryExportImpl(filter, fromDateTime, toDateTime, dataAvailableTask, false);

    }

    /**
     * {@inheritDoc}
     */
    protected HistoryExport doInitLocalHistoryExport(HistoryFilter filter, long fromDateTime, long toDateTime, Task dataAvailableTask) {
        procExternalService();
        return new HistoryExportImpl(filter, fromDateTime, toDateTime, dataAvailableTask, true);
    }

    //
    // History Server kernel related API
    //

    /**
     * Gets the host ID (Automation Server identifer).
     * 
     * @return the host ID
     */
    public int getHostId() {
        return hostId;
    }

    /**
     * Sets the host ID (Automation Server identifer).
     * The host ID isn't changed anymore once external services were used.
     * 
     * @param hostId
     *            the host ID
     */
    public void setHostId(int hostId) {
        // Example: the host ID is configured as 5 and an entry is then created; a later
        // setHostId(7) only logs an error, and getHostId still returns 5.
        if (this.isExternalServicesUsed) {
            log.logp(Level.ERROR, getClass().getName(), "setHostId", "The host ID can't be set anymore."
                    + " Some external HistoryServer services (creating history entries,browsing,exporting) were used already !");    
        } else {
            this.hostId = hostId;
        }
    }

    /**
     * Stores a given history entry.
     * 
     * @param histEntry 
     *      The history entry.
     */
    public void storeHistoryEntry(final HistoryEntryImpl histEntry) {

        if (log.isLoggable(Level.TRACE)) {
            // TRACE
            log.entering(getClass().getName(), "storeHistoryEntry");
        }

        // A non-null history ID marks the entry as already stored, so it is logged and not written
        // again.
        if (histEntry.getHistoryId() != null) {
            log.logp(Level.ERROR, getClass().getName(), "store", "History entry is already stored! Its history Id is '"
                    + histEntry.getHistoryId() + "' .");
        } else {
            
            // Filled by lhMemory.store with the entries it reports as deleted, then handed to
            // every local browse source and to the debug log.
            final List deletedSequenceNbrList = new LinkedList();
            
            this.hsStoreHistoryEntryClock.start();
            // Notifying inside the lock means browse sources see insertions and deletions in the
            // same order as the memory writes.
            synchronized (this.wrlock) {
                // write new entry to LH memory
                final IndexEntry newHi = this.lhMemory.store(histEntry, deletedSequenceNbrList);
                
                // inform LH Browse Services (LHBS) about the data change
                notifyLHBSDataSrc(newHi, deletedSequenceNbrList);                
                
                // Incremented under wrlock, but read without it by printStatisticsDiagnosis.
                this.nbrOfCreatedHE++;
            }
            this.hsStoreHistoryEntryClock.stop();
            
            // DEBUG
            if (log.isLoggable(Level.DEBUG)) {
                // Written after the store step, together with the deleted list gathered during it.
                log.logp(Level.DEBUG, getClass().getName(), "storeHistoryEntry", "added HE=" + histEntry.getHistoryId() + " | deleted HEs=" + deletedSequenceNbrList);
            }
        }

        if (log.isLoggable(Level.TRACE)) {
            // TRACE
            log.exiting(getClass().getName(), "storeHistoryEntry");
        }
    }

    //
    // LocalHistoryDataSource
    //

    /**
     * {@inheritDoc}
     */
    public HistoryBrowseService createLHBSDataSrc(LocalHBSSetup setup) {
        // create instance
        final HistoryBrowseService dataSrc = new StepsLocalHistoryDataSource(this, setup); 
        
        // attach instance
        attachLHBSDataSrc(dataSrc);
        
        // The source is already attached when returned and receives every store and clear until
        // disposeLHBSDataSrc detaches it.
        return dataSrc;
    }

    private void attachLHBSDataSrc(HistoryBrowseService dataSrc) {
        synchronized (this.lHBCaches) {
            this.lHBCaches.add(dataSrc);
        }
    }
    
    /**
     * Removes by identity and stops at the first match; a source that is not attached leaves the
     * list unchanged.
     */
    private void detachLHBSDataSrc(HistoryBrowseService dataSrc) {
        synchronized (this.lHBCaches) {
            final Iterator it = this.lHBCaches.iterator();
            while (it.hasNext()) {
                if (it.next() == dataSrc) {
                    it.remove();
                    break;
                }
            }
        }        
    }
    
    /**
     * Called only from storeHistoryEntry while it holds wrlock; each attached source gets the new
     * index entry and the same deleted list.
     */
    private void notifyLHBSDataSrc(IndexEntry insHE, List delHE) {
        synchronized (this.lHBCaches) {
            final Iterator it = this.lHBCaches.iterator();
            while (it.hasNext()) {
                final LocalHistoryDataUpdate sc = (LocalHistoryDataUpdate) it.next();
                sc.updateSteps(insHE, delHE);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void disposeLHBSDataSrc(final HistoryBrowseService dataSrc) {
        detachLHBSDataSrc(dataSrc);
    }

    /**
     * {@inheritDoc}
     */
    public void disposeGHBS(final GlobalHistoryBrowseService ghbs) {
        // REMOVED is sent regardless of whether a NEW change was sent when this service was
        // created.
        notifyObserverPorts(ghbs, false);
    }

    private void notifyObserverPorts(GlobalHistoryBrowseService ghbs, boolean created) {
        GHBSChangeMode chmode = created ? GHBSChangeMode.NEW : GHBSChangeMode.REMOVED;
        // One change object is shared by all ports for this notification.
        GHBSChangeImpl change = new GHBSChangeImpl(ghbs, chmode);    
        synchronized (this.observerPorts) {
            Iterator it = this.observerPorts.iterator();
            while(it.hasNext()) {
                // The cast holds because only doCreateGHBSObserverPort adds to this list, and it
                // adds GHBSObserverPortImpl instances.
                GHBSObserverPortImpl obsPort = (GHBSObserverPortImpl) it.next();
                obsPort.sendChange(change);
            }
        } 
    }
    
    //
    //  History Browse Cache
    //    

    /**
     * {@inheritDoc}
     */
    public int loadSteps(final List steps, final LocalHBSSetup setup) {
        // Delegates the selection to the memory facade; the result comes from selectIndexEntries,
        // and wrlock is not taken here.
        return this.lhMemory.selectIndexEntries(steps, setup);
    }

    /**
     * {@inheritDoc}
     */
    public HistoryEntry readHistoryEntry(final IndexEntry ie) throws DecodeDataException, EncodeDataException {
        // Reads through the memory facade without taking wrlock.
        return this.lhMemory.read(ie); 
    }

    /**
     * {@inheritDoc}
     */
    public byte[] readHistoryEntrySerialized(final IndexEntry ie) throws DecodeDataException, EncodeDataException {
        return this.lhMemory.readSerialized(ie);
    }

    protected void doPrintDiagnosis(PrintStream output, DiagnosisMatter matter) {
        // Any other diagnosis matter prints nothing.
        if (DiagnosisMatter.BROWSE_SERVICES.equals(matter)) {
            printBrowseSevicesDiagnosis(output);
        } else if (DiagnosisMatter.GHBS_OBSERVERS_PORTS.equals(matter)) {
            printGHBSObserversDiagnosis(output);
        } else if (DiagnosisMatter.STATISTICS.equals(matter)) {
            printStatisticsDiagnosis(output);
        }
    }
    
    private void printBrowseSevicesDiagnosis(PrintStream output) {
        // Live instances come from static registries in the implementation classes, not from
        // lHBCaches.
        HistoryBrowseServiceImpl[] lhbs = LocalHistoryBrowseServiceImpl.getLiveInstances();
        if (lhbs.length == 0) {
            output.println("No LHBS registered.");
        } else {
            output.println("Number of registered LHBS: " + lhbs.length);
            for (int i = 0; i < lhbs.length; i++) {
                output.println("");
                printHistoryBrowseService(output, lhbs[i]);
            }
        }
        output.println("");
        HistoryBrowseServiceImpl[] ghbs = GlobalHistoryBrowseServiceImpl.getLiveInstances();
        if (ghbs.length == 0) {
            output.println("No GHBS registered.");
        } else {
            output.println("Number of registered GHBS: " + ghbs.length);
            for (int i = 0; i < ghbs.length; i++) {
                output.println("");
                printHistoryBrowseService(output, ghbs[i]);
            }
        }
    }

    private void printHistoryBrowseService(PrintStream output, HistoryBrowseServiceImpl hbs) {
        output.println("  Name: " + hbs.getName());
        output.println("  Primary Filter: " + hbs.getPrimaryFilter());
        output.println("  Secondary Filter: " + hbs.getSecondaryFilter());
        output.println("  ReadAlsoFutureEntries: " + hbs.getReadAlsoFutureEntries());
        output.println("  StartPosition: " + hbs.getStartPosition());
        // The start time is printed in the YYYYMMDDhhmmss display format.
        output.println("  StartDateTime: " + I18nLibrary.toDisplayFormat(TimeFormatVariant.YYYYMMDDhhmmss, hbs.getStartDateTime()));
        output.println("  StartEndDistance: " + hbs.getStartingEndDistance());
        output.println("  StartDirection: " + hbs.getStartingDirection());
        // Tasks are printed only as present (true) or absent (false).
        output.println("  DataAvailableTask: " + (hbs.getDataAvailableTask() != null));
        output.println("  EndDistanceChangeTask: " + (hbs.getEndDistanceChangeTask() != null));
        output.println("  EntryCountChangeTask: " + (hbs.getEntryCountChangeTask() != null));
    }

    private void printGHBSObserversDiagnosis(PrintStream output) {
        // Holding the list's monitor keeps the printed count and the listed names consistent with
        // each other.
        synchronized(this.observerPorts) {
            if (this.observerPorts.size() == 0) {
                output.println("No GHBS observer port registered.");
            } else {
                output.println("Number of registered GHBS observer ports:" + this.observerPorts.size());
                Iterator it = this.observerPorts.iterator();
                while(it.hasNext()) {
                    GHBSObserverPort obsPort = (GHBSObserverPortImpl) it.next();
                    output.println("");
                    output.println("GHBS observer port name: " + obsPort.getName());
                }
            }
        }
    }
    
    private void printStatisticsDiagnosis(PrintStream output) {
        output.println("Number of created LHBS since startup: " + LocalHistoryBrowseServiceImpl.getNbrOfCreatedInstances());
        output.println("");
        output.println("Number of created GHBS since startup: " + GlobalHistoryBrowseServiceImpl.getNbrOfCreatedInstances());
        output.println("");
        output.println("Number of created History Entries since startup: " + this.nbrOfCreatedHE);
        output.println("");
        // A count of exactly 1 prints "1 time"; any other count, including 0, prints "times".
        output.println("History was cleared " + this.nbrOfClearOperations +
                (this.nbrOfClearOperations == 1L ? " time" : " times"));      
    }
}
