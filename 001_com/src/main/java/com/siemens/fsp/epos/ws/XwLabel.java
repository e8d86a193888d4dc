package com.siemens.fsp.epos.ws;

import com.siemens.fsp.epos.tl.MessageText;

/**
 * <p><b>{@embedded}</b>
 * XwLabel Widget
 * 
 */
public interface XwLabel extends XwBase {

    /**
     * This method sets the text of the label (no structure details)
     *
     * @param text message text
     */
    public void setText(MessageText text);

    /**
     * This method sets the text of the label (no structure details)
     *
     * @param text message text
     */
    public void setText(String text);

    /**
     * Enable/disable rolling state of the text
     *
     * @param rolling set rolling on or off
     */

    public void setRollingText(boolean rolling);

    /**
     * get the rolling mode of the text
     */
    public boolean getRollingText();


    /**
     * Enable/disable blinking of the text
     *
     * @param blinking set blinking on or off
     */
    public void setBlinking(boolean blinking);

    /**
         * Set for ON-State the color group given by colorGroup
         * The text will only showed in the device if a text1 is set.
         * @param colorGroup the color Group.
         */
    public void setBlinkOnColorGroup(String colorGroup);

    /**
     * Set for OFF-State the color group given by colorGroup
     * The text will only showed in the device if a text1 is set.
     * @param colorGroup the color Group.
     */
    public void setBlinkOffColorGroup(String colorGroup);

    /**
     * get blinking of the text
     *
     * @return blinking state of the text
     */
    public boolean getBlinking();


    /**
     * Returns the message text as MessageText.
     * @return message text with parameters.
     */
    public MessageText getMessageText();

    /**
     * This method gets the text of the label (no structure details)
     *
     * @return message text
     */
    public String getText();

    /**
     * Switches the label between the default font and the second font, as XwButton.activateFont2
     * does.
     */
    public void activateFont2(boolean activate);

    /**
     * Get the current fontname of the widget
     * @return current fontname
     */
    public String getFont();

    /**
     * Set the fontname of the widget
     * @param font = name of the used font
     */
    public void setFont(String font);

    /**
     * Set the fontsize of the widget
     * @param value   set fontsize (px * 10) e.g. 12.5 = 125
     */
    public void setFontSize(int value);
}
