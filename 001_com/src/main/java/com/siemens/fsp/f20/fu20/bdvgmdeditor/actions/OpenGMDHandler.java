/*
 * Lets the user pick a .gmd file, loads it as a GMD model and registers it with the shared model
 * holder, refusing a file that is already open. After registration it makes sure the replace list
 * has a referenced-element list. Then, when the tool metadata uses atomic lifecycle behaviour but
 * the loaded model does not, it asks whether to update the element types' lifecycle behaviour.
 * Load and workbench failures are logged and passed to the exception handler service rather than
 * thrown.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GmdModelUtils;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.plugin.BDVGMDEditorPlugin;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.plugin.BDVGMDEditorUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataFactory;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReferencedTmdElementList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.WorkbenchException;

/**
 * Class OpenGMDHandler.
 *
 */
public class OpenGMDHandler extends BaseAbstractHandler {

    private static final Log LOGGER = LogFactory.getLog(BDVGMDEditorPlugin.getDefault(), OpenGMDHandler.class);

    private static final String DOT_SIGN = ".";

    @Override
    protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {

        FileDialog fileDialog = new FileDialog(CoreUIUtils.getWorkbenchWindowShell(), SWT.OPEN);
        fileDialog.setFilterExtensions(new String[] { "*.gmd" });
        fileDialog.setFilterNames(new String[] { "GMD file (*.gmd)" });
        // The dialog starts in the directory taken from the BDV_PATH preference.
        fileDialog.setFilterPath(EmbedixPreferencesPlugin.getDefault().getString("BDV_PATH", null));
        String fileName = fileDialog.open();
        // A null name means the dialog was cancelled, so nothing happens.
        if (fileName != null) {

            // Duplicates are checked by the full path: a file the model holder already knows is
            // reported as an error instead of being loaded a second time.
            if (GMDModelHolder.getInstance().getGmdInfoByFileName(fileName) == null) {
                try {
                    File gmdFile = new File(fileName);
                    FileFormatHandler fileHandler = new FileFormatHandler();
                    GmdRoot root = (GmdRoot) fileHandler.loadXmiFile(gmdFile);

                    if (LOGGER.isInfoEnabled()) {
                        LOGGER.info(new StringBuilder(": GMD loaded from the file ").append(gmdFile.getPath()).append(DOT_SIGN)
                            .toString());
                    }
                    // Registration has to come before the lifecycle update below, because that
                    // step looks the model up again by file name to get its perspective ID.
                    GmdModelUtils.registerGMD(gmdFile.getName(), fileName, root);

                    GmdTmdReplaceList replaceList = GmdModelUtils.getGmdTmdReplaceList(root);

                    // A replace list that has no referenced-element list gets a new empty one, set
                    // reflectively through the EMF feature named gmdreferencedtmdelementlist; a
                    // model without a replace list is left unchanged here.
                    if (replaceList != null && replaceList.getGmdreferencedtmdelementlist() == null) {

                        GmdReferencedTmdElementList newGmdReferencedTmdElementList = BdvgenmetadataFactory.eINSTANCE
                            .createGmdReferencedTmdElementList();

                        EStructuralFeature feature = replaceList.eClass().getEStructuralFeature(
                            "gmdreferencedtmdelementlist");
                        replaceList.eSet(feature, newGmdReferencedTmdElementList);
                    }

                    // The prompt appears only when the model has modification rules, the tool
                    // metadata uses atomic lifecycle behaviour and the GMD does not yet use it.
                    if ((null != root.getGmdTmdModificationRules()) && GMDModelHolder.getInstance().getToolMetadataServices().getTmdBlService()
                        .getTmdBlElementTypesService().usesAtomicLifecycleBehavior() && !GmdModelUtils.usesAtomicLifecycleBehavior(root)) {
                        String title = BDVGMDEditorPlugin.getDefault().getResourceString(BDVGMDEditorUIResourceKeys.WARNING_UPDATE_LIFECYCLE_TITLE);
                        String message = BDVGMDEditorPlugin.getDefault().getResourceString(BDVGMDEditorUIResourceKeys.WARNING_UPDATE_LIFECYCLE_MESSAGE);
                        int answer = UserInteractionDialog.warningYesNo(title, message);
                        // Any answer other than 2, or a missing replace list, only logs a warning
                        // and leaves the model unchanged.
                        if ((2 != answer) || (null == replaceList)) {
                            if (LOGGER.isWarnEnabled()) {
                                LOGGER.warn(new StringBuilder(": User dont want to update life cycle behavior of GMD from the file ").append(fileName).append(".").toString());
                            }
                        } else {
                            // The update needs the element type list and the perspective the model
                            // was registered under; if the list is missing, only an error is
                            // logged.
                            if (null != replaceList.getTmdelementtypelist()) {
                                GmdModelUtils.updateLifecycleBehaviour(replaceList.getTmdelementtypelist(),
                                    GMDModelHolder.getInstance().getGmdInfoByFileName(fileName).getPerspectiveId());
                            } else {
                                LOGGER.error(new StringBuilder(": GMD file ").append(fileName).append(" does not contains element type list").toString());
                            }
                        }
                    }
                } catch (IOException exception) {
                    // Read failures are logged, passed to the exception handler service and
                    // printed to standard error.
                    LOGGER.error(
                        new StringBuilder(": problem with loading GMD from the file ").append(fileName).append(DOT_SIGN).toString(),
                        exception);
                    ExceptionHandlerService.getInstance().handleException(exception);
                    exception.printStackTrace();
                } catch (WorkbenchException exception) {
                    // Workbench failures are logged and passed to the exception handler service,
                    // but unlike read failures they are not printed.
                    LOGGER.error(": problem with opening GMD in a new taskcard.", exception);
                    ExceptionHandlerService.getInstance().handleException(exception);
                }

            } else {
                LOGGER.error(new StringBuilder(".doExecute: GMD model \"").append(fileName).append("\" is already open.").toString());
                UserInteractionDialog.openError(BDVGMDEditorPlugin.getDefault().getResourceString(BDVGMDEditorUIResourceKeys.ERROR_GMDDUPLICITY_KEY));
            }
        }
    }
}
