/*
 * Lets the user pick a BDV file, loads it through the shared ModelHolder just long enough to read
 * its config metadata, then closes it again. It then runs a comparison executor between the
 * metadata of the BDV that was current before the load and that of the loaded file. The handler
 * depends on ModelHolder's current BDV changing when loadBdv is called, so the reads around that
 * call must keep their order. If the dialog is cancelled or either side has no metadata, nothing
 * is compared and no message is shown.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;

public class ConfigMetadataDifferenceReportHandler extends BaseAbstractHandler
{
	public static final String WILDCARD = "*";

	public ConfigMetadataDifferenceReportHandler()
	{
		super(new ForceEndOfEditingEffect());
	}

	protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException
	{
		// OPEN BDV DIALOG
		FileDialog fDialog = new FileDialog(CoreUIUtils.getWorkbenchWindowShell(), 4096);

		final IWorkbench workbench = PlatformUI.getWorkbench();

		final IContextService contextService = workbench.getService(IContextService.class);

		final Collection<?> activeContexts = contextService.getActiveContextIds();

		// The filter list stays empty unless one of the two BDV open contexts is active, in which
		// case the dialog gets an empty filter array; both patterns share one filter entry,
		// separated by a semicolon.
		final List<String> extensions = new ArrayList<String>();

		if (activeContexts.contains("bdvopenunrestrictedaction.id") || activeContexts.contains("bdvopenaction.id"))
		{
			extensions.add("*.BDV;*.eBDV");
		}

		fDialog.setFilterExtensions(extensions.toArray(new String[0]));

		// When no BDV_PATH preference is stored, the null default is passed straight to
		// setFilterPath.
		final String bdvPath = EmbedixPreferencesPlugin.getDefault().getString("BDV_PATH", null);

		fDialog.setFilterPath(bdvPath);

		fDialog.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.DIALOGS_OPENBDV_TITLE));

		// open() returns null when the user cancels, which ends the handler with nothing loaded.
		final String fName = fDialog.open();
		if (fName != null)
		{
			ModelHolder modelHolder = ModelHolder.getInstance();
			// This must be read before loadBdv, because afterwards getCurrentBDV yields the loaded
			// BDV; swapping these steps would compare the file with itself.
			BDV currentBDV = modelHolder.getCurrentBDV();

			// load selected BDV from file into modelHolder
			modelHolder.loadBdv(new File(fName));

			// This is taken before closeModel so that the comparison below still holds a reference
			// to the loaded BDV's config metadata.
			BDV bdvToCompare = modelHolder.getCurrentBDV();

			// because we no longer need the loaded BDV from file, close it
			modelHolder.closeModel(true, true, false, false, false);

			// compare
			if (currentBDV != null && currentBDV.getConfigMetadata() != null
				&& bdvToCompare != null && bdvToCompare.getConfigMetadata() != null)
			{
				Executor executor = AbstractCommandsExecutorFactory.getFactory().getConfigMetadataComparator(
					currentBDV.getConfigMetadata(),
					bdvToCompare.getConfigMetadata());

				UIUtils.asyncPerformMonitoredExecutor(executor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false,
					true);
			}
		}
	}
}
