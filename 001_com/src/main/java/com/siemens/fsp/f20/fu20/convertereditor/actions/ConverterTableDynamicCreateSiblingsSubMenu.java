package com.siemens.fsp.f20.fu20.convertereditor.actions;

import com.siemens.fsp.f20.fu20.convertereditor.model.ConverterTableModelHolder;
import com.siemens.fsp.f20.fu20.core.editors.ui.actions.DynamicCreateSiblingsSubMenu;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * <p>
 * Converter table context menu contribution for creating sibling elements of the current selected
 * element.
 * </p>
 */
@SuppressWarnings("restriction")
public class ConverterTableDynamicCreateSiblingsSubMenu extends DynamicCreateSiblingsSubMenu {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Collection<?> getSiblingDescriptors(Object element) {
        // the converter root element has no siblings
        if (element instanceof ConverterRoot) {
            // The root cannot get siblings, so no create entries are offered for it. The tester's
            // sibling check excludes the root as well.
            return Collections.emptyList();
        }
        return super.getSiblingDescriptors(element);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getViewId() {
        // Must match the view id the tester reads its selection from.
        return "ConverterEditorTreeMetadataViewID";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected EditingDomain getDomain() {
        // Same domain as the child sub menu.
        return ConverterTableModelHolder.getInstance().getDomain();
    }

}
