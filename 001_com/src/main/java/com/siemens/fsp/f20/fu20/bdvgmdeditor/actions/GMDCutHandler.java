/*
 * Cut handler for the GMD tree view that addresses the view by id GMDEditorTreeMetadataViewID,
 * with the active perspective id as the secondary id, and points its CutAction at that
 * perspective's editing domain.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.core.editors.ui.actions.AbstractCutHandler;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.ui.action.CutAction;

/**
 * Cut action handler for the GMD.
 * 
 * 
 */
public class GMDCutHandler extends AbstractCutHandler {

	private static final class GmdCutAction extends CutAction {

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.emf.edit.ui.action.CutAction#createCommand(java.util.Collection
		 * )
		 */
		@Override
		public Command createCommand(final Collection<?> objects) {
			String perspectiveId = CoreUIUtils.getActivePerspectiveId();
			// Rebinding on each call keeps the single shared action in line with whichever
			// perspective is active, and it must come before super.createCommand, which builds the
			// cut against this domain.
			setEditingDomain(GMDModelHolder.getInstance().getDomain(perspectiveId));
			return super.createCommand(objects);
		}
	}

	/**
	 * Constructor - initializes cut handler with instance of its action.
	 */
	public GMDCutHandler() {
		super(new GmdCutAction());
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
