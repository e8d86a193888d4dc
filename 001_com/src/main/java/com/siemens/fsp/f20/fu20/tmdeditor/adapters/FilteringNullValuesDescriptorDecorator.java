/*
 * Returns the wrapped descriptor's choices with every null entry removed; for example, a, null, b
 * becomes a, b.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.adapters;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;

/**
* filters the null values
*/
public class FilteringNullValuesDescriptorDecorator extends ItemPropertyDescriptorDecorator {

	public FilteringNullValuesDescriptorDecorator(Object obj,
			IItemPropertyDescriptor itemPropertyDesc) {
		super(obj, itemPropertyDesc);
	}

	@Override
	public Collection<?> getChoiceOfValues(Object thisObject) {

		// Copies into a new list on each call so the wrapped collection stays unchanged, and
		// removes through the iterator so the list can change safely during the loop.
		List<Object> filteredChoices = new LinkedList<Object>(super.getChoiceOfValues(thisObject));
		for (Iterator<?> choiceIt = filteredChoices.iterator(); choiceIt.hasNext();) {
			Object singleValue = choiceIt.next();
			if (singleValue == null) {
				choiceIt.remove();
			}
		}
		return filteredChoices;

	}

}
