package com.siemens.fsp.f20.fu20.core.ui.interfaces;

/**
 * Controller for class's internal controls
 *
 */
public interface VisibilityController
{
	/**
	 * Controls internal controls visibility 
	 * 
	 * @param visible is the visibility setting
	 */
	public void setControlVisibile(final boolean visible);
}
