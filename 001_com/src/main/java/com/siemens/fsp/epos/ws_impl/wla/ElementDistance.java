/*
 * Reads ElementDistance as an integer and sets it as a list's element distance; a missing
 * attribute sets 0.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwListImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class ElementDistance extends NumericAttr
{

	private static final int DEFAULT_VALUE = 0;

	public ElementDistance()
	{
		super("ElementDistance");
	}

	public void parse(XWParser xwParser)
	{
		parseNumericAttr(xwParser, DEFAULT_VALUE);
	}

	public void visit(XwListImpl list)
	{
		list.setElementDistance(value);
	}
}
