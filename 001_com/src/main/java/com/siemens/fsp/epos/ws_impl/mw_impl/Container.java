/*
 * An abstract widget that owns an ordered list of child widgets and runs painting, layout, lookup,
 * focus search and movement over them recursively. Drawing repaints its own background and border
 * only when dirty. It then draws each visible, managed child at the container position plus the
 * child's box origin plus the container's offsets, and finally clears the dirty flag. Every add
 * method sets the child's parent; all of them append except addHotSpot and the location overloads
 * of addChild, which insert at a given index. Subclasses supply the focus manager and attach
 * overlays. Painting through createGraphicContext needs a screen buffer from ensureScreenBuffer,
 * which also creates and attaches the overlay that shows that buffer.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IArea;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.IButton;
import com.siemens.fsp.epos.ws.mw.IContainer;
import com.siemens.fsp.epos.ws.mw.ICornerAttributes;
import com.siemens.fsp.epos.ws.mw.IEditField;
import com.siemens.fsp.epos.ws.mw.IGaugeBar;
import com.siemens.fsp.epos.ws.mw.IGraphic;
import com.siemens.fsp.epos.ws.mw.IHotSpot;
import com.siemens.fsp.epos.ws.mw.ILabel;
import com.siemens.fsp.epos.ws.mw.IList;
import com.siemens.fsp.epos.ws.mw.IWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget holding child widgets.
 */

abstract class Container extends GraphicObject implements IContainer {

  /**
   * List of child objects.
   */
  protected List fChildren;

  /**
   * Paints the border.
   */
  protected BorderPainter fBorderPainter;

  
  /**
   * Off-screen image that createGraphicContext draws into and fOverlay displays; created by
   * ensureScreenBuffer and dropped by removeScreenBuffer.
   */
  private BmgImage 		fScreenBuffer;
  /**
   * Null until ensureOverlay creates it, and null again after purgeOverlay.
   */
  private BmgOverlay 	fOverlay;
 
  /**
   * Creation of an object.
   */
  public Container() {
  	fChildren = new ArrayList();
		// Each container has its own BorderPainter, which also holds its corner attributes.
		fBorderPainter = new BorderPainter(); 
  }

  /**
   * Creation of an object with initialization of all parameters.
   * 
   * @param x		position in x-axis
   * @param y		position in y-axis
   * @param width	width of the object
   * @param height	height of the object
   */
  public Container(int x, int y, int width, int height) {
    super(x, y, width, height);
    fChildren = new ArrayList();
		fBorderPainter = new BorderPainter();   
  }


  protected void drawYourself(BmgGC gc, int x, int y) {
	// An unmanaged container draws nothing, neither itself nor its children; manage sets the flag.
	if (!isManaged()) {
		return;
	}
	// background and border are only repainted when dirty
	if (isDirty()) {
		int dx = fAttributes.getBorderSize();
		BmgRectangle box = getBoundingBox();
		// When the border does not fit, for example border 3 on a box 5 wide, the method returns
		// before drawing any children and without clearing the dirty flag.
		if (box.width < 2 * dx || box.height < 2 * dx) {
			return;
		}
		setClipRectangle(gc, x, y);
		drawBackground(gc, x, y, box.width, box.height);
		drawBorder(gc, x, y, box.width, box.height);
	}
	// Children are drawn in list order, so later children paint over earlier ones. Visibility is
	// refreshed for every child, including hidden ones, before the test.
	for (int i = 0; i < fChildren.size(); i++) {
		GraphicObject bw = (GraphicObject) fChildren.get(i);
		bw.updateVisiblity();
		if (bw.isVisible() && bw.isManaged()) {
			int ox = fAttributes.getHorizontalOffset();
			int oy = fAttributes.getVerticalOffset();
			BmgRectangle cb = bw.getBoundingBox();
			// For example, a container at x 10 with a child box at x 5 and a horizontal offset of
			// -2 draws the child at x 13.
			bw.drawYourself(gc, x + cb.x + ox, y + cb.y + oy);
		}
	}
	// The dirty flag is cleared only after all children have been drawn.
	clearDirty();
  }

  /**
   * Gets the Widget with a certain ID.
   * 
   * @param id   ID of the Widget
   * @return Widget with a certain ID. 
   */
  public IWidget getWidget(String id){

	// Delegates to each child's getWidget and returns the first non-null result in child order, or
	// null if none matches.
	for (int i=0;i<fChildren.size();i++){
		GraphicObject w  =(GraphicObject)fChildren.get(i);
		IWidget res = w.getWidget(id);
		if(res != null){
			return res;
		}
	}

	return null;
 
  }

  public void freeResources() {

    // Frees resources recursively through the children.
    for (int i = 0; i < fChildren.size(); i++) {
      ((GraphicObject) fChildren.get(i)).freeResources();
    }

  }

 
  public void manage(){	
  	
	// Translates this container's own coordinates before managing the children, then marks itself
	// managed.
	translateCoordinates();
    for (int i = 0; i < fChildren.size(); i++) {
      ((GraphicObject) fChildren.get(i)).manage();
    }
    fIsManaged = true;
  }


  /**
   * Removes a Widget with a certain ID.
   * 
   * @param id   ID of the Widget
   */
  public IWidget removeChild(String id) {
    // The id is looked up recursively; a match in a nested child is removed by that child's container.
    GraphicObject w = (GraphicObject) getWidget(id);

    if (w == null)
      return null;
    // A direct child is taken off this list and loses its parent. Otherwise the child container
    // that yields the same object does the removal, and null is returned if no such container is
    // found.
    if (!getChildren().remove(w)) {
      for (int i = 0; i < fChildren.size(); i++) {
        GraphicObject c = (GraphicObject) fChildren.get(i);
        if (c instanceof Container && c.getWidget(id) == w) {
          return ((Container) c).removeChild(id);
        }
      }
      return null;
    }

    w.setParent(null);
    return (IWidget) w;
  }
/**
 *  Paints window grid
 */
	public void drawGrid(){
		// Draws grid lines every 10 pixels from box.x or box.y up to box.width or box.height.
		// Every 50th line is red and the rest are blue; from 0, the first red line is at 490.
		int dec =0;
		int step =10;
		BmgGC gc = createGraphicContext();
		BmgRectangle box = getBoundingBox();
		
		for (int x = box.x;x < box.width;x+= step){
			dec++;
		   	 if (dec == 50){
				gc.setColor(BmgColor.red);
				dec = 0;
			 }else{
				gc.setColor(BmgColor.blue);
		   	 }
	   		 gc.drawLine(x, box.y, x,box.height);
		}

		dec=0;
		
		 for (int y = box.y;y < box.height;y+= step){
		   	 dec++;
		   	 if (dec == 50){
				gc.setColor(BmgColor.red);
				dec = 0;
			 }else{
				gc.setColor(BmgColor.blue);
		   	 }
	   		 gc.drawLine(box.x, y, box.width,y);
		 }
	
		 
		gc.dispose();
	
	
	}
  
  /**
   * Supplied by each concrete subclass.
   */
  protected abstract FocusManager getFocusManager();

	public List getChildren() {
		return fChildren;
	}
	
  protected Sensitive findSensitiveWidget(int x,int y) {
	
	// At a given point, the first sensitive widget found in child order wins.
	for (int i=0;i<fChildren.size();i++){
		GraphicObject w  =(GraphicObject)fChildren.get(i);
		Sensitive res = w.findSensitiveWidget(x,y);
		if(res != null){
			return res;
		}
	}

	return null;
  }

	/**
	 * Area and GaugeBar are appended directly and their parent is set afterwards; the other add
	 * methods go through addChild.
	 */
	public IArea addArea(String id,int xPos, int ypos, int width, int height){
		Area newArea= new Area(xPos, ypos, width, height);
		newArea.setID(id);
		fChildren.add(newArea);
		newArea.setParent(this);
		return newArea;
	}


	
	public IGaugeBar addGaugeBar(String id,int xPos, int ypos, int width, int height){
		
		GaugeBar newGaugeBar= new GaugeBar(xPos, ypos, width, height);
		newGaugeBar.setID(id);
		fChildren.add(newGaugeBar);
		newGaugeBar.setParent(this);
		return newGaugeBar;
	}
		
	
	
	public IButton addButton(String id, BmgImage image,int x,int y){
		// Created with zero width and height, and the image is placed in slot 0.
		Button btn = new Button(x, y,0,0);
		btn.setImage(0,image);
		btn.setID(id);
		addChild(btn);
		return btn;
	}		

		
	public IGraphic addGraphic(String id,BmgImage img, int xPos, int yPos){
		Graphic w = new Graphic(xPos, yPos,0,0);
		w.setID(id);
		w.setImage(img);
		addChild(w);
		return w;
	}
		
	public ILabel addLabel(String id,String text, int xPos, int ypos){
		LabelWidget lbl = new LabelWidget(xPos,ypos, 0,0);
		lbl.setID(id);
		lbl.setText(text);
		addChild(lbl);
		return lbl;
	}
		
	
	public IEditField addLineEdit(String id,String text, int xPos, int ypos){
		SingleLineEditField  ef = new SingleLineEditField(xPos,ypos, 0,0);
		ef.setID(id);
		ef.setText(text);
		addChild(ef);
		return ef;
	}
		
	
	public IList addList(String id, int xPos, int ypos, int width, int height){
		SingleSelectionList list = new SingleSelectionList(xPos,ypos,width,height);
		list.setID(id);
		addChild(list);
		return list;
	}
	
	
	public IHotSpot addHotSpot(String id, int xPos, int yPos, int width, int height){	
		HotSpot hotSpot = new HotSpot(xPos,yPos,width,height);
		hotSpot.setID(id);
		// Hot spots are inserted at index 0, so they come first in lookups and focus search and
		// are drawn first, beneath later children.
		addChild(0,hotSpot);
		return hotSpot;
	}		





	
	
		
	/**
	 * Add child to the end of the child-list
	 */
	public void addChild(IWidget w){
		
		// Every child must be a GraphicObject; any other IWidget implementation fails this cast
		// with ClassCastException.
		GraphicObject base = (GraphicObject)w;
		base.setParent(this);
		getChildren().add(w);
	}

	public void addChild(int location,IWidget w){
		
		GraphicObject base = (GraphicObject)w;
		base.setParent(this);
		// location must be between 0 and size inclusive, as List.add requires; the parent is
		// already set when an out-of-range index throws.
		getChildren().add(location,w);
	}
	
	
	public void addChild(String id, IWidget w){
	
		GraphicObject base = (GraphicObject)w;
		base.setID(id);
		base.setParent(this);
		getChildren().add(w);
	}

	
	public void addChild(String id,int location, IWidget w){
		
		GraphicObject base = (GraphicObject)w;
		base.setID(id);
		base.setParent(this);
		getChildren().add(location,w);
	}
	
	protected void initializeAttributes(){
		// Containers start with no border and zero margins.
		WidgetAttribute wa = new WidgetAttribute();
		wa.setBorder(0);
		wa.setMargins(0,0);
		fAttributes = wa;
	}
	
	
	public IAttributes getContainerAttributes(){
		return fAttributes;
	}

	public ICornerAttributes getCornerAttributes(){
			// Corner attributes are created on first request; hasCornerAttributes reports whether
			// that has happened without creating them.
			ICornerAttributes ca = fBorderPainter.getCornerAttributes();
			if(ca == null){
				ca = fBorderPainter.createCornerAttributes();
			}
			return ca;
}

	public boolean hasCornerAttributes(){
		if(fBorderPainter.getCornerAttributes() != null){
			return true;
		}else{
			return false;
		}
	}



	
	protected BorderPainter getBorderPainter(){
		return fBorderPainter;
	}
	
	protected boolean findFocusableWidget(FocusQuery query){
		// A container that refuses focus hides its whole subtree from the search.
		if(!mayAcceptFocus()){		
				return false;
		}
		int offs = 0;
	    // For direction -1, offs is size-1 and |offs - i| walks backwards; with 3 children the
	    // order is 2, 1, 0. Any other direction walks 0, 1, 2.
	    int dir = query.getQueryDirection();
		// searching backwards starts at the last child
		if(dir == -1){
			offs = fChildren.size()- 1; 
		}
		for (int i=0;i<fChildren.size();i++){
			int indx = Math.abs(offs - i);	
			GraphicObject w  =(GraphicObject)fChildren.get(indx);
			if(w.findFocusableWidget(query)){
				return true;
			}
		}
		return false;
	}

	
	protected void moveOrigin(int deltaX,int deltaY){
		// A nonzero move marks this container and its parent dirty. The coordinates shift, and
		// every child moves by the same delta.
		if (deltaX != 0 || deltaY != 0){
			fAttributes.setParentDirty();
			fAttributes.setDirty();
		}
		fDrawCoords.x += deltaX;
		fDrawCoords.y += deltaY;
		for (int i=0;i<fChildren.size();i++){
			GraphicObject w = (GraphicObject)fChildren.get(i);
			w.moveOrigin(deltaX,deltaY);
		}
	
	}
	
		
	

	protected void updateVisiblity(){
		// Overlay visibility follows this container's visibility, and the update recurses into all
		// children.
		if(fOverlay != null){
			fOverlay.setVisible(isVisible());
		}
		for(int i=0;i<fChildren.size();i++){
			GraphicObject go = (GraphicObject)fChildren.get(i);
			go.updateVisiblity();
		}
	}
	
	protected BmgPoint getDisplayOffset(){
		// Returns a new point from the draw coordinates on each call.
		return new BmgPoint(fDrawCoords.x, fDrawCoords.y);
	}
	
//---- Buffer Management and overlaying ---- 	
	
	protected void ensureScreenBuffer(){
		// The buffer is created once, at the width and height current at that time.
		if(fScreenBuffer == null ){
			fScreenBuffer = createGraphicsBuffer(getWidth(),getHeight(),-1);
		}
		
		ensureOverlay();
		// Points the overlay back at the buffer when it shows another image or none, for example
		// after removeScreenBuffer.
		if(fOverlay.getImage() != fScreenBuffer){
			fOverlay.setImage(fScreenBuffer);
		}
	}
	
	protected BmgGC createGraphicContext(){
		// Returns null until ensureScreenBuffer has run.
		if(fScreenBuffer == null){
			return null;
		}else{
			return fScreenBuffer.getGC();
		}
	}

	protected void ensureOverlay(){
		if(fOverlay != null){
			return;
		}
		// The overlay is attached by the subclass and placed at the bounding-box origin; both
		// dirty flags are raised so the area is redrawn.
		fOverlay = new BmgOverlay(null,true);
		attachOverlay(fOverlay);
		BmgRectangle box = getBoundingBox();
		fOverlay.setOrigin(box.x, box.y);
		fOverlay.setClipRectangle(0,0,-1,-1);
		fAttributes.setParentDirty();
		fAttributes.setDirty();
		
	}

	protected void purgeOverlay(){
		
		if(fOverlay== null){
			return;
		}		
		// The buffer image is detached and disposed before the overlay itself is removed.
		removeScreenBuffer();
		fOverlay.remove();
		fOverlay = null;
	}

	protected abstract void attachOverlay(BmgOverlay overlay); 		

	protected void removeScreenBuffer(){
		
		// The field is cleared first. Whatever image the overlay currently shows, if any, is
		// detached and disposed.
		fScreenBuffer = null;
		
		if(fOverlay == null){
			return;
		}
		
		BmgImage currentImage = fOverlay.getImage();
		
		if(currentImage != null){
			fOverlay.setImage(null);
			currentImage.dispose();
		}		
	}

	protected BmgOverlay getOverlay(){
		return fOverlay;
	}
	
	/**
	 * getOverlay and localOverlay both return the same field.
	 */
	protected final  BmgImage getScreenBuffer(){
		return fScreenBuffer;
	}
	
	protected final BmgOverlay localOverlay(){
		return fOverlay;
	}

}
