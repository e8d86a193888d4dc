package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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

/** Provides functions for managing element TechnicalZone.
 */
public class ZoneTechnicalElem extends ZoneFireElem implements ExcludeFunctionInterface {

  //BEGIN: object organizer information (do not modify this section manually)
  private final static int INT_PROPERTIES_COUNT = 10;
  private final static int LONG_PROPERTIES_COUNT = 8;
  private final static int BOOLEAN_PROPERTIES_COUNT = 9;
  private final static int BYTE_PROPERTIES_COUNT = 1;
  private final static int OBJECT_PROPERTIES_COUNT = 21;
  private final static int CHILD_GROUPS_COUNT = 17;

  //END: object organizer information

  protected static final int childGroup_incidentAlarm = 14;
  /**
   * These indices are positions in this element's child group storage, which CHILD_GROUPS_COUNT
   * (17) sizes; 14 to 16 are the last three slots.
   */
  protected static final int childGroup_incidentInstallationTest = 15;
  protected static final int childGroup_incidentOffAlarmEvaluation = 16;
  private static final String[] superElements = new String[]{
    "ZoneTechnicalElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "EposElement",
    "ExcludeFunctionInterface",
    "FC20Element",
    "ReferenceableInterface",
    "ZoneElem",
    "ZoneFireElem",
    "ZoneInterface"};
  static Class dsElementClass;
  private static ElementTypeDescription elementTypeDescription = null;


  /**Initializes element attributes and element type description (in case of first use).
   * @param dsElementInitializerObject object used under-hood for element initialization.
   */
  protected ZoneTechnicalElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The shared type description is built lazily by the first constructed instance or the first
    // static lookup. The null check is not synchronized, so two threads arriving at the same time
    // could both build it.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**Creates element using a map of initializers (property/reference).
   * @param propertiesAndReferences property and reference initializers.
   */
  public ZoneTechnicalElem(Map propertiesAndReferences) throws QuickletException {
    // The arrays must exist before setFields fills them, hence initArrays comes first.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /** Creates element based on a byte buffer.
   * @param buffer the buffer containing data for element creation.
   */
  public ZoneTechnicalElem(DecodeData buffer) throws QuickletException {
    // Arrays are allocated before decoding, because decode writes into featureArray.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**Initializes element. */
  public ZoneTechnicalElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    //keine Initialisierung fuer Element erforderlich
  }

  /** Creates an <code>ElementTypeDescription</code> object composed of the
   * inherited features combined with the features described here.
   * The <code>ElementTypeDescription</code> object can be used to create elements
   * of this type.
   */
  private static void createElementTypeDescription() {
    //BEGIN construct feature description
    int[] overwrittenPropertyIndexList = new int[] {
      0,   // criteriaAlarm
      1   // criteriaPrealarm
    };
    // Inherited child groups 0 and 1 are replaced by this type's versions, so five new groups grow
    // the merged list by three (the three incident groups at indices 14 to 16).
    int[] overwrittenChildGroupIndexList = new int[] {
      0,   // channelsCollective
      1   // channelsDigital
    };

    // Two property slots hold only the two overrides, criteriaAlarm and criteriaPrealarm; they
    // replace inherited entries 0 and 1 and add nothing new to the count.
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];

    try {
      // Generate property descriptions for all properties
      propertyList[0] = elementServices.createPropertyDescription("criteriaAlarm", //property name
      ElementPropertyType.INT,    //property type
      FeatureCategory.CONFIG,  // feature category
      false,   // creation parameter
      true,   // persistent functional parameter
      2,   // network direction
      2,   // server direction
      true,   // writable
      13,   //index in the low byte storage
      48,   //index in the overall feature storage
      int.class,   //storage data type
      elementServices.getFeatureCodecInt(), // codec fuer property
      new int[]{0, 1});   //possible property values
      propertyList[1] = elementServices.createPropertyDescription("criteriaPrealarm", //property name
      ElementPropertyType.INT,    //property type
      FeatureCategory.CONFIG,  // feature category
      false,   // creation parameter
      true,   // persistent functional parameter
      2,   // network direction
      2,   // server direction
      true,   // writable
      17,   //index in the low byte storage
      49,   //index in the overall feature storage
      int.class,   //storage data type
      elementServices.getFeatureCodecInt(), // codec fuer property
      new int[]{0, 0});   //possible property values
    } catch (RuntimeException e) {
      // A failure while describing properties is logged and rethrown, so creating the type
      // description aborts and the static field stays null.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ZoneTechnicalElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "ZoneTechnicalElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }//try
    // dsElementClass is cached after the first lookup so the class is resolved by name only once.
    childGroupList[0] = elementServices.createChildGroupDescription("channelsCollective", // configurationName
    FeatureCategory.CONFIG,  // category
    "ChannelLogSensorDaCollectiveBaseElem",  // childElementNames
    true,  // persistent
    0,   // minCount
    1024,   // maxAmount
    true,   // byName
    3,   // index
    64,   // featureIndex
    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,   //clazz
    elementServices.getFeatureCodecChildGroup());   //codec
    childGroupList[1] = elementServices.createChildGroupDescription("channelsDigital", // configurationName
    FeatureCategory.CONFIG,  // category
    "ChannelLogInputAlarmElem",  // childElementNames
    true,  // persistent
    0,   // minCount
    1024,   // maxAmount
    true,   // byName
    4,   // index
    65,   // featureIndex
    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,   //clazz
    elementServices.getFeatureCodecChildGroup());   //codec
    // The three incident groups each require exactly one child (min and max both 1) and are not
    // looked up by name; the index values must match the childGroup_ constants used by the getters
    // below.
    childGroupList[2] = elementServices.createChildGroupDescription("incidentAlarm", // configurationName
    FeatureCategory.CONFIG,  // category
    "IncidentTechnicalZoneElem",  // childElementNames
    true,  // persistent
    1,   // minCount
    1,   // maxAmount
    false,   // byName
    14,   // index
    66,   // featureIndex
    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,   //clazz
    elementServices.getFeatureCodecChildGroup());   //codec
    childGroupList[3] = elementServices.createChildGroupDescription("incidentInstallationTest", // configurationName
    FeatureCategory.CONFIG,  // category
    "IncidentTestModeInstallElem",  // childElementNames
    true,  // persistent
    1,   // minCount
    1,   // maxAmount
    false,   // byName
    15,   // index
    67,   // featureIndex
    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,   //clazz
    elementServices.getFeatureCodecChildGroup());   //codec
    childGroupList[4] = elementServices.createChildGroupDescription("incidentOffAlarmEvaluation", // configurationName
    FeatureCategory.CONFIG,  // category
    "IncidentIsolAlarmEvaluationElem",  // childElementNames
    true,  // persistent
    1,   // minCount
    1,   // maxAmount
    false,   // byName
    16,   // index
    68,   // featureIndex
    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,   //clazz
    elementServices.getFeatureCodecChildGroup());   //codec
//TODO: ermitteln, ob Kommandos benutzt werden; ggf. eigene erstellen

    CommandInfo[] commandInfos = new CommandInfo[]{
      CommandPoolImpl.rqActivate, 
      CommandPoolImpl.rqDetectorTestBegin, 
      CommandPoolImpl.rqDetectorTestEnd, 
      CommandPoolImpl.rqGetActiveChannels, 
      CommandPoolImpl.rqGetOffTime, 
      CommandPoolImpl.rqInstallationTestBegin, 
      CommandPoolImpl.rqInstallationTestEnd, 
      CommandPoolImpl.rqOff, 
      CommandPoolImpl.rqOffAlarmEvaluation, 
      CommandPoolImpl.rqOffLimitedDuration, 
      CommandPoolImpl.rqOn, 
      CommandPoolImpl.rqSetCustomerText, 
      CommandPoolImpl.rqWalkTestBegin, 
      CommandPoolImpl.rqWalkTestEnd};
//END construct feature description

    //BEGIN combine new and overwritten feature arrays (properties, reference and child groups)
    PropertyDescription[] fatherProperties = ZoneFireElem.elementTypeDescription().getPropertyList();
    // Merged size is inherited count plus new count minus overrides, so with two new properties
    // that both override, the result is exactly as long as the inherited list.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = ZoneFireElem.elementTypeDescription().getReferenceList();
    // No references are declared or overridden here, so the inherited references are copied
    // unchanged and the zero-length local list adds nothing.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = ZoneFireElem.elementTypeDescription().getChildGroupList();
    // The same sizing rule as for properties: inherited groups plus five, minus the two overridden
    // ones.
    List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
    ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
    //END combine new and overwritten feature arrays (properties, reference and child groups)

    //construct the ElementTypeDescription
    elementTypeDescription
    = elementServices.createElementTypeDescription(
    newPropertyList,   // property descriptions
    newReferenceList,   // reference descriptions
    newChildGroupList,   // child groups descriptions
    commandInfos,   // commands list
    Discipline.FIRE, // discipline
    ElementCategory.ZONE,     // element category
    "ZoneTechnicalElem", // name of element type
    false,   // obsolete Element
    70);   // Element ID
    // The explicit return has no effect; the method ends here in any case.
    return;
  }

  /**
   * Per-instance storage sized from the counts in the organizer section; every public constructor
   * calls this after the shared initializer so that decode or setFields has arrays to write into.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Runs after this type's arrays exist, so derived properties are set up on the final sizes.
    initDerivedPropertiesArrays();
  }

  /** Returns the <code>ElementTypeDescription</code> object corresponding to this element instance.
   * @inheritDoc
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the shared static description, which every instance's constructor has already built.
    return elementTypeDescription;
  }

  /** Returns the <code>ElementTypeDescription</code> object corresponding to element type ZoneTechnicalElem.
   * @see #getElementTypeDescription()
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }//if
    return elementTypeDescription;
  }

  /**Returns the supertypes of this element type.
   * @return a copy of the supertypes of this element type.
   */
  public String[] getSuperElements() {
    // A defensive copy, so callers cannot change the shared superElements array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public IncidentTechnicalZoneElem getIncidentAlarm() {
    // Uses getSingle because the group allows exactly one child; the cast follows from the group
    // accepting only IncidentTechnicalZoneElem.
    return (IncidentTechnicalZoneElem) featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
  }

  public IncidentTestModeInstallElem getIncidentInstallationTest() {
    return (IncidentTestModeInstallElem) featureArray.childGroupList.getSingle(childGroup_incidentInstallationTest);
  }

  public IncidentIsolAlarmEvaluationElem getIncidentOffAlarmEvaluation() {
    return (IncidentIsolAlarmEvaluationElem) featureArray.childGroupList.getSingle(childGroup_incidentOffAlarmEvaluation);
  }

  public int addToIncidentAlarm(IncidentTechnicalZoneElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The description is looked up through elementTypeDescription(), which builds it if needed, so
    // the group constraints (one child, configuration mode) are checked by addChild.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
  }

  public int removeFromIncidentAlarm(IncidentTechnicalZoneElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Removing the only child leaves the group below its minimum of one; this method does not
    // enforce that.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
  }

  public int addToIncidentInstallationTest(IncidentTestModeInstallElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
  }

  public int removeFromIncidentInstallationTest(IncidentTestModeInstallElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
  }

  public int addToIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
  }

  public int removeFromIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
  }

  /**
   * A missing class is turned into an Error rather than a checked exception, because callers build
   * static descriptions and cannot recover.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    } //catch
  } // classForName


  /**Contains the available command identifiers of this element.
   * @see Command
   */
  public interface Commands extends ExcludeFunctionInterface.Commands, ZoneFireElem.Commands {
    /*
     * Command identifier.
     */
    public final Command RQINSTALLATIONTESTBEGIN = Command.RQINSTALLATIONTESTBEGIN;

    /*
     * Command identifier.
     */
    public final Command RQINSTALLATIONTESTEND = Command.RQINSTALLATIONTESTEND;

    /*
     * Command identifier.
     */
    public final Command RQOFFALARMEVALUATION = Command.RQOFFALARMEVALUATION;

  }

}//class ZoneTechnicalElem
