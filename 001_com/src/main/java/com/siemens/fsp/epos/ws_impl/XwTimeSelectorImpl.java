/*
 * A time picker made of four columns (hour, minute, second, AM/PM), each an up button, a digit
 * label and a down button, inside one MD area, with two ":" labels as separators. A mouse-down on
 * a button rolls one Calendar field of the model value by one step, redraws the labels, and
 * re-checks every up and down button against the lower and upper restrictions. Mouse-up restores
 * the button and stops the repeater. When the visualizer accepts data, changes of pattern, value,
 * alignment and mouse events are mirrored to it as RPC data naming a method of this class and its
 * parameters; setPattern and setValue are also the methods named there. The AM/PM column is shown
 * only for the 12-hour pattern, and columns are re-laid out whenever pattern or horizontal
 * alignment changes.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.il.TimeFormatEnum;
import com.siemens.fsp.epos.ws.EnAlignment;
import com.siemens.fsp.epos.ws.EnMouseEventType;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwTimeSelector;
import com.siemens.fsp.epos.ws.com.MouseEvent;
import com.siemens.fsp.epos.ws.mw.IArea;
import com.siemens.fsp.epos.ws.mw.ILabel;
import com.siemens.fsp.epos.ws.mw.IWidget;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Calendar;

public class XwTimeSelectorImpl extends XwBaseDateTimeSelectorImpl implements
        XwTimeSelector {
    /**
     * ID roots handed to SelectorElement for each column's up button, label and down button; the
     * dialog later maps every resulting ID back to this selector.
     */
    static final String BUTTON_HOUR_UP_ID_ROOT   = "HourUpBtn";
    static final String BUTTON_HOUR_DN_ID_ROOT   = "HourDownBtn";
    static final String BUTTON_MINUTE_UP_ID_ROOT = "MinuteUpBtn";
    static final String BUTTON_MINUTE_DN_ID_ROOT = "MinuteDownBtn";
    static final String BUTTON_SECOND_UP_ID_ROOT = "SecondUpBtn";
    static final String BUTTON_SECOND_DN_ID_ROOT = "SecondDownBtn";
    static final String BUTTON_AMPM_UP_ID_ROOT   = "AmpmUpBtn";
    static final String BUTTON_AMPM_DN_ID_ROOT   = "AmpmDownBtn";
    static final String LABEL_HOUR_ID_ROOT       = "DigitHourLbl";
    static final String LABEL_MINUTE_ID_ROOT     = "DigitMinuteLbl";
    static final String LABEL_SECOND_ID_ROOT     = "DigitSecondLbl";
    static final String LABEL_AMPM_ID_ROOT       = "DigitAmpmLbl";

    /**
     * The four columns sit in elements[] at the positions below.
     */
    private static final int    NUMBER_OF_ELEMENTS      = 4;
    /**
     * Indexes into elements[]; all four must stay below NUMBER_OF_ELEMENTS, which sizes the array.
     */
    private static final int    HOUR_POSITION           = 0;
    private static final int    MINUTE_POSITION         = 1;
    private static final int    SECOND_POSITION         = 2;
    private static final int    AMPM_POSITION           = 3;

    /**
     * Size of every column, not only the AM/PM one. The columns built in createSubWidgets start 62
     * apart, that is 52 plus a 10-wide gap that holds a separator.
     */
    static final int            AMPM_ELEMENT_HEIGHT     = 52;
    static final int            AMPM_ELEMENT_WIDTH      = 52;
    private IArea   timeSelectorArea;

    private ILabel separators[] = new ILabel[3];

    /**
     * Starts at 24-hour, which is why createSubWidgets hides the AM/PM column.
     */
    protected TimeFormatEnum pattern = TimeFormatEnum.FORMAT_24H;

     /**
      * Class objects for RPC parameter types, loaded on first use by the sync methods through
      * classForName and then shared by all instances.
      */
     static Class timeFormatEnumClass;
     static Class longClass;
     static Class stringClass;

    protected XwTimeSelectorImpl() {
    }

    /**
     * The order matters: the area must exist before sub-widgets are added to it, elements[] must
     * be allocated before createSubWidgets fills it, and value must be set before the labels are
     * written from it.
     */
    public XwTimeSelectorImpl(final String id,
            final XwContainer parent, final XwDialogImpl parentDialog) {
        super();
        // check if the parent is valid or not
        if (parent == null) {
            throw new ParserException("XwDateSelectorImpl: parent for <" + id
                    + "> is null");
        }

        name = id;
        this.parent = parent;
        // create an MD Area
        timeSelectorArea = parent.getMdWidgetContainer().addArea(id, 0, 0, 0, 0);

        setWidget(timeSelectorArea);

        elements = new SelectorElement[NUMBER_OF_ELEMENTS];

        createSubWidgets(parentDialog);

        //init the model value
        value = Calendar.getInstance();
        updateTheValueLabels();

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER
                    .logp(Level.DEBUG, getClass().getName(), "XwTimeSelectorImpl()",
                            "XwTimeSelector <" + name + "> constructed");
        }
    }

    /**
     * Places the columns at x 0, 62, 124 and 186, and the separators at x 52 and 114 with width
     * 10, so each separator fills the gap after the hour and minute columns. The AM/PM column is
     * hidden to match the default 24-hour pattern.
     */
    private void createSubWidgets(final XwDialogImpl parentDialog) {
        elements[HOUR_POSITION] = new SelectorElement(BUTTON_HOUR_UP_ID_ROOT,
                LABEL_HOUR_ID_ROOT, BUTTON_HOUR_DN_ID_ROOT, 0, 0, AMPM_ELEMENT_HEIGHT, AMPM_ELEMENT_WIDTH, "TIME_SEL1_U", "TIME_SEL1_D", timeSelectorArea);
        elements[MINUTE_POSITION] = new SelectorElement(BUTTON_MINUTE_UP_ID_ROOT,
                LABEL_MINUTE_ID_ROOT, BUTTON_MINUTE_DN_ID_ROOT,
                62, 0, AMPM_ELEMENT_HEIGHT, AMPM_ELEMENT_WIDTH, "TIME_SEL1_U", "TIME_SEL1_D", timeSelectorArea);
        elements[SECOND_POSITION] = new SelectorElement(BUTTON_SECOND_UP_ID_ROOT,
                LABEL_SECOND_ID_ROOT, BUTTON_SECOND_DN_ID_ROOT,
                124, 0, AMPM_ELEMENT_HEIGHT, AMPM_ELEMENT_WIDTH, "TIME_SEL1_U", "TIME_SEL1_D", timeSelectorArea);
        elements[AMPM_POSITION] = new SelectorElement(BUTTON_AMPM_UP_ID_ROOT,
                LABEL_AMPM_ID_ROOT, BUTTON_AMPM_DN_ID_ROOT,
                186, 0, AMPM_ELEMENT_HEIGHT, AMPM_ELEMENT_WIDTH, "TIME_SEL1_U", "TIME_SEL1_D", timeSelectorArea);
        elements[AMPM_POSITION].getUpButton().setToHide();
        elements[AMPM_POSITION].getDownButton().setToHide();
        elements[AMPM_POSITION].getLabel().setToHide();

        separators[0] = timeSelectorArea.addLabel(name + "_SEPARATOR1", ":", 52, 52);
        separators[0].setExtent(10,  52);
        separators[1] = timeSelectorArea.addLabel(name + "_SEPARATOR2", ":", 114, 52);
        separators[1].setExtent(10,  52);

        //center the separators
        separators[0].getAttributes().setHAlign(1);
        separators[1].getAttributes().setHAlign(1);
        // Store all the up/down buttons and labels in dialog to be able to
        // find the clicked widget.
        for (int i = 0; i < NUMBER_OF_ELEMENTS; i++) {
            // Each of the twelve sub-widget IDs is mapped to this selector, so a click on any
            // button or label can be routed here by the dialog.
            parentDialog.getGlobalWidgets().put(elements[i].getUpButton().getID(), this);
            parentDialog.getGlobalWidgets().put(elements[i].getLabel().getID(), this);
            parentDialog.getGlobalWidgets().put(elements[i].getDownButton().getID(), this);
        }
    }

    /**
     Set elements left position.. Important! does not do the refresh.
     */
    private void setElementPositions(final int leftHour, final int leftHourSeparator, final int leftMinute, final int leftMinuteSeparator,
                                     final int leftSecond, final int leftAMPM) {
        // Only the left edges move; both separators keep their vertical origin of 52. The caller
        // has to refresh to show the new layout.
        elements[HOUR_POSITION].setLeftPosition(leftHour);
        elements[MINUTE_POSITION].setLeftPosition(leftMinute);
        elements[SECOND_POSITION].setLeftPosition(leftSecond);
        elements[AMPM_POSITION].setLeftPosition(leftAMPM);
        separators[0].setOrigin(leftHourSeparator,  52);
        separators[1].setOrigin(leftMinuteSeparator,  52);
    }

    /**
     * A null pattern only logs and leaves pattern, visibility and layout as they were, but the
     * labels are still rewritten. A non-null pattern shows the AM/PM column for FORMAT_12H and
     * hides it for anything else.
     */
    public void setPattern(final TimeFormatEnum selectorPattern) {
        boolean patternOK = true;
        if (selectorPattern == null) {
            patternOK = false;
            if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
                Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "setPattern()",
                        "No correct time pattern.");
            }
        }
        if (patternOK) {
            if (TimeFormatEnum.FORMAT_12H.equals(selectorPattern)) {
                elements[AMPM_POSITION].getUpButton().setToShow();
                elements[AMPM_POSITION].getDownButton().setToShow();
                elements[AMPM_POSITION].getLabel().setToShow();

            } else {
                elements[AMPM_POSITION].getUpButton().setToHide();
                elements[AMPM_POSITION].getDownButton().setToHide();
                elements[AMPM_POSITION].getLabel().setToHide();
            }
            pattern = selectorPattern;

            if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
                syncPattern();
            }
            // Runs after pattern is stored, because the layout math reads the new pattern.
            this.recalculatePosition();
        }
        // Also runs for a null pattern, so the hour label always matches the current pattern: 0–23
        // for 24-hour, 1–12 for 12-hour.
        updateTheValueLabels();
    }

    protected void updateTheValueLabels() {

        // For 13:05:09 the 12-hour hour label gets getHour() = 1 and the AM/PM label "PM". With
        // the 24-hour pattern the hour label gets 13.
        if (TimeFormatEnum.FORMAT_12H.equals(pattern)) {
            elements[HOUR_POSITION].getLabel().setText(DECIMAL_FORMAT.format(this.getHour()));
        } else {
            elements[HOUR_POSITION].getLabel().setText(DECIMAL_FORMAT.format(value.get(Calendar.HOUR_OF_DAY)));
        }

        elements[MINUTE_POSITION].getLabel().setText(DECIMAL_FORMAT.format(value.get(Calendar.MINUTE)));
        elements[SECOND_POSITION].getLabel().setText(DECIMAL_FORMAT.format(value.get(Calendar.SECOND)));
        if (value.get(Calendar.AM_PM) == Calendar.AM) {
            elements[AMPM_POSITION].getLabel().setText("AM");
        } else {
            elements[AMPM_POSITION].getLabel().setText("PM");
        }
    }

    /**
     * Works on a clone, so the model value is never changed. Each field is rolled one step, the
     * result is tested against both restrictions, and the roll is undone before the next field, so
     * every test starts from the current value. Because roll wraps without carrying, rolling 23:00
     * up gives 00:00 on the same day, an earlier time, and that can hit the lower restriction.
     * pressedButton may be null, as it is from setValue.
     */
    protected void updateButtons(final String pressedButton) {
        // check the upper restriction
        Calendar checkCalendar = (Calendar)value.clone();
        // disable for H buttons
        checkCalendar.roll(Calendar.HOUR_OF_DAY,  true);
        // A disabled button also goes through checkDisabledButton with the pressed ID, so a button
        // being held while it turns disabled can be handled there.
        if (checkCalendar.after(upperRestriction) || checkCalendar.before(lowerRestriction)) {
            elements[HOUR_POSITION].getUpButton().setDisabled();
            checkDisabledButton(pressedButton, elements[HOUR_POSITION].getUpButton().getID());
        } else {
            elements[HOUR_POSITION].getUpButton().setDefaultState();
        }
        // disable for M buttons
        checkCalendar.roll(Calendar.HOUR_OF_DAY, false);
        checkCalendar.roll(Calendar.MINUTE,  true);
        if (checkCalendar.after(upperRestriction) || checkCalendar.before(lowerRestriction)) {
            elements[MINUTE_POSITION].getUpButton().setDisabled();
            checkDisabledButton(pressedButton, elements[MINUTE_POSITION].getUpButton().getID());
        } else {
            elements[MINUTE_POSITION].getUpButton().setDefaultState();
        }
        //disable for S buttons
        checkCalendar.roll(Calendar.MINUTE, false);
        checkCalendar.roll(Calendar.SECOND,  true);
        if (checkCalendar.after(upperRestriction) || checkCalendar.before(lowerRestriction)) {
            elements[SECOND_POSITION].getUpButton().setDisabled();
            checkDisabledButton(pressedButton, elements[SECOND_POSITION].getUpButton().getID());
        } else {
            elements[SECOND_POSITION].getUpButton().setDefaultState();
        }
        //disable for A/PM buttons
        checkCalendar.roll(Calendar.SECOND, false);
        checkCalendar.roll(Calendar.AM_PM,  true);
        if (checkCalendar.after(upperRestriction) || checkCalendar.before(lowerRestriction)) {
            elements[AMPM_POSITION].getUpButton().setDisabled();
            checkDisabledButton(pressedButton, elements[AMPM_POSITION].getUpButton().getID());
        } else {
            elements[AMPM_POSITION].getUpButton().setDefaultState();
        }
        // check the lower restriction
        checkCalendar.roll(Calendar.AM_PM, false);
        // disable for H buttons
        checkCalendar.roll(Calendar.HOUR_OF_DAY,  false);
        // The down tests mirror the up tests: with the AM/PM roll undone, each field is rolled
        // back one step, checked, then rolled forward again.
        if (checkCalendar.before(lowerRestriction) || checkCalendar.after(upperRestriction)) {
            elements[HOUR_POSITION].getDownButton().setDisabled();
            checkDisabledButton(pressedButton, elements[HOUR_POSITION].getDownButton().getID());
        } else {
            elements[HOUR_POSITION].getDownButton().setDefaultState();
        }
        // disable for M buttons
        checkCalendar.roll(Calendar.HOUR_OF_DAY, true);
        checkCalendar.roll(Calendar.MINUTE,  false);
        if (checkCalendar.before(lowerRestriction) || checkCalendar.after(upperRestriction)) {
            elements[MINUTE_POSITION].getDownButton().setDisabled();
            checkDisabledButton(pressedButton, elements[MINUTE_POSITION].getDownButton().getID());
        } else {
            elements[MINUTE_POSITION].getDownButton().setDefaultState();
        }
        //disable for S buttons
        checkCalendar.roll(Calendar.MINUTE, true);
        checkCalendar.roll(Calendar.SECOND,  false);
        if (checkCalendar.before(lowerRestriction) || checkCalendar.after(upperRestriction)) {
            elements[SECOND_POSITION].getDownButton().setDisabled();
            checkDisabledButton(pressedButton, elements[SECOND_POSITION].getDownButton().getID());
        } else {
            elements[SECOND_POSITION].getDownButton().setDefaultState();
        }
        //disable for A/PM buttons
        checkCalendar.roll(Calendar.SECOND, true);
        checkCalendar.roll(Calendar.AM_PM,  false);
        if (checkCalendar.before(lowerRestriction) || checkCalendar.after(upperRestriction)) {
            elements[AMPM_POSITION].getDownButton().setDisabled();
            checkDisabledButton(pressedButton, elements[AMPM_POSITION].getDownButton().getID());
        } else {
            elements[AMPM_POSITION].getDownButton().setDefaultState();
        }
    }

    /**
     * Sends the full state in order, with refresh last, so the visualizer repaints only after
     * pattern, value, alignment and restrictions have arrived.
     */
    public void syncWithVisualizer() {
        syncBasicsWithVisualizer();
        syncPattern();
        syncValue();
        syncHAlignment();
        syncRestrictions();
        syncRefresh();
    }

    public void handleMouseEvent(final MouseEvent mouseEvent) {
        // A plain call counts as local input, so labels are redrawn and the repeater starts.
        this.handleMouseEvent(mouseEvent, false);
    }
/*
 * Mouse down on a button rolls the value and, outside the visualizer, starts the button repeater.
 * Mouse up on a button restores its state unless it is disabled and stops the button repeater.
 * */
    public void handleMouseEvent(final MouseEvent mouseEvent, final boolean isInVisualizer) {
        // Every event is forwarded to the visualizer first, before any local change. Event types
        // other than left-button down and up only record clickedWidget.
        IWidget pressedWidget = null;

        if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
            syncMouseEvent(mouseEvent);
        }

        EnMouseEventType mouseClickType = mouseEvent.getMouseEventType();

        String widgetName = mouseEvent.getOriginalPressedWidgetId();
        // Recorded for every event, even when the ID matches no button.
        clickedWidget = widgetName;
        if (EnMouseEventType.LBTNDN.equals(mouseClickType)) {
            // Returns null for a digit label or an unknown ID, and then nothing further happens.
            pressedWidget = updateTheValue(widgetName);

            if (pressedWidget != null) {
                pressedWidget.setSelected();
                if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
                    syncValue();
                }
                // When the event comes from the visualizer, neither the labels nor the repeater
                // are touched here. The first repeat waits 500 ms.
                if (!isInVisualizer) {
                    updateTheValueLabels();
                    repeateButton(500L);
                }
                // Button states are re-checked after the value moved, passing the pressed button's
                // ID.
                updateButtons(pressedWidget.getID());
            }
        } else if (EnMouseEventType.LBTNUP.equals(mouseClickType)) {
            // Mouse-up only finds the button; it never rolls the value.
            if(elements[HOUR_POSITION].isDownButtonId(widgetName)) {
                pressedWidget = elements[HOUR_POSITION].getDownButton();
            } else if(elements[HOUR_POSITION].isUpButtonId(widgetName)) {
                pressedWidget = elements[HOUR_POSITION].getUpButton();
            } else if(elements[MINUTE_POSITION].isDownButtonId(widgetName)) {
                pressedWidget = elements[MINUTE_POSITION].getDownButton();
            } else if(elements[MINUTE_POSITION].isUpButtonId(widgetName)) {
                pressedWidget = elements[MINUTE_POSITION].getUpButton();
            } else if(elements[SECOND_POSITION].isDownButtonId(widgetName)) {
                pressedWidget = elements[SECOND_POSITION].getDownButton();
            } else if(elements[SECOND_POSITION].isUpButtonId(widgetName)) {
                pressedWidget = elements[SECOND_POSITION].getUpButton();
            } else if(elements[AMPM_POSITION].isDownButtonId(widgetName)) {
                pressedWidget = elements[AMPM_POSITION].getDownButton();
            } else if(elements[AMPM_POSITION].isUpButtonId(widgetName)) {
                pressedWidget = elements[AMPM_POSITION].getUpButton();
            }
            if (pressedWidget != null) {
                // A button disabled by updateButtons during the press stays disabled, while any
                // other button returns to its default look.
                if (!pressedWidget.isDisabled()) {
                    pressedWidget.setDefaultState();

                }
                stopButtonRepeater();
            }
        }
    }

    /**.Update the value.*/
    protected IWidget updateTheValue(final String widgetId) {
         // Rolls exactly one field by one step, so larger fields never change: 12:30:59 with
         // seconds up gives 12:30:00. An AM_PM roll moves the time by twelve hours, for example
         // 09:15 to 21:15. Returns the pressed button, or null if no button has this ID.
         IWidget pressedWidget = null;
        if (elements[HOUR_POSITION].isDownButtonId(widgetId)) {
            value.roll(Calendar.HOUR_OF_DAY, false);
            pressedWidget = elements[HOUR_POSITION].getDownButton();
        } else if (elements[HOUR_POSITION].isUpButtonId(widgetId)) {
            value.roll(Calendar.HOUR_OF_DAY, true);
            pressedWidget = elements[HOUR_POSITION].getUpButton();
        } else if (elements[MINUTE_POSITION].isDownButtonId(widgetId)) {
            value.roll(Calendar.MINUTE, false);
            pressedWidget = elements[MINUTE_POSITION].getDownButton();
        } else if (elements[MINUTE_POSITION].isUpButtonId(widgetId)) {
            value.roll(Calendar.MINUTE, true);
            pressedWidget = elements[MINUTE_POSITION].getUpButton();
        } else if (elements[SECOND_POSITION].isDownButtonId(widgetId)) {
            value.roll(Calendar.SECOND, false);
            pressedWidget = elements[SECOND_POSITION].getDownButton();
        } else if (elements[SECOND_POSITION].isUpButtonId(widgetId)) {
            value.roll(Calendar.SECOND, true);
            pressedWidget = elements[SECOND_POSITION].getUpButton();
        } else if (elements[AMPM_POSITION].isDownButtonId(widgetId)) {
            value.roll(Calendar.AM_PM, false);
            pressedWidget = elements[AMPM_POSITION].getDownButton();
        } else if (elements[AMPM_POSITION].isUpButtonId(widgetId)) {
            value.roll(Calendar.AM_PM, true);
            pressedWidget = elements[AMPM_POSITION].getUpButton();
        }
        return pressedWidget;
    }

    protected void syncRefresh() {
        // Asks the visualizer to call refresh on its copy of this widget.
        RPCDataContainerImpl data = getRPCDataContainer();
        data.setClassMethodNames(myClassName, "refresh");
        VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
    }

    protected void syncPattern() {
        RPCDataContainerImpl data = getRPCDataContainer();

        data.setClassMethodNames(myClassName, "setPattern");
        // The pattern travels as its int code, with TimeFormatEnum recorded as the parameter type.
        data.setParam(1, new Integer(pattern.toInt()), timeFormatEnumClass == null ? (timeFormatEnumClass
                = classForName("com.siemens.fsp.epos.il.TimeFormatEnum")): timeFormatEnumClass);
        VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
    }
    /**
     * Sets the font on all four columns, including a hidden AM/PM column, and on both separators.
     * Nothing is refreshed.
     */
    protected void setFontToElements(final String fontId) {
        for (int i = 0; i < NUMBER_OF_ELEMENTS; i++) {
            elements[i].setFont(fontId);
        }
        separators[0].getAttributes().setFontName(fontId);
        separators[1].getAttributes().setFontName(fontId);
    }

    public void setSeparatorColor(final XwColor separatorColor) {
        // Each separator gets the same color twice, once through index 0 and once through index 1
        // of setColor.
        XwBaseDateTimeSelectorImpl.setColor(0, separators[0], separatorColor);
        XwBaseDateTimeSelectorImpl.setColor(1, separators[0], separatorColor);
        XwBaseDateTimeSelectorImpl.setColor(0, separators[1], separatorColor);
        XwBaseDateTimeSelectorImpl.setColor(1, separators[1], separatorColor);
    }

    private int getHour() {
        // Switch to  1 ... 12 for Format12 for a correct view. Use 12 instead of 0, that the model
        // has not inconsistency with the labels.
        return value.get(Calendar.HOUR) == 0 ? 12 : value.get(Calendar.HOUR);
    }

    protected void syncValue() {
        // Parameters follow the order of setValue: 1 is the time in milliseconds, 2–4 are the
        // hour, minute and second text exactly as the local labels show them, and 5 is
        // Calendar.AM_PM as an int. The hour text follows the current pattern.
        RPCDataContainerImpl data = getRPCDataContainer();
        data.setClassMethodNames(myClassName, "setValue");
        data.setParam(1, new Long(value.getTimeInMillis()),
                      longClass == null ? (longClass = classForName("java.lang.Long"))
                      : longClass);
        // we need to send the values to display as well as the values internally...
        if (TimeFormatEnum.FORMAT_12H.equals(pattern)) {
                           // Switch to  1 ... 12 for Format12 for a correct view. Use 12 instead of 0, that the model
                           // has not inconsistency with the labels.
            data.setParam(2, DECIMAL_FORMAT.format(this.getHour()),
                          stringClass == null ? (stringClass = classForName("java.lang.String"))
                          : stringClass);
        } else {
            data.setParam(2, DECIMAL_FORMAT.format(value.get(Calendar.HOUR_OF_DAY)),
                    stringClass == null ? (stringClass = classForName("java.lang.String"))
                    : stringClass);
        }
        data.setParam(3, DECIMAL_FORMAT.format(value.get(Calendar.MINUTE)),
                      stringClass == null ? (stringClass = classForName("java.lang.String"))
                      : stringClass);
        data.setParam(4, DECIMAL_FORMAT.format(value.get(Calendar.SECOND)),
                      stringClass == null ? (stringClass = classForName("java.lang.String"))
                      : stringClass);
        data.setParam(5, new Integer(value.get(Calendar.AM_PM)), int.class);
        VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
    }

    public void setValue(final Long value, final String hour, final String minute,
                         final String second, final int ampm) {
        // Labels take the given strings as they are, without reformatting. Any ampm other than
        // Calendar.AM shows "PM". updateButtons(null) then re-checks all buttons with no pressed
        // button.
        this.value.setTimeInMillis(value.longValue());
        elements[HOUR_POSITION].getLabel().setText(hour);
        elements[MINUTE_POSITION].getLabel().setText(minute);
        elements[SECOND_POSITION].getLabel().setText(second);
        if (ampm == Calendar.AM) {
            elements[AMPM_POSITION].getLabel().setText("AM");
        } else {
            elements[AMPM_POSITION].getLabel().setText("PM");
        }
        updateButtons(null);
    }

    public void setHAlignment(final EnAlignment alignment) {
        // Does nothing if the alignment is unchanged or is anything but LEFT, CENTER or RIGHT.
        if (!hAlignment.equals(alignment)
                && (EnAlignment.LEFT.equals(alignment)
                || EnAlignment.CENTER.equals(alignment) || EnAlignment.RIGHT
                .equals(alignment))) {
            hAlignment = alignment;
            if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
                syncHAlignment();
            }
            this.recalculatePosition();
        }
    }

    public void setVAlignment(final EnAlignment alignment) {
    }

    /**
     * The 24-hour value is also the gap between columns in both patterns. The 12-hour value
     * appears only in the CENTER and RIGHT start formulas.
     */
    private static final int WIDTH_FOR_24H = 10;
    private static final int WIDTH_FOR_12H = 15;

    /**
     * Only the hour start depends on alignment; every later column steps right by 62, and each
     * separator starts 52 after its column. With width 300 and CENTER: 24-hour gives 150-78-10 =
     * 62, so the columns sit at 62, 124 and 186 and the 176-wide block is centred. 12-hour gives
     * 150-104-15 = 31. With RIGHT: 24-hour gives 300-156-20 = 124, and the seconds column ends at
     * 300. LEFT keeps 0. A width smaller than the block gives a negative start.
     */
    private void recalculatePosition() {
        int hourLeftPosition = 0;
        int minuteLeftPosition;
        int secondLeftPosition;
        int ampmLeftPosition;

        if (EnAlignment.CENTER.equals(hAlignment)) {
            if (TimeFormatEnum.FORMAT_24H.equals(pattern)) {
                hourLeftPosition = posAndSize.getWidth() / 2 - (3 * AMPM_ELEMENT_WIDTH / 2) - WIDTH_FOR_24H;
            } else if (TimeFormatEnum.FORMAT_12H.equals(pattern)) {
                hourLeftPosition = posAndSize.getWidth() / 2 - (2 * AMPM_ELEMENT_WIDTH) - WIDTH_FOR_12H;
            }
        } else if (EnAlignment.RIGHT.equals(hAlignment)) {
            if (TimeFormatEnum.FORMAT_24H.equals(pattern)) {
                hourLeftPosition = posAndSize.getWidth() - (3 * AMPM_ELEMENT_WIDTH) - 2 * WIDTH_FOR_24H;
            } else if (TimeFormatEnum.FORMAT_12H.equals(pattern)) {
                hourLeftPosition = posAndSize.getWidth() - (4 * AMPM_ELEMENT_WIDTH) - 2 * WIDTH_FOR_12H;
            }
        } // else do nothing for LEFT

        minuteLeftPosition = hourLeftPosition + AMPM_ELEMENT_WIDTH + WIDTH_FOR_24H;
        secondLeftPosition = minuteLeftPosition + AMPM_ELEMENT_WIDTH + WIDTH_FOR_24H;
        ampmLeftPosition = secondLeftPosition + AMPM_ELEMENT_WIDTH + WIDTH_FOR_24H;
        setElementPositions(hourLeftPosition, hourLeftPosition + AMPM_ELEMENT_WIDTH, minuteLeftPosition,
                            minuteLeftPosition + AMPM_ELEMENT_WIDTH, secondLeftPosition, ampmLeftPosition);

    }

    public void refresh() {
        // The visualizer is told first, then the local area repaints.
        if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
            syncRefresh();
        }
        timeSelectorArea.refresh();
    }
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the sync
     * methods can use it inline without try/catch.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
}
