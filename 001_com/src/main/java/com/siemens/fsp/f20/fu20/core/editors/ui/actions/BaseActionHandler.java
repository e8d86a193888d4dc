package com.siemens.fsp.f20.fu20.core.editors.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.PlatformUI;

/**
 * The generic base action handler for basic comands.
 */
public abstract class BaseActionHandler extends AbstractHandler
{
    private final IAction _action;
    
    /**
     * Constructor initialize handling
     */
    public BaseActionHandler(IAction action)
    {
        // A null action is rejected at once, so every later method can use the action without a
        // null check.
        if (action == null)
        {
          throw new NullPointerException();
        }
        _action = action;
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        // The check state is flipped before running, so the action sees the new state when it
        // runs.
        if (_action.getStyle() == IAction.AS_CHECK_BOX || _action.getStyle() == IAction.AS_RADIO_BUTTON)
        {
          // Toggle the check state
          _action.setChecked(!_action.isChecked());
        }

        Object trigger = event.getTrigger();
        try
        {
          // A command fired from a key binding or menu can carry no SWT event, so an empty Event
          // stands in and the action still receives one.
          if (trigger instanceof Event)
          {
            _action.runWithEvent((Event)trigger);
          }
          else
          {
            _action.runWithEvent(new Event());
          }
        }
        catch (Exception exception)
        {
          // Any runtime failure of the action is wrapped so the command framework reports it as an
          // ExecutionException.
          throw new ExecutionException("While executing the action, an exception occurred", exception);
        }
        // Always returns null; the command result is not used.
        return null;
    }
    
    /**
     * The action to handle.
     */
    protected final IAction getAction()
    {
        return _action;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isEnabled()
    {
        // Each enablement query reads the live view selection and pushes it into the action first,
        // so the answer matches what the user has selected now.
        String viewId = getViewId();
        String secondaryId = getSecondaryId();
        // A null secondary Id selects the lookup by primary view Id only.
        List<?> selection = (secondaryId == null)?UIUtils.getSelectedViewElements(viewId):UIUtils.getSelectedViewElements(viewId,secondaryId);
        updateSelection(new StructuredSelection(selection));
        return _action.isEnabled();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isHandled()
    {
        return _action.isHandled();
    }
    
    /**
     * Passes the current view selection to the action.
     */
    protected abstract void updateSelection(IStructuredSelection selection);

    /**
     * The Id of the view from which the selection is handled.
     */
    protected abstract String getViewId();

    /**
     * The optional secondary Id of the view if applicable.
     */
    protected String getSecondaryId()
    {
    	return null;
    }
    
    /**
     * The view from which the selection is handled, or null if it is not found.
     */
    protected IViewPart getView()
    {
        String viewId = getViewId();
        String secondaryId = getSecondaryId();
        // This needs an active window and page; with neither, the chained call throws instead of
        // returning null.
        IViewReference ref = (secondaryId == null)?PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findViewReference(viewId):PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findViewReference(viewId,secondaryId);
        // Passing false means a view that was never created is not created here, so null is
        // returned for it.
        return (ref != null)?ref.getView(false):null;
    }
}
