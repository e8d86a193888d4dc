package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>VOffsetText2</code> class provides parsing and appending
 * support for XAML attribute <code>VOffsetText2</code> of type
 * <code>integer</code>
 */

public class VOffsetText2 extends NumericAttr {

	private static final int DEFAULT_VALUE = 0; // Default value
	
	public VOffsetText2() {
		super("VOffsetText2");
	}

	public void parse(XWParser xwParser) {
		parseNumericAttr(xwParser, DEFAULT_VALUE);
	}
	
	/**
	 * Index 2 selects the second text line of the button.
	 */
	public void visit(XwButtonImpl button) {
		button.setVOffsetText(2,value);
	}

}
