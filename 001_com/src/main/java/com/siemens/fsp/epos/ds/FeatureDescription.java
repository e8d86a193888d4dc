/*
 * Describes one feature of an element type: its name, category, bounds, type, persistence, write
 * access, array index and class. It moves the feature's value between a FeatureArray and encoded
 * data or plain objects. These value methods mirror FeatureCodec's, minus the description
 * argument.
 */
package com.siemens.fsp.epos.ds;

import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.FeatureType;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

public interface FeatureDescription {

  public String getName();

  public FeatureCategory getCategory();

  public int getLowerBound();

  public int getUpperBound();

  /**
   * Goes together with the lower and upper bounds, which limit how many entries a list feature may
   * hold.
   */
  public boolean isList();

  public FeatureType getFeatureType();

  public boolean isPersistent();

  public boolean isWriteAccess();

  public int getArrayIndex();

  public Class getFeatureClass();

  public int getMemoryUsage();

  public int getObjectCount();

  public void encode(EncodeData encodeData, FeatureArray featureArray) throws EncodeDataException;

  /**
   * Writes additional data about the feature, such as a length, as distinct from the value itself
   * written by encode.
   */
  public void encodeInfo(EncodeData encodeData, FeatureArray featureArray) throws EncodeDataException;

  public void decode(DecodeData decodeData, FeatureArray featureArray) throws DecodeDataException,
          IllegalValueDecodeException;

  public Object getFeature(FeatureArray featureArray);

  public Object[] getFeatureRefArray(FeatureArray featureArray);
  
  public void setFeature(Object feature, FeatureArray featureArray);
  
  public void setFeatureRefArray(Object[] features, FeatureArray featureArray);
  
  public int getFeatureTag();

  /**
   * The tag is mutable. It is the key ElementTypeDescription uses in setFeatureDescriptionFromTag
   * and getFeatureDescriptionFromTag, so changing it after registration leaves the two out of
   * step.
   */
  public void setFeatureTag(int tag);

  public boolean isValidInConfigFile();

  public void setValidInConfigFile(boolean flag);

}
