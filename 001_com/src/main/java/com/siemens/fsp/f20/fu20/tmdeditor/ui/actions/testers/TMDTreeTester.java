package com.siemens.fsp.f20.fu20.tmdeditor.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

public class TMDTreeTester extends PropertyTester {

	/** Identifier used in this class to test if the TMD root cannot be selected. */
	public static final String NOT_TMD_ROOT_SELECTED		= "notTmdRootSelected";
	/** Identifier used in this class to test if the TMD root or its children cannot be selected. */
	public static final String NOT_TMD_ROOT_CHILD_SELECTED	= "notTmdRootChildSelected";
	/** Identifier used in this class to test if a new child can be added to a node. */
	public static final String NEW_CHILD_ALLOWED			= "newChildAllowed";
	/** Identifier used in this class to test if a new sibling can be added to a node. */
	public static final String NEW_SIBLING_ALLOWED			= "newSiblingAllowed";

	/**
	 * Method used to test a property of the object. <br>
	 * This method is adaptation of 
	 * {@link org.eclipse.core.expressions.PropertyTester#test(Object, String, Object[], Object) }
	 * 
	 * @param receiver
	 *            which object/element this test is being done for .
	 * @param property
	 *            the property to test.
	 * @param args
	 *            extra arguments.
	 * @param expectedValue
	 *            the expected value.
	 * @return <code>true</code>, if the property is as expected, <code>false</code> otherwise.
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean shouldPass = false;
		// Retrieve current selection from the TMD Tree View using id.
		List<?> selectedElements = UIUtils.getSelectedViewElements("FU20TMDEditorTreeMedatadaViewID");
		// Test for specific property.
		if (NOT_TMD_ROOT_SELECTED.equals(property)) {
			shouldPass = testTMDRootCannotBeSelected(selectedElements);
		} else if (NOT_TMD_ROOT_CHILD_SELECTED.equals(property)) {

			shouldPass = testTMDRootAndChildrenCannotBeSelected(selectedElements);
		} else if (NEW_CHILD_ALLOWED.equals(property)) {
			shouldPass = testNewChildIsAllowed(selectedElements);
		} else if (NEW_SIBLING_ALLOWED.equals(property)) {
			shouldPass = testNewSiblingIsAllowed(selectedElements);
		
		}

		// An unrecognised property name yields false.
		return shouldPass;
	}

	/**
	 * Tests if a sibling of a object can be created.
	 * @param selectedElements the list of the selected elements. 
	 * @return <code>true</code> if succeeded, <code>false</code> otherwise
	 */
	protected boolean testNewSiblingIsAllowed(List<?> selectedElements) {
		boolean shouldPass = false;
		// Without an editing domain no descriptors can be computed, so the action stays disabled.
		EditingDomain domain = TMDModelHolder.getInstance().getDomain();
		if (domain != null) {
			// Exactly one selected element is required; an empty or multiple selection disables
			// the action.
			shouldPass = (selectedElements.size() == 1);
			if (shouldPass) {
				Object element = selectedElements.get(0);
				//no siblings of non-EObjects, the TMD Root element or its direct children
				if (!(element instanceof EObject) || (element instanceof TmdRoot)
						|| (((EObject) element).eContainer() instanceof TmdRoot)) {
					return false;
				}
				// Passing null as child and the selection as sibling asks the domain for
				// descriptors of things that can be created next to the selected element, not
				// inside it.
				Collection<?> newSiblingDescriptors = domain.getNewChildDescriptors(null, selectedElements.get(0));
				shouldPass = (newSiblingDescriptors != null) && !newSiblingDescriptors.isEmpty();
			}
		}
		return shouldPass;
	}

	/** Tests if child can be added to the selected object.
	* @param selectedElements the list of the selected elements. 
	* @return <code>true</code> if succeeded, <code>false</code> otherwise
	*/
	protected boolean testNewChildIsAllowed(List<?> selectedElements) {
		boolean shouldPass = false;
		EditingDomain domain = TMDModelHolder.getInstance().getDomain();
		if (domain != null) {
			shouldPass = (selectedElements.size() == 1);
			if (shouldPass) {
				Object element = selectedElements.get(0);
				//no child nodes in TMD Root element.
				if (element instanceof TmdRoot) {
					return false;
				}
				// The selected element is passed as the owner, so this lists children that can be
				// created inside it; unlike the sibling test, non-EObjects are not rejected first.
				Collection<?> newChildDescriptors = domain.getNewChildDescriptors(element, null);
				shouldPass = (newChildDescriptors != null) && !newChildDescriptors.isEmpty();
			}
		}
		return shouldPass;
	}

	/**
	 * Tests that the TMD root element and its children cannot be selected.
	 * 
	 * @param selectedElements
	 *            list of elements selected in the tree
	 * @return <code>true</code> if the selection fulfills the requirements, <code>false</code> otherwise
	 */
	protected boolean testTMDRootAndChildrenCannotBeSelected(List<?> selectedElements) {
		boolean shouldPass;
		shouldPass = (selectedElements.size() == 1);
		if (shouldPass) {
			Object selection = selectedElements.get(0);
			// True only for a single EObject that is neither the TMD root nor a direct child of
			// it; deeper descendants of the root pass.
			shouldPass =  (selection instanceof EObject) && !(selection instanceof TmdRoot) && !(((EObject) selection).eContainer() instanceof TmdRoot);
		}
		return shouldPass;
	}

	/**
	 * Tests that the TMD root element cannot be selected.
	 * 
	 * @param selectedElements
	 *            list of elements selected in the tree
	 * @return <code>true</code> if the selection fulfills the requirements, <code>false</code> otherwise
	 */
	protected boolean testTMDRootCannotBeSelected(List<?> selectedElements) {
		boolean shouldPass;
		shouldPass = (selectedElements.size() == 1);
		if (shouldPass) {
			Object selection = selectedElements.get(0);
			// Any single non-root element passes, including objects that are not EObjects.
			shouldPass = !(selection instanceof TmdRoot);
		}
		return shouldPass;
	}

}
