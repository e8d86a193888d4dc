package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgRectangle;

public interface IAttributes {

	/**
	 * Widget states; the same values index the state argument of the color getters below.
	 */
	public final int STATE_DEFAULT = 0;
	public final int STATE_SELECTED = 1;
	public final int STATE_FOCUSSED = 2;
	public final int STATE_DISABLED = 3;

	/**
	 * Direction values start at 0x10 and line styles at 0x0A, so the ranges never overlap the
	 * state values.
	 */
	public final int DIRECTION_LTR = 0x10; /* left-to-right */
	public final int DIRECTION_RTL = 0x11; /* right-to-left */

	/**
	 * Line style values used by setBorderStyle and getBorderStyle.
	 */
	public final int LINE_SOLID = 0x0A;
	public final int LINE_DOTTED = 0x0B;
	public final int LINE_DASHED = 0x0C;
	public final int LINE_NONE = 0x0D;

	public String getFontName();

	public int getWriteDirection();

	public void setFontName(String newFont);

	public void setWriteDirection(int newDirection);

	/**
	 * Takes one of the STATE_ values and returns the border color for that state.
	 */
	public BmgColor getColorBorder(int borderState);

	/**
	 * Return the outer border offset
	 * 
	 * @return Integer with the border offset of the frame
	 */
	public int getBorderSize();

	/**
	 * Return the border type for the frame
	 * 
	 * @param side
	 *            Side of which the style of the border is asked
	 * @return Integer with the parameter
	 */
	public int getBorderStyle(int side);

	public BmgRectangle getBoundingBox();

	/**
	 * Opacity is passed with each color, so transparency is set per color.
	 */
	public void setColorBackground(int red, int green, int blue, int opacity);

	public void setColorTransparency(int opacity);

	public void setColorForeground(int red, int green, int blue, int opacity);

	public void setBorder(int borderSize);

	/**
	 * The sides argument may name several sides at once, while getBorderStyle asks about one side.
	 */
	public void setBorderStyle(int sides, int style);

	public void setColorBorder(int red, int green, int blue, int opacity);

	public BmgColor getColorBackground(int state);

	public BmgColor getColorForeground(int state);

	/**
	 * Set the background color for blink on. ( Used by text and graphic
	 * elements )
	 * 
	 * @param red
	 * @param green
	 * @param blue
	 */
	public void setColorBlinkOn(int red, int green, int blue);

	/**
	 * Return the background color for the blink-on state ( Used by text and
	 * graphic elements )
	 * 
	 * @return The Color-Rdb of the Blink-On-State
	 */
	public BmgColor getColorBlinkOn();

	/**
	 * Set the background color for blink off. ( Used by text and graphic
	 * elements )
	 * 
	 * @param red
	 * @param green
	 * @param blue
	 */
	public void setColorBlinkOff(int red, int green, int blue);

	/**
	 * Return the background color for the blink-off state ( Used by text and
	 * graphic elements )
	 * 
	 * @return The Color-Rdb of the Blink-Off-State
	 */
	public BmgColor getColorBlinkOff();

	/**
	 * Sets position and size together, in the same units as setOrigin and setExtent.
	 */
	public void setBoundingBox(int x, int y, int width, int height);

	public void setExtent(int width, int height);

	/**
	 * @param newX
	 *            Integer -> new x Position
	 * @param newY
	 *            Integer -> new y Position
	 */
	public void setOrigin(int newX, int newY);

	public boolean isVisible();

	public void setVisible(boolean newValue);

	/**
	 * Return the Selectionstate of a class implementing THIS mask
	 * 
	 * @return The state as int
	 */
	public int getSelectionState();

}
