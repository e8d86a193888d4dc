/*
 * Always resolves to an empty string and keeps the base class validation, which it does not
 * override.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.bacnettemplates;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;

/**
 * GetEOTypeFaultValues - always empty
 */
public final class GetEOTypeFaultValuesHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() {
		return "";
	}
}
