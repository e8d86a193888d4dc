package com.siemens.fsp.turia.core.ui.adapters;

import com.siemens.fsp.turia.core.ui.utils.TuriaCoreUIUtils;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;

/**
 * Support for sorting of column elements in a table or tree.
 */
public abstract class ColumnSorter extends ViewerSorter implements SelectionListener
{
    //------------------------------------ CONSTANTS ------------------------------------//

    /** Ascending sort order indicator. */
    public static final int ASCENDING = 0;

    /** Descending sort order indicator. */
    public static final int DESCENDING = 1;

    /** Default sorting column (first column). */
    public static final int DEFAULT_SORTING_COLUMN = 0;

    //------------------------------------ ATTRIBUTES ------------------------------------//

    /** Column viewer under control. */
    protected ColumnViewer _columnViewer;

    /** Sorted column. */
    protected int _column = DEFAULT_SORTING_COLUMN;

    /** Sort direction (see {@link #ASCENDING} / {@link #DESCENDING}). */
    protected int _direction = ASCENDING;

    /** Index of the column selected for sorting. */
    private int _columnIndex;

    //------------------------------------ METHODS ------------------------------------//

    /**
     * Create a new ColumnSorter attached to the given viewer
     * using default column for sorting and ascending order as default order.
     * @param columnViewer A viewer (table or tree) to sort.
     */
    public ColumnSorter(final ColumnViewer columnViewer)
    {
        // Delegates with ASCENDING, so a sorter built this way starts on column 0, ascending.
        this(columnViewer, ASCENDING);
    }

    /**
     * Create a new ColumnSorter attached to the given viewer
     * using default column for sorting and the given order as default order.
     * @param columnViewer A viewer (table or tree) to sort.
     * @param sortDirection The actual sort direction (see {@link #ASCENDING} / {@link #DESCENDING}).
     */
    public ColumnSorter(final ColumnViewer columnViewer,
        final int sortDirection)
    {
        _columnViewer = columnViewer;
        _direction = sortDirection;

        // Shows the initial sort indicator on the widget at once, before any header click. Only
        // the widget's arrow is set here; no refresh is triggered.
        updateViewerSortParameters(_column, sortDirection);
    }

    /**
     * Set the direction depending on the sorted column
     * @param column The sorted column.
     */
    protected void doSort(final int column)
    {
        if (column == _column)
        {
            // Toggles between 0 and 1: ASCENDING becomes DESCENDING and back. This only holds
            // while _direction stays 0 or 1; any other value from the constructor would flip
            // between two values that are neither.
            _direction = 1 - _direction;
            updateViewerSortParameters(column, _direction);
        }
        else
        {
            // A newly chosen column always starts ascending, whatever the previous direction was.
            _column = column;
            _direction = ASCENDING;
            updateViewerSortParameters(column, _direction);
        }

        // The refresh is skipped while the viewer is busy or its control is gone. In that case the
        // new column and direction are stored but only take effect on the next refresh.
        if (_columnViewer != null
            && TuriaCoreUIUtils.isWidgetAvailable(_columnViewer.getControl())
            && !_columnViewer.isBusy())
        {
            _columnViewer.refresh();
        }
    }

    /**
     * Updates sort column and sort direction of given viewer.
     *
     * @param sortColumn The actual sort column.
     * @param sortDirection The actual sort direction (see {@link #ASCENDING} / {@link #DESCENDING}).
     */
    protected void updateViewerSortParameters(
        final int sortColumn,
        final int sortDirection)
    {
        if (_columnViewer instanceof TableViewer)
        {
            final Table table = ((TableViewer) _columnViewer).getTable();

            // getColumn throws for an index outside the table's columns, so a table with no
            // columns is left untouched. sortColumn itself must still be below the column count.
            if (TuriaCoreUIUtils.isWidgetAvailable(table)
                && table.getColumnCount() > 0)
            {
                table.setSortColumn(table.getColumn(sortColumn));
                // Any value other than ASCENDING shows the down arrow.
                table.setSortDirection(sortDirection == ASCENDING ? SWT.UP : SWT.DOWN);
            }
        }
        else if (_columnViewer instanceof TreeViewer)
        {
            final Tree tree = ((TreeViewer) _columnViewer).getTree();

            // Same guard as for the table: without columns, getColumn would throw.
            if (TuriaCoreUIUtils.isWidgetAvailable(tree)
                && tree.getColumnCount() > 0)
            {
                tree.setSortColumn(tree.getColumn(sortColumn));
                tree.setSortDirection(sortDirection == ASCENDING ? SWT.UP : SWT.DOWN);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compare(final Viewer viewer, final Object e1, final Object e2)
    {
        final int result;

        // Descending order is produced by swapping the arguments, not by negating the result. This
        // avoids the overflow that negating Integer.MIN_VALUE would cause.
        if (_direction == DESCENDING)
        {
            result = compare(e2, e1);
        }
        else
        {
            result = compare(e1, e2);
        }

        return result;
    }

    /**
     * Compare two given objects.
     *
     * @param o1 First object.
     * @param o2 Second object.
     * @return The direct result of a comparator (like String.compareTo(String)).
     */
    protected abstract int compare(Object o1, Object o2);

    /**
     * {@inheritDoc}
     */
    @Override
    public void widgetDefaultSelected(final SelectionEvent selectionEvent)
    {
        // do nothing!
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void widgetSelected(final SelectionEvent selectionEvent)
    {
        // Reset so that a click on a widget that is not one of the viewer's columns does not reuse
        // an earlier index.
        _columnIndex = -1;
        final Object[] columns;

        columns = evalSelectedColumn(selectionEvent);

        if (columns != null
            && columns.length > 0)
        {
            for (int index = 0; index < columns.length; index++)
            {
                // The column index is the clicked column's position in getColumns(), which is
                // creation order. It is not necessarily the order shown on screen.
                if (columns[index].equals(selectionEvent.widget))
                {
                    _columnIndex = index;
                    break;
                }
            }

            if (_columnIndex != -1
                && _columnViewer != null
                && TuriaCoreUIUtils.isWidgetAvailable(_columnViewer.getControl()))
            {
                // The sort runs inside a busy cursor because refreshing a large viewer can take
                // time. showWhile runs the Runnable synchronously on the calling thread.
                BusyIndicator.showWhile(
                    PlatformUI.getWorkbench().getDisplay(), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            doSort(_columnIndex);
                        }
                    });
            }
        }
    }

    /**
     * Returns the columns of the viewer's table or tree.
     *
     * @param selectionEvent Selection event of a column.
     * @return The table or tree columns, or null if the widget is not available.
     */
    private Object[] evalSelectedColumn(final SelectionEvent selectionEvent)
    {
        final Object[] columns;

        // Only TableViewer and TreeViewer are supported; any other ColumnViewer yields null, and
        // widgetSelected then does nothing.
        if (_columnViewer instanceof TableViewer)
        {
            final Table table = ((TableViewer) _columnViewer).getTable();

            if (TuriaCoreUIUtils.isWidgetAvailable(table))
            {
                columns = table.getColumns();
            }
            else
            {
                columns = null;
            }
        }
        else if (_columnViewer instanceof TreeViewer)
        {
            final Tree tree = ((TreeViewer) _columnViewer).getTree();

            if (TuriaCoreUIUtils.isWidgetAvailable(tree))
            {
                columns = tree.getColumns();
            }
            else
            {
                columns = null;
            }
        }
        else
        {
            columns = null;
        }

        return columns;
    }

    /**
     * Compares two possible NULL strings to respect NULL string entries.
     *
     * @param string1 First String
     * @param string2 Second String
     *
     * @return The direct result of a comparator (like String.compareTo(String)).
     */
    protected int compare(final String string1, final String string2)
    {
        // Two null strings compare as equal (0).
        int result = 0;

        // Null sorts before any non-null string in ascending order.
        if (string1 == null
            && string2 != null)
        {
            result = -1;
        }
        else if (string1 != null
            && string2 == null)
        {
            result = 1;
        }
        else if (string1 != null
            && string2 != null)
        {
            // Uses String.compareTo, which is case-sensitive and compares by UTF-16 code units, so
            // "B" sorts before "a".
            result = string1.compareTo(string2);
        }

        return result;
    }
}
