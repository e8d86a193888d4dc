package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl;

import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.SubReportInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A part of a report made of one category.
 */
public class SubReportInfoImpl extends AbstractReportInfoImpl implements SubReportInfo
{
    private List<String> _countedElementTypes = new ArrayList<String>();

    @Override
    public List<String> getCountedElementTypes()
    {
        return _countedElementTypes;
    }

    /**
     * @param countedElementTypes the element types counted in the part, <code>null</code> for none
     */
    public void setCountedElementTypes(final List<String> countedElementTypes)
    {
        // Null becomes an empty list, so the getter never returns null. Any other list is kept as
        // given and stays shared with the caller.
        _countedElementTypes = countedElementTypes == null ? new ArrayList<String>() : countedElementTypes;
    }
}
