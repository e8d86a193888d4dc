/*
 * Closed set of widget event categories. ATIEvent keeps one as its category, records its string
 * form as the Category attribute, and returns that string from toString. Codes fall into groups:
 * general widget changes from 2 to 12, ATI-prefixed changes from 13 to 20, LED at 51 and 52,
 * buzzer at 61 and backlight at 71.
 */
package com.siemens.fsp.epos.ws.watches;

public class EnWidgetEvenCategory extends com.siemens.fsp.quickstep.types.Enum {
    /**
     * The constructor is private, so the instances declared below are the whole set.
     */
    private EnWidgetEvenCategory(final String value, final int number) {
        super(value, number);
    }

    /**
     * Numbering starts at 2; no category uses code 1.
     */
    public static final int _SET_TEXT = 2;
    public static final int _CHANGE_BLINKMODE = 3;
    public static final int _CHANGE_ROLLMODE = 4;
    public static final int _CHANGE_FOCUS = 5;
    public static final int _CHANGE_INSERTMODE = 6;
    public static final int _CHANGE_GAUGEBARVALUES = 7;
    public static final int _CHANGE_SELECTION = 8;
    public static final int _ADD_LISTELEMENT = 9;
    public static final int _REMOVE_LISTELEMENT = 10;
    public static final int _CHANGE_VIEWPORT = 11;
    /**
     * DIALOG_POPUP's code 12 belongs to this first block, but its instance is declared further
     * down, after the hardware categories.
     */
    public static final int _DIALOG_POPUP = 12;

    /**
     * The ATI-prefixed codes continue directly after 12, from 13 up to 20.
     */
    public static final int _ATI_CHANGE_TEXT = 13;
    public static final int _ATI_CHANGE_TEXT_1_2 = 14;
    public static final int _ATI_CHANGE_VISIBILITY = 15;
    public static final int _ATI_CHANGE_FOCUS = 16;
    public static final int _ATI_CHANGE_SELECTION = 17;
    /**
     * Refresh, popup and popdown sit at the end of the ATI block.
     */
    public static final int _ATI_REFRESH = 18;
    public static final int _ATI_POPUP = 19;
    public static final int _ATI_POPDOWN = 20;

    /**
     * The hardware categories jump to 51, 61 and 71, leaving gaps between groups. Don't assume the
     * codes are contiguous.
     */
    public static final int _CHANGE_LED_COLOR = 51;
    public static final int _CHANGE_LED_STATE = 52;
    public static final int _CHANGE_BUZZER = 61;
    public static final int _CHANGE_BACKLIGHT = 71;

    /**
     * Each instance's string matches its constant name, and ATIEvent exposes that string.
     */
    public static final EnWidgetEvenCategory SET_TEXT = new EnWidgetEvenCategory("SET_TEXT", _SET_TEXT);
    public static final EnWidgetEvenCategory CHANGE_BLINKMODE = new EnWidgetEvenCategory(
        "CHANGE_BLINKMODE",
        _CHANGE_BLINKMODE);
    public static final EnWidgetEvenCategory CHANGE_ROLLMODE = new EnWidgetEvenCategory(
        "CHANGE_ROLLMODE",
        _CHANGE_ROLLMODE);
    public static final EnWidgetEvenCategory CHANGE_FOCUS = new EnWidgetEvenCategory("CHANGE_FOCUS", _CHANGE_FOCUS);
    public static final EnWidgetEvenCategory CHANGE_INSERTMODE = new EnWidgetEvenCategory(
        "CHANGE_INSERTMODE",
        _CHANGE_INSERTMODE);
    public static final EnWidgetEvenCategory CHANGE_GAUGEBARVALUES = new EnWidgetEvenCategory(
        "CHANGE_GAUGEBARVALUES",
        _CHANGE_GAUGEBARVALUES);
    public static final EnWidgetEvenCategory CHANGE_SELECTION = new EnWidgetEvenCategory(
        "CHANGE_SELECTION",
        _CHANGE_SELECTION);
    public static final EnWidgetEvenCategory ADD_LISTELEMENT = new EnWidgetEvenCategory(
        "ADD_LISTELEMENT",
        _ADD_LISTELEMENT);
    public static final EnWidgetEvenCategory REMOVE_LISTELEMENT = new EnWidgetEvenCategory(
        "REMOVE_LISTELEMENT",
        _REMOVE_LISTELEMENT);
    public static final EnWidgetEvenCategory CHANGE_VIEWPORT = new EnWidgetEvenCategory(
        "CHANGE_VIEWPORT",
        _CHANGE_VIEWPORT);

    /**
     * The LED, buzzer and backlight instances use the high codes 51 to 71.
     */
    public static final EnWidgetEvenCategory CHANGE_LED_COLOR = new EnWidgetEvenCategory(
        "CHANGE_LED_COLOR",
        _CHANGE_LED_COLOR);
    public static final EnWidgetEvenCategory CHANGE_LED_STATE = new EnWidgetEvenCategory(
        "CHANGE_LED_STATE",
        _CHANGE_LED_STATE);
    public static final EnWidgetEvenCategory CHANGE_BUZZER = new EnWidgetEvenCategory("CHANGE_BUZZER", _CHANGE_BUZZER);
    public static final EnWidgetEvenCategory CHANGE_BACKLIGHT = new EnWidgetEvenCategory(
        "CHANGE_BACKLIGHT",
        _CHANGE_BACKLIGHT);
    /**
     * Declared out of code order; its code is 12.
     */
    public static final EnWidgetEvenCategory DIALOG_POPUP = new EnWidgetEvenCategory("DIALOG_POPUP", _DIALOG_POPUP);

    /**
     * The ATI instances follow, in code order from 13.
     */
    public static final EnWidgetEvenCategory ATI_CHANGE_TEXT = new EnWidgetEvenCategory(
        "ATI_CHANGE_TEXT",
        _ATI_CHANGE_TEXT);
    public static final EnWidgetEvenCategory ATI_CHANGE_TEXT_1_2 = new EnWidgetEvenCategory(
        "ATI_CHANGE_TEXT_1_2",
        _ATI_CHANGE_TEXT_1_2);
    public static final EnWidgetEvenCategory ATI_CHANGE_VISIBILITY = new EnWidgetEvenCategory(
        "ATI_CHANGE_VISIBILITY",
        _ATI_CHANGE_VISIBILITY);
    public static final EnWidgetEvenCategory ATI_CHANGE_FOCUS = new EnWidgetEvenCategory(
        "ATI_CHANGE_FOCUS",
        _ATI_CHANGE_FOCUS);
    public static final EnWidgetEvenCategory ATI_CHANGE_SELECTION = new EnWidgetEvenCategory(
        "ATI_CHANGE_SELECTION",
        _ATI_CHANGE_SELECTION);
    public static final EnWidgetEvenCategory ATI_REFRESH = new EnWidgetEvenCategory("ATI_REFRESH", _ATI_REFRESH);

    /**
     * POPUP and POPDOWN take the last ATI codes, 19 and 20.
     */
    public static final EnWidgetEvenCategory ATI_POPUP = new EnWidgetEvenCategory("ATI_POPUP", _ATI_POPUP);
    public static final EnWidgetEvenCategory ATI_POPDOWN = new EnWidgetEvenCategory("ATI_POPDOWN", _ATI_POPDOWN);

}
