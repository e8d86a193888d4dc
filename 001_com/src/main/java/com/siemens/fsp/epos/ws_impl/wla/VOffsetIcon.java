package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>VOffsetIcon</code> class provides parsing and appending
 * support for XAML attribute <code>VOffsetIcon</code> of type
 * <code>integer</code>
 */

public class VOffsetIcon extends NumericAttr {

	private static final int DEFAULT_VALUE = 0; // Default value
	
	public VOffsetIcon() {
		super("VOffsetIcon");
	}

	public void parse(XWParser xwParser) {
		parseNumericAttr(xwParser, DEFAULT_VALUE);
	}
	
	/**
	 * The icon offset is applied through the button's bitmap offset; the default 0 leaves it
	 * unshifted.
	 */
	public void visit(XwButtonImpl button) {
		button.setVOffsetBitmap(value);
	}

}
