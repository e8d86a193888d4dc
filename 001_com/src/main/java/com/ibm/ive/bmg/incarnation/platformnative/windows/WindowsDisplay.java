/*
 * Binds a display object to a native window through JNI. The constructor opens a native display on
 * the display's image and keeps the returned handle. The drawing and palette calls pass that
 * handle down with the environment handle. The private handlers turn input into mouse, keyboard
 * and system events posted to the shared event queue, and dispose closes the handle once and then
 * zeroes it.
 */
package com.ibm.ive.bmg.incarnation.platformnative.windows;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgKeyboardEvent;
import com.ibm.ive.bmg.BmgMouseEvent;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.BmgSystemEvent;
import com.ibm.ive.bmg.incarnation.DisplayIncarnation;
import com.ibm.ive.bmg.incarnation.platformnative.NativeDisplay;
import com.ibm.ive.bmg.incarnation.platformnative.NativeResidence;

public class WindowsDisplay extends NativeDisplay implements DisplayIncarnation {
	public WindowsDisplay(BmgDisplay dpl, NativeResidence residence) {
		super(dpl, residence);
		// The handle returned by open is what every later native call receives, and dispose treats
		// zero as closed.
		fHandle= open(getEnvHandle(), dpl.getName(), getHandle(dpl.getImage()));
	}

	public void updateBegin(int x, int y, int width, int height) {
		updateBegin(getEnvHandle(), fHandle, x, y, width, height);
	}

	public void updateEnd(int x, int y, int width, int height) {
		updateEnd(getEnvHandle(), fHandle, x, y, width, height);
	}
	
	public void setPalette(BmgPalette palette) {
		setPalette(getEnvHandle(), fHandle, getHandle(palette));
	}

	private void handleMouseEvent(int action, int x, int y) {
		// Wraps the mouse action and position in an event for this display and posts it to the
		// global event queue.
		BmgSystem.getEventQueue().postEvent(BmgMouseEvent.create(fDisplay, action, x, y));
	}

	private void handleKeyboardEvent(int action, int key) {
		BmgSystem.getEventQueue().postEvent(BmgKeyboardEvent.create(fDisplay, action, key));
	}
	
	private void handleSystemEvent(int action) {
		BmgSystem.getEventQueue().postEvent(new BmgSystemEvent(fDisplay, action));
	}

	public void dispose() {
		// A zero handle means close already ran, so a second dispose does nothing.
		if (fHandle == 0)
			// already disposed
			return;
		close(getDisposeHandle(), fHandle);
		fHandle= 0;
	}
		
	private native long open(long envHandle, String name, long imageHandle);
	private native void close(long envHandle, long handle);
	private native void updateBegin(long envHandle, long handle, int x, int y, int width, int height);
	private native void updateEnd(long envHandle, long handle, int x, int y, int width, int height);
	private native void setPalette(long envHandle, long handle, long paletteHandle);
}
