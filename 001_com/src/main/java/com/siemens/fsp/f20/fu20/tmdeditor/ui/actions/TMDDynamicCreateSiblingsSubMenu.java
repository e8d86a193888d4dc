/*
 * Builds the create-sibling submenu for the tree metadata view, using the model holder's editing
 * domain and narrowing which sibling descriptors are offered.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.actions;

import com.siemens.fsp.f20.fu20.core.editors.ui.actions.DynamicCreateSiblingsSubMenu;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;
import com.siemens.fsp.f20.fu20.tmdeditor.ui.plugin.TMDEditorUIUtils;

import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Helper class to produce a dynamic menu containing all possible create element sibling actions.
 *
 */
public class TMDDynamicCreateSiblingsSubMenu extends DynamicCreateSiblingsSubMenu {

    @Override
    protected boolean filterDescriptor(Object element, Object descriptor) {
        boolean isOK = true;
        // A sibling shares the selected element's container, so the panel-type test uses the name
        // of the containing element type, not of the selected element. This applies only when the
        // selection is an element inside an element type and the descriptor is relevant to
        // preconfigured templates.
        if (element instanceof TmdElement && ((TmdElement) element).eContainer() instanceof TmdElementType
                && TMDEditorUIUtils.isRelevantForPreconfiguredTemplate(descriptor)) {
            isOK = TMDEditorUIUtils.getPanelTypes()
                    .contains(((TmdElementType) ((TmdElement) element).eContainer()).getName());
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
