package com.siemens.fsp.f20.fu20.services.tmd.bl.assign.models;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

/**
 * A filter of an assign entry that also requires a property of the elements to have a value.
 */
public class AssignPropertyFilter extends AssignFilter
{
    /**
     * Either value may be null: the name when the tool metadata filter names no property, the
     * value as the tool metadata gives it. Matching against elements is left to the caller.
     */
    private final String _propertyName;

    private final String _propertyValue;

    /**
     * @param parent the entry of the filter
     * @param connectorElementType the type of the elements
     * @param doubleAssign <code>true</code> if children of the elements are assigned too
     * @param childConnectorElementType the type of the children, <code>null</code> if there is none
     * @param propertyName the name of the property
     * @param propertyValue the value the property must have
     */
    public AssignPropertyFilter(final AssignEntry parent, final ElementType connectorElementType,
        final boolean doubleAssign, final ElementType childConnectorElementType, final String propertyName,
        final String propertyValue)
    {
        super(parent, connectorElementType, doubleAssign, childConnectorElementType);
        _propertyName = propertyName;
        _propertyValue = propertyValue;
    }

    /** @return the name of the property */
    public String getPropertyName()
    {
        return _propertyName;
    }

    /** @return the value the property must have */
    public String getPropertyValue()
    {
        return _propertyValue;
    }
}
