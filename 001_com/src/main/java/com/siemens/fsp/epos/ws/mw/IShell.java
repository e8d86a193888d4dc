package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.IBmgThreadFactory;
import com.ibm.ive.bmg.IExternalEventQueue;
import com.siemens.fsp.epos.ws_impl.mw_impl.IApplicationKeyboardListener;

import java.util.List;

/**
 * The top-level container; it owns the screens, caches and registry.
 */
public interface IShell extends IContainer, IGraphicObject {

	/**
	 * Screen names must be unique, because getScreen, openScreen and closeScreen find screens by
	 * name.
	 */
	public IScreen addScreen(String screenName);

	/**
	 * Screen bounds given in shell coordinates.
	 */
	public IScreen addScreen(String screenName, int x, int y, int width,
			int height);

	public IScreen getActiveScreen();

	public IFontCache getFontCache();

	public IImageCache getImageCache();

	/**
	 * Receives keyboard input at application level.
	 */
	public IApplicationKeyboardListener getKeyboardListener();

	public IScreen getScreen(String screenName);

	/**
	 * Return all screens as one big list
	 * 
	 * @return Links to all screens
	 */
	public List getScreens();

	/**
	 * Set a new default palette
	 * 
	 * @param newPalette
	 *            The new default palette
	 */
	public void setDefaultPalette(BmgPalette newPalette);

	/**
	 * load and open the storyboard with the name 'toBeOpened'
	 * 
	 * @param toBeOpened
	 *            unique name of the storyboard
	 * @return the opened screen
	 */
	public IScreen openScreen(String toBeOpened);

	/**
	 * close the storyboard with the name 'toBeClosed'
	 * 
	 * @param toBeClosed
	 *            unique name of the storyboard
	 * @return the closed screen
	 */
	public IScreen closeScreen(String toBeClosed);

	/**
	 * Exit the Shell and all his storyboard
	 */
	public void closeShell();

	public void clearDisplay();

	public void open();

	public void open(String screen);

	/**
	 * Opens the shell with a given event queue and thread factory for bmg.
	 */
	public void open(String screen, IExternalEventQueue queue,
			IBmgThreadFactory factory);

	/**
	 * The registry holds the system colors and geometry for this shell.
	 */
	public IRegistry getRegistry();
}
