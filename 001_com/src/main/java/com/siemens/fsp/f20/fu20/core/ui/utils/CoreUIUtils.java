package com.siemens.fsp.f20.fu20.core.ui.utils;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.ExecutorMonitor;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.impl.EmptyPostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.utils.impl.StatusDisplayerPostWorkRunnable;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.DefaultToolTip;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Resource;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.activities.IWorkbenchActivitySupport;
import org.eclipse.ui.contexts.IContextService;

/**
 * Defines a class with common useful helper methods in the world of UI platform.
 */
public abstract class CoreUIUtils {

    private static final Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(), CoreUIUtils.class);
    /**
     * When displaying tooltip horizontal axis display values should be shifted with this value.
     */
    private static final int TOOLTIP_X_SHIFT = 10;

    /**
     * When displaying tooltip vertical axis display values should be shifted with this value.
     */
    private static final int TOOLTIP_Y_SHIFT = 20;

    /**
     * Increment value for horizontal scrolling.
     */
    private static final float HORIZONTAL_INCREMENT_RATIO = 0.5f;

    /**
     * Increment value for vertical scrolling.
     */
    private static final float VERTICAL_INCREMENT_RATIO = 0.1f;

    /**
     * Increment value for horizontal page scrolling.
     */
    private static final float HORIZONTAL_PAGE_INCREMENT_RATIO = 0.9f;

    /**
     * Increment value for vertical page scrolling.
     */
    private static final float VERTICAL_PAGE_INCREMENT_RATIO = 0.9f;

    /**
     * I18N key prefix for {@link Severity} notices.
     */
    private static final String PROBLEM_SEVERITY_KEY_PREFIX = "common.problem.severity";

    /**
     * Separator between the system name and view name in a window title.
     */
    public static final String WINDOW_NAME_SEPARATOR = " - ";

    /**
     * Separator for adding specialization to perspective key.
     */
    public static final String PERSPECTIVE_SUFFIX_SEPARATOR = "-"; //$NON-NLS-1$

    /**
     * Line separator.
     */
    public static final String NL = System.getProperty("line.separator");

    /**
     * Private constructor to avoid instantiation.
     */
    private CoreUIUtils() {

    }


    /**
     * Configures scrolling for the specified scrolled composite. This function has more importance in the events handling process only if you
     * use an implementation of scroll adapter in the implementation of the UI.
     *
     * @param scrolledComposite
     *        {@link Composite} The scrolled composite which is configured.
     */
    public static void configureScrolling(final Composite scrolledComposite) {

        // Both sizes are read once, so the increments match the composite's size at call time;
        // call again after a resize. A size of zero gives increments of zero.
        float height = scrolledComposite.getSize().y;
        float width = scrolledComposite.getSize().x;

        // For a height of 300, the page step is 270 (90%) and the line step is 30 (10%).
        int pageVIncrement = Math.round(height * VERTICAL_PAGE_INCREMENT_RATIO);
        int vIncrement = Math.round(height * VERTICAL_INCREMENT_RATIO);
        int pageHIncrement = Math.round(width * HORIZONTAL_PAGE_INCREMENT_RATIO);
        // For a width of 400, the page step is 360 (90%) and the line step is 200 (50%).
        int hIncrement = Math.round(width * HORIZONTAL_INCREMENT_RATIO);

        // Either scroll bar can be null when the composite was built without that style, so each
        // bar is checked before it is used.
        if (scrolledComposite.getVerticalBar() != null) {
            scrolledComposite.getVerticalBar().setPageIncrement(pageVIncrement);
        }
        if (scrolledComposite.getVerticalBar() != null) {
            scrolledComposite.getVerticalBar().setIncrement(vIncrement);
        }
        if (scrolledComposite.getHorizontalBar() != null) {
            scrolledComposite.getHorizontalBar().setPageIncrement(pageHIncrement);
        }
        if (scrolledComposite.getHorizontalBar() != null) {
            scrolledComposite.getHorizontalBar().setIncrement(hIncrement);
        }
    }

    /**
     * Checks if a widget is disposed or not. In the most cases in the implementation it is always important to make sure that a widget is
     * not disposed before doing some logic work on it.
     *
     * @param widget
     *        {@link Widget} The checked widget if it is disposed.
     * @return boolean true if the widget is not disposed, otherwise return false and null parameter is also not available.
     */
    public static boolean isWidgetAvailable(final Widget widget) {

        boolean returnValue = false;

        if ((widget != null) && !widget.isDisposed()) {
            returnValue = true;
        }

        return returnValue;
    }

    /**
     * Checks if a {@link Resource} is disposed or not. In the most cases in the implementation, it is always important to make sure that
     * a resource is not disposed before doing some logic work on it.
     *
     * @param resource
     *        {@link Resource} The checked resources if it is disposed.
     * @return boolean true if the resource is not disposed, otherwise return false and null parameter is also not available.
     */
    public static boolean isResourceAvailable(final Resource resource) {

        boolean returnValue = false;

        if ((resource != null) && !resource.isDisposed()) {
            returnValue = true;
        }

        return returnValue;
    }

    /**
     * Runs the process on the UI thread if the workbench is not disposed.
     *
     * @param uiProcess
     *        {@link Runnable} The UI thread process which is executed.
     */
    public static void ensureExecOnUIThread(final Runnable uiProcess) {
        // check if you are the UI Thread
        Display currentThreadDisplay = Display.getCurrent();

        // A null current display means the caller is not on a UI thread, so the work is handed to
        // the workbench display and the caller blocks until it ends.
        if (currentThreadDisplay == null) {

            currentThreadDisplay = PlatformUI.getWorkbench().getDisplay();

            // Nothing runs once the display is disposed, so during shutdown the runnable is
            // dropped silently.
            if (!currentThreadDisplay.isDisposed()) {
                currentThreadDisplay.syncExec(uiProcess);
            }
        }
        else {
            // On the UI thread the runnable runs inline, because a syncExec from that thread would
            // only run it directly anyway.
            if (!currentThreadDisplay.isDisposed()) {
                uiProcess.run();
            }
        }
    }

    /**
     * Runs the process on the UI thread if the workbench is not disposed.
     *
     * @param uiProcess
     *        {@link Runnable} The UI thread process which is executed.
     */
    public static void ensureAsyncExecOnUIThread(final Runnable uiProcess) {
        // check if you are the UI Thread
        Display currentThreadDisplay = Display.getCurrent();

        // Unlike ensureExecOnUIThread, the work is always queued, even on the UI thread, so it
        // runs after the current event has been handled and never before this method returns.
        if (currentThreadDisplay == null) {
            currentThreadDisplay = PlatformUI.getWorkbench().getDisplay();
        }

        if (!currentThreadDisplay.isDisposed()) {
            currentThreadDisplay.asyncExec(uiProcess);
        }
    }

    /**
     * Gets the active workbench shell.
     *
     * @return {@link Shell} The shell of the activated workbench part.
     */
    public static Shell getWorkbenchWindowShell() {

        Shell workbenchShell = null;

        // Each workbench step may be null, so the result is null when no window is active.
        if (PlatformUI.getWorkbench() != null) {
            if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
                workbenchShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
            }
        }

        return workbenchShell;
    }

    /**
     * Checks if a NEW _valuePath is valid.
     *
     * @param valuePath
     *        The checked value path.
     * @return boolean false if the value path is not defined, otherwise return true.
     */
    public static boolean isValidPath(final String valuePath) {

        boolean returnValue = false;

        // need to distinguish old dummy path definition
        if ((valuePath != null) && !"No Key definition".equals(valuePath)) {
            returnValue = true;
        }

        return returnValue;
    }

    /**
     * Gets the active perspective id.
     *
     * @return String The active perspective id.
     */
    public static String getActivePerspectiveId() {

        String result = null;

        final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // Window, page and perspective may each be missing, for example during startup or after
        // the last page closes; in that case null is returned.
        if ((window != null) && (window.getActivePage() != null) && (window.getActivePage().getPerspective() != null)) {
            result = window.getActivePage().getPerspective().getId();
        }

        return result;
    }

    /**
     * Checks if the proxy authentication with user name and password is necessary or not.
     *
     * @return boolean true if the authentication is necessary, otherwise return false.
     */
    public static boolean isProxyAuthenticationNecessary() {

        // It starts as true so that a crypto store failure, logged below, falls back to asking for
        // credentials.
        boolean result = true;

        // Preference value
        final boolean checkUserAndPsw = FuturiaPreferencesPlugin.getDefault().getBoolean("preferenceAuthenticationchecked", false);

        // When the preference is off, authentication is always reported as necessary.
        if (checkUserAndPsw) {

            String proxyUsername = ""; //$NON-NLS-1$

            // Retrieve the credential
            try {

                boolean isPasswordExists = false;

                // check if a user name exists in the crypto store
                if (CryptoStoreFactory.getUserCryptoStore().contains("proxyUsername")) {

                    // Retrieve username from the crypto store
                    proxyUsername = CryptoStoreFactory.getUserCryptoStore().get("proxyUsername");

                    if (proxyUsername != null) {

                        // check if a password exists in the crypto store
                        if (CryptoStoreFactory.getUserCryptoStore().contains("proxyPassword")) {

                            // Retrieve a password from the crypto store
                            final String password = CryptoStoreFactory.getUserCryptoStore().get("proxyPassword");

                            if (password != null) {
                                isPasswordExists = true;
                            }
                        }
                    }
                }
                // Credentials count only when a password was found and the user name is not blank;
                // with a user name of "  ", authentication is still necessary.
                result = !(isPasswordExists && proxyUsername.trim().length() > 0);

            } catch (final CryptoServiceException cse) {
                LOGGER.error(".isProxyAuthenticationNecessary: error with crypto store.", cse); //$NON-NLS-1$
            }
        }

        return result;
    }

    /**
     * Checks 2 lists to see if they contain the same elements
     *
     * @param list1
     *        {@link List}
     * @param list2
     *        {@link List}
     * @return false if the elements differ or if the size differs
     */
    public static boolean equalsLists(final List<?> list1, final List<?> list2) {
        // This only checks membership, not the number of times an element appears: [a, a, b] and
        // [a, b, b] compare equal. Null lists throw a NullPointerException.
        boolean result = false;
        if (list1.size() == list2.size()) {
            result = true;
            for (final Object element : list1) {
                if (!list2.contains(element)) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Sets a custom tool tip to a control.
     *
     * @param control
     *        {@link Control} The control.
     * @param message
     *        {@link String} The displayed message.
     */
    public static void setCustomToolTip(final Control control, final String message) {
        // Each call attaches a new tooltip, so calling it twice on one control adds a second
        // tooltip instead of replacing the first.
        final DefaultToolTip newToolTip = new DefaultToolTip(control);
        newToolTip.setHideDelay(0);
        newToolTip.setText(message);
        // Add a shift
        newToolTip.setShift(new Point(TOOLTIP_X_SHIFT, TOOLTIP_Y_SHIFT));
    }

    /**
     * Gets the information about a specified directory.
     *
     * @param directory
     *        {@link String}
     * @return {@link String} The information about the specified directory.
     */
    public static String getDirectoryInfo(final String directory) {
        // This is meant for diagnostic logging; the list part prints "null" when the path is not a
        // readable directory.
        final File path = new File(directory);

        final StringBuilder result = new StringBuilder().append(directory)
            .append("; path existence: ")
            .append(path.exists())
            .append("; is directory: ")
            .append(path.isDirectory())
            .append("; is file: ")
            .append(path.isFile())
            .append("; is hidden: ")
            .append(path.isHidden())
            .append("; can read: ")
            .append(path.canRead())
            .append("; list: ")
            .append(Arrays.toString(path.list()));

        return result.toString();
    }

    /**
     * Retrieves the I18N key of the specified severity.
     *
     * @param severity
     *        {@link Severity} The severity defining the I18N key
     * @return {@link String} The I18N key
     */
    private static String getI18NKeyForSeverity(final Severity severity) {
        // A null severity fails this assertion instead of producing a key.
        Assert.isNotNull(severity, "I18N of null Severity required");
        // The value is appended straight after the prefix with no separator, so the key is the
        // prefix followed by the value.
        return new StringBuilder(PROBLEM_SEVERITY_KEY_PREFIX).append(severity.getValue()).toString();
    }

    /**
     * Gets the I18N severity name, useful for displaying problems.
     *
     * @param severity
     * @return {@link String} the I18N severity name
     */
    public static String getI18NSeverity(final Severity severity) {
        return CoreUIPlugin.getDefault().getResourceString(getI18NKeyForSeverity(severity));
    }

    /**
     * Gets the image corresponding to the specified severity.
     *
     * @param severity
     * @return {@link Image} related to give status
     */
    public static Image getImageSeverity(final Severity severity) {
        // A null severity leaves the bare prefix as the key. A non-null one appends its
        // lower-cased name, using the default locale.
        final StringBuilder imageKey = new StringBuilder("global.resources.common.");

        if (severity != null) {
            imageKey.append(severity.toString().toLowerCase());
        }

        return CoreUIPlugin.getDefault().getResourceImage(imageKey.toString());
    }

    /**
     * The same as {@link IWorkbenchWindow#getActivePage()} but protected against null and Display.current() = null. Returns the active
     * page; returns <code>null</code> if no page is active in the workbench window.
     * <p>
     * Note that the pages can change at any time.
     * </p>
     * 
     * @return {@link IWorkbenchPage} the active page, or <code>null</code> if none
     */
    public static IWorkbenchPage getActivePage() {

        // A one-element array lets the anonymous runnable pass its result back to this method.
        final IWorkbenchPage[] activePage = new IWorkbenchPage[1];
        activePage[0] = null;

        // Off the UI thread the lookup is done through syncExec on the workbench display, and the
        // caller blocks until it finishes.
        if (Display.getCurrent() != null) {
            if (isWorkbenchWindowAvailable()) {
                activePage[0] = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
            }
        }
        else {
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

                @Override
                public void run() {
                    if (isWorkbenchWindowAvailable()) {
                        activePage[0] = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                    }
                }
            });
        }
        return activePage[0];
    }

    /**
     * Check if the current workbench has this actionId or not.
     * 
     * @param actionId
     *        {@link String} Required ActionId
     * @return true if current workbench has the given actionId, otherwise return false.
     */
    public static boolean isActionAuthorized(final String actionId) {
        final IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);
        // The check runs against the active context ids, so an action id counts as authorized only
        // while a context with that id is active.
        return contextService.getActiveContextIds().contains(actionId);
    }

    /**
     * Checks if the control has the focus or not.
     * 
     * @param control
     *        {@link Control} The control.
     * @param lastFocusControl
     *        {@link Control} The last defined focus element.
     * @return true, if the control has the focus, false otherwise.
     */
    public static boolean isFocusControl(final Control control, final Control lastFocusControl) {
        boolean isFocusControl = false;

        // Composites never match themselves; only leaf controls are compared, so a focused
        // composite with no children is never reported.
        if (control instanceof Composite) {

            for (final Control singleControl : ((Composite) control).getChildren()) {
                isFocusControl = CoreUIUtils.isFocusControl(singleControl, lastFocusControl);
                if (isFocusControl) {
                    break;
                }
            }

        }
        else {
            // lastFocusControl must not be null when a leaf control is reached.
            isFocusControl = (lastFocusControl.equals(control));
        }

        return isFocusControl;
    }

    /**
     * Starts a monitored work and wait for it to be finished. It is important to use only in case it will block runtime and application is
     * losing user events.
     *
     * @param monitoredWork
     *        Work to monitor and wait for completion
     */
    public static void startMonitoredWorkAndBlock(final BaseMonitoredWork monitoredWork) {

        /*
         * Count down approach used to handle the asynchronous finish notification: the latch starts at 1 and releases all waiting
         * threads when it reaches 0.
         */
        final CountDownLatch doneSignal = new CountDownLatch(1);
        // The finally block counts the latch down even when starting the work throws, so nothing
        // waits forever on it.
        try {
            final WorkFinishListener finishListener = new WorkFinishListener() {

                @Override
                public void workFinished(final Work work) {
                    // at the end release all processes waiting for finish
                    doneSignal.countDown();
                }
            };
            // The listener is registered before the work starts, so a work that finishes at once
            // is still seen.
            monitoredWork.addFinishListener(finishListener);
            JobService.startMonitoredWork(monitoredWork);
            // If the work already finished during the start call, the progress dialog is skipped.
            if (doneSignal.getCount() > 0) {
                // the work has not finished yet, so wait for it
                try {
                    // Runs in a forked thread that cannot be cancelled, so the UI keeps handling
                    // events while await blocks. An active workbench window is required here.
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().run(true, false, new IRunnableWithProgress() {
                        @Override
                        public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                            doneSignal.await();
                        }
                    });
                } catch (final InvocationTargetException e) {
                    // No need to report errors
                } catch (final InterruptedException e) {
                    // No need to report errors
                }
            }
        } finally {
            // release all waiting threads no matter what happens
            doneSignal.countDown();
        }
    }

    /**
     * Start monitored work and wait for completion. User interface will show a busy indicator.
     *
     * @param monitoredWork
     */
    public static void startBusyMonitoredWorkAndWait(final BaseMonitoredWork monitoredWork) {
        // use the display corresponding to the active workbench
        BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), new Runnable() {

            // BusyIndicator runs this on the calling thread, so it must be called from the UI
            // thread.
            @Override
            public void run() {
                CoreUIUtils.startMonitoredWorkAndBlock(monitoredWork);
            }
        });
    }

    /**
     * Synchronous perform the specified executor on the UI thread with the progress bar and status displaying (if an error occurs) or
     * optional status hiding if no errors Finishes when the executor is performed successfully.
     *
     * @param executor
     *        the executor.
     * @throws ExecutorException
     *         as declared.
     */
    @SuppressWarnings("boxing")
    public static void syncPerformMonitoredExecutor(final Executor executor) throws ExecutorException {

        syncPerformMonitoredExecutor(executor, false);
    }

    /**
     * Synchronous perform the specified executor on the UI thread with the progress bar and status displaying (if an error occurs) or
     * optional status hiding if no errors Finishes when the executor is performed successfully.
     *
     * @param executor
     *        the executor.
     * @param isHidingProgress
     * @return the BaseMonitoredWork created (which can be null).
     * @throws ExecutorException
     *         as declared.
     */
    public static BaseMonitoredWork syncPerformMonitoredExecutor(final Executor executor, final boolean isHidingProgress)
            throws ExecutorException {
        BaseMonitoredWork createdWork = null;
        final ExecutorMonitor exMonitor = new BlockingExecutorMonitor(isHidingProgress);
        // When a monitored job is already running, the executor is nested in it and no new work is
        // created, so null is returned.
        if (JobService.isMonitored()) {
            exMonitor.performNestedExecutorWork(executor);
        } else {
            createdWork = exMonitor.syncPerformMonitoredExecutor(executor);
        }

        return createdWork;
    }

    /**
     * Asynchronous perform the specified executor on the UI thread with the progress bar and status displaying (if an error occurs) or
     * optional status hiding if no errors Finishes when the executor is performed successfully.
     *
     * @param executor
     *        the executor.
     * @param workFinisher
     *        after the executor is done, the method run method of the workFinisher (PostWorkRunnable) is called in the UI thread.
     * @param isHidingProgress
     *        optional status hiding if no errors
     * @return the BaseMonitoredWork created (which can be null).
     * @throws ExecutorException
     *         as declared.
     */
    public static BaseMonitoredWork asyncPerformMonitoredExecutor(final Executor executor, final PostWorkRunnable workFinisher,
            final boolean isHidingProgress) throws ExecutorException {
        BaseMonitoredWork createdWork = null;
        final ExecutorMonitor exMonitor = new BlockingExecutorMonitor(isHidingProgress);
        // When nested, workFinisher is never passed on and null is returned.
        if (JobService.isMonitored()) {
            exMonitor.performNestedExecutorWork(executor);
        } else {
            createdWork = exMonitor.asyncPerformMonitoredExecutor(executor, workFinisher);
        }

        return createdWork;
    }

    /**
     * An {@link PostWorkRunnable} which does nothing.
     */
    public static final PostWorkRunnable EMPTY_POST_WORK_RUNNABLE = new EmptyPostWorkRunnable();

    /**
     * A {@link PostWorkRunnable} to be used in case no post work is needed and the OK button needs to be clicked
     */
    public static final PostWorkRunnable STATUS_DISPLAYER_POST_WORK_RUNNABLE = new StatusDisplayerPostWorkRunnable();

    /**
     * Analyzes if the DE level problem {@link Severity} values reported by the given executor imply that the UI should present the status
     * log. Note that there can be one or more {@link Severity} values and as soon as one of the reported {@link Severity} values implies
     * the presentation then the presentation should happen.
     *
     * @param executor
     *        {@link Executor} to analyze.
     * @return <code>true</code> - if the {@link Severity} values reported by the given executor imply the presentation of the status log
     *         in the UI -- <code>false</code> - if the {@link Severity} values do not imply the presentation or if no severities were
     *         reported
     */
    public static boolean isShowLogRequired(final Executor executor) {
        boolean showLog = false; // by default we don't want to show the status
        Assert.isNotNull(executor);

        // Any object that is not a Severity fails an assertion. An executor with no affected
        // objects yields false.
        for (final Object affectedObj : executor.getAffectedObjects()) {
            // any affected object should really be a severity
            Assert.isLegal(affectedObj instanceof Severity);
            final Severity severity = (Severity) affectedObj;
            // This relies on the Severity ordering, in which WARNING and every higher level
            // compare as 0 or more.
            if (severity.compareTo(Severity.WARNING) >= 0) { // we show the status for warning or anything bigger
                showLog = true;
                break; // once we have a reason to show the status, stop searching
            }
        }

        return showLog;
    }

    /**
     * 
     * @return true if current locale is bidi
     */
    public static boolean isBidiLanguage() {

        final Locale locale = Locale.getDefault();
        final String lang = locale.getLanguage();

        // Both "iw" and "he" are listed because Java has reported Hebrew under either code.
        return "iw".equals(lang) || "he".equals(lang) || "ar".equals(lang) || "fa".equals(lang) || "ur".equals(lang);
    }

    /**
     * Helper to convert the elements of an {@link IStructuredSelection} to a <code>List</code>.
     * 
     * @param structuredSelection
     *        {@link IStructuredSelection}
     * @return {@link List}
     */
    @SuppressWarnings("rawtypes")
    public static List<?> selectionToList(final IStructuredSelection structuredSelection) {

        return structuredSelection.toList();
    }

    /**
     * Gets the currently enabled activities.
     * 
     * @param workbenchActivitySupport
     *        {@link IWorkbenchActivitySupport} The activity support providing the activity manager.
     * @return {@link Set} The enabled activity IDs.
     */
    public static Set<String> getEnabledActivities(final IWorkbenchActivitySupport workbenchActivitySupport) {

        // A copy is returned, so callers may change the set without affecting the activity
        // manager.
        return new HashSet<String>(workbenchActivitySupport.getActivityManager().getEnabledActivityIds());
    }

    /**
     * @return <code>true</code> if the workbench and the active workbench window are available.
     */
    protected static boolean isWorkbenchWindowAvailable() {

        boolean result = false;
        if ((PlatformUI.getWorkbench() != null) && (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null)) {
            result = true;
        }

        return result;
    }

    /**
     * Checks if the element is the root control or one of its descendants.
     * 
     * @param element
     *        {@link Control} The searched control.
     * @param comboView
     *        {@link Control} The root of the searched control tree.
     * @return <code>true</code> if the element is the root control or lies in its subtree.
     */
    public static boolean isInSubtree(final Control element, final Control comboView) {

        // The root itself counts as being in its own subtree.
        boolean isFocusSet = element.equals(comboView);

        // The search is depth-first and stops at the first match.
        if (!isFocusSet && comboView instanceof Composite) {

            for (final Control singleControl : ((Composite) comboView).getChildren()) {
                isFocusSet = CoreUIUtils.isInSubtree(element, singleControl);
                if (isFocusSet) {
                    break;
                }
            }
        }
        return isFocusSet;
    }

}
