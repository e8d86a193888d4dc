/*
 * Sorts the wrapped descriptor's choice values by localized property name, with the decorator
 * itself serving as the Comparator. getChoiceOfValues copies the inherited choices into a new list
 * and sorts it with compare. compare casts both arguments to TmdProperty, so every choice must be
 * one. Properties whose labels are equal are then ordered by element type.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.adapters;

import com.siemens.fsp.f20.fu20.core.editors.adapters.ExtendedItemPropertyDescriptorDecorator;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class SortingPropertyDescriptorDecorator extends ExtendedItemPropertyDescriptorDecorator implements
        Comparator<Object>, Serializable {

    private static final long serialVersionUID = 5051386643992583028L;
    
    /**
     * Comparator only uses the sign, so these behave like -1 and 1; the magnitude 2 has no further
     * effect here.
     */
    private static final int IS_LESS_THAN = -2;
    private static final int IS_GREATER_THAN = 2;

    public SortingPropertyDescriptorDecorator(Object object, IItemPropertyDescriptor itemPropertyDesc) {
        super(object, itemPropertyDesc);
    }

    @Override
    public int compare(Object e1, Object e2) {
        final TmdProperty prop1 = (TmdProperty) e1;
        final TmdProperty prop2 = (TmdProperty) e2;
        
        // Null properties and properties without names sort before named ones, and two such
        // properties compare as equal.
        if (prop1 == null || prop1.getName() == null){            
            if (prop2 == null || prop2.getName() == null){
                return 0;
            }
            return -1;
        }else{
            if (prop2 == null || prop2.getName() == null){
                return 1;
            }
        }
        // The label text is looked up through the resource manager, with the raw name passed as
        // both of the first two arguments.
        String propName1 = TMDModelHolder.getInstance().getResourceManager()
                .getPropertyText(prop1.getName(), prop1.getName(), false);
        String propName2 = TMDModelHolder.getInstance().getResourceManager()
                .getPropertyText(prop2.getName(), prop2.getName(), false);
                
        // When the labels are equal, an untyped property precedes a typed one, and two untyped
        // ones compare by raw name. Example: two properties both labelled "Length", one with
        // element type X and one without, give IS_LESS_THAN for the untyped one.
        if (propName1.equals(propName2)){       
            if (prop1.getElementType() == null) {
                if (prop2.getElementType() == null) {
                    return prop1.getName().compareTo(prop2.getName());
                } else {                    
                    return IS_LESS_THAN;
                }
            }else{
                if (prop2.getElementType() == null){
                    return IS_GREATER_THAN;
                }                
            }
            
            // When both are typed, the localized type texts decide; if these are also equal,
            // compare returns 0.
            propName1 = TMDModelHolder.getInstance().getResourceManager()
                    .getEOITypeText(prop1.getElementType(), prop1.getElementType(), false);
            propName2 = TMDModelHolder.getInstance().getResourceManager()
                    .getEOITypeText(prop2.getElementType(), prop2.getElementType(), false);            
        }
        return propName1.compareTo(propName2);
    }
    
    @Override
    public Collection<?> getChoiceOfValues(Object object) {             
        // Copying means the sort never reorders the collection returned by the superclass.
        final List<?> result = new ArrayList<Object>(super.getChoiceOfValues(object));        
        Collections.sort(result, this);
        return result;        
    }

}
