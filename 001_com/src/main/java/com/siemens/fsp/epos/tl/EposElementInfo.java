package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Information about the EPOS element. (encoding)
 * <p>
 * ElementId, Name, Category, etc.
 * 
 */
public interface EposElementInfo extends Encodable, java.lang.Comparable {
    /**
     * Setters exist even though the accompanying comments describe EposElementInfo data as
     * encoding input, so instances are mutable while being filled.
     */
    public void setElementType(final String elementType );
	public void setElementCategory(final ElementCategory elementCategory);
	public void setDiscipline(final Discipline discipline);
	public void setElementAddressType(final ElementAddressType elementAddressType);
    /**
     * Sets the EPOS identifier of the element, as returned by getElementId.
     */
    public void setElementId(final EposObjectId elementId);
	/**
	 * Sets the element's own address; parent addresses are set separately.
	 */
	public void setAddress(final int address);
    public void setAddressLabel(final AddressLabel addressLabel);
	/**
	 * The array runs from the lowest parent level to the highest, as getParentAddresses documents;
	 * keep that order when filling it.
	 */
	public void setParentAddresses(final int[] parentAddressArray);
    /**
     * getParentCategories promises an empty array rather than null when there are none, so pass an
     * empty array here for an element without parents.
     */
    public void setParentCategories(final ElementCategory[] parentCategories);
	public void setCustomerText(final MessageText customerText);
	public void setElementCategoryText(final MessageText elementCategoryText);
	/**
	 * Entries are indexed by parent level, matching the order of the parent addresses.
	 */
	public void setParentCustomerTexts(final MessageText[] parentCustomerTexts);
	public void setPlanNumber(final int planNumber);
    /**
     * The path runs from the parent root down to the direct parent node.
     */
    public void setParentPath(final EposObjectId[] parentPath);
    /**
     * Sets the creation time reported by getCreationTime.
     */
    public void setCreationTime (final long creationTime);

    /**
     * get the element type
     * 
     */
    public String getElementType ();

    /**
     * get the element category
     * 
     */
    public ElementCategory getElementCategory();

    /**
     * get the element discipline
     * 
     */
    public Discipline getDiscipline();

    /**
     * get the address type of the element (via direct allocation or via inheritance)
     * 
     */
    public ElementAddressType getElementAddressType();

    /**
     * get the EPOS identifier of the element 
     * 
     */
    public EposObjectId getElementId();

    /**
     * get the EPOS address of the element 
     * 
     */
    public int getAddress();
    
    /**
     * Get the address label associated with the address
     * 
    */
    public AddressLabel getAddressLabel();

    /**
     * Return the parent addresses as an array of int from the lowest
     * level to the highest level (right to left).
     */
    public int[] getParentAddresses();

    /**
     * Return the parent categories as an array of ElementCategory.
     * If there are no parent categories an array of length 0 is returned.
     * 
     */
    public ElementCategory[] getParentCategories();

    /**
     * Get the customer text (previously known as device identifier)
     * 
     */
    public MessageText getCustomerText();

    /**
     * Get the Category text
     * 
     */
    public MessageText getElementCategoryText();

    /**
     * Get the list of parent customer Texts Indexed by Parent Level
     * 
     */
    public MessageText[] getParentCustomerTexts();

    /**
     * Get the plannumber part of the element information
     * 
     */
    public int getPlanNumber();
    
    /**
     * get list of parent Ids from parent root to parent node
     * 
     */
    public EposObjectId[] getParentPath();
    
    /**
     * get creation time
     * 
     */
    public long getCreationTime();
    
	/**
	 * This is the general encode; the overloads below encode only the TL-specific part for export
	 * links.
	 */
	public void encode(EncodeData encodeData) throws EncodeDataException;
    
    /**
     * Encode only the elements part of the {@link EposElementInfo} form into encodeData, but ONLY with the TL
     * specific encode behavior, not general quickstep defined encode behavior!  PROPERTIES are not encoded as these are
     * defined by the codec and not the tl.
     * <p>
     * WARNING - This form is only used by certain export links as defined by the tl and
     * should not be used inside of quickstep.
     * 
     * @param reportingModeArray The {@link ReportingMode} to use for encoding.
     */
    public void encode(ReportingMode[] reportingModeArray, EncodeData encodeData) throws EncodeDataException;

    /** 
     * Encode in the same way as encode(ReportingMode[] reportingModeArray) 
     * but using the ReportingMode[] prepared before. 
     * It prepares the ReportingMode[] itself
     * 
     */
    public void encodeForExport(EncodeData encodeData) throws EncodeDataException;

    /** 
     * Encodes the element description 
     * 
     */
    public void encodeFeatureDescList(EncodeData encodeData) throws EncodeDataException;


}
