package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl;

import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportElementDetails;

/**
 * A column of a report.
 */
public class ReportElementDetailsImpl implements ReportElementDetails
{
    private int _id;

    private String _name;

    private String _propertyExpression;

    /**
     * An unset sort priority stays at the int default 0.
     */
    private int _sortPriority;

    /**
     * -1 means the default width. An unset width stays at the int default 0, not -1, so it does
     * not mean the default width.
     */
    private int _width;

    @Override
    public int getId()
    {
        return _id;
    }

    /** @param id the id of the column */
    public void setId(final int id)
    {
        _id = id;
    }

    @Override
    public String getName()
    {
        return _name;
    }

    /** @param name the name of the column */
    public void setName(final String name)
    {
        _name = name;
    }

    @Override
    public String getPropertyExpression()
    {
        return _propertyExpression;
    }

    /** @param propertyExpression the path expression computing the value */
    public void setPropertyExpression(final String propertyExpression)
    {
        _propertyExpression = propertyExpression;
    }

    @Override
    public int getSortPriority()
    {
        return _sortPriority;
    }

    /** @param sortPriority the priority the column is sorted by */
    public void setSortPriority(final int sortPriority)
    {
        _sortPriority = sortPriority;
    }

    @Override
    public int getWidth()
    {
        return _width;
    }

    /** @param width the width of the column, -1 for the default width */
    public void setWidth(final int width)
    {
        _width = width;
    }
}
