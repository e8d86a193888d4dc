package com.siemens.fsp.f20.fu20.communicator.ui.plugin;

/**
 * CommunicatorUIResourceKeys.java defining a interface of constants which are
 * used as resource keys.
 * 
 */
public interface CommunicatorUIResourceKeys {

    // ConnectDialog related constants
    /** Connect dialog title. */
    public static final String CONNECT_TITLE = CommunicatorUIPlugin.getDefault()
            .getFullKey("dialogs.ConnectDialog.title");
    /** Local connection text. */
    public static final String LOCAL_CONNECTION = CommunicatorUIPlugin.getDefault()
            .getFullKey("dialogs.ConnectDialog.localConnection");
    /** Connection to GAP text. */
    public static final String CONNECTION_TO_GAP = CommunicatorUIPlugin.getDefault()
            .getFullKey("dialogs.ConnectDialog.connectionToGAP");
    /** Connection to address text. */
    public static final String CONNECTION_TO_ADDRESS = CommunicatorUIPlugin.getDefault()
            .getFullKey("dialogs.ConnectDialog.connectionToAddress");
    /** Connection tool tip text. */
    public static final String CONNECTION_TOOLTIP = CommunicatorUIPlugin.getDefault()
            .getFullKey("dialogs.ConnectDialog.connectionTooltip");
    /** Title of the connect dialog. */
    public static final String CONNECT_DIALOG_TITLE = CommunicatorUIPlugin.getDefault()
            .getFullKey("dialogs.ConnectDialog.title");
    /** Incorrect tool access point address text */
    public static final String INCORRECT_TOOL_ACCESS_POINT_ADDRESS = CommunicatorUIPlugin.getDefault()
            .getFullKey("dialogs.ConnectDialog.incorrectAddressErrorMessage");
    /** Tool tip text for the Host Id selector */

    public static final String HOST_ID_SELECTOR_TOOLTIP = CommunicatorUIPlugin.getDefault()
            .getFullKey("dialogs.ConnectDialog.hostIDSelectorTooltip");
    /** Text or label assigned to host id selector */
    public static final String HOST_ID_SELECTOR_TEXT = CommunicatorUIPlugin.getDefault()
            .getFullKey("dialogs.ConnectDialog.hostIDSelectorText");
    /** Text or label of the MTU size check button */
    public static final String MTU_SIZE_CHECKBUTTON_TEXT = CommunicatorUIPlugin.getDefault()
            .getFullKey("dialogs.ConnectDialog.mtuSizeCheckButtonText");

    // SetAccessLevelDialog related constants
    /** Title of the Set Access Level dialog. */
    public static final String SET_ACCESS_LEVEL_DIALOG_TITLE = CommunicatorUIPlugin.getDefault()
            .getFullKey("dialogs.SetAccessLevelDialog.setAccessLevelDialogTitle");
    /** Contents of the Set Any Station Access Level dialog. */
    public static final String SET_ANY_STATION_TO_ACCESS_LEVEL = CommunicatorUIPlugin.getDefault()
            .getFullKey("dialogs.SetAccessLevelDialog.setAnyStationToAccessLevel");
    /** Contents of the Set Station Access Level dialog. */
    public static final String SET_STATION_TO_ACCESS_LEVEL = CommunicatorUIPlugin.getDefault()
            .getFullKey("dialogs.SetAccessLevelDialog.setTheStationToAccessLevel");

}
