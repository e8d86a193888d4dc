package com.siemens.fsp.f20.fu20.common.ui.plugin;

/**
 * Full resource keys of the common UI plug-in (resolved when first used, so the plug-in must be active).
 */
public interface CommonUIResourceKeys
{
    /** Prefix of the perspective names; followed by the perspective id. */
    String PERSPECTIVE_NAME_PREFIX = CommonUIPlugin.getDefault().getFullKey("perspective.name."); //$NON-NLS-1$

    /** Title of the open configuration dialog. */
    String DIALOGS_OPEN_CONFIGURATION_TITLE = CommonUIPlugin.getDefault().getFullKey(
        "dialogs.openconfiguration.title"); //$NON-NLS-1$

    /** Title of the problems dialog. */
    String DIALOGS_SHOW_PROBLEMS_TITLE = CommonUIPlugin.getDefault().getFullKey("dialogs.showproblems.title"); //$NON-NLS-1$

    /** Title of the dangling references dialog. */
    String DIALOGS_FINDDANGLINGREFERENCES_TITLE = CommonUIPlugin.getDefault().getFullKey(
        "dialogs.finddanglingreferences.title"); //$NON-NLS-1$

    /** Title of the audio library problems dialog. */
    String DIALOGS_SHOWAUDIOLIBRARYPROBLEMSDIALOG_TITLE = CommonUIPlugin.getDefault().getFullKey(
        "dialogs.showaudiolibraryproblemsdialog.title"); //$NON-NLS-1$

    /** Title of the fix hardware address log dialog. */
    String DIALOGS_SHOWLOGFIXHWADDRESSDIALOG_TITLE = CommonUIPlugin.getDefault().getFullKey(
        "dialogs.showlogfixhwaddressdialog.title"); //$NON-NLS-1$

    /** Title of the site merge log dialog. */
    String DIALOGS_SHOWLOGSITEMERGEDIALOG_TITLE = CommonUIPlugin.getDefault().getFullKey(
        "dialogs.showlogsitemergedialog.title"); //$NON-NLS-1$

    /** Title of the mandatory children problems dialog. */
    String DIALOGS_SHOWMANDATORYCHILDRENPROBLEMSDIALOG_TITLE = CommonUIPlugin.getDefault().getFullKey(
        "dialogs.showmandatorychildrenproblemsdialog.title"); //$NON-NLS-1$

    /** Message of a failed update of the life cycle behavior. */
    String ERROR_UPDATE_LIFE_CYCLE_BEHAVIOR = CommonUIPlugin.getDefault().getFullKey(
        "error.updatelifecyclebehavior"); //$NON-NLS-1$

    /** Text of the question whether to run a command that cannot be undone. */
    String KEY_HANDLERS_MESSAGEDIALOGCALLBACKHANDLER_COMMANDNOTUNDOABLE_TEXT = CommonUIPlugin.getDefault().getFullKey(
        "handlers.messagedialogcallbackhandler.commandnotundoable.text"); //$NON-NLS-1$

    /** Title of the question whether to run a command that cannot be undone. */
    String KEY_HANDLERS_MESSAGEDIALOGCALLBACKHANDLER_COMMANDNOTUNDOABLE_TITLE = CommonUIPlugin.getDefault()
        .getFullKey("handlers.messagedialogcallbackhandler.commandnotundoable.title"); //$NON-NLS-1$
}
