/*
 * Extends the event-capable multistate value contract with a state count and an extractor-control
 * enum view of the present value.
 */
package com.siemens.fsp.f20.mdgen;

// === class: BACnetMultistateValueEventExtractorControlInterface
public interface BACnetMultistateValueEventExtractorControlInterface extends BACnetMultistateValueEventInterface {

	public int getNumberOfStates();
	public MVExtractorControlStateEnum getPresentValueMVExtractorControl();

	/**
	 * Empty, so implementers get exactly the inherited command set.
	 */
	public interface Commands extends BACnetMultistateValueEventInterface.Commands {
	}
}
// === class: BACnetMultistateValueEventExtractorControlInterface
