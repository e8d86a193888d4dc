package com.siemens.fsp.f20.fu20.assign.ui.actions;

import com.siemens.fsp.f20.fu20.assign.ui.ad.controller.AssignController;
import com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal.AssignControllerSettingsConstants;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListenerAdapter2;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.core.ui.services.Settings;
import com.siemens.fsp.turia.core.ui.services.SettingsService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.menus.UIElement;

/**
 * Handler of the "Assign Dialog" toggle button in the navigation tree view menu.
 *
 */
public class AssignDialogHandler extends BaseAbstractHandler implements IElementUpdater
{
  /**
   * Tool Base logger.
   */
  private static final Log logger = LogFactory.getLog(AssignUIPlugin.getDefault(), AssignDialogHandler.class);

  /** The assign dialog context ID prefix. */
  public static final String ASSIGN_DIALOG_CONTEXT_ID_PREFIX = "com.siemens.fsp.f20.fu20.assign.ui.assignDialogContext";

  /** C4GL assign dialog button ID as configured in plugin.xml configuration. */
  public static final String ASSIGN_DIALOG_CMD_ID = "assigndialogaction.id";

  /** The perspective listener. */
  private final PerspectiveSwitchListener _perspectiveListener = new PerspectiveSwitchListener();

  /** The context activations. */
  private final Map<String, IContextActivation> _contextActivations = new HashMap<String, IContextActivation>();

  /** Set containing the activated settings IDs. */
  private final Collection<String> _activatedSettingIds = new HashSet<String>(
    AbstractPerspective.ALL_EDITING_PERSPECTIVES_IDS.size());

  /** Reference to the assign dialog controller instance. */
  private AssignController _assignController;

  /**
   * Construct the handler and register the perspective listener.
   */
  public AssignDialogHandler()
  {
    // Perspective and model listeners are attached here, so each instance adds one of each; only
    // the perspective listener is detached again in dispose.
    super();

    // register the perspective listener
    PlatformUI.getWorkbench().getActiveWorkbenchWindow().addPerspectiveListener(_perspectiveListener);

    // register the model listener
    ModelHolder.getInstance().addModelListener(_modelListener);
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.ui.commands.IElementUpdater#updateElement(org.eclipse.ui.menus.UIElement, java.util.Map)
   */
  @Override
  @SuppressWarnings("rawtypes")
  public void updateElement(final UIElement element, final Map parameters)
  {
    // The toggle state is read from the active context of the current perspective, not from
    // whether a controller is held, so the button reflects the context even after a perspective
    // switch.
    element.setChecked(isChecked());
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler#doExecute(org.eclipse.core.commands.ExecutionEvent)
   */
  @Override
  protected void doExecute(final ExecutionEvent executionEvent)
  {
    // Checked state means the per-perspective context is active; the toggle either closes the open
    // controller or opens a new one.
    final boolean isChecked = isChecked();

    if (logger.isTraceEnabled())
    {
      logger.trace(new StringBuilder(".doExecute: Execute handler, isChecked: <").append(isChecked).append(">")
        .toString());
    }

    if (isChecked)
    {
      // if a ad controller exists close it
      if (_assignController != null)
      {
        // close the ad controller and deactivate the context
        _assignController.close();
        _assignController = null;
        activateContext(false);
      }
    }
    else
    {
      // trigger assign dialog only if the context is defined for the active perspective
      final IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);

      // Opening is skipped when no context is defined for the active perspective, so perspectives
      // without such a context never get a dialog.
      if (contextService.getDefinedContextIds().contains(getContextId()))
      {
        handleControllerActivateRequest();
      }
    }
  }

  /**
   * Handle controller activate request. It is triggered from the navigation view Assign Dialog button.
   */
  protected void handleControllerActivateRequest()
  {
    if (logger.isTraceEnabled())
    {
      logger.trace(".handleControllerActivateRequest");
    }

    // create the ad controller
    _assignController = new AssignController(CoreUIUtils.getActivePerspectiveId(), false);
    // The settings key is "AssignController" plus the perspective ID; recording it lets the model
    // listener clear model-related settings for every perspective where a dialog was ever opened,
    // since entries are never removed.
    getActivatedSettingIds().add("AssignController" + CoreUIUtils.getActivePerspectiveId());

    // add action selection listener
    _assignController.addActionSelectionListener(new ActionListener()
    {
      @Override
      public void actionSelected(final int actionId)
      {
        // Any action chosen in the dialog closes it and deactivates the context, which unchecks
        // the toggle.
        handleControlerCloseRequest();
      }
    });

    _assignController.open();

    // Activation comes after open so the context, and with it the checked state, only turns on
    // once the dialog exists.
    activateContext(true);
  }

  /**
   * Handle control close request.
   */
  protected void handleControlerCloseRequest()
  {
    if (logger.isTraceEnabled())
    {
      logger.trace(".handleControlerCloseRequest: ");
    }

    // Callers must only reach this while a controller is held; a null controller here would throw.
    _assignController.close();
    _assignController = null;
    activateContext(false);
  }

  /**
   * Handle the perspective switch to unselect the Assign Dialog toggle button.
   * 
   * @param perspective
   *          The activated perspective.
   */
  protected void handlePerspectiveSwitch(final IPerspectiveDescriptor perspective)
  {
    if (logger.isTraceEnabled())
    {
      logger.trace(new StringBuilder(".handlePerspectiveSwitch: Perspective <").append(perspective.getId()).append(
        "> has been activated.").toString());
    }

    // The controller is bound to the perspective it was created for, so it is closed on every
    // switch without deactivating that perspective's context.
    if (_assignController != null)
    {
      _assignController.close();
      _assignController = null;
    }

    final IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);

    final ICommandService commandService = PlatformUI.getWorkbench().getService(ICommandService.class);

    // The context ID now follows the new perspective, so a dialog is reopened only where its
    // context was left active, restoring it when returning to that perspective.
    if (contextService.getActiveContextIds().contains(getContextId()))
    {
      handleControllerActivateRequest();
    }

    // Refreshing makes the toggle re-query updateElement for the newly active perspective.
    commandService.refreshElements(ASSIGN_DIALOG_CMD_ID, null);
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.core.commands.AbstractHandler#dispose()
   */
  @Override
  public void dispose()
  {
    // deregister the perspective listener
    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    if (window != null)
    {
      window.removePerspectiveListener(_perspectiveListener);
    }

    super.dispose();
  }

  /**
   * Return whether the assign dialog context is active.
   * 
   * @return The check status.
   */
  public boolean isChecked()
  {
    final IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);

    return contextService.getActiveContextIds().contains(getContextId());
  }

  /**
   * Return assign dialog context ID.
   * 
   * @return The context ID.
   */
  protected String getContextId()
  {
    // Example: active perspective "p1" gives the prefix followed directly by "p1", with no
    // separator.
    return new StringBuilder(ASSIGN_DIALOG_CONTEXT_ID_PREFIX).append(CoreUIUtils.getActivePerspectiveId()).toString();
  }

  /**
   * Return the activated settings IDs.
   */
  protected Collection<String> getActivatedSettingIds()
  {
    return _activatedSettingIds;
  }

  /**
   * Activate or deactivate the binding context based on activate flag.
   * 
   * @param activate
   *          The activation flag.
   */
  protected void activateContext(final boolean activate)
  {
    final String contextId = getContextId();
    final IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);

    final ICommandService commandService = PlatformUI.getWorkbench().getService(ICommandService.class);

    if (logger.isTraceEnabled())
    {
      logger.trace(new StringBuilder(".activateContext: ").append(activate ? "Activate" : "Deactivate")
        .append(" context: <").append(contextId).append(">").toString());
    }

    if (activate)
    {
      // activate current perspective context if not already active
      if (!contextService.getActiveContextIds().contains(contextId)
        && contextService.getDefinedContextIds().contains(contextId))
      {
        // The activation handle is kept per context ID because deactivation needs the exact handle
        // object returned here.
        _contextActivations.put(contextId, contextService.activateContext(contextId));
      }
    }
    else
    {
      // deactivate previous active context
      if (_contextActivations.get(contextId) != null)
      {
        // The stored handle stays in the map after deactivation, so a later deactivate for the
        // same ID passes it again.
        contextService.deactivateContext(_contextActivations.get(contextId));
      }
    }

    commandService.refreshElements(ASSIGN_DIALOG_CMD_ID, null);
  }

  /**
   * Listener for the perspective switch.
   */
  private final class PerspectiveSwitchListener implements IPerspectiveListener
  {
    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.ui.IPerspectiveListener#perspectiveActivated(org.eclipse.ui.IWorkbenchPage,
     *      org.eclipse.ui.IPerspectiveDescriptor)
     */
    @Override
    public void perspectiveActivated(final IWorkbenchPage page, final IPerspectiveDescriptor perspective)
    {
      // Every activation, including returning to the same perspective, runs the full switch
      // handling.
      handlePerspectiveSwitch(perspective);
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.ui.IPerspectiveListener#perspectiveChanged(org.eclipse.ui.IWorkbenchPage,
     *      org.eclipse.ui.IPerspectiveDescriptor, java.lang.String)
     */
    @Override
    public void perspectiveChanged(final IWorkbenchPage page, final IPerspectiveDescriptor perspective,
        final String changeId)
    {
    // perspectiveActivated is enough
    }
  }

  /** The model listener to register for Assign Dialog cache update on model changes. */
  private final ModelListenerAdapter2 _modelListener = new ModelListenerAdapter2()
  {
    /**
     * Clear the caches.
     */
    @Override
    public void clearCaches()
    {
      // Only sections that exist are cleared, and only the keys listed as model-related, so other
      // saved dialog settings survive a model change.
      for (final String settingSectionId : getActivatedSettingIds())
      {
        final Settings section = SettingsService.getInstance().getSection(settingSectionId);

        if (section != null)
        {
          section.clear(AssignControllerSettingsConstants.MODEL_RELATED_SETTINGS.toArray(new String[0]));
        }
      }
    }
  };
}
