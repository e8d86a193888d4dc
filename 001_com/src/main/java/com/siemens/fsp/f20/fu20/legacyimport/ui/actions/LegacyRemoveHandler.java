/*
 * Starts the legacy remove executor for the panel at the head of the current tree selection, using
 * the current site, with a ReloadPostWorkRunnable for the end of the run. It uses the same panel
 * lookup as the import handler but asks for no file.
 */
package com.siemens.fsp.f20.fu20.legacyimport.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.legacyimport.executors.factory.AbstractLegacyExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.PlatformUI;

/**
 * This class represents the code executed when selecting the Legacy Remove
 * command from the context menus.
 * 
 */
public class LegacyRemoveHandler extends BaseAbstractHandler {

	@Override
	protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException {
		// Does nothing unless a workbench display with an active shell exists.
		if (PlatformUI.getWorkbench() != null && PlatformUI.getWorkbench().getDisplay() != null
				&& PlatformUI.getWorkbench().getDisplay().getActiveShell() != null) {
			ConfigElement hostPanel = null;
			List<?> selectedElements = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());
			// Only the first selected element is checked; an empty selection or a non-panel leaves
			// hostPanel null, so nothing runs.
			if (!selectedElements.isEmpty()) {
				Object firstElement = selectedElements.get(0);
				if (firstElement instanceof ConfigElement
						&& ((ConfigElement) firstElement).isInstanceOf("PanelElem")) {
					hostPanel = (ConfigElement) firstElement;
				}
			}
			if (hostPanel != null) {
				Executor executor = AbstractLegacyExecutorFactory.getFactory().getLegacyRemove(
						ModelHolder.getInstance().getSite(), hostPanel);
				// Same call as the import, but the first flag is false here where the import
				// passes true.
				UIUtils.asyncPerformMonitoredExecutor(executor, new ReloadPostWorkRunnable(), false, false);
			}
		}
	}
}
