/*
 * Opens the audio library download dialog and, from the first execution on, keeps a
 * WorkerContextActivator for the isUpdateRunning context registered as a background work listener
 * of the panel content downloader plugin until the handler is disposed. Registration and
 * deregistration are guarded by the field, so repeated executions add the listener only once.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.actions;

import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.DownloadAudioLibraryDialog;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.WorkerContextActivator;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Handler class for the "Update audio library" command.
 * 
 */
public class DownloadAudioLibraryHandler extends UpDownloadHandler {
    public static final String IS_UPDATE_RUNNING_CONTEXT_ID = "isUpdateRunning";

    /**
     * Null while no activator is registered; it is set and cleared together with adding and
     * removing the listener.
     */
    private WorkerContextActivator _contextActivator;

    /**
     * Constructor.
     */
    public DownloadAudioLibraryHandler() {
        super(new ForceEndOfEditingEffect());

    }

    @Override
    public final void dispose() {
        // The listener is removed first, and then the base class disposes and releases the held
        // dialog.
        deregisterContextActivator();
        super.dispose();

    }

    @Override
    protected final void createUploadDownloadDialog() {
        setUploadDownloadDialog(new DownloadAudioLibraryDialog(CoreUIUtils.getWorkbenchWindowShell()));
    }

    @Override
    protected void doExecute(ExecutionEvent executionEvent) {
        // Registered before the base flow creates and opens the dialog, so the listener is already
        // in place when the dialog runs.
        registerContextActivator();

        super.doExecute(executionEvent);

    }

    /**
     * Registers the context activator as background work listener, if not yet registered.
     */
    public void registerContextActivator() {
        if (_contextActivator == null) {
            _contextActivator = new WorkerContextActivator(IS_UPDATE_RUNNING_CONTEXT_ID);
            PanelContentDownloaderPlugin.getDefault().addBackgroundWorkListener(_contextActivator);
        }
    }

    /**
     * Removes the registered context activator as background work listener.
     */
    public void deregisterContextActivator() {
        if (_contextActivator != null) {
            PanelContentDownloaderPlugin.getDefault().removeBackgroundWorkListener(_contextActivator);
            _contextActivator = null;
        }
    }

}
