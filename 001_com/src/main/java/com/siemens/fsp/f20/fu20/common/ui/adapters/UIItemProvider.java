/*
 * Supplies the rows of JFace trees and tables from the presentation model and refreshes the viewer
 * when that model changes. getElements chooses the top-level rows by the kind of input.
 * getChildren, getParent and hasChildren all go through the PresentationModelTraversar singleton.
 * inputChanged records the viewer and, for the first structured viewer, registers this provider
 * with the ModelHolder singleton; dispose removes it again. Both kinds of model event lead to
 * refreshViewer, which queues a refresh that either the refresh mediator or the viewer itself
 * performs.
 */
package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.RefreshMediator;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;
import com.siemens.fsp.f20.fu20.services.presentation.model.TreeRootElement;

import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the trees and tables showing the presentation model: the children as the presentation traverses
 * them. A tree root input shows its root, a collection its elements and any other element its children. The
 * viewer is refreshed when the model changes (through the refresh mediator, if any).
 */
public class UIItemProvider implements ITreeContentProvider, ModelListener
{
    /**
     * When null, the viewer is refreshed directly; when set, it is owned here and disposed
     * together with this provider.
     */
    private final RefreshMediator _refreshMediator;

    /**
     * Set by inputChanged. While it is non-null, dispose removes the model listener, and queued
     * refreshes read it to find their target.
     */
    private StructuredViewer _viewer = null;

    /**
     * A provider refreshing its viewer at once.
     */
    public UIItemProvider()
    {
        // A null mediator makes refreshViewer call viewer.refresh() itself.
        this(null);
    }

    /**
     * @param refreshMediator decides when the viewer is refreshed; may be null
     */
    public UIItemProvider(final RefreshMediator refreshMediator)
    {
        _refreshMediator = refreshMediator;
    }

    @Override
    public Object[] getElements(final Object inputElement)
    {
        // A tree root input gives a single row with the root, or no rows if the root is null, so
        // the viewer never shows a null row.
        if (inputElement instanceof TreeRootElement)
        {
            final Object root = ((TreeRootElement)inputElement).getRoot();
            return root == null ? new Object[0] : new Object[] {root};
        }
        if (inputElement instanceof Collection<?>)
        {
            return ((Collection<?>)inputElement).toArray();
        }
        if (inputElement instanceof Object[])
        {
            return (Object[])inputElement;
        }
        // A null input shows nothing; any other input shows its traversed children, not the input
        // itself as a row.
        return inputElement == null ? new Object[0] : getChildren(inputElement);
    }

    @Override
    public Object[] getChildren(final Object parentElement)
    {
        final Collection<?> children = PresentationModelTraversar.getInstance().getChildren(parentElement);
        // The traversar may answer null, but the viewer needs an array, so null becomes an empty
        // one.
        return children == null ? new Object[0] : children.toArray();
    }

    @Override
    public Object getParent(final Object element)
    {
        return PresentationModelTraversar.getInstance().getParent(element);
    }

    @Override
    public boolean hasChildren(final Object element)
    {
        // Builds the whole child array only to test whether it is empty.
        return getChildren(element).length > 0;
    }

    @Override
    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
    {
        // Registers only while no viewer is recorded, so later input changes on the same viewer do
        // not register the provider again.
        if (_viewer == null && viewer instanceof StructuredViewer)
        {
            ModelHolder.getInstance().addModelListener(this);
        }
        // A viewer that is not a StructuredViewer clears the field, and queued refreshes then do
        // nothing.
        _viewer = viewer instanceof StructuredViewer ? (StructuredViewer)viewer : null;
    }

    @Override
    public void modelChanged(final ModelEvent evt)
    {
        refreshViewer();
    }

    @Override
    public void modelDetailChanged(final ConfigurationChangedNotification[] msgs)
    {
        refreshViewer();
    }

    private void refreshViewer()
    {
        // The viewer checks happen when the runnable runs, not when the event arrives, because the
        // viewer may be disposed in between.
        CoreUIUtils.ensureAsyncExecOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The field is read once because dispose may set it to null between the check and
                // the use.
                final StructuredViewer viewer = _viewer;
                if (viewer != null && viewer.getInput() != null && CoreUIUtils.isWidgetAvailable(viewer.getControl()))
                {
                    if (_refreshMediator != null)
                    {
                        _refreshMediator.refresh(viewer);
                    }
                    else
                    {
                        viewer.refresh();
                    }
                }
            }
        });
    }

    @Override
    public void dispose()
    {
        if (_viewer != null)
        {
            // Clearing the field after removing the listener makes any refresh that is still
            // queued a no-op.
            ModelHolder.getInstance().removeModelListener(this);
            _viewer = null;
        }
        if (_refreshMediator != null)
        {
            _refreshMediator.dispose();
        }
    }
}
