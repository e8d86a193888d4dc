package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementType;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementTypeList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Item property descriptor that provides the support of choosing drop-down list 
 * when editing ConverterElementTypes field.
 */
public class ConverterElementTypesPropertyDescriptorDecorator extends AbstractPropertyDescriptorDecorator {
	
	private List<String> _choices;
	
	/**
	 * Constructor. 
	 * 
	 * @param obj the EMF object for which we have to implement a LabelProvider 
	 * @param itemPropertyDesc item property descriptor used for retrieving any other information from EMF object.
	 */
	public ConverterElementTypesPropertyDescriptorDecorator(Object obj, IItemPropertyDescriptor itemPropertyDesc) {
		super(obj, itemPropertyDesc);
		
		initialize(obj);
	}
	
	/**
	 * Initialize the list of element types that are currently available in a model of Editor.
	 * 
	 * @param element the EMF object for which we have to implement a LabelProvider
	 */
	private void initialize(Object element) {
		// The check is on the field set by super() while the cast below is on the parameter; both
		// are the same object passed through the constructor.
		Assert.isTrue(this.object instanceof GMDConverterTableElementType,  "Object has to be the GMDConverterTableElementType instance.");
		
		GMDConverterTableElementType currentType = (GMDConverterTableElementType) element;
		String currentTypeName = currentType.getName();
		
		// The container must be a GMDConverterTableElementTypeList; the cast fails for an element
		// type without one.
		List<GMDConverterTableElementType> existingGmdTypes = 
				((GMDConverterTableElementTypeList)currentType.eContainer()).getGmdconvertertableelementtype();
		Collection<String> existingValues = new ArrayList<String>();
		for (GMDConverterTableElementType elementType : existingGmdTypes) {
			if (elementType.getName()!= null) {
				existingValues.add(elementType.getName());				
			}
		}
		
		Collection<String> allElementTypes = GMDModelHolder.getInstance().getConverterElementTypesCache();
		// Copied from the unordered set into a list and sorted once, so getChoiceOfValues returns
		// a stable alphabetical order.
		this._choices = new ArrayList<String>(computeListOfChoices(currentTypeName, existingValues, allElementTypes));
		
		Collections.sort(_choices);
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @return the collection of possible values.
	 */
	@Override
	public Collection<?> getChoiceOfValues(Object obj) {
		return _choices;
	}
}
