package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgPoint;
import com.siemens.fsp.epos.ws.mw.IFontCache;
import com.siemens.fsp.epos.ws.mw.IImageCache;
import com.siemens.fsp.epos.ws.mw.IRegistry;

/**
 * Default implementation of the Registry object.
 */
public class Registry implements IRegistry {
	/**
	 * Vector of system constants
	 */
	protected Object[] fData = new Object[40];
	/**
	 * Extent of screen area.
	 */
	protected BmgPoint fScreenExtent;
	/**
	 * Font Cache repository
	 */
	protected FontCache fFontCache = new FontCache();
	/**
	 * Image Cache repository
	 */
	protected ImageCache fImageCache = new ImageCache();
	
	/**
	 * Constructor.
	 */
	public Registry() {
		initialize();
	}

	/**
	 * Set the default system colors, geometries, styles and opacities.
	 */	
	protected void initialize() {
		// Default screen extent, overridable through setScreenWidth and setScreenHeight.
		fScreenExtent = new BmgPoint(240, 320);

		// set some default widget values
		setSystemColor(1, BmgColor.lightGray);
		setSystemColor(12, BmgColor.black);
		setSystemColor(15,  BmgColor.gray); 
		setSystemColor(14,  BmgColor.black);
		setSystemColor(13,  BmgColor.black);
		setSystemColor(0, BmgColor.black);
		setSystemColor(11,  new BmgColor(255,255,204));
		setSystemColor(8,  BmgColor.darkGray);
	    setSystemColor(7,  BmgColor.black);
	    setSystemColor(6,  BmgColor.white);
	    setSystemColor(5,  BmgColor.black);
	    setSystemColor(4,  BmgColor.green);
	    setSystemColor(3,  BmgColor.black);
	    setSystemColor(10,  BmgColor.black);
	    setSystemColor(9,  BmgColor.yellow);
	    setSystemColor(16,  BmgColor.lightGray);
	    setSystemColor(17,  BmgColor.white);
	    setSystemColor(18,  BmgColor.blue);

		// pixels
		setGeometry(21, 1);
		setGeometry(23, 36);
		setGeometry(25, 0);
	    setGeometry(22, 2);
		setGeometry(26, 10);
		setGeometry(29, 10);
		setGeometry(28, 10);
		setGeometry(27, 10);
		
		setSystemOpacity(30, 0x7e);
		setSystemColor(31, BmgColor.white);
		setSystemColor(32, BmgColor.black);
		setSystemColor(33, BmgColor.gray);
		setSystemColor(34, BmgColor.white);
	}
	/**
	 * @see IRegistry#getScreenWidth()
	 */
	public int getScreenWidth() {
		return fScreenExtent.x;
	}

	public void setScreenWidth(int width) {
		fScreenExtent.x = width;
	}

	public int getScreenHeight() {
		return fScreenExtent.y;
	}

	public void setScreenHeight(int height) {
		fScreenExtent.y = height;
	}

	/**
	 * @see IRegistry#getSystemColor(int)
	 */
	public BmgColor getSystemColor(int systemColorType) {
		int indx = systemColorType;
		// Colors, geometries, styles and opacities share the one fData array and differ only by
		// index. A type must hold the matching kind of value, or the casts throw
		// ClassCastException.
		return (BmgColor) fData[indx];
	}

	/**
	 * @see IRegistry#setSystemColor(int, BmgColor)
	 */
	public void setSystemColor(int systemColorType, BmgColor col) {
		int indx = systemColorType;
		// An index outside 0..39 throws ArrayIndexOutOfBoundsException.
		fData[indx] = col;
	}

	protected void setDefaultAttributes(Attributes attr) {
		// Maps registry color slots to attribute color slots. The two numberings differ, so each
		// pair must be kept in step.
		attr.setColor(0, getSystemColor(0));
		attr.setColor(4, getSystemColor(1));
		attr.setColor(8, getSystemColor(12));
		attr.setColor(11, getSystemColor(15));
		attr.setColor(10, getSystemColor(14));
		attr.setColor(9, getSystemColor(13));
		attr.setColor(3, getSystemColor(7));
		attr.setColor(7, getSystemColor(8));
		attr.setColor(2, getSystemColor(5));
		attr.setColor(6, getSystemColor(6));
		attr.setColor(1, getSystemColor(3));
		attr.setColor(5, getSystemColor(4));
		attr.setColor(13, getSystemColor(10));
		attr.setColor(12, getSystemColor(9));
		
		// border style
		attr.setBorderStyle(0, getStyle(26));
		attr.setBorderStyle(3, getStyle(29));
		attr.setBorderStyle(2, getStyle(28));
		attr.setBorderStyle(1, getStyle(27));
	}
	

	
	/**
	 * @see IRegistry#getGeometry(int)
	 */
	public int getGeometry(int systemGeometryType) {
		int indx = systemGeometryType;
		// Throws NullPointerException if no geometry was stored for this index.
		Integer res = (Integer) fData[indx];
		return res.intValue();
	}

	/**
	 * @see IRegistry#setGeometry(int, int)
	 */
	public void setGeometry(int systemGeometryType, int pixels) {
		int indx = systemGeometryType;
		fData[indx] = new Integer(pixels);
	}

	/**
	 * @see IRegistry#getFontCache()
	 */
	public IFontCache getFontCache() {
		return fFontCache;
	}
	
	/**
	 * @see IRegistry#getImageCache()
	 */
	public IImageCache getImageCache() {
		return fImageCache;
	}

	public void freeResources() {
		fFontCache.freeFonts();
		fImageCache.freeImages();
	}
	
	/**
	 * @see IRegistry#setStyle(int, int)
	 */
	public void setStyle(int systemStyleType, int style) {
		// Styles are stored as geometry entries in the same fData array.
		setGeometry(systemStyleType, style);
	}

	/**
	 * @see IRegistry#getStyle(int)
	 */
	public int getStyle(int systemStyleType) {
		return getGeometry(systemStyleType);
	}

	/**
	 * @see IRegistry#setSystemColor(int, int, int, int)
	 */
	public void setSystemColor(int systemColorType, int red, int green, int blue) {
		setSystemColor(systemColorType, new BmgColor(red, green, blue));
	}

	/**
	 * @see IRegistry#setSystemOpacity(int, int)
	 */
	public void setSystemOpacity(int opacityType, int opacity) {
		// Opacities are also stored as geometry entries, so an opacity index must not overlap a
		// color index.
		setGeometry(opacityType, opacity);
	}

	/**
	 * @see IRegistry#getSystemOpacity(int)
	 */
	public int getSystemOpacity(int opacityType) {
		return getGeometry(opacityType);
	}
}
