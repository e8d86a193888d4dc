/*
 * Holds the resource keys the assign UI looks up for dialog texts, tooltips, preference page
 * labels and combo entries. Most are resolved once, through
 * AssignUIPlugin.getDefault().getFullKey, when this interface is initialized. getDefault only
 * returns what the AssignUIPlugin constructor stored, so the plugin must be constructed before any
 * resolved constant is read; otherwise getDefault yields null and the initializer throws. The few
 * plain string literals are compile-time constants that the compiler inlines into callers, so
 * reading them never starts that initialization and never needs the plugin. Resolved values stay
 * fixed even if the stored instance changes later.
 */
package com.siemens.fsp.f20.fu20.assign.ui.plugin;

/**
 * Interface from the AssignUIPlugin resource keys
 */
public interface AssignUIResourceKeys {

	// Constants for CreateAndAssignDialog
	public static final String KEY_DIALOGS_CREATEANDASSIGNDIALOG_DEFAULTTITLE = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.createandassigndialog.defaulttitle"); //$NON-NLS-1$
	/**
	 * Every resolved constant is computed in the interface's static initializer, in declaration
	 * order. If any initializer throws, the whole interface fails with
	 * ExceptionInInitializerError, and later reads of any resolved constant fail with
	 * NoClassDefFoundError.
	 */
	public static final String KEY_DIALOGS_CREATEANDASSIGNDIALOG_EXECUTEBUTTONTEXT = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.createandassigndialog.executebuttontext"); //$NON-NLS-1$
	/**
	 * For example, the short key dialogs.createandassigndialog.executebuttontooltip goes to
	 * getFullKey unchanged, and the string that getFullKey returns becomes this constant's value.
	 */
	public static final String KEY_DIALOGS_CREATEANDASSIGNDIALOG_EXECUTEBUTTONTOOLTIP = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.createandassigndialog.executebuttontooltip"); //$NON-NLS-1$
	/**
	 * The close button text and tooltip keys differ only in their last segment, as do the execute
	 * button keys above.
	 */
	public static final String KEY_DIALOGS_CREATEANDASSIGNDIALOG_CLOSEBUTTONTEXT = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.createandassigndialog.closebuttontext"); //$NON-NLS-1$
	public static final String KEY_DIALOGS_CREATEANDASSIGNDIALOG_CLOSEBUTTONTOOLTIP = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.createandassigndialog.closebuttontooltip"); //$NON-NLS-1$
	/**
	 * The zone templates label and tooltip are two independent keys, so each resolves to its own
	 * entry.
	 */
	public static final String KEY_DIALOGS_CREATEANDASSIGNDIALOG_ZONETEMPLATESLABEL = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.createandassigndialog.zonetemplateslabel"); //$NON-NLS-1$
	public static final String KEY_DIALOGS_CREATEANDASSIGNDIALOG_ZONETEMPLATESTOOLTIP = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.createandassigndialog.zonetemplatestooltip"); //$NON-NLS-1$
	public static final String KEY_DIALOGS_CREATEANDASSIGNDIALOG_FUNCTIONBARADDRESSLABELTEXT = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.createandassigndialog.functionbaraddresslabeltext"); //$NON-NLS-1$
	public static final String KEY_DIALOGS_CREATEANDASSIGNDIALOG_FUNCTIONBARADDRESSTOOLTIP = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.createandassigndialog.functionbaraddresstooltip"); //$NON-NLS-1$
	public static final String KEY_DIALOGS_CREATEANDASSIGNDIALOG_CUSTOMERTEXTLABEL = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.createandassigndialog.customertextlabel"); //$NON-NLS-1$
	public static final String KEY_DIALOGS_CREATEANDASSIGNDIALOG_CUSTOMERTEXTTOOLTIP = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.createandassigndialog.customertexttooltip"); //$NON-NLS-1$
	/**
	 * This is the last key under dialogs.createandassigndialog; all eleven keys for that dialog
	 * share the prefix.
	 */
	public static final String KEY_DIALOGS_CREATEANDASSIGNDIALOG_PASSIVEMODETEXT = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.createandassigndialog.passivemodetext"); //$NON-NLS-1$
	
	// Constants for BarcodeReader Preference Page and Preferences
	public static final String KEY_PREFERENCE_PAGE_RTS_LABEL = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.barcodereaderpreferencepage.rtslabel"); //$NON-NLS-1$ 
	/**
	 * The preference page labels share the prefix preferences.barcodereaderpreferencepage, except
	 * the serial communicator group key further down.
	 */
	public static final String KEY_PREFERENCE_PAGE_BAUD_RATE_LABEL = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.barcodereaderpreferencepage.baudratelabel"); //$NON-NLS-1$
	
	public static final String KEY_PREFERENCE_PAGE_DATA_BITS_LABEL = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.barcodereaderpreferencepage.databitslabel"); //$NON-NLS-1$
	
	public static final String KEY_PREFERENCE_PAGE_STOP_BITS_LABEL = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.barcodereaderpreferencepage.stopbitslabel"); //$NON-NLS-1$
	
	/**
	 * Parity uses the segment paritybitslabel, while the combo entries below use paritycombobox,
	 * so label and values resolve from separate keys.
	 */
	public static final String KEY_PREFERENCE_PAGE_PARITY_BITS_LABEL = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.barcodereaderpreferencepage.paritybitslabel"); //$NON-NLS-1$
	
	public static final String KEY_PREFERENCE_PAGE_CHECKBOX_LABEL = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.barcodereaderpreferencepage.checkboxlabel"); //$NON-NLS-1$
	
	public static final String KEY_PREFERENCE_PAGE_COMBO_LABEL = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.barcodereaderpreferencepage.combolabel"); //$NON-NLS-1$
	
	/**
	 * Unlike its neighbours, this short key sits under preferences.serialcommunicatorgroup, not
	 * under the barcode reader page prefix.
	 */
	public static final String KEY_PREFERENCE_PAGE_SERIAL_COMMUNICATOR_GROUP = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.serialcommunicatorgroup.label"); //$NON-NLS-1$
	
	public static final String KEY_PREFERENCE_PAGE_DTR_LABEL = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.barcodereaderpreferencepage.dtrlabel"); //$NON-NLS-1$
	
	/**
	 * The restart note message is one more entry under the barcode reader page prefix, resolved
	 * like the labels above.
	 */
	public static final String KEY_PREFERENCE_PAGE_RESTART_NOTE_MESSAGE = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.barcodereaderpreferencepage.restartmessage"); //$NON-NLS-1$
	
	/**
	 * There is one key per data-bits value, from five through eight. Their order here does not set
	 * the order of items in any combo.
	 */
	public static final String KEY_PREFERENCES_COMBOBOX_DATABITS_5 = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.databitscombobox.valuefive"); //$NON-NLS-1$
	
	public static final String KEY_PREFERENCES_COMBOBOX_DATABITS_6 = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.databitscombobox.valuesix"); //$NON-NLS-1$
	
	public static final String KEY_PREFERENCES_COMBOBOX_DATABITS_7 = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.databitscombobox.valueseven"); //$NON-NLS-1$
	
	/**
	 * The eight data-bits key closes the run of four consecutive data-bits constants, all under
	 * preferences.databitscombobox.
	 */
	public static final String KEY_PREFERENCES_COMBOBOX_DATABITS_8 = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.databitscombobox.valueeight"); //$NON-NLS-1$
	
	/**
	 * Stop-bits values have three keys, for one, one and a half, and two, all under
	 * preferences.stopbitscombobox.
	 */
	public static final String KEY_PREFERENCES_COMBOBOX_STOPBITS_1 = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.stopbitscombobox.valueone"); //$NON-NLS-1$
	
	/**
	 * The constant name ends in 15, while its short key reads valueoneandhalf. Code that needs the
	 * one-and-a-half stop-bits entry must use this name.
	 */
	public static final String KEY_PREFERENCES_COMBOBOX_STOPBITS_15 = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.stopbitscombobox.valueoneandhalf"); //$NON-NLS-1$
	
	public static final String KEY_PREFERENCES_COMBOBOX_STOPBITS_2 = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.stopbitscombobox.valuetwo"); //$NON-NLS-1$
	
	/**
	 * Parity values have five keys (none, even, odd, mark and space), each resolved separately. A
	 * new parity option needs a new constant here.
	 */
	public static final String KEY_PREFERENCES_COMBOBOX_PARITY_NONE = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.paritycombobox.valuenone"); //$NON-NLS-1$
	
	public static final String KEY_PREFERENCES_COMBOBOX_PARITY_EVEN = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.paritycombobox.valueeven"); //$NON-NLS-1$
	
	public static final String KEY_PREFERENCES_COMBOBOX_PARITY_ODD = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.paritycombobox.valueodd"); //$NON-NLS-1$
	
	public static final String KEY_PREFERENCES_COMBOBOX_PARITY_MARK = AssignUIPlugin
			.getDefault().getFullKey(
					"preferences.paritycombobox.valuemark"); //$NON-NLS-1$
	
	/**
	 * This is the last of the five parity keys, and it follows the same getFullKey pattern as the
	 * rest.
	 */
	public static final String KEY_PREFERENCES_COMBOBOX_PARITY_SPACE = AssignUIPlugin
		.getDefault().getFullKey(
				"preferences.paritycombobox.valuespace"); //$NON-NLS-1$

	
	// Constants for LineTypeCombo
	public static final String KEY_DIALOGS_SECTIONDATACONTROLLER_LINETYPECOMBO_LABEL = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.sectiondatacontroller.linetypecombo.label"); //$NON-NLS-1$

	/**
	 * The section and zone line type combos use separate prefixes, dialogs.sectiondatacontroller
	 * and dialogs.zonedatacontroller, so their labels and tooltips can resolve to different texts.
	 */
	public static final String KEY_DIALOGS_SECTIONDATACONTROLLER_LINETYPECOMBO_TOOLTIP = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.sectiondatacontroller.linetypecombo.tooltip"); //$NON-NLS-1$

	public static final String KEY_DIALOGS_ZONEDATACONTROLLER_LINETYPECOMBO_LABEL = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.zonedatacontroller.linetypecombo.label"); //$NON-NLS-1$

	/**
	 * This zone tooltip key mirrors the section tooltip key except for the controller segment.
	 */
	public static final String KEY_DIALOGS_ZONEDATACONTROLLER_LINETYPECOMBO_TOOLTIP = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.zonedatacontroller.linetypecombo.tooltip"); //$NON-NLS-1$
	
	// Constants for BarcodeScannerDialog
	public static final String KEY_EXC_UNABLE_TO_OPEN_PORT_ERRORMESSAGE = AssignUIPlugin
		.getDefault().getFullKey(
				"dialogs.assigndialog.barcodereader.openport.errormessage"); //$NON-NLS-1$
	
	/**
	 * The open and close port messages share the prefix dialogs.assigndialog.barcodereader and
	 * differ only in the openport or closeport segment.
	 */
	public static final String KEY_EXC_UNABLE_TO_CLOSE_PORT_ERRORMESSAGE = AssignUIPlugin
		.getDefault().getFullKey(
				"dialogs.assigndialog.barcodereader.closeport.errormessage"); //$NON-NLS-1$
	
	// Constants for AssignDialogButtonBar  (LCT Mode)
	public static final String KEY_WIDGETS_ASSIGNDIALOGBUTTONBAR_LCT_CHECKBOXLABELTEXT = AssignUIPlugin
		.getDefault().getFullKey(
				"widgets.assigndialogbuttonbar.lct.checkboxlabeltext"); //$NON-NLS-1$
	/**
	 * This pairs with the LCT checkbox label key above. Both sit under
	 * widgets.assigndialogbuttonbar.lct.
	 */
	public static final String KEY_WIDGETS_ASSIGNDIALOGBUTTONBAR_LCT_CHECKBOXTOOLTIP = AssignUIPlugin
	.getDefault().getFullKey(
			"widgets.assigndialogbuttonbar.lct.checkboxtooltip"); //$NON-NLS-1$
	
	// Constants for AssignDialogNavigationBar
	public static final String KEY_WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_CHECKBOXLABELTEXT = AssignUIPlugin
			.getDefault().getFullKey(
					"widgets.assigndialognavigationbar.checkboxlabeltext"); //$NON-NLS-1$
	/**
	 * The same short keys are passed again below for the WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_
	 * constants, so the two sets of names get the same input. Editing the string in one place only
	 * would make them diverge.
	 */
	public static final String KEY_WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_GOTOPREVIOUSTOOLTIP = AssignUIPlugin
			.getDefault().getFullKey(
					"widgets.assigndialognavigationbar.gotoprevioustooltip"); //$NON-NLS-1$
	public static final String KEY_WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_GOTONEXTTOOLTIP = AssignUIPlugin
			.getDefault().getFullKey(
					"widgets.assigndialognavigationbar.gotonexttooltip"); //$NON-NLS-1$
	
	/**
	 * The channel mapping dialog keys sit under dialogs.assigndatamanager.channelmappingdialog.
	 * The two monitored work task keys share only the dialogs.assigndatamanager part.
	 */
	public static final String KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_TITLE = AssignUIPlugin
		.getDefault().getFullKey(
				"dialogs.assigndatamanager.channelmappingdialog.title"); //$NON-NLS-1$
	
	/**
	 * The monitored work task name and description are two separate keys under the same prefix.
	 */
	public static final String KEY_DIALOGS_ASSIGNDATAMANAGER_MONITOREDWORKTASKNAME = AssignUIPlugin
	.getDefault().getFullKey(
			"dialogs.assigndatamanager.monitoredworktaskname"); //$NON-NLS-1$
		
	public static final String KEY_DIALOGS_ASSIGNDATAMANAGER_MONITOREDWORKTASKDESCRIPTION = AssignUIPlugin
	.getDefault().getFullKey(
			"dialogs.assigndatamanager.monitoredworktaskdescription"); //$NON-NLS-1$
	
	/**
	 * Each of the four channel mapping columns has a title key and a tooltip key, eight constants
	 * in all, named first to fourth by position.
	 */
	public static final String KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_FIRSTCOLUMNTITLE = AssignUIPlugin
	.getDefault().getFullKey(
			"dialogs.assigndatamanager.channelmappingdialog.firstcolumntitle"); //$NON-NLS-1$

	public static final String KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_FIRSTCOLUMNTOOLTIP = AssignUIPlugin
		.getDefault().getFullKey(
			 "dialogs.assigndatamanager.channelmappingdialog.firstcolumntooltip"); //$NON-NLS-1$
	
	public static final String KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_SECONDCOLUMNTITLE = AssignUIPlugin
		.getDefault().getFullKey(
			 "dialogs.assigndatamanager.channelmappingdialog.secondcolumntitle"); //$NON-NLS-1$

	public static final String KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_SECONDCOLUMNTOOLTIP = AssignUIPlugin
	.getDefault().getFullKey(
	   "dialogs.assigndatamanager.channelmappingdialog.secondcolumntooltip"); //$NON-NLS-1$
	
	/**
	 * The third column follows the same title and tooltip pattern as the first two.
	 */
	public static final String KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_THIRDCOLUMNTITLE = AssignUIPlugin
	.getDefault().getFullKey(
	   "dialogs.assigndatamanager.channelmappingdialog.thirdcolumntitle"); //$NON-NLS-1$
	
	public static final String KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_THIRDCOLUMNTOOLTIP = AssignUIPlugin
	.getDefault().getFullKey(
	  "dialogs.assigndatamanager.channelmappingdialog.thirdcolumntooltip"); //$NON-NLS-1$

	public static final String KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_FOURTHCOLUMNTITLE = AssignUIPlugin
		.getDefault().getFullKey(
			 "dialogs.assigndatamanager.channelmappingdialog.fourthcolumntitle"); //$NON-NLS-1$
	
	/**
	 * The fourth column tooltip is the last channel mapping key.
	 */
	public static final String KEY_DIALOGS_ASSIGNDATAMANAGER_CHANNELMAPPINGDIALOG_FOURTHCOLUMNTOOLTIP = AssignUIPlugin
	.getDefault().getFullKey(
	 "dialogs.assigndatamanager.channelmappingdialog.fourthcolumntooltip"); //$NON-NLS-1$

	// Constants for AssignDialog
	public static final String DIALOGS_ASSIGNDIALOG_AUTOMATIC_MODE_BUTTON_TOOLTIP = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.assigndialog.automaticmodebuttontooltip.start"); //$NON-NLS-1$
	
	/**
	 * The no-port variant inserts a noport segment before start, which gives an entry distinct
	 * from the plain start tooltip and from the stop tooltip.
	 */
	public static final String DIALOGS_ASSIGNDIALOG_AUTOMATIC_MODE_BUTTON_NOPORT_TOOLTIP = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.assigndialog.automaticmodebuttontooltip.noport.start"); //$NON-NLS-1$

	/**
	 * The stop tooltip shares the automaticmodebuttontooltip prefix with the two start variants
	 * and ends in stop.
	 */
	public static final String DIALOGS_ASSIGNDIALOG_STOP_AUTOMATIC_MODE_BUTTON_TOOLTIP = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.assigndialog.automaticmodebuttontooltip.stop"); //$NON-NLS-1$
	/**
	 * This is a plain literal, not passed through getFullKey. As a compile-time constant it is
	 * inlined into callers and used exactly as written.
	 */
	public static final String DIALOGS_ASSIGNDIALOG_START_AUTOMATIC_MODE_BUTTON_IMAGE = "assigndialog.automaticmodebuttonimage.start"; //$NON-NLS-1$
	/**
	 * This is a literal like the start image key, so it can be read without a plugin instance.
	 */
	public static final String DIALOGS_ASSIGNDIALOG_END_AUTOMATIC_MODE_BUTTON_IMAGE = "assigndialog.automaticmodebuttonimage.end"; //$NON-NLS-1$
	/**
	 * The overlay warning icon key is also a bare literal that bypasses getFullKey.
	 */
	public static final String DIALOGS_ASSIGNDIALOG_OVERLAYING_WARNING_ICON = "assigndialog.warning.overlayicon"; //$NON-NLS-1$
	public static final String DIALOGS_ASSIGNDIALOG_AUTOMATIC_MODE_TITLE = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.assigndialog.automaticmodetitle"); //$NON-NLS-1$
	/**
	 * The cancel type selector text is resolved through getFullKey like the other dialog texts.
	 */
	public static final String DIALOGS_ASSIGNDIALOG_CANCELTYPESELECTOR_TEXT = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.assigndialog.canceltypeselector.text"); //$NON-NLS-1$
	public static final String DIALOGS_ASSIGNDIALOG_NOTYPEINPUT = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.assigndialog.notypeinput"); //$NON-NLS-1$
	/**
	 * The not-assignable-source and no-assignable-elements keys are distinct messages under
	 * dialogs.assigndialog.
	 */
	public static final String DIALOGS_ASSIGNDIALOG_NOTASSIGNABLESOURCE = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.assigndialog.notassignablesource"); //$NON-NLS-1$
	public static final String DIALOGS_ASSIGNDIALOG_NOASSIGNABLEELEMENTS = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.assigndialog.noassignableelements"); //$NON-NLS-1$
	public static final String DIALOGS_ASSIGNDIALOG_INVALIDMULTISELECTION = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.assigndialog.invalidmutiselection"); //$NON-NLS-1$
	
	/**
	 * Unlike the neighbouring message keys, this is a literal with no getFullKey call, so callers
	 * receive the dotted short key itself. Being a compile-time constant, it never starts this
	 * interface's initialization.
	 */
	public static final String DIALOGS_ASSIGNDIALOG_AUTOMATIC_MODE_NO_MORE_ASSIGNABLES = 
	"dialogs.assigndialog.automaticmode.nomoreassignables.message"; //$NON-NLS-1$

	// Constants for AsisgnDialogNavigationBar
	public static final String WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_CHECKBOXLABELTEXT = AssignUIPlugin
			.getDefault().getFullKey(
					"widgets.assigndialognavigationbar.checkboxlabeltext"); //$NON-NLS-1$
	/**
	 * This passes the same short key as KEY_WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_GOTOPREVIOUSTOOLTIP
	 * above.
	 */
	public static final String WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_GOTOPREVIOUSTOOLTIP = AssignUIPlugin
			.getDefault().getFullKey(
					"widgets.assigndialognavigationbar.gotoprevioustooltip"); //$NON-NLS-1$
	/**
	 * This passes the same short key as KEY_WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_GOTONEXTTOOLTIP
	 * above.
	 */
	public static final String WIDGETS_ASSIGNDIALOGNAVIGATIONBAR_GOTONEXTTOOLTIP = AssignUIPlugin
			.getDefault().getFullKey(
					"widgets.assigndialognavigationbar.gotonexttooltip"); //$NON-NLS-1$

	// Constants for FilterUtility
	public static final String WIDGETS_FILTERUTILITY_ASSIGNDIALOGDEFAULT_TITLE = AssignUIPlugin
			.getDefault().getFullKey(
					"widgets.filterutility.assigndialogdefaulttitle"); //$NON-NLS-1$

	// Constants for automatic AssignDialog titles
	public static final String DIALOGS_AUTOMATIC_ASSIGNDIALOG_TITLES_DATETIME = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.automaticassigndialogtitles.datetime"); //$NON-NLS-1$
	/**
	 * The automatic assign dialog titles (datetime, serial, result and message) share the prefix
	 * dialogs.automaticassigndialogtitles.
	 */
	public static final String DIALOGS_AUTOMATIC_ASSIGNDIALOG_TITLES_SERIAL_NR = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.automaticassigndialogtitles.serial"); //$NON-NLS-1$
	public static final String DIALOGS_AUTOMATIC_ASSIGNDIALOG_TITLES_RESULT = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.automaticassigndialogtitles.result"); //$NON-NLS-1$
	/**
	 * The message title is the last of the four automatic title keys and resolves the same way.
	 */
	public static final String DIALOGS_AUTOMATIC_ASSIGNDIALOG_TITLES_MESSAGE = AssignUIPlugin
			.getDefault().getFullKey(
					"dialogs.automaticassigndialogtitles.message"); //$NON-NLS-1$
	
	// Constants for FindFirstGroupWorkDialog
	public static final String KEY_WIDGETS_TYPESELECTOR_FINDFIRSTGROUPWORK_TITLE = AssignUIPlugin
		.getDefault().getFullKey(
				"widgets.typeselector.findfirstgroupwork.title"); //$NON-NLS-1$
}
