/*
 * Creates and drives a display on the remote side. The constructor sends the create command
 * synchronously and parses the device records in the reply. Unless the skipTouchscreen property is
 * set, a touchscreen record yields a Touchscreen that is registered and calibrated before the
 * constructor returns, and a TTY is registered in every case. The other methods each send one
 * command with the display handle, writing their arguments in call order.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgError;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.devices.BmgSoftCursor;
import com.ibm.ive.bmg.incarnation.DisplayIncarnation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A remote incarnation for giving access to non-local display devices.
 */
public class RemoteDisplay extends RemoteIncarnation implements DisplayIncarnation {
	BmgDisplay fDisplay;	
	Touchscreen fTouchscreen;
	TTY fTty;
	/**
	 * Twelve ints from the touchscreen record of the create reply; null when no such record
	 * arrived.
	 */
	private int[] fTouchscreenData;

	public RemoteDisplay(BmgDisplay obj, RemoteResidence residence) {
		super(obj, residence);
		fDisplay= obj;
		fRes.syncExec((short) 1024, fHandle, new Marshaller() {		// display create
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(getHandle(fDisplay.getImage()));
			}
		 }, new Unmarshaller() {
			public void unmarshal(int function, DataInputStream stream) throws IOException {
				// The reply is a list of records, each an id followed by a byte size, and an id of
				// -1 ends it.
				int deviceData= stream.readInt();
				while (deviceData != -1) {
					int size= stream.readInt();
					if (deviceData == 268435460) {		// touchscreen device id
						// For the touchscreen record exactly twelve ints are read, and the size is
						// not consulted.
						fTouchscreenData= new int[12];
						for (int i= 0; i < fTouchscreenData.length; i++) {
							fTouchscreenData[i]= stream.readInt();
						}
					} else {
						if (size < 0)
							throw new BmgError("Protocol Error detected (negative size in DISPLAY_CREATE answer)");
						// The whole record is skipped: unlike skip, skipNBytes consumes exactly size
						// bytes or throws EOFException.
						stream.skipNBytes(size);
					}
					deviceData= stream.readInt();
				}
		}});
		if ((fTouchscreenData != null) &&
		 	!BmgSystem.getBooleanProperty("skipTouchscreen") ) {
			// touchscreen
		 	fTouchscreen= new Touchscreen(this, fTouchscreenData);
		 	fRes.registerPermanent(268435460, fTouchscreen); 
		 	// While the touchscreen is uncalibrated, the system event queue is suppressed and
		 	// devices are started before the calibration loop.
		 	if (!fTouchscreen.isCalibrated()) {
		 		// suppress system event queue
		 		BmgSystem.getEventQueue().suppressEvents(true);
		 		BmgSystem.startDevices();
		 	}
		 	// Repeats calibrate until it succeeds; a RuntimeException from one attempt just starts
		 	// another, so the constructor blocks until calibration finishes.
		 	while (!fTouchscreen.isCalibrated()) {
		 		try {
		 			fTouchscreen.calibrate();
		 		} catch (RuntimeException e) {
		 			// ignore
		 		}
		 	}
		 	if (BmgSystem.getBooleanProperty("touchPoint"))
		 		fTouchscreen.connect(new BmgSoftCursor(fDisplay));
		}
		
		// terminal
		fTty= new TTY(obj);
		fRes.registerPermanent(268435461, fTty);		// tty device id
		
		// restore event queue
		BmgSystem.getEventQueue().suppressEvents(false);
	}

	public void updateOverlayList() {
		// Overlay handles are copied into an array first, so the marshaller writes a count
		// followed by that many handles, e.g. two overlays give 2, h0, h1.
		final int[] list= new int[getOverlays(fDisplay).size()];
		for (int i= 0; i < list.length; i++) {
			list[i]= getHandle((BmgOverlay) getOverlays(fDisplay).get(i));
		}
		fRes.exec((short) 1028, fHandle, new Marshaller() {		// overlay list
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(list.length);
				for (int i= 0; i < list.length; i++) {
					stream.writeInt(list[i]);
				}
		 }});
	}

	public void updateBegin(final int x, final int y, final int width, final int height) {
		fRes.exec((short) 1025, fHandle, new Marshaller() {		// update begin
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(x);
				stream.writeInt(y);
				stream.writeInt(width);
				stream.writeInt(height);
		 }});
	}
	
	public void updateEnd(final int x, final int y, final int width, final int height) {
		fRes.exec((short) 1026, fHandle, new Marshaller() {		// update end
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(x);
				stream.writeInt(y);
				stream.writeInt(width);
				stream.writeInt(height);
		 }});
	}

	public void setPalette(final BmgPalette palette) {
		fRes.exec((short) 1027, fHandle, new Marshaller() {		// palette
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(getHandle(palette));
		 }});
	}

	public void setCalibration(final boolean val) {
		fRes.exec((short) 1029, fHandle, new Marshaller() {		// calibration
			public void marshal(int function, DataOutputStream stream) throws IOException {
				// write(int) emits a single byte, 1 or 0, not a four-byte int.
				stream.write(val ? 1 : 0);
		 }});
	}

	public void storeCaliration(final int[] data) {
		fRes.exec((short) 1030, fHandle, new Marshaller() {		// calibration data
			public void marshal(int function, DataOutputStream stream) throws IOException {
				// Only the values are written, with no length prefix, so the receiver has to know
				// how many ints to expect.
				for (int i= 0; i < data.length; i++) {
					stream.writeInt(data[i]);
				}
		 }});
	}

	public void dispose() {
		fRes.exec((short) 1279, fHandle, null);		// display dispose
		unregister();
	}
}
