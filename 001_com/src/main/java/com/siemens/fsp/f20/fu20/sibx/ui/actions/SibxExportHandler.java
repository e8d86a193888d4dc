/*
 * Builds the export dialog on the workbench window shell and opens it inside a UI transaction, so
 * whatever the dialog does while open runs between the transaction's start and finish.
 */
package com.siemens.fsp.f20.fu20.sibx.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.utils.UITransactionMonitor;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.TransactionMonitor;
import com.siemens.fsp.f20.fu20.sibx.ui.dialogs.SibxExportDialog;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Handles the SIBX-Export.
 */
public class SibxExportHandler extends BaseAbstractHandler {

	/**
	 * {@inheritDoc}
	 */
	protected final void doExecute(final ExecutionEvent event) {
		// create dialog
		SibxExportDialog dialog = new SibxExportDialog(CoreUIUtils.getWorkbenchWindowShell());

		// open transaction
		TransactionMonitor transactionMonitor = new UITransactionMonitor();
		// The finally block ends the transaction even when starting it or opening the dialog
		// throws.
		try {

			transactionMonitor.startTransaction();

			// open dialog
			dialog.open();
		} finally {
			transactionMonitor.finishTransaction();
		}

	}
}
