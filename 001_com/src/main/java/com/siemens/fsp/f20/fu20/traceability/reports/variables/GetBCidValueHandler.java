/*
 * Supplies the business channel ID from the site info of the export's root element as the
 * variable's value. The context is cast to XMLExportGlobalContext, so this handler works only
 * under that context type.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetBCidValueHandler" variable template
 */
public class GetBCidValueHandler extends XMLExportTemplateVariableHandler {

    @Override
    protected String resolve() throws XMLExporterException {
        try {
            return ((XMLExportGlobalContext) getContext()).getRootElem().getSiteInfo().getBusinessChannelID();
        } catch (RuntimeException e) {
            // A runtime exception that wraps a ToolBaseException is rethrown as an
            // XMLExporterException, and any other runtime exception passes through unchanged.
            if (e.getCause() instanceof ToolBaseException) {
                throw new XMLExporterException(e);
            }

            throw e;
        } catch (ItemException e) {
            throw new XMLExporterException(e);
        }

    }

    @Override
    protected void validate() throws XMLExporterException {
        // nothing to validate.
    }

}
