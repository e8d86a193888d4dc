package com.siemens.fsp.f20.fu20.core.presentation.utils;

import com.siemens.fsp.f20.fu20.common.plugin.ModeManager;
import com.siemens.fsp.f20.fu20.core.presentation.plugin.CorePresentationPlugin;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * This class initializes the mode managers based on the registered extensions.
 */
public class ModeManagerInitializer {

    /**
     * The instance holder class contains the singleton instance.
     */

    private static final class InstanceHolder {

        /** The singleton instance */
        private static final ModeManagerInitializer INSTANCE = new ModeManagerInitializer();

        /**
         * Prevent instantiation.
         */
        private InstanceHolder() {
            // nothing
        }

    }

    /**
     * Relies on CorePresentationPlugin being constructed first; otherwise the log is bound to a
     * null plug-in.
     */
    private static final Log LOGGER =
            LogFactory.getLog(CorePresentationPlugin.getDefault(), ModeManagerInitializer.class);

    private static final String EXTENSION_POINT_MODE_MANAGERS =
            "com.siemens.fsp.f20.fu20.common.modeManagers"; //$NON-NLS-1$

    /**
     * The attribute naming the class that implements the {@link ModeManager} extension.
     */
    private static final String ATTRIBUTE_CLASS = "class"; //$NON-NLS-1$

    /** The attribute that indicates that a mode manager is a default mode manager. */
    private static final String ATTRIBUTE_IS_DEFAULT = "isDefault"; //$NON-NLS-1$

    /**
     * Not synchronized; concurrent first calls could each run the initialization.
     */
    private boolean _isInitialized = false;

    /**
     * initializes all the registered mode managers and sets the default values.
     * 
     */
    public void initModeManagers() {
        // Runs only once; later calls are logged as errors and change nothing.
        if (!_isInitialized) {
            final IConfigurationElement[] managerDefinitions =
                    ExtensionService.getInstance().getConfigurationElements(
                            EXTENSION_POINT_MODE_MANAGERS);

            for (final IConfigurationElement managerDefinition : managerDefinitions) {

                ModeManager modeManager = null;
                try {
                    // Instantiates the class named by the "class" attribute of the extension.
                    final Object object =
                            managerDefinition.createExecutableExtension(ATTRIBUTE_CLASS);
                    // Elements whose class is not a ModeManager are skipped without a log entry.
                    if (object instanceof ModeManager) {
                        modeManager = (ModeManager) object;
                    }
                } catch (final CoreException _e) {
                    // A failing element is logged and the rest are still processed.
                    LOGGER.error(_e);
                }

                // set default value if any
                if ((modeManager != null) && Boolean.valueOf(managerDefinition.getAttribute(
                        ATTRIBUTE_IS_DEFAULT))) {
                    modeManager.setUpDefaultMode();
                }
            }

            // Set even when some elements failed, so failed ones are not retried.
            _isInitialized = true;
        } else {
            LOGGER.error(".initModeManagers: Mode managers were already initialized, this call is ignored."); //$NON-NLS-1$
        }
    }

    /**
     * @return singleton instance
     */
    public static ModeManagerInitializer getInstance() {
        // The holder class loads lazily, so the instance is created on first use and the JVM
        // guarantees thread-safe construction.
        return InstanceHolder.INSTANCE;
    }
}
