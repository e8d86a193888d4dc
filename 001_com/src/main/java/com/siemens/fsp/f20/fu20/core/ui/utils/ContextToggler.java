package com.siemens.fsp.f20.fu20.core.ui.utils;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

/**
 *	Convenient class for a context toggling and deactivation.
 * 	A context is activated if it's not activated, and vice versa.
 * 	The initial state is deactivated.
 *
 */
public class ContextToggler {
	
	/**
	 * Null means the context is not active; this field alone decides the toggle state.
	 */
	private IContextActivation _activation = null;
	private final String _contextID;
	
    /**
     * @param contextID the id of the context to toggle
     */
    public ContextToggler(final String contextID) {
        this._contextID = contextID;
    }
    
    /**
     * Deactivates the context of this context toggler.
     */
    public void deactivate() {
        final IContextService contextService = getContextService();
        if (contextService != null) {
            // When no context service is available the activation is kept, so the toggler still
            // reports itself active.
            contextService.deactivateContext(_activation);
            _activation = null;
        }
    }
    
    /**
     * Activates the context of this context toggler.
     */
    public void activate() {
        final IContextService contextService = getContextService();
        if (contextService != null) {
            // Activating again while active replaces the stored activation without deactivating
            // the earlier one.
            _activation = contextService.activateContext(this._contextID);
        }
    }
    
    /**
     * Whether this toggler currently holds a context activation.
     */
    public boolean isActive() {
        if (_activation != null) {
            return true;
        }
        return false;
    }
    
    /**
     * Toggles the current state, that means activates if deactivated, and vice versa.
     * The basic state is deactivated.
     */
    public void toggle() {
        if (isActive()) {
            deactivate();
        } else {
            activate();
        }
    }
    
    /**
     * @return the contextService, or null if the workbench is not running or closing
     */
    private IContextService getContextService() {
        IContextService contextService = null;
        // The service is only looked up while the workbench runs and is not closing; otherwise
        // callers get null and skip the context change.
        if (PlatformUI.isWorkbenchRunning() 
    		&& !PlatformUI.getWorkbench().isClosing()) {
            contextService = PlatformUI.getWorkbench().getService(IContextService.class);
        }
        return contextService;
    }

}
