package com.siemens.fsp.epos.ws.mw;

/**
 * Key down 0x10 and key up 0x11 are the values returned by getKeyPressState.
 */
public interface IKeyCallback extends ICallback {

	/**
	 * Will be triggered if the key has been pressed down.
	 */
	public final static int CB_KEYDOWN = 0x10;
	/**
	 * Will be triggered if the key has been released
	 */
	public final static int CB_KEYUP = 0x11;

	/**
	 * Key symbol, then the raw scan code.
	 */
	public int getKey();

	public int getScanCode();

	public int getKeyPressState();

	/**
	 * The filter that was in force when the key was dispatched.
	 */
	public char[] getKeyFilter();
}
