/*
 * Extends the event-capable multistate value contract with a state count and an input-state enum
 * view of the present value.
 */
package com.siemens.fsp.f20.mdgen;

// === class: BACnetMultistateValueEventInputInterface
public interface BACnetMultistateValueEventInputInterface extends BACnetMultistateValueEventInterface {

	public int getNumberOfStates();
	public MVInputStateEnum getPresentValueMVInput();

	/**
	 * Adds no commands beyond the inherited ones.
	 */
	public interface Commands extends BACnetMultistateValueEventInterface.Commands {
	}
}
// === class: BACnetMultistateValueEventInputInterface
