package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.SiteLoader;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.File;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Handler for the opening existing site. A click on this handler opens a FileDialog and the chosen element will be
 * loaded as new site model.
 */
public class OpenConfigHandler extends BaseAbstractHandler
{

	/**
	 * Default constructor
	 * 
	 * Defines that pending editings have to be closed before executing the command.
	 */
	public OpenConfigHandler()
	{
		super(new ForceEndOfEditingEffect());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doExecute(ExecutionEvent event_)
	{
		FileDialog dialog = new FileDialog(CoreUIUtils.getWorkbenchWindowShell(), SWT.OPEN);
		String[] filter =
		{ "*.fsc" };
		dialog.setFilterExtensions(filter);
		// The dialog starts in the site manager's storage folder and shows only .fsc files.
		dialog.setFilterPath(new File(SiteManager.getDefault().getStorageLocation().getPath()).getAbsolutePath());
		dialog.setText(CommonUIPlugin.getDefault().getResourceString(CommonUIResourceKeys.DIALOGS_OPEN_CONFIGURATION_TITLE));
		final String fName = dialog.open();
		// A null name means the user cancelled, and nothing is loaded.
		if (fName != null)
		{
			BaseMonitoredWork r = new BaseMonitoredWork() // the site is loaded in the UI thread
			{
				@Override
				protected IStatus work()
				{
					// The job returns OK as soon as the load is queued, not when the site has
					// finished loading; the loading itself runs on the display thread under a busy
					// cursor.
					PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
					{
						public void run()
						{
							BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), new Runnable()
							{
								public void run()
								{
									SiteLoader.loadSite(fName);
								}
							});
						}
					});
					return Status.OK_STATUS;
				}
			};
			JobService.startMonitoredWork(r);
		}
	}

}
