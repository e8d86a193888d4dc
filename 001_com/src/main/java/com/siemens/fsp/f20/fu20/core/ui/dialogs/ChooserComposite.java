package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Chooser pane with selection and buttons to accept or cancel.
 */
public abstract class ChooserComposite extends Composite {
    /**
     * Negative offset leaves a 5 pixel gap between the choose button's right edge and the cancel
     * button's left edge.
     */
    private static final int CHOOSE_BUTTON_OFFSET = -5;
    /**
     * A FormAttachment of 100 percent pins the cancel button to the right edge of the button area.
     */
    private static final int FULL_PERCENTAGE = 100;

    /**
     * Listener for the click events of the cancel button.
     */
    protected final class CancelButtonSelectionListener extends SelectionAdapter {
        @Override
        public void widgetSelected(final SelectionEvent selectionEvent) {
            setSelectedValue(null);
            chooserButtonPressed();
        }
    }

    /**
     * Listener for the click events of the choose button.
     */
    protected final class ChooseButtonSelectionListener extends SelectionAdapter {
        @Override
        public void widgetSelected(final SelectionEvent selectionEvent) {
            // With no values the choose button does nothing at all, not even chooserButtonPressed.
            if ((getValuesToChooseFrom() != null) && !getValuesToChooseFrom().isEmpty()) {
                int[] indices = getTableOfValues().getSelectionIndices();
                // Multiple or empty selection leaves the previous selected value unchanged but
                // still reports the press.
                if (indices.length == 1) {
                    // Table row index maps to the list index only when every value got a non-null
                    // label, because null labels create no row.
                    setSelectedValue(getValuesToChooseFrom().get(indices[0]));
                }
                chooserButtonPressed();
            }
        }
    }

    /**
     * Listener for the events on the table of values.
     */
    protected final class TableSelectionListener extends SelectionAdapter {
        @Override
        public void widgetSelected(final SelectionEvent selectionEvent) {
            enableChooseButton(getTableOfValues().getSelectionCount() > 0);
        }
    }

    private String[] _buttons = null;
    private Button _cancelButton = null;
    private SelectionListener _cancelButtonSelectionListener = null;
    private Button _chooseButton = null;
    private SelectionListener _chooseButtonSelectionListener = null;
    private Table _tableOfValues = null;
    private SelectionListener _tableSelectionListener = null;
    private Object _selectedValue = null;
    private List<?> _valuesToChooseFrom = null;
    private ILabelProvider _labelProvider = null;
    /**
     * Table style used as is for the value list.
     */
    private static final int DEFAULT_TABLE_STYLE = 100364;

    /**
     * Constructor
     *
     * @param parent
     *            parent composite
     * @param style
     *            style for this composite
     * @param valuesToChooseFrom
     *            values in the list
     * @param labelProvider
     *            label provider to transform value to their labels
     * @param buttons
     *            array of labels used for buttons
     */
    protected ChooserComposite(final Composite parent, final int style,
            final List<?> valuesToChooseFrom, final ILabelProvider labelProvider,
            final String[] buttons) {
        super(parent, style);
        // The list is copied, so later changes to the caller's list do not reach the table; a null
        // list throws here.
        this._valuesToChooseFrom = new ArrayList<Object>(valuesToChooseFrom);
        this._labelProvider = labelProvider;
        this._buttons = new String[buttons.length];
        // Index 0 is the choose label and index 1 the cancel label, so the array needs at least
        // two entries.
        this._buttons = Arrays.copyOf(buttons, buttons.length);
        initialize();
    }

    /**
     * Create the button area on the bottom of the table.
     */
    private void createButtonArea() {
        Composite buttonArea = new Composite(this, SWT.NONE);
        buttonArea.setLayout(new FormLayout());
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false)
                .applyTo(buttonArea);
        // cancel button is right aligned
        FormData cancelButtonFormData = new FormData();
        cancelButtonFormData.right = new FormAttachment(FULL_PERCENTAGE);
        _cancelButton = new Button(buttonArea, SWT.NONE);
        _cancelButton.setText(_buttons[1]);
        _cancelButton.setLayoutData(cancelButtonFormData);
        _cancelButton.addSelectionListener(getCancelButtonSelectionListener());
        // choose button is placed left of the cancel button
        FormData chooseButtonFormData = new FormData();
        chooseButtonFormData.right = new FormAttachment(_cancelButton, CHOOSE_BUTTON_OFFSET);
        _chooseButton = new Button(buttonArea, SWT.NONE);
        _chooseButton.setText(_buttons[0]);
        _chooseButton.setLayoutData(chooseButtonFormData);
        _chooseButton.addSelectionListener(getChooseButtonSelectionListener());
        enableChooseButton(false);
        // Enter in the shell triggers the choose button, even while it is disabled until a row is
        // selected.
        getShell().setDefaultButton(_chooseButton);
    }

    @Override
    public void dispose() {
        // Runs before super.dispose so the widgets still exist; it removes the cached table
        // listener, not the separate instance that initialize added.
        getTableOfValues().removeSelectionListener(getTableSelectionListener());
        _cancelButton.removeSelectionListener(getCancelButtonSelectionListener());
        _chooseButton.removeSelectionListener(getChooseButtonSelectionListener());
        super.dispose();
    }

    /**
     * Get the selection listener of the cancel button.
     *
     * @return Selection listener
     */
    protected SelectionListener getCancelButtonSelectionListener() {
        // Listeners are created lazily and cached so dispose removes the same instance that was
        // added.
        if (_cancelButtonSelectionListener == null) {
            _cancelButtonSelectionListener = new CancelButtonSelectionListener();
        }
        return _cancelButtonSelectionListener;
    }

    /**
     * Get the selection listener of the choose button.
     *
     * @return Selection listener
     */
    protected SelectionListener getChooseButtonSelectionListener() {
        if (_chooseButtonSelectionListener == null) {
            _chooseButtonSelectionListener = new ChooseButtonSelectionListener();
        }
        return _chooseButtonSelectionListener;
    }

    /**
     * Get the selection listener of the table of values.
     *
     * @return Selection listener
     */
    protected SelectionListener getTableSelectionListener() {
        if (_tableSelectionListener == null) {
            _tableSelectionListener = new TableSelectionListener();
        }
        return _tableSelectionListener;
    }

    /**
     * Get value selected by the user.
     *
     * @return selected value
     */
    public Object getSelectedValue() {
        return _selectedValue;
    }

    /**
     * Returns values displayed in the table
     *
     * @return a list of values
     */
    protected List<?> getValuesToChooseFrom() {
        return _valuesToChooseFrom;
    }

    /**
     * Handle button press of the choose or cancel button.
     */
    protected abstract void chooserButtonPressed();

    /**
     * Initialize content of composite.
     */
    private void initialize() {
        GridLayoutFactory.swtDefaults().margins(0, 0).applyTo(this);
        // Column 0 is created below; the resize listener assumes it exists and keeps it as wide as
        // the client area.
        _tableOfValues = new Table(this, DEFAULT_TABLE_STYLE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true)
                .applyTo(getTableOfValues());
        getTableOfValues().setHeaderVisible(false);
        getTableOfValues().setLinesVisible(true);
        // suppress table updates
        getTableOfValues().setRedraw(false);
        // resize column when real estate was changed
        getTableOfValues().addControlListener(new ControlAdapter() {
            @Override
            public void controlResized(final ControlEvent e) {
                getTableOfValues().getColumn(0).setWidth(getTableOfValues().getClientArea().width);
            }
        });
        // has just one column
        TableColumn tableColumn = new TableColumn(getTableOfValues(), SWT.BEGINNING);
        tableColumn.setResizable(false);
        // populate table with items
        TableItem tableItem = null;
        if (_valuesToChooseFrom != null) {
            for (Object value : _valuesToChooseFrom) {
                // Values are skipped when there is no label provider or the label is null, so the
                // table may have fewer rows than values.
                String valueToSet = _labelProvider != null ? _labelProvider.getText(value) : null;
                if (valueToSet != null) {
                    tableItem = new TableItem(getTableOfValues(), SWT.NONE);
                    tableItem.setText(valueToSet);
                }
            }
        }
        // Must precede enableChooseButton below, which needs the choose button to exist.
        createButtonArea();
        // set size to fit content of items
        tableColumn.pack();
        getTableOfValues().setRedraw(true);
        getTableOfValues().redraw();
        getTableOfValues().addSelectionListener(new TableSelectionListener());
        // Preselects the first row so the choose button starts enabled whenever there is at least
        // one row.
        if (getTableOfValues().getItemCount() > 0) {
            getTableOfValues().setSelection(0);
            enableChooseButton(true);
        }
    }

    @Override
    public boolean setFocus() {
        return getTableOfValues().setFocus();
    }

    /**
     * Sets the selected value.
     *
     * @param selectedValue
     *            selected value, if any
     */
    protected void setSelectedValue(final Object selectedValue) {
        this._selectedValue = selectedValue;
    }

    /**
     * Enable/disable the choose button.
     *
     * @param shouldEnabled
     *            <code>true</code> enables the button
     */
    protected void enableChooseButton(final boolean shouldEnabled) {
        _chooseButton.setEnabled(shouldEnabled);
    }

    /**
     * Get the table of values.
     *
     * @return values table
     */
    protected Table getTableOfValues() {
        return _tableOfValues;
    }

    /**
     * Sets the table of values.
     *
     * @param table
     *            The table
     */
    protected void setTableOfValues(final Table table) {
        this._tableOfValues = table;
    }
}
