/*
 * Collects the items to show from a new service instance and opens a dialog that lists them,
 * parented to the workbench window's shell.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.actions;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.tmdeditor.services.ShowDeletedItemsService;
import com.siemens.fsp.f20.fu20.tmdeditor.ui.dialogs.ShowDeletedItemsDialog;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.Collection;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Creates and opens the dialog ({@link ShowDeletedItemsDialog}), for display the "deleted" items of the current model.
 *
 */
public class ShowDeletedItemsHandler extends BaseAbstractHandler {

    @Override
    protected void doExecute(ExecutionEvent executionEvent) throws BaseException {
        ShowDeletedItemsService service = new ShowDeletedItemsService();
        // A fresh service and dialog are made on each execution, and nothing is kept between runs.
        Collection<ExtendedBaseNode> elements = service.getItemsToShow();
        // The returned collection goes to the dialog as fetched, and the dialog is opened right
        // after it is built.
        ShowDeletedItemsDialog showDeletedItemsDialog = new ShowDeletedItemsDialog(
                CoreUIUtils.getWorkbenchWindowShell(), elements);
        showDeletedItemsDialog.open();
    }
}
