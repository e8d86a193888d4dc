package com.siemens.fsp.epos.ds;

import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Reads and writes one kind of feature value within a FeatureArray, at the slot that the given
 * description specifies.
 */
public interface FeatureCodec {

  /**
   * Encode the feature that is bound to this codec implementation.
   * 
   * @param encodeData
   * @param featureArray
   * @param featureDefinition
   * @throws EncodeDataException
   */
  public void encodeFeature(EncodeData encodeData, FeatureArray featureArray, FeatureDescription featureDefinition)
          throws EncodeDataException;

  /**
   * Encode additional information about the feature (e.g. length for array) that is bound to this codec implementation.
   * 
   * @param encodeData
   * @param featureArray
   * @param featureDefinition
   * @throws EncodeDataException
   */
  public void encodeFeatureInfo(EncodeData encodeData, FeatureArray featureArray, FeatureDescription featureDefinition)
          throws EncodeDataException;

  /**
   * Decode the feature that is bound to this codec implementation.
   * 
   * @param decodeData
   * @param featureArray
   * @param featureDefinition
   * @throws DecodeDataException
   * @throws IllegalValueDecodeException
   */
  public void decodeFeature(DecodeData decodeData, FeatureArray featureArray, FeatureDescription featureDefinition)
          throws DecodeDataException, IllegalValueDecodeException;

  /**
   * retrieve the feature value
   * 
   * @param featureArray
   * @param featureDefinition
   *          this definition is bound to the codec instance
   */
  public Object getFeature(FeatureArray featureArray, FeatureDescription featureDefinition);

  /**
   * retrieve the feature array value
   * 
   * @param featureArray
   * @param featureDefinition
   *          this definition is bound to the codec instance
   */
  public Object[] getFeatureRefArray(FeatureArray featureArray, FeatureDescription featureDefinition);

  /**
   * set the feature value
   * 
   * @param feature
   * @param featureArray
   * @param featureDefinition
   *          this definition is bound to the codec instance
   */
  public void setFeature(Object feature, FeatureArray featureArray, FeatureDescription featureDefinition); 
  
  /**
   * set the feature array value
   * 
   * @param features
   * @param featureArray
   * @param featureDefinition
   *          this definition is bound to the codec instance
   */
  public void setFeatureRefArray(Object[] features, FeatureArray featureArray, FeatureDescription featureDefinition); 

}
