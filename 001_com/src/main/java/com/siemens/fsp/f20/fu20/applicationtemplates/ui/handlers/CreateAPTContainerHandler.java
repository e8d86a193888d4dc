/*
 * Opens and closes a create view for templates in each perspective and keeps one APTController
 * shared by all attached views. The view's part id and context ids are built from the active
 * perspective id. Without an "addElement" parameter, the command registers a perspective listener
 * and shows the view; showView takes the selected element as the container, activates a context
 * and attaches the view to the controller. With an "addElement" ConfigElement, the command passes
 * the element to the existing controller instead. Closing or hiding the view, closing its
 * perspective, or clearing the model caches detaches views, and the controller is stopped and
 * dropped once it holds none.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.handlers;

import com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.APTController;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.view.APTCreateContainerView;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin.ApplicationTemplatesUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListenerAdapter2;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.utils.Pair;
import com.siemens.fsp.turia.core.ui.actions.BasePartManipulationHandler;
import com.siemens.fsp.turia.core.ui.utils.TuriaCoreUIUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PerspectiveAdapter;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

/**
 * 
 *         Action to open the Application Template create view.
 * 
 */
public class CreateAPTContainerHandler extends BasePartManipulationHandler {
    
    protected static final Log LOGGER = LogFactory.getLog(ApplicationTemplatesUIPlugin.getDefault(),
            CreateAPTContainerHandler.class);
    /**
     * The controller is shared by all perspectives. It is created in activateController and set
     * back to null when its last view is removed.
     */
    private APTController _controller = null;
    /**
     * This is the container element handed to the controller as "APTContainer". It is reset to
     * null on the open path and after teardown, so the next showView reads the tree selection
     * again.
     */
    private ConfigElement _aptContainer = null;
    /**
     * Maps a perspective id to the view this handler has attached for it. The initial capacity is
     * the number of editing perspectives.
     */
    private Map<String, APTCreateContainerView> _views = 
            new HashMap<String, APTCreateContainerView>(AbstractPerspective.ALL_EDITING_PERSPECTIVES_IDS.size());
    
    /**
     * Holds the token returned by activateContext; deactivation needs it, and only an activation
     * made here is ever undone.
     */
    private IContextActivation _activation = null;
    /**
     * perspectiveClosed acts only while an active page exists. It removes the part listener,
     * detaches the closed perspective's view if a controller exists, and then rechecks the
     * now-active perspective.
     */
    private PerspectiveAdapter _perspectiveListener = new PerspectiveAdapter() {
        @Override
        public void perspectiveClosed(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
            
            if (TuriaCoreUIUtils.getActivePage() != null) {
                TuriaCoreUIUtils.getActivePage().removePartListener(_partListener);
                if (_controller != null) {
                    deactivateController(perspective.getId());
                }
                handlePerspectiveSwitch(perspective);
            }
        }
        
        @Override
        public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
            // The part listener is removed before anything else; showView adds it again if the
            // view is shown.
            TuriaCoreUIUtils.getActivePage().removePartListener(_partListener);
            
            // getPartId uses the active perspective id, so this holds only when the activated
            // perspective is the active one. For example, for perspective "p", both sides are
            // "pNewAPTElementViewID".
            if (getPartId().equals(perspective.getId() + "NewAPTElementViewID")) { //$NON-NLS-1$
                handlePerspectiveSwitch(perspective);
            }
        }
        
    };
    
    /**
     * Only partClosed reacts. The listener is added in showView and removed in hideView and on
     * perspective events.
     */
    private IPartListener2 _partListener = new IPartListener2() {
        
        @Override
        public void partVisible(IWorkbenchPartReference partRef) {
            
        }
        
        @Override
        public void partOpened(IWorkbenchPartReference partRef) {
            
            
        }
        
        @Override
        public void partInputChanged(IWorkbenchPartReference partRef) {
            
            
        }
        
        @Override
        public void partHidden(IWorkbenchPartReference partRef) {
            
            
        }
        
        @Override
        public void partDeactivated(IWorkbenchPartReference partRef) {
            
            
        }
        
        @Override
        public void partClosed(IWorkbenchPartReference partRef) {
            // Only the view id of the active perspective counts. Closing that view detaches it for
            // its page's perspective and releases the context.
            if (partRef.getId().equals(getPartId())) {
                deactivateController(partRef.getPage().getPerspective().getId());
                activateContext(false, false);
            }
        }
        
        @Override
        public void partBroughtToTop(IWorkbenchPartReference partRef) {
            
            
        }
        
        @Override
        public void partActivated(IWorkbenchPartReference partRef) {
            
            
        }
        
    };
    
    /**
     * Called on perspective activation and closing. Depending on whether the shared context is
     * still active, it shows or hides this perspective's view.
     */
    protected void handlePerspectiveSwitch(IPerspectiveDescriptor perspective) {
        
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(String.format(".handlePerspectiveSwitch: Perspective <%s> has been activated",
                    perspective.getId()));
        }
        
        // Resetting the flag makes activateController reuse an existing controller instead of
        // replacing it.
        this._openAPTViewCommand = false;
        IContextService contextService =
                PlatformUI.getWorkbench().getService(IContextService.class);
        ICommandService commandService =
                PlatformUI.getWorkbench().getService(ICommandService.class);
        
        // Only perspectives with a defined per-perspective context id are handled; all others are
        // left untouched.
        if (contextService.getDefinedContextIds().contains(getPerspectiveContextId())) {
            boolean isViewShown = false;
            for (IViewReference viewReference : TuriaCoreUIUtils.getActivePage().getViewReferences()) {
                if (viewReference.getId().equals(getPartId())) {
                    isViewShown = true;
                    break;
                }
            }
            
            // An active shared context means a view is open elsewhere, so one is shown here too.
            // Otherwise, a view already present in this perspective is hidden.
            if (contextService.getActiveContextIds().contains(getContextId())) {
                showView(null);
            } else if (isViewShown) {
                hideView(null);
            }
            
            // The elements of "newapthostaction.id" are refreshed so their state follows the
            // context change.
            commandService.refreshElements("newapthostaction.id", null); //$NON-NLS-1$
        }
    }
    
    /**
     * This flag is true only during a plain open command. It makes activateController replace an
     * existing controller with a new one started on the new parameters.
     */
    private boolean _openAPTViewCommand = false;

    @Override
    protected void doExecute(ExecutionEvent executionEvent) throws BaseException {
        final Object paramObjAddElement = executionEvent.getParameters().get("addElement"); //$NON-NLS-1$
        // A ConfigElement under "addElement" means the request came to add an element, not to open
        // the view.
        if (paramObjAddElement instanceof ConfigElement) {
            _openAPTViewCommand = false;
            final IViewPart view = TuriaCoreUIUtils.getActivePage().findView(getPartId());
            // The element is added only when this perspective's view is open and attached to the
            // controller; otherwise it is dropped without notice.
            if ((view instanceof APTCreateContainerView)
                    && (_controller.getViewsMap().containsKey(CoreUIUtils.getActivePerspectiveId()))) {
                _controller.addElement((ConfigElement) paramObjAddElement);
                // action id of "add node"
                _controller.getActionSelector().selectAction(1026);
            }
        } else {
            // On the open path, the container is cleared so that showView takes it from the
            // current selection.
            _openAPTViewCommand = true;
            _aptContainer = null;
            activatePerspectiveListener(_perspectiveListener);
            super.doExecute(executionEvent);
        }
    }
    
    @Override
    protected IViewPart showView(ExecutionEvent executionEvent) {
        // Runs the shared show logic and then attaches only views of the create-view type; any
        // other result is returned unchanged.
        IViewPart view = super.showView(executionEvent);
        if (view instanceof APTCreateContainerView) {
            IWorkbenchPage activePage = TuriaCoreUIUtils.getActivePage();
            activePage.addPartListener(_partListener);

            // do not override the _aptContainer if it exists (see _openAPTViewCommand in doExecute)
            if (_aptContainer == null) {                
                List<?> selectedElements = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());
                // either 0 or 1 selected element is allowed
                ConfigElement selectedElement = null;
                if(selectedElements.size() == 1 && selectedElements.get(0) instanceof ConfigElement) {
                    selectedElement = (ConfigElement) selectedElements.get(0);
                }
                // The container stays null when the selection is empty, holds several items, or is
                // not a ConfigElement.
                _aptContainer = selectedElement;
            }

            List<Pair<String, ConfigElement>> paramsList = new ArrayList<Pair<String, ConfigElement>>();
            Pair<String, ConfigElement> p2 = new Pair<String, ConfigElement>("APTContainer", _aptContainer); //$NON-NLS-1$
            paramsList.add(p2);

            // The context is activated before the controller is attached; handlePerspectiveSwitch
            // relies on that context to decide whether to show views in other perspectives.
            activateContext(true, false);
            activateController((APTCreateContainerView) view, paramsList);
        }
        return view;
    }
    
    @Override
    protected IViewPart hideView(ExecutionEvent executionEvent) {
        // A null event marks an internal call, such as a hide action, a cache clear or a
        // perspective switch. Such a call detaches every view, while a real event detaches only
        // the active perspective's view.
        IViewPart view = super.hideView(executionEvent);
        TuriaCoreUIUtils.getActivePage().removePartListener(_partListener);
        activateContext(false, executionEvent == null);

        if (_controller != null) {
            deactivateController(executionEvent != null ? CoreUIUtils.getActivePerspectiveId() : null);
        }
        return view;
    }

    @Override
    public void dispose() {
        // The perspective listener added by doExecute is removed before the parent is disposed.
        deactivatePerspectiveListener(_perspectiveListener);
        super.dispose();
    }

    /**
     * Start the APT controller {@link APTController}.
     * 
     * @param aptViewpart
     *            The {@link APTCreateContainerView} view part.
     * @param paramsList
     *            The list of pair of parameters.
     */
    protected void activateController(APTCreateContainerView aptViewpart, List<Pair<String, ConfigElement>> paramsList) {
        // Does nothing unless this perspective's view is found on the active page.
        String perspectiveId = CoreUIUtils.getActivePerspectiveId();
        
        if (isPartActive(getPartId())) {
            // The first attached view creates and starts the controller and registers the action
            // and model listeners.
            if (_controller == null) {
                _controller = new APTController();
                _controller.getActionSelector().addActionSelectionListener(_actionListener);
                _controller.start(paramsList);
                ModelHolder.getInstance().addModelListener(_modelListenerAdapter2);
            } else if (_openAPTViewCommand) {
                APTController oldController = _controller;
                // The copy is taken before the old controller's views are removed, so the open
                // views can be added to the new controller.
                Map<String, APTCreateContainerView> openViews =
                        new HashMap<String, APTCreateContainerView>(oldController.getViewsMap());
                oldController.getActionSelector().removeActionSelectionListener(_actionListener);
                oldController.removeView(null);
                oldController.stop();
                _controller = new APTController(oldController.getViewsMap());
                _controller.getActionSelector().addActionSelectionListener(_actionListener);
                _controller.start(paramsList);
                // Views still open in other perspectives move to the new controller.
                for (Map.Entry<String, APTCreateContainerView> entry : openViews.entrySet()) {
                    _controller.addView(entry.getKey(), entry.getValue());
                }
            }
            
            // The first visit in a perspective adds the view, and later visits update the stored
            // view.
            if (!_views.containsKey(perspectiveId)) {
                _views.put(perspectiveId, aptViewpart);
                _controller.addView(perspectiveId, aptViewpart);
            } else {
                _controller.updateView(perspectiveId, aptViewpart);
            }
        }
    }
    
    /**
     * Clean up the APT controller.
     */
    protected void deactivateController(String perspectiveId) {
        
        // A null perspective id clears the handler's map and calls removeView(null) on the
        // controller.
        if (perspectiveId == null) {
            _views.clear();
            _controller.removeView(null);
        }

        // Closes the perspective's view, forgets it, and removes it from the controller.
        if (_controller.getViewsMap().containsKey(perspectiveId)) {
            APTCreateContainerView view = _controller.getViewsMap().get(perspectiveId);
            if (view != null) {
                view.close();
                _views.remove(perspectiveId);
            }
            _controller.removeView(perspectiveId);
        }

        // Once no views remain, the controller is stopped and dropped, and both of its listeners
        // are unregistered.
        if (_controller.getViewsMap().isEmpty()) {
            _controller.getActionSelector().removeActionSelectionListener(_actionListener);
            _controller.stop();
            _controller = null;
            ModelHolder.getInstance().removeModelListener(_modelListenerAdapter2);
        }
        // The container is cleared so that the next showView reads the selection again.
        _aptContainer = null;
    }

    /**
     * Closes every tracked view and tears down the controller regardless of perspective; it does
     * nothing when there is no controller.
     */
    protected void deactivateController() {
        if (_controller == null) {
            return;
        }
        
        for (Map.Entry<String, APTCreateContainerView> entry : _views.entrySet()) {
            entry.getValue().close();
        }
        _views.clear();
        _controller.getActionSelector().removeActionSelectionListener(_actionListener);
        _controller.stop();
        _controller = null;
        ModelHolder.getInstance().removeModelListener(_modelListenerAdapter2);
        _aptContainer = null;
    }
    
    /**
     * Activate/Deactivate the context {@link #getContextId()}.
     * 
     * @param activate
     *            Indicates if the context has to be activated Or deactivated.
     * @param all
     *            Not evaluated.
     */
    protected void activateContext(boolean activate, boolean all) {
        String contextId = getContextId();
        IContextService contextService =
                PlatformUI.getWorkbench().getService(IContextService.class);
        ICommandService commandService =
                PlatformUI.getWorkbench().getService(ICommandService.class);
        
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(String.format(".activateContext: %s context: <%s>", activate ? "Activate" : "Deactivate",
                    contextId));
        }
        
        // Activation happens only when the context is defined and not yet active, which keeps a
        // second token from being stored over the first.
        if (activate) {
            if (!contextService.getActiveContextIds().contains(contextId)
                    && contextService.getDefinedContextIds().contains(contextId)) {
                _activation = contextService.activateContext(contextId);
            }
        } else {
            if (_activation != null) {
                contextService.deactivateContext(_activation);
                _activation = null;
            }
        }
        
        // The refresh runs on both activation and deactivation so that UI elements follow the
        // context.
        commandService.refreshElements("newapthostaction.id", null); //$NON-NLS-1$
    }
    
    private ActionListener _actionListener = new ActionListener() {
        
        @Override
        public void actionSelected(int actionId) {
            handleActionSelected(actionId);
        }
    };
    
    /**
     * Handle action selected events on the controller.
     * 
     * @param actionId
     *            The selected action id.
     */
    protected void handleActionSelected(int actionId) {
        // Only action 1029 is handled; every other id is logged as an error and otherwise ignored.
        switch (actionId) {
        // action id of "hide create view"
        case 1029:
            hideView(null);
            break;
        default:
            LOGGER.error(String.format(".handleActionSelected: actionId: <%d>, is not handled!", actionId)); //$NON-NLS-1$
        }
    }
    
    private void activatePerspectiveListener(PerspectiveAdapter pl) {
        // Without a workbench or an active window, the listener is not added.
        if (PlatformUI.getWorkbench() != null) {
            if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().addPerspectiveListener(pl);
            }
        }
    }
    
    private void deactivatePerspectiveListener(PerspectiveAdapter pl) {
        if (PlatformUI.getWorkbench() != null) {
            if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().removePerspectiveListener(pl);
            }
        }
    }
    
    /**
     * Returns true when the view exists on the active page, whether or not it has focus.
     */
    protected boolean isPartActive(String partId) {
        if (TuriaCoreUIUtils.getActivePage().findView(partId) != null) {
            return true;
        } else {
            return false;
        }
    }
    
    protected String getContextId() {
        return "com.siemens.fsp.f20.fu20.applicationtemplates.ui.newAPTElementViewContext"; //$NON-NLS-1$
    }
    
    /**
     * The per-perspective id is the view context id followed by the active perspective id.
     */
    private String getPerspectiveContextId() {
        return "com.siemens.fsp.f20.fu20.applicationtemplates.ui.newAPTElementViewContext" //$NON-NLS-1$
                + CoreUIUtils.getActivePerspectiveId();
    }
    
    @Override
    protected String getPartId() {
        // For example, active perspective "p" gives "pNewAPTElementViewID", so each perspective
        // has its own view.
        return CoreUIUtils.getActivePerspectiveId() + "NewAPTElementViewID"; //$NON-NLS-1$
    }
    
    /**
     * A cache clear hides the view with a null event, which detaches all views and can stop the
     * controller.
     */
    private ModelListenerAdapter2 _modelListenerAdapter2 = new ModelListenerAdapter2() {
        @Override
        public void clearCaches() {
            hideView(null);
        }
    };
}
