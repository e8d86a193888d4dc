package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;

/**
 * This interface describes the address of an {@link EPosElement}.
 * It guarantees that all implementing classes can be encoded by
 * the {@link #encode(EncodeData)} method.
 */
public interface AddressLabel extends Encodable, Comparable
{
	/**
	 * Compares this AddressLabel with the specified address number.
	 * 
	 * @param otherAddress
	 *            the address number to be compared with
	 * @return <code>true</code> if the address label represents the same address
	 *         number as this object
	 */
	boolean equals(int otherAddress);

	/**
	 * Compares this AddressLabel with the specified one.
	 * 
	 * @param otherAddress
	 *            The other address to be compared with
	 * @return This method returns 0 if the address labels represent the same
	 *         address number; otherwise it returns -1 if this addrLabel has a
	 *         smaller address and 1 if it has a greater address.
	 */
	int compareTo(int otherAddress);
	
	/**
	 * Returns a readable string representation of this AddressLabel.
	 * @return The string representation
	 */
	String getValue();
	
	/**
	 * Determines if this AddressLabel is empty.
	 * 
	 * An address label is empty if it does not identify any element.
	 * 
	 * @return <code>true</code> if 
	 * <tt>getValue.length()==0</tt> of the readable representation.
	 */
	boolean isEmpty();
}
