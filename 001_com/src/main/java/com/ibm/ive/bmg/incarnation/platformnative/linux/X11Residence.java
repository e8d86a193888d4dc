/*
 * Sets up the native X11 backend, and loading the class loads the bmgx11 library. initialize
 * starts a thread running the native event loop and blocks until setNativeValues has stored the
 * image type and default size. fType starts at -1 to mark that no values have been reported yet.
 * Displays are created on demand through getIncarnation, and dispose asks the native loop to stop.
 */
package com.ibm.ive.bmg.incarnation.platformnative.linux;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.IBmgThreadFactory;
import com.ibm.ive.bmg.incarnation.DisplayIncarnation;
import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.platformnative.NativeResidence;

public class X11Residence extends NativeResidence implements Runnable {
	BmgPalette fPalette;
	int		fType,fWidth,fHeight;
	
	static {
		BmgSystem.loadLibrary("bmgx11");
	}
	
	
	public X11Residence(){
		fType=-1;
	}
	
	
	public void initialize (String[] propertyKeys,String[] propertyValues,int versionMajor,int versionMinor,IBmgThreadFactory factory) {
		super.initialize(propertyKeys,propertyValues,versionMajor,versionMinor);
		if (factory!=null)
			factory.startThread("X11 event loop",this);
		else
			new Thread(this,"X11 event loop").start();
		// wait until the event loop has reported the native display values
		synchronized (this) {
			// Loops rather than waiting once, so a spurious wakeup or an interruption (the
			// exception is swallowed) goes back to waiting; a negative reported type keeps
			// initialize blocked.
			while (fType<0) {	
				try {
					this.wait();
				} catch (InterruptedException e){}
			}
		}
	}
	
	
	
	
	public DisplayIncarnation getIncarnation(BmgDisplay dpl) {
		// Holds the display's lock across the lookup and the creation so they are not interleaved
		// with another caller locking the same display.
		synchronized (dpl) {
			Incarnation inc=getExistingIncarnation(dpl);
			if (inc!=null) return (X11Display)inc;
			return new X11Display(dpl,this);
		}
	}
	
	public int getDefaultWidth() {
		return fWidth;
	}
	
	public int getDefaultHeight() {
		return fHeight;
	}
	
	public BmgPalette getPalette() {
		if (fPalette==null)
			fPalette = BmgPalette.getDefaultPalette(getImageType());
		return fPalette;
	}
	
	public int getImageType() {
		return fType;
	}
	
	/**
	 * Synchronized with the wait in initialize; notify wakes it only after all three fields are
	 * written.
	 */
	private synchronized void setNativeValues(int type,int width,int height) {
		fType=type;
		fWidth=width;
		fHeight=height;
		this.notify();
	}
	
	public void run() {
		// Runs the native loop on the calling thread, which is the thread started in initialize.
		run(getEnvHandle(),3,37);
	}
	
	
	public void dispose() {
		stop(getDisposeHandle());
	}
	
	
	private native void run(long envHandle,int kind,int level);
	private native void stop(long envHandle);
}
