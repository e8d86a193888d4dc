/*
 * Resolves to the hierarchy type string of the current element, computed by the inherited
 * getHierarchyType; validate requires both element and context.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Request Get the type of an EO
 */
public final class GetHierarchyTypeHandler extends FS20TemplateVariableHandler {
    @Override
    protected String resolve() throws XMLExporterException {
        return getHierarchyType(getElement());
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
        checkContext();
    }
}
