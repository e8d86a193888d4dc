package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * This class resolves the FS20 address of the SVO corresponding to the element.
 * This handler is a variation of the GetChildAddressHandler.
 *
 *
 */
public final class GetSVOChildAddressHandler extends ParameterTypesVariableHandler {

    /**
     * Same as the child address handler, but uses the element's SVO id instead of its EOID.
     */
    @Override
    protected String resolve() throws XMLExporterException {
        String id = getSVOID(getElement());
        return getTargetRef(id, null);
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement(); // check for current element in context
    }

}
