/*
 * Supplies choices for a modified property's name or typeName. initialize fills _values from the
 * model holder, and getChoiceOfValues returns a sorted copy, prefixed with null for typeName.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.core.editors.adapters.ExtendedItemPropertyDescriptorDecorator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Properties names/types containers property decorator.
 * 
 */
public class ModifiedPropertyPropertiesDescriptorDecorator extends ExtendedItemPropertyDescriptorDecorator {
    private List<String> _values = null;

    private String       _attributeName = null;

    public ModifiedPropertyPropertiesDescriptorDecorator(Object object, IItemPropertyDescriptor itemPropertyDesc, String attrName) {
        super(object, itemPropertyDesc);
        _attributeName = attrName;
        // initialize branches on _attributeName, so it must run after that field is set; it reads
        // the object field set by the superclass constructor.
        initialize(this.object);
    }

    @Override
    public Collection<?> getChoiceOfValues(Object thisObject) {
        // work on a copy so repeated calls don't accumulate null entries
        List<String> choices = _values == null ? null : new ArrayList<String>(_values);
        if (choices != null) {
            Collections.sort(choices);
        }

        if ("typeName".equals(_attributeName)) {
            // The leading null entry lets the type be cleared; choices is non-null here because
            // initialize set _values for typeName.
            choices.add(0, null);
        }

        // For an attribute other than name or typeName, _values stays null and null is returned.
        return choices;
    }

    protected void initialize(Object element) {
        if ("name".equals(_attributeName)) {
            // Names are the keys of the TMD properties cache, copied into a new list.
            _values = new ArrayList<String>(GMDModelHolder.getInstance().getTmdPropertiesCache().keySet());
        }
        else if ("typeName".equals(_attributeName)) {
            _values = new ArrayList<String>(GMDModelHolder.getInstance().getElementAndInterfaceTypes());
        }
    }
}
