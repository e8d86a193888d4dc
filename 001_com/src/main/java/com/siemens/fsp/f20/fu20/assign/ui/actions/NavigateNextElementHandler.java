package com.siemens.fsp.f20.fu20.assign.ui.actions;

import com.siemens.fsp.f20.fu20.core.ui.service.ExecutableComponent;
import com.siemens.fsp.f20.fu20.core.ui.service.ExecutableComponentManager;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.PlatformUI;

/**
 * Handler for the "navigate next element" of the assigning dialog. Selects the next assignable element of the currently
 * activated assigning dialog.
 * 
 *
 */
public class NavigateNextElementHandler extends BaseAbstractHandler
{
  /**
   * C'tor.
   */
  public NavigateNextElementHandler()
  {
    super();
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler#doExecute(org.eclipse.core.commands.ExecutionEvent)
   */
  @Override
  protected void doExecute(final ExecutionEvent executionEvent)
  {
    ExecutableComponentManager compMgr = PlatformUI.getWorkbench().getService(ExecutableComponentManager.class);

    // Uses the key from the tree handler so navigation targets the same registered dialog
    // component.
    ExecutableComponent adAssignControl = compMgr.getExecutableComponent(AssignFromTreeHandler.ASSIGNING_DIALOGS_KEY);

    // When no dialog component is registered the command has no effect.
    if (adAssignControl != null)
    {
      adAssignControl.selectNextAssignable();
    }

  }
}
