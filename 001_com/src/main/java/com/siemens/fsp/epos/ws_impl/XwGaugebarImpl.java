/*
 * Wraps a gauge bar created in the parent's underlying widget container and keeps its content
 * count, visible count and slider position. Each public setter writes straight to the underlying
 * gauge bar and, while the visualizer watch manager accepts data, sends the same value as an RPC
 * event naming that setter. The package-private Ex setters skip both the attached check and the
 * event. While setAttached(true) is in force, the public setters throw, and syncWithVisualizer
 * replays only the basic properties and not the three values.
 */
package com.siemens.fsp.epos.ws_impl;

import com.ibm.ive.bmg.BmgImage;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwGaugebar;
import com.siemens.fsp.epos.ws.mw.IGaugeBar;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.epos.ws_impl.wla.WidgetVisitor;
import com.siemens.fsp.quickstep.logging.Level;

public class XwGaugebarImpl extends XwBasic implements XwGaugebar {
	IGaugeBar gaugeBarMD;
	IWidgetContainer mdParent;
	/**
	 * Changed only through setAttached. When true, the three public setters throw
	 * IllegalArgumentException and syncWithVisualizer leaves out the count and position values.
	 */
	private boolean isAttached;
	
	// visibility at the last refresh
	private boolean lastIsVisible = true;


/**
 * Throws ParserException when the parent or its underlying container is null. Otherwise it creates
 * the underlying gauge bar under the same id with the fixed arguments 0, 0, 3 and 23, and hands it
 * to setWidget.
 */
public XwGaugebarImpl(String id, XwContainer parent) {
	if(parent == null)
		throw new ParserException("XwGaugebarImpl: parent for <"+id+"> is null");
	name=id;
	this.parent = parent;
	mdParent = parent.getMdWidgetContainer();
	if(mdParent==null)
		throw new ParserException("MD-Gaugebar not available in parent "+parent.getName());
	gaugeBarMD = mdParent.addGaugeBar(id,0,0,3,23); 
	if(Widgets.LOGGER.isLoggable(Level.DEBUG))
		Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "XwGaugebarImpl()","XwGaugebar <"+name+"> constructed");
	setWidget(gaugeBarMD);
}
/**
 * Sets the content count and forwards it to the visualizer.
 * Not allowed while the gauge bar is attached to a list.*/
public void setContentCount(int contentCount) {
	if(Widgets.LOGGER.isLoggable(Level.TRACE))
	Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(),
				"setContentCount() ",
				name + ": " + Integer.toString(contentCount));
                                 
	// The check comes after the trace output, so a rejected call is still logged.
	if(isAttached)
		throw new IllegalArgumentException("XwGaugebarImpl.setContentCount() not possible, is attached to a list");
	gaugeBarMD.setContentCount(contentCount);
	// The event carries the value passed in, not a value read back from the underlying gauge bar.
	if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
		syncContentCount(contentCount);
}

// variant without the attached check and without visualizer sync
void setContentCountEx(int contentCount) {
	if(Widgets.LOGGER.isLoggable(Level.TRACE))
		Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(),
					"setContentCount() ",
					name + ": " + Integer.toString(contentCount));
       	gaugeBarMD.setContentCount(contentCount);
}

public int getContentCount() {
	return gaugeBarMD.getContentCount();
}

public void setHorizontalOriented(boolean aHorizontalOriented) {
}

/**
 * Sets the visible count and forwards it to the visualizer.
 * Not allowed while the gauge bar is attached to a list.*/
public void setVisibleCount(int visibleCount) {
	if(Widgets.LOGGER.isLoggable(Level.TRACE))
	Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(),
				"setVisibleCount() ",
				name + ": " + Integer.toString(visibleCount));
                                       
	if(isAttached)
		throw new IllegalArgumentException("XwGaugebarImpl.setVisibleCount() not possible, is attached to a list");
	gaugeBarMD.setVisibleCount(visibleCount);
	if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
		syncVisibleCount(visibleCount);
}

// variant without the attached check and without visualizer sync
void setVisibleCountEx(int visibleCount) {
	if(Widgets.LOGGER.isLoggable(Level.TRACE))
		Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(),
					"setVisibleCount() ",
					name + ": " + Integer.toString(visibleCount));
       	gaugeBarMD.setVisibleCount(visibleCount);
}

public int getVisibleCount() {
	return gaugeBarMD.getVisibleCount();
}

/**
 * Sets the slider position and forwards it to the visualizer.
 * Not allowed while the gauge bar is attached to a list.*/
public void setPosition(int position) {
	if(Widgets.LOGGER.isLoggable(Level.TRACE))
	Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(),
				"setPosition() ",
				name + ": " + Integer.toString(position));
                                       
	if(isAttached)
		throw new IllegalArgumentException("XwGaugebarImpl.setPosition() not possible, is attached to a list");
	gaugeBarMD.setSliderPosition(position);
	if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
		syncPosition(position);
}

// variant without the attached check and without visualizer sync
void setPositionEx(int position) {
	if(Widgets.LOGGER.isLoggable(Level.TRACE))
		Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(),
					"setPosition() ",
					name + ": " + Integer.toString(position));
       	gaugeBarMD.setSliderPosition(position);
}


public int getPosition() {
	return gaugeBarMD.getSliderPosition();
}

public void setSliderBitmap(String srcBitmap) {
	if(Widgets.LOGGER.isLoggable(Level.TRACE))
		Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(),
					"setSliderBitmap() ",
					name + ": " + srcBitmap);

	// A null image from the factory leaves the gauge bar unchanged. No visualizer event is sent in
	// either case.
	BmgImage bmgImage = Widgets.getWidgetFactory().getImage(srcBitmap);
	if(bmgImage != null) {
		gaugeBarMD.setSliderBitmap(bmgImage);
		gaugeBarMD.manage();
	}
}
public boolean isAttached() {
	return isAttached;
}

/**
 * lastIsVisible starts true, so a gauge bar that is already invisible at its first refresh also
 * refreshes the parent. After that, only a change from visible to invisible does: true then false
 * refreshes the parent, but false then false does not.
 */
public void refresh() {
    super.refresh();
	
	// refresh the parent when the gauge bar has just become invisible
    if(!isVisible() && lastIsVisible)
        mdParent.refresh();
    
	// Stored after the check so the next refresh compares against the state seen here.
	lastIsVisible = isVisible();
    
}

public void accept(WidgetVisitor widgetVisitor) {
	widgetVisitor.visit(this);
}

void setAttached(boolean bool) {
	isAttached = bool;
}

//////////////////////////////visualizer sync///////////////////////////

public void syncWithVisualizer() {
	syncBasicsWithVisualizer();
	if (!isAttached()){
		syncContentCount(getContentCount());
		syncVisibleCount(getVisibleCount());
		syncPosition(getPosition());
	}
}

/**
 * Each sync helper fills the container from getRPCDataContainer with this class name, the matching
 * public setter's name and the value as parameter 1 typed int, then hands it to the watch manager
 * for distribution.
 */
private void syncPosition(int pos) {
	RPCDataContainerImpl data = this.getRPCDataContainer();
	data.setClassMethodNames(myClassName,"setPosition");
	data.setParam(1, new Integer(pos), Integer.TYPE);
	VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
}

private void syncVisibleCount(int count) {
	RPCDataContainerImpl data = this.getRPCDataContainer();
	data.setClassMethodNames(myClassName,"setVisibleCount");
	data.setParam(1, new Integer(count), Integer.TYPE);
	VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
}

private void syncContentCount(int count) {
	RPCDataContainerImpl data = this.getRPCDataContainer();
	data.setClassMethodNames(myClassName,"setContentCount");
	data.setParam(1, new Integer(count), Integer.TYPE);
	VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
}


}
