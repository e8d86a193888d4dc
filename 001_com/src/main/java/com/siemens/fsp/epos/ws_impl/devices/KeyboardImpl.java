package com.siemens.fsp.epos.ws_impl.devices;

import com.siemens.fsp.epos.rpl.ResourceProviderLibrary;
import com.siemens.fsp.epos.rpl.bundle.MessageTextBundle;
import com.siemens.fsp.epos.ws.EnKeyCode;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.devices.Keyboard;
import com.siemens.fsp.epos.ws.keyboard.HardkeyMap;
import com.siemens.fsp.epos.ws.keyboard.IHardkeyMap;
import com.siemens.fsp.f20.mdgen.AudioOutputDeviceEnum;
import com.siemens.fsp.f20.mdgen.AudioOutputVolumeEnum;
import com.siemens.fsp.quickstep.logging.Level;

/**
   EPOS Keyboard driver
*/
public class KeyboardImpl extends BaseDevice implements Keyboard {
    private IHardkeyMap keyMapNormal = new HardkeyMap();
    private IHardkeyMap keyMapUpshift = new HardkeyMap();
    private IHardkeyMap keyMapNumbers = new HardkeyMap();
    AudioOutputVolumeEnum currentVolume;
  
    /** 
     * Parse keymap text resource files for the three keymaps. */
    public void parseKeymaps() { 
        MessageTextBundle keysSource = ResourceProviderLibrary.getBDVResourcesManager().getMessageTextBundle("texts/pmi-keymap.tmx");
  
        parseKeyMap(keyMapNormal,"KEYMAP_", keysSource);
        parseKeyMap(keyMapUpshift,"KEYMAP_U", keysSource);
        parseKeyMap(keyMapNumbers,"KEYMAP_N", keysSource);
    }
      

    private void parseKeyMap(IHardkeyMap parsedKeys, String keyPrefix, MessageTextBundle keysSource) {
        StringBuffer buffer = new StringBuffer();
   
   
        // Parse the keymap text resource files for key codes
        for (int i = 0; i < 10; i++) { // digit keys  
            buffer.setLength(0);
            buffer.append(keyPrefix);
            buffer.append(i);          
            String mappedKeys = keysSource.getMessageText(buffer.toString()).getString();
            // Translate  Epos-specific key labels to key codes
            char [] source = mappedKeys.toCharArray();
            int [] keymap = new int[source.length];
            for (int j =0;j < source.length;j++) {
                keymap[j] = source[j];
                    
            }
            
            
            int keyCode = EnKeyCode.NUM_0.toInt() + i;
            parsedKeys.defineKey(i, keyCode, keymap);
        }  // for
        parsedKeys.defineKey(10, EnKeyCode.HASH.toInt(), new int[] { EnKeyCode.CONFIGURABLE_KEY_16.toInt() });
        parsedKeys.defineKey(11, EnKeyCode.ASTERISK.toInt(), new int[] { EnKeyCode.ASTERISK_EXT.toInt() });
    }      


    /**
     * Sets the volume of the EPOS buzzers after a key
     * has been pressed
     */
    public void setKeyboardBeepVolume(AudioOutputVolumeEnum volume) {
        
        // Only send message if volume has changed.
        if (volume != null && !volume.equals(currentVolume)) {
          
            if (Widgets.DRIVER_LOGGER.isLoggable(Level.INFO))
                Widgets.DRIVER_LOGGER.logp(Level.INFO,
                                           this.getClass().getName(),
                                           "setKeyboardBeepVolume: ",
                                           volume.toString());
            
            currentVolume = volume;
            char[] buf = {};
            sendHardwareMessage(buf);
        }
    }

    /**
     * Called when a new Audio Device (Headphone or Handset) is connected.
     */
    public void setKeyboardAudioDeviceType(AudioOutputDeviceEnum deviceType) {
        char[] buf = {};
        sendHardwareMessage(buf);
    }
    
 
    /**
     * Return the IHardkeyMap containing the mapping definitions for
     * the default key layer (non-shifted).
     * @return a HardkeyMap object instance.
     */
    public IHardkeyMap getNormalKeys()
    {
        return keyMapNormal;
    }

    /**
     * Return the IHardkeyMap containing the mapping definitions for
     * the number key layer.
     * @return a HardkeyMap object instance.
     */
    public IHardkeyMap getNumberKeys()
    {
        return keyMapNumbers;
    }
    
    /**
     * Return the IHardkeyMap containing the mapping definitions for
     * the up-shifted key layer.
     * @return a HardkeyMap object instance.
     */
    public IHardkeyMap getUpShiftKeys(){
        return keyMapUpshift;
    }

}
