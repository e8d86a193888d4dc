/*
 * Tells the base part handler which view to act on and which context to use, naming the
 * new-element view of the active perspective.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.core.ui.actions.BasePartManipulationHandler;

/**
 * 
 * Handler class which opens the NewElementView.
 * 
 */
public class OpenNewElementViewHandler extends BasePartManipulationHandler
{

	public static final String NEW_ELEMENT_VIEW_CONTEXT_ID = "com.siemens.fsp.f20.fu20.ui.newElementViewContext";

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getPartId()
	{
		// For example, a perspective id "p" yields "pNewElementViewID", so each perspective has
		// its own part id.
		return CoreUIUtils.getActivePerspectiveId() + "NewElementViewID";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.turia.core.ui.actions.BasePartManipulationHandler#getContextId()
	 */
	@Override
	protected String getContextId()
	{
		return NEW_ELEMENT_VIEW_CONTEXT_ID;
	}
}
