package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.XwBaseDateTimeSelectorImpl;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.epos.ws_impl.XwGaugebarImpl;
import com.siemens.fsp.epos.ws_impl.XwHotSpot;
import com.siemens.fsp.epos.ws_impl.XwImageImpl;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.XwListImpl;
import com.siemens.fsp.epos.ws_impl.XwRectImpl;
import com.siemens.fsp.epos.ws_impl.XwVirtualKeyboardImpl;

/**
 * The <code>WidgetVisitor</code> is the abstract base class for all
 * toolkit widget visitors.
 */
public abstract class WidgetVisitor {
	
	public WidgetVisitor() {
		super();
	}
	
	/** Visitor method for XwArea */
	public void visit( XwAreaImpl area ) {}
	
	/** Visitor method for XwButton */
	public void visit( XwButtonImpl button ) {}

	/** Visitor method for XwDialog */
	public void visit( XwDialogImpl dialog ) {}

	/** Visitor method for XwEditbox */
	public void visit( XwEditboxImpl editbox ) {}

	/** Visitor method for XwGaugebar */
	public void visit( XwGaugebarImpl gaugebar ) {}

	/** Visitor method for XwHotspot */
	public void visit( XwHotSpot hotspot ) {}

	/** Visitor method for XwImage */
	public void visit( XwImageImpl image ) {}

	/** Visitor method for XwKeyboard */
	public void visit( XwVirtualKeyboardImpl keyboard ) {}

	/** Visitor method for XwLabel */
	public void visit( XwLabelImpl label ) {}

	/** Visitor method for XwList */
	public void visit( XwListImpl list ) {}

	/** Visitor method for XwRectangle */
	public void visit( XwRectImpl rectangle ) {}

	/** Visitor method for XwDateTimeSelector */
	public void visit( XwBaseDateTimeSelectorImpl selector ) {}

}
