/*
 * Replaces the inherited BACnet main-parameter lookup with the fixed name Subordinate_List, turned
 * into a target reference; validate is inherited.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

/**
 * Get MainParameter
 */
public final class GetSVOMainParameterNameHandler extends GetMainParameterNameHandler {
    private static final String STRUCTURED_VIEW_MAIN_PARAMETER_NAME = "Subordinate_List";

    @Override
    protected String resolve() {
        String mainParamName = STRUCTURED_VIEW_MAIN_PARAMETER_NAME;
        return getTargetRef(mainParamName, null);
    }
}
