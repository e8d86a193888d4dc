/*
 * Runs the executable component registered under the assigning-dialogs key each time the command
 * fires. The handler reports itself as always enabled, and the command does nothing when no
 * component is registered under that key.
 */
package com.siemens.fsp.f20.fu20.assign.ui.actions;

import com.siemens.fsp.f20.fu20.core.ui.service.ExecutableComponent;
import com.siemens.fsp.f20.fu20.core.ui.service.ExecutableComponentManager;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.PlatformUI;

public class AssignFromTreeHandler extends BaseAbstractHandler
{

  /** ads key. */
  protected static final String ASSIGNING_DIALOGS_KEY = "AssigningDialogs";
  
  /**
   * C'tor.
   */
  public AssignFromTreeHandler()
  {
    super();
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler#isEnabled()
   */
  @Override
  public boolean isEnabled()
  {
    // Enablement does not depend on whether a component is registered; the null check in doExecute
    // covers that case.
    return true;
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

    // NavigateNextElementHandler and NavigatePreviousElementHandler also use this key, so all
    // three handlers reach the same registered component.
    ExecutableComponent adAssignControl = compMgr.getExecutableComponent(ASSIGNING_DIALOGS_KEY);

    if (adAssignControl != null)
    {
      adAssignControl.execute();
    }

  }
}
