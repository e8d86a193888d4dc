package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Class for the ElementCategory part of a reporting mode
 * <p>
 * The TL stores following information for each element category existent in the panel:
 * <ul>
 * <li>The element category identifier </li>
 * <li>The corresponding {@link com.siemens.fsp.epos.tl.Discipline}</li>
 * <li>The corresponding {@link com.siemens.fsp.epos.tl.ElementAddressType} (describes how the address is created)</li>
 * <li>The length of the parent address (describes the recursive levels of inherited addr)</li>
 * </ul>
 * 
 */
public interface ElementCategoryInfo extends Encodable {
    /**
     * Sets the element category whose address rules this info describes.
     */
    public void setElementCategory(ElementCategory elementCategory);

	/**
	 * Element category identifier 
	 * 
	 */
	public ElementCategory getElementCategory();

	/**
	 * Sets how the device address is formed; see ElementAddressType.
	 */
	public void setElementAddressType(ElementAddressType elementAddressType);

    /**
     * Identifies the {@link com.siemens.fsp.epos.tl.ElementAddressType} of the element category 
     * 
     */
    public ElementAddressType getElementAddressType();

	/**
	 * The value is a depth of inherited address levels, not a character or byte count.
	 */
	public void setLengthParentAddress(int lengthParentAddress);

   /**
    * how much recursive levels the element category is inherits his parent address
    * !!!! Should have been named getAddressInheritanceDepth
    * 
    */
    public int getLengthParentAddress();

    /**
     * Writes this info into encodeData; failures surface as EncodeDataException.
     */
    public void encode(EncodeData encodeData) throws EncodeDataException;
}
