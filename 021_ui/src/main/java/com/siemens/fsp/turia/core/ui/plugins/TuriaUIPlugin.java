/*
 * Supplies BaseUIPlugin with the names of its I18N text and media contexts, read from the context
 * names extension point and cached after the first lookup. Each getter starts from a built-in
 * default name and walks the extension's configuration elements. It instantiates the provider
 * attribute of each element and takes the name from the first result that is a
 * ContextNameProvider. Elements that fail to instantiate are logged at debug level and skipped.
 */
package com.siemens.fsp.turia.core.ui.plugins;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.core.interfaces.ContextNameProvider;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * UI plug-in that resolves its I18N context names through the context names
 * extension point.
 */
public class TuriaUIPlugin extends BaseUIPlugin {
	
	/** In context names extension point:<em>Setting the media provider.</em> */
	private static final String ATTRIBUTE_MEDIA_PROVIDER = "mediaProvider";
	/** In context names extension point:<em>Setting the text provider.</em> */
	private static final String ATTRIBUTE_TEXT_PROVIDER = "textProvider";
	/** Context name extension point. */
	private static final String EXTENSION_POINT_CONTEXT_NAMES = "com.siemens.fsp.turia.core.ui.contextNames";
	/** Logger of this clazz. */
	private static final Log logger = LogFactory.getLog(TuriaUIPlugin.class);
	/**
	 * Cached names; null until the matching getter first runs, and never null after that.
	 */
	private String i18NContextName = null;
	private String i18NMediaContextName = null;

	/**
	 * @see com.siemens.fsp.turia.core.ui.plugins.BaseUIPlugin#getI18NContextName()
	 */
	@Override
	protected String getI18NContextName() {
		if (i18NContextName == null) {
			// Assigned before the loop, so the default survives when no element yields a
			// ContextNameProvider, and later calls skip the lookup even then.
			i18NContextName = "TuriaContext";
			ExtensionService extService = ExtensionService.getInstance();
			for (IConfigurationElement el : extService.getConfigurationElements(EXTENSION_POINT_CONTEXT_NAMES)) {
				try {
					// Instantiates the class named by the textProvider attribute of this element;
					// a failure surfaces as CoreException below.
					final Object textProviderObj = el.createExecutableExtension(ATTRIBUTE_TEXT_PROVIDER);
					if (textProviderObj instanceof ContextNameProvider) {
						i18NContextName = ((ContextNameProvider)textProviderObj).getContextName();
						// The first matching element wins, so the extension order decides between
						// several providers.
						break;
					}
				} catch (CoreException e) {
					// A failing element does not end the loop; the next element is still tried.
					logger.debug(".getI18NContextName: Cannot retrieve text provider.", e);
				}
			}
		}
		return i18NContextName;
	}

	/**
	 * @see com.siemens.fsp.turia.core.ui.plugins.BaseUIPlugin#getMediaContextName()
	 */
	@Override
	protected String getMediaContextName() {
		if (i18NMediaContextName == null) {
			// Same lookup as the text name, but it reads the mediaProvider attribute.
			i18NMediaContextName = "TuriaMediaContext";
			ExtensionService extService = ExtensionService.getInstance();
			for (IConfigurationElement el : extService.getConfigurationElements(EXTENSION_POINT_CONTEXT_NAMES)) {
				try {
					final Object textProviderObj = el.createExecutableExtension(ATTRIBUTE_MEDIA_PROVIDER);
					if (textProviderObj instanceof ContextNameProvider) {
						i18NMediaContextName = ((ContextNameProvider)textProviderObj).getContextName();
						break;
					}
				} catch (CoreException e) {
					logger.debug(".getI18NMediaContextName: Cannot retrieve media provider.", e);
				}
			}
		}
		return i18NMediaContextName;
	}
}
