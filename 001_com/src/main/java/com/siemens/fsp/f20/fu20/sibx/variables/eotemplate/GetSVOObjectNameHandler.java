/*
 * Resolves to the BACnet name of the current element through the inherited getBACnetName, passing
 * true as its second argument; validate checks only for an element.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * @see FS20TemplateVariableHandler Get the object name of an SVO
 */
public final class GetSVOObjectNameHandler extends FS20TemplateVariableHandler {

    @Override
    protected String resolve() throws XMLExporterException {
        return getBACnetName(getElement(), true);
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
    }
}
