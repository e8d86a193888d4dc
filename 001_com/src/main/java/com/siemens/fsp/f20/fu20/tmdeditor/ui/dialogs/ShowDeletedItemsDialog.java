/*
 * Shows a table of nodes, one row per node, with id, name, element type and problem columns plus
 * an editable new-name cell, and on OK turns what the user typed into delete and rename work.
 * createDialogArea builds an info label above the table and then gives the copied node list to the
 * viewer. The label provider renders each node, and the cell modifier writes edited names back
 * into the node under the newName key. okPressed reads the rendered new-name text of every row: an
 * empty name puts the node on the delete list, and any other text puts it on the rename list.
 * Deletes need a yes/no confirmation first, and if that is not given the dialog stays open.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.common.utils.BehaviouralProperties;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.tmdeditor.executors.factory.AbstractTmdEditorExecutorFactory;
import com.siemens.fsp.f20.fu20.tmdeditor.ui.plugin.TMDEditorPluginUI;
import com.siemens.fsp.f20.fu20.tmdeditor.ui.plugin.TMDEditorUIResourceKeys;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ShowDeletedItemsDialog extends BaseDialog {
	private static final String SHOW_DELETED_ITEMS_DIALOG_ID = "ShowDeletedItemsDialog_id"; //$NON-NLS-1$
	private static final Point MINIMUM_SIZE = new Point(300, 500);
	/**
	 * Read once when the class loads; when true, the composites and the info label get solid
	 * system colors so their layout bounds can be seen.
	 */
	private static final boolean DEBUG_GRAPHICS = BehaviouralProperties.isDebugGraphicsEnabled();
	/**
	 * Used both as the column count of the table area's grid and as the horizontal span of the
	 * table holder, so the table fills the whole row.
	 */
	private static final int NR_OF_COLUMNS = 2;
	private static final int NR_OF_COLUMNS_IN_TEXT_INFO_AREA = 1;

	/**
	 * Column indexes. They must match the insertion index used when each TableColumn is created,
	 * the order of the column property ids and the cases in getColumnText, because okPressed and
	 * handleResize look columns up by these numbers.
	 */
	private static final int ID_COLUMN = 0;
	private static final int NAME_COLUMN = 1;
	private static final int ELEM_TYPE_COLUMN = 2;
	private static final int PROBLEM_COLUMN = 3;
	private static final int NEW_NAME_COLUMN = 4;

	/**
	 * Key under which a node stores the name the user typed; both the label provider and the cell
	 * modifier read it.
	 */
	private static final String NEW_NAME_KEY = "newName"; //$NON-NLS-1$
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	/**
	 * Column property of the new-name column, and the only property for which canModify answers
	 * true.
	 */
	private static final String NEW_NAME_ID = "newName.id"; //$NON-NLS-1$


	/**
	 * The Table Viewer for this dialog box
	 */
	private TableViewer _viewer;
	/**
	 * Kept as fields so createDialogArea can pack the first four columns after the input is set.
	 */
	private TableColumn _idCollumn;
	private TableColumn _nameCollumn;
	private TableColumn _elemTypeCollumn;
	private TableColumn _problemCollumn;
	private TableColumn _newNameCollumn;

	/**
	 * Rows of the table; ArrayContentProvider turns each node in this collection into one row.
	 */
	private Collection<ExtendedBaseNode> _input;


	/**
	 * The main constructor
	 * 
	 * @param parentShell
	 *            the parent <code>Shell</code> instance, parentShell can be <code>null</code>
	 * @param input
	 *            the collection of extended base nodes that are to be presented in the dialog
	 */
	public ShowDeletedItemsDialog(Shell parentShell, Collection<ExtendedBaseNode> input) {
		super(parentShell);
		// The collection is copied, so later adds or removals by the caller do not change the
		// rows; the nodes themselves are shared and receive new names through store.
		_input = new LinkedList<ExtendedBaseNode>(input);
		// make the dialog application modal
		setShellStyle(getShellStyle() | SWT.APPLICATION_MODAL);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite mainComposite = new Composite(parent, SWT.NONE);
		if (DEBUG_GRAPHICS) {
			mainComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_BLUE));
		}
		getShell().setText(TMDEditorPluginUI.getDefault().getResourceString(TMDEditorUIResourceKeys.SHOW_DELETED_ITEMS_DIALOG_TITLE.getLocalizationKey()));
		// create the grid layout
		GridLayoutFactory.swtDefaults().margins(convertHorizontalDLUsToPixels(7), convertVerticalDLUsToPixels(7)).applyTo(mainComposite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(mainComposite);

		// Created before the table, so the info area sits above it in the one-column grid.
		createTextInfoArea(mainComposite);

		createTableArea(mainComposite);

		// set the input
		_viewer.setInput(_input);

		// pack the columns when all entries are in the table
		_idCollumn.pack();
		// Packing after setInput sizes these four columns to their header and cell text. The
		// new-name column is left out because handleResize gives it the remaining width.
		_nameCollumn.pack();
		_elemTypeCollumn.pack();
		_problemCollumn.pack();

		applyDialogFont(mainComposite);
		return mainComposite;
	}

	protected void createTableArea(Composite parent) {
		Composite tableAreaComposite = new Composite(parent, SWT.NONE);
		if (DEBUG_GRAPHICS) {
			tableAreaComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_YELLOW));
		}
		GridLayoutFactory.swtDefaults().numColumns(NR_OF_COLUMNS).spacing(0, 0).margins(0, 0).applyTo(tableAreaComposite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(tableAreaComposite);

		createTable(tableAreaComposite);

	}

	/**
	 * Creates the table that represents the composite.
	 * 
	 * @param areaComposite
	 *            the parent <code>Composite</code> that will contain the table.
	 */
	protected void createTable(final Composite areaComposite) {
		// Holder composite that spans both grid columns of the table area; the viewer's control
		// fills it.
		Composite tableArea = new Composite(areaComposite, SWT.NONE);
		GridLayoutFactory.swtDefaults().applyTo(tableArea);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).span(NR_OF_COLUMNS, 1).applyTo(tableArea);
		final Table table = new Table(tableArea, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		_viewer = new TableViewer(table);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_viewer.getControl());

		// define the columns for the table
		_idCollumn = new TableColumn(table, SWT.LEFT, ID_COLUMN);
		_idCollumn.setText(TMDEditorPluginUI.getDefault().getResourceString(TMDEditorUIResourceKeys.SHOW_DELETED_ITEMS_DIALOG_COLUMN_ID.getLocalizationKey()));
		_idCollumn.setResizable(true);
		_idCollumn.pack();
		_nameCollumn = new TableColumn(table, SWT.LEFT, NAME_COLUMN);
		_nameCollumn.setText(TMDEditorPluginUI.getDefault().getResourceString(TMDEditorUIResourceKeys.SHOW_DELETED_ITEMS_DIALOG_COLUMN_NAME.getLocalizationKey()));
		_nameCollumn.setResizable(true);
		_nameCollumn.pack();
		_elemTypeCollumn = new TableColumn(table, SWT.LEFT, ELEM_TYPE_COLUMN);
		_elemTypeCollumn.setText(TMDEditorPluginUI.getDefault().getResourceString(TMDEditorUIResourceKeys.SHOW_DELETED_ITEMS_DIALOG_COLUMN_ELEMENT_TYPE.getLocalizationKey()));
		_elemTypeCollumn.setResizable(true);
		_elemTypeCollumn.pack();
		_problemCollumn = new TableColumn(table, SWT.LEFT, PROBLEM_COLUMN);
		_problemCollumn.setText(TMDEditorPluginUI.getDefault().getResourceString(TMDEditorUIResourceKeys.SHOW_DELETED_ITEMS_DIALOG_COLUMN_PROBLEM.getLocalizationKey()));
		_problemCollumn.setResizable(true);
		_problemCollumn.pack();
		_newNameCollumn = new TableColumn(table, SWT.LEFT, NEW_NAME_COLUMN);
		_newNameCollumn.setText(TMDEditorPluginUI.getDefault().getResourceString(TMDEditorUIResourceKeys.SHOW_DELETED_ITEMS_DIALOG_COLUMN_NEW_NAME.getLocalizationKey()));
		_newNameCollumn.setResizable(true);
		_newNameCollumn.pack();

		// correct the width of the colums every time the size of the dialog changes
		areaComposite.addControlListener(new ControlAdapter() {
			@Override
			public void controlResized(ControlEvent e) {
				// The area is laid out again, children included, before measuring, so handleResize
				// reads the table's new client width rather than the old one.
				areaComposite.layout(true, true);
				CoreUIUtils.ensureExecOnUIThread(new Runnable() {
					@Override
					public void run() {
						handleResize(table);
					}
				});
			}
		});

		// Property ids in column order. The cell modifier receives these strings, and only
		// NEW_NAME_ID, at index 4, is accepted.
		_viewer.setColumnProperties(new String[] { "id.id", "name.id", //$NON-NLS-1$ //$NON-NLS-2$
				"elemType.id", "problem.id", NEW_NAME_ID }); //$NON-NLS-1$ //$NON-NLS-2$

		// One text editor per column, indexed like the properties. The editors for the other
		// columns never open because canModify refuses their properties.
		CellEditor[] editors = new CellEditor[] { new TextCellEditor(table), new TextCellEditor(
				table), new TextCellEditor(table), new TextCellEditor(table), new TextCellEditor(table) };
		_viewer.setCellModifier(new TableCellModifier());
		_viewer.setCellEditors(editors);

		_viewer.setContentProvider(ArrayContentProvider.getInstance());
		_viewer.setLabelProvider(new TableLabelProvider());
	}

	private void handleResize(Table table) {
		// The new-name column gets whatever client width the other four columns leave. Example: a
		// client width of 700 with columns 80, 150, 120 and 200 wide gives 150.
		int detailsMessageColumnWidth = table.getClientArea().width - table.getColumn(ID_COLUMN).getWidth() - table.getColumn(NAME_COLUMN).getWidth() - table.getColumn(ELEM_TYPE_COLUMN).getWidth() - table.getColumn(PROBLEM_COLUMN).getWidth();
		table.getColumn(NEW_NAME_COLUMN).setWidth(detailsMessageColumnWidth);
	}

	@Override
	protected Point getMinimumSize() {
		return MINIMUM_SIZE;
	}

	/**
	 * Creates the info panel for this dialog.
	 * 
	 * @param parent
	 *            the parent <code>Composite</code> that will contain the panel.
	 */
	protected void createTextInfoArea(Composite parent) {
		Composite infoAreaComposite = new Group(parent, SWT.NONE);
		if (DEBUG_GRAPHICS) {
			infoAreaComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_GREEN));
		}
		GridLayoutFactory.swtDefaults().numColumns(NR_OF_COLUMNS_IN_TEXT_INFO_AREA).applyTo(infoAreaComposite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, false).applyTo(infoAreaComposite);

		Control valueField = null;

		// Message is arranged in columns from top to bottom
		CLabel cLabel = new CLabel(infoAreaComposite, SWT.LEFT);
		cLabel.setText(TMDEditorPluginUI.getDefault().getResourceString(TMDEditorUIResourceKeys.SHOW_DELETED_ITEMS_DIALOG_INFO.getLocalizationKey()));
		valueField = cLabel;
		if (DEBUG_GRAPHICS) {
			valueField.setBackground(infoAreaComposite.getDisplay().getSystemColor(SWT.COLOR_MAGENTA));
		}
		GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).grab(false, false).applyTo(valueField);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getExtendedCycleViewHandlerId() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getDialogSettingsSectionId() {
		return SHOW_DELETED_ITEMS_DIALOG_ID;
	}

	@Override
	protected void okPressed() {
		// Rows are read from the table items rather than from _input, so each row's new-name text
		// is what getColumnText rendered at the last refresh.
		Table table = _viewer.getTable();
		TableItem[] items = table.getItems();
		Collection<ExtendedBaseNode> deleteElements = new LinkedList<ExtendedBaseNode>();
		Collection<ExtendedBaseNode> renameElements = new LinkedList<ExtendedBaseNode>();
		for (int i = 0; i < items.length; i++) {
			Object obj = items[i].getData();
			// An empty text means no new name was entered. Example: row A with no name and row B
			// with name X put A on the delete list and B on the rename list.
			String newName = items[i].getText(NEW_NAME_COLUMN);
			// Each item's data is a node from _input, because the viewer input holds only
			// ExtendedBaseNode objects.
			ExtendedBaseNode node = (ExtendedBaseNode) obj;
			if (newName.isEmpty()) {
				deleteElements.add(node);
			} else {
				renameElements.add(node);
			}
		}
		if (!deleteElements.isEmpty()) {
			// something has to be removed

			int yes = 2;
			// The returned code must equal the value held in yes. Any other result starts neither
			// deletes nor renames and skips super.okPressed, so the dialog stays open for more
			// editing.
			int result = UserInteractionDialog.warningYesNo(TMDEditorPluginUI.getDefault().getResourceString(TMDEditorUIResourceKeys.SHOW_DELETED_ITEMS_DIALOG_WARNING_TITLE.getLocalizationKey()),
					TMDEditorPluginUI.getDefault().getResourceString(TMDEditorUIResourceKeys.SHOW_DELETED_ITEMS_DIALOG_WARNING_MESSAGE.getLocalizationKey()));
			if (yes == result) {
				// start the executor for deleting and renaming the elements
				try {
					Executor deleteExecutor = AbstractTmdEditorExecutorFactory.getFactory().getDeleteElementsExecutor(deleteElements);
					// The delete executor is handed over before the rename executor is created. An
					// ExecutorException from this try block stops its remaining steps, goes to
					// ExceptionHandlerService, and the dialog still closes.
					UIUtils.asyncPerformMonitoredExecutor(deleteExecutor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, true, false);
					if (!renameElements.isEmpty()) {
						Executor renameExecutor = AbstractTmdEditorExecutorFactory.getFactory().getRenameElementsExecutor(renameElements);
						UIUtils.asyncPerformMonitoredExecutor(renameExecutor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, true, false);
					}
				} catch (ExecutorException exception) {
					ExceptionHandlerService.getInstance().handleException(exception);
				}
				super.okPressed();
			}
		} else {
			// rename only
			if (!renameElements.isEmpty()) {
				// start the executor for renaming the elements
				try {
					Executor renameExecutor = AbstractTmdEditorExecutorFactory.getFactory().getRenameElementsExecutor(renameElements);
					UIUtils.asyncPerformMonitoredExecutor(renameExecutor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, true, false);
				} catch (ExecutorException exception) {
					ExceptionHandlerService.getInstance().handleException(exception);
				}
			}
			// When there is nothing to delete, no confirmation is asked, and the dialog closes
			// even if no row was renamed.
			super.okPressed();
		}
	}

	/**
	 * Internal table label provider
	 */
	private class TableLabelProvider extends LabelProvider implements ITableLabelProvider {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public Image getColumnImage(Object element, int index) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int index) {
			// Each row element is an ExtendedBaseNode from _input.
			ExtendedBaseNode node = (ExtendedBaseNode) element;
			String text;
			switch (index) {
			case ID_COLUMN: {
				// The id, name and problemType values must be present on every node, since
				// toString is called on them without a null check.
				text = node.get("id").toString(); //$NON-NLS-1$
				break;
			}
			case NAME_COLUMN: {
				text = node.get("name").toString(); //$NON-NLS-1$
				break;
			}
			case ELEM_TYPE_COLUMN: {
				// The element type cell shows entryExclude when it is set, otherwise elementType,
				// and an empty string when neither is set.
				if (node.get("entryExclude") != null) { //$NON-NLS-1$
					text = node.get("entryExclude").toString(); //$NON-NLS-1$
				} else {
					if (node.get("elementType") != null) { //$NON-NLS-1$
						text = node.get("elementType").toString(); //$NON-NLS-1$
					} else {
						text = EMPTY_STRING;
					}
				}
				break;
			}
			case PROBLEM_COLUMN: {
				text = node.get("problemType").toString(); //$NON-NLS-1$
				break;
			}
			case NEW_NAME_COLUMN: {
				// A node without a stored new name shows an empty cell, which okPressed treats as
				// a delete.
				Object newName = (node.get(NEW_NAME_KEY) == null) ? EMPTY_STRING : node.get(NEW_NAME_KEY);
				text = newName.toString();
				break;
			}
			default:
				// Only indexes 0 to 4 have columns.
				throw new IllegalArgumentException("Received an unknown table colum index: " + index); //$NON-NLS-1$
			}
			return text;
		}

	}

	private class TableCellModifier implements ICellModifier {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean canModify(Object element, String property) {
			// Only the new-name column can be edited; a null property is refused.
			if ((property != null) && property.equals(NEW_NAME_ID)) {
				return true;
			}
			return false;
		}

		@Override
		public Object getValue(Object element, String property) {
			if (property.equals(NEW_NAME_ID)) {
				ExtendedBaseNode problem = (ExtendedBaseNode) element;
				// The value comes from the node's exported data store map. A missing name yields
				// an empty string, so the text editor opens blank.
				Map<String, Object> newNameMap = problem.exportDataStore();
				return (newNameMap.get(NEW_NAME_KEY) == null) ? EMPTY_STRING : newNameMap.get(NEW_NAME_KEY);
			} else {
				return EMPTY_STRING;
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void modify(Object element, String property, Object value) {
			if (property.equals(NEW_NAME_ID)) {
				// Here the element is the TableItem rather than the node, so the node is taken
				// from the item's data.
				TableItem tableItem = (TableItem) element;
				ExtendedBaseNode node = (ExtendedBaseNode) tableItem.getData();
				// The edited value is stored on the shared node even when it is empty, which turns
				// the row back into a delete.
				node.store(NEW_NAME_KEY, value);
			}
			// The refresh re-runs the label provider so that the cell text, which okPressed reads,
			// shows the stored name.
			_viewer.refresh();
		}
	}
}
