/*
 * Reads CurvedCornerRadius as a number and sets it as the corner radius of a dialog or area
 * container.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * WLA for CurvedCornerRadius
 *
 */
public class CornerRadius extends NumericAttr
{
	private static final int DEFAULT_VALUE = 0;

	public CornerRadius()
	{
		super("CurvedCornerRadius");
	}
	
	public void parse(XWParser xwParser)
	{
		parseNumericAttr(xwParser, DEFAULT_VALUE);
	}

	
	public void visit(XwDialogImpl dialog)
	{
		setContainerValues(dialog);
	}
	
	public void visit(XwAreaImpl area)
	{
		setContainerValues(area);
	}

	private void setContainerValues(XwContainer container)
	{
		// Zero, which is also the default for a missing attribute, and negative values leave the
		// container's existing radius unchanged.
		if (value > 0)
		{
			container.getMdWidgetContainer().getCornerAttributes().setCornerRadius(value);
		}
	}
}
