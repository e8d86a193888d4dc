/*
 * Describes one keyboard action on a display and keeps the global shift state in step with presses
 * and releases of modifier keys. Events are recycled through a small static pool: create pops a
 * pooled event and refills it, or builds a new one when the pool is empty, and reuse hands a
 * finished event back. The private post method wraps create and puts the event on the system event
 * queue.
 */
package com.ibm.ive.bmg;

import java.util.Stack;

/**
 * BmgKeyboardEvent
 * +-- key
 * +- action
 *    +-- PRESSED
 *    +-- RELEASED
 *    +-- CHARACTER
 */
public class BmgKeyboardEvent extends BmgEvent {
    public final static int ACTION_PRESSED   = 1;
    public final static int ACTION_RELEASED  = 2;
    public final static int ACTION_CHARACTER = 3;

    public int key;
    /**
     * Holds at most 20 recycled events; create takes from it while synchronized on the stack
     * itself.
     */
    private static final Stack POOL = new Stack();

    public BmgKeyboardEvent(BmgDisplay dpl,int action,int key) {
        super(dpl);
	    this.type = TYPE_KEYBOARD;
    	this.action=action;
    	this.key=key;
    	applyShiftState();
    }

    /**
     * Only KEY_ALT, KEY_SHIFT and KEY_CTRL touch the shared state: a PRESSED action adds that key,
     * and any other action, RELEASED or CHARACTER alike, removes it; every other key leaves the
     * state as it is.
     */
    private void applyShiftState() {
    	if(ACTION_PRESSED==action){
    		switch(key){
    			case KEY_ALT:
					addGlobalShiftState(KEY_ALT);
    				break;
    			case KEY_SHIFT:
					addGlobalShiftState(KEY_SHIFT);
    				break;
    			case KEY_CTRL:
					addGlobalShiftState(KEY_CTRL);
    				break;
    		}
    	}else{
    		switch(key){
    			case KEY_ALT:
                	removeGlobalShiftState(KEY_ALT);
    				break;
    			case KEY_SHIFT:
                	removeGlobalShiftState(KEY_SHIFT);
    				break;
    			case KEY_CTRL:
                	removeGlobalShiftState(KEY_CTRL);
    				break;
    		}
    	}
    }

    /**
     * A pooled event is refilled directly and skips the constructor, so its global shift-state
     * tracking is applied here for that event.
     */
    public static BmgKeyboardEvent create(BmgDisplay dpl, int action, int key){
        synchronized (POOL) {
        	if (POOL.isEmpty()) {
        	    return new BmgKeyboardEvent(dpl, action, key);
        	} else {
        	    // The type field is not reset here; it stays TYPE_KEYBOARD from when the event was
        	    // first constructed.
        	    BmgKeyboardEvent result = (BmgKeyboardEvent)POOL.pop();
        	    result.display = dpl;
        	    result.action = action;
        	    result.key = key;
        	    result.applyShiftState();
        	    return result;
        	}
        }
    }

    /**
     * @see Object#toString()
     *
     * Answers a printable representation.
     *
     * @return keyboard event
     */
    public String toString() {
        String keyString;
        // Keys 20 to 127 are shown as the character itself, so key 65 gives 'A'; other keys show
        // "XXX", while the hex code is printed for every key.
        if ( key>=20 && key<=127 ) {
            keyString=new StringBuffer().append((char)key).toString();
        } else {
            keyString="XXX";
        }

        String actionString;
        switch (action) {
            case ACTION_PRESSED:
                actionString="Pressed  ";
                break;
            case ACTION_RELEASED:
                actionString="Released ";
                break;
            case ACTION_CHARACTER:
                actionString="Character";
                break;
            default:
                actionString=new StringBuffer("UnknownAction(")
                    .append(action)
                    .append(")").toString();
                break;
        }

        // For ACTION_PRESSED and key 65 the text holds "Pressed  ", then "0x41" and the character
        // A.
        return new StringBuffer("BmgKeyboardEvent{")
            .append("time: ").append(time).append("; ")
            .append(actionString).append("; ")
            .append("0x").append(Integer.toHexString(key).toUpperCase()).append("' ")            
            .append(keyString).append("'")
            .append("}")
            .toString();
    }

    public static int getType() {
        return 2;
    }

    /**
     * post
     *
     * @param action the key's action (can be one of ACTION_PRESSED,
     *               ACTION_RELEASED, or ACTION_CHARACTER)
     * @param key    the key value
     */
    private static void post(BmgDisplay dpl,int action,int key){
        BmgKeyboardEvent e=BmgKeyboardEvent.create(dpl,action,key);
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
