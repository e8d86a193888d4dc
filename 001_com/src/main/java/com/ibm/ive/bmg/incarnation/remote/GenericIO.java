/*
 * Base for the remote input devices: it keeps the residence that resolves display handles and
 * forwards decoded events to the global event queue.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgEvent;
import com.ibm.ive.bmg.BmgSystem;

public class GenericIO {
    RemoteResidence fRes;

    public GenericIO(RemoteResidence fRes) {
        this.fRes= fRes;
    }

    public void postEvent(BmgEvent e) {
        BmgSystem.getEventQueue().postEvent(e);
    }
}
