/*
 * Pastes clipboard content into the metadata tree view: the handler gives its superclass a nested
 * PasteAction and identifies the target view by a fixed view ID plus the active perspective as
 * secondary ID.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.commands.GmdPasteFromClipboardCommand;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.core.editors.ui.actions.AbstractPasteHandler;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.ui.action.PasteAction;

public class GMDPasteHandler extends AbstractPasteHandler {

	private static final class GmdPasteAction extends PasteAction {

		@Override
		public Command createCommand(Collection<?> selection) {
			// Zero or several selected objects yield an unexecutable command, so paste works only
			// with one target.
			if (selection.size() == 1) {
				String perspectiveId = CoreUIUtils.getActivePerspectiveId();
				// The editing domain is reset on each call from the active perspective.
				setEditingDomain(GMDModelHolder.getInstance().getDomain(perspectiveId));
				return GmdPasteFromClipboardCommand.create(domain, selection.iterator().next(), null);
			}
			return UnexecutableCommand.INSTANCE;
		}

	}

	public GMDPasteHandler() {
		super(new GmdPasteAction());
	}

	@Override
	protected String getViewId() {
		return "GMDEditorTreeMetadataViewID";
	}

	@Override
	protected String getSecondaryId() {
		return CoreUIUtils.getActivePerspectiveId();
	}

}
