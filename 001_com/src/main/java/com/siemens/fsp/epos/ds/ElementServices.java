/*
 * Declares the services a data-store implementation offers for elements. Elements can be decoded
 * from a buffer and added, removed or cloned in; those three changes declare
 * NotInConfigurationModeException. The service is switched among the int modes in
 * ElementServiceMode. The four create methods build property, child-group, reference and
 * element-type descriptions. The FeatureCodec getters supply the codec objects that the first
 * three of those factories take as their featureCodec argument.
 */
package com.siemens.fsp.epos.ds;

import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Communication interface with an DataStoreServer implementation.
 */
public interface ElementServices {

  public PersistentStorage getPersistentStorage();

  public DsElement createDsElement(DecodeData buffer) throws QuickletException;

  /**
   * The boolean result reports the outcome of the add. The exception is declared for calls made
   * while configuration mode does not allow the change. removeElement and addClonedElement share
   * this signature.
   */
  public boolean addElement(DsElement element) throws NotInConfigurationModeException;

  public boolean removeElement(DsElement element) throws NotInConfigurationModeException;

  public boolean addClonedElement(DsElement element) throws NotInConfigurationModeException;

  /**
   * The mode is a plain int, so the signature does not restrict it to the three ElementServiceMode
   * constants; callers should pass only those.
   */
  public void setMode(int mode);

  public int getMode();

  public boolean isLeaveConfigurationMode();

  public boolean areAllFeaturesWritable();

  public boolean isEnableProcessPropertiesDecode();

  public void setEnableProcessPropertiesDecode(boolean enabled);

  public void clearClassNumberToClassNames();

  /**
   * One overload takes an explicit class number. The other takes only the element, which is the
   * same class-number int that createElementTypeDescription receives.
   */
  public void addShareableElement(int classNumber, DsElement shareableElement);

  public void addShareableElement(DsElement shareableElement);

  /**
   * lowerBound and upperBound, arrayIndex, featureTag and validInConfigFile are the same values
   * that FeatureDescription exposes through getters of matching names. featureCodec can be any
   * codec returned by the getters below.
   */
  public PropertyDescription createPropertyDescription(String name, ElementPropertyType type,
          FeatureCategory category, boolean persistent, boolean writeAccess, int arrayIndex, int featureTag,
          boolean validInConfigFile, int lowerBound, int upperBound, Class featureClass, FeatureCodec featureCodec,
          Object defaultValue);
  
  public ChildGroupDescription createChildGroupDescription(String name, FeatureCategory category,
          String linkedElementType, boolean persistent, int arrayIndex, int featureTag, boolean validInConfigFile,
          int lowerBound, int upperBound, Class featureClass, FeatureCodec featureCodec);
  
  public ReferenceDescription createReferenceDescription(String name, FeatureCategory category,
          String referenceElementType, boolean commandDestination, boolean persistent, boolean writeAccess,
          String scope, String oppositeName, boolean primary, boolean generate, int arrayIndex, int featureTag,
          boolean validInConfigFile, int lowerBound, int upperBound, FeatureCodec featureCodec);

  /**
   * The three description arrays are meant to hold results of the three factories above.
   * ElementTypeDescription hands them back through getPropertyList, getReferenceList and
   * getChildGroupList.
   */
  public ElementTypeDescription createElementTypeDescription(PropertyDescription[] featureDescription,
          ReferenceDescription[] referenceDescription, ChildGroupDescription[] childGroupDescription,
          CommandInfo[] commandInfo, Discipline discipline, ElementCategory elementCategory, String elementType,
          boolean shareable, int classNumber);
  
  /**
   * Each getter returns a FeatureCodec for one value kind, in the form the description factories
   * above accept.
   */
  public FeatureCodec getFeatureCodecBoolean();

  public FeatureCodec getFeatureCodecByte();

  public FeatureCodec getFeatureCodecChildGroup();

  public FeatureCodec getFeatureCodecCommandDestination();

  public FeatureCodec getFeatureCodecCommandDestinationReference();

  public FeatureCodec getFeatureCodecCommandParam();

  public FeatureCodec getFeatureCodecDate();

  public FeatureCodec getFeatureCodecDateTime();

  public FeatureCodec getFeatureCodecDuration();

  public FeatureCodec getFeatureCodecEposObjectId();

  public FeatureCodec getFeatureCodecElementCategory();

  public FeatureCodec getFeatureCodecEventCategory();

  public FeatureCodec getFeatureCodecEnum();

  public FeatureCodec getFeatureCodecInt();
  
  public FeatureCodec getFeatureCodecLong();

  public FeatureCodec getFeatureCodecMessageText();
  
  public FeatureCodec getFeatureCodecAddressLabel();

  public FeatureCodec getFeatureCodecObject();

  public FeatureCodec getFeatureCodecP2SerialNumber();
  
  public FeatureCodec getFeatureCodecInteractiveSerialNumber();

  public FeatureCodec getFeatureCodecReference();

  public FeatureCodec getFeatureCodecShort();

  public FeatureCodec getFeatureCodecString();

  public FeatureCodec getFeatureCodecTime();

  public FeatureCodec getFeatureCodecVersion();

  public FeatureCodec getFeatureCodecCommand();
  
  public FeatureCodec getFeatureCodecPin();
  
  public FeatureCodec getFeatureCodecIpAddress();
  
  /**
   * Get the element types for which at least one instance of element is in watchlist
   * 
   */
  public Map getWatchElementTypes();
  
  /**
   * Mode values for setMode and getMode: 0, 1 and 2. Fields of an interface are implicitly public
   * static final.
   */
  public interface ElementServiceMode {
    public static final int NORMAL = 0;
    public static final int TEMPLATE = 1;
    public static final int COMPLETE = 2;
  }

}
