/*
 * Base class for JFace actions that follow the workbench windows and run subclass work through a
 * guarded wrapper. Each constructor registers the action as a window listener, records the
 * currently active window and sets the enabled state from isInitiallyEnabled, which returns false
 * unless overridden. The resource-key constructors resolve icon and strings through CoreUIPlugin,
 * skipping any argument equal to the sentinel. run calls the optional pre-runnable, then doRun,
 * then the optional post-runnable, and passes a ToolBaseException to the shared exception handler
 * service. Closing a window disposes the action, which removes the listener.
 */
package com.siemens.fsp.f20.fu20.core.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWindowListener;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public abstract class BaseAction extends Action implements ActionFactory.IWorkbenchAction, IWindowListener {
  /***********************************************************************
  * The value of this field marks an action property for which no key    *
  * definition is given                                                  *
  ***********************************************************************/
  private static final String NO_KEY_DEFINITION = "No Key definition";

  /**
   * Set from the active workbench window at construction, which may be null, and replaced whenever
   * windowOpened reports a new window.
   */
  private IWorkbenchWindow _window = null;
  /**
   * Optional hooks set through setPreDoRun and setPostDoRun; null means the step is skipped.
   */
  private Runnable _preDoRun = null;
  private Runnable _postDoRun = null;

  protected BaseAction() {
    // The sentinel becomes the action text here, so a subclass using this constructor must set its
    // own text.
    this(Action.AS_UNSPECIFIED);
  }

  protected BaseAction(final int style) {
    super(NO_KEY_DEFINITION, style);
    // This registration is undone only by dispose, which windowClosed also calls.
    PlatformUI.getWorkbench().addWindowListener(this);
    this.setWindow(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
    // isInitiallyEnabled is called during construction, so an override runs before the subclass's
    // own fields are initialized.
    this.setEnabled(this.isInitiallyEnabled());
  }

  protected BaseAction(final String actionIcon, final String actionDescription,
      final String actionText, final String actionTooltipText, final String actionDefinitionId) {
    this(actionIcon, actionDescription, actionText, actionTooltipText, actionDefinitionId,
        Action.AS_UNSPECIFIED);
  }

  protected BaseAction(final String actionIcon, final String actionDescription,
      final String actionText, final String actionTooltipText, final String actionDefinitionId,
      final int style) {
    // The raw key is the text at first; initialize replaces it with the resolved resource string
    // unless the key equals the sentinel.
    super(actionText, style);
    this.initialize(actionIcon, actionDescription, actionText, actionTooltipText, actionDefinitionId);
    PlatformUI.getWorkbench().addWindowListener(this);
    this.setWindow(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
    this.setEnabled(this.isInitiallyEnabled());
  }

  @Override
  public void dispose() {
    PlatformUI.getWorkbench().removeWindowListener(this);
  }

  protected abstract void doRun() throws ToolBaseException;


  protected void initialize(final String actionIcon, final String actionDescription,
      final String actionText, final String actionTooltipText, final String actionDefinitionId) {

    // Any argument equal to the sentinel leaves the action's current value unchanged; icon and
    // string arguments are resource keys, while the definition id is used as given.
    if (!NO_KEY_DEFINITION.equals(actionIcon)) {
      this.setImageDescriptor(CoreUIPlugin.getDefault().getResourceImageDescriptor(actionIcon));
    }
    if (!NO_KEY_DEFINITION.equals(actionDescription)) {
      this.setDescription(CoreUIPlugin.getDefault().getResourceString(actionDescription));
    }
    if (!NO_KEY_DEFINITION.equals(actionTooltipText)) {
      this.setToolTipText(CoreUIPlugin.getDefault().getResourceString(actionTooltipText));
    }
    if (!NO_KEY_DEFINITION.equals(actionText)) {
      this.setText(CoreUIPlugin.getDefault().getResourceString(actionText));
    }
    if (!NO_KEY_DEFINITION.equals(actionDefinitionId)) {
      this.setActionDefinitionId(actionDefinitionId);
    }
  }

  public boolean isInitiallyEnabled() {
    return false;
  }

  @Override
  public final void run() {
    // If doRun throws ToolBaseException, the post-runnable is skipped and only the handler service
    // sees the exception; other runtime exceptions are not caught here.
    try {
      if (this._preDoRun != null) {
        this._preDoRun.run();
      }
      this.doRun();
      if (this._postDoRun != null) {
        this._postDoRun.run();
      }
    } catch (ToolBaseException exception) {
      ExceptionHandlerService.getInstance().handleException(exception);
    }
  }

  public final void runWithEvent(final Event event) {
    // The SWT event is ignored; the same guarded run is used.
    this.run();
  }


  public void setPostDoRun(final Runnable postDoRun) {
    this._postDoRun = postDoRun;
  }


  public void setPreDoRun(final Runnable preDoRun) {
    this._preDoRun = preDoRun;
  }

  /**
   * @see org.eclipse.ui.IWindowListener#windowActivated(org.eclipse.ui.IWorkbenchWindow)
   */
  @Override
  public void windowActivated(final IWorkbenchWindow window) {
    // nothing
  }

  /**
   * @see org.eclipse.ui.IWindowListener#windowClosed(org.eclipse.ui.IWorkbenchWindow)
   */
  @Override
  public void windowClosed(final IWorkbenchWindow window) {
    // This fires for any closed window, and afterwards the action stops receiving windowOpened
    // updates.
    this.dispose();
  }

  /**
   * @see org.eclipse.ui.IWindowListener#windowDeactivated(org.eclipse.ui.IWorkbenchWindow)
   */
  @Override
  public void windowDeactivated(final IWorkbenchWindow window) {
    // nothing
  }

  /**
   * @see org.eclipse.ui.IWindowListener#windowOpened(org.eclipse.ui.IWorkbenchWindow)
   */
  @Override
  public void windowOpened(final IWorkbenchWindow window) {
    this.setWindow(window);
  }

  protected IWorkbenchWindow getWindow() {
    return this._window;
  }

  private void setWindow(final IWorkbenchWindow window) {
    this._window = window;
  }
}
