/*
 * Defines an element type that adds BACnet-style event state, event time stamps, acknowledgement
 * states and status flags to the inherited fire or extinguishing cause element. A single static
 * ElementTypeDescription is built lazily, on first construction or on the first call to
 * elementTypeDescription(). It merges the parent type's property, reference and child-group lists
 * with the 21 properties, one reference and two child groups declared here. Each instance keeps
 * its values in the typed arrays of the inherited featureArray, addressed by the index constants
 * below. The public constructors first create and default those arrays through initArrays, then
 * optionally fill them from a map or a decode buffer. Setters change one slot under the instance
 * lock and notify element watches only when the value actually differs.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Declares no instance fields of its own; every value lives in featureArray, and the static
 * description tells generic code which typed array and slot belongs to each named property.
 */
public class CauseIncidentActiveControlCommonElem extends CauseIncidentActiveControlFireOrExtinguishingElem implements CustomerTextDerivableInterface, BACnetLifeSafetyPointInterface, BACnetStructuredViewInterface {
  /**
   * Sizes the int array created by initArrays; this class names and defaults slots 3 to 10 only
   * and never writes slots 0 to 2.
   */
  private static final int INT_PROPERTIES_COUNT = 11;
  protected static final int INT_eventState = 3;
  protected static final int INT_maintenanceRequired = 4;
  protected static final int INT_modeValue = 5;
  protected static final int INT_operationExpected = 6;
  protected static final int INT_presentValue = 7;
  protected static final int INT_reliability = 8;
  protected static final int INT_silenced = 9;
  protected static final int INT_trackingValue = 10;
  
  /**
   * Sizes the long array; slots 1 to 3 hold the three transition time stamps, and this class does
   * not write slot 0.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
  protected static final int LONG_eventTimeStamp2ToFault = 2;
  protected static final int LONG_eventTimeStamp3ToNormal = 3;
  
  /**
   * All four boolean slots, 0 to 3, are named here.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  protected static final int BOOLEAN_deriveCustomertext = 0;
  protected static final int BOOLEAN_statusFlag1InAlarm = 1;
  protected static final int BOOLEAN_statusFlag2Fault = 2;
  protected static final int BOOLEAN_withSubtree = 3;
  
  /**
   * A single byte slot, holding derivationLevel.
   */
  private static final int BYTE_PROPERTIES_COUNT = 1;
  protected static final int BYTE_derivationLevel = 0;
  
  /**
   * The object array has 11 slots; this class declares constants only for slots 7 to 10, the three
   * acknowledgement enums and the object name string.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  protected static final int OBJECT_ackedTransition1ToOffNormal = 7;
  protected static final int OBJECT_ackedTransition2ToFault = 8;
  protected static final int OBJECT_ackedTransition3ToNormal = 9;
  protected static final int OBJECT_bacnetObjectName = 10;
  
  /**
   * Capacity of the per-instance child-group list; the two groups declared here use positions 2
   * and 3, the values passed to getSingle and getChildGroupDescription.
   */
  private static final int CHILD_GROUPS_COUNT = 4;
  protected static final int childGroup_incidentActive = 2;
  protected static final int childGroup_incidentFault = 3;
  
  /**
   * Sizes both the per-instance reference list and the local reference description array; the one
   * local reference is counted as overwriting an inherited entry, so the merged list keeps the
   * parent's length.
   */
  private static final int REFERENCES_COUNT = 1;
  
  /**
   * This type's own name followed by the types it is treated as; the array is static and shared by
   * all instances, so getSuperElements only ever hands out a copy.
   */
  private static final String[] superElements = new String[] {"CauseIncidentActiveControlCommonElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "CauseIncidentActiveControlFireOrExtinguishingElem", "CauseIncidentElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};
  
  /**
   * Shared by all instances; stays null until the protected constructor or
   * elementTypeDescription() first builds it, and later calls return that same object.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Class objects cached by the ternary expressions in createElementTypeDescription, so each is
   * looked up through classForName only while still null; ackedTransitionEnumClass is reused by
   * three descriptions and dsElementClass by two.
   */
  static Class ackedTransitionEnumClass;
  static Class stringClass;
  static Class eventCategoryClass;
  static Class dsElementClass;
  
  /**
   * Every public constructor chains here; after the superclass constructor runs, the shared type
   * description is built if it is still null, so getElementTypeDescription returns a built
   * description on any constructed object.
   */
  protected CauseIncidentActiveControlCommonElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * initArrays runs first, so the arrays exist and hold this class's defaults before setFields
   * writes the values from the map; a QuickletException from setFields reaches the caller.
   */
  public CauseIncidentActiveControlCommonElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Follows the same order as the map constructor, but the values are read from the buffer by
   * decode into arrays sized by this class's counts.
   */
  public CauseIncidentActiveControlCommonElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * Gives an instance holding only defaults: the parent's first, then those written by this class
   * in initDerivedPropertiesArrays.
   */
  public CauseIncidentActiveControlCommonElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Each property call passes the name, the type, the category, two flags, then 1, 1 and false,
   * then the slot index in the matching typed array, a running number, the value class, the codec
   * and the default. The slot index must equal the constant the typed getters and setters use;
   * otherwise generic access and typed access would read different slots.
   */
  private static void createElementTypeDescription() {
    // new features
    int[] overwrittenPropertyIndexList = new int[] {6};
    // Together with the property list holding 6 above, these indices mark local entries counted as
    // overwriting inherited ones, and each shrinks the expected merged size by one. For example, a
    // parent with 30 properties gives 30 + 21 - 1 = 50 merged properties, and a parent with n
    // references gives n + 1 - 1 = n.
    int[] overwrittenReferenceIndexList = new int[] {0};
    // Holds exactly 21 entries, filled below in alphabetical order of property name.
    PropertyDescription[] propertyList = new PropertyDescription[21];
    ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
    // Holds only the two groups declared here; they are appended after the parent's groups further
    // down.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
    // Only the property creation is guarded. A RuntimeException here is logged and rethrown, while
    // failures in the reference and child-group calls after the block propagate without that log
    // entry. classForName throws NoClassDefFoundError, which is an Error, so it passes this catch
    // unlogged.
    try {
      // The three acknowledgement enums are process values with the default ACKED, matching the
      // values written by initDerivedPropertiesArrays.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 
        1, 1, false, OBJECT_ackedTransition1ToOffNormal, 10, 
        ackedTransitionEnumClass == null ? ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 
        1, 1, false, OBJECT_ackedTransition2ToFault, 11, 
        ackedTransitionEnumClass == null ? ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
        "ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 
        1, 1, false, OBJECT_ackedTransition3ToNormal, 12, 
        ackedTransitionEnumClass == null ? ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      // A configuration string in object slot 10 whose description default is the empty string.
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
        "bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 
        1, 1, false, OBJECT_bacnetObjectName, 13, 
        stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "");
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
        "derivationLevel", ElementPropertyType.BYTE, FeatureCategory.CONFIG, false, false, 
        1, 1, false, BYTE_derivationLevel, 14, 
        byte.class, AbstractDsElement.elementServices.getFeatureCodecByte(), null);
      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
        "deriveCustomertext", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 
        1, 1, false, BOOLEAN_deriveCustomertext, 15, 
        boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      // Gives its slot as the literal 6 rather than a named constant, and sits at position 6 of
      // propertyList, the position listed in overwrittenPropertyIndexList; its default is
      // EventCategory.ACTIVE.
      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, true, 
        1, 1, false, 6, 16, 
        eventCategoryClass == null ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass, AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.ACTIVE);
      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
        1, 1, false, INT_eventState, 17, 
        int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Time stamps are long slots handled by the date-time codec with a null default object;
      // their zero values come from initDerivedPropertiesArrays instead.
      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 
        1, 1, false, LONG_eventTimeStamp1ToOffNormal, 18, 
        long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
      propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 
        1, 1, false, LONG_eventTimeStamp2ToFault, 19, 
        long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
      propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 
        1, 1, false, LONG_eventTimeStamp3ToNormal, 20, 
        long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
      propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
        "maintenanceRequired", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
        1, 1, false, INT_maintenanceRequired, 21, 
        int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
        "modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
        1, 1, false, INT_modeValue, 22, 
        int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
        "operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
        1, 1, false, INT_operationExpected, 23, 
        int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
        "presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
        1, 1, false, INT_presentValue, 24, 
        int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
        "reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
        1, 1, false, INT_reliability, 25, 
        int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
        "silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
        1, 1, false, INT_silenced, 26, 
        int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription(
        "statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 
        1, 1, false, BOOLEAN_statusFlag1InAlarm, 27, 
        boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription(
        "statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 
        1, 1, false, BOOLEAN_statusFlag2Fault, 28, 
        boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription(
        "trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
        1, 1, false, INT_trackingValue, 29, 
        int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Like derivationLevel and deriveCustomertext, withSubtree is a configuration value rather
      // than a process value; its array default is true.
      propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription(
        "withSubtree", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 
        1, 1, false, BOOLEAN_withSubtree, 30, 
        boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
    } catch(RuntimeException e) {
      // The message is built from the error key and this type's name with the cause, logged at
      // ERROR under the pseudo-method name static(), then thrown; the new exception carries only
      // that text, not e as its cause.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"CauseIncidentActiveControlCommonElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentActiveControlCommonElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // The single configuration reference uses slot 0, the only reference slot sized by
    // REFERENCES_COUNT and the index named in overwrittenReferenceIndexList.
    referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
      "incidentSource", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, 
      false, "SiteElem", "incidentCauses", true, 
      false, 1, 1, false, 0, 32, 
      AbstractDsElement.elementServices.getFeatureCodecReference());
    // incidentActive accepts IncidentActiveElem and incidentFault accepts IncidentFaultElem,
    // stored at group slots 2 and 3; the getters below read each group through getSingle.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentActive", FeatureCategory.CONFIG, "IncidentActiveElem", true, 1, 
      1, false, childGroup_incidentActive, 35, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentFault", FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 
      1, false, childGroup_incidentFault, 36, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The only command this type lists is the customer-text setter taken from the command pool.
    CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};
    
    // The parent's lists come from its static accessor, which builds the parent's description
    // first if it does not yet exist.
    PropertyDescription[] fatherProperties = CauseIncidentActiveControlFireOrExtinguishingElem.elementTypeDescription().getPropertyList();
    // copyFeatureList receives the expected merged size, and toArray is given an array of the same
    // size, so the typed result matches exactly; with n parent properties that size is n + 20.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = CauseIncidentActiveControlFireOrExtinguishingElem.elementTypeDescription().getReferenceList();
    List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
    ChildGroupDescription[] fatherChildGroups = CauseIncidentActiveControlFireOrExtinguishingElem.elementTypeDescription().getChildGroupList();
    // Child groups are never overwritten: the merged array is the parent's groups followed by the
    // two local ones. With a parent that has two groups, the local ones land at positions 2 and 3,
    // the values of the childGroup constants.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // Stores the merged description in the static field only after every part is built; discipline
    // FIRE and category CAUSE_EXTINGUISHING are fixed here for all instances of this type.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, 
      Discipline.FIRE, ElementCategory.CAUSE_EXTINGUISHING, "CauseIncidentActiveControlCommonElem", false, 
      38);
  }
  
  /**
   * Replaces every typed array in featureArray with fresh arrays of this class's counts, then
   * writes defaults; each public constructor calls it once, after the superclass constructor has
   * finished.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // createList gives the child-group and reference containers capacities of 4 and 1.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Defaults are written last because they go into the arrays created just above.
    initDerivedPropertiesArrays();
  }
  
  /**
   * Called from initArrays once the arrays exist; each write below targets a slot named in this
   * class and, where the description gives a default, uses the same value, as with ACKED for the
   * three acknowledgement enums.
   */
  protected void initDerivedPropertiesArrays() {
    // Initialize Arrays
    // defaults of this class are set after those of the super class
    super.initDerivedPropertiesArrays();
    featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.byteProperties[BYTE_derivationLevel] = 0;
    featureArray.booleanProperties[BOOLEAN_deriveCustomertext] = false;
    featureArray.intProperties[INT_eventState] = 0;
    featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
    featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
    featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
    featureArray.intProperties[INT_maintenanceRequired] = 0;
    // modeValue starts at 1 and silenced at 3; they are the only int slots here that do not
    // default to zero.
    featureArray.intProperties[INT_modeValue] = 1;
    featureArray.intProperties[INT_operationExpected] = 0;
    featureArray.intProperties[INT_presentValue] = 0;
    featureArray.intProperties[INT_reliability] = 0;
    featureArray.intProperties[INT_silenced] = 3;
    featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
    featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
    featureArray.intProperties[INT_trackingValue] = 0;
    // withSubtree is the only boolean defaulting to true.
    featureArray.booleanProperties[BOOLEAN_withSubtree] = true;
  }
  
  /**
   * Reads the static field directly; it is already built because the protected constructor ensured
   * that before this object existed.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  
  /**
   * Static accessor used by the addTo and removeFrom methods; it builds the description on first
   * use, even when no instance has been created yet.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Returns a fresh copy on each call, so callers cannot change the shared static array; the first
   * entry is this type's own name.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  /**
   * Object getters cast the stored slot, so a value of another type stored there through generic
   * access would throw ClassCastException.
   */
  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
  }
  
  public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
  }
  
  public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
  }
  
  public String getBacnetObjectName() {
    return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
  }
  
  public byte getDerivationLevel() {
    return featureArray.byteProperties[BYTE_derivationLevel];
  }
  
  public boolean getDeriveCustomertext() {
    return featureArray.booleanProperties[BOOLEAN_deriveCustomertext];
  }
  
  public int getEventState() {
    return featureArray.intProperties[INT_eventState];
  }
  
  public long getEventTimeStamp1ToOffNormal() {
    return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
  }
  
  public long getEventTimeStamp2ToFault() {
    return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
  }
  
  public long getEventTimeStamp3ToNormal() {
    return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
  }
  
  public int getMaintenanceRequired() {
    return featureArray.intProperties[INT_maintenanceRequired];
  }
  
  public int getModeValue() {
    return featureArray.intProperties[INT_modeValue];
  }
  
  public int getOperationExpected() {
    return featureArray.intProperties[INT_operationExpected];
  }
  
  public int getPresentValue() {
    return featureArray.intProperties[INT_presentValue];
  }
  
  public int getReliability() {
    return featureArray.intProperties[INT_reliability];
  }
  
  public int getSilenced() {
    return featureArray.intProperties[INT_silenced];
  }
  
  public boolean getStatusFlag1InAlarm() {
    return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
  }
  
  public boolean getStatusFlag2Fault() {
    return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
  }
  
  public int getTrackingValue() {
    return featureArray.intProperties[INT_trackingValue];
  }
  
  public boolean getWithSubtree() {
    return featureArray.booleanProperties[BOOLEAN_withSubtree];
  }
  
  /**
   * Each setter locks the element, stores the value and notifies watches only when it differs from
   * the current one, and always returns true. The result therefore never tells whether anything
   * changed, and setting the same value twice notifies only once.
   */
  public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
    synchronized(this) {
      // equals is called on the argument, so a null value throws NullPointerException before the
      // slot is touched.
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
    synchronized(this) {
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
    synchronized(this) {
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * Primitives are compared with !=; for example, setEventState(0) on a fresh element keeps the
   * default 0 and sends no notification.
   */
  public final boolean setEventState(int value) {
    synchronized(this) {
      if (value != featureArray.intProperties[INT_eventState]) {
        featureArray.intProperties[INT_eventState] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * The same change-only rule applies to the long time stamps, whose default is 0L.
   */
  public final boolean setEventTimeStamp1ToOffNormal(long value) {
    synchronized(this) {
      if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  public final boolean setEventTimeStamp2ToFault(long value) {
    synchronized(this) {
      if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  public final boolean setEventTimeStamp3ToNormal(long value) {
    synchronized(this) {
      if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  public final boolean setMaintenanceRequired(int value) {
    synchronized(this) {
      if (value != featureArray.intProperties[INT_maintenanceRequired]) {
        featureArray.intProperties[INT_maintenanceRequired] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  public final boolean setModeValue(int value) {
    synchronized(this) {
      if (value != featureArray.intProperties[INT_modeValue]) {
        featureArray.intProperties[INT_modeValue] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  public final boolean setOperationExpected(int value) {
    synchronized(this) {
      if (value != featureArray.intProperties[INT_operationExpected]) {
        featureArray.intProperties[INT_operationExpected] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  public final boolean setPresentValue(int value) {
    synchronized(this) {
      if (value != featureArray.intProperties[INT_presentValue]) {
        featureArray.intProperties[INT_presentValue] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  public final boolean setReliability(int value) {
    synchronized(this) {
      if (value != featureArray.intProperties[INT_reliability]) {
        featureArray.intProperties[INT_reliability] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * setSilenced(3) on a fresh element does nothing, because 3 is already the default.
   */
  public final boolean setSilenced(int value) {
    synchronized(this) {
      if (value != featureArray.intProperties[INT_silenced]) {
        featureArray.intProperties[INT_silenced] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * setStatusFlag1InAlarm(true) on a fresh element changes false to true and notifies once; an
   * identical second call does nothing.
   */
  public final boolean setStatusFlag1InAlarm(boolean value) {
    synchronized(this) {
      if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  public final boolean setStatusFlag2Fault(boolean value) {
    synchronized(this) {
      if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  public final boolean setTrackingValue(int value) {
    synchronized(this) {
      if (value != featureArray.intProperties[INT_trackingValue]) {
        featureArray.intProperties[INT_trackingValue] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * Reads the single child stored in group slot 2; the cast throws ClassCastException if another
   * element type is stored there.
   */
  public IncidentActiveElem getIncidentActive() {
    return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
  }
  
  public IncidentFaultElem getIncidentFault() {
    return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
  }
  
  /**
   * Delegates to the generic addChild with the group description looked up by slot; the int result
   * and the declared exceptions come straight from that call.
   */
  public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }
  
  /**
   * removeChild uses the same description lookup, and its result and exceptions pass through
   * unchanged.
   */
  public int removeFromIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }
  
  public int addToIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }
  
  public int removeFromIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping only the message,
   * so the lazy class lookups in the static description code need no checked handling.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * A nested interface that only combines the command interfaces of the parent class, the two
   * BACnet interfaces and the customer-text interface; it declares nothing of its own.
   */
  public interface Commands extends BACnetLifeSafetyPointInterface.Commands, BACnetStructuredViewInterface.Commands, CauseIncidentActiveControlFireOrExtinguishingElem.Commands, CustomerTextDerivableInterface.Commands {
  }
}
