/*
 * Reads the DecoratorIconDisabled string and sets it as a button's decorator for the disabled
 * selection state.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.EnXwSelection;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class DecoratorDisabled extends StringAttr
{
	private static final String DEFAULT_VALUE = "";
	
	public DecoratorDisabled()
	{
		super("DecoratorIconDisabled");
	}

	public void parse(XWParser xwParser)
	{
		parseStringAttr(xwParser, DEFAULT_VALUE);
	}

	public void visit(XwButtonImpl button)
	{
		// Runs even when the attribute is missing, in which case the decorator is set to the empty
		// default; the last two arguments are always 0.
		button.setDecorator(EnXwSelection.DISABLED, value, 0, 0);
	}

}
