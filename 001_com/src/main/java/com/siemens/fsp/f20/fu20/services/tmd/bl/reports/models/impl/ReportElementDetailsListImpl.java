/*
 * Holds the columns of a report in one list that starts empty and is never null; the getter
 * returns the stored list itself, so changes made through it change the report.
 */
package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl;

import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportElementDetails;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportElementDetailsList;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a report; starts empty.
 */
public class ReportElementDetailsListImpl implements ReportElementDetailsList
{
    private List<ReportElementDetails> _elementDetails = new ArrayList<ReportElementDetails>();

    @Override
    public List<ReportElementDetails> getElementDetails()
    {
        return _elementDetails;
    }

    /**
     * @param elementDetails the columns, <code>null</code> for none
     */
    public void setElementDetails(final List<ReportElementDetails> elementDetails)
    {
        // A null argument becomes a new empty list; any other list is stored as given, so later
        // changes by the caller show here too.
        _elementDetails = elementDetails == null ? new ArrayList<ReportElementDetails>() : elementDetails;
    }
}
