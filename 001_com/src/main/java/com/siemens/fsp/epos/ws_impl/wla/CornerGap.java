/*
 * Reads a numeric CornerGap value and applies it to an area's corner attributes, but only when the
 * same tag attaches the area to at least one dialog corner.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class CornerGap extends NumericAttr
{

	private static final int DEFAULT_VALUE = 0;
	private boolean setGap;

	public CornerGap()
	{
		super("CornerGap");
	}
	
	public void parse(XWParser xwParser)
	{
		// Reset on each parse so an earlier tag's corner flags do not carry over.
		setGap = false;
		String corner = xwParser.getTagAttributeValue("AttachToDialogCorner1");
		// Corners are checked in order 1 to 4 and the first one equal to exactly "true" ends the
		// search; values such as "TRUE" do not count.
		if(corner!=null && corner.equals("true"))
		{
			setGap = true;
		}
		else
		{
			corner = xwParser.getTagAttributeValue("AttachToDialogCorner2");
			if(corner!=null && corner.equals("true"))
			{
				setGap = true;
			}
			else
			{
				corner = xwParser.getTagAttributeValue("AttachToDialogCorner3");
				if(corner!=null && corner.equals("true"))
				{
					setGap = true;
				}
				else
				{
					corner = xwParser.getTagAttributeValue("AttachToDialogCorner4");
					if(corner!=null && corner.equals("true"))
					{
						setGap = true;
					}
				}
			}
		}
		// The gap is parsed even when no corner is attached, defaulting to 0.
		parseNumericAttr(xwParser, DEFAULT_VALUE);
	}

	
	public void visit(XwAreaImpl area)
	{
		if(setGap)
			area.getMdWidgetContainer().getCornerAttributes().setCornerGap(value);
	}

}
