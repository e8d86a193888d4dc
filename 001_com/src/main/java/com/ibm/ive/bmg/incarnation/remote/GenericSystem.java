/*
 * Decodes a system message (an ignored int, a display handle and an action) into a system event
 * for that display and posts it to the event queue.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgSystemEvent;

import java.io.DataInputStream;
import java.io.IOException;

public class GenericSystem extends GenericIO implements Unmarshaller {
	
	public GenericSystem(RemoteResidence fRes) {
		super(fRes);
	}

	public void unmarshal(int function, DataInputStream stream) throws IOException {
		stream.readInt();
		int handle= stream.readInt();
		int action= stream.readInt();
		RemoteDisplay dpl= (RemoteDisplay)fRes.getIncarnation(handle);
		postEvent(new BmgSystemEvent(dpl.fDisplay, action));
	}
}
