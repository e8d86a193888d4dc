/*
 * Defines the emergency variant of a fire zone element by extending ZoneFireElem and building one
 * shared static type description on first use. The builder takes the parent type's description,
 * replaces or adds its own properties and child groups, appends references, and registers the
 * supported commands. Each public constructor chains to the protected one, which makes sure that
 * description exists. It then allocates the per-instance feature arrays before filling them from a
 * map or a decoded buffer, so storage always exists before any field is written. Typed getters and
 * add/remove methods reach the three single-child incident groups through fixed child indices.
 */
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

/**
 * Inherits the zone behaviour of ZoneFireElem and overrides its type description, feature array
 * sizes and super-element names.
 */
public class ZoneEmergencyElem
        extends ZoneFireElem
        implements com.siemens.fsp.f20.mdgen.ExcludeFunctionInterface
                    ,com.siemens.fsp.f20.mdgen.DACTReportIncludeAlarmInterface
{

/**-------------------------------------------------------------*
 * CONSTANTS                                                    *
 *-------------------------------------------------------------*/
/*------------------------------   GENERAL DEFINITIONS   ------------------------------------*/
  //initial number of the array elements.
  private final static int INT_PROPERTIES_COUNT = 10;
  /**
   * Lengths of the per-instance storage arrays that initArrays allocates, one per value kind. The
   * child group list gets 17 slots, so indices 14 to 16 used below fall inside it.
   */
  private final static int LONG_PROPERTIES_COUNT = 8;
  private final static int BOOLEAN_PROPERTIES_COUNT = 9;
  private final static int BYTE_PROPERTIES_COUNT = 1;
  private final static int OBJECT_PROPERTIES_COUNT = 21;
  private final static int CHILD_GROUPS_COUNT = 17;
  /**
   * These indices are used twice: as the childIndex stored in the child group descriptions, and as
   * the slot read by getSingle in the typed getters. Both uses must stay equal.
   */
  protected static final int childGroup_incidentAlarm = 14;
  protected static final int childGroup_incidentInstallationTest = 15;
  protected static final int childGroup_incidentOffAlarmEvaluation = 16;

  /**
   * Own element name first, followed by each ancestor and implemented interface name.
   * getSuperElements hands out copies of this array, never the array itself.
   */
  private static final String [] superElements= {
    "ZoneEmergencyElem", //this element
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "DACTReportIncludeAlarmInterface",
    "EposElement",
    "ExcludeFunctionInterface",
    "FC20Element",
    "ReferenceableInterface",
    "ZoneElem",
    "ZoneFireElem",
    "ZoneInterface"
  };


  /**
   * Shared by every instance and built lazily; it stays null until the first constructor call or
   * the first elementTypeDescription() call.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**-------------------------------------------------------------*
   * DEFINITION OF THE ELEMENT (TYPE DESCRIPTION)                 *
   *-------------------------------------------------------------*/
  private static void createElementTypeDescription () {
    //own data
    int[] overwrittenPropertyIndexList = {
      0, 1,
      };

    // Five of the eight own child groups replace inherited ones. For properties, both of the two
    // own entries replace inherited ones.
    int[] overwrittenChildGroupIndexList = {
      0,  1,  2,  3,  4,
      };

    // Sized exactly to the own descriptions filled below: two properties, no references and eight
    // child groups.
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[8];
    // Only the property creation is wrapped. If it fails, the static field stays null, because the
    // assignment comes last, and the next call tries to build again.
    try {

      //add the own properties to the list
      propertyList[0] =
          AbstractDsElement.elementServices.createPropertyDescription (
          "criteriaAlarm",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false, //displayOnline
          true, //isReadonly
          2, //multiplicity min
          2, //multiplicity max
          true, //isChangeable
          13, //property index
          48, //bacnet index
          int.class, //property class
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          new int[] {0, 1} //range
          );
      // Same shape as criteriaAlarm: exactly two values, multiplicity 2 to 2, read-only but
      // changeable. It differs in property index 17, bacnet index 49 and the range array passed.
      propertyList[1] =
          AbstractDsElement.elementServices.createPropertyDescription (
          "criteriaPrealarm",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false, //displayOnline
          true, //isReadonly
          2, //multiplicity min
          2, //multiplicity max
          true, //isChangeable
          17, //property index
          49, //bacnet index
          int.class, //property class
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          new int[] {0, 0} //range
          );
    } catch (RuntimeException exception) {
        // Builds an error text that names this element and the cause.
        String msg = AbstractDsElement.getErrorMessage (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ZoneEmergencyElem" }, exception);
        // Logs the failure at ERROR before rethrowing, so the cause is recorded even if a caller
        // swallows the exception.
        AbstractDsElement.log.logp(Level.ERROR, "ZoneEmergencyElem", "static()", msg.toString() );
        // Rethrows unchecked, which aborts the type setup and therefore the constructor or static
        // accessor that triggered it.
        throw new RuntimeException(msg);
    }
    /** add the own childGroups to the list*/
    childGroupList[0] =
        AbstractDsElement.elementServices.createChildGroupDescription(
        "channelsAutomatic",
        FeatureCategory.CONFIG,
        "ChannelLogSensorDaAutomaticElem",
        true, //isDynamic
        0, //minDynamicCount
        0, //maxDynamicCount
        true, //isChangeable
        2, //childIndex
        64, //bacnetIndex
        (dsElementClass == null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, //childGroupClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
    // Collective and digital channel groups allow up to 1024 dynamic children. The automatic, gas
    // and manual groups keep both dynamic counts at 0.
    childGroupList[1] =
        AbstractDsElement.elementServices.createChildGroupDescription(
        "channelsCollective",
        FeatureCategory.CONFIG,
        "ChannelLogSensorDaCollectiveBaseElem",
        true, //isDynamic
        0, //minDynamicCount
        1024, //maxDynamicCount
        true, //isChangeable
        3, //childIndex
        65, //bacnetIndex
        (dsElementClass == null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, //childGroupClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
    // The childGroupClass argument loads DsElement once and caches it in dsElementClass; every
    // later description reuses the cached Class.
    childGroupList[2] =
        AbstractDsElement.elementServices.createChildGroupDescription(
        "channelsDigital",
        FeatureCategory.CONFIG,
        "ChannelLogInputAlarmElem",
        true, //isDynamic
        0, //minDynamicCount
        1024, //maxDynamicCount
        true, //isChangeable
        4, //childIndex
        66, //bacnetIndex
        (dsElementClass == null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, //childGroupClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
    // Gas channel group, changeable, with childIndex 5 and bacnet index 67.
    childGroupList[3] =
        AbstractDsElement.elementServices.createChildGroupDescription(
        "channelsGas",
        FeatureCategory.CONFIG,
        "ChannelLogSensorDaGasElem",
        true, //isDynamic
        0, //minDynamicCount
        0, //maxDynamicCount
        true, //isChangeable
        5, //childIndex
        67, //bacnetIndex
        (dsElementClass == null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, //childGroupClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
    // Manual channel group, changeable, with childIndex 6 and bacnet index 68.
    childGroupList[4] =
        AbstractDsElement.elementServices.createChildGroupDescription(
        "channelsManual",
        FeatureCategory.CONFIG,
        "ChannelLogSensorDaManualElem",
        true, //isDynamic
        0, //minDynamicCount
        0, //maxDynamicCount
        true, //isChangeable
        6, //childIndex
        68, //bacnetIndex
        (dsElementClass == null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, //childGroupClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
    // The three incident groups are dynamic with minimum and maximum count both 1, and they are
    // not changeable. Each instance therefore holds exactly one child here, reached via getSingle.
    childGroupList[5] =
        AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentAlarm",
        FeatureCategory.CONFIG,
        "IncidentAlarmEmergencyElem",
        true, //isDynamic
        1, //minDynamicCount
        1, //maxDynamicCount
        false, //isChangeable
        childGroup_incidentAlarm, //childIndex
        69, //bacnetIndex
        (dsElementClass == null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, //childGroupClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
    // Uses childGroup_incidentInstallationTest (15) as its index, matching
    // getIncidentInstallationTest and the add/remove pair.
    childGroupList[6] =
        AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentInstallationTest",
        FeatureCategory.CONFIG,
        "IncidentTestModeInstallElem",
        true, //isDynamic
        1, //minDynamicCount
        1, //maxDynamicCount
        false, //isChangeable
        childGroup_incidentInstallationTest, //childIndex
        70, //bacnetIndex
        (dsElementClass == null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, //childGroupClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
    // Uses childGroup_incidentOffAlarmEvaluation (16), the last slot of the 17-entry child group
    // list.
    childGroupList[7] =
        AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentOffAlarmEvaluation",
        FeatureCategory.CONFIG,
        "IncidentIsolAlarmEvaluationElem",
        true, //isDynamic
        1, //minDynamicCount
        1, //maxDynamicCount
        false, //isChangeable
        childGroup_incidentOffAlarmEvaluation, //childIndex
        71, //bacnetIndex
        (dsElementClass == null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, //childGroupClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );

    //own services (here only supported)
    //create the CommandInfo array
    CommandInfo [] commandInfos = {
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
        CommandPoolImpl.rqWalkTestEnd,
    };

     /** Get the propertyDescription list from the superElement and overwrite
     * the super element's propertyDescription with this definition
     */
    PropertyDescription [] fatherProperties = ZoneFireElem.elementTypeDescription().getPropertyList();
    // Reading ZoneFireElem's description first forces the parent type to be built before this one.
    // The expected size is inherited plus own minus overwritten; with 2 own and 2 overwritten, the
    // property count equals the inherited count.
    List  newPropertys =  AbstractDsElement.copyFeatureList (fatherProperties, propertyList, overwrittenPropertyIndexList,
              fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // Passing an array of the computed length lets toArray return a correctly typed
    // PropertyDescription array.
    PropertyDescription [] newPropertyList = (PropertyDescription []) newPropertys.toArray(new PropertyDescription [fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    //add the super element's references and the own references to the list
    ReferenceDescription [] fatherReferences = ZoneFireElem.elementTypeDescription().getReferenceList();
    // References are concatenated, inherited first and own after. Since the own list is empty, the
    // result holds the same entries as the parent's.
    ReferenceDescription [] newReferenceList = new ReferenceDescription [fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // Child groups follow the same merge as properties. With 8 own and 5 overwritten, the result
    // is the inherited count plus 3, the three incident groups.
    ChildGroupDescription [] fatherChildGroups = ZoneFireElem.elementTypeDescription().getChildGroupList();
    List  newChildGroups =  AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
          fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
    ChildGroupDescription [] newChildGroupList = (ChildGroupDescription []) newChildGroups.toArray(new ChildGroupDescription [fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

    // Combines the merged lists and command set into the shared description. It is typed as a
    // non-abstract FIRE discipline ZONE element named ZoneEmergencyElem.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList, /*PropertyDescription[] PropertyList*/
        newReferenceList, /*referenceList*/
        newChildGroupList, /*childGroupList*/
        commandInfos, /*CommandInfo*/
        Discipline.FIRE, /*int discipline*/
        ElementCategory.ZONE, /*ElementCategory*/
        "ZoneEmergencyElem", /*String elementname*/
        false, /*boolean isABstractElement*/
        73
    );
    }


 /**-------------------------------------------------------------*
  * CONSTRUCTORS/DESTRUCTORS                                     *
  *-------------------------------------------------------------*/
  protected ZoneEmergencyElem(
      DsElementInitializerObject initializer) {
    // The parent constructor runs first, so the parent type setup happens before this type's
    // description is checked.
    super(initializer);
    // The null check limits the build to the first instance. Later constructions reuse the stored
    // description.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

  }

  /**
   * Creates an element from a map of values. The arrays must be allocated before setFields writes
   * into them.
   */
  public ZoneEmergencyElem(Map propertiesAndReferences)  throws QuickletException{
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
  }

  /**
   * Creates an element from an encoded buffer. initArrays runs before decode so every decoded
   * value has a slot.
   */
  public ZoneEmergencyElem(com.siemens.fsp.quickstep.codec.DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Creates an empty element with allocated but default-valued storage.
   */
  public ZoneEmergencyElem() throws QuickletException{
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
  }
  /**
   * Replaces the feature arrays with lengths taken from the constants above, then lets the
   * derived-property arrays be set up. Every public constructor calls it exactly once.
   */
  private void initArrays() {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
  }

  /**
   * Returns the shared static description without the lazy build; construction has already
   * guaranteed that it is set.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  /**
   * Static accessor usable without an instance. It builds the description on first use, and the
   * add/remove methods rely on it.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a fresh copy, so callers can modify the result without affecting the shared static
   * array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String [superElements.length];
    System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Reads the single child in slot 14 and casts it. This relies on the incidentAlarm group having
   * been populated with an IncidentAlarmEmergencyElem.
   */
  public IncidentAlarmEmergencyElem getIncidentAlarm () {
    return (IncidentAlarmEmergencyElem)featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
  }

  /**
   * Same pattern for slot 15, cast to IncidentTestModeInstallElem.
   */
  public IncidentTestModeInstallElem getIncidentInstallationTest () {
    return (IncidentTestModeInstallElem)featureArray.childGroupList.getSingle(childGroup_incidentInstallationTest);
  }

  /**
   * Same pattern for slot 16, cast to IncidentIsolAlarmEvaluationElem.
   */
  public IncidentIsolAlarmEvaluationElem getIncidentOffAlarmEvaluation () {
    return (IncidentIsolAlarmEvaluationElem)featureArray.childGroupList.getSingle(childGroup_incidentOffAlarmEvaluation);
  }

  /**-------------------------------------------------------------*
    * add an element to the child group                            *
    * list. If you are not in configuration mode, or               *
    * the definition says something else, the element cannot be    *
    * added but throws NotInConfigurationModeException             *
    *-------------------------------------------------------------*/
  public int addToIncidentAlarm(IncidentAlarmEmergencyElem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Passes the static group description for slot 14, whose count limits and changeable flag
    // govern whether addChild accepts the child. The int result comes straight from addChild.
    return addChild(child, ZoneEmergencyElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
  }
  /**-------------------------------------------------------------*
    * remove an element from the child group list.                 *
    * If you are not in configuration mode, or                     *
    * the definition says something else, the element cannot be    *
    * removed but throws NotInConfigurationModeException           *
    *-------------------------------------------------------------*/
   public int removeFromIncidentAlarm(IncidentAlarmEmergencyElem child)
       throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
     // Uses the same slot-14 description as the add method, so removal is checked against the same
     // limits.
     return removeChild(child, ZoneEmergencyElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
   }
  /**-------------------------------------------------------------*
    * add an element to the child group                            *
    * list. If you are not in configuration mode, or               *
    * the definition says something else, the element cannot be    *
    * added but throws NotInConfigurationModeException             *
    *-------------------------------------------------------------*/
  public int addToIncidentInstallationTest(IncidentTestModeInstallElem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Adds to the installation-test group using the slot-15 description.
    return addChild(child, ZoneEmergencyElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
  }
  /**-------------------------------------------------------------*
    * remove an element from the child group list.                 *
    * If you are not in configuration mode, or                     *
    * the definition says something else, the element cannot be    *
    * removed but throws NotInConfigurationModeException           *
    *-------------------------------------------------------------*/
   public int removeFromIncidentInstallationTest(IncidentTestModeInstallElem child)
       throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
     // Removes from the installation-test group using the slot-15 description.
     return removeChild(child, ZoneEmergencyElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
   }
  /**-------------------------------------------------------------*
    * add an element to the child group                            *
    * list. If you are not in configuration mode, or               *
    * the definition says something else, the element cannot be    *
    * added but throws NotInConfigurationModeException             *
    *-------------------------------------------------------------*/
  public int addToIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Adds to the off-alarm-evaluation group using the slot-16 description.
    return addChild(child, ZoneEmergencyElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
  }
  /**-------------------------------------------------------------*
    * remove an element from the child group list.                 *
    * If you are not in configuration mode, or                     *
    * the definition says something else, the element cannot be    *
    * removed but throws NotInConfigurationModeException           *
    *-------------------------------------------------------------*/
   public int removeFromIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child)
       throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
     // Removes from the off-alarm-evaluation group using the slot-16 description.
     return removeChild(child, ZoneEmergencyElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
   }

  /**-------------------------------------------------------------*
    * command constants of this element
    *-------------------------------------------------------------*/
  public interface Commands
      extends
        com.siemens.fsp.f20.mdgen.DACTReportIncludeAlarmInterface.Commands,
        com.siemens.fsp.f20.mdgen.ExcludeFunctionInterface.Commands,
        com.siemens.fsp.f20.mdgen.ZoneFireElem.Commands {


	  /**
	   * These three are added on top of the command constants inherited from the three parent
	   * Commands interfaces, so one interface exposes all command names for this element.
	   */
	  Command RQINSTALLATIONTESTBEGIN = com.siemens.fsp.epos.tl.Command.RQINSTALLATIONTESTBEGIN;
	  Command RQINSTALLATIONTESTEND = com.siemens.fsp.epos.tl.Command.RQINSTALLATIONTESTEND;
	  Command RQOFFALARMEVALUATION = com.siemens.fsp.epos.tl.Command.RQOFFALARMEVALUATION;
  }

  /**
   * Wraps Class.forName so the checked ClassNotFoundException surfaces as a NoClassDefFoundError.
   * This lets it be called inline in the description builder without a throws clause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
  /**
   * Cache for the DsElement Class. It is filled by the first child group description and reused by
   * all later ones.
   */
  static Class dsElementClass;
 }
