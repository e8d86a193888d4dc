package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgRectangle;

/**
 * Common geometry for widgets, containers and shells.
 */
public interface IGraphicObject {

	/**
	 * Width and height make the size set through setExtent.
	 */
	public int getWidth();

	public boolean isVisible();

	public int getHeight();

	/**
	 * Get the widgets ID
	 * 
	 * @return the widgets ID
	 */
	public String getID();

	/**
	 * Force terminal to perform a refresh of the widget
	 */
	public void refresh();

	/**
	 * Releases imagecache and such
	 */
	public void freeResources();

	/**
	 * Get the bounding box. If the object has attributes, its returns the bmg
	 * objects bounding box. If the object has no attributes, e.g. image, then
	 * the objects size, that is width and height, will be converted in a
	 * rectangle, with usually starts at 0 0.
	 * 
	 * @return a rectangle describing the bounding box.
	 */
	public BmgRectangle getBoundingBox();

	/**
	 * Returns the absolute left position relative to the current resolution.
	 * 
	 * @return absolute leftest pos
	 */
	public int getAbsoluteLeft();

	/**
	 * Returns the absolute top position relative to the current resolution.
	 * 
	 * @return absolute topmost pos
	 */
	public int getAbsoluteTop();

	/**
	 * Sets a new origin.
	 * 
	 * @param x
	 *            x-coordinate
	 * @param y
	 *            y-coordinate
	 */
	public void setOrigin(int x, int y);

	/**
	 * @param width
	 * @param height
	 */
	public void setExtent(int width, int height);

}
