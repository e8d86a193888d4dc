/*
 * Fully qualified resource keys for the update UI, each built by passing a relative key to
 * UpdateUiPlugin.getDefault().getFullKey. Interface fields are implicitly static final, so every
 * call runs once, when the interface is first initialized. That needs the plugin constructor to
 * have stored the shared instance already; otherwise getDefault() returns null and initialization
 * fails with a NullPointerException. Callers such as ShutdownAdvisorExecutable pass these keys to
 * getResourceString. Changing a relative key therefore means changing the matching entry in the
 * plugin's resource bundle.
 */
package com.siemens.fsp.f20.fu20.update.ui.plugin;

/**
 * Resource keys used in the Update UI plug-in.
 */
public interface UpdateUiResourceKeys {

    // Dialogs

    String FW_UPDATE_MAIN_CPU_DESCRIPTION = UpdateUiPlugin.getDefault().getFullKey(
            "actions.SwUpdateDialogAction.description");
    /**
     * The main-CPU action keys live under actions.SwUpdateDialogAction, while the title comes from
     * the dialogs.SwUpdateDialog entry.
     */
    String FW_UPDATE_MAIN_CPU_TEXT = UpdateUiPlugin.getDefault().getFullKey("actions.SwUpdateDialogAction.text");
    String FW_UPDATE_MAIN_CPU_TITLE = UpdateUiPlugin.getDefault().getFullKey("dialogs.SwUpdateDialog.title");

    /**
     * The combined main-and-additional-CPU keys are top-level relative names without a dialogs. or
     * actions. prefix.
     */
    String FW_UPDATE_MAIN_AND_ADDITIONAL_CPUS_DESCRIPTION = UpdateUiPlugin.getDefault().getFullKey(
            "fwUpdateMainAndAdditionalCpusDescription");
    String FW_UPDATE_MAIN_AND_ADDITIONAL_CPUS_TEXT = UpdateUiPlugin.getDefault().getFullKey(
            "fwUpdateMainAndAdditionalCpusText");
    String FW_UPDATE_MAIN_AND_ADDITIONAL_CPUS_TOOLTIP = UpdateUiPlugin.getDefault().getFullKey(
            "fwUpdateMainAndAdditionalCpusTooltip");
    String FW_UPDATE_MAIN_AND_ADDITIONAL_CPUS_TITLE = UpdateUiPlugin.getDefault().getFullKey(
            "fwUpdateMainAndAdditionalCpusTitle");

    /**
     * The additional-CPU keys map to the FwUpdateDialogAction and FwUpdateDialog entries, unlike
     * the main-CPU keys above, which map to SwUpdateDialog.
     */
    String FW_UPDATE_ADDITIONAL_CPUS_DESCRIPTION = UpdateUiPlugin.getDefault().getFullKey(
            "actions.FwUpdateDialogAction.description");
    String FW_UPDATE_ADDITIONAL_CPUS_TEXT = UpdateUiPlugin.getDefault().getFullKey("actions.FwUpdateDialogAction.text");
    String FW_UPDATE_ADDITIONAL_CPUS_TOOLTIP = UpdateUiPlugin.getDefault().getFullKey(
            "actions.FwUpdateDialogAction.tooltiptext");
    String FW_UPDATE_ADDITIONAL_CPUS_TITLE = UpdateUiPlugin.getDefault().getFullKey("dialogs.FwUpdateDialog.title");

    // Firmware Update Dialog
    String RELOAD_INVITATION = UpdateUiPlugin.getDefault().getFullKey("dialogs.SwUpdateDialog.reloadInvitation");
    /**
     * The constant name differs from its relative key (reloadInvitationInitiatedAtPanel), so
     * search by key when tracing bundle entries.
     */
    String RELOAD_INVITATION_MP4_PACKAGE_INITIATED_AT_PANEL = UpdateUiPlugin.getDefault().getFullKey(
            "dialogs.SwUpdateDialog.reloadInvitationInitiatedAtPanel");
    String START_INVITATION_INITIATED_AT_PANEL = UpdateUiPlugin.getDefault().getFullKey(
            "dialogs.SwUpdateDialog.startInvitation");
    /**
     * Each _NO_FCM2004 constant is a separate variant of the key just above it, with its own
     * bundle entry.
     */
    String START_INVITATION_INITIATED_AT_PANEL_NO_FCM2004 = UpdateUiPlugin.getDefault().getFullKey(
            "dialogs.SwUpdateDialog.startInvitationNoFCM2004");
    String START_INVITATION_INITIATED_FROM_TOOL = UpdateUiPlugin.getDefault().getFullKey(
            "dialogs.SwUpdateDialog.startInvitationInitiatedFromTool");
    /**
     * Supplies the body of the shutdown warning in ShutdownAdvisorExecutable; that dialog's title
     * comes from CoreUIResourceKeys instead.
     */
    String EXIT_CONFIRMATION = UpdateUiPlugin.getDefault().getFullKey("dialogs.exitConfirmation");
    String DISCONNECT_CONFIRMATION = UpdateUiPlugin.getDefault().getFullKey("dialogs.disconnectConfirmation");
    String START_WARNING = UpdateUiPlugin.getDefault().getFullKey("dialogs.SwUpdateDialog.startWarning");
    String START_WARNING_NO_FCM2004 = UpdateUiPlugin.getDefault()
            .getFullKey("dialogs.SwUpdateDialog.startWarningNoFCM2004");
    String IMPORT_STATION_UPDATEPACKAGE_INVITATION = UpdateUiPlugin.getDefault().getFullKey(
            "dialogs.SwUpdateDialog.importStationSoftwareImagesInvitation");

    // Firmware Update Dialog
    String SELECTION_COLUMN_PROPERTY = UpdateUiPlugin.getDefault().getFullKey("dialogs.FwUpdateDialog.selectionColumnText");
    /**
     * This column key uses the dialogs.FirmwareUpdate prefix, while its neighbours use
     * dialogs.FwUpdateDialog.
     */
    String FIRMWARE_VERSION_COLUMN_PROPERTY = UpdateUiPlugin.getDefault().getFullKey(
            "dialogs.FirmwareUpdate.swVersionColumnText");
    String HW_TYPE_COLUMN_PROPERTY = UpdateUiPlugin.getDefault().getFullKey("dialogs.FwUpdateDialog.hwTypeColumnText");
    String NAME_COLUMN_PROPERTY = UpdateUiPlugin.getDefault().getFullKey("dialogs.FwUpdateDialog.nameColumnText");
    String ADDRESS_COLUMN_PROPERTY = UpdateUiPlugin.getDefault().getFullKey("dialogs.FwUpdateDialog.addressColumnText");
    String HW_VERSION_COLUMN_PROPERTY = UpdateUiPlugin.getDefault().getFullKey("dialogs.FwUpdateDialog.hwVersionColumnText");
    String INSTALLED_FW_VERSION_COLUMN_PROPERTY = UpdateUiPlugin.getDefault().getFullKey(
            "dialogs.FwUpdateDialog.installedModuleFwVersionColumnText");
    String NEW_FW_VERSION_COLUMN_PROPERTY = UpdateUiPlugin.getDefault().getFullKey(
            "dialogs.FwUpdateDialog.newModuleFwVersionColumnText");
    String STATUS_COLUMN_PROPERTY = UpdateUiPlugin.getDefault().getFullKey("dialogs.FwUpdateDialog.statusColumnText");
    String DO_NOT_INTERRUPT = UpdateUiPlugin.getDefault().getFullKey("dialogs.FwUpdateDialog.doNotInterrupt");
    /**
     * The incompatibility messages are top-level relative keys, not grouped under a dialog prefix.
     */
    String INCOMPATIBLE_HW_VERSIONS = UpdateUiPlugin.getDefault().getFullKey("incompatibleHWVersions");
    String INCOMPATIBLE_HW_TYPES = UpdateUiPlugin.getDefault().getFullKey("incompatibleHWTypes");
    String INCOMPATIBLE_FW_VERSIONS = UpdateUiPlugin.getDefault().getFullKey("incompatibleFWVersions");
    String INCOMPATIBLE_DEGRADE_NETWORK_MODULE_FW_VERSION = UpdateUiPlugin.getDefault().getFullKey(
            "incompatibleDegradeNetworkModuleFirmwareVersion");

    String INCOMPLETE_REVISION_INFO = UpdateUiPlugin.getDefault().getFullKey("incompleteRevisionInformation");
    String ERROR_READING_VERSION_DATA = UpdateUiPlugin.getDefault().getFullKey("dialogs.FwUpdateDialog.errorReadingVersionData");
    String UPDATE_PACKAGE_LABEL = UpdateUiPlugin.getDefault().getFullKey("dialogs.FwUpdateDialog.updatePackageLabel");

    /**
     * The stop button has both a label key and a tooltip key.
     */
    String STOP_BUTTON_LABEL = UpdateUiPlugin.getDefault().getFullKey("dialogs.FwUpdateDialog.stopButton");
    String STOP_BUTTON_TOOLTIP = UpdateUiPlugin.getDefault().getFullKey("dialogs.FwUpdateDialog.stopButtonTooltip");

    /**
     * Only a tooltip key exists for the run-in-background button.
     */
    String RUNINBACKGROUND_BUTTON_TOOLTIP = UpdateUiPlugin.getDefault().getFullKey(
            "dialogs.FwUpdateDialog.runInBackgroundTooltip");

    /**
     * The two initiate buttons choose between starting the update at the station and starting it
     * from the tool.
     */
    String INITIATE_AT_STATION_BUTTON = UpdateUiPlugin.getDefault().getFullKey(
            "dialogs.FwUpdateDialog.initiateAtStationButton");
    String INITIATE_FROM_TOOL_BUTTON = UpdateUiPlugin.getDefault().getFullKey(
            "dialogs.FwUpdateDialog.initiateFromToolButton");

}
