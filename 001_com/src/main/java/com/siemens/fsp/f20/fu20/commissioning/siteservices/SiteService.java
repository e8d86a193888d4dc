package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;

/**
 * @file SiteService.java
 * @brief Common base class for site services.
 * 
 *        Common base class for site services. Offers the complete mechanism for executing the several steps
 *        that have to be performed for a site service. Furthermore, it offers two parameters, that are used by
 *        derived classes only: limited number of parallel station request and site service timeout.
 * 
 */
public abstract class SiteService {

    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), SiteService.class);

    private static final int FULL_PERCENTAGE = 100;

    private final boolean _isCancelable;
    private ServiceStateListener _stateListener = null;
    private List<StationInfo> _stationInfoList = null;
    private AccessStationInfo _accessStationInfo = null;
    private int _totalSiteServiceProgress = 0;
    private int _totalStationServiceProgress = 0;
    private int _currentSiteServiceProgress = 0;
    private List<StationService> _stationServices = new ArrayList<StationService>();
    /**
     * Maps a suspended service to the time, in ms, when it was first seen suspended. It is used to
     * space out retries.
     */
    private final Map<StationService,Long> _suspendedStationServices = new HashMap<StationService, Long>();
    /**
     * A suspended service is restarted no sooner than this many ms after it was first seen
     * suspended.
     */
    private final static long WAIT_INTERVAL_SUSPENDED_STATIONS = 3000; // [ms] Retry interval for suspended stations.
    private final int _siteServiceTimeout;
    /**
     * This starts from the preference-based default and can be changed by subclasses through the
     * setter. MAXIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES is not applied here.
     */
    private int _limitedNumberOfActiveStationServices = OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES;

    protected static final int TOTAL_PROGRESS_ACTIVATE_BDV_STATION_SERVICE = 0;
    protected static final int TOTAL_PROGRESS_ACTIVATE_CONFIGURATION_STATION_SERVICE = 0;
    protected static final int TOTAL_PROGRESS_DOWNLOAD_BDV_STATION_SERVICE = 80;
    protected static final int TOTAL_PROGRESS_DOWNLOAD_CONFIGURATION_STATION_SERVICE = 100;
    protected static final int TOTAL_PROGRESS_DOWNLOAD_IDENTITY_STATION_SERVICE = 20;
    protected static final int TOTAL_PROGRESS_RESET_STATION_SERVICE = 0;
    protected static final int TOTAL_PROGRESS_UPLOAD_BDV_STATION_SERVICE = 90;
    protected static final int TOTAL_PROGRESS_UPLOAD_CONFIGURATION_STATION_SERVICE = 100;
    protected static final int TOTAL_PROGRESS_UPLOAD_EVENT_MEMORY_STATION_SERVICE = 90;
    protected static final int TOTAL_PROGRESS_UPLOAD_LOG_FILE_STATION_SERVICE = 30;

    protected static final int TOTAL_PROGRESS_BANNER_STATION_SERVICE = 10;

    interface ServiceSelector {
        /**
        * Returns true if the given station service matches the selector.
        * 
        * @param s The station service to check.
        */
        boolean isMatch(StationService s);
    }

    protected static final ServiceSelector ABORTED_PATTERN = new ServiceSelector() {
        @Override
        public boolean isMatch(StationService s) {
            // Matches a station service that neither succeeded nor is waiting for a retry. A
            // service that is still running also matches, because it has not terminated
            // successfully yet.
            return !s.isSuccessfullyTerminated() && !s.isSuspended();
        }
    };

    /**
     * Optimal number of station services that is used to read or write a complete station in parallel
     * This number limits the number of station services executed in parallel. If the number of
     * station services to be executed exceeds the limit, the next station service is only started
     * after one of the active ones finished its execution.
     * Note that this value can only be modified by changing the "configurix" preference.
     * Therefore if no value is set its default value is set to 8.
     */
    protected static final int OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES = Platform.getPreferencesService().getInt(
            ConfigurixPreferencesPlugin.getDefault().getPreferenceQualifier(), 
            "OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES", 8, null);
    // Define the maximal number of station services possible
    protected static final int MAXIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES = 64;

    /**
     * Timeout for activate site service.
     * 
     * 0 = no timeout
     */
    protected static final int ACTIVATE_SITE_SERVICE_TIMEOUT = 0;

    /**
     * Timeout for up- and download configuration site service.
     * 
     * 0 = no timeout
     */
    protected static final int UPLOAD_DOWNLOAD_SITE_SERVICE_TIMEOUT = 0;

    /**
     * Timeout for cancel site service.
     * 
     * 0 = no timeout
     */
    protected static final int CANCEL_SITE_SERVICE_TIMEOUT = 180000;

    /**
     * Timeout for identity download site service.
     * 
     * 0 = no timeout
     */
    protected static final int IDENTITY_DOWNLOAD_SITE_SERVICE_TIMEOUT = 0;

    /**
     * Timeout for reset site service.
     * 
     * 0 = no timeout
     */
    protected static final int RESET_SITE_SERVICE_TIMEOUT = 0;

    /**
     * Timeout for banner site service.
     * 
     * 0 = no timeout
     */
    protected static final int BANNER_SITE_SERVICE_TIMEOUT = 0;

    /**
     * Timeout for update process data site service.
     */
    protected static final int UPDATE_PROCESS_DATA_SITE_SERVICE_TIMEOUT = 7200000;

    /**
     * Constructor without timeout.
     * 
     * @param stationInfoList
     *            The list with station informations.
     * @param stateListener
     *            The state listener.
     * @param cancelingLocked
     *            Flag if canceling is locked.
     */
    public SiteService(final List<StationInfo> stationInfoList, final ServiceStateListener stateListener,
            final boolean cancelingLocked) {
        // A timeout of 0 means the site service never times out.
        this(stationInfoList, stateListener, cancelingLocked, 0);
    }

    /**
     * Constructor with timeout parameter.
     * 
     * @param stationInfoList
     *            The list with station informations.
     * @param stateListener
     *            The state listener.
     * @param cancelingLocked
     *            Flag if canceling is locked.
     * @param timeoutMS
     *            The timeout in ms.
     */
    public SiteService(final List<StationInfo> stationInfoList, final ServiceStateListener stateListener,
            final boolean cancelingLocked, final int timeoutMS) {
        setStationInfoList(stationInfoList);
        setStateListener(stateListener);
        _isCancelable = !cancelingLocked;
        // Both this call and the debug log below use stationInfoList before the null assertions
        // that follow.
        setAccessStationInfo(StationInfoUtils.getMandatoryAccessStationInfo(stationInfoList));
        _siteServiceTimeout = timeoutMS;
        Assert.isNotNull(stationInfoList);
        Assert.isNotNull(stateListener);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(new StringBuilder(".SiteService: Created ").append(CommissioningUtils.getString(this)).append(
                    " for ").append(StationInfoUtils.getNumberOfSelectedStations(getStationInfoList())).append(
                    " selected station(s).").toString());
        }
    }

    /**
     * @throws CommissioningServiceCancelException
     *             , CommissioningServiceException, ItemException
     */
    public final void execute() throws CommissioningServiceCancelException, CommissioningServiceException,
            ItemException {
        Assert.isNotNull(_stationServices);
        try {
            // Initialize the site service if necessary
            initializeSiteService();
            long timeout = 0;

            // Zero or a negative timeout leaves the deadline at 0, and checkTimeout treats 0 as
            // "never time out".
            if (_siteServiceTimeout > 0) {
                timeout = Calendar.getInstance().getTimeInMillis() + _siteServiceTimeout;
            }
            // Perform the download/upload/etc
            boolean allTerminated = false;
            while (!allTerminated) {
                // Do not activate more reading/writing station services than limited
                if (getNumActiveStationServcies() < getLimitedNumberOfActiveStationServices()) {
                    // Executes the next possible station service
                    if (!executeNextStationService()) {
                        executeSuspendedStationService();
                    }
                }

                // put worker thread in sleeping state
                CommissioningUtils.sleep();

                // This may throw once a station has ended unsuccessfully, and before that it
                // cancels all running services. Because of that, progress, user cancel and timeout
                // are not checked again in this pass.
                allTerminated = completeStationServices();

                updateProgress();

                checkUserCancel();

                checkTimeout(timeout);
            }
            // Set final progress value and complete site service
            completeSiteService();
        } finally {
            // Close all station service requests properly
            finishStationServices();
        }
    }

    private boolean executeNextStationService() throws CommissioningServiceException, ItemException {
        try {
            final StationService stationService = createNextStationService();
            if (!registerSessionService(stationService)) {
                return false;
            }
            stationService.execute();
            return true;
        } catch (CommissioningServiceException e) {
            LOGGER.warn(".executeNextStationService: Starting station service failed, aborting the complete "
                    + "use case...");
            // Any failure while creating or starting a station service cancels the whole site
            // service before the exception is passed on.
            cancel();
            throw e;
        } catch (ItemException e) {
            LOGGER.warn(".executeNextStationService: Starting station service failed, aborting the complete "
                    + "use case...");
            cancel();
            throw e;
        }
    }

    /** Registers a station service internally. */
    private synchronized boolean registerSessionService(final StationService service) {
        if (service == null) {
            return false;
        }
        // A null service is not added, and false is returned. Callers take false to mean there was
        // nothing to start.
        return _stationServices.add(service);
    }

    /** Returns the next available suspended session so that it can be retried. */
    private synchronized StationService getNextSuspendedServiceToRestart() {
        StationService res = null;
        final Iterator<StationService> iter = _stationServices.iterator();
        while (iter.hasNext()) {
            final StationService service = iter.next();
            if (!service.isSuspended()) {
                continue;
            }
            final Long serviceTimeStamp = _suspendedStationServices.get(service);
            final long curTime = Calendar.getInstance().getTimeInMillis();
            if (serviceTimeStamp == null) {
                // Start a timer for the retry
                _suspendedStationServices.put(service, curTime);
                continue;
            }

            // Did we get a suspended session that is ready for retry?
            if ((res == null) && (curTime - serviceTimeStamp >= WAIT_INTERVAL_SUSPENDED_STATIONS)) {
                _suspendedStationServices.remove(service);
                // The suspended service is removed here so the replacement made by
                // createStationService becomes the only entry for that host.
                // getExistingStationService returns the first match by host, so a stale entry left
                // in the list would hide the new one.
                iter.remove();
                res = service;
            }
        }
        return res;
    }

    private void executeSuspendedStationService() throws CommissioningServiceException, ItemException {
        final StationService service = getNextSuspendedServiceToRestart();
        if (service == null) {
            return;
        }
        // The restarted service is built again from the station info that has the suspended
        // service's host ID. The old service object is not reused.
        final int hostID = service.getHostAddress().getHostID();
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(new StringBuilder(".executeSuspendedStationService: Re-executing service for host ").append(
                    hostID).toString());
        }
        final StationInfo stationInfo = StationInfoUtils.getStationInfo(getStationInfoList(), hostID);
        final StationService stationService = createStationService(stationInfo);
        if (registerSessionService(stationService)) {
            stationService.execute();
        }
    }

    /**
     * Checks whether a timeout has occurred and tidies up in this case.
     * 
     * @param timeout
     *            The timeout time, 0 means no timeout.
     * @throws CommissioningServiceException
     */
    private void checkTimeout(final long timeout) throws CommissioningServiceException {
        if (0 == timeout) {
            return;
        }
        if (Calendar.getInstance().getTimeInMillis() >= timeout) {
            LOGGER.debug(".checkTimeout: Timeout occurred.");
            cancel();
            // Throw exception to stop use case
            throw new CommissioningServiceException(CommissioningResourceKeys.TIMEOUT_ERROR);
        }
    }

    /**
     * Checks whether the user has canceled the use case and sends all services the request to cancel.
     * 
     * @throws CommissioningServiceCancelException
     */
    private void checkUserCancel() throws CommissioningServiceCancelException {
        // cancel() itself returns early when canceling is locked, and the exception is thrown only
        // if the service is cancelable. A locked service therefore ignores the job cancel request
        // and keeps looping.
        if (JobService.isCancelled()) {
            cancel();
            // Cancel use case on user input request
            if (isCancelable()) {
                throw new CommissioningServiceCancelException();
            }
        }
    }

    /**
     * Updates and notifies the current progress.
     */
    private void updateProgress() {
        _currentSiteServiceProgress = calculateCurrentSiteServiceProgress();
        // The listener is notified only when the value changes. Starting _lastNotifiedProgress at
        // -1 makes sure the first computed value is always sent, even when it is 0.
        if (_currentSiteServiceProgress != _lastNotifiedProgress) {
            LOGGER.debug(new StringBuilder(".execute: ").append(_currentSiteServiceProgress).append("% (").append(
                    CommissioningUtils.getString(this)).append(")").toString());
            // Send progress status to use case listener
            getStateListener().siteProgress(_currentSiteServiceProgress);
            _lastNotifiedProgress = _currentSiteServiceProgress;
        }
    }

    /**
     * Returns <code>true</code> if this site service is cancelable, <code>false</code> if canceling is not allowed.
     * 
     * @return Returns <code>true</code> if this site service is cancelable, <code>false</code> if canceling is not
     *         allowed.
     */
    protected boolean isCancelable() {
        return _isCancelable;
    }

    /**
     * Cancels this site service, if cancelable. Performs a cleanup of station service threads if necessary.
     */
    protected void cancel() {
        // When canceling is locked, this returns before any state change. Callers that throw right
        // after calling cancel still throw, but the running station services keep going.
        if (!isCancelable()) {
            LOGGER.warn(".cancel: Canceling is locked.");
            return;
        }
        synchronized (this) {
            // An empty list of station services returns without setting CANCELING or CANCELED on
            // the site.
            if ((_stationServices == null) || (_stationServices.isEmpty())) {
                LOGGER.warn(".cancel: There are no station services to cancel.");
                return;
            }
        }
        setSiteState(ServiceState.CANCELING);

        // The active list is copied under the lock, and service.cancel() is then called outside
        // the lock. This avoids holding this object's monitor while each service cancels.
        final List<StationService> activeStationServices = getActiveStationServices();
        LOGGER.debug(new StringBuilder(".cancel: Canceling started for ").append(
                activeStationServices.size()).append(" station services...").toString());

        for (StationService service : activeStationServices) {
            service.cancel();
        }

        // Remove and close all station service threads
        waitForStationServices();
        closeStationServices();
        setSiteState(ServiceState.CANCELED);
    }

    /**
     * Returns a list with all active station services.
     * 
     * @return Returns a list with all active station services.
     */
    private synchronized List<StationService> getActiveStationServices() {
        final List<StationService> activeStationServices = new ArrayList<StationService>();
        for (StationService service : _stationServices) {
            if (!service.hasTerminated() && !service.isSuspended()) {
                activeStationServices.add(service);
            }
        }
        return activeStationServices;
    }

    /** Returns the number of running station services. */
    private synchronized int getNumActiveStationServcies() {
        int res = 0;
        for (final StationService service : _stationServices) {
            if (!service.hasTerminated() && !service.isSuspended()) {
                res++;
            }
        }
        return res;
    }

    /** Returns the number of registered station services. */
    protected synchronized int getNumStationServices() {
        return _stationServices.size();
    }

    /**
     * Returns the first service where s applies or null if no such service exists.
     * The synchronisation should guarantee a consistent result for the complete iteration.
     */
    protected synchronized StationService findFirstService(final ServiceSelector s) {
        // A null selector matches nothing, so null is returned.
        if (s == null) {
            return null;
        }
        for (StationService service : _stationServices) {
            if (s.isMatch(service)) {
                return service;
            }
        }
        return null;
    }

    /**
     * Returns a NEW list with all services if s applies to all services, or an empty list
     * if any service does not match.
     * The synchronisation should guarantee a consistent result for the complete iteration.
     */
    protected synchronized List<StationService> getServicesIfAllMatch(final ServiceSelector s) {
        // There is no null check here, unlike findFirstService, so a null selector throws.
        for (StationService service : _stationServices) {
            if (!s.isMatch(service)) {
                // A single mismatch gives an empty list. An empty _stationServices gives an empty
                // copy, which callers cannot tell apart from a mismatch.
                return Collections.emptyList();
            }
        }
        return new ArrayList<StationService>(_stationServices);
    }

    /**
     * Returns true iff s applies to all services.
     * The synchronisation should guarantee a consistent result for the complete iteration.
     */
    protected synchronized boolean areAllServicesMatched(final ServiceSelector s) {
        // This is true for an empty service list. Checking stops at the first service that does
        // not match.
        boolean res = true;
        final Iterator<StationService> it = _stationServices.iterator();
        while (it.hasNext() && res) {
            final StationService service = it.next();
            res = s.isMatch(service);
        }
        return res;
    }

    /**
     * Blocks until all pending station service requests have terminated, the cancel timeout has expired,
     * the thread is interrupted or the job is cancelled.
     */
    private void waitForStationServices() {
        // The deadline is measured in wall-clock ms from the start of the cancel.
        long timeout = Calendar.getInstance().getTimeInMillis() + CANCEL_SITE_SERVICE_TIMEOUT;
        while (!Thread.currentThread().isInterrupted() && (Calendar.getInstance().getTimeInMillis() < timeout)
                && !JobService.isCancelled()) {
            final int numberOfActiveStationServices = getNumActiveStationServcies();
            if (numberOfActiveStationServices == 0) {
                // All requests are terminated
                LOGGER.debug(".waitForStationServices: All requests have terminated.");
                break;
            }
            LOGGER.debug(new StringBuilder(".waitForStationServices: Waiting for ").append(
                    numberOfActiveStationServices).append(" requests to terminate...").toString());
            CommissioningUtils.sleep();
        }
    }

    /**
     * Closes all station service threads.
     */
    private synchronized void closeStationServices() {
        for (StationService service : _stationServices) {
            LOGGER.debug(String
                    .format(
                            ".closeStationServices: Service host: %s, state: Success: %s, Closed: %s, Suspended: %s, Terminated: %s",
                            service.getHostAddress(), Boolean.toString(service.isSuccessfullyTerminated()), Boolean
                                    .toString(service.isClosed()), Boolean.toString(service.isSuspended()), Boolean
                                    .toString(service.hasTerminated())));
            // Close all station service requests properly
            if (service.hasTerminated()) {
                // Only terminated services are closed here. Any service still running after the
                // wait stays open until finishStationServices is called.
                service.close();
            }
        }
    }

    /**
     * Closes operation state of all station services.
     * 
     */
    private synchronized void finishStationServices() {
        for (StationService service : _stationServices) {
            // Close operation state of all station services
            service.finish();
        }
    }

    /**
     * Helper method to calculate the total progress for the current site service. This progress best estimation that
     * does not take into account that some station sessions also fail during execution and are not started anymore.
     */
    protected void calculateTotalSiteServiceProgress() {
        setTotalSiteServiceProgress(0);
        for (StationInfo stationInfo : getStationInfoList()) {
            if (stationInfo.isSelection()) {
                // The theoretical total is the per-station total multiplied by the number of
                // selected stations. Relevance is not taken into account. With 3 selected stations
                // and a station total of 90, the result is 270.
                setTotalSiteServiceProgress(getTotalSiteServiceProgress() + getTotalStationServiceProgress());
            }
        }
    }

    /**
     * Method to calculate the current progress for the current site service. It calculates the site service depending
     * on the execution state of the pending station services.
     * 
     * @return Returns the current progress of the site service.
     */
    protected final synchronized int calculateCurrentSiteServiceProgress() {
        Assert.isNotNull(_stationServices);
        int progress = 0;
        // Iterate over all station service and calculate progress compared to total progress of site service
        for (StationService stationService : _stationServices) {
            // This scales one station's 0..100 percent to its share of the total. For example, 50
            // percent with a station total of 80 adds 50*80/100 = 40. Integer division drops
            // fractions on each station, so the sum can come out slightly under the exact value.
            progress += stationService.getServiceProgress() * getTotalStationServiceProgress() / FULL_PERCENTAGE;
        }
        return progress;
    }

    /**
     * Returns theoretical maximum progress for the complete site service.
     * 
     * @return Returns theoretical maximum progress for the complete site service.
     */
    public final int getTotalSiteServiceProgress() {
        return _totalSiteServiceProgress;
    }

    /**
     * Returns the current progress of a site service.
     * 
     * @return Returns the current progress of a site service.
     */
    public final int getSiteServiceProgress() {
        return _currentSiteServiceProgress;
    }

    /**
     * Creates a new station service.
     * 
     * Is used to create a station service, before the next one is started.
     * 
     * @return Returns a new station service.
     * @throws ItemException
     */
    protected abstract StationService createNextStationService() throws CommissioningServiceException, ItemException;

    /**
     * Creates a new station service for the specified station.
     * 
     * Is used if a station service is suspended and has to be restarted.
     * 
     * @param stationInfo
     *            The station info for the current station to restart.
     * @return Returns a new station service.
     * @throws ItemException
     */
    protected abstract StationService createStationService(final StationInfo stationInfo)
            throws CommissioningServiceException, ItemException;

    /**
     * Completes all station services.
     * 
     * Station services that have finished are closed properly.
     * 
     * @return Returns true if all station services are finished.
     * @throws CommissioningServiceException
     */
    protected boolean completeStationServices() throws CommissioningServiceException {
        boolean allTerminated = true;
        // Iterate over all stations to execute action
        for (StationInfo stationInfo : getStationInfoList()) {
            // If station info is not selected for execution
            if (!stationInfo.isSelection()) {
                // go to next station info
                continue;
            } else if (!isRelevantStation(stationInfo)) {
                continue;
            }
            // Get station service object which was stored for the station on execution
            final StationService stationService = getExistingStationService(stationInfo);
            if (stationService == null) {
                // No station service started yet for this station, so not all have terminated
                allTerminated = false;
                // The loop stops at the first selected, relevant station that is still unstarted
                // or still running. Stations later in the list are not closed until the ones
                // before them have terminated.
                break;
            }

            if (stationService.hasTerminated()) {
                if (stationService.isSuccessfullyTerminated()) {
                    // Close all station service requests properly
                    stationService.close();
                } else {
                    // Abort the site service immediate
                    setStationState(stationInfo, ServiceState.ABORTED, stationService.getException());
                    cancel();
                    // Set site state to aborted and throw the encountered exception
                    throw new CommissioningServiceException(stationService.getException(), CommissioningResourceKeys.ABORTED);
                }
            } else {
                // Station service still running, so not all have terminated
                allTerminated = false;
                break;
            }
        }
        return allTerminated;
    }

    /**
     * Completes any actions to finish this site service.
     * 
     * Gets called by execute after all station services have terminated.
     * 
     * @throws CommissioningServiceException
     * @throws ItemException
     */
    protected abstract void completeSiteService() throws CommissioningServiceException, ItemException;

    /**
     * Sets station state and notification on change.
     * 
     * @param stationInfo
     *            The related station information.
     * @param state
     *            The new station state.
     * @param exc
     *            The encountered exception if any (otherwise: null).
     */
    protected final void setStationState(final StationInfo stationInfo, final ServiceState state,
            final ToolBaseException exc) {
        Assert.isNotNull(stationInfo);
        Assert.isNotNull(getStateListener());
        // Set new state
        stationInfo.setStatus(state);
        // send state to notification listener
        getStateListener().stationState(stationInfo.getHostAddress(), state, exc);
    }

    /**
     * Returns existing station service for the specified station info.
     * 
     * @param stationInfo
     *            The station information for which to get a station service.
     * @return Returns existing station service or <code>null</code>.
     */
    protected final StationService getExistingStationService(final StationInfo stationInfo) {
        Assert.isNotNull(stationInfo);
        for (StationService stationService : _stationServices) {
            // The host addresses are compared by reference, not with equals. A match therefore
            // needs the very same host address object that the station info holds.
            if (stationService.getHostAddress() == stationInfo.getHostAddress()) {
                return stationService;
            }
        }
        return null;
    }

    /**
     * Checks whether a station service for the specified station info is pending.
     * 
     * @param stationInfo
     *            The station information for which to get station service.
     * @return Returns whether a station service for the specified station info is pending.
     */
    protected final boolean isActiveStationService(final StationInfo stationInfo) {
        // A suspended service counts as pending here, because only hasTerminated() is checked.
        final StationService stationService = getExistingStationService(stationInfo);
        // Get registered station service object from execution state
        if (stationService != null) {
            // If a service is found and has not terminated
            if (!stationService.hasTerminated()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets service state and notification on change.
     * 
     * @param state
     *            The new service state.
     */
    protected void setSiteState(final ServiceState state) {
        Assert.isNotNull(getStateListener());
        getStateListener().siteState(state);
    }

    /**
     * Initializes a site service.
     * 
     * Gets called by execute before any station service is started.
     * 
     * @throws CommissioningServiceException
     */
    protected abstract void initializeSiteService() throws CommissioningServiceException;

    /** Fat station hw types: fc2060, fc2050, fc2080, fc0726. */
    private static final String[] FAT_STATION_HW_TYPES = { "fc2050", "fc2060", "fc2080", "fc0726" };

    /**
     * Helper to determine whether a station is a fat station.
     * 
     * @param stationInfo
     *            Info object with description belonging to a host.
     * @return Returns true iff the specified station info refers to a fat station.
     */
    protected static final boolean isFatStation(final StationInfo stationInfo) {
        Assert.isNotNull(stationInfo);
        final String hwType = stationInfo.getHWType();
        // The comparison ignores case against FAT_STATION_HW_TYPES. A null hardware type is never
        // treated as a fat station.
        if (hwType != null) {
            final String lowerCaseHwType = hwType.toLowerCase();
            for (final String fatStationHwType : FAT_STATION_HW_TYPES) {
                if (fatStationHwType.equals(lowerCaseHwType)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Helper to determine whether a station has a panel monitoring instance.
     * 
     * @param stationInfo
     *            Station to be analyzed.
     * @return Returns true iff the specified station has a panel monitoring instance.
     */
    protected static boolean isStationWithPMI(final StationInfo stationInfo) {
        final ConfigElement configElement = stationInfo.getPanelElement();
        // CHECKSTYLE:OFF
        // If no panel element is available we cannot check this criterion.
        // So we assume here that the station has a PMI.
        // CHECKSTYLE:ON
        if (configElement == null) {
            LOGGER.warn(".isStationWithPMI: No panel element is available.");
            // When no panel element is present, the station is treated as having a PMI.
            return true;
        }
        final ElementType elementType = configElement.getElementType();
        if (elementType != null) {
            final ChildGroup pmiChildGroup = elementType.getChildGroup("pmi");
            // The station has a PMI only if its element type allows at least one "pmi" child. A
            // missing element type or child group means it has none.
            if ((pmiChildGroup != null) && (pmiChildGroup.getUpperBound() > 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method will provide the total progress value of the station service concerned.
     * 
     * @return Returns the progress corresponding to the total progress value of the station service.
     */
    protected int getTotalStationServiceProgress() {
        return _totalStationServiceProgress;
    }

    /**
     * This method will provide the total progress value of the station service concerned.
     * 
     * @param totalStationServiceProgress
     *            The station service progress to set.
     */
    protected void setTotalStationServiceProgress(final int totalStationServiceProgress) {
        _totalStationServiceProgress = totalStationServiceProgress;
    }

    /**
     * This method tells whether the service should provide services for the specified station. The default
     * implementation always return true.
     * 
     * @param stationInfo
     *            The station to be checked.
     * @return Returns if true, the service will consider the service useful, and start it. Otherwise, the
     *         station will not be used for the service.
     */
    protected boolean isRelevantStation(final StationInfo stationInfo) {
        return true;
    }

    /**
     * Returns the next available station according to the specified parameters.
     * This call looks for a selected, relevant station that has no station service yet.
     * 
     * @param accessStationAtTheEnd
     *            If true, the access station is only returned after all other stations have been started
     *            and no station service is active anymore.
     * 
     * @return The StationInfo object to continue processing or null.
     */
    protected StationInfo getNextStation(final boolean accessStationAtTheEnd) {
        // First step: select the next free station
        for (StationInfo stationInfo : getStationInfoList()) {
            // With accessStationAtTheEnd set, the access station is skipped here. It is handed out
            // below only after every other station has been started and no service is active.
            if (stationInfo.isSelection() && (getExistingStationService(stationInfo) == null)
                    && isRelevantStation(stationInfo)
                    && (!accessStationAtTheEnd || (!stationInfo.getHostAddress().equalsIP(getAccessStationInfo().
                            getHostAddress().getInetAddress())))) {
                return stationInfo;
            }
        }

        // If there is no free station to process and restart the services
        // there is an unused access station that should be processed as a
        // normal station, return this one for processing
        if (accessStationAtTheEnd && getAccessStationInfo().isSelection()
                && (getExistingStationService(getAccessStationInfo()) == null)
                && isRelevantStation(getAccessStationInfo()) && (getNumActiveStationServcies() == 0)) {
            return getAccessStationInfo();
        }
        return null;
    }

    /**
     * Gets station state listener.
     * 
     * @return Returns site state change listener.
     */
    protected ServiceStateListener getStateListener() {
        return _stateListener;
    }

    /**
     * Sets station state listener.
     * 
     * @param stateListener
     *            The site state change listener to set.
     */
    protected void setStateListener(final ServiceStateListener stateListener) {
        _stateListener = stateListener;
    }

    /**
     * Gets station info list.
     * 
     * @return Returns the station info list.
     */
    protected List<StationInfo> getStationInfoList() {
        return _stationInfoList;
    }

    /**
     * Sets station info list.
     * 
     * @param stationInfoList
     *            stationInfoList to set.
     */
    protected void setStationInfoList(final List<StationInfo> stationInfoList) {
        _stationInfoList = stationInfoList;
    }

    /**
     * Gets selected access station host address.
     * 
     * @return Returns access station host address.
     */
    protected AccessStationInfo getAccessStationInfo() {
        return _accessStationInfo;
    }

    /**
     * Sets access station host address.
     * 
     * @param accessStationInfo
     *            The access station host address to set.
     */
    protected void setAccessStationInfo(final AccessStationInfo accessStationInfo) {
        _accessStationInfo = accessStationInfo;
    }

    /**
     * Helper to set the total site service progress.
     * 
     * @param totalSiteServiceProgress
     *            The total site service progress to set.
     */
    protected void setTotalSiteServiceProgress(final int totalSiteServiceProgress) {
        _totalSiteServiceProgress = totalSiteServiceProgress;
    }

    /**
     * Gets number of active station services for reading or writing ( limited max_number_of_active_station_service
     * ).
     * 
     * @return Returns number of active station services for reading or writing.
     */
    protected int getLimitedNumberOfActiveStationServices() {
        return _limitedNumberOfActiveStationServices;
    }

    /**
     * Sets limited number of active station services for reading or writing.
     * 
     * @param activeStationServicesAmount
     *            Number of active station services to set.
     */
    protected void setLimitedNumberOfActiveStationServices(final int activeStationServicesAmount) {
        // The value is not checked. 0 or less would mean no new station service is ever started in
        // execute.
        _limitedNumberOfActiveStationServices = activeStationServicesAmount;
    }

    /** Last notified progress (for progress update). */
    private int _lastNotifiedProgress = -1; // -1 forces the first progress
                                            // notification.
}
