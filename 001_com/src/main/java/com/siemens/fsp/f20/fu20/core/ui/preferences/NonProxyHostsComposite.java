package com.siemens.fsp.f20.fu20.core.ui.preferences;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.InputDialogWithForceActive;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/** Composite component which handles non-proxy hosts. Hosts are categorized as
 * separate elements inside a table structure. */
public class NonProxyHostsComposite extends Composite {

	/** Minimum width for table columns. */
	private static final int COL_DATA_MIN_WIDTH = 60;

	/** Column weight (how much extra space is assigned) for table columns. */
	private static final int COL_DATA_WEIGHT = 100;

	/** Number of columns for button composite. */
	private static final int BUTTON_COMP_NUM_COL = 1;

	/** Margin of button composite. */
	private static final int BUTTON_COMP_MARGIN = 0;

	/** Vertical spacing of button composite. */
	private static final int BUTTON_COMP_VERTICAL_SPACING = 8;

	/** Horizontal spacing of button composite. */
	private static final int BUTTON_COMP_HORRIZONTAL_SPACING = 0;

	/** Number of columns for own composite. */
	private static final int COMPOSIT_COL_NUM = 2;

	/** Margin of own composite. */
	private static final int COMPOSIT_MARGIN = 0;

	/** Vertical and horizontal spacing of own composite. */
	private static final int COMPOSITE_SPACING = 6;

	/** Table for non-proxy hosts. */
	private Table _table;

	/** Viewer for non-proxy hosts table. */
	private TableViewer _tableViewer;

	/** Represents non-proxy hosts. */
	private Collection<String> _tableValues;

	/** 'Add' button. */
	private Button _add;

	/** 'Edit' button. */
	private Button _edit;

	/** 'Remove' button. */
	private Button _remove;

	/** Create a non-proxy-hosts component.
	 * @param parent Parent composite, where new one is created.
	 * @param style SWT style bits. */
	public NonProxyHostsComposite(Composite parent, int style) {
		super(parent, style);
		createContent();
	}

	/** Create content. */
	protected void createContent() {
		GridLayoutFactory.swtDefaults().spacing(COMPOSITE_SPACING, COMPOSITE_SPACING).margins(COMPOSIT_MARGIN,
		    COMPOSIT_MARGIN).numColumns(COMPOSIT_COL_NUM).applyTo(this);

		// SWT.MULTI lets several hosts be selected at once, so Edit and Remove must handle a
		// selection of more than one host.
		_table = new Table(this, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.BORDER);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, false).applyTo(_table);
		_table.setHeaderVisible(false);
		_table.setLinesVisible(true);

		// Set the table layout
		TableLayout tableLayout = new TableLayout();

		// The column must exist before the TableLayout is set, because the layout assigns its
		// ColumnWeightData to columns by position.
		createTableColumn();

		// With a single column holding weight 100, the whole table width goes to the host column,
		// and it never shrinks below 60 pixels.
		ColumnWeightData colData = new ColumnWeightData(COL_DATA_WEIGHT, COL_DATA_MIN_WIDTH, false);
		tableLayout.addColumnData(colData);
		_table.setLayout(tableLayout);

		_tableViewer = new TableViewer(_table);
		_tableViewer.setContentProvider(new NonProxyHostsContentProvider());
		_tableViewer.setLabelProvider(new NonProxyHostsLabelProvider());

		// Edit and Remove depend on the selection, so their enablement is recomputed every time
		// the selection changes.
		_tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				enableButtons();
			}
		});

		// Creates composite which contains the buttons
		Composite buttonComp = new Composite(this, SWT.NONE);
		GridLayoutFactory.swtDefaults().spacing(BUTTON_COMP_HORRIZONTAL_SPACING, BUTTON_COMP_VERTICAL_SPACING).margins(
		    BUTTON_COMP_MARGIN, BUTTON_COMP_MARGIN).numColumns(BUTTON_COMP_NUM_COL).applyTo(buttonComp);
		// The layout data for the button column is built from a raw style constant, so its
		// alignment comes from that value and not from named SWT flags.
		GridData data = new GridData(16777228);
		buttonComp.setLayoutData(data);

		// 'Add' button
		_add = createButton(buttonComp, CoreUIPlugin.getDefault().getResourceString(
		    CoreUIResourceKeys.PREFERENCES_NONPROXY_HOST_COMPOSITE_ADD_BUTTON_TEXT));
		_add.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				InputDialog dialog = new InputDialogWithForceActive(getShell(), CoreUIPlugin.getDefault()
				    .getResourceString("preferences.nonproxyhostscomposite.hostsdialogtitle"), CoreUIPlugin.getDefault() //$NON-NLS-1$
				    .getResourceString("preferences.nonproxyhostscomposite.hostsdialoglabel"), "", null); //$NON-NLS-1$

				// Only OK adds the entered text to the list; if the dialog is cancelled, nothing
				// changes.
				if (dialog.open() == InputDialog.OK) {
					updateList(dialog.getValue());
				}
			}
		});

		// 'Edit' button
		_edit = createButton(buttonComp, CoreUIPlugin.getDefault().getResourceString(
		    CoreUIResourceKeys.PREFERENCES_NONPROXY_HOST_COMPOSITE_EDIT_BUTTON_TEXT));
		_edit.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				ISelection selectionObj = _tableViewer.getSelection();

				if(selectionObj instanceof IStructuredSelection) {
					IStructuredSelection selection = (IStructuredSelection) selectionObj;
					List<String> hosts = new LinkedList<String>();
					Iterator<?> hostIt = ((IStructuredSelection) selectionObj).iterator();

					while(hostIt.hasNext()) {
						Object singleHost = hostIt.next();

						if(singleHost instanceof String) {
							hosts.add((String) singleHost);
						}
					}

					// All selected hosts are joined with '|' into a single string, so one dialog
					// edits them together; for example, "a" and "b" become "a|b".
					String selectedHosts = getStringList(hosts.iterator());

					InputDialog dialog = new InputDialog(getShell(), CoreUIPlugin.getDefault().getResourceString(
					    "preferences.nonproxyhostscomposite.hostsdialogtitle"), CoreUIPlugin.getDefault() //$NON-NLS-1$
					    .getResourceString("preferences.nonproxyhostscomposite.hostsdialoglabel"), //$NON-NLS-1$
					    selectedHosts, null);

					// The old hosts are removed before the edited text is added, so a host kept in
					// the dialog ends up back in the set rather than being lost.
					if (dialog.open() == InputDialog.OK) {
						removeFromList(selection);
						updateList(dialog.getValue());
					}
				}
			}
		});
		// Nothing is selected at creation time, so Edit and Remove start disabled until the
		// selection listener enables them.
		_edit.setEnabled(false);

		// 'Remove' button
		_remove = createButton(buttonComp, CoreUIPlugin.getDefault().getResourceString(
		    CoreUIResourceKeys.PREFERENCES_NONPROXY_HOST_COMPOSITE_REMOVE_BUTTON_TEXT));
		_remove.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// Remove is enabled only when something is selected, so the selection is assumed
				// to be non-empty and structured here.
				removeFromList((IStructuredSelection) _tableViewer.getSelection());
				_tableViewer.refresh();
			}
		});
		_remove.setEnabled(false);
	}

	/** @return table column for non-proxy hosts table. */
	protected TableColumn createTableColumn() {
		return new TableColumn(_table, SWT.NONE);
	}

	/** Create button in given composite with give label.
	 * @param comp Parent composite to create button.
	 * @param label Button text.
	 * @return new button. */
	private Button createButton(Composite comp, String label) {
		Button button = new Button(comp, SWT.PUSH);
		button.setText(label);

		// The raw horizontal value is passed straight to GridData, while the vertical alignment
		// fills the cell.
		GridData data = new GridData(5, SWT.FILL, false, false);
		button.setLayoutData(data);

		return button;
	}

	/** Enable or disable buttons in this composite.
	 * @see org.eclipse.swt.widgets.Control#setEnabled(boolean) */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Disabling the composite also disables all buttons; enabling it again brings back
		// selection-based enablement rather than enabling everything.
		enableButtons();
	}

	/** Set the contents of non-proxy hosts table.
	 * @param value Hosts part of proxy preferences, delimited by '|'. */
	public void setList(String value) {
		// split possible proxy host patterns
		String[] valueParts = value.split("[|]"); //$NON-NLS-1$
		// A TreeSet sorts the hosts and drops duplicates, so "b|a|b" shows as a, b. Splitting an
		// empty string gives one empty entry.
		_tableValues = new TreeSet<String>(Arrays.asList(valueParts));
		// The viewer is given this same collection as input, so later changes to _tableValues show
		// up after refresh() without calling setInput again.
		_tableViewer.setInput(_tableValues);
		_tableViewer.refresh();
	}

	/** Reverse operation of {@link #setList(String)}.
	 * @return List of hosts, delimited by '|'. */
	public String getList() {
		// The hosts come back sorted and deduplicated, so they may differ from what was passed to
		// setList.
		return getStringList(_tableValues.iterator());
	}

	/** Join elements of given list with '|'
	 * @param iterator Iterator which iterates all host patterns.
	 * @return {@link String} with all host patterns delimited by '|'. */
	private String getStringList(Iterator<String> iterator) {
		StringBuilder buffer = new StringBuilder();

		// The first element is written without a separator, so the result has no leading or
		// trailing '|'. An empty iterator gives "".
		if (iterator.hasNext()) {
			buffer.append(iterator.next());
		}

		while (iterator.hasNext()) {
			buffer.append('|');
			buffer.append(iterator.next());
		}

		return buffer.toString();
	}

	/** Remove the given hosts from table.
	 * @param selection Hosts to remove. */
	private void removeFromList(IStructuredSelection selection) {
		// This only changes the backing set; callers have to refresh the viewer themselves.
		_tableValues.removeAll(selection.toList());
	}

	/** Add hosts to table.
	 * @param value Hosts to add, delimited by '|'. */
	private void updateList(String value) {
		// split possible proxy host patterns
		String[] valueParts = value.split("[|]"); //$NON-NLS-1$
		// Entered text can hold several hosts separated by '|', and each becomes its own row;
		// entries already in the set are not added again.
		Collection<String> newValues = new TreeSet<String>(Arrays.asList(valueParts));
		_tableValues.addAll(newValues);
		_tableViewer.refresh();
	}

	/** Enable or disable buttons depending on selection of table items. */
	private void enableButtons() {
		boolean enabled = getEnabled();

		if (enabled) {
			boolean itemsSelected = !_tableViewer.getSelection().isEmpty();

			_add.setEnabled(true);
			_edit.setEnabled(itemsSelected);
			_remove.setEnabled(itemsSelected);
		} else {
			_add.setEnabled(false);
			_edit.setEnabled(false);
			_remove.setEnabled(false);
		}
	}
}
