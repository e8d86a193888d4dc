/*
 * Declares the keyboard device contract: parsing key maps, setting the key beep volume and audio
 * device type, and handing out the normal, number and up-shift hard-key maps that callers query
 * for keystrokes.
 */
package com.siemens.fsp.epos.ws.devices;

import com.siemens.fsp.epos.ws.keyboard.IHardkeyMap;
import com.siemens.fsp.f20.mdgen.AudioOutputDeviceEnum;
import com.siemens.fsp.f20.mdgen.AudioOutputVolumeEnum;

public interface Keyboard {

    public void parseKeymaps();

    public void setKeyboardBeepVolume(AudioOutputVolumeEnum volume);

    public void setKeyboardAudioDeviceType(AudioOutputDeviceEnum audioDevice);

    public IHardkeyMap getNormalKeys();

    public IHardkeyMap getNumberKeys();

    public IHardkeyMap getUpShiftKeys();

}
