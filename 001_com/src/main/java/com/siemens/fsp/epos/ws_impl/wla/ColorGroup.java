/*
 * Resolves a color set for widgets from a layout tag and hands it to every visited widget. parse
 * reads the tag's ColorGroup attribute; when it is absent, the configured strategy decides whether
 * to do nothing, to defer to color inheritance, or to fall back to a default group name. The
 * chosen name is then looked up in the parser's global dialog values. The resolved XwColor is kept
 * in a field that the visit methods and addAttributeValue read, so setColorGroupStrategy must be
 * called before parse, and parse before any visit.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.EnColorGroupStrategy;
import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.XwBasic;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwColor;
import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.XwGaugebarImpl;
import com.siemens.fsp.epos.ws_impl.XwHotSpot;
import com.siemens.fsp.epos.ws_impl.XwImageImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.XwListImpl;
import com.siemens.fsp.epos.ws_impl.XwRectImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Map;

public class ColorGroup extends WidgetLayoutAttribute
{
	/**
	 * Decides what parse does when the tag has no ColorGroup attribute; the default makes that
	 * case a no-op.
	 */
	private EnColorGroupStrategy colorGroupParsingStrategy=
		EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION;
	
	/**
	 * Result of the last parse; null means no group was resolved, so visits and addAttributeValue
	 * change nothing.
	 */
	private XwColor xwColors;

	public ColorGroup()
	{
		super("ColorGroup");
	}
	
	public void parse(XWParser p)
	{
		// Cleared first so that a group resolved by an earlier parse does not survive into a parse
		// that returns early or throws.
		xwColors=null;
		String nameColorGroup=p.getTagAttributeValue("ColorGroup");
		
		if(nameColorGroup==null)
		{
			if(EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_NO_ACTION.equals(colorGroupParsingStrategy))
			{
				//do nothing
				return;
			}else
			if(EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_INHERITANCE.equals(colorGroupParsingStrategy))
			{
				// Under the inheritance strategy, an active color inheritance in the parser wins
				// and no group is set here.
				if(p.isColorInheritanceUsed())
				{
					//do nothing
					return;
				}
				// Otherwise the name comes from the global DEF_ColorGroup value, or is
				// "DEFAULT_CG" if that is unset too.
				nameColorGroup=(String)p.getGlobalDialogValuesHolder().getGlobalValue("DEF_ColorGroup");
				if(nameColorGroup==null)
					nameColorGroup="DEFAULT_CG";
			}else{
				// Any other strategy skips the global default and uses "DEFAULT_CG" directly.
				nameColorGroup="DEFAULT_CG";	
			}
				
		}
		// The group name, whether explicit or derived, must exist as a global value, or parse
		// fails with the name in the message.
		Object vObj=p.getGlobalDialogValuesHolder().getGlobalValue(nameColorGroup);
		if(vObj!=null)
		{
			xwColors=(XwColor)vObj;
		}else{
			throw new IllegalArgumentException("ColorGroup <"+nameColorGroup+"> not found");
		}
	}

	public void visit(XwAreaImpl area)
	{
		setXwColors(area);
	}

	public void visit(XwButtonImpl button)
	{
		setXwColors(button);
	}

	public void visit(XwDialogImpl dialog)
	{
		setXwColors(dialog);
	}

	public void visit(XwEditboxImpl editbox)
	{
		setXwColors(editbox);
	}

	public void visit(XwGaugebarImpl gaugebar)
	{
		setXwColors(gaugebar);
	}

	public void visit(XwHotSpot hotspot)
	{
		setXwColors(hotspot);
	}

	public void visit(XwImageImpl image)
	{
		setXwColors(image);
	}

	public void visit(XwLabelImpl label)
	{
		setXwColors(label);
	}

	public void visit(XwListImpl list)
	{
		setXwColors(list);
	}

	public void visit(XwRectImpl rectangle)
	{
		setXwColors(rectangle);
	}
	
	/**
	 * Shared by every visit overload; with no resolved group the widget keeps the colors it
	 * already has.
	 */
	private void setXwColors(XwBasic widget)
	{
		if(xwColors!=null)
		{
			widget.setXwColors(xwColors);
		}
	}

	/**
	 * Exports the resolved colors under this attribute's name, and only when a group was found.
	 */
	public void addAttributeValue(Map allAttributes)
	{
		if(xwColors!=null)
			allAttributes.put(nameAttr, xwColors);
	}

	/**
	 * Takes effect on the next parse, not on colors already resolved.
	 */
	public void setColorGroupStrategy(EnColorGroupStrategy strategy)
	{
		colorGroupParsingStrategy=strategy;
	}
		
}
