/*
 * Eclipse view part that builds a ProgressViewer on the parent composite and forwards focus and
 * clear requests to it. Both tooltips come from the plug-in's localized text factory.
 */
package com.siemens.fsp.turia.jobsfw.ui.perspective;

import com.siemens.fsp.turia.jobsfw.ui.plugin.JobsFWUIPlugin;
import com.siemens.fsp.turia.jobsfw.ui.plugin.JobsFWUIResourceKeys;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * View displaying the progress of activities and tasks.
 *
 */
public class ProgressView extends ViewPart
{

	/**
	 * id of the progress view
	 */
	public static final String PROGRESSVIEW = "ProgressViewID";

	/**
	 * Stays null until createPartControl runs, which is why setFocus and clear check it first.
	 */
	private ProgressViewer viewer = null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createPartControl(Composite parent)
	{
		viewer = new ProgressViewer(parent);

	}

	@Override
	public String getTitleToolTip()
	{
		return JobsFWUIPlugin.getDefault().getI18NTextFactory()
				.createResolvable(JobsFWUIResourceKeys.KEY_COLUMN_PROGRESS).toString();
	}

	@Override
	protected void setTitleToolTip(String toolTip)
	{
		// The passed text is not used; the localized progress-icon tooltip is set instead.
		super.setTitleToolTip(JobsFWUIPlugin.getDefault().getI18NTextFactory()
				.createResolvable(JobsFWUIResourceKeys.KEY_PROGRESS_ICON_TOOLTIP)
				.toString());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFocus()
	{
		if (viewer != null)
		{
			viewer.setFocus();
		}
	}

	/**
	 * Clear the progress view.
	 */
	public void clear()
	{
		if (viewer != null)
		{
			viewer.clear();
		}
	}

}
