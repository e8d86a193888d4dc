/*
 * Tree viewer that creates the progress columns and connects one ProgressViewerProvider as content
 * provider, label provider, mouse listener and progress listener of the ProgressService singleton.
 * It then installs a column sorter. The listener registration is tied to the tree's lifetime
 * through a dispose listener. Setup ends by calling updateProgress for each user-mode activity and
 * expanding the unfinished ones to show their tasks. Refresh and focus requests are skipped once
 * the tree widget is no longer available.
 */
package com.siemens.fsp.turia.jobsfw.ui.perspective;

import com.siemens.fsp.turia.core.ui.adapters.ColumnSorter;
import com.siemens.fsp.turia.core.ui.utils.TuriaCoreUIUtils;
import com.siemens.fsp.turia.jobsfw.progress.Activity;
import com.siemens.fsp.turia.jobsfw.progress.Mode;
import com.siemens.fsp.turia.jobsfw.progress.ProgressService;
import com.siemens.fsp.turia.jobsfw.ui.plugin.JobsFWUIPlugin;
import com.siemens.fsp.turia.jobsfw.ui.plugin.JobsFWUIResourceKeys;

import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Main class for the progress viewer.
 *
 */
public class ProgressViewer extends TreeViewer
{
	/**
	 * Column widths in pixels for the fixed-size columns; Cancel has none because it is packed.
	 */
	private static final int PROGRESS_COLUMN_WIDTH = 100;
	private static final int STATUS_COLUMN_WIDTH = 250;
	private static final int ID_COLUMN_WIDTH = 350;
	private static final int FIRST_COLUMN_WIDTH = 25;
	private static final int TABLE_STYLE = 100364;
	private static final String EMPTY_STRING = "";// NOSONAR

	/**
	 * Created in initialize and used later by clear and by the dispose listener.
	 */
	private ProgressViewerProvider provider = null;

	/**
	 * Constructor.
	 *
	 * @param parent
	 */
	public ProgressViewer(Composite parent)
	{
		super(parent, TABLE_STYLE);
		initialize();
	}

	private void initialize()
	{
		// Columns must be created in the order below: their indices 0 to 6 are the COLUMN_
		// constants of ProgressViewerLabelProvider, from the selection column to Cancel.
		getTree().setHeaderVisible(true);
		getTree().setLinesVisible(false);

		// First column is only used for selection
		TreeColumn columnfirst = new TreeColumn(getTree(), 1);
		columnfirst.setText(EMPTY_STRING);
		columnfirst.setWidth(FIRST_COLUMN_WIDTH);
		columnfirst.setResizable(false);

		// Column 'ID'
		TreeColumn columnId = new TreeColumn(getTree(), 1);
		columnId.setText(JobsFWUIPlugin.getDefault().getI18NTextFactory()
				.createResolvable(JobsFWUIResourceKeys.KEY_COLUMN_ID).toString());
		columnId.setWidth(ID_COLUMN_WIDTH);
		columnId.setResizable(true);

		// Column 'Status'
		TreeColumn columnStatus = new TreeColumn(getTree(), 1);
		columnStatus.setText(JobsFWUIPlugin.getDefault().getI18NTextFactory()
				.createResolvable(JobsFWUIResourceKeys.KEY_COLUMN_STATUS).toString());
		columnStatus.setWidth(STATUS_COLUMN_WIDTH);
		columnStatus.setResizable(true);

		// Info Columns 1
		TreeColumn columnInfo1 = new TreeColumn(getTree(), 1);
		columnInfo1.setText(EMPTY_STRING);
		// Width 0 keeps the info column hidden until the user drags it wider, which is why it
		// stays resizable.
		columnInfo1.setWidth(0);
		columnInfo1.setResizable(true);

		// Info Columns 2
		TreeColumn columnInfo2 = new TreeColumn(getTree(), 1);
		columnInfo2.setText(EMPTY_STRING);
		columnInfo2.setWidth(0);
		columnInfo2.setResizable(true);

		// Column 'Progress bar'
		TreeColumn columnProgress = new TreeColumn(getTree(), 1);
		columnProgress.setText(JobsFWUIPlugin.getDefault().getI18NTextFactory()
				.createResolvable(JobsFWUIResourceKeys.KEY_COLUMN_PROGRESS).toString());
		columnProgress.setWidth(PROGRESS_COLUMN_WIDTH);
		columnProgress.setResizable(true);

		// Column 'Cancel'
		TreeColumn columnCancel = new TreeColumn(getTree(), 1);
		columnCancel.setText(JobsFWUIPlugin.getDefault().getI18NTextFactory()
				.createResolvable(JobsFWUIResourceKeys.KEY_COLUMN_CANCEL).toString());
		columnCancel.setResizable(true);
		// pack sizes the Cancel column to its content and header, since it gets no fixed width.
		columnCancel.pack();

		// Data provider
		provider = new ProgressViewerProvider(this);
		// The same provider object also serves as label provider and mouse listener, so content,
		// cell texts and clicks are handled by one source.
		setContentProvider(provider.getContentProvider());
		setLabelProvider(provider);
		getTree().addMouseListener(provider.getMouseListener());

		// Set the input and add listeners
		setInput(ProgressService.getInstance());
		getTree().getShell().layout();
		// Registered only after the input is set, and undone by the dispose listener below, so the
		// registration lasts exactly as long as the tree.
		ProgressService.getInstance().addProgressListener(provider);

		getTree().addDisposeListener(new DisposeListener()
		{
			@Override
			public void widgetDisposed(DisposeEvent e)
			{
				ProgressService.getInstance().removeProgressListener(provider);
			}
		});

		// Add the column sorter
		ColumnSorter sorter = new ProgressViewColumnSorter(this);
		// Sort listeners go on columns 1 to length-2; with seven columns the loop runs i = 1..5,
		// covering ID, Status, both info columns and Progress.
		TreeColumn[] columns = getTree().getColumns();
		// Exclude 1st and lasts columns
		// 1st column is for selection
		// last one is for "Cancel"
		for (int i = 1; i < (columns.length - 1); i++)
		{
			columns[i].addSelectionListener(sorter);
		}
		setSorter(sorter);

		// A null or empty list ends initialization here, after all setup is already done.
		List<Activity> activities = ProgressService.getInstance().getActivities();
		if (activities == null || activities.isEmpty())
		{
			return;
		}

		for (Activity activity : activities)
		{
			// Only activities in Mode.USER get their progress updated and their rows expanded.
			if (!(activity.getMode().equals(Mode.USER)))
			{
				continue;
			}

			ProgressService.getInstance().updateProgress(activity);
			if (!activity.isFinished())
			{
				if (!activity.getTasks().isEmpty())
				{
					// expandToLevel with -1 (AbstractTreeViewer.ALL_LEVELS) makes the first task
					// visible, which expands its parent activity row.
					expandToLevel(activity.getTasks().get(0), -1);
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean setFocus()
	{
		// Returns false without touching the tree when TuriaCoreUIUtils.isWidgetAvailable reports
		// it unavailable.
		boolean result = false;
		if (TuriaCoreUIUtils.isWidgetAvailable(getTree()))
		{
			result = getTree().setFocus();
		}
		return result;
	}

	/**
	 * Clear the progress viewer.
	 */
	public void clear()
	{
		if (provider != null)
		{
			provider.clear();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void refresh()
	{
		// Skips the refresh whenever TuriaCoreUIUtils.isWidgetAvailable reports the tree
		// unavailable, so refresh calls cannot reach an unavailable widget.
		if (TuriaCoreUIUtils.isWidgetAvailable(getTree()))
		{
			super.refresh();
		}
	}

}
