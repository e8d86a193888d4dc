/*
 * Reads the boolean Visible tag attribute and forwards it to setVisible on areas, buttons,
 * dialogs, edit boxes, gauge bars, hot spots, images, labels, lists and rectangles. The virtual
 * keyboard and the date-time selector keep the empty visit methods inherited from WidgetVisitor,
 * so this attribute does not affect them.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.XwGaugebarImpl;
import com.siemens.fsp.epos.ws_impl.XwHotSpot;
import com.siemens.fsp.epos.ws_impl.XwImageImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.XwListImpl;
import com.siemens.fsp.epos.ws_impl.XwRectImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>Visible</code> class provides parsing and appending
 * support for XAML attribute <code>Visible</code> of type
 * <code>Boolean</code>
 */

public class Visible extends BooleanAttr {

	/**
	 * Unlike the other boolean attributes here, this one defaults to true, so widgets without the
	 * tag stay visible.
	 */
	private static final boolean DEFAULT_VALUE = true; // Default value
	
	public Visible() {
		super("Visible");
	}

	/**
	 * The value read here is what every visit method below passes on, so parse must come before
	 * any visit.
	 */
	public void parse(XWParser xwParser) {
		parseBooleanAttr(xwParser, DEFAULT_VALUE );
	}

	public void visit( XwAreaImpl area ) {
		area.setVisible(value);
	}

	public void visit( XwButtonImpl button ) {
		button.setVisible(value);
	}

	public void visit( XwDialogImpl dialog ) {
		dialog.setVisible(value);
	}

	public void visit( XwEditboxImpl editbox ) {
		editbox.setVisible(value);
	}

	public void visit( XwGaugebarImpl gaugebar ) {
		gaugebar.setVisible(value);
	}

	/**
	 * Hot spots are handled by XwHotSpot itself, which has no separate Impl class.
	 */
	public void visit( XwHotSpot hotspot ) {
		hotspot.setVisible(value);
	}

	public void visit( XwImageImpl image ) {
		image.setVisible(value);
	}

	public void visit( XwLabelImpl label ) {
		label.setVisible(value);
	}

	public void visit( XwListImpl list ) {
		list.setVisible(value);
	}

	public void visit( XwRectImpl rectangle ) {
		rectangle.setVisible(value);
	}

}
