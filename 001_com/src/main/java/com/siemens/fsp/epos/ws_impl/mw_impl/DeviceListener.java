package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgDeviceListener;
import com.ibm.ive.bmg.BmgMouseEvent;
import com.siemens.fsp.epos.ws.mw.ICallback;
import com.siemens.fsp.epos.ws.mw.IFocusChangeCallback;
import com.siemens.fsp.epos.ws.mw.IKeyCallback;
import com.siemens.fsp.epos.ws.mw.IShellClient;

/**
 * This class handles the deviceInput requests (mouse, keyboard, others)
 * and forwards them to the application.
 */

class DeviceListener implements
		IApplicationKeyboardListener, IApplicationMouseListener,
		BmgDeviceListener {

	/**
	 * The controlled shell.
	 */
	Shell fShell;

	/**
	 * The lock position is not read or written by any method of this class.
	 */
	int fLockPos = 0;
	
	protected Sensitive fCurrentlyArmed;

	protected DeviceListener(Shell owner) {
		this.fShell = owner;
	}

	/******************************************************
	 * Keyboard
	 ******************************************************/

	/**
	 * handle notification of an control aka function key press
	 * 
	 * @param nbr
	 *            the key number (control aka function keys)
	 */
	public void controlKeyPressed(int nbr) {

		// Press events use state 16 and release events use state 17. Control keys use type 51 and
		// character keys use type 50.
		int state = IKeyCallback.CB_KEYDOWN;
	
		KeyEvent evt = new KeyEvent(nbr, ICallback.CB_KEY_CONTROL, state);
		// Control keys have no separate scan code, so the key number itself is stored as the scan
		// code.
		evt.setScanCode(nbr);
		this.propagateKeyEvent(evt);
	}

	/**
	 * handle notification of a character key
	 * 
	 * @param code
	 *            the character for this key
	 * @param scanCode
	 *            the code sent by keyboard
	 */
	public void characterKeyPressed(char code, int scanCode) {
		int state = IKeyCallback.CB_KEYDOWN;
		
		KeyEvent evt = new KeyEvent(code, ICallback.CB_KEY_CHARACTER, state);
		evt.setScanCode(scanCode);
		this.propagateKeyEvent(evt);
	}
	
	protected void propagateKeyEvent(KeyEvent evt){
		//we need a screen here, we need to know where do we have to propagate 
		// this call
		Screen scr = (Screen)this.fShell.getActiveScreen();
		evt.setContext(scr);
		evt.setConsumer(this.getAppListener());
		// When there is no active screen, the event goes straight to the shell client without any
		// focus routing.
		if (scr == null){
			evt.triggerEvent();
		}else{
			//here goes the tricky part, which focusableObject holds the focus
			scr.propagateKeyEvent(evt);
		}
	}
	
	
	protected IShellClient getAppListener(){
		return this.fShell.getClient();
	}

	/******************************************************
	 * Mouse stuff
	 * 
	 * 
	 ******************************************************/

	/**
	 * we just use the left button here
	 */
	public void leftButtonPressed(BmgMouseEvent evt) {

		// who shall get the event? search the widget
		GraphicObject result = this.fShell.findWidgetHit(evt.x,evt.y );

		// A hit on a bare screen area only raises a focus callback and arms nothing.
		if (result instanceof Screen){
			Screen context = (Screen) result;
			this.propagateOffScreenEvent(evt,context);
			return;		
		}else if (result == null){
			return;
		}
		
		//the target object should be armable.
		this.fCurrentlyArmed = (Sensitive)result;
		this.fCurrentlyArmed.setActivated(evt.x,evt.y); 
	}

	protected void propagateOffScreenEvent(BmgMouseEvent event, Screen context) {
		FocusCallback evt = new FocusCallback(IFocusChangeCallback.CB_OFFSCREEN);
		evt.setContext(context);
		evt.setConsumer(this.getAppListener());
		evt.triggerEvent();

	}

	public void leftButtonReleased(BmgMouseEvent evt) {
		// The release goes to the widget armed on press, even if the pointer has moved off it, and
		// is then cleared so that a second release does nothing.
		if (this.fCurrentlyArmed != null){
			this.fCurrentlyArmed.setDeactivated(evt.x,evt.y);
			this.fCurrentlyArmed = null;
		}
	}

	public void rightButtonPressed(BmgMouseEvent evt) {
		// nothing
	}

	public void rightButtonReleased(BmgMouseEvent evt) {
		// nothing
	}

	public void centerButtonPressed(BmgMouseEvent evt) {
		// nothing
	}

	public void centerButtonReleased(BmgMouseEvent evt) {
		// nothing
	}

	public void mouseMoved(BmgMouseEvent evt) {
		//nothing
	}

	public void controlKeyReleased(int nbr) {
		
		int state = IKeyCallback.CB_KEYUP;
		
		KeyEvent evt = new KeyEvent(nbr, ICallback.CB_KEY_CONTROL, state);
		evt.setScanCode(nbr);
		this.propagateKeyEvent(evt);
	
	}

	public void characterKeyReleased(char code, int scanCode) {
		
		int state = IKeyCallback.CB_KEYUP;
		
		KeyEvent evt = new KeyEvent(code, ICallback.CB_KEY_CHARACTER, state);
		evt.setScanCode(scanCode);
		this.propagateKeyEvent(evt);
	}
	
	public void control(String controlData){
		CalibrationCallback cb = new CalibrationCallback(controlData);
		cb.setConsumer(this
				.getAppListener());
		cb.triggerEvent();
	}	

}
