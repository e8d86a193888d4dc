/*
 * Abstract ActionFactory that carries only an id and a public sentinel marking absent resource
 * keys. All three create variants throw UnsupportedOperationException, so a subclass must override
 * whichever one callers use.
 */
package com.siemens.fsp.f20.fu20.core.ui.actions;

import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;

public abstract class BaseActionFactory extends ActionFactory {
  /***********************************************************************
  * The value of this field marks an action property for which no key    *
  * definition is given                                                  *
  ***********************************************************************/
  public static final String NO_KEY_DEFINITION = "No Key definition";

  protected BaseActionFactory(final String actionId) {
    super(actionId);
  }

  @Override
  public IWorkbenchAction create(final IWorkbenchWindow window) {
    // The inherited window-based creation throws unless a subclass overrides it.
    throw new UnsupportedOperationException();
  }

  public IWorkbenchAction create() {
    throw new UnsupportedOperationException();
  }

  public IWorkbenchAction create(final String perspectiveId) {
    throw new UnsupportedOperationException();
  }
}
