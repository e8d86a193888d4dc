package com.siemens.fsp.f20.fu20.services.presentation.plugin;

/**
 * The keys of the resource strings of the presentation services plug-in.
 */
public interface PresentationResourceKeys
{
    /** The format of date values shown in the views. */
    String KEY_WIDGETS_ADAPTERS_DATEFORMAT = ServicesPresentationPlugin.getDefault().getFullKey(
        "widgets.adapters.dateformat"); //$NON-NLS-1$

    /** The format of date and time values shown in the views. */
    String KEY_WIDGETS_ADAPTERS_DATETIMEFORMAT = ServicesPresentationPlugin.getDefault().getFullKey(
        "widgets.adapters.datetimeformat"); //$NON-NLS-1$

    /** The text added to the label of an element that is not loaded. */
    String KEY_NOTLOADEDELEMENTS_DECORATOR = ServicesPresentationPlugin.getDefault().getFullKey(
        "decorators.notloadedelements"); //$NON-NLS-1$

    /** The title of the show problems dialog. */
    String SHOW_PROBLEMS_DIALOG_TITLE_TEXT = ServicesPresentationPlugin.getDefault().getFullKey(
        "dialogs.showproblems.title"); //$NON-NLS-1$

    /** The prefix of the keys of the column titles of tables; the id of the column follows. */
    String ADAPTERS_TABLEDESCRIPTOR_COLUMNS_PREFIX = ServicesPresentationPlugin.getDefault().getFullKey(
        "adapters.tabledescriptor.columns."); //$NON-NLS-1$

    /** The label of the encoding selection. */
    String DIALOGS_SELECT_ENCODING_TEXT = ServicesPresentationPlugin.getDefault().getFullKey(
        "dialogs.selectencoding.text"); //$NON-NLS-1$
}
