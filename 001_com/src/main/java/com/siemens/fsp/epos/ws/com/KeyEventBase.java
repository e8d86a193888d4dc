package com.siemens.fsp.epos.ws.com;

import com.siemens.fsp.epos.ws.EnKeyCode;

/**
 * WW Emulator interface.
 * Wrapper for keys.
 * A key is an input device which is either a physical hardware-key or a key-label
 * without any link to a hardware-capability.
 * <p> 
 * see {@link EnKeyCode}
 */
public interface KeyEventBase extends WsEvent
{

	/**
	 * setter for window server event.
	 * @param c   key-code
	 */
	void setKeyCode(final EnKeyCode c);

	/**
	 * getter for window server event.
	 * @return   key-code
	 */
	EnKeyCode getKeyCode();
  
}
