package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.core.presentation.adapters.LabelTranslator;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.effects.SetFocusAndSelectContentEffect;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;

public abstract class AbstractSpinnerEditor extends AbstractEditor {

	/**
	 * Find the appropriate deltas for increasing and decreasing a value in spinner editor.
	 */
	protected abstract long doComputeDiff(final int newCaretPosition);

	/**
	 * Adapted to spinner editor: increment and decrement the number at the position of the cursor.
	 */
	@Override
	protected void keyReleaseOccured(final KeyEvent event) {
		// Escape cancels the edit and stops the key from being processed further.
		if (event.character == SWT.ESC) {
			cancelEditor();
			event.doit = false;
		} else if (event.character == SWT.CR) {
			String value = _inputArea.getText();
			if ((getLabelProvider() != null) && (getLabelProvider() instanceof LabelTranslator)) {
				value = ((LabelTranslator) getLabelProvider()).getValue(value);
			}

			// Enter applies the text only when it is correct. Otherwise the text stays and nothing
			// is applied.
			final boolean newValidState = isCorrect(value);
			if (newValidState) {
				setValue(value, true);
				applyEditorValue();
			}
		} else if (event.keyCode == SWT.ARROW_UP) {
			event.doit = false;
			// Arrow up increments and arrow down decrements. Both stop default key handling.
			incrementOrDecrementValue(false);
		} else {
			if (event.keyCode == SWT.ARROW_DOWN) {
				event.doit = false;
				incrementOrDecrementValue(true);
			}
		}
	}

	private final class SpinnerFocusListener implements FocusListener {
		@Override
		public void focusGained(final FocusEvent event) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(new StringBuilder(".focusGained: Widget: <").append(event.widget).append(">, att: <")
						.append(getAttName()).append(">, hasFocus: <").append(hasFocus()).append(">").toString());
			}

			handleFocus(event);
		}

		@Override
		public void focusLost(final FocusEvent event) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(new StringBuilder(".focusLost: Widget: <").append(event.widget).append(">, att: <")
						.append(getAttName()).append(">").toString());
			}
		}
	}

	// Logger
	private static final Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(), AbstractSpinnerEditor.class);

	// Default values for the arrow area margin and spacing
	private static final int ARROWS_AREA_MARGIN = 0;
	private static final int ARROWS_AREA_SPACING = 0;

	// The spinner editor arrows' listener
	private SelectionListener _arrowSelectionListener;

	// The spinner editor arrow down
	private Button _arrowDown;

	// The spinner editor arrow up
	private Button _arrowUp;

	// The spinner editor default background color
	private Color _defaultBackground;

	// The spinner editor default font
	private Font _defaultFont;

	// The spinner editor global filter
	private Listener _filter;

	// The spinner editor has focus flag
	private boolean _hasFocus = false;

	// The spinner editor area where the input value is entered by the user
	private Text _inputArea;

	// The spinner editor main composite
	private Composite _mainComposite;

	// The spinner editor inner value which will always reflect the label presented to the user in the input area
	private Object _innerValue = null;

	// The spinner editor maximum value
	private long _maxValue = java.lang.Long.MAX_VALUE;

	// The spinner editor minimum value
	private long _minValue = java.lang.Long.MIN_VALUE;

	// The spinner editor modify listener
	private ModifyListener _modifyListener;

	// The spinner editor default resolution
	private int _resolution = 1;

	// The spinner editor verify listener
	private VerifyListener _verifyListener;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            the parent
	 * @param resolution
	 *            the resolution
	 * @param style
	 *            the style
	 */
	protected AbstractSpinnerEditor(final Composite parent, final int resolution, final int style) {
		super(parent, style);

		_resolution = resolution;
		// The verify listener is attached only when the input area already exists and has none, so
		// it is never registered twice.
		if (CoreUIUtils.isWidgetAvailable(_inputArea) && !_inputArea.isListening(SWT.Verify)) {
			_inputArea.addVerifyListener(getVerifyListener());
		}
	}

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            the parent
	 * @param resolution
	 *            the resolution
	 * @param minValue
	 *            the minValue
	 * @param maxValue
	 *            the maxValue
	 * @param style
	 *            the style
	 */
	protected AbstractSpinnerEditor(final Composite parent, final int resolution, final long minValue,
			final long maxValue, final int style) {
		super(parent, style);

		_resolution = resolution;
		_minValue = minValue;
		_maxValue = maxValue;
		if (CoreUIUtils.isWidgetAvailable(_inputArea) && !_inputArea.isListening(SWT.Verify)) {
			_inputArea.addVerifyListener(getVerifyListener());
		}
	}

	/**
	 * Create the spinner input area the filter and listeners.
	 */
	@Override
	protected Control createControl(final Composite parentWidget) {
		// Composite
		_mainComposite = new Composite(parentWidget, SWT.NONE);

		// Grid layout
		final GridLayout mainCompositeLayout = new GridLayout(2, false);
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder(".createControl: mainCompositeLayout1: <").append(mainCompositeLayout.toString())
					.append(">").toString());
		}
		mainCompositeLayout.horizontalSpacing = ARROWS_AREA_MARGIN;
		mainCompositeLayout.verticalSpacing = ARROWS_AREA_SPACING;
		mainCompositeLayout.marginWidth = ARROWS_AREA_MARGIN;
		mainCompositeLayout.marginHeight = ARROWS_AREA_MARGIN;
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder(".createControl: mainCompositeLayout2: <").append(mainCompositeLayout.toString())
					.append(">").toString());
		}

		_mainComposite.setLayout(mainCompositeLayout);
		// The focus filter is registered on the display, not the widget. It has to be removed on
		// dispose, or the display keeps calling into this editor.
		_mainComposite.addDisposeListener(new DisposeListener() {

			@Override
			public void widgetDisposed(final DisposeEvent e) {
				// Remove global filter
				PlatformUI.getWorkbench().getDisplay().removeFilter(SWT.FocusIn, getFilter());
			}
		});

		// Text
		_inputArea = new Text(_mainComposite, SWT.SINGLE | SWT.BORDER);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(_inputArea);

		// Arrows composite
		final Composite arrowsArea = new Composite(_mainComposite, SWT.NONE);
		GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(false).spacing(ARROWS_AREA_MARGIN, ARROWS_AREA_SPACING)
				.margins(ARROWS_AREA_MARGIN, ARROWS_AREA_MARGIN).applyTo(arrowsArea);

		// Up button
		_arrowUp = new Button(arrowsArea, SWT.ARROW | SWT.UP | SWT.FLAT);
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.END).applyTo(_arrowUp);

		// Down button
		_arrowDown = new Button(arrowsArea, SWT.ARROW | SWT.DOWN | SWT.FLAT);
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.BEGINNING).applyTo(_arrowDown);

		_inputArea.addModifyListener(getModifyListener());
		_inputArea.setFont(parentWidget.getFont());

		_arrowUp.addSelectionListener(getArrowSelectionListener());
		_arrowDown.addSelectionListener(getArrowSelectionListener());

		_defaultBackground = _inputArea.getBackground();
		_defaultFont = _inputArea.getFont();

		// Tab traversal reaches only the text field and skips the arrow buttons.
		_mainComposite.setTabList(new Control[] { _inputArea });

		// All the spinner editor work is performed by the text field
		return _mainComposite;
	}

	/**
	 * Adapted to spinner editor: restores the default look and clears the value.
	 */
	@Override
	protected void doCleanIgnoredValue() {
		doSetDefaultLook();
		doSetValue("");
	}

	/**
	 * Adapted to spinner editor: restores the default look and clears the value.
	 */
	@Override
	protected void doCleanMixedValue() {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(".doCleanMultiValue");
		}

		doSetDefaultLook();
		doSetValue("");
	}

	@Override
	protected Object doGetValue() {
		String value = null;

		// The value is returned as its string form, or null when there is no inner value.
		if (_innerValue != null) {
			value = _innerValue.toString();
		}

		return value;
	}

	/**
	 * Adapted to spinner editor: nothing to do.
	 */
	@Override
	protected void doMouseUpOccured() {
		// Nothing to do
	}

	/**
	 * Adapted to spinner editor: deselect text.
	 */
	@Override
	protected void doReleaseFocus() {
		if (CoreUIUtils.isWidgetAvailable(_inputArea)) {
			_inputArea.clearSelection();
		}

		// The global filter is needed only while the editor holds focus.
		PlatformUI.getWorkbench().getDisplay().removeFilter(SWT.FocusIn, getFilter());
	}

	/**
	 * Adapted to spinner editor: restore the default font and background.
	 */
	@Override
	protected void doSetDefaultLook() {
		if (CoreUIUtils.isWidgetAvailable(_inputArea)) {
			_inputArea.setFont(_defaultFont);
			_inputArea.setBackground(_defaultBackground);
		}
	}

	/**
	 * Adapted to spinner editor: select text.
	 */
	@Override
	protected void doSetFocus() {
		if (CoreUIUtils.isWidgetAvailable(_inputArea)) {
			// Selection runs after the pending events are processed, so focus handling that is
			// still queued does not undo it.
			_inputArea.getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					// Select content of the editor
					new SetFocusAndSelectContentEffect(getPasteArea()).run();

					// Remove the set focus triggered check
					setSetFocusTriggered(false);
				}
			});
		}
	}

	/**
	 * Adapted to spinner editor: change font to Arial with the current font height and use a grey background.
	 */
	@Override
	protected void doSetIgnoredValue() {
		if (CoreUIUtils.isWidgetAvailable(_inputArea)) {
			final Font oldFont = _inputArea.getFont();

			try {
				final FontData[] oldFonts = oldFont.getFontData();
				final int height = oldFonts[0].getHeight();
				// The new font keeps the height of the current first font data entry. Errors while
				// reading or creating it are handed to the exception handler, and the grey look is
				// still applied.
				setIgnoredFont(_inputArea, height);
			} catch (IllegalArgumentException | SWTException exception) {
				ExceptionHandlerService.getInstance().handleException(exception);
			}

			_inputArea.setBackground(_inputArea.getDisplay().getSystemColor(SWT.COLOR_GRAY));

			doSetValue(getIgnoredValueFill());
		}
	}

	/**
	 * Adapted to spinner editor: change font to the registered Arial font and use a grey background.
	 */
	@Override
	protected void doSetMixedValue() {
		if (CoreUIUtils.isWidgetAvailable(_inputArea)) {
			_inputArea.setFont(JFaceResources.getFontRegistry().get("Arial"));
			_inputArea.setBackground(_inputArea.getDisplay().getSystemColor(SWT.COLOR_GRAY));

			doSetValue(getMixedValueFill());
		}
	}

	/**
	 * Sets the specified value into the spinner editor preserving the caret position.
	 * 
	 * @param value
	 *            The value to be set.
	 */
	@Override
	protected void doSetValue(final Object value) {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder(".doSetValue: <").append(value).append(">").toString());
		}

		if (CoreUIUtils.isWidgetAvailable(_inputArea)) {
			// Get the old caret position
			final int caretPosition = _inputArea.getCaretPosition();

			// Convert the value
			String valueToSet = null;
			if (value == null) {
				valueToSet = getNullValueFill();
			} else if (value instanceof String) {
				valueToSet = (String) value;
			}

			if (valueToSet != null) {
				// Adjust the widget inner value to correspond to the label provided for the UI
				if (isValueValid() && !valueToSet.equals(getNullValueFill()) && !valueToSet.equals(getIgnoredValueFill())
						&& !valueToSet.equals(getMixedValueFill()) && (valueToSet.length() != 0)) {
					setInnerValue(valueToSet);
				} else {
					setInnerValue(null);
				}

				// Format the value to be set in the input area
				if (getLabelProvider() != null) {
					valueToSet = getLabelProvider().getText(valueToSet);
				}

				// Do value setting
				getInputArea().removeModifyListener(getModifyListener());
				getInputArea().removeVerifyListener(getVerifyListener());
				getInputArea().setText(valueToSet);
				getInputArea().addModifyListener(getModifyListener());
				getInputArea().addVerifyListener(getVerifyListener());
			} else {
				// Values that are neither null nor a String are not shown. Width and visibility
				// are still refreshed below.
				LOGGER.error(new StringBuilder(".doSetValue: Unsupported value: <").append(value).append(">").toString());
			}

			// Reset to the default width so that the size of the input area is recomputed
			setWidth(-1);

			// Make sure the new value is visible
			makeValueVisible(_inputArea, caretPosition);
		}
	}

	/**
	 * Handles a modification of the input area text: updates the inner value if the new value is correct and notifies the
	 * editor about the change.
	 * 
	 * @param event
	 *            The 'modify' event that triggered this method.
	 */
	protected void editOccured(final ModifyEvent event) {
		if (CoreUIUtils.isWidgetAvailable(_inputArea)) {
			String value = _inputArea.getText();
			if (value == null) {
				// Null text is treated as empty, so the translator and the validator always get a
				// string.
				value = "";
			}
			Object typedValue = value;
			if ((getLabelProvider() != null) && (getLabelProvider() instanceof LabelTranslator)) {
				typedValue = ((LabelTranslator) getLabelProvider()).getValue(value);
			}

			// Check if the value was changed and set the inner value
			final boolean oldValidState = isValueValid();
			final boolean newValidState = isCorrect(typedValue);

			// Adjust the widget inner value to correspond to the label provided for the UI
			if (newValidState) {
				// Invalid text leaves the last correct inner value in place, but the change is
				// still reported with both valid states.
				setInnerValue(typedValue);
			}

			// Notify about the edit
			editorValueChanged(oldValidState, newValidState);
		} else {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(new StringBuilder(
						".editOccured: Editor widgets are already disposed, event with timestamp: <").append(event.time)
						.append("> cannot be processed.").toString());
			}
		}
	}

	/**
	 * Returns the arrows selection listener, creating it if needed.
	 * 
	 * @return the arrows selection listener
	 */
	protected SelectionListener getArrowSelectionListener() {
		if (_arrowSelectionListener == null) {
			_arrowSelectionListener = new SelectionAdapter() {

				@Override
				public void widgetSelected(final SelectionEvent selectionEvent) {
					handleArrowSelected(selectionEvent.widget);
				}
			};
		}
		return _arrowSelectionListener;
	}

	/**
	 * Returns the focus filter, creating it if needed.
	 * 
	 * @return the filter
	 */
	protected Listener getFilter() {
		if (_filter == null) {
			_filter = new Listener() {
				/**
				 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
				 */
				@Override
				public void handleEvent(final Event event) {
					filterFocus(event.type);
				}
			};
		}
		return _filter;
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#doGetFocusListener()
	 */
	@Override
	protected FocusListener doGetFocusListener() {
		return new SpinnerFocusListener();
	}

	/**
	 * Returns the inner value.
	 * 
	 * @return The inner value.
	 */
	protected Object getInnerValue() {
		return _innerValue;
	}

	/**
	 * Returns the input area.
	 * 
	 * @return The input area.
	 */
	protected Text getInputArea() {
		return _inputArea;
	}

	/**
	 * Returns the maximum value.
	 * 
	 * @return The maximum value.
	 */
	protected long getMaxValue() {
		return _maxValue;
	}

	/**
	 * Returns the minimum value.
	 * 
	 * @return The minimum value.
	 */
	protected long getMinValue() {
		return _minValue;
	}

	/**
	 * Gets the modify listener.
	 * 
	 * @return The modify listener.
	 */
	protected ModifyListener getModifyListener() {
		if (_modifyListener == null) {
			// 'Modify' listener
			_modifyListener = new ModifyListener() {
				/**
				 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
				 */
				@Override
				public void modifyText(final ModifyEvent event) {
					if (LOGGER.isTraceEnabled()) {
						LOGGER.trace(new StringBuilder(".modifyText: Widget: <").append(event.widget).append(">, att: <")
								.append(getAttName()).append(">").toString());
						LOGGER.trace(new StringBuilder(".modifyText: value: <").append(getInputArea().getText()).append(">")
								.toString());
					}

					editOccured(event);
				}
			};
		}
		return _modifyListener;
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#getPasteArea()
	 */
	@Override
	public Control getPasteArea() {
		return _inputArea;
	}

	/**
	 * Returns the resolution.
	 * 
	 * @return The resolution.
	 */
	protected int getResolution() {
		return _resolution;
	}

	/**
	 * Returns the verify listener, creating it if needed.
	 * 
	 * @return the verify listener.
	 */
	private VerifyListener getVerifyListener() {
		if (_verifyListener == null) {
			_verifyListener = new VerifyListener() {

				/**
				 * @see org.eclipse.swt.events.VerifyListener#verifyText(org.eclipse.swt.events.VerifyEvent)
				 */
				@Override
				public void verifyText(final VerifyEvent verifyEvent) {
					// Handle the text to be inserted before it is set in the input area
					handleVerifyText(verifyEvent);
				}
			};
		}
		return _verifyListener;
	}

	/**
	 * Handle an arrow event (up or down arrow selection).
	 * 
	 * @param widget
	 *            The widget that generated the selection event.
	 */
	private void handleArrowSelected(final Widget widget) {
		if (CoreUIUtils.isWidgetAvailable(_inputArea)) {
			boolean decrement = false;

			// Any widget other than the down arrow increments.
			if (widget.equals(_arrowDown)) {
				decrement = true;
			}
			incrementOrDecrementValue(decrement);
		}
	}

	/**
	 * Listener for focus events.
	 * 
	 * @param event
	 *            The 'focus' event.
	 */
	protected void handleFocus(final FocusEvent event) {
		// Only the first focus gain of the editor is handled. Moving between the text and the
		// arrows does not repeat it.
		if (!hasFocus()) {

			setHasFocus(true);

			// Focus on the text selects its content. Focus that arrives through an arrow only puts
			// the caret at the end.
			if (event.widget.equals(getInputArea())) {
				setFocus();
			} else {
				// Put cursor to end of text
				final int characterCount = getInputArea().getCharCount();
				getInputArea().setSelection(characterCount, characterCount);
			}

			// Remove and then add listener for focus events
			PlatformUI.getWorkbench().getDisplay().removeFilter(SWT.FocusIn, getFilter());
			PlatformUI.getWorkbench().getDisplay().addFilter(SWT.FocusIn, getFilter());
		}
	}

	/**
	 * Appropriately increases or decreases the value according to the decrement parameter.
	 * 
	 * @param decrement
	 *            the decrement flag. A true value means that the decrement process will be performed.
	 */
	private void incrementOrDecrementValue(final boolean decrement) {
		// An empty field also counts as fully selected, since 0 equals 0. The step position then
		// becomes the end of the text.
		final boolean hasFullSelection = (_inputArea.getSelectionCount() == _inputArea.getCharCount());
		final int caretPosition = hasFullSelection ? _inputArea.getCharCount() : _inputArea.getCaretPosition();
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder(".handleArrowDownSelected: caret position: <").append(caretPosition).append(">")
					.toString());
		}

		// Remove the focus listener while the value is changed
		_inputArea.removeFocusListener(getFocusListener());

		// A one-element array lets the anonymous Runnable hand its result back to this method.
		final String[] valueToSet = new String[1];

		// Show the busy cursor while doing all the evaluations
		BusyIndicator.showWhile(getControl().getDisplay(), new Runnable() {
			@Override
			public void run() {
				// Compute the number of tries that the value will be expected to be possible to increment or decrement.
				final long maxTries = Math.round(Math.sqrt(getMaxValue() - getMinValue()));

				long counter = 0;

				// Value tries
				valueToSet[0] = changeValue(caretPosition, decrement);

				String newValue = null;
				// The loop stops on a null conversion, on exhausted tries, on a correct value, or
				// when a step no longer changes the value. Each changeValue call also moves the
				// inner value forward, so repeated calls keep stepping.
				while ((valueToSet[0] != null) && (counter++ < maxTries) && !isCorrect(valueToSet[0])) {
					// Compute the new value
					newValue = changeValue(caretPosition, decrement);

					// Check for termination
					if (valueToSet[0].equals(newValue)) {
						// An unchanged value means the bounds have been reached, and further tries
						// would repeat it.
						break;
					}
					valueToSet[0] = newValue;
				}
			}
		});

		// No correct value was reached. The current text, translated through the label provider,
		// stays the inner value. If that text is blank, the edit is cancelled.
		if ((valueToSet[0] == null) || !isCorrect(valueToSet[0])) {
			valueToSet[0] = null;

			String oldValue = getInputArea().getText();
			if ((getLabelProvider() != null) && (getLabelProvider() instanceof LabelTranslator)) {
				oldValue = ((LabelTranslator) getLabelProvider()).getValue(oldValue);
			}

			// Propagate the last correct value
			if ((oldValue != null) && (oldValue.trim().length() != 0)) {
				setInnerValue(oldValue);
				// Restore focus on the input area
				getInputArea().setFocus();
			} else {
				// Call cancel operation because value does not change
				cancelEditor();
			}
		} else {
			setValue(valueToSet[0], true);

			// Restore focus on the input area and do not select the entire content while
			// the clicked on arrow is held down
			_inputArea.setFocus();
			// The caret goes back to where the step was taken, so holding an arrow keeps stepping
			// the same digit instead of selecting everything.
			_inputArea.setSelection(caretPosition);
		}

		// Focus listener reset
		_inputArea.addFocusListener(getFocusListener());
	}

	/**
	 * Global filter against focus exit.
	 * 
	 * @param eventType
	 *            the event type
	 */
	protected void filterFocus(final int eventType) {

		final Control focusControl = PlatformUI.getWorkbench().getDisplay().getFocusControl();
		// Focus moving to the text or either arrow keeps the editor focused. Focus anywhere else,
		// or on no control at all, releases it.
		if ((SWT.FocusIn == eventType) && hasFocus()) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(new StringBuilder(".handleEvent: FocusIn: focusControl: <").append(focusControl)
						.append(">, hasFocus: <").append(hasFocus()).append(">").toString());
			}

			if (focusControl != null) {
				if (!focusControl.equals(_inputArea) && !focusControl.equals(_arrowUp) && !focusControl.equals(_arrowDown)) {
					setHasFocus(false);
					releaseFocus();
				}
			} else {
				setHasFocus(false);
				releaseFocus();
			}
		}
	}

	/**
	 * Handle for verifying the input area text. Passes the event to the verifier, if there is one.
	 * 
	 * @param verifyEvent
	 *            the {@link VerifyEvent} object
	 */
	protected void handleVerifyText(final VerifyEvent verifyEvent) {
		if (getVerifier() != null) {
			final VerifyEvent proccessedVerifyEvent = getVerifier().verify(verifyEvent);

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(new StringBuilder(".handleVerifyText: text to be inserted:<").append(proccessedVerifyEvent.text)
						.append(">").toString());
			}
		}
	}

	/**
	 * Performs the actual value modification: the difference for the cursor position is added to (or subtracted from) the
	 * inner value, or the minimum value is used if there is no inner value. The result is normalized according to the
	 * resolution and the minimum and maximum values, stored as inner value and converted to a string.
	 * 
	 * @param position
	 *            The position of the cursor
	 * @param decrementValue
	 *            a flag that indicates if the value should be decremented or not. A <code>true</code> flag means that the value will be
	 *            decremented.
	 * @return The changed value
	 */
	protected String changeValue(final int position, final boolean decrementValue) {
		String changedValue = null;

		// Compute the actual difference
		long diff = doComputeDiff(position);

		// With no inner value, the result starts at the minimum and the diff is not applied.
		long newValue = getMinValue();

		if (decrementValue) {
			// Decrementing uses the same diff with its sign flipped.
			diff *= -1;
		}

		// Start from the current inner value, if there is one
		if (getInnerValue() != null) {
			try {
				// If conversion fails, the value stays at the minimum and the diff is still added
				// to it.
				newValue = (Long) TypeConverterService.getInstance().convertToType(getInnerValue(), 0L);
			} catch (final ConvertException convertException) {
				ExceptionHandlerService.getInstance().handleException(convertException);
			}

			// compute the new value
			newValue = newValue + diff;
		}

		// normalize the value according to resolution and check if the value is in bounds
		newValue = normalizeValue(newValue, decrementValue);

		// Set inner value because it may differ from the view label
		setInnerValue(newValue);

		try {
			// convert the value to a string
			changedValue = (String) TypeConverterService.getInstance().convertToType(getInnerValue(), "");
		} catch (final ConvertException convertException) {
			ExceptionHandlerService.getInstance().handleException(convertException);
		}

		return changedValue;
	}

	/**
	 * Normalizes the value according to the resolution and the minimum and maximum values.
	 * 
	 * @param newValue
	 *            The new possible value
	 * @param decrementValue
	 *            a flag that indicates if the value should be decremented or not. A <code>true</code> flag means that the value will be
	 *            decremented.
	 * @return The normalized value
	 */
	private long normalizeValue(final long newValue, final boolean decrementValue) {
		long normalizedValue = newValue;

		// Normalize value to resolution:
		if ((normalizedValue % getResolution()) != 0) {
			// Rounds toward zero to a multiple of the resolution, one step further up when
			// decrementing. With resolution 5, 12 becomes 10 on increment and 15 on decrement, and
			// -12 becomes -10 on increment and -5 on decrement. The resolution must be non-zero,
			// or the modulo throws ArithmeticException.
			normalizedValue = ((normalizedValue / getResolution()) + (decrementValue ? 1 : 0)) * getResolution();
		}

		// Check maximum:
		normalizedValue = Math.min(normalizedValue, getMaxValue());

		// Check minimum:
		normalizedValue = Math.max(normalizedValue, getMinValue());

		return normalizedValue;
	}

	/**
	 * Adapted to spinner editor: adds key, traverse and focus listeners.
	 */
	@Override
	protected void initializeEditor() {
		if (CoreUIUtils.isWidgetAvailable(_inputArea) && CoreUIUtils.isWidgetAvailable(_arrowUp)
				&& CoreUIUtils.isWidgetAvailable(_arrowDown)) {
			_inputArea.addKeyListener(getKeyListener());
			_inputArea.addTraverseListener(getTraverseListener());
			// Listeners are removed before they are added, so repeated initialization never
			// doubles them.
			_inputArea.removeFocusListener(getFocusListener());
			_arrowUp.removeFocusListener(getFocusListener());
			_arrowDown.removeFocusListener(getFocusListener());
			_inputArea.addFocusListener(getFocusListener());
			_arrowUp.addFocusListener(getFocusListener());
			_arrowDown.addFocusListener(getFocusListener());
		}
	}

	/**
	 * Adapted to spinner editor: removes previously added listeners.
	 */
	@Override
	protected void unInitializeEditor() {
		if (CoreUIUtils.isWidgetAvailable(_inputArea) && CoreUIUtils.isWidgetAvailable(_arrowUp)
				&& CoreUIUtils.isWidgetAvailable(_arrowDown)) {
			_inputArea.removeKeyListener(getKeyListener());
			_inputArea.removeTraverseListener(getTraverseListener());
			_inputArea.removeFocusListener(getFocusListener());
			_arrowUp.removeFocusListener(getFocusListener());
			_arrowDown.removeFocusListener(getFocusListener());
		}
	}

	/**
	 * Sets a default value for the editor. A default value is one which can be used in the situation where the current model value is
	 * an invalid value.
	 */
	@Override
	public abstract void setDefaultValue();

	/**
	 * Sets the inner value.
	 * 
	 * @param innerValue
	 *            the inner value to be set.
	 */
	protected void setInnerValue(final Object innerValue) {
		_innerValue = innerValue;
	}

	/**
	 * Set the editor read only.
	 * 
	 * @param readOnly
	 *            set readOnly to true or false
	 */
	@Override
	public void setReadOnly(final boolean readOnly) {
		// Call parent method to do all needed work
		super.setReadOnly(readOnly);

		if (CoreUIUtils.isWidgetAvailable(getPasteArea())) {
			// Disables automatically the edition possibility on the input area
			getPasteArea().setEnabled(!readOnly);

			// Disable also the special buttons
			_arrowUp.setEnabled(!readOnly);
			// The arrows follow the read-only state of the text, so a read-only editor cannot be
			// stepped.
			_arrowDown.setEnabled(!readOnly);
		}
	}

	/**
	 * Sets the width of the input area and the size of the arrows.
	 * 
	 * @param width
	 *            the width
	 * @param updateLayout
	 *            The flag
	 */
	@Override
	public void setWidth(final int width, final boolean updateLayout) {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder(".setWidth: <").append(width).append(">").toString());
		}

		// Compute correct width
		int correctedWidth = 0;

		if (CoreUIUtils.isWidgetAvailable(_inputArea) && CoreUIUtils.isWidgetAvailable(_arrowUp)
				&& CoreUIUtils.isWidgetAvailable(_arrowDown)) {
			final Object layoutData = _inputArea.getLayoutData();
			final Point computedSize = _inputArea.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
			correctedWidth = Math.max(width, computedSize.x);

			// The increment and decrement arrows have approx a square form
			final int arrowsSize = Math.round(((float) computedSize.y) / 2);

			// Set heights, widths and reset layout data
			final GridData arrowUpGD = (GridData) _arrowUp.getLayoutData();
			final Point arrowUpSize = _arrowUp.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
			arrowUpGD.heightHint = arrowsSize;
			// The width hint is never smaller than the arrow height, which keeps the arrows about
			// square.
			arrowUpGD.widthHint = Math.max(arrowsSize, arrowUpSize.y);
			_arrowUp.setLayoutData(arrowUpGD);

			final GridData arrowDownGD = (GridData) _arrowDown.getLayoutData();
			final Point arrowDownSize = _arrowDown.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
			arrowDownGD.heightHint = arrowsSize;
			arrowDownGD.widthHint = Math.max(arrowsSize, arrowDownSize.y);
			_arrowDown.setLayoutData(arrowDownGD);

			if (layoutData != null) {
				if (layoutData instanceof GridData) {
					// Set new width (if current width is less than correctedWidth)
					if (((GridData) layoutData).minimumWidth < correctedWidth) {
						((GridData) layoutData).widthHint = correctedWidth;

						// The first positive width given becomes the minimum width while none is
						// set.
						if ((width > 0) && (((GridData) layoutData).minimumWidth == 0)) {
							((GridData) layoutData).minimumWidth = width;
						}
					}
				} else if (layoutData instanceof FormData) {
					((FormData) layoutData).width = correctedWidth;
				} else if (layoutData instanceof RowData) {
					((RowData) layoutData).width = correctedWidth;
				}
			}

			// Set new layout data
			_inputArea.setLayoutData(layoutData);

			// Emits update layout invocation on parent
			if (updateLayout) {
				callLayoutOnParent(getParent());
			}
		}
	}

	/**
	 * Returns the hasFocus flag.
	 * 
	 * @return the hasFocus flag
	 */
	protected boolean hasFocus() {
		return _hasFocus;
	}

	/**
	 * Sets the hasFocus flag.
	 * 
	 * @param hasFocus
	 *            The new value for hasFocus flag to be set.
	 */
	protected void setHasFocus(final boolean hasFocus) {
		_hasFocus = hasFocus;
	}
}
