package com.siemens.fsp.f20.fu20.core.reports.parameters;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * This class encapsulates SiteExportParameters.
 */
public class SiteExportParameters
        extends ReportParameters
{
    private boolean _createXMLExport, _convertXMLExport;
    private boolean _bdvXsltRequired;
    private String _xmlSiteExportFileName = null;
    private String _tempXMLSiteExportFileName = null;
    private String _xsltFileName = null;
    private String _bdvXSLTFileName = null;
    private String _transformedSiteExportFileName = null;
    private List<ElementId> _panelsToExclude = null;
    private BDV _currentBdv = null;
    private boolean _isEncrypted;
    private String _password;

    /**
     * This enum reuses the text of the constant of the same name in the parent class's private
     * enum. Both classes therefore read and write the same map entry.
     */
    private enum ParameterKeys
    {
        /**
         * Identifier for site xml export global context.
         */
        SITE_XMLESPORTER_GLOBAL_CONTEXT("site XML Exporter Global Context");

        private String _key;

        ParameterKeys(String key)
        {
            _key = key;
        }
    }

    /**
     * Check if encryption is selected.
     * 
     * @return
     *         <code>True</code> if selected
     *         <code>False</code> if not
     */
    public boolean getIsEncrypted()
    {
        return _isEncrypted;
    }

    /**
     * Set if encryption is selected.
     * 
     * @param isEncrypted
     *            if encryption is selected
     */
    public void setIsEncrypted(boolean isEncrypted)
    {
        _isEncrypted = isEncrypted;
    }

    /**
     * Get password.
     * 
     * @return the password
     */
    public String getPassword()
    {
        return _password;
    }

    /**
     * Set password.
     * 
     * @param password
     *            the password
     */
    public void setPassword(String password)
    {
        _password = password;
    }

    /**
     * Stores the context in the shared parameter map rather than in a field, so it travels with
     * the other map-based parameters.
     */
    public void setSiteXMLExporterGlobalContext(Object siteXMLExporterGlobalContext)
    {
        getParameters().put(SiteExportParameters.ParameterKeys.SITE_XMLESPORTER_GLOBAL_CONTEXT._key, siteXMLExporterGlobalContext);
    }

    /**
     * Gets the site export global context.
     * 
     * @return the site export global context
     */
    public Object getSiteXMLExporterGlobalContext()
    {
        return getParameters().get(SiteExportParameters.ParameterKeys.SITE_XMLESPORTER_GLOBAL_CONTEXT._key);
    }

    /**
     * Return the list of panels to exclude
     * 
     * @return
     *         panels to exclude
     */
    public List<ElementId> getPanelsToExclude()
    {
        return _panelsToExclude;
    }

    /**
     * Set the list of panels to exclude
     * 
     * @param panelsToExport
     *            panels to exclude
     */
    public void setPanelsToExclude(List<ElementId> panelsToExport)
    {
        _panelsToExclude = panelsToExport;
    }

    /**
     * Set the XML export requirement.
     * 
     * @param createXMLexport
     *            about XML export requirement.
     */
    public void setXMLExportRequired(boolean createXMLexport)
    {
        _createXMLExport = createXMLexport;
    }

    /**
     * Is the XML export required.
     * 
     * @return
     *         <code>True</code> if the XML export is required.
     *         <code>False</code> if the XML export is not required.
     */
    public boolean isXMLExportRequired()
    {
        return _createXMLExport;
    }

    /**
     * Set the XML file name.
     * 
     * @param xmlFileName
     *            The XML filename.
     */
    public void setXMLFileName(String xmlFileName)
    {
        _xmlSiteExportFileName = xmlFileName;
    }

    /**
     * Get the XML file name.
     * 
     * @return xmlFileName
     *         XML File Name.
     */
    public String getXMLFileName()
    {
        return _xmlSiteExportFileName;
    }

    /**
     * Set the Custom XML file requirement.
     * 
     * @param customXMLExportEnabled
     *            Is custom xml file requirement.
     */
    public void setCustomXMLExportRequired(boolean customXMLExportEnabled)
    {
        _convertXMLExport = customXMLExportEnabled;
    }

    /**
     * Is custom XML file required.
     * 
     * @return
     *         <code>true</code> if custom XML File required.
     */
    public boolean isCustomXMLExportRequired()
    {
        return _convertXMLExport;
    }

    /**
     * Get the Custom XML file name.
     * 
     * @return customXMLFileName
     *         Custom XML file name
     */
    public String getCustomSiteExportFileName()
    {
        return _transformedSiteExportFileName;
    }

    /**
     * Set the Custom XML file name.
     * 
     * @param transformedSiteExportFileName
     *            Custom XML file name
     */
    public void setCustomSiteExportFileName(String transformedSiteExportFileName)
    {
        _transformedSiteExportFileName = transformedSiteExportFileName;
    }

    /**
     * Get the XSLT file name.
     * 
     * @return xsltFileName
     *         Name of the XSLT File.
     */
    public String getXSLTFileName()
    {
        return _xsltFileName;
    }

    /**
     * Set the XSLT file name.
     * 
     * @param xsltFileName
     *            name of the XSLT file.
     */
    public void setXSLTFileName(String xsltFileName)
    {
        _xsltFileName = xsltFileName;
    }

    /**
     * Get the temporary XML file name.
     * 
     * @return tempXMLSiteExportFileName
     *         Name of the temporary XML file
     */
    public String getTempXMLSiteExportFileName()
    {
        return _tempXMLSiteExportFileName;
    }

    /**
     * This method specifies the temporary XML export file name.
     * 
     * @param tempXMLSiteExportFileName
     *            name of temporary XML File
     */
    public void setTempXMLSiteExportFileName(String tempXMLSiteExportFileName)
    {
        _tempXMLSiteExportFileName = tempXMLSiteExportFileName;
    }

    /**
     * This method specifies The BDV XSL file name for conversion(or tranformation).
     * 
     * @param bdvXSLTFileName
     *            the BDV XSL file name for tranformation
     */
    public void setBdvXsltFileName(String bdvXSLTFileName)
    {
        _bdvXSLTFileName = bdvXSLTFileName;
    }

    /**
     * This method gets The BDV XSL file name for conversion(or tranformation).
     */
    public String getBdvXsltFileName()
    {
        return _bdvXSLTFileName;
    }

    /**
     * This method specifies if a BDV XSL is required.
     * 
     * @param bdvXsltRequired
     *            Is BDV XSL Required
     */
    public void setBdvXsltRequired(boolean bdvXsltRequired)
    {
        _bdvXsltRequired = bdvXsltRequired;
    }

    /**
     * This method tells if BDV XSL is required in the export.
     * 
     * @return
     *          <code>true</code> if BDV XSL is required.
     */
    public boolean isBdvXsltRequired()
    {
        return _bdvXsltRequired;
    }

    /**
     * This method gets the selected BDV instance.
     * 
     * @return the selected BDV instance
     */
    public BDV getCurrentBdv()
    {
        return _currentBdv;
    }

    /**
     * This method sets the selected BDV instance.
     * 
     * @param bdv
     *            BDV Object that needs to specified.
     */
    public void setCurrentBdv(BDV bdv)
    {
        _currentBdv = bdv;
    }

    /**
     * Opens the InputStream which is referenced by the set resource name.
     * 
     * @return the InputStream; never <code>null</code>
     * 
     * @throws IOException
     *             if the resource cannot be found and/or opened
     */
    public InputStream openXsltInputStream()
            throws IOException
    {
        InputStream xsltInputStream = null;

        // The BDV flag decides the source alone. When it is set, the plain XSLT file name is
        // ignored even if it is present.
        if (isBdvXsltRequired())
        {
            // The current BDV must be set when the BDV flag is true, otherwise the next line
            // throws NullPointerException.
            BDV currentBDV = getCurrentBdv();

            if (currentBDV.exists(BDV.Resource.TOOL, getBdvXsltFileName()))
            {
                xsltInputStream = currentBDV.getResourceInputStream(BDV.Resource.TOOL, getBdvXsltFileName());
            }
        }
        else
        {
            // If no XSLT file name is set, this leaves the stream null, which is reported as an
            // IOException below. A name that does not exist makes FileInputStream throw
            // FileNotFoundException instead.
            if (getXSLTFileName() != null)
            {
                xsltInputStream = new FileInputStream(getXSLTFileName());
            }
        }

        if (xsltInputStream == null)
        {
            // Thrown without a message, both for a missing BDV resource and for an unset XSLT file
            // name. This keeps the contract that the method never returns null. The caller owns
            // the returned stream and must close it.
            throw new IOException();
        }

        return xsltInputStream;

    }
}
