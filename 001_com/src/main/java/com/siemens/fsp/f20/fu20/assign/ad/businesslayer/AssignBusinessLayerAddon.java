package com.siemens.fsp.f20.fu20.assign.ad.businesslayer;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.util.List;

/**
 * Maps types and elements to the task cards (categories) they are shown in; supplied by the presentation.
 */
public interface AssignBusinessLayerAddon
{
    /**
     * @param elementType the element type
     * @return the task cards of the categories of the type
     */
    List<Taskcard> getTaskcardsFor(ElementType elementType);

    /**
     * @param configElement the element
     * @return the task cards of the categories of the element, empty if it is not shown
     */
    List<Taskcard> getTaskcardsFor(ConfigElement configElement);

    /**
     * @param eoiType the type
     * @return the task cards of the categories of the types derived from the type
     */
    List<Taskcard> getTaskcardsForDerivedElementTypes(EOIType eoiType);
}
