/*
 * Keeps system-wide widget defaults in one Object array indexed by the IRegistry constants. Colors
 * are stored as BmgColor and geometries, styles and opacities as Integer, so the type in a slot
 * depends on which setter wrote it, and each getter casts to its own type. initialize fills in the
 * defaults at construction, and setDefaultAttributes copies the state colors and border styles
 * into an Attributes object. The registry also owns the font and image caches, which freeResources
 * releases.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgPoint;
import com.siemens.fsp.epos.ws.mw.IAttributes;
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
		// Because this call runs inside the constructor, a subclass override of initialize runs
		// before the subclass's own field initializers.
		initialize();
	}

	/**
	 * Set the default system colors, geometries, styles and opacities.
	 */	
	protected void initialize() {
		// The default extent is 240 by 320 until setScreenWidth or setScreenHeight changes it.
		fScreenExtent = new BmgPoint(240, 320);

		// set some default widget values
		setSystemColor(IRegistry.SYSTEM_COLOR_BACKGROUND, BmgColor.lightGray);
		setSystemColor(IRegistry.SYSTEM_COLOR_BORDER_DEFAULT, BmgColor.black);
		setSystemColor(IRegistry.SYSTEM_COLOR_BORDER_DISABLED,  BmgColor.gray); 
		setSystemColor(IRegistry.SYSTEM_COLOR_BORDER_FOCUSSED,  BmgColor.black);
		setSystemColor(IRegistry.SYSTEM_COLOR_BORDER_SELECTED,  BmgColor.black);
		setSystemColor(IRegistry.SYSTEM_COLOR_FOREGROUND, BmgColor.black);
		setSystemColor(IRegistry.SYSTEM_COLOR_ENTRYFIELD,  new BmgColor(255,255,204));
		setSystemColor(IRegistry.SYSTEM_COLOR_BG_DISABLED,  BmgColor.darkGray);
	    setSystemColor(IRegistry.SYSTEM_COLOR_FG_DISABLED,  BmgColor.black);
	    setSystemColor(IRegistry.SYSTEM_COLOR_BG_FOCUSSED,  BmgColor.white);
	    setSystemColor(IRegistry.SYSTEM_COLOR_FG_FOCUSSED,  BmgColor.black);
	    setSystemColor(IRegistry.SYSTEM_COLOR_BG_SELECTED,  BmgColor.green);
	    setSystemColor(IRegistry.SYSTEM_COLOR_FG_SELECTED,  BmgColor.black);
	    setSystemColor(IRegistry.SYSTEM_COLOR_BLINK_OFF,  BmgColor.black);
	    setSystemColor(IRegistry.SYSTEM_COLOR_BLINK_ON,  BmgColor.yellow);
	    setSystemColor(IRegistry.SYSTEM_COLOR_LIST_CELL,  BmgColor.lightGray);
	    setSystemColor(IRegistry.SYSTEM_COLOR_LIST_SELECTEDCELL,  BmgColor.white);
	    setSystemColor(IRegistry.SYSTEM_COLOR_LIST_SELECTEDCELL_TEXT,  BmgColor.blue);

		// pixels
		setGeometry(IRegistry.SYSTEM_GEOMETRY_BORDER, 1);
		setGeometry(IRegistry.SYSTEM_GEOMETRY_CELLHEIGHT, 36);
		setGeometry(IRegistry.SYSTEM_GEOMETRY_CELLGAP, 0);
	    setGeometry(IRegistry.SYSTEM_GEOMETRY_MARGINS, 2);
		// Styles are written through setGeometry, so they share the slot array with geometries,
		// and getStyle reads them back as Integer.
		setGeometry(IRegistry.SYSTEM_STYLE_BORDER_DEFAULT, IAttributes.LINE_SOLID);
		setGeometry(IRegistry.SYSTEM_STYLE_BORDER_DISABLED, IAttributes.LINE_SOLID);
		setGeometry(IRegistry.SYSTEM_STYLE_BORDER_FOCUSSED, IAttributes.LINE_SOLID);
		setGeometry(IRegistry.SYSTEM_STYLE_BORDER_SELECTED, IAttributes.LINE_SOLID);
		
		setSystemOpacity(IRegistry.SYSTEM_STYLE_GLASPANE_OPACITY, 0x7e);
		setSystemColor(IRegistry.SYSTEM_COLOR_KBD_LEAD_ARMED, BmgColor.white);
		setSystemColor(IRegistry.SYSTEM_COLOR_KBD_LEAD_RELEASED, BmgColor.black);
		setSystemColor(IRegistry.SYSTEM_COLOR_KBD_SHADOW_ARMED, BmgColor.gray);
		setSystemColor(IRegistry.SYSTEM_COLOR_KBD_SHADOW_RELEASED, BmgColor.white);
	}
	/**
	 * @see IRegistry#getScreenWidth()
	 */
	public int getScreenWidth() {
		return fScreenExtent.x;
	}

	public void setScreenWidth(int width) {
		// The shared BmgPoint is changed in place rather than replaced.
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
		// An unset slot returns null, and a slot written by setGeometry, setStyle or
		// setSystemOpacity makes this cast throw ClassCastException.
		return (BmgColor) fData[indx];
	}

	/**
	 * @see IRegistry#setSystemColor(int, BmgColor)
	 */
	public void setSystemColor(int systemColorType, BmgColor col) {
		int indx = systemColorType;
		fData[indx] = col;
	}

	protected void setDefaultAttributes(Attributes attr) {
		// Color slots in Attributes follow this layout: 0 to 3 are foreground normal, selected,
		// focused and disabled; 4 to 7 are the same states for background; 8 to 11 the same for
		// border; 12 is blink on and 13 blink off.
		attr.setColor(0, getSystemColor(IRegistry.SYSTEM_COLOR_FOREGROUND));
		attr.setColor(4, getSystemColor(IRegistry.SYSTEM_COLOR_BACKGROUND));
		attr.setColor(8, getSystemColor(IRegistry.SYSTEM_COLOR_BORDER_DEFAULT));
		attr.setColor(11, getSystemColor(IRegistry.SYSTEM_COLOR_BORDER_DISABLED));
		attr.setColor(10, getSystemColor(IRegistry.SYSTEM_COLOR_BORDER_FOCUSSED));
		attr.setColor(9, getSystemColor(IRegistry.SYSTEM_COLOR_BORDER_SELECTED));
		attr.setColor(3, getSystemColor(IRegistry.SYSTEM_COLOR_FG_DISABLED));
		attr.setColor(7, getSystemColor(IRegistry.SYSTEM_COLOR_BG_DISABLED));
		attr.setColor(2, getSystemColor(IRegistry.SYSTEM_COLOR_FG_FOCUSSED));
		attr.setColor(6, getSystemColor(IRegistry.SYSTEM_COLOR_BG_FOCUSSED));
		attr.setColor(1, getSystemColor(IRegistry.SYSTEM_COLOR_FG_SELECTED));
		attr.setColor(5, getSystemColor(IRegistry.SYSTEM_COLOR_BG_SELECTED));
		attr.setColor(13, getSystemColor(IRegistry.SYSTEM_COLOR_BLINK_OFF));
		attr.setColor(12, getSystemColor(IRegistry.SYSTEM_COLOR_BLINK_ON));
		
		// border style
		attr.setBorderStyle(0, getStyle(IRegistry.SYSTEM_STYLE_BORDER_DEFAULT));
		attr.setBorderStyle(3, getStyle(IRegistry.SYSTEM_STYLE_BORDER_DISABLED));
		attr.setBorderStyle(2, getStyle(IRegistry.SYSTEM_STYLE_BORDER_FOCUSSED));
		attr.setBorderStyle(1, getStyle(IRegistry.SYSTEM_STYLE_BORDER_SELECTED));
	}
	

	
	/**
	 * @see IRegistry#getGeometry(int)
	 */
	public int getGeometry(int systemGeometryType) {
		int indx = systemGeometryType;
		// An unset slot makes intValue throw NullPointerException, and a color slot makes the cast
		// fail.
		Integer res = (Integer) fData[indx];
		return res.intValue();
	}

	/**
	 * @see IRegistry#setGeometry(int, int)
	 */
	public void setGeometry(int systemGeometryType, int pixels) {
		int indx = systemGeometryType;
		// Each call boxes a new Integer, replacing whatever the slot held before, including a
		// color.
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
		// Both caches stay referenced by this registry after they are freed.
		fFontCache.freeFonts();
		fImageCache.freeImages();
	}
	
	/**
	 * @see IRegistry#setStyle(int, int)
	 */
	public void setStyle(int systemStyleType, int style) {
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
		// Builds a new BmgColor from the components and stores it like any other color.
		setSystemColor(systemColorType, new BmgColor(red, green, blue));
	}

	/**
	 * @see IRegistry#setSystemOpacity(int, int)
	 */
	public void setSystemOpacity(int opacityType, int opacity) {
		// Opacity shares the slot array with colors and geometries, so a constant used as an
		// opacity must not also be used as a color slot.
		setGeometry(opacityType, opacity);
	}

	/**
	 * @see IRegistry#getSystemOpacity(int)
	 */
	public int getSystemOpacity(int opacityType) {
		return getGeometry(opacityType);
	}
}
