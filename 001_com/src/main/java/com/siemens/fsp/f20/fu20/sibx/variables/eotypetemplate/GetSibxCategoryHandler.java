/*
 * Resolves to the category string that the inherited getSibXElementCategory derives from the
 * current element; validate requires both context and element.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

public final class GetSibxCategoryHandler extends FS20TemplateVariableHandler {
    @Override
    protected String resolve() throws XMLExporterException {
        return getSibXElementCategory(getElement());
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkContext();
        checkElement();
    }
}
