package com.siemens.fsp.f20.fu20.services.presentation.descriptors;

import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;

/**
 * A column of the table of elements of a type.
 */
public class ColumnDescriptor
{
    /**
     * Set once from the tool metadata property name; used as the key of the feature shown in the
     * column.
     */
    private final String _featureName;

    private final String _label;

    private final int _alignment;

    private final boolean _resizable;

    private final boolean _readOnly;

    /**
     * The only mutable field: it starts as the tool metadata column width and is later overwritten
     * by setWidth.
     */
    private int _width;

    /**
     * @param property the property of the tool metadata shown in the column
     */
    public ColumnDescriptor(final TmdProperty property)
    {
        _featureName = property.getName();
        // Without a label reference, the property name is used as the header key.
        _label = property.getLabelReference() != null ? property.getLabelReference() : property.getName();
        _alignment = property.getAlignment().getValue();
        _resizable = property.isResizeable();
        // Every mode other than READ_WRITE, hidden included, makes the column read-only.
        _readOnly = property.getMode() != EditorMode.READ_WRITE;
        _width = property.getColumnWidth();
    }

    /** @return the name of the feature shown */
    public String getFeatureName()
    {
        return _featureName;
    }

    /** @return the key of the header text */
    public String getLabel()
    {
        return _label;
    }

    /** @return the alignment: 0 left, 1 centre, 2 right */
    public int getAlignment()
    {
        return _alignment;
    }

    /** @return <code>true</code> if the user may change the width */
    public boolean isRresizable()
    {
        return _resizable;
    }

    /** @return <code>true</code> if the values may not be changed in the table */
    public boolean isReadOnly()
    {
        return _readOnly;
    }

    /** @return the width, 0 or less for a hidden column */
    public int getWidth()
    {
        return _width;
    }

    /** @param width the width the user gave the column */
    public void setWidth(final int width)
    {
        _width = width;
    }
}
