/*
 * Supplies Glcd display incarnations and the display parameters they need. initialize starts a
 * thread that enters the native event loop, then blocks until init has recorded bits per pixel,
 * size and name. init sets fType and notifies, which ends that wait. getIncarnation locks on the
 * display, returns its existing incarnation, or builds a new Glcd.
 */
package com.ibm.ive.bmg.incarnation.platformnative.linux;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgError;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.IBmgThreadFactory;
import com.ibm.ive.bmg.incarnation.DisplayIncarnation;
import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.platformnative.NativeResidence;

import java.io.FileNotFoundException;

/**
 * Linux LCD display residence for Glcd devices
 */
public class GlcdResidence extends NativeResidence implements Runnable {
	
	// name reported by the display
	private String fname;
	// resolution of display
	private int fWidth;
	private int fHeight;
	/**
	 * -1 means no parameters have been reported yet, and initialize keeps waiting while the value
	 * is negative.
	 */
	private int fType = -1;
	private BmgPalette fPalette;
	// default device on Glcd devices 
	public static String _DefaultDevice; 
	static {
		String glcdDevice = BmgSystem.getStringProperty("Glcd");
		if (glcdDevice != null)
			_DefaultDevice = glcdDevice;
		else
			_DefaultDevice = "/dev/glcd";
	}
	
	public GlcdResidence() {
		// load shared library
		BmgSystem.loadLibrary("bmgglcd");
	}

	public DisplayIncarnation getIncarnation(BmgDisplay dpl) {
		synchronized (dpl) {
			Incarnation result = getExistingIncarnation(dpl);
			if (result != null)
				return (Glcd) result;
			
			try {
				return new Glcd(dpl, this);
			} catch (FileNotFoundException e) {
				// The checked open failure is rethrown unchecked because getIncarnation declares
				// no exceptions.
				throw new RuntimeException("cause: " + e.toString());
			}
		}
	}

	public BmgPalette getPalette() {
		return fPalette;
	}

	public int getImageType() {
		return fType;
	}
	
	public int getDefaultWidth() {
		return fWidth;
	}

	public int getDefaultHeight() {
		return fHeight;
	}

	public void initialize(String[] propertyKeys, String[] propertyValues, int minMajor, int minMinor, IBmgThreadFactory tf) {
		super.initialize(propertyKeys, propertyValues, minMajor, minMinor);
		if(tf != null)
			tf.startThread("GLCD event loopp", this);
		else
			(new Thread(this, "GLCD event loop")).start();
	
		// wait until the event loop has reported the display parameters
		synchronized (this) {
			// Looping on fType rather than waiting once copes with spurious wakeups. It also
			// returns at once if init has already run.
			while(fType < 0) {
				try {
					wait();
				} catch (InterruptedException e) {
				}
			}
		}
	}
	
	/**
	 * Only 1 or 2 bits per pixel are accepted, mapped to image types 257 and 258. Any other depth
	 * throws before fType turns nonnegative, so no notify happens on that path.
	 */
	private void init(int bpp, int colourmode, int width, int height, String name) {	
		fname = name;
		fWidth = width;
		fHeight = height;
		if (bpp == 1)
			fType = 257;
		else if (bpp == 2)
			fType = 258;
		else throw new BmgError("Glcd display " + name + " reports invalid bits_per_pixel parameter " + bpp);
		fPalette = BmgPalette.getDefaultPalette(fType);
		synchronized (this) {
			notify();
		}
	}
	

	public void run() {
		run(getEnvHandle(), 3, 37);
	}
	
	public void dispose() {
		// stop ends the native loop entered by run.
		stop(getDisposeHandle());
	}

	private native void run(long handle, int evCategory, int eventID);
	private native void stop(long handle);
}
