/*
 * System event whose only defined action is a close request.
 */
package com.ibm.ive.bmg.remote.server;

public class SystemEvent extends Event {

    public static final int ACTION_CLOSE_REQUESTED = 0x01;

    public SystemEvent(int displayId, int action) {
        super(displayId, action);
        fType = TYPE_SYSTEM;
    }

}
