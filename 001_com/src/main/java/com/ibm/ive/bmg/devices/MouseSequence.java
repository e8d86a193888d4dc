/*
 * Keymap entry whose firing passes itself to the handler's mouse-sequence overload.
 */
package com.ibm.ive.bmg.devices;

public class MouseSequence extends KeymapEntry {

	public MouseSequence(byte[] sequence, int action) {
		super(sequence, action);
	}

	public int fire(SequenceHandler handler) {
		return handler.handle(this);
	}
}
