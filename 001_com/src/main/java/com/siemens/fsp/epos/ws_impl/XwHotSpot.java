/*
 * Wraps a hot spot created in the parent's underlying widget container, holding no state beyond
 * that widget. The public constructor stores the plain and marked names and creates the hot spot
 * under the plain name with fixed arguments 0, 0, 1 and 1. It throws ParserException when the
 * parent or its underlying container is null. Visualizer sync replays only the basic properties.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.mw.IHotSpot;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;
import com.siemens.fsp.epos.ws_impl.wla.WidgetVisitor;
import com.siemens.fsp.quickstep.logging.Level;

public class XwHotSpot extends XwBasic{

	private IHotSpot hotspotMD;
	private IWidgetContainer mdParent;
	
	protected XwHotSpot(){
		//constructor for subclasses
	}
	
	public XwHotSpot(String id,String idWithMarker,XwContainer parent) {
		super();
		if(parent == null)
			throw new ParserException("XwHotSpotImpl: parent for <"+id+"> is null");
		nameWithMarker=idWithMarker;
		name=id;
		this.parent = parent;
		mdParent = parent.getMdWidgetContainer();
		if(mdParent==null)
			throw new ParserException("MD-Widget not available in parent "+parent.getName());
		hotspotMD = mdParent.addHotSpot(name, 0, 0, 1, 1);
		if(Widgets.LOGGER.isLoggable(Level.DEBUG))
			Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "XwLineImpl()","XwLine <"+name+"> constructed");
		setWidget(hotspotMD);
	}


	public void accept(WidgetVisitor widgetVisitor) {
		widgetVisitor.visit(this);
	}

//////////////////////////////visualizer sync///////////////////////////////////////
	
	public void syncWithVisualizer() {
		syncBasicsWithVisualizer();
	}

}
