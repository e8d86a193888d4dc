/*
 * Orders rows of the progress tree so that each task sorts directly after its parent activity,
 * next to its sibling tasks. Mixed pairs are resolved by comparing parent activities. Only pairs
 * at the same level fall back to the selected column's text, which is compared numerically for the
 * progress column.
 */
package com.siemens.fsp.turia.jobsfw.ui.perspective;

import com.siemens.fsp.turia.core.ui.adapters.ColumnSorter;
import com.siemens.fsp.turia.jobsfw.progress.Activity;
import com.siemens.fsp.turia.jobsfw.progress.Task;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * Column sorter for the progress tree viewer.
 *
 */
public class ProgressViewColumnSorter extends ColumnSorter
{
	/**
	 * A separate label provider instance, so the sort keys are the same texts the viewer shows.
	 */
	private final ITableLabelProvider _labelProvider = new ProgressViewerLabelProvider();

	/**
	 * Constructor.
	 *
	 * @param viewer
	 */
	public ProgressViewColumnSorter(TreeViewer viewer)
	{
		super(viewer);
	}

	@Override
	protected int compare(Object object1, Object object2)
	{
		boolean isActivity1 = object1 instanceof Activity;
		boolean isActivity2 = object2 instanceof Activity;

		String text1 = _labelProvider.getColumnText(object1, _column);
		String text2 = _labelProvider.getColumnText(object2, _column);

		// For a task against an activity, the task's own parent puts the task after it (1). Any
		// other activity is compared with the task's parent, so a task of A against activity B
		// gives compare(A, B).
		if (!isActivity1 && isActivity2)
		{
			Task task1 = (Task) object1;
			if (task1.getParentActivity().equals(object2))
			{
				return 1;
			}
			return compare(task1.getParentActivity(), object2);
		}
		if (isActivity1 && !isActivity2)
		{
			Task task2 = (Task) object2;
			if (task2.getParentActivity().equals(object1))
			{
				return -1;
			}
			return compare(object1, task2.getParentActivity());
		}
		// Two tasks of the same activity compare by column text; tasks of different activities
		// follow the order of their activities.
		if (!isActivity1 && !isActivity2)
		{
			Task task1 = (Task) object1;
			Task task2 = (Task) object2;

			if (task1.getParentActivity().equals(task2.getParentActivity()))
			{
				return compare(text1, text2);
			}
			return compare(task1.getParentActivity(), task2.getParentActivity());
		}

		return compare(text1, text2);
	}

	@Override
	protected int compare(String string1, String string2)
	{
		// Progress column, all values are Numeric
		if (_column == ProgressViewerLabelProvider.COLUMN_PROGRESS)
		{
			// Requires both texts to be integer strings; Integer.parseInt throws
			// NumberFormatException otherwise.
			return Integer.compare(Integer.parseInt(string1), Integer.parseInt(string2));
		}

		// Default
		return super.compare(string1, string2);
	}

}
