/*
 * Decodes a keyboard message from the remote side into a keyboard event for the display named by
 * its handle and posts it.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgKeyboardEvent;

import java.io.DataInputStream;
import java.io.IOException;

/*
* The GenericKeyboard device.
*/
public class GenericKeyboard extends GenericIO implements Unmarshaller {

	public GenericKeyboard(RemoteResidence fRes) {
		super(fRes);
	}
	
	public void unmarshal(int function, DataInputStream stream) throws IOException {
		 // The first int is read and discarded; then handle, action and key follow in that order.
		 stream.readInt();
		 int handle= stream.readInt();
		 int action= stream.readInt();
		 int key= stream.readInt();
			RemoteDisplay dpl= (RemoteDisplay)fRes.getIncarnation(handle);
			postEvent(BmgKeyboardEvent.create(dpl.fDisplay, action, key));
	}

}
