/*
 * Collects the resource keys used by the visualizer UI's dialogs, preference page, connect action,
 * view and panel labels. Each constant is computed once by passing a short key to getFullKey on
 * the plugin singleton, and callers such as VisualizerUIUtils pass the result to
 * getResourceString. The constants are initialized when the interface is first used, so that first
 * use must come after the plugin has been constructed. Otherwise getDefault is null and
 * initialization of the interface fails.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.plugin;

/**
 * Resource keys of the visualizer UI plugin.
 *
 */
public interface VisualizerUIResourceKeys {

	// Dialog keys
	String KEY_TITLE = VisualizerUIPlugin.getDefault().getFullKey("dialogs.pin.title");
	/**
	 * The pin dialog needs only these two keys, a title and a label.
	 */
	String KEY_LABEL = VisualizerUIPlugin.getDefault().getFullKey("dialogs.pin.label");
	
	/**
	 * The favorites dialog has two title keys, one for adding and one for editing an entry. The
	 * field keys below come in title and tooltip pairs for IP address, host ID, PIN and name.
	 */
	String KEY_EDIT_ADD = VisualizerUIPlugin.getDefault().getFullKey("dialogs.favorites.title.add");;
	String KEY_EDIT_TITLE = VisualizerUIPlugin.getDefault().getFullKey("dialogs.favorites.title.edit");;
	String KEY_IP_ADDRESS_TITLE = VisualizerUIPlugin.getDefault().getFullKey("dialogs.favorites.field.ipaddress.title");
	String KEY_IP_ADDRESS_TOOLTIP = VisualizerUIPlugin.getDefault().getFullKey("dialogs.favorites.field.ipaddress.tooltip");
	String KEY_HOST_ID_TITLE = VisualizerUIPlugin.getDefault().getFullKey("dialogs.favorites.field.hostid.title");
	String KEY_HOST_ID_TOOLTIP = VisualizerUIPlugin.getDefault().getFullKey("dialogs.favorites.field.hostid.tooltip");
	String KEY_PIN_TITLE = VisualizerUIPlugin.getDefault().getFullKey("dialogs.favorites.field.pin.title");
	String KEY_PIN_TOOLTIP = VisualizerUIPlugin.getDefault().getFullKey("dialogs.favorites.field.pin.tooltip");	
	String KEY_NAME_TITLE = VisualizerUIPlugin.getDefault().getFullKey("dialogs.favorites.field.name.title");
	String KEY_NAME_TOOLTIP = VisualizerUIPlugin.getDefault().getFullKey("dialogs.favorites.field.name.tooltip");
	/**
	 * Label for the favorites list on the visualizer preference page. The button and table-row
	 * keys below share its preferences.visualizerpreferencepage prefix.
	 */
	String KEY_VISUALIZER_PREFERENCEPAGE_FAVORITE_LIST_LABEL =  VisualizerUIPlugin.getDefault().getFullKey("preferences.visualizerpreferencepage.label.favoritelist");

	/**
	 * Button labels on that preference page.
	 */
	String KEY_VISUALIZER_PREFERENCEPAGE_EDIT_BUTTON = VisualizerUIPlugin.getDefault().getFullKey("preferences.visualizerpreferencepage.button.edit");
	String KEY_VISUALIZER_PREFERENCEPAGE_DELETE_BUTTON = VisualizerUIPlugin.getDefault().getFullKey("preferences.visualizerpreferencepage.button.delete");
	String KEY_VISUALIZER_PREFERENCEPAGE_ADD_BUTTON	= VisualizerUIPlugin.getDefault().getFullKey("preferences.visualizerpreferencepage.button.add");

	// autoconnect preference label key
	String KEY_VISUALIZER_PREFERENCEPAGE_AUTOCONNECT_LABEL = VisualizerUIPlugin.getDefault().getFullKey("preferences.visualizerpreferencepage.label.autoconnect");

	/**
	 * Column headings of the preference page table: name, IP address and host ID. These are the
	 * favorites dialog fields without the PIN.
	 */
	String KEY_VISUALIZER_PREFERENCEPAGE_NAME_ROW = VisualizerUIPlugin.getDefault().getFullKey("preferences.visualizerpreferencepage.table.row.name");
	String KEY_VISUALIZER_PREFERENCEPAGE_IP_ADDRESS_ROW = VisualizerUIPlugin.getDefault().getFullKey("preferences.visualizerpreferencepage.table.row.ipaddress");
	String KEY_VISUALIZER_PREFERENCEPAGE_HOST_ID_ROW = VisualizerUIPlugin.getDefault().getFullKey("preferences.visualizerpreferencepage.table.row.hostid");	
	
	
	// Action keys
    String CONNECT_ACTION_TEXT = VisualizerUIPlugin.getDefault().getFullKey("actions.ConnectAction.text");
    /**
     * Interface fields are implicitly public, static and final, so these need no modifiers. This
     * group covers the connect action's text, tooltip, description, and its task name and task
     * description.
     */
    String CONNECT_ACTION_TOOLTIPTEXT = VisualizerUIPlugin.getDefault().getFullKey("actions.ConnectAction.tooltiptext");
    String CONNECT_ACTION_TASK_NAME = VisualizerUIPlugin.getDefault().getFullKey("actions.ConnectAction.taskname");
    String CONNECT_ACTION_DESCRIPTION = VisualizerUIPlugin.getDefault().getFullKey("actions.ConnectAction.description");
    String CONNECT_ACTION_TASK_DESCRIPTION = VisualizerUIPlugin.getDefault().getFullKey("actions.ConnectAction.taskdescription");

    // Plugin keys
    String VISUALIZER_VIEW_TITLE = VisualizerUIPlugin.getDefault().getFullKey("plugin.UIWorkbenchWindowAdvisor.FU20VisualizerPerspective");
    /**
     * A title variant carrying extra information, and the name of the view's blink-and-sound work.
     */
    String VISUALIZER_VIEW_TITLE_WITH_INFORMATION = VisualizerUIPlugin.getDefault().getFullKey("visualizerview.title.information");
    String VISUALIZER_VIEW_BLINK_WORK_NAME = VisualizerUIPlugin.getDefault().getFullKey("visualizerview.work.blinkandsound.name");

    // ConnectStation dialog captions
    String CONNECT_STATION_DIALOG_CAPTION_TEXT_ID = VisualizerUIPlugin.getDefault().getFullKey("dialogs.ConnectDialog.caption.TextId");
    /**
     * Unlike the caption key above, these use 'connectDialog' with a lower-case c. Keys are
     * matched exactly as written, so the resource entries must use the same spelling.
     */
    String CONNECT_STATION_DIALOG_COLUMN_TEXT_ID = VisualizerUIPlugin.getDefault().getFullKey("dialogs.connectDialog.columnTextId");
    String CONNECT_STATION_DIALOG_COLUMN_STATION_TYPE_TEXT = VisualizerUIPlugin.getDefault().getFullKey("dialogs.connectDialog.columnStationType");
    String CONNECT_STATION_DIALOG_COLUMN_CUSTOMER_TEXT = VisualizerUIPlugin.getDefault().getFullKey("dialogs.connectDialog.columnCustomerText");
    String CONNECT_STATION_DIALOG_COLUMN_PIN = VisualizerUIPlugin.getDefault().getFullKey("dialogs.connectDialog.columnPin");
    String CONNECT_STATION_DIALOG_COLUMN_TEXT_DOWNLOAD = VisualizerUIPlugin.getDefault().getFullKey("dialogs.connectDialog.columnTextDownload");
    /**
     * This short key has no dialogs prefix, unlike the rest of its group.
     */
    String CONNECT_STATION_DIALOG_STATE_CONNECT_VISUALIZER = VisualizerUIPlugin.getDefault().getFullKey("STATE_CONNECT_VISUALIZER");

    // Error keys
    String ERROR_BMG_DISPLAY_NOT_RUNNING = VisualizerUIPlugin.getDefault().getFullKey("error.bmgdisplaynotrunning");

    // Visualiser panel keys
    String PANEL_RESET = VisualizerUIPlugin.getDefault().getFullKey("panel.Reset");
    /**
     * Panel keys keep the exact spelling of their entries, including parentheses, underscores and
     * mixed case, as in 'panel.(Alarm_device)Active'.
     */
    String PANEL_ALARM_DEVICE = VisualizerUIPlugin.getDefault().getFullKey("panel.Alarm_device");
    String PANEL_ALARM_DEVICE_ACTIVE = VisualizerUIPlugin.getDefault().getFullKey("panel.(Alarm_device)Active");
    String PANEL_ALARM_DEVICE_FAULT_OFF = VisualizerUIPlugin.getDefault().getFullKey("panel.(Alarm_device)Fault_Off");
    String PANEL_ALARM_DELAY_OFF = VisualizerUIPlugin.getDefault().getFullKey("panel.Alarm_delay_off");
    String PANEL_REMOTE_ALARM = VisualizerUIPlugin.getDefault().getFullKey("panel.Remote_alarm");
    String PANEL_REMOTE_ALARM_ACTIVE = VisualizerUIPlugin.getDefault().getFullKey("panel.(Remote_alarm)Active");
    String PANEL_REMOTE_ALARM_FAULT_OFF = VisualizerUIPlugin.getDefault().getFullKey("panel.(Remote_alarm)Fault_Off");
    /**
     * These three panel keys are written in upper case, unlike their neighbours, and must stay
     * that way to match.
     */
    String PANEL_ISOLATION = VisualizerUIPlugin.getDefault().getFullKey("panel.ISOLATION");
    String PANEL_FAULT = VisualizerUIPlugin.getDefault().getFullKey("panel.FAULT");
    String PANEL_SYSTEM = VisualizerUIPlugin.getDefault().getFullKey("panel.SYSTEM");
    String PANEL_SYSTEM_FAULT = VisualizerUIPlugin.getDefault().getFullKey("panel.(SYSTEM)Fault");
    String PANEL_SYSTEM_ON = VisualizerUIPlugin.getDefault().getFullKey("panel.(SYSTEM)On");
    String PANEL_SILENCE_BUZZER = VisualizerUIPlugin.getDefault().getFullKey("panel.Silence_buzzer");
    String PANEL_MORE_ALARMS = VisualizerUIPlugin.getDefault().getFullKey("panel.More_Alarms");
    String PANEL_CONTROL_FUNCTION = VisualizerUIPlugin.getDefault().getFullKey("panel.Control_function");
    String PANEL_CONTROL_FUNCTION_ACTIVE = VisualizerUIPlugin.getDefault().getFullKey("panel.(Control_function)Active");
    String PANEL_CONTROL_FUNCTION_FAULT_OFF = VisualizerUIPlugin.getDefault().getFullKey("panel.(Control_function)Fault_Off");
    String PANEL_PREMISES_MANNED = VisualizerUIPlugin.getDefault().getFullKey("panel.Premises_manned");
    String PANEL_DETECTOR_TEST = VisualizerUIPlugin.getDefault().getFullKey("panel.DETECTOR_TEST");
    String PANEL_ACKNOWLEDGE = VisualizerUIPlugin.getDefault().getFullKey("panel.Acknowledge");
    /**
     * User_1 to User_6 follow one pattern. Another user key would need both a constant here and a
     * matching resource entry.
     */
    String PANEL_USER_1 = VisualizerUIPlugin.getDefault().getFullKey("panel.User_1");
    String PANEL_USER_2 = VisualizerUIPlugin.getDefault().getFullKey("panel.User_2");
    String PANEL_USER_3 = VisualizerUIPlugin.getDefault().getFullKey("panel.User_3");
    String PANEL_USER_4 = VisualizerUIPlugin.getDefault().getFullKey("panel.User_4");
    String PANEL_USER_5 = VisualizerUIPlugin.getDefault().getFullKey("panel.User_5");
    String PANEL_USER_6 = VisualizerUIPlugin.getDefault().getFullKey("panel.User_6");
}
