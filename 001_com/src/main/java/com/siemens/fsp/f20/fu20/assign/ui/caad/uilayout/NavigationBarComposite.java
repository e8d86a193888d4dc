/*
 * Lays out one row of three buttons: next, previous and a check box that turns automatic
 * navigation on or off. Tooltip and check-box texts come from the map given to the constructor,
 * with an empty string for a null map or a missing key. Callers attach behaviour through the three
 * handler setters, each of which replaces the button's typed selection listeners rather than
 * adding to them. They read or set the check state through the autonavigable accessors. Every
 * accessor first checks that its button is still available, so calls after disposal do nothing or
 * return false.
 */
package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.assign.ui.caad.interfaces.Navigable;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TypedListener;

/**
 * UI component consisting of two buttons to navigate between elements and a
 * check button for automatic navigation
 * 
 * 
 */
public class NavigationBarComposite extends Composite implements Navigable {

	/**
	 * One column per button, so all three sit in a single row in creation order: next, previous,
	 * check box.
	 */
	private static final int GRID_LAYOUT_NUM_COL = 3;

	/**
	 * Map key for the check-box text.
	 */
	public static final String INFORMATION_TEXT = "informationtext"; //$NON-NLS-1$

	/**
	 * Map keys for the next and previous tooltips; an absent key gives an empty tooltip.
	 */
	public static final String GOTONEXT_TOOLTIP = "gotonexttooltip"; //$NON-NLS-1$

	public static final String GOTOPREVIOUS_TOOLTIP = "gotoprevioustooltip"; //$NON-NLS-1$

	/**
	 * Read only by createContent; null is allowed and yields empty texts.
	 */
	private Map<String, String> _textMap = null;

	private Button _checkButton;

	private Button _nextElementButton;

	private Button _previousElementButton;

	/**
	 * constructor
	 * 
	 * @param parent
	 *            the parent control
	 * @param style
	 *            the style
	 * @param textMap
	 *            tooltips to add to this area
	 */
	public NavigationBarComposite(final Composite parent, final int style,
			final Map<String, String> textMap) {
		super(parent, style);
		// Must be stored before initialize, which reads it while creating the buttons.
		this._textMap = textMap;
		this.initialize();
		setVisible(true);
	}

	/**
	 * This method initializes NavigationBar
	 * 
	 */
	private void initialize() {
		this.createContent();

	}

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * Creates all the content for this area
	 */
	private void createContent() {

		GridLayout gridLayout = new GridLayout();

		gridLayout.numColumns = GRID_LAYOUT_NUM_COL;
		this.setLayout(gridLayout);

		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.verticalAlignment = SWT.CENTER;
		// This grid data takes effect only when the parent uses a GridLayout, where it fills the
		// bar horizontally and centres it vertically.
		this.setLayoutData(data);

		{
			this._nextElementButton = new Button(this, SWT.PUSH);
			this._nextElementButton.setImage(AssignUIPlugin.getDefault()
					.getResourceImage(
							"global.resources.common.nextnav")); //$NON-NLS-1$
			this._nextElementButton
					.setToolTipText(this._textMap != null
							&& this._textMap.containsKey(GOTONEXT_TOOLTIP) ? this._textMap
							.get(GOTONEXT_TOOLTIP)
							: EMPTY_STRING);
		}
		{
			this._previousElementButton = new Button(this, SWT.PUSH);
			this._previousElementButton.setImage(AssignUIPlugin.getDefault()
					.getResourceImage(
							"global.resources.common.prevnav")); //$NON-NLS-1$
			this._previousElementButton
					.setToolTipText(this._textMap != null
							&& this._textMap.containsKey(GOTOPREVIOUS_TOOLTIP) ? this._textMap
							.get(GOTOPREVIOUS_TOOLTIP)
							: EMPTY_STRING);

		}
		{
			this._checkButton = new Button(this, SWT.CHECK);
			this._checkButton
					.setText(this._textMap != null
							&& this._textMap.containsKey(INFORMATION_TEXT) ? this._textMap
							.get(INFORMATION_TEXT)
							: EMPTY_STRING);

		}

		this.setVisible(true);
	}

	@Override
	public boolean getAutonavigable() {
		boolean result = false;
		// False when the check box is disposed or unchecked.
		if (CoreUIUtils.isWidgetAvailable(this._checkButton)) {
			result = this._checkButton.getSelection();
		}
		return result;
	}

	@Override
	public void setAutonavigable(final boolean enablement) {
		if (CoreUIUtils.isWidgetAvailable(this._checkButton)) {
			this._checkButton.setSelection(enablement);
		}
	}

	@Override
	public void setNextHandler(
			final SelectionListener nextHandler) {
		if (CoreUIUtils.isWidgetAvailable(this._nextElementButton)) {
			Listener listener;
			// Removes every TypedListener for Selection, including any added elsewhere through
			// addSelectionListener, then adds the new handler. Passing null leaves the button with
			// no typed selection listener, while untyped listeners added through addListener stay
			// attached.
			for (Listener check_listener : _nextElementButton
					.getListeners(SWT.Selection)) {
				listener = check_listener;
				if (listener instanceof TypedListener) {
					this._nextElementButton.removeListener(SWT.Selection,
							listener);
				}
			}
			if (nextHandler != null) {
				this._nextElementButton.addSelectionListener(nextHandler);
			}
		}
	}

	@Override
	public void setPreviousHandler(
			final SelectionListener previousHandler) {
		// Same remove-then-add scheme as setNextHandler, so only the latest handler stays
		// registered.
		if (CoreUIUtils.isWidgetAvailable(this._previousElementButton)) {
			Listener listener;
			for (Listener check_listener : _previousElementButton
					.getListeners(SWT.Selection)) {
				listener = check_listener;
				if (listener instanceof TypedListener) {
					this._previousElementButton.removeListener(SWT.Selection,
							listener);
				}
			}
			if (previousHandler != null) {
				this._previousElementButton.addSelectionListener(previousHandler);
			}
		}
	}

	@Override
	public void setAutonavigableHandler(
			final SelectionListener selectionHandler) {
		// Same remove-then-add scheme as setNextHandler; the handler receives the check box's
		// selection events, whose state getAutonavigable reads.
		if (CoreUIUtils.isWidgetAvailable(this._checkButton)) {
			Listener listener;
			for (Listener check_listener : _checkButton
					.getListeners(SWT.Selection)) {
				listener = check_listener;
				if (listener instanceof TypedListener) {
					this._checkButton.removeListener(SWT.Selection, listener);
				}
			}
			if (selectionHandler != null) {
				this._checkButton.addSelectionListener(selectionHandler);
			}
		}
	}

}
