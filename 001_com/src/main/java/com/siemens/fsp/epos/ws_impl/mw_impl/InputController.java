package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgEvent;
import com.ibm.ive.bmg.BmgKeyboardEvent;
import com.ibm.ive.bmg.BmgMouseEvent;
import com.ibm.ive.bmg.IBmgEventListener;

/**Controller for input devices of the system.
Implementors of the 
#IApplicationKeyboardListener# and #IApplicationMouseListener#
 interfaces may register themselves to this controller
to get informed about user actions.*/
class InputController implements IBmgEventListener {
	protected int fXMouse=0,fYMouse=0;
	protected int fLastScanCode;
	protected boolean isWindows=true;
	protected IApplicationKeyboardListener fKeyboardListener;
	protected IApplicationMouseListener fMouseListener;
public InputController() {
	// Non-Windows platforms also send control keys on action 3, see handleKeyboardEvent.
	isWindows = System.getProperty("os.name").startsWith("Windows");
}
/**
 * @see com.ibm.ive.bmg.IBmgEventListener#handleEvent(BmgEvent)
 */
public void handleEvent(BmgEvent e) {
	switch(e.type) {
		case BmgEvent.TYPE_MOUSE:
			handleMouseEvent((BmgMouseEvent) e);
			break;
		case BmgEvent.TYPE_KEYBOARD:
			handleKeyboardEvent((BmgKeyboardEvent) e);
			break;
	}
}
/**Registers a new Dispatcher for keyboard input. */
public void setKeyboardListener(IApplicationKeyboardListener appl) {
	fKeyboardListener = appl;
}
public void setMouseListener(IApplicationMouseListener appl) {
	fMouseListener = appl;
}
public IApplicationKeyboardListener getDeviceListener() {
	return fKeyboardListener;
}
public void removeAsDispatcher(BmgDisplay disp) {
	disp.removeEventListener(BmgEvent.TYPE_KEYBOARD, BmgEvent.ACTION_ANY, this);
	disp.removeEventListener(BmgEvent.TYPE_MOUSE, BmgEvent.ACTION_ANY, this);
}
protected void handleKeyboardEvent(BmgKeyboardEvent evt) {
	if(fKeyboardListener==null)
		return;
	int key = evt.key;
	// Action 3 delivers printable characters, plus control keys only off Windows; action 1
	// delivers control keys only. This avoids dispatching a control key twice on Windows.
	if(evt.action == BmgKeyboardEvent.ACTION_CHARACTER) {
		if (isPrintable(key)) {
			dispatchCharPressed(key);	
		}
		else	
			if (!isWindows) dispatchCrtlPressed(key);
	}
	else if (evt.action == BmgKeyboardEvent.ACTION_PRESSED) {
		if (!isPrintable(key)) {
			dispatchCrtlPressed(key);
		}
	}
	//no keyboard release events are sent
}
/** BMG sends a repeated event about keyPressed.*/
protected void dispatchCharPressed(int key) {
	// fLastScanCode is only ever reset to -1, never set from an event.
	fKeyboardListener.characterKeyPressed((char)key, fLastScanCode);
}
protected void dispatchCharReleased(int key) {
	fKeyboardListener.characterKeyReleased((char)key, key);
	fLastScanCode = -1;
}
protected void dispatchCrtlPressed(int key) {
	fKeyboardListener.controlKeyPressed(key);
}
protected void dispatchCrtlReleased(int key) {
	fKeyboardListener.controlKeyReleased(key);
	fLastScanCode = -1;
}
protected boolean isPrintable(int code) {
	//look at Unicode description
	if((code & 0xffff0000)!=0)
		return false;
	if (code<32) //SPACE defined as 32 within BMP
		return false;
	return true;
}
protected void handleMouseEvent(BmgMouseEvent evt) {
	if(fMouseListener==null)
		return;
	// Previous position is kept so motion without a change is suppressed.
	int lastx = fXMouse;
	int lasty = fYMouse;
	fXMouse=evt.x;
	fYMouse=evt.y;
	//process mouse event as BMG event
	switch(evt.action) {
		case BmgMouseEvent.ACTION_BUTTON1_PRESSED:
			fMouseListener.leftButtonPressed(evt);
			break;
		case BmgMouseEvent.ACTION_BUTTON2_PRESSED:
			fMouseListener.centerButtonPressed(evt);
			break;
		case BmgMouseEvent.ACTION_BUTTON3_PRESSED:
			fMouseListener.rightButtonPressed(evt);
			break;
		case BmgMouseEvent.ACTION_BUTTON1_RELEASED:
			fMouseListener.leftButtonReleased(evt);
			break;
		case BmgMouseEvent.ACTION_BUTTON2_RELEASED:
			fMouseListener.centerButtonReleased(evt);
			break;
		case BmgMouseEvent.ACTION_BUTTON3_RELEASED:
			fMouseListener.rightButtonReleased(evt);
			break;
		case BmgMouseEvent.ACTION_MOVE:
			/**
			 * Motion is only reported if the position changed.
			 */
			if((lastx==fXMouse) && (lasty==fYMouse))
				return;
			else {
				fMouseListener.mouseMoved(evt);
				break;
			}
	}
}
}
