/*
 * Shows user-mode progress activities and their tasks in a JFace tree, serving both as the cell
 * label provider and as the listener for progress callbacks. Each activity or task callback stamps
 * the current time and then synchronously refreshes the viewer on the display thread. Before that
 * refresh, progress-bar editors of vanished activities and of finished, detached tasks are
 * disposed. Activities are expanded once they have tasks and collapsed when finished. Column 5
 * holds a real SWT ProgressBar per Monitorable, and column 6 holds a painted cancel image that the
 * mouse listener turns into a cancel request.
 */
package com.siemens.fsp.turia.jobsfw.ui.perspective;

import com.siemens.fsp.turia.core.ui.utils.TuriaCoreUIUtils;
import com.siemens.fsp.turia.jobsfw.progress.Activity;
import com.siemens.fsp.turia.jobsfw.progress.Mode;
import com.siemens.fsp.turia.jobsfw.progress.Monitorable;
import com.siemens.fsp.turia.jobsfw.progress.ProgressListener;
import com.siemens.fsp.turia.jobsfw.progress.ProgressService;
import com.siemens.fsp.turia.jobsfw.progress.Task;
import com.siemens.fsp.turia.jobsfw.ui.plugin.JobsFWUIPlugin;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.osgi.framework.eventmgr.CopyOnWriteIdentityMap;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class ProgressViewerProvider extends StyledCellLabelProvider implements ProgressListener {

    /**
     * One TreeEditor per activity or task whose column-5 cell has been rendered, keyed by object
     * identity rather than equals; entries are replaced on every cell update and dropped by the
     * cleanup methods or clear.
     */
    private final Map<Monitorable, TreeEditor> _progressBarEditors = new CopyOnWriteIdentityMap<Monitorable, TreeEditor>();
    /**
     * Activities already seen by update(Activity), so the expand step runs only on an activity's
     * first user-mode callback.
     */
    private final List<Activity> _activities = new LinkedList<Activity>();
    /**
     * Supplies text and images for every column; column 5 text is ignored because the progress bar
     * covers that cell.
     */
    private final ITableLabelProvider labelProvider = new ProgressViewerLabelProvider();
    private TreeViewer _viewer = null;
    private ITreeContentProvider _contentProvider = null;
    private Image _cancelButtonUpImage = null;
    private Image _cancelButtonDownImage = null;
    private MouseListener _mouseListener = null;
    /**
     * Task whose cancel cell received a mouse press that has not yet been released; paint draws it
     * with the gray image.
     */
    private Task _taskCancelButtonDown = null;
    /**
     * Wall-clock millis of the most recent user-mode callback; refresh runnables carrying an older
     * stamp give up, so only the latest queued refresh does the work.
     */
    private long _latestUpdateTimestamp;
    /**
     * Unfinished activities that had no tasks when first seen; their expansion is deferred until a
     * task callback for them arrives.
     */
    private final List<Activity> _awaitingTasks = new CopyOnWriteArrayList<Activity>();

    /**
     * @return the cancelButtonUpImage
     */
    protected Image getCancelButtonUpImage() {
        return _cancelButtonUpImage;
    }

    /**
     * @param cancelButtonUpImage
     *            the cancelButtonUpImage to set
     */
    protected void setCancelButtonUpImage(final Image cancelButtonUpImage) {
        this._cancelButtonUpImage = cancelButtonUpImage;
    }

    /**
     * @return the cancelButtonDownImage
     */
    protected Image getCancelButtonDownImage() {
        return _cancelButtonDownImage;
    }

    /**
     * @param cancelButtonDownImage
     *            the cancelButtonDownImage to set
     */
    protected void setCancelButtonDownImage(final Image cancelButtonDownImage) {
        this._cancelButtonDownImage = cancelButtonDownImage;
    }

    /**
     * The up image comes from the plugin's resources, while the gray copy is created here and is
     * therefore the only image this class disposes.
     */
    public ProgressViewerProvider(final TreeViewer viewer) {
        _viewer = viewer;
        setCancelButtonUpImage(JobsFWUIPlugin.getDefault().getResourceImage(
                "com.siemens.fsp.turia.jobsfw.ui:progressviewer.cancel"));
        // Pressed / not cancelable state is shown as a grayed copy of the cancel image
        setCancelButtonDownImage(new Image(PlatformUI.getWorkbench().getDisplay(), getCancelButtonUpImage(), SWT.IMAGE_GRAY));
    }

    @Override
    public void update(final ViewerCell cell) {
        final int columnIndex = cell.getColumnIndex();
        final Image image = labelProvider.getColumnImage(cell.getElement(), columnIndex);
        if (image != null)
            cell.setImage(image);
        final String text = labelProvider.getColumnText(cell.getElement(), columnIndex);
        // Column 5 is the progress column: instead of text it gets a fresh editor on every update,
        // so the bar always reflects the current progress and indeterminate state.
        if (columnIndex != 5)
            cell.setText(text);
        else {
            final Monitorable monitorable = (Monitorable) cell.getElement();
            final int progress = monitorable.getProgress();
            // An existing editor is fully torn down, both its bar control and the TreeEditor
            // itself, before a replacement is created, so at most one bar overlays the cell.
            if (_progressBarEditors.get(monitorable) != null) {
                final TreeEditor editor = _progressBarEditors.get(monitorable);
                _progressBarEditors.remove(monitorable);
                final Control editorControl = editor.getEditor();
                if (TuriaCoreUIUtils.isWidgetAvailable(editorControl))
                    editorControl.dispose();
                editor.dispose();
                createProgressEditor(cell, monitorable, progress);
            } else {
                createProgressEditor(cell, monitorable, progress);
            }
        }
    }

    /**
     * Builds a bar only when the cell belongs to a TreeItem; a negative total tick count means
     * unknown length and yields an indeterminate bar, otherwise the bar is set to the given
     * progress value.
     */
    private void createProgressEditor(final ViewerCell cell, final Monitorable monitorable, final int progress) {
        if (cell.getItem() instanceof TreeItem) {
            final TreeItem item = (TreeItem) cell.getItem();
            final ProgressBar bar = new ProgressBar(item.getParent(), (monitorable.getTotalTicks() < 0) ? SWT.SMOOTH
                    | SWT.INDETERMINATE : SWT.SMOOTH);
            bar.setSelection(progress);
            final TreeEditor editor = new TreeEditor(item.getParent());
            // Grabbing both directions makes the bar fill the whole cell and follow it when the
            // column is resized.
            editor.grabHorizontal = true;
            editor.grabVertical = true;
            editor.setEditor(bar, item, 5);
            // Overwrites any previous entry for this monitorable, so callers must dispose the old
            // editor first, as update(ViewerCell) does.
            _progressBarEditors.put(monitorable, editor);
        }
    }

    @Override
    public void update(final Activity activity) {
        // Only USER-mode activities are tracked; others cause no timestamp change and no refresh.
        if (!activity.getMode().equals(Mode.USER))
            return;
        // Update time stamp
        _latestUpdateTimestamp = getTimestamp();

        // Update view
        updateViewer(_latestUpdateTimestamp);
        // On the first sighting, an unfinished activity with tasks is expanded at once; one
        // without tasks is parked in _awaitingTasks until update(Task) sees a task for it.
        if (!_activities.contains(activity)) {
            _activities.add(activity);
            if (!activity.isFinished()) {
                if (!activity.getTasks().isEmpty())
                    toggleActivity(true, activity);
                else
                    _awaitingTasks.add(activity);
            }
        }
        // Runs on every callback of a finished activity, including its first, so an activity that
        // arrives already finished is collapsed and never expanded here.
        if (activity.isFinished())
            toggleActivity(false, activity);
    }

    /**
     * Queued with asyncExec, so the caller does not wait; the runnable rechecks that the tree
     * control and the workbench are still alive, because either may be gone by the time it runs.
     */
    private void toggleActivity(final boolean expand, final Activity activity) {
        final Display display = PlatformUI.getWorkbench().getDisplay();
        if ((display != null) && !display.isDisposed()) {
            display.asyncExec(new Runnable() {
                @Override
                public void run() {
                    if (TuriaCoreUIUtils.isWidgetAvailable(_viewer.getControl()) && PlatformUI.isWorkbenchRunning()
                            && !PlatformUI.getWorkbench().isClosing()) {
                        if (!expand) {
                            // Collapsing alone would leave the task bars visible, since TreeEditor
                            // controls float over the tree, so each child task's bar is hidden
                            // explicitly.
                            _viewer.collapseToLevel(activity, AbstractTreeViewer.ALL_LEVELS);
                            for (final Task tasks : activity.getTasks()) {
                                final TreeEditor editor = _progressBarEditors.get(tasks);
                                if (editor != null) {
                                    final ProgressBar progressBar = (ProgressBar) editor.getEditor();
                                    progressBar.setVisible(false);
                                }
                            }
                        } else if (!activity.getTasks().isEmpty())
                            _viewer.expandToLevel(activity.getTasks().get(0), AbstractTreeViewer.ALL_LEVELS);
                    }
                }
            });
        }
    }

    @Override
    public void update(final Task task) {
        // Both the task and its parent activity must be USER mode; otherwise the callback is
        // ignored entirely.
        if (!(task.getMode().equals(Mode.USER) && task.getParentActivity().getMode().equals(Mode.USER)))
            return;
        // Update time stamp
        _latestUpdateTimestamp = getTimestamp();
        // Update view
        updateViewer(_latestUpdateTimestamp);
        {
            final Activity activity = task.getParentActivity();
            // The first task callback for a parked activity releases it and triggers the expansion
            // that update(Activity) deferred.
            if (_awaitingTasks.contains(activity)) {
                _awaitingTasks.remove(activity);
                toggleActivity(true, activity);
            }
        }

    }

    /**
     * Blocks the calling thread until the display thread has cleaned up editors and refreshed.
     * Example: callbacks stamp 100 and then 105 before the first runnable executes; the runnable
     * carrying 100 sees 100 < 105 and returns, leaving the work to the later one.
     */
    private void updateViewer(final long updateTimestamp) {
        final Display display = PlatformUI.getWorkbench().getDisplay();
        if ((display != null) && !display.isDisposed()) {
            display.syncExec(new Runnable() {
                @Override
                public void run() {
                    if (updateTimestamp < _latestUpdateTimestamp || !PlatformUI.isWorkbenchRunning()
                            || PlatformUI.getWorkbench().isClosing())
                        return;
                    clearActivities();
                    clearTasks();
                    viewerRefresh(updateTimestamp);
                }
            });
        }

    }

    /**
     * Drops every tracked activity that ProgressService no longer reports, along with the editors
     * of that activity and its tasks. Example: tracked {A, B} and service reports {B, C}, so A is
     * removed and C is left for update(Activity) to add.
     */
    private void clearActivities() {
        final List<Activity> removedActivities = new ArrayList<Activity>(_activities);
        final List<Activity> currentActivities = ProgressService.getInstance().getActivities();
        removedActivities.removeAll(currentActivities);
        _activities.removeAll(removedActivities);
        if (!removedActivities.isEmpty())
            // Clean old editors
            for (final Activity removedActivity : removedActivities) {
                removeProgressEditor(removedActivity);
                for (final Task removedTask : removedActivity.getTasks())
                    removeProgressEditor(removedTask);
            }
    }

    /**
     * Collects finished tasks whose parent no longer lists them, then disposes their editors;
     * finished tasks still listed under their parent keep their bars.
     */
    private void clearTasks() {
        final List<Task> removedTasks = new ArrayList<Task>();
        for (final Monitorable monitorable : _progressBarEditors.keySet())
            if (monitorable instanceof Task) {
                final Task task = (Task) monitorable;
                if (task.isFinished() && !task.getParentActivity().getTasks().contains(task))
                    removedTasks.add(task);
            }
        for (final Task removedTask : removedTasks)
            removeProgressEditor(removedTask);
    }

    /**
     * Removes the map entry and disposes the bar control when it is still alive; a monitorable
     * without an editor is a no-op.
     */
    private void removeProgressEditor(final Monitorable monitorable) {
        final TreeEditor editor = _progressBarEditors.remove(monitorable);
        if ((editor != null) && TuriaCoreUIUtils.isWidgetAvailable(editor.getEditor()))
            editor.getEditor().dispose();
    }

    /**
     * Repeats the staleness and workbench checks because clear calls this directly, not through
     * updateViewer; the extra redraw makes paint run again so the cancel images update.
     */
    private void viewerRefresh(final long updateTimestamp) {
        if ((updateTimestamp < _latestUpdateTimestamp) || !PlatformUI.isWorkbenchRunning()
                || PlatformUI.getWorkbench().isClosing())
            return;
        if (_viewer != null) {
            _viewer.refresh();
            if (!_viewer.getTree().isDisposed())
                _viewer.getTree().redraw();
        }
    }

    /**
     * @return the content provider
     */
    public ITreeContentProvider getContentProvider() {
        // Created lazily on first request and then reused, so every caller gets the same instance.
        if (_contentProvider == null)
            _contentProvider = new ITreeContentProvider() {

                @Override
                public void dispose() {
                }

                @Override
                public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
                }

                @Override
                public Object[] getElements(final Object inputElement) {
                    final List<Activity> userActivities = new LinkedList<Activity>();
                    // Only the ProgressService singleton as input yields roots, filtered to
                    // USER-mode activities; any other input gives an empty array.
                    if (inputElement == ProgressService.getInstance())
                        for (final Activity activity : ProgressService.getInstance().getActivities())
                            if (activity.getMode().equals(Mode.USER))
                                userActivities.add(activity);
                    return userActivities.toArray();
                }

                @Override
                public Object[] getChildren(final Object parentElement) {
                    // Activities yield their tasks as children; tasks and any other elements
                    // return null.
                    Object[] result = null;
                    if (parentElement instanceof Activity) {
                        final Activity activity = (Activity) parentElement;
                        result = activity.getTasks().toArray();
                    } else if (!(parentElement instanceof Task)) {
                        getElements(parentElement);
                    }
                    return result;
                }

                @Override
                public Object getParent(final Object element) {
                    // Tasks report their parent activity; activities are roots and report null.
                    Object parent = null;
                    if (element instanceof Task) {
                        final Task task = (Task) element;
                        parent = task.getParentActivity();
                    }
                    return parent;
                }

                @Override
                public boolean hasChildren(final Object element) {
                    boolean result = false;
                    if (element instanceof Activity) {
                        final Activity activity = (Activity) element;
                        result = !activity.getTasks().isEmpty();
                    }
                    return result;
                }
            };
        return _contentProvider;
    }

    @Override
    protected void paint(final Event event, final Object element) {
        // Column 6 of a task row is drawn by hand instead of through the label provider; every
        // other cell falls back to the styled default painting.
        if ((event.index == 6) && (element instanceof Task)) {
            final Task task = (Task) element;
            Image image = getCancelButtonUpImage();
            // The gray image marks both a pressed cancel button and a task that cannot be
            // cancelled.
            if (element == _taskCancelButtonDown || !task.isCancelable())
                image = getCancelButtonDownImage();
            if (TuriaCoreUIUtils.isResourceAvailable(image)) {
                final Rectangle bounds = ((TreeItem) event.item).getBounds(event.index);
                final Rectangle imgBounds = image.getBounds();
                // Centers the image in the cell. Example: with a cell 100x20 and an image 16x16,
                // the width offset is 50 - 8 = 42 and the height offset is 10 - 8 = 2, so the
                // image is drawn at (x+42, y+2); a non-positive offset pins it to the cell's edge.
                bounds.width /= 2;
                bounds.width -= imgBounds.width / 2;
                bounds.height /= 2;
                bounds.height -= imgBounds.height / 2;
                final int x = bounds.width > 0 ? bounds.x + bounds.width : bounds.x;
                final int y = bounds.height > 0 ? bounds.y + bounds.height : bounds.y;
                event.gc.drawImage(image, x, y);
            }
        } else {
            super.paint(event, element);
        }
    }

    public MouseListener getMouseListener() {
        // Created once and reused; a cancel fires only when press and release both land in column
        // 6 on the same task.
        if (_mouseListener == null)
            _mouseListener = new MouseListener() {

                @Override
                public void mouseUp(final MouseEvent e) {
                    final ViewerCell cell = _viewer.getCell(new Point(e.x, e.y));
                    if ((cell != null) && (cell.getColumnIndex() == 6)) {
                        final Object element = cell.getElement();
                        // Releasing over a different cell leaves the pressed task recorded, so its
                        // image stays gray until a later press replaces it.
                        if ((element instanceof Task) && (element == _taskCancelButtonDown)) {
                            _taskCancelButtonDown.cancelRequested();
                            _taskCancelButtonDown = null;
                            _viewer.getTree().redraw();
                        }
                    }
                }

                @Override
                public void mouseDown(final MouseEvent e) {
                    final ViewerCell cell = _viewer.getCell(new Point(e.x, e.y));
                    if ((cell != null) && (cell.getColumnIndex() == 6)) {
                        final Object element = cell.getElement();
                        if (element instanceof Task) {
                            // Records the pressed task and redraws the tree so paint switches its
                            // cell to the gray image.
                            _taskCancelButtonDown = (Task) element;
                            _viewer.getTree().redraw();
                        }
                    }
                }

                /* (non-Javadoc)
                 * @see org.eclipse.swt.events.MouseListener#mouseDoubleClick(org.eclipse.swt.events.MouseEvent)
                 */
                @Override
                public void mouseDoubleClick(final MouseEvent e) {
                }
            };
        return _mouseListener;
    }

    /**
     * Forgets tracked activities and any pressed task immediately on the caller's thread, while
     * the bar editors are disposed later on the display thread. The final refresh carries a fresh
     * stamp, so it is not skipped as stale.
     */
    public void clear() {
        _activities.clear();
        _taskCancelButtonDown = null;
        final Display display = PlatformUI.getWorkbench().getDisplay();
        if ((display != null) && !display.isDisposed())
            display.asyncExec(new Runnable() {

                @Override
                public void run() {
                    if (!PlatformUI.isWorkbenchRunning() || PlatformUI.getWorkbench().isClosing())
                        return;
                    // Only the bar controls are disposed here; the map is then emptied in one
                    // step.
                    for (final Map.Entry<Monitorable, TreeEditor> entry : ProgressViewerProvider.this._progressBarEditors
                            .entrySet()) {
                        final TreeEditor editor = entry.getValue();
                        if ((editor != null) && TuriaCoreUIUtils.isWidgetAvailable(editor.getEditor()))
                            editor.getEditor().dispose();
                    }
                    ProgressViewerProvider.this._progressBarEditors.clear();
                }
            });
        viewerRefresh(getTimestamp());
    }

    /**
     * Only the gray image is disposed, since it is the one created in the constructor; the up
     * image is left alone.
     */
    @Override
    public void dispose() {
        super.dispose();
        // dispose images
        if (TuriaCoreUIUtils.isResourceAvailable(this.getCancelButtonDownImage())) {
            getCancelButtonDownImage().dispose();
            this.setCancelButtonDownImage(null);
        }
    }

    /**
     * Millisecond resolution: two callbacks in the same millisecond get equal stamps, and both
     * refreshes proceed because the staleness checks use strict less-than.
     */
    private long getTimestamp() {
        return new Date().getTime();
    }
}
