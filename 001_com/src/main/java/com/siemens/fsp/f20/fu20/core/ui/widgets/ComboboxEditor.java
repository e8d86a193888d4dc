package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Implements an editor for choosing items from a combobox with the possibility to ignore to mouse wheel event.
 * 
 */
public class ComboboxEditor extends AbstractItemListEditor {
	/**
	 * Logger for this class.
	 */
	private static final Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(), ComboboxEditor.class);

	/**
	 * Combobox to edit an item.
	 */
	private Combo _combobox;

	/**
	 * Default background color.
	 */
	private Color _defaultBackground;

	/**
	 * Default font.
	 */
	private Font _defaultFont;

	/**
	 * Listener for mouse wheel event on combo box.
	 */
	private Listener _wheelFilter;

	/**
	 * Mouse wheel event shall be ignored.
	 */
	private boolean _isIgnoringMouseWheel = false;

	/**
	 * <p>
	 * The constructor for this <code>Editor</code>. The style paramater accept <code>SWT</code> for single, multi,
	 * single+dropdown or multi+ dropdown selection. The specified <code>parent</code> will be the owner of this editor
	 * and the resources will be deleted when this parent will be disposed.
	 * </p>
	 * <p>
	 * The specified edit area is the owner of the <code>Widget</code> painted when this editor is created.
	 * </p>
	 * 
	 * @param parent
	 *            The owner of this editor.
	 * @param style
	 *            The style of the <code>Widget</code> painted when this editor is created.
	 * @param isIgnoringMouseWheel
	 *            Whether mouse wheel events on the combo box are ignored.
	 */
	public ComboboxEditor(final Composite parent, final int style, final boolean isIgnoringMouseWheel) {
		super(parent, style);
		_combobox = (Combo) getControl();
		_combobox.addSelectionListener(getSelectionListener());
		_isIgnoringMouseWheel = isIgnoringMouseWheel;
		if (isIgnoringMouseWheel) {
			// A display filter sees the wheel event before the combo does, so cancelling it there
			// keeps the wheel from changing the selection; the filter must be removed in dispose
			// because it outlives this widget.
			_combobox.getDisplay().addFilter(SWT.MouseWheel, getWheelFilter());
		}
	}

	/**
	 * <p>
	 * The constructor for this <code>Editor</code>. The specified <code>items</code> and <code>style</code> will be
	 * associated with the <code>Widget</code> painted when this editor is created.
	 * </p>
	 * <p>
	 * The specified edit area is the owner of the <code>Widget</code> painted when this editor is created.
	 * </p>
	 * 
	 * @param parent
	 *            The owner of this editor.
	 * @param items
	 *            The items representing the value of this editor.
	 * @param style
	 *            The SWT style associated to the widget painted by this editor.
	 * @param isIgnoringMouseWheel
	 *            Whether mouse wheel events on the combo box are ignored.
	 */
	public ComboboxEditor(final Composite parent, final List<String> items, final int style, final boolean isIgnoringMouseWheel) {
		super(parent, items, style);
		_combobox = (Combo) getControl();
		_combobox.addSelectionListener(getSelectionListener());
		_isIgnoringMouseWheel = isIgnoringMouseWheel;
		if (isIgnoringMouseWheel) {
			_combobox.getDisplay().addFilter(SWT.MouseWheel, getWheelFilter());
		}
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractItemListEditor#createControl(
	 *      org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createControl(final Composite parentComposite) {
		final Combo combo = new Combo(parentComposite, getStyle());
		combo.setFont(parentComposite.getFont());

		// White and the current font are recorded as the look doSetDefaultLook restores after
		// ignored or mixed styling.
		_defaultBackground = combo.getDisplay().getSystemColor(SWT.COLOR_WHITE);
		_defaultFont = combo.getFont();
		combo.setBackground(_defaultBackground);

		return combo;
	}

	@Override
	public void dispose() {
		if (_isIgnoringMouseWheel) {
			// getWheelFilter returns the same lazily created instance that was added, which
			// removeFilter needs to find it.
			_combobox.getDisplay().removeFilter(SWT.MouseWheel, getWheelFilter());
		}
		super.dispose();
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractItemListEditor#initializeEditor()
	 */
	@Override
	protected void initializeEditor() {
		if (CoreUIUtils.isWidgetAvailable(getControl())) {
			getControl().addFocusListener(getFocusListener());
		}
	}

	/**
	 * Populates the combo box must not forget to cleanup the widget.
	 * <p>
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractItemListEditor#doCleanIgnoredValue()
	 */
	@Override
	protected void doCleanIgnoredValue() {
		super.doCleanIgnoredValue();
		populateEditorItems();
	}

	/**
	 * Populates the editor items must not forget to cleanup the widget.
	 * <p>
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractItemListEditor#doCleanMixedValue()
	 */
	@Override
	protected void doCleanMixedValue() {
		super.doCleanMixedValue();
		populateEditorItems();
	}

	/**
	 * Gives back the first selected item from the combo.
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractItemListEditor#doGetValue()
	 */
	@Override
	protected Object doGetValue() {
		int selectionIndex = -1;
		if (!_combobox.isDisposed()) {
			selectionIndex = _combobox.getSelectionIndex();
		}
		// The selection index maps into getItems, which matches the combo order only while
		// populateEditorItems has filled the combo from that list; a disposed combo counts as no
		// selection and gives null.
		return selectionIndex == -1 ? null : getItems().get(selectionIndex);
	}

	/**
	 * Sets the focus on the text.
	 * <p>
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractItemListEditor#doMouseUpOccured()
	 */
	@Override
	protected void doMouseUpOccured() {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(".doMouseUpOccured");
		}
		setFocus();
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractItemListEditor#doSetDefaultLook()
	 */
	@Override
	protected void doSetDefaultLook() {
		if (CoreUIUtils.isWidgetAvailable(_combobox)) {
			_combobox.setFont(_defaultFont);
			_combobox.setBackground(_defaultBackground);
		}
	}

	/**
	 * Sets the ignore background.
	 * <p>
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractItemListEditor#doSetIgnoredValue()
	 */
	@Override
	protected void doSetIgnoredValue() {
		if (CoreUIUtils.isWidgetAvailable(_combobox)) {
			// Get font data from font currently used
			final Font oldFont = _combobox.getFont();
			FontData[] oldFonts;
			try {
				oldFonts = oldFont.getFontData();
				// Keeps the current height so only the typeface changes; a font with no font data
				// ends in the catch via the array access only if it throws one of the caught
				// types.
				final int height = oldFonts[0].getHeight();
				// Create new font with different style.
				setIgnoredFont(_combobox, height);
			} catch (SWTException | IllegalArgumentException exception) {
				// No further action needed, the exception is passed to the exception handler
				ExceptionHandlerService.getInstance().handleException(exception);
			}

			_combobox.setBackground(_combobox.getDisplay().getSystemColor(SWT.COLOR_GRAY));
			// Text set here is display only; doGetValue reads the selection index, not the text.
			_combobox.setText(getIgnoredValueFill());
		}

	}

	/**
	 * Sets the mixed background.
	 * <p>
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractItemListEditor#doSetMixedValue()
	 */
	@Override
	protected void doSetMixedValue() {
		if (CoreUIUtils.isWidgetAvailable(_combobox)) {
			_combobox.setFont(JFaceResources.getFontRegistry().get("Arial")); //$NON-NLS-1$
			_combobox.setBackground(_combobox.getDisplay().getSystemColor(SWT.COLOR_GRAY));
			_combobox.setText(getMixedValueFill());
		}
	}

	/**
	 * Select the specified <code>value</code> into the widget.
	 * <p>
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractItemListEditor#doSetValue(java.lang.Object)
	 */
	@Override
	protected void doSetValue(final Object value) {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(".doSetValue: <" + value + ">");
		}

		if (CoreUIUtils.isWidgetAvailable(_combobox)) {
			if (value == null) {
				// Set no selection index. Thus no item will be selected.
				_combobox.removeSelectionListener(getSelectionListener());
				_combobox.deselectAll();
				_combobox.addSelectionListener(getSelectionListener());
			}
			else {
				Assert.isTrue(value instanceof String);
				// Set first item as selected.
				_combobox.removeSelectionListener(getSelectionListener());
				final String valueToSet = (String) value;
				int index = 0;
				// The mixed value placeholder, or a value not found among the items, both select
				// index 0, the first item.
				if (valueToSet.compareTo(getMixedValueFill()) != 0) {
					// Find index.
					final int[] indices = findItems(Collections.singletonList(valueToSet));
					if (indices.length > 0) {
						index = indices[0];
					}
				}
				_combobox.select(index);
				_combobox.addSelectionListener(getSelectionListener());
			}
		}
	}

	/**
	 * Treats the combo box edit event.
	 * <p>
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractItemListEditor#editOccured(
	 *      org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	protected void editOccured(final SelectionEvent event) {
		editorValueChanged(isValueValid(), true);
	}

	/**
	 * Returns the wheel filter. Create it, if necessary.
	 * 
	 * @return the wheel filter.
	 */
	private Listener getWheelFilter() {
		if (_wheelFilter == null) {
			_wheelFilter = new Listener() {
				@Override
				public void handleEvent(final Event event) {
					// Only wheel events aimed at this combo are cancelled; other widgets on the
					// same display still scroll.
					if (event.type == SWT.MouseWheel && _combobox.equals(event.widget)) {
						if (LOGGER.isTraceEnabled()) {
							LOGGER.trace("handleEvent: Mouse wheel event was ignored");
						}
						event.doit = false;
					}
				}
			};
		}
		return _wheelFilter;
	}

	/**
	 * Populate the editor items to the widget and looks if all items can be displayed correctly. Call the method when
	 * displaying the first time and after setting items.
	 */
	@Override
	protected void populateEditorItems() {
		if (!CoreUIUtils.isWidgetAvailable(getControl()) || getItems() == null) {
			return;
		}

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(".populateEditorItems: <" + getItems() + ">");
		}

		// First populate with only a blank line to ensure that the label provider is really executed.
		final Combo combo = (Combo) getControl();
		// A single blank entry is added and sized before the real items so that the label provider
		// is run, as the existing note says; then the combo is cleared again.
		combo.removeAll();
		combo.add("");
		getControl().computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		combo.removeAll();

		final ListIterator<String> itemsIt = getItems().listIterator();
		while (itemsIt.hasNext()) {
			String itemToAdd = itemsIt.next();
			// Apply the text since only the text is needed not the image.
			if (getLabelProvider() != null) {
				itemToAdd = getLabelProvider().getText(itemToAdd);
			}
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(".populateEditorItems: populate item <" + itemToAdd + ">");
			}
			// previousIndex is the index of the item just returned by next, so items keep the
			// order of getItems.
			combo.add(itemToAdd, itemsIt.previousIndex());
		}
		setValueValid(true);
		setWidth(SWT.DEFAULT, true);
	}

	/**
	 * Sets the default value of the editor.
	 * <p>
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractItemListEditor#setDefaultValue()
	 */
	@Override
	public void setDefaultValue() {
		Assert.isNotNull(getItems());
		// Throws on an empty item list because get(0) has no element.
		setValue(getItems().get(0));
	}

	/**
	 * Sets the <code>ILabelProvider</code> used by this editor to render each item in the editor.
	 * <p>
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractItemListEditor#setLabelProvider(
	 *      org.eclipse.jface.viewers.ILabelProvider)
	 */
	@Override
	public void setLabelProvider(final ILabelProvider labelProvider) {
		super.setLabelProvider(labelProvider);
		// Repopulates at once so the new label texts appear.
		populateEditorItems();
	}

	/**
	 * Cleans up the editor.
	 * <p>
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractItemListEditor#unInitializeEditor()
	 */
	@Override
	protected void unInitializeEditor() {
		getControl().removeFocusListener(getFocusListener());
	}
}
