package com.siemens.fsp.turia.common.utils.xml;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Singleton-Factory to collect the registered {@link XSLTVariableResolver} contributions and create the corresponding instances.
 */
final class XSLTVariableResolverFactory {

	/**
	 * Used to postpone instantiation of the singleton.
	 */
	private static final class XSLTVariableResolverFactoryHolder {

		/**
		 * The holder class delays extension scanning until the first getInstance call, and JVM
		 * class initialisation makes this thread-safe.
		 */
		private static final XSLTVariableResolverFactory INSTANCE = new XSLTVariableResolverFactory();

		private XSLTVariableResolverFactoryHolder() {
		}
	}

	/**
	 * @return the single instance of <code>XSLTVariableResolverFactory</code>
	 */
	static XSLTVariableResolverFactory getInstance() {
		return XSLTVariableResolverFactoryHolder.INSTANCE;
	}

	/**
	 * Logger for this class
	 */
	private static final Log LOGGER = LogFactory.getLog(XSLTVariableResolverFactory.class);

	private static final String EXTENSION_ID = "com.siemens.fsp.turia.common.xsltVariableResolver"; //$NON-NLS-1$
	private static final String PREFIX_ATTRIBUTE = "prefix"; //$NON-NLS-1$
	private static final String CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$

	/**
	 * The {@link XSLTVariableResolver}, which can be used to resolve the variables within an XSL stylesheet.<br>
	 * The {@link Map} stores the prefix object as key and the accompanying {@link XSLTVariableResolver} as value.
	 */
	private final Map<String, XSLTVariableResolver> _resolversByPrefix = new HashMap<String, XSLTVariableResolver>(5);

	/**
	 * Creates a new XSLTVariableResolverFactory instance.
	 */
	private XSLTVariableResolverFactory() {
		// The extensions are scanned once; resolvers contributed later are not picked up.
		collectExtensions();
	}

	/**
	 * @return all registered {@link XSLTVariableResolver}s
	 */
	Map<String, XSLTVariableResolver> getAllXsltVariableResolvers() {
		// The view is read-only, but it reflects the internal map directly.
		return Collections.unmodifiableMap(_resolversByPrefix);
	}

	/**
	 * @param prefix The prefix of the {@link XSLTVariableResolver} to get.
	 * @return The {@link XSLTVariableResolver}.
	 */
	XSLTVariableResolver getXsltVariableResolver(final String prefix) {
		return _resolversByPrefix.get(prefix);
	}

	/**
	 * Tries to load all registered contributed extensions and log failures.
	 */
	private void collectExtensions() {
		// For duplicate prefixes, the later contribution replaces the earlier one in the map.
		for (final IConfigurationElement handler : ExtensionService.getInstance().getConfigurationElements(EXTENSION_ID)) {
			// A missing prefix attribute gives null, and it is stored under a null key.
			String prefix = handler.getAttribute(PREFIX_ATTRIBUTE);
			XSLTVariableResolver resolver = null;
			try {
				// Only CoreException is caught. A class that is not an XSLTVariableResolver throws
				// ClassCastException and aborts the factory construction.
				resolver = (XSLTVariableResolver) handler.createExecutableExtension(CLASS_ATTRIBUTE);
			} catch (CoreException e) {
				if (LOGGER.isErrorEnabled()) {
					LOGGER.error(new StringBuilder(".collectExtensions: Unable to instantiate XSLT variable resolver <") //$NON-NLS-1$
							.append(handler.getAttribute(CLASS_ATTRIBUTE)).append(">!") //$NON-NLS-1$
					.toString());
				}
				// continue with the next resolver
				continue;
			}
			_resolversByPrefix.put(prefix, resolver);
		}

	}

}
