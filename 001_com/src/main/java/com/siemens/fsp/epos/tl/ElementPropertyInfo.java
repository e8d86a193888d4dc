package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Feature description property information
 * <p>
 * A <code>ElementPropertyInfo</code> encapsulates: 
 *  <ul> 
 *  <li>   - property Name </li>
 *  <li>   - property Type </li>
 *  <li>   - property Enumeration (if type is Enum) </li>
 *  <li>   - feature Category </li>
 *  <li>   - repeatable flag </li>
 *  <li>   - config overwrite flag</li>
 *  <li>   - property value items list </li>
 *  </ul> 
 *    
 */
public interface ElementPropertyInfo extends Encodable {
	/**
	 * Sets the property name.
	 */
	public void setName(final String name);

	/**
	 * The data type says how the objects passed to setValue are to be read.
	 */
	public void setDataType(final ElementPropertyType dataType);

	/**
	 * Only meaningful when the data type is ENUM.
	 */
	public void setEnum(final String enumValue);

	public void setFeatureCategory(final FeatureCategory featureCategory);

	/**
	 * Sets whether configuration may overwrite this property.
	 */
	public void setConfigOverwrite(final boolean configOverwrite);

	/**
	 * A repeatable property may carry several value items in setValue.
	 */
	public void setRepeatable(final boolean repeatable);

	/**
	 * Values are untyped objects whose actual class must agree with the data type.
	 */
	public void setValue(final Object[] value);

    /**
     * get the property Name
     * 
     */
    public String getName();
    
    /**
     * get the property Type
     * 
     */
    public ElementPropertyType getDataType();
    
    /**
     * get the property Enumeration (if type is Enum)
     * 
     */
    public String getEnum();
    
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
     * get the property value items list
     */
    public Object[] getValue();

    /**
     * Writes the property into encodeData; failures surface as EncodeDataException.
     */
    public void encode(final EncodeData encodeData) throws EncodeDataException;
}
