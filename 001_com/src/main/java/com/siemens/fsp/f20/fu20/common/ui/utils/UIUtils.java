package com.siemens.fsp.f20.fu20.common.ui.utils;

import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.ConfigSaveablePart;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.DetailsEditor;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.core.executor.CompoundExecutor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.utils.BaseMonitoredExecutorWork;
import com.siemens.fsp.f20.fu20.core.presentation.utils.ExecutorMonitor;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.ExecutorStatusService;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * UI helpers of the configuration screens: running executors under progress, reading the selection of the
 * perspective views and loading the panels of selected elements.
 */
public final class UIUtils
{
    /** Suffix of the tree view id of a perspective (view id = perspective id + suffix). */
    public static final String TREE_VIEW_SUFFIX = "TreeViewID"; //$NON-NLS-1$

    /** Suffix of the details view id of a perspective. */
    public static final String DETAILS_VIEW_SUFFIX = "DetailsViewID"; //$NON-NLS-1$

    /** Key under which an executor carries its {@link EffectContainer}. */
    public static final String UI_EFFECTS_KEY = "UIEffects"; //$NON-NLS-1$

    private UIUtils()
    {
    }

    /**
     * Runs the executor synchronously with a delayed progress dialog; a failure is thrown.
     *
     * @param executor the executor
     * @return the finished work, or null when the executor ran nested in a running work
     * @throws ExecutorException if the executor failed
     */
    public static BaseMonitoredWork syncPerformMonitoredExecutor(final Executor executor) throws ExecutorException
    {
        return syncPerformMonitoredExecutor(executor, false, false);
    }

    /**
     * Runs the executor synchronously.
     *
     * @param executor the executor
     * @param isHidingProgress true if the sub tasks of the executor report no progress of their own
     * @param isInBackground true to run the work as a background job (the caller still waits for it) instead of
     *        under the blocking progress dialog
     * @return the finished work, or null when the executor ran nested in a running work
     * @throws ExecutorException if the executor failed
     */
    public static BaseMonitoredWork syncPerformMonitoredExecutor(final Executor executor, final boolean isHidingProgress,
        final boolean isInBackground) throws ExecutorException
    {
        // Background mode is used only when requested and no monitored work is already running.
        // Inside a running work the call always goes through CoreUIUtils, so a nested call never
        // starts a second job and returns null as documented.
        if (!isInBackground || JobService.isMonitored())
        {
            return CoreUIUtils.syncPerformMonitoredExecutor(executor, isHidingProgress);
        }
        final BaseMonitoredWork work = createWork(executor, isHidingProgress);
        CoreUIUtils.startBusyMonitoredWorkAndWait(work);
        // The status is checked only after the wait, so a failed background run is thrown to the
        // caller just as on the dialog path.
        ExecutorMonitor.checkWorkStatus(work.getStatus());
        return work;
    }

    /**
     * Starts the executor and returns at once. When it has finished, the finisher and its effects run on the UI
     * thread, followed by the effects the executor carries under {@value #UI_EFFECTS_KEY}.
     *
     * @param executor the executor
     * @param workFinisher run on the UI thread after the executor finished
     * @param isHidingProgress true if the sub tasks of the executor report no progress of their own
     * @param isInBackground true to run as a background job without the blocking progress dialog, e.g. from a
     *        dialog showing its own progress
     * @return the started work, or null when the executor ran nested in a running work
     * @throws ExecutorException if the executor could not be started or failed while nested
     */
    public static BaseMonitoredWork asyncPerformMonitoredExecutor(final Executor executor,
        final PostWorkRunnable workFinisher, final boolean isHidingProgress, final boolean isInBackground)
        throws ExecutorException
    {
        // Wraps the caller's finisher so that the executor's own effects (under UI_EFFECTS_KEY)
        // always run after the caller's effects.
        final PostWorkRunnable finisher = new PostWorkRunnable()
        {
            @Override
            public void run(final IStatus status)
            {
                workFinisher.run(status);
            }

            @Override
            public void runEffects(final IStatus status)
            {
                workFinisher.runEffects(status);
                // A null status counts as success here. Only an OK or null status lets the
                // executor's effects run, so a failed or cancelled run skips them.
                if (status == null || status.isOK())
                {
                    EffectContainer.runEffects(executor);
                }
            }
        };
        // Same choice as in the synchronous variant: a nested call never starts its own background
        // job.
        if (!isInBackground || JobService.isMonitored())
        {
            return CoreUIUtils.asyncPerformMonitoredExecutor(executor, finisher, isHidingProgress);
        }
        final BaseMonitoredWork work = createWork(executor, isHidingProgress);
        work.addFinishListener(new WorkFinishListener()
        {
            @Override
            public void workFinished(final Work finishedWork)
            {
                // The finish listener can be called on the job's thread. The finisher works on
                // widgets, so it is posted to the UI thread and runs later, not inside
                // workFinished.
                CoreUIUtils.ensureAsyncExecOnUIThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        final IStatus status = finishedWork.getStatus();
                        // Only a status carrying an exception goes to the exception handler. The
                        // finisher still runs afterwards with the same status, so it sees the
                        // failure too.
                        if (status != null && status.getException() != null)
                        {
                            ExceptionHandlerService.getInstance().handleException(status.getException(),
                                status.getMessage());
                        }
                        // The finisher runs before any effects, and the executor's effects come
                        // last inside runEffects.
                        finisher.run(status);
                        finisher.runEffects(status);
                    }
                });
            }
        });
        // The listener is registered before the start, so even a work that finishes at once
        // notifies it.
        JobService.startMonitoredWork(work);
        return work;
    }

    private static BaseMonitoredWork createWork(final Executor executor, final boolean isHidingProgress)
    {
        // The label key is the executor prefix plus the executor label. The same text serves as
        // work name and task name.
        final String name = CoreUIPlugin.getDefault().getResourceString(
            ExecutorMonitor.EXECUTORS_LABEL_PREFIX + executor.getLabel());
        return new BaseMonitoredExecutorWork(name, name, executor, isHidingProgress);
    }

    /**
     * Returns the selected elements of the tree view of the given perspective.
     *
     * @param perspectiveId the perspective id
     * @return the selected elements; empty if the view is not open or nothing is selected
     */
    public static List<?> getSelectedTreeElements(final String perspectiveId)
    {
        return getSelectedViewElements(perspectiveId + TREE_VIEW_SUFFIX);
    }

    /**
     * @param perspectiveId the perspective id
     * @return the first selected element of the tree view of the perspective, or null
     */
    public static Object getSelectedTreeElement(final String perspectiveId)
    {
        final List<?> selected = getSelectedTreeElements(perspectiveId);
        return selected.isEmpty() ? null : selected.get(0);
    }

    /**
     * Returns the selected elements of the view with the given id on the active page.
     *
     * @param viewId the view id
     * @return the selected elements; empty if the view is not open or nothing is selected
     */
    public static List<?> getSelectedViewElements(final String viewId)
    {
        return getSelectedViewElements(viewId, null);
    }

    /**
     * Returns the selected elements of the view with the given id and secondary id on the active page.
     *
     * @param viewId the view id
     * @param secondaryId the secondary id of the view, or null for the view without one
     * @return the selected elements; empty if the view is not open or nothing is selected
     */
    public static List<?> getSelectedViewElements(final String viewId, final String secondaryId)
    {
        final IWorkbenchPage page = CoreUIUtils.getActivePage();
        if (page != null)
        {
            final IViewReference reference = page.findViewReference(viewId, secondaryId);
            // getPart(false) does not restore a view that was never created. Such a view counts as
            // having no selection instead of being built here.
            final IWorkbenchPart part = reference == null ? null : reference.getPart(false);
            if (part != null && part.getSite().getSelectionProvider() != null)
            {
                return toList(part.getSite().getSelectionProvider().getSelection());
            }
        }
        return Collections.emptyList();
    }

    /**
     * Returns the current selection of the active perspective.
     *
     * @param isOnlyWritable true to leave out the elements that cannot be written (e.g. not loaded panels)
     * @return the selected elements
     */
    public static List<?> getSelectedElements(final boolean isOnlyWritable)
    {
        return getSelectedElements(CoreUIUtils.getActivePerspectiveId(), isOnlyWritable);
    }

    /**
     * Returns the selection of the active part when it is a view of the given perspective, else the selection of
     * the perspective's tree view.
     *
     * @param perspectiveId the perspective id
     * @param isOnlyWritable true to leave out the elements that cannot be written
     * @return the selected elements
     */
    public static List<?> getSelectedElements(final String perspectiveId, final boolean isOnlyWritable)
    {
        List<?> selected = null;
        final IWorkbenchPage page = CoreUIUtils.getActivePage();
        final IWorkbenchPart activePart = page == null ? null : page.getActivePart();
        // View ids of a perspective are the perspective id plus a suffix, so a prefix match
        // accepts its tree view, its details view and any other view named that way.
        if (activePart instanceof IViewPart && perspectiveId != null
            && ((IViewPart)activePart).getViewSite().getId().startsWith(perspectiveId))
        {
            selected = toList(page.getSelection());
        }
        // Falls back to the tree view when the active part is not a view of this perspective or
        // when its selection is empty.
        if (selected == null || selected.isEmpty())
        {
            selected = getSelectedTreeElements(perspectiveId);
        }
        if (!isOnlyWritable)
        {
            // The list is returned as obtained, which may be the immutable empty list. Only the
            // filtered branch builds a new list.
            return selected;
        }
        final List<Object> writable = new ArrayList<Object>(selected.size());
        for (final Object element : selected)
        {
            if (!PresentationFilteringUtils.isNotWritableConfigElement(element))
            {
                writable.add(element);
            }
        }
        return writable;
    }

    private static List<?> toList(final ISelection selection)
    {
        // A null or non-structured selection, such as a text selection, yields the empty list.
        return selection instanceof IStructuredSelection ? ((IStructuredSelection)selection).toList()
            : Collections.emptyList();
    }

    /**
     * @param perspectiveId the perspective id
     * @return the details editor (details view) of the perspective, or null if it is not open
     */
    public static DetailsEditor getDetailsEditor(final String perspectiveId)
    {
        final IWorkbenchPage page = CoreUIUtils.getActivePage();
        final IViewPart view = page == null ? null : page.findView(perspectiveId + DETAILS_VIEW_SUFFIX);
        return view instanceof DetailsEditor ? (DetailsEditor)view : null;
    }

    /**
     * Loads the panels of the given elements that are not loaded yet (read only elements) in a monitored work.
     *
     * @param elements the elements (non config elements are skipped)
     * @param listener notified when the loading has finished; may be null
     */
    public static void ensureElementsLoaded(final List<?> elements, final WorkFinishListener listener)
    {
        // A set, so that several selected elements of one panel load it only once. The insertion
        // order keeps the selection order.
        final Set<ConfigElement> panels = new LinkedHashSet<ConfigElement>();
        for (final Object element : elements)
        {
            // Only READONLY elements count as not loaded. Every other status, and every non-config
            // element, is skipped.
            if (element instanceof ConfigElement
                && ConfigElement.Status.READONLY.equals(((ConfigElement)element).getStatus()))
            {
                final ConfigElement configElement = (ConfigElement)element;
                ConfigElement panel = configElement.isInstanceOf("PanelInterface") ? configElement //$NON-NLS-1$
                    : configElement.getAncestor("PanelInterface"); //$NON-NLS-1$
                // An element outside any panel falls back to its GlobalConfigElem ancestor.
                // Without either ancestor the element is skipped.
                if (panel == null)
                {
                    panel = configElement.getAncestor("GlobalConfigElem"); //$NON-NLS-1$
                }
                if (panel != null)
                {
                    panels.add(panel);
                }
            }
        }
        // With nothing to load, the listener is called at once on the calling thread with a null
        // work. Listeners must accept null here.
        if (panels.isEmpty())
        {
            if (listener != null)
            {
                listener.workFinished(null);
            }
            return;
        }
        final BaseMonitoredWork work = new BaseMonitoredWork(
            CommonUIPlugin.getDefault().getResourceString("utils.uiutils.loadpanels.task")) //$NON-NLS-1$
        {
            @Override
            protected IStatus work()
            {
                // The first failing panel stops the loop. The remaining panels are not loaded, and
                // the exception is returned as an ERROR status instead of being thrown out of the
                // job.
                try
                {
                    for (final ConfigElement panel : panels)
                    {
                        ModelHolder.getInstance().getBaseItem().getManager().getPanelsLoader().loadPanel(panel);
                    }
                    return Status.OK_STATUS;
                }
                catch (final Exception exception)
                {
                    return new Status(IStatus.ERROR, CommonUIPlugin.PLUGIN_ID, exception.getMessage(), exception);
                }
            }
        };
        if (listener != null)
        {
            // Added before the start, so that a quick finish still reaches the listener.
            work.addFinishListener(listener);
        }
        JobService.startMonitoredWork(work);
    }

    /**
     * Builds the executor creating <code>count</code> elements from the template below each parent. A group
     * parent creates in the matching child group of its real parent.
     *
     * @param parents the selected parents (config elements or group elements)
     * @param template the template of the new elements
     * @param customerText the customer text of the new elements, or null
     * @param count the number of elements per parent
     * @return the executor (a compound one for several parents)
     */
    public static Executor getCreateElementExecutor(final Collection<?> parents, final ConfigElement template,
        final String customerText, final int count)
    {
        final BaseItem item = ModelHolder.getInstance().getBaseItem();
        final List<Executor> executors = new ArrayList<Executor>(parents.size());
        for (final Object parent : parents)
        {
            ConfigElement owner = null;
            ChildGroup childGroup = null;
            if (parent instanceof ConfigElement)
            {
                owner = (ConfigElement)parent;
            }
            else if (parent instanceof GroupElement)
            {
                owner = ((GroupElement)parent).getParent();
                // A group element creates in its parent. The child group is looked up on the
                // parent's type by the group's name.
                childGroup = owner.getElementType().getChildGroup(((GroupElement)parent).getName());
            }
            // Parents of any other type are skipped. When none remain, the result is a
            // CompoundExecutor over an empty list.
            if (owner != null)
            {
                executors.add(AbstractCommandsExecutorFactory.getFactory().getCreateElement(item, owner, template,
                    childGroup, false, customerText, count));
            }
        }
        // A single executor is returned unwrapped. Two parents give a CompoundExecutor of two
        // create executors, each creating count elements.
        return executors.size() == 1 ? executors.get(0) : new CompoundExecutor(executors);
    }

    /**
     * @return true if the editing context of the loaded item or one of the open saveable parts is dirty
     */
    public static boolean isSaveNeeded()
    {
        final BaseItem item = ModelHolder.getInstance().getBaseItem();
        if (item != null)
        {
            // Stops at the first dirty root; the open views are then not inspected.
            for (final ConfigElement root : ExecutorUtils.getAllRootElements(item))
            {
                if (ExecutorStatusService.getInstance().getStatus(root).isDirty())
                {
                    return true;
                }
            }
        }
        for (final IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows())
        {
            for (final IWorkbenchPage page : window.getPages())
            {
                for (final IViewReference reference : page.getViewReferences())
                {
                    // getPart(false) skips views that were never created. Those cannot hold
                    // unsaved edits and are not restored just to ask.
                    final IWorkbenchPart part = reference.getPart(false);
                    if (part instanceof ConfigSaveablePart && ((ConfigSaveablePart)part).isDirty())
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
