package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.EnAlignment;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>VAlignmentText</code> class provides parsing and appending
 * support for XAML attribute <code>VAlignmentText</code> of type
 * <code>{@link EnAlignment}</code>
 */

public class VAlignmentText extends AlignmentAttr {

	/**
	 * Buttons get TOP when nothing is given; other widgets ignore this attribute.
	 */
	private static final EnAlignment DEFAULT_VALUE = EnAlignment.TOP; // Default value
	
	public VAlignmentText() {
		super("VAlignmentText");
	}

	public void parse(XWParser xwParser) {
		parseAlignmentAttr(xwParser, DEFAULT_VALUE);
	}
	
	public void visit(XwButtonImpl button) {
		button.setVAlignmentText(alignment);
	}

}
