package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.core.editors.adapters.LocalizedItemPropertyDescriptorDecorator;
import com.siemens.fsp.f20.fu20.core.presentation.adapters.LocalizedEntry;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementType;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTypeList;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Item property descriptor that provides the support of choosing drop-down list 
 * when editing the name of element type.
 */
public class ElementTypePropertyDescriptorDecorator extends LocalizedItemPropertyDescriptorDecorator {

	private List<LocalizedEntry> _elementTypes;
	
	/**
	 * Constructor. 
	 * 
	 * @param obj the EMF object for which we have to implement a LabelProvider 
	 * @param itemPropertyDesc item property descriptor used for retrieving any other information from EMF object.
	 */
	public ElementTypePropertyDescriptorDecorator(Object obj, IItemPropertyDescriptor itemPropertyDesc) {
		super(obj, itemPropertyDesc);
		
		initialize(obj);
	}
	
	/**
	 * Initialize the list of element types that are currently available in a model of Editor.
	 * 
	 * @param element the EMF object for which we have to implement a LabelProvider
	 */
	private void initialize(Object element) {
		// There is no type assertion here; an element that is not a GmdElementType fails on this
		// cast.
		GmdElementType currentElementType = (GmdElementType) element;
		String currentElementTypeName = currentElementType.getName();
		
		EObject parent = currentElementType.eContainer();
		List<GmdElementType> gmdElementTypes = null;
		
		// A freshly created element type has no container yet, so no names count as used and every
		// type is offered.
		if (parent instanceof GmdElementTypeList) {
			gmdElementTypes = ((GmdElementTypeList)parent).getGmdelementtype();
		} else {
			// New Element Type was just created and it has no container
			gmdElementTypes = new ArrayList<GmdElementType> ();
		}
		
		this._elementTypes = new ArrayList<LocalizedEntry>();
		for (LocalizedEntry localizedType : TMDModelHolder.getInstance().getSortedElementAndInterfaceTypes()) {
						
			boolean contain = false;
			for (GmdElementType gmdElementType : gmdElementTypes) {
				
				// Names are matched against the entry key, not its displayed text; element types
				// without a name never block an entry.
				if (gmdElementType.getName()!= null && gmdElementType.getName().equals(localizedType.getKey())) {
					contain = true;
				}
			}
						
			// The element's own type stays available so its current value still appears in the
			// list.
			if (!contain || (currentElementTypeName != null && currentElementTypeName.equals(localizedType.getKey()))) {
				this._elementTypes.add(localizedType);
			}
		}		
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @return the collection of possible values.
	 */
	@Override
	public Collection<LocalizedEntry> getChoiceOfValues(Object obj) {
		
		// Sorting the stored list in place on every call keeps the returned list ordered; callers
		// receive the stored list itself.
		Collections.sort(_elementTypes);
		
		return _elementTypes;
	}
}
