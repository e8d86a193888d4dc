/*
 * Reads the boolean Dimmed attribute and, when it is true, puts the dialog's screen under a glass
 * pane.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class Dimmed extends BooleanAttr
{
	private static final boolean DEFAULT_VALUE = false;

	public Dimmed()
	{
		super("Dimmed");
	}

	public void parse(XWParser xwParser)
	{
		parseBooleanAttr(xwParser, DEFAULT_VALUE);
	}

	public void visit(XwDialogImpl dialog)
	{
		// Only true is applied, so false or a missing attribute never clears a pane set elsewhere.
		if(value)
		{
			dialog.getScreenMD().setUnderGlasPane(value);
		}
	}

}
