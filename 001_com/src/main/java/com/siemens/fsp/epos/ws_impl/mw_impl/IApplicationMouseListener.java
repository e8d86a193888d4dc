package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgMouseEvent;

/**Something wanting to be informed about mouse input should implement this interface.
*/
public interface IApplicationMouseListener {
	/**Receiver of mouse button and motion events.*/
	void leftButtonPressed(BmgMouseEvent mouseEvt);
	/**
	 * Every callback receives the raw BMG event, with absolute device coordinates.
	 */
	void leftButtonReleased(BmgMouseEvent mouseEvt);
	void rightButtonPressed(BmgMouseEvent mouseEvt);
	void rightButtonReleased(BmgMouseEvent mouseEvt);
	void centerButtonPressed(BmgMouseEvent mouseEvt);
	void centerButtonReleased(BmgMouseEvent mouseEvt);
	void mouseMoved(BmgMouseEvent mouseEvt);
}
