/*
 * Opens, hides and drives one find-and-replace view per workbench perspective. It keeps one
 * FaRController per perspective id and maps each controller to the FindView it was built with. A
 * command execution does one of three things: it forces the view open, it forwards an integer
 * function code to the active perspective's controller, or it hands the event to the base class.
 * Showing the view registers a part listener and starts the controller. Closing that view's part
 * or its perspective stops the controller, closes its view and drops both map entries.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.core.executor.helpers.Datastore;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.ui.findandreplace.FindView;
import com.siemens.fsp.f20.fu20.ui.findandreplace.controller.FaRController;
import com.siemens.fsp.f20.fu20.ui.findandreplace.executors.FaRManager;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRModelBuilder;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BasePartManipulationHandler;
import com.siemens.fsp.turia.core.ui.utils.TuriaCoreUIUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PerspectiveAdapter;
import org.eclipse.ui.PlatformUI;

public class FaRHandler extends BasePartManipulationHandler {
  private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), FaRHandler.class);

  public static final String FIND_AND_REPLACE_ELEMENT_VIEW_CONTEXT_ID =
      "com.siemens.fsp.f20.fu20.ui.findAndReplaceElementViewContext";

  protected static final String CATEGORY_LEVEL_SEPARATOR = UIPlugin.getDefault()
      .getResourceString("perspectives.findandreplace.categorycombo.categorylevelseparator");
  protected static final String ALL_CATEGORY_TEXT = UIPlugin.getDefault()
      .getResourceString("perspectives.findandreplace.allcategory.text.categorycombo");

  /**
   * Keyed by the perspective id from CoreUIUtils.getActivePerspectiveId and sized for the editing
   * perspectives. Entries are added in activateController and removed in deactivateController,
   * which keeps this map in step with _views.
   */
  private Map<String, FaRController> _controllers =
      new HashMap<>(AbstractPerspective.ALL_EDITING_PERSPECTIVES_IDS.size());
  /**
   * Links each controller back to its view, so deactivateController can close the right view after
   * stopping the controller.
   */
  private Map<FaRController, FindView> _views =
      new HashMap<>(AbstractPerspective.ALL_EDITING_PERSPECTIVES_IDS.size());
  /**
   * Reentrancy guard for activateController: a call that arrives while an activation is in
   * progress only writes a trace log and starts nothing.
   */
  private boolean _isActivationRunning = false;

  private PerspectiveAdapter _perspectiveListener = new PerspectiveAdapter() {

    @Override
    public void perspectiveClosed(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
      // With no active page, neither the listener is removed nor the controller deactivated.
      if (TuriaCoreUIUtils.getActivePage() != null) {
        TuriaCoreUIUtils.getActivePage().removePartListener(_partListener);

        deactivateController(perspective.getId());
      }
    }

    @Override
    public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
      // The listener is always removed first, so it is only re-added when the check below succeeds
      // for the newly activated perspective; isPartActive is true when no view with that id is
      // found on the active page.
      TuriaCoreUIUtils.getActivePage().removePartListener(_partListener);

      if (isPartActive(perspective.getId() + FIND_AND_REPLACE_ELEMENT_VIEW_CONTEXT_ID)) {
        TuriaCoreUIUtils.getActivePage().addPartListener(_partListener);
      }
    }
  };

  private IPartListener2 _partListener = new IPartListener2() {

    @Override
    public void partVisible(IWorkbenchPartReference partRef) {
      // do nothing
    }

    @Override
    public void partOpened(IWorkbenchPartReference partRef) {
      // do nothing
    }

    @Override
    public void partInputChanged(IWorkbenchPartReference partRef) {
      // do nothing
    }

    @Override
    public void partHidden(IWorkbenchPartReference partRef) {
      // do nothing
    }

    @Override
    public void partDeactivated(IWorkbenchPartReference partRef) {
      // do nothing
    }

    @Override
    public void partClosed(IWorkbenchPartReference partRef) {
      // getPartId is built from the perspective active when the event fires, so only that
      // perspective's find view matches. The controller deactivated is the one stored under the
      // page's perspective id.
      if (partRef.getId().equals(getPartId())) {
        deactivateController(partRef.getPage().getPerspective().getId());
      }
    }

    @Override
    public void partBroughtToTop(IWorkbenchPartReference partRef) {
      // do nothing
    }

    @Override
    public void partActivated(IWorkbenchPartReference partRef) {
      // do nothing
    }
  };

  /**
   * Constructor which initialize the perspective listener. The listener is necessary for closing
   * and opening perspective.
   */
  public FaRHandler() {
    // Registered on the window that is active at construction; dispose removes it from whichever
    // window is active at that time.
    PlatformUI.getWorkbench().getActiveWorkbenchWindow().addPerspectiveListener(_perspectiveListener);
  }

  @Override
  public void dispose() {
    if (PlatformUI.getWorkbench() != null && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
      PlatformUI.getWorkbench().getActiveWorkbenchWindow().removePerspectiveListener(_perspectiveListener);
    }

    super.dispose();
  }

  @Override
  protected String getContextId() {
    return FaRHandler.FIND_AND_REPLACE_ELEMENT_VIEW_CONTEXT_ID;
  }


  @Override
  protected String getPartId() {
    // Each perspective gets its own view id, for example perspective id "p" gives
    // "pFindAndReplaceViewID".
    return CoreUIUtils.getActivePerspectiveId() + "FindAndReplaceViewID";
  }

  @Override
  protected void doExecute(ExecutionEvent executionEvent) throws BaseException {
    // differs between various calls on find and replace
    Object paramObj = executionEvent.getParameters().get("far.force.open");
    // Only the presence of the parameter matters; its value is ignored.
    if (paramObj != null) {
      showView(executionEvent);
    } else {
      paramObj = executionEvent.getParameters().get("far.function");

      // An Integer code is passed unchanged to the controller's action selector. This happens only
      // when a FindView is open for the active perspective and a controller exists for it;
      // otherwise the call does nothing.
      if (paramObj instanceof Integer) {
        IViewPart view = TuriaCoreUIUtils.getActivePage().findView(getPartId());

        if (view instanceof FindView && _controllers.containsKey(TuriaCoreUIUtils.getActivePerspectiveId())) {
          FaRController controller = _controllers.get(TuriaCoreUIUtils.getActivePerspectiveId());
          controller.getActionSelector().selectAction((Integer) paramObj);
        }
      } else {
        // Neither parameter is present, so the base handler decides.
        super.doExecute(executionEvent);
      }
    }
  }

  @Override
  protected IViewPart showView(ExecutionEvent executionEvent) {
    IViewPart view = super.showView(executionEvent);

    // Needed so that closing the view reaches deactivateController through partClosed.
    TuriaCoreUIUtils.getActivePage().addPartListener(_partListener);

    Object paramObj = executionEvent.getParameters().get("far.parameters");
    // A missing parameter or one of another type becomes null, and start receives that null.
    FaRParameters parameters = paramObj instanceof FaRParameters ? (FaRParameters) paramObj : null;

    // When the base class returns no FindView, no controller is activated.
    if (view instanceof FindView) {
      activateController((FindView) view, parameters);
    }

    return view;
  }

  @Override
  protected IViewPart hideView(ExecutionEvent executionEvent) {
    IViewPart findView = super.hideView(executionEvent);

    // The controller stays in _controllers after hiding, so a later show reuses and restarts it.
    TuriaCoreUIUtils.getActivePage().removePartListener(_partListener);

    return findView;
  }

  /**
   * Creates and initialize specific Perspectives Find And Replace Controller.
   * 
   * @param findView New FindView, which is shown in UI.
   * @param parameters for starting the FaRController, may be null.
   */
  protected void activateController(FindView findView, FaRParameters parameters) {
    if (!_isActivationRunning) {
      _isActivationRunning = true;

      // True when no view with the current part id is found. It is used only to log an error when
      // a controller already exists.
      boolean createController = !isPartActive(getPartId());

      String activePerspective = CoreUIUtils.getActivePerspectiveId();
      FaRController activeController = _controllers.get(activePerspective);

      // Only the first show in a perspective builds a controller, together with its view and model
      // builder. Later shows reuse it, and _views keeps the view stored on that first show.
      if (activeController == null) {
        activeController = new FaRController(findView, new FaRModelBuilder(activePerspective, prepareDataStore()),
            new FaRManager());
        _controllers.put(activePerspective, activeController);
        _views.put(activeController, findView);
      } else if (createController) {
        LOGGER.error(".activateController: Active controller exists but part is not visible.");
      }

      // Called on every activation, whether the controller is new or reused.
      activeController.start(parameters);

      _isActivationRunning = false;
    } else {
      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace(".activateController: _isActivationRunning: <" + _isActivationRunning + ">");
      }
    }
  }

  private Datastore prepareDataStore() {
    Datastore dataStore = new Datastore();
    // Passes the localized separator and the "all categories" text to the model builder under
    // fixed keys.
    dataStore.setData("categoryLevelSeparator", CATEGORY_LEVEL_SEPARATOR);
    dataStore.setData("allCategoryTextCategoryCombo", ALL_CATEGORY_TEXT);

    return dataStore;
  }

  /**
   * Stops and disposes specific Perspectives Find And Replace Controller.
   * 
   * @param perspectiveId ID of the closed Perspectives Find And Replace Controller.
   */
  protected void deactivateController(String perspectiveId) {
    // An id without a controller is ignored.
    FaRController faRController = _controllers.get(perspectiveId);

    if (faRController != null) {
      faRController.stop();

      FindView findView = _views.get(faRController);
      if (findView != null) {
        findView.close();
        _views.remove(faRController);
      }

      // Removing the entry makes the next show in this perspective build a fresh controller.
      _controllers.remove(perspectiveId);
    }
  }

  /**
   * Checks the specific part (with specific ID) on the active page.
   * 
   * @param partId ID of the part to check.
   * @return True if no view with the given ID is found on the active page, false otherwise.
   */
  protected boolean isPartActive(String partId) {
    // Returns true when the view is absent from the active page and false when it is found.
    if (TuriaCoreUIUtils.getActivePage().findView(partId) == null) {
      return true;
    } else {
      return false;
    }
  }
}
