package com.siemens.fsp.f20.fu20.common.ui.widgets;

import com.siemens.fsp.f20.fu20.common.ui.adapters.HyperlinkProvider;
import com.siemens.fsp.f20.fu20.common.ui.adapters.TableHyperlinkProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Widget;

/**
 * Table of hyperlinks: per element of the provider a row with the perspective showing the element and its path
 * as a link; following the link tells the {@link HyperlinkListener}.
 */
public class HyperlinkTable extends Composite
{
    /** The most rows shown when the limits are used. */
    public static final int MAX_ROWS = 100;

    /**
     * Key under which each cell keeps its row number through setData; read back by getRow.
     */
    private static final String ROW_KEY = "row"; //$NON-NLS-1$

    private HyperlinkProvider _hyperlinkProvider;

    private HyperlinkListener _hyperlinkListener;

    private Object _inputElement;

    /**
     * Guards against re-entry. A fillTable call made while the rows are being built returns at
     * once.
     */
    private boolean _isInFill = false;

    private final ScrolledComposite _tableWrapper;

    private Composite _tableArea;

    /**
     * @param parent the parent
     * @param style the style of the scrolled area (e.g. SWT.V_SCROLL)
     */
    public HyperlinkTable(final Composite parent, final int style)
    {
        // The caller's style goes to the scrolled wrapper, not to this composite, which only fills
        // its parent.
        super(parent, SWT.NONE);
        setLayout(new FillLayout());
        _tableWrapper = new ScrolledComposite(this, style);
        // Only the width follows the viewport. The height keeps the rows' natural size and
        // scrolls.
        _tableWrapper.setExpandHorizontal(true);
        _tableArea = createTableArea(_tableWrapper);
    }

    /**
     * @param hyperlinkProvider the provider of the rows; may be null
     */
    public void setHyperlinkProvider(final HyperlinkProvider hyperlinkProvider)
    {
        _hyperlinkProvider = hyperlinkProvider;
        // A TableHyperlinkProvider gets a back reference to this table; handleDispose clears it
        // again.
        if (hyperlinkProvider instanceof TableHyperlinkProvider)
        {
            ((TableHyperlinkProvider)hyperlinkProvider).setHyperlinkTable(this);
        }
    }

    /**
     * @return the provider of the rows
     */
    public HyperlinkProvider getHyperlinkProvider()
    {
        return _hyperlinkProvider;
    }

    /**
     * @param hyperlinkListener told when a link is followed
     */
    public void setHyperlinkListener(final HyperlinkListener hyperlinkListener)
    {
        _hyperlinkListener = hyperlinkListener;
    }

    /**
     * @return the listener told when a link is followed
     */
    public HyperlinkListener getHyperlinkListener()
    {
        return _hyperlinkListener;
    }

    /**
     * Shows the rows of the provider for the input.
     *
     * @param element the input
     */
    public void setInput(final Object element)
    {
        // The old input is taken before it is overwritten, so the provider is told both the old
        // and the new input.
        final Object oldInput = _inputElement;
        setInputElement(element);
        if (_hyperlinkProvider != null)
        {
            // No viewer is passed to the provider; it only gets the old and new input.
            _hyperlinkProvider.inputChanged(null, oldInput, element);
            // A new input always shows at most MAX_ROWS rows.
            fillTable(true);
        }
    }

    /**
     * Builds the rows again.
     *
     * @param useLimits true to show at most {@value #MAX_ROWS} rows
     */
    public void fillTable(final boolean useLimits)
    {
        if (_isInFill || _hyperlinkProvider == null || isDisposed())
        {
            return;
        }
        _isInFill = true;
        try
        {
            // The old area is disposed and a new one is made, rather than emptying it.
            // createTableArea sets the new area as the wrapper's content.
            _tableArea.dispose();
            _tableArea = createTableArea(_tableWrapper);
            // A null input gives an empty table. The area is still made again, so the old rows
            // disappear.
            final Object[] elements = _inputElement == null ? new Object[0]
                : _hyperlinkProvider.getElements(_inputElement);
            // For example, with 250 elements the limits give 100 rows; without them all 250 are
            // shown.
            final int count = useLimits ? Math.min(elements.length, MAX_ROWS) : elements.length;
            for (int row = 0; row < count; row++)
            {
                createPerspectiveArea(null, elements[row], row);
                // Elements that are not ConfigElements are always links. A ConfigElement is a link
                // only if isValidElement accepts it; otherwise it is plain text.
                createHyperlinkArea(elements[row], !(elements[row] instanceof ConfigElement)
                    || isValidElement((ConfigElement)elements[row]), row);
            }
            final Point size = _tableArea.computeSize(SWT.DEFAULT, SWT.DEFAULT);
            // The area is at least as wide as the visible client area, so the row background fills
            // the view.
            _tableArea.setSize(Math.max(size.x, _tableWrapper.getClientArea().width), size.y);
            // The minimum size is the natural size, so scroll bars appear once the view is smaller
            // than that.
            _tableWrapper.setMinSize(size);
        }
        finally
        {
            // Reset in finally. If building fails, later calls still rebuild instead of returning
            // at once.
            _isInFill = false;
        }
    }

    /**
     * @param parent the parent (the wrapper)
     * @return a new, empty area for the rows, set as content of the wrapper
     */
    protected Composite createTableArea(final Composite parent)
    {
        final Composite area = new Composite(parent, SWT.NONE);
        area.setBackground(getDisplay().getSystemColor(getTableColor()));
        area.setLayout(new GridLayout(getTableColumnCount(), false));
        _tableWrapper.setContent(area);
        return area;
    }

    /**
     * Creates the cell naming the perspective of an element.
     *
     * @param categoryId the category, or null to take it from the provider
     * @param element the element
     * @param row the row
     */
    protected void createPerspectiveArea(final String categoryId, final Object element, final int row)
    {
        final MultiCLabel label = new MultiCLabel(_tableArea, SWT.NONE);
        label.setBackground(getDisplay().getSystemColor(getTableColor()));
        // An explicit category replaces only the text; the image always comes from the provider.
        label.setText(categoryId != null ? categoryId : _hyperlinkProvider.getColumnText(element,
            getPerspectiveColumnIDX()));
        label.setImage(_hyperlinkProvider.getColumnImage(element, getPerspectiveColumnIDX()));
        setRow(label, row);
    }

    /**
     * Creates the cell with the path of an element.
     *
     * @param element the element
     * @param isHyperlink true to show the path as a link, false as plain text
     * @param row the row
     */
    protected void createHyperlinkArea(final Object element, final boolean isHyperlink, final int row)
    {
        // The path is in the column after the perspective column. The provider must give a
        // non-null text here, as it is used directly.
        final String text = _hyperlinkProvider.getColumnText(element, getPerspectiveColumnIDX() + 1);
        if (isHyperlink)
        {
            final Link link = new Link(_tableArea, SWT.NONE);
            link.setBackground(getDisplay().getSystemColor(getTableColor()));
            // A single "&" in Link text marks a mnemonic, so it is doubled to show literally. The
            // whole path becomes one link.
            link.setText("<a>" + text.replace("&", "&&") + "</a>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            link.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
            link.addSelectionListener(new SelectionAdapter()
            {
                @Override
                public void widgetSelected(final SelectionEvent e)
                {
                    // The listener gets this row's element object itself.
                    fireJumpToHyperlink(element);
                }
            });
            setRow(link, row);
        }
        else
        {
            final Label label = new Label(_tableArea, SWT.NONE);
            label.setBackground(getDisplay().getSystemColor(getTableColor()));
            label.setText(text);
            setRow(label, row);
        }
    }

    /**
     * @param element an element
     * @return true if the element can be shown and jumped to
     */
    protected boolean isValidElement(final ConfigElement element)
    {
        // A null element, a proxy or one with INVALID status is not a link. The equals is called
        // on the constant, so a null status counts as valid.
        return element != null && !element.isProxy() && !ConfigElement.Status.INVALID.equals(element.getStatus());
    }

    /**
     * Tells the listener that the link of an element was followed.
     *
     * @param element the element
     */
    protected void fireJumpToHyperlink(final Object element)
    {
        if (_hyperlinkListener != null)
        {
            _hyperlinkListener.jumpToHyperlink(element);
        }
    }

    /**
     * @return the SWT color id of the background of the rows
     */
    protected int getTableColor()
    {
        return SWT.COLOR_LIST_BACKGROUND;
    }

    /**
     * @param widget a cell
     * @return its row, or -1
     */
    protected int getRow(final Widget widget)
    {
        final Object row = widget.getData(ROW_KEY);
        // Gives -1 for widgets whose row was never set.
        return row instanceof Integer ? ((Integer)row).intValue() : -1;
    }

    /**
     * @param widget a cell
     * @param row its row
     */
    protected void setRow(final Widget widget, final int row)
    {
        widget.setData(ROW_KEY, Integer.valueOf(row));
    }

    /**
     * @return the index of the column naming the perspective (the path is in the next one)
     */
    protected int getPerspectiveColumnIDX()
    {
        return 0;
    }

    /**
     * @return the number of columns
     */
    protected int getTableColumnCount()
    {
        return 2;
    }

    /**
     * @return the input
     */
    protected Object getInputElement()
    {
        return _inputElement;
    }

    /**
     * @param inputElement the input
     */
    protected void setInputElement(final Object inputElement)
    {
        _inputElement = inputElement;
    }

    /**
     * @return true while the rows are built
     */
    protected boolean isInFill()
    {
        return _isInFill;
    }

    /**
     * @param isInFill true while the rows are built
     */
    protected void setInFill(final boolean isInFill)
    {
        _isInFill = isInFill;
    }

    /**
     * @return the area holding the rows
     */
    protected Composite getTableArea()
    {
        return _tableArea;
    }

    /**
     * @param tableArea the area holding the rows
     */
    protected void setTableArea(final Composite tableArea)
    {
        _tableArea = tableArea;
    }

    /**
     * @return the scrolled wrapper of the rows
     */
    protected Composite getTableWrapper()
    {
        return _tableWrapper;
    }

    @Override
    public void dispose()
    {
        // Every dispose goes through handleDispose, so a subclass can hook in there.
        handleDispose();
    }

    /**
     * Releases the provider and disposes the table.
     */
    protected void handleDispose()
    {
        // The provider's back reference is cleared before the widgets go away.
        if (_hyperlinkProvider instanceof TableHyperlinkProvider)
        {
            ((TableHyperlinkProvider)_hyperlinkProvider).setHyperlinkTable(null);
        }
        super.dispose();
    }
}
