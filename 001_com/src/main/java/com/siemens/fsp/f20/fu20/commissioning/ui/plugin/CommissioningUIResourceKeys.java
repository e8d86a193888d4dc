/*
 * Holds the commissioning UI's text constants, each computed once while the interface is
 * initialized by asking the running CommissioningUIPlugin singleton for a value. Most are built
 * with getFullKey from a plugin-relative key, grouped by the action or dialog that uses them; the
 * button texts and several audio-library and confirmation texts come from getResourceString
 * instead. None are compile-time constants, so the first read of any of them runs every
 * initializer in declaration order, and getDefault() must already return the instance set by the
 * plugin constructor. Since stop resets that instance to null, a first access before construction
 * or after stop throws a NullPointerException inside the initializer and the interface fails to
 * load; once loaded, the values stay fixed even across a plugin restart.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.plugin;

import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;

/**
 * Resource keys.
 */
public interface CommissioningUIResourceKeys {
    
    // Use-case: Automatic Backup Embedded Configuration
    public static final String AUTOMATIC_BACKUP_EMBEDDED_CONFIGURATION_PREFERENCE =
        CommissioningUIPlugin.getDefault().getFullKey("automaticBackupEmbeddedConfigurationPreferenceDescription");

    /**
     * The backup texts use flat keys without an actions. or dialogs. prefix, unlike most later
     * groups.
     */
    public static final String BACKUP_EMBEDDED_CONFIGURATION_DESCRIPTION =
        CommissioningUIPlugin.getDefault().getFullKey("backupEmbeddedConfigurationActionDescription");

    /**
     * The dialog title key drops Action, unlike the description, text and tooltip keys of the
     * backup action.
     */
    public static final String BACKUP_EMBEDDED_CONFIGURATION_DIALOG_TITLE =
        CommissioningUIPlugin.getDefault().getFullKey("backupEmbeddedConfigurationDialogTitle");

    public static final String BACKUP_EMBEDDED_CONFIGURATION_TEXT =
        CommissioningUIPlugin.getDefault().getFullKey("backupEmbeddedConfigurationActionText");

    public static final String BACKUP_EMBEDDED_CONFIGURATION_TOOLTIP =
        CommissioningUIPlugin.getDefault().getFullKey("backupEmbeddedConfigurationActionTooltiptext");

    /**
     * Column headers of the up/download dialog all share the dialogs.UpDownloadDialog. key prefix;
     * only the suffix distinguishes them.
     */
    public static final String COLUMN_TEXT_DOWNLOAD =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.columnTextDownload");

    /**
     * The constant name says STATION while the key ends in ChangedOnPanel; searching the resources
     * by constant name will not find it.
     */
    public static final String COLUMN_TEXT_CHANGED_ON_STATION =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.columnTextChangedOnPanel");

    public static final String COLUMN_TEXT_CHANGED_ON_TOOL =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.columnTextChangedOnTool");

    public static final String COLUMN_TEXT_CHANGED_PROCESS_DATA =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.columnTextChangedProcessData");

    /**
     * Tooltip for the changed-process-data column; it pairs with the header above and uses the
     * columnTooltipText prefix instead of columnText.
     */
    public static final String COLUMN_TOOLTIP_TEXT_CHANGED_PROCESS_DATA =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.columnTooltipTextChangedProcessData");

    /**
     * Named HOST_ID, but the key suffix is just columnTextId.
     */
    public static final String COLUMN_TEXT_HOST_ID =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.columnTextId");

    /**
     * CUSTOMER_TEXT_STATION maps to the key columnTextPanel.
     */
    public static final String COLUMN_TEXT_CUSTOMER_TEXT_STATION =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.columnTextPanel");

    public static final String COLUMN_TEXT_STATUS =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.columnTextStatus");
    
    /**
     * Belongs to the audio-library dialog, not the up/download dialog, despite sitting among its
     * columns; the key prefix is dialogs.DownloadAudioLibrary.
     */
    public static final String COLUMN_TEXT_DOWNLOAD_AUDIO_LIBRARY_SELECTION = CommissioningUIPlugin.getDefault().getFullKey("dialogs.DownloadAudioLibrary.selectionColumnText");

    public static final String COLUMN_TEXT_UPLOAD =
            CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.columnTextUpload");

    /**
     * The key lives under actions.UpDownloadAction, the only key here under that action name.
     */
    public static final String CONFIRM_SAVING_MESSAGE =
            CommissioningUIPlugin.getDefault().getFullKey("actions.UpDownloadAction.confirmSaving");

    /**
     * Create-site-by-upload texts split their keys: description, text and tooltip under
     * actions.CreateSiteByUploadAction, the title under dialogs.UpDownloadDialog.
     */
    public static final String CREATE_SITE_BY_UPLOAD_DESCRIPTION =
        CommissioningUIPlugin.getDefault().getFullKey("actions.CreateSiteByUploadAction.description");

    public static final String CREATE_SITE_BY_UPLOAD_DIALOG_TITLE =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.createSiteByUploadTitle");

    public static final String CREATE_SITE_BY_UPLOAD_TEXT =
        CommissioningUIPlugin.getDefault().getFullKey("actions.CreateSiteByUploadAction.text");

    public static final String CREATE_SITE_BY_UPLOAD_TOOLTIP =
        CommissioningUIPlugin.getDefault().getFullKey("actions.CreateSiteByUploadAction.tooltiptext");

    /**
     * Host-id and project-id warnings come from the up/download dialog keys;
     * VARIED_PROJECT_ID_WARNING further down is a separate key with the same prefix.
     */
    public static final String DIFFERENT_HOST_ID_WARNING =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.differentHostIdWarning");

    public static final String DIFFERENT_PROJECT_ID_WARNING =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.differentProjectIdWarning");

    // Disconnect
    public static final String DISCONNECT_DESCRIPTION =
        CommissioningUIPlugin.getDefault().getFullKey("actions.DisconnectAction.description");

    /**
     * Disconnect has only action texts and no dialog title key.
     */
    public static final String DISCONNECT_TEXT =
        CommissioningUIPlugin.getDefault().getFullKey("actions.DisconnectAction.text");

    public static final String DISCONNECT_TOOLTIP =
        CommissioningUIPlugin.getDefault().getFullKey("actions.DisconnectAction.tooltiptext");

    /**
     * Flat key doDownloadDespiteOfErrors, like the doIncomplete keys further down, with no
     * actions. or dialogs. segment.
     */
    public static final String DOWNLOAD_DESPITE_OF_ERRORS =
        CommissioningUIPlugin.getDefault().getFullKey("doDownloadDespiteOfErrors");

    /**
     * Site download uses the action/dialog split again: action texts under
     * DownloadSiteConfigurationAction, the title as downloadSiteConfigurationTitle in the
     * up/download dialog.
     */
    public static final String DOWNLOAD_SITE_CONFIGURATION_DESCRIPTION =
        CommissioningUIPlugin.getDefault().getFullKey("actions.DownloadSiteConfigurationAction.description");

    public static final String DOWNLOAD_SITE_CONFIGURATION_DIALOG_TITLE =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.downloadSiteConfigurationTitle");

    public static final String DOWNLOAD_SITE_CONFIGURATION_TEXT =
        CommissioningUIPlugin.getDefault().getFullKey("actions.DownloadSiteConfigurationAction.text");

    public static final String DOWNLOAD_SITE_CONFIGURATION_TOOLTIP =
        CommissioningUIPlugin.getDefault().getFullKey("actions.DownloadSiteConfigurationAction.tooltiptext");
    
    public static final String FILE_NAME_LABEL =
        CommissioningUIPlugin.getDefault().getFullKey("fileNameLabelText");

    /**
     * FILE_NAME_LABEL above uses the flat key fileNameLabelText, while this key starts with
     * UpDownloadDialog. without the dialogs. segment, so it is not among the
     * dialogs.UpDownloadDialog keys; the exact string must match the resource entry.
     */
    public static final String FILE_NAME_XML_CSV_LABEL =
        CommissioningUIPlugin.getDefault().getFullKey("UpDownloadDialog.fileNameXmlCsvLabelText");

    /**
     * Handover configuration texts: description, text and tooltip come from
     * HandoverConfigurationAction keys, title and progress and success messages from
     * HandoverConfigurationDialog keys.
     */
    public static final String HANDOVER_CONFIGURATION_DESCRIPTION =
        CommissioningUIPlugin.getDefault().getFullKey("actions.HandoverConfigurationAction.description");

    public static final String HANDOVER_CONFIGURATION_DIALOG_TITLE =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.HandoverConfigurationDialog.title");

    public static final String HANDOVER_CONFIGURATION_PROGRESS_MESSAGE =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.HandoverConfigurationDialog.progressMessage");

    public static final String HANDOVER_CONFIGURATION_SUCCESS_MESSAGE =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.HandoverConfigurationDialog.successMessage");

    public static final String HANDOVER_CONFIGURATION_TEXT =
        CommissioningUIPlugin.getDefault().getFullKey("actions.HandoverConfigurationAction.text");

    public static final String HANDOVER_CONFIGURATION_TOOLTIP =
        CommissioningUIPlugin.getDefault().getFullKey("actions.HandoverConfigurationAction.tooltiptext");

    // HandoverStation
    public static final String HANDOVER_STATION_DESCRIPTION =
        CommissioningUIPlugin.getDefault().getFullKey("actions.HandoverStationAction.description");

    /**
     * The handover-station group mirrors the handover-configuration group key for key, with
     * HandoverStation in place of HandoverConfiguration.
     */
    public static final String HANDOVER_STATION_DIALOG_TITLE =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.HandoverStationDialog.title");

    public static final String HANDOVER_STATION_PROGRESS_MESSAGE =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.HandoverStationDialog.progressMessage");

    public static final String HANDOVER_STATION_SUCCESS_MESSAGE =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.HandoverStationDialog.successMessage");

    public static final String HANDOVER_STATION_TEXT =
        CommissioningUIPlugin.getDefault().getFullKey("actions.HandoverStationAction.text");

    public static final String HANDOVER_STATION_TOOLTIP =
        CommissioningUIPlugin.getDefault().getFullKey("actions.HandoverStationAction.tooltiptext");
    
    /**
     * Not part of the handover group despite its position; the key belongs to the up/download
     * dialog.
     */
    public static final String CHANGES_OVERWRITE_WARNING =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.changesOverwriteWarning");
    
    /**
     * Both doIncomplete keys are flat, one for create-site-by-upload and one for
     * embedded-configuration backup.
     */
    public static final String INCOMPLETE_CREATE_SITE_BY_UPLOAD =
        CommissioningUIPlugin.getDefault().getFullKey("doIncompleteCreateSiteByUpload");
    
    public static final String INCOMPLETE_EMBEDDED_CONFIGURATION_BACKUP =
        CommissioningUIPlugin.getDefault().getFullKey("doIncompleteEmbeddedConfigurationBackup");

    // InitializeStation
    public static final String INITIALIZE_STATION_DESCRIPTION =
        CommissioningUIPlugin.getDefault().getFullKey("actions.InitializeStationAction.description");

    /**
     * The dialog title key repeats the use case: initializeStationTitle inside
     * InitializeStationDialog.
     */
    public static final String INITIALIZE_STATION_DIALOG_TITLE =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.InitializeStationDialog.initializeStationTitle");

    public static final String INITIALIZE_STATION_TEXT =
        CommissioningUIPlugin.getDefault().getFullKey("actions.InitializeStationAction.text");

    public static final String INITIALIZE_STATION_TOOLTIP =
        CommissioningUIPlugin.getDefault().getFullKey("actions.InitializeStationAction.tooltiptext");

    // InitializeStationWithBusinessCards
    public static final String INITIALIZE_STATION_WITH_BC_DESCRIPTION =
        CommissioningUIPlugin.getDefault().getFullKey("actions.InitializeStationWithBCAction.description");

    /**
     * The business-card variant abbreviates to BC in both constants and keys, as in
     * dialogs.InitializeStationWithBCDialog.initializeStationWithBCTitle.
     */
    public static final String INITIALIZE_STATION_WITH_BC_DIALOG_TITLE =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.InitializeStationWithBCDialog.initializeStationWithBCTitle");

    public static final String INITIALIZE_STATION_WITH_BC_TEXT =
        CommissioningUIPlugin.getDefault().getFullKey("actions.InitializeStationWithBCAction.text");

    public static final String INITIALIZE_STATION_WITH_BC_TOOLTIP =
        CommissioningUIPlugin.getDefault().getFullKey("actions.InitializeStationWithBCAction.tooltiptext");
    
    public static final String LOCAL_DOWNLOAD_LABEL =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.localDownloadLabel");

    /**
     * NO_AUTOMATIC_BACKUP_FOR_INITIALIZE_USE_CASE maps to the flat key
     * noAutomaticEmbeddedConfigurationBackup.
     */
    public static final String NO_AUTOMATIC_BACKUP_FOR_INITIALIZE_USE_CASE =
        CommissioningUIPlugin.getDefault().getFullKey("noAutomaticEmbeddedConfigurationBackup");

    /**
     * Flat key overwriteConfirmation; distinct from CHANGES_OVERWRITE_WARNING, which sits under
     * the up/download dialog.
     */
    public static final String OVERWRITE_CONFIRMATION =
        CommissioningUIPlugin.getDefault().getFullKey("overwriteConfirmation");

    /**
     * Two download recommendations: one keyed to a different BDV, the next to a differing global
     * configuration with the key recommendToDownloadSiteConfiguration.
     */
    public static final String RECOMMENT_DOWNLOAD_BECAUSE_OF_DIFFERENT_BDV =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.recommendToDownloadBecauseOfDifferentBDV");

    public static final String RECOMMENT_DOWNLOAD_BECAUSE_OF_DIFFERENT_GLOBAL_CONFIG =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.recommendToDownloadSiteConfiguration");

    /**
     * One key serves both directions: upDownloadDoneWithErrors.
     */
    public static final String UP_DOWNLOAD_DONE_WITH_ERRORS =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.upDownloadDoneWithErrors");


    // Upload Diagnosis Events
    public static final String UPLOAD_DIAGNOSIS_DIALOG_TITLE =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.uploadDiagnosisTitle");

    // Upload EventMemory
    public static final String UPLOAD_EVENT_MEMORY_DIALOG_TITLE =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.uploadEventMemoryTitle");

    // Upload Site Configuration
    public static final String UPLOAD_SITE_CONFIGURATION_DESCRIPTION =
        CommissioningUIPlugin.getDefault().getFullKey("actions.UploadSiteConfigurationAction.description");

    /**
     * The dialog key is uploadConfigurationTitle, without the Site found in the constant and the
     * action keys.
     */
    public static final String UPLOAD_SITE_CONFIGURATION_DIALOG_TITLE =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.uploadConfigurationTitle");

    public static final String UPLOAD_SITE_CONFIGURATION_TEXT =
        CommissioningUIPlugin.getDefault().getFullKey("actions.UploadSiteConfigurationAction.text");

    public static final String UPLOAD_SITE_CONFIGURATION_TOOLTIP =
        CommissioningUIPlugin.getDefault().getFullKey("actions.UploadSiteConfigurationAction.tooltiptext");

    /**
     * UPLOAD_SITE_DIAGNOSIS_DESCRIPTION reads the key of UploadSiteDiagnoseEventMemoryAction, and
     * the diagnosis group has only this description and the dialog title above.
     */
    public static final String UPLOAD_SITE_DIAGNOSIS_DESCRIPTION =
        CommissioningUIPlugin.getDefault().getFullKey("actions.UploadSiteDiagnoseEventMemoryAction.description");

    /**
     * Event-memory texts: description, text and tooltip under UploadSiteEventMemoryAction; the
     * title is UPLOAD_EVENT_MEMORY_DIALOG_TITLE above.
     */
    public static final String UPLOAD_SITE_EVENT_MEMORY_DESCRIPTION =
        CommissioningUIPlugin.getDefault().getFullKey("actions.UploadSiteEventMemoryAction.description");

    public static final String UPLOAD_SITE_EVENT_MEMORY_TEXT =
        CommissioningUIPlugin.getDefault().getFullKey("actions.UploadSiteEventMemoryAction.text");

    public static final String UPLOAD_SITE_EVENT_MEMORY_TOOLTIP =
        CommissioningUIPlugin.getDefault().getFullKey("actions.UploadSiteEventMemoryAction.tooltiptext");

    // Upload SiteLogFiles
    public static final String UPLOAD_SITE_LOG_FILES_DESCRIPTION =
        CommissioningUIPlugin.getDefault().getFullKey("actions.UploadSiteLogFilesAction.description");

    /**
     * Log-file upload follows the same action/dialog split, with the title keyed
     * uploadSiteLogFilesTitle in the up/download dialog.
     */
    public static final String UPLOAD_SITE_LOG_FILES_DIALOG_TITLE =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.uploadSiteLogFilesTitle");

    public static final String UPLOAD_SITE_LOG_FILES_TEXT =
        CommissioningUIPlugin.getDefault().getFullKey("actions.UploadSiteLogFilesAction.text");

    public static final String UPLOAD_SITE_LOG_FILES_TOOLTIP =
        CommissioningUIPlugin.getDefault().getFullKey("actions.UploadSiteLogFilesAction.tooltiptext");

    public static final String VARIED_PROJECT_ID_WARNING =
        CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.variedProjectIdWarning");

    // dialog buttons
    public static final String DESELECT_ALL_BUTTON_TEXT =
            CommissioningUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_DESELECT_ALL_RESOURCE_KEY);


    /**
     * Button labels switch to getResourceString with keys taken from GlobalResourceKeys instead of
     * a literal plugin key; the stored value is what that call returns, not a getFullKey result.
     */
    public static final String BUTTON_SELECT_ALL_TEXT =
        CommissioningUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_SELECT_ALL_RESOURCE_KEY);

    /**
     * Cancel, start and close follow the same pattern; DESELECT_ALL_BUTTON_TEXT above breaks the
     * BUTTON_..._TEXT naming but not the lookup.
     */
    public static final String BUTTON_CANCEL_TEXT =
            CommissioningUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY);


    public static final String BUTTON_START_TEXT =
                    CommissioningUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_START_RESOURCE_KEY);


    public static final String BUTTON_CLOSE_TEXT =
            CommissioningUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CLOSE_RESOURCE_KEY);


    /**
     * Back to getFullKey: the date-time pattern is read from an up/download dialog key like the
     * column texts.
     */
    public static final String DATE_TIME_PATTERN =
            CommissioningUIPlugin.getDefault().getFullKey("dialogs.UpDownloadDialog.dateTimePattern");

    /**
     * Uses getResourceString on a literal dialogs.UpDownloadDialog key, while the other keys with
     * that prefix go through getFullKey.
     */
    public static final String UPDATE_PROCESS_DATA_CONFIRMATION_MESSAGE =
    		CommissioningUIPlugin.getDefault().getResourceString("dialogs.UpDownloadDialog.updateProcessDataConfirmation");

    // downloading audio library from fp panel
    public static final String DOWNLOAD_AUDIO_LIBRARY_DESCRIPTION =
    		CommissioningUIPlugin.getDefault().getFullKey("actions.DownloadAudioLibrary.description");

    
    /**
     * The text key is under DownloadAudioLibraryAction, while description and tooltip use
     * DownloadAudioLibrary without Action.
     */
    public static final String DOWNLOAD_AUDIO_LIBRARY_TEXT =
    		CommissioningUIPlugin.getDefault().getFullKey("actions.DownloadAudioLibraryAction.text");

    public static final String DOWNLOAD_AUDIO_LIBRARY_TOOLTIP =
    		CommissioningUIPlugin.getDefault().getFullKey("actions.DownloadAudioLibrary.tooltiptext");

    /**
     * The audio-library group mixes both calls: description, text, tooltip and title through
     * getFullKey, and stop confirmation, label, start warning and import invitation through
     * getResourceString.
     */
    public static final String DOWNLOAD_AUDIO_LIBRARY_TITLE =
    		CommissioningUIPlugin.getDefault().getFullKey("dialogs.DownloadAudioLibrary.title");

    public static final String DOWNLOAD_AUDIO_LIBRARY_STOP_CONFIRMATION =
    		CommissioningUIPlugin.getDefault().getResourceString("dialogs.DownloadAudioLibrary.stopConfirmation");

    public static final String DOWNLOAD_AUDIO_LIBRARY_LABEL =
    		CommissioningUIPlugin.getDefault().getResourceString("dialogs.DownloadAudioLibrary.audioLibraryLabel");

    public static final String DOWNLOAD_AUDIO_LIBRARY_START_WARNING =
    		CommissioningUIPlugin.getDefault().getResourceString("dialogs.DownloadAudioLibrary.startWarning");

    /**
     * The key dialogs.stopButton sits outside any dialog prefix, unlike the audio-library keys
     * around it.
     */
    public static final String STOP_BUTTON_LABEL =
    		CommissioningUIPlugin.getDefault().getResourceString("dialogs.stopButton");
    
    public static final String DOWNLOAD_AUDIO_LIBRARY_IMPORT_INVITATION =
    		CommissioningUIPlugin.getDefault().getResourceString("dialogs.DownloadAudioLibrary.importInvitation");
    
    /**
     * Last initializer to run; if any earlier one throws, this and all the others stay unset
     * because the whole interface fails to load.
     */
    public static final String STATUS_MESSAGE =
            CommissioningUIPlugin.getDefault().getFullKey("statusMessage");
}
