package com.siemens.fsp.f20.fu20.services.test.iface.handlers;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.ExecutionContext;
import com.siemens.fsp.f20.fu20.services.test.iface.plugin.interfaces.ApplicationControl;
import com.siemens.fsp.f20.fu20.services.test.iface.utils.TestInterfaceUtils;

import org.eclipse.core.runtime.Assert;

/**
 * Implementation of the control interface handler. The control interface handler is used to provide the interface of 
 * the test client to control the application. It supports the following operations:
 * <ul>
 * <li>shutdown, i.e. close application</li>
 * </ul>
 * 
 */
public class ControlInterfaceHandler extends InterfaceHandler {

	/** Constant representing an empty string. */
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * Method to get the identifier for the control interface handler.
	 * 
	 * @return <code>java.lang.String</code> the control interface handler identifier.
	 */
	public static String getHandlerId() {
		// The identifier is read from the plugin settings on every call, so it follows the
		// configured value rather than a constant in code.
		return InterfaceHandlerIdentifiers.getControlInterfaceHandlerId();
	}


	/** Reference to the application control. */
	private ApplicationControl _applicationControl = null;
	

	/**
	 * Constructor for the control interface handler.
	 * @param applicationControl <code>com.siemens.fsp.f20.fu20.services.test.iface.plugin.interfaces.ApplicationControl</code>
	 *                           specifying the control instance to pass to most of the methods to give access to the appication
	 *                           framework operations.
	 * @param executionContext Reference to the <code>com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.ExecutionContext</code>
	 *                           to work with. 
	 */
	public ControlInterfaceHandler(ApplicationControl applicationControl, ExecutionContext executionContext) {
		super(executionContext);
		// Fails fast at construction, so shutdown can call terminate without a null check.
		Assert.isNotNull(applicationControl);
		_applicationControl = applicationControl; 
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.Handler#handlerId()
	 */
	@Override
	public String handlerId() {
		// Delegates to the static identifier so instance and static lookups always agree.
		return getHandlerId();
	}
	
	/**
	 * Shuts down the current application. After calling this method the application is terminated.  
	 * @return <code>java.lang.String</code> representing the result of the opeation as a string.
	 *         This string represents always the empty string.
	 */
	public String shutdown() {
		// The current work item is closed before termination so it is not left open when the
		// application goes away.
		TestInterfaceUtils.closeItem(getExecutionContext());
		// After this call the application is terminated; the empty string return is all the caller
		// can rely on.
		getApplicationControl().terminate();
		return EMPTY_STRING;
	}

	//----- Getter for member variables
	
	/**
	 * Getter for the application control.
	 * @return <code>com.siemens.fsp.f20.fu20.services.test.iface.plugin.interfaces.ApplicationControl</code> to do the control
	 *         opeations for the test interface.
	 */
	private ApplicationControl getApplicationControl() {
		return _applicationControl;
	}

}
