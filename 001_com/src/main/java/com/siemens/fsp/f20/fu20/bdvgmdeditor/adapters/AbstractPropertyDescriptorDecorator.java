package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.core.editors.adapters.ExtendedItemPropertyDescriptorDecorator;

import java.util.Collection;
import java.util.HashSet;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Abstract item property descriptor that will be inherited by further subclasses to provide the support of choosing drop-down list 
 * when editing multi-choices GMD fields with different strategies for computing possible list of values.
 */
public abstract class AbstractPropertyDescriptorDecorator extends ExtendedItemPropertyDescriptorDecorator {

	/**
	 * Constructor. 
	 * 
	 * @param obj the EMF object for which we have to implement a LabelProvider 
	 * @param itemPropertyDesc item property descriptor used for retrieving any other information from EMF object.
	 */
	public AbstractPropertyDescriptorDecorator(Object obj, IItemPropertyDescriptor itemPropertyDesc) {
		super(obj, itemPropertyDesc);
	}

	/**
	 * Compute a list of available choices that may be used as drop-down list 
	 * 
	 * @param currentValue 
	 * 		the current value of element
	 * @param existingValues 
	 * 		set of existing values (e.g. for GMD types, these are all types from node)
	 * @param allValues 
	 * 		set of all possible values (e.g. for GMD types, these are all types from GMD cache)
	 *  
	 * @return a list of available choices that may be used as drop-down list 
	 */
	protected Collection<String> computeListOfChoices(String currentValue, Collection<String> existingValues, 
			Collection<String> allValues) {
		
		// A HashSet drops duplicates from allValues and has no order, so callers that need
		// ordering sort the result themselves.
		Collection<String> listOfChoices = new HashSet<String>(); 
		
		for (final String propertyValue : allValues) {
						
			boolean contain = false;
			for (String existingPropertyValue : existingValues) {
				
				if (existingPropertyValue.equals(propertyValue)) {
					contain = true;
				}
			}
						
			// Without this exception the value the element already has would be missing from its
			// own drop-down.
			if (!contain || (currentValue != null && currentValue.equals(propertyValue))) {
				listOfChoices.add(propertyValue);
			}
		}
		
		return listOfChoices;
	}
}
