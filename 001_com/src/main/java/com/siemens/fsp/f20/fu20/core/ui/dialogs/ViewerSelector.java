/*
 * Adapts a JFace structured viewer to the selector interface: input, refresh and selection calls
 * go to the current viewer when there is one, and the viewer's post-selection events are passed on
 * to listeners registered here. setViewer moves the single post-selection registration from the
 * old viewer to the new one. Soft selection goes only as far as expanding tree nodes; the filter
 * and soft-selection listener members do nothing.
 */
package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.ExtendedSelector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;

public class ViewerSelector implements ExtendedSelector, ISelectionChangedListener
{
    private StructuredViewer _viewer = null;

    /**
     * Copy-on-write so a listener can add or remove listeners while an event is being delivered.
     */
    private final Collection<ISelectionChangedListener> _listeners = new CopyOnWriteArrayList<ISelectionChangedListener>();

    public ViewerSelector(StructuredViewer viewer)
    {
        setViewer(viewer);
    }

    public ViewerSelector()
    {
        this(null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.ExtendedSelector#setInput(java.lang.Object)
     */
    public void setInput(Object input)
    {
        // Skipped when there is no viewer or its control is unavailable; the parent is laid out
        // again because new input can change the content size.
        if (getViewer() != null && CoreUIUtils.isWidgetAvailable(getViewer().getControl()))
        {
            getViewer().setInput(input);
            getViewer().getControl().getParent().layout();
        }
    }

    /**
     * Final because the constructor calls it; the old viewer is unhooked first so it stops
     * forwarding events here, and passing null just detaches.
     */
    public final void setViewer(StructuredViewer viewer)
    {
        if (getViewer() != null)
        {
            getViewer().removePostSelectionChangedListener(this);
        }

        _viewer = viewer;

        if (getViewer() != null)
        {
            getViewer().addPostSelectionChangedListener(this);
        }
    }

    public ISelection getSelection()
    {
        // With no viewer the empty selection is returned rather than null.
        ISelection selection = StructuredSelection.EMPTY;
        if (getViewer() != null)
        {
            selection = getViewer().getSelection();
        }
        return selection;
    }

    public void setSelection(ISelection selection)
    {
        if (getViewer() != null)
        {
            getViewer().setSelection(selection);
        }
    }

    public void removeSelectionListener(ISelectionChangedListener selectionListener)
    {
        _listeners.remove(selectionListener);
    }

    public void refresh()
    {
        if (getViewer() != null && CoreUIUtils.isWidgetAvailable(getViewer().getControl()))
        {
            getViewer().refresh();
        }
    }

    public void addSelectionListener(ISelectionChangedListener selectionListener)
    {
        _listeners.add(selectionListener);
    }

    /**
     * Receives post-selection events, which during keyboard navigation arrive after the selection
     * settles rather than at every step.
     */
    public void selectionChanged(SelectionChangedEvent event)
    {
        if (getViewer() != null)
        {
            fireSelectionChanged(event);
        }
    }

    protected void fireSelectionChanged(SelectionChangedEvent event)
    {
        for (ISelectionChangedListener selectionListener : _listeners)
        {
            selectionListener.selectionChanged(event);
        }
    }

    public StructuredViewer getViewer()
    {
        return _viewer;
    }

    @Override
    public void filterValue(String valueId, String value)
    {
    }

    @Override
    public void addSoftSelectionListener(ISelectionChangedListener softSelectionListener)
    {
    }

    @Override
    public void removeSoftSelectionListener(ISelectionChangedListener softSelectionListener)
    {
    }

    @Override
    public ISelection getSoftSelection()
    {
        return StructuredSelection.EMPTY;
    }

    @Override
    public void addSoftSelection(ISelection selection, int level)
    {
        // Only tree viewers can expand; other viewers, empty or non-structured selections do
        // nothing. Each selected element is expanded to the given depth, e.g. level 1 shows its
        // direct children.
        if (_viewer instanceof AbstractTreeViewer)
        {
            if (!selection.isEmpty() && selection instanceof StructuredSelection)
            {
                Iterator<?> iterator = ((StructuredSelection) selection).iterator();

                while (iterator.hasNext())
                {
                    Object element = iterator.next();
                    ((AbstractTreeViewer) _viewer).expandToLevel(element, level);
                }
            }
        }
    }

}
