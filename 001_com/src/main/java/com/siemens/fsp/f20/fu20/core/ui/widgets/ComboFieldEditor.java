package com.siemens.fsp.f20.fu20.core.ui.widgets;

import java.io.File;
import java.util.Arrays;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

/**
 * A field editor for a combo box type preference. A validation check has to be performed by the related wizard page.
 * The content of the combo field is saved in preference store. 
 */
public class ComboFieldEditor extends FieldEditor {
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$ 
	/**
	 * Separator used to split the flat item list read from the preference store
	 */
	private static final String PARSE_SEPARATOR = "[" + File.pathSeparator + "\n\r]+";

	/**
	 * Implements combo box UI control part
	 */
	private Combo _comboBox = null;

	/**
	 * Parent object in which this combo is located
	 */
	private Composite _editorParent;

	/**
	 * Indicates whether the current settings in the field editor are valid or not
	 */
	private boolean _isValid;

	/**
	 * Stores the previous value of the combo field editor
	 */
	private String _oldValue;

	/**
	 * If false, the provided editor items are taken from stored preferences. Otherwise, if true the user has specified
	 * the possible values for the combo.
	 */
	private boolean _isInListMode = false;

	/**
	 * Local possible values of the combo, as specified by the user
	 */
	private String _listOfValues[] = null;

	/**
	 * name of selected item from stored preference in combobox-
	 */
	private String _preferenceNameSelected;

	/**
	 * Listener for handling events.
	 */
	private SelectionListener _selectionListener;

	/**
	 * Instantiates a new combo field editor.
	 */
	protected ComboFieldEditor() {
	}

	/**
	 * Constructor;
	 *
	 * @param name
	 *            -name of preference to read its values in preference store for editor
	 * @param labelText
	 *            -name of label that appears for the combo field editor in the preference dialog
	 * @param parent
	 *            -parent object in which the combobox is located
	 */
	public ComboFieldEditor(final String name, final String selectedName, final String labelText, final Composite parent) {
		_isInListMode = false;
		init(name, labelText);
		_editorParent = parent;
		_preferenceNameSelected = selectedName;
		createControl(_editorParent);
	}

	/**
	 * Constructor;
	 *
	 * @param listOfPossibilities
	 *            -names of possible values
	 * @param labelText
	 *            -name of label that appears for the combo field editor in the preference dialog
	 * @param parent
	 *            -parent object in which the combobox is located
	 */
	public ComboFieldEditor(final String[] listOfPossibilities, final String selectedName, final String labelText, final Composite parent) {
		_isInListMode = true;
		_listOfValues = new String[listOfPossibilities.length];
		_listOfValues = Arrays.copyOf(listOfPossibilities, listOfPossibilities.length);
		init(selectedName, labelText);
		_editorParent = parent;
		_preferenceNameSelected = selectedName;
		createControl(_editorParent);
	}

	/**
	 * Adjust number of columns covered by the combo box
	 *
	 * @param numColumns
	 *            -total number of the available columns
	 */
	@Override
	protected void adjustForNumColumns(final int numColumns) {
		final GridData gd = (GridData) getCombo().getLayoutData();
		// The label takes one column and the combo spans the rest; numColumns of 1 gives a span of
		// 0.
		gd.horizontalSpan = numColumns - 1;
		// We only grab excess space if we have to
		// If another field editor has more columns then
		// we assume it is setting the width.
		gd.grabExcessHorizontalSpace = gd.horizontalSpan == 1;
	}

	/**
	 * Creates a string presentation for the given information
	 * 
	 * @param items -the items which should be presented as a string
	 */
	protected String createList(final String[] items) {
		// Every item, the last included, is followed by File.pathSeparator; for example {"a", "b"}
		// gives "a;b;" on Windows and "a:b:" elsewhere, and an empty array gives the empty string.
		final StringBuilder list = new StringBuilder(EMPTY_STRING);

		for (int i = 0; i < items.length; i++) {
			list.append(items[i]);
			list.append(File.pathSeparator);
		}
		return list.toString();
	}

	/**
	 * Creates anonymous class that is the listener on this {@link ComboFieldEditor}.
	 */
	public void createSelectionListener() {
		_selectionListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent event) {
				final Widget widget = event.widget;
				// Reacts only to events from this editor's own combo.
				if (widget.equals(getCombo())) {
					valueChanged();
				}
			}
		};
	}

	/**
	 * Makes combo box with the label of the combo specified
	 *
	 * @param parent
	 *            -parent object in which this combo will be located
	 * @param numColumns
	 *            -number of total columns available
	 */
	@Override
	protected void doFillIntoGrid(final Composite parent, final int numColumns) {
		getLabelControl(parent);
		_comboBox = createComboControl(parent);
		// The combo fills all columns but the label's and grabs horizontal space;
		// adjustForNumColumns later resets the span and grab.
		GridDataFactory.swtDefaults().span(numColumns - 1, 1).align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(_comboBox);
	}

	/**
	 * Loads items from preference store (or uses ones that are provided by the user as the default value)
	 * 
	 * The field editor's current value and its label is initialized
	 */
	@Override
	protected void doLoad() {
		// iterate over all available preference
		if (getCombo() != null) {
			if (_isInListMode) {
				// Items are added without clearing the combo first, so every further call adds the
				// same items again; doLoadDefault clears the combo before adding.
				for (int i = 0; i < _listOfValues.length; i++) {
					getCombo().add(_listOfValues[i]);
				}
			} else {
				final String flatItemList = getPreferenceStore().getString(getPreferenceName());
				// String.split treats the separator as a regular expression, so it splits on any
				// run of path separators, newlines and carriage returns; lists written by
				// createList are split into their items here.
				final String[] array = flatItemList.split(PARSE_SEPARATOR);
				for (int i = 0; i < array.length; i++) {
					getCombo().add(array[i]);
				}
			}
			// Setting an unknown value leaves the selection unchanged, so an item list without the
			// stored selected name shows no selection.
			setCurrentValue(getPreferenceStore().getString(_preferenceNameSelected));
		}
	}

	@Override
	protected void doLoadDefault() {
		if (getCombo() != null) {
			if (_isInListMode) {
				getCombo().removeAll();
				for (int i = 0; i < _listOfValues.length; i++) {
					getCombo().add(_listOfValues[i]);
				}
			} else {
				getCombo().removeAll();
				String flatItemList;
				flatItemList = getPreferenceStore().getDefaultString(getPreferenceName());
				final String[] array = flatItemList.split(PARSE_SEPARATOR);
				for (int i = 0; i < array.length; i++) {
					getCombo().add(array[i]);
				}
			}
			// valueChanged runs after selecting the default so listeners see the new value and
			// setPresentsDefaultValue(false) runs; it runs even when the default selected name is
			// not among the items.
			setCurrentValue(getPreferenceStore().getDefaultString(_preferenceNameSelected));
			valueChanged();
		}
	}

	/**
	 * Saves the current value in the preference store for selected combo box
	 */
	@Override
	protected void doStore() {
		// Outside list mode the item list key receives the combo items as a flat list; in list mode
		// both names are the same key, which receives only the selected item.
		if (!_isInListMode) {
			getPreferenceStore().setValue(getPreferenceName(), createList(getCombo().getItems()));
		}
		getPreferenceStore().setValue(_preferenceNameSelected, getCurrentValue());
	}

	/**
	 * Initializes {@link Combo}.
	 * 
	 */
	private Combo createComboControl(final Composite parent) {
		final int flags = SWT.READ_ONLY | SWT.DROP_DOWN;
		final Combo combobox = new Combo(parent, flags);
		combobox.setFont(parent.getFont());
		combobox.addSelectionListener(getSelectionListener());
		return combobox;
	}

	/**
	 * Returns the text of the current combo box item.
	 *
	 * @return the selected item text, or an empty string if nothing is selected
	 */
	public String getCurrentValue() {
		final int selectionIndex = getCombo().getSelectionIndex();
		// Returns the empty string rather than null when nothing is selected, so valueChanged can
		// call equals on the result.
		return selectionIndex > -1 ? getCombo().getItem(selectionIndex) : EMPTY_STRING;
	}

	/**
	 * Returns this field editor's number of controls.
	 *
	 * @return <code>2</code> - the number of controls in the component (label + combo box)
	 */
	@Override
	public int getNumberOfControls() {
		return 2;
	}

	/**
	 * Returns the selection listener of the combo
	 *
	 * @return Selection listener for the combobox
	 */
	private SelectionListener getSelectionListener() {
		// Created on first use because doFillIntoGrid runs from createControl inside the
		// constructor, before any listener could be assigned.
		if (_selectionListener == null) {
			createSelectionListener();
		}
		return _selectionListener;
	}

	/**
	 * Sets the text of the given string as current value in the combo box.
	 * 
	 * @param value
	 *            -value to set to the current combo box item
	 */
	public boolean setCurrentValue(final String value) {
		// Indexing is by exact text; a null value or any text not in the list leaves the current
		// selection untouched and returns false.
		final int index = getCombo().indexOf(value);
		final boolean isKnownValue = index > -1;

		if (isKnownValue) {
			getCombo().select(index);
		}

		return isKnownValue;
	}

	/**
	 * Sets focus on the current combo box
	 */
	@Override
	public void setFocus() {
		if (getCombo() != null) {
			getCombo().setFocus();
		}
	}

	/**
	 * Replaces the items of the current combo box with the given ones
	 * 
	 * @param items
	 *            -set of items that are available for the current combo box
	 */
	public void setItems(final String[] items) {
		getCombo().setItems(items);
	}

	/**
	 * Notifies any property change listeners that the validity state or the value changed.
	 */
	protected void valueChanged() {
		setPresentsDefaultValue(false);
		final boolean oldState = _isValid;
		refreshValidState();

		// Fires only when validity changes; _isValid is not set anywhere in this class, so the
		// state refreshValidState leaves determines the outcome.
		if (_isValid != oldState) {
			fireStateChanged(FieldEditor.IS_VALID, oldState, _isValid);
		}

		final String newValue = getCurrentValue();
		// _oldValue is null before the first change, so the first non-empty or empty selection
		// always fires.
		if (!newValue.equals(_oldValue)) {
			fireValueChanged(FieldEditor.VALUE, _oldValue, newValue);
			_oldValue = newValue;
		}
	}

	/**
	 * Return actual combo widget.
	 */
	protected Combo getCombo() {
		return _comboBox;
	}
}
