/*
 * Builds the choices for a predefined selector's name the same way as for main selectors, but with
 * the model holder's predefined groups as the source. At construction, the sibling names from the
 * containing list, the current name and those groups go once to the inherited
 * computeListOfChoices. Each call to getChoiceOfValues returns the stored choices as a new,
 * alphabetically sorted list.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogPredefinedSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogPredefinedSelectorList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Predefined selector name property decorator.
 *
 * 
 */
public class PredefinedSelectorPropertyDescriptorDecorator extends AbstractPropertyDescriptorDecorator {

	/**
	 * Filled only in initialize; duplicate names collapse to one entry.
	 */
	private final Collection<String> _choices = new HashSet<String>();

	/**
	 * Constructor.
	 * 
	 * @param object
	 *            the object.
	 * @param itemPropertyDesc
	 *            the property descriptor.
	 */
	public PredefinedSelectorPropertyDescriptorDecorator(Object object, IItemPropertyDescriptor itemPropertyDesc) {
		super(object, itemPropertyDesc);
		initialize(object);
	}

	private void initialize(Object element) {
		// Any other element type stops construction with an Eclipse assertion failure.
		Assert.isTrue(element instanceof GmdAssignDialogPredefinedSelector , "Object has to be the " //$NON-NLS-1$
				+ "GmdAssignDialogPredefinedSelector instance."); //$NON-NLS-1$

		GmdAssignDialogPredefinedSelector currentPredefinedSelector = (GmdAssignDialogPredefinedSelector) element;
		String currentPredefinedSelectorName = currentPredefinedSelector.getName();

		// Assumes the selector sits in a GmdAssignDialogPredefinedSelectorList; another container
		// type throws ClassCastException, and no container gives a NullPointerException.
		List<GmdAssignDialogPredefinedSelector> gmdPredefinedSelectors = ((GmdAssignDialogPredefinedSelectorList) currentPredefinedSelector.eContainer()).
				getGmdAssignDialogPredefinedSelector();

		Collection<String> existingValues = new ArrayList<String>();
		for (GmdAssignDialogPredefinedSelector predefinedSelector : gmdPredefinedSelectors) {
			// Selectors without a name are left out, while the current selector's name is kept
			// among the existing values.
			if (predefinedSelector.getName() != null) {
				existingValues.add(predefinedSelector.getName());
			}
		}

		// The inputs are read only at this moment, so the choices reflect the siblings and
		// predefined groups as they were when the decorator was created.
		this._choices.addAll(computeListOfChoices(currentPredefinedSelectorName, existingValues, GMDModelHolder.getInstance().getPredefinedGroups()));
	}

	@Override
	public Collection<?> getChoiceOfValues(Object thisObject) {
		List<String> sortedChoices = new ArrayList<String>(this._choices);
		Collections.sort(sortedChoices);
		return sortedChoices;
	}

}
