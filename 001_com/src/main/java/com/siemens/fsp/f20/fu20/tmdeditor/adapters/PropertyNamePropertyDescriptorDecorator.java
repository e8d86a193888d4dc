/*
 * Limits the property-name choices to the localized features of the edited TmdProperty's element
 * type. The list is rebuilt on every call from the holder's metadata. When the edited object is
 * not a TmdProperty, an empty list is returned.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.adapters;

import com.siemens.fsp.f20.fu20.core.editors.adapters.LocalizedItemPropertyDescriptorDecorator;
import com.siemens.fsp.f20.fu20.core.presentation.adapters.LocalizedEntry;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class PropertyNamePropertyDescriptorDecorator extends LocalizedItemPropertyDescriptorDecorator {

    public PropertyNamePropertyDescriptorDecorator(Object object, IItemPropertyDescriptor itemPropertyDesc) {
        super(object, itemPropertyDesc);
    }

    @Override
    public Collection<?> getChoiceOfValues(final Object object) {
        List<LocalizedEntry> choices = new ArrayList<LocalizedEntry>();
        if (super.object instanceof TmdProperty) {
            final TmdProperty tmdProp = (TmdProperty) super.object;
            final String typeName = tmdProp.getElementType();
            final EOIType targetType = TMDModelHolder.getInstance().getConfigMetadata().getEOIType(typeName);
            // When the element type name does not resolve to an EOIType, the holder's cached list
            // of all localized properties is offered instead.
            if (targetType == null) {
                choices = TMDModelHolder.getInstance().getLocalizedPropertiesCache();
            } else {
                // Gathers the assignable types, the supertypes and, for an ElementType, the
                // implemented types; overlaps between these sets are not removed here before the
                // list goes to prepareLocalizedFeatures.
                final List<EOIType> eoiTypes = new ArrayList<EOIType>();
                eoiTypes.addAll(targetType.getAllAssignableElementTypes());
                eoiTypes.addAll(targetType.getAllSuperTypes());
                if (targetType instanceof ElementType) {
                    eoiTypes.addAll(((ElementType) targetType).getAllImplements());
                }
                choices = TMDModelUtils.prepareLocalizedFeatures(eoiTypes, TMDModelHolder.getInstance().getResourceManager(), true);
            }
        }
        return choices;
    }

}
