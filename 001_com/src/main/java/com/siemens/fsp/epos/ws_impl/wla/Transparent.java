package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwImageImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>Transparent</code> class provides parsing and appending
 * support for XAML attribute <code>Transparent</code> of type
 * <code>Boolean</code>
 */

public class Transparent extends BooleanAttr {

	private static final boolean DEFAULT_VALUE = false; // Default value
	
	public Transparent() {
		super("Transparent");
	}

	public void parse(XWParser xwParser) {
		parseBooleanAttr(xwParser, DEFAULT_VALUE );
	}
	
	/**
	 * Widgets are opaque unless the attribute says otherwise; only labels, buttons and images
	 * react.
	 */
	public void visit(XwLabelImpl label) {
		label.setTransparent(value);
	}
	
	public void visit(XwButtonImpl button) {
		button.setTransparent(value);
	}

	public void visit(XwImageImpl image) {
		image.setTransparent(value);
	}

}
