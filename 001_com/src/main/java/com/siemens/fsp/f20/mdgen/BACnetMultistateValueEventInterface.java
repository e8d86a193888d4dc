/*
 * Joins the plain multistate value contract with intrinsic reporting and is the common parent of
 * the enum-typed variants.
 */
package com.siemens.fsp.f20.mdgen;

// === class: BACnetMultistateValueEventInterface
public interface BACnetMultistateValueEventInterface extends BACnetMultistateValueInterface, BACnetIntrinsicReportingInterface {

	/**
	 * Merges both parents' command sets so that implementers expose them together.
	 */
	public interface Commands extends BACnetMultistateValueInterface.Commands, BACnetIntrinsicReportingInterface.Commands {
	}
}
// === class: BACnetMultistateValueEventInterface
