package com.siemens.fsp.epos.ws_impl.devices;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.uial.HardwareService;
import com.siemens.fsp.epos.ws.uial.WidgetServerUIAbstractionLayer;
import com.siemens.fsp.quickstep.logging.Level;

public class BaseDevice
{
    protected HardwareService hardwareService = WidgetServerUIAbstractionLayer.getWidgetServerUIAbstractionLayer().getHardwareService();

    protected void sendHardwareMessage(char[] message)
    {
        try 
        {
            String strBuf = new String(message);
            
            if (Widgets.DRIVER_LOGGER.isLoggable(Level.DEBUG))
            {
                String bufLog = (new StringBuffer()).
                  append((int)message[0]).append(".").
                  append((int)message[1]).append(".").
                  append((int)message[2]).append(".").
                  append((int)message[3]).toString();
                Widgets.DRIVER_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
                                           "sendMessage: ", bufLog);
            }
            hardwareService.sendMessage("", strBuf);
        }
        catch (Error e)
        {
            if (Widgets.DRIVER_LOGGER.isLoggable(Level.ERROR))
                Widgets.DRIVER_LOGGER.logp(Level.ERROR, 
                                           this.getClass().getName(),
                                           "Error occurred in hardwareService.sendMessage: ", 
                                           e.getMessage());
        }
       
    }
    
}
