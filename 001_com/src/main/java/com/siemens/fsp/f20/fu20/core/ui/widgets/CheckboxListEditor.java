package com.siemens.fsp.f20.fu20.core.ui.widgets;

import static com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils.isWidgetAvailable;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.widgets.effects.SetFocusToControlEffect;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * @see AbstractItemListEditor
 */
public class CheckboxListEditor extends AbstractItemListEditor {

    /**
     * Defines the current Class for logging purpose.
     */
    private static final Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(), CheckboxListEditor.class);

    /**
     * Default style for inner {@link Button}s.
     */
    public static final int INNER_CONTROL_STYLE = SWT.CHECK;

    /**
     * Maximum count of items that can be displayed without grouping.<br>
     * If the item count is greater than {@link #MAX_ITEMS_WITHOUT_GROUPING}, than the editor will be grouped.
     */
    public static final int MAX_ITEMS_WITHOUT_GROUPING = 3;

    /**
     * Maximum count of columns in the grouped editor.
     */
    public static final int MAX_COLUMNS = 3;

    /**
     * An indent for checkboxes that are not in the first column of the grouped composite.
     */
    protected static final int DEFAUL_INDENT = 5;

    /**
     * Item's visible area(in %) (vertical axis). If the top part of item is inside the visible area, it is visible.
     * <br>
     * 2/3 of the item's height
     */
    protected static final double VERTICAL_VISIBILITY_COEF = 2.0 / 3;

    /**
     * Item's visible area(in %) (horizontal axis). If the left part of item is inside the visible area, it is visible.
     * <br>
     * 1/4 of the item's width
     */
    protected static final double HORIZONTAL_VISIBILITY_COEF = 1.0 / 4;

    /**
     * Empty int array.
     */
    private static final int[] EMPTY_INT_ARRAY = new int[0];

    /**
     * @see #getMainComposite()
     */
    private Composite _mainComposite;

    /**
     * @see #getInnerControls()
     */
    private List<Button> _innerControls;

    /**
     * Constructor. The style value is either one of the style constants defined in <code>SWT</code> which is applicable
     * to instances of this class, or must be built by <em>bitwise OR</em>'ing together (that is, using the
     * <code>int</code> " <code>|</code>" operator) two or more of those <code>SWT</code> style constants.
     *
     * @param parent
     *            the parent
     * @param style
     *            the style of the editor
     * @see org.eclipse.swt.SWT
     */
    public CheckboxListEditor(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Constructor. The style value is either one of the style constants defined in <code>SWT</code> which is applicable
     * to instances of this class, or must be built by <em>bitwise OR</em>'ing together (that is, using the
     * <code>int</code> " <code>|</code>" operator) two or more of those <code>SWT</code> style constants.
     *
     * @param parent
     *            the widget parent composite
     * @param items
     *            the unmodifiable strings
     * @param style
     *            the style of the widget
     * @see org.eclipse.swt.SWT
     */
    public CheckboxListEditor(Composite parent, List<String> items, int style) {

        super(parent, items, style);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public void clearErrorMessage() {

        super.clearErrorMessage();

        // Only a grouped editor uses the Group as its label and recolors it, so the foreground is
        // reset there and the composite is laid out again.
        if (isWidgetAvailable(getMainComposite()) && getLabel() instanceof Group) {
            getLabel().setForeground(null);

            getMainComposite().layout(true);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Control createControl(Composite parentComposite) {

        // The enabled state of the old control is carried over, so rebuilding the control keeps a
        // read-only editor read-only.
        boolean isReadOnly = false;

        if (getControl() != null) {
            isReadOnly = !getControl().getEnabled();
        }

        _mainComposite = null;

        // More than MAX_ITEMS_WITHOUT_GROUPING items (four or more) switches to a titled Group;
        // three or fewer sit in a plain borderless composite.
        if ((getItems() != null) && (getItems().size() > MAX_ITEMS_WITHOUT_GROUPING)) {
            // This cast assumes the parent uses a GridLayout; any other layout throws a
            // ClassCastException here.
            final GridLayout parentLayout = (GridLayout) parentComposite.getLayout();

            _mainComposite = new Group(parentComposite, SWT.NONE);
            GridLayoutFactory.swtDefaults().numColumns(MAX_COLUMNS).applyTo(getMainComposite());

            // The Group spans every column of the parent grid, so it takes a full row of its own.
            GridDataFactory.swtDefaults().span(parentLayout.numColumns, 1).applyTo(getMainComposite());
        }
        else {
            _mainComposite = new Composite(parentComposite, SWT.NONE);
            GridLayoutFactory.swtDefaults().spacing(0, 0).margins(0, 0).applyTo(getMainComposite());
        }

        getMainComposite().setEnabled(!isReadOnly);

        // A click on empty space between checkboxes forces focus onto the clicked widget, which
        // would otherwise not take focus.
        getMainComposite().addMouseListener(new MouseAdapter() {

            @Override
            public void mouseDown(MouseEvent e) {
                if (e.widget instanceof Control) {
                    ((Control) e.widget).forceFocus();
                }
            }
        });

        return getMainComposite();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object doGetValue() {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".doGetValue");
        }

        List<String> selection = new ArrayList<String>();

        for (Button singleCheckbox : getInnerControls()) {

            if (isWidgetAvailable(singleCheckbox) && singleCheckbox.getSelection()) {
                // The position of a checkbox in the inner controls matches the position of its
                // item, so the index maps the box back to its string.
                selection.add(getItems().get(getInnerControls().indexOf(singleCheckbox)));
            }
        }

        // In single mode this returns the first selected item; with nothing selected, null is
        // returned.
        return isMany() ? selection : (selection.isEmpty() ? null : selection.get(0));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doSetDefaultLook() {
        if (getInnerControls() != null) {
            // An empty list clears every checkbox; the grayed state is cleared afterwards so the
            // editor looks like a normal, unset one.
            doSetValue(Collections.emptyList());

            for (final Button checkBox : getInnerControls()) {
                checkBox.setGrayed(false);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doSetFocus() {
        if ((getInnerControls() != null) && !getInnerControls().isEmpty() && isWidgetAvailable(getControl())) {
            final Button firstCheckBox = getInnerControls().get(0);
            // syncExec runs the focus change on the display thread and waits for it, so callers on
            // other threads block until it is done.
            getControl().getDisplay().syncExec(new Runnable() {
                @Override
                public void run() {
                    if (isWidgetAvailable(firstCheckBox)) {
                        SetFocusToControlEffect.setFocusToControl(firstCheckBox);
                    }
                    // The flag is reset even when the checkbox is already disposed, so later focus
                    // events are not ignored for good.
                    setSetFocusTriggered(false);
                }
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doSetIgnoredValue() {
        // Ignored and mixed values are shown the same way: every box grayed and checked.
        if (getInnerControls() != null) {
            for (final Button checkBox : getInnerControls()) {
                checkBox.setGrayed(true);
            }
            doSetValue(getItems());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doSetMixedValue() {
        if (getInnerControls() != null) {
            for (final Button checkBox : getInnerControls()) {
                checkBox.setGrayed(true);
            }
            doSetValue(getItems());
        }
    }

    /**
     * Sets the status text color if the field displays error. Does nothing if the widget is disposed.
     */
    @Override
    protected void doSetStatus() {
        super.doSetStatus();
        if ((isWidgetAvailable(getMainComposite())) && (getLabel() instanceof Group)) {
            // A null color restores the default foreground once the error is gone.
            final Color fgColor = hasError() ? getLabel().getDisplay().getSystemColor(SWT.COLOR_RED) : null;
            getLabel().setForeground(fgColor);
            getMainComposite().layout(true);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doSetValue(Object value) {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".doSetValue: <").append(value).append(">").toString());
        }

        // Setting a value before any UI exists builds the composite first, but the checkboxes are
        // only created by populateEditorItems.
        if (getMainComposite() == null) {
            createControl(getParent());
        }

        // All boxes are cleared first, so values not found by findItems end up unchecked.
        for (Button singleCheckbox : getInnerControls()) {

            if (isWidgetAvailable(singleCheckbox)) {
                singleCheckbox.setSelection(false);
            }
        }

        int[] indices = EMPTY_INT_ARRAY;

        if (value != null) {
            List<String> valuesToFind = null;

            // Only a single String or a List of Strings is accepted; anything else fails this
            // assertion.
            Assert.isTrue(value instanceof String || value instanceof List);

            if (value instanceof String) {
                valuesToFind = Collections.singletonList((String) value);
            }
            else {
                // A copy is passed to findItems, so the caller's list is not handed on.
                valuesToFind = new ArrayList<String>((List<String>) value);
            }

            indices = findItems(valuesToFind);

        }

        ListIterator<Button> innerControlIt = getInnerControls().listIterator();

        while (innerControlIt.hasNext()) {

            Button singleCheckbox = innerControlIt.next();

            if (isWidgetAvailable(singleCheckbox)) {

                for (int index = 0; index < indices.length; index++) {
                    // previousIndex() is the index of the checkbox just returned by next(), which
                    // is the item index findItems reports.
                    if (indices[index] == innerControlIt.previousIndex()) {
                        singleCheckbox.setSelection(true);
                    }
                }
            }
        }

    }

    /**
     * {@inheritDoc}
     *
     * @see AbstractItemListEditor#editOccured(SelectionEvent)
     */
    @Override
    protected void editOccured(SelectionEvent event) {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".editOccured: <")
                .append(getItems().get(getInnerControls().indexOf(event.widget))).append(">").toString());
        }

        // Mixed values or single-select mode push the clicked item as the new value; with
        // SWT.CHECK, a single-select editor can still show several checked boxes.
        if (isMixedValueProperty() || !isMany()) {
            setValue(getItems().get(getInnerControls().indexOf(event.widget)));
        }
        boolean oldValidState = isValueValid();

        boolean newValidState = true;

        // The new state is always valid, because any combination of checkboxes is an accepted
        // value.
        editorValueChanged(oldValidState, newValidState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected FocusListener doGetFocusListener() {
        return new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent focusEvent) {
                handleFocus(focusEvent);
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Control getLabel() {
        // A grouped editor uses its Group title as the label instead of the separate label
        // control.
        return getMainComposite() instanceof Group ? getMainComposite() : super.getLabel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeEditor() {
        if (getInnerControls() != null) {
            for (final Button singleCheckbox : getInnerControls()) {
                if (!isWidgetAvailable(singleCheckbox)) {
                    continue;
                }

                // A key listener is added only if the box has none yet, so repeated initialization
                // does not stack key listeners; focus listeners are added every time.
                if (!(singleCheckbox.isListening(SWT.KeyDown) || singleCheckbox.isListening(SWT.KeyUp))) {
                    singleCheckbox.addKeyListener(getKeyListener());
                }
                singleCheckbox.addFocusListener(getFocusListener());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void unInitializeEditor() {
        if (getInnerControls() != null) {
            for (final Button singleCheckbox : getInnerControls()) {
                if (!isWidgetAvailable(singleCheckbox)) {
                    continue;
                }
                singleCheckbox.removeKeyListener(getKeyListener());
                singleCheckbox.removeFocusListener(getFocusListener());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isListHandler() {

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMany() {

        if ((getStyle() & SWT.MULTI) != 0) {
            return true;
        }

        return false;
    }

    /**
     * Visible when both offsets are inside the client area, e.g. height 100: offsets 0 to 99 are
     * visible, 100 is not.
     */
    private boolean isPositionVisible(Rectangle clientArea, long verticalDiff, long horizontalDiff) {

        if ((verticalDiff >= 0) && ((clientArea.height - verticalDiff) > 0)
            && (horizontalDiff >= 0)
            && ((clientArea.width - horizontalDiff) > 0)) {
            return true;
        }

        return false;
    }

    /**
     * {@inheritDoc}
     *
     * @see AbstractItemListEditor#populateEditorItems()
     */
    @Override
    protected void populateEditorItems() {

        if (getItems() != null) {

            if (getMainComposite() == null) {
                // If there is no UI, it needs to be created first
                createControl(getParent());
            }

            if (getInnerControls() == null) {
                setInnerControls(new ArrayList<Button>(getItems().size()));
            }

            // The Group layout needs a per-column indent, so all boxes are rebuilt rather than
            // reused.
            if (getMainComposite() instanceof Group) {
                for (Iterator<Button> innerControlIt = getInnerControls().iterator(); innerControlIt.hasNext();) {

                    Button singleCheckbox = innerControlIt.next();

                    if (isWidgetAvailable(singleCheckbox)) {

                        singleCheckbox.removeSelectionListener(getSelectionListener());
                        singleCheckbox.dispose();
                        innerControlIt.remove();

                    }
                }

                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(new StringBuilder(".populateItems: into the Group: <").append(getItems()).append(">")
                        .toString());
                }

                // Clearing also drops disposed buttons that the loop above skipped.
                getInnerControls().clear();
                addItems();

            }
            else {

                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(new StringBuilder(".populateItems: <").append(getItems()).append(">").toString());
                }

                Button singleCheckbox = null;
                ListIterator<String> itemsIt = getItems().listIterator();

                while (itemsIt.hasNext()) {
                    String itemToAdd = itemsIt.next();

                    final int index = itemsIt.previousIndex();

                    // Existing boxes are reused by position and only relabeled; new boxes are
                    // created only for extra items.
                    if (index < getInnerControls().size()) {
                        singleCheckbox = getInnerControls().get(index);
                    }
                    else {
                        singleCheckbox = new Button(getMainComposite(), INNER_CONTROL_STYLE);
                        singleCheckbox.addSelectionListener(getSelectionListener());
                        getInnerControls().add(singleCheckbox);
                    }

                    if (getLabelProvider() != null) {
                        itemToAdd = getLabelProvider().getText(itemToAdd);
                    }

                    singleCheckbox.setText(itemToAdd);

                    if (LOGGER.isTraceEnabled()) {

                        LOGGER.trace(new StringBuilder(".populateItems: populate item <").append(itemToAdd).append(">")
                            .toString());
                    }
                }

                // If getItems().size () < getInnerControls().size(), we need dispose the rest elements in
                // getInnerControls().
                if (getItems().size() < getInnerControls().size()) {
                    // The surplus boxes start at index items.size(); for example, 5 boxes and 3
                    // items remove boxes 3 and 4.
                    for (Iterator<Button> innerControlIt = getInnerControls().listIterator(getItems().size()); innerControlIt
                        .hasNext();) {
                        singleCheckbox = innerControlIt.next();

                        if (isWidgetAvailable(singleCheckbox)) {

                            singleCheckbox.removeSelectionListener(getSelectionListener());
                            singleCheckbox.dispose();
                            innerControlIt.remove();

                        }
                    }
                }
            }

            // Called after every rebuild, so new boxes get key and focus listeners.
            initializeEditor();
            setValueValid(true);
            if (isWidgetAvailable(getMainComposite())) {
                setWidth(SWT.DEFAULT, true);
            }
        }
    }

    private void addItems() {
        Button singleCheckbox = null;
        int index = 0;

        for (final String itemToAdd : getItems()) {
            final String itemLabel = (getLabelProvider() != null ? getLabelProvider().getText(itemToAdd) : itemToAdd);

            singleCheckbox = new Button(getMainComposite(), INNER_CONTROL_STYLE);

            singleCheckbox.setText(itemLabel);
            singleCheckbox.addSelectionListener(getSelectionListener());

            final GridData gridData = new GridData();

            // The counter runs from 1, so items 1, 4 and 7 fall in the first of the three columns
            // with no indent; the others are indented by 5 pixels.
            if ((++index % MAX_COLUMNS) != 1) {
                gridData.horizontalIndent = DEFAUL_INDENT;
            }
            singleCheckbox.setLayoutData(gridData);
            getInnerControls().add(singleCheckbox);

            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(new StringBuilder(".populateItems: populate item <").append(itemToAdd).append(">")
                    .toString());
            }
        }
    }

    /**
     * Sets the default value of the widget
     */
    @Override
    public void setDefaultValue() {

        // Fails if items were never populated.
        Assert.isNotNull(getInnerControls());

        setValue(Collections.emptyList());
    }

    /**
     * Set the string to be shown as the decoration error message.
     *
     * @param errorMessage
     *            the message to be displayed
     */
    @Override
    @Deprecated
    public void setErrorMessage(String errorMessage) {
        Assert.isNotNull(errorMessage);
        // An unchanged message is skipped, and nothing at all is set while the composite is
        // disposed or missing.
        final boolean shouldRefresh = !errorMessage.equals(getErrorMessage());
        if (shouldRefresh && isWidgetAvailable(getMainComposite())) {
            super.setErrorMessage(errorMessage);
            if (getLabel() instanceof Group) {
                final Color fgColor = hasError() ? getLabel().getDisplay().getSystemColor(SWT.COLOR_RED) : null;
                getLabel().setForeground(fgColor);
                getMainComposite().layout(true);
            }
        }
    }

    /**
     * Sets label provider and repopulate items.
     *
     * @param labelProvider
     *            to provide the label text
     */
    @Override
    public void setLabelProvider(ILabelProvider labelProvider) {
        super.setLabelProvider(labelProvider);
        populateEditorItems();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReadOnly(boolean readOnly) {
        super.setReadOnly(readOnly);

        if (getInnerControls() != null) {
            for (final Button singleCheckbox : getInnerControls()) {
                if (isWidgetAvailable(singleCheckbox)) {
                    singleCheckbox.setEnabled(!readOnly);
                }
            }
        }

        // the main control stays enabled even when the editor is read only
        if (isWidgetAvailable(getControl())) {
            // The checkboxes carry the read-only state, so the container is kept enabled and still
            // receives mouse clicks.
            getControl().setEnabled(true);
        }
    }

    /**
     * Handles focus own implementation.
     *
     * @param focusEvent
     *            the event of obtaining focus
     */
    protected void handleFocus(FocusEvent focusEvent) {
        // This guard prevents re-entry while scrolling or doSetFocus moves the focus.
        if (isSetFocusTriggered()) {
            return;
        }
        setSetFocusTriggered(true);

        if (isWidgetAvailable(focusEvent.widget) && (focusEvent.widget instanceof Button)) {

            final Button singleCheckBox = (Button) focusEvent.widget;

            final Point editorPosition = new Point(0, 0);
            ScrolledComposite scrolledComposite = null;

            Control control = singleCheckBox;

            final Point editorCorrection = control.getLocation();

            // The loop below adds up offsets from the checkbox's parent upwards to the child of
            // the ScrolledComposite; the checkbox's own offset is kept apart as the correction.
            if (isWidgetAvailable(control) && !(control.getParent() instanceof ScrolledComposite)) {
                control = control.getParent();
            }

            for (; (control != null) && !(control.getParent() instanceof ScrolledComposite); control = control
                .getParent()) {
                final Point controlPosition = control.getLocation();
                editorPosition.x += controlPosition.x;
                editorPosition.y += controlPosition.y;
            }

            if (control != null) {
                scrolledComposite = (ScrolledComposite) control.getParent();
            }

            if (scrolledComposite != null) {
                // Now we have to scroll to the visible position if our data not in visible area.
                // The position is shifted up by DEFAUL_INDENT
                editorPosition.y -= DEFAUL_INDENT;

                final Rectangle clientArea = scrolledComposite.getClientArea();
                final Point origin = scrolledComposite.getOrigin();
                final Point editorSize = singleCheckBox.getSize();
                // Example: item at y 40, origin 0, height 21 gives 40 + 14 = 54, so the item
                // counts as visible when two thirds of its height fits.
                final long verticalDiff = (editorPosition.y + editorCorrection.y - origin.y)
                                          + Math.round(editorSize.y * VERTICAL_VISIBILITY_COEF);
                final long horizontalDiff = (editorPosition.x + editorCorrection.x - origin.x)
                                            + Math.round(editorSize.x * HORIZONTAL_VISIBILITY_COEF);

                if (!isPositionVisible(clientArea, verticalDiff, horizontalDiff)) {
                    editorPosition.x += editorCorrection.x;
                    editorPosition.y += editorCorrection.y;

                    // Scrolling only happens when the item would count as hidden, so focus moves
                    // among visible items do not jump the view.
                    scrolledComposite.setOrigin(editorPosition);
                }
            }
        }
        setSetFocusTriggered(false);
    }

    /**
     *
     * @return the inner {@link Button}s.
     */
    protected List<Button> getInnerControls() {
        return _innerControls;
    }

    /**
     * Sets the inner {@link Button}s.
     *
     * @param innerControls
     *            {@link Button}s to set.
     */
    protected void setInnerControls(List<Button> innerControls) {
        _innerControls = innerControls;
    }

    /**
     *
     * @return the main composite for this widget.
     */
    protected Composite getMainComposite() {
        return _mainComposite;
    }

}
