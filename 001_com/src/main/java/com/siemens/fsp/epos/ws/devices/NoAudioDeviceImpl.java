/*
 * Implements AudioDevice for a device with no audio output: every setter, reset and send method
 * does nothing, and every getter reports the NO_CHANGE constant, so callers can drive the
 * interface without checking for a missing device.
 */
package com.siemens.fsp.epos.ws.devices;

import com.siemens.fsp.epos.ws.EnBuzzerState;
import com.siemens.fsp.epos.ws.EnBuzzerVolume;
import com.siemens.fsp.f20.mdgen.AudioOutputDeviceEnum;

public class NoAudioDeviceImpl implements AudioDevice {

    public void enable(boolean theEnableState) {
    }

    public void setState(EnBuzzerState theBuzzerState, EnBuzzerVolume theVolume) {
    }

    /**
     * Returns NO_CHANGE rather than null, so callers that compare or switch on the state never
     * meet a null.
     */
    public EnBuzzerState getState() {
        return EnBuzzerState.NO_CHANGE;
    }

    public EnBuzzerState getHwBuzzerState() {
        return EnBuzzerState.NO_CHANGE;
    }

    /**
     * The volume likewise reads as NO_CHANGE instead of null.
     */
    public EnBuzzerVolume getVolume() {
        return EnBuzzerVolume.NO_CHANGE;
    }

    public void sendState() {

    }

    public void set24hBuzzerResound(EnBuzzerState spvState) {
    }

    public void setGrandDenyResound(EnBuzzerState gdState) {
    }

    public void resetBuzzer() {
    }

    public void setReminderState(int anzSeconds, int repeatTime, int cycleTime, int spvTime) {
    }

    public void sendBRState(char control) {
    }

    public void resetReminderState() {
    }

    public void sendCalibrationStepBeep() {

    }

    public void sendCalibrationBeep() {
    }

    public void setAudioDeviceType(AudioOutputDeviceEnum audioDevice) {
    }


}
