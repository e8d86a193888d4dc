/*
 * Resolves to a target reference for the main parameter name that the BACnet helper gives for the
 * current element; GetSVOMainParameterNameHandler overrides resolve with a fixed name.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Get MainParameter
 */
public class GetMainParameterNameHandler extends FS20TemplateVariableHandler {
    @Override
    protected String resolve() {
        String mainParamName = getBACnetHelper().getMainParamName(getElement());
        return getTargetRef(mainParamName, null);
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
    }
}
