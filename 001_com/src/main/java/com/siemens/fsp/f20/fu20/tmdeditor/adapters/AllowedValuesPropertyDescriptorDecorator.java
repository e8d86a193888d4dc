/*
 * Supplies the property editor's drop-down choices for a tool-metadata property. It prefers the
 * allowed values the model holder returns for that property's name and element type, and falls
 * back to the wrapped descriptor's choices otherwise.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.adapters;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.Collection;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;

public class AllowedValuesPropertyDescriptorDecorator extends ItemPropertyDescriptorDecorator {

    public AllowedValuesPropertyDescriptorDecorator(Object obj, IItemPropertyDescriptor itemPropertyDesc) {
        super(obj, itemPropertyDesc);
    }

    @Override
    public Collection<?> getChoiceOfValues(Object thisObject) {
        Collection<String> values = null;
        // Tests the object the decorator was created for, not the thisObject argument; any other
        // kind of object goes straight to the fallback.
        if (object instanceof TmdProperty) {
            TmdProperty tmdProperty = (TmdProperty) object;
            String propertyName = tmdProperty.getName();
            String elementTypeName = tmdProperty.getElementType();
            values = TMDModelHolder.getInstance().getPropertyAllowedValues(propertyName, elementTypeName);
        }
        return (values == null) ? super.getChoiceOfValues(thisObject) : values;
    }
}
