/*
 * Builds the drop-down choices for a main selector's name. The constructor collects the non-null
 * names of all selectors in the same containing list and passes them to the inherited
 * computeListOfChoices, together with the current name and the model holder's main-selector cache.
 * The result is stored once and returned sorted on every request, so later changes to siblings or
 * to the cache are not seen by this instance.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelectorList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Main selector name property decorator.
 *
 * 
 */
public class MainSelectorPropertyDescriptorDecorator extends AbstractPropertyDescriptorDecorator {

	/**
	 * A hash set, so a name offered twice by computeListOfChoices appears only once.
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
	public MainSelectorPropertyDescriptorDecorator(Object object, IItemPropertyDescriptor itemPropertyDesc) {
		super(object, itemPropertyDesc);
		initialize(object);
	}

	private void initialize(Object element) {
		// Fails with an Eclipse assertion error for any other element type, before the casts below
		// run.
		Assert.isTrue(element instanceof GmdAssignDialogMainSelector , "Object has to be the " //$NON-NLS-1$
				+ "GmdAssignDialogMainSelector instance."); //$NON-NLS-1$

		GmdAssignDialogMainSelector currentMainSelector = (GmdAssignDialogMainSelector) element;
		String currentMainSelectorName = currentMainSelector.getName();
		// The container is cast to the main selector list; a selector with no container would fail
		// here with a NullPointerException.
		List<GmdAssignDialogMainSelector> gmdMainSelectors = ((GmdAssignDialogMainSelectorList) currentMainSelector.eContainer()).getGmdassigndialogmainselector();
		Collection<String> existingValues = new ArrayList<String>();
		for (GmdAssignDialogMainSelector mainSelector : gmdMainSelectors) {
			// Null names are skipped, while the current selector's own name is included in
			// existingValues.
			if (mainSelector.getName() != null) {
				existingValues.add(mainSelector.getName());
			}
		}
		
		this._choices.addAll(computeListOfChoices(currentMainSelectorName, existingValues, GMDModelHolder.getInstance().getMainSelectorsCache()));
	}

	@Override
	public Collection<?> getChoiceOfValues(Object thisObject) {
		// Sorting a fresh copy leaves _choices untouched and yields alphabetical order on each
		// call.
		List<String> sortedChoices = new ArrayList<String>(this._choices);
		Collections.sort(sortedChoices);
		return sortedChoices;
	}

}
