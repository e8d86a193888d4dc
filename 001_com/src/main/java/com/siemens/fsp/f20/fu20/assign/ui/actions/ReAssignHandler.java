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
 * Handler of the "Reassigning Dialog" toggle button in the navigation tree view menu.
 * 
 *
 */
public class ReAssignHandler extends BaseAbstractHandler implements IElementUpdater
{
  /**
   * Tool Base logger.
   */
  private static final Log logger = LogFactory.getLog(AssignUIPlugin.getDefault(), ReAssignHandler.class);

  /** The reassign dialog context ID prefix. */
  public static final String REASSIGN_DIALOG_CONTEXT_ID_PREFIX = "com.siemens.fsp.f20.fu20.assign.ui.reassignDialogContext";

  /** C4GL reassign dialog button ID as configured in eclipse plugin.xml configuration. */
  public static final String REASSIGN_DIALOG_CMD_ID = "reassignaction.id";

  /** The perspective listener. */
  private final PerspectiveSwitchListener _perspectiveListener = new PerspectiveSwitchListener();

  /** The context activations. */
  private final Map<String, IContextActivation> _contextActivations = new HashMap<String, IContextActivation>();

  /** Set containing the activated settings IDs. */
  private final Collection<String> _activatedSettingIds = new HashSet<String>(
    AbstractPerspective.ALL_EDITING_PERSPECTIVES_IDS.size());

  /**
   * Reference to the reassign dialog controller instance.
   */
  private AssignController _assignController;

  /**
   * Construct the handler and register the perspective listener.
   */
  public ReAssignHandler()
  {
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
    // Same toggle logic as the assign handler; this handler differs by creating the controller
    // with the reassign flag and using its own context and command IDs.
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
      final IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);
      if (contextService.getDefinedContextIds().contains(getContextId()))
      {
        handleControllerActivateRequest();
      }
    }
  }

  /**
   * Handle controller activate request. It is triggered from the navigation view Reassign Dialog button.
   */
  protected void handleControllerActivateRequest()
  {
    if (logger.isTraceEnabled())
    {
      logger.trace(".handleControllerActivateRequest");
    }

    // create the ad controller
    _assignController = new AssignController(CoreUIUtils.getActivePerspectiveId(), true);
    // The settings key equals the one used by the assign handler for the same perspective, so both
    // handlers clear the same section.
    getActivatedSettingIds().add("AssignController" + CoreUIUtils.getActivePerspectiveId());

    // add action selection listener
    _assignController.addActionSelectionListener(new ActionListener()
    {
      @Override
      public void actionSelected(final int actionId)
      {
        handleControlerCloseRequest();
      }
    });

    _assignController.open();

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

    // Only valid while a controller is held; a null controller would throw here.
    _assignController.close();
    _assignController = null;
    activateContext(false);
  }

  /**
   * Handle the perspective switch to unselect the Reassigning Dialog toggle button.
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

    // The controller belongs to the previous perspective, so it is closed before the context for
    // the new one is checked.
    if (_assignController != null)
    {
      _assignController.close();
      _assignController = null;
    }

    final IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);

    final ICommandService commandService = PlatformUI.getWorkbench().getService(ICommandService.class);

    // Reopens the dialog only when the new perspective's reassign context is already active.
    if (contextService.getActiveContextIds().contains(getContextId()))
    {
      handleControllerActivateRequest();
    }

    commandService.refreshElements(REASSIGN_DIALOG_CMD_ID, null);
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
    final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    if (window != null)
    {
      window.removePerspectiveListener(_perspectiveListener);
    }

    super.dispose();
  }

  /**
   * Return whether the reassign dialog context is active.
   * 
   * @return The check status.
   */
  public boolean isChecked()
  {
    final IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);

    return contextService.getActiveContextIds().contains(getContextId());
  }

  /**
   * Return reassign dialog context ID.
   * 
   * @return The context ID.
   */
  protected String getContextId()
  {
    return new StringBuilder(REASSIGN_DIALOG_CONTEXT_ID_PREFIX).append(CoreUIUtils.getActivePerspectiveId()).toString();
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
      if (!contextService.getActiveContextIds().contains(contextId)
        && contextService.getDefinedContextIds().contains(contextId))
      {
        // The handle is stored per context ID because deactivation needs this exact object.
        _contextActivations.put(contextId, contextService.activateContext(contextId));
      }
    }
    else
    {
      // deactivate previous active context
      if (_contextActivations.get(contextId) != null)
      {
        contextService.deactivateContext(_contextActivations.get(contextId));
      }
    }

    commandService.refreshElements(REASSIGN_DIALOG_CMD_ID, null);
  }

  /**
   * Return the activated settings IDs.
   */
  protected Collection<String> getActivatedSettingIds()
  {
    return _activatedSettingIds;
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

  /** The model listener to register for reassigndialog cache update on model changes. */
  private final ModelListenerAdapter2 _modelListener = new ModelListenerAdapter2()
  {
    /**
     * Clear the caches.
     */
    @Override
    public void clearCaches()
    {
      // Clears model-related settings for every perspective where a reassign dialog was opened.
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
