/*
 * Builds the BDV label of the export's root element: the directory name, then ", " and the
 * description when there is one.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetBDVNameValueHandler" variable template
 */
public class GetBDVNameValueHandler extends XMLExportTemplateVariableHandler {

    private static final String BDV_DESCRIPTION_SEPARATOR = ", ";

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
     */
    @Override
    protected String resolve() throws XMLExporterException {

        final BDVInfo bdvInfo = ((XMLExportGlobalContext) getContext()).getRootElem().getBDV().getBDVInfo();

        final StringBuilder result = new StringBuilder();
        // When there is no BDV info, nothing is appended and the result is the empty string.
        if (bdvInfo != null) {
            result.append(bdvInfo.getDirectoryName());
            final String bdvDescription = bdvInfo.getBDVDescription();
            // A null or blank description is left out. For example, directory "D" with description
            // "  " gives "D", and with description "X" it gives "D, X".
            if (bdvDescription != null && !bdvDescription.trim().isEmpty()) {
                result.append(BDV_DESCRIPTION_SEPARATOR);
                result.append(bdvDescription);
            }
        }

        return result.toString();
    }

    @Override
    protected void validate() throws XMLExporterException {
        // nothing to validate.
    }
}
