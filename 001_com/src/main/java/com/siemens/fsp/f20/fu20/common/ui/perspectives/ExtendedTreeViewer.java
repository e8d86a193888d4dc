package com.siemens.fsp.f20.fu20.common.ui.perspectives;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Tree viewer knowing its perspective and giving access to the item of an element.
 */
public class ExtendedTreeViewer extends TreeViewer implements IViewerPerspective
{
    /**
     * Starts empty rather than null, so callers can compare the id without a null check.
     */
    private String _perspectiveId = ""; //$NON-NLS-1$

    /**
     * @param parent the parent
     * @param style the style of the tree
     */
    public ExtendedTreeViewer(final Composite parent, final int style)
    {
        super(parent, style);
    }

    /**
     * @param element an element
     * @return the tree item showing the element, or null if it is not shown
     */
    public TreeItem getTreeItem(final Object element)
    {
        final Widget item = findItem(element);
        // findItem may return a widget that is not a TreeItem, such as the tree itself for the
        // input. Such a result is returned as null.
        return item instanceof TreeItem ? (TreeItem)item : null;
    }

    @Override
    public String getPerspectiveId()
    {
        return _perspectiveId;
    }

    @Override
    public void setPerspectiveId(final String perspectiveId)
    {
        _perspectiveId = perspectiveId;
    }
}
