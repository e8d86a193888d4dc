/*
 * Wraps an SWT List widget as an item-list editor: the items from getItems are shown through the
 * optional label provider, and the current selection is read and written as the editor value. A
 * single-select listbox returns the raw item at the selected row. A listbox with the SWT.MULTI
 * style returns the selected display strings as a list. When the value is set in code, doSetValue
 * detaches the selection listener while it clears and reselects rows; selections made by the user
 * go through editOccured, which recomputes validity. Every widget access is guarded by
 * CoreUIUtils.isWidgetAvailable, so calls on an unavailable widget do nothing or return null.
 */
package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ListIterator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;

/**
 * Listbox editor.
 * 
 */
public class ListboxEditor extends AbstractItemListEditor {

    private static final Log LOGGER = LogFactory.getLog(
                                              CoreUIPlugin.getDefault(),
                                              ListboxEditor.class);

    /**
     * Inner list box for displaying data.
     */
    private final List      _listbox;

    /**
     * Constructor.
     * 
     * @param parent
     *            Parent composite for listbox
     * @param style
     *            Listbox style
     */
    public ListboxEditor(final Composite parent, final int style) {
        super(parent, style);
        // The cast to List matches the widget type that createControl builds for this editor.
        _listbox = (List) getControl();
        // doSetValue later removes and re-adds the listener returned by getSelectionListener; that
        // only detaches it if each call yields this same instance.
        _listbox.addSelectionListener(getSelectionListener());
    }

    /**
     * Constructor.
     * 
     * @param parent
     *            Parent composite for listbox
     * @param items
     *            Items to use for filling listbox
     * @param style
     *            Listbox style
     */
    public ListboxEditor(final Composite parent,
            final java.util.List<String> items, final int style) {
        super(parent, items, style);
        _listbox = (List) getControl();
        _listbox.addSelectionListener(getSelectionListener());
    }

    @Override
    protected Control createControl(final Composite parent) {
        // The listbox gets the editor's style bits, so an SWT.MULTI bit passed here is also the
        // bit that isMany tests.
        final List listbox = new List(parent, getStyle());
        listbox.setFont(parent.getFont());
        return listbox;
    }

    @Override
    protected Object doGetValue() {
        Object value = null;
        if (CoreUIUtils.isWidgetAvailable(_listbox)) {
            if (isMany()) {
                // In multi-select mode the value is the selected display strings, as the widget
                // shows them, wrapped by Arrays.asList into a fixed-size list. An empty selection
                // gives an empty list, not null.
                value = Arrays.asList(_listbox.getSelection());
            } else {
                // With no selection getSelectionIndex returns -1, in which case the value stays
                // null.
                final int index = _listbox.getSelectionIndex();
                if (index >= 0) {
                    // In single-select mode the index is mapped back to the raw item, not its
                    // label: selecting the third row gives getItems().get(2). This relies on
                    // populateEditorItems adding the rows in getItems order.
                    value = getItems().get(index);
                }
            }
        }
        return value;
    }

    @Override
    protected void doSetDefaultLook() {
        // TODO Default look for listbox
    }

    @Override
    protected void doSetIgnoredValue() {
        // Ignored and mixed states both show as an empty selection, so they look the same in a
        // listbox.
        if (CoreUIUtils.isWidgetAvailable(_listbox)) {
            // Clear multi selected items --> Unselect all selected items.
            _listbox.deselectAll();
        }
    }

    @Override
    protected void doSetMixedValue() {
        if (CoreUIUtils.isWidgetAvailable(_listbox)) {
            _listbox.deselectAll();
        }
    }

    @Override
    protected void doSetValue(final Object value) {
        LOGGER.trace(new StringBuilder(".doSetValue: <").append(value).append(
                ">").toString());
        if (CoreUIUtils.isWidgetAvailable(_listbox)) {
            // Temporarily remove listener to prevent multiple listener
            // triggering
            _listbox.removeSelectionListener(getSelectionListener());

            // Deselect all selected items!
            _listbox.deselectAll();

            // A null value leaves the list fully deselected.
            if (value != null) {
                // getValuesToFind turns a String or a List of Strings into search keys. Any other
                // type gives an empty list, so nothing is selected.
                final int[] indices = findItems(getValuesToFind(value));
                if (indices.length > 0) {
                    // All indices returned by findItems are selected in one call; an empty result
                    // leaves the selection cleared.
                    _listbox.select(indices);
                }
            }

            // Enabled again the selection listener.
            _listbox.addSelectionListener(getSelectionListener());
        }
    }

    /**
     * Turns a value into a list of strings to look up. A String becomes a one-element list; a List
     * is copied element by element, and each element is asserted to be a String (Eclipse Assert
     * throws on a non-String); anything else yields the immutable empty list.
     */
    private java.util.List<String> getValuesToFind(final Object value) {
        java.util.List<String> valuesToFind = Collections.emptyList();
        if (value instanceof String) {
            valuesToFind = Collections.singletonList((String) value);
        } else if (value instanceof java.util.List<?>) {
            valuesToFind = new ArrayList<String>(((java.util.List<?>) value)
                    .size());
            for (final Object singleValue : ((java.util.List<?>) value)) {
                Assert.isTrue(singleValue instanceof String,
                        new StringBuilder("Unsupported value: <").append(
                                singleValue).append(">").toString());
                valuesToFind.add((String) singleValue);
            }
        } else {
            Assert.isTrue(true,
                    new StringBuilder("Unsupported value: <").append(value)
                            .append(">").toString());
        }
        return valuesToFind;
    }

    @Override
    protected void editOccured(final SelectionEvent event) {
        if (CoreUIUtils.isWidgetAvailable(_listbox)) {
            LOGGER.trace(new StringBuilder(".editOccured: <").append(
                    _listbox.getSelectionIndex()).append(">").toString());
            // The previous validity is captured before recomputing, so editorValueChanged can
            // compare the old and new states.
            final boolean oldValidState = isValueValid();
            // Validity is checked on getValue, so in single-select mode it sees the raw item and
            // in multi-select mode the list of display strings.
            final boolean newValidState = isCorrect(getValue());
            editorValueChanged(oldValidState, newValidState);
        }
    }

    @Override
    public boolean isListHandler() {
        return true;
    }

    @Override
    public boolean isMany() {
        // Multi-select is decided only by the SWT.MULTI bit in the style given at construction.
        if ((getStyle() & SWT.MULTI) != 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void populateEditorItems() {
        if (CoreUIUtils.isWidgetAvailable(_listbox) && (getItems() != null)) {
            // Existing rows are removed first, so repopulating never duplicates entries.
            _listbox.removeAll();
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(new StringBuilder(".populateListBoxItems: <")
                        .append(getItems()).append(">").toString());
            }
            final ListIterator<String> itemsIt = getItems().listIterator();
            while (itemsIt.hasNext()) {
                String itemToAdd = itemsIt.next();

                if (getLabelProvider() != null) {
                    // With a label provider each row shows the provider's text for the item;
                    // without one the item string is shown as it is.
                    itemToAdd = getLabelProvider().getText(itemToAdd);
                }
                LOGGER.trace(new StringBuilder(
                        ".populateListBoxItems: populate item <").append(
                        itemToAdd).append(">").toString());

                // After next(), previousIndex is the index of the item just read, so item i is
                // inserted at row i. For items [a, b], a goes to row 0 and b to row 1, which keeps
                // rows aligned with getItems for doGetValue.
                _listbox.add(itemToAdd, itemsIt.previousIndex());
            }

            // A freshly populated list is marked valid without checking any selection.
            setValueValid(true);
        }
    }

    @Override
    public void setDefaultValue() {
        // The default is null, which doSetValue turns into an empty selection.
        setValue(null);
    }

}
