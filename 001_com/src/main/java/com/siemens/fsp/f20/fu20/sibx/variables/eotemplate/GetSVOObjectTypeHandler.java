package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;

/**
 * Every SVO gets the same BACnet object type, no matter which element it is.
 */
public final class GetSVOObjectTypeHandler extends FS20TemplateVariableHandler {

    // BACnet object type number of a Structured View
    private static final int STRUCTURED_VIEW_ID = 29;

    @Override
    protected String resolve() {
        // Gives "29".
        return Integer.toString(STRUCTURED_VIEW_ID);
    }
}
