package com.ibm.ive.bmg.remote.server;

/**
 * Remote Graphics - A keyboard event distinguishes in the type of
 * event (and varies therefore by value).
 */
public class KeyboardEvent extends Event {
    
    private int fKey;
    /**
     * Action codes sent as the event action; the key value is sent after the action.
     */
    public static final int ACTION_PRESSED = 0x01;
    public static final int ACTION_RELEASED = 0x02;
    public static final int ACTION_CHARACTER = 0x03;

    public KeyboardEvent(int displayId, int action, int key) {
        super(displayId, action);
        fType = TYPE_KEYBOARD;
        fKey = key;
    }
    
    public int getKey() {
        return fKey;
    }
}
