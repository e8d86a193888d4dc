/*
 * Resolves to a target reference for the element's SVO type: getSVOType yields the type string,
 * and getTargetRef turns it into a reference with a null second argument.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Get the reference to the type of an SVO
 */
public final class GetSVOTypeRefHandler extends FS20TemplateVariableHandler {
    @Override
    protected String resolve() throws XMLExporterException {
        String type = getSVOType(getElement());
        return getTargetRef(type, null);
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
    }
}
