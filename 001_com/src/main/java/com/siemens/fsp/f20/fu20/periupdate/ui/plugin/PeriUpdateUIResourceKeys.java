/*
 * Holds the message keys for the update wizard and the preferences page, and turns each one into a
 * full key with the plugin's getFullKey when the interface is initialized. The fields are
 * implicitly static final and call PeriUpdateUIPlugin.getDefault(), so the plugin's default
 * instance must already exist the first time any of these keys is read. After that the values stay
 * fixed for the run. Callers pass the full key to the plugin's getResourceString to get the text
 * shown, as the preferences page does.
 */
package com.siemens.fsp.f20.fu20.periupdate.ui.plugin;

/**
 * Interface for NLS keys. All keys used in NLS files should be listed here.
 */
public interface PeriUpdateUIResourceKeys
{

    //------------------------------------------------------
    //              Update Wizard NLS
    //------------------------------------------------------
    String WIZARD_TITLE = PeriUpdateUIPlugin.getDefault().getFullKey("updatewizard.title");
    /**
     * Unlike the other keys, this one is the literal string itself with no getFullKey call. As a
     * compile-time constant it is inlined wherever it is used, and reading it does not need the
     * plugin.
     */
    String DEVICE_UPDATE_IMAGE_TITLE = "updatewizard.title_image";

    // Device Selection Page
    String DEVICE_SELECTION_PAGE_TITLE = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.DeviceSelectionPage.title");
    /**
     * Wizard keys share the prefix updatewizard followed by the page name, so each full key names
     * its page. Any key added here also needs a matching entry in the message files.
     */
    String DEVICE_SELECTION_PROMPT = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.DeviceSelectionPage.DeviceComBox.prompt");
    String DEVICES_LABEL = PeriUpdateUIPlugin.getDefault().getFullKey("updatewizard.DeviceSelectionPage.label.devices");
    String HWTYPE_LABEL = PeriUpdateUIPlugin.getDefault().getFullKey("updatewizard.DeviceSelectionPage.label.hwType");
    String HWVERSION_LABEL = PeriUpdateUIPlugin.getDefault()
            .getFullKey("updatewizard.DeviceSelectionPage.label.hwVersion");
    String SWVERSION_LABEL = PeriUpdateUIPlugin.getDefault()
            .getFullKey("updatewizard.DeviceSelectionPage.label.swVersion");
    String FWPACKAGES_LABEL = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.DeviceSelectionPage.label.fwPackages");
    String FWVERSIONS_LABEL = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.DeviceSelectionPage.label.fwVersions");
    String DEVICE_READING_PROGRESS_MSG = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.DeviceSelectionPage.message.DeviceReadingProgress");
    String DEVICE_READING_TERMINATE_MSG = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.DeviceSelectionPage.message.Terminating");
    String INVITE_TO_CHECK_HW_VERSION = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.DeviceSelectionPage.message.CheckHWCompatibility");

    // Device Update Page
    String DEVICE_UPDATE_PROGRESS_LABEL = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.DeviceUpdatePage.label.progress");
    String DEVICE_UPDATE_PAGE_TITLE = PeriUpdateUIPlugin.getDefault().getFullKey("updatewizard.DeviceUpdatePage.title");
    String DEVICE_UPDATE_PAGE_RESET_MESSAGE = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.DeviceUpdatePage.message.Resetting");

    // Manual Operation Page
    String DEVICE_MANUAL_PAGE_DONE_TITLE = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.ManualOperationPage.Done.title");
    String DEVICE_MANUAL_PAGE_FAILED_TITLE = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.ManualOperationPage.Failed.title");
    String DEVICE_MANUAL_PAGE_MANUAL_TITLE = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.ManualOperationPage.Manual.title");
    String DEVICE_MANUAL_PAGE_FAILED_MESSAGE = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.ManualOperationPage.message.Failed");
    String DEVICE_MANUAL_PAGE_DONE_MESSAGE = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.ManualOperationPage.message.Done");
    String DEVICE_MANUAL_PAGE_SWITCH_MESSAGE = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.ManualOperationPage.message.Switch");

    // Cancel dialog
    String DEVICE_UPDATE_CANCEL_WARNING_TITLE = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.DeviceUpdatePage.CancelWarningDialog.Title");

    /**
     * The cancel warning keys sit under the DeviceUpdatePage prefix even though they are grouped
     * as the cancel dialog, so their message-file entries belong under that page.
     */
    String DEVICE_UPDATE_CANCEL_WARNING_MESSAGE = PeriUpdateUIPlugin.getDefault().getFullKey(
            "updatewizard.DeviceUpdatePage.CancelWarningDialog.Message");

    //------------------------------------------------------
    //              Preferences NLS
    //------------------------------------------------------
    // Preferences
    String PREFERENCE_PAGE_DESCRIPTION = PeriUpdateUIPlugin.getDefault().getFullKey("preferencespage.description");
    String SERIAL_PORT_LABEL = PeriUpdateUIPlugin.getDefault().getFullKey("preferencespage.label.serialport");
    /**
     * This constant's key string is updatebox rather than its constant name. Match the key string
     * when editing the message files.
     */
    String FDUZ_PORT_LABEL = PeriUpdateUIPlugin.getDefault().getFullKey("preferencespage.label.updatebox");

}
