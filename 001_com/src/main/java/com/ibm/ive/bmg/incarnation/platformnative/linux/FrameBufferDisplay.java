/*
 * Opens the Linux framebuffer device as the native display surface for a BmgDisplay and wires up
 * input around it. That input is an optional soft cursor, a serial pointer on /dev/ttyS1 when that
 * port is writable, and a TTY keyboard source. Update, palette and dispose calls forward to native
 * methods with the opened handle and do nothing once the handle is 0.
 */
package com.ibm.ive.bmg.incarnation.platformnative.linux;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgError;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.devices.BmgSoftCursor;
import com.ibm.ive.bmg.devices.PlatformDevice;
import com.ibm.ive.bmg.devices.PointerDevice;
import com.ibm.ive.bmg.incarnation.DisplayIncarnation;
import com.ibm.ive.bmg.incarnation.platformnative.NativeDisplay;

import java.io.File;
import java.io.FileNotFoundException;

public class FrameBufferDisplay extends NativeDisplay implements DisplayIncarnation {

    private String fDevice;
    private PlatformDevice fPointer;
    private PointerDevice fcursor;
    private TTY fKeyboard;
    private static String _DefaultDevice=null;

    static {
        // The device path comes from the FrameBuffer.device property, then FrameBuffer, and falls
        // back to /dev/fb0; it is read once for all instances.
        _DefaultDevice = BmgSystem.getStringProperty("FrameBuffer.device");
        if (_DefaultDevice==null) _DefaultDevice = BmgSystem.getStringProperty("FrameBuffer");
        if (_DefaultDevice==null) _DefaultDevice = "/dev/fb0";
    }
    
    FrameBufferResidence fFbRes;
    
    public FrameBufferDisplay(BmgDisplay dpl,FrameBufferResidence residence) throws FileNotFoundException {
        super(dpl,residence);
        fFbRes = residence;
        // The native open receives the handle of the display's image as well as the device path.
        fHandle = open(getEnvHandle(),_DefaultDevice,getHandle(dpl.getImage()));
        // Without the touchPoint property, fcursor stays null.
        if(BmgSystem.getBooleanProperty("touchPoint") )
            { 
               fcursor = new BmgSoftCursor(dpl);
            }
       File file = new File("/dev/ttyS1");
       if(file.exists() && file.canWrite()){
                try{
                // A BmgError while setting up the serial pointer is swallowed, leaving fPointer
                // null and selecting the second keyboard setup below.
                LM8300 pointer = new LM8300(dpl,"/dev/ttyS1", fRes);
                fPointer = pointer;
                 }
                catch(BmgError err){
                }
            }
            // With a serial pointer, the keyboard reads /dev/console; otherwise a TTY built with a
            // null device is connected to both the display and the cursor.
            if(fPointer != null){
                fKeyboard = new TTY("/dev/console",fRes);
                fKeyboard.connect(dpl);
            }else{
                fKeyboard = new TTY(null,fRes);
			    fKeyboard.connect(dpl);
                fKeyboard.connect(fcursor);
            }
            
    }


    public void updateBegin(final int x,final int y,final int w,final int h) {
        if (fHandle==0) return;
        updateBegin(getEnvHandle(), fHandle, x,y,w,h);
    }
    
    private native int updateBegin(long envHandle, long handle, int x, int y, int w, int h);

    public void updateEnd(final int x,final int y,final int w,final int h) {
        if (fHandle==0) return;
        updateEnd(getEnvHandle(), fHandle,x,y,w,h);
    }
    
    private native int updateEnd(long envHandle, long handle, int x, int y, int w, int h);

    public void dispose() {
        // Zeroing fHandle afterwards makes a second dispose, and later update or palette calls,
        // return at once.
        if (fHandle==0) return; 
        close(getDisposeHandle(),fHandle);
        fHandle=0;
    }

    private native void close(long envHandle,long handle);

    private native long open(long envHandle,String device , long handle);
    
    public void setPalette(BmgPalette palette) {
        if (fHandle==0) return;
        // The palette is recorded on the residence so FrameBufferResidence.getPalette returns it
        // instead of building a default.
        fFbRes.fPalette = palette;
        setPalette(getEnvHandle(), fHandle, getHandle(palette));
    }
    
    private native void setPalette(long envHandle, long handle,long paletteHandle);
}
