package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>UseBanner</code> class provides parsing and appending
 * support for XAML attribute <code>UseBanner</code> of type
 * <code>Boolean</code>
 */

public class UseBanner extends BooleanAttr {

	private static final boolean DEFAULT_VALUE = false; // Default value
	
	public UseBanner() {
		super("UseBanner");
	}

	/**
	 * Only the value is parsed; no widget visit is overridden, so it reaches no widget here.
	 */
	public void parse(XWParser p) {
		parseBooleanAttr(p, DEFAULT_VALUE );
	}

}
