/*
 * Serves as the base residence for incarnations backed by the native bmg library. It loads that
 * library and creates one native environment handle in initialize, which getEnvHandle and
 * getDisposeHandle hand out. Each getIncarnation overload returns the incarnation already attached
 * to a model object or builds the matching native one. The getHandle helpers unwrap those
 * incarnations into the native handles that drawing calls pass down. runTimerLoop drives the
 * native timer on the calling thread until stopTimerLoop is called, and timerWakeUp from another
 * thread cuts a pending wait short.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgAnimation;
import com.ibm.ive.bmg.BmgComposer;
import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgEvent;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.font.impl.EFNT.BmgFont_EFNT;
import com.ibm.ive.bmg.font.impl.EFNT.EFNTComposer;
import com.ibm.ive.bmg.font.impl.freetype.Face;
import com.ibm.ive.bmg.font.impl.freetype.Span;
import com.ibm.ive.bmg.incarnation.AnimationIncarnation;
import com.ibm.ive.bmg.incarnation.ComposerIncarnation;
import com.ibm.ive.bmg.incarnation.DisplayIncarnation;
import com.ibm.ive.bmg.incarnation.FaceIncarnation;
import com.ibm.ive.bmg.incarnation.FontIncarnation;
import com.ibm.ive.bmg.incarnation.GCIncarnation;
import com.ibm.ive.bmg.incarnation.ImageIncarnation;
import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.MemoryIncarnation;
import com.ibm.ive.bmg.incarnation.OverlayIncarnation;
import com.ibm.ive.bmg.incarnation.PaletteIncarnation;
import com.ibm.ive.bmg.incarnation.Residence;
import com.ibm.ive.bmg.incarnation.SpanIncarnation;

/**
 * A <code>NativeResidence</code> is a residence whose incarnations are
 * backed by the native bmg library.
 */ 
abstract public class NativeResidence extends Residence {
    
    /**
     * Native environment handle from Bmg.Create; it stays 0 until initialize runs, and
     * getEnvHandle and getDisposeHandle both return it.
     */
    long fBmgHandle;
    /**
     * Set just before each native timer run; a timerWakeUp that finds it set clears it instead of
     * notifying, which tells runTimerLoop to skip its next wait.
     */
    private boolean fNativeLock = false;
    /**
     * Keeps runTimerLoop looping; stopTimerLoop clears it under the monitor.
     */
    boolean fRunning;

    public static final String LibraryBaseName = "ivebm";
    /**
     * Concatenates the two numbers as text, "3" then "37", giving "337", so LibraryName is
     * "ivebm337".
     */
    public static final String LibraryVersion = Integer.toString(3)+Integer.toString(37);
    public static final String LibraryName = LibraryBaseName + LibraryVersion;
    
    static { BmgSystem.loadLibrary(LibraryName); }

    public ImageIncarnation getIncarnation(BmgImage img) {
        // Locking on the image itself makes lookup and creation for one image happen one caller at
        // a time; the other overloads below follow the same pattern on their own argument.
        synchronized (img) {
            Incarnation inc = getExistingIncarnation(img);
            if (inc != null) return (NativeImage) inc;
            return new NativeImage(img,this);
        }
    }
        
    public PaletteIncarnation getIncarnation(BmgPalette pal) {
        synchronized (pal) {
            Incarnation inc = getExistingIncarnation(pal);
            if (inc != null) return (NativePalette) inc;
            return new NativePalette(pal,this);
        }
    }    
    
    public GCIncarnation getIncarnation(BmgGC gc) {
        synchronized (gc) {
            Incarnation inc = getExistingIncarnation(gc);
            if (inc != null) return (NativeGC) inc;
            return new NativeGC(gc,this);
        }
    }    

    public FontIncarnation getIncarnation(BmgFont_EFNT font) {
        synchronized (font) {
            Incarnation inc = getExistingIncarnation(font);
            if (inc != null) return (FontIncarnation) inc;
            return new NativeEfnt(font,this);
        }
    }

    public ComposerIncarnation getIncarnation(BmgComposer composer) {
        synchronized (composer) {
            Incarnation inc = getExistingIncarnation(composer);
            if (inc != null) return (ComposerIncarnation) inc;
            // EFNT composers get an EFNT incarnation; every other composer is cast to Span and
            // gets a NativeSpan.
            if(composer instanceof EFNTComposer) return new NativeEfntComposer((EFNTComposer) composer,this); 
            else return new NativeSpan((Span)composer,this);
        }
    }
    

	public	MemoryIncarnation getIncarnation(BmgOSMemory bmgOSMemory) {
		synchronized (bmgOSMemory) {
			Incarnation inc = getExistingIncarnation(bmgOSMemory);
			if (inc != null) return (MemoryIncarnation) inc;
			return new NativeMemory(bmgOSMemory,this);
		}
	}



    public FaceIncarnation getIncarnation(Face face) {
        synchronized (face) {
            Incarnation inc = getExistingIncarnation(face);
            if (inc != null) return (FaceIncarnation) inc;
            return new NativeFreetypeFace(face,this);
        }
    }

    public SpanIncarnation getIncarnation(Span span) {
        synchronized (span) {
            Incarnation inc = getExistingIncarnation(span);
            if (inc != null) return (SpanIncarnation) inc;
            return new NativeSpan(span,this);
        }
    }
    
    public OverlayIncarnation getIncarnation(BmgOverlay ovl) {
        synchronized (ovl) {
            Incarnation inc = getExistingIncarnation(ovl);
            if (inc != null) return (OverlayIncarnation) inc;
            return new NativeOverlay(ovl ,this);
        }
    }
    
    public AnimationIncarnation getIncarnation(BmgAnimation ani) {
    	synchronized (ani) {
			Incarnation inc = getExistingIncarnation(ani);
			if (inc != null) return (AnimationIncarnation) inc;
			return new NativeAnimation(ani ,this);
    	}
    }

    public long getEnvHandle() {
        return fBmgHandle;
    }
    
    public long getDisposeHandle() {
        return fBmgHandle;
    }
    

    protected void postEvent(BmgEvent event) {
        BmgSystem.getEventQueue().postEvent(event);
    }

    public int getDistance() {
        return 10;
    }
    
    /**
     * Accepts any incarnation whose residence is a NativeResidence, whether of this class or of
     * another subclass.
     */
    public boolean isCompatible(Incarnation incarnation) {
        return incarnation.getResidence() instanceof NativeResidence;
    }

    /**
     * Subclasses that drive a real display override this; FrameBufferResidence returns a
     * FrameBufferDisplay there.
     */
    public DisplayIncarnation getIncarnation(BmgDisplay dpl) {
        return null;
    }

    protected long getHandle(BmgImage img) {
        // A null image yields handle 0 without any incarnation lookup; the GC overload below does
        // the same.
        if (img == null) return 0;
        return ((NativeImage) getIncarnation(img)).fHandle;
    }
    
    protected long getHandle(BmgGC gc) {
        if (gc == null) return 0;
        return ((NativeGC) getIncarnation(gc)).fHandle;
    }
    
	protected long getHandle(BmgOSMemory osm) {
		return	((NativeMemory)getIncarnation(osm)).fHandle;
	}

    protected long getHandle(BmgPalette pal) {
        return ((NativePalette) getIncarnation(pal)).fHandle;
    }


    public long getHandle(Face face) {
        return ((NativeFreetypeFace) getIncarnation(face)).fHandle;
    }
    
    public long getHandle(BmgOverlay ovl) {
        return ((NativeOverlay) getIncarnation(ovl)).fHandle;
    }
        
	public long getHandle(BmgDisplay dpl) {
		return ((NativeDisplay)getIncarnation(dpl)).fHandle;
	}

	public long getHandle(BmgAnimation ani) {
		return ((NativeAnimation)getIncarnation(ani)).fHandle;
	}
     
    /**
     * runTimerLoop passes the handle created here to Bmg.RunTimer, so initialize has to run before
     * the loop starts.
     */
    public void initialize(String[] propertyKeys, String[] propertyValues, int versionMajor, int versionMinor) {
        fBmgHandle = Bmg.Create(propertyKeys, propertyValues, versionMajor, versionMinor);
    }

    public void dispose() {
    }

    public boolean isBigEndian() {
        return Bmg.IsBigEndian(fBmgHandle);
    }    

    /**
     * Runs on the calling thread until stopTimerLoop; each pass runs due native timers and then
     * sleeps for the delay Bmg.RunTimer returns. For example, if RunTimer returns 40 and no
     * wake-up arrives, the thread waits up to 40 ms before the next pass.
     */
    public void runTimerLoop() {
        fRunning = true;
        while(fRunning) {
            
    	    // fNativeLock is cleared by timerWakeUp() when a wake-up arrives
    	    // while the native timer runs; the wait below is then skipped.
    	    synchronized (this) {
    	        fNativeLock = true;
    	    }
    	    
            int delay = Bmg.RunTimer(getEnvHandle(), this);
            
            // a delay of 0 means run again at once, a negative delay means
            // wait until woken up
            synchronized (this) {
                // Checking fNativeLock and calling wait inside one monitor means a timerWakeUp
                // cannot slip in between; one that arrives after the flag is cleared takes the
                // notify branch and ends the wait. If stopTimerLoop ran during the native call,
                // fRunning is false and the loop exits without waiting.
                if (delay != 0 && fNativeLock && fRunning) {
                    fNativeLock = false;
                    try {
                        // An interrupt ends the wait early and is ignored, so the loop simply runs
                        // the timers again.
                        if (delay<0) wait();
                        else wait(delay);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }
    
    /**
     * Clearing fRunning and notifying under the monitor wakes a waiting timer loop, so it sees the
     * flag and exits.
     */
    public synchronized void stopTimerLoop() {
        fRunning = false;
        notify();
    }
    
    /**
     * While the native timer runs, only clears fNativeLock so the following wait is skipped;
     * otherwise it notifies the loop thread, which may be sleeping in wait.
     */
    public synchronized void timerWakeUp() {
        if (fNativeLock) {
            fNativeLock = false;
        } else {
            notify();
        }
    }
    
    static final int FREE = 0;
    static final int RUNNING = 1;
    static final int REDO = 2;
}
