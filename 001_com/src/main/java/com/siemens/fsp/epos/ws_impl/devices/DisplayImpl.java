package com.siemens.fsp.epos.ws_impl.devices;

import com.siemens.fsp.epos.ws.EnBacklight;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.devices.Display;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.oss.MiscService;
import com.siemens.fsp.quickstep.oss.OSServices;

/**
   Driver for the Epos LCD supporting the interface Display. The
   contrast is set through OSServices.getMiscService().
*/
public class DisplayImpl extends BaseDevice implements Display {

    private boolean backlight=false;
    private EnBacklight backlightBrightness;
    private int contrast=DEFAULT_CONTRAST;

    /**
       Sets the contrast of the EPOS display. 
       @param contrast The new Contrast
    */
    public void setContrast(final int contrast) {
        if (Widgets.DRIVER_LOGGER.isLoggable(Level.DEBUG))
            Widgets.DRIVER_LOGGER.logp(Level.DEBUG, 
                                       this.getClass().getName(),
                                       "setContrast: ",
                                       String.valueOf(contrast));

        if (contrast == this.contrast)
            return;
      
        if (contrast >= 0 && contrast <= 0xff) {
            this.contrast = contrast;

	    /* Get instance of Miscellaneous Service */
	    final MiscService mService =
		OSServices.getMiscService();
	    
       	    /* The contrast is passed on inverted */
	    if(!mService.setCurrentContrast(255-contrast))
		Widgets.LOGGER.logp(Level.ERROR,
				    this.getClass().getName(),
				    "MiscService.setCurrentContrast() failed: ",
				    "");
        } else {
            Widgets.LOGGER.logp(Level.ERROR,
                                this.getClass().getName(),
                                "Error in setContrast: ",
                                "Value out of range: " + contrast);
        }
    }


    /**
       Returns the current contrast of the display
       @return the contrast value set before
    */
    public int getContrast() {
        return contrast;
    }



    /**
       Turn the display backlight on or off
       @param on The backlight state.
    */
    public void setBacklight(final boolean on) {
        if (backlight == on) return;
        backlight = on;
        if (Widgets.DRIVER_LOGGER.isLoggable(Level.DEBUG))
            Widgets.DRIVER_LOGGER.logp(Level.DEBUG, 
                                       this.getClass().getName(),
                                       "setBacklight: ",
                                       Boolean.toString(on));

        if (backlight)
            setBacklightBrightness(backlightBrightness);
        else {
            char[] buf = {};
            sendHardwareMessage(buf);
        }
    }

    /**
       Gets the display backlight current state.
       
       @return  true if on, false if off.
    */
    public boolean getBacklight() { return backlight; }

    
    public void setBacklightBrightness(EnBacklight backlight) {
        backlightBrightness= backlight; 
        char[] buf = {};
        sendHardwareMessage(buf);
    }


    public EnBacklight getBacklightBrightness() {
        return backlightBrightness;
    }
}
