/*
 * Lets the user pick a BDV file, imports it through BDVManager, and then asks whether to delete
 * the installed BDVs other than the one just imported. Cancelling the dialog or choosing a path
 * that does not exist ends silently. An ItemException from either the import or the delete is
 * reported through ExceptionHandlerService with a localized message.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.Collections;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Handler which implements the import of a new BDV file.
 */
public class ImportNewBDVHandler extends BaseAbstractHandler {

  private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), ImportNewBDVHandler.class);

  @Override
  protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException {
    String filename = getBDVFilename();
    // SWT's FileDialog.open returns null when the user cancels.
    if (filename == null) {
      // Cancel
      return;
    }

    File bdvFile = new File(filename);
    // A nonexistent path is skipped without any message.
    if (bdvFile.exists()) {
      try {
        BDVManager.getDefault().importBDV(bdvFile);

        // Only the file name, without its directory, is used for the delete exclusion and the log
        // entry.
        String baseName = bdvFile.getName();
        // The delete question comes only after a successful import; an ItemException from
        // importBDV skips it.
        optionalDeleteOldBDVs(baseName);
        LOGGER.info("User imported BDV " + baseName);
      } catch (ItemException exception) {
        String message =
            UIPlugin.getDefault().getResourceString(UIResourceKeys.ACTIONS_IMPORTNEBDV_IMPORTFAILED_MESSAGE);
        ExceptionHandlerService.getInstance().handleException(exception, message);
      }
    }
  }

  /**
   * Presents file selection dialog to the user and allows to select a BDV file to import.
   *
   * @return Path and name of the selected BDV file or null if Cancel was pressed.
   */
  private String getBDVFilename() {
    FileDialog fDialog = new FileDialog(CoreUIUtils.getWorkbenchWindowShell(), SWT.OPEN);

    StringBuilder extensions = new StringBuilder();

    // ".BDV" is offered only when the action "encryptbdvaction.id" is authorized; ".eBDV" is
    // always offered. For example, an authorized user gets "*.BDV;*.eBDV" and others get "*.eBDV".
    if (CoreUIUtils.isActionAuthorized("encryptbdvaction.id")) {
      extensions.append("*").append(".BDV").append(";");
    }
    extensions.append("*").append(".eBDV");

    // A single filter entry holds both patterns, which SWT separates by the semicolon.
    String[] filter = {extensions.toString()};

    fDialog.setFilterExtensions(filter);
    fDialog.setFilterPath("/");
    fDialog.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.DIALOGS_SELECT_NEW_BDV_TITLE));

    return fDialog.open();
  }

  // Asks the user whether to delete all installed BDVs except the given one.
  private void optionalDeleteOldBDVs(String excludedFile) {
    String dialogTextQuestionDelete =
        UIPlugin.getDefault().getResourceString(UIResourceKeys.DIALOGS_CONFIRM_DELETE_OLD_BDVS_MESSAGE);
    String dialogLabelQuestion =
        UIPlugin.getDefault().getResourceString(UIResourceKeys.DIALOGS_CONFIRM_DELETE_OLD_BDVS_TITLE);

    // Deletion happens only when the question returns true.
    boolean doDelete = UserInteractionDialog.question(dialogLabelQuestion, dialogTextQuestionDelete);
    if (doDelete) {
      try {
        // The imported file name is the one entry in the exclusion list.
        BDVManager.getDefault().deleteInstalledBDVs(Collections.singletonList(excludedFile));
      } catch (ItemException exception) {
        String dialogText = UIPlugin.getDefault().getResourceString(UIResourceKeys.ACTIONS_IMPORTNEBDV_DELETEFAILED_MESSAGE);

        ExceptionHandlerService.getInstance().handleException(exception, dialogText);
      }
    }
  }
}
