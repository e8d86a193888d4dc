/*
 * Runs the GMD check for whatever GMD belongs to the active perspective: the perspective id is
 * resolved to an EditorModelInfo through GMDModelHolder, and that info is handed to the GMDChecker
 * singleton.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDChecker;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelInfo;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Handler for checking the GMD of the active perspective.
 * 
 * 
 */
public class CheckGMDHandler extends BaseAbstractHandler {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler#doExecute
	 * (org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	protected void doExecute(ExecutionEvent event) throws ToolBaseException {
		final String perspectiveId = CoreUIUtils.getActivePage().getPerspective()
				.getId();
		final EditorModelInfo gmdInfo = GMDModelHolder.getInstance()
				.getGmdInfo(perspectiveId);
		// A perspective with no GMD registered gives null here, and the command then ends silently
		// without running a check or telling the user.
		if (gmdInfo != null) {
			GMDChecker.getInstance().check(gmdInfo);
		}
	}
}
