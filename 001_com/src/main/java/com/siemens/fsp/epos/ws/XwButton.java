package com.siemens.fsp.epos.ws;

import com.siemens.fsp.epos.tl.MessageText;

import java.util.List;

/**
 * XwButton Widget
 * 
 */
public interface XwButton extends XwSensitive {

    /** selects the first text widget which is found according to the Menu Item ID */
    public final static int TEXT_1 = 1;

    /** selects the second text widget which is found according to the Menu Item ID */
    public final static int TEXT_2 = 2;

    /**
     * This method sets the texts of the button. If the given texts are empty messages
     * no change is made to it, otherwise they are merged to one text, which is set as
     * Text 1 the merged text contains the all text lines each separated by a newline.
     * Text 2 have a own flash algorithm, if no text1 is set than no flash is shown.
     *
     * @param textNumber time   which is changed with the new MessageText.
     * @param text      the new message which will be set.
     */
    public void setText(int textNumber, MessageText text);


    /**
     * This method sets the Texts of the Button (but not Text 2). The 2
     * elements of the string array are handled as one string, even if there are
     * more or less then 2 elements. Furthermore every special char (like "\n"or "Ö")
     * is translated in the correct code.
     * Sets directly the text in the visualizer.
     * Sets the text too in FSO in the variables text1 and text2.
     * The current blink mode is not touched.
     * @param textNumber time          which is changed with the new MessageText.
     * @param text      the new message which will be set.
     */
    public void setText(int textNumber, String text);

    /**
     * Sets directly the text "1/2" in text 1 to the visualizer. Same behaviour as setText.
     * Nothing more.
     *
     * It's used e.g. from the inwardButtons, if the connection between the
     * controlOUT-channel and a certain button is different from the one
     * which is set by the ORIG. So you can change the text from the
     * outside according to the ACM.
     * This method does not change the FSO variables.
     * Used internal variable text12Available .
     * Used in refresh().
     * Used in setBitmap(Bitmap , Bitmap, Bitmap)
     *
     * @param text          the new message which will be set.
     */
    public void setText12(String text);

    /**
     * Switch blink mode for a text.
     *
     * @param textNumber  is the texts which will be changed.
     * @param state	    Set to true if the button text should blink.
     */
    public void setBlinkmodeText(int textNumber, boolean state);

    /**
     * Returns the blinkmode of the text.
     *
     * @param textNumber the text which blinkmode should be returned
     * @return the blinkmode of the text
     */
    public boolean getBlinkmodeText(int textNumber);



    /**
         * Set for ON-State the color group given by colorGroup
         * The text will only showed in the device if a text1 is set.
         * @param colorGroup the color Group.
         */
    public void setBlinkOnTextColorGroup(String colorGroup);

    /**
     * Set for OFF-State the color group given by colorGroup
     * The text will only showed in the device if a text1 is set.
     * @param colorGroup the color Group.
     */
    public void setBlinkOffTextColorGroup(String colorGroup);


    /**
     * Switch rollmode for a text.
     *
     * @param textNumber  is the text which will be changed.
     * @param state	    Set to true if the button text should rollout.
     */
    public void setRollmodeText(int textNumber, boolean state);

    /**
     * Returns the Rollmode of the text.
     *
     * @param textNumber	the text which rollmode should be returned
     * @return the rollmode of the text
     */
    public boolean getRollmodeText(int textNumber);


    /**
     * Change blinkmodestate for bitmap
     *
     * @param blink 	Blinkmodestate
     */
    public void setBlinkmodeBitmap(boolean blink);


    /**
     * Get blinkmodestate for bitmap
     */
    public boolean getBlinkmodeBitmap();


    /**
     * Sets for a customized button a to a state related bitmap. This is done with the given 8 states. If
     * one gets a null value, there will be no bitmap changed instead the old one is used.
     * Via the selection enum one can dxetermin what state of the button has to be changed:
     * possible values are ALL (changes all states), AVAILABLE, NOT_AVAILABLE (for disable())
     * NORMAL, NORMAL_FOCUSED, SELECTED (existing), SELECTED_FOCUSED (scriptable by SEM).
     *
     * Sets the given bitmap.
     * Used in diffBitmap(Image, boolean)
     * bitmap(EnButtonSelection selection, Image bitmap)
     *
     * @param selection      definition of the state of the button
     * @param bitmap         the new bitmap
     */
    public void setBitmap(EnXwSelection selection, String bitmap);

    /**
     * Sets a new decorator for all states.
     * Overwrites an old decorator.
     *
     * @param decorator    the decorator
     */
    public void setDecorator(XwImage decorator);

    /**
     * @param decorators    List of Decorators
     */
    public void updateDecorators(List decorators);

    /**
     * Sets a new decorator who belongs to a state
     * Overwrites an old decorator. Used for dynamic displays
     * like the Dsk or the Key.
     *
     * @param selection    specifies the state for which the
     * decorator will be set.
     * @param decorator    the decorator
     * @param xPosition    x position of the decorator
     * @param yPosition    y position of the decorator
     */
    public void setDecorator(EnXwSelection selection, String decorator, int xPosition, int yPosition);


    /**
     * Removes all decorators.
     */
    public void removeAllDecorators();

    /**
     * Sets for a customized button a to a state related bitmap. If
     * one gets a null value, there will be no bitmap changed instead the old one is used.
     * The bitmaps will be set in an instance called buttonBitmaps. Then the decorators will
     * be added to the bitmaps. To get the resulting bitmap you have to call getBitmap(EnXwSelection selection)
     * Via the selection enum one can dxetermin what state of the button has to be changed:
     * possible values are ALL (changes all states), AVAILABLE, NOT_AVAILABLE (for disable())
     * NORMAL, NORMAL_FOCUSED, SELECTED (existing), SELECTED_FOCUSED (scriptable by SEM).
     *
     * Sets the bitmap for all selection states.
     * Used in diffBitmap(Image, boolean)
     * bitmap(EnButtonSelection selection, Image bitmap)
     *
     * @param bitmapType           the bitmap type to change
     * @param bitmapBlinkOn        the bitmap in blinkmode that is visible
     * @param bitmapBlinkOff       the bitmap in blinkmode that is not visible
     * @param bitmapSelected       the bitmap in selected state
     * @param bitmapNotAvailable   the bitmap in not available state
     */
    public void setAllBitmapsForType(EnBitmapType bitmapType,
                                     String bitmapBlinkOn,
                                     String bitmapBlinkOff,
                                     String bitmapSelected,
                                     String bitmapNotAvailable);

    /**
     * Returns the text of the button.
     *
     * @param i 	number of the desired text
     * @return the text of the button
     */
    public String getText(int i);


    /**
     * Returns the message text of the button. This can be used
     * to respond to language changes.
     * @param i 	number of the desired text
     * @return the text of the button
     */
    public MessageText getMessageText(int i);


    /**
     * Returns the status of Text2
     *
     * @return textstatus
     */
    public boolean isText2Used();

    /**
     * Switches the button text between the default font and the second font.
     */
    public void activateFont2(boolean activate);

    /**
     * Set for normal state a given text color group.
     * @param colorGroup the text color
     */
    public void setColorGroupForeground(String colorGroup);

    /**
     * Selects which bitmap setAllBitmapsForType replaces; the int codes 1 to 3 go to the
     * superclass together with the names.
     */
    class EnBitmapType extends com.siemens.fsp.quickstep.types.Enum {
        /** bitmap to change is the normal bitmap */
        public static final  EnBitmapType NORMAL = new EnBitmapType("NORMAL", 1);
        /** bitmap to change is the blinking bitmap in blink_on mode */
        public static final  EnBitmapType BLINK_ON = new EnBitmapType("BLINK_ON", 2);
        /** bitmap to change is the blinking bitmap in blink_off mode */
        public static final  EnBitmapType BLINK_OFF = new EnBitmapType("BLINK_OFF", 3);

        /**
         * The constructor is private, so NORMAL, BLINK_ON and BLINK_OFF are the only instances.
         */
        private EnBitmapType(String s, int i) {
            // The name and code are stored by the quickstep Enum base class.
            super(s,i);
        }
    }

}
