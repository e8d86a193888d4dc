/*
 * Adds an integer present-value getter and setter to the shared base contract for a multistate
 * value.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

// === class: BACnetMultistateValueInterface
public interface BACnetMultistateValueInterface extends BaseInterface {

	public int getPresentValue();
	public boolean setPresentValue(int presentValue);

	/**
	 * Takes its commands straight from DsElement and adds none.
	 */
	public interface Commands extends DsElement.Commands {
	}
}
// === class: BACnetMultistateValueInterface
