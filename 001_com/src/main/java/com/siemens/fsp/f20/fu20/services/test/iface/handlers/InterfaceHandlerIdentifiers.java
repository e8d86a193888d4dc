package com.siemens.fsp.f20.fu20.services.test.iface.handlers;

import com.siemens.fsp.f20.fu20.services.test.iface.plugin.TestInterfacePlugin;

/**
 * This class provides the methods to access the identifiers of the various handlers used for the
 * test interface.
 * 
 */
public abstract class InterfaceHandlerIdentifiers {

	/**
	 * Method to get the identifier for the control interface handler.
	 * @return <code>java.lang.String</code> the control interface handler identifier.
	 */
	public static String getControlInterfaceHandlerId() {
		// Each identifier is a lookup of a fixed setting key; renaming a key here changes which
		// handler the identifier resolves to.
		return TestInterfacePlugin.getDefault().getSetting("handlers.controlinterfacehandler.interface.name"); //$NON-NLS-1$
	}
	
	/**
	 * Method to get the identifier for the service interface handler.
	 * @return <code>java.lang.String</code> the service interface handler identifier.
	 */
	public static String getServiceInterfaceHandlerId() {
		return TestInterfacePlugin.getDefault().getSetting("handlers.serviceinterfacehandler.interface.name"); //$NON-NLS-1$
	}

	/**
	 * Method to get the identifier for the test interface implementation handler.
	 * @return <code>java.lang.String</code> the test interface implementation handler identifier.
	 */
	public static String getTestInterfaceHandlerId() {
		return TestInterfacePlugin.getDefault().getSetting("handlers.testinterfacehandler.interface.name"); //$NON-NLS-1$
	}

}
