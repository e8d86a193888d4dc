package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Resolves the references to all the parameter types of an structured view
 * object
 */
public final class GetSVOParameterTypesHandler extends GetParameterTypesHandler {
    @Override
    protected String resolve() throws XMLExporterException {
        // The second flag set to true selects the SVO feature set.
        getFeatures(false, true);
        return null;
    }
}
