/*
 * Pairs a byte sequence with an action code; each subclass picks the handler overload it calls
 * when fired.
 */
package com.ibm.ive.bmg.devices;

public abstract class KeymapEntry {

	byte[] fSequence;

	int fAction;

	public int getAction() {
		return fAction;
	}

	public KeymapEntry(byte[] sequence, int action) {
		this.fSequence = sequence;
		this.fAction = action;
	}

	abstract public int fire(SequenceHandler handler);
}
