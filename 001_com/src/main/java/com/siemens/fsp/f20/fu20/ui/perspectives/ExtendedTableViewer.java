package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.common.ui.adapters.TableColors;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.IViewerPerspective;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.ui.adapters.TableSorter;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;

/**
 * This is an extended TableViewer class.
 * It supports cell color and undo/redo display.
 */
public class ExtendedTableViewer
extends TableViewer
implements IViewerPerspective {
	// Color number used to highlight the undo/redo actions in the table
	private static final int TABLE_ITEM_BACKGROUND_COLOR_NUMBER 	= 7;
	
	/**
	 * Start and end may come in either order; the highlight applies only when they differ.
	 */
	private int _startRow								 			= 0;		// the start row for undo/redo actions
	private int _endRow								  				= 0;		// the end row for undo/redo actions
	/**
	 * Stays at -1 until setCol is called.
	 */
	private int _col 												= -1;		// the column for undo/redo actions
	private TableCursor _cursor;
	private TableSorter _tableSorter;
	private TableRefreshHook _tableRefresher;
	// Sort ascending image for tables
	private Image _imageAsc 										= UIPlugin
																.getDefault()
																.getResourceImage("global.resources.common.sortascending");
	// Sort descending image for tables 
	private Image _imageDesc 										= UIPlugin
																.getDefault()
																.getResourceImage("global.resources.common.sortdescending");
	private String _perspectiveId									= "";
	/**
	 * Sorting is reserved for the internal TableSorter; outside sorters are dropped.
	 */
	@Override
	public void setSorter(ViewerSorter sorter) {
		// ignored - sorting is done by the internal table sorter only
	}
	
	public interface TableRefreshHook {
		public void refreshTable();
	}

	public ExtendedTableViewer(Table t, TableCursor tc, TableRefreshHook rh) {
		super(t);

		_cursor = tc;

		// use TableSorter
		_tableSorter = new TableSorter("this", true);
		setCellEditors(new CellEditor[0]);
		// super is called because this class's own setSorter ignores every sorter.
		super.setSorter(_tableSorter);
		// register selection changed listener
		addSelectionChangedListener(_selectionChangedListener);
		// register the refresh hook
		_tableRefresher = rh;
	}

	/**
	 * Set as a field initializer, so it already exists when the constructor registers it.
	 */
	private ISelectionChangedListener _selectionChangedListener = new ISelectionChangedListener() {
		// Old table selection; allows an 'old' selection for items that are deselected
		private Set<Object> _oldSelection = new HashSet<Object>();

		public void selectionChanged(SelectionChangedEvent event) {

			if (!(event.getSelection() instanceof IStructuredSelection)) {
				return;
			}

			List<?> newSelection = CoreUIUtils.selectionToList((IStructuredSelection) event.getSelection());
			
			// Merging before updating repaints both rows just selected and rows just deselected.
			_oldSelection.addAll(newSelection);
			
			// update both the newly selected and the deselected items
			for (Object obj : _oldSelection){
				update(obj, null);
			}
			
			// Afterwards only the current selection is kept, ready for the next event.
			_oldSelection.retainAll(newSelection);
			
		}
	};
	
	public void refreshNow(boolean keepSelection){
		if (CoreUIUtils.isWidgetAvailable(getTable()) ){
			Object data = null;
			int col = -1;
			// save data and column to restore cursor selection
			if (keepSelection && CoreUIUtils.isWidgetAvailable(getCursor())){
				if (getCursor().getRow() != null){
					data = getCursor().getRow().getData();
				}
				col = getCursor().getColumn();
			}
			// Goes straight to the base refresh, skipping this class's refresh override and its
			// hook.
			superInternalRefresh();
			// Restore the cursor position after refresh
			if (keepSelection && CoreUIUtils.isWidgetAvailable(getCursor()) && data != null && col >= 0){
				Widget tmp = findItem(data);
				if (tmp instanceof TableItem){
					getCursor().setSelection((TableItem)tmp, col);
				}
			}			
		}
	}
	
	@Override
	public void refresh(){
		// The refresh hook runs after every full refresh.
		super.refresh();
		if (_tableRefresher !=null){
			_tableRefresher.refreshTable();
		}
	}
	
	/**
	 * notify super class directly, needed to skip refresh tracking
	 */
	protected void superInternalRefresh(){
		super.internalRefresh(null, true);
	}

	@Override
	protected void doUpdateItem(Widget widget, Object element, boolean fullMap) {
		// Replacing item on a refresh does not handle column
		// colors.  So explicit handling must be added here
		super.doUpdateItem(widget, element, fullMap);
		if (widget instanceof TableItem) {
			TableItem ti = (TableItem) widget;
			IBaseLabelProvider prov = getLabelProvider();
			if (prov instanceof ITableColorProvider) {
				ITableColorProvider cprov = (ITableColorProvider) prov;

				int columnCount = getTable().getColumnCount();

				// The "column == 0" term makes the loop run once for a table with no columns,
				// colouring index 0.
				for(int column = 0 ; column < columnCount || column == 0 ; column++) {
					ti.setBackground(column, cprov.getBackground(ti.getData(),column));
					ti.setForeground(column, cprov.getForeground(ti.getData(),column));
				}
				// Highlight the last modified cell
				if (_startRow != _endRow) {
					// The highlight range is inclusive both ways: start 5, end 2 highlights rows 2
					// to 5.
					int eleIndex = getTable().indexOf(ti);
					if ( (_startRow <= eleIndex &&  eleIndex <= _endRow ) ||
							(_startRow >= eleIndex &&  eleIndex >= _endRow ) ) {
						// Colours the _col cell first, then the whole row, so the row colour takes
						// over the cell.
						ti.setBackground(_col, TableColors.getInstance().getBackground(TABLE_ITEM_BACKGROUND_COLOR_NUMBER));
						ti.setBackground(TableColors.getInstance().getBackground(TABLE_ITEM_BACKGROUND_COLOR_NUMBER));
					}
				}
			}			
			if ( getCursor() != null && getCursor().getRow() != null && ti.equals(getCursor().getRow())){
				// redraw the cursor over the updated row
				getCursor().redraw();
			}
		}
	}
	/**
	 * Returns the col.
	 * @return int
	 */
	public int getCol() {
		return _col;
	}

	/**
	 * Sets the col.
	 * @param col The col to set
	 */
	public void setCol(int col) {
		this._col = col;
	}

	/**
	 * Returns the cursor.
	 * @return TableCursor
	 */
	public TableCursor getCursor() {
		return _cursor;
	}

	/**
	 * Returns the endRow.
	 * @return int
	 */
	public int getEndRow() {
		return _endRow;
	}

	/**
	 * Sets the endRow.
	 * @param endRow The endRow to set
	 */
	public void setEndRow(int endRow) {
		this._endRow = endRow;
	}



	/**
	 * Returns the startRow.
	 * @return int
	 */
	public int getStartRow() {
		return _startRow;
	}

	/**
	 * Sets the startRow.
	 * @param startRow The startRow to set
	 */
	public void setStartRow(int startRow) {
		this._startRow = startRow;
		// The end row is reset to the start, so the highlight stays off until setEndRow gives a
		// different value.
		this._endRow   = _startRow;
	}


	public void setSortingProperty(String property, boolean asc) {
		_tableSorter.setPropertyName(property);
		_tableSorter.setAscending(asc);
		// refresh afterwards to update view
		refresh();
		// update the column sort arrows
		TableColumn columns[] = getTable().getColumns();
		Object colProps[] = getColumnProperties();
		for (int i = 0; i < columns.length; i++) {
			// Requires at least as many column properties as columns, else this indexing throws.
			if (colProps[i].equals(property)) {
				columns[i].setImage(asc ? _imageAsc : _imageDesc);
			} else {
				columns[i].setImage(null);
			}
		}
	}

	public String getSortingProperty() {
		return _tableSorter.getPropertyName();
	}

	public boolean isAscending() {
		return _tableSorter.isAscending();
	}

	public String getPerspectiveId() {
		return _perspectiveId;
	}

	public void setPerspectiveId(String perspectiveId) {
		this._perspectiveId = perspectiveId;
	}
}
