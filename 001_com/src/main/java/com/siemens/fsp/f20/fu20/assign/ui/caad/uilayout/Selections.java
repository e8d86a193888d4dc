package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

/**
 * This interface describes any selection possibility.
 *
 */
public interface Selections {

	/**
	 * Returns an object that represents the selected element.
	 * 
	 * @return the model of the selected element
	 */
	public Object getSelectedElement();

	/**
	 * Returns an object that represents the parent of the selected element.
	 * 
	 * @return the model of the parent of the selected element
	 */
	public Object getSelectedParentElement();


}
