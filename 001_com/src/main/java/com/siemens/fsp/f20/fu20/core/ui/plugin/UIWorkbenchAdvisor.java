package com.siemens.fsp.f20.fu20.core.ui.plugin;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.ToolProgressProvider;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.resources.ResourceManagerFactory;
import com.siemens.fsp.f20.fu20.resources.exceptions.ResourceException;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.internal.progress.ProgressManager;

/**
 * Main UI workbench advisor.
 */
public class UIWorkbenchAdvisor extends WorkbenchAdvisor {

    /**
     * The logging interface.
     */
    private static final Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(), UIWorkbenchAdvisor.class);

    /**
     * Extension point ID - For providing a pre-shutdown hook.
     */
    public static final String EXTENSION_POINT_PRE_SHUTDOWN_HOOK = "com.siemens.fsp.f20.fu20.core.ui.preShutdownHook";

    /**
     * Extension point attribute - Executable class.
     */
    public static final String ATTRIBUTE_CLASS = "class";

    /**
     * Extension point attribute - Cancelable - A flag that indicates the hook
     * may cancel the shutdown.
     */
    public static final String ATTRIBUTE_IS_CANCELABLE = "isCancelable";

    /**
     * Constructor.
     */
    public UIWorkbenchAdvisor() {
        // Forces left-to-right orientation as the default for all windows created afterwards,
        // regardless of the platform locale.
        Window.setDefaultOrientation(SWT.LEFT_TO_RIGHT);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(final IWorkbenchWindowConfigurer configurer) {

        return new UIWorkbenchWindowAdvisor(configurer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void eventLoopException(final Throwable exception) {

        // Exceptions escaping the UI event loop are routed to the shared handler instead of the
        // workbench's default handling.
        ExceptionHandlerService.getInstance().handleException(exception);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getInitialWindowPerspectiveId() {
        return "DefaultEmptyPerspective";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMainPreferencePageId() {
        return "ToolPreferencePage.id";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean preShutdown() {

        // Stays true when the skip preference is set or no hooks are registered, so shutdown then
        // proceeds.
        boolean returnValue = true;

        /*
         * Check for the existence of a preference to omit the hooks.
         */
        if (!FuturiaPreferencesPlugin.getDefault().getBoolean("SKIP_PRESHUTDOWN_HOOKS", false)) {

            /*
             * Retrieve and process the pre-shutdown hooks. The flow is as
             * follows: First we try to execute only cancelable hooks. If any
             * of the cancelable hooks returned false, we break the flow (not
             * calling the rest of the hooks, both cancelable and non-
             * cancelable ones). If all cancelable hooks returned true, then we
             * execute only the non-cancelable hooks.
             */

            IConfigurationElement[] allHooks = ExtensionService.getInstance().getConfigurationElements(
                    UIWorkbenchAdvisor.EXTENSION_POINT_PRE_SHUTDOWN_HOOK);

            List<IConfigurationElement> notCancelableHooks = new ArrayList<>();

            // Cancelable hooks run first, in extension order; non-cancelable ones are only
            // collected here and run afterwards, so a cancel stops everything before any
            // non-cancelable hook has run.
            returnValue = executeCancelableHooks(returnValue, allHooks, notCancelableHooks);

            if (returnValue) {

                for (IConfigurationElement element : notCancelableHooks) {

                    returnValue = processHook(element);
                    // A false result from a non-cancelable hook still vetoes the shutdown and
                    // stops the remaining hooks, because preShutdown returns this value.
                    if (!returnValue) {
                        break;
                    }
                }
            }
        }

        return returnValue;
    }

    /**
     * Executes the cancelable hooks.
     * 
     * @param returnValue
     *            Return value. This value is set to false by all hooks that
     *            requests cancelation of the shutdown
     * @param allHooks
     *            All the hooks
     * @param notCancelableHooks
     *            List of none cancelable hooks. When iterating all hooks, it
     *            iterates only the cancelable hooks, and adds the non-cancelable
     *            ones to this list.
     * @return True if all hooks were executed without a request to cancel the
     *         shutdown (false).
     */
    private boolean executeCancelableHooks(
            boolean returnValue, IConfigurationElement[] allHooks, List<IConfigurationElement> notCancelableHooks) {

        /*
         * Iterate all pre-shutdown hook extensions, processing the cancelable 
         * ones and adding the rest to the interim list.
         * If a cancelable hook returned false, we stop processing further hooks, 
         * cancelable or not.
         */

        for (IConfigurationElement element : allHooks) {

            // A missing or non-"true" isCancelable attribute parses as false, so such a hook is
            // deferred to the non-cancelable pass rather than skipped.
            boolean isCancelable = Boolean.parseBoolean(element.getAttribute(UIWorkbenchAdvisor.ATTRIBUTE_IS_CANCELABLE));

            if (isCancelable) {

                returnValue = processHook(element);
                if (!returnValue) {
                    break;
                }
            } else {
                // Collected in extension order; this list is only consumed when every cancelable
                // hook returned true.
                notCancelableHooks.add(element);
            }
        }

        return returnValue;
    }

    /**
     * Process the given hook element.
     * 
     * @param element
     *            The hook.
     * @return - The returned value from the hook.
     */
    private boolean processHook(final IConfigurationElement element) {

        // A hook whose class cannot be created or is not an AdvisorExecutable counts as agreeing
        // to shut down, so it never blocks shutdown.
        boolean returnValue = true;

        AdvisorExecutable executable = getAdvisorExecutable(element);
        if (executable != null) {
            returnValue = executable.execute();
        }

        return returnValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void preStartup() {

        // The superclass setup runs before the progress provider and locale are installed.
        super.preStartup();

        // Force the instantiation of ProgressManager
        ProgressManager.getInstance();

        // Set the progress-provider for jobs
        Job.getJobManager().setProgressProvider(new ToolProgressProvider());

        // The skip flag is cleared on every startup, so a value set during one session only
        // affects that session's shutdown.
        FuturiaPreferencesPlugin.getDefault().setBoolean("SKIP_PRESHUTDOWN_HOOKS", false);

        // Check tool language
        String localeName = FuturiaPreferencesPlugin.getDefault().getString("PREFERRED_TOOL_LANGUAGE", null);
        // The locale is applied to the resource manager before the JVM default; if the resource
        // manager rejects it, the JVM default is left unchanged.
        Locale locale = CommonUtils.parseToLocale(localeName);
        try {
            ResourceManagerFactory.getGlobalResourceManager().setLocale(locale);
            Locale.setDefault(locale);
        } catch (ResourceException e) {
            // A locale failure is only logged, so startup continues with the previous locale.
            LOGGER.error(".preStartup", e);
        }
    }

    /**
     * Returns the AdvisorExecutable for the specified IConfigurationElement
     * 
     * @param element
     *            The IConfigurationElement, which has an implementation class
     * @return The AdvisorExecutable or null if the creation failed
     */
    protected static AdvisorExecutable getAdvisorExecutable(final IConfigurationElement element) {

        AdvisorExecutable executable = null;
        try {

            // Instantiates the class named by the "class" attribute; a CoreException is logged and
            // yields null rather than propagating.
            final Object object = element.createExecutableExtension(ATTRIBUTE_CLASS);

            // Objects of any other type are ignored and null is returned.
            if (object instanceof AdvisorExecutable) {
                executable = ((AdvisorExecutable) object);
            }

        } catch (CoreException e) {
            LOGGER.error(e);
        }

        return executable;
    }
}
