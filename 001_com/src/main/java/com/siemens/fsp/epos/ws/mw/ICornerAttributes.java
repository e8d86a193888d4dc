package com.siemens.fsp.epos.ws.mw;

/**
 * Corner ids 0 to 3 run clockwise from top left.
 */
public interface ICornerAttributes {

	/**
	 * Visibility values 10 and 11 lie outside the corner id range 0 to 3.
	 */
	public final static int VISIBILITY_HIDE = 10;
	public final static int VISIBILITY_SHOW = 11;

	public final static int TOP_LEFT = 0x00;
	public final static int TOP_RIGHT = 0x01;
	public final static int BOTTOM_RIGHT = 0x02;
	public final static int BOTTOM_LEFT = 0x03;
	/**
	 * 0xFFFFFFFF is the int -1, so NONE can never equal a valid corner id.
	 */
	public final static int NONE = 0xFFFFFFFF;

	/**
	 * Set corner radius. ALL features depend on this value, default value is the
	 * half of the smallest width or height of the object
	 * 
	 * @param newCornerRadius
	 *            Integer with the Radius ( diameter of the circle = 2*radius )
	 */
	public void setCornerRadius(int newCornerRadius);

	/**
	 * Return the radius of the corner
	 * 
	 * @return Integer with the radius
	 */
	public int getCornerRadius();

	/**
	 * Return the corner diameter
	 * 
	 * @return Integer with the diameter of the corner
	 */
	public int getCornerDiameter();

	/**
	 * Set corner rounded
	 * 
	 * @param intCorner
	 *            Id which corner must be set
	 */
	public void setCornerRounded(int intCorner);

	/**
	 * Set all corners rounded
	 * 
	 * @param newCornerRadius
	 *            The corner radius
	 */
	public void setAllCornersRounded(int newCornerRadius);

	/**
	 * Set corner squared
	 * 
	 * @param myCorner
	 *            Id of the to reseted corner
	 */
	public void setCornerSquared(int myCorner);

	/**
	 * Set all 4 corners squared
	 */
	public void setCornersSquared();

	/**
	 * Return if a corner is rounded or not
	 * 
	 * @param myCorner
	 *            Id of the corner
	 * @return Boolean, true=corner is rounded
	 */
	public boolean isCornerRound(int myCorner);

	/**
	 * Return if a corner is squared or not
	 * 
	 * @param myCorner
	 *            Id of the corner
	 * @return Boolean, true=corner is squared
	 */
	public boolean isCornerSquared(int myCorner);

	/**
	 * Return if some corner is rounded or not
	 * 
	 * @return Boolean, true, some corner is rounded
	 */
	public boolean hasRoundedCorners();

	/**
	 * Return if some corner is attached or not
	 * 
	 * @return Boolean, true=some corner is attached
	 */
	public boolean hasAttachedCorners();

	/**
	 * Attach a corner to the screen
	 * 
	 * @param myCorner
	 *            Id of the corner
	 */
	public void attachCornerToScreen(int myCorner);

	/**
	 * Attach the corner to parent container.
	 * 
	 * @param myCorner
	 */
	public void attachCornerToParent(int myCorner);

	/**
	 * Attaches all corners to their container.
	 */
	public void attachAllCorners();

	/**
	 * Sets the gap used at corners, in the same units as the corner radius.
	 */
	public void setCornerGap(int gapSize);
}
