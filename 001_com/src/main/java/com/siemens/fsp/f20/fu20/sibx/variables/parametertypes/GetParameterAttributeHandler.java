package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

/**
 * This class resolves an F20 Element attribute value to commissioning.
 *
 */
public final class GetParameterAttributeHandler extends ParameterTypesVariableHandler {

    private static final String COMMISSIONING = "commissioning";

    /**
     * Always returns the same constant, independent of any context.
     */
    @Override
    protected String resolve() {
        return COMMISSIONING;
    }

    @Override
    protected void validate() {
        return;
    }
}
