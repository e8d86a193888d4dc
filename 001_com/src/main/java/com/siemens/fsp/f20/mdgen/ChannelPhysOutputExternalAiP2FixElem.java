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

import java.util.List;
import java.util.Map;

/**
 * Element type whose hwAddress, hwCategory and hwType are fixed by the type rather than
 * configured. It redeclares those three inherited properties and presets their storage slots on
 * every instance.
 */
public class ChannelPhysOutputExternalAiP2FixElem extends ChannelPhysOutputAlarmIndicatorCommonElem {
  /** the count of properties in the integer property array */
  
  private static final int INT_PROPERTIES_COUNT = 13;
  
  /** the count of properties in the Long property array */
  
  private static final int LONG_PROPERTIES_COUNT = 4;
  
  /** the count of properties in the Boolean property array */
  
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  
  /** the count of properties in the byte property array */
  
  private static final int BYTE_PROPERTIES_COUNT = 1;
  
  /** the count of properties in the object property array */
  
  private static final int OBJECT_PROPERTIES_COUNT = 13;
  
  /** the count of child groups */
  
  private static final int CHILD_GROUPS_COUNT = 2;
  
  /** the count of references */
  
  private static final int REFERENCES_COUNT = 1;
  
  /** the list of super element names */
  
  private static final String[] superElements = { "ChannelPhysOutputExternalAiP2FixElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysOutputAlarmIndicatorCommonElem", "ChannelPhysOutputAlarmIndicatorElem", "ChannelPhysOutputElem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };
  
  /**
   * Built lazily on first use and shared by all instances. Both the protected constructor and
   * elementTypeDescription() fill it when it is still null.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * creates a new instance. This constructor is needed internally for the key/value-constructor and for the decode
   * operation.
   *
   * @param dsElementInitializerObject
   *            an object to initialize some structures of this constructor and the superclass.
   */
  
  protected ChannelPhysOutputExternalAiP2FixElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass is constructed first, so the parent type description can be built before this
    // type copies from it.
    super(dsElementInitializerObject);
    // Building the description here lets even the protected constructor find the type description
    // ready.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * creates a new instance with an <code>key/value-list</code>.
   *
   * @param propertiesAndReferences this <code>Map</code> contains the properties and references of this element.
   * @throws QuickletException
   *             is thrown by <code>setFields</code> routine, if an exception occurs.
   */
  
  public ChannelPhysOutputExternalAiP2FixElem(Map propertiesAndReferences) throws QuickletException {
    // Arrays must be allocated before setFields, which stores the map values into featureArray.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * creates a new instance using the decode-operation.
   *
   * @param buffer the buffer-object containing the information about the element as a byte encoded array.
   * @throws QuickletException
   *             is thrown by the <code>decode</code> routine, if an exception occurs.
   */
  
  public ChannelPhysOutputExternalAiP2FixElem(DecodeData buffer) throws QuickletException {
    // Arrays must be allocated before decode, which fills featureArray from the buffer.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * creates a new instance of this type. The properties and references will have default values or <code>null</code>.
   *
   * @throws QuickletException
   *             if the element cannot be created.
   */
  
  public ChannelPhysOutputExternalAiP2FixElem() throws QuickletException {
    // Only allocates the arrays and presets the fixed values; all other features keep their array
    // defaults (0, false, null).
    this(dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * this routine is used internally to create the local element type description
   */
  
  private static void createElementTypeDescription() {
    // Indexes into propertyList of entries that replace same-named parent properties instead of
    // adding new ones. All three entries here are overrides.
    final int[] overwrittenPropertyIndexList = new int[] { 0, 1, 2 };
    final PropertyDescription[] propertyList = new PropertyDescription[3];
    
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
    try {
      // The storage index 10 matches intProperties[10], which initDerivedPropertiesArrays presets.
      // The same pattern holds for 11 and 12 below.
      propertyList[0] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 33, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[1] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 34, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 35, int.class, elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException e) {
      // Any failure while building the descriptions is logged and rethrown. The type then has no
      // description, and the next call tries to build it again.
      final String msg = ChannelPhysOutputExternalAiP2FixElem.getErrorMessage(ChannelPhysOutputExternalAiP2FixElem.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysOutputExternalAiP2FixElem" }, e);
      log.logp(Level.ERROR, "ChannelPhysOutputExternalAiP2FixElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    
    final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
    
    // add inherited properties
    final PropertyDescription[] fatherProperties = ChannelPhysOutputAlarmIndicatorCommonElem.elementTypeDescription().getPropertyList();
    // Expected size is parent count + local count - override count. All three local entries are
    // overrides, so the size equals the parent's, for example 40 + 3 - 3 = 40.
    final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The target array gets the same computed size, so toArray fills it in place when the list
    // matches.
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    // add inherited references
    final ReferenceDescription[] fatherReferences = ChannelPhysOutputAlarmIndicatorCommonElem.elementTypeDescription().getReferenceList();
    // No local references are declared, so this is just a copy of the parent's list.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // add inherited child groups
    final ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputAlarmIndicatorCommonElem.elementTypeDescription().getChildGroupList();
    // No local child groups are declared, so this is just a copy of the parent's list.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // This type adds only the customer text command on top of the merged property, reference and
    // child group lists.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputExternalAiP2FixElem", false, 44);
  }
  
  /**
   * initializes the lists/arrays and sets default values if needed. it is called in the constructors to avoid lots of
   * the same code.
   */
  private void initArrays() {
    // Array sizes must cover every storage index used by the merged property descriptions. The
    // fixed values below write to int slots 10 to 12, so INT_PROPERTIES_COUNT must stay above 12.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    
    // Called only after every array exists, since the fixed values are written into them.
    initDerivedPropertiesArrays();
  }

  /**
   * Initializes the derived fixed (not configurable) properties of the defined type.
   */
  protected void initDerivedPropertiesArrays() {
    // The parent presets its own slots first. The three int slots below are then set for this
    // type, on top of anything the parent wrote there.
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[10] = 3;
    featureArray.intProperties[11] = 30;
    featureArray.intProperties[12] = 402;
    
  }
  
  /**
   * exactly the same value as elementTypeDescription().
   */
  
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  
  /**
   * returns the element type. This value is valid for all objects of this type.
   *
   * @return the {@code ElementTypeDescription} object of this element type.
   */
  
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * returns the list of supertypes of this elements. This is needed for subtype relationship checking.
   *
   * @return the list of super elements.
   */
  
  public String[] getSuperElements() {
    // Returns a copy, so a caller changing the result cannot alter the shared static list.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  /**
   * a command interface with static fields for the available Commands for this element type.
   */
  public interface Commands extends ChannelPhysOutputAlarmIndicatorCommonElem.Commands {
  }
}
