/*
 * Provides the Linux framebuffer residence. initialize creates the native environment, starts a
 * thread running the native framebuffer event loop, and blocks until that loop reports image type,
 * width and height through setNativeValues. Displays are served as FrameBufferDisplay
 * incarnations, and dispose asks the native loop to stop.
 */
package com.ibm.ive.bmg.incarnation.platformnative.linux;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.IBmgThreadFactory;
import com.ibm.ive.bmg.incarnation.DisplayIncarnation;
import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.platformnative.NativeResidence;

import java.io.FileNotFoundException;

public class FrameBufferResidence extends NativeResidence implements Runnable {
    
    
    static {
        BmgSystem.loadLibrary("bmgfb");
    }
    
    BmgPalette fPalette;
    /**
     * A value of -1 means no values have been reported yet; initialize waits while it stays
     * negative.
     */
    int fType=-1;
    int fWidth;
    int fHeight;

    
    public DisplayIncarnation getIncarnation(BmgDisplay dpl) {
        synchronized (dpl) {
            Incarnation inc = getExistingIncarnation(dpl);
            if (inc != null) return (FrameBufferDisplay) inc;
            try {
		return new FrameBufferDisplay(dpl,this);
            } catch (FileNotFoundException e) {
		// FileNotFoundException is checked and this override cannot declare it, so it is rethrown
		// unchecked with the cause's text.
		throw new RuntimeException("cause: " + e.toString());
            }
        }
    }


    public void initialize(String[] propertyKeys, String[] propertyValues, int versionMajor, int versionMinor, IBmgThreadFactory threadFactory) {
        // The base call must come first because the event loop thread reads getEnvHandle as soon
        // as it starts.
        super.initialize(propertyKeys, propertyValues, versionMajor, versionMinor);
        if (threadFactory!=null) {
            threadFactory.startThread("Frame Buffer event loop", this);
        } else {
            new Thread(this,"Frame Buffer event loop").start();
        }
        // wait until the native loop has reported the display values
        synchronized (this) {
            // Loops because wait can return without a notify; interrupts are ignored, so the
            // method returns only once fType is 0 or more.
            while (fType < 0) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    /* ignored */
                }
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
        // Built lazily from the reported image type unless FrameBufferDisplay.setPalette has
        // already stored one.
        if (fPalette==null) fPalette = BmgPalette.getDefaultPalette(getImageType()); 
        return fPalette;
    }

    public int getImageType() {
        return fType;
    }
    
    /**
     * Stores the reported values and notifies the thread blocked in initialize.
     */
    private synchronized void setNativeValues(int type,int width,int height){
        fType  = type;
        fWidth = width;
        fHeight= height;
        notify();
    }

    public void run() {
        run(getEnvHandle(),3,37);
    }

    public void dispose() {
        stop(getDisposeHandle());
    }

    private native void run(long envHandle,final int majorVersionNumber,final int minorVersionNumber);
    
    private native void stop(long handle);
}
