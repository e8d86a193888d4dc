package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>VOffsetText1</code> class provides parsing and appending
 * support for XAML attribute <code>VOffsetText1</code> of type
 * <code>integer</code>
 */

public class VOffsetText1 extends NumericAttr {

	private static final int DEFAULT_VALUE = 0; // Default value
	
	public VOffsetText1() {
		super("VOffsetText1");
	}

	public void parse(XWParser xwParser) {
		parseNumericAttr(xwParser, DEFAULT_VALUE);
	}
	
	/**
	 * Index 1 selects the first text line of the button.
	 */
	public void visit(XwButtonImpl button) {
		button.setVOffsetText(1,value);
	}

}
