/*
 * Defines the commissioning plugin's shared status, error, log-message and notification resource
 * keys as constants. Every value except the aliases of PROJECT_ID_ISSUE and
 * DIFFERENT_UNIQUE_PROJECT_IDS is computed at run time by passing a short key to
 * CommissioningPlugin.getDefault().getFullKey. Java runs these initializers once, top to bottom,
 * the first time code reads any field that is not a compile-time constant. So the plugin's default
 * instance must be reachable by then. If any one of these calls throws, initialization of the
 * whole interface fails with ExceptionInInitializerError, and later reads of its fields get
 * NoClassDefFoundError.
 */
package com.siemens.fsp.f20.fu20.commissioning.plugin;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.NotificationResourceKeys;

/**
 * Holds constants only. In an interface every field is implicitly public static final, so the
 * explicit modifiers below change nothing. A class that implements this interface can use the
 * names without qualification.
 */
public interface CommissioningResourceKeys
{

    // COMMISSIONING COMMAND STATUSES RESOURCES

    // Problem with the project ID
    public static final String PROJECT_ID_ISSUE = CommissioningPlugin.getDefault().getFullKey(
                                                    "wrongSiteIDStatus");

    // Connecting
    public static final String CONNECTING = CommissioningPlugin.getDefault().getFullKey(
                                                    "connectingStatus");

    // Getting version data
    public static final String GETTING_STATION_INFORMATION = CommissioningPlugin.getDefault()
                                                    .getFullKey("gettingVersionDataStatus");

    // Uploading BDV
    public static final String BDV_UPLOADING = CommissioningPlugin.getDefault().getFullKey(
                                                    "bdvUploadingStatus");

    // BDV was uploaded
    public static final String BDV_UPLOADED = CommissioningPlugin.getDefault().getFullKey(
                                                    "bdvUploadedStatus");

    // Downloading BDV
    public static final String BDV_DOWNLOADING = CommissioningPlugin.getDefault().getFullKey(
                                                    "bdvDownloadingStatus");

    // BDV was downloaded
    public static final String BDV_DOWNLOADED = CommissioningPlugin.getDefault().getFullKey(
                                                    "bdvDownloadedStatus");

    // Uploading configuration
    public static final String CONFIGURATION_UPLOADING = CommissioningPlugin.getDefault()
                                                    .getFullKey("configurationUploadingStatus");

    // Configuration was uploaded
    public static final String CONFIGURATION_UPLOADED = CommissioningPlugin.getDefault()
                                                    .getFullKey("configurationUploadedStatus");

    // Configuration was copied
    public static final String CONFIGURATION_COPIED = CommissioningPlugin.getDefault()
                                                    .getFullKey("configurationCopiedStatus");

    // Uploading configuration for backup
    public static final String CONFIGURATION_UPLOADING_FOR_BACKUP =
        CommissioningPlugin.getDefault().getFullKey("configurationUploadingForBackupStatus");

    // Configuration was uploaded for backup
    public static final String CONFIGURATION_UPLOADED_FOR_BACKUP =
        CommissioningPlugin.getDefault().getFullKey("configurationUploadedForBackupStatus");

    // Processing uploaded data
    public static final String PROCESSING_UPLOADED_DATA = CommissioningPlugin.getDefault()
                                                    .getFullKey("processingUploadedConfigurationStatus");

    // Uploaded data processed
    public static final String UPLOADED_DATA_PROCESSED = CommissioningPlugin.getDefault()
                                                    .getFullKey("uploadedConfigurationProcessedStatus");
    // Downloading Banner
    public static final String BANNER_DOWNLOADING = CommissioningPlugin.getDefault().getFullKey(
                                                    "bannerDownloadingStatus");

    // Banner was downloaded
    public static final String BANNER_DOWNLOADED = CommissioningPlugin.getDefault().getFullKey(
                                                    "bannerDownloadedStatus");

    // Uploading Banner
    public static final String BANNER_UPLOADING = CommissioningPlugin.getDefault().getFullKey(
                                                    "bannerUploadingStatus");

    // Banner was uploaded
    public static final String BANNER_UPLOADED = CommissioningPlugin.getDefault().getFullKey(
                                                    "bannerUploadedStatus");

    // Resetting banner
    public static final String BANNER_RESETTING = CommissioningPlugin.getDefault().getFullKey(
                                                    "bannerResettingStatus");

    // Resetting banner done
    public static final String BANNER_RESET_DONE = CommissioningPlugin.getDefault().getFullKey(
                                                    "bannerResetDoneStatus");

    // Downloading configuration
    public static final String CONFIGURATION_DOWNLOADING = CommissioningPlugin.getDefault()
                                                    .getFullKey("configurationDownloadingStatus");

    // Configuration was downloaded
    public static final String CONFIGURATION_DOWNLOADED = CommissioningPlugin.getDefault()
                                                    .getFullKey("configurationDownloadedStatus");

    // Uploading event memory
    public static final String EVENT_MEMORY_UPLOADING = CommissioningPlugin.getDefault()
                                                    .getFullKey("eventMemoryUploadingStatus");

    // Event memory was uploaded
    public static final String EVENT_MEMORY_UPLOADED = CommissioningPlugin.getDefault()
                                                    .getFullKey("eventMemoryUploadedStatus");

    // Uploading log files
    public static final String LOG_FILES_UPLOADING = CommissioningPlugin.getDefault()
                                                     .getFullKey("logFilesUploadingStatus");

    // Uploading a single log file
    public static final String LOG_FILE_UPLOADING = CommissioningPlugin.getDefault().getFullKey(
                                                    "logFileUploadingStatus");

    // Log file was uploaded
    public static final String LOG_FILE_UPLOADED = CommissioningPlugin.getDefault().getFullKey(
                                                    "logFilesUploadedStatus");

    // All log files were uploaded
    public static final String ALL_LOG_FILES_UPLOADED = CommissioningPlugin.getDefault()
                                                    .getFullKey("allLogFilesUploadedStatus");

    // Activating BDV
    public static final String ACTIVATING_BDV = CommissioningPlugin.getDefault().getFullKey(
                                                    "activatingBDVStatus");

    // BDV was activated
    public static final String BDV_ACTIVATED = CommissioningPlugin.getDefault().getFullKey(
                                                    "bdvActivatedStatus");

    // Activating configuration
    public static final String ACTIVATING_CONFIGURATION = CommissioningPlugin.getDefault()
                                                    .getFullKey("activatingConfigurationStatus");

    // Configuration was activated
    public static final String CONFIGURATION_ACTIVATED = CommissioningPlugin.getDefault()
                                                    .getFullKey("configurationActivatedStatus");

    // Station is being reset
    public static final String RESETTING = CommissioningPlugin.getDefault().getFullKey(
                                                    "resettingStatus");

    // Station was reset
    public static final String RESETTED = CommissioningPlugin.getDefault().getFullKey(
                                                    "resetedStatus");

    // Initiating download
    public static final String INITIATING_DOWNLOAD = CommissioningPlugin.getDefault().getFullKey(
                                                    "initiatingDownloadStatus");

    // Download initiated
    public static final String DOWNLOAD_INITIATED = CommissioningPlugin.getDefault().getFullKey(
                                                    "downloadInitiatedStatus");

    // Downloading
    public static final String DOWNLOADING = CommissioningPlugin.getDefault().getFullKey(
                                                    "downloadingStatus");

    // Collecting process data
    public static final String COLLECTING_PROCESS_DATA = CommissioningPlugin.getDefault()
                                                    .getFullKey("collectingProcessData");

    // Process data collected
    public static final String PROCESS_DATA_COLLECTED = CommissioningPlugin.getDefault()
                                                    .getFullKey("processDataCollected");

    // Process data not available
    public static final String PROCESS_DATA_NOT_AVAILABLE = CommissioningPlugin.getDefault()
                                                    .getFullKey("processDataNotAvailable");

    // Process data partially collected
    public static final String PROCESS_DATA_PARTIALLY_COLLECTED = CommissioningPlugin.getDefault()
                                                    .getFullKey("processDataPartiallyCollected");

    // Collecting process data failed
    public static final String COLLECTING_PROCESS_DATA_FAILED = CommissioningPlugin.getDefault()
                                                    .getFullKey("collectingProcessDataFailed");

    // Process data invalid in the configuration
    public static final String PROCESS_DATA_INVALID_IN_CONFIGURATION = CommissioningPlugin
                                                    .getDefault().getFullKey(
                                                                    "processDataInvalidInConfiguration");

    // Checking process data against the configuration
    public static final String PROCESS_DATA_CHECKING_CONFIGURATION = CommissioningPlugin
                                                    .getDefault().getFullKey(
                                                                    "processDataCheckingConfiguration");

    // Saving
    public static final String SAVING = CommissioningPlugin.getDefault().getFullKey("savingStatus");

    // Saved
    public static final String SAVED = CommissioningPlugin.getDefault().getFullKey("savedStatus");

    // Done
    public static final String DONE = CommissioningPlugin.getDefault().getFullKey("doneStatus");

    // Cancelling
    public static final String CANCELING = CommissioningPlugin.getDefault().getFullKey(
                                                    "serviceCancellingStatus");

    // Cancelled
    public static final String CANCELED = CommissioningPlugin.getDefault().getFullKey(
                                                    "serviceCancelledStatus");

    // Aborted
    public static final String ABORTED = CommissioningPlugin.getDefault().getFullKey(
                                                    "abortedStatus");

    // Station hardware type mismatch
    public static final String STATION_HW_TYPE_MISMATCH = CommissioningPlugin.getDefault()
                                                    .getFullKey("stationHWTypeMismatchStatus");

    // Global configuration faulty
    public static final String GLOBAL_CONFIGURATION_ERROR = CommissioningPlugin.getDefault()
                                                    .getFullKey("globalConfigurationProblemStatus");

    // Station configuration faulty
    public static final String STATION_CONFIGURATION_ERROR = CommissioningPlugin.getDefault()
                                                    .getFullKey("stationConfigurationProblemStatus");

    // Wrong project ID
    public static final String WRONG_PROJECT_ID = PROJECT_ID_ISSUE;

    // Wrong BC ID
    public static final String WRONG_BCID = CommissioningPlugin.getDefault().getFullKey(
                                                    "wrongBCIDStatus");

    // Connection error
    public static final String CONNECTION_ERROR = CommissioningPlugin.getDefault().getFullKey(
                                                    "connectionError");

    // Access denied
    public static final String ACCESS_DENIED = CommissioningPlugin.getDefault().getFullKey(
                                                    "accessDeniedStatus");

    /**
     * Because this value comes from a method call, it is not a compile-time constant. Callers read
     * the field at run time instead of inlining it, so a change to the short key here reaches them
     * without recompiling them.
     */
    public static final String INCOMPATIBLE_TOOL = CommissioningPlugin.getDefault().getFullKey(
                                                    "incompatibleToolStatus");

    /**
     * The constant name and the short key are spelled differently (POSTCONDITION versus
     * postCondition). To find users, search for the constant; to find the resource entry, search
     * for the short string.
     */
    public static final String POSTCONDITION_FAILED = CommissioningPlugin.getDefault().getFullKey(
                                                    "postConditionFailedStatus");

    // Station with different host ID
    public static final String DIFFERENT_HOST_ID = CommissioningPlugin.getDefault().getFullKey(
                                                    "differentHostIDStatus");

    // Different project ID
    public static final String DIFFERENT_PROJECT_ID = PROJECT_ID_ISSUE;

    // No log file available for upload
    public static final String NO_LOG_FILE_TO_UPLOAD = CommissioningPlugin.getDefault()
                                                    .getFullKey("noLogFileForUploadStatus");

    // Different BDV
    public static final String DIFFERENT_BDV = CommissioningPlugin.getDefault().getFullKey(
                                                    "differentBDVStatus");

    /**
     * This is the third alias of PROJECT_ID_ISSUE, after WRONG_PROJECT_ID and
     * DIFFERENT_PROJECT_ID. All of them hold the same String object, so neither equals nor == can
     * tell which name a caller used. It has to stay below PROJECT_ID_ISSUE, because Java rejects a
     * static initializer that refers by simple name to a field declared later.
     */
    public static final String VARIED_PROJECT_IDS = PROJECT_ID_ISSUE;

    /**
     * Unlike its neighbours, this key is written out whole rather than built by getFullKey, and it
     * carries its own prefix. Since it is a concatenation of literals, it is a compile-time
     * constant. It is therefore copied into every class that uses it, and such classes must be
     * recompiled when it changes. Reading it does not trigger initialization of the interface, so
     * it is available even when the getFullKey calls could not run.
     */
    public static final String DIFFERENT_UNIQUE_PROJECT_IDS =
        "com.siemens.fsp.f20.fu20.commissioning.ui:"
                                                    + "dialogs.UpDownloadDialog.variedProjectIdWarning";

    /**
     * Built from the short key "changesOnStationStatus". Like the other run-time keys, it is fixed
     * once the interface has been initialized and is never recomputed.
     */
    public static final String CHANGES_ON_STATION = CommissioningPlugin.getDefault().getFullKey(
                                                    "changesOnStationStatus");

    // When a command is offline
    public static final String OFFLINE = CommissioningPlugin.getDefault().getFullKey(
                                                    "offlineStatus");

    // When no site identity is configured.
    public static final String MISSING_IDENTITY = CommissioningPlugin.getDefault().getFullKey(
                                                    "missingIdentityError");

    // BDV missing
    public static final String MISSING_BDV = CommissioningPlugin.getDefault().getFullKey(
                                                    "missingBDVStatus");

    /**
     * Kept apart from MISSING_BDV just above, so a caller can report a BDV that is present but
     * incompatible with a different key than one that is absent.
     */
    public static final String INCOMPATIBLE_BDV = CommissioningPlugin.getDefault().getFullKey(
                                                    "incompatibleBDVStatus");

    // Configuration error
    public static final String CONFIG_ERROR = CommissioningPlugin.getDefault().getFullKey(
                                                    "configError");

    /**
     * This short key and the two that follow end in "Error", not "Status" like most status entries
     * above. A lookup must use the exact suffix.
     */
    public static final String NO_DATA_FOR_UPLOAD_ERROR = CommissioningPlugin.getDefault()
                                                    .getFullKey("noDataForUploadError");

    /**
     * Short key "noStationSelectedError". It is a separate entry from NO_STATION_ENABLED_ERROR, so
     * the two conditions resolve to different texts.
     */
    public static final String NO_STATION_SELECTED_ERROR = CommissioningPlugin.getDefault()
                                                    .getFullKey("noStationSelectedError");

    /**
     * Short key "noStationEnabledError". Its full key is built the same way as its neighbours and
     * resolved during interface initialization.
     */
    public static final String NO_STATION_ENABLED_ERROR = CommissioningPlugin.getDefault()
                                                    .getFullKey("noStationEnabledError");

    /**
     * This short key carries both suffixes, "Error" and "Status". Any change to the resource entry
     * has to match "missingSiteConfigurationErrorStatus" character for character.
     */
    public static final String MISSING_SITE_CONFIGURATION_ERROR = CommissioningPlugin.getDefault()
                                                    .getFullKey("missingSiteConfigurationErrorStatus");

    // Handover resources

    public static final String DATA_PROCESSING_ERROR = CommissioningPlugin.getDefault()
                                                    .getFullKey("dataProcessingErrorStatus");

    /**
     * Short key "handoverLicenseErrorStatus". It belongs with the handover keys that start at
     * DATA_PROCESSING_ERROR.
     */
    public static final String HANDOVER_LICENSE_ERROR = CommissioningPlugin.getDefault()
                                                    .getFullKey("handoverLicenseErrorStatus");

    /**
     * Short key "handoverStationProfitErrorStatus". Its counterpart for configurations is
     * HANDOVER_CONFIGURATION_PROFIT_ERROR below, and the two resolve to distinct keys.
     */
    public static final String HANDOVER_STATION_PROFIT_ERROR =
        CommissioningPlugin.getDefault().getFullKey("handoverStationProfitErrorStatus");

    /**
     * Short key "timeoutErrorStatus". The name has no HANDOVER prefix, but it is declared inside
     * the handover group.
     */
    public static final String TIMEOUT_ERROR = CommissioningPlugin.getDefault().getFullKey(
                                                    "timeoutErrorStatus");

    /**
     * Pairs with HANDOVER_STATION_PROFIT_ERROR above. The short key differs only in
     * "Configuration" versus "Station".
     */
    public static final String HANDOVER_CONFIGURATION_PROFIT_ERROR =
        CommissioningPlugin.getDefault().getFullKey("handoverConfigurationProfitErrorStatus");

    // Localized command log messages
    public static final String DOWNLOAD_SITE_CONFIGURATION_LOG_MESSAGE = CommissioningPlugin
                                                    .getDefault().getFullKey(
                                                                    "executors.downloadsiteconfiguration.log.localizedcommandmessage");

    /**
     * The constant is named for station initialization, but its short key names the local panel
     * configuration download executor. Both log-message keys around it use the same
     * "executors.<name>.log.localizedcommandmessage" shape.
     */
    public static final String INITIALIZE_STATION_LOG_MESSAGE = CommissioningPlugin.getDefault()
                                                    .getFullKey(
                                                                    "executors.localpanelconfigurationdownload.log.localizedcommandmessage");

    /**
     * Follows the same "executors.<name>.log.localizedcommandmessage" shape as
     * DOWNLOAD_SITE_CONFIGURATION_LOG_MESSAGE, with uploadsiteconfiguration as the name.
     */
    public static final String UPLOAD_SITE_CONFIGURATION_LOG_MESSAGE = CommissioningPlugin
                                                    .getDefault().getFullKey(
                                                                    "executors.uploadsiteconfiguration.log.localizedcommandmessage");

    /**
     * Declared under the log-message heading, but its short key "downloadWithKnownErrors" does not
     * follow the dotted executors pattern of the other log-message keys.
     */
    public static final String DOWNLOAD_WITH_KNOWN_ERRORS_LOG_MESSAGE = CommissioningPlugin
                                                    .getDefault().getFullKey("downloadWithKnownErrors");

    /**
     * Start half of a pair. EMBEDDED_CONFIGURATION_BACKUP_CREATED, just below, is the matching
     * completion key.
     */
    public static final String CREATING_EMBEDDED_CONFIGURATION_BACKUP =
        CommissioningPlugin.getDefault().getFullKey("creatingEmbeddedConfigurationBackupStatus");

    /**
     * Completion key matching CREATING_EMBEDDED_CONFIGURATION_BACKUP. Its short key is
     * "embeddedConfigurationBackupCreatedStatus".
     */
    public static final String EMBEDDED_CONFIGURATION_BACKUP_CREATED = CommissioningPlugin
                                                    .getDefault().getFullKey(
                                                                    "embeddedConfigurationBackupCreatedStatus");

    /**
     * The update keys from here through UPDATE_STATUS_RESET_FAILED all pass short keys that begin
     * with "updateStatus.". getFullKey therefore receives a dotted path rather than a bare name.
     */
    public static final String UPDATE_STATUS_REMOTE_UPDATE_INCOMPATIBLE_STATION =
        CommissioningPlugin.getDefault().getFullKey("updateStatus.incompatibleStationRemoteUpdate");

    /**
     * Short key "updateStatus.SafeDLinkStation". Unlike the rest of the updateStatus group, it
     * starts with an upper-case letter after the dot.
     */
    public static final String UPDATE_STATUS_SAFEDLINK_STATION = CommissioningPlugin
                                                    .getDefault().getFullKey(
                                                                    "updateStatus.SafeDLinkStation");

    /**
     * Start key of a three-state set: downloading, done and failed, with the two below. Each state
     * has its own short key.
     */
    public static final String UPDATE_STATUS_DOWNLOADING_FW_UPDATE_CONFIG_FILE =
        CommissioningPlugin.getDefault().getFullKey("updateStatus.downloadingFwUpdateConfigFile");

    /**
     * Success state of the firmware-update config file download started by
     * UPDATE_STATUS_DOWNLOADING_FW_UPDATE_CONFIG_FILE.
     */
    public static final String UPDATE_STATUS_DOWNLOAD_FW_UPDATE_CONFIG_FILE_DONE =
        CommissioningPlugin.getDefault().getFullKey(
                                                        "updateStatus.downloadFwUpdateConfigFileDone");

    /**
     * Failure state of the same download. It sits beside the success key so a caller can pick one
     * or the other.
     */
    public static final String UPDATE_STATUS_DOWNLOAD_FW_UPDATE_CONFIG_FILE_FAILED =
        CommissioningPlugin.getDefault().getFullKey(
                                                        "updateStatus.downloadFwUpdateConfigFileFailed");

    /**
     * The constant abbreviates to FW, but the short key spells out "schedulingFirmwareUpdate". Its
     * done and failed variants below reuse that stem with a suffix.
     */
    public static final String UPDATE_STATUS_SCHEDULING_FW_UPDATE = CommissioningPlugin.getDefault()
            .getFullKey("updateStatus.schedulingFirmwareUpdate");

    /**
     * Success key for scheduling. Its short key is the start key's stem plus "Done".
     */
    public static final String UPDATE_STATUS_SCHEDULE_FW_UPDATE_DONE =
        CommissioningPlugin.getDefault().getFullKey("updateStatus.schedulingFirmwareUpdateDone");

    /**
     * Failure key for scheduling. Its short key is the start key's stem plus "Failed".
     */
    public static final String UPDATE_STATUS_SCHEDULE_FW_UPDATE_FAILED =
        CommissioningPlugin.getDefault().getFullKey("updateStatus.schedulingFirmwareUpdateFailed");

    /**
     * Short key "updateStatus.resetFailed". It is the only reset key in the updateStatus group;
     * RESETTING and RESETTED above use plain short keys.
     */
    public static final String UPDATE_STATUS_RESET_FAILED =
        CommissioningPlugin.getDefault().getFullKey("updateStatus.resetFailed");

    /**
     * Short key "noVoiceSupport". It has neither a Status nor an Error suffix.
     */
    public static final String NO_VOICE_SUPPORT = CommissioningPlugin.getDefault().getFullKey(
        "noVoiceSupport");

    // Audio library download status
    public static final NotificationResourceKeys AUDIO_LIBRARY_DOWNLOAD_FINISHED_NOTIFICATION =
        new NotificationResourceKeys(CommissioningPlugin.getDefault().getFullKey(
                                                        "notification.downloadAudioLibrary.downloadFinishedTitle"),
                                                    CommissioningPlugin.getDefault().getFullKey(
                                                                    "notification.downloadAudioLibrary.downloadFinishedMessage"));

    /**
     * Like the notification key above, it is one shared NotificationResourceKeys instance, created
     * during interface initialization. It receives two full keys, the "...Title" key first and the
     * "...Message" key second. The arguments are evaluated left to right, so getFullKey is called
     * twice for each instance.
     */
    public static final NotificationResourceKeys AUDIO_LIBRARY_FINISHED_NOTIFICATION =
        new NotificationResourceKeys(CommissioningPlugin.getDefault().getFullKey(
                                                        "notification.downloadAudioLibrary.overallFinishedTitle"),
                                                    CommissioningPlugin.getDefault().getFullKey(
                                                                    "notification.downloadAudioLibrary.overallFinishedMessage"));

    /**
     * Failure counterpart of AUDIO_LIBRARY_FINISHED_NOTIFICATION. Its keys share the
     * "notification.downloadAudioLibrary.overall" stem, with "Failed" in place of "Finished".
     */
    public static final NotificationResourceKeys AUDIO_LIBRARY_FAILED_NOTIFICATION =
        new NotificationResourceKeys(CommissioningPlugin.getDefault().getFullKey(
                                                        "notification.downloadAudioLibrary.overallFailedTitle"),
                                                    CommissioningPlugin.getDefault().getFullKey(
                                                                    "notification.downloadAudioLibrary.overallFailedMessage"));

    /**
     * Short key "feedback.voiceLibraryUpdateActivityName". It sits under the same "feedback."
     * prefix as the task name below.
     */
    public static final String VOICE_LIBRARY_UPDATE_ACTIVITY_NAME =
        CommissioningPlugin.getDefault().getFullKey("feedback.voiceLibraryUpdateActivityName");

    /**
     * The constant says VOICE_LIBRARY, but its short key says "audioLibraryDownloadTaskName". To
     * find the resource entry, search for the short string.
     */
    public static final String VOICE_LIBRARY_UPDATE_TASK_NAME =
        CommissioningPlugin.getDefault().getFullKey("feedback.audioLibraryDownloadTaskName");
    
    /**
     * Has no modifiers, yet as an interface field it is still public static final. It is
     * initialized in the same pass as every other field, and it is the last getFullKey call made.
     */
    String KEY_CLOUD_GATEWAY_NOT_AVAILABLE =
        CommissioningPlugin.getDefault().getFullKey("cloudgatewaynotavailable");
}
