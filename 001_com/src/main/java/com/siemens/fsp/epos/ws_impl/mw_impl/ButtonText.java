/*
 * Holds a button's label as a char array, along with roll, blink and transparency flags, and
 * passes them to a TextAnimator that does the actual text drawing. setText creates the animator
 * the first time it gets a non-null label. Both manage and drawYourself return early while the
 * label is null. manage works out where the label sits inside the owner's box from the border, the
 * margins and a given point, then sets up the animator with that geometry, the transparency mode
 * and the text. drawYourself only pushes the current blink and roll modes and asks the animator to
 * show. The setters raise the dirty flag only on a real change, and clearing it is left to callers
 * through clearDirty.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IScreen;
import com.siemens.fsp.epos.ws.mw.IWidgetAttributes;

/**
 * Encapsulates text data and rendering functionality for the Button Class.
 */

class ButtonText extends Drawable{


/**
 * Widget that this object forwards geometry, screen, attribute and display-offset queries to.
 */
private Widget fOwner;

/**
 * The label 
 */
protected char[] fLabel = null;


/**
 * flag indicating if rolling mode is enabled
 */
protected boolean fIsRolling  = false;

/**
 * flag indicating if blink mode is enabled
 */
protected boolean fIsBlinking = false;

/**
 * Origin of label relative to widget origin
 */
protected int fOffsetX = 0;
/**
 * Written by manage; a negative computed position is stored as 0.
 */
protected int fOffsetY = 0;

private boolean fIsTransparent = false;



protected TextAnimator fAnimator;

/**
 * indicates, if the widget is dirty 
 */
private boolean fDirtyFlag = true;


protected ButtonText(Widget owner){
	fOwner = owner;
}



protected ContainerGeometry getDrawCoordinates(){
   return fOwner.getDrawCoordinates();	
}

protected void drawYourself(BmgGC gc, int x, int y) {
	
	if (fLabel == null){
		return;
	}

	
	fAnimator.enableBlinking(fIsBlinking);
	fAnimator.enableRolling(fIsRolling);
	fAnimator.show();

	
}




  public IScreen getScreen(){
  	return fOwner.getScreen();
  }


	/**
	 * Pixel width of the whole label in the given font, or 0 when the label is null or empty.
	 */
	protected int getTextWidth(BmgFont font){
		int w = 0;
		if ((fLabel != null) && fLabel.length > 0) {
			w = font.getCharsWidth(fLabel);
		}
		return w;
	}

protected void manage(BmgRectangle box, BmgPoint pkt, BmgFont fnt){

	
	if (fLabel == null){
		return;
	}
	
	int textWidth = getTextWidth(fnt);
	int textHeight = fnt.getHeight();

	// A null point returns after measuring, leaving the offsets and the animator setup as they
	// were.
	if (pkt == null) {
		return;
	}
	
	IWidgetAttributes attr = fOwner.getAttributes();
	int border = attr.getBorderSize();
	
	BmgPoint margins = attr.getMargins();

	// Left and top insets use the larger of the margin and the given point, while right and bottom
	// use only the margin. For example, border 1, margins (2,2), point (5,0) and box width 100
	// give leftOffset 6, rightOffset 3 and vpX 91.
	int leftOffset = border + Math.max(margins.x, pkt.x);
	int topOffset = border + Math.max(margins.y, pkt.y);
	
	int rightOffset = border + margins.x;
	int bottomOffset = border + margins.y;

	int x = 0;
	int y = 0;
	
	int vpX = box.width - (leftOffset + rightOffset);
	int vpY = box.height - (topOffset + bottomOffset);
	
	// The text width is clipped to the viewport, so a 120-pixel label in a 91-pixel viewport gets
	// w 91.
	int w = Math.min(textWidth, vpX);

	switch (attr.getHAlign()) {
		case IWidgetAttributes.ALIGN_CENTER : // centered
			// Centering example: leftOffset 6, vpX 91 and w 40 give x = 6 + 51/2 = 31.
			x = Math.max(leftOffset + (vpX - w) / 2, leftOffset);
			break;
		case IWidgetAttributes.ALIGN_RIGHT : // right
			x = Math.max(leftOffset + vpX - w, leftOffset);
			break;
		case IWidgetAttributes.ALIGN_LEFT : // left
			x = leftOffset;
			break;
		// Any other alignment value leaves x at 0.
		default :
			break;
	}
	
	int h = Math.min(vpY, textHeight);
	
	switch (attr.getVAlign()) {
		case IWidgetAttributes.ALIGN_CENTER : // centered
			y = Math.max(topOffset + (vpY - h) / 2, topOffset);
			break;
		case IWidgetAttributes.ALIGN_BOTTOM : // bottom
			y = Math.max(topOffset + vpY - h, topOffset);
			break;
		case IWidgetAttributes.ALIGN_TOP : // top
			y = topOffset;
			break;
		default :
			break;
	}

    
	// A negative position is stored as offset 0 instead of being kept.
	if (x < 0) {
		fOffsetX = 0;
	}
	else {
		fOffsetX = x;
		x = 0;
	}

	if (y < 0) {
		fOffsetY = 0;
	}
	else {
		fOffsetY = y;
		y = 0;
	}
     
	if(w > textWidth){
		w = textWidth;
	}
	if(h > textHeight){
		h = textHeight;
	}
	  // The animator always gets a width of at least 2 pixels, even when the viewport is empty;
	  // the height has no such floor.
	  w = Math.max(w, 2);
    fAnimator.setup(fOffsetX, fOffsetY, w, h);
	fAnimator.setTransparentBackground(fIsTransparent);
	fAnimator.setTextData(fLabel, fnt);
}


  /**
   *  Sets the roll mode
   */
public void setRollMode(boolean on){
		// Setting the same mode again leaves the dirty flag alone.
		if(getRollMode() != on){
			fIsRolling = on;
			setDirty();
		}
}

  /**
   * Sets the text.
   * */
public void setText(String text){
		String oldText = getTextString();
		
		// Compares through the owner's attribute objectsEquals and marks dirty only when the
		// strings differ. The label is still replaced below even when they are equal.
		if(!fOwner.fAttributes.objectsEquals(text,oldText)){
			setDirty();
		}
		
		// Clearing the text keeps any existing animator, so later text reuses it.
		if(text == null){
			fLabel = null;
		}else{
			fLabel = text.toCharArray();		
		 // At most one animator is created per object, on the first non-null text.
		 if(fAnimator == null){
		 	fAnimator = new TextAnimator(fOwner);
		 }
		}

}

/**
 * Frees only the animator's resources, and only when one was created; the label is kept.
 */
public void freeResources(){
	if (fAnimator != null) {
			fAnimator.freeResources();
	}
}


/**
 * Gets the current blink mode.
 * 
 * @return true if Blinking mode is enabled
 */
public boolean getBlinkMode() {
	return fIsBlinking;
}


public String getTextString(){

	if(fLabel == null){	
		return null;
	}
	// Builds a new String from the chars on each call, or returns null when no label is set.
	return new String(fLabel);
}


/**
 * Gets the current roll mode.
 * 
 */
public boolean getRollMode() {
	return fIsRolling;
}

  /**
   *  Sets the blink mode.
   */
public void setBlinkMode(boolean on){
		if (getBlinkMode() != on){
		fIsBlinking = on;	
		setDirty();
		}
}


public boolean hasText(){
	if(fLabel != null){
		return true;
	}else{
		return false;
	}
}

/**
 * Enables or disables transparency
 */
public void setTransparency(boolean isTransparent){
	// Dirty is raised only when the mode actually changes.
	if(isTransparent() != isTransparent){
		setDirty();
		fIsTransparent = isTransparent;
	}
}

/**
 *  Returns the transparency mode
 */
public boolean isTransparent(){
	return fIsTransparent;
}


/**
 * Only hiding is forwarded; becoming visible does nothing here, and drawYourself calls show on the
 * next paint.
 */
protected void updateVisiblity(boolean isVisible){
	if(!isVisible){
	if(fAnimator != null){
		fAnimator.hide();
	}
	}
}
	
protected BmgPoint getDisplayOffset(){
	return fOwner.getDisplayOffset();
}




/**
 * Private, so within this object only the setters raise the flag.
 */
private void setDirty(){
	fDirtyFlag = true;
}

protected boolean isDirty(){
	return fDirtyFlag;
}

protected void clearDirty(){
	fDirtyFlag = false;
}

}
