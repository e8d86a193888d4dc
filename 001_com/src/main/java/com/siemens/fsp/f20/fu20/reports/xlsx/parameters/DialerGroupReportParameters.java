/*
 * Holds the settings a dialer group report needs beyond the inherited site export parameters: a
 * model filter, column headers, a font provider and a site name. Each starts null and stays null
 * until its setter is called, so readers must handle an unset value.
 */
package com.siemens.fsp.f20.fu20.reports.xlsx.parameters;

import com.siemens.fsp.f20.fu20.common.utils.ModelFilter;
import com.siemens.fsp.f20.fu20.core.reports.out.providers.CoreReportFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.DialerGroupReportSDataInterface;

import java.util.List;

public class DialerGroupReportParameters extends SiteExportParameters
{
    private ModelFilter _modelFilter = null;

    private List<String> _headers = null;

    private CoreReportFontProvider _fontProvider = null;

    private String _siteName = null;

    /**
     * Narrows the inherited data interface to the dialer group type, so callers need no cast of
     * their own.
     */
    @Override
    public DialerGroupReportSDataInterface getReportSDataInterface()
    {
        // Throws ClassCastException if the parent holds an interface of another type.
        return (DialerGroupReportSDataInterface) super.getReportSDataInterface();
    }

    /**
     * Its getter is getModelFilter, not getFilter.
     */
    public void setFilter(ModelFilter filter)
    {
        _modelFilter = filter;
    }

    public ModelFilter getModelFilter()
    {
        return _modelFilter;
    }

    public List<String> getHeaders()
    {
        return _headers;
    }

    public void setHeaders(List<String> headers)
    {
        // Stores the caller's list reference, so later changes to that list show through
        // getHeaders.
        _headers = headers;
    }

    public CoreReportFontProvider getFontProvider()
    {
        return _fontProvider;
    }

    public void setFontProvider(CoreReportFontProvider fontProvider)
    {
        _fontProvider = fontProvider;
    }

    public String getSiteName()
    {
        return _siteName;
    }

    public void setSiteName(String siteName)
    {
        _siteName = siteName;
    }
}
