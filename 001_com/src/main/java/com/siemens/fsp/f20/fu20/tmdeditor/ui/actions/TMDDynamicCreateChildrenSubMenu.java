/*
 * Builds the create-child submenu for the tree metadata view, using the model holder's editing
 * domain and narrowing which child descriptors are offered.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.actions;

import com.siemens.fsp.f20.fu20.core.editors.ui.actions.DynamicCreateChildrenSubMenu;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;
import com.siemens.fsp.f20.fu20.tmdeditor.ui.plugin.TMDEditorUIUtils;

import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Helper class to produce a dynamic menu containing all possible create element children actions.
 *
 */
public class TMDDynamicCreateChildrenSubMenu extends DynamicCreateChildrenSubMenu {

    @Override
    protected boolean filterDescriptor(Object element, Object descriptor) {
        boolean isOK = true;
        // The inherited filter is replaced only when an element type is paired with a descriptor
        // relevant to preconfigured templates, and such a descriptor is kept only if the type's
        // name is among the panel types. Every other pair uses the base filter.
        if (element instanceof TmdElementType && TMDEditorUIUtils.isRelevantForPreconfiguredTemplate(descriptor)) {
            isOK = TMDEditorUIUtils.getPanelTypes().contains(((TmdElementType) element).getName());
        } else {
            isOK = super.filterDescriptor(element, descriptor);
        }
        return isOK;
    }

    @Override
    protected String getViewId() {
        return "FU20TMDEditorTreeMedatadaViewID";
    }

    @Override
    protected EditingDomain getDomain() {
        return TMDModelHolder.getInstance().getDomain();
    }
}
