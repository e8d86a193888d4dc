package com.siemens.fsp.f20.fu20.assign.ui.caad.controller;

import com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.CreateAndAssignDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PerspectiveAdapter;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.menus.UIElement;

/**
 * This class is responsible to active and deactive the context.
 * It also implements update element feature of the command which is responsible for the update of the command status.
 */
public class CreateAndAssignDialogHandler extends BaseAbstractHandler implements IElementUpdater {

    public static final String CREATE_AND_ASSIGN_DIALOG_CMD_ID = "createandassignaction.id";
    public static final String CREATE_AND_ASSIGN_DIALOG_CONTEXT_ID = "com.siemens.fsp.f20.fu20.assign.ui.createAndAssignDialogContext";
    private Map<String, IContextActivation> _contextActivations = new HashMap<String, IContextActivation>();
    private BaseDialog _dialog;
    private DisposeListener _dialogDisposeListener = new DialogDisposeListener();
    private PerspectiveListener _perspectiveListener = new PerspectiveListener();

    /**
     * Default constructor.
     * Constructs a CreateAndAssignDialogHandler object.
     */
    public CreateAndAssignDialogHandler() {
        super();
        // The listener is registered on the window that is active at construction time only;
        // dispose removes it from whatever window is active then, which is only the same one when
        // the active window has not changed.
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().addPerspectiveListener(_perspectiveListener);
    }

    /**
     * Activates / deactivate the context.
     *
     * @param activate flag whether context must be activated
     */
    protected void activateContext(boolean activate) {

        IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);
        ICommandService commandService = PlatformUI.getWorkbench().getService(ICommandService.class);
        if (activate) {
            // Activation is skipped when the context is already active, so a second call never
            // stacks a second activation, and when the per-perspective id is undefined, so no
            // activation is made for an unknown id.
            if (!contextService.getActiveContextIds().contains(getContextId())
                    && contextService.getDefinedContextIds().contains(getContextId())) {
                // The activation token is kept per context id because the id includes the
                // perspective, so each perspective can hold its own activation.
                _contextActivations.put(getContextId(), contextService.activateContext(getContextId()));
            }
        }
        else {
            // Only an activation made through this handler can be deactivated; the entry is not
            // removed from the map afterwards, so a later deactivate call passes the same token
            // again.
            if (_contextActivations.get(getContextId()) != null) {
                contextService.deactivateContext(_contextActivations.get(getContextId()));
            }
        }
        // Refreshing the command makes updateElement run again so the checked state follows the
        // context.
        commandService.refreshElements(CREATE_AND_ASSIGN_DIALOG_CMD_ID, null);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.core.commands.AbstractHandler#dispose()
     */
    @Override
    public void dispose() {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (window != null) {
            window.removePerspectiveListener(_perspectiveListener);
        }

        super.dispose();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler#doExecute(org.eclipse.core.commands.ExecutionEvent)
     */
    @Override
    protected void doExecute(ExecutionEvent executionEvent) {

        // The command acts as a toggle: an active context is deactivated by this call, which also
        // closes the dialog if one is shown.
        if (isChecked()) {
            if (null != _dialog) {
                // The dispose listener is detached before close so that closing here does not run
                // activateContext(false) a second time through widgetDisposed.
                if (CoreUIUtils.isWidgetAvailable(_dialog.getShell())) {
                    _dialog.getShell().removeDisposeListener(_dialogDisposeListener);
                }
                _dialog.close();
                _dialog = null;

            }
            activateContext(false);
        }
        else {
            IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);
            // Nothing is activated or opened when the current perspective has no matching context
            // defined.
            if (contextService.getDefinedContextIds().contains(getContextId())) {
                activateContext(true);
                openDialog();
            }
        }

    }

    /**
     * Returns the context ID which is extended by the perspective ID.
     *
     * @return the context ID
     */
    protected String getContextId() {
        // Example: with an active perspective id "p1" the result is the context constant followed
        // directly by "p1", with no separator.
        return new StringBuilder(CREATE_AND_ASSIGN_DIALOG_CONTEXT_ID).append(
                CoreUIUtils.getActivePerspectiveId()).toString();
    }

    /**
     * Handles perspective changes. If something is selected and the CaAD must be active,
     * the dialog is opened.
     *
     * @param activation flag whether the selected perspective is activated oder deactivated
     */
    protected void handlePerspectiveSelection(boolean activation) {

        // The dialog is closed on every perspective switch, with its dispose listener detached so
        // that the context stays active for the perspective it belongs to.
        if (null != _dialog && CoreUIUtils.isWidgetAvailable(_dialog.getShell())) {
            _dialog.getShell().removeDisposeListener(_dialogDisposeListener);
            _dialog.close();
            _dialog = null;
        }

        IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);
        ICommandService commandService = PlatformUI.getWorkbench().getService(ICommandService.class);

        // Only if a build is open the dialog will be opened.
        if (ModelHolder.getInstance().getCurrentBDV() != null) {
            // The dialog reopens only on activation and only if the new perspective's own context
            // is still active, which keeps the assign mode per perspective.
            if (contextService.getActiveContextIds().contains(getContextId()) && activation) {
                openDialog();
            }
        }
        // refresh the status of the command
        commandService.refreshElements(CREATE_AND_ASSIGN_DIALOG_CMD_ID, null);
    }

    /**
     * Returns whether the context of the dialog is currently active.
     *
     * @return true if the context is active, otherwise false
     */
    public boolean isChecked() {

        IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);
        // The checked state depends on the active perspective, so it can change when the
        // perspective changes even though no command ran.
        return contextService.getActiveContextIds().contains(getContextId());
    }

    /**
     * Opens the dialog.
     */
    protected void openDialog() {

        // openDialog always creates a new dialog and overwrites the field; callers close any
        // previous dialog first.
        _dialog = new CreateAndAssignDialog(CoreUIUtils.getWorkbenchWindowShell());
        _dialog.open();
        if (CoreUIUtils.isWidgetAvailable(_dialog.getShell())) {
            // The listener is attached only after open(), once the shell exists.
            _dialog.getShell().addDisposeListener(_dialogDisposeListener);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.ui.commands.IElementUpdater#updateElement(org.eclipse.ui.menus.UIElement, java.util.Map)
     */
    @Override
    @SuppressWarnings("rawtypes")
    public void updateElement(UIElement element, Map parameters) {
        element.setChecked(isChecked());
    }

    /**
     * Dispose listener implementation for the dialog.
     */
    private final class DialogDisposeListener implements DisposeListener {
        @Override
        public void widgetDisposed(DisposeEvent e) {
            // Is canceled therefore deactivate the "assign" mode.
            activateContext(false);
            _dialog = null;
        }
    }

    /**
     * Perspective listener implementation for activation and deactivation.
     */
    private final class PerspectiveListener extends PerspectiveAdapter {
        @Override
        public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
            handlePerspectiveSelection(true);
        }

        @Override
        public void perspectivePreDeactivate(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
            // This runs before the old perspective goes away, so getContextId still yields the id
            // of the perspective being left.
            handlePerspectiveSelection(false);
        }

    }

}
