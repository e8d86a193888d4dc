/*
 * Reads FocusOrder as a space-separated list of widget names and registers each one in turn on the
 * dialog.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.StringTokenizer;

public class FocusOrder extends StringAttr
{
	private static final String DEFAULT_VALUE = "";

	public FocusOrder()
	{
		super("FocusOrder");
	}

	public void parse(XWParser xwParser)
	{
		parseStringAttr(xwParser, DEFAULT_VALUE);
	}

	public void visit(XwDialogImpl dialog)
	{
		// A missing or empty attribute leaves the dialog's focus order untouched.
		if (!"".equals(value))
		{
			// StringTokenizer splits on whitespace, so "ok cancel" calls setFocusOrderByName("ok")
			// and then setFocusOrderByName("cancel"), in that order.
			StringTokenizer st = new StringTokenizer(value);
			while (st.hasMoreTokens())
			{
				dialog.setFocusOrderByName(st.nextToken());
			}
		}
	}
	

}
