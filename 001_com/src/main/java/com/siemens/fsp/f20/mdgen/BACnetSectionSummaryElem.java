/*
 * Defines a data-store element type with BACnet-style event fields: acknowledgement states for
 * three transitions, an event state, three event time stamps, a binary present value, reliability,
 * two status flags, an object name and one child group. Values live in the inherited featureArray,
 * which is split into int, long, boolean and Object arrays addressed by the index constants below.
 * One static ElementTypeDescription is built lazily by the first constructor or static lookup and
 * appends this class's properties and child group after those of FC20Element. Each public
 * constructor allocates and defaults the arrays before applying a map or a decoded buffer, and
 * each setter compares, stores and notifies watchers under the element's lock.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Its nested Commands interface merges the command sets of FC20Element and both implemented
 * interfaces.
 */
public class BACnetSectionSummaryElem extends FC20Element implements BACnetBinaryValueEventInterface,BACnetStructuredViewInterface {

  // Number of properties per type
  private static final int INT_PROPERTIES_COUNT = 5;
  // Indizes for int properties
  protected static final int INT_eventState = 3;
  /**
   * This class uses int slots 3 and 4 of an array sized INT_PROPERTIES_COUNT = 5 and neither reads
   * nor writes slots 0 to 2.
   */
  protected static final int INT_reliability = 4;

  // Number of properties per type
  private static final int LONG_PROPERTIES_COUNT = 4;
  // Indizes for long properties
  protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
  /**
   * This class uses long slots 1 to 3 of an array sized 4 and leaves slot 0 untouched.
   */
  protected static final int LONG_eventTimeStamp2ToFault = 2;
  protected static final int LONG_eventTimeStamp3ToNormal = 3;

  // Number of properties per type
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  // Indizes for boolean properties
  protected static final int BOOLEAN_statusFlag1InAlarm = 0;
  /**
   * Boolean slots 0 and 1 fill the whole array sized BOOLEAN_PROPERTIES_COUNT = 2.
   */
  protected static final int BOOLEAN_statusFlag2Fault = 1;

  // Number of properties per type
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  // Indizes for Object properties
  protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
  /**
   * Object slots run from 6 to 10, and 10 is OBJECT_PROPERTIES_COUNT minus one, so adding a slot
   * also means raising that count.
   */
  protected static final int OBJECT_ackedTransition2ToFault = 7;
  protected static final int OBJECT_ackedTransition3ToNormal = 8;
  protected static final int OBJECT_bacnetObjectName = 9;
  protected static final int OBJECT_presentValueBinary = 10;

  // Number of properties per type
  private static final int CHILD_GROUPS_COUNT = 3;
  // Indizes for child groups
  protected static final int childGroup_incidentBACnetAlarmSummary = 2;


  // Contains all super element types
  private static final String[] superElements =
    {"BACnetSectionSummaryElem",
     "ApplicationObjectInterface",
     "BACnetBinaryValueEventInterface",
     "BACnetBinaryValueInterface",
     "BACnetIntrinsicReportingInterface",
     "BACnetStructuredViewInterface",
     "ConfigurationAppendixableInterface",
     "EposElement",
     "FC20Element",
     "ReferenceableInterface"
    };

  // created lazily by createElementTypeDescription()
  private static ElementTypeDescription elementTypeDescription = null;

    /**
     * These Class objects are resolved once through classForName and cached for the property
     * descriptions. Each stays null until createElementTypeDescription first needs it.
     */
    static Class bacnetAckedTransitionEnumClass;
    static Class stringClass;
    static Class binaryValueEnumClass;
    static Class dsElementClass;

  /**
   * Shared base of the public constructors. After the superclass setup, it builds the static type
   * description if no earlier instance or static call has done so.
   */
  protected BACnetSectionSummaryElem(DsElementInitializerObject dsElementInitializerObject) {

    super(dsElementInitializerObject);

    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  // *** Constructors ***

  public BACnetSectionSummaryElem(Map propertiesAndReferences)
    throws QuickletException {

    // initArrays has to come before setFields. Calling it afterwards would reallocate the feature
    // arrays and reset every slot to its default.
    this(dsElementInitializerObject);

    initArrays();
    setFields(propertiesAndReferences);
  }

  public BACnetSectionSummaryElem(DecodeData buffer)
    throws QuickletException {
    // Uses the same order as the map constructor: the defaults are set first, then decode reads
    // from the buffer.
    this(dsElementInitializerObject);

    initArrays();
    decode(buffer);
  }

  public BACnetSectionSummaryElem()
    throws QuickletException {
    // No map or buffer is applied, so the element holds the defaults set by initArrays.
    this(dsElementInitializerObject);

    initArrays();
  }

  /**
   * Builds the description in three steps: twelve own property descriptions (with no references),
   * then one child group description, then merged lists in which FC20Element's entries come first
   * and these are appended. For example, if FC20Element reports P properties,
   * ackedTransition1ToOffNormal lands at position P and statusFlag2Fault at P + 11.
   */
  private static void createElementTypeDescription() {

    PropertyDescription[] propertyList = new PropertyDescription[12];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    // Only RuntimeException is caught. A failed class lookup surfaces as NoClassDefFoundError,
    // which is an Error, so it passes through uncaught.
    try {

      // ***** Properties *****

      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "ackedTransition1ToOffNormal",
        ElementPropertyType.ENUM,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        BACnetSectionSummaryElem.OBJECT_ackedTransition1ToOffNormal,
        9,
            bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = BACnetSectionSummaryElem.classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        BACnetAckedTransitionEnum.ACKED);

      // Reuses bacnetAckedTransitionEnumClass, which the previous entry's ternary has already
      // resolved, so only the first of the three acknowledgement properties calls classForName.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "ackedTransition2ToFault",
        ElementPropertyType.ENUM,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        BACnetSectionSummaryElem.OBJECT_ackedTransition2ToFault,
        10,
            bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = BACnetSectionSummaryElem.classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        BACnetAckedTransitionEnum.ACKED);

      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
        "ackedTransition3ToNormal",
        ElementPropertyType.ENUM,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        BACnetSectionSummaryElem.OBJECT_ackedTransition3ToNormal,
        11,
            bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = BACnetSectionSummaryElem.classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        BACnetAckedTransitionEnum.ACKED);

      // This is the only CONFIG-category property and the only one whose fifth argument is false.
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
        "bacnetObjectName",
        ElementPropertyType.STRING,
        FeatureCategory.CONFIG,
        false,
        false,
        1,
        1,
        false,
        BACnetSectionSummaryElem.OBJECT_bacnetObjectName,
        12,
            stringClass == null ? (stringClass = BACnetSectionSummaryElem.classForName("java.lang.String")) : stringClass,
        AbstractDsElement.elementServices.getFeatureCodecString(),
        "");

      // Primitive-typed properties pass int.class, long.class or boolean.class directly with a
      // null default. Their starting values are written by initDerivedPropertiesArrays instead.
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventState",
        ElementPropertyType.INT,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        BACnetSectionSummaryElem.INT_eventState,
        13,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      // The three time stamps are DATETIME properties stored in the long array, not the Object
      // array.
      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventTimeStamp1ToOffNormal",
        ElementPropertyType.DATETIME,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        BACnetSectionSummaryElem.LONG_eventTimeStamp1ToOffNormal,
        14,
        long.class,
        AbstractDsElement.elementServices.getFeatureCodecDateTime(),
        null);

      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventTimeStamp2ToFault",
        ElementPropertyType.DATETIME,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        BACnetSectionSummaryElem.LONG_eventTimeStamp2ToFault,
        15,
        long.class,
        AbstractDsElement.elementServices.getFeatureCodecDateTime(),
        null);

      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventTimeStamp3ToNormal",
        ElementPropertyType.DATETIME,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        BACnetSectionSummaryElem.LONG_eventTimeStamp3ToNormal,
        16,
        long.class,
        AbstractDsElement.elementServices.getFeatureCodecDateTime(),
        null);

      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
        "presentValueBinary",
        ElementPropertyType.ENUM,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        BACnetSectionSummaryElem.OBJECT_presentValueBinary,
        17,
            binaryValueEnumClass == null ? (binaryValueEnumClass = BACnetSectionSummaryElem.classForName("com.siemens.fsp.f20.mdgen.BinaryValueEnum")) : binaryValueEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        BinaryValueEnum.INACTIVE);

      propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
        "reliability",
        ElementPropertyType.INT,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        BACnetSectionSummaryElem.INT_reliability,
        18,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
        "statusFlag1InAlarm",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        BACnetSectionSummaryElem.BOOLEAN_statusFlag1InAlarm,
        19,
        boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);

      propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
        "statusFlag2Fault",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        BACnetSectionSummaryElem.BOOLEAN_statusFlag2Fault,
        20,
        boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);

    } catch (RuntimeException re) {

      // The message combines the class name and the caught exception. It is logged at ERROR and
      // rethrown as a new RuntimeException, so the failure aborts whichever constructor or static
      // lookup triggered it.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] {"BACnetSectionSummaryElem"}, re);
      AbstractDsElement.log.logp(Level.ERROR, "BACnetSectionSummaryElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // Built outside the try block, so an exception here bypasses the logging handler above.
    childGroupList[0] =
      AbstractDsElement.elementServices.createChildGroupDescription("incidentBACnetAlarmSummary",
      FeatureCategory.CONFIG,
      "IncidentInfoBACnetAlarmSummaryElem",
      true,
      1,
      1,
      false,
      BACnetSectionSummaryElem.childGroup_incidentBACnetAlarmSummary,
      23,
      dsElementClass == null ? (dsElementClass = BACnetSectionSummaryElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // ***** Commands *****

    CommandInfo[] commandInfos = {
      com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText,
    };

    // ***** Add super element constituents to own list

    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Parent properties come first and own properties after, giving fatherProperties.length + 12
    // entries.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // referenceList is empty, so the merged reference list holds only the parent's entries.
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // Appends the single incidentBACnetAlarmSummary group after the parent's groups.
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Assigned last, after every list is built. An exception before this point leaves the field
    // null, so the next constructor or static call tries again.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.BACNET_SECTION_SUMMARY,
      "BACnetSectionSummaryElem",
      false,
      25);
  }

  /**
   * Allocates fresh arrays on featureArray, sized by the count constants, plus a child group list
   * of CHILD_GROUPS_COUNT, then fills the defaults. Any values held before the call are discarded.
   */
  private void initArrays() {

    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    initDerivedPropertiesArrays();
  }
  /**
   * Calls super first, then gives each own slot the same default its property description
   * declares: ACKED, INACTIVE, zero or false. bacnetObjectName is not set here, so its slot keeps
   * the null from allocation.
   */
  protected void initDerivedPropertiesArrays() {

    super.initDerivedPropertiesArrays();

    featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.intProperties[INT_eventState] = 0x0;
    featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0x0L;
    featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0x0L;
    featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0x0L;
    featureArray.objectProperties[OBJECT_presentValueBinary] = BinaryValueEnum.INACTIVE;
    featureArray.intProperties[INT_reliability] = 0x0;
    featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
    featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
  }
  // get the ElementTypeDescription
  public ElementTypeDescription getElementTypeDescription() {

    // Never triggers creation. By the time an instance exists, its constructor has already built
    // the description.
    return elementTypeDescription;
  }

  // get the ElementTypeDescription as static
  public static ElementTypeDescription elementTypeDescription() {

    // Static entry point that works before any instance exists; the child group methods below rely
    // on it. It builds the description on the first call.
    if (elementTypeDescription == null)
      createElementTypeDescription();

    // Return the element type description

    return elementTypeDescription;
  }

  // return the super elements
  public String[] getSuperElements() {

    // Returns a copy so that callers cannot alter the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Casts the Object slot back to its enum type. Right after initArrays, the slot holds ACKED.
   */
  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
    return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
  }
  public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
    return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
  }
  public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
    return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
  }
  /**
   * Returns null until the slot is filled, because initDerivedPropertiesArrays gives it no
   * default.
   */
  public String getBacnetObjectName() {
    return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
  }
  public int getEventState() {
    return featureArray.intProperties[INT_eventState];
  }
  /**
   * Returns the raw long, which is 0 right after initArrays.
   */
  public long getEventTimeStamp1ToOffNormal() {
    return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
  }
  public long getEventTimeStamp2ToFault() {
    return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
  }
  public long getEventTimeStamp3ToNormal() {
    return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
  }
  public BinaryValueEnum getPresentValueBinary() {
    return (BinaryValueEnum)featureArray.objectProperties[OBJECT_presentValueBinary];
  }
  public int getReliability() {
    return featureArray.intProperties[INT_reliability];
  }
  public boolean getStatusFlag1InAlarm() {
    return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
  }
  public boolean getStatusFlag2Fault() {
    return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
  }

  /**
   * Every setter follows this pattern. Under the element's lock it compares the new value with the
   * stored one; only on a change does it store the value and call notifyElementWatches. It returns
   * true in both cases. Because equals is called on value, passing null throws
   * NullPointerException.
   */
  public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
    synchronized (this)
    {
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
    synchronized (this)
    {
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
    synchronized (this)
    {
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  /**
   * Primitive setters compare with !=, so there is no null case. Setting the current value again
   * skips the notification.
   */
  public final boolean setEventState(int value) {
    synchronized (this)
    {
      if (value != featureArray.intProperties[INT_eventState]) {
        featureArray.intProperties[INT_eventState] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  public final boolean setEventTimeStamp1ToOffNormal(long value) {
    synchronized (this)
    {
      if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  public final boolean setEventTimeStamp2ToFault(long value) {
    synchronized (this)
    {
      if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  public final boolean setEventTimeStamp3ToNormal(long value) {
    synchronized (this)
    {
      if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  /**
   * For example, setting INACTIVE right after initArrays finds an equal value and sends no
   * notification.
   */
  public final boolean setPresentValueBinary(BinaryValueEnum value) {
    synchronized (this)
    {
      if (!value.equals(featureArray.objectProperties[OBJECT_presentValueBinary])) {
        featureArray.objectProperties[OBJECT_presentValueBinary] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  public final boolean setReliability(int value) {
    synchronized (this)
    {
      if (value != featureArray.intProperties[INT_reliability]) {
        featureArray.intProperties[INT_reliability] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  public final boolean setStatusFlag1InAlarm(boolean value) {
    synchronized (this)
    {
      if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  public final boolean setStatusFlag2Fault(boolean value) {
    synchronized (this)
    {
      if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  // Methods regarding child group "incidentBACnetAlarmSummary"
  public IncidentInfoBACnetAlarmSummaryElem getIncidentBACnetAlarmSummary() {
    // Reads the single entry of child group slot 2 and casts it. The cast throws
    // ClassCastException if a different element type is stored there.
    return (IncidentInfoBACnetAlarmSummaryElem)
      (featureArray.childGroupList.getSingle(BACnetSectionSummaryElem.childGroup_incidentBACnetAlarmSummary));
  }
  public int addToIncidentBACnetAlarmSummary(IncidentInfoBACnetAlarmSummaryElem child)
      throws java.lang.ClassCastException, java.lang.IllegalArgumentException,
      com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    // Fetches the group description through the static elementTypeDescription(), which builds it
    // if needed. The insertion is left to addChild, and its int result is returned unchanged.
    return addChild(
      child,
      (elementTypeDescription().getChildGroupDescription(
        BACnetSectionSummaryElem.childGroup_incidentBACnetAlarmSummary)));
  }

  // removes an entry
  public int removeFromIncidentBACnetAlarmSummary(IncidentInfoBACnetAlarmSummaryElem child)
      throws java.lang.ClassCastException, java.lang.IllegalArgumentException,
      NotInConfigurationModeException {
    // Mirrors the add method: the same group description is passed to removeChild, and its int
    // result is returned unchanged.
    return removeChild(child,(elementTypeDescription().getChildGroupDescription(
        BACnetSectionSummaryElem.childGroup_incidentBACnetAlarmSummary)));
  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the ternaries in
   * createElementTypeDescription can call this inline without a throws clause.
   */
  static Class classForName(String className){
    try{
      return Class.forName(className);
    }catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  // interface defining remote commands applicable to this element
  public interface Commands extends FC20Element.Commands,
      BACnetBinaryValueEventInterface.Commands ,
      BACnetStructuredViewInterface.Commands {
    // Add nothing here
  }
}
