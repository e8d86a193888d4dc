/*
 * Opens the site event memory upload dialog and lets callers switch it to CSV-only mode and read
 * back its target file name and data availability. The CSV-only choice is stored in a field, so it
 * applies both to a dialog that already exists and to each dialog created later.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.actions;

import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.UploadSiteEventMemoryDialog;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

/**
 * Handler class for the "Upload site event memory" command.
 * 
 */
public class UploadSiteEventMemoryHandler extends UpDownloadHandler {
    private boolean _isCsvOnly = false;

    /**
     * Constructor.
     */
    public UploadSiteEventMemoryHandler() {
        super(new ForceEndOfEditingEffect());
    }

    @Override
    protected final void createUploadDownloadDialog() {
        setUploadDownloadDialog(new UploadSiteEventMemoryDialog(CoreUIUtils.getWorkbenchWindowShell()));
        // The stored flag is reapplied here because each execution builds a new dialog.
        UploadSiteEventMemoryDialog uploadSiteEventMemoryDialog = (UploadSiteEventMemoryDialog) getUploadDownloadDialog();
        if (_isCsvOnly) {
            uploadSiteEventMemoryDialog.setCsvOnly();
        }
    }

    /**
     * Needs a dialog created by an earlier execution; with none held, the call fails on null.
     */
    public final String getTargetFileName() {
        UploadSiteEventMemoryDialog uploadSiteEventMemoryDialog = (UploadSiteEventMemoryDialog) getUploadDownloadDialog();
        return uploadSiteEventMemoryDialog.getTargetFileName();
    }

    /**
     * Has the same precondition as getTargetFileName.
     */
    public final boolean isDataAvailable() {
        UploadSiteEventMemoryDialog uploadSiteEventMemoryDialog = (UploadSiteEventMemoryDialog) getUploadDownloadDialog();
        return uploadSiteEventMemoryDialog.isDataAvailable();
    }

    public final void setCsvOnly() {
        _isCsvOnly = true;
        // Without a dialog yet, only the flag is set, and createUploadDownloadDialog applies it
        // later.
        if (getUploadDownloadDialog() != null) {
            UploadSiteEventMemoryDialog uploadSiteEventMemoryDialog = (UploadSiteEventMemoryDialog) getUploadDownloadDialog();
            uploadSiteEventMemoryDialog.setCsvOnly();
        }
    }
}
