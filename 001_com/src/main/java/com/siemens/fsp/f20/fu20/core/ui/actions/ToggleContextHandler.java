package com.siemens.fsp.f20.fu20.core.ui.actions;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

/**
 * Opens context, if not allready opened, and closes it, if it's
 * currently open.
 */
public class ToggleContextHandler extends BaseAbstractHandler {

	/**
	 * Name of command parameter in "plugin.xml".
	 */
	public static final String CONTEXT_ID = "contextID";
	/**
	 * The activation persists across executions of this handler instance; a non-null value marks
	 * the context as open.
	 */
	private IContextActivation _contextActivation;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler#doExecute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	protected void doExecute( final ExecutionEvent executionEvent ) throws BaseException {
		final String contextId = getContextId( executionEvent );
		// The toggle state belongs to this handler, not to the context id: the next call
		// deactivates whatever was activated, even when the parameter has changed.
		if ( _contextActivation != null ) {
			// Close existing context
			getContextService().deactivateContext( _contextActivation );
			_contextActivation = null;
		} else {
			// Open new context
			_contextActivation = getContextService().activateContext( contextId );
		}
	}

	/**
	 * Returns the command parameter value.
	 * 
	 * @param executionEvent
	 *          The current event
	 * @return The command parameter value.
	 */
	protected String getContextId( final ExecutionEvent executionEvent ) {
		// Subclasses may override this to supply the context id without a command parameter.
		return executionEvent.getParameter( CONTEXT_ID );
	}

	/**
	 * @return the context service for activating / deactivating a context (scope in which a command is enabled)
	 */
	protected IContextService getContextService() {
		return PlatformUI.getWorkbench().getService( IContextService.class );
	}
}
