package com.siemens.fsp.epos.ws.keyboard;

/**
 * Key map representation. I.e. keys that can be pressed on the device keyboard. Not touch screen.
 */
public interface IHardkeyMap {

    public void defineKey(int index, int keycode, int[] printableCodes);

    /**
     * A key to be pressed with non printable key code given.
     * The map will return the key pressed if keycode is valid and within time window.
     */
    public Keystroke getValidKey(int keycode);

    public int getSwitchTimout();

    public void setSwitchTimout(int ms);

    public long getLastHitTime();

    public void setLanguage(int languageIndex);
}
