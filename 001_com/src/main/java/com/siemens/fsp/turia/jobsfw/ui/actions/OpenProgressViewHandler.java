/*
 * Supplies the context id and the part id that the base part-manipulation handler needs to open
 * the progress view, addressing one progress view per perspective.
 */
package com.siemens.fsp.turia.jobsfw.ui.actions;

import com.siemens.fsp.turia.core.ui.actions.BasePartManipulationHandler;
import com.siemens.fsp.turia.core.ui.utils.TuriaCoreUIUtils;

public class OpenProgressViewHandler extends
		BasePartManipulationHandler {
	public static final String PROGRESS_VIEW_CONTEXT_ID = "com.siemens.fsp.turia.jobsfw.ui.progressViewContext";

	public static final String OPEN_PROGRESS_VIEW_CMD_ID = "openprogressviewaction.id";

	@Override
	protected String getContextId() {
		return PROGRESS_VIEW_CONTEXT_ID;
	}

	@Override
	protected String getPartId() {
		// The part id is the active perspective id followed by "ProgressViewID", so a perspective
		// id "a.b" yields "a.bProgressViewID".
		return TuriaCoreUIUtils.getActivePerspectiveId() + "ProgressViewID"; 
	}
}
