package com.siemens.fsp.f20.fu20.convertereditor.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.convertereditor.model.ConverterTableModelHolder;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * <p>
 * Property tester for the converter table tree
 * </p>
 */
public class ConverterTreeTester extends PropertyTester {

    /** property name */
    public static final String NOT_CONVERTER_ROOT_SELECTED = "notConverterRootSelected";

    /** property name */
    public static final String NEW_CHILD_ALLOWED = "newChildAllowed";

    /** property name */
    public static final String NEW_SIBLING_ALLOWED = "newSiblingAllowed";

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
        // Unknown property names fall through and yield false.
        boolean shouldPass = false;

        // The selection is always taken from the converter tree view, not from the receiver.
        List<?> selectedElements = UIUtils
                .getSelectedViewElements("ConverterEditorTreeMetadataViewID");

        if (NOT_CONVERTER_ROOT_SELECTED.equals(property)) {
            // Exactly one element must be selected. An empty or multiple selection fails every
            // property.
            shouldPass = selectedElements.size() == 1
                    && !(selectedElements.get(0) instanceof ConverterRoot);
        } else if (NEW_CHILD_ALLOWED.equals(property)) {
            EditingDomain domain = ConverterTableModelHolder.getInstance().getDomain();
            // Without an editing domain, the child and sibling properties stay false.
            if (domain != null) {
                shouldPass = selectedElements.size() == 1
                        && doesExistChildDescriptors(selectedElements, domain);
            }

        } else if (NEW_SIBLING_ALLOWED.equals(property)) {
            EditingDomain domain = ConverterTableModelHolder.getInstance().getDomain();
            if (domain != null) {
                shouldPass = selectedElements.size() == 1
                        && doesExistSiblingDescriptor(selectedElements, domain);
            }
        }

        return shouldPass;
    }

    /**
     * @param selectedElements current selected elements
     * @param domain the editing domain
     * @return true if a new element can be added as sibling of the current selected element
     */
    private boolean doesExistSiblingDescriptor(List<?> selectedElements, EditingDomain domain) {
        boolean shouldPass;

        // The caller has already ensured that exactly one element is selected.
        Object element = selectedElements.get(0);

        // The root is excluded, matching the sibling sub menu, which offers nothing for it.
        if (element instanceof EObject && !(element instanceof ConverterRoot)) {
            // A null owner with a sibling argument asks the domain for descriptors of new
            // siblings.
            Collection<?> newSiblingDescriptors = domain.getNewChildDescriptors(null,
                    element);
            shouldPass = newSiblingDescriptors != null && !newSiblingDescriptors.isEmpty();
        } else {
            shouldPass = false;
        }

        return shouldPass;
    }

    /**
     * @param selectedElements current selected elements
     * @param domain the editing domain
     * @return true if a new element can be added as child of the current selected element
     */
    private boolean doesExistChildDescriptors(List<?> selectedElements, EditingDomain domain) {
        boolean shouldPass;

        Object element = selectedElements.get(0);

        if (element instanceof EObject) {
            // The element is passed as owner with no sibling, so this asks for descriptors of new
            // children.
            Collection<?> newChildDescriptors = domain.getNewChildDescriptors(element, null);
            shouldPass = newChildDescriptors != null && !newChildDescriptors.isEmpty();
        } else {
            shouldPass = false;
        }

        return shouldPass;
    }

}
