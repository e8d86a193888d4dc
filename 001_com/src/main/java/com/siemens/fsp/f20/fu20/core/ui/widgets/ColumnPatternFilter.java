/*
 * Filters a tree viewer by matching the pattern against the text of one table column. An element
 * is shown in four cases: it is a root and roots are set visible, any of its ancestors matches,
 * its own column text matches, or select accepts one of its children. Content and label providers
 * are taken from the viewer on first use and then cached, so later calls reuse them.
 */
package com.siemens.fsp.f20.fu20.core.ui.widgets;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * Class that provides pattern matching on module columns.
 */
public class ColumnPatternFilter extends PatternFilter {

    /**
     * Stays null when the viewer has no ITreeContentProvider, so the lookup runs again on each
     * call until one is found.
     */
    private ITreeContentProvider _contentProvider;

    private ITableLabelProvider _labelProvider;

    private final int _columnIndex;

    private final boolean _visibleRoot;

    private String _filterMessage = "";

    /**
     * @return the filterMessage
     */
    public String getFilterMessage() {
        return _filterMessage;
    }

    /**
     * Constructor.
     *
     * @param filterMessage
     *            the filter message
     * @param columnIndex
     *            the column index
     * @param visibleRoot
     *            is the root visible
     */
    public ColumnPatternFilter(String filterMessage, int columnIndex, boolean visibleRoot) {
        super();
        _columnIndex = columnIndex;
        _visibleRoot = visibleRoot;
        _filterMessage = filterMessage;
        // The message given here becomes the match pattern right away and is also kept so
        // getFilterMessage can return it.
        setPattern(_filterMessage);
    }

    protected ITreeContentProvider getContentProvider(Viewer viewer) {
        if (_contentProvider == null) {
            _contentProvider = (viewer instanceof StructuredViewer)
                && ((StructuredViewer) viewer).getContentProvider() instanceof ITreeContentProvider
                ? (ITreeContentProvider) ((StructuredViewer) viewer).getContentProvider() : null;
        }
        return _contentProvider;
    }

    protected ITableLabelProvider getLabelProvider(Viewer viewer) {
        if (_labelProvider == null) {
            // The cast is unchecked, so the viewer's label provider must implement
            // ITableLabelProvider.
            _labelProvider = (viewer instanceof StructuredViewer)
                ? (ITableLabelProvider) ((StructuredViewer) viewer).getLabelProvider() : null;
        }
        return _labelProvider;
    }

    /**
     * Returns the incoming flag unchanged when there is no tree content provider. Otherwise it
     * returns true once select accepts any child.
     */
    protected boolean checkElementChildren(Viewer viewer, Object element, boolean isVisible) {
        boolean isVisibleBecauseOfChildren = isVisible;

        if (getContentProvider(viewer) == null) {
            return isVisibleBecauseOfChildren;
        }

        // Children come from getChildren, and a match in any one child is enough
        // to make the element visible.
        Object[] elements = getContentProvider(viewer).getChildren(element);

        for (Object childElement : elements) {
            if (select(viewer, element, childElement)) {
                isVisibleBecauseOfChildren = true;
                break;
            }
        }

        return isVisibleBecauseOfChildren;
    }

    /**
     * The method recurses upward first and stops with false at a null parent, so a match at any
     * ancestor makes the whole branch below it visible. For example, in the chain A > B, if A
     * matches then checkParent(B) returns true through checkParent(A). Column text is lowercased
     * before matching, but toString text is used as is.
     */
    protected boolean checkParent(Viewer viewer, Object parentElement) {
        boolean isVisible = false;
        if (parentElement != null) {
            if (checkParent(viewer, getContentProvider(viewer).getParent(parentElement))) {
                // parent is visible because of its own parent
                isVisible = true;
            }
            else {
                String name = null;
                if (getLabelProvider(viewer) != null) {
                    name = getLabelProvider(viewer).getColumnText(parentElement, _columnIndex);
                    if (name != null) {
                        name = name.toLowerCase();
                    }
                }
                else {
                    name = parentElement.toString();
                }
                if (name != null) {
                    isVisible = wordMatches(name);
                }
            }
        }
        return isVisible;
    }

    /**
     * Checks whether the element, one of its ancestors or one of its children matches the pattern in the configured
     * column.
     */
    @Override
    public boolean isElementVisible(Viewer viewer, Object element) {
        boolean isVisible = false;
        // A tree content provider is required here. A null parent marks a root, and a root's
        // visibility comes only from the flag, with no matching.
        Object parentElement = getContentProvider(viewer).getParent(element);
        if (parentElement == null) {
            isVisible = _visibleRoot;
        }
        else if (checkParent(viewer, parentElement)) {
            // element is visible because of its parent
            isVisible = true;
        }
        else {
            String name = null;
            if (getLabelProvider(viewer) != null) {
                name = getLabelProvider(viewer).getColumnText(element, _columnIndex);
            }
            else {
                name = element.toString();
            }
            // Here the element's own column text goes to wordMatches without being lowercased.
            // Only when it fails to match are the children checked.
            if (name != null && wordMatches(name)) {
                isVisible = true;
            }
            else {
                isVisible = checkElementChildren(viewer, element, isVisible);
            }
        }

        return isVisible;
    }

}
