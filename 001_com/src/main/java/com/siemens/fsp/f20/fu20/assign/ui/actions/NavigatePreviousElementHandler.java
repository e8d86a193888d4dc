/*
 * Asks the component registered under the assigning-dialogs key to select its previous assignable
 * element. When no component is registered, the command has no effect.
 */
package com.siemens.fsp.f20.fu20.assign.ui.actions;

import com.siemens.fsp.f20.fu20.core.ui.service.ExecutableComponent;
import com.siemens.fsp.f20.fu20.core.ui.service.ExecutableComponentManager;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.PlatformUI;

public class NavigatePreviousElementHandler extends BaseAbstractHandler
{
  /**
   * C'tor.
   */
  public NavigatePreviousElementHandler()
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

    // The lookup uses the key declared in AssignFromTreeHandler, so it reaches the same component
    // that the tree and next-element handlers use.
    ExecutableComponent adAssignControl = compMgr.getExecutableComponent(AssignFromTreeHandler.ASSIGNING_DIALOGS_KEY);

    if (adAssignControl != null)
    {
      adAssignControl.selectPreviousAssignable();
    }

  }
}
