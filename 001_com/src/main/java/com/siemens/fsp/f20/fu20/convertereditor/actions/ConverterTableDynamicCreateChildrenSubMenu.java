/*
 * Fills the create-child submenu of the converter tree view. It gives the inherited menu logic two
 * things: the view identifier and the editing domain of the converter model.
 */
package com.siemens.fsp.f20.fu20.convertereditor.actions;

import com.siemens.fsp.f20.fu20.convertereditor.model.ConverterTableModelHolder;
import com.siemens.fsp.f20.fu20.core.editors.ui.actions.DynamicCreateChildrenSubMenu;

import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * <p>
 * Dynamic filling of the create element sub menu.
 * </p>
 */
@SuppressWarnings("restriction")
public class ConverterTableDynamicCreateChildrenSubMenu extends DynamicCreateChildrenSubMenu {

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getViewId() {
        return "ConverterEditorTreeMetadataViewID";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected EditingDomain getDomain() {
        // The domain comes from the shared singleton holder, so the menu follows whichever
        // converter table the holder currently has; the tree tester guards against this domain
        // being null.
        return ConverterTableModelHolder.getInstance().getDomain();
    }

}
