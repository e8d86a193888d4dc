/*
 * Extends the event-capable multistate value contract with a state count and a damper-control enum
 * view of the present value.
 */
package com.siemens.fsp.f20.mdgen;

// === class: BACnetMultistateValueEventDamperControlInterface
public interface BACnetMultistateValueEventDamperControlInterface extends BACnetMultistateValueEventInterface {

	public int getNumberOfStates();
	public MVDamperControlStateEnum getPresentValueMVDamperControl();

	/**
	 * Empty, so implementers get exactly the inherited command set.
	 */
	public interface Commands extends BACnetMultistateValueEventInterface.Commands {
	}
}
// === class: BACnetMultistateValueEventDamperControlInterface
