package com.siemens.fsp.f20.fu20.ui.plugin;

/**
 * This class contains main keys defined in properties file.
 */
public interface UIResourceKeys
{

    /**
     * A key for the tooltip text of the create element action.
     */
    String ACTIONS_TOOLTIPTEXT_CREATEELEMENTACTION = UIPlugin.getDefault().getFullKey(
        "actions.createelementaction.tooltiptext");

    /**
     * A key for the description of the create element action.
     */
    String ACTIONS_DESCRIPTION_CREATEELEMENTACTION = UIPlugin.getDefault().getFullKey(
        "actions.createelementaction.description");

    /**
     * The message for the dialog to be shown to the user when the commissioning plugin is
     * missing.
     */
    String ACTIONS_MISSING_COMMISSIONING_PLUGIN_MESSAGE = UIPlugin.getDefault().getFullKey(
        "actions.newconfigaction.missingcommissioningpluginerror");

    /**
     * A key for the tooltip text of the open action.
     */
    String ACTIONS_TOOLTIPTEXT_OPENCONFIG = UIPlugin.getDefault().getFullKey(
        "actions.openaction.tooltiptext");

    /**
     * Key for the label of the production mode preference checkbox.
     */
    String PREFERENCES_PRODUCTION_MODE_CHECKBOX = UIPlugin.getDefault().getFullKey(
        "enable.productionmode.preference.checkbox.label");

    /**
     * key for property in properties file containing text for message dialog in case of
     * failure during copy site to new one
     */
    String ACTIONS_CREATE_SITE_BY_COPY_FAILED_MESSAGE = UIPlugin.getDefault().getFullKey(
        "actions.newconfigaction.errorduringcreatesitebycopy");

    /**
     * A key for dialog which is shown if deletion fails during import of new BDV.
     */
    String ACTIONS_IMPORTNEBDV_DELETEFAILED_MESSAGE = UIPlugin.getDefault().getFullKey(
        "actions.importnewbdvaction.userdialog.deletionfailed");

    /**
     * A key for dialog which is shown if user cancel or fail during import of new BDV.
     */
    String ACTIONS_IMPORTNEBDV_IMPORTFAILED_MESSAGE = UIPlugin.getDefault().getFullKey(
        "actions.importnewbdvaction.userdialog.importfailed");

    /**
     * The message for the dialog to be shown to the user when another BDV is being loaded.
     */
    String ANOTHER_BDV_BEING_LOADED_ERROR_MESSAGE = UIPlugin.getDefault().getFullKey(
        "another.bdv.beingloaded.errormessage");

    /**
     * The message for the dialog to be shown to the user when another site is being loaded.
     */
    String ANOTHER_SITE_BEING_LOADED_ERROR_MESSAGE = UIPlugin.getDefault().getFullKey(
        "another.site.beingloaded.errormessage");

    /**
     * A key for about dialog.
     */
    String DIALOGS_ABOUTDIALOG_BDVSINFO_HEADER = UIPlugin.getDefault().getFullKey(
        "dialogs.aboutdialog.bdvsinfo");

    /**
     * The message for the dialog to be shown to the user when the last edited
     * configuration doesn't exist.
     */
    String DIALOGS_CONFIGURATION_DOESNT_EXISTS_ERROR_MESSAGE = UIPlugin.getDefault()
        .getFullKey("dialogs.openlasteditedconfiguration.errormessage");

    /**
     * A key for the question whether old BDVs should be deleted during import of new BDV.
     */
    String DIALOGS_CONFIRM_DELETE_OLD_BDVS_MESSAGE = UIPlugin.getDefault().getFullKey(
        "actions.importnewbdvaction.userdialog.deleteoldbdvs");

    /**
     * A key for the title of the question dialog shown during import of new BDV.
     */
    String DIALOGS_CONFIRM_DELETE_OLD_BDVS_TITLE = UIPlugin.getDefault().getFullKey(
        "actions.importnewbdvaction.userdialog.label.question");

    /**
     * The message text for the dialog shown to the user when file already exists in BDV.
     */
    String DIALOGS_FILEEXISTS_MESSAGE = UIPlugin.getDefault().getFullKey(
        "dialogs.bdvprotectionhandler.fileexistsdialog.message");

    /**
     * The title text for the dialog shown to the user when file already exists in BDV.
     */
    String DIALOGS_FILEEXISTS_TITLE = UIPlugin.getDefault().getFullKey(
        "dialogs.bdvprotectionhandler.fileexistsdialog.title");

    /**
     * A key for dialog title used during opening existing BDV.
     */
    String DIALOGS_OPENBDV_TITLE = UIPlugin.getDefault().getFullKey(
        "actions.bdvopenaction.dialog.open.title");

    /**
     * A key for title of the dialog for selecting new BDV to import.
     */
    String DIALOGS_SELECT_NEW_BDV_TITLE = UIPlugin.getDefault().getFullKey(
        "actions.importnewbdvaction.dialog.new.title");

    /**
     * A key for task for collection elements for generator.
     * It defines name of task.
     */
    String ELEMENT_COLLECTOR_TASK_NAME = UIPlugin.getDefault().getFullKey(
        "process.find.taskName");

    /**
     * A key for task for collection elements for generator.
     * It defines description of task.
     */
    String ELEMENT_COLLECTOR_TASK_DESCRIPTION = UIPlugin.getDefault().getFullKey(
        "process.find.taskDescriptrion");

    /**
     * A key for engineering mode tag in label located on about dialog.
     */
    String ENGINEERING_MODE_ABOUTDIALOG_HEADER = UIPlugin.getDefault().getFullKey(
        "engineeringmode.aboutdialog.header");

    /**
     * A key for the engineering mode disabled text in the label located on the about
     * dialog.
     */
    String ENGINEERING_MODE_DISABLED = UIPlugin.getDefault().getFullKey(
        "engineeringmode.aboutdialog.disabled");

    /**
     * A key for the engineering mode enabled text in the label located on the about
     * dialog.
     */
    String ENGINEERING_MODE_ENABLED = UIPlugin.getDefault().getFullKey(
        "engineeringmode.aboutdialog.enabled");

    /**
     * The key to the label text in the status line item.
     */
    String ENGINEERING_MODE_LABEL_TEXT = UIPlugin.getDefault().getFullKey(
        "engineeringmode.label.text");

    /**
     * The key to the label text in the status line item.
     */
    String PRODUCTION_MODE_LABEL_TEXT = UIPlugin.getDefault().getFullKey(
        "productionmode.label.text");

    /**
     * The key to the label tool tip in the status line item.
     */
    String ENGINEERING_MODE_LABEL_TOOLTIP = UIPlugin.getDefault().getFullKey(
        "engineeringmode.label.tooltip");

    /**
     * The key to the label tool tip in the status line item.
     */
    String PRODUCTION_MODE_LABEL_TOOLTIP = UIPlugin.getDefault().getFullKey(
        "productionmode.label.tooltip");

    /**
     * The country warning message of the convert action.
     */
    String KEY_ACTIONS_CONVERTACTION_COUNTRYWARNING_MESSAGE = UIPlugin.getDefault()
        .getFullKey("actions.convertaction.countrywarning.message");

    /**
     * The key for a text appended to text shown for an element by the site tree label
     * provider.
     */
    String KEY_ADAPTERS_SITETREELABELPROVIDER_APPEND_TEXT = UIPlugin.getDefault()
        .getFullKey("adapters.sitetreelabelprovider.append.text");

    /**
     * Key in menu for adding new proposal.
     */
    String KEY_ADD_NEW_PROPOSAL =
        UIPlugin.getDefault().getFullKey("dialogs.editquicktext.addnewproposals");

    /**
     * Key for the message that proposals cannot be added.
     */
    String KEY_CANNOT_ADD_PROPOSALS =
        UIPlugin.getDefault().getFullKey("dialogs.editquicktext.cannotaddproposals");

    /**
     * key for title of changeaddressdialog.
     */
    String KEY_DIALOGS_CHANGEADDRESSDIALOG_TITLE =
        UIPlugin.getDefault().getFullKey("dialogs.changeaddressdialog.title");

    /**
     * key for label of new button of changeaddressdialog.
     */
    String KEY_DIALOGS_CHANGEADDRESSDIALOG_PLUSLABEL =
        UIPlugin.getDefault().getFullKey("dialogs.changeaddressdialog.pluslable");

    /**
     * key for tooltip of new button of changeaddressdialog.
     */
    String KEY_DIALOGS_CHANGEADDRESSDIALOG_PLUSTOOLTIP =
        UIPlugin.getDefault().getFullKey("dialogs.changeaddressdialog.plustooltip");

    /**
     * key for label of delete button of changeaddressdialog.
     */
    String KEY_DIALOGS_CHANGEADDRESSDIALOG_MINUSLABEL =
        UIPlugin.getDefault().getFullKey("dialogs.changeaddressdialog.minuslable");

    /**
     * key for tooltip of delete button of changeaddressdialog.
     */
    String KEY_DIALOGS_CHANGEADDRESSDIALOG_MINUSTOOLTIP =
        UIPlugin.getDefault().getFullKey("dialogs.changeaddressdialog.minustooltip");

    /**
     * key for change button of changeaddressdialog.
     */
    String KEY_DIALOGS_CHANGEADDRESSDIALOG_CHANGETOOLTIP =
        UIPlugin.getDefault().getFullKey("dialogs.changeaddressdialog.changetooltip");

    /** Key for the label of the "replace current logo" button. */
    String KEY_DIALOGS_EXCHANGELOGO_REPLACECURRENT_TEXT =
        UIPlugin.getDefault().getFullKey("dialogs.exchangelogo.replacecurrent");

    /** Key for the region button area button add option. */
    String KEY_DIALOGS_NEWPANELWITHADDRESSDIALOG_BUTTON_AREA_ADDBUTTONTEXT =
        UIPlugin.getDefault().getFullKey(
            "dialogs.newpanelwithaddressdialog.buttonArea.addbuttontext");

    /** key for title of NewPanelWithAddressDialog. */
    String KEY_DIALOGS_NEWPANELWITHADDRESSDIALOG_TITLE =
        UIPlugin.getDefault().getFullKey("dialogs.newpanelwithaddressdialog.title");

    /** key for button tooltip of NewPanelWithAddressDialog. */
    String KEY_DIALOGS_NEWPANELWITHADDRESSDIALOG_TOOLTIP =
        UIPlugin.getDefault().getFullKey("dialogs.newpanelwithaddressdialog.tooltip");

    /**
     * Key for the edit button in the proposals group of the editing preference page.
     */
    String KEY_EDIT_BUTTON =
        UIPlugin.getDefault().getFullKey("preferences.editingpage.proposals.editbutton");

    /** key for error message that occured with errornous files for the site. */
    String KEY_EXCHANGELOGO_ERRORMESSAGE =
        UIPlugin.getDefault().getFullKey("dialogs.exchangelogo.errormessage");

    /** Key for the message that file is not found at default place. */
    String KEY_EXCHANGELOGO_FILENOTFOUND =
        UIPlugin.getDefault().getFullKey("dialogs.exchangelogo.filenotfound");

    /** Key for the label of the "replace default logo" button. */
    String KEY_EXCHANGELOGO_REPLACEDEFAULT_TEXT =
        UIPlugin.getDefault().getFullKey("dialogs.exchangelogo.replacedefault");

    /** Key for the button tooltip of the "make exchangelogo" button. */
    String KEY_EXCHANGELOGO_TOOLTIPTEXT =
        UIPlugin.getDefault().getFullKey("actions.exchangelogoaction.tooltiptext");

    /**
     * Key for the export button in the proposals group of the editing preference page.
     */
    String KEY_EXPORT_BUTTON =
        UIPlugin.getDefault().getFullKey("preferences.editingpage.proposals.exportbutton");

    /**
     * Key for label in preference page for choice of enable/disable contain proposal
     * filtration style.
     */
    String KEY_FILTRATION_CONTAINING =
        UIPlugin.getDefault().getFullKey(
            "preferences.editingpage.proposalsfiltrationstyle.containstring");

    /**
     * Key for label in preference page for choice of enable/disable first letter proposal
     * filtration style.
     */
    String KEY_FILTRATION_FIRSTLETTERS =
        UIPlugin.getDefault().getFullKey(
            "preferences.editingpage.proposalsfiltrationstyle.firstletters");

    /**
     * Key for title in preference page for choice of type of proposal filtration style.
     */
    String KEY_FILTRATION_TITLE =
        UIPlugin.getDefault().getFullKey("preferences.editingpage.proposalsfiltrationstyle.title");

    /**
     * Key for label for ignoring mouse wheel events in combo boxes.
     */
    String KEY_IGNORE_MOUSE_WHEEL =
        UIPlugin.getDefault().getFullKey("preferences.editingpage.ignoremousewheel");

    /**
     * Text of the message for the ignoring of mouse wheel events note.
     */
    String KEY_IGNOREMOUSEWHEEL_NOTE_MESSAGE =
        UIPlugin.getDefault().getFullKey("preferences.editingpage.ignoremousewheel.note.message");

    /**
     * Key for the import button in the proposals group of the editing preference page.
     */
    String KEY_IMPORT_BUTTON =
        UIPlugin.getDefault().getFullKey("preferences.editingpage.proposals.importbutton");

    /**
     * Key for the label of the inherit customer text preference.
     */
    String KEY_DERIVE_CUSTOMER_TEXT =
        UIPlugin.getDefault().getFullKey("preferences.editingpage.subpageICT.inheritcustomertext.label");

    /**
     * Key for the proposals management group of the editing preference page.
     */
    String KEY_MANAGE_GROUP =
        UIPlugin.getDefault().getFullKey("preferences.editingpage.proposals.managegroup");

    /**
     * Key for label in preference page for type in max number of proposals.
     */
    String KEY_MAX_PROPOSALS =
        UIPlugin.getDefault().getFullKey("preferences.editingpage.maxproposals");

    /**
     * Key for label in menu for showing proposals.
     */
    String KEY_PROPOSALS = UIPlugin.getDefault().getFullKey("dialogs.editquicktext.proposals");

    /**
     * Key for the reset button in the proposals group of the editing preference page.
     */
    String KEY_RESET_BUTTON =
        UIPlugin.getDefault().getFullKey("preferences.editingpage.proposals.resetbutton");

    /**
     * Key for the Search & Replace Creator View.
     */
    String KEY_REPLACE_LABEL_TEXT =
        UIPlugin.getDefault().getFullKey("perspectives.findandreplace.replacelabel.text");

    /**
     * Key for the Search & Replace Creator View.
     */
    String KEY_SEARCH_LABEL_TEXT =
        UIPlugin.getDefault().getFullKey("perspectives.findandreplace.searchlabel.text");

    /**
     * Key for the Search & Replace Creator View.
     */
    String KEY_OR_LABEL_TEXT =
        UIPlugin.getDefault().getFullKey("perspectives.findandreplace.orlabel.text");

    /**
     * Key for the all types entry in the Search & Replace Creator View.
     */
    String SEARCH_AND_REPLACE_ALL_TYPES_ENTRY_TEXT =
        UIPlugin.getDefault().getFullKey("perspectives.findandreplace.notlinkedtypes.typescombo.all");

    /**
     * Key for checkbox to enable engineering mode.
     */
    String PREFERENCES_ENGINEERINGMODEPREFERENCEPAGE_ENABLEMENTENGINEERINGMODECHECKBOXTITLE =
        UIPlugin.getDefault().getFullKey(
            "preferences.engineeringmodepreferencepage.enablementengineeringmodecheckboxtitle");

    /**
     * Key for {@code SitePathPreferencePage} description.
     */
    String PREFERENCES_SITEPATHPREFERENCEPAGE_DESCRIPTION =
        UIPlugin.getDefault().getFullKey("preferences.sitepathpreferencepage.description");

    /**
     * Key for {@code SitePathPreferencePage} label for BDV.
     */
    String PREFERENCES_SITEPATHPREFERENCEPAGE_LABEL_BDV =
        UIPlugin.getDefault().getFullKey("preferences.sitepathpreferencepage.label.bdv");

    /**
     * Key for {@code SitePathPreferencePage} label for BDV language.
     */
    String PREFERENCES_SITEPATHPREFERENCEPAGE_LABEL_BDVLANGUAGE =
        UIPlugin.getDefault().getFullKey("preferences.sitepathpreferencepage.label.bdvlanguage");

    /**
     * Key for {@code SitePathPreferencePage} label for Site.
     */
    String PREFERENCES_SITEPATHPREFERENCEPAGE_LABEL_SITE =
        UIPlugin.getDefault().getFullKey("preferences.sitepathpreferencepage.label.site");

    /**
     * The key to the description of the task which is responsible for generation of
     * configuration data.
     */
    String TASKS_GENERATE_CONFIGURATION_DESCRIPTION = UIPlugin.getDefault().getFullKey(
        "generator.processor.taskdescription");

    /**
     * The key to the name of the task which is responsible for generation of configuration
     * data.
     */
    String TASKS_GENERATE_CONFIGURATION_NAME = UIPlugin.getDefault().getFullKey(
        "generator.processor.taskname");

    /**
     * Key for task name of preloading BDV.
     */
    String TASKS_PRELOADBDV_NAME = UIPlugin.getDefault().getFullKey(
        "actions.newconfigaction.preloadbdvtask");

    /**
     * The key to the format to be applied for date attributes in UI.
     */
    String WIDGETS_ADAPTATER_DATE_FORMAT = UIPlugin.getDefault().getFullKey(
        "widgets.adapters.dateformat");

    /**
     * A key to message of the barcode reader input for informing user that catched
     * code is assigned or out of configuration
     */
    String WIDGETS_INFODIALOG_DEVICE_ASSIGNED_OR_OUT_OF_CONFIGURATION =
        UIPlugin.getDefault().getFullKey("widgets.barcodereaderinputmessage.infodialog.text");

    /**
     * Key of the preference label. The preference enables to ignore constraints in
     * station templates.
     */
    String PREFERENCES_IGNORE_CONSTRAINTS_IN_STATION_TEMPLATES_CHECKBOX_TITLE =
        UIPlugin.getDefault().getFullKey(
            "preferences.preferencepage.ignoreConstraintsInStationTempltates.checkbox.title");

    /**
     * Key for text in button to confirm the xpath validation.
     */
    String XPATH_VALIDATION_DIALOG_VALIDATE_BUTTON_TEXT =
        UIPlugin.getDefault().getFullKey("xpathvalidation.dialog.validatebutton.text");

    /**
     * Key for title of validation group in xpath validation dialog.
     */
    String XPATH_VALIDATION_DIALOG_VALIDATION_GROUP_TEXT =
        UIPlugin.getDefault().getFullKey("xpathvalidation.dialog.validationgroup.text");

    /**
     * Key for title of xpath validation dialog.
     */
    String XPATH_VALIDATION_DIALOG_TITLE =
        UIPlugin.getDefault().getFullKey("xpathvalidation.dialog.title");

    /**
     * Key for label prior to xpath text box in xpath validation dialog.
     */
    String XPATH_VALIDATION_DIALOG_XPATH_LABEL_TEXT =
        UIPlugin.getDefault().getFullKey("xpathvalidation.dialog.xpathlabel.text");

    /**
     * The key to the xpath validation message caused by multiple elements selected by
     * xpath.
     */
    String XPATH_VALIDATION_MULTIPLE_ELEMENTS_MESSAGE =
        UIPlugin.getDefault().getFullKey("xpathvalidation.multipleelements.message");

    /**
     * The key to the xpath validation message caused by no element selected by xpath.
     */
    String XPATH_VALIDATION_NO_ELEMENT_MESSAGE =
        UIPlugin.getDefault().getFullKey("xpathvalidation.noelement.message");

    /**
     * The key to the xpath validation message caused by selected element to be found.
     */
    String XPATH_VALIDATION_ELEMENT_FOUND_MESSAGE =
            UIPlugin.getDefault().getFullKey("xpathvalidation.elementfound.message");

    /**
     * Key for checkbox to omit warning requests in engineering mode.
     */
    String PREFERENCES_ENGINEERINGMODEPREFERENCEPAGE_OMITWARNINGREQUESTSINEM_TITLE =
        UIPlugin.getDefault().getFullKey(
            "preferences.engineeringmodepreferencepage.omitwarningrequestsinemtitle");

    /**
     * Key for checkbox to automatically start of actions in engineering mode.
     */
    String PREFERENCES_ENGINEERINGMODEPREFERENCEPAGE_AUTOMATICSTARTOFACTIONSINEM_TITLE =
        UIPlugin.getDefault().getFullKey(
            "preferences.engineeringmodepreferencepage.automaticstartofactionsinemtitle");

    /**
     * Key for translation of main table extended view title.
     */
    String MAIN_TABLE_VIEW_EXTENDED_TITLE =
        UIPlugin.getDefault().getFullKey("perspectives.maintableview.extended.title");

    /**
     * Key to string used as indicator of BDV name in header of window.
     */
    String BDV_NAME_INDICATOR_IN_TITLE =
        UIPlugin.getDefault().getFullKey("bdvHeaderIndicator");

    /**
     * A key for task in which all problems are collected.
     */
    String TASK_COLLECTING_PROBLEMS_NAME =
        UIPlugin.getDefault().getFullKey("showallproblemsdialog.collectingproblems.taskname");

    /**
     * The key to the label text for amount entry in new element view.
     */
    String AMOUNT_LABEL_TEXT =
        UIPlugin.getDefault().getFullKey("perspectives.newelementview.label.amount");

    /**
     * The key to the label text for template combobox in new element view.
     */
    String TEMPLATE_LABEL_TEXT =
        UIPlugin.getDefault().getFullKey("perspectives.newelementview.label.template");

    /**
     * Key for text label for combo box where user selects types.
     */
    String TYPE_LABEL_TEXT =
        UIPlugin.getDefault().getFullKey("perspectives.newelementview.label.type");


    /**
     * Key to description text of synchronization folder.
     */
    String PREFERENCE_IBA_SYNC_FOLDER_DESCRIPTION =
        UIPlugin.getDefault().getFullKey("preferences.pageIBASyncFolder.description");

    /**
     * Key to label text of synchronization folder.
     */
    String PREFERENCE_IBA_SYNC_FOLDER_LABEL =
        UIPlugin.getDefault().getFullKey("preferences.pageIBASyncFolder.label");

    /**
     * Key to info message of the save to iBA action.
     */
    String IBA_SYNC_HANDLER_INFO =
        UIPlugin.getDefault().getFullKey("actions.savetoiBAaction.info.message");

    /**
     * Key to title text of question which user must confirm before copy of configuration
     * to iBA.
     */
    String IBA_SYNC_SAVE_BEFORE_COPY_TITLE =
        UIPlugin.getDefault().getFullKey("actions.savetoiBAaction.savebeforecopy.title");

    /**
     * Key to message text of question which user must confirm before copy of
     * configuration to iBA.
     */
    String IBA_SYNC_SAVE_BEFORE_COPY_MESSAGE =
        UIPlugin.getDefault().getFullKey("actions.savetoiBAaction.savebeforecopy.message");

    /**
     * Key to message text of error caused by configuration with explicit errors.
     */
    String IBA_SYNC_CONFIGURATION_WITH_ERROR_MESSAGE =
        UIPlugin.getDefault().getFullKey("actions.savetoiBAaction.configurationwitherror.message");

}
