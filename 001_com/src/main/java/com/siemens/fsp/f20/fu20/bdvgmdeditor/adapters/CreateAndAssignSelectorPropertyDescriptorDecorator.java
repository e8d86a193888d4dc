package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdCreateAndAssignDialogMainSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdCreateAndAssignDialogMainSelectorList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Item property descriptor that provides the support of choosing drop-down list 
 * when editing main selector name of Create and Assign selector.
 */
public class CreateAndAssignSelectorPropertyDescriptorDecorator extends AbstractPropertyDescriptorDecorator {

	private final Collection<String> _choices;
	
	
	/**
	 * Constructor. 
	 * 
	 * @param obj the EMF object for which we have to implement a LabelProvider 
	 * @param itemPropertyDesc item property descriptor used for retrieving any other information from EMF object.
	 */
	public CreateAndAssignSelectorPropertyDescriptorDecorator(Object obj, IItemPropertyDescriptor itemPropertyDesc) {
		super(obj, itemPropertyDesc);
		
		// Choices are held in an unordered set and sorted on every request instead of once at
		// construction.
		this._choices = new HashSet<String>();
				
		initialize(obj);
	}
	
	/**
	 * Initialize the list of main selectors of Create and Assign selectors that are currently available in a model of Editor.
	 * 
	 * @param element the EMF object for which we have to implement a LabelProvider
	 */
	private void initialize(Object element) {
		// The check is on the field set by super() while the cast below is on the parameter; both
		// are the same object passed through the constructor.
		Assert.isTrue(this.object instanceof GmdCreateAndAssignDialogMainSelector,  
				"Object has to be the GmdCreateAndAssignDialogMainSelector instance.");
		
		GmdCreateAndAssignDialogMainSelector currentSelector = (GmdCreateAndAssignDialogMainSelector) element;
		String currentSelectorName = currentSelector.getName();
		
		// The container must be a GmdCreateAndAssignDialogMainSelectorList; the cast fails for a
		// selector without one.
		List<GmdCreateAndAssignDialogMainSelector> existingGmdSelectors = 
				((GmdCreateAndAssignDialogMainSelectorList) currentSelector.eContainer()).getGmdcreateandassigndialogmainselector();
		Collection<String> existingValues = new ArrayList<String>();
		for (GmdCreateAndAssignDialogMainSelector selector : existingGmdSelectors) {
			if (selector.getName()!= null) {
				existingValues.add(selector.getName());				
			}
		}
		
		this._choices.addAll(computeListOfChoices(currentSelectorName, existingValues, 
				GMDModelHolder.getInstance().getCreateAndAssignmainSelectorsCache()));
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @return the collection of possible values.
	 */
	@Override
	public Collection<?> getChoiceOfValues(Object obj) {
		// A fresh sorted copy is returned each time, so callers cannot change the stored choices
		// through the result.
		List<String> sortedChoices = new ArrayList<String>(this._choices);
		Collections.sort(sortedChoices);
		return sortedChoices;
	}
}
