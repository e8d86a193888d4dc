/*
 * Reads the boolean CurvedCorner2 attribute and, when it is true, marks a rounded corner on a
 * dialog's or area's corner attributes and then redraws that container. For a dialog the redraw
 * goes through its screen object; for an area it goes through its widget.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class CurvedCorner2 extends BooleanAttr
{
	private static final boolean DEFAULT_VALUE = false;

	public CurvedCorner2()
	{
		super("CurvedCorner2");
	}
	
	public void parse(XWParser xwParser)
	{
		parseBooleanAttr(xwParser, DEFAULT_VALUE);
	}
	
	public void visit(XwDialogImpl dialog)
	{
		// manage and refresh run only when a corner was actually set, so a false or missing
		// attribute costs no redraw.
		if (setContainerValues(dialog))
		{
			dialog.getScreenMD().manage();
			dialog.getScreenMD().refresh();
		}
	}
	
	public void visit(XwAreaImpl area)
	{
		if (setContainerValues(area))
		{
			area.getWidget().manage();
			area.getWidget().refresh();
		}
	}

	/**
	 * Returns the flag so that each visit can tell whether a redraw is needed.
	 */
	private boolean setContainerValues(XwContainer container)
	{
		if (value)
		{
			// Passes 3 to setCornerRounded, not 1; each of the four CurvedCorner classes passes a
			// different value from 0 to 3.
			container.getMdWidgetContainer().getCornerAttributes().setCornerRounded(3);
		}
		return value;
	}

}
