package com.siemens.fsp.f20.fu20.core.ui.interfaces;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.events.ModifyEvent;

/**
 * Interface defining callback for user interactions requiring a viewer's update.
 * 
 */
public interface Modifiable
{
	/**
	 * Callback called for any text widget's modification.
	 * 
	 * @param e is the modify event.
	 * @param controller is the visibility controller
	 * @param id is the id of the modified element
	 */
	public void textModified(final ModifyEvent e, final VisibilityController controller, int id);

	/**
	 * The setter for the element's viewer.
	 * 
	 * @param viewer is the current element's viewer
	 */
	public void setViewer(StructuredViewer viewer);
	
	/**
	 * The getter for the element's viewer
	 * 
	 * @return the element's viewer
	 */
	public StructuredViewer getViewer();

	/**
	 * Updates the element's viewer.
	 */
	public void refreshViewer();
}
