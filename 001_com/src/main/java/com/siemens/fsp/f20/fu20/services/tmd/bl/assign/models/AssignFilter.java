package com.siemens.fsp.f20.fu20.services.tmd.bl.assign.models;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

/**
 * A filter of an assign entry: the type of the elements connected by an assignment and, for a double assignment,
 * the type of their children connected.
 */
public class AssignFilter
{
    /**
     * Every filter made by TmdBlAssignService points back to the entry whose filter list holds it.
     */
    private final AssignEntry _parent;

    private final ElementType _connectorElementType;

    /**
     * This can be true while the child type is null, when the configuration metadata lacks the
     * child type's name. Test isDoubleAssign rather than a null child type to tell a double
     * assignment.
     */
    private final boolean _doubleAssign;

    private final ElementType _childConnectorElementType;

    /**
     * @param parent the entry of the filter
     * @param connectorElementType the type of the elements, <code>null</code> if the configuration metadata lacks it
     * @param doubleAssign <code>true</code> if children of the elements are assigned too
     * @param childConnectorElementType the type of the children, <code>null</code> if there is none
     */
    public AssignFilter(final AssignEntry parent, final ElementType connectorElementType, final boolean doubleAssign,
        final ElementType childConnectorElementType)
    {
        _parent = parent;
        _connectorElementType = connectorElementType;
        _doubleAssign = doubleAssign;
        _childConnectorElementType = childConnectorElementType;
    }

    /** @return the entry of the filter */
    public AssignEntry getParent()
    {
        return _parent;
    }

    /** @return the type of the elements connected, <code>null</code> if the configuration metadata lacks it */
    public ElementType getConnectorElementType()
    {
        return _connectorElementType;
    }

    /** @return <code>true</code> if children of the elements are assigned too */
    public boolean isDoubleAssign()
    {
        return _doubleAssign;
    }

    /** @return the type of the children connected, <code>null</code> if there is none */
    public ElementType getChildConnectorElementType()
    {
        return _childConnectorElementType;
    }
}
