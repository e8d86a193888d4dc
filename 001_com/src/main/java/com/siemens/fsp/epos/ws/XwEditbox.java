package com.siemens.fsp.epos.ws;

import java.text.DateFormatSymbols;

/**
 * XwEditbox Widget
 * 
 */
public interface XwEditbox extends XwSensitive {

    /**
     * Mode codes for setAlphanumericInput(int): 1 small letters, 2 capital letters, 3 numbers.
     */
    public final int ALPHAINPUT_SMALL_CHARACTER = 1;
    /**
     * Upper-case mode, the same value that setAlphanumericInput(int) documents as 2.
     */
    public final int ALPHAINPUT_CAPITAL_CHARACTER = 2;
    /**
     * Numbers mode; it takes the highest of the defined codes.
     */
    public final int ALPHAINPUT_NUMBERS = 3;
    /**
     * ALPHAINPUT_OFF (0) turns multi-tap input off; only the values 0 to 3 are defined, so keep
     * them in line with that method's javadoc.
     */
    public final int ALPHAINPUT_OFF = 0;

    /**
     * Change text in editbox. The text is truncated to the leftmost characters if the
     * string is longer than the display_width of the editbox.
     *
     * @param text the new text.
     * @see #getText()
     */
    public void setText(String text);

    /**
     * getText returns the text of the editbox.
     *
     * @return current text as String object.
     * @see #setText(String)
     */
    public String getText();

    /**
     * Sets the current insertation position. A change of the cursor implicates a + automatic update of the
     * internal cursor_pos and last_cursor_pos parameter. The method is for the changing the cursor position
     * from outside (e.g. through editing_handle).
     *
     * @param cursor position to be set, if the given cursor is out of the text no change is made to
     *               the editbox.
     */
    public void setCursor(int cursor);

    /**
     * Returns the current insertation position of the cursor.
     *
     * @return cursorposition
     */
    public int getCursor();

    /**
     * Adjusts the visible substring of the editbox after the cursor movement + according editbox
     * related parameters. The method is needed if the editbox borders should be changed, the local
     * position of the cursor should be updated or the cursor is alone changed (like in
     * setCursor).
     */
    public void resetCursor();

    /** Set sens of text by editbox. Default value is true (sens).
     * @param sens Set sens text display.
     * @pi reduce_visibility
     * */

    public void setMasked(boolean sens);

    /** Get sens of text by editbox. Default value is false (no sens).
     * @return sens Current sense state.
     * */
    public boolean getMasked();

    /**
     * Special set method, e.g. to change the editbox individual editpattern from outside. The method also
     * resets the cursor to default.
     *
     * @param editPattern selects the shall be made configuration of the editbox (number pattern: 1-8, alpha:
     *                    A-D and symbolpatters: sym1, sym2) to be set.
     */
    public void setEditPattern(char [] editPattern);

    /**
     *
     * @param editPatternString string representation of the array of chars as describe in a LCL.
     */
    public void setEditPatternByString(String editPatternString);

    /**
     * sets the DateFormatSymbols needed for date input.
     *
     * @param dfs the DateFormatSymbols
     */
    public void setDateFormatSymbols(DateFormatSymbols dfs);

    /**
     * Set the current editpattern from outside, it is only an read
     * and call to the editPattern variable. Return null if the editbox has no pattern.
     *
     * @return preset actual editPattern
     */
    public char [] getEditPattern();

    /**
    * Set the current editbox input mode beween overwrite and insert mode. insermode
    * true means insertmode and insermode false means overwritemode. If a method with the
    * correct parameter was not found no changes was made.
    *
    * @param mode insert mode
    * @hidden
    */
    public void setInsertMode(boolean mode);

    /**
     * Returns the current insermode true means insertmode and insermode false means
     * overwritemode.
     *
     * @return the actual insertmode of the editbox
     * @hidden
     */
    public boolean getInsertMode();




    /**
     * Enable alpha numeric input in editbox.
     * @param used only needed for PAP series. Can be ignored for FSPTerminal
     */
    public void setAlphanumericInput(boolean used);

    /**
     *
     * Enable alpha numeric input in editbox with option to enter input automatically in UPPER CASE characters.
     * @param upshift only needed for PAP series. Can be ignored for FSPTerminal
     */
    public void setAlphanumericInputUpshift(boolean upshift);

    /**
     * Enable alpha numeric input mode in editbox.
     * Used for Multi-tap alpha numeric feature.
     * @param mode  mode indicating the case. The mode must be as follows: 1 for small case character,
     *        2 for upper case character and 3 for numbers. 0 denotes switch off the alpha numeric mode.
     */
    public void setAlphanumericInput(int mode);

    /**
     * Set border style of an editbox dynamically.
     * There are four ways to display borders around widgets.
     * Refer to the documentation of EnXwEditboxLineStyle for more details
     *
     * @param style set the border style of the editbox. This corresponds to the
     * attributes given by the ilpatam attribute "border".
     * @pi reduce_visibility
     */
    public void setBorderStyle(EnLineStyle style);


    /**
     * set editbox inputlimit
     *
     * @param sizeLimit limit of editbox
     * @pi reduce_visibility
     */
    public void setInputSizeLimit(int sizeLimit);

    /**
     * Returns number of char's could be editet.
     *
     * @return inputSizeLImit
     * @pi reduce_visibility
     */
    public int getInputSizeLimit();

    /**
     * update the view according to the flowbox-content.
     * The method is only useful in combination whit XwEditbox.setAutomaticDisplayUpdate()
     */
    public void updateTextDisplay();

    /**
     * Control the automatic update of the view according to changes to the flowbox-content in the BMGVisualizer.
     * This way the updateTextDisplay() call is obsolete.
     */
    public void setAutomaticDisplayUpdate(boolean autoupdate);

    /**
     * Returns whether the automatic display update is active.
     *
     * @return true if the automatic display update is active, false otherwise
     */
    public boolean isAutomaticDisplayUpdateActive();
}
