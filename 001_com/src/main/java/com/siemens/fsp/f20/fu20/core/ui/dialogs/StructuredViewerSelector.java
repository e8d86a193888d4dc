package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.ModelFilter;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.StructuredSelector;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * The {@link StructuredViewerSelector} class is the base class for structured viewer based
 * selectors. Specialised implementations for viewers such as TreeViewer should be derived
 * from this class.
 * <p>
 * See {@link ViewerSelector} for a description of the common functionality
 * provided by all viewer based selectors.
 * <p>
 * For implementing the {@link StructuredSelector} interface two different modes of
 * selection are supported :
 * <ul>
 * <li>Hard selection</li>
 * <li>Soft selection</li>
 * </ul>
 * <p>
 * A <b>hard selection</b> is a selection within the viewer supporting selection. Using a
 * {@link StructuredViewer}, this is done by using the methods provided by the viewer. That is
 * get and set selection.
 * <p>
 * A <b>soft selection</b> is defined as selection and removal of arbitrary items. This class
 * keeps the soft selection listeners only; its soft selection is always empty.
 */
public class StructuredViewerSelector extends ViewerSelector implements StructuredSelector {

    /**
     * Copy-on-write lets a listener add or remove listeners while fireSoftSelectionChanged is
     * iterating; that loop works on a snapshot. Duplicates are allowed.
     */
    private final Collection<ISelectionChangedListener> _softListeners = new CopyOnWriteArrayList<>();

    /**
     * Constructor taking the viewer supporting hard selection.
     * 
     * @param viewer
     */
    public StructuredViewerSelector(StructuredViewer viewer) {
        super(viewer);
    }

    /**
     * Creates a selector without a viewer.
     */
    public StructuredViewerSelector() {
        // With a null viewer every viewer-based method below silently does nothing.
        this(null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addSoftSelectionListener(ISelectionChangedListener softSelectionListener) {
        // A listener added twice is notified twice, and one remove call deletes only one of the
        // entries.
        _softListeners.add(softSelectionListener);
    }

    /**
     * Does nothing; soft selection is not kept by this class.
     */
    @Override
    public void addSoftSelection(ISelection selection,int level) {

    }

    /**
     * Removes the given soft selection listener.
     * 
     * @param softSelectionListener
     */
    @Override
    public void removeSoftSelectionListener(ISelectionChangedListener softSelectionListener) {
        _softListeners.remove(softSelectionListener);
    }


    /**
     * Update all soft listeners from the provided {@link SelectionChangedEvent}
     * 
     * @param event
     *        the selection change event
     */
    protected void fireSoftSelectionChanged(SelectionChangedEvent event) {
        // The listeners are called synchronously in the order they were added.
        for (ISelectionChangedListener selectionListener : _softListeners) {
            selectionListener.selectionChanged(event);
        }
    }

    @Override
    public ISelection getSoftSelection() {
        // Always empty, consistent with addSoftSelection ignoring its input.
        return StructuredSelection.EMPTY;
    }

    @Override
    public void setFilter(final ModelFilter modelFilter) {
        if (getViewer() != null) {
            // This replaces every existing filter, including those added through addFilter.
            getViewer().setFilters(new ViewerFilter[] {
                new ViewerFilter() {
                    @Override
                    public boolean select(Viewer viewer,Object parentElement,Object element) {
                        // The model filter is consulted lazily whenever the viewer filters, so a
                        // null modelFilter fails then, not in this call.
                        return modelFilter.accept(parentElement,element);
                    }
                }
            });
        }
    }

    @Override
    public void addFilter(final ModelFilter modelFilter) {
        if (getViewer() != null) {
            // Each call wraps the filter in a new instance, so adding the same model filter twice
            // applies it twice.
            ViewerFilter newFilter = new ViewerFilter() {
                @Override
                public boolean select(Viewer viewer,Object parentElement,Object element) {
                    return modelFilter.accept(parentElement,element);
                }
            };
            getViewer().addFilter(newFilter);
        }
    }

    @Override
    public void setContentProvider(IContentProvider contentProvider) {
        if (getViewer() != null) {
            // Without a viewer the provider is dropped and is not kept for later.
            getViewer().setContentProvider(contentProvider);
        }
    }

    @Override
    public void setLabelProvider(IBaseLabelProvider labelProvider) {
        if (getViewer() != null) {
            getViewer().setLabelProvider(labelProvider);
        }
    }
}
