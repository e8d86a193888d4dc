/*
 * Implements Keyboard for a device without hard keys: configuration calls are ignored, and all
 * three map getters return the same NoHardKeyMap, whose lookups never yield a keystroke.
 */
package com.siemens.fsp.epos.ws.devices;

import com.siemens.fsp.epos.ws.keyboard.IHardkeyMap;
import com.siemens.fsp.epos.ws.keyboard.Keystroke;
import com.siemens.fsp.f20.mdgen.AudioOutputDeviceEnum;
import com.siemens.fsp.f20.mdgen.AudioOutputVolumeEnum;

public class NoKeyboardImpl implements Keyboard {

    /**
     * One instance serves all three getters because NoHardKeyMap keeps no state.
     */
    private final IHardkeyMap noHardKeyMap = new NoHardKeyMap();


    public void parseKeymaps() {

    }


    public void setKeyboardBeepVolume(AudioOutputVolumeEnum volume) {

    }

    public void setKeyboardAudioDeviceType(AudioOutputDeviceEnum audioDevice) {
    }


    public IHardkeyMap getNormalKeys() {
        return noHardKeyMap;
    }


    public IHardkeyMap getNumberKeys() {
        return noHardKeyMap;
    }


    public IHardkeyMap getUpShiftKeys() {
        return noHardKeyMap;
    }

    private static class NoHardKeyMap implements IHardkeyMap {

        public void defineKey(int indx, int keycode, int[] printableCodes) {

        }


        /**
         * Always null, so every key code is treated as unmapped and callers must handle a null
         * keystroke.
         */
        public Keystroke getValidKey(int keycode) {
            return null;
        }

        /**
         * Reports a zero timeout and a zero last-hit time; setSwitchTimout below is ignored, so
         * the timeout stays zero.
         */
        public int getSwitchTimout() {
            return 0;
        }

        public void setSwitchTimout(int ms) {

        }

        public long getLastHitTime() {
            return 0;
        }

        public void setLanguage(int languageIndex) {
        }
    }
}
