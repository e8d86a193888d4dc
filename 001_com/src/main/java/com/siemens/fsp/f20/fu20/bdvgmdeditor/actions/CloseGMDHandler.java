/*
 * Closes the GMD task card of the active perspective by handing the perspective itself to
 * GmdModelUtils; the handler keeps no state and makes no checks of its own.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GmdModelUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Handler for closing a GMD file.
 * 
 * 
 */
public class CloseGMDHandler extends BaseAbstractHandler {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler#doExecute(org
	 * .eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	protected void doExecute(final ExecutionEvent event) throws ToolBaseException {
		// Unlike the check and convert handlers, this passes the perspective object rather than
		// its id.
		GmdModelUtils.closeGmdTaskcard(CoreUIUtils.getActivePage().getPerspective());
	}
}
