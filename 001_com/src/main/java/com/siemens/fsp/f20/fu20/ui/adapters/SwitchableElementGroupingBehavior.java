package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.behaviors.VirtualElementHierarchyBehavior;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.contexts.ContextManager;
import org.eclipse.core.commands.contexts.ContextManagerEvent;
import org.eclipse.core.commands.contexts.IContextManagerListener;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;

/**
 * Delegates every hierarchy call to one of two behaviors and switches between them whenever the
 * set of active contexts changes.
 */
public class SwitchableElementGroupingBehavior implements VirtualElementHierarchyBehavior, IContextManagerListener
{
	// Both behaviors which will be active, when a certain context is active
	private final VirtualElementHierarchyBehavior _groupElementBehavior;
	private final VirtualElementHierarchyBehavior _typeGroupElementBehavior;

	// Holds the reference what behavior should be used for the performed delegation: when the no element grouping context
	// is active - the group element behavior will be used, otherwise the type group element behavior is used
	private VirtualElementHierarchyBehavior _activeBehavior;

	public SwitchableElementGroupingBehavior(final VirtualElementHierarchyBehavior groupElementBehavior, final VirtualElementHierarchyBehavior typeGroupElementBehavior)
	{
		_groupElementBehavior = groupElementBehavior;
		_typeGroupElementBehavior = typeGroupElementBehavior;
		
		final IContextService contextService = getContextService();
		// With no running workbench this object registers no listener and _activeBehavior stays
		// null, so every delegating method then throws a NullPointerException.
		if (contextService!=null)
		{
			contextService.addContextManagerListener(this);
			final Collection<?> activeContextIds = contextService.getActiveContextIds();
			if (activeContextIds!=null && activeContextIds.contains("com.siemens.fsp.f20.fu20.NoElementGroupingContext"))
			{
				_activeBehavior = _groupElementBehavior;
			}
			else
			{
				// Without the NoElementGroupingContext the type group behavior is used.
				_activeBehavior = _typeGroupElementBehavior;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<?> getChildren(final GroupElement groupElement)
	{
		// Reads _activeBehavior on each call, so a context switch takes effect on the next call
		// without rebuilding the tree.
		return _activeBehavior.getChildren(groupElement);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getVirtualParent(final ConfigElement directParent, final ConfigElement element)
	{
		return _activeBehavior.getVirtualParent(directParent, element);
	}

	/**
	 * Obtains the context service. Basic services are excluded during the UI shutdown procedure, obtaining a context service
	 * if PlatformUI.getWorkbench().isClosing() is true will lead to issues;<br/>
	 * 
	 * @return the context service, or <code>null</code> when the workbench is not running or is closing
	 */
	private IContextService getContextService()
	{
		IContextService contextService = null;
		// only ask the workbench for the service while it is running and not shutting down
		if (PlatformUI.isWorkbenchRunning() && !PlatformUI.getWorkbench().isClosing())
		{
			contextService = PlatformUI.getWorkbench().getService(IContextService.class);
		}
		return contextService;
	}
	
	@Override
	public void contextManagerChanged(ContextManagerEvent contextManagerEvent)
	{
		// Only changes to the set of active contexts matter; other context manager events leave
		// the current choice as it is.
		if (contextManagerEvent.isActiveContextsChanged())
		{
			final ContextManager contextManager = contextManagerEvent.getContextManager();
			final Collection<?> activeContextIds = contextManager.getActiveContextIds();
			// Same rule as in the constructor: the NoElementGroupingContext selects the group
			// element behavior and anything else selects the type group behavior.
			if (activeContextIds!=null && activeContextIds.contains("com.siemens.fsp.f20.fu20.NoElementGroupingContext"))
			{
				_activeBehavior = _groupElementBehavior;
			}
			else
			{
				_activeBehavior = _typeGroupElementBehavior;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ViewerFilter getTreeViewerTextFilter(final String activePerspectiveId, final String filterMessage)
	{
		return _activeBehavior.getTreeViewerTextFilter(activePerspectiveId, filterMessage);
	}
}
