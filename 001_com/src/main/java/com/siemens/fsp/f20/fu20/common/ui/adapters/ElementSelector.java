package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.common.ui.actions.effects.GotoElementEffect;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Selector of elements in the tree view of a perspective: its selection is the tree's selection, its listeners
 * are told about the tree's selection changes, and its input is the list of elements found (e.g. by a search).
 * The found elements are forgotten when another model is loaded.
 */
public class ElementSelector implements Selector, ModelListener
{
    private final String _perspectiveId;

    /**
     * Listeners of this selector. The tree listener below is registered with the selection service
     * only while this list is non-empty.
     */
    private final List<ISelectionChangedListener> _listeners = new ArrayList<ISelectionChangedListener>();

    private List<?> _foundElements = Collections.emptyList();

    private boolean _isInRefresh = false;

    /**
     * Forwards post selection changes of the tree view to this selector's listeners, with the tree
     * view's selection provider as source.
     */
    private final ISelectionListener _treeListener = new ISelectionListener()
    {
        @Override
        public void selectionChanged(final IWorkbenchPart part, final ISelection selection)
        {
            final SelectionChangedEvent event = new SelectionChangedEvent(
                part.getSite().getSelectionProvider(), selection);
            // Iterates over a copy so a listener may add or remove listeners while being notified.
            for (final ISelectionChangedListener listener : new ArrayList<ISelectionChangedListener>(_listeners))
            {
                listener.selectionChanged(event);
            }
        }
    };

    /**
     * @param perspectiveId the perspective whose tree view is followed
     */
    public ElementSelector(final String perspectiveId)
    {
        _perspectiveId = perspectiveId;
        // Registered at construction so a model load clears the found elements even when no
        // selection listener is attached.
        ModelHolder.getInstance().addModelListener(this);
    }

    /**
     * @return the perspective id
     */
    public String getPerspectiveId()
    {
        return _perspectiveId;
    }

    @Override
    public void addSelectionListener(final ISelectionChangedListener listener)
    {
        // Registers with the workbench only for the first listener; further listeners share the
        // one tree listener.
        if (_listeners.isEmpty() && getSelectionService() != null)
        {
            // The view id must be built the same way as in removeSelectionListener, or the tree
            // listener is never unregistered.
            getSelectionService().addPostSelectionListener(_perspectiveId + UIUtils.TREE_VIEW_SUFFIX, _treeListener);
        }
        _listeners.add(listener);
    }

    @Override
    public void removeSelectionListener(final ISelectionChangedListener listener)
    {
        _listeners.remove(listener);
        // Unregisters only after the last listener is gone.
        if (_listeners.isEmpty() && getSelectionService() != null)
        {
            getSelectionService().removePostSelectionListener(_perspectiveId + UIUtils.TREE_VIEW_SUFFIX,
                _treeListener);
        }
    }

    /**
     * Null when the workbench is not running or has no active window; callers then skip
     * registering and unregistering.
     */
    private static ISelectionService getSelectionService()
    {
        final IWorkbenchWindow window = PlatformUI.isWorkbenchRunning()
            ? PlatformUI.getWorkbench().getActiveWorkbenchWindow() : null;
        return window == null ? null : window.getSelectionService();
    }

    @Override
    public ISelection getSelection()
    {
        // Read from the tree on every call; nothing is cached here.
        return new StructuredSelection(UIUtils.getSelectedTreeElements(_perspectiveId));
    }

    @Override
    public void setSelection(final ISelection currentSelection)
    {
        // Only structured selections are applied, by going to their elements in the perspective;
        // other selections are ignored.
        if (currentSelection instanceof IStructuredSelection)
        {
            GotoElementEffect.gotoElement(_perspectiveId, ((IStructuredSelection)currentSelection).toList());
        }
    }

    @Override
    public void filterValue(final String key, final String value)
    {
        // the elements of the tree are not filtered by value
    }

    @Override
    public void setInput(final Object input)
    {
        // Any input that is not a list clears the found elements.
        setFoundElements(input instanceof List<?> ? (List<?>)input : Collections.emptyList());
    }

    @Override
    public void refresh()
    {
        // Applies the current found elements again through setInput, so overrides of setInput take
        // part.
        setInput(_foundElements);
    }

    /**
     * @return the elements found
     */
    protected List<?> getFoundElements()
    {
        return _foundElements;
    }

    /**
     * @param foundElements the elements found
     */
    protected void setFoundElements(final List<?> foundElements)
    {
        _foundElements = foundElements;
    }

    /**
     * @return true while the input is being applied
     */
    protected boolean isInRefresh()
    {
        return _isInRefresh;
    }

    /**
     * @param isInRefresh true while the input is being applied
     */
    protected void setIsInRefresh(final boolean isInRefresh)
    {
        _isInRefresh = isInRefresh;
    }

    /**
     * Called when another model is loaded: forgets the found elements.
     */
    protected void handleModelChange()
    {
        _foundElements = Collections.emptyList();
    }

    @Override
    public void modelChanged(final ModelEvent evt)
    {
        handleModelChange();
    }

    @Override
    public void modelDetailChanged(final ConfigurationChangedNotification[] msgs)
    {
        // the found elements stay valid while the model is edited
    }
}
