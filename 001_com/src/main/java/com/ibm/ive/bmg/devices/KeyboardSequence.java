/*
 * Keymap entry whose firing passes itself to the handler's keyboard-sequence overload.
 */
package com.ibm.ive.bmg.devices;

public class KeyboardSequence extends KeymapEntry {

	public KeyboardSequence(byte[] sequence, int action) {
		super(sequence, action);
	}

	public int fire(SequenceHandler handler) {
		return handler.handle(this);
	}

}
