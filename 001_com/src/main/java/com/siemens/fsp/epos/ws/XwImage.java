package com.siemens.fsp.epos.ws;

import com.ibm.ive.bmg.BmgImage;

import java.util.List;

/**
 * XwImage Widget
 * 
 */
public interface XwImage extends XwBase {

    /**
     * Adds a new state of a bitmap. This is a decorator function. The bitmaps has to be connected after
     * the method call by the method updateImage(). This method shoud not be called by FSO, it is needed
     * for intern use among bitmaps.
     *
     * @param decorator the next state of the bitmap
     */
    public void addDecorator(XwImage decorator);

    /**
     * Returns name of bitmap
     *
     * @return name of bitmap
     */
    public String getBitmapName();

    /**
     * Returns blinking mode of bitmap
     *
     * @return blinking mode
     */
    public boolean getBlinking();

    /**
     * Returns BmgImage of bitmap
     *
     * @return BmgImage of bitmap
     */
    public BmgImage getBmgImage();

    /**
     * Makes exchange bitmaps. Called from control/visualisation if a new bitmap has to
     * be shown and the layout is parsed.
     *
     * @param bitmap a bitmap name
     */
    public void setBitmap(String bitmap);

    /**
     * Makes exchange bitmaps if not being already called. Called from control/visualisation if a new bitmap has to
     * be shown and the layout is not parsed.
     *
     * @param bitmap a bitmap name
     *
     * returns: true if set, else false
     */
    public boolean setBitmapDiff(String bitmap);

    /**
     * Called from control/visualisation if the layout is parsed and the decorators
     * shall be connected. This method connects the decorators of such a bitmap. It
     * disconnects the old ones decorators.
     * @param decorators    also decorators which are already known are added again, in order to create a stack.
     */
    public void updateImage(String bitmap, List decorators);

  	/**
	 * Set blinkmode on/off (default=off); no blinking until setBlinking(true) is called
	 * @param blinking      Blinking on or off
	 */
	public void setBlinking(boolean blinking);

}
