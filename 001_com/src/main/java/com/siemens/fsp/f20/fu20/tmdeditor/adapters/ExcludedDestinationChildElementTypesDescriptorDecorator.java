/*
 * Replaces the inherited type list with the names of creatable element types under the "devices"
 * child group of the element type named by the mapping's enclosing main-group selector. The
 * two-argument super constructor calls initialize, so this override runs during construction, and
 * the inherited mode, container filter and hard-coded values play no part. The inherited label
 * provider still formats the stored names.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.adapters;

import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationElementLifecycleUtils;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * is used to show a choice of Element-Types available in the Config Meta Data for Create-and-Assign
 * mappings. Method {@link #initialize()} is reimplemented to choose only
 * non-abstract, creatable element types from the child group 'devices' of the parent element type of
 * TmdCreateAndAssignDialogTypeMainGroupSelector
 */
public class ExcludedDestinationChildElementTypesDescriptorDecorator extends ElementTypesListPropertyDescriptorDecorator {

	/**
	 * constructor
	 */
	public ExcludedDestinationChildElementTypesDescriptorDecorator(Object obj,
			IItemPropertyDescriptor itemPropertyDesc) {
		super(obj, itemPropertyDesc);
	}

	@Override
	protected void initialize() {
		List<Object> choices = new LinkedList<Object>();
		    if(object instanceof TmdCreateAndAssignMapping){
               // The mapping's container must be a TmdCreateAndAssignDialogTypeMainGroupSelector,
               // because it is cast without a check, and config metadata must already be loaded.
               String elementType = ((TmdCreateAndAssignDialogTypeMainGroupSelector) ((TmdCreateAndAssignMapping)object).eContainer()).getElementType();
               ElementType parentElementType = TMDModelHolder.getInstance().getConfigMetadata().getElementType(elementType);
               if(parentElementType != null){
            	   ChildGroup devicesChildGroup = parentElementType.getChildGroup("devices");
                   if (devicesChildGroup != null) {
                       // Each element type assignable to the devices group's type is kept only if
                       // it is not abstract and the lifecycle utilities allow creating it; plain
                       // type-name strings are stored, not data-type values.
                       for (final ElementType deviceElementType : devicesChildGroup.getType().getAllAssignableElementTypes()) {
                           if (!deviceElementType.isAbstract() && PresentationElementLifecycleUtils.isCreateAllowed(deviceElementType)) {
                               choices.add(deviceElementType.getTypeName());
                           }
                       }
                   }
               }
		    }
		 // Objects other than a mapping, an unknown parent type or a missing devices group all end
		 // with an empty list.
		 setChoices(choices);
	}

}
