/*
 * Lets the user pick a .zip file and, when the first selected tree element is a panel, starts the
 * legacy import executor on that panel with the current site. The file dialog opens before the
 * panel check, so if no panel is selected the chosen file goes unused. A ReloadPostWorkRunnable is
 * passed along with the executor for the end of the run.
 */
package com.siemens.fsp.f20.fu20.legacyimport.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.legacyimport.executors.factory.AbstractLegacyExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PlatformUI;

/**
 * This class represents the code executed when selecting the Legacy Import
 * command from the context menus.
 * 
 */
public class LegacyImportHandler extends BaseAbstractHandler {

	private static final String EXTENSION = ".zip";

	@Override
	protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException {
		// Runs only when a workbench display with an active shell exists; otherwise the command
		// does nothing.
		if (PlatformUI.getWorkbench() != null && PlatformUI.getWorkbench().getDisplay() != null
				&& PlatformUI.getWorkbench().getDisplay().getActiveShell() != null) {
			FileDialog fDialog = new FileDialog(CoreUIUtils.getWorkbenchWindowShell(), SWT.OPEN);
			// Builds the single dialog filter pattern "*.zip" from EXTENSION.
			String[] filter = { "*" + EXTENSION };
			fDialog.setFilterExtensions(filter);
			// Browsing starts in the absolute path of the site storage location.
			fDialog.setFilterPath(new File(SiteManager.getDefault().getStorageLocation().getPath())
					.getAbsolutePath());
			fDialog.setText(CommonUIPlugin.getDefault().getResourceString(
					CommonUIResourceKeys.DIALOGS_OPEN_CONFIGURATION_TITLE));
			// SWT returns null when the dialog is cancelled, which skips the import below.
			String legacyFileName = fDialog.open();
			ConfigElement hostPanel = null;
			List<?> selectedElements = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());
			// Only the first selected element counts; it must be a ConfigElement of type
			// PanelElem, otherwise hostPanel stays null.
			if (!selectedElements.isEmpty()) {
				Object firstElement = selectedElements.get(0);
				if (firstElement instanceof ConfigElement
						&& ((ConfigElement) firstElement).isInstanceOf("PanelElem")) {
					hostPanel = (ConfigElement) firstElement;
				}
			}
			// Without both a panel and a file the handler returns silently.
			if (hostPanel != null && legacyFileName != null) {
				Executor executor = AbstractLegacyExecutorFactory.getFactory().getLegacyImport(legacyFileName,
						ModelHolder.getInstance().getSite(), hostPanel);
				UIUtils.asyncPerformMonitoredExecutor(executor, new ReloadPostWorkRunnable(), true, false);
			}
		}
	}
}
