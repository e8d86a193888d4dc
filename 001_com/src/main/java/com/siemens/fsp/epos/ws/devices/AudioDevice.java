/*
 * Declares what a buzzer or audio output device offers: turning it on or off, setting and reading
 * buzzer state and volume, resound and reminder settings, calibration beeps and choosing the
 * output device type. NoAudioDeviceImpl implements every method here as a no-op.
 */
package com.siemens.fsp.epos.ws.devices;

import com.siemens.fsp.epos.ws.EnBuzzerState;
import com.siemens.fsp.epos.ws.EnBuzzerVolume;
import com.siemens.fsp.f20.mdgen.AudioOutputDeviceEnum;

public interface AudioDevice {


    public void enable(boolean theEnableState);

    public void setState(EnBuzzerState theBuzzerState, EnBuzzerVolume theVolume);

    public EnBuzzerState getState();

    public EnBuzzerState getHwBuzzerState();

    public EnBuzzerVolume getVolume();

    public void sendState();

    public void set24hBuzzerResound(EnBuzzerState spvState);

    public void setGrandDenyResound(EnBuzzerState gdState);

    public void resetBuzzer();

    public void setReminderState(int anzSeconds, int repeatTime, int cycleTime, int spvTime);

    public void sendBRState(char control);

    public void resetReminderState();

    public void sendCalibrationStepBeep();

    public void sendCalibrationBeep();

    public void setAudioDeviceType(AudioOutputDeviceEnum audioDevice);
}
