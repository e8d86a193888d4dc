package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgColor;

/**
 * Holds system colors, geometry and styles, each looked up by an id constant.
 */
public interface IRegistry {

	/**
	 * Color ids run from 0x00 to 0x12, and 0x02 is not used.
	 */
	public final static int SYSTEM_COLOR_FOREGROUND = 0x00;
	public final static int SYSTEM_COLOR_BACKGROUND = 0x01;
	public final static int SYSTEM_COLOR_FG_SELECTED = 0x03;
	public final static int SYSTEM_COLOR_BG_SELECTED = 0x04;
	public final static int SYSTEM_COLOR_FG_FOCUSSED = 0x05;
	public final static int SYSTEM_COLOR_BG_FOCUSSED = 0x06;
	public final static int SYSTEM_COLOR_FG_DISABLED = 0x07;
	public final static int SYSTEM_COLOR_BG_DISABLED = 0x08;
	public final static int SYSTEM_COLOR_BLINK_ON = 0x09;
	public final static int SYSTEM_COLOR_BLINK_OFF = 0x0A;
	public final static int SYSTEM_COLOR_ENTRYFIELD = 0x0B;
	public final static int SYSTEM_COLOR_BORDER_DEFAULT = 0x0C;
	public final static int SYSTEM_COLOR_BORDER_SELECTED = 0x0D;
	public final static int SYSTEM_COLOR_BORDER_FOCUSSED = 0x0E;
	public final static int SYSTEM_COLOR_BORDER_DISABLED = 0x0F;
	public final static int SYSTEM_COLOR_LIST_CELL = 0x10;
	public final static int SYSTEM_COLOR_LIST_SELECTEDCELL = 0x11;
	public final static int SYSTEM_COLOR_LIST_SELECTEDCELL_TEXT = 0x12;

	/**
	 * Keyboard color ids 0x1F to 0x22 lie beyond the style ids.
	 */
	public final static int SYSTEM_COLOR_KBD_LEAD_ARMED = 0x1F;
	public final static int SYSTEM_COLOR_KBD_LEAD_RELEASED = 0x20;
	public final static int SYSTEM_COLOR_KBD_SHADOW_ARMED = 0x21;
	public final static int SYSTEM_COLOR_KBD_SHADOW_RELEASED = 0x22;

	/**
	 * Geometry ids for getGeometry and setGeometry; 0x18 is not used.
	 */
	public final static int SYSTEM_GEOMETRY_BORDER = 0x15;
	public final static int SYSTEM_GEOMETRY_MARGINS = 0x16;
	public final static int SYSTEM_GEOMETRY_CELLHEIGHT = 0x17;
	public final static int SYSTEM_GEOMETRY_CELLGAP = 0x19;

	/**
	 * Style ids for getStyle and setStyle; their values are the LINE_ constants of IAttributes.
	 */
	public final static int SYSTEM_STYLE_BORDER_DEFAULT = 0x1A;
	public final static int SYSTEM_STYLE_BORDER_SELECTED = 0x1B;
	public final static int SYSTEM_STYLE_BORDER_FOCUSSED = 0x1C;
	public final static int SYSTEM_STYLE_BORDER_DISABLED = 0x1D;
	/**
	 * Glass pane opacity runs from 0 to 255, like the other opacity values.
	 */
	public final static int SYSTEM_STYLE_GLASPANE_OPACITY = 0x1E;

	public int getScreenWidth();

	public void setScreenWidth(int size);

	public int getScreenHeight();

	public void setScreenHeight(int size);

	/**
	 * Takes one of the SYSTEM_COLOR_ ids.
	 */
	public BmgColor getSystemColor(int id);

	public IFontCache getFontCache();

	public IImageCache getImageCache();

	/**
	 * Sets the system colors
	 * 
	 * @param colorName
	 *            ID of the system color
	 * @param red
	 * @param green
	 * @param blue
	 */
	public void setSystemColor(int colorName, int red, int green, int blue);

	/**
	 * Takes one of the SYSTEM_GEOMETRY_ ids.
	 */
	public int getGeometry(int id);

	public void setGeometry(int id, int value);

	/**
	 * Set the style of the border. Dotted, solid
	 * 
	 * @param id
	 * @param newValue
	 */
	public void setStyle(int id, int newValue);

	/**
	 * Get the style of the border. Dotted, solid
	 * 
	 * @param id
	 * @return Integer with the style
	 */
	public int getStyle(int id);

	/**
	 * Set the system color alpha
	 * 
	 * @param id
	 * @param opacityValue
	 */
	public void setSystemOpacity(int id, int opacityValue);

	/**
	 * Get the system color alpha
	 * 
	 * @param id
	 * @return the alpha value
	 */
	public int getSystemOpacity(int id);

}
