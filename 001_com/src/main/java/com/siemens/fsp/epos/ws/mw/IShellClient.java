package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgPoint;

/**
 * The application side of the shell, called as screens open and close.
 */
public interface IShellClient extends ICallbackListener {

	/**
	 * This method will called if the shell is about to open a screen
	 * 
	 * @param screen
	 *            This is the screen that is going to be opened
	 */
	public boolean aboutToOpenScreen(IScreen screen);

	/**
	 * This callback is related to the aboutToOpenScreen. It is called one all
	 * widgets of the screen (that where about to open) are build.
	 */
	public void onScreenIsOpened(IScreen screen);

	/**
	 * This callback will be triggered if the user wants to close the program
	 * 
	 * @return TRUE If the immediate exit should be performed FALSE Nothing
	 *         should happen
	 */
	public boolean aboutToCloseWindow();

	/**
	 * This callback is the first kind of contact between our modelsystem and
	 * our viewsystem call directly after the construction of the view. offers
	 * the possibility to set the context handle and change the position of the
	 * view
	 * 
	 * @param currentShell
	 */
	public void initializeView(IShell currentShell);

	/**
	 * Should return the name of the application.
	 * 
	 * @return Name of the application
	 */
	public String getTitle();

	/**
	 * requests the size of the screen from the client
	 * 
	 * @return size of shell (which should equal the screen)
	 */
	public BmgPoint getShellExtent();

}
