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
 * Variant of the alarm indicator output channel. Its hardware identity is fixed in the same int
 * slots as the FixElem type. It also adds a degrade mode activation enum and an internal
 * activation flag, which is preset to false.
 */
public class ChannelPhysOutputExternalAiP2HSeriesElem extends ChannelPhysOutputAlarmIndicatorElem implements InternalAiActivationInterface {
  /** the count of properties in the integer property array */
  
  private static final int INT_PROPERTIES_COUNT = 13;
  
  /** the count of properties in the Long property array */
  
  private static final int LONG_PROPERTIES_COUNT = 4;
  
  /** the count of properties in the Boolean property array */
  
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  
  /**
   * Storage index 4 must match the index passed for isInternalAiActivationEnabled in
   * createElementTypeDescription. BOOLEAN_PROPERTIES_COUNT must stay above it.
   */
  protected static final int BOOLEAN_isInternalAiActivationEnabled = 4;
  
  /** the count of properties in the byte property array */
  
  private static final int BYTE_PROPERTIES_COUNT = 1;
  
  /** the count of properties in the object property array */
  
  private static final int OBJECT_PROPERTIES_COUNT = 12;
  
  /**
   * Storage index 11 must match the index passed for degradeModeActivation.
   * OBJECT_PROPERTIES_COUNT must stay above it.
   */
  protected static final int OBJECT_degradeModeActivation = 11;
  
  /** the count of child groups */
  
  private static final int CHILD_GROUPS_COUNT = 2;
  
  /** the count of references */
  
  private static final int REFERENCES_COUNT = 1;
  
  /** the list of super element names */
  
  private static final String[] superElements = { "ChannelPhysOutputExternalAiP2HSeriesElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysOutputAlarmIndicatorElem", "ChannelPhysOutputElem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "InternalAiActivationInterface", "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };
  
  /**
   * Built lazily on first use and shared by all instances. Both the protected constructor and
   * elementTypeDescription() fill it when it is still null.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /** lazily loaded class of the degrade mode activation enum */
  static Class degradeModeActivationEnumClass;
  
  /**
   * creates a new instance. This constructor is needed internally for the key/value-constructor and for the decode
   * operation.
   *
   * @param dsElementInitializerObject
   *            an object to initialize some structures of this constructor and the superclass.
   */
  
  protected ChannelPhysOutputExternalAiP2HSeriesElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass is constructed first, so the parent type description can be built before this
    // type copies from it.
    super(dsElementInitializerObject);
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
  
  public ChannelPhysOutputExternalAiP2HSeriesElem(Map propertiesAndReferences) throws QuickletException {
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
  
  public ChannelPhysOutputExternalAiP2HSeriesElem(DecodeData buffer) throws QuickletException {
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
  
  public ChannelPhysOutputExternalAiP2HSeriesElem() throws QuickletException {
    // Only allocates the arrays and presets the fixed values. degradeModeActivation stays null in
    // the array, even though its description names NONE as the default.
    this(dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * this routine is used internally to create the local element type description
   */
  
  private static void createElementTypeDescription() {
    // Only entries 1 to 3 (hwAddress, hwCategory, hwType) replace parent properties. Entries 0 and
    // 4 are new properties appended to the parent's list.
    final int[] overwrittenPropertyIndexList = new int[] { 1, 2, 3 };
    final PropertyDescription[] propertyList = new PropertyDescription[5];
    
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
    try {
      // The enum class is loaded by name on first use and cached in
      // degradeModeActivationEnumClass. The last argument makes NONE the default value.
      propertyList[0] = elementServices.createPropertyDescription("degradeModeActivation", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 11, 31, ((degradeModeActivationEnumClass == null) ? (degradeModeActivationEnumClass = ChannelPhysOutputExternalAiP2HSeriesElem.class$("com.siemens.fsp.f20.mdgen.DegradeModeActivationEnum")) : degradeModeActivationEnumClass), elementServices.getFeatureCodecEnum(), DegradeModeActivationEnum.NONE);
      propertyList[1] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 32, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[2] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 33, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[3] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 34, int.class, elementServices.getFeatureCodecInt(), null);
      // The storage index 4 must equal BOOLEAN_isInternalAiActivationEnabled, the slot read by the
      // getter.
      propertyList[4] = elementServices.createPropertyDescription("isInternalAiActivationEnabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 4, 35, boolean.class, elementServices.getFeatureCodecBoolean(), null);
    } catch (RuntimeException e) {
      // Any failure while building the descriptions is logged and rethrown. The type then has no
      // description, and the next call tries to build it again.
      final String msg = ChannelPhysOutputExternalAiP2HSeriesElem.getErrorMessage(ChannelPhysOutputExternalAiP2HSeriesElem.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysOutputExternalAiP2HSeriesElem" }, e);
      log.logp(Level.ERROR, "ChannelPhysOutputExternalAiP2HSeriesElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    
    final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
    
    // add inherited properties
    final PropertyDescription[] fatherProperties = ChannelPhysOutputAlarmIndicatorElem.elementTypeDescription().getPropertyList();
    // Expected size is parent count + local count - override count. That is two more than the
    // parent, for example 40 + 5 - 3 = 42.
    final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The target array gets the same computed size, so toArray fills it in place when the list
    // matches.
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    // add inherited references
    final ReferenceDescription[] fatherReferences = ChannelPhysOutputAlarmIndicatorElem.elementTypeDescription().getReferenceList();
    // No local references are declared, so this is just a copy of the parent's list.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // add inherited child groups
    final ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputAlarmIndicatorElem.elementTypeDescription().getChildGroupList();
    // No local child groups are declared, so this is just a copy of the parent's list.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // The parent here is ChannelPhysOutputAlarmIndicatorElem, not the common element used by the
    // FixElem type.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputExternalAiP2HSeriesElem", false, 44);
  }
  
  /**
   * initializes the lists/arrays and sets default values if needed. it is called in the constructors to avoid lots of
   * the same code.
   */
  private void initArrays() {
    // Array sizes must cover every storage index in the merged descriptions. Examples are int
    // slots 10 to 12, boolean slot 4 and object slot 11.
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
    // The parent presets its own slots first, and this type's fixed values follow.
    super.initDerivedPropertiesArrays();
    // The flag starts false on every new instance. A later setFields or decode can still replace
    // it.
    featureArray.booleanProperties[BOOLEAN_isInternalAiActivationEnabled] = false;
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
  
  public DegradeModeActivationEnum getDegradeModeActivation() {
    // Returns null until the feature is set, because initArrays leaves the object slot empty.
    return (DegradeModeActivationEnum) this.featureArray.objectProperties[OBJECT_degradeModeActivation];
  }
  
  public boolean getIsInternalAiActivationEnabled() {
    return this.featureArray.booleanProperties[BOOLEAN_isInternalAiActivationEnabled];
  }
  
  /**
   * a command interface with static fields for the available Commands for this element type.
   */
  public interface Commands extends ChannelPhysOutputAlarmIndicatorElem.Commands, InternalAiActivationInterface.Commands {
  }
  
  /**
   * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError. This lets
   * the call sit inside a field expression without a checked exception.
   */
  static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
