/*
 * Turns activity and task objects into the cell texts and the image of the progress tree; the
 * column constants are the indices of the columns ProgressViewer creates. Info columns show the
 * activity's header names on activity rows. Task rows show the task's value stored under the
 * parent's header at the same index.
 */
package com.siemens.fsp.turia.jobsfw.ui.perspective;

import com.siemens.fsp.turia.jobsfw.progress.Activity;
import com.siemens.fsp.turia.jobsfw.progress.Monitorable;
import com.siemens.fsp.turia.jobsfw.progress.Task;
import com.siemens.fsp.turia.jobsfw.ui.plugin.JobsFWUIPlugin;

import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the progress viewer.
 *
 */
public class ProgressViewerLabelProvider extends LabelProvider implements
		ITableLabelProvider
{
	/**
	 * Id column
	 */
	public static final int COLUMN_ID = 1;
	/**
	 * state column
	 */
	public static final int COLUMN_STATE = 2;
	/**
	 * First information column
	 */
	public static final int COLUMN_INFO_1 = 3;
	/**
	 * Second information column
	 */
	public static final int COLUMN_INFO_2 = 4;
	/**
	 * Progress column
	 */
	public static final int COLUMN_PROGRESS = 5;
	/**
	 * Cancel column
	 */
	public static final int COLUMN_CANCEL = 6;
	private static final String EMPTY_STRING = "";// NOSONAR


	@Override
	public Image getColumnImage(Object element, int columnIndex)
	{
		// only "id" column is used to set an image
		if (element instanceof Activity && columnIndex == COLUMN_ID)
		{
			return JobsFWUIPlugin.getDefault().getResourceImage(
					"com.siemens.fsp.turia.jobsfw.ui:progressviewer.activity");
		}
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex)
	{
		String text = null;

		// ID, state and progress cast the element to Monitorable, so any element reaching those
		// columns must implement it; columns 0 and 6 get an empty string.
		switch (columnIndex)
		{
		case COLUMN_ID:
			text = ((Monitorable) element).getName();
			break;

		case COLUMN_STATE:
			text = ((Monitorable) element).getState();
			break;
		case COLUMN_INFO_1:
			text = getInfoText(element, 0);
			break;
		case COLUMN_INFO_2:
			text = getInfoText(element, 1);
			break;

		case COLUMN_PROGRESS:
			// Progress is rendered as decimal text, which ProgressViewColumnSorter parses back
			// into an int for numeric sorting.
			text = String.valueOf(((Monitorable) element).getProgress());
			break;

		default:
			text = EMPTY_STRING;
			break;
		}
		return text;
	}

	/**
	 * Returns an empty string, never null, for every miss. With headers ["Host","File"], index 1
	 * gives "File" for an activity and task.getInfo("File") for a task, while index 1 with a
	 * single header gives "".
	 */
	private String getInfoText(Object element, int index)
	{

		String text = EMPTY_STRING;

		if (element instanceof Activity)
		{
			List<String> headers = ((Activity) element).getInfoHeaders();
			text = headers.size() > index ? headers.get(index) : EMPTY_STRING;

		}
		else if (element instanceof Task)
		{
			Task task = (Task) element;
			Activity parentActivity = task.getParentActivity();
			List<String> headers = parentActivity.getInfoHeaders();
			String header = headers.size() > index ? headers.get(index) : null;
			text = header == null ? EMPTY_STRING : task.getInfo(header);
			// A task with no info stored under the header also ends up as "".
			if (text == null)
			{
				text = EMPTY_STRING;
			}
		}

		return text;

	}
}
