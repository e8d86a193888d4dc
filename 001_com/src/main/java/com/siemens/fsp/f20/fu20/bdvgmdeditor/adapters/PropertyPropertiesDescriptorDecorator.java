/*
 * Supplies choices for a GMD property's name or typeName so that a name/type pair already used by
 * another property in the same container cannot be picked again. initialize reads the sibling
 * properties from a GmdPropertyList or a GmdModifiedTemplatePropertyList. getAllowedTypes then
 * subtracts the siblings' types from the types the TMD properties cache lists for a name, and for
 * the name attribute, names with no type left are dropped. getChoiceOfValues wraps the stored
 * strings in localized entries using the TMD resource manager and sorts them. setPropertyValue
 * clears the type of a GmdProperty whose name changes.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.core.editors.adapters.LocalizedItemPropertyDescriptorDecorator;
import com.siemens.fsp.f20.fu20.core.presentation.adapters.LocalizedEntry;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractProperty;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdModifiedTemplatePropertyList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdProperty;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdPropertyList;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.LocalizedEntryFactory;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Properties names/types containers property decorator.
 * 
 */
public class PropertyPropertiesDescriptorDecorator extends LocalizedItemPropertyDescriptorDecorator {
    private List<String> _values = null;

    private String       _attributeName = null;

    public PropertyPropertiesDescriptorDecorator(Object object, IItemPropertyDescriptor itemPropertyDesc, String attrName) {
        super(object, itemPropertyDesc);
        _attributeName = attrName;
        // Must come after the assignment of _attributeName, which initialize branches on.
        initialize(this.object);
    }

    protected void initialize(Object element) {
        GmdAbstractProperty gmdProperty = ((GmdAbstractProperty) element);
        String currentName = gmdProperty.getName();
        // A null type becomes "" so that it compares equal to sibling types, which getAllowedTypes
        // also maps from null to "".
        String currentType = (gmdProperty.getTypeName() == null ? "" : gmdProperty.getTypeName());

        EObject parent = gmdProperty.eContainer();
        List<? extends GmdAbstractProperty> existingProperties = null;
        if (parent instanceof GmdPropertyList) {
            existingProperties = ((GmdPropertyList) parent).getGmdproperty();
        }
        else if (parent instanceof GmdModifiedTemplatePropertyList) {
            // Any other parent leaves existingProperties null, which turns off the sibling
            // filtering below.
            existingProperties = ((GmdModifiedTemplatePropertyList) parent).getGmdmodifiedproperty();
        }

        if ("name".equals(_attributeName)) {
            _values = new ArrayList<String>();
            _values.addAll(GMDModelHolder.getInstance().getTmdPropertiesCache().keySet());

            if (existingProperties != null) {
                // Names to drop are collected first and removed after the loop, because removing
                // from _values while iterating over it would throw
                // ConcurrentModificationException.
                Set<String> propertiesToRemove = new HashSet<>();
                for (String propertyName : _values) {
                    if (getAllowedTypes(propertyName, currentName, currentType, existingProperties).isEmpty()) {
                        // no possible types => remove the property name from
                        // possible values
                        propertiesToRemove.add(propertyName);
                    }
                }
                _values.removeAll(propertiesToRemove);
            }
        }
        else if ("typeName".equals(_attributeName)) {
            // For typeName only the current name's types are computed; a null current name means
            // no sibling filtering happens.
            _values = getAllowedTypes(currentName, currentName, currentType, existingProperties);
        }
    }

    protected List<String> getAllowedTypes(String propertyName, String currentPropertyName, String currentType,
            List<? extends GmdAbstractProperty> existingProperties) {
        List<String> allowedTypes = new ArrayList<>();
        // These are the types the cache lists for this name; a name missing from the cache starts
        // with no types.
        Collection<String> typesCache = (Collection<String>) GMDModelHolder.getInstance().getTmdPropertiesCache().get(propertyName);
        if (typesCache != null) {
            allowedTypes.addAll(typesCache);
        }

        if (propertyName != null && existingProperties != null) {
            for (GmdAbstractProperty gmdProperty : existingProperties) {
                String gmdPropertyTypeName = gmdProperty.getTypeName();
                gmdPropertyTypeName = gmdPropertyTypeName == null ? "" : gmdPropertyTypeName;
                // A sibling with the same name removes its type unless it matches both the current
                // property's name and its type. Example: the cache lists int and real for Speed,
                // and the siblings are Speed/int (the current one) and Speed/real, so the result
                // is [int].
                if (propertyName.equals(gmdProperty.getName()) && (currentPropertyName == null || !currentPropertyName.equals(gmdProperty.getName()) || !gmdPropertyTypeName.equals(currentType))) {
                    allowedTypes.remove(gmdPropertyTypeName);

                }
            }
            return allowedTypes;

        }
        return allowedTypes;
    }

    @Override
    public Collection<?> getChoiceOfValues(Object thisObject) {
        List<LocalizedEntry> choices = new ArrayList<LocalizedEntry>(_values.size());

        final BDVResourceManager resourceManager = TMDModelHolder.getInstance().getResourceManager();

        if ("name".equals(_attributeName)) {
            for (String name : _values) {
                choices.add(LocalizedEntryFactory.createPropertyLocalizedEntry(name, resourceManager));
            }

        }
        else if ("typeName".equals(_attributeName)) {
            for (String type : _values) {
                // The empty string stands for a missing type and is not offered as a choice.
                if (!"".equals(type)) {
                    choices.add(LocalizedEntryFactory.createEOITypeLocalizedEntry(type, resourceManager));
                }
            }
        }

        // Sorting happens after wrapping, so the order follows LocalizedEntry's comparison.
        Collections.sort(choices);

        return choices;
    }

    @Override
    public void setPropertyValue(Object obj, Object value) {
        if (obj instanceof GmdProperty && "name".equals(_attributeName)) {
            GmdProperty property = (GmdProperty) obj;
            // This applies only to a GmdProperty and the name attribute. The type is cleared
            // before the new name is stored because the old type may not be allowed for the new
            // name; setting the same name keeps the type.
            if (!equalObject(property.getName(), value)) {
                // type need to be reset if property name is modified
                property.setTypeName(null);
            }
        }

        super.setPropertyValue(obj, value);
    }
}
