package com.siemens.fsp.turia.core.ui.actions;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.utils.TuriaCoreUIUtils;

import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.menus.UIElement;

/** Base class for showing/hiding a part. */
public abstract class BasePartManipulationHandler extends BaseAbstractHandler implements IElementUpdater {

    /** @return the part's id to manipulate */
    abstract protected String getPartId();

    /** @return the context's id which has to be active to recognize the current part state */
    abstract protected String getContextId();

    @Override
    protected void doExecute(final ExecutionEvent event) throws BaseException {
        // The toggle direction comes from whether the context named by getContextId is active, not
        // from whether the part is open, so both ids must refer to the same part.
        if (isChecked()) {
            hideView(event);
        } else {
            showView(event);
        }
    }

    /** Show the part.
     * @param event   the execution event
     * @return        the shown part
     */
    protected IViewPart showView(final ExecutionEvent event) {
        IViewPart view = null;
        try {
            // PartInitException is wrapped as a RuntimeException, which execute in the base class
            // catches and passes to the exception handler service.
            view = TuriaCoreUIUtils.getActivePage().showView(getPartId());
        } catch (PartInitException e) {
            throw new RuntimeException(e);
        }
        return view;
    }

    /** Hide the part.
     * @param event   the execution event
     * @return        the hidden part
     */
    protected IViewPart hideView(final ExecutionEvent event) {
        final IWorkbenchPage activePage = TuriaCoreUIUtils.getActivePage();
        // findView returns null when the part is not open in the active page; that null is passed
        // to hideView and returned as it is.
        final IViewPart view = activePage.findView(getPartId());
        activePage.hideView(view);
        return view;
    }

    /** Perform update.
     * @param element    element to manipulate
     * @param parameters the parameters
     * @see org.eclipse.ui.commands.IElementUpdater#updateElement(org.eclipse.ui.menus.UIElement, java.util.Map)
     */
    @Override
    public void updateElement(final UIElement element, final Map parameters) {
        // update toggle state
        element.setChecked(isChecked());
    }

    /** Check if part is active.
     * @return <code>true</code> if viewer is active, otherwise <code>false</code>
     */
    private boolean isChecked() {
        // retrieve service context service from UI framework
        final IContextService contextService = PlatformUI
                .getWorkbench().getService(IContextService.class);

        // check whether context is active and return result
        return contextService.getActiveContextIds()
                .contains(getContextId());
    }

}
