/*
 * Shows a problems model in a resizable dialog with three stacked parts: a row of check boxes for
 * the visible filters, a tree table of the problem nodes, and a two-column info table. A model
 * given by updateModel is only stored until the widgets exist; createDialogArea or updateModel
 * then calls fill, which rebuilds the check boxes and the columns and then sets the tree input.
 * The label provider maps each column index to a value-line entry through the shared _columnIds
 * list. User actions go to the controller, which must be set before the dialog opens because the
 * listeners dereference it unchecked.
 */
package com.siemens.fsp.f20.fu20.common.ui.sp.dialogs;

import com.siemens.fsp.f20.fu20.common.sp.model.FilterViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemsRootNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModel;
import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsView;
import com.siemens.fsp.f20.fu20.common.ui.sp.utils.FilterNodeFactory;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Problems dialog: a check box per visible filter, the problems as a tree table (one column per value
 * definition of the model) and an info area with the table line of the selected node.
 */
public class ShowProblemsDialogNG extends Dialog implements ShowProblemsView
{
    /** Model detail holding the title. */
    public static final String LABEL_TEXT_KEY = FilterNodeFactory.LABEL_TEXT_KEY;

    /** Prefix of the root node details holding the column widths, followed by the column id. */
    public static final String COLUMN_WIDTH_KEY = "column.width"; //$NON-NLS-1$

    /**
     * Width of tree columns that have no Integer width stored in the root details, and of the
     * first info column; the second info column is three times as wide, 450.
     */
    private static final int DEFAULT_COLUMN_WIDTH = 150;

    /**
     * Used only as the height hint of the tree.
     */
    private static final int MIN_HEIGHT = 400;

    /**
     * Dereferenced without a null check by the selection, double-click and filter listeners.
     */
    private ShowProblemsController _controller;

    /**
     * Null until updateModel; fill, isColumnShown and showInfo read it unchecked.
     */
    private ShowProblemsModel _model;

    private Composite _filterArea;

    private TreeViewer _viewer;

    private Table _infoTable;

    /**
     * Value ids of the current tree columns, in column order; getColumnText uses it to turn a
     * column index into a value id, and createColumns compares against it to skip rebuilding.
     */
    private final List<String> _columnIds = new ArrayList<String>();

    /**
     * @param parentShell the parent shell
     */
    public ShowProblemsDialogNG(final Shell parentShell)
    {
        super(parentShell);
        // Starts modeless; open(boolean) swaps this flag before the shell is created.
        setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MODELESS);
    }

    @Override
    public void setController(final ShowProblemsController controller)
    {
        _controller = controller;
    }

    @Override
    public void open(final boolean isModal)
    {
        // The opposite flag is cleared first so that MODELESS and APPLICATION_MODAL are never both
        // set; the style must be set before open() creates the shell.
        setShellStyle(isModal ? (getShellStyle() & ~SWT.MODELESS) | SWT.APPLICATION_MODAL
            : (getShellStyle() & ~SWT.APPLICATION_MODAL) | SWT.MODELESS);
        open();
    }

    @Override
    protected void configureShell(final Shell shell)
    {
        super.configureShell(shell);
        // Falls back to the resource title when no model has been given yet.
        shell.setText(getTitle());
    }

    @Override
    protected Control createDialogArea(final Composite parent)
    {
        // The filter area, tree and info table are added in this order, so they stack top to
        // bottom in the dialog area's layout.
        final Composite area = (Composite)super.createDialogArea(parent);
        _filterArea = new Composite(area, SWT.NONE);
        _filterArea.setLayout(new RowLayout(SWT.HORIZONTAL));
        _viewer = new TreeViewer(area, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
        final GridData viewerData = new GridData(SWT.FILL, SWT.FILL, true, true);
        viewerData.heightHint = MIN_HEIGHT;
        _viewer.getTree().setLayoutData(viewerData);
        _viewer.getTree().setHeaderVisible(true);
        _viewer.getTree().setLinesVisible(true);
        _viewer.setContentProvider(new NodeContentProvider());
        _viewer.setLabelProvider(new NodeLabelProvider());
        _viewer.addSelectionChangedListener(event -> _controller.selectionChanged());
        _viewer.addDoubleClickListener(event -> _controller.doubleClicked());
        _infoTable = new Table(area, SWT.BORDER | SWT.FULL_SELECTION);
        _infoTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        // Info columns hold the column title and the value of each value line.
        new TableColumn(_infoTable, SWT.LEFT).setWidth(DEFAULT_COLUMN_WIDTH);
        new TableColumn(_infoTable, SWT.LEFT).setWidth(DEFAULT_COLUMN_WIDTH * 3);
        // Covers updateModel having been called before open, when there were no widgets yet to
        // fill.
        if (_model != null)
        {
            fill();
        }
        return area;
    }

    @Override
    protected void createButtonsForButtonBar(final Composite parent)
    {
        createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
    }

    @Override
    protected void buttonPressed(final int buttonId)
    {
        // Only Close is created, but any other id is still passed on to Dialog.
        if (buttonId == IDialogConstants.CLOSE_ID)
        {
            close();
        }
        else
        {
            super.buttonPressed(buttonId);
        }
    }

    @Override
    public void updateModel(final ShowProblemsModel model)
    {
        _model = model;
        // Before the dialog area exists, or after it is disposed, the model is only stored for a
        // later fill.
        if (_viewer != null && CoreUIUtils.isWidgetAvailable(_viewer.getControl()))
        {
            fill();
        }
    }

    private void fill()
    {
        getShell().setText(getTitle());
        // The old check boxes are disposed so that repeated fills do not add duplicates.
        for (final Control child : _filterArea.getChildren())
        {
            child.dispose();
        }
        final List<FilterViewNode> filters = new ArrayList<FilterViewNode>();
        if (_model.getFilterModel() != null)
        {
            filters.addAll(_model.getFilterModel().getFilterNodes());
        }
        // Higher order comes first; for example, orders 1, 3, 2 give the boxes 3, 2, 1.
        filters.sort(Comparator.comparingInt(FilterViewNode::getOrder).reversed());
        for (final FilterViewNode filter : filters)
        {
            if (filter.isVisible())
            {
                final Button check = new Button(_filterArea, SWT.CHECK);
                check.setText(getFilterText(filter));
                check.setSelection(filter.isActive());
                check.setEnabled(filter.isEditable());
                check.addSelectionListener(new SelectionAdapter()
                {
                    @Override
                    public void widgetSelected(final SelectionEvent e)
                    {
                        // The dialog does not change the filter itself; it passes the filter and
                        // its new checked state to the controller.
                        _controller.handleFilterChanged(filter, check.getSelection());
                    }
                });
            }
        }
        // The parent area is laid out again so that the new boxes get their sizes.
        _filterArea.getParent().layout(true, true);
        final ProblemsRootNode root = _model.getProblemsModel();
        createColumns(root);
        _viewer.setInput(root);
        _viewer.expandAll();
    }

    private void createColumns(final ProblemsRootNode root)
    {
        // Collects the ids (left) and titles (right) of the value definitions whose columns pass
        // isColumnShown.
        final List<String> ids = new ArrayList<String>();
        final List<String> titles = new ArrayList<String>();
        if (root != null && root.getValueDefinitions() != null)
        {
            for (final var definition : root.getValueDefinitions())
            {
                if (isColumnShown(definition.getLeft()))
                {
                    ids.add(definition.getLeft());
                    titles.add(definition.getRight());
                }
            }
        }
        // The same ids in the same order keep the existing columns, including widths the user has
        // changed.
        if (ids.equals(_columnIds))
        {
            return;
        }
        for (final TreeColumn column : _viewer.getTree().getColumns())
        {
            column.dispose();
        }
        _columnIds.clear();
        _columnIds.addAll(ids);
        for (int i = 0; i < ids.size(); i++)
        {
            final TreeColumn column = new TreeColumn(_viewer.getTree(), SWT.LEFT);
            column.setText(titles.get(i));
            // The key is the prefix joined directly to the id, so id "text" reads detail
            // "column.widthtext". A missing or non-Integer value gives 150. A null root gives no
            // ids, so this line is never reached with a null root.
            final Object width = root.get(COLUMN_WIDTH_KEY + ids.get(i));
            column.setWidth(width instanceof Integer ? ((Integer)width).intValue() : DEFAULT_COLUMN_WIDTH);
        }
    }

    private boolean isColumnShown(final String columnId)
    {
        // Without a column-type filter model, or with no node for the id, the column is shown.
        // Otherwise it needs a node that is both visible and active.
        if (_model.getColumnTypeFilterModel() == null)
        {
            return true;
        }
        for (final FilterViewNode node : _model.getColumnTypeFilterModel().getFilterNodes())
        {
            if (node.getId().equals(columnId))
            {
                return node.isVisible() && node.isActive();
            }
        }
        return true;
    }

    private String getTitle()
    {
        // The model detail is used only when it is a String; otherwise the resource title is used.
        final Object title = _model == null ? null : _model.get(LABEL_TEXT_KEY);
        return title instanceof String ? (String)title
            : CommonUIPlugin.getDefault().getResourceString(CommonUIResourceKeys.DIALOGS_SHOW_PROBLEMS_TITLE);
    }

    private static String getFilterText(final FilterViewNode filter)
    {
        // Tries the label detail first, then the localized severity name when the id is a severity
        // key, then the raw id.
        final Object text = filter.get(LABEL_TEXT_KEY);
        if (text instanceof String)
        {
            return (String)text;
        }
        final Severity severity = Severity.getSeverity(filter.getId());
        return severity != null ? CoreUIUtils.getI18NSeverity(severity) : filter.getId();
    }

    @Override
    public StructuredViewer getProblemsTableView()
    {
        return _viewer;
    }

    @Override
    public void showInfo(final ProblemViewNode node, final int elementLineIndex)
    {
        // Ignored before the dialog area is created and after it is disposed.
        if (!CoreUIUtils.isWidgetAvailable(_infoTable))
        {
            return;
        }
        // The table is cleared first, so a null node or a null value line leaves it empty.
        _infoTable.removeAll();
        if (node == null || node.getValueLine() == null)
        {
            return;
        }
        final ProblemsRootNode root = _model.getProblemsModel();
        int index = 0;
        for (final var line : node.getValueLine())
        {
            final TableItem item = new TableItem(_infoTable, SWT.NONE);
            item.setText(new String[] {getColumnTitle(root, line.getLeft()), String.valueOf(line.getRight())});
            // Lines are counted from 0; for example, elementLineIndex 2 makes the third line bold.
            // A negative index or an index past the end bolds no line.
            if (index++ == elementLineIndex)
            {
                item.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));
            }
        }
    }

    /**
     * Returns the title of the first definition with this id, or the id itself when none matches
     * or there are no definitions.
     */
    private static String getColumnTitle(final ProblemsRootNode root, final String columnId)
    {
        if (root != null && root.getValueDefinitions() != null)
        {
            for (final var definition : root.getValueDefinitions())
            {
                if (columnId.equals(definition.getLeft()))
                {
                    return definition.getRight();
                }
            }
        }
        return columnId;
    }

    @Override
    public void closeView()
    {
        // Does nothing when the dialog was never opened or is already closed.
        if (getShell() != null && !getShell().isDisposed())
        {
            close();
        }
    }

    /** Children of the problem nodes. */
    private static final class NodeContentProvider implements ITreeContentProvider
    {
        @Override
        public Object[] getElements(final Object inputElement)
        {
            // The children of the input root become the top-level rows.
            return getChildren(inputElement);
        }

        @Override
        public Object[] getChildren(final Object parentElement)
        {
            // Anything that is not a BaseNode has no children.
            return parentElement instanceof BaseNode ? ((BaseNode)parentElement).getChildren().toArray() : new Object[0];
        }

        @Override
        public Object getParent(final Object element)
        {
            return element instanceof BaseNode ? ((BaseNode)element).getParent() : null;
        }

        @Override
        public boolean hasChildren(final Object element)
        {
            return element instanceof BaseNode && ((BaseNode)element).hasChildren();
        }

        @Override
        public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
        {
            // the nodes are read on demand, nothing is cached
        }

        @Override
        public void dispose()
        {
            // nothing is held
        }
    }

    /** Texts of the table lines of the nodes. */
    private final class NodeLabelProvider extends LabelProvider implements ITableLabelProvider
    {
        @Override
        public Image getColumnImage(final Object element, final int columnIndex)
        {
            // Only the first column gets an icon, looked up by the problem id as a severity key;
            // an id that is not a severity key gives no icon.
            if (columnIndex == 0 && element instanceof ProblemViewNode)
            {
                final Severity severity = Severity.getSeverity(String.valueOf(((ProblemViewNode)element).getProblemId()));
                return severity == null ? null : CoreUIUtils.getImageSeverity(severity);
            }
            return null;
        }

        @Override
        public String getColumnText(final Object element, final int columnIndex)
        {
            // An index beyond _columnIds, or a node without a value line, gives an empty cell.
            // Otherwise the first entry whose id matches the column's id supplies the text, and no
            // match also gives an empty cell.
            if (element instanceof ProblemViewNode && columnIndex < _columnIds.size()
                && ((ProblemViewNode)element).getValueLine() != null)
            {
                for (final var line : ((ProblemViewNode)element).getValueLine())
                {
                    if (_columnIds.get(columnIndex).equals(line.getLeft()))
                    {
                        return line.getRight();
                    }
                }
            }
            return ""; //$NON-NLS-1$
        }
    }
}
