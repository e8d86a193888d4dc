package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * <p>Title: ElementReferenceInfo.java</p>
 * <p>Description: interface representing one single element reference </p>
 *
 */
public interface ElementReferenceInfo extends Encodable {
	/**
	 * Sets the reference name.
	 */
	public void setName(final String name);

	/**
	 * The data type picks the kind of reference, see ElementReferenceType.
	 */
	public void setDataType(final ElementReferenceType dataType);

	/**
	 * A free string alongside the data type; it is not checked against it here.
	 */
	public void setType(final String type);

	/**
	 * Sets the feature category of the reference.
	 */
	public void setFeatureCategory(final FeatureCategory featureCategory);

	/**
	 * Sets whether configuration may overwrite this reference.
	 */
	public void setConfigOverwrite(final boolean configOverwrite);

	/**
	 * A repeatable reference may carry several ids in setValue.
	 */
	public void setRepeatable(final boolean repeatable);

	/**
	 * The referenced EPOS object ids.
	 */
	public void setValue(final EposObjectId[] value);

    /**
     * get the property Name
     * 
     */
    public String getName();

    /**
     * get the property Type
     * 
     */
    public ElementReferenceType getDataType();

    /**
     * get the property Type
     * 
     */
    public String getType();

    /**
     * get the Feature Category
     * 
     */
    public FeatureCategory getFeatureCategory();

    /**
     * get the Config Overwrite flag
     */
    public boolean isConfigOverwrite();

    /**
     * get the repeatable flag
     */
    public boolean isRepeatable();

    /**
     * get the list of reference value items
     * 
     */
    public EposObjectId[] getValue();

    /**
     * Writes the reference into encodeData; failures surface as EncodeDataException.
     */
    public void encode(EncodeData encodeData) throws EncodeDataException;
}
