package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgImage;

public interface IButton extends IFocusWidget {

    /**
     * Icon slots: 0 to 3 are the plain states, 4 to 7 the blink-on forms and 8 to 11 the blink-off
     * forms, in the same state order.
     */
    public final static int ICON_NORMAL = 0;
    public final static int ICON_SELECTED = 1;
    public final static int ICON_FOCUSED = 2;
    public final static int ICON_DISABLED = 3;

    /**
     * Each blink-on slot is its plain slot plus 4, for example ICON_FOCUSED 2 gives 6.
     */
    public final static int ICON_NORMAL_BLINKON = 4;
    public final static int ICON_SELECTED_BLINKON = 5;
    public final static int ICON_FOCUSED_BLINKON = 6;
    public final static int ICON_DISABLED_BLINKON = 7;

    /**
     * Each blink-off slot is its plain slot plus 8, for example ICON_DISABLED 3 gives 11.
     */
    public final static int ICON_NORMAL_BLINKOFF = 8;
    public final static int ICON_SELECTED_BLINKOFF = 9;
    public final static int ICON_FOCUSED_BLINKOFF = 10;
    public final static int ICON_DISABLED_BLINKOFF = 11;

    /**
     * Number of icon slots; a valid slot index is 0 to ICON_SIZE - 1.
     */
    public final static int ICON_SIZE = 12;
	
	/**
	 * Element ids for the parts of a button, as passed to the elementId methods; they start at
	 * 0x0A, clear of the icon slot range.
	 */
	public final static int TEXT1 = 0x0A;

	public final static int TEXT2 = 0x0B;

	public final static int ICON = 0x0C;

	
	
	/**
	 * Sets the icon.
	 * 
	 * @param elementId
	 *            id identifying icon
	 * @param icon
	 *            button icon
	 * @return returns decorated icon
	 */
	public IDecoratedImage setImage(int elementId, BmgImage icon);

	/**
	 * Sets blinking.
	 * 
	 * @param elementId
	 *            id identifying button element
	 * @param blink
	 *            set blink mode
	 */
	public void setBlinkMode(int elementId, boolean blink);

	/**
	 * Returns blinking.
	 * 
	 * @param elementId
	 *            id identifying button element
	 * @return returns blink mode
	 */
	public boolean getBlinkMode(int elementId);

	/**
	 * Sets text scrolling.
	 * 
	 * @param elementId
	 *            id identifying button element
	 * @param scroll
	 *            set scrolling mode
	 */
	public void setTextRollMode(int elementId, boolean scroll);

	/**
	 * Returns text scrolling.
	 * 
	 * @param elementId
	 *            id identifying button element
	 * @return returns scrolling mode
	 */
	public boolean getTextRollMode(int elementId);

	/**
	 * Sets text to button.
	 * 
	 * @param elementId
	 *            id identifying button element
	 * @param text
	 *            text to set
	 */
	public void setText(int elementId, String text);

	/**
	 * Sets a transparent text. The string does not trigger a repaint action.
	 * 
	 * @param elementId
	 *            id identifying button element
	 * @param name
	 */
	public void setTransparentText(int elementId, String name);

	/**
	 * Sets the itemOffset which defines the location of labels or graphics to
	 * be drawn in the first toolbar within the entrypanel. All elements in the
	 * toolbar will be drawn with the given offset.
	 * 
	 * @param defaultOffsetX
	 * @param defaultOffsetY
	 * @param unknown
	 */
	public void setItemOffset(int defaultOffsetX, int defaultOffsetY, int unknown);

	/**
	 * Returns text of button.
	 * 
	 * @param elementId
	 *            id identifying button element
	 * @return returns button text
	 */
	public String getText(int elementId);

}
