package com.siemens.fsp.turia.jobsfw.ui.statusline;

import com.siemens.fsp.turia.core.ui.utils.TuriaCoreUIUtils;
import com.siemens.fsp.turia.jobsfw.progress.Activity;
import com.siemens.fsp.turia.jobsfw.progress.Mode;
import com.siemens.fsp.turia.jobsfw.progress.ProgressListener;
import com.siemens.fsp.turia.jobsfw.progress.ProgressService;
import com.siemens.fsp.turia.jobsfw.progress.Task;
import com.siemens.fsp.turia.jobsfw.ui.plugin.JobsFWUIPlugin;
import com.siemens.fsp.turia.jobsfw.ui.plugin.JobsFWUIResourceKeys;
import com.siemens.fsp.turia.jobsfw.ui.plugin.JobsFWUIUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.ui.PlatformUI;

/**
 * This class is responsible for maintaining the progress bar that is placed in the status line.
 * 
 */
public class ProgressBarContributionItem extends ContributionItem implements ProgressListener {

    /** The number of columns in the progress composite */
    private static final int PROGRESS_COMPOSITE_NUM_COLUMNS = 4;

    /** A string for %. */
    private static final String PERCENTAGE_STRING = "%";

    /** Logger */
    private static final Log logger = LogFactory.getLog(ProgressBarContributionItem.class);

    /** The composite that holds the progress containing components */
    private Composite _progressComposite = null;

    /** The progress activity label */
    private Label _activityLabel = null;

    /** The progress bar */
    private ProgressBar _progressBar = null;

    /** The progress label */
    private Label _progressLabel = null;

    /** The icon label */
    private CLabel _iconLabel = null;

    /** The mouse listener to interact with the clickable progress area */
    private MouseListener _mouseListener = null;

    /** Width of the progress bar */
    private static final int WIDTH = 100;

    /** Contains all timestamped activities (a TreeSet is necessary to sort the entries). */
    private TreeSet<TimestampedActivity> _activities = null;

    /** The activity displayed in the progress composite. */
    private Activity _shownActivity = null;

    /** The progress composite parent. */
    private Composite _parentComposite = null;

    /**
     * A internal class to wrap the Activity with a timestamp which is used for sorting the activities
     * if the priorities are the same.
     * 
     */
    private static class TimestampedActivity implements Comparable<TimestampedActivity> {

        /** Used to calculate the hash code. */
        private static final int TIMESTAMP_NUMBER = 32;
        /** The activity. */
        private Activity _activity;
        /** The timestamp. */
        private long _timestamp;
        /** Source of creation numbers, used to order distinct activities with equal timestamps. */
        private static final AtomicLong SEQUENCE = new AtomicLong();
        /** The creation number of this wrapper. */
        private final long _sequence;

        /**
         * Initializes a timestamped activity.
         * @param activity The activity to be stored.
         */
        public TimestampedActivity(Activity activity) {
            _activity = activity;
            _timestamp = System.currentTimeMillis();
            _sequence = SEQUENCE.incrementAndGet();
        }

        @Override
        public int compareTo(TimestampedActivity other) {
            // The operands are swapped so higher priorities sort first, and the first element of
            // the set is the activity to show.
            int result = Integer.compare(other.getActivity().getPriority(), _activity.getPriority());
            if (result == 0) {
                // For equal priorities, the newer timestamp sorts first, so the latest activity of
                // a priority is shown.
                result = Long.compare(other._timestamp, _timestamp);
            }
            // Distinct activities with equal priority and timestamp are ordered by creation,
            // newest first, so compareTo stays symmetric.
            if (result == 0 && !_activity.equals(other._activity)) {
                // The TreeSet requires unique members. If the priority and the timestamp are the
                // same, different activities must still be different members.
                result = Long.compare(other._sequence, _sequence);
            }
            return result;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((_activity == null) ? 0 : _activity.hashCode());
            // Folds the 64-bit timestamp into an int by XORing its high and low 32 bits.
            result = prime * result + (int)(_timestamp ^ (_timestamp >>> TIMESTAMP_NUMBER));
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            TimestampedActivity other = (TimestampedActivity)obj;
            if (_activity == null) {
                if (other._activity != null) {
                    return false;
                }
            } else if (!_activity.equals(other._activity)) {
                return false;
            }
            if (_timestamp != other._timestamp) {
                return false;
            }
            return true;
        }

        /**
         * Returns the stored activity
         * @return activity The stored activity
         */
        public Activity getActivity() {
            return _activity;
        }

        /**
         * Looks for an activity which is equal to the provided in the provided collection.
         * @param activities The collection to be searched
         * @param activity The activity to look for
         * @return TimestampedActivity The wrapped activity if found in the provided collection else
         * null.
         */
        public static TimestampedActivity getTimestampedActivity(Collection<TimestampedActivity> activities,
                Activity activity) {
            for (TimestampedActivity timestampedActivity : activities) {
                if (timestampedActivity.getActivity().equals(activity)) {
                    return timestampedActivity;
                }
            }
            return null;
        }
    }

    /**
     * Constructor.
     */
    public ProgressBarContributionItem() {
        // A null id means this item cannot be looked up by id in its contribution manager.
        super(null);

        setVisible(true);

        _activities = new TreeSet<TimestampedActivity>();

        // Registration happens at construction, so updates may arrive before fill() has created
        // any widgets; display() then logs and returns.
        ProgressService.getInstance().addProgressListener(this);

    }

    @Override
    public void dispose() {

        // Unregisters first so no further updates schedule refreshes against widgets disposed
        // below.
        ProgressService.getInstance().removeProgressListener(this);

        if (TuriaCoreUIUtils.isWidgetAvailable(_progressComposite)) {
            _progressComposite.dispose();
            _progressComposite = null;
        }

        super.dispose();

    }

    @Override
    public void fill(Composite parent) {

        // fill may be called again when the status line is rebuilt; the old composite is disposed
        // so only one set of widgets exists.
        if (TuriaCoreUIUtils.isWidgetAvailable(_progressComposite)) {
            _progressComposite.dispose();
            _progressComposite = null;
        }

        _parentComposite = parent;
        createProgressComposite();

        // No layout on the first fill, since the status line lays out its items itself.
        display(false);
    }

    /**
     * Executes asynchronously within the UI thread
     */
    private void refresh() {

        // Progress updates arrive from any thread, but SWT widgets may only be touched on the UI
        // thread.
        PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

            @Override
            public void run() {
                display(true);
            }
        });
    }

    /**
     * Displays the progress overview in the status line
     * @param doLayout boolean
     */
    protected synchronized void display(boolean doLayout) {

        if (!TuriaCoreUIUtils.isWidgetAvailable(_parentComposite)) {

            logger.error(".display: parent composite is not available.");

            return;
        }

        if (!TuriaCoreUIUtils.isWidgetAvailable(_progressComposite)) {
            return;
        }

        // A finished activity is dropped here as well, so a stale one left by a late refresh is
        // hidden.
        if ((_shownActivity == null) || _shownActivity.isFinished()) {
            _shownActivity = null;
            showProgress(false);
        } else {
            updateProgressComposite(_shownActivity.getProgress());
            showProgress(true);
        }
    }

    /**
     * Shows or hides the progress components.
     * @param show <code>true</code>The progress is updated and
     * the progress composite is visible. <br/>
     * <code>false</code>The progresss composite is invisible
     */
    private void showProgress(boolean show) {
        ((GridData)_progressBar.getLayoutData()).exclude = !show;
        _progressBar.setVisible(show);
        ((GridData)_iconLabel.getLayoutData()).exclude = !show;
        _iconLabel.setVisible(show);
        ((GridData)_progressLabel.getLayoutData()).exclude = !show;
        _progressLabel.setVisible(show);
        ((GridData)_activityLabel.getLayoutData()).exclude = !show;
        _activityLabel.setVisible(show);
        // Exclude and setVisible are both set so hidden widgets take no space in the grid.
        layout();
    }

    /**
     * Creates the progress view composite
     */
    private void createProgressComposite() {
        // create progress composite
        _progressComposite = new Composite(_parentComposite, SWT.NONE);
        GridLayout gridLayout = new GridLayout(PROGRESS_COMPOSITE_NUM_COLUMNS, false);
        gridLayout.marginHeight = 0;
        gridLayout.marginWidth = 0;
        _progressComposite.setLayout(gridLayout);
        _progressComposite.addMouseListener(getMouseListener());

        _activityLabel = new Label(_progressComposite, SWT.NONE);
        _activityLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));

        // create the progress bar
        _progressBar = new ProgressBar(_progressComposite, SWT.SMOOTH);

        GridData gridData = new GridData();
        // The bar starts with a zero size hint so it takes no room until an activity is shown.
        Point size = new Point(0, 0);

        gridData.verticalAlignment = SWT.CENTER;
        gridData.widthHint = size.x;
        gridData.heightHint = size.y;

        _progressBar.setLayoutData(gridData);

        // create the progress label
        _progressLabel = new Label(_progressComposite, SWT.NONE);
        _progressLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));

        // create the icon label
        _iconLabel = new CLabel(_progressComposite, SWT.SHADOW_NONE);
        Image image = JobsFWUIPlugin.getDefault().getResourceImage(JobsFWUIResourceKeys.KEY_OPEN_VIEW_IMAGE);
        _iconLabel.setImage(image);
        _iconLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
        _iconLabel.setToolTipText(JobsFWUIPlugin.getDefault().getI18NTextFactory()
                .createResolvable(JobsFWUIResourceKeys.KEY_PROGRESS_ICON_TOOLTIP)
                .toString());

        // All visible parts share one listener, so a click anywhere in the progress area toggles
        // the view.
        _progressBar.addMouseListener(getMouseListener());
        _progressLabel.addMouseListener(getMouseListener());
        _iconLabel.addMouseListener(getMouseListener());

    }

    /**
     * Updates the progress composite with the shown activity parameters.
     * @param progress The progress of the showed activity.
     */
    private void updateProgressComposite(int progress) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("ACTIVITY_NAME", _shownActivity.getName());
        params.put("ACTIVITY_STATE", _shownActivity.getState());
        _activityLabel.setText(JobsFWUIPlugin.getDefault().getI18NTextFactory()
                .createResolvable(JobsFWUIResourceKeys.KEY_PROGRESS_ACTIVITY_LABEL, params)
                .toString());

        // A negative total tick count means the activity has no known end, so the bar must be
        // indeterminate.
        final boolean activityIndeterminate = _shownActivity.getTotalTicks() < 0;

        if (TuriaCoreUIUtils.isWidgetAvailable(_progressBar)) {

            boolean barIndeterminate = (_progressBar.getStyle() & SWT.INDETERMINATE) > 0;

            // The INDETERMINATE style can only be set at creation, so a bar with the wrong style
            // is replaced by a new one.
            if (activityIndeterminate != barIndeterminate) {
                _progressBar.dispose();
                _progressBar = new ProgressBar(_progressComposite, SWT.SMOOTH
                    | (activityIndeterminate ? SWT.INDETERMINATE : 0));
                _progressBar.moveBelow(_activityLabel);
                _progressBar.addMouseListener(getMouseListener());
            }

        } else {
            _progressBar = new ProgressBar(_progressComposite, SWT.SMOOTH
                    | (activityIndeterminate ? SWT.INDETERMINATE : 0));
        }

        // An indeterminate bar animates on its own and takes no selection.
        if (!activityIndeterminate) {
            // set the progress
            _progressBar.setSelection(progress);
        }

        GridData gridData = new GridData();
        // The width is fixed at 100 pixels and the height comes from the platform, since -1 means
        // the default.
        Point point = _progressBar.computeSize(WIDTH, -1);

        gridData.verticalAlignment = SWT.CENTER;
        gridData.widthHint = point.x;
        gridData.heightHint = point.y;

        _progressBar.setLayoutData(gridData);

        // set the text of the progress label
        StringBuffer progressText = new StringBuffer();
        progressText.append(progress);
        progressText.append(PERCENTAGE_STRING);
        _progressLabel.setText(progressText.toString());
    }

    /**
     * Forces the progress composite layout to be recalculated in case its visibility changed.
     */
    private void layout() {

        if (!TuriaCoreUIUtils.isWidgetAvailable(_progressComposite)) {
            return;
        }

        if (_parentComposite.isVisible()) {
            // Lays out two levels up so the status line gives the composite new room when widgets
            // are shown or hidden.
            _progressComposite.getParent().getParent().layout(true, true);
        }
    }

    /**
     * Returns the mouse listener
     * @return MouseListener The mouse listener
     */
    private MouseListener getMouseListener() {

        // Created once so the same instance is added to every widget.
        if (_mouseListener == null) {

            _mouseListener = new MouseListener() {

                @Override
                public void mouseUp(MouseEvent e) {
                    // Do nothing
                }

                @Override
                public void mouseDown(MouseEvent e) {
                    JobsFWUIUtils.toggleProgressView();
                }

                @Override
                public void mouseDoubleClick(MouseEvent e) {
                    // Do nothing
                }
            };

        }

        return _mouseListener;
    }

    @Override
    public synchronized void update(Activity activity) {

        // don't care for platform activities
        if (!activity.getMode().equals(Mode.USER)) {
            return;
        }

        // only activities with a priority above 100 are shown
        if (activity.getPriority() <= 100) {

            return;
        }

        TimestampedActivity timestampedActivitiy =
                TimestampedActivity.getTimestampedActivity(_activities, activity);
        if (timestampedActivitiy == null) {
            timestampedActivitiy = new TimestampedActivity(activity);
            // A wrapper is timestamped when the activity is first seen, so later updates keep its
            // original place in the order.
            _activities.add(timestampedActivitiy);
        }

        // A finished activity is added and removed in the same call if it was not known before,
        // leaving the set unchanged.
        if (activity.isFinished()) {
            _activities.remove(timestampedActivitiy);
        }

        _shownActivity = _activities.isEmpty()
                ? null : _activities.first().getActivity();

        // Refreshes only when nothing is shown or the updated activity is the shown one, so
        // changes to hidden activities cause no repaint.
        if ((_shownActivity == null) || activity.equals(_shownActivity)) {
            refresh();
        }

    }

    @Override
    public void update(Task task) {

        // don't care for platform tasks
        if (!task.getMode().equals(Mode.USER)) {
            return;
        }

        // Task progress is reported through its parent activity, so the filters on activities also
        // apply to tasks.
        update(task.getParentActivity());
    }

}
