package com.siemens.fsp.f20.fu20.convertereditor.adapters;

import com.siemens.fsp.f20.fu20.core.editors.adapters.LocalizedItemPropertyDescriptorDecorator;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.Collection;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Property descriptor decorator whose choice of values is the cached list of
 * non-abstract element types.
 */
public class NonAbstractElementTypesPropertyDescriptorDecorator extends LocalizedItemPropertyDescriptorDecorator {

	/**
	 *  constructor calls super
	 *  @param obj
	 *  @param itemPropertyDesc 
	*/ 
	public NonAbstractElementTypesPropertyDescriptorDecorator(Object obj,
				IItemPropertyDescriptor itemPropertyDesc) {
			// Wrapping the given descriptor keeps its localized label and behaviour; only the
			// choice of values is replaced below.
			super(obj, itemPropertyDesc);
	}
	//------------------------------------------------------
	// @see org.eclipse.emf.edit.provider.ItemPropertyDescriptor#getChoiceOfValues(java.lang.Object)
	/** 
	 * @param thisObject
	 * @return Collection<?> 
	 */
	public Collection<?> getChoiceOfValues(final Object thisObject) {
			// The choices ignore thisObject and come from the shared holder's cache, so every
			// edited object is offered the same list.
			return TMDModelHolder.getInstance().getNonAbstractElementTypesCache();
	}
}
