package com.siemens.fsp.epos.ws_impl.mw_impl;

/**Something wanting to be informed about key input should implement this interface.
*/
public interface IApplicationKeyboardListener {
	/**Receiver of activation events for control keys.*/
	void controlKeyPressed(int key);
	/**
	 * Release callbacks exist, but InputController never sends them.
	 */
	void controlKeyReleased(int key);
	/**Receiver of activation events for printable keys.*/
	void characterKeyPressed(char key, int scanCode);
	void characterKeyReleased(char key, int scanCode);
}
