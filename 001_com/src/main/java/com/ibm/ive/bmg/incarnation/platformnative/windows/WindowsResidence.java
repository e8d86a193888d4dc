/*
 * Runs the native Windows event loop on its own thread and exposes the screen type and size it
 * reports. initialize starts that thread and blocks until the loop calls setNativeValues, which
 * records the values and sets fRunning. dispose stops the loop and waits until run clears
 * fRunning. Both handshakes use this object's monitor.
 */
package com.ibm.ive.bmg.incarnation.platformnative.windows;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.IBmgThreadFactory;
import com.ibm.ive.bmg.incarnation.DisplayIncarnation;
import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.platformnative.NativeResidence;

public class WindowsResidence extends NativeResidence implements Runnable {
	
	BmgPalette fPalette;
	int fType= -1;
	int fWidth;
	int fHeight;						

	boolean fRunning= false;

	public DisplayIncarnation getIncarnation(BmgDisplay dpl) {
		// Lookup and creation share the display's lock, so two threads asking for the same display
		// do not interleave the check and the create.
		synchronized (dpl) {
			Incarnation inc= getExistingIncarnation(dpl);
			if (inc != null)
				return (WindowsDisplay) inc;
			else
				return new WindowsDisplay(dpl, this);
		}
	}	
	
	public void initialize(String[] propertyKeys, String[] propertyValues, int versionMajor, int versionMinor, IBmgThreadFactory factory) {
		super.initialize(propertyKeys, propertyValues, versionMajor, versionMinor); 
		if (factory != null) 
			factory.startThread("Windows event loop", this);
		else 
			new Thread(this, "Windows event loop").start();
	
		// wait for thread to be initialized
		synchronized (this) {
			// Loops until fRunning is set and swallows interrupts, so initialize returns only
			// after the native loop has reported its values.
			while (!fRunning)
				try {
					wait();
				} catch (InterruptedException e) {
					// ignore
				}
		}
	}

	public int getDefaultWidth() {
		return fWidth;
	}
	
	public int getDefaultHeight() {
		return fHeight;
	}

	public BmgPalette getPalette() {
		if (fPalette == null)
			fPalette= BmgPalette.getDefaultPalette(getImageType());
		return fPalette;
	}
	
	public int getImageType() {
		return fType;
	}
	
	// called from the native event loop once it is running
	private synchronized void setNativeValues(int type, int width, int height) {
		fType= type;
		// fType ends as this fixed value whatever type the loop passes in.
		fType= 515;					// override
		fWidth= width;
		fHeight= height;
		fRunning= true;
		notify();
	}

	public void run() {
		run(getEnvHandle(), 0x03, 0x25);
		// Reached when the native loop returns; clearing fRunning and notifying all waiters wakes
		// the wait in dispose.
		synchronized (this) {
			fRunning= false;
			notifyAll();
		}
	}
	
	public synchronized void dispose() {
		if (!fRunning)
			// already disposed
			return;

		stopEventLoop(getDisposeHandle());
		
		// wait for the Windows thread to die
		while (fRunning) {
			try {
				// wait releases the monitor, which lets run enter its synchronized block and clear
				// fRunning.
				wait();
			} catch (InterruptedException e) {
			}
		}
		super.dispose();
	}

	private native void run(long envHandle, int kind, int code);
	private native void stopEventLoop(long disposeHandle);
}
