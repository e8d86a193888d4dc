package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 *
 * <p>Physical channel of an MXL automatic optical sensor.</p>
 *
 */
public class ChannelPhysSensorMXLAutomaticOpticalElem extends ChannelPhysSensorMXLAutomaticElem implements SingleParameterSetInterface, DACTEventTypeSmokeDetectorInterface  {

  /**
   * Each count sizes one typed slot array in initArrays; a property index of this type must stay
   * below its count, so parameterSetId at 13 needs 14 int slots.
   */
  private static final int INT_PROPERTIES_COUNT = 14;
  /** property for parameterSetId */
  protected static final int INT_parameterSetId = 13;

  private static final int LONG_PROPERTIES_COUNT = 4;

  /**
   * Five boolean slots cover the four inherited ones plus isIecEnabled at index 4.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  /** property for isIecEnabled */
  protected static final int BOOLEAN_isIecEnabled = 4;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 11;

  private static final int CHILD_GROUPS_COUNT = 2;

  private static final int REFERENCES_COUNT = 1;

  /**
   * Names this element and every super-element and interface it implements; it matches the
   * implements clause, so adding an interface means adding its name here too.
   */
  private static final String[] superElements = {
      "ChannelPhysSensorMXLAutomaticOpticalElem", 
      "ApplicationObjectInterface", 
      "BACnetIntrinsicReportingInterface", 
      "BACnetLifeSafetyInterface", 
      "BACnetLifeSafetyZoneInterface", 
      "BACnetStructuredViewInterface", 
      "ChannelPhysElem", 
      "ChannelPhysSensorElem", 
      "ChannelPhysSensorMXLAutomaticElem", 
      "ChannelPhysSensorMXLElem", 
      "ChannelPhysWithProxyElem", 
      "ConfigurationAppendixableInterface", 
      "CustomerTextDerivableInterface", 
      "DACTEventTypeSmokeDetectorInterface", 
      "EposElement", 
      "FC20Element", 
      "PhysicalElemInterface", 
      "QbusInterface", 
      "ReferencablePhysicalChannelInterface", 
      "ReferenceableInterface", 
      "SingleParameterSetInterface"
    };

  /**
   * Built lazily on first construction or first static lookup, then shared by every instance of
   * this class.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Every public constructor goes through here, so the type description exists before any instance
   * is used.
   */
  protected ChannelPhysSensorMXLAutomaticOpticalElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if(elementTypeDescription ==null) {
      createElementTypeDescription();
    }
  }

  /**
   * create an element and set its fields from the given map
   * @param      propertiesAndReferences propertyValues list of all properties/references of this element
   * @throws     QuickletException if the fields cannot be set
   */
  public ChannelPhysSensorMXLAutomaticOpticalElem(Map propertiesAndReferences) throws QuickletException{
    // The arrays must be allocated before setFields writes into them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * create an element by decoding it from byte stream
   * @param      buffer the data to decode the element from
   */
  public ChannelPhysSensorMXLAutomaticOpticalElem(DecodeData buffer) throws QuickletException{
    // The arrays must be allocated before decode fills them from the buffer.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * create an element with default content values of each property
   */
  public ChannelPhysSensorMXLAutomaticOpticalElem() throws QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the type description by appending this class's two properties after the parent's
   * property list, so inherited properties keep their positions.
   */
  private static void createElementTypeDescription() {
    
    // Slot order here fixes each property's position in the merged list, right after the parent's
    // entries.
    final PropertyDescription[] propertyList = new PropertyDescription[2];
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try {
      // The value is stored at BOOLEAN_isIecEnabled in the boolean array; 31 is its position in
      // the merged property list.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "isIecEnabled",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        false,
        1, 
        1, 
        false, 
        BOOLEAN_isIecEnabled, 
        31,
        boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null
      );
      // The value is stored at INT_parameterSetId in the int array; 32 is its position in the
      // merged list, the same index setParameterSetId uses.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "parameterSetId",
        ElementPropertyType.PARAMETERSET,
        FeatureCategory.CONFIG,
        false,
        true,
        1, 
        1, 
        false, 
        INT_parameterSetId, 
        32,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null
      );
    } catch(RuntimeException ex){
      // A failure here is logged and rethrown unchecked, so the constructor that triggered the
      // lazy build fails and the description stays null.
      String msg =AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                    new String[]{"ChannelPhysSensorMXLAutomaticOpticalElem"}, ex);
      AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysSensorMXLAutomaticOpticalElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    final CommandInfo[] commandInfos = {
CommandPoolImpl.rqSetCustomerText
    };

    // The parent's description is fetched, and built if needed, before this one, so the parent's
    // entries always come first.
    final PropertyDescription[] fatherProperties = ChannelPhysSensorMXLAutomaticElem.elementTypeDescription().getPropertyList();
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    final ReferenceDescription[] fatherReferences = ChannelPhysSensorMXLAutomaticElem.elementTypeDescription().getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    final ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorMXLAutomaticElem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.CHANNEL_PHYS,
      "ChannelPhysSensorMXLAutomaticOpticalElem",
      false,
      41
    );
  }

  /**
   * Replaces any arrays the parent constructor allocated with arrays sized for this class, then
   * writes the defaults.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties= new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /* sets the default values of the properties added by this element */
  protected void initDerivedPropertiesArrays() {
    // Parent defaults are written first; this class only adds its own two slots.
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_isIecEnabled] = false;
    featureArray.intProperties[INT_parameterSetId] = 0;
  }

  /** elementTypeDescription of the current element
   * @return the elementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /** static access to the elementTypeDescription for only this element class,
   * created on first use
   * @return the elementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    if(elementTypeDescription ==null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /** array of names of super-elements in the inheritance tree
   * @return a copy of the superElements array
   */
  public String[] getSuperElements(){
    // Returns a copy so callers cannot change the shared static array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

// --- Property isIecEnabled
  /**
   * @return the value of the isIecEnabled property
   */
  public boolean getIsIecEnabled() {
    return featureArray.booleanProperties[BOOLEAN_isIecEnabled];
  }
// --- Property parameterSetId
  /**
   * The ID of the parameter set, which is currently set for this element.
   * @return the parameterSetId property value
   */
  public int getParameterSetId() {
    return featureArray.intProperties[INT_parameterSetId];
  }
  /**
   * Sets the parameterSetId property and stores the new value.
   * @param parameterSetId the new intended value of the property
   * @return true, if the new value is stored successfully
   */
  public final boolean setParameterSetId(int parameterSetId) {
    // The compare, write and store run under the element's lock so concurrent setters cannot
    // interleave.
    synchronized (this) {
      // An unchanged value skips both the store and the watch notification.
      if ( parameterSetId != featureArray.intProperties[INT_parameterSetId]){
        featureArray.intProperties[INT_parameterSetId]=parameterSetId;
        // Index 32 must match the position given to parameterSetId in the merged property list. If
        // the store fails, the new value stays in memory but watchers are not notified.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * Combines the command sets of the parent and both implemented interfaces.
   */
  public interface Commands extends ChannelPhysSensorMXLAutomaticElem.Commands, DACTEventTypeSmokeDetectorInterface.Commands, SingleParameterSetInterface.Commands{
  }
}
