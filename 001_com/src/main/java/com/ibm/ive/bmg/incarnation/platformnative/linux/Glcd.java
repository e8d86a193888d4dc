/*
 * Drives a Glcd LCD through native calls. The constructor opens the device bound to the display
 * image and turns auto update on. It also creates a controller device and a Gkeyb keyboard wired
 * to the same display. Redraws go through begin/end update pairs, each guarded by a nonzero native
 * handle that dispose clears. The inner controller turns text commands into either an auto-mode
 * switch or a full-screen refresh.
 */
package com.ibm.ive.bmg.incarnation.platformnative.linux;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgSignal;
import com.ibm.ive.bmg.devices.PlatformDevice;
import com.ibm.ive.bmg.incarnation.DisplayIncarnation;
import com.ibm.ive.bmg.incarnation.platformnative.NativeDisplay;

import java.io.FileNotFoundException;

/**
 * Linux display incarnation for Glcd devices
 */
public class Glcd extends NativeDisplay implements DisplayIncarnation {
	
	public static final int MODE_AUTO_UPDATE = 1;
	private String fDevice;
	private GlcdController fController;
	private Gaux faux;
	private Gkeyb fKeyb;
	
	private class GlcdController extends PlatformDevice {

		Glcd fDisplay;
		
		public GlcdController(Glcd display) {
			super();
			fDisplay = display;
			register();
		}

		public String control(BmgSignal controlling, String command) {
			
			// first byte is the argument count, each argument is sent as two nibble characters
			byte[] bytes = command.getBytes();
			int len = bytes[0];
			byte[] args = new byte[len];
			for (int i = 0; i < len; i++) {
				// Each argument's high nibble comes from the low four bits of the first character,
				// and its low nibble from the second. For example, a count byte of 2 followed by
				// "0111" gives args {0x01, 0x11}, which selects mode 1 with a nonzero flag, so
				// auto update turns on.
				args[i] = (byte) (((bytes[1 + (i * 2) + 0] & 0xF) << 4) | (bytes[1 + (i * 2) + 1] & 0xF));
			}
			// args[0] picks the operation, and code 2 redraws the whole display. Any other code
			// does nothing, yet the reply is still "OK".
			switch(args[0]) {
				case MODE_AUTO_UPDATE:
					fDisplay.setAuto(args[1] != 0);
					break;
				case 2 :
					fDisplay.update();
					break;
			}
			return "OK";
        }

		public String getName() { return "LCD"; }
		
	}
	
	// keep track of auto mode state
	private boolean fAuto = false;
	
	public Glcd(BmgDisplay dpl, GlcdResidence residence) throws FileNotFoundException {
		super(dpl, residence);
		// The handle from open stays in use until dispose, and every update path checks that it is
		// nonzero first.
		fHandle = open(getEnvHandle(), GlcdResidence._DefaultDevice, getHandle(dpl.getImage()));	
		// default is auto update
		setAuto(true);
		fController = new GlcdController(this);
		faux = new Gaux();
		fKeyb = new Gkeyb(residence);
		fKeyb.connect(dpl);
	}

	public void updateBegin(int x, int y, int width, int height) {
		if(fHandle != 0)
			updateBegin(getEnvHandle(), fHandle, x, y, width, height);
	}

	public void updateEnd(int x, int y, int width, int height) {
		if(fHandle != 0)
			updateEnd(getEnvHandle(), fHandle, x, y, width, height, true);
	}
	
	public void setPalette(BmgPalette palette) {
	}
	
	/**
	 * Zeroing the handle turns later updates and repeated dispose calls into no-ops.
	 */
	public void dispose() {
		if(fHandle != 0)
			close(getDisposeHandle(), fHandle);
		fHandle = 0;
	}
	
	
	boolean isAuto() {
		return fAuto;
	}

	void setAuto(boolean auto) {
		// Returning early skips the native call when the mode is unchanged. Because fAuto starts
		// false, the constructor's setAuto(true) always reaches the device.
		if (fAuto == auto)
			return;
		fAuto = auto;
		setDisplayMode(getEnvHandle(), fHandle, auto ? 1 : 0);
	}

	/**
	 * Refreshes the full area by bracketing the whole width and height in one begin/end pair with
	 * sync set.
	 */
	void update() {
		if(fHandle != 0) {
			int width = fDisplay.getWidth();
			int height = fDisplay.getHeight();
			updateBegin(getEnvHandle(), fHandle, 0, 0, width, height);
			updateEnd(getEnvHandle(), fHandle, 0, 0, width, height, true);
		}
	}
	
	private native long open(long handle, String dev, long imageHandle);
	private native void close(long handle, long glcdHandle);
	private native int updateBegin(long handle, long glcdHandle, int x, int y, int width, int height);
	private native int updateEnd(long handle, long glcdHandle, int x, int y, int width, int height, boolean sync);
	private native int setDisplayMode(long handle, long glcdHandle, int mode);
	
}
