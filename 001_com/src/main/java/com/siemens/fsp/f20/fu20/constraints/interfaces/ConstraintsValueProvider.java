/*
 * Supplies the values that constraint checks draw on: allowed panel addresses for an element type
 * and allowed enum values for an element's property. It also gives the EOI types allowed in a
 * child group or a reference, and the element type that scopes a reference.
 */
package com.siemens.fsp.f20.fu20.constraints.interfaces;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.List;

public interface ConstraintsValueProvider {

    Collection<Integer> getAllowedPanelAddresses(ElementType elementType);

    List<EnumValue> getAllowedValues(ConfigElement elem, Property property);

    Collection<EOIType> getChildgroupAllowedEOITypes(ChildGroup childgroup);

    /**
     * The scope depends on the element as well as the reference property.
     */
    ElementType getScope(ConfigElement elem, Reference refProperty);

    Collection<EOIType> getReferenceAllowedEOITypes(Reference referenceProperty);

}
