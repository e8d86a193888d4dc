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
 * Element type for a DACT account.
 */public class DactAccountElem extends FC20Element implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

  /**
   * {@code INT_PROPERTIES_COUNT} is the size of the {@code int} property
   * array of {@code DactAccountElem}.
   */
  private static final int INT_PROPERTIES_COUNT = 11;

  /**
   * Property INT index of accountId.
   */
  protected static final int INT_accountId = 3;


  /**
   * Property INT index of eventState.
   */
  protected static final int INT_eventState = 4;


  /**
   * Property INT index of modeValue.
   */
  protected static final int INT_modeValue = 5;


  /**
   * Property INT index of operationExpected.
   */
  protected static final int INT_operationExpected = 6;


  /**
   * Property INT index of presentValue.
   */
  protected static final int INT_presentValue = 7;


  /**
   * Property INT index of reliability.
   */
  protected static final int INT_reliability = 8;


  /**
   * Property INT index of silenced.
   */
  protected static final int INT_silenced = 9;


  /**
   * Property INT index of trackingValue.
   */
  protected static final int INT_trackingValue = 10;


  /**
   * {@code SHORT_PROPERTIES_COUNT} is the size of the {@code short} property
   * array of {@code DactAccountElem}.
   */
  private static final int SHORT_PROPERTIES_COUNT = 2;

  /**
   * Property SHORT index of maxEventsPerCall.
   */
  protected static final int SHORT_maxEventsPerCall = 0;


  /**
   * Property SHORT index of numberOfAttempts.
   */
  protected static final int SHORT_numberOfAttempts = 1;


  /**
   * {@code LONG_PROPERTIES_COUNT} is the size of the {@code long} property
   * array of {@code DactAccountElem}.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  /**
   * Property LONG index of eventTimeStamp1ToOffNormal.
   */
  protected static final int LONG_eventTimeStamp1ToOffNormal = 1;


  /**
   * Property LONG index of eventTimeStamp2ToFault.
   */
  protected static final int LONG_eventTimeStamp2ToFault = 2;


  /**
   * Property LONG index of eventTimeStamp3ToNormal.
   */
  protected static final int LONG_eventTimeStamp3ToNormal = 3;


  /**
   * {@code BOOLEAN_PROPERTIES_COUNT} is the size of the {@code boolean}
   * property array of {@code DactAccountElem}.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;

  /**
   * Property BOOLEAN index of enableDactAccount.
   */
  protected static final int BOOLEAN_enableDactAccount = 0;


  /**
   * Property BOOLEAN index of maintenanceRequiredFlag.
   */
  protected static final int BOOLEAN_maintenanceRequiredFlag = 1;


  /**
   * Property BOOLEAN index of statusFlag1InAlarm.
   */
  protected static final int BOOLEAN_statusFlag1InAlarm = 2;


  /**
   * Property BOOLEAN index of statusFlag2Fault.
   */
  protected static final int BOOLEAN_statusFlag2Fault = 3;


  /**
   * {@code OBJECT_PROPERTIES_COUNT} is the size of the Object property
   * array of {@code DactAccountElem}.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 19;

  /**
   * Property OBJECT index of ackedTransition1ToOffNormal.
   */
  protected static final int OBJECT_ackedTransition1ToOffNormal = 6;


  /**
   * Property OBJECT index of ackedTransition2ToFault.
   */
  protected static final int OBJECT_ackedTransition2ToFault = 7;


  /**
   * Property OBJECT index of ackedTransition3ToNormal.
   */
  protected static final int OBJECT_ackedTransition3ToNormal = 8;


  /**
   * Property OBJECT index of bacnetObjectName.
   */
  protected static final int OBJECT_bacnetObjectName = 9;


  /**
   * Property OBJECT index of phoneNumber.
   */
  protected static final int OBJECT_phoneNumber = 10;


  /**
   * Property OBJECT index of reportingFormat.
   */
  protected static final int OBJECT_reportingFormat = 11;


  /**
   * Property OBJECT index of reportingOptionAlarm.
   */
  protected static final int OBJECT_reportingOptionAlarm = 12;


  /**
   * Property OBJECT index of reportingOptionAlarmRestoral.
   */
  protected static final int OBJECT_reportingOptionAlarmRestoral = 13;


  /**
   * Property OBJECT index of reportingOptionFault.
   */
  protected static final int OBJECT_reportingOptionFault = 14;


  /**
   * Property OBJECT index of reportingOptionFaultRestoral.
   */
  protected static final int OBJECT_reportingOptionFaultRestoral = 15;


  /**
   * Property OBJECT index of reportingOptionSupervisory.
   */
  protected static final int OBJECT_reportingOptionSupervisory = 16;


  /**
   * Property OBJECT index of reportingOptionSupervisoryRestoral.
   */
  protected static final int OBJECT_reportingOptionSupervisoryRestoral = 17;


  /**
   * Property OBJECT index of reportingOptionTest.
   */
  protected static final int OBJECT_reportingOptionTest = 18;


  /**
   * {@code CHILD_GROUPS_COUNT} is the size of the child group list of
   * {@code DactAccountElem}.
   */
  private static final int CHILD_GROUPS_COUNT = 5;

  /**
   * ChildGroup index of incidentFaultAccountCommunication.
   */
  protected static final int childGroup_incidentFaultAccountCommunication = 2;


  /**
   * ChildGroup index of incidentFaultAccountMessageLost.
   */
  protected static final int childGroup_incidentFaultAccountMessageLost = 3;


  /**
   * ChildGroup index of incidentFaultAccountNotReachable.
   */
  protected static final int childGroup_incidentFaultAccountNotReachable = 4;


  /**
   * superElements contains all super elements of {@code DactAccountElem}
   * including {@code DactAccountElem}.
   */
  private static final String[] superElements = {
    "DactAccountElem",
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
  /**
   * Features of this ElementType
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Cached class of BACnetAckedTransitionEnum, loaded by name.
   */
  static Class ackedTransitionEnumClass;

  /**
   * Cached class of String, loaded by name.
   */
  static Class stringClass;

  /**
   * Cached class of DactReportingFormatEnum, loaded by name.
   */
  static Class reportingFormatEnumClass;

  /**
   * Cached class of DactReportingOptionEnum, loaded by name.
   */
  static Class reportingOptionEnumClass;

  /**
   * Cached class of DsElement, loaded by name.
   */
  static Class dsElementClass;

  /**
   * Constructs a new element of type {@code DactAccountElem} with the
   * given {@code DsElementInitializerObject}.
   * <P>
   * This method is used by all other constructors.
   *
   * @param dsElementInitializerObject the state and all field information to
   *                                  construct a new {@code DactAccountElem}.
   */
  protected DactAccountElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // The description is shared by every instance and built once on first construction. The null
    // check is not synchronized, so two threads constructing the first instances at the same time
    // may both build it; the later assignment wins.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Creates a new element of type {@code DactAccountElem} filled with the
   * given fields.
   *
   * @param propertiesAndReferences contains properties, references and childGroupLists
   *                      of that element.
   *
   * @exception com.siemens.fsp.quickstep.loader.QuickletException if a non recoverable exception
   *  occurs during initialization.
   */
  public DactAccountElem(Map propertiesAndReferences) throws QuickletException {
    // The arrays are created before setFields, which writes into them; doing it the other way
    // round would fail on null arrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructs a new element of type {@code DactAccountElem} given by its
   * capsule.
   *
   * @param buffer contains the capsule of that element.
   *
   * @exception com.siemens.fsp.quickstep.loader.QuickletException if a non recoverable exception
   *  occurs during initialization.
   */
  public DactAccountElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // decode fills arrays that initArrays has just allocated with defaults, so fields missing from
    // the capsule keep those defaults.
    initArrays();
    decode(buffer);
  }

  /**
   * Creates a new element with default values.
   */
  public DactAccountElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Creates the {@code ElementTypeDescription} for the
   * element type specified by this class.
   * This description contains the property , reference and child group
   * descriptions of the FC20Element plus the features of this
   * element type.
   */
  private static void createElementTypeDescription() {

    PropertyDescription[] propertyList;
    ReferenceDescription[] referenceList;
    ChildGroupDescription[] childGroupList;
    // 30 own properties and 3 own child groups; no own references, so the reference list is empty
    // and the merged list equals the parent's.
    propertyList = new PropertyDescription[30];
    referenceList = new ReferenceDescription[0];
    childGroupList = new ChildGroupDescription[3];

    // =============================================================
    // Initialize properties
    // =============================================================
    try {
      // The property index selects a slot in the typed array named by the constant's prefix, and
      // each slot must be below that array's *_PROPERTIES_COUNT. For example, INT_accountId = 3 is
      // valid because INT_PROPERTIES_COUNT is 11.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "accountId",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        INT_accountId /*propertyIndex*/,
        9 /*property identifier*/,
        int.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "ackedTransition1ToOffNormal",
        ElementPropertyType.ENUM,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        OBJECT_ackedTransition1ToOffNormal /*propertyIndex*/,
        10 /*property identifier*/,
        ackedTransitionEnumClass == null ?
          ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") :
          ackedTransitionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        BACnetAckedTransitionEnum.ACKED);

      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
        "ackedTransition2ToFault",
        ElementPropertyType.ENUM,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        OBJECT_ackedTransition2ToFault /*propertyIndex*/,
        11 /*property identifier*/,
        ackedTransitionEnumClass == null ?
          ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") :
          ackedTransitionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        BACnetAckedTransitionEnum.ACKED);

      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
        "ackedTransition3ToNormal",
        ElementPropertyType.ENUM,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        OBJECT_ackedTransition3ToNormal /*propertyIndex*/,
        12 /*property identifier*/,
        ackedTransitionEnumClass == null ?
          ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") :
          ackedTransitionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        BACnetAckedTransitionEnum.ACKED);

      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
        "bacnetObjectName",
        ElementPropertyType.STRING,
        FeatureCategory.CONFIG,
        false,
        false,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        OBJECT_bacnetObjectName /*propertyIndex*/,
        13 /*property identifier*/,
        stringClass == null ?
          stringClass = loadClass("java.lang.String") :
          stringClass,
        AbstractDsElement.elementServices.getFeatureCodecString(),
        "");

      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
        "enableDactAccount",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        BOOLEAN_enableDactAccount /*propertyIndex*/,
        14 /*property identifier*/,
        boolean.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);

      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventState",
        ElementPropertyType.INT,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        INT_eventState /*propertyIndex*/,
        15 /*property identifier*/,
        int.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventTimeStamp1ToOffNormal",
        ElementPropertyType.DATETIME,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        LONG_eventTimeStamp1ToOffNormal /*propertyIndex*/,
        16 /*property identifier*/,
        long.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecDateTime(),
        null);

      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventTimeStamp2ToFault",
        ElementPropertyType.DATETIME,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        LONG_eventTimeStamp2ToFault /*propertyIndex*/,
        17 /*property identifier*/,
        long.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecDateTime(),
        null);

      propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventTimeStamp3ToNormal",
        ElementPropertyType.DATETIME,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        LONG_eventTimeStamp3ToNormal /*propertyIndex*/,
        18 /*property identifier*/,
        long.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecDateTime(),
        null);

      propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
        "maintenanceRequiredFlag",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        BOOLEAN_maintenanceRequiredFlag /*propertyIndex*/,
        19 /*property identifier*/,
        boolean.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);

      propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
        "maxEventsPerCall",
        ElementPropertyType.SHORT,
        FeatureCategory.CONFIG,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        SHORT_maxEventsPerCall /*propertyIndex*/,
        20 /*property identifier*/,
        short.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecShort(),
        null);

      propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
        "modeValue",
        ElementPropertyType.INT,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        INT_modeValue /*propertyIndex*/,
        21 /*property identifier*/,
        int.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
        "numberOfAttempts",
        ElementPropertyType.SHORT,
        FeatureCategory.CONFIG,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        SHORT_numberOfAttempts /*propertyIndex*/,
        22 /*property identifier*/,
        short.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecShort(),
        null);

      propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
        "operationExpected",
        ElementPropertyType.INT,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        INT_operationExpected /*propertyIndex*/,
        23 /*property identifier*/,
        int.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
        "phoneNumber",
        ElementPropertyType.STRING,
        FeatureCategory.CONFIG,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        OBJECT_phoneNumber /*propertyIndex*/,
        24 /*property identifier*/,
        stringClass == null ?
          stringClass = loadClass("java.lang.String") :
          stringClass,
        AbstractDsElement.elementServices.getFeatureCodecString(),
        "");

      propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
        "presentValue",
        ElementPropertyType.INT,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        INT_presentValue /*propertyIndex*/,
        25 /*property identifier*/,
        int.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription(
        "reliability",
        ElementPropertyType.INT,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        INT_reliability /*propertyIndex*/,
        26 /*property identifier*/,
        int.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription(
        "reportingFormat",
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG,
        false,
        false,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        OBJECT_reportingFormat /*propertyIndex*/,
        27 /*property identifier*/,
        reportingFormatEnumClass == null ?
          reportingFormatEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DactReportingFormatEnum") :
          reportingFormatEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        DactReportingFormatEnum.ADEMCO_CONTACT_ID);

      propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription(
        "reportingOptionAlarm",
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG,
        false,
        false,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        OBJECT_reportingOptionAlarm /*propertyIndex*/,
        28 /*property identifier*/,
        reportingOptionEnumClass == null ?
          reportingOptionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DactReportingOptionEnum") :
          reportingOptionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        DactReportingOptionEnum.MUST);

      propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription(
        "reportingOptionAlarmRestoral",
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG,
        false,
        false,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        OBJECT_reportingOptionAlarmRestoral /*propertyIndex*/,
        29 /*property identifier*/,
        reportingOptionEnumClass == null ?
          reportingOptionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DactReportingOptionEnum") :
          reportingOptionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        DactReportingOptionEnum.MUST);

      propertyList[21] = AbstractDsElement.elementServices.createPropertyDescription(
        "reportingOptionFault",
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG,
        false,
        false,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        OBJECT_reportingOptionFault /*propertyIndex*/,
        30 /*property identifier*/,
        reportingOptionEnumClass == null ?
          reportingOptionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DactReportingOptionEnum") :
          reportingOptionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        DactReportingOptionEnum.MUST);

      propertyList[22] = AbstractDsElement.elementServices.createPropertyDescription(
        "reportingOptionFaultRestoral",
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG,
        false,
        false,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        OBJECT_reportingOptionFaultRestoral /*propertyIndex*/,
        31 /*property identifier*/,
        reportingOptionEnumClass == null ?
          reportingOptionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DactReportingOptionEnum") :
          reportingOptionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        DactReportingOptionEnum.MUST);

      propertyList[23] = AbstractDsElement.elementServices.createPropertyDescription(
        "reportingOptionSupervisory",
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG,
        false,
        false,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        OBJECT_reportingOptionSupervisory /*propertyIndex*/,
        32 /*property identifier*/,
        reportingOptionEnumClass == null ?
          reportingOptionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DactReportingOptionEnum") :
          reportingOptionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        DactReportingOptionEnum.MUST);

      propertyList[24] = AbstractDsElement.elementServices.createPropertyDescription(
        "reportingOptionSupervisoryRestoral",
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG,
        false,
        false,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        OBJECT_reportingOptionSupervisoryRestoral /*propertyIndex*/,
        33 /*property identifier*/,
        reportingOptionEnumClass == null ?
          reportingOptionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DactReportingOptionEnum") :
          reportingOptionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        DactReportingOptionEnum.MUST);

      propertyList[25] = AbstractDsElement.elementServices.createPropertyDescription(
        "reportingOptionTest",
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG,
        false,
        false,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        OBJECT_reportingOptionTest /*propertyIndex*/,
        34 /*property identifier*/,
        reportingOptionEnumClass == null ?
          reportingOptionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DactReportingOptionEnum") :
          reportingOptionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        DactReportingOptionEnum.MUST);

      propertyList[26] = AbstractDsElement.elementServices.createPropertyDescription(
        "silenced",
        ElementPropertyType.INT,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        INT_silenced /*propertyIndex*/,
        35 /*property identifier*/,
        int.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      propertyList[27] = AbstractDsElement.elementServices.createPropertyDescription(
        "statusFlag1InAlarm",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        BOOLEAN_statusFlag1InAlarm /*propertyIndex*/,
        36 /*property identifier*/,
        boolean.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);

      propertyList[28] = AbstractDsElement.elementServices.createPropertyDescription(
        "statusFlag2Fault",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        BOOLEAN_statusFlag2Fault /*propertyIndex*/,
        37 /*property identifier*/,
        boolean.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);

      propertyList[29] = AbstractDsElement.elementServices.createPropertyDescription(
        "trackingValue",
        ElementPropertyType.INT,
        FeatureCategory.PROCESS,
        false,
        true,
        1, /*maxNoOfInstances*/
        1, /*minNoOfInstances*/
        false,
        INT_trackingValue /*propertyIndex*/,
        38 /*property identifier*/,
        int.class /*classOfType*/,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

    } catch (RuntimeException e) {
      // Any runtime failure while building the property descriptions is logged and rethrown, so
      // the first constructor or elementTypeDescription() call fails and elementTypeDescription
      // stays null. The next call retries the build.
      String msg = AbstractDsElement.getErrorMessage(
        AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] { "DactAccountElem" },
        e);
      AbstractDsElement.log.logp(
        Level.ERROR,
        "DactAccountElem",
        "static()",
        msg.toString());
      throw new RuntimeException(msg);
    }

    // =============================================================
    // Initialize Child groups
    // =============================================================
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentFaultAccountCommunication",
      FeatureCategory.CONFIG,
      "IncidentFaultAccountCommunicationElem",
      true /*persistent*/,
      1, /*maxNoOfInst*/
      1, /*minNoOfInst*/
      false /*hasDefaultSetOfChildren*/,
      childGroup_incidentFaultAccountCommunication, /*childGroupIndex*/
      41, /*childGroupIdentifier*/
      dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentFaultAccountMessageLost",
      FeatureCategory.CONFIG,
      "IncidentFaultAccountMessageLostElem",
      true /*persistent*/,
      1, /*maxNoOfInst*/
      1, /*minNoOfInst*/
      false /*hasDefaultSetOfChildren*/,
      childGroup_incidentFaultAccountMessageLost, /*childGroupIndex*/
      42, /*childGroupIdentifier*/
      dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentFaultAccountNotReachable",
      FeatureCategory.CONFIG,
      "IncidentFaultAccountNotReachableElem",
      true /*persistent*/,
      1, /*maxNoOfInst*/
      1, /*minNoOfInst*/
      false /*hasDefaultSetOfChildren*/,
      childGroup_incidentFaultAccountNotReachable, /*childGroupIndex*/
      43, /*childGroupIdentifier*/
      dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // =============================================================
    // Initialize commands
    // =============================================================
    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText,
    };

    // =============================================================
    // collect the description of all features of all super classes
    // =============================================================
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Inherited properties come first, then this type's 30, so the position of each own property
    // in the merged list is the parent count plus its propertyList slot. The persistent setters
    // index this merged list by fixed numbers, which therefore depend on the parent's property
    // count.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // create the ElementTypeDescription for "DactAccountElem"
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.DACT_ACCOUNT,
      "DactAccountElem",
      false /*isRoot*/,
      45);
  }

  /**
   * Initializes the arrays with always the right size
   * <br><b>important:</b> Has to be called before using the arrays!
   */
  private void initArrays() {
    // Each array is sized by its count constant, so every index constant of that type must stay
    // below it. The slots below the first index of this class (for example int slots 0 to 2 and
    // object slots 0 to 5) are left for the parent's properties, which initDerivedPropertiesArrays
    // of the superclass fills.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Five child group slots, of which this class uses indices 2 to 4; slots 0 and 1 remain for
    // inherited groups.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // This must run after the arrays are allocated, because the defaults are written into them.
    // Subclasses that override it must call super, or the defaults set here are lost.
    initDerivedPropertiesArrays();
  }

  /**
   * Initializes the arrays for derived Components.
   * When overwritten this method has to call the super-method!
   * <br><b>important:</b> Has to be called before using the arrays!
   */
  protected void initDerivedPropertiesArrays() {
    // Parent defaults are written first, so a value this class sets for a shared slot wins.
    super.initDerivedPropertiesArrays();

    featureArray.intProperties[INT_accountId] = 0;
    featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.booleanProperties[BOOLEAN_enableDactAccount] = false;
    featureArray.intProperties[INT_eventState] = 0;
    featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
    featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
    featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
    featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
    // These non-zero defaults are 8 events per call, 5 attempts, mode 1 and silenced 3; they apply
    // to every new element before setFields or decode overwrite them.
    featureArray.shortProperties[SHORT_maxEventsPerCall] = 8;
    featureArray.intProperties[INT_modeValue] = 1;
    featureArray.shortProperties[SHORT_numberOfAttempts] = 5;
    featureArray.intProperties[INT_operationExpected] = 0;
    featureArray.intProperties[INT_presentValue] = 0;
    featureArray.intProperties[INT_reliability] = 0;
    featureArray.intProperties[INT_silenced] = 3;
    featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
    featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
    featureArray.intProperties[INT_trackingValue] = 0;
  }

  /**
   * Returns the feature description of that ElementType. 
   * @return an instance of {@code ElementTypeDescription .}
   */
  public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
  }

    /**
     * Returns the feature description of that ElementType.
     * Creates them if they are not available.
     *
     * @return an instance of {@code ElementTypeDescription}.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers get the description without an instance. The add and remove methods use
        // this path, so they work even before any element has been constructed.
        if (elementTypeDescription == null) {
             // this creates them
             createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns the names of all super elements including this element
     * ("DactAccountElem").
     * @return an array of strings
     */
    public String[] getSuperElements() {
        // A copy is returned, so callers cannot change the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

/**
 * Returns accountId.
 */
public int getAccountId() {
  return featureArray.intProperties[INT_accountId];
}

/**
 * Returns ackedTransition1ToOffNormal.
 */
public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
  return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
}

/**
 * Returns ackedTransition2ToFault.
 */
public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
  return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
}

/**
 * Returns ackedTransition3ToNormal.
 */
public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
  return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
}

/**
 * Returns bacnetObjectName.
 */
public String getBacnetObjectName() {
  return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
}

/**
 * Returns enableDactAccount.
 */
public boolean getEnableDactAccount() {
  return featureArray.booleanProperties[BOOLEAN_enableDactAccount];
}

/**
 * Returns eventState.
 */
public int getEventState() {
  return featureArray.intProperties[INT_eventState];
}

/**
 * Returns eventTimeStamp1ToOffNormal.
 */
public long getEventTimeStamp1ToOffNormal() {
  return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
}

/**
 * Returns eventTimeStamp2ToFault.
 */
public long getEventTimeStamp2ToFault() {
  return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
}

/**
 * Returns eventTimeStamp3ToNormal.
 */
public long getEventTimeStamp3ToNormal() {
  return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
}

/**
 * Returns maintenanceRequiredFlag.
 */
public boolean getMaintenanceRequiredFlag() {
  return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
}

/**
 * Returns maxEventsPerCall.
 */
public short getMaxEventsPerCall() {
  return featureArray.shortProperties[SHORT_maxEventsPerCall];
}

/**
 * Returns modeValue.
 */
public int getModeValue() {
  return featureArray.intProperties[INT_modeValue];
}

/**
 * Returns numberOfAttempts.
 */
public short getNumberOfAttempts() {
  return featureArray.shortProperties[SHORT_numberOfAttempts];
}

/**
 * Returns operationExpected.
 */
public int getOperationExpected() {
  return featureArray.intProperties[INT_operationExpected];
}

/**
 * Returns phoneNumber.
 */
public String getPhoneNumber() {
  return (String) featureArray.objectProperties[OBJECT_phoneNumber];
}

/**
 * Returns presentValue.
 */
public int getPresentValue() {
  return featureArray.intProperties[INT_presentValue];
}

/**
 * Returns reliability.
 */
public int getReliability() {
  return featureArray.intProperties[INT_reliability];
}

/**
 * Returns reportingFormat.
 */
public DactReportingFormatEnum getReportingFormat() {
  return (DactReportingFormatEnum) featureArray.objectProperties[OBJECT_reportingFormat];
}

/**
 * Returns reportingOptionAlarm.
 */
public DactReportingOptionEnum getReportingOptionAlarm() {
  return (DactReportingOptionEnum) featureArray.objectProperties[OBJECT_reportingOptionAlarm];
}

/**
 * Returns reportingOptionAlarmRestoral.
 */
public DactReportingOptionEnum getReportingOptionAlarmRestoral() {
  return (DactReportingOptionEnum) featureArray.objectProperties[OBJECT_reportingOptionAlarmRestoral];
}

/**
 * Returns reportingOptionFault.
 */
public DactReportingOptionEnum getReportingOptionFault() {
  return (DactReportingOptionEnum) featureArray.objectProperties[OBJECT_reportingOptionFault];
}

/**
 * Returns reportingOptionFaultRestoral.
 */
public DactReportingOptionEnum getReportingOptionFaultRestoral() {
  return (DactReportingOptionEnum) featureArray.objectProperties[OBJECT_reportingOptionFaultRestoral];
}

/**
 * Returns reportingOptionSupervisory.
 */
public DactReportingOptionEnum getReportingOptionSupervisory() {
  return (DactReportingOptionEnum) featureArray.objectProperties[OBJECT_reportingOptionSupervisory];
}

/**
 * Returns reportingOptionSupervisoryRestoral.
 */
public DactReportingOptionEnum getReportingOptionSupervisoryRestoral() {
  return (DactReportingOptionEnum) featureArray.objectProperties[OBJECT_reportingOptionSupervisoryRestoral];
}

/**
 * Returns reportingOptionTest.
 */
public DactReportingOptionEnum getReportingOptionTest() {
  return (DactReportingOptionEnum) featureArray.objectProperties[OBJECT_reportingOptionTest];
}

/**
 * Returns silenced.
 */
public int getSilenced() {
  return featureArray.intProperties[INT_silenced];
}

/**
 * Returns statusFlag1InAlarm.
 */
public boolean getStatusFlag1InAlarm() {
  return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
}

/**
 * Returns statusFlag2Fault.
 */
public boolean getStatusFlag2Fault() {
  return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
}

/**
 * Returns trackingValue.
 */
public int getTrackingValue() {
  return featureArray.intProperties[INT_trackingValue];
}

/**
 * Sets accountId and stores it persistently.
 * Returns false if the value could not be stored.
 */
public final boolean setAccountId(int value) {
  // Setters lock on the element itself. A value equal to the current one is neither stored nor
  // reported, and true is still returned.
  synchronized (this) {
    if (value != featureArray.intProperties[INT_accountId]) {
        featureArray.intProperties[INT_accountId] = value;

      // The value is already in the array before storing; if the store fails the in-memory value
      // stays changed, no watches are notified, and false is returned. The property list index 9
      // is the position in the merged list (inherited properties first), not INT_accountId; it
      // equals the property identifier passed for accountId.
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9)) {
        return false; // Cannot Store value persistent
      }

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets ackedTransition1ToOffNormal.
 */
public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
  synchronized (this) {
    // A null value throws NullPointerException before anything is changed. This property is not
    // stored persistently, so the method always returns true.
    if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets ackedTransition2ToFault.
 */
public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
  synchronized (this) {
    if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets ackedTransition3ToNormal.
 */
public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
  synchronized (this) {
    if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets enableDactAccount and stores it persistently.
 * Returns false if the value could not be stored.
 */
public final boolean setEnableDactAccount(boolean value) {
  synchronized (this) {
    if (value != featureArray.booleanProperties[BOOLEAN_enableDactAccount]) {
        featureArray.booleanProperties[BOOLEAN_enableDactAccount] = value;

      // Index 14 is the merged-list position and matches the property identifier of
      // enableDactAccount, not BOOLEAN_enableDactAccount (0). On store failure the new value
      // remains set but watches are not notified.
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14)) {
        return false; // Cannot Store value persistent
      }

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets eventState.
 */
public final boolean setEventState(int value) {
  synchronized (this) {
    if (value != featureArray.intProperties[INT_eventState]) {
        featureArray.intProperties[INT_eventState] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets eventTimeStamp1ToOffNormal.
 */
public final boolean setEventTimeStamp1ToOffNormal(long value) {
  synchronized (this) {
    if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets eventTimeStamp2ToFault.
 */
public final boolean setEventTimeStamp2ToFault(long value) {
  synchronized (this) {
    if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets eventTimeStamp3ToNormal.
 */
public final boolean setEventTimeStamp3ToNormal(long value) {
  synchronized (this) {
    if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets maintenanceRequiredFlag.
 */
public final boolean setMaintenanceRequiredFlag(boolean value) {
  synchronized (this) {
    if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets maxEventsPerCall and stores it persistently.
 * Returns false if the value could not be stored.
 */
public final boolean setMaxEventsPerCall(short value) {
  synchronized (this) {
    if (value != featureArray.shortProperties[SHORT_maxEventsPerCall]) {
        featureArray.shortProperties[SHORT_maxEventsPerCall] = value;

      // Index 20 matches the property identifier of maxEventsPerCall; the array index
      // SHORT_maxEventsPerCall is 0. A failed store leaves the new value in memory and skips
      // notification.
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[20], 20)) {
        return false; // Cannot Store value persistent
      }

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets modeValue.
 */
public final boolean setModeValue(int value) {
  synchronized (this) {
    if (value != featureArray.intProperties[INT_modeValue]) {
        featureArray.intProperties[INT_modeValue] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets numberOfAttempts and stores it persistently.
 * Returns false if the value could not be stored.
 */
public final boolean setNumberOfAttempts(short value) {
  synchronized (this) {
    if (value != featureArray.shortProperties[SHORT_numberOfAttempts]) {
        featureArray.shortProperties[SHORT_numberOfAttempts] = value;

      // Index 22 matches the property identifier of numberOfAttempts, while its SHORT index is 1.
      // A failed store leaves the new value set and returns false without notifying watches.
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[22], 22)) {
        return false; // Cannot Store value persistent
      }

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets operationExpected.
 */
public final boolean setOperationExpected(int value) {
  synchronized (this) {
    if (value != featureArray.intProperties[INT_operationExpected]) {
        featureArray.intProperties[INT_operationExpected] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets phoneNumber and stores it persistently.
 * Returns false if the value could not be stored.
 */
public final boolean setPhoneNumber(String value) {
  synchronized (this) {
    // A null value throws NullPointerException here, because equals is called on the argument; an
    // equal value changes nothing and still returns true.
    if (!value.equals(featureArray.objectProperties[OBJECT_phoneNumber])) {
        featureArray.objectProperties[OBJECT_phoneNumber] = value;

      // Index 24 matches the property identifier of phoneNumber, while OBJECT_phoneNumber is 10. A
      // failed store keeps the new value in memory and returns false.
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[24], 24)) {
        return false; // Cannot Store value persistent
      }

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets presentValue.
 */
public final boolean setPresentValue(int value) {
  synchronized (this) {
    if (value != featureArray.intProperties[INT_presentValue]) {
        featureArray.intProperties[INT_presentValue] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets reliability.
 */
public final boolean setReliability(int value) {
  synchronized (this) {
    if (value != featureArray.intProperties[INT_reliability]) {
        featureArray.intProperties[INT_reliability] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets silenced.
 */
public final boolean setSilenced(int value) {
  synchronized (this) {
    if (value != featureArray.intProperties[INT_silenced]) {
        featureArray.intProperties[INT_silenced] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets statusFlag1InAlarm.
 */
public final boolean setStatusFlag1InAlarm(boolean value) {
  synchronized (this) {
    if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets statusFlag2Fault.
 */
public final boolean setStatusFlag2Fault(boolean value) {
  synchronized (this) {
    if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Sets trackingValue.
 */
public final boolean setTrackingValue(int value) {
  synchronized (this) {
    if (value != featureArray.intProperties[INT_trackingValue]) {
        featureArray.intProperties[INT_trackingValue] = value;

      notifyElementWatches();
    }
  }

  return true;
}


/**
 * Returns the child of the child group incidentFaultAccountCommunication.
 */
public IncidentFaultAccountCommunicationElem getIncidentFaultAccountCommunication() {
  // Each group allows exactly one child (min and max 1), so getSingle is used; the cast fails if
  // the slot holds another element type.
  return (IncidentFaultAccountCommunicationElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultAccountCommunication);
}
/**
 * Returns the child of the child group incidentFaultAccountMessageLost.
 */
public IncidentFaultAccountMessageLostElem getIncidentFaultAccountMessageLost() {
  return (IncidentFaultAccountMessageLostElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultAccountMessageLost);
}
/**
 * Returns the child of the child group incidentFaultAccountNotReachable.
 */
public IncidentFaultAccountNotReachableElem getIncidentFaultAccountNotReachable() {
  return (IncidentFaultAccountNotReachableElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultAccountNotReachable);
}

  /**
   * Adds the given child to the child group {@code incidentFaultAccountCommunication}.
   *
   * @param child which will be added to the child group.
   */
  public int addToIncidentFaultAccountCommunication(IncidentFaultAccountCommunicationElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // The description is looked up through the static accessor so the child group index resolves
    // against the merged list. It throws NotInConfigurationModeException outside configuration
    // mode.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAccountCommunication));
  }
  /**
   * Removes the given child from the child group {@code incidentFaultAccountCommunication}.
   *
   * @param child which will be removed from the child group.
   */
  public int removeFromIncidentFaultAccountCommunication(IncidentFaultAccountCommunicationElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAccountCommunication));
  }
  /**
   * Adds the given child to the child group {@code incidentFaultAccountMessageLost}.
   *
   * @param child which will be added to the child group.
   */
  public int addToIncidentFaultAccountMessageLost(IncidentFaultAccountMessageLostElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAccountMessageLost));
  }
  /**
   * Removes the given child from the child group {@code incidentFaultAccountMessageLost}.
   *
   * @param child which will be removed from the child group.
   */
  public int removeFromIncidentFaultAccountMessageLost(IncidentFaultAccountMessageLostElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAccountMessageLost));
  }
  /**
   * Adds the given child to the child group {@code incidentFaultAccountNotReachable}.
   *
   * @param child which will be added to the child group.
   */
  public int addToIncidentFaultAccountNotReachable(IncidentFaultAccountNotReachableElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAccountNotReachable));
  }
  /**
   * Removes the given child from the child group {@code incidentFaultAccountNotReachable}.
   *
   * @param child which will be removed from the child group.
   */
  public int removeFromIncidentFaultAccountNotReachable(IncidentFaultAccountNotReachableElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAccountNotReachable));
  }

  /**
   * Commands provided by the element type {@code DactAccountElem}.
   */
  public interface Commands extends
    BACnetLifeSafetyZoneInterface.Commands,
    BACnetStructuredViewInterface.Commands,
    FC20Element.Commands {
  }

  /**
   * Load class with given name.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // A missing class becomes an Error instead of a checked exception, so static description
      // building fails hard, outside the RuntimeException handler.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
