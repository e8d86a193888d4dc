/*
 * Reads EditBoxInsert as a boolean and sets a virtual keyboard's insert mode from it.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwVirtualKeyboardImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * WLA for EditBoxInsert
 * 
 */
public class EditboxInsert extends BooleanAttr
{
	private static final boolean DEFAULT_VALUE = false;
	
	public EditboxInsert()
	{
		super("EditBoxInsert");
	}

	public void parse(XWParser xwParser)
	{
		parseBooleanAttr(xwParser, DEFAULT_VALUE);
	}	

	public void visit(XwVirtualKeyboardImpl k) 
	{
		// Applied unconditionally, so a missing attribute turns insert mode off.
		k.setInsertMode(value);
	}
}
