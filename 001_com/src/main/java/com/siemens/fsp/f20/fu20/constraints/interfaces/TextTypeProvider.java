/*
 * Returns a text type name as a String for one property of an element type.
 */
package com.siemens.fsp.f20.fu20.constraints.interfaces;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

public interface TextTypeProvider {

    String getTextType(ElementType type, Property property);

}
