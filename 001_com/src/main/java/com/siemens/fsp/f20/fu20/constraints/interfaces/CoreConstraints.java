/*
 * Declares the permission checks for editing the configuration model. These cover assigning,
 * reassigning and unassigning references, creating, copying, cutting, pasting, moving, replacing
 * and deleting elements, setting property values, and validating single characters and text
 * length. Most checks return a boolean. The four isExplicitCreateChildAllowed overloads return an
 * int instead.
 */
package com.siemens.fsp.f20.fu20.constraints.interfaces;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;

public interface CoreConstraints {
    boolean isAssignAllowed(ConfigElement elem, ConfigElement parent, Reference feature,
                            Collection<EOIType> eoiTypes, ConfigElement destination);

    /**
     * Takes exactly the same arguments as isAssignAllowed, so callers can pick either check
     * without gathering anything extra.
     */
    boolean isAssignAllowedOnModelConstraint(ConfigElement elem, ConfigElement parent, Reference feature,
                                             Collection<EOIType> eoiTypes, ConfigElement destination);

    boolean isAssignCreateChildAllowed(ConfigElement elem, ConfigElement parent, ChildGroup childGroup);

    boolean isCopyElementAllowed(ConfigElement elem);

    boolean isCreateAndAssignAllowed(ConfigElement elem, ConfigElement parent, Collection<EOIType> eoiTypes,
                                     ConfigElement destination, ConfigElement destinationElementType);

    boolean isCreateAndAssignForDestinationAllowed(ConfigElement elem, ConfigElement parent,
                                                   Collection<EOIType> eoiTypes, ConfigElement destination,
                                                   ConfigElement destinationElementType);

    boolean isCutElementAllowed(ConfigElement elem);

    /**
     * The four int-returning overloads differ in whether the parent is given as one element or the
     * children as a collection, and in whether a child group narrows the check.
     */
    int isExplicitCreateChildAllowed(ConfigElement elem, ConfigElement parent);

    int isExplicitCreateChildAllowed(ConfigElement confElem, Collection<ConfigElement> elements);

    int isExplicitCreateChildAllowed(ConfigElement elem, ConfigElement parent, ChildGroup childGroup);

    int isExplicitCreateChildAllowed(ConfigElement elem, Collection<ConfigElement> children, ChildGroup childGroup);

    boolean isExplicitDeleteElementAllowed(ConfigElement elem);

    /**
     * The character check needs no element, whereas isTextLengthValid takes the element type and
     * element name along with the text.
     */
    boolean isCharacterValid(char c);

    boolean isMoveElementAllowed(ConfigElement elem, ConfigElement destination, ChildGroup childGroup);

    boolean isPasteElementAllowed(ConfigElement elem, ConfigElement destination, ChildGroup childGroup);

    boolean isReplaceElementAllowed(ConfigElement elem);

    /**
     * The new value is passed in, so the answer can depend on what is being set, not only on the
     * element and property.
     */
    boolean isSetPropertyValueAllowed(ConfigElement elem, Property feature, Object value);

    boolean isTextLengthValid(ElementType elemType, String text, String elemName);

    boolean isUnassignAllowed(ConfigElement elem);

    /**
     * Needs the same context as isAssignAllowed, while isUnassignAllowed needs only the element.
     */
    boolean isReassignAllowed(ConfigElement elem, ConfigElement parent, Reference feature,
                              Collection<EOIType> eoiTypes, ConfigElement destination);
}
