/*
 * Offers every property name from the TMD properties cache as a choice for the property criteria
 * name, sorted and rebuilt on each call. When the model declares a default literal for the
 * feature, that literal is placed first. Setting a NullValueInterface value resets the property
 * instead of storing it.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.core.editors.interfaces.NullValueInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;

public class PropertyCriteriaNameDescriptorDecorator extends ItemPropertyDescriptorDecorator
{

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPropertyValue(Object obj, Object value)
	{
		// A NullValueInterface value marks the absence of a value, so the property is reset
		// through resetPropertyValue rather than set to that object.
		if(value instanceof NullValueInterface){
			resetPropertyValue(obj);
	        
	    }else{
	    	super.setPropertyValue(obj, value);
	    }
	}
	
	/**
	 * Constructor.
	 * 
	 * @param object
	 *            The object.
	 * @param itemPropertyDesc
	 *            The property descriptor.
	 */
	public PropertyCriteriaNameDescriptorDecorator(Object object, IItemPropertyDescriptor itemPropertyDesc)
	{
		// Call super constructor.
		super(object, itemPropertyDesc);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<?> getChoiceOfValues(Object thisObject)
	{
		// Get all properties.
		final List<String> values = new ArrayList<String>(GMDModelHolder.getInstance().getTmdPropertiesCache().keySet());

		// Sort values.
		Collections.sort(values);

		//add reset default if any 
		if (object instanceof EObject) {
			// The feature is looked up by name on the object's EClass; a class without it gives
			// null, and then no default is added.
			EStructuralFeature propertyCriteriaNameFeature = ((EObject) object).eClass().getEStructuralFeature("propertyCriteriaName");
			
			if (propertyCriteriaNameFeature != null && propertyCriteriaNameFeature.getDefaultValueLiteral() != null) {
				// Example: cache keys "b" and "a" with default "x" yield ["x", "a", "b"]; the
				// default is not checked for duplicates against the keys.
				values.add(0,propertyCriteriaNameFeature.getDefaultValueLiteral());
			}
		}
		
		
		// Return sorted values.
		return values;
	}
}
