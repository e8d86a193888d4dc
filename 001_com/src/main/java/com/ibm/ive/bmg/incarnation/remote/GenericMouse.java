/*
 * Decodes a mouse message from the remote side into a mouse event for the display its handle names
 * and posts it to the event queue.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgEvent;
import com.ibm.ive.bmg.BmgMouseEvent;
import com.ibm.ive.bmg.BmgSystem;

import java.io.DataInputStream;
import java.io.IOException;

/*
 * The GenericMouse device.
 */
public class GenericMouse extends GenericIO implements Unmarshaller {

	public void postEvent(BmgEvent e) {
		BmgSystem.getEventQueue().postEvent(e);
	}
	
	public GenericMouse(RemoteResidence res) {
		super(res);
	}

	public synchronized void unmarshal(int function, DataInputStream stream) throws IOException {
		// Wire order is an ignored int, then handle, action, x and y; the handle must resolve to a
		// RemoteDisplay or the cast fails.
		stream.readInt();
		int handle= stream.readInt();
		int action= stream.readInt();
		int x= stream.readInt();
		int y= stream.readInt();
		RemoteDisplay dpl= (RemoteDisplay)fRes.getIncarnation(handle);
		postEvent(BmgMouseEvent.create(dpl.fDisplay, action, x, y));
	}

}
