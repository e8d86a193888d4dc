package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.il.DateFormatEnum;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.EnAlignment;
import com.siemens.fsp.epos.ws.EnDateFormat;
import com.siemens.fsp.epos.ws.EnMouseEventType;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwDateSelector;
import com.siemens.fsp.epos.ws.com.MouseEvent;
import com.siemens.fsp.epos.ws.mw.IArea;
import com.siemens.fsp.epos.ws.mw.IWidget;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Calendar;

/**
 * Date selector built from three selector elements (year, month, day), each an up button, a label
 * and a down button inside one area. The element order in the array is fixed by YEAR_POSITION,
 * MONTH_POSITION and DAY_POSITION, while the on-screen order follows the pattern.
 */
public class XwDateSelectorImpl extends XwBaseDateTimeSelectorImpl implements
		XwDateSelector {

	static final String BUTTON_YEAR_UP_DEFAULT_IMAGE_ROOT = "TIME_SEL2_U";
	static final String BUTTON_YEAR_DN_DEFAULT_IMAGE_ROOT = "TIME_SEL2_D";
	static final String BUTTON_MONTH_UP_DEFAULT_IMAGE_ROOT = "TIME_SEL3_U";
	static final String BUTTON_MONTH_DN_DEFAULT_IMAGE_ROOT = "TIME_SEL3_D";
	static final String BUTTON_DAY_UP_DEFAULT_IMAGE_ROOT = "TIME_SEL1_U";
	static final String BUTTON_DAY_DN_DEFAULT_IMAGE_ROOT = "TIME_SEL1_D";

	static final String BUTTON_YEAR_UP_ID_ROOT = "YearUpBtn";
	static final String BUTTON_YEAR_DN_ID_ROOT = "YearDownBtn";
	static final String BUTTON_MONTH_UP_ID_ROOT = "MonthUpBtn";
	static final String BUTTON_MONTH_DN_ID_ROOT = "MonthDownBtn";
	static final String BUTTON_DAY_UP_ID_ROOT = "DayUpBtn";
	static final String BUTTON_DAY_DN_ID_ROOT = "DayDownBtn";
	static final String LABEL_YEAR_ID_ROOT = "DigitYearLbl";
	static final String LABEL_MONTH_ID_ROOT = "DigitMonthLbl";
	static final String LABEL_DAY_ID_ROOT = "DigitDatLbl";

	static final int YEAR_WIDTH = 72;
	static final int MONTH_WIDTH = 134;
	static final int DAY_WIDTH = 52;

	/**
	 * Indices into elements; every method that reads the array relies on these three slots being
	 * filled by createSubWidgets.
	 */
	private static final int NUMBER_OF_ELEMENTS = 3;
	private static final int YEAR_POSITION = 0;
	private static final int MONTH_POSITION = 1;
	private static final int DAY_POSITION = 2;

	private IArea dateSelectorArea;
	protected DateFormatEnum pattern = DateFormatEnum.YMD_DASHES;
	private static final MessageText EMPTY_MONTH_NAME = TypeLibrary.createMessageText(""); 
	/**
	 * Indexed by Calendar.MONTH, which is zero based, so the array must hold exactly 12 entries or
	 * the month label lookup fails. Entries start empty until month names are set.
	 */
	private MessageText[] monthNames = new MessageText[] { EMPTY_MONTH_NAME, EMPTY_MONTH_NAME, EMPTY_MONTH_NAME,
			EMPTY_MONTH_NAME, EMPTY_MONTH_NAME, EMPTY_MONTH_NAME, EMPTY_MONTH_NAME, EMPTY_MONTH_NAME, EMPTY_MONTH_NAME,
			EMPTY_MONTH_NAME, EMPTY_MONTH_NAME, EMPTY_MONTH_NAME };

	protected XwDateSelectorImpl() {
		super();
	}

	/**
	 * Default constructor for a <code>XwDateSelectorImpl</code>. It instantiates
	 * all needed <code>IWidget</code>'s in their default image and state.
	 * 
	 * @param id
	 *            unique name of the control
	 * @param parent
	 *            parent, the control is dependant on
	 * @param parentDialog
	 *            dialog in which the sub widgets are registered
	 */
	public XwDateSelectorImpl(String id, XwContainer parent, XwDialogImpl parentDialog) {
		if (parent == null) {
			throw new ParserException("XwDateSelectorImpl: parent for <" + id + "> is null");
		}
		this.name = id;
		this.parent = parent;

		// The area starts with zero position and size; the sub widgets are placed inside it by
		// their left offsets.
		dateSelectorArea = parent.getMdWidgetContainer().addArea(id, 0, 0, 0, 0);
		setWidget(dateSelectorArea);

		// Must be allocated before createSubWidgets, which fills it, and before
		// updateTheValueLabels, which reads all three slots.
		elements = new SelectorElement[NUMBER_OF_ELEMENTS];

		createSubWidgets(parentDialog);
		// The value has to exist before the labels are filled from it.
		this.value = Calendar.getInstance();

		updateTheValueLabels();

		if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "XwDateSelectorImpl()", //$NON-NLS-1$
					new StringBuffer().append("XwDateSelector <").append(name).append("> constructed").toString()); //$NON-NLS-1$ //$NON-NLS-2$

		}
	}

	private void createSubWidgets(XwDialogImpl parentDialog) {
		// Default layout is year, month, day: the year at 0, the month at 82 (72 wide plus a 10
		// gap), the day at 226 (82 + 134 + 10). These match the YMD offsets in
		// calculateLeftPositions.
		elements[YEAR_POSITION] = new SelectorElement(BUTTON_YEAR_UP_ID_ROOT, LABEL_YEAR_ID_ROOT,
				BUTTON_YEAR_DN_ID_ROOT, 0, 0, YEAR_WIDTH, 52, BUTTON_YEAR_UP_DEFAULT_IMAGE_ROOT,
				BUTTON_YEAR_DN_DEFAULT_IMAGE_ROOT, dateSelectorArea);

		elements[MONTH_POSITION] = new SelectorElement(BUTTON_MONTH_UP_ID_ROOT, LABEL_MONTH_ID_ROOT,
				BUTTON_MONTH_DN_ID_ROOT, 82, 0, MONTH_WIDTH, 52,
				BUTTON_MONTH_UP_DEFAULT_IMAGE_ROOT, BUTTON_MONTH_DN_DEFAULT_IMAGE_ROOT, dateSelectorArea);

		elements[DAY_POSITION] = new SelectorElement(BUTTON_DAY_UP_ID_ROOT, LABEL_DAY_ID_ROOT, BUTTON_DAY_DN_ID_ROOT,
				226, 0, DAY_WIDTH, 52,
				BUTTON_DAY_UP_DEFAULT_IMAGE_ROOT, BUTTON_DAY_DN_DEFAULT_IMAGE_ROOT, dateSelectorArea);

		for (int i = 0; i < NUMBER_OF_ELEMENTS; i++) {
			// used for identification for click events and the click events on
			// global widgets
			parentDialog.getGlobalWidgets().put(elements[i].getUpButton().getID(), this);
			// Registering the label as well means clicks on the label also reach this selector,
			// not only clicks on the buttons.
			parentDialog.getGlobalWidgets().put(elements[i].getLabel().getID(), this);
			parentDialog.getGlobalWidgets().put(elements[i].getDownButton().getID(), this);
		}

	}

	private void setElementPositions(int leftYear, int leftMonth, int leftDay) {
		elements[YEAR_POSITION].setLeftPosition(leftYear);
		elements[MONTH_POSITION].setLeftPosition(leftMonth);
		elements[DAY_POSITION].setLeftPosition(leftDay);
	}

	/**
	 * Set the layout pattern for the date selector. The supported patterns
	 * start with an order of year, month and day (YMD, YDM, DMY, MDY).
	 * Unsupported patterns are ignored.
	 * 
	 * @param selectorPattern
	 *            the pattern
	 */
	public void setPattern(DateFormatEnum selectorPattern) {
		// Compute first, so that an unsupported pattern leaves both the pattern and the layout
		// unchanged.
		int[] leftPositions = calculateLeftPositions(selectorPattern);
		if (leftPositions != null) {
			pattern = selectorPattern;
			// The Visualizer is told about the new pattern before the local layout changes.
			if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
				syncPattern();
			}
			setElementPositions(leftPositions[YEAR_POSITION], leftPositions[MONTH_POSITION], leftPositions[DAY_POSITION]);
		}
	}

	/**
	 * Returns the left offset of each element for the pattern, shifted for the horizontal
	 * alignment, or null when the pattern does not start with YMD, YDM, DMY or MDY. Only the first
	 * three letters are compared, so variants such as YMD_DASHES share a layout.
	 */
	private int[] calculateLeftPositions(DateFormatEnum selectorPattern) {
		int[] leftPositions = new int[NUMBER_OF_ELEMENTS];
		// Any slot not set in a branch stays 0 and is therefore the leftmost element.
		if (selectorPattern.toString().startsWith(EnDateFormat.YMD.toString())) {
			leftPositions[MONTH_POSITION] = 82;
			leftPositions[DAY_POSITION] = 226;
		}
		else if (selectorPattern.toString().startsWith(EnDateFormat.YDM.toString())) {
			// 82 = year width 72 + 10. Month at 144 = 82 + day width 52 + 10.
			leftPositions[DAY_POSITION] = 82;
			leftPositions[MONTH_POSITION] = 144;
		}
		else if (selectorPattern.toString().startsWith(EnDateFormat.DMY.toString())) {
			// Day stays at 0. Month at 62 = 52 + 10; year at 206 = 62 + 134 + 10.
			leftPositions[MONTH_POSITION] = 62;
			leftPositions[YEAR_POSITION] = 206;
		}
		else if (selectorPattern.toString().startsWith(EnDateFormat.MDY.toString())) {
			// Month stays at 0. Day at 144 = 134 + 10; year at 206 = 144 + 52 + 10.
			leftPositions[DAY_POSITION] = 144;
			leftPositions[YEAR_POSITION] = 206;
		}
		else {
			if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
				Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "setPattern()", //$NON-NLS-1$
						new StringBuffer().append("pattern with number ").append(selectorPattern) //$NON-NLS-1$
								.append(" not supported.").toString()); //$NON-NLS-1$
			}
			return null;
		}

		// LEFT, or any other alignment, keeps a shift of 0.
		int leftShift = 0;
		if (EnAlignment.CENTER.equals(hAlignment)) {
			// Centers the 258 pixel sum of the element widths, less 10. Example: width 400 gives
			// 200 - 129 - 10 = 61.
			leftShift = (posAndSize.getWidth() / 2) - (YEAR_WIDTH + DAY_WIDTH + MONTH_WIDTH) / 2 - 10;
		}
		else if (EnAlignment.RIGHT.equals(hAlignment)) {
			// Right aligns the 258 pixels with a 20 pixel margin. Example: width 400 gives 400 -
			// 258 - 20 = 122. A narrow widget gives a negative shift.
			leftShift = posAndSize.getWidth() - (YEAR_WIDTH + DAY_WIDTH + MONTH_WIDTH) - 20;
		}
		leftPositions[YEAR_POSITION] += leftShift;
		leftPositions[MONTH_POSITION] += leftShift;
		leftPositions[DAY_POSITION] += leftShift;

		return leftPositions;
	}

	/**
	 * Sets the year, the localized month name and the day of the current value
	 * to the displayed labels.
	 */
	protected void updateTheValueLabels() {
		elements[YEAR_POSITION].getLabel().setText(Integer.toString(value.get(Calendar.YEAR)));
		// Relies on monthNames holding 12 entries; the text is resolved for the current locale on
		// every update, which is what lets reReadMessageText pick up a locale change.
		elements[MONTH_POSITION].getLabel().setText(monthNames[value.get(Calendar.MONTH)].getString(widgetServer.getLocale()));
		// DECIMAL_FORMAT applies to the day only; the year is written with Integer.toString.
		elements[DAY_POSITION].getLabel().setText(DECIMAL_FORMAT.format(value.get(Calendar.DAY_OF_MONTH)));
	}

	/**
	 * Month names are MessageText, so a locale change needs the labels to be rewritten.
	 */
	public void reReadMessageText() {
		updateTheValueLabels();
	}

	/**
	 * Enables or disables each up and down button by trying its step on a copy of the value and
	 * testing the result against the restrictions. Each test rolls the copy back before the next
	 * one, so every check starts from the current value. If the pressed button becomes disabled,
	 * checkDisabledButton is told about it.
	 */
	protected void updateButtons(String pressedButton) {
		// Clone, so the probing rolls never change the shown value.
		Calendar checkCalendar = (Calendar) value.clone();
		// roll changes only the given field and wraps within it without carrying into larger
		// fields. For example, rolling December up gives January of the same year.
		checkCalendar.roll(Calendar.YEAR, true);
		// A year step up is only tested against the upper bound. The month and day steps test both
		// bounds because a roll can wrap to a smaller value.
		if (checkCalendar.after(upperRestriction)) {
			elements[YEAR_POSITION].getUpButton().setDisabled();
			checkDisabledButton(pressedButton, elements[YEAR_POSITION].getUpButton().getID());
		}
		else {
			elements[YEAR_POSITION].getUpButton().setDefaultState();
		}
		checkCalendar.roll(Calendar.YEAR, false);
		checkCalendar.roll(Calendar.MONTH, true);
		if (checkCalendar.after(upperRestriction) || checkCalendar.before(lowerRestriction)) {
			elements[MONTH_POSITION].getUpButton().setDisabled();
			checkDisabledButton(pressedButton, elements[MONTH_POSITION].getUpButton().getID());
		}
		else {
			elements[MONTH_POSITION].getUpButton().setDefaultState();
		}
		checkCalendar.roll(Calendar.MONTH, false);
		checkCalendar.roll(Calendar.DAY_OF_MONTH, true);
		if (checkCalendar.after(upperRestriction) || checkCalendar.before(lowerRestriction)) {
			elements[DAY_POSITION].getUpButton().setDisabled();
			checkDisabledButton(pressedButton, elements[DAY_POSITION].getUpButton().getID());
		}
		else {
			elements[DAY_POSITION].getUpButton().setDefaultState();
		}
		checkCalendar.roll(Calendar.DAY_OF_MONTH, false);

		checkCalendar.roll(Calendar.YEAR, false);
		// A year step down is only tested against the lower bound.
		if (checkCalendar.before(lowerRestriction)) {
			elements[YEAR_POSITION].getDownButton().setDisabled();
			checkDisabledButton(pressedButton, elements[YEAR_POSITION].getDownButton().getID());
		}
		else {
			elements[YEAR_POSITION].getDownButton().setDefaultState();
		}
		checkCalendar.roll(Calendar.YEAR, true);
		checkCalendar.roll(Calendar.MONTH, false);
		if (checkCalendar.before(lowerRestriction) || checkCalendar.after(upperRestriction)) {
			elements[MONTH_POSITION].getDownButton().setDisabled();
			checkDisabledButton(pressedButton, elements[MONTH_POSITION].getDownButton().getID());
		}
		else {
			elements[MONTH_POSITION].getDownButton().setDefaultState();
		}
		checkCalendar.roll(Calendar.MONTH, true);
		checkCalendar.roll(Calendar.DAY_OF_MONTH, false);
		if (checkCalendar.before(lowerRestriction) || checkCalendar.after(upperRestriction)) {
			elements[DAY_POSITION].getDownButton().setDisabled();
			checkDisabledButton(pressedButton, elements[DAY_POSITION].getDownButton().getID());
		}
		else {
			elements[DAY_POSITION].getDownButton().setDefaultState();
		}
	}

	/**
	 * The 12 month names are defined here as MessageText objects. They are
	 * displayed in the selector at the correct month of the year. Arrays with
	 * another length are ignored.
	 * 
	 * @param monthNames
	 *            MessageText array with 12 elements for the different month
	 */
	public void setMonthNames(MessageText[] monthNames) {
		// A length other than 12 is rejected because the month index would not match the array.
		if (monthNames.length == 12) {
			// The caller's array is stored, not copied, so later changes to it show up here.
			this.monthNames = monthNames;
			if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
				syncMonthNames();
			}
			updateTheValueLabels();
		}
		else {
			if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
			Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "setMonthNames()", //$NON-NLS-1$
					"Number of month names in the array has to be 12. The names were not updated."); //$NON-NLS-1$
			}
		}
	}

	/**
	 * The 12 month names are defined with the given arguments. They are
	 * displayed in the selector at the correct month of the year.
	 * 
	 * @param monthName1
	 *            name for january
	 * @param monthName2
	 *            name for february
	 * @param monthName3
	 *            name for march
	 * @param monthName4
	 *            name for april
	 * @param monthName5
	 *            name for may
	 * @param monthName6
	 *            name for june
	 * @param monthName7
	 *            name for july
	 * @param monthName8
	 *            name for august
	 * @param monthName9
	 *            name for september
	 * @param monthName10
	 *            name for october
	 * @param monthName11
	 *            name for november
	 * @param monthName12
	 *            name for december
	 */
	public void setMonthNames(String monthName1, String monthName2, String monthName3, String monthName4,
			String monthName5, String monthName6, String monthName7, String monthName8, String monthName9,
			String monthName10, String monthName11, String monthName12) {
		// This variant does not sync with the Visualizer and does not refresh the labels; the new
		// names are shown only at the next label update.
		monthNames[0] = TypeLibrary.createMessageText(monthName1);
		monthNames[1] = TypeLibrary.createMessageText(monthName2);
		monthNames[2] = TypeLibrary.createMessageText(monthName3);
		monthNames[3] = TypeLibrary.createMessageText(monthName4);
		monthNames[4] = TypeLibrary.createMessageText(monthName5);
		monthNames[5] = TypeLibrary.createMessageText(monthName6);
		monthNames[6] = TypeLibrary.createMessageText(monthName7);
		monthNames[7] = TypeLibrary.createMessageText(monthName8);
		monthNames[8] = TypeLibrary.createMessageText(monthName9);
		monthNames[9] = TypeLibrary.createMessageText(monthName10);
		monthNames[10] = TypeLibrary.createMessageText(monthName11);
		monthNames[11] = TypeLibrary.createMessageText(monthName12);
	}

	/**
	 * Syncs the content of this widget with the Visualizer using
	 * RPCDataContainer objects.
	 */
	public void syncWithVisualizer() {
		// The order is significant: month names and pattern come before the value, because the
		// value sync sends the month name already resolved.
		syncBasicsWithVisualizer();
		syncMonthNames();
		syncPattern();
		syncValue();
		syncHAlignment();
		syncRestrictions();
		syncRefresh();
	}

	/**
	 * Handles a mouse event on one of the sub widgets of this selector.
	 * 
	 * @param mouseEvent
	 *            the mouse event with all attributes used in this widget
	 */
	public void handleMouseEvent(MouseEvent mouseEvent) {
		handleMouseEvent(mouseEvent, false);
	}

	/**
	 * Handles a mouse event on one of the sub widgets of this selector.
	 * 
	 * @param mouseEvent
	 *            the mouse event with all attributes used in this widget
	 * @param isInVisualizer
	 *            flag, if the handleMouseEvent has been called from the event
	 *            manager of the Visualizer. If <code>true</code> the labels
	 *            are not updated and the button repeater is not started here.
	 */
	public void handleMouseEvent(MouseEvent mouseEvent, boolean isInVisualizer) {
		IWidget pressedWidget = null;
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
			// Sent to the Visualizer before the event is handled locally.
			syncMouseEvent(mouseEvent);
		}
		EnMouseEventType mouseClickType = mouseEvent.getMouseEventType();
		String widgetName = mouseEvent.getOriginalPressedWidgetId();
		// Stored before handling, so the button repeater can tell which widget is held.
		clickedWidget = widgetName;
		if (EnMouseEventType.LBTNDN.equals(mouseClickType)) {
			// If Button Down
			pressedWidget = updateTheValue(widgetName);
			if (pressedWidget != null) {
				pressedWidget.setSelected();

				if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
					syncValue();
				}

				if (!isInVisualizer) {
					updateTheValueLabels();
					// Starts the auto-repeat after 500 ms; the repeat stops on button up.
					repeateButton(500L);
				}

				// Runs after the value has changed, so the limits are checked for the new value.
				updateButtons(widgetName);
			}
		}
		else if (EnMouseEventType.LBTNUP.equals(mouseClickType)) { // if Button Up
			if (elements[YEAR_POSITION].isDownButtonId(widgetName)) {
				pressedWidget = elements[YEAR_POSITION].getDownButton();
			}
			else if (elements[YEAR_POSITION].isUpButtonId(widgetName)) {
				pressedWidget = elements[YEAR_POSITION].getUpButton();
			}
			else if (elements[MONTH_POSITION].isDownButtonId(widgetName)) {
				pressedWidget = elements[MONTH_POSITION].getDownButton();
			}
			else if (elements[MONTH_POSITION].isUpButtonId(widgetName)) {
				pressedWidget = elements[MONTH_POSITION].getUpButton();
			}
			else if (elements[DAY_POSITION].isDownButtonId(widgetName)) {
				pressedWidget = elements[DAY_POSITION].getDownButton();
			}
			else if (elements[DAY_POSITION].isUpButtonId(widgetName)) {
				pressedWidget = elements[DAY_POSITION].getUpButton();
			}
			if (pressedWidget != null) {
				// A disabled button keeps its disabled image; only an enabled one goes back to the
				// default state.
				if (!pressedWidget.isDisabled()) {
					pressedWidget.setDefaultState();
				}
				stopButtonRepeater();
			}
		}
	}

	/**
	 * Rolls one field of value by one step for the given button ID and returns that button, or
	 * null if no button matches. roll wraps within its field, so the day up step from the last day
	 * of a month gives day 1 of the same month.
	 */
	protected IWidget updateTheValue(String widgetId) {
		IWidget pressedWidget = null;
		if (elements[YEAR_POSITION].isDownButtonId(widgetId)) {
			value.roll(Calendar.YEAR, false);
			pressedWidget = elements[YEAR_POSITION].getDownButton();
		}
		else if (elements[YEAR_POSITION].isUpButtonId(widgetId)) {
			value.roll(Calendar.YEAR, true);
			pressedWidget = elements[YEAR_POSITION].getUpButton();
		}
		else if (elements[MONTH_POSITION].isDownButtonId(widgetId)) {
			value.roll(Calendar.MONTH, false);
			pressedWidget = elements[MONTH_POSITION].getDownButton();
		}
		else if (elements[MONTH_POSITION].isUpButtonId(widgetId)) {
			value.roll(Calendar.MONTH, true);
			pressedWidget = elements[MONTH_POSITION].getUpButton();
		}
		else if (elements[DAY_POSITION].isDownButtonId(widgetId)) {
			value.roll(Calendar.DAY_OF_MONTH, false);
			pressedWidget = elements[DAY_POSITION].getDownButton();
		}
		else if (elements[DAY_POSITION].isUpButtonId(widgetId)) {
			value.roll(Calendar.DAY_OF_MONTH, true);
			pressedWidget = elements[DAY_POSITION].getUpButton();
		}
		return pressedWidget;
	}

	protected void syncRefresh() {
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "refresh"); //$NON-NLS-1$
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}

	protected void syncMonthNames() {
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setMonthNames"); //$NON-NLS-1$
		// The twelve month names go out as parameters 1 to 12, already resolved for the current
		// locale. The String class is looked up only once and then cached.
		data.setParam(1, monthNames[0].getString(widgetServer.getLocale()), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		data.setParam(2, monthNames[1].getString(widgetServer.getLocale()), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		data.setParam(3, monthNames[2].getString(widgetServer.getLocale()), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		data.setParam(4, monthNames[3].getString(widgetServer.getLocale()), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		data.setParam(5, monthNames[4].getString(widgetServer.getLocale()), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		data.setParam(6, monthNames[5].getString(widgetServer.getLocale()), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		data.setParam(7, monthNames[6].getString(widgetServer.getLocale()), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		data.setParam(8, monthNames[7].getString(widgetServer.getLocale()), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		data.setParam(9, monthNames[8].getString(widgetServer.getLocale()), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		data.setParam(10, monthNames[9].getString(widgetServer.getLocale()), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		data.setParam(11, monthNames[10].getString(widgetServer.getLocale()), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		data.setParam(12, monthNames[11].getString(widgetServer.getLocale()), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}

	protected void syncPattern() {
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setPattern"); //$NON-NLS-1$
		// The pattern is sent as its int value, while the declared parameter class is
		// DateFormatEnum.
		data.setParam(1, new Integer(pattern.toInt()), dateFormatEnumClass == null ? (dateFormatEnumClass = loadClass("com.siemens.fsp.epos.il.DateFormatEnum")) : dateFormatEnumClass); //$NON-NLS-1$
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}

	protected void setFontToElements(String fontId) {
		for (int i = 0; i < NUMBER_OF_ELEMENTS; i++) {
			elements[i].setFont(fontId);
		}
	}

	protected void syncValue() {
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setValue"); //$NON-NLS-1$
		// Sends the instant together with the label texts, so the receiving setValue shows the
		// same labels without resolving them again.
		data.setParam(1,  new Long(value.getTimeInMillis()), longClass == null ? (longClass = loadClass("java.lang.Long")) : longClass); //$NON-NLS-1$
		data.setParam(2, Integer.toString(value.get(Calendar.YEAR)), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		data.setParam(3, monthNames[value.get(Calendar.MONTH)].getString(widgetServer.getLocale()), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		data.setParam(4, Integer.toString(value.get(Calendar.DAY_OF_MONTH)), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass); //$NON-NLS-1$
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}

	/**
	 * Receiving side of syncValue. The labels get the texts as given, so the month is not looked
	 * up in monthNames here.
	 */
	public void setValue(Long value, String year, String month, String day) {
		// the labels are set as given, not derived from the value
		this.value.setTimeInMillis(value.longValue());
		elements[YEAR_POSITION].getLabel().setText(year);
		elements[MONTH_POSITION].getLabel().setText(month);
		elements[DAY_POSITION].getLabel().setText(day);
		// With null as the pressed button, no pressed button is checked against the new disabled
		// states.
		updateButtons(null);
	}

	/**
	 * Align the widget in its parent container. The only supported alignments
	 * are LEFT, CENTER and RIGHT.
	 * 
	 * @param alignment
	 *            one of EnAlignment values LEFT, CENTER, RIGHT
	 */
	public void setHAlignment(EnAlignment alignment) {
		// Assigning the same alignment again does nothing. Values other than LEFT, CENTER and
		// RIGHT are ignored.
		if (!hAlignment.equals(alignment)) {
			if (EnAlignment.LEFT.equals(alignment) || EnAlignment.CENTER.equals(alignment) || EnAlignment.RIGHT.equals(alignment)) {
				hAlignment = alignment;
				if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
					syncHAlignment();
				}
				// The layout is recomputed with the new alignment and the current pattern.
				int[] leftPositions = calculateLeftPositions(pattern);
				if (leftPositions != null) {
					setElementPositions(leftPositions[YEAR_POSITION], leftPositions[MONTH_POSITION], leftPositions[DAY_POSITION]);
				}
			}
		}
	}

	/**
	 * Align the widget in its parent container. Not supported for this object.
	 * 
	 * @param alignment
	 *            one of EnAlignment TOP, MIDDLE, BOTTOM
	 */
	public void setVAlignment(EnAlignment alignment) {
		;
	}

	/**
	 * This method refreshes the image (visual change) of the underlying MD
	 * widgets representing the date selector.
	 */
	public void refresh() {
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
			syncRefresh();
		}
		dateSelectorArea.refresh();
	}

	static Class stringClass;
	
	static Class dateFormatEnumClass;

	static Class longClass;
	
	/**
	 * Resolves a class by name for the RPC parameter types. A missing class is raised as
	 * NoClassDefFoundError, an Error instead of a checked exception.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
