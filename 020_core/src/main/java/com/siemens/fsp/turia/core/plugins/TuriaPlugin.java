package com.siemens.fsp.turia.core.plugins;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.core.interfaces.ContextNameProvider;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Base plugin class that uses the configured ContextNameProvider to
 * return context names.
 *
 */
public class TuriaPlugin extends BasePlugin {

    /** Configuration element attribute name to define the media context name provider. */
    private static final String ATTRIBUTE_MEDIA_PROVIDER = "mediaProvider";

    /** Configuration element attribute name to define the text context name provider. */
    private static final String ATTRIBUTE_TEXT_PROVIDER = "textProvider";

    /** Extension point id to define the used i18n context names. */
    private static final String EXTENSION_POINT_CONTEXT_NAMES = "com.siemens.fsp.turia.core.contextNames";

    /** i18n text context name of the plugin. */
    private String i18NContextName = null;

    private String i18NMediaContextName = null;

    /** String logger instance. */
    private static final Log logger = LogFactory.getLog(TuriaPlugin.class);


    /**
     * {@inheritDoc}
     */
    @Override
    protected String getI18NContextName() {
        // Resolved once per plugin instance and cached, including the fallback value.
        if (i18NContextName == null) {

            // The fallback is assigned before the scan. If no element provides a usable text
            // provider, or every attempt throws, "TuriaContext" is kept.
            i18NContextName = "TuriaContext";
            // The first element whose textProvider attribute creates a ContextNameProvider wins.
            // Its returned name is taken as is, even if null.
            for (IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_CONTEXT_NAMES)) {

                try {
                    final Object object = element.createExecutableExtension(ATTRIBUTE_TEXT_PROVIDER);
                    if (object instanceof ContextNameProvider) {
                        i18NContextName = ((ContextNameProvider) object).getContextName();
                        break;
                    }

                } catch (CoreException ce) {
                    logger.debug(".start: Cannot retrieve text provider.", ce);
                }
            }
        }

        return i18NContextName;
    }


    @Override
    protected String getMediaContextName() {
        // Same resolution as the text context name but reads mediaProvider. The fallback is
        // "TuriaMediaContext".
        if (i18NMediaContextName == null) {

            i18NMediaContextName = "TuriaMediaContext";
            for (IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_CONTEXT_NAMES)) {

                try {
                    // Both methods scan the same extension point. One element may carry both
                    // attributes, or each may come from a different element.
                    final Object object = element.createExecutableExtension(ATTRIBUTE_MEDIA_PROVIDER);
                    if (object instanceof ContextNameProvider) {
                        i18NMediaContextName = ((ContextNameProvider) object).getContextName();
                        break;
                    }

                } catch (CoreException ce) {
                    logger.debug(".getI18NMediaContextName: Cannot retrieve media provider.", ce);
                }
            }
        }

        return i18NMediaContextName;
    }

}
