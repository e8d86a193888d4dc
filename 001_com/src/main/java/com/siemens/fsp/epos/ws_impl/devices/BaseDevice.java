/*
 * Base class for the device drivers: it holds the hardware service fetched from the UI abstraction
 * layer when a device is built, and sendHardwareMessage turns a char array into a String, logs its
 * chars as numbers at DEBUG, and hands it to that service.
 */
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
        // Only Errors are caught below and logged; exceptions pass on to the caller.
        try 
        {
            String strBuf = new String(message);
            
            if (Widgets.DRIVER_LOGGER.isLoggable(Level.DEBUG))
            {
                StringBuffer bufLog = new StringBuffer();
                for (int i = 0; i < message.length; i++)
                {
                    // Writes each char's numeric value separated by dots, so chars 7 and 65 log as
                    // "7.65".
                    bufLog.append(i == 0 ? "" : ".").append((int)message[i]);
                }
                Widgets.DRIVER_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
                                           "sendMessage: ", bufLog.toString());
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
