/*
 * Combines four numeric attributes into one rectangle for a virtual keyboard's editbox, and
 * exports each of them separately.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.Rectangle;
import com.siemens.fsp.epos.ws_impl.XwVirtualKeyboardImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Map;

/**
 * WLA for EditBoxLeft, EditBoxTop, EditBoxWidth, EditBoxHeight
 */ 
public class EditboxRect extends NumericAttr 
{

	private static final int DEFAULT_VALUE = 0; 
	private int x;
	private int y; 
	private int width;
	private int height;
	private Rectangle rectPosAndSize;
	
	public EditboxRect()
	{
		// Empty name because this attribute covers four tag attributes, each named explicitly in
		// parse.
		super("");
	}
	
	
	public void parse(XWParser xwParser) 
	{
	    
	    // Each parseNumericAttr call writes the shared inherited value, so it is copied out right
	    // after each call; for example Left=10, Top=20, Width=100 and no Height give Rectangle(10,
	    // 20, 100, 0).
	    parseNumericAttr("EditBoxLeft", xwParser, DEFAULT_VALUE);
	    x = value;
	    parseNumericAttr("EditBoxTop", xwParser, DEFAULT_VALUE);
	    y = value;
	    parseNumericAttr("EditBoxWidth", xwParser, DEFAULT_VALUE);
	    width = value;
	    parseNumericAttr("EditBoxHeight", xwParser, DEFAULT_VALUE);
	    height = value;

        rectPosAndSize = new Rectangle(x,y,width,height);
	  
	}

	public void visit(XwVirtualKeyboardImpl keyboard)
	{
		// Passes the rectangle built by the last parse, which is null if parse has not run.
		keyboard.setEditboxRect(rectPosAndSize);
	}


    /**
     * All four keys are always written, with the defaulted 0 for missing ones, instead of one
     * entry under the attribute name.
     */
    public void addAttributeValue(Map allAttributes)
    {
        allAttributes.put("EditBoxLeft", new Integer(x));
        allAttributes.put("EditBoxTop", new Integer(y));
        allAttributes.put("EditBoxWidth", new Integer(width));
        allAttributes.put("EditBoxHeight", new Integer(height));
    }

	
}
