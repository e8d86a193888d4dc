package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.ui.dialogs.NewPanelWithAddressDialog;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Class for handling the UI to create a new panel with an address
 * 
 */
public class NewPanelWithAddressHandler extends BaseAbstractHandler
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doExecute(ExecutionEvent event_) throws ToolBaseException
	{
		// opens the dialog
		NewPanelWithAddressDialog dialog = new NewPanelWithAddressDialog(CoreUIUtils.getWorkbenchWindowShell());
		// Blocking makes open() return only after the user closes the dialog.
		dialog.setBlockOnOpen(true);
		dialog.open();
	}
}
