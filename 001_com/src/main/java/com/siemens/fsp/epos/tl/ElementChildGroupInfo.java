package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Feature description child group information
 * <p> 
 * 
 * A <code>ElementChildGroupInfo</code>  encapsulates: 
 * <ul> 
 * <li>   - child group Name </li>
 * <li>   - type of child group           (element Category or Object) </li>
 * <li>   - feature Category </li>
 * <li>   - repeatable flag </li>
 * <li>  - child group value items list </li>
 * </ul>
 * 
 */
public interface ElementChildGroupInfo extends Encodable {
	/**
	 * Sets the child group name.
	 */
	public void setName(String name);

	/**
	 * The type is a free string, expected to be element category or object, and is not checked by
	 * this interface.
	 */
	public void setType(String type);

	public void setFeatureCategory(FeatureCategory featureCategory);

	/**
	 * Marks whether the group may occur more than once.
	 */
	public void setRepeatable(boolean repeatable);

	/**
	 * The value items are the EPOS object ids that belong to this child group.
	 */
	public void setValue(EposObjectId[] value);

    public String getName();

    public String getType ();

    public FeatureCategory getFeatureCategory();

    public boolean isRepeatable();

    public EposObjectId[] getValue();

    /**
     * Writes the child group into encodeData.
     */
    public void encode(EncodeData encodeData) throws EncodeDataException;
}
