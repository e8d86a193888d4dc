/*
 * Extends the event-capable multistate value contract with a state count and a damper-output enum
 * view of the present value.
 */
package com.siemens.fsp.f20.mdgen;

// === class: BACnetMultistateValueEventDamperInterface
public interface BACnetMultistateValueEventDamperInterface extends BACnetMultistateValueEventInterface {

	public int getNumberOfStates();
	public MVDamperStateEnum getPresentValueMVDamperOutput();

	/**
	 * Adds no commands beyond the inherited ones.
	 */
	public interface Commands extends BACnetMultistateValueEventInterface.Commands {
	}
}
// === class: BACnetMultistateValueEventDamperInterface
