/*
 * Reads the boolean SelectionHelperForArea tag attribute, which defaults to false. When the
 * attribute is applied to a button whose parent container is an area, it registers that button as
 * the area's selection helper and marks the button with the same flag.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.XwArea;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>SelectionHelperForArea</code> class provides parsing and appending
 * support for XAML attribute <code>SelectionHelperForArea</code> of type
 * <code>Boolean</code>
 */

public class SelectionHelperForArea extends BooleanAttr {

	private static final boolean DEFAULT_VALUE = false; // Default value
	
	public SelectionHelperForArea() {
		super("SelectionHelperForArea");
	}

	public void parse(XWParser xwParser) {
		parseBooleanAttr(xwParser, DEFAULT_VALUE );
	}
	
	public void visit(XwButtonImpl button) {
		// Only a true value does anything. A false value leaves both the area and the button
		// untouched, so it never clears an earlier registration.
		if ( value ) {
			XwContainer parentWidget = button.getParent();
			// If the parent is null or is not an area, instanceof fails and the button is skipped
			// without error.
			if ( parentWidget instanceof XwArea ) {
				((XwAreaImpl)parentWidget).setSelectionHelper(button);
				// This line runs only when value is true, so the button is always flagged true
				// here.
				button.setIsSelectionHelperForParent(value);
			}
		}
	}

}
