/*
 * Create-sibling submenu for the GMD tree that reuses the TMD submenu but reads its selection from
 * the GMD tree view of the active perspective and builds commands in that perspective's editing
 * domain.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReferencedTmdElementList;
import com.siemens.fsp.f20.fu20.tmdeditor.ui.actions.TMDDynamicCreateSiblingsSubMenu;

import java.util.List;

import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;

public class GMDDynamicCreateSiblingsSubMenu extends TMDDynamicCreateSiblingsSubMenu {

	@Override
	protected boolean filterDescriptor(Object owner, Object descriptor) {
		boolean isOK = true;
		// Any descriptor whose new value is a GmdReferencedTmdElementList is rejected, so no such
		// list can be added as a sibling; all other descriptors go through the inherited TMD
		// filter.
		if (descriptor instanceof CommandParameter
				&& ((CommandParameter) descriptor).getValue() instanceof GmdReferencedTmdElementList) {
			isOK = false;
		} else {
			isOK = super.filterDescriptor(owner, descriptor);
		}
		return isOK;
	}

	@Override
	protected String getViewId() {
		return "GMDEditorTreeMetadataViewID";
	}

	@Override
	protected EditingDomain getDomain() {
		// The domain is looked up anew on each call, so switching perspective switches the model
		// that the sibling commands change.
		return GMDModelHolder.getInstance().getDomain(
				CoreUIUtils.getActivePerspectiveId());
	}
	
	@Override
	protected List<?> getSelectedViewElements() {
		return UIUtils.getSelectedViewElements(getViewId(), CoreUIUtils.getActivePerspectiveId());
	}
}
