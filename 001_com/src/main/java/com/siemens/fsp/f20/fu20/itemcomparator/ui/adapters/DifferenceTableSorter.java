/*
 * Sorts the rows of a comparison result tree by the text shown in the currently sorted column.
 * Each element is rendered through this class's own ComparisonResultTableLabelProvider, and the
 * two strings go to the inherited string compare.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.adapters;

import com.siemens.fsp.f20.fu20.itemcomparator.ui.providers.ComparisonResultTableLabelProvider;
import com.siemens.fsp.turia.core.ui.adapters.ColumnSorter;

import org.eclipse.jface.viewers.TreeViewer;

public class DifferenceTableSorter extends ColumnSorter
{
    /**
     * This instance is used only to produce column text for sorting; the sorter never uses it to
     * draw the tree.
     */
    private final ComparisonResultTableLabelProvider _lableProvider =
            new ComparisonResultTableLabelProvider();
    

    public DifferenceTableSorter(TreeViewer viewer)
    {
        super(viewer);
    }
    
    @Override
    protected int compare(Object e1, Object e2)
    {
        final String text1 = _lableProvider.getColumnText(e1, _column);
        final String text2 = _lableProvider.getColumnText(e2, _column);
        
        return compare(text1, text2);
    }
    
}
