package com.siemens.fsp.f20.fu20.commissioning.ui.actions;

import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.UpDownloadDialog;
import com.siemens.fsp.f20.fu20.item.site.SiteProvider;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Handler base class for all up- and download commands which display a
 * corresponding dialog.
 * 
 */
public abstract class UpDownloadHandler extends BaseAbstractHandler {

    /**
     * This holds at most one dialog, the one from the latest execution. It is null before the
     * first run and after dispose.
     */
    private UpDownloadDialog _uploadDownloadDialog = null;

    /**
     * Constructor.
     */
    public UpDownloadHandler() {
        // A null pre-run runnable means nothing is performed before the command executes.
        this(null);
    }

    /**
     * Constructor.
     * 
     * @param preDoRun
     *            runnable which should be performed before executing command
     */
    public UpDownloadHandler(Runnable preDoRun) {
        super(preDoRun);
    }

    @Override
    public void dispose() {
        // The dialog is first disposed, then asked to release its models, and only then dropped,
        // so nothing it holds outlives the handler.
        if (getUploadDownloadDialog() != null) {

            // dispose the upload download dialog
            getUploadDownloadDialog().dispose();

            // free models if not used any longer
            getUploadDownloadDialog().release();
            setUploadDownloadDialog(null);
        }
        super.dispose();
    };

    @Override
    protected void doExecute(ExecutionEvent executionEvent) {
        // The dialog must exist before the parameters are applied, because setDialogParameters
        // returns early when no dialog is held.
        createUploadDownloadDialog();

        // A null event leaves the dialog with its default settings.
        if (executionEvent != null) {
            setDialogParameters(executionEvent.getParameters());
        }

        // A subclass may leave the dialog null, and then nothing opens.
        if (getUploadDownloadDialog() != null) {
            getUploadDownloadDialog().open();
        }
    }

    /**
     * Creates an instance of the hold up- or download dialog.
     */
    protected abstract void createUploadDownloadDialog();

    /**
     * In principle the parameters are used to set dialog-specific parameters to
     * configure the dialog properly.
     * 
     * @param parametersMap
     *            Map object; contains Strings as keys to identify input
     *            parameters and corresponding objects to hold parameter values.
     *            Parameters the dialog is not interested in are not regarded.
     */
    protected void setDialogParameters(Map<?, ?> parametersMap) {

        // A missing or empty map, or no dialog, leaves every default untouched.
        if ((parametersMap == null) || (parametersMap.isEmpty()) || (getUploadDownloadDialog() == null)) {
            // no settings -> dialog continues with default ones!
            return;
        }

        Object parameter;

        // try to set dialog title
        parameter = parametersMap.get(SiteProvider.Parameters.DIALOG_TITLE);
        // Values of the wrong type are silently ignored, the same as an absent key.
        if (parameter instanceof String) {
            getUploadDownloadDialog().setTitle((String) parameter);
        }

        // try to set desired start behavior (should dialog start automatically
        // without active user interaction)
        parameter = parametersMap.get(SiteProvider.Parameters.START_AUTOMATICALLY);
        if (parameter instanceof Boolean) {
            getUploadDownloadDialog().setAutomaticStart((Boolean) parameter);
        }

        // try to set max number of stations
        parameter = parametersMap.get(SiteProvider.Parameters.MAX_NUMBER_STATIONS);
        if (parameter instanceof Integer) {
            getUploadDownloadDialog().setMaxNumberOfStations((Integer) parameter);
        }
    }

    /**
     * 
     * @return  the hold dialog instance or null if no dialog is already created, respectively
     */
    protected UpDownloadDialog getUploadDownloadDialog() {
        // This is null until createUploadDownloadDialog has run and again after dispose.
        return _uploadDownloadDialog;
    }

    /**
     * Sets a dialog instance.
     * @param uploadDownloadDialog      the dialog instance to set or null to reset the local dialog instance
     */
    protected void setUploadDownloadDialog(UpDownloadDialog uploadDownloadDialog) {
        // The field is simply replaced; the caller must dispose any previous dialog, since this
        // setter does not.
        _uploadDownloadDialog = uploadDownloadDialog;
    }
}
