package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgGC;

/**Protocol to be used for label realization. Should be implemented by Widgets, which need
to provide blinking and other display states.
*/
public interface ILabelState {

/**
 * drawYourself.
 * Draw the new content including decorations and character representation in display area
 * at <xPos, yPos>.
 */
void drawYourself(BmgGC gc, int xPos, int yPos);
/**setText.
 * Set the label string.
 */
void setText(String label);
/**freeResources.
 * Release all resources used by the label (fonts, images).
 */
void freeResources();
/**setBlinkMode.
 * Indicates blinking on/off.
 */
void setBlinkMode(boolean isBlinking);
/**
 * Sets the display mode of the label.
 */
void setDisplayMode(int dispMode);
/**
 * Called before drawing operation is performed to update the visibility
 * of the content.
 */
void updateVisiblity();


/**
 * Registers the label with the graphic system before it is drawn.
 */
void manage();
}
