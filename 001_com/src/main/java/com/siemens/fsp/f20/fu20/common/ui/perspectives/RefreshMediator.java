package com.siemens.fsp.f20.fu20.common.ui.perspectives;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.core.commands.contexts.ContextManagerEvent;
import org.eclipse.core.commands.contexts.IContextManagerListener;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;

/**
 * Refreshes a viewer unless a context is active: while it is, a refresh is kept back and done once the context
 * gets inactive (e.g. to spare the tree the refreshes of a long operation).
 */
public class RefreshMediator implements IContextManagerListener
{
    private final String _disablingContextId;

    private StructuredViewer _pendingViewer = null;

    private boolean _isListening = false;

    /**
     * @param disablingContextId the context suppressing the refreshes while active
     */
    public RefreshMediator(final String disablingContextId)
    {
        _disablingContextId = disablingContextId;
    }

    /**
     * Refreshes the viewer now, or when the context gets inactive. Must run on the UI thread.
     *
     * @param viewer the viewer
     */
    public void refresh(final StructuredViewer viewer)
    {
        final IContextService service = getContextService();
        // Without a running workbench there is no service, and the viewer is refreshed at once.
        if (service != null && service.getActiveContextIds().contains(_disablingContextId))
        {
            // Only the last viewer is kept; an earlier pending viewer is replaced and not
            // refreshed.
            _pendingViewer = viewer;
            // Registers once; the listener stays registered until dispose.
            if (!_isListening)
            {
                service.addContextManagerListener(this);
                _isListening = true;
            }
        }
        else if (CoreUIUtils.isWidgetAvailable(viewer.getControl()))
        {
            viewer.refresh();
        }
    }

    @Override
    public void contextManagerChanged(final ContextManagerEvent event)
    {
        final StructuredViewer viewer = _pendingViewer;
        // Acts only on a change of the active contexts that leaves the disabling context inactive.
        if (viewer != null && event.isActiveContextsChanged()
            && !event.getContextManager().getActiveContextIds().contains(_disablingContextId))
        {
            // Cleared before the refresh, so later context events refresh nothing.
            _pendingViewer = null;
            if (CoreUIUtils.isWidgetAvailable(viewer.getControl()))
            {
                viewer.refresh();
            }
        }
    }

    /**
     * Stops waiting for the context.
     */
    public void dispose()
    {
        _pendingViewer = null;
        final IContextService service = getContextService();
        // Removes the listener only if it was added.
        if (_isListening && service != null)
        {
            service.removeContextManagerListener(this);
        }
        _isListening = false;
    }

    private static IContextService getContextService()
    {
        return PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getService(IContextService.class) : null;
    }
}
