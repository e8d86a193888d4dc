/*
 * Binds a BmgDisplay to a native X11 display handle. The constructor opens the handle over the
 * display's image. updateBegin and updateEnd bracket a region change. setPalette records the
 * palette on the owning X11Residence before passing it down, and dispose closes the handle. Every
 * native call takes the environment handle, and once fHandle is 0 the public methods return
 * without calling native code.
 */
package com.ibm.ive.bmg.incarnation.platformnative.linux;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgKeyboardEvent;
import com.ibm.ive.bmg.BmgMouseEvent;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.BmgSystemEvent;
import com.ibm.ive.bmg.devices.PointerDevice;
import com.ibm.ive.bmg.incarnation.DisplayIncarnation;
import com.ibm.ive.bmg.incarnation.platformnative.NativeDisplay;

public class X11Display extends NativeDisplay implements DisplayIncarnation {
	private String fDevice;
	private PointerDevice fcursor;
	
	private static String _DefaultDevice=null;
	
	X11Residence fFbRes;
	
	public X11Display(BmgDisplay dpl, X11Residence residence) {
		super(dpl,residence);
		fFbRes=residence;
		// The device string passed to open is the static _DefaultDevice. The returned handle is
		// used by every later native call, and a 0 result turns those calls into no-ops.
		fHandle=open(getEnvHandle(),_DefaultDevice,getHandle(dpl.getImage()));
	}
	
	public void updateBegin(int x,int y,int width,int height) {
		if (fHandle==0) return;
		updateBegin(getEnvHandle(),fHandle,x,y,width,height);
	}
	
	public void updateEnd(int x,int y,int width,int height) {
		if (fHandle==0) return;
		updateEnd(getEnvHandle(),fHandle,x,y,width,height);
	}
	
	public void dispose() {
		if (fHandle==0) return;
		close(getDisposeHandle(),fHandle);
		// Zeroing the handle makes a second dispose, and any later update or palette call, return
		// early.
		fHandle=0;
	}
	
	public void setPalette(BmgPalette palette) {
		if (fHandle==0) return;
		// Stored on the residence so its getPalette returns this palette instead of the lazily
		// built default.
		fFbRes.fPalette = palette;
		setPalette(getEnvHandle(),fHandle,getHandle(palette));
	
	}
	/**
	 * Wraps the coordinates in a BmgMouseEvent for this display and posts it on the system event
	 * queue; the keyboard and system handlers below do the same for their event kinds.
	 */
	private void handleMouseEvent(int action,int x,int y) {
		BmgSystem.getEventQueue().postEvent(BmgMouseEvent.create(fDisplay,action,x,y));
	}
	
	private void handleKeyboardEvent(int action,int key) {
		BmgSystem.getEventQueue().postEvent(BmgKeyboardEvent.create(fDisplay,action,key));
	}
	
	private void handleSystemEvent(int action) {
		BmgSystem.getEventQueue().postEvent(new BmgSystemEvent(fDisplay,action));
	}
	
	
	private native long open(long envHandle,String device,long image);
	private native void close(long envHandle,long handle);
	private native int updateBegin(long envHandle,long handle,int x,int y,int width,int height);
	private native int updateEnd(long envHandle,long handle,int x,int y,int width,int height);
	private native void setPalette(long envHandle,long handle,long palette);
		
}
