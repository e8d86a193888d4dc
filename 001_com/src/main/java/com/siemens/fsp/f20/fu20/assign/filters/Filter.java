package com.siemens.fsp.f20.fu20.assign.filters;

import java.util.Collections;
import java.util.List;

/**
 * One type filter of an entry of the assign dialog: the type of the connecting element, the type of its child for a
 * double assignment and, for a property filter, the value the connecting element gets.
 */
public class Filter
{
    /** A filter naming only element types. */
    public static final int TYPE_ELEMENT = 0;

    /** A filter that also sets a property of the connecting element. */
    public static final int TYPE_PROPERTY = 1;

    /** The filter cannot be used for the current source element. */
    public static final int STATE_INACTIVE = 0;

    /** The filter can be used for the current source element. */
    public static final int STATE_ACTIVE = 1;

    /** Separator of the parts of a key. */
    public static final String KEY_SEPARATOR = "/"; //$NON-NLS-1$

    /** Stands for a missing property value in a key. */
    public static final String NULL = "##IS_NULL##"; //$NON-NLS-1$

    private final String _entryName;

    private final String _dialogTitle;

    private final int _priority;

    private final String _elementTypeName;

    private final List<String> _childElementTypeNames;

    private final String _propertyName;

    private final String _propertyValue;

    /**
     * Every filter starts inactive until setActiveState is called.
     */
    private int _activeState = STATE_INACTIVE;

    /**
     * @param entryName the name (text id) of the entry of the filter
     * @param dialogTitle the text id of the dialog title of its selector, may be <code>null</code>
     * @param priority the sort priority, 0 for none
     * @param elementTypeName the type of the connecting element
     * @param childElementTypeNames the types of its children connected in a double assignment
     * @param propertyName the property set by a property filter, <code>null</code> for an element filter
     * @param propertyValue the value of the property
     */
    public Filter(final String entryName, final String dialogTitle, final int priority, final String elementTypeName,
        final List<String> childElementTypeNames, final String propertyName, final String propertyValue)
    {
        _entryName = entryName;
        _dialogTitle = dialogTitle;
        _priority = priority;
        _elementTypeName = elementTypeName;
        // A null list means a single assignment. The read-only wrapper is a view, so later changes
        // to the caller's list still show here.
        _childElementTypeNames = childElementTypeNames == null ? Collections.<String> emptyList()
            : Collections.unmodifiableList(childElementTypeNames);
        _propertyName = propertyName;
        _propertyValue = propertyValue;
    }

    /** @return the name (text id) of the entry */
    public String getEntryName()
    {
        return _entryName;
    }

    /** @return the text id of the dialog title, may be <code>null</code> */
    public String getDialogTitle()
    {
        return _dialogTitle;
    }

    /** @return the sort priority, 0 for none */
    public int getPriority()
    {
        return _priority;
    }

    /** @return {@link #TYPE_PROPERTY} for a filter with a property, else {@link #TYPE_ELEMENT} */
    public int getType()
    {
        // Only the property name decides the type, so a property filter with a null value is still
        // TYPE_PROPERTY.
        return _propertyName != null ? TYPE_PROPERTY : TYPE_ELEMENT;
    }

    /** @return the type of the connecting element */
    public String getElementTypeName()
    {
        return _elementTypeName;
    }

    /** @return the type of the child connected in a double assignment, <code>null</code> for a single one */
    public String getChildElementTypeName()
    {
        // Only the first child type is used for assigning; further ones appear only in toString.
        return _childElementTypeNames.isEmpty() ? null : _childElementTypeNames.get(0);
    }

    /** @return <code>true</code> if the child of the connecting element is assigned too */
    public boolean isDoubleAssign()
    {
        return !_childElementTypeNames.isEmpty();
    }

    /** @return the property set by the filter, <code>null</code> for none */
    public String getPropertyName()
    {
        return _propertyName;
    }

    /** @return the value of the property */
    public String getPropertyValue()
    {
        return _propertyValue;
    }

    /**
     * @return the key of the filter: the entry name, for a property filter followed by the property name and value
     *         (e.g. <code>entry/eventCategory/alarm</code>)
     */
    public String getKey()
    {
        if (_propertyName == null)
        {
            return _entryName;
        }
        // A null entry name shows as "null". A null value is written as the NULL marker, e.g.
        // "entry/eventCategory/##IS_NULL##", so it stays distinct from a missing property.
        return new StringBuilder(String.valueOf(_entryName)).append(KEY_SEPARATOR).append(_propertyName)
            .append(KEY_SEPARATOR).append(_propertyValue == null ? NULL : _propertyValue).toString();
    }

    /** @return the active state, {@link #STATE_ACTIVE} or {@link #STATE_INACTIVE} */
    public int getActiveState()
    {
        return _activeState;
    }

    /** @param activeState the active state */
    public void setActiveState(final int activeState)
    {
        _activeState = activeState;
    }

    @Override
    public String toString()
    {
        // For element type zone with child detector this gives e.g. "entry[zone[detector]]".
        return getKey() + "[" + _elementTypeName + _childElementTypeNames + "]"; //$NON-NLS-1$ //$NON-NLS-2$
    }
}
