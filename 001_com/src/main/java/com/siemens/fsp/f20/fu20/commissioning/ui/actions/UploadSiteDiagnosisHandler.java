package com.siemens.fsp.f20.fu20.commissioning.ui.actions;

import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.UploadSiteDiagnosisDialog;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.ElementValidator;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteProvider;

import java.util.Map;

/**
 * Handler class for the "Create diagnosis" command.
 * The {@link Site} for the site diagnosis is hold by the dialog.
 * See implementation in UploadSiteDiagnosisDialog. 
 * 
 */
public class UploadSiteDiagnosisHandler extends UpDownloadHandler implements SiteProvider {

    /**
     * Constructor.
     */
    public UploadSiteDiagnosisHandler() {
        // Editing is ended before the diagnosis dialog opens.
        super(new ForceEndOfEditingEffect());
    }

    @Override
    protected void createUploadDownloadDialog() {
        setUploadDownloadDialog(new UploadSiteDiagnosisDialog(CoreUIUtils.getWorkbenchWindowShell()));

    }

    @Override
    public final Site getSite() {
        // This throws if no dialog has been created yet or it was disposed. The site returned is
        // the dialog's diagnosis site.
        UploadSiteDiagnosisDialog localDialog = (UploadSiteDiagnosisDialog) getUploadDownloadDialog();
        return localDialog.getSiteDiagnosis();
    }

    @Override
    protected void setDialogParameters(Map<?, ?> parametersMap) {

        // The same guard as the base class is repeated because the dialog-specific parameters
        // below need the map and the dialog too.
        if ((parametersMap == null) || (parametersMap.isEmpty()) || (getUploadDownloadDialog() == null)) {
            // no settings -> dialog continues with default ones!
            return;
        }
        // The title, automatic start and station limit are applied first, then the
        // diagnosis-specific parameters.
        super.setDialogParameters(parametersMap);

        // parameter values are simply ignored if not of expected type!
        UploadSiteDiagnosisDialog dialog = (UploadSiteDiagnosisDialog) getUploadDownloadDialog();
        Object parameter;

        // try to set panel validator
        parameter = parametersMap.get(SiteProvider.Parameters.PANEL_VALIDATOR);
        // The validator is installed only when the value really is an ElementValidator.
        if (parameter instanceof ElementValidator) {

            dialog.setPanelValidator((ElementValidator) parameter);
        }

        // try to set confirmation message
        parameter = parametersMap.get(SiteProvider.Parameters.CONFIRMATION_MESSAGE);
        if (parameter instanceof String) {
            dialog.setConfirmationMessage((String) parameter);
        }

    }

}
