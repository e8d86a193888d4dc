package com.ibm.ive.bmg.remote.server;

/**
 * Remote Graphics - An event is a general abstraction of an event
 * directed to the client's devices. Here we distinguish between
 * mouse, keyboard and system events.
 */
public class Event {
            
    /**
     * The type values are separate bits, 0x01, 0x02 and 0x04, and the protocol switches on them to
     * choose the message layout.
     */
    public static final int TYPE_MOUSE = 0x01;
    public static final int TYPE_KEYBOARD = 0x02;
    public static final int TYPE_SYSTEM = 0x04;
    
    /**
     * Left at 0 here; each subclass sets it, and the protocol sends nothing after the header for a
     * type it does not know.
     */
    protected int fType;
    private int fDisplayId;
    private int fAction;

    public Event(int displayId, int action) {
        fDisplayId = displayId;
        fAction = action;
    }

    public int getAction() {
        return fAction;
    }

    public int getType() {
        return fType;
    }
    
}
