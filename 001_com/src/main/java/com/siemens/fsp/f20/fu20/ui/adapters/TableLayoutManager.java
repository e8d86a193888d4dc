package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ColumnDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.DetailsDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.TableDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.AppendElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListenerAdapter2;
import com.siemens.fsp.f20.fu20.ui.perspectives.ExtendedTableViewer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * This class manages the table layout
 */
public final class TableLayoutManager extends ModelListenerAdapter2
{
	private static final class InstanceHolder
	{
		/**
		 * The holder class delays creation until getInstance is first called and registers the
		 * singleton as a model listener exactly once.
		 */
		private final static TableLayoutManager INSTANCE = initInstance();

		private static TableLayoutManager initInstance()
		{
			final TableLayoutManager instance = new TableLayoutManager();
			ModelHolder.getInstance().addModelListener(instance);
			return instance;
		}
	}

	public static TableLayoutManager getInstance()
	{
		return InstanceHolder.INSTANCE;
	}

	private static class SortSelectionListener implements SelectionListener
	{
		private final ExtendedTableViewer _viewer;

		public SortSelectionListener(final ExtendedTableViewer viewer)
		{
			_viewer = viewer;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void widgetDefaultSelected(final SelectionEvent e)
		{
			// Not used yet
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void widgetSelected(final SelectionEvent e)
		{
			TableColumn col = (TableColumn) e.getSource();
			String columnName = null;
			for (int i = 0; i < _viewer.getTable().getColumnCount(); i++)
			{
				if (col.equals(_viewer.getTable().getColumn(i)))
				{
					// Column index i maps to the property at the same index, which modifyViewer
					// fills in table column order.
					columnName = _viewer.getColumnProperties()[i].toString();
				}
			}
			if (columnName != null)
			{
				// Each click on the same column cycles ascending, then descending, then unsorted
				// (null property); a click on another column starts ascending.
				if (columnName.equals(_viewer.getSortingProperty()) && _viewer.isAscending())
				{
					_viewer.setSortingProperty(columnName, false);
				}
				else if (columnName.equals(_viewer.getSortingProperty()) && !_viewer.isAscending())
				{
					_viewer.setSortingProperty(null, true);
				}
				else
				{
					_viewer.setSortingProperty(columnName, true);
				}
			}
		}
	}

	/**
	 * Fake table descriptor used for staying in the default sort order for element types which are not described in the
	 * presentation.xml
	 */
	private static final TableDescriptor EMPTY_TABLE_DESCRIPTOR = new TableDescriptor(null);

	private static final int[] ALIGNMENT_TO_SWT = new int[] { SWT.LEFT, SWT.CENTER, SWT.RIGHT };
	
	private final Map<ElementType, TableDescriptor> descriptors = new HashMap<ElementType, TableDescriptor>();

	/**
	 * Cache type (values) associated with the given viewer (key).
	 */
	private Map<ExtendedTableViewer, ElementType> _oldTypes = new HashMap<ExtendedTableViewer, ElementType>();


	private TableLayoutManager()
	{
		// Don't instantiate from outside.
	}

	public void clearCaches()
	{
		descriptors.clear();
		_oldTypes.clear();	
	}

	public void modifyViewer(final ExtendedTableViewer viewer, final ElementType type)
	{
		// check viewer has old type
		final ElementType oldType = _oldTypes.get(viewer);
		// Before switching type, the current column widths are copied into the old type's
		// descriptors so user resizing survives switching back.
		if (oldType != null)
		{
			// check if new type is same to old type
			if (oldType.equals(type))
			{
				// do nothing
				return;
			}
			
			// remember table column widths of old viewer object
			final TableDescriptor oldDesc = descriptors.get(oldType);
			final Table table = viewer.getTable();
			// Widths are copied only when the counts match, so the iterator can't run past the
			// descriptor list.
			if (oldDesc != null && oldDesc.getColumns().size() == table.getColumnCount())
			{
				final Iterator<ColumnDescriptor> columnDescIterator = oldDesc.getColumns().iterator();
				for (TableColumn tableColumn : table.getColumns())
				{
					// remember width
					final ColumnDescriptor columnDesc = columnDescIterator.next();
					columnDesc.setWidth(tableColumn.getWidth());
				}
			}
		}
		
		// obtain the table descriptor
		// If for element type no descriptor exists, use fake descriptor
		TableDescriptor tableDesc = type != null ? descriptors.get(type) : EMPTY_TABLE_DESCRIPTOR;
		if (tableDesc == null)
		{
			tableDesc = new TableDescriptor(type);
			descriptors.put(type, tableDesc);
		}

		// saves type as old type of the viewer
		_oldTypes.put(viewer, type);

		// remove or add columns according differences between current columns number
		// and columns from descriptor
		final Table table = viewer.getTable();
		// After removing and adding columns the table has exactly as many columns as the
		// descriptor, so table.getColumn(index) below is always valid.
		removeColumns(tableDesc, table);
		addColumns(table, tableDesc, viewer);

		// Create array for column properties and fill its values from tableDesc
		// order of filling needs to be preserved
		// for sorting it needs access to this property by numbers
		String[] columnProperties = new String[tableDesc.getColumns().size()];
		final ListIterator<ColumnDescriptor> columnIt = tableDesc.getColumns().listIterator();
		while (columnIt.hasNext())
		{
			final int index = columnIt.nextIndex();
			final TableColumn tableColumn = table.getColumn(index);
			final ColumnDescriptor columnDescriptor = columnIt.next();

			// Set the column header text
			final BDV currentBDV = ModelHolder.getInstance().getCurrentBDV();
			// Hidden columns, width 0 or less, keep their old header text.
			if (columnDescriptor.getWidth() > 0 && currentBDV != null)
			{
				tableColumn.setText(currentBDV.getResourceManager().getPropertyText(columnDescriptor.getLabel(), false));
				tableColumn.setToolTipText(currentBDV.getResourceManager().getPropertyText(columnDescriptor.getLabel(), true));
			}
			tableColumn.setWidth(columnDescriptor.getWidth());
			// Alignment must be 0, 1 or 2 (left, centre, right); any other value throws
			// ArrayIndexOutOfBoundsException.
			tableColumn.setAlignment(ALIGNMENT_TO_SWT[columnDescriptor.getAlignment()]);
			tableColumn.setResizable(columnDescriptor.isRresizable());

			tableColumn.setData(columnDescriptor);

			// columnProperties[i] must match column i because SortSelectionListener looks up
			// properties by column index.
			columnProperties[index] = columnDescriptor.getLabel();
		}
		viewer.setColumnProperties(columnProperties);
	}

	/**
	 * Removes the last columns of the table until it has no more columns than the table descriptor.
	 * 
	 * @param tableDesc
	 *            the table descriptor to change to
	 * @param table
	 *            SWT Table
	 */
	private void removeColumns(final TableDescriptor tableDesc, final Table table)
	{
		while (table.getColumnCount() > tableDesc.getColumns().size())
		{
			table.getColumn(table.getColumnCount() - 1).dispose();
		}
	}

	/**
	 * Adds columns to table if necessary.
	 * 
	 * @param table
	 *            SWT table
	 * @param tableDesc
	 *            table descriptor
	 * @param viewer
	 * 		  element viewer
	 */
	private void addColumns(final Table table, final TableDescriptor tableDesc, final ExtendedTableViewer viewer)
	{
		while (table.getColumnCount() < tableDesc.getColumns().size())
		{
			// add new column here. Settings like title, size etc have to be set outside of this method
			TableColumn column = new TableColumn(table, table.getStyle());
			column.addSelectionListener(new SortSelectionListener(viewer));
		}
	}

	public void updateViewerHeader(final ExtendedTableViewer viewer)
	{
		final Table table = viewer.getTable();
		final ElementType oldType = _oldTypes.get(viewer);
		final TableDescriptor tableDesc = descriptors.get(oldType);
		if (tableDesc == null)
		{
			return;
		}
		final TableItem[] tableItems = table.getItems();
		// Elements are collected lazily during the first column pass and reused for later columns,
		// so item data is read only once.
		final List<ConfigElement> elements = new ArrayList<ConfigElement>(tableItems.length);
		
		boolean hardBreakIndicated = false;
		for (final ListIterator<ColumnDescriptor> columnDescIt = tableDesc.getColumns().listIterator(); columnDescIt.hasNext();)
		{
			final TableColumn column = table.getColumn(columnDescIt.nextIndex());
			final ColumnDescriptor columnDescriptor = columnDescIt.next();
			int index = 0;
			String commonLabelKey = null;
			final ModelHolder modelHolder = ModelHolder.getInstance(); 
            for (; index < tableItems.length; index++)
			{				
                ConfigElement singleElement = null;
                if (index < elements.size())
                {
                    singleElement = elements.get(index);
                }
                else
                {
                	final Object itemData = tableItems[index].getData();
                	if (itemData instanceof ConfigElement)
                	{
                		singleElement = (ConfigElement) itemData;
                		elements.add(singleElement);
                	}
					else if (itemData instanceof AppendElement)
					{
						// Append rows carry no feature and are skipped.
						continue;
					}
                	else
                	{
						// Any other item data ends the whole header update, leaving all headers as
						// they are.
						hardBreakIndicated = true;
                    	break;
                	}
                }
                final DetailsDescriptor detailsDescriptor; 
				detailsDescriptor = modelHolder.getDescriptorFactory().getDetailsDescriptor(Collections.singletonList(singleElement));                   
                final ElementFeatureDescriptor featureDescriptor = detailsDescriptor.getFeatureDescriptor(columnDescriptor.getLabel());
                if (featureDescriptor == null)
                {
                    break;
                }                                    
                final String labelKey = featureDescriptor.getLabelReference();
                // The column takes a shared label reference only if the first row defines it and
                // every later row has the same one. For example, rows with references A, A, A give
                // A, while A, A, B or null, A fall back to the column label.
                if (commonLabelKey == null)
                {
                    if (labelKey == null)
                    {
                        continue;
                    }
                    else if (index > 0)
                    {
                        break;
                    }
                    else
                    {
                        commonLabelKey = labelKey;
                    }
                }
                else if (!commonLabelKey.equals(labelKey))
                {
                    commonLabelKey = null;
                    break;
                }
			}
			
			if (hardBreakIndicated)
			{
				return;
			}
            else if (commonLabelKey == null)
            {
                commonLabelKey = columnDescriptor.getLabel();
            }
            if (columnDescriptor.getWidth() > 0)
            {
                // No null check is made on the current BDV here, unlike modifyViewer.
                column.setText(modelHolder.getCurrentBDV().getResourceManager().getPropertyText(commonLabelKey, false));
                column.setToolTipText(modelHolder.getCurrentBDV().getResourceManager().getPropertyText(commonLabelKey, true));
            }		
		}
	}
}
