/*
 * Always resolves to an empty string, and its empty validate override checks nothing before
 * resolving.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.bacnettemplates;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;

/**
 * GetEOTypeAcceptedModes - always empty
 */
public final class GetEOTypeAcceptedModesHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() {
		return "";
	}

	@Override
	protected void validate() {
	}
}
