/*
 * Supplies as choices the type names of every non-abstract subtype of ZoneElem. initialize
 * overrides the parent's hook, builds the list and hands it to setChoices. The order follows
 * getAllSubTypes.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.adapters;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class SourceChildElementTypesDescriptorDecorator extends ElementTypesListPropertyDescriptorDecorator {
    
    public SourceChildElementTypesDescriptorDecorator(Object object, IItemPropertyDescriptor itemPropertyDesc) {
        super(object, itemPropertyDesc);
    }

    @Override
    protected void initialize() {
        List<Object> choices = new LinkedList<Object>();
        final ElementType zoneElementType = TMDModelHolder.getInstance().getConfigMetadata()
                .getElementType("ZoneElem");
        // The ZoneElem lookup result is dereferenced directly, so that type must exist in the
        // configuration metadata.
        List<EOIType> subTypes = zoneElementType.getAllSubTypes();
        if (subTypes != null && !subTypes.isEmpty()) {
            for (EOIType eoiType : subTypes) {
                // Abstract subtypes are skipped; a null or empty subtype list leads to an empty
                // choice list.
                if (!eoiType.isAbstract()) {
                    String typeName = eoiType.getTypeName();
                    choices.add(typeName);
                }
            }
        }
        setChoices(choices);
    }

}
