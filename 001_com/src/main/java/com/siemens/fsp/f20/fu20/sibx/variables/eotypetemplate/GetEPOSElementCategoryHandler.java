/*
 * Resolves to the name of the category of the current element's type; validate requires an element
 * before the type is read.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Request Get the EPOS Element category.
 */
public final class GetEPOSElementCategoryHandler extends FS20TemplateVariableHandler {
    @Override
    protected String resolve() {
        return getElementType().getCategory().getName();
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
    }
}
