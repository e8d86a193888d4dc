/*
 * Mouse event with an action and a position; Protocol writes the action, x and y.
 */
package com.ibm.ive.bmg.remote.server;

/**
 * Remote Graphics - A mouse event is subclassified into actions as
 * well as x and y parameter.
 */
public class MouseEvent extends Event {
    
    public static final int ACTION_MOVE = 0x01;

    /**
     * Press codes run from 2 to 4 and release codes from 5 to 7, so each button's release code is
     * its press code plus 3.
     */
    public static final int ACTION_BUTTON1_PRESSED = 0x02;
    public static final int ACTION_BUTTON2_PRESSED = 0x03;
    public static final int ACTION_BUTTON3_PRESSED = 0x04;

    public static final int ACTION_BUTTON1_RELEASED = 0x05;
    public static final int ACTION_BUTTON2_RELEASED = 0x06;
    public static final int ACTION_BUTTON3_RELEASED = 0x07;
    
    private int fX;
    private int fY;

    public MouseEvent(int displayId, int action, int x, int y) {
        super(displayId, action);
        fType = TYPE_MOUSE;
        fX = x;
        fY = y;
    }
    
    public int getX() {
        return fX;
    }

    public int getY() {
        return fY;
    }
}
