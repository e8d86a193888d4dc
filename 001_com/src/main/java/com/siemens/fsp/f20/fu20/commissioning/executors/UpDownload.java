package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.SiteService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.DurationLogger;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.eclipse.core.runtime.Assert;

/**
 * This is the base class which is responsible for Up- and Download of different data from the stations.
 */
public abstract class UpDownload extends TransactionExecutor
{
    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), UpDownload.class);

    private static final int FULL_PERCENTAGE = 100;

    private final String _guardIdentification;
    private final List<StationInfo> _stationInfoList;
    private AccessStationInfo _accessStationInfo = null;
    /**
     * Subclasses add each service they create here so setSiteProgress can sum all of them.
     */
    private List<SiteService> _siteServices = new ArrayList<>();
    private ServiceStateListener _stateListener = null;
    private CommandsExecutorFactory.UseCaseType _useCaseType = CommandsExecutorFactory.UseCaseType.FULL;

    /**
     * 120 * 1000 ms = 2 min; timeouts are in milliseconds, 120 * 60 * 1000 = 7,200,000 ms = 2 h.
     */
    private static final int MIN_TIMEOUT = 120 * 1000; // Minimum timeout 2 min
    private static final int UP_DOWNLOAD_DEFAULT_TIMEOUT = 120 * 60 * 1000; // default up download timeout 2 hour
    protected static final int ACTIVATE_BDV_TIMEOUT = 5 * 60 * 1000; // timeout for activating BDV
    protected static final int ACTIVATE_CONFIGURATION_TIMEOUT = 2 * 60 * 1000; // timeout for activating configuration
    protected static final int CANCEL_TIMEOUT = 2 * 60 * 1000; // timeout for canceling command for specific services
    protected static final int DIAGNOSIS_UPLOAD_TIMEOUT = 120 * 60 * 1000; // timeout for uploading diagnosis
    protected static final int LOG_FILES_UPLOAD_TIMEOUT = 120 * 60 * 1000; // timeout for uploading log files
    protected static final int BDV_UPLOAD_TIMEOUT = 10 * 60 * 1000; // timeout for uploading BDV
    protected static final int BDV_DOWNLOAD_TIMEOUT = 120 * 60 * 1000; // timeout for downloading BDV to station
    protected static final int CONFIGURATION_DOWNLOAD_TIMEOUT = 120 * 60 * 1000; // timeout for downloading configuration to station
    protected static final int CONFIGURATION_UPLOAD_TIMEOUT = 120 * 60 * 1000; // timeout for uploading configuration from station
    protected static final int RESET_TIMEOUT = 2 * 60 * 1000; // timeout for reset/reload
    protected static final int IDENTITY_DOWNLOAD_TIMEOUT = 2 * 60 * 1000; // timeout for downloading station identity
    protected static final int EVENT_MEMORY_UPLOAD_TIMEOUT = 120 * 60 * 1000; // timeout for uploading event memory

    /**
     * Constructor.
     *
     * @param guardId           the given guard id
     * @param useCase           the given CommissioningUseCase
     * @param stationInfos      the given station info list.
     * @param serviceStateListener the given ServiceStateListener
     */
    protected UpDownload(
        String guardId,
        AccessStationInfo.UseCase useCase,
        List<StationInfo> stationInfos,
        ServiceStateListener serviceStateListener)
    {
        _guardIdentification = guardId;
        _stationInfoList = stationInfos;
        setStateListener(serviceStateListener);
        // Reads the access station from the given list, so subclasses that call
        // getAccessStationInfo() later depend on this lookup and may see null.
        setAccessStationInfo(StationInfoUtils.getAccessStationInfo(stationInfos));
        if (getAccessStationInfo() != null)
        {
            // The passed use case is only checked when the station list yields an access station;
            // with none, any use case is accepted. Assertions here run even with Java assertions
            // disabled.
            Assert.isTrue(getAccessStationInfo().getUseCase() == useCase);
        }
    }

    /**
     * Performs the up- or download and reports the resulting site state.
     *
     * @throws ExecutorException in case of error during execution.
     */
    @SneakyThrows
    public final void transactionPerform() throws ExecutorException
    {
        // pause progress reporting
        JobService.pauseProgressReporting();

        final String logPrefix = new StringBuilder(".transactionPerform: ")
            .append(CommissioningUtils.getString(this))
            .toString();

        // The guard keeps the station count and string building from running when debug output is
        // off.
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug(new StringBuilder(logPrefix)
                .append(" started for ")
                .append(StationInfoUtils.getNumberOfSelectedStations(getStationInfoList()))
                .append(" stations...")
                .toString());
        }

        // The duration is logged when the block closes, on success and on every exception path
        // alike.
        try (final DurationLogger l = new DurationLogger(LOGGER,
            new StringBuilder(logPrefix).append(" finished in ").toString()))
        {
            // Subclasses throw CommissioningServiceCancelException to end the work early; it is
            // not rethrown, so a cancel finishes this method normally.
            uploadDownload();
        }
        catch (final CommissioningServiceCancelException e)
        {
            // A cancel is reported as CANCELED and swallowed, so callers see no exception for a
            // user cancel.
            setSiteState(ServiceStateListener.ServiceState.CANCELED);
        }
        catch (final ExecutorException e)
        {
            setSiteState(ServiceStateListener.ServiceState.ABORTED);
            // ExecutorException is rethrown as is, after ABORTED has been reported, so no wrapping
            // nests it twice.
            throw e;
        }
        catch (final ItemException | CommissioningServiceException e)
        {
            setSiteState(ServiceStateListener.ServiceState.ABORTED);
            // Item and service errors are wrapped so callers only ever see ExecutorException from
            // this method; the site is marked ABORTED first.
            throw new ExecutorException(e);
        }
    }

    /**
     * Process the upload or download of the defined data. Implement best practice transactional behavior here.
     *
     * @throws CommissioningServiceCancelException is thrown when requested cancellation has been executed.
     * @throws CommissioningServiceException   in case of error during execution.
     * @throws ExecutorException   the executor exception
     * @throws ItemException       the item exception
     */
    protected abstract void uploadDownload() throws
        CommissioningServiceCancelException,
        CommissioningServiceException,
        ExecutorException,
        ItemException;

    /**
     * Gets the default guard string to be checked when someone tries to execute agents.
     *
     * @return the default guard string.
     */
    protected final String getDefaultIdentification()
    {
        return _guardIdentification;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void collectAuthorizationData(
        Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData)
        throws ToolBaseException
    {
        // Base data is collected first so the subclass hook can add to or overwrite its keys.
        super.collectAuthorizationData(authorizationData);
        doCollectAuthorizationData(authorizationData);
    }

    /**
     * Collects the user relevant authorization data from this agent. <br>
     * The collected information's are used to decide whether the user is authorized for this agent
     * execution or not.
     * This method may be overridden by the agent implementation.
     *
     * @param authorizationData Map for the authorization data which will be provided for the user permission check.
     */
    protected void doCollectAuthorizationData(
        final Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData)
    {
        // The organization unit comes from the default site session's station, not from the
        // stations in this executor's list.
        authorizationData.put(
            ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT,
            BaseUtils.getOrganizationUnit(CommunicatorPlugin.getDefault().getDefaultSiteSession().getStationBCID()));
    }

    /**
     * Sets the given state to the defined state listener.
     *
     * @param state the state to set.
     */
    protected final void setSiteState(final ServiceStateListener.ServiceState state)
    {
        // A null listener is allowed; state changes are then dropped silently.
        if (getStateListener() != null)
        {
            getStateListener().siteState(state);
        }
    }

    /**
     * Sets the given state to the defined state listener.
     *
     * @param hostAdr   the host address of the station to be marked
     * @param state     the state to set.
     * @param exception the exception to be set
     */
    protected final void setStationState(final HostAddress hostAdr, final ServiceStateListener.ServiceState state,
        final ToolBaseException exception)
    {
        if (getStateListener() != null)
        {
            getStateListener().stationState(hostAdr, state, exception);
        }
    }

    /**
     * Computes the overall progress of all registered site services and reports it to the defined state listener.
     */
    protected final void setSiteProgress()
    {
        // Progress is the sum of done work over the sum of total work across all services, not an
        // average of their percentages. For example 30 of 50 and 10 of 50 give 40 * 100 / 100 =
        // 40.
        int siteProgress = 0;
        int totalProgress = 0;
        for (SiteService siteService : getSiteServices())
        {
            totalProgress += siteService.getTotalSiteServiceProgress();
            siteProgress += siteService.getSiteServiceProgress();
        }
        // With no services or all totals at zero the raw sum is reported unscaled, which is 0 when
        // nothing has progressed.
        if (totalProgress > 0)
        {
            // Multiplying before dividing keeps integer precision; the truncation rounds down, so
            // 2 of 3 gives 66.
            siteProgress = (siteProgress * FULL_PERCENTAGE) / totalProgress;
        }
        if (getStateListener() != null)
        {
            getStateListener().siteProgress(siteProgress);
        }
    }

    /**
     * Check if canceled and throw exception.
     *
     * @throws CommissioningServiceCancelException is thrown when requested cancellation has been executed.
     */
    protected final void exitIfCanceled()
        throws CommissioningServiceCancelException
    {
        CommissioningUtils.exitIfCanceled();
    }

    /**
     * Sets the use case type to run without user interaction. For testing only.
     */
    public final void setUseCaseTypeWithoutUserInteraction()
    {
        // Logged at error level so any use outside tests shows up in the log.
        LOGGER.error(".setUseCaseTypeWithoutUserInteraction: for testing only");
        setUseCaseType(CommandsExecutorFactory.UseCaseType.FULL_WITHOUT_USER_INTERACTION);
    }

    /**
     * Gets the station info list for the sites.
     *
     * @return the station info list
     */
    protected List<StationInfo> getStationInfoList()
    {
        return _stationInfoList;
    }

    /**
     * Gets the station access info.
     *
     * @return the access station info
     */
    protected AccessStationInfo getAccessStationInfo()
    {
        return _accessStationInfo;
    }

    /**
     * Sets the station access info.
     *
     * @param accessStationInfo the access station info
     */
    protected void setAccessStationInfo(AccessStationInfo accessStationInfo)
    {
        this._accessStationInfo = accessStationInfo;
    }

    /**
     * Gets site services.
     *
     * @return the site services
     */
    protected List<SiteService> getSiteServices()
    {
        return _siteServices;
    }

    /**
     * Gets the state listener.
     *
     * @return the state listener
     */
    protected ServiceStateListener getStateListener()
    {
        return _stateListener;
    }

    /**
     * Sets state listener.
     *
     * @param stateListener the state listener
     */
    protected void setStateListener(ServiceStateListener stateListener)
    {
        this._stateListener = stateListener;
    }

    /**
     * Gets a mode for processing.
     *
     * @return the mode
     */
    protected CommandsExecutorFactory.UseCaseType getUseCaseType()
    {
        return _useCaseType;
    }

    /**
     * Sets a mode for processing.
     *
     * @param mode the mode
     */
    protected void setUseCaseType(CommandsExecutorFactory.UseCaseType mode)
    {
        this._useCaseType = mode;
    }
}
