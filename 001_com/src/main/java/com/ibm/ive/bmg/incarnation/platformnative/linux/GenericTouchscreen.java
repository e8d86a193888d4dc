/*
 * Reads raw Linux input events from a touchscreen device file and turns them into pen down, pen up
 * and calibration events. Calibration coefficients are loaded from a text file when the object is
 * built, and storeCalibrationData writes them back in the same order. run calibrates first if
 * needed, signals that it has started, then decodes 16-byte records in a loop until the stream
 * ends or stop clears fRunning. During calibration, readCalibrationPoint blocks the caller on this
 * object's monitor while the reader dispatches raw actions.
 */
package com.ibm.ive.bmg.incarnation.platformnative.linux;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgError;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgSignal;
import com.ibm.ive.bmg.devices.TouchscreenDevice;
import com.ibm.ive.bmg.incarnation.platformnative.NativeResidence;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * A touchscreen device that reads Linux input events.
 */
public class GenericTouchscreen extends TouchscreenDevice {

	/**
	 * Holds twelve whitespace-separated integers, written by storeCalibrationData and read by
	 * readCalibrationData.
	 */
	static String calibrationFileName = "/etc/touchscreen.cal";

    private boolean fRunning=false;
    private	DataInputStream		fIn;
    private BmgSignal fStop;
    NativeResidence fRes;
    String fDevice;
    
	/**
	 * Constructor for GenericTouchscreen.
	 */
	public GenericTouchscreen(BmgDisplay display, NativeResidence res) throws FileNotFoundException {
		this(display, "/dev/input/event0", res);
	}
	/**
	 * Constructor for platforms using a name other than the standard name
	 */
	public GenericTouchscreen(BmgDisplay display, String dev,NativeResidence res) throws FileNotFoundException {
		super(display, readCalibrationData());
		fRes=res;
        fDisplay=display;

        // A null path falls back to the Touchscreen system property.
        if (dev==null) fDevice=System.getProperty("Touchscreen");
        else fDevice = dev;

		// The device is opened here, so a missing file makes construction fail with
		// FileNotFoundException.
		fIn=new	DataInputStream(new FileInputStream(fDevice));
	}

	/**
	 * Publishes the target point and blocks until notified; it returns 0 if fCalibrationPoint was
	 * cleared in the meantime and -1 if it is still set.
	 */
	public synchronized int readCalibrationPoint(BmgPoint point, int timeout)	{
		
		fCalibrationPoint = point ;
		try {
			wait()	;
		}
		catch (InterruptedException e)	{
			e.printStackTrace()	;			
		}
		
		if (fCalibrationPoint == null)	{
			return 0 ;		
		}
		else	{
			return -1 ;
		}
	}

	public String getName() {
		return "Touchscreen";
	}

	/**
	 * Reads at most 1024 characters in one read call and parses the first twelve tokens. A missing
	 * file, too few tokens or a non-number prints the stack trace and returns null, which is
	 * passed to the superclass.
	 */
	private static int[] readCalibrationData() {
		try {
			FileReader fr = new	FileReader(calibrationFileName);
		
			char buf[] = new char[1024];			
			fr.read(buf);
			int calibrationData[] = new int[12];

			StringTokenizer st = new StringTokenizer( new String(buf));
			for (int i = 0; i < 12; i++) {
				calibrationData[i] = Integer.parseInt(st.nextToken());
			}
			return calibrationData;

		} catch (Exception e) {
			e.printStackTrace();
		};
		return null;
	}

    /**
     * Reads 16-byte input events (type at offset 8, code at 10, value at 12,
     * little endian) and dispatches pen events on each sync event.
     */
    public void run(BmgSignal pSignal) {
		final	short	EV_SYN = 0;
		final	short	EV_KEY = 1;
		final	short	EV_ABS = 3;
        int action=0;
        int sx=0;
        int sy=0;
        byte[] buffer = new byte[16];
        		
        // Calibration is retried until it succeeds, and RuntimeExceptions from a failed attempt
        // are discarded.
        while (!isCalibrated()) try {calibrate() ; } catch (RuntimeException e){}

        fRunning=true;
        // Signals the starter only after calibration, so it learns that the reader is live.
        pSignal.signal();
        try{
            while(fRunning) {
                // A result of -1 ends the loop; any other count but 16 drops the buffer and reads
                // again.
                int r = fIn.read(buffer);
                if (r<0) break;
                if (r!=16) continue;
                // Fields are little endian: byte 8 = 3 and byte 9 = 0 give type 3, an EV_ABS
                // event.
                short evType = (short) (((buffer[9] & 0xff) << 8) | (buffer[8] & 0xff));
                short axis = (short) (((buffer[11] & 0xff) << 8) | (buffer[10] & 0xff));
                int data = ((buffer[15] & 0xff) << 24) | ((buffer[14] & 0xff) << 16)
                        | ((buffer[13] & 0xff) << 8) | (buffer[12] & 0xff);
                switch (evType) {
                    case EV_SYN:
                        // Outside calibration, only a pending press or release is dispatched, as 3
                        // or 4; during calibration the raw action, including 0, goes to dispatch.
                        if (fCalibrationPoint==null) {
                            if (action==1) {
                                // send down
                                dispatch(3, sx, sy);
                            } else
                                if (action==2) {
                                   // send up
                                   dispatch(4, sx, sy);
                                }
                        } else {
                            dispatch(action,sx, sy);
                        }
                        break;
                    case EV_KEY:
                        // A key value of 0 records a release (2); any other value records a press
                        // (1).
                        action= (data == 0)?2:1 ;
                        break;
                    case EV_ABS:
                        if (axis==0) {
                            // Axis code 0 sets sy and flips it, e.g. raw 1000 gives (4000-1000)/4
                            // = 750; axis code 1 sets sx = raw/4.
                            sy= (4000-data)/4 ;
                        } else if (axis==1) {
                            sx= data/4 ;
                        }
                        // Any axis update resets action. Outside calibration, a press or release
                        // is therefore dispatched only when its key event follows the last axis
                        // event before the sync; for example key, axis 0, axis 1, sync dispatches
                        // nothing.
                        action=0;
                        break;
                    default:
                        break;
                }
            }
        
    } catch (Exception e) {
        // Any read or decode exception ends the reader as a BmgError, and in that case fStop is
        // not signalled.
        throw new BmgError("errur during touchscreeen read: " + e);
    }
        // Reached after stop or end of stream; the waiting stopper is signalled once and its
        // reference dropped.
        if (fStop!=null) {
            fStop.signal();
            fStop=null;
        }
        
    }

	/**
	 * The loop checks fRunning only between reads, so stopping completes after the next record
	 * arrives or the stream ends.
	 */
	public void stop(BmgSignal pSignal) {
		fStop = pSignal;
		fRunning=false;
	}

    private void writeData(FileWriter fw, int n) throws IOException
    {
        fw.write(Integer.toString(n));
        fw.write(' ');
    }

    /**
     * Writes the twelve values, each followed by a space, in the order readCalibrationData
     * expects; an IOException is ignored.
     */
    public void storeCalibrationData(int xOffset, int a,  int b,  int c,  int yOffset, int f,  int g,  int h,  int divisor, int i, int screenX, int screenY) 
    {
        try
        {
            FileWriter fw = new FileWriter(calibrationFileName);
            writeData(fw, xOffset);
            writeData(fw, a);
            writeData(fw, b);
            writeData(fw, c);
            writeData(fw, yOffset);
            writeData(fw, f);
            writeData(fw, g);
            writeData(fw, h);
            writeData(fw, divisor);
            writeData(fw, i);
            writeData(fw, screenX);
            writeData(fw, screenY);
            fw.close();
        }
        catch(IOException ee)
        {
            //Don't care
        }      
    }
    
}
