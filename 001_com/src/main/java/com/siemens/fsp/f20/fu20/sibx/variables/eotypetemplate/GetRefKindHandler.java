/*
 * Always resolves to the fixed string EngineeringObjectReference; validate is empty, so no element
 * or context is needed.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;

/**
 * Request the refKind. The ref kind is always EngineeringObjectReference
 */
public final class GetRefKindHandler extends FS20TemplateVariableHandler {
    private static final String ENGINEERING_OBJECT_REFERENCE = "EngineeringObjectReference";

    @Override
    protected String resolve() {
        return ENGINEERING_OBJECT_REFERENCE;
    }

    @Override
    protected void validate() {
    }
}
