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
 * <code>BACnetLineFaultSummaryElem</code> is the element type summarizing the faults of a BACnet line.
 */
public class BACnetLineFaultSummaryElem extends FC20Element implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

  /**
   * The int array needs 10 slots. This class uses slots 3 to 9, and slots 0 to 2 are not set here.
   */
  private static final int INT_PROPERTIES_COUNT = 10;

  /**
   * The offset for the index of the attribute <code>eventState</code>.
   */
  protected static final int INT_eventState = 3;

  /**
   * The offset for the index of the attribute <code>modeValue</code>.
   */
  protected static final int INT_modeValue = 4;

  /**
   * The offset for the index of the attribute <code>operationExpected</code>.
   */
  protected static final int INT_operationExpected = 5;

  /**
   * The offset for the index of the attribute <code>presentValue</code>.
   */
  protected static final int INT_presentValue = 6;

  /**
   * The offset for the index of the attribute <code>reliability</code>.
   */
  protected static final int INT_reliability = 7;

  /**
   * The offset for the index of the attribute <code>silenced</code>.
   */
  protected static final int INT_silenced = 8;

  /**
   * The offset for the index of the attribute <code>trackingValue</code>.
   */
  protected static final int INT_trackingValue = 9;

  /**
   * The long array needs 4 slots. This class uses slots 1 to 3, and slot 0 is not set here.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  /**
   * The offset for the index of the attribute <code>eventTimeStamp1ToOffNormal</code>.
   */
  protected static final int LONG_eventTimeStamp1ToOffNormal = 1;

  /**
   * The offset for the index of the attribute <code>eventTimeStamp2ToFault</code>.
   */
  protected static final int LONG_eventTimeStamp2ToFault = 2;

  /**
   * The offset for the index of the attribute <code>eventTimeStamp3ToNormal</code>.
   */
  protected static final int LONG_eventTimeStamp3ToNormal = 3;

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  /**
   * The offset for the index of the attribute <code>maintenanceRequiredFlag</code>.
   */
  protected static final int BOOLEAN_maintenanceRequiredFlag = 0;

  /**
   * The offset for the index of the attribute <code>statusFlag1InAlarm</code>.
   */
  protected static final int BOOLEAN_statusFlag1InAlarm = 1;

  /**
   * The offset for the index of the attribute <code>statusFlag2Fault</code>.
   */
  protected static final int BOOLEAN_statusFlag2Fault = 2;

  /**
   * The object array needs 10 slots. This class uses slots 6 to 9, and slots 0 to 5 are not set
   * here.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 10;

  /**
   * The offset for the index of the attribute <code>ackedTransition1ToOffNormal</code>.
   */
  protected static final int OBJECT_ackedTransition1ToOffNormal = 6;

  /**
   * The offset for the index of the attribute <code>ackedTransition2ToFault</code>.
   */
  protected static final int OBJECT_ackedTransition2ToFault = 7;

  /**
   * The offset for the index of the attribute <code>ackedTransition3ToNormal</code>.
   */
  protected static final int OBJECT_ackedTransition3ToNormal = 8;

  /**
   * The offset for the index of the attribute <code>bacnetObjectName</code>.
   */
  protected static final int OBJECT_bacnetObjectName = 9;

  // number of child groups
  private static final int CHILD_GROUPS_COUNT = 3;

  /**
   * The offset for the index of the child group <code>incidentFaultBACnetSummary</code>.
   */
  protected static final int childGroup_incidentFaultBACnetSummary = 2;

  // exactly all super elements!
  private static final String[] superElements = {
    "BACnetLineFaultSummaryElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
  };

  // the global element type description
  private static ElementTypeDescription elementTypeDescription = null;


  // for identifying the constructor called
  protected BACnetLineFaultSummaryElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass constructor runs first. After it, the shared type description is built once,
    // on the first instance, if it has not been built yet.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) createElementTypeDescription();
  }


  /**
   * Creates a new <code>BACnetLineFaultSummaryElem</code> instance using
   * the specified properties and references.
   *
   * @param propertiesAndReferences a map with attribute names as keys and attribute values as
   *        values. Reference values are given as String which represent the referenced elements
   *        qualifying names.
   * @exception com.siemens.fsp.quickstep.loader.QuickletException In case a property or reference
   *            is missing or incorrect.
   */
  public BACnetLineFaultSummaryElem(Map propertiesAndReferences) throws QuickletException {
    // Every public constructor goes through the protected constructor, so the type description
    // exists before initArrays and before any decoding or setting of fields.
    this(dsElementInitializerObject);
    // initializing primitive properties and references
    initArrays();
    // Fields are set only after initArrays has created and defaulted the arrays. Any property
    // absent from the map keeps its default value.
    setFields(propertiesAndReferences);
  }


  /**
   * Creates a new <code>BACnetLineFaultSummaryElem</code> instance decoded from
   * the specified buffer.
   *
   * @param buffer the data to decode the attributes from.
   * @exception com.siemens.fsp.quickstep.loader.QuickletException In case decoding fails.
   */
  public BACnetLineFaultSummaryElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    // initializing primitive properties and references
    initArrays();
    // Decoding writes into arrays that initArrays has already sized, so the array lengths must
    // cover every index used in the descriptions.
    decode(buffer);
  }


  /**
   * Creates a new <code>BACnetLineFaultSummaryElem</code> instance without specifying
   * any particular attribute.
   */
  public BACnetLineFaultSummaryElem() throws QuickletException {
    this(dsElementInitializerObject);
    // initializing primitive properties and references
    initArrays();
  }


  /**
   * Creates the ElementTypeDescription containing all Property-, Reference- and
   * ChildGroupDescriptions.
   */
  private static void createElementTypeDescription() {
    // There are 17 property descriptions: 3 enum, 1 string, 7 int, 3 datetime and 3 boolean. Each
    // "index" argument is a slot in the matching typed array of featureArray and must agree with
    // the INT_, LONG_, BOOLEAN_ and OBJECT_ constants. Feature numbers run from 9 to 25 in list
    // order.
    PropertyDescription[] propertyList = new PropertyDescription[17];
    // This element type declares no references of its own.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    // Any RuntimeException while building the descriptions is logged and rethrown as a
    // RuntimeException. The failure therefore reaches whichever constructor or static accessor
    // first triggered the build.
    try {
      // The enum properties keep their values in objectProperties slots 6 to 8. Their default,
      // ACKED, is the same value initDerivedPropertiesArrays stores.
      propertyList[0] = elementServices.createPropertyDescription(
               "ackedTransition1ToOffNormal", /* String name */
               ElementPropertyType.ENUM, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               6, /* int index */
               9, /* int featureNumber */
               bacnetAckedTransitionEnumClass==null?(bacnetAckedTransitionEnumClass=loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):bacnetAckedTransitionEnumClass,/* Class propertyClass */
               elementServices.getFeatureCodecEnum(),/* FeatureCodec codec */
               BACnetAckedTransitionEnum.ACKED
             );
      propertyList[1] = elementServices.createPropertyDescription(
               "ackedTransition2ToFault", /* String name */
               ElementPropertyType.ENUM, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               7, /* int index */
               10, /* int featureNumber */
               bacnetAckedTransitionEnumClass==null?(bacnetAckedTransitionEnumClass=loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):bacnetAckedTransitionEnumClass,/* Class propertyClass */
               elementServices.getFeatureCodecEnum(),/* FeatureCodec codec */
               BACnetAckedTransitionEnum.ACKED
             );
      propertyList[2] = elementServices.createPropertyDescription(
               "ackedTransition3ToNormal", /* String name */
               ElementPropertyType.ENUM, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               8, /* int index */
               11, /* int featureNumber */
               bacnetAckedTransitionEnumClass==null?(bacnetAckedTransitionEnumClass=loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):bacnetAckedTransitionEnumClass,/* Class propertyClass */
               elementServices.getFeatureCodecEnum(),/* FeatureCodec codec */
               BACnetAckedTransitionEnum.ACKED
             );
      // bacnetObjectName is a CONFIG property that is not APDU relevant, unlike the PROCESS
      // properties around it. Its default is the empty string.
      propertyList[3] = elementServices.createPropertyDescription(
               "bacnetObjectName", /* String name */
               ElementPropertyType.STRING, /* ElementPropertyType typeInfo */
               FeatureCategory.CONFIG, /* FeatureCategory category */
               false, /* boolean readOnly */
               false, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               9, /* int index */
               12, /* int featureNumber */
               stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass,/* Class propertyClass */
               elementServices.getFeatureCodecString(),/* FeatureCodec codec */
               ""
             );
      // The int, datetime and boolean properties pass null as their default. Their starting values
      // come from initDerivedPropertiesArrays.
      propertyList[4] = elementServices.createPropertyDescription(
               "eventState", /* String name */
               ElementPropertyType.INT, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               3, /* int index */
               13, /* int featureNumber */
               int.class,/* Class propertyClass */
               elementServices.getFeatureCodecInt(),/* FeatureCodec codec */
               null
             );
      // DATETIME values are stored as long in longProperties and use the datetime codec.
      propertyList[5] = elementServices.createPropertyDescription(
               "eventTimeStamp1ToOffNormal", /* String name */
               ElementPropertyType.DATETIME, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               1, /* int index */
               14, /* int featureNumber */
               long.class,/* Class propertyClass */
               elementServices.getFeatureCodecDateTime(),/* FeatureCodec codec */
               null
             );
      propertyList[6] = elementServices.createPropertyDescription(
               "eventTimeStamp2ToFault", /* String name */
               ElementPropertyType.DATETIME, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               2, /* int index */
               15, /* int featureNumber */
               long.class,/* Class propertyClass */
               elementServices.getFeatureCodecDateTime(),/* FeatureCodec codec */
               null
             );
      // Index 3 here refers to longProperties, not intProperties, so it does not clash with
      // eventState, which is also index 3 but in the int array.
      propertyList[7] = elementServices.createPropertyDescription(
               "eventTimeStamp3ToNormal", /* String name */
               ElementPropertyType.DATETIME, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               3, /* int index */
               16, /* int featureNumber */
               long.class,/* Class propertyClass */
               elementServices.getFeatureCodecDateTime(),/* FeatureCodec codec */
               null
             );
      // Boolean indexes 0 to 2 fill the whole booleanProperties array, whose length is
      // BOOLEAN_PROPERTIES_COUNT = 3.
      propertyList[8] = elementServices.createPropertyDescription(
               "maintenanceRequiredFlag", /* String name */
               ElementPropertyType.BOOLEAN, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               0, /* int index */
               17, /* int featureNumber */
               boolean.class,/* Class propertyClass */
               elementServices.getFeatureCodecBoolean(),/* FeatureCodec codec */
               null
             );
      propertyList[9] = elementServices.createPropertyDescription(
               "modeValue", /* String name */
               ElementPropertyType.INT, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               4, /* int index */
               18, /* int featureNumber */
               int.class,/* Class propertyClass */
               elementServices.getFeatureCodecInt(),/* FeatureCodec codec */
               null
             );
      propertyList[10] = elementServices.createPropertyDescription(
               "operationExpected", /* String name */
               ElementPropertyType.INT, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               5, /* int index */
               19, /* int featureNumber */
               int.class,/* Class propertyClass */
               elementServices.getFeatureCodecInt(),/* FeatureCodec codec */
               null
             );
      propertyList[11] = elementServices.createPropertyDescription(
               "presentValue", /* String name */
               ElementPropertyType.INT, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               6, /* int index */
               20, /* int featureNumber */
               int.class,/* Class propertyClass */
               elementServices.getFeatureCodecInt(),/* FeatureCodec codec */
               null
             );
      propertyList[12] = elementServices.createPropertyDescription(
               "reliability", /* String name */
               ElementPropertyType.INT, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               7, /* int index */
               21, /* int featureNumber */
               int.class,/* Class propertyClass */
               elementServices.getFeatureCodecInt(),/* FeatureCodec codec */
               null
             );
      propertyList[13] = elementServices.createPropertyDescription(
               "silenced", /* String name */
               ElementPropertyType.INT, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               8, /* int index */
               22, /* int featureNumber */
               int.class,/* Class propertyClass */
               elementServices.getFeatureCodecInt(),/* FeatureCodec codec */
               null
             );
      propertyList[14] = elementServices.createPropertyDescription(
               "statusFlag1InAlarm", /* String name */
               ElementPropertyType.BOOLEAN, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               1, /* int index */
               23, /* int featureNumber */
               boolean.class,/* Class propertyClass */
               elementServices.getFeatureCodecBoolean(),/* FeatureCodec codec */
               null
             );
      propertyList[15] = elementServices.createPropertyDescription(
               "statusFlag2Fault", /* String name */
               ElementPropertyType.BOOLEAN, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               2, /* int index */
               24, /* int featureNumber */
               boolean.class,/* Class propertyClass */
               elementServices.getFeatureCodecBoolean(),/* FeatureCodec codec */
               null
             );
      propertyList[16] = elementServices.createPropertyDescription(
               "trackingValue", /* String name */
               ElementPropertyType.INT, /* ElementPropertyType typeInfo */
               FeatureCategory.PROCESS, /* FeatureCategory category */
               false, /* boolean readOnly */
               true, /* boolean apduRelevant */
               1, /* int size */
               1, /* int lengthSize */
               false, /* boolean genericLengthOnly */
               9, /* int index */
               25, /* int featureNumber */
               int.class,/* Class propertyClass */
               elementServices.getFeatureCodecInt(),/* FeatureCodec codec */
               null
             );
    } catch (RuntimeException e) {
      String msg = getErrorMessage(
                      ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                      new String[]{"BACnetLineFaultSummaryElem"},
                      e);
      log.logp(Level.ERROR, "BACnetLineFaultSummaryElem", "static()", msg.toString());
      // The rethrow leaves elementTypeDescription null, so a later call tries to build it again.
      throw new RuntimeException(msg);
    }
    // This group is declared with exactly one child (lower and upper bound 1) and id 2, which
    // matches childGroup_incidentFaultBACnetSummary. The list built by initArrays has
    // CHILD_GROUPS_COUNT = 3 slots, so id 2 is the last one.
    childGroupList[0] = elementServices.createChildGroupDescription(
                 "incidentFaultBACnetSummary",/* String name */
                 FeatureCategory.CONFIG, /* FeatureCategory category */
                 "IncidentFaultBACnetLineSummaryElem", /* String elementTypeName*/
                 true, /* boolean auxDsElement */
                 1, /* int lowerBound */
                 1, /* int upperBound */
                 false, /* boolean apduRelevant */
                 2, /* int id */
                 28, /* int featureNumber */
                 dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,/* Class childElementClass */
                 elementServices.getFeatureCodecChildGroup() /* FeatureCodec codec */
             );
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText,
    };

    /******************* creating ElementTypeDescription ***********************/
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // The merged list always holds the FC20Element properties first and this class's 17 after
    // them. For example, if the parent lists 20 properties, the array has 37 entries and
    // propertyList[0] lands at position 20.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    // The parent's descriptions are copied ahead of this class's own, so positions in the parent's
    // list stay the same in the merged list.
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // References are merged the same way. This class adds none, so the merged list has the same
    // length as the parent's.
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // Child groups are merged the same way. The single group declared here is appended after the
    // parent's groups.
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The element type is registered for the FIRE discipline and the BACNET_LINE_SUMMARY category,
    // under the same name as the first entry of superElements.
    elementTypeDescription = elementServices.createElementTypeDescription(
                                                   newPropertyList,
                                                   newReferenceList,
                                                   newChildGroupList,
                                                   commandInfos,
                                                   Discipline.FIRE,
                                                   ElementCategory.BACNET_LINE_SUMMARY,
                                                   "BACnetLineFaultSummaryElem",
                                                   false,
                                                   30);
  }


  /**
   * Every typed array is sized by a COUNT constant. Raising an index past its count requires
   * raising the count too, otherwise storing to that index throws ArrayIndexOutOfBoundsException.
   */
  private void initArrays() {
    this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // special initialization for this class hierarchy
    initDerivedPropertiesArrays();
  }


  /**
   * Initialize Property values.
   */
  protected void initDerivedPropertiesArrays() {
    // The superclass defaults run first, then this class sets its own slots. Neither overwrites
    // the other's indexes.
    super.initDerivedPropertiesArrays();
    // The acked transitions start as ACKED, the same default the property descriptions declare.
    featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.intProperties[INT_eventState] = 0;
    featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
    featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
    featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
    featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
    // modeValue starts at 1 and silenced starts at 3. All other int properties start at 0.
    featureArray.intProperties[INT_modeValue] = 1;
    featureArray.intProperties[INT_operationExpected] = 0;
    featureArray.intProperties[INT_presentValue] = 0;
    featureArray.intProperties[INT_reliability] = 0;
    featureArray.intProperties[INT_silenced] = 3;
    featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
    featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
    featureArray.intProperties[INT_trackingValue] = 0;
  }


  /**
   * Returns the <code>ElementTypeDescription</code> of this class. With the
   * <code>ElementTypeDescription</code> the element type &quot;BACnetLineFaultSummaryElem&quot; can be unambiguously
   * identified and some of its meta information can be retrieved.
   *
   * @return the <code>ElementTypeDescription</code> of this element type.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // This may return null if no constructor or static accessor has built the description yet, or
    // if building it failed.
    return elementTypeDescription;
  }


  /**
   * Static accessor to get the <code>ElementTypeDescription</code>. The
   * <code>ElementTypeDescription</code> is usually only available to an element
   * instance which contain the meta information of this element type. In some cases,
   * as typically modeling tools, it is necessary to provide the meta information without
   * creating an explicit element instance. The element library in these cases has a built in
   * access to return an element type description without creating an element instance.
   *
   * @return The meta information for the elementtype.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // The description is built lazily, so modeling tools can read the meta information without
    // creating an element.
    if (elementTypeDescription == null) createElementTypeDescription();
    return elementTypeDescription;
  }


  /**
   * Returns a copy of the names of this element type and all of its super element types,
   * starting with the name of this element type.
   *
   * @return An array with the names of the super elements from this element to the EposElement.
   */
  public String[] getSuperElements() {
    // A copy is returned, so callers cannot change the shared superElements array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  /**
   * Returns the value of the attribute <code>ackedTransition1ToOffNormal</code>.
   *
   * @return the value of the attribute.
   */
  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
    // The cast assumes the slot holds a BACnetAckedTransitionEnum. The setters and the defaults
    // only ever store that type there.
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
  }


  /**
   * Returns the value of the attribute <code>ackedTransition2ToFault</code>.
   *
   * @return the value of the attribute.
   */
  public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
  }


  /**
   * Returns the value of the attribute <code>ackedTransition3ToNormal</code>.
   *
   * @return the value of the attribute.
   */
  public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
  }


  /**
   * Returns the value of the attribute <code>bacnetObjectName</code>.
   *
   * @return the value of the attribute.
   */
  public String getBacnetObjectName() {
    // This is null until a value is set or decoded, because initDerivedPropertiesArrays in this
    // class does not fill slot 9.
    return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
  }


  /**
   * Returns the value of the attribute <code>eventState</code>.
   *
   * @return the value of the attribute.
   */
  public int getEventState() {
    return featureArray.intProperties[INT_eventState];
  }


  /**
   * Returns the value of the attribute <code>eventTimeStamp1ToOffNormal</code>.
   *
   * @return the value of the attribute.
   */
  public long getEventTimeStamp1ToOffNormal() {
    return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
  }


  /**
   * Returns the value of the attribute <code>eventTimeStamp2ToFault</code>.
   *
   * @return the value of the attribute.
   */
  public long getEventTimeStamp2ToFault() {
    return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
  }


  /**
   * Returns the value of the attribute <code>eventTimeStamp3ToNormal</code>.
   *
   * @return the value of the attribute.
   */
  public long getEventTimeStamp3ToNormal() {
    return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
  }


  /**
   * Returns the value of the attribute <code>maintenanceRequiredFlag</code>.
   *
   * @return the value of the attribute.
   */
  public boolean getMaintenanceRequiredFlag() {
    return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
  }


  /**
   * Returns the value of the attribute <code>modeValue</code>.
   *
   * @return the value of the attribute.
   */
  public int getModeValue() {
    return featureArray.intProperties[INT_modeValue];
  }


  /**
   * Returns the value of the attribute <code>operationExpected</code>.
   *
   * @return the value of the attribute.
   */
  public int getOperationExpected() {
    return featureArray.intProperties[INT_operationExpected];
  }


  /**
   * Returns the value of the attribute <code>presentValue</code>.
   *
   * @return the value of the attribute.
   */
  public int getPresentValue() {
    return featureArray.intProperties[INT_presentValue];
  }


  /**
   * Returns the value of the attribute <code>reliability</code>.
   *
   * @return the value of the attribute.
   */
  public int getReliability() {
    return featureArray.intProperties[INT_reliability];
  }


  /**
   * Returns the value of the attribute <code>silenced</code>.
   *
   * @return the value of the attribute.
   */
  public int getSilenced() {
    return featureArray.intProperties[INT_silenced];
  }


  /**
   * Returns the value of the attribute <code>statusFlag1InAlarm</code>.
   *
   * @return the value of the attribute.
   */
  public boolean getStatusFlag1InAlarm() {
    return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
  }


  /**
   * Returns the value of the attribute <code>statusFlag2Fault</code>.
   *
   * @return the value of the attribute.
   */
  public boolean getStatusFlag2Fault() {
    return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
  }


  /**
   * Returns the value of the attribute <code>trackingValue</code>.
   *
   * @return the value of the attribute.
   */
  public int getTrackingValue() {
    return featureArray.intProperties[INT_trackingValue];
  }


  /**
   * Sets the attribute <code>ackedTransition1ToOffNormal</code> to the specified
   * <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
    // value must not be null, because equals is called on it. Watches are notified only when the
    // stored value actually changes, and the method always returns true.
    synchronized (this) {
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>ackedTransition2ToFault</code> to the specified
   * <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
    synchronized (this) {
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>ackedTransition3ToNormal</code> to the specified
   * <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
    synchronized (this) {
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>eventState</code> to the specified <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setEventState(int value) {
    synchronized (this) {
      // Setting the same value again does nothing and does not notify the watches.
      if (value != featureArray.intProperties[INT_eventState]) {
        featureArray.intProperties[INT_eventState] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>eventTimeStamp1ToOffNormal</code> to the specified <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setEventTimeStamp1ToOffNormal(long value) {
    synchronized (this) {
      // Timestamps are compared as raw long values. Any difference, however small, counts as a
      // change and triggers notification.
      if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>eventTimeStamp2ToFault</code> to the specified <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setEventTimeStamp2ToFault(long value) {
    synchronized (this) {
      if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>eventTimeStamp3ToNormal</code> to the specified <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setEventTimeStamp3ToNormal(long value) {
    synchronized (this) {
      if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>maintenanceRequiredFlag</code> to the specified <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setMaintenanceRequiredFlag(boolean value) {
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>modeValue</code> to the specified <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setModeValue(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_modeValue]) {
        featureArray.intProperties[INT_modeValue] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>operationExpected</code> to the specified <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setOperationExpected(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_operationExpected]) {
        featureArray.intProperties[INT_operationExpected] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>presentValue</code> to the specified <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setPresentValue(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_presentValue]) {
        featureArray.intProperties[INT_presentValue] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>reliability</code> to the specified <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setReliability(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_reliability]) {
        featureArray.intProperties[INT_reliability] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>silenced</code> to the specified <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setSilenced(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_silenced]) {
        featureArray.intProperties[INT_silenced] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>statusFlag1InAlarm</code> to the specified <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setStatusFlag1InAlarm(boolean value) {
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>statusFlag2Fault</code> to the specified <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setStatusFlag2Fault(boolean value) {
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Sets the attribute <code>trackingValue</code> to the specified <code>value</code>.
   *
   * @param value a value that can be stored into this attribute.
   * @return true if the setting was successful.
   */
  public final boolean setTrackingValue(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_trackingValue]) {
        featureArray.intProperties[INT_trackingValue] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Returns the incidentFaultBACnetSummary col.
   * Exactly one incidentFaultBACnetLineSummary.
   *
   * @return the value of the attribute.
   */
  public IncidentFaultBACnetLineSummaryElem getIncidentFaultBACnetSummary() {
    // This returns the single child in group 2. The group is declared with exactly one child.
    return (IncidentFaultBACnetLineSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultBACnetSummary);
  }


  /**
   * Adds the specified element <code>child</code> to the incidentFaultBACnetSummary col.
   * Exactly one incidentFaultBACnetLineSummary.
   *
   * @param child An already created child element.
   * @return the position in this col of the added child.
   * @exception java.lang.ClassCastException        In case the specified element.
   *            is not an orderedChildGroupable or the specified ChildGroupDescription.
   *            is not compatible with the added element.
   * @exception java.lang.IllegalArgumentException  In case the specified element.
   *            is already in a col of another father or has a different identifier in this col.
   *            or has no name or the name already exists in another col of the same type or
   *            is identical with this father.
   * @exception com.siemens.fsp.epos.ds.NotInConfigurationModeException if the document is not in configuration mode.
   */
  public int addToIncidentFaultBACnetSummary(IncidentFaultBACnetLineSummaryElem child)
       throws ClassCastException,
              IllegalArgumentException,
              NotInConfigurationModeException  {
    // This goes through the static accessor, so the description is built even if this method is
    // called before it exists.
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBACnetSummary));
  }


  /**
   * Removes the specified element <code>child</code> from the incidentFaultBACnetSummary col.
   * Exactly one incidentFaultBACnetLineSummary.
   *
   * @param child An already created child element
   * @return the position where the child has been before removing it.
   * @exception java.lang.ClassCastException        In case the specified element.
   *            is not an OrderedChildGroupable or the specified ChildGroupDescription.
   *            is not compatible with the removed element.
   *            does not have the same identifier as the specified ChildGroupDescription.
   * @exception java.lang.IllegalArgumentException  In case the specified element
   *            is not in this col.
   * @exception com.siemens.fsp.epos.ds.NotInConfigurationModeException if the document is not in configuration mode.
   */
  public int removeFromIncidentFaultBACnetSummary(IncidentFaultBACnetLineSummaryElem child)
       throws ClassCastException,
              IllegalArgumentException,
              NotInConfigurationModeException  {
    // Removal uses the same group description as adding, so the child must be in group 2 of this
    // element.
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBACnetSummary));
  }


  /**
   * A missing class is turned into NoClassDefFoundError, an Error, which escapes the
   * RuntimeException handler in createElementTypeDescription.
   */
  static Class loadClass( String className ) {
    try {
      return Class.forName(className);
    } catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * These fields cache Class objects for the property descriptions. They start as null and are
   * filled when first needed.
   */
  static Class bacnetAckedTransitionEnumClass;

  static Class stringClass;

  static Class dsElementClass;


  /**
   * This interface combines the command sets of both implemented interfaces and of FC20Element.
   */
  public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands {
  }

}
