/*
 * Supplies the resource keys for the checker UI's texts as constants, each built by passing a
 * short dotted key to the plugin's getFullKey. The constants are initialized together the first
 * time the interface is used, so BDVCheckerUIPlugin.getDefault() has to return a usable instance
 * by then.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.ui.plugin;

/**
 * Suppresses javadoc warnings, since the constants carry no documentation.
 */
@SuppressWarnings("javadoc")
public interface BDVCheckerUIResourceKeys {
	String BUTTON_RUN_BUTTON_TEXT = BDVCheckerUIPlugin.getDefault().getFullKey("buttons.runbutton.text"); //$NON-NLS-1$
	String DESCRIPTION_NODE_LABEL = BDVCheckerUIPlugin.getDefault().getFullKey("dialogs.bdvcheckresultdialog.descriptionnodelabel"); //$NON-NLS-1$
	/**
	 * Unlike its neighbours, this title key's short form starts with dialogs.resultsdialog rather
	 * than a bdvcheck prefix.
	 */
	String DIALOGS_BDVCHECK_RESULT_DIALOG_TITLE = BDVCheckerUIPlugin.getDefault().getFullKey("dialogs.resultsdialog.title"); //$NON-NLS-1$

	String DIALOGS_BDVCHECKER_SELECTOR_DIALOG_SHOW_RESULT_TEXT = BDVCheckerUIPlugin.getDefault().getFullKey("dialogs.bdvcheckerselectordialog.show.resulttext"); //$NON-NLS-1$
	String DIALOGS_CHECKERS_GROUP_NAME = BDVCheckerUIPlugin.getDefault().getFullKey("dialogs.checkersgroup.name"); //$NON-NLS-1$

	String DIALOGS_LOGFILE_BROWSER_LABEL = BDVCheckerUIPlugin.getDefault().getFullKey("dialogs.selectordialog.label.logfilebrowser"); //$NON-NLS-1$

	String DIALOGS_OPENBDVCHECKLOGFILE_TITLE = BDVCheckerUIPlugin.getDefault().getFullKey("dialogs.filedialog.openbdvchecklogfile.title"); //$NON-NLS-1$
	/**
	 * These four keys name the results dialog's columns for item, checker, description and
	 * severity.
	 */
	String DIALOGS_RESULTSDIALOG_TITLES_BDVITEM = BDVCheckerUIPlugin.getDefault().getFullKey("dialogs.resultsdialog.titles.bdvitem"); //$NON-NLS-1$
	String DIALOGS_RESULTSDIALOG_TITLES_CHECKER = BDVCheckerUIPlugin.getDefault().getFullKey("dialogs.resultsdialog.titles.checker"); //$NON-NLS-1$
	String DIALOGS_RESULTSDIALOG_TITLES_DESCRIPTION = BDVCheckerUIPlugin.getDefault().getFullKey("dialogs.resultsdialog.titles.description"); //$NON-NLS-1$
	String DIALOGS_RESULTSDIALOG_TITLES_SEVERITY = BDVCheckerUIPlugin.getDefault().getFullKey("dialogs.resultsdialog.titles.severity"); //$NON-NLS-1$

	String KEY_BDVCHECKERSELECTORDIALOG_TITLETEXT = BDVCheckerUIPlugin.getDefault().getFullKey("dialogs.bdvcheckerselectordialog.title"); //$NON-NLS-1$
	/**
	 * Key for the link text shown in the checker selector dialog.
	 */
	String KEY_BDVCHECKERSELECTORDIALOG_WHITELIST_LINK = BDVCheckerUIPlugin.getDefault().getFullKey("dialogs.bdvcheckerselectordialog.whitelist.link"); //$NON-NLS-1$
}
