/*
 * Extends the event-capable multistate value contract with a state count and an extractor-output
 * enum view of the present value.
 */
package com.siemens.fsp.f20.mdgen;

// === class: BACnetMultistateValueEventExtractorInterface
public interface BACnetMultistateValueEventExtractorInterface extends BACnetMultistateValueEventInterface {

	public int getNumberOfStates();
	public MVExtractorStateEnum getPresentValueMVExtractorOutput();

	/**
	 * Adds no commands beyond the inherited ones.
	 */
	public interface Commands extends BACnetMultistateValueEventInterface.Commands {
	}
}
// === class: BACnetMultistateValueEventExtractorInterface
