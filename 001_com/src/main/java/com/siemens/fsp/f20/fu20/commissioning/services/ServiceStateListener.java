package com.siemens.fsp.f20.fu20.commissioning.services;

import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;

import org.eclipse.core.runtime.Assert;

/**
 * Listener for the Services.
 * 
 */
public abstract class ServiceStateListener {
    
    /**
     * State a service can be in.
     */
    public enum ServiceState {
        
        ////////////////////////////////////////////////////////////////////
        // States for services
        ////////////////////////////////////////////////////////////////////
        
        /** Service is connecting */
        CONNECTING(CommissioningResourceKeys.CONNECTING), 
        /** Service is getting version data. */
        GETTING_VERSION_DATA(CommissioningResourceKeys.GETTING_STATION_INFORMATION),
        /** Service is uploading bdv. */
        BDV_UPLOADING(CommissioningResourceKeys.BDV_UPLOADING),
        /** Service has uploaded bdv. */
        BDV_UPLOADED(CommissioningResourceKeys.BDV_UPLOADED),
        /** Service is processing uploaded bdv. */
        PROCESSING_UPLOADED_BDV(CommissioningResourceKeys.PROCESSING_UPLOADED_DATA),
        /** Service has processed bdv. */
        UPLOADED_BDV_PROCESSED(CommissioningResourceKeys.UPLOADED_DATA_PROCESSED),
        /** Service is downloading bdv. */
        BDV_DOWNLOADING(CommissioningResourceKeys.BDV_DOWNLOADING),
        /** Service has downloaded bdv. */
        BDV_DOWNLOADED(CommissioningResourceKeys.BDV_DOWNLOADED),
        /** Service is uploading configuration. */
        CONFIGURATION_UPLOADING(CommissioningResourceKeys.CONFIGURATION_UPLOADING),
        /** Service has uploaded configuration. */
        CONFIGURATION_UPLOADED(CommissioningResourceKeys.CONFIGURATION_UPLOADED),
        /** Service has copied configuration. */
        CONFIGURATION_COPIED(CommissioningResourceKeys.CONFIGURATION_COPIED),
        /** Service is uploading configuration for backup. */
        CONFIGURATION_UPLOADING_FOR_BACKUP(CommissioningResourceKeys.CONFIGURATION_UPLOADING_FOR_BACKUP),
        /** Service has uploaded configuration for backup. */
        CONFIGURATION_UPLOADED_FOR_BACKUP(CommissioningResourceKeys.CONFIGURATION_UPLOADED_FOR_BACKUP),
        /** Service is processing uploaded configuration. */
        PROCESSING_UPLOADED_CONFIGURATION(CommissioningResourceKeys.PROCESSING_UPLOADED_DATA),
        /** Service has processed uploaded configuration. */
        UPLOADED_CONFIGURATION_PROCESSED(CommissioningResourceKeys.UPLOADED_DATA_PROCESSED),

        /** Service is creating embedded configuration backup. */
        CREATING_EMBEDDED_CONFIGURATION_BACKUP(CommissioningResourceKeys.CREATING_EMBEDDED_CONFIGURATION_BACKUP),
        
        /** Embedded configuration backup has been created. */
        EMBEDDED_CONFIGURATION_BACKUP_CREATED(CommissioningResourceKeys.EMBEDDED_CONFIGURATION_BACKUP_CREATED),
        
        /** Service is downloading configuration. */
        CONFIGURATION_DOWNLOADING(CommissioningResourceKeys.CONFIGURATION_DOWNLOADING),
        /** Service has downloaded configuration. */
        CONFIGURATION_DOWNLOADED(CommissioningResourceKeys.CONFIGURATION_DOWNLOADED),
        /** Service is downloading banner. */
        BANNER_DOWNLOADING(CommissioningResourceKeys.BANNER_DOWNLOADING),
        /** Service has downloaded banner. */
        BANNER_DOWNLOADED(CommissioningResourceKeys.BANNER_DOWNLOADED),
        /** Service is uploading banner. */
        BANNER_UPLOADING(CommissioningResourceKeys.BANNER_UPLOADING),
        /** Service has uploaded banner. */
        BANNER_UPLOADED(CommissioningResourceKeys.BANNER_UPLOADED),
        /** Service is resetting banner. */
        BANNER_RESETTING(CommissioningResourceKeys.BANNER_RESETTING),
        /** Service has reset banner. */
        BANNER_RESET_DONE(CommissioningResourceKeys.BANNER_RESET_DONE),
        /** Service is uploading event memory. */
        EVENT_MEMORY_UPLOADING(CommissioningResourceKeys.EVENT_MEMORY_UPLOADING),
        /** Service has uploaded event memory. */
        EVENT_MEMORY_UPLOADED(CommissioningResourceKeys.EVENT_MEMORY_UPLOADED),
        /** Service is processing uploaded event memory. */
        PROCESSING_UPLOADED_EVENT_MEMORY(CommissioningResourceKeys.PROCESSING_UPLOADED_DATA),
        /** Service has processed event memory. */
        UPLOADED_EVENT_MEMORY_PROCESSED(CommissioningResourceKeys.UPLOADED_DATA_PROCESSED),
        /** Service is uploading multiple log files. */
        LOG_FILES_UPLOADING(CommissioningResourceKeys.LOG_FILES_UPLOADING),
        /** Service is uploading one log file. */
        LOG_FILE_UPLOADING(CommissioningResourceKeys.LOG_FILE_UPLOADING),
        /** Service has uploaded one log file. */
        LOG_FILE_UPLOADED(CommissioningResourceKeys.LOG_FILE_UPLOADED),
        /** Service has uploaded all log files. */
        ALL_LOG_FILES_UPLOADED(CommissioningResourceKeys.ALL_LOG_FILES_UPLOADED),

        /** Service is downloading identity data. */
        DOWNLOADING_IDENTITY,
        /** Service has downloaded identity data. */
        IDENTITY_DOWNLOADED,
        /** Service is activating bdv. */
        ACTIVATING_BDV(CommissioningResourceKeys.ACTIVATING_BDV),
        /** Service has activated bdv. */
        BDV_ACTIVATED(CommissioningResourceKeys.BDV_ACTIVATED), 
        /** Service is activating configuration. */
        ACTIVATING_CONFIGURATION(CommissioningResourceKeys.ACTIVATING_CONFIGURATION),
        /** Service has activated configuration. */
        CONFIGURATION_ACTIVATED(CommissioningResourceKeys.CONFIGURATION_ACTIVATED),
        /** Service is resetting hardware. */
        RESETTING(CommissioningResourceKeys.RESETTING),
        /** Service has done hardware reset. */
        RESETED(CommissioningResourceKeys.RESETTED),
        /** Service is initiating hardware download. */
        INITIATING_DOWNLOAD(CommissioningResourceKeys.INITIATING_DOWNLOAD),
        /** Service has initiated  hardware download. */
        INITIATED_DOWNLOAD(CommissioningResourceKeys.DOWNLOAD_INITIATED),
        /** Service is collecting process data. */
        PROCESS_DATA_COLLECTING(CommissioningResourceKeys.COLLECTING_PROCESS_DATA),
        /** Process data are collected. */
        PROCESS_DATA_COLLECTED(CommissioningResourceKeys.PROCESS_DATA_COLLECTED),
        /** Process data are not available. */
        PROCESS_DATA_NOT_AVAILABLE(CommissioningResourceKeys.PROCESS_DATA_NOT_AVAILABLE),
        /** Collecting process data has failed. */
        PROCESS_DATA_COLLECTING_FAILED(CommissioningResourceKeys.COLLECTING_PROCESS_DATA_FAILED),
        /** Process data are partially collected. */
        PROCESS_DATA_PARTIALLY_COLLECTED(CommissioningResourceKeys.PROCESS_DATA_PARTIALLY_COLLECTED),
        /** Process data check in configuration is running. */
        PROCESS_DATA_CHECKING_CONFIGURATION(CommissioningResourceKeys.PROCESS_DATA_CHECKING_CONFIGURATION),
        /** Some process data are not valid in configuration. */
        PROCESS_DATA_INVALID_IN_CONFIGURATION(CommissioningResourceKeys.PROCESS_DATA_INVALID_IN_CONFIGURATION),
        /** Services are saving the data. */
        SAVING(CommissioningResourceKeys.SAVING),
        /** Services have saved the data. */
        SAVED(CommissioningResourceKeys.SAVED),
        /** Services are done. */
        DONE(CommissioningResourceKeys.DONE),
        /** Services are getting canceled. */
        CANCELING(CommissioningResourceKeys.CANCELING),
        /** Services have been canceled. */
        CANCELED(CommissioningResourceKeys.CANCELED),
        /** Services have been aborted. */
        ABORTED(CommissioningResourceKeys.ABORTED),
        /** Required bdv was not found. */
        MISSING_BDV(CommissioningResourceKeys.MISSING_BDV),
        /** Unsupported bdv was found. */
        INCOMPATIBLE_BDV(CommissioningResourceKeys.INCOMPATIBLE_BDV),
        /** Hw type of station does not match hw type of configuration. */
        STATION_HW_TYPE_MISMATCH(CommissioningResourceKeys.STATION_HW_TYPE_MISMATCH),
        /** Global configuration inside of CU station configuration differs from uploaded global configuration. */
        GLOBAL_CONFIGURATION_ERROR(CommissioningResourceKeys.GLOBAL_CONFIGURATION_ERROR),
        /** Station configuration of CU does not match station configuration of CPU. */
        STATION_CONFIGURATION_ERROR(CommissioningResourceKeys.STATION_CONFIGURATION_ERROR),
        /** Entered projectId does not match.. */
        WRONG_PROJECT_ID(CommissioningResourceKeys.WRONG_PROJECT_ID),
        /** Entered BCID does not match.. */
        WRONG_BCID(CommissioningResourceKeys.WRONG_BCID),
        /** Connection to station failed. */
        CONNECTION_ERROR(CommissioningResourceKeys.CONNECTION_ERROR),
        /** Access to station is denied. */
        ACCESS_DENIED(CommissioningResourceKeys.ACCESS_DENIED),
        /** Tool is incompatible with the station. */
        INCOMPATIBLE_TOOL(CommissioningResourceKeys.INCOMPATIBLE_TOOL),
        /** CPU buffer does not support required MTU size. */
        MTU_SIZE_NOT_SUPPORTED(CommunicatorResourceKeys.MTU_SIZE_NOT_SUPPORTED),
        /** Hardware readin is running in a surround container. */
        HW_READIN_IN_PROGRESS(CommunicatorResourceKeys.HW_READIN_IN_PROGRESS),
        /** Hardware configuration is running in a surround container. */
        STATION_CONFIGURATON_IN_PROGRESS(CommunicatorResourceKeys.STATION_CONFIGURATION_IN_PROGRESS),
        /** Postcondition for a service was not fulfilled. */
        POSTCONDITION_FAILED(CommissioningResourceKeys.POSTCONDITION_FAILED),
        /** Waited identity file belongs to another station. */
        DIFFERENT_HOST_ID(CommissioningResourceKeys.DIFFERENT_HOST_ID),
        /** Current station belongs to different project than config project. */
        DIFFERENT_PROJECT_ID(CommissioningResourceKeys.DIFFERENT_PROJECT_ID),
        /** Station has no log file to upload. */
        NO_LOG_FILE_TO_UPLOAD(CommissioningResourceKeys.NO_LOG_FILE_TO_UPLOAD),
        /** Checked cpu is running with different bdv. */
        DIFFERENT_BDV(CommissioningResourceKeys.DIFFERENT_BDV),
        /** CPU may be running with different bdv. */
        VARIED_PROJECT_IDS(CommissioningResourceKeys.VARIED_PROJECT_IDS),
        /** Selected stations contain different unique project IDs */
        DIFFERENT_UNIQUE_PROJECT_IDS("com.siemens.fsp.f20.fu20.commissioning.ui:dialogs.UpDownloadDialog.variedProjectIdWarning"),//$NON-NLS-1$
        /** Station has changed its configuration. */
        CHANGES_ON_STATION(CommissioningResourceKeys.CHANGES_ON_STATION),
        /** Station has been taken offline. */
        OFFLINE(CommissioningResourceKeys.OFFLINE),
        /** Station does not support Remote Update. */
        UPDATE_STATUS_REMOTE_UPDATE_INCOMPATIBLE_STATION(CommissioningResourceKeys.UPDATE_STATUS_REMOTE_UPDATE_INCOMPATIBLE_STATION),
        /** A SafedLink device found on an update station. */
        UPDATE_STATUS_SAFEDLINK_STATION(CommissioningResourceKeys.UPDATE_STATUS_SAFEDLINK_STATION),
        /** Downloading F&W update config file. */
        UPDATE_STATUS_DOWNLOADING_FW_UPDATE_CONFIG_FILE(CommissioningResourceKeys.UPDATE_STATUS_DOWNLOADING_FW_UPDATE_CONFIG_FILE),
        /** Downloading F&W update config file is done. */
        UPDATE_STATUS_DOWNLOAD_FW_UPDATE_CONFIG_FILE_DONE(CommissioningResourceKeys.UPDATE_STATUS_DOWNLOAD_FW_UPDATE_CONFIG_FILE_DONE),
        /** Downloading F&W update config file failed. */
        UPDATE_STATUS_DOWNLOAD_FW_UPDATE_CONFIG_FILE_FAILED(CommissioningResourceKeys.UPDATE_STATUS_DOWNLOAD_FW_UPDATE_CONFIG_FILE_FAILED),
        /** Updates are being scheduled on station. */
        UPDATE_STATUS_SCHEDULING_FW_UPDATE(CommissioningResourceKeys.UPDATE_STATUS_SCHEDULING_FW_UPDATE),
        /** Updates are scheduled on station. */
        UPDATE_STATUS_SCHEDULE_FW_UPDATE_DONE(CommissioningResourceKeys.UPDATE_STATUS_SCHEDULE_FW_UPDATE_DONE),
        /**No updates are scheduled on station. */
        UPDATE_STATUS_SCHEDULE_FW_UPDATE_FAILED(CommissioningResourceKeys.UPDATE_STATUS_SCHEDULE_FW_UPDATE_FAILED),
        /**Reset device failed */
        UPDATE_STATUS_RESET_FAILED(CommissioningResourceKeys.UPDATE_STATUS_RESET_FAILED),
        
        /** Service has detect that the station does not support voice */
        NO_VOICE_SUPPORT(CommissioningResourceKeys.NO_VOICE_SUPPORT),

        /** State is not defined. */
        UNDEFINED;

        /** User visible name of the state. */
        private String _state = "";

        /**
         * Create ServiceState object.
         * With no name definition
         */
        ServiceState() {
        }

        /**
         * Create ServiceState object.
         * 
         * @param stateString
         *            display string for state
         */
        ServiceState(final String stateString) {

            // The resource string is resolved while the enum class initializes, so
            // CommissioningPlugin.getDefault() must already return the plugin the first time any
            // ServiceState is touched. If it throws here, the whole enum fails to initialize and
            // every later use fails too. Several constants share a key, for example
            // PROCESSING_UPLOADED_DATA for the bdv, configuration and event memory processing
            // states, so their display strings are equal.
            _state = CommissioningPlugin.getDefault().getResourceString(stateString);
        }

        @Override
        public String toString() {
            // Returns the localized display text, not the constant name. It is the empty string
            // for DOWNLOADING_IDENTITY, IDENTITY_DOWNLOADED and UNDEFINED, and it can repeat
            // across constants. Do not feed it to valueOf or use it as a key; use name() for
            // identity.
            return _state;
        }
    }   
    
    /**
     * State for a service.
     * 
     * @param hostAddress
     *            IP address of the location. Can not be <code>null</code>.
     * @param serviceState
     *            State of the services at the station.
     * @param reason
     *            Reason for the state. Only needed for failed states. Can be <code>null</code>.
     */
    public abstract void stationState(final HostAddress hostAddress, final ServiceState serviceState,
        final ToolBaseException reason);
   
    
    /**
     * Progress for a Service.
     * 
     * @param hostAddress
     *            IP address of the location.
     * @param progress
     *            Total progress (0..100%) of the services.
     */
    public abstract void stationProgress(final HostAddress hostAddress, final int progress);

    /**
     * Progress for a site service.
     * 
     * @param progress
     *            Total progress (0..100%) of the services.
     */
    public abstract void siteProgress(final int progress);

    /**
     * State for a site service.
     * 
     * @param serviceState
     *            State of the services at the site.
     */
    public abstract void siteState(final ServiceState serviceState);
    
    
    /**
     * test is state is a success terminal state.
     * @param state
     *          service state
     * @return true if success terminal state
     */
    public static boolean isSuccessState(final ServiceState state) {
        // A null state fails the assertion with an Eclipse AssertionFailedException before the
        // switch. A switch on null would otherwise end in a NullPointerException.
        Assert.isNotNull(state);
        boolean result = false;
        switch (state) {
        // Only the listed completed states return true; every "-ING" progress state falls to
        // default. OFFLINE counts as a success here. A new enum constant is never a success state
        // until it is added to this list.
        case BDV_UPLOADED:
        case BDV_DOWNLOADED:
        case CONFIGURATION_UPLOADED:
        case CONFIGURATION_COPIED:
        case CONFIGURATION_UPLOADED_FOR_BACKUP:
        case UPLOADED_CONFIGURATION_PROCESSED:
        case CONFIGURATION_DOWNLOADED:
        case BANNER_DOWNLOADED:    
        case BANNER_UPLOADED:    
        case BANNER_RESET_DONE:
        case EVENT_MEMORY_UPLOADED:
        case LOG_FILE_UPLOADED:
        case ALL_LOG_FILES_UPLOADED:
        case IDENTITY_DOWNLOADED:
        case BDV_ACTIVATED:
        case CONFIGURATION_ACTIVATED:
        case RESETED:
        case INITIATED_DOWNLOAD:
        case PROCESS_DATA_COLLECTED:
        case SAVED:
        case DONE:
        case OFFLINE:
        case UPDATE_STATUS_DOWNLOAD_FW_UPDATE_CONFIG_FILE_DONE:
        case UPDATE_STATUS_SCHEDULE_FW_UPDATE_DONE:
            result = true;
            break;
        default:
            break;
        }
        return result;
    }
    
    /**
     * test is state is a canceling or canceled state.
     * @param state
     *          service state
     * @return true if canceling or canceled state
     */
    public static boolean isCanceledState(final ServiceState state) {
        // Null is rejected here as well, before the switch.
        Assert.isNotNull(state);
        boolean result = false;
        // CANCELING is included although the service is still stopping. Through isTerminatedState,
        // a cancel request in progress is therefore already treated as terminal.
        switch (state) {
        case CANCELING:
        case CANCELED:
            result = true;
            break;
        default:
            break;
        }
        return result;
    }
    
    /**
     * test is state is a failed terminal state.
     * @param state
     *          service state
     * @return true if failed terminal state
     */
    public static boolean isFailureState(final ServiceState state) {
        // Null is rejected by the assertion, matching isSuccessState.
        Assert.isNotNull(state);
        boolean result = false;
        switch (state) {
        // Only these states count as failures. DIFFERENT_UNIQUE_PROJECT_IDS is listed, but
        // VARIED_PROJECT_IDS, DIFFERENT_BDV, DIFFERENT_HOST_ID, DIFFERENT_PROJECT_ID,
        // NO_LOG_FILE_TO_UPLOAD, CHANGES_ON_STATION, PROCESS_DATA_INVALID_IN_CONFIGURATION and
        // UNDEFINED are not, so isTerminatedState is false for them. The success and failure lists
        // share no constant, so no state is both.
        case PROCESS_DATA_COLLECTING_FAILED:
        case ABORTED:
        case MISSING_BDV:
        case INCOMPATIBLE_BDV:
        case STATION_HW_TYPE_MISMATCH:
        case GLOBAL_CONFIGURATION_ERROR:
        case STATION_CONFIGURATION_ERROR:
        case WRONG_PROJECT_ID:
        case WRONG_BCID:
        case CONNECTION_ERROR:
        case ACCESS_DENIED:
        case INCOMPATIBLE_TOOL:
        case MTU_SIZE_NOT_SUPPORTED:
        case POSTCONDITION_FAILED:
        case DIFFERENT_UNIQUE_PROJECT_IDS:
        case UPDATE_STATUS_REMOTE_UPDATE_INCOMPATIBLE_STATION:
        case UPDATE_STATUS_SAFEDLINK_STATION:
        case UPDATE_STATUS_DOWNLOAD_FW_UPDATE_CONFIG_FILE_FAILED:
        case UPDATE_STATUS_SCHEDULE_FW_UPDATE_FAILED:
        case UPDATE_STATUS_RESET_FAILED:
        case NO_VOICE_SUPPORT:
               result = true;
            break;
        default:
            break;
        }
        return result;
    }
    
    /**
     * test is state is a terminal state.
     * @param state
     *          service state
     * @return true if terminal state
     */
    public static boolean isTerminatedState(final ServiceState state) {
        // No null check here; a null state is rejected by the assert in isSuccessState, which runs
        // first. PROCESS_DATA_PARTIALLY_COLLECTED and PROCESS_DATA_NOT_AVAILABLE count as terminal
        // only through this method. They are in neither the success nor the failure list, so a
        // caller can see a finished state for which both isSuccessState and isFailureState return
        // false.
        return isSuccessState(state) || isFailureState(state) || isCanceledState(state)
            || state == ServiceState.PROCESS_DATA_PARTIALLY_COLLECTED
            || state == ServiceState.PROCESS_DATA_NOT_AVAILABLE;
    }
    
    /**
     * test is state is a state in which cancelling is locked.
     * @param state
     *          service state
     * @return true if cancelling is locked in this state
     */
    public static boolean isCancellingLocked(final ServiceState state) {
        // Null is rejected by the assertion; any state not listed below leaves cancelling allowed.
        Assert.isNotNull(state);
        boolean result = false;
        switch (state) {
        // This list overlaps the success list: IDENTITY_DOWNLOADED, BDV_ACTIVATED and
        // CONFIGURATION_ACTIVATED are both terminal success states and cancel-locked. A caller
        // must not assume that a locked state is still running. RESETTING is locked, but RESETED
        // is not.
        case PROCESSING_UPLOADED_CONFIGURATION:
        case DOWNLOADING_IDENTITY:
        case IDENTITY_DOWNLOADED:
        case ACTIVATING_BDV:
        case BDV_ACTIVATED:
        case ACTIVATING_CONFIGURATION:
        case CONFIGURATION_ACTIVATED:
        case RESETTING:
        case SAVING:
            result = true;
            break;
        default:
            break;
        }
        return result;
    }
    
    /**
     * test is state is a state ready to run in background.
     * @param state
     *          service state
     * @return true if ready to run in background
     */
    public static boolean isReadyForRunInBackground(final ServiceState state) {
        // Null is rejected by the assertion; every unlisted state returns false.
        Assert.isNotNull(state);
        boolean result = false;
        switch (state) {
        // Both states are also success states, so a run that reports one of them is terminal and
        // can be moved to the background at the same time. Only these two return true.
        case INITIATED_DOWNLOAD:
        case UPDATE_STATUS_SCHEDULE_FW_UPDATE_DONE:
            result = true;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * @param state
     *          Container State
     * @return true if Service in one suspend State 
     */
    public static boolean isSuspended(final ServiceState state) {
        // Same null rule as the other classifiers: the assertion rejects null before the switch.
        Assert.isNotNull(state);
        boolean result = false;
        switch (state) {
        // These suspend states are neither success, failure nor canceled, so isTerminatedState
        // returns false for them and the service is treated as still pending.
        case HW_READIN_IN_PROGRESS:
        case STATION_CONFIGURATON_IN_PROGRESS:
            result = true;
            break;
        default:
            break;
        }
        return result;
    }
}
