package com.siemens.fsp.f20.fu20.core.ui.plugin;

/**
 * Provides a link to the common global image resources like info or error.
 */
public interface CoreUIResourceKeys {

    /**
     * All getFullKey constants are computed once, on first use of this interface, so the plugin
     * must already be activated; otherwise getDefault returns null and class initialization fails.
     */
    String ACTIONS_IMPORT_HELP_ACTION_ERROR_HELP_INCONSISTENT =
    	CoreUIPlugin.getDefault().getFullKey("actions.ImportHelpAction.errorHelpInconsistent");
	
	/**
	 * Provides the label used for a "Deselect All" button.
	 */
	String BUTTON_DESELECT_ALL_LABEL = CoreUIPlugin.getDefault().getFullKey("button.label.deselectall");

	/**
	 * Full key of the reset to defaults button label.
	 */
	String BUTTON_RESET_TO_DEFAULTS = CoreUIPlugin.getDefault().getFullKey("dialogs.resettodefault");

	/**
	 * The resource key for the label of the select all button
	 */
	String BUTTON_SELECT_ALL_LABEL = CoreUIPlugin.getDefault().getFullKey("button.label.selectall");

	/**
	 * Resource key for the copyright message
	 */
	String COPYRIGHT_RESOURCE_KEY = CoreUIPlugin.getDefault().getFullKey("copyright");

	/**
	 * Key for the title to use if no title is specified
	 */
	String DEFAULT_CONFIRMATION_DIALOG_TITLE = CoreUIPlugin.getDefault()
			.getFullKey("userinteractiondialog.defaultconfirmationdialog.title");

	/**
	 * Full key of the message shown in the filter text field.
	 */
	String KEY_FILTER_TEXT_FIELD_MESSAGE = CoreUIPlugin.getDefault().getFullKey("filtertextfield.message");

	/**
	 * The about dialog keys below are all turned into full keys through the plugin.
	 */
	String KEY_ABOUTDIALOG_INFO = CoreUIPlugin.getDefault().getFullKey("dialogs.aboutdialog.info");
	String KEY_ABOUTDIALOG_LICENSEAGREEMENTFILENAME = CoreUIPlugin.getDefault().getFullKey(
	  "dialogs.aboutdialog.licenseagreementfilename");
	String KEY_ABOUTDIALOG_LICENSEAGREEMENTFILETEXT = CoreUIPlugin.getDefault().getFullKey(
	  "dialogs.aboutdialog.licenseagreementfiletext");
	String KEY_ABOUTDIALOG_LICENSEAGREEMENTHEADER = CoreUIPlugin.getDefault().getFullKey(
	  "dialogs.aboutdialog.licenseagreementheader");
	String KEY_ABOUTDIALOG_NAMEOFWEBPAGE = CoreUIPlugin.getDefault().getFullKey("dialogs.aboutdialog.nameofwebpage");
	String KEY_ABOUTDIALOG_PAGELINK_INCORRECTURL =
			CoreUIPlugin.getDefault().getFullKey("dialogs.aboutdialog.pagelink.incorrecturl");
	String KEY_ABOUTDIALOG_PAGELINK_INTERNALBROWSERERROR = CoreUIPlugin.getDefault().getFullKey(
	  "dialogs.aboutdialog.pagelink.internalbrowsererror");
	String KEY_ABOUTDIALOG_TITLETEXT = CoreUIPlugin.getDefault().getFullKey("dialogs.aboutdialog.titletext");
	String KEY_ABOUTDIALOG_VERSION = CoreUIPlugin.getDefault().getFullKey("dialogs.aboutdialog.version");
	String KEY_ABOUTDIALOG_WEBPAGE = CoreUIPlugin.getDefault().getFullKey("dialogs.aboutdialog.webpage");

	/**
	 * Full keys for dialog titles: calendar, error, info and warning.
	 */
	String KEY_CALENDAR_DIALOG_TITLE = CoreUIPlugin.getDefault().getFullKey("dialogs.calendar.title");
	String KEY_DIALOGS_TITLE_ERROR = CoreUIPlugin.getDefault().getFullKey("dialogs.title.error");
	String KEY_DIALOGS_TITLE_INFO = CoreUIPlugin.getDefault().getFullKey("dialogs.title.info");
	String KEY_DIALOGS_TITLE_WARNING = CoreUIPlugin.getDefault().getFullKey("dialogs.title.warning");

	/**
	 * Key of the common "about" resource
	 */
	String KEY_GLOBAL_RESOURCES_COMMON_ABOUT = "global.resources.common.about";

	/**
	 * Prefix for common image resources.<br>
	 * This string will be concatenated with a more precise descriptions,
	 * e.g. "global.resources.common.info", to describe the resource, see
	 * IMAGE_* keys.
	 */
	String IMAGE_PREFIX_GLOBAL_COMMON = "global.resources.common."; //$NON-NLS-1$

	/**
	 * Resource key for text on change password button label
	 */
	String KEY_CHG_BUTTON = CoreUIPlugin.getDefault().getFullKey("dialogs.changepw");

	/**
	 * Resource key for text on change password dialog's title
	 */
	String KEY_CHG_PW_DIALOG = CoreUIPlugin.getDefault().getFullKey("dialogs.passwordchangetitle");

	/**
	 * Resource key for text on successful change password dialog's message
	 */
	String KEY_CHG_SUCC = CoreUIPlugin.getDefault().getFullKey("dialogs.succesfulpw");

	/**
	 * Resource key for text on warning dialog: "Do you want to save your changes before exit?"
	 */
	String KEY_MESSAGEBOX_SAVEASDIALOG = CoreUIPlugin.getDefault().getFullKey("messagebox.saveasdialog");

	/**
	 * The resource key for the title of the login dialog
	 */
	String KEY_PASSWORD_LOGIN_DIALOG_TITLE = CoreUIPlugin.getDefault().getFullKey("dialogs.passwordlogin.dialog.title");

	/**
	 * The key to refer to title of the note label.
	 */
	String KEY_PREFERENCE_PAGE_NOTE_LABEL = CoreUIPlugin.getDefault().getFullKey("preferences.note.label");

	/**
	 * Resource key for text on title of change password
	 */
	String KEY_PW_DIALOG = CoreUIPlugin.getDefault().getFullKey("dialogs.passwordtitle");

	/**
	 * Resource key for text on invalid password dialog
	 */
	String KEY_PW_INCORRECT = CoreUIPlugin.getDefault().getFullKey("dialogs.incorrectpw");

	/**
	 * Resource key for text on change password dialog's "Old Password:" label
	 */
	String KEY_PW_LABEL = CoreUIPlugin.getDefault().getFullKey("dialogs.currentpw");

	/**
	 * Resource key for text on change password dialog's "Old Password" label
	 */
	String KEY_PW_LABEL_CURRENT = CoreUIPlugin.getDefault().getFullKey("dialogs.oldpw");

	/**
	 * Resource key for text on change password dialog's "Enter New Password:" label
	 */
	String KEY_PW_LABEL_NEW = CoreUIPlugin.getDefault().getFullKey("dialogs.newpw");

	/**
	 * Resource key for text on change password dialog's "Verify Password:" label
	 */
	String KEY_PW_LABEL_RETYPE = CoreUIPlugin.getDefault().getFullKey("dialogs.retypepw");

	/**
	 * Full key of the message asking to restart the tool.
	 */
	String KEY_RESTARTTOOL_DIALOGMESSAGE = CoreUIPlugin.getDefault().getFullKey("restarttool.dialogmessage");

	/**
	 * Resource key for text on mismatching password dialog
	 */
	String KEY_RETYPE_MISMATCH = CoreUIPlugin.getDefault().getFullKey("dialogs.mismatchpw");

	/**
	 * The key to refer to title of the save as dialog.
	 */
	String KEY_SAVEASDIALOG_WINDOWTITLE =
			CoreUIPlugin.getDefault().getFullKey("dialogs.saveasdialog.windowtitle");

	/**
	 * Resource key for text on invalid password dialog
	 */
	String KEY_WRONG_PW = CoreUIPlugin.getDefault().getFullKey("dialogs.wrongpw");

	/**
	 * The message to inform if a new password does not match with the defined password policy
	 */
	public static final String KEY_INVALID_AGAINST_POLICY_PW =	CoreUIPlugin.getDefault().getFullKey("dialogs.invalidAgainstPolicy");

	/**
	 * Keys for the tool preference page, all turned into full keys through the plugin.
	 */
	String PREFERENCES_ASSIGN_DIALOG_GROUP = CoreUIPlugin.getDefault().getFullKey(
		"preferences.toolpreferencepage.assigndialoggroup.text");

    String PREFERENCE_AUTOSELECT_TYPESELECTOR_ASSIGNDIALOG_TEXT =
        CoreUIPlugin.getDefault().getFullKey("preferences.toolpreferencepage.autoselecttypeselector.text");

    String PREFERENCE_DISPLAY_ERRORS_ASSIGNDIALOG_TEXT =
        CoreUIPlugin.getDefault().getFullKey("preferences.toolpreferencepage.displayingerrors.assigndialog.text");

    String PREFERENCES_TOOLPREFERENCEPAGE_DESCRIPTION =
	    CoreUIPlugin.getDefault().getFullKey("preferences.toolpreferencepage.description");

	String PREFERENCES_TOOLPREFERENCEPAGE_LABEL_ADDITIONALDOCSDIRECTORY =
	    CoreUIPlugin.getDefault().getFullKey("preferences.toolpreferencepage.label.additionaldocsdirectory");

	String PREFERENCES_TOOLPREFERENCEPAGE_LABEL_OPENLASTCONFIGURIATION =
	    CoreUIPlugin.getDefault().getFullKey("preferences.toolpreferencepage.label.openlastconfiguriation");

	String PREFERENCES_TOOLPREFERENCEPAGE_LABEL_RECENTCONFIGFILESIZE =
	    CoreUIPlugin.getDefault().getFullKey("preferences.toolpreferencepage.label.recentconfigfilesize");

	String PREFERENCES_TOOLPREFERENCEPAGE_LABEL_TOOLLANGUAGE =
	    CoreUIPlugin.getDefault().getFullKey("preferences.toolpreferencepage.label.toollanguage");

	String TEXT_MESSAGE_DIALOG_SAVE_CONFIRMATION_RESOURCE_KEY =
		CoreUIPlugin.getDefault().getFullKey("messagedialog.save.confirmation.text");

	String TITLE_MESSAGE_DIALOG_SAVE_CONFIRMATION_RESOURCE_KEY =
		CoreUIPlugin.getDefault().getFullKey("messagedialog.save.confirmation.title");

	// Text for the tool restart warning message
	String PREFERENCES_RESTART_BUTTON_WARNING_MESSAGE = CoreUIPlugin.getDefault().getFullKey(
	  "preferences.restart.button.warning.message");

    /**
     * Uses the same resource key as DEFAULT_CONFIRMATION_DIALOG_TITLE.
     */
    String CONFIRMATION_DIALOG_DEFAULT_TITLE = CoreUIPlugin.getDefault().getFullKey(
        "userinteractiondialog.defaultconfirmationdialog.title");

    /**
     * Full keys for the username and password labels of the login dialog.
     */
    String DIALOGS_USERNAME_LOGIN_TEXT = CoreUIPlugin.getDefault().getFullKey("dialogs.passwordlogin.text.username");
    String DIALOGS_PASSWORD_LOGIN_TEXT = CoreUIPlugin.getDefault().getFullKey("dialogs.passwordlogin.text.password");

	/**
	 * Full key of the progress dialog title.
	 */
	String DIALOGS_PROGRESSDIALOG_TITLE =
				CoreUIPlugin.getDefault().getFullKey("dialogs.progressdialog.title");

	/**
	 * Full key of the application title used by the workbench advisor.
	 */
	String CONFIGWORKBENCH_ADVISOR_APPLICATION_TITLE =
        CoreUIPlugin.getDefault().getFullKey("plugin.configworkbechadvisor.application.title");

	/**
	 * Title used in preferences page for check box to enable/disable proxy
	 */
	String PREFERENCES_INTERNET_PREFERENCE_PAGE_ELEMENT_PROXY_CHECKBOX_TITLE =
			CoreUIPlugin.getDefault().getFullKey("preferences.internetpreferencepage.enablementproxycheckboxtitle");

	/**
	 * Text used for label of proxy host field in preferences page
	 */
	String PREFERENCES_INTERNET_PREFERENCE_PAGE_HOSTNAME_LABEL_TEXT =
			CoreUIPlugin.getDefault().getFullKey("preferences.internetpreferencepage.hostnamelabeltext");

	/**
	 * Text used for label of proxy port field in preferences page<p>
	 */
	String PREFERENCES_INTERNET_PREFERENCE_PAGE_PORT_LABEL_TEXT =
			CoreUIPlugin.getDefault().getFullKey("preferences.internetpreferencepage.portlabeltext");

	/**
	 * Text used for label of non proxy host names field in preferences page
	 */
	String PREFERENCES_INTERNET_PREFERENCE_PAGE_NONPROXY_HOSTNAME_LABEL_TEXT =
			CoreUIPlugin.getDefault().getFullKey("preferences.internetpreferencepage.nonproxyhostnameslabeltext");

	/**
	 * Title used in preferences page for check box to enable/disable password and
	 * username field
	 */
	String PREFERENCES_INTERNET_PREFERENCE_PAGE_NAME_CHECKBOX_TITLE =
			CoreUIPlugin.getDefault().getFullKey("preferences.internetpreferencepage.namecheckboxtitle");

	/**
	 * Text used for label of username field in preferences page
	 */
	String PREFERENCES_INTERNET_PREFERENCE_USERNAME_TEXTFIELD_TEXT =
			CoreUIPlugin.getDefault().getFullKey("preferences.internetpreferencepage.usernametextfieldtext");

	/**
	 * Text used for label of password field in preferences page
	 */
	String PREFERENCES_INTERNET_PREFERENCE_PASSWORD_TEXTFIELD_TEXT =
			CoreUIPlugin.getDefault().getFullKey("preferences.internetpreferencepage.passwordtextfieldtext");

	/**
	 * Text used for label of MTU size field in preferences page
	 */
	String PREFERENCES_INTERNET_PREFERENCE_MTU_SIZE_LABEL_TEXT =
			CoreUIPlugin.getDefault().getFullKey("preferences.internetpreferencepage.mtuSizeLabelText");

	/**
	 * Text used for add button of non proxy composite
	 */
	String PREFERENCES_NONPROXY_HOST_COMPOSITE_ADD_BUTTON_TEXT =
			CoreUIPlugin.getDefault().getFullKey("preferences.nonproxyhostscomposite.addbuttontext");

	/**
	 * Text used for edit button of non proxy composite
	 */
	String PREFERENCES_NONPROXY_HOST_COMPOSITE_EDIT_BUTTON_TEXT =
			CoreUIPlugin.getDefault().getFullKey("preferences.nonproxyhostscomposite.editbuttontext");

	/**
	 * Text used for remove button of non proxy composite
	 */
	String PREFERENCES_NONPROXY_HOST_COMPOSITE_REMOVE_BUTTON_TEXT =
			CoreUIPlugin.getDefault().getFullKey("preferences.nonproxyhostscomposite.removebuttontext");

	/**
	 * Used for the text of the label in a FileEditor between the text field and the button
	 */
	String WIDGETS_FILE_EDITOR_BUTTON_LABEL =
			CoreUIPlugin.getDefault().getFullKey("widgets.fileeditor.buttonlabel");

	/**
	 * Provides the error mark image key.
	 */
	String IMAGE_ERROR_MARK = IMAGE_PREFIX_GLOBAL_COMMON + "error"; //$NON-NLS-1$
	/**
	 * Provides the warning mark image key.
	 */
	String IMAGE_WARNING_MARK = IMAGE_PREFIX_GLOBAL_COMMON + "warning"; //$NON-NLS-1$
	/**
	 * Provides the info mark image key.
	 */
	String IMAGE_INFO_MARK = IMAGE_PREFIX_GLOBAL_COMMON + "info"; //$NON-NLS-1$
	/**
	 * Provides the derive mark image key.
	 */
	String IMAGE_DERIVED_MARK = IMAGE_PREFIX_GLOBAL_COMMON + "derived"; //$NON-NLS-1$

	/**
	 * Provides the delete image key.
	 */
	String IMAGE_DELETE = "global.resources.toolbar.delete"; //$NON-NLS-1$

	/**
	 * Full key of the tooltip for the tree filter combo.
	 */
	String CCOMBO_TREE_FILTER_TOOLTIP = CoreUIPlugin.getDefault().getFullKey("treeFilter.ccombo.tooltip");
}
