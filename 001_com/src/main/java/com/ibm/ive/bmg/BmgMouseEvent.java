/*
 * Describes one mouse action, either a move or a press or release of one of three buttons, at a
 * position on a display. Button presses and releases add and remove fixed values in the shared
 * global shift state, so that state follows which buttons are held. Events are recycled through a
 * static pool: create pops and refills a pooled event or builds a new one when the pool is empty,
 * and reuse returns an event for later use.
 */
package com.ibm.ive.bmg;

import java.util.Stack;

/**
 * BmgMouseEvent
 * |-- x
 * |-- y
 * +-- action
 *    |-- MOVE
 *    +-- BUTTON1-3 PRESSED/RELEASED
 *
 */
public class BmgMouseEvent extends BmgEvent {
    public final static int ACTION_MOVE             =1;
    public final static int ACTION_BUTTON1_PRESSED  =2;
    public final static int ACTION_BUTTON2_PRESSED  =3;
    public final static int ACTION_BUTTON3_PRESSED  =4;
    public final static int ACTION_BUTTON1_RELEASED =5;
    public final static int ACTION_BUTTON2_RELEASED =6;
    public final static int ACTION_BUTTON3_RELEASED =7;

    public int x;
    public int y;
    /**
     * Holds at most 20 recycled events; create pops from it while synchronized on the stack
     * itself.
     */
    private static final Stack POOL = new Stack();

    public BmgMouseEvent(BmgDisplay dpl,int action,int x,int y) {
        super(dpl);
    	this.type=TYPE_MOUSE;
	    this.action=action;
	    this.x=x;
    	this.y=y;
    	applyButtonState();
    }

    /**
     * Each press adds, and the matching release removes, one fixed value: 524288 for button 1,
     * 1048576 for button 2 and 2097152 for button 3; ACTION_MOVE and unknown actions leave the
     * global state unchanged.
     */
    private void applyButtonState() {
    	switch(action){
    		case ACTION_BUTTON1_PRESSED:
				addGlobalShiftState(524288);
    			break;
    		case ACTION_BUTTON2_PRESSED:
				addGlobalShiftState(1048576);
    			break;
    		case ACTION_BUTTON3_PRESSED:
				addGlobalShiftState(2097152);
    			break;
    		case ACTION_BUTTON1_RELEASED:
                removeGlobalShiftState(524288);
    			break;
    		case ACTION_BUTTON2_RELEASED:
                removeGlobalShiftState(1048576);
    			break;
    		case ACTION_BUTTON3_RELEASED:
                removeGlobalShiftState(2097152);
    			break;
    	}
    }

    /**
     * Reused events skip the constructor, so button-state tracking is applied here for a
     * pooled event.
     */
    public static BmgMouseEvent create(BmgDisplay dpl, int action, int x, int y){
        synchronized (POOL) {
        	if (POOL.isEmpty()) {
        	    return new BmgMouseEvent(dpl, action, x, y);
        	} else {
        	    // The type field is not reset here; it stays TYPE_MOUSE from when the event was
        	    // first constructed.
        	    BmgMouseEvent result = (BmgMouseEvent)POOL.pop();
        	    result.display = dpl;
        	    result.action = action;
        	    result.x = x;
        	    result.y = y;
        	    result.applyButtonState();
        	    return result;
        	}
        }
    }

    /**
     * @see Object#toString()
     *
     * @return mouse event
     */
    public String toString() {
        String actionString;
        switch (action) {
            case ACTION_MOVE:
                actionString="Move           ";
                break;
            case ACTION_BUTTON1_PRESSED:
                actionString="Button1Pressed ";
                break;
            case ACTION_BUTTON2_PRESSED:
                actionString="Button2Pressed ";
                break;
            case ACTION_BUTTON3_PRESSED:
                actionString="Button3Pressed ";
                break;
            case ACTION_BUTTON1_RELEASED:
                actionString="Button1Released";
                break;
            case ACTION_BUTTON2_RELEASED:
                actionString="Button2Released";
                break;
            case ACTION_BUTTON3_RELEASED:
                actionString="Button3Released";
                break;
            default:
                actionString=new StringBuffer("UnknownAction(")
                    .append(action).append(")").toString();
                break;
        }

        // A button 1 press at (10, 20) prints "Button1Pressed " followed by "x:10; y:20"; the
        // padding gives every known action name the same 15-character width.
        return new StringBuffer("BmgMouseEvent{")
            .append("time: ").append(time).append("; ")
            .append(actionString).append("; ")
            .append("x:").append(x).append("; ")
            .append("y:").append(y).append("}")
            .toString();
    }
    
    public static int getType() {
        return 1;
    }

    /*
     *    post the mouse event into the processes event queue
     *
     * @param action the mouse's action (one of the ACTION_xxx constants)
     * @param x      x coordinate
     * @param y      y coordinate
     */
    private static void post(BmgDisplay dpl,int action,int x,int y){
        BmgMouseEvent e=BmgMouseEvent.create(dpl,action,x,y);
        BmgSystem.getEventQueue().postEvent(e); 
    }
    public void reuse() {
        // With 20 events already pooled, the extra event is simply not kept.
        if (POOL.size() >= 20) {
            return;
        }
        POOL.push(this);
    }
}
