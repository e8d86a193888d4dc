/*
 * Passes each reported exception, with an optional message, to every ExceptionHandler contributed
 * to the exceptionHandler extension point. The handlers are created once, when the lazily built
 * singleton is first requested, from the configuration elements ExtensionService returns.
 * ExtensionService's application-mode filtering at that moment therefore decides which handlers
 * exist. Nothing is dispatched while the Eclipse platform is not running.
 */
package com.siemens.fsp.turia.common.exceptions;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Forwards exceptions to all handlers contributed to the exception handler extension point.
 */
public final class ExceptionHandlerService implements ExceptionHandler {
    private static class ExceptionHandlerServiceHolder {
        /**
         * Built on the first getInstance call; class initialization of the holder runs this only
         * once.
         */
        protected static final ExceptionHandlerService INSTANCE = new ExceptionHandlerService();
    }

    private static final Log    LOGGER              = LogFactory.getLog(CommonPlugin.getDefault(), ExceptionHandlerService.class);
    private static final String EXTENSION_ID    = "com.siemens.fsp.turia.common.exceptionHandler"; //$NON-NLS-1$
    private static final String CLASS_ATTRIBUTE = "class";                                         //$NON-NLS-1$

    private final Collection<ExceptionHandler> _exceptionHandlers;

    private ExceptionHandlerService() {
        _exceptionHandlers = new LinkedList<ExceptionHandler>();

        for (IConfigurationElement handler : ExtensionService.getInstance().getConfigurationElements(EXTENSION_ID)) {
            try {
                // A handler whose class cannot be created is logged and left out, and the
                // remaining handlers still load.
                _exceptionHandlers.add((ExceptionHandler) handler.createExecutableExtension(CLASS_ATTRIBUTE));
            } catch (CoreException e) {
                LOGGER.error(".ExceptionHandlerService: Unable to instantiate exception handler <" + handler.getAttribute(CLASS_ATTRIBUTE) + ">!"); //$NON-NLS-1$
            }
        }
    }

    public static ExceptionHandlerService getInstance() {
        return ExceptionHandlerServiceHolder.INSTANCE;
    }

    @Override
    public void handleException(@SuppressWarnings("javadoc") final Throwable exception) {
        // The single-argument form passes a null message on to every handler.
        this.handleException(exception, null);
    }

    @Override
    public void handleException(@SuppressWarnings("javadoc") final Throwable exception, @SuppressWarnings("javadoc") final String message) {
        // avoid calling extension point if plugins and thus the extension registry is not available
        if (Platform.isRunning()) {
            // Handlers run in the order ExtensionService returned their configuration elements.
            for (ExceptionHandler exceptionHandler : _exceptionHandlers) {
                exceptionHandler.handleException(exception, message);
            }
        }
    }
}
