/*
 * Drives the main workbench window through its lifecycle. preWindowOpen sets the title, size, bars
 * and default activity, and activates authorized action contexts. createWindowContents restores
 * the saved location, and postWindowOpen filters preference pages, sets the icon, checks licenses,
 * runs contributed hooks and schedules command-line and license-warning jobs. preWindowShellClose
 * stores location and size in the MAIN_SHELL dialog-settings section, which is the state shared
 * between closing and the next opening. A perspective listener enables one perspective activity
 * and one perspective context derived from the active perspective id, and each authorization
 * change re-runs the same context activation used at window opening.
 */
package com.siemens.fsp.f20.fu20.core.ui.plugin;

import com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineExceptionMode;
import com.siemens.fsp.f20.fu20.core.presentation.utils.CorePresentationUtils;
import com.siemens.fsp.f20.fu20.core.presentation.utils.ModeManagerInitializer;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtilsWithInternals;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.AuthorizationListener;
import com.siemens.fsp.turia.security.authorization.AuthorizationManagerFactory;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;
import com.siemens.fsp.turia.security.licensemanagement.LicensesProblem;
import com.siemens.fsp.turia.security.licensemanagement.NodeIDsProblem;
import com.siemens.fsp.turia.security.licensemanagement.exceptions.LicenseManagementSecurityException;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.Command;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.activities.IWorkbenchActivitySupport;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.progress.UIJob;

/**
 * <p>
 * The workbench window advisor that controls the appearance and contents of the
 * fu20 turia main window (e.g. title, size)
 * </p>
 */
public class UIWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor implements AuthorizationListener {

    /**
     * Its trace level also switches the command debug flags in preWindowOpen, and its debug level
     * gates the messages about unauthorized contexts and preference pages.
     */
    private static final Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(), UIWorkbenchWindowAdvisor.class);

    // constants
    private static final String CLOSING_BRACKET = ">"; //$NON-NLS-1$

    /**
     * Fallback height in pixels, used with the width below only when no MAIN_SHELL section was
     * saved by an earlier close.
     */
    private static final int DEFAULT_APP_WINDOW_HEIGHT = 900;

    private static final int DEFAULT_APP_WINDOW_WIDTH = 1200;

    /**
     * Name of the dialog-settings section that preWindowShellClose writes and that
     * createWindowContents and preWindowOpen read; the four keys below hold the shell's x/y
     * location and width/height as ints.
     */
    private static final String MAIN_SHELL_KEY = "MAIN_SHELL"; //$NON-NLS-1$
    private static final String MAIN_SHELL_Y_SIZE_SETTINGS_KEY = "MAIN_SHELL_Y_SIZE"; //$NON-NLS-1$
    private static final String MAIN_SHELL_X_SIZE_SETTINGS_KEY = "MAIN_SHELL_X_SIZE"; //$NON-NLS-1$
    private static final String MAIN_SHELL_Y_LOCATION_SETTINGS_KEY = "MAIN_SHELL_Y_LOCATION"; //$NON-NLS-1$
    private static final String MAIN_SHELL_X_LOCATION_SETTINGS_KEY = "MAIN_SHELL_X_LOCATION"; //$NON-NLS-1$
    /**
     * Contributions to this extension point are instantiated and run once the window is open; see
     * startPostWindowOpenHooks.
     */
    private static final String EXTENSION_POINT_POST_WINDOW_OPEN_HOOK =
            "com.siemens.fsp.f20.fu20.core.ui.postWindowOpenHook"; //$NON-NLS-1$

    /** Suffix for default short action context id, e.g. for "x.y.z.abc" it will be "x.y.z.abc.id" */
    public static final String SHORT_ACTION_CONTEXT_SUFFIX = ".id"; //$NON-NLS-1$

    /** Filter activity; if visible activity exist then the actions will be visible */
    public static final String FU20_DEFAULT_ACTIVITY = "fu20.default.activity"; //$NON-NLS-1$

    /** Filter activity; if visible activity exist then the actions will be visible */
    public static final String FU20_FILTER_ACTIVITY = "com.siemens.fsp.f20.fu20.activity"; //$NON-NLS-1$

    /** The "association" of default activities */
    public static final List<String> DEFAULT_ACTIVITY_SET = Collections.unmodifiableList(Arrays.asList(
            FU20_DEFAULT_ACTIVITY));

    /**
     * Collection with the eclipse preference pages ids which should not show for F20
     */
    private static final Collection<String> NOT_AUTHORIZED_ECLIPSE_PREFERENCE_PAGES = Collections.unmodifiableSet(
            new HashSet<String>(Arrays.asList("org.eclipse.ui.preferencePages.Workbench", //$NON-NLS-1$
                    "org.eclipse.help.ui.browsersPreferencePage", //$NON-NLS-1$
                    "org.eclipse.update.internal.ui.preferences.MainPreferencePage") //$NON-NLS-1$
                    ));

    /**
     * Suffixes appended to the perspective-derived id base: for perspective "a.b.c-2" the activity
     * id is "a.b.c.persp.activity" and the context id is "a.b.c.perspContext".
     */
    protected static final String PERSP_ACTIVITY_ID_SUFFIX = ".persp.activity"; //$NON-NLS-1$
    protected static final String PERSP_CONTEXT_ID_SUFFIX = ".perspContext"; //$NON-NLS-1$

    /**
     * One listener instance: the same object is added in preWindowOpen and removed in dispose, so
     * it must not be replaced in between.
     */
    private IPerspectiveListener _activitySwitcher = new PerspectiveActivityAndContextSwitcher();

    /**
     * Reacts to perspective activation by swapping the perspective-specific activity and context;
     * changes inside a page are ignored.
     */
    private final class PerspectiveActivityAndContextSwitcher implements IPerspectiveListener {

        /**
         * Activation for the current perspective context, kept so the next activation can
         * deactivate it; null until the first perspective is activated.
         */
        private IContextActivation _activePerspectiveCA = null;

        @Override
        public void perspectiveActivated(IWorkbenchPage page, final IPerspectiveDescriptor perspective) {
            final String perspectiveId = perspective.getId();

            // Activities are switched before contexts; both derive their id from the same base.
            configureActivities(perspectiveId);
            configureContexts(perspectiveId);
        }

        private void configureContexts(final String perspectiveId) {
            final IContextService contextService =
                    PlatformUI.getWorkbench().getService(IContextService.class);

            // Everything after the last dash is dropped: "a.b.c-2" gives end 5 and base "a.b.c",
            // "a-b-c" gives "a-b", and an id with no dash is used whole.
            int end = perspectiveId.lastIndexOf("-"); //$NON-NLS-1$
            String activePerspectiveContextId = (end != -1 ? perspectiveId.substring(0, end) : perspectiveId);
            activePerspectiveContextId = activePerspectiveContextId + PERSP_CONTEXT_ID_SUFFIX;

            // Deferring makes the deactivate and activate below reach context listeners as one
            // change; the finally block ends deferral even if activation throws.
            contextService.deferUpdates(true);
            try {
                if (_activePerspectiveCA != null) {
                    contextService.deactivateContext(_activePerspectiveCA);
                }
                // The returned activation is stored so that the next perspective switch
                // deactivates exactly this one.
                _activePerspectiveCA = contextService.activateContext(activePerspectiveContextId);
            } finally {
                contextService.deferUpdates(false);
            }
        }

        private void configureActivities(final String perspectiveId) {
            IWorkbenchActivitySupport workbenchActivitySupport =
                    getWindowConfigurer().getWindow().getWorkbench().getActivitySupport();
            // The set is edited and written back, so activities enabled elsewhere stay enabled;
            // only perspective activities are replaced.
            Set<String> enabledActivityIds = CoreUIUtils.getEnabledActivities(workbenchActivitySupport);

            // Removal goes through the iterator to avoid ConcurrentModificationException while
            // stripping every enabled id ending in ".persp.activity", whichever perspective it
            // came from.
            for (Iterator<String> it = enabledActivityIds.iterator(); it.hasNext();) {
                String activity = it.next();
                if (activity.endsWith(PERSP_ACTIVITY_ID_SUFFIX)) {
                    it.remove();
                }
            }

            // Same derivation as configureContexts: "a.b.c-2" becomes "a.b.c.persp.activity".
            int end = perspectiveId.lastIndexOf("-"); //$NON-NLS-1$
            String currentActivityId = (end != -1 ? perspectiveId.substring(0, end) : perspectiveId);
            currentActivityId = currentActivityId + PERSP_ACTIVITY_ID_SUFFIX;

            enabledActivityIds.add(currentActivityId);
            // The set written here holds only one id ending in ".persp.activity", the one for the
            // perspective just activated.
            workbenchActivitySupport.setEnabledActivityIds(enabledActivityIds);
        }

        @Override
        public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor perspectiveDescriptor, String changeId) {
            // Do nothing
        }

    }

    // end of constants

    // members
    private Shell _shell;
    /**
     * Authorized actions are linked to contexts. Becausethe storing of this info is simple must be used Collection
     * instead of Set.
     */
    private final Collection<IContextActivation> _authorizedActions = new LinkedList<IContextActivation>();
    // end of members

    /**
     * Empty constructor, all initialization work done by parent
     * 
     * @param configurer The configurer which sets up the main window
     */
    public UIWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
        // The superclass keeps the configurer for later getWindowConfigurer calls; the
        // subscription below makes authorizationInfoChanged re-run authorizeAllActions for the
        // life of this advisor.
        super(configurer);

        // register as an AuthorizationListener
        AuthorizationManagerFactory.getAuthorizationManager().subscribe(this);
    }

    @Override
    public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
        // Menu, tool bar and status line contributions are delegated to UIActionBarAdvisor.
        return new UIActionBarAdvisor(configurer);
    }

    @Override
    public boolean preWindowShellClose() {

        // Only a shell recorded by createWindowContents and not yet disposed is measured;
        // otherwise nothing is saved and earlier values remain.
        if (_shell != null && !_shell.isDisposed()) {
            IDialogSettings settings = CoreUIPlugin.getDefault().getDialogSettings();
            IDialogSettings section = settings.getSection(MAIN_SHELL_KEY);

            // The first close creates the section, and later closes overwrite its four values.
            if (section == null) {
                section = settings.addNewSection(MAIN_SHELL_KEY);
            }

            // Location and size are saved separately because createWindowContents restores the
            // location while preWindowOpen restores the size.
            section.put(MAIN_SHELL_X_LOCATION_SETTINGS_KEY, _shell.getLocation().x);
            section.put(MAIN_SHELL_Y_LOCATION_SETTINGS_KEY, _shell.getLocation().y);
            section.put(MAIN_SHELL_X_SIZE_SETTINGS_KEY, _shell.getSize().x);
            section.put(MAIN_SHELL_Y_SIZE_SETTINGS_KEY, _shell.getSize().y);
        }

        // The superclass result decides whether the close proceeds; the bounds are saved either
        // way.
        return super.preWindowShellClose();

    }

    @Override
    public void createWindowContents(Shell shell) {

        // The superclass builds the default contents first; only then is the shell remembered and
        // moved.
        super.createWindowContents(shell);

        // Stored for preWindowShellClose, which reads its bounds on close.
        _shell = shell;

        IDialogSettings settings = CoreUIPlugin.getDefault().getDialogSettings();
        IDialogSettings section = settings.getSection(MAIN_SHELL_KEY);

        // With no saved section, the platform's default placement is kept.
        if (null != section) {
            shell.setLocation(section.getInt(MAIN_SHELL_X_LOCATION_SETTINGS_KEY),
                    section.getInt(MAIN_SHELL_Y_LOCATION_SETTINGS_KEY));
        }
    }

    /**
     * Sets static flags on Command, so the effect covers every command in the process, not just
     * this window.
     */
    private static void setDebugModes(boolean value) {
        Command.DEBUG_HANDLERS = value;
        Command.DEBUG_COMMAND_EXECUTION = value;
    }

    @Override
    public void preWindowOpen() {

        // Enabled only at trace level; nothing in this class sets the flags back to false.
        if (LOGGER.isTraceEnabled()) {
            setDebugModes(true);
        }

        IWorkbenchWindowConfigurer configurer = getWindowConfigurer();

        // Apply the non-constant settings for the main window
        configurer
                .setTitle(CoreUIPlugin.getDefault().getResourceString(
                        CoreUIResourceKeys.CONFIGWORKBENCH_ADVISOR_APPLICATION_TITLE));

        // 1200 by 900 unless a previous close saved a size; a window closed at 1600x1000 reopens
        // at 1600x1000.
        Point initialSize = new Point(DEFAULT_APP_WINDOW_WIDTH, DEFAULT_APP_WINDOW_HEIGHT);

        IDialogSettings settings = CoreUIPlugin.getDefault().getDialogSettings();
        IDialogSettings section = settings.getSection(MAIN_SHELL_KEY);

        if (null != section) {
            initialSize = new Point(section.getInt(MAIN_SHELL_X_SIZE_SETTINGS_KEY),
                    section.getInt(MAIN_SHELL_Y_SIZE_SETTINGS_KEY));
        }

        // Set here because preWindowOpen runs before the shell exists, so the size must go through
        // the configurer.
        configurer.setInitialSize(initialSize);

        configurer.setShowMenuBar(true);
        configurer.setShowStatusLine(true);
        configurer.setShowCoolBar(true);
        configurer.setShowPerspectiveBar(true);

        // Menu bar, status line, cool bar and perspective bar are shown, while the progress
        // indicator is hidden.
        configurer.setShowProgressIndicator(false);

        // Registered before the window opens, so the first perspective activation already switches
        // activity and context.
        configurer.getWindow().addPerspectiveListener(getActivitySwitcher());

        IWorkbenchActivitySupport workbenchActivitySupport =
                getWindowConfigurer().getWindow().getWorkbench().getActivitySupport();

        //
        // activate the default activity - it can be activated by the CoreUIPlugin, but if this set will be used also for
        // other type advisers ... it is not good!
        final Set<String> activities = CoreUIUtils.getEnabledActivities(workbenchActivitySupport);
        // retainAll only keeps ids that are already enabled. If "fu20.default.activity" is
        // enabled, the result is just that id; otherwise the set becomes empty and every activity
        // is disabled.
        activities.retainAll(DEFAULT_ACTIVITY_SET);
        workbenchActivitySupport.setEnabledActivityIds(activities);

        // Contexts are activated before the window opens, so authorized actions are available from
        // the start.
        authorizeAllActions();
    }

    /**
     * Activate all authorized actions on context level
     */
    private void authorizeAllActions() {
        final IContextService contextService =
                PlatformUI.getWorkbench().getService(IContextService.class);

        // Updates stay deferred from the deactivation through the last activation, so listeners
        // see one combined change; the finally block restores normal updates.
        contextService.deferUpdates(true);
        // Drops every activation from the previous call; clearing afterwards means the collection
        // only ever holds the current round's activations.
        contextService.deactivateContexts(_authorizedActions);
        _authorizedActions.clear();

        try {
            for (final String contextId : getDefinedContexts(contextService)) {
                // A context counts as an action only if its id ends in ".id", e.g. "x.y.z.abc.id",
                // and it is activated only when CorePresentationUtils.isActionAuthorized accepts
                // that id.
                if (contextId.endsWith(SHORT_ACTION_CONTEXT_SUFFIX)
                        && CorePresentationUtils.isActionAuthorized(contextId)) {
                    // The activation is kept so the next call, from authorizationInfoChanged, can
                    // deactivate it.
                    _authorizedActions.add(contextService.activateContext(contextId));
                } else {
                    // Every other context, including ids without the suffix, is only logged at
                    // debug level.
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug(".preWindowOpen: Not authorized context found: <" + contextId
                                + CLOSING_BRACKET);
                    }
                }
            }
        } finally {
            contextService.deferUpdates(false);
        }
    }

    /**
     * Return with all defined context ids into a collection.
     * 
     * @param contextService The {@link IContextService}
     * @return the defined context ids
     */
    protected Collection<String> getDefinedContexts(final IContextService contextService) {
        // A separate protected method, so a subclass can narrow or replace the set of context ids
        // considered.
        return contextService.getDefinedContextIds();
    }

    @Override
    public void postWindowOpen() {
        final IWorkbench workbench = PlatformUI.getWorkbench();

        // Perspective bar adjustments come first, then preference filtering, the icon and the mode
        // managers, and only then the license check.
        hackThePerspectiveBar();

        authorizePreferencePages(workbench);

        // set application image
        final Image windowIcon = CoreUIPlugin.getDefault().getResourceImage("global.resources.common.application"); //$NON-NLS-1$
        // The icon goes on every open window and becomes the default for windows opened later.
        setApplicationIcon(windowIcon);

        ModeManagerInitializer.getInstance().initModeManagers();

        // Defaults mean no problems, no exception and no warning; the finally block below then
        // takes one outcome: handle the exception, show an error and delete licenses, record a
        // warning, or do nothing.
        Collection<? extends LicensesProblem> licensesProblems = Collections.emptyList();
        LicenseManagementSecurityException licenseException = null;
        boolean warningOccured = false;
        LicensesProblem prioProblem = null;
        try {
            licensesProblems = LicenseManagerFactory.getInstance().checkLicenses();
        } catch (LicenseManagementSecurityException e) {
            licenseException = e;
        } finally {
            // A thrown LicenseManagementSecurityException goes to the exception handler and skips
            // the problem evaluation.
            if (licenseException != null) {
                ExceptionHandlerService.getInstance().handleException(licenseException);
            } else if (!licensesProblems.isEmpty()) {
                // A NodeIDs problem anywhere in the collection takes priority: it is shown as an
                // error and the licenses are deleted, whatever its severity.
                prioProblem = getNodeIDsProblem(licensesProblems);

                if (prioProblem != null) {
                    UserInteractionDialog.openError(prioProblem.toString());
                    // The dialog comes first and the licenses are deleted after it.
                    LicenseManagerFactory.getInstance().deleteLicenses();
                } else {
                    // Otherwise only the first problem in iteration order is judged. ERROR shows a
                    // dialog and deletes licenses, WARNING is remembered, and any other severity
                    // is ignored, so [WARNING, ERROR] yields only a warning.
                    prioProblem = licensesProblems.iterator().next();
                    if (Severity.ERROR.equals(prioProblem.getSeverity())) {
                        UserInteractionDialog.openError(prioProblem.toString());
                        LicenseManagerFactory.getInstance().deleteLicenses();
                    } else if (Severity.WARNING.equals(prioProblem.getSeverity())) {
                        warningOccured = true;
                    }
                }
            }
        }
        // Effectively final copy for the anonymous job; null unless the first problem was a
        // warning.
        final LicensesProblem licenseWarning = warningOccured ? prioProblem : null;

        // Hooks run synchronously on this thread, before the jobs below are scheduled.
        startPostWindowOpenHooks();

        // The arguments come from Platform.getApplicationArgs and are processed in the UI
        // exception mode.
        final IncommingDataProcessor cmdLineProcessor =
                new IncommingDataProcessor(Platform.getApplicationArgs(), CommandLineExceptionMode.UI);

        // Scheduling defers the work until the UI thread is free, after postWindowOpen has
        // returned.
        UIJob job = new UIJob("CommandLineHandler") { //$NON-NLS-1$

            @Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                cmdLineProcessor.run();

                return Status.OK_STATUS;
            }

        };
        job.schedule();

        job = new UIJob("LicenseWarning") {

            @Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                // Does nothing when no warning was recorded; syncExec called from the UI thread
                // runs the runnable at once.
                if (licenseWarning != null) {
                    PlatformUI.getWorkbench().getDisplay()
                            .syncExec(new LicensesWarningRunnable(licenseWarning));
                }
                return Status.OK_STATUS;
            }

        };
        job.schedule();
    }

    /**
     * Get the problem describing a wrong NodeID combination.
     * 
     * @param licensesProblems the list of all problems which occurred in turia licence management check.
     * @return the problem describing a wrong NodeID combination. null if none was found.
     */
    protected LicensesProblem getNodeIDsProblem(Collection<? extends LicensesProblem> licensesProblems) {
        // Returns the first NodeIDsProblem in iteration order, or null for an empty collection or
        // one without such a problem.
        LicensesProblem problem = null;

        for (LicensesProblem licensesProblem : licensesProblems) {
            if ((Object) licensesProblem instanceof NodeIDsProblem) {
                problem = licensesProblem;
                break;
            }
        }

        return problem;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.application.WorkbenchWindowAdvisor#dispose()
     */
    @Override
    public void dispose() {
        // Removes the listener instance added in preWindowOpen before the superclass disposes the
        // window.
        getWindowConfigurer().getWindow().removePerspectiveListener(getActivitySwitcher());

        super.dispose();
    }

    /**
     * Starting the UI hooks (core ui extension point) which should run after window open.
     */
    private void startPostWindowOpenHooks() {
        // Each contribution's "class" attribute is instantiated; objects that are not Runnable are
        // skipped without a message.
        final IConfigurationElement[] extensionElements = ExtensionService.getInstance()
                .getConfigurationElements(EXTENSION_POINT_POST_WINDOW_OPEN_HOOK);
        for (final IConfigurationElement element : extensionElements) {
            Runnable singleHook = null;
            try {
                final Object object = element.createExecutableExtension("class"); //$NON-NLS-1$
                if (object instanceof Runnable) {
                    singleHook = (Runnable) object;
                }
            } catch (CoreException coreException) {
                // A failed instantiation is logged and the loop moves on to the next contribution.
                LOGGER.error(coreException);
            }

            if (null != singleHook) {
                // Runs on the caller's thread, in the order the extension service returns the
                // elements.
                singleHook.run();
            }
        }
    }

    /**
     * Joins category ids into the path handed to PreferenceManager.addTo.
     */
    private static final String PREFERENCE_PAGE_CATEGORY_SEPARATOR = "/"; //$NON-NLS-1$

    /**
     * This method sets the right authorization to eclipse preference pages.
     * 
     * @param workbench the workbench service
     */
    @SuppressWarnings("unchecked")
    private void authorizePreferencePages(final IWorkbench workbench) {
        // Root nodes are captured before removeAll empties the tree, which is then rebuilt from
        // them with only the allowed pages.
        final PreferenceManager prefManager = workbench.getPreferenceManager();
        IPreferenceNode[] preferenceNodes = prefManager.getRootSubNodes();
        prefManager.removeAll();
        // Orders nodes by label using String.compareTo, which is case-sensitive, so "Zoom" sorts
        // before "appearance".
        final Comparator<IPreferenceNode> preferenceNodeComparator = new Comparator<IPreferenceNode>() {

            @Override
            public int compare(IPreferenceNode o1, IPreferenceNode o2) {
                return o1.getLabelText().compareTo(o2.getLabelText());
            }
        };

        // Sorting before re-adding makes the rebuilt tree list pages in label order.
        Arrays.sort(preferenceNodes, preferenceNodeComparator);
        for (IPreferenceNode prefNode : preferenceNodes) {
            checkNodeAuthorization(prefManager, prefNode, preferenceNodeComparator);
        }
    }

    /**
     * Check a node authorization.
     * 
     * @param prefManager Preference manager.
     * @param prefNode The root node of a preference tree.
     * @param preferenceNodeComparator The comparator for nodes.
     */
    @SuppressWarnings("unchecked")
    private void checkNodeAuthorization(final PreferenceManager prefManager, final IPreferenceNode prefNode,
            final Comparator<IPreferenceNode> preferenceNodeComparator) {
        // A node in the fixed exclusion list is dropped together with its whole subtree and no log
        // message.
        if (!NOT_AUTHORIZED_ECLIPSE_PREFERENCE_PAGES.contains(prefNode.getId())) {
            // Authorized nodes go back under the root; an unauthorized node is left out along with
            // all its children.
            if (CorePresentationUtils.isActionAuthorized(prefNode.getId())) {
                prefManager.addToRoot(prefNode);
                // Children are sorted, detached from this node, and re-added one by one through
                // checkSubNodeAuthorization under a path equal to this node's id.
                final IPreferenceNode[] subNodes = prefNode.getSubNodes();
                if (subNodes.length > 0) {
                    Arrays.sort(subNodes, preferenceNodeComparator);
                    for (IPreferenceNode prefSubNode : subNodes) {
                        prefNode.remove(prefSubNode);
                        checkSubNodeAuthorization(prefManager, prefSubNode, prefNode.getId(),
                                preferenceNodeComparator);
                    }
                }
            } else {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(".authorizePreferencePages: Not authorized preference page found: <"
                            + prefNode.getId() + CLOSING_BRACKET);
                }
            }
        }
    }

    /**
     * Check a sub node authorization.
     * 
     * @param prefManager Preference manager.
     * @param prefNode The root node of a preference tree.
     * @param fullPath The full path into parent node starting from the base and delimited by '/'
     * @param preferenceNodeComparator The comparator for nodes.
     */
    @SuppressWarnings("unchecked")
    private void checkSubNodeAuthorization(final PreferenceManager prefManager, final IPreferenceNode prefNode,
            final String fullPath, final Comparator<IPreferenceNode> preferenceNodeComparator) {
        // Same rules as checkNodeAuthorization, but for nested nodes, which are added under
        // fullPath instead of the root.
        if (!NOT_AUTHORIZED_ECLIPSE_PREFERENCE_PAGES.contains(prefNode.getId())) {
            if (CorePresentationUtils.isActionAuthorized(prefNode.getId())) {
                prefManager.addTo(fullPath, prefNode);
                final IPreferenceNode[] subNodes = prefNode.getSubNodes();
                if (subNodes.length > 0) {
                    Arrays.sort(subNodes, preferenceNodeComparator);
                    for (IPreferenceNode prefSubNode : subNodes) {
                        // detach first so that only authorized sub nodes are re-added below
                        prefNode.remove(prefSubNode);
                        // The children's path grows by this node's id: fullPath "general" and node
                        // "editors" give "general/editors".
                        final StringBuilder prefPath = new StringBuilder();
                        prefPath.append(fullPath).append(PREFERENCE_PAGE_CATEGORY_SEPARATOR).append(prefNode.getId());
                        checkSubNodeAuthorization(prefManager, prefSubNode, prefPath.toString(),
                                preferenceNodeComparator);
                    }
                }
            } else {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(".authorizePreferencePages: Not authorized preference page found: <"
                            + prefNode.getId() + CLOSING_BRACKET);
                }
            }
        }
    }

    /**
     * Hack on perspective bar for track the changes.
     */
    private void hackThePerspectiveBar() {
        // The argument 0 is passed unchanged; the event filters are added afterwards.
        CoreUIUtilsWithInternals.HackPerspectiveBarPositionAndSizeEffect.hackPerspectiveBarPositionAndSize(0);
        hackPerspectiveBarAddEventFilter();
    }

    /**
     * Add listeners (filters) to application.
     */
    private void hackPerspectiveBarAddEventFilter() {
        // Display filters see the event for every widget in the application, so these four filters
        // are consulted on every menu detect, drag detect, mouse move and mouse down, not only on
        // the perspective bar.
        PlatformUI.getWorkbench().getDisplay().addFilter(SWT.MenuDetect,
                new CoreUIUtilsWithInternals.PerspectiveBarFilter(SWT.MenuDetect));
        PlatformUI.getWorkbench().getDisplay().addFilter(SWT.DragDetect,
                new CoreUIUtilsWithInternals.PerspectiveBarFilter(SWT.DragDetect));
        PlatformUI.getWorkbench().getDisplay().addFilter(SWT.MouseMove,
                new CoreUIUtilsWithInternals.PerspectiveBarCBannerFilter(SWT.MouseMove));
        PlatformUI.getWorkbench().getDisplay().addFilter(SWT.MouseDown,
                new CoreUIUtilsWithInternals.PerspectiveBarCBannerFilter(SWT.MouseDown));
    }

    /**
     * Set the application title.
     * 
     * @param applicationTitle the application title to be set.
     */
    public static void setApplicationTitle(final String applicationTitle) {
        // The title is set asynchronously on the UI thread, so callers may be on any thread; with
        // no workbench or display nothing happens.
        if (null != PlatformUI.getWorkbench()) {
            if (null != PlatformUI.getWorkbench().getDisplay()) {
                PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

                    @Override
                    public void run() {
                        // Checked again inside the runnable because the active window or its shell
                        // may be gone by the time it runs.
                        if (null != PlatformUI.getWorkbench()) {
                            if (null != PlatformUI.getWorkbench().getActiveWorkbenchWindow()) {
                                if (null != PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()) {
                                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()
                                            .setText(applicationTitle);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Set application icon image.
     * 
     * @param applicationIcon the application icon to be set.
     */
    public static void setApplicationIcon(final Image applicationIcon) {
        // Without a workbench, only the default image is changed.
        if (null != PlatformUI.getWorkbench()) {
            // change all of the existing windows, including the main one
            for (final IWorkbenchWindow workbenchWindow : PlatformUI.getWorkbench().getWorkbenchWindows()) {
                // Disposed shells are skipped, since SWT throws when a disposed widget is used.
                if (!workbenchWindow.getShell().isDisposed()) {
                    workbenchWindow.getShell().setImage(applicationIcon);
                }
            }
        }

        // change the default image, which is used by windows that are
        // opened after the next line is executed
        Window.setDefaultImage(applicationIcon);
    }

    @Override
    public void authorizationInfoChanged() {
        // Deactivates and re-evaluates all action contexts with the new authorization data, the
        // same path preWindowOpen uses.
        authorizeAllActions();
    }

    protected IPerspectiveListener getActivitySwitcher() {
        // Protected so subclasses can supply the listener; dispose removes whatever this returns,
        // so it must keep returning the instance added in preWindowOpen.
        return _activitySwitcher;
    }

}
