package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Retrieve the parameter type reference, i.e. the fully qualified element type name, + property name
 *
 *
 */
public final class GetEOParameterTypeRefHandler extends ParameterTypesVariableHandler {

    /**
     * Combines the element's type reference with the feature name, for example a type reference
     * plus the property name.
     */
    @Override
    protected String resolve() throws XMLExporterException {

        // Needs both element and feature, which validate checks.
        String name = getFeature().getName();
        return getTargetRef(getEOType(getElement()), name);
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement(); // check for current element in context
        checkFeature();
    }
}
