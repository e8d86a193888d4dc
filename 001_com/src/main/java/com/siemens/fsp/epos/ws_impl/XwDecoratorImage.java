/*
 * Models a decorator image inside a parent container, holding a display name, a bitmap name and
 * the image resolved for it, and tells a visualizer about changes when that visualizer is
 * accepting data. The constructor derives the display name from the id. setBitmapDiff swaps the
 * bitmap and looks up its image through the widget factory. refresh sends a change event tagged
 * with the class name recorded at construction. Most styling and state setters here do nothing,
 * and the state queries return fixed values.
 */
package com.siemens.fsp.epos.ws_impl;

import com.ibm.ive.bmg.BmgImage;
import com.siemens.fsp.epos.ws.EnTextFlow;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.Rectangle;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwImage;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.quickstep.logging.Level;

public class XwDecoratorImage extends XwImageImpl {

	BmgImage	bmgImage;

	public XwDecoratorImage() {
		super();
	}

	public XwDecoratorImage(String id, XwContainer parent, BmgImage theBmgImage) {
		super();
		// The parent is checked before any field is set, so a null parent fails with a
		// ParserException naming the id and leaves no partly built object.
		if (parent == null) {
			throw new ParserException("XwDecoratorImage: parent for <"
					+ id + "> is null");
		}
		nameWithMarker = id;
		name = id;
		// rm marker
		int idx1 = nameWithMarker.indexOf("%");
		int idx2 = nameWithMarker.lastIndexOf("%");
		// Stripping needs two different percent positions with the first one past index 0, so an
		// id with a single percent sign, or one that starts with a percent sign, keeps name equal
		// to id.
		if ((idx1 != idx2) && (idx1 > 0) && (idx2 > 0)) {
			name = nameWithMarker.substring(0, idx1) + nameWithMarker.substring(idx1 + 1, idx2)
					+ nameWithMarker.substring(idx2 + 1);
		}

		bmgImage = theBmgImage;

		this.parent = parent;
		mdParent = parent.getMdWidgetContainer();
		
		// Stored once so refresh can tag visualizer events with the runtime class name, which is
		// the subclass name when this is subclassed.
		myClassName=getClass().getName(); 
	}
	
	public boolean getBlinking() {
		return false;
	}

	public BmgImage getBmgImage() {
		return bmgImage;
	}

	@Override
	public void setBitmap(String srcBitmap) {
		setBitmapDiff(srcBitmap);
	}

	/**
	 * Returns false and changes nothing when the name is unchanged; a null srcBitmap throws
	 * NullPointerException from equals.
	 */
	public boolean setBitmapDiff(String srcBitmap) {
		if (srcBitmap.equals(bitmapName)) {
			return false;
		}
		bitmapName = srcBitmap;
		// look up bmgImage
		bmgImage = Widgets.getWidgetFactory().getImage(srcBitmap);
		// The visualizer learns the new bitmap name only while it is accepting data; otherwise the
		// change stays local.
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
			syncBitmapName();
		}
		return true;
	}

	@Override
	public void setBlinking(boolean blinking) {
	}
	
	public void setDecorator(XwImage xwImage) {
	}

	public void addDecorator(XwImage xwImage) {
	}
	
	// triggers change event
	public void refresh() {
		VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
		// No event is built while the visualizer is not accepting data, so refresh then has no
		// effect.
		if ((visWManager.isVisualizerAcceptingData())) {
			RPCDataContainerImpl data = getRPCDataContainer();
			data.setClassMethodNames(myClassName, "refresh");
			visWManager.distributeEventWidgetChange(data);
		}
	}

	public void setTransparent(boolean transparent) {
	}

	/**
	 * Only the XML visibility flag changes, and isVisibilityChangeable reports it; isVisible reads
	 * visibleDynamic, which this method does not touch.
	 */
	public void setVisible(boolean visible) {
		visibilityXML = visible;
	}

	public void show() {

	}

	public void hide() {

	}

	public void normal() {

	}

	public boolean isVisible() {
		return visibleDynamic;
	}

	public boolean isVisibilityChangeable() {
		return visibilityXML;
	}

	public boolean isNormal() {
		return true;
	}

	public void disable() {
	}
	
	public boolean isDisabled() {
		return false;
	}
	
	public void select() {
	}

	public boolean isSelected() {
		return false;
	}

	public void setParent(XwContainer parent) {
		if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setParent() ",
					name + ": " + parent.getName());
		}
		this.parent = parent;
	}

	/**
	 * Negative values are ignored and the old border stays.
	 */
	public void setBorder(int border) {
		if (this.border == border) {
			return;
		}
		if (border < 0) {
			return;
		}
		this.border = border;
	}

	public int getBorder() {
		return border;
	}

	void setLeft(int leftPosition){
		posAndSize.setX(leftPosition);
	}

	public int getLeft(){
		return posAndSize.getX();
	}
	
	
	void setTop(int topPosition){
		posAndSize.setY(topPosition);
	}
	
	public int getTop(){
		return posAndSize.getY();
	}

	void setWidth(int width){
		posAndSize.setWidth(width);
	}
	
	void setHeight(int height){
		posAndSize.setHeight(height);
	}
	
	/**
	 * The caller's rectangle itself is kept, so setLeft, setTop, setWidth and setHeight change
	 * that same object, and any later edits by the caller also move this image.
	 */
	public void setRect(Rectangle rectPosAndSize) {
		posAndSize = rectPosAndSize;
	}

	public void setHOffset(int hOffset)  throws IllegalArgumentException {
		this.hOffset = hOffset;
	}

	int getHOffset() {
		return hOffset;
	}

	public void setTextFlow(EnTextFlow textFlow) {
		this.textFlow = textFlow;
	}

	EnTextFlow getTextFlow(){
		return textFlow;
	}

	public String getName() {
		return name;
	}

	String getNameWithMarker() {
		return nameWithMarker;
	}

	public void setAutosize(boolean autosize) {
		autosizeWidget = autosize;
	}

	@Override
	public void setBorderStyle(XwLineStyle borderStyle) {
	}

	@Override
	public void setBorderStyleGroup(String borderStyleGroupName) {
	}
	
	@Override
	public void setXwColors(XwColor colors) {
	}
	
	@Override
	public void setColorGroup(String colorGroupName) {
	}
	
	@Override
	public boolean setColorGroupDiff(String colorGroupName) {
		return false;
	}
	
	void setBorderColorGroup(String borderColorGroupName) {
	}
	
	public void setXwBorderColors(XwColor colors) {
	}

	public String toString() {
		return "" + hashCode() + "  " + bitmapName;
	}


	/**
	 * Two objects are equal only when their runtime classes match exactly and their bitmap names
	 * are equal; name, position and parent are not compared.
	 */
	public boolean equals(Object o) {
		if ((o != null) && (o.getClass().equals(getClass()))) {
			XwDecoratorImage xwDecoratorImage = (XwDecoratorImage) o;
			if (!xwDecoratorImage.getBitmapName().equals(bitmapName)) {
				return false;
			} else {
				// TODO Check dynamic properties here?!
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * This uses the bitmap name alone, as equals does, so equal objects get equal hashes. A null
	 * bitmap name hashes to 0.
	 */
	public int hashCode() {
		return bitmapName == null ? 0 : bitmapName.hashCode();
	}

	
}
