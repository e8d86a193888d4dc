/*
 * Upgrades the GMD of the active perspective from a metadata version below
 * MD_VERSION_WITH_SUBPARTS_STRUCTURE to the subparts structure. The GMD is found through
 * GMDModelHolder by perspective id, and the conversion runs only while a GMD tree view is active,
 * because the ConvertGMDCommand is executed on that view's command stack. The view is then
 * refreshed, its selection cleared and the user informed by an auto-fading notification. A GMD
 * that is already at or above that version is left unchanged and only produces a warning.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.commands.ConvertGMDCommand;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GmdModelUtils;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.perspectives.GMDTreeView;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.plugin.BDVGMDEditorPlugin;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.plugin.BDVGMDEditorUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelInfo;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.turia.common.notifications.NotificationHandler;
import com.siemens.fsp.turia.common.notifications.NotificationHandlerService;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Class for converting GMD file (old model) to a new one.
 * 
 * 
 */
public class ConvertGMDHandler extends BaseAbstractHandler {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler#doExecute(org
	 * .eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	protected void doExecute(final ExecutionEvent event) throws ToolBaseException {
		final String perspectiveId = CoreUIUtils.getActivePage().getPerspective()
				.getId();
		final EditorModelInfo gmdInfo = GMDModelHolder.getInstance()
				.getGmdInfo(perspectiveId);
		// Both a registered GMD and a loaded root are required; without either, nothing happens
		// and no notification appears.
		if (gmdInfo != null && gmdInfo.getEditorRoot() != null) {
			final GMDTreeView view = GmdModelUtils.getActiveGMDTreeView();
			// With no active GMD tree view the command is a silent no-op, even when a GMD is
			// loaded.
			if (view != null) {
				Assert.isTrue(gmdInfo.getEditorRoot() instanceof GmdRoot,
						"Casting failed! EditorModelRoot is not a GmdRoot.");
				final GmdRoot gmdRoot = (GmdRoot) gmdInfo.getEditorRoot();
				// Strictly-below comparison chooses the branch: a root at a lower version is
				// converted, while one equal to the constant, as CreateGMDHandler writes, falls
				// through to the warning.
				if (gmdRoot.getMdVersion() < GMDModelHolder.MD_VERSION_WITH_SUBPARTS_STRUCTURE) {
					final Command convertGmdCommand = new ConvertGMDCommand(
							gmdRoot);
					// Going through the editing domain's command stack, rather than calling
					// execute on the command, keeps the conversion in that domain's undo history.
					view.getEditingDomain().getCommandStack().execute(convertGmdCommand);
					// Refresh comes first so the viewer shows the converted tree before its
					// selection is reset.
					view.refresh();

					// set no selection because of upper command related
					// changes
					view.getViewer().setSelection(StructuredSelection.EMPTY);

					// send notification to user
					NotificationHandlerService
							.getInstance()
							.notifyInfo(
									CoreUIPlugin.getDefault().getResourceString(
											CoreUIResourceKeys.KEY_DIALOGS_TITLE_INFO),
									BDVGMDEditorPlugin
											.getDefault()
											.getResourceString(
													BDVGMDEditorUIResourceKeys.INFO_CONVERTGMD_FINISHED_MESSAGE),
									NotificationHandler.CLOSE_TYPE.AUTO_FADE_OUT);
				} else {
					// The root already has the subparts structure, so the model is not touched and
					// only a warning is shown.
					NotificationHandlerService
							.getInstance()
							.notifyWarn(
									CoreUIPlugin.getDefault().getResourceString(
											CoreUIResourceKeys.KEY_DIALOGS_TITLE_WARNING),
									BDVGMDEditorPlugin
											.getDefault()
											.getResourceString(
													BDVGMDEditorUIResourceKeys.WARNING_CONVERTGMD_NOCONVERSION_MESSAGE),
									NotificationHandler.CLOSE_TYPE.AUTO_FADE_OUT);
				}
			}
		}
	}
}
