package com.siemens.fsp.f20.fu20.sibx.variables.octemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;

/**
 * GetCharacterSetHandler is a handler for velocity VTL variable: character-set.
 */
public final class GetCharacterSetHandler extends FS20TemplateVariableHandler {

	// * METHODS ***************************************************************

	/** Overrides {@link FS20TemplateVariableHandler#validate()}. */
	@Override protected void validate() {
		// nothing
	}

	/** Overrides {@link FS20TemplateVariableHandler#resolve()}. Returns {@code UCS-2}. */
	@Override protected String resolve() {
		// return character set for now only UCS-2 is supported
		return "UCS-2";
	}

}
