package com.siemens.fsp.f20.fu20.assign.ui.caad.controller;

/**
 * Controller interface. It has to be implemented by concrete controllers.
 * 
 *
 */
public interface Controller {
	/**
	 * Closes the dialog.
	 * 
	 * @param force
	 *            the force flag.
	 */
	public void close(boolean force);

	/**
	 * Deactivates the controller.
	 */
	public void deactivate();

	/**
	 * Initializes the controller.
	 */
	public void init();
}
