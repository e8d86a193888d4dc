/*
 * Graphics context that draws into a display's image and passes updateBegin and updateEnd on to
 * that display, which forwards them to each of its incarnations.
 */
package com.ibm.ive.bmg;

/**
 * Private graphics context for displays
 */

class BmgDisplayGC extends BmgImageGC
{
	private BmgDisplay fDisplay;

	BmgDisplayGC(BmgDisplay display)
	{
		super(display.getImage());
		fDisplay = display;
	}
	public void dispose()
	{
		super.dispose();
	}
	public BmgDisplay getDisplay()
	{
		return fDisplay;
	}
	public void updateBegin (int x, int y, int width, int height) {
		fDisplay.updateBegin(x, y, width, height);
	}
	public void updateEnd (int x, int y, int width, int height) {
		fDisplay.updateEnd(x, y, width, height);
	}
}
