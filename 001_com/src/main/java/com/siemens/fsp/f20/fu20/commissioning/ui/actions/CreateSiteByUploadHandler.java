package com.siemens.fsp.f20.fu20.commissioning.ui.actions;

import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.CreateSiteByUploadDialog;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteProvider;

/**
 * Handler class for the creation of a {@link Site} by upload action.
 * The created {@link Site} is hold by the dialog.
 * See implementation in CreateSiteByUploadDialog. 
 */
public class CreateSiteByUploadHandler extends UpDownloadHandler implements SiteProvider {

    /**
     * Constructor.
     */
    public CreateSiteByUploadHandler() {
        // Editing is ended before the dialog opens, so the site created by upload does not race
        // with an open edit.
        super(new ForceEndOfEditingEffect());
    }

    @Override
    protected final void createUploadDownloadDialog() {
        // The second argument is passed as null; the dialog itself holds the site that the upload
        // creates.
        setUploadDownloadDialog(new CreateSiteByUploadDialog(CoreUIUtils.getWorkbenchWindowShell(), null));
    }

    @Override
    public final Site getSite() {
        // This cast holds only because createUploadDownloadDialog always stores a
        // CreateSiteByUploadDialog. Before the first execution, or after dispose, the held dialog
        // is null and this line throws.
        CreateSiteByUploadDialog localDialog = (CreateSiteByUploadDialog) getUploadDownloadDialog();
        return localDialog.getSite();
    }
}
