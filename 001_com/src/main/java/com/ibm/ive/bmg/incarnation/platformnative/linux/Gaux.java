package com.ibm.ive.bmg.incarnation.platformnative.linux;

import com.ibm.ive.bmg.BmgSignal;
import com.ibm.ive.bmg.devices.PlatformDevice;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/** This class provides write access to an auxiliary port device; input
 * is not supported.
 * 
 * To use, send a 4-character sequence as control data; each character
 * is written to the device as one byte.
 */
public class Gaux extends PlatformDevice	{
	public static	final String	DEVICE_NAME	= "AUX";
	public static	final String	DEFAULT_DEVICE_NAME	= "/dev/gaux";
    private FileOutputStream fos;
    private File devFile;
	/** Constructs an instance for the default device. 
	 */
	public  Gaux() throws FileNotFoundException {
	    this(null);
	}
	
	public	Gaux(String pDevice)	throws FileNotFoundException {
		if (pDevice != null)
		    devFile = new File(pDevice);
		else
		    devFile = new File(DEFAULT_DEVICE_NAME);
        	fos= new FileOutputStream(devFile);
		register();
	}




	public	String control(BmgSignal pSignal, String pRequest) {
	    try {
		// "open" and "reopen" close any open stream first, then reopen the same file.
		if ("open".equals(pRequest) || "reopen".equals(pRequest)) {
		    if(fos != null)
			fos.close();
		    fos= new FileOutputStream(devFile);
		    return "OK";
		}
		else if (fos == null)
		    return "device is closed";
		else if ("close".equals(pRequest)) {
		    fos.close();
		    fos=null;
		    return "OK";
		}
		// if its not a command and the length is 4, write the data.
		else if (pRequest.length()==4)	  {
		    char[] seq = pRequest.toCharArray();
		    byte[] data= new byte[4];
		    data[0]=(byte)(seq[0]&0xff);
		    data[1]=(byte)(seq[1]&0xff);
		    data[2]=(byte)(seq[2]&0xff);
		    data[3]=(byte)(seq[3]&0xff);
		    fos.write(data);
		    return "OK";
		} else {
		    return "unknown command \""+pRequest+'\"';
		}
	    }
	    catch (Exception e) {
		return e.getMessage();
	    }
	    finally {
		if (pSignal!=null) pSignal.signal();
	    }
	}
    /** returns the name of the device
     */
    public String getName()	{
	return DEVICE_NAME;
    }

    public void run(BmgSignal pSignal) {
	if (pSignal!=null) pSignal.signal();
    }

    public void stop(BmgSignal pSignal) {
	if (pSignal!=null) pSignal.signal();
    }
}
