package com.siemens.fsp.f20.fu20.assign.plugin;

/**
 * The full resource keys of the {@link AssignPlugin}; they are read once, when the plugin exists.
 */
public interface AssignResourceKeys
{
    /** Name of the root of the type model. */
    String TYPE_MODEL_ROOT = AssignPlugin.getDefault().getFullKey("models.typemodel.root"); //$NON-NLS-1$

    /** Name of the part of the type model holding the main selectors. */
    String TYPE_MODEL_MAIN_TYPES = AssignPlugin.getDefault().getFullKey("models.typemodel.maintypes"); //$NON-NLS-1$

    /** Name of the part of the type model holding the predefined selectors. */
    String TYPE_MODEL_PREDEFINED_TYPES =
        AssignPlugin.getDefault().getFullKey("models.typemodel.predefinedtypes"); //$NON-NLS-1$

    /** Name of the root of the template model. */
    String TEMPLATE_MODEL_ROOT = AssignPlugin.getDefault().getFullKey("models.templatemodel.root"); //$NON-NLS-1$

    /** Name of the background work reading the barcodes in automatic mode. */
    String DIALOGS_AUTOMATIC_ASSIGNDIALOG_BACKGROUND_WORK_NAME =
        AssignPlugin.getDefault().getFullKey("dialogs.automaticassigndialog.backgroundworkname"); //$NON-NLS-1$

    /** Result text: the scanned code could not be parsed. */
    String DIALOGS_AUTOMATIC_ASSIGNDIALOG_UNABLE_TO_PARSE_INPUT_DATA =
        AssignPlugin.getDefault().getFullKey("dialogs.automaticassigndialog.unabletoparseinputdata"); //$NON-NLS-1$

    /** Result text: the element of the scanned serial number cannot be assigned. */
    String DIALOGS_AUTOMATIC_ASSIGNDIALOG_ATTEMTP_TO_ASSIGN_NOT_SELECTABLE =
        AssignPlugin.getDefault().getFullKey("dialogs.automaticassigndialog.attempttoassignnotselectable"); //$NON-NLS-1$

    /** Result text: the element of the scanned serial number is assigned. */
    String DIALOGS_AUTOMATIC_ASSIGNDIALOG_ATTEMTP_TO_ASSIGN_OK =
        AssignPlugin.getDefault().getFullKey("dialogs.automaticassigndialog.attempttoassignok"); //$NON-NLS-1$

    /** Result summary of a failed input. */
    String DIALOGS_AUTOMATIC_ASSIGNDIALOG_FAILED_RESULT_MESSAGE =
        AssignPlugin.getDefault().getFullKey("dialogs.automaticassigndialog.failedresultmessage"); //$NON-NLS-1$

    /** Result summary of a successful input. */
    String DIALOGS_AUTOMATIC_ASSIGNDIALOG_OK_RESULT_MESSAGE =
        AssignPlugin.getDefault().getFullKey("dialogs.automaticassigndialog.okresultmessage"); //$NON-NLS-1$

    /** Error text when the barcode reader port cannot be closed. */
    String KEY_EXC_UNABLE_TO_CLOSE_PORT_ERRORMESSAGE =
        AssignPlugin.getDefault().getFullKey("dialogs.assigndialog.barcodereader.closeport.errormessage"); //$NON-NLS-1$

    /** Error text when the data of the barcode reader cannot be parsed. */
    String KEY_EXC_UNABLE_TO_PARSE_INPUT_DATA_ERRORMESSAGE =
        AssignPlugin.getDefault().getFullKey("dialogs.assigndialog.barcodereader.parse.errormessage"); //$NON-NLS-1$
}
