package com.siemens.fsp.epos.ws_impl.mw_impl;

/**
 * Interface for key input distribution within the interaction system widgets.
 * The interface is used to communicate the physical key status to the chain of
 * subcontrollers in the interaction system. The implementor of an input field
 * gets the letters and control keys and his implementation has to decide
 * about the handling of this keys.
 */
public interface IKeyConsumer {
	/**Control keys (up,down,...) must be conveyed to the widget in one call.*/
	void consumeControlKey(int key);
	/**
	 * Printable characters arrive one per call, after the keyboard filter.
	 */
	void consumeCharacter(char key);
}
