/*
 * Draws a pointer as a prioritized overlay on a display and turns move, step and click calls into
 * posted mouse events at the current position. moveTo clamps and stores the position, shifts the
 * overlay by the cursor hot spot and posts a move event. step speeds up repeated presses, and
 * setCursor swaps the overlay image in place.
 */
package com.ibm.ive.bmg.devices;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgMouseEvent;
import com.ibm.ive.bmg.BmgObject;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPoint;

public class BmgSoftCursor extends BmgObject implements PointerDevice {

  private BmgDisplay fDisplay;
  private BmgOverlay fOverlay;
  private BmgPoint  fPos = new BmgPoint(0,0);
  private long lastmove = 0;
  private int step = 1;
  private int maxspeed = 20;
  private Cursor fCursor = Cursor.arrow;
  
  public BmgSoftCursor(BmgDisplay display){
    fDisplay     = display;
    fOverlay     = new BmgOverlay(fCursor.fImage, true);
    setWeight(fOverlay, 10);
    fDisplay.addPrioritizedOverlay(fOverlay);
  }
  
  public void moveTo(int x, int y){
    // Coordinates are clamped to the range 0 through the display width or height, both ends
    // included. A position that has not changed returns early without posting an event.
    if(x<0) x = 0;
    if(x>fDisplay.getWidth()) x = fDisplay.getWidth();
    if(y<0) y = 0;
    if(y>fDisplay.getHeight()) y = fDisplay.getHeight();
    
    if((fPos.x==x)&&(fPos.y==y)) { return; }

    fPos.x = x; fPos.y = y;
    fOverlay.setOrigin(x-fCursor.fHotSpot.x, y-fCursor.fHotSpot.y);
    // 1: mouse move
    postEvent(BmgMouseEvent.create(fDisplay, BmgMouseEvent.ACTION_MOVE, fPos.x, fPos.y));
  }
  
  /**
   * Sets the visibility of the overlay
   * @param visible
   */
  
  public void setVisible(boolean visible){
    fOverlay.setVisible(visible);
  }
  
  /**
   * 
   * @return whether the overlay is visible or not
   */
  public boolean isVisible(){
    return fOverlay.isVisible();
  }
  
  public BmgPoint getPosition(){
    return fPos;
  }

  public void step(int direction){
    long time = System.currentTimeMillis();
    if (lastmove!=0){
      if (time - lastmove > 300){
        step = 1;
      } else {
        // Presses that come within 300 ms of each other speed up: one arriving 100 ms after the
        // last adds (300-100)/30 = 6 to step, and step is capped at maxspeed, 20.
        step += (lastmove+300-time)/30;
      }
    }
    lastmove = time;
    if (step>maxspeed) step = maxspeed;
    if (step<1) step = 1;
    // directions: 0 up, 1 down, 2 left, 3 right
    switch(direction){
    // A direction outside 0 to 3 matches no case, yet step and lastmove have already been updated.
    case 0:
      moveTo(fPos.x, fPos.y-step);
      break;
    case 1:
      moveTo(fPos.x, fPos.y+step);
      break;
    case 2:
      moveTo(fPos.x-step, fPos.y);
      break;
    case 3:
      moveTo(fPos.x+step, fPos.y);
      break;
    }
  }
    
  public void click(){
    // 2: button down, 5: button up
    postEvent(BmgMouseEvent.create(fDisplay, BmgMouseEvent.ACTION_BUTTON1_PRESSED, fPos.x, fPos.y));
    postEvent(BmgMouseEvent.create(fDisplay, BmgMouseEvent.ACTION_BUTTON1_RELEASED, fPos.x, fPos.y));
  }
  
  public void setCursor(Cursor cursor){
    BmgOverlay last = fOverlay;
    boolean vis = last.isVisible();
    last.remove();
    fCursor = cursor;
    // The new overlay keeps the old overlay's visibility and is offset by the new cursor's hot
    // spot.
    fOverlay =  new BmgOverlay(cursor.fImage, fPos.x-fCursor.fHotSpot.x, fPos.y-fCursor.fHotSpot.y, vis);
    setWeight(fOverlay, 10);
    fDisplay.addPrioritizedOverlay(fOverlay);
  }
  
  static void setOverlayWeight(BmgOverlay ovl, int weight) {
    setWeight(ovl, weight);
  }

}
