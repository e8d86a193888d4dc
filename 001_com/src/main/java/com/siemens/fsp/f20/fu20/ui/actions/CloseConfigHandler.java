/*
 * Closes the current model through ModelHolder with fixed flags. The close is posted with
 * asyncExec, so it runs on the UI thread after doExecute has returned rather than inside it.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.PlatformUI;

public class CloseConfigHandler extends BaseAbstractHandler 
{

	public CloseConfigHandler() {
		super(new ForceEndOfEditingEffect());
	}

	@Override
	protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException
	{
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
		{
			@Override
			public void run()
			{
				ModelHolder.getInstance().closeModel(true, true, false, true, true);
			}
		});
	}
}
