package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions.testers;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GmdModelUtils;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Property tester that can be used for BDV Generic Metadata Editor.
 */
public class GMDTreeTester extends PropertyTester {

    public static final String NOT_GMD_ROOT_SELECTED = "notGmdRootSelected";
    public static final String NOT_GMD_ROOT_CHILD_SELECTED = "notGmdRootChildSelected";
    public static final String NEW_CHILD_ALLOWED = "newChildAllowed";
    public static final String NEW_SIBLING_ALLOWED = "newSiblingAllowed";
    public static final String UPDATE_ELEMENT_ALLOWED = "updateElementAllowed";
    public static final String UPDATE_LIFE_CYCLE_BEHAVIOR_ALLOWED = "updateLifeCycleBehaviorAllowed";

    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
        boolean shouldPass = false;
        // The selection is read from the tree view itself, not from the receiver, so every
        // property is judged against the same tree selection.
        final List<?> selectedElements = UIUtils.getSelectedViewElements("GMDEditorTreeMetadataViewID",
                CoreUIUtils.getActivePerspectiveId());

        // An unknown property name falls through every branch and yields false.
        if (NOT_GMD_ROOT_SELECTED.equals(property)) {
            shouldPass = testRootNotSelected(selectedElements);
        } else if (NOT_GMD_ROOT_CHILD_SELECTED.equals(property)) {
            shouldPass = testRootChildSelected(selectedElements);
        } else if (NEW_CHILD_ALLOWED.equals(property)) {
            shouldPass = testChildAllowed(selectedElements);
        } else if (NEW_SIBLING_ALLOWED.equals(property)) {
            shouldPass = testSiblingAllowed(selectedElements);
        } else if (UPDATE_ELEMENT_ALLOWED.equals(property)) {
            shouldPass = testUpdateElementAllowed(selectedElements);
        } else if (UPDATE_LIFE_CYCLE_BEHAVIOR_ALLOWED.equals(property)) {
            shouldPass = testUpdateLifeCycleBehaviorAllowed(selectedElements);
        }
        return shouldPass;
    }

    /**
     * The test for 'update life cycle behavior' operation.
     * 
     * @param selectedElements
     *            the list of selected elements in the tree
     * 
     * @return true if it should pass, otherwise return false
     */
    protected boolean testUpdateLifeCycleBehaviorAllowed(List<?> selectedElements) {
        // Only a single selection can pass; an empty or multiple selection yields false.
        boolean shouldPass = selectedElements.size() == 1;
        if (shouldPass) {
            Object selection = selectedElements.get(0);
            shouldPass = false;
            if (selection instanceof GmdTmdModificationRules) {
                GmdTmdModificationRules selectedElement = (GmdTmdModificationRules) selection;
                // check that we are using old GMD model
                shouldPass = !GmdModelUtils
                        .usesAtomicLifecycleBehavior(GmdModelUtils.getGmdRoot(selectedElement))
                        // check if TMD supports the Atomic Lifecycle Behavior
                        && GMDModelHolder.getInstance().getToolMetadataServices().getTmdBlService()
                                .getTmdBlElementTypesService().usesAtomicLifecycleBehavior();
                // check that we have necessary child elements to migrate
                if (shouldPass) {
                    // The replace list and its element type list must both be present as the
                    // source of the migration.
                    shouldPass = selectedElement.getGmdTmdReplaceList() != null
                            && selectedElement.getGmdTmdReplaceList().getTmdelementtypelist() != null;
                }
            }
        }
        return shouldPass;
    }

    /**
     * The test for 'update element' operation.
     * 
     * @param selectedElements
     *            the list of selected elements in the tree
     * 
     * @return true if it should pass, otherwise return false
     */
    protected boolean testUpdateElementAllowed(List<?> selectedElements) {
        // Only a single selected TmdElement can pass, and only with a compatible lifecycle
        // behavior version.
        boolean shouldPass = selectedElements.size() == 1;
        if (shouldPass) {
            Object selection = selectedElements.get(0);
            shouldPass = false;
            if (selection instanceof TmdElement) {
                TmdElement selectedElement = (TmdElement) selection;
                // check that the version of the GMD model is compatible
                if (GmdModelUtils.hasCompatibleLifecycleBehaviorVersion(GmdModelUtils.getGmdRoot(selectedElement))) {
                    // Allowed only inside a replace list: either a direct child of it or a child
                    // of a TmdElement that is itself a direct child, which is two levels at most.
                    if (selectedElement.eContainer() instanceof GmdTmdReplaceList) {
                        // we are in the replacement list (direct child)
                        shouldPass = true;
                    } else if (selectedElement.eContainer() instanceof TmdElement) {
                        // we are in the replacement list (childs of TmdElement)
                        TmdElement containingList = (TmdElement) selectedElement.eContainer();
                        shouldPass = containingList.eContainer() instanceof GmdTmdReplaceList;
                    }
                }
            }
        }
        return shouldPass;
    }

    /**
     * The test for 'create new sibling' operation.
     * 
     * @param selectedElements
     *            the list of selected elements in the tree
     * 
     * @return true if it should pass, otherwise return false
     */
    protected boolean testSiblingAllowed(List<?> selectedElements) {
        // Without an editing domain for the active perspective no sibling can be offered.
        boolean shouldPass = false;
        EditingDomain domain = GMDModelHolder.getInstance().getDomain(CoreUIUtils.getActivePerspectiveId());
        if (domain != null) {

            // test if only one element is selected
            shouldPass = selectedElements.size() == 1;

            if (shouldPass) {

                // test if the GmdRoot element is selected (this is root element, we cannot obtain a sibling)
                Object element = selectedElements.get(0);
                if (!(element instanceof GmdRoot)) {

                    // test if new siblings can be created for the selection
                    Collection<?> newSiblingDescriptors = domain.getNewChildDescriptors(null,
                            selectedElements.get(0));
                    shouldPass = newSiblingDescriptors != null && !newSiblingDescriptors.isEmpty();
                } else {
                    // The root has no parent, so it can never get a sibling.
                    shouldPass = false;
                }
            }
        }
        return shouldPass;
    }

    /**
     * The test for 'create new child' operation.
     * 
     * @param selectedElements
     *            the list of selected elements in the tree
     * 
     * @return true if it should pass, otherwise return false
     */
    protected boolean testChildAllowed(List<?> selectedElements) {
        // Without an editing domain for the active perspective no child can be offered.
        boolean shouldPass = false;
        EditingDomain domain = GMDModelHolder.getInstance().getDomain(CoreUIUtils.getActivePerspectiveId());
        if (domain != null) {

            // test if only one element is selected
            shouldPass = selectedElements.size() == 1;

            if (shouldPass) {

                // test if new children can be created for the selection
                Object element = selectedElements.get(0);
                // The selection is the owner and there is no sibling, so this asks for objects
                // that may be created beneath it.
                Collection<?> newChildDescriptors = domain.getNewChildDescriptors(element, null);
                shouldPass = newChildDescriptors != null && !newChildDescriptors.isEmpty();
            }
        }
        return shouldPass;
    }

    /**
     * The test for root child selection operation.
     * 
     * @param selectedElements
     *            the list of selected elements in the tree
     * 
     * @return true if it should pass, otherwise return false
     */
    protected boolean testRootChildSelected(List<?> selectedElements) {
        // Passes for exactly one EObject that is neither the root nor a direct child of the root;
        // a selection that is not an EObject fails.
        boolean shouldPass = selectedElements.size() == 1;
        if (shouldPass) {
            // test if selected element is instance of EObject and is not GMD Root and the parent is not GMD Root
            Object selection = selectedElements.get(0);
            shouldPass = selection instanceof EObject && !(selection instanceof GmdRoot)
                    && !(((EObject) selection).eContainer() instanceof GmdRoot);
        }
        return shouldPass;
    }

    /**
     * The test for 'root not selected' operation.
     * 
     * @param selectedElements
     *            the list of selected elements in the tree
     * 
     * @return true if it should pass, otherwise return false
     */
    protected boolean testRootNotSelected(List<?> selectedElements) {
        // Passes for exactly one selected element of any type other than the root; an empty or
        // multiple selection fails.
        boolean shouldPass = selectedElements.size() == 1;
        if (shouldPass) {
            // test only if selected Element is not GMD Root
            Object selection = selectedElements.get(0);
            shouldPass = !(selection instanceof GmdRoot);
        }
        return shouldPass;
    }
}
