package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.IContainer;
import com.siemens.fsp.epos.ws.mw.IEvent;
import com.siemens.fsp.epos.ws.mw.IGraphicObject;
import com.siemens.fsp.epos.ws.mw.IScreen;
import com.siemens.fsp.epos.ws.mw.IWidget;

/**Base class for all graphic objects which can be drawn on container.*/
abstract class GraphicObject extends Drawable implements IGraphicObject {
	//Parent of the object, may be null
	protected IContainer fParent;
	//true, if this object is registered with graphic system
	protected boolean fIsManaged = false;
	//ID for this container.
	protected String fID;
	//Attributes for the object.
	protected Attributes fAttributes;
	/**Absolute clip rectangle for the object, set during initialization.*/
	protected ContainerGeometry fDrawCoords;
	/**
	 * Optional set of allowed characters; null means every key counts as assigned in isAssigned.
	 */
	protected KeyFilter fKeyFilter;

public GraphicObject() {
	initializeAttributes();
}
/**
 * Attributes must exist before the bounding box is set, hence the call to this().
 */
public GraphicObject(int xPos, int yPos, int w, int h) {
	this();
	fAttributes.setBoundingBox(xPos, yPos, w, h);
}
public String getID() {
	return fID;
}
/** Finds the active widget of this widget set.
*/
protected abstract boolean findFocusableWidget(FocusQuery q);
protected abstract Sensitive findSensitiveWidget(int xPos, int yPos);
public abstract void freeResources();
/**
 * Attributes are re-linked to the new parent's container attributes; a null parent clears the
 * link.
 */
protected void setParent(IContainer parent) {
	fParent = parent;
	inheritAttributes();
}
protected void initializeAttributes() {
	fAttributes = new Attributes();
}
/**
 * Focus needs a focused screen and a visible object that is not disabled in its tree.
 */
protected boolean mayAcceptFocus() {
	IScreen scr = getScreen();
	if (scr==null || !scr.hasFocus())
		return false;
	if(isDisabled() || !isVisible())
		return false;
	else return true;
}
/**
 * Sets the iD.
 * @param iD The id to set
 */
protected void setID(String iD) {
	fID = iD;
}
public BmgRectangle getBoundingBox() {
	return fAttributes.getBoundingBox();
}

public int getWidth() {
	return fAttributes.getBoundingBox().width;
}

public int getHeight() {
	return fAttributes.getBoundingBox().height;
}
public int getAbsoluteLeft() {
	return getDrawCoordinates().x;
}
public int getAbsoluteTop() {	
	return getDrawCoordinates().y;
}
public boolean isVisible() {
	return fAttributes.isVisible();
}
/**
 * Drawing is skipped until the object is managed and canDraw agrees; the context is disposed after
 * every redraw.
 */
public synchronized void refresh() {
	//1. check for managed realization
	if(!fIsManaged)
		return;
	if(!canDraw())
		return;
	//2. need a graphic context for this realization
	BmgGC gc = createGraphicContext();
	//3. draw yourself
	//Drawable.redraw
	this.redraw(gc);
	//4. release resources!
	gc.dispose();
}
/**Returns absolute clip drawing rect for the object.*/
protected ContainerGeometry getDrawCoordinates() {
	// Absolute clip rect is computed once and cached; later attribute changes do not update it
	// except through moveOrigin.
	if(fDrawCoords==null)
		fDrawCoords = fAttributes.getAbsoluteClipRect();
	return fDrawCoords;	
}
/**Service for drawing in containers. The definition depends on the actual screen
representation.*/
protected abstract BmgGC createGraphicContext();
/**Returns the #Overlay# for this container.*/
protected abstract BmgOverlay getOverlay();
protected abstract boolean canDraw();
public boolean containsPoint(int x,int y) {
	return getDrawCoordinates().contains(x,y);
}
protected void inheritAttributes() {
	Attributes pAttr = null;
	if(fParent!=null)
		pAttr = (Attributes)getParent().getContainerAttributes();
	fAttributes.setParentAttributes(pAttr);
}
public boolean isSensitive() {
	return false;
}
public abstract void manage();
protected boolean isManaged() {
	return fIsManaged;
}
/**
 * Answers the background color from the attributes.
 * @return com.ibm.ive.bmg.BmgColor
 */
protected BmgColor getStateBGColor() {
	return fAttributes.getColorBackground();
}
/**
 * Answers the border color from the attributes.
 * @return com.ibm.ive.bmg.BmgColor
 */
protected BmgColor getStateBorderColor() {
	return fAttributes.getColorBorder();
}
/**
 * Answers the border style from the attributes.
 * @return int
 */
protected int getStateBorderStyle() {
	return fAttributes.getBorderStyle();
}
protected BmgColor getStateFGColor() {
	return fAttributes.getColorForeground();
}
/**
 * Draws a line from (x,y) to (x2,y2) in graphics context gc.
 * The parameters are coordinates relative to the graphics context.
 * @param BmgGC gc the graphics content to draw in
 * @param int borderStyle 
 * @param x starting point of the line
 * @param y starting point of the line
 * @param x2 ending point of the line
 * @param y2 ending point of the line
 */
protected void drawLine(BmgGC gc, int borderStyle, int x, int y, int x2, int y2)
{
	// Style 11 draws dotted, 12 draws dashed, any other value draws a solid line.
	switch(borderStyle) {
		case IAttributes.LINE_DOTTED:
			drawLineDotted(gc, x,y,x2,y2);
			break;
		case IAttributes.LINE_DASHED:
			drawLineDashed(gc, x,y,x2,y2);
			break;
		default:
			gc.drawLine(x,y,x2,y2);
	}
}
/**
 * Only purely vertical lines are detected; every other line is drawn horizontally at y.
 * Coordinates must run from small to large or nothing is drawn.
 */
protected void drawLineDotted(BmgGC gc, int x, int y, int x2, int y2)
{
	int i;
	if (x==x2) {
		for (i=y; i<=y2; i+=2)
			gc.drawPixel(x,i);
	} else {
		for (i=x; i<=x2; i+=2)
			gc.drawPixel(i,y);
	}
}
/**
 * Dashes are 4 pixels long with 4-pixel gaps, e.g. x=0..20 draws 0-4, 8-12 and 16-20. A trailing
 * piece shorter than a dash is left out.
 */
protected void drawLineDashed(BmgGC gc, int x, int y, int x2, int y2)
{
	int offson, i;
	offson = 4;
	if (x==x2) {
		for (i=y; i+offson<=y2; i+=2*offson)
			gc.drawLine(x,i,x,i+offson);
	} else {
		for (i=x; i+offson<=x2; i+=2*offson)
			gc.drawLine(i,y,i+offson,y);
	}
}
protected void drawBackground(BmgGC gc,int left,int top,int w,int h) {
	// Background of whole widget is filled
	gc.setColor(getStateBGColor());
	gc.fillRectangle(left, top,w,h);
	this.adjustBackgroundOpacity(gc, left, top, w, h);
}
/**Adjusts the opacity of the foreground relative to the opacity of the background.
<b>Default</b> is to set the background opaque and to propagate this to the image.
*/
protected void adjustBackgroundOpacity(BmgGC gc, int left, int top, int w, int h) {
	// Only images with alpha data are touched; the fill covers the full clip size from left/top,
	// not w/h.
	if(gc.getImage().hasAlphaData()) {
		// first we have to make the background opaque.
		BmgGC gcA = gc.getImage().getAlphaImage().getGC();
		gcA.setAlphaPixel(255);
		gcA.fillRectangle(left,top,gc.fClipWidth,gc.fClipHeight);
		gcA.dispose();
	}
}
/**Draws the border around the container depending on the 'border'-attributes.*/
protected void drawBorder(BmgGC gc,int left,int top,int w,int h) {
	int 				i, x2, y2;
	int					size = fAttributes.getBorderSize();
	int 					style = fAttributes.getBorderStyle();
	// Border size 0 or style 13 means no border is drawn.
	if(size == 0 || style==IAttributes.LINE_NONE)
		return;
	BmgColor			col = fAttributes.getColorBorder();
	// Each pass i draws the i-th ring inward. For size 2, left 0 and w 10, rows 0 and 1 plus 9 and
	// 8 are drawn, and columns 0, 1, 9 and 8.
	int offs = size-1;
	x2 = left+w-1;
	y2 = top+h-1;
	gc.setColor(col);
	for(i=0;i<size;i++) {
		//any border specified
		drawLine(gc,style, left,top+i,x2,top+i);
		drawLine(gc,style, left+i,top+offs, left+i,y2);
		drawLine(gc,style, left,y2-i,x2,y2-i);
		drawLine(gc,style, x2-i,top,x2-i,y2);
	}
}
public abstract IWidget getWidget(String id);
/**
 * Same lazy caching as getDrawCoordinates, but without returning the value.
 */
protected void translateCoordinates() {
	if(fDrawCoords==null)
		fDrawCoords = fAttributes.getAbsoluteClipRect();
}
public String toString() {
	return new StringBuffer(getClass().getName()).append(" > ").append(getID()).toString();
}
public void triggerEvent(IEvent evt) {
	((Event)evt).setConsumer(((Shell)evt.getShell()).getClient());
	((Shell)evt.getShell()).dispatchEvent(evt);
}
/**Returns the 
#Registry#
 for this system registering all
widgets for identification.*/
protected Registry getRegistry() {
	return (Registry) GraphicSystem.getDefault().getRegistry();
}
public IContainer getParent() {
	return fParent;
}
public boolean isDisabled() {
	// Disabled is read as a tree flag, so a disabled ancestor also disables this object.
	return fAttributes.flagInTree(IAttributes.STATE_DISABLED);
}
public boolean isSelected() {
	if(fAttributes.getSelectionState() == IAttributes.STATE_SELECTED)
		return true;
	return false;
}
public boolean isInDefaultState() {
	if(fAttributes.getSelectionState() == IAttributes.STATE_DEFAULT)
		return true;
	return false;
}
public void setDisabled() {
	fAttributes.setSelectionState(IAttributes.STATE_DISABLED);
}
public void setDefaultState() {
	fAttributes.setSelectionState(IAttributes.STATE_DEFAULT);
}
public void setSelected() {
	fAttributes.setSelectionState(IAttributes.STATE_SELECTED);
}
public void setFocussed() {
	fAttributes.setSelectionState(IAttributes.STATE_FOCUSSED);
}
public void setToHide() {
	fAttributes.setVisible(false);
}
public void setToShow() {
	fAttributes.setVisible(true);
}
public void setKeyFilter(char[] f) {
	if(f==null)
		fKeyFilter = null;
	else
		fKeyFilter = new KeyFilter(f);
}
public char[] getKeyFilter() {
	if(fKeyFilter==null)
		return null;
	else
		return fKeyFilter.getKeyFilter();
}
public boolean isAssigned(char key) {
	if(fKeyFilter==null)
		return true;
	else
		return fKeyFilter.contains(key);
}
/**Does nothing by default.*/
protected void drawYourself(BmgGC gc, int xPos, int yPos) {
}
public abstract IScreen getScreen();
/**
 * Before drawing coordinates exist, the origin is just stored. Afterwards, negative values are
 * clamped to 0, and each axis whose move would push the drawn rect outside the shell keeps its old
 * position.
 */
public void setOrigin(int x, int y) {
	if(fDrawCoords==null) {
		fAttributes.setOrigin(x,y);
		return;
	}
	// the move is dropped on an axis where it would leave the shell
	int deltaX, deltaY, testX, testY;
	x = Math.max(0, x);
	y = Math.max(0, y);
	BmgRectangle box = getBoundingBox();
	deltaX = x - box.x;
	deltaY = y - box.y;
	testX = fDrawCoords.x + deltaX;
	testY = fDrawCoords.y + deltaY;
	// e.g. drawn x 100, width 50, shell width 120, delta 10 gives 160 > 120, so no horizontal
	// move.
	if (testX < 0 || testX + fDrawCoords.width > this.getScreen().getShell().getWidth()) {
		deltaX = 0;
	}
	if (testY < 0 || testY + fDrawCoords.height > this.getScreen().getShell().getHeight()) {
		deltaY = 0;
	}
	moveOrigin(deltaX, deltaY);
	box.x = box.x + deltaX;
	box.y = box.y + deltaY;
}
protected void moveOrigin(int deltaX, int deltaY) {
	// Only an actual move marks this object and its parent dirty, so the parent redraws the area
	// left behind.
	if ((deltaX != 0) || (deltaY != 0)) {
		//propagate dirty flag to ensure a redraw of the container
		fAttributes.setParentDirty();
		fAttributes.setDirty();
	}
	fDrawCoords.x += deltaX;
	fDrawCoords.y += deltaY;
	
}
public void setExtent(int width, int height) {
	fAttributes.setExtent(width, height);
}
/**Does nothing by default.*/
protected void updateVisiblity()
{
}
protected BmgPoint getDisplayOffset() {
	// Assumes the parent is a Container; a null parent fails here.
	return ((Container)getParent()).getDisplayOffset();
}}
