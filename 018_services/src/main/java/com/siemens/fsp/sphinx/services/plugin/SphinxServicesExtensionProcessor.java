package com.siemens.fsp.sphinx.services.plugin;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.services.base.ServiceCallbackHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Processor for extensions of the extension point {@code callback} of
 * plugin {@code com.siemens.fsp.sphinx.services}.
 *
 */
public class SphinxServicesExtensionProcessor {

	private static final Log logger = LogFactory.getLog(SphinxServicesExtensionProcessor.class);

	/**
	 * The plugin ID.
	 */
	private static final String PLUGIN_ID = "com.siemens.fsp.sphinx.services";

	/**
	 * Identifier of the services callback handler extension point.
	 */
	private static final String SERVICE_EXTENSION_ID = "callback";

	/**
	 * XML element to access the callback extension point.
	 */
	private static final String CALLBACK_ELEMENT = "callback";

	/**
	 * XML attribute of the callback extension point.
	 */
	private static final String CLASS_ATTRIBUTE = "class";

	/**
	 * Callback handler for SPHiNX service related communication.
	 * This field shall not be used directly.
	 * Use the {@link #getCallback()} method instead.
	 */
	private static ServiceCallbackHandler callback;

	/**
	 * Method to process the services callback handler extension.
	 * @throws ToolBaseException If extension point {@link #SERVICE_EXTENSION_ID} is available, but not properly configured.
	 */
	public static void processExtension() throws ToolBaseException {

		// If the extension point itself is not declared, the registry returns null and the loop
		// below would throw a NullPointerException.
		final IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(PLUGIN_ID,
				SERVICE_EXTENSION_ID);

		// Are there any extensions for the CallBack extension point?
		for (final IConfigurationElement configurationElement : extensionPoint.getConfigurationElements()) {
			if (CALLBACK_ELEMENT.equals(configurationElement.getName())) {
				try {
					// Only the first configuration element named callback is used; later
					// contributions are ignored because of the break. If no element matches,
					// callback keeps its previous value, which is null on first start.
					callback = (ServiceCallbackHandler) configurationElement.createExecutableExtension(CLASS_ATTRIBUTE);
					break;
				} catch (final CoreException e) {
					// The checked CoreException is wrapped so plugin start fails when the
					// contributed class cannot be created or cast. An anonymous subclass is used
					// because ToolBaseException is instantiated here only through subclassing.
					throw new ToolBaseException(e) {
						private static final long serialVersionUID = 1L;
					};
				}
			}
		}

		// A missing extension is only logged, not thrown, so getCallback() may return null and
		// callers must handle that.
		if ((null == callback) && logger.isErrorEnabled()) {
			logger.error(".processExtension: Extension point <" + PLUGIN_ID + "." + SERVICE_EXTENSION_ID
					+ "> not configured!");
		}
	}

	/**
	 * @return Gets the configured callback handler for services related communication.
	 */
	public static ServiceCallbackHandler getCallback() {
		// May be null before processExtension() has run or when no callback extension is
		// contributed.
		return callback;
	}
}
