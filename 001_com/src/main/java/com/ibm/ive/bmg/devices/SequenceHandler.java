/*
 * Supplies the bytes being matched and receives each match outcome.
 */
package com.ibm.ive.bmg.devices;

public interface SequenceHandler {

	int handle(KeyboardSequence keyboardSequence);

	int handle(MouseSequence mouseSequence);

	int notFound(byte[] seq);

	int ambiguous(byte[] seq);

	byte[] getSequence();

	int length();

}
