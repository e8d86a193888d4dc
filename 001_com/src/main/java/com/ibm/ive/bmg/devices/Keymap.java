/*
 * Base type for maps that dispatch a handler's byte sequence.
 */
package com.ibm.ive.bmg.devices;

public abstract class Keymap {

	abstract public int dispatchSequence(SequenceHandler handler);

}
