/*
 * Defines one element type whose values live in the inherited featureArray's typed slot arrays,
 * along with one shared description of those values. The first constructor call, or the first
 * static elementTypeDescription() call, builds that description once: 29 property descriptions, no
 * references, one child group and one command, each appended after the lists FC20Element supplies.
 * The public constructors allocate the slot arrays and write the defaults, then fill values from a
 * map, from encoded data or from neither. The getters read slots directly and return copies of
 * array values. The setters lock the element, skip unchanged values, persist the configuration
 * ones through storePersistentValue, and call notifyElementWatches after a change.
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
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.Map;

/**
 * State is kept in the inherited featureArray instead of in fields. Each constant below is a slot
 * index into one of four typed arrays, and the same constant is passed to the matching property
 * description, so the description and the accessors point at the same slot.
 */
public class VerificationInterventionElem extends FC20Element implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

  //----- int properties
  private static final int INT_PROPERTIES_COUNT = 10;

  /**
   * Int slots 3 to 9 belong to this class. initArrays sizes the int array at ten, so 9 is the
   * highest index that fits, and this class defines no int constant below 3.
   */
  protected static final int INT_eventState = 3;
  protected static final int INT_modeValue = 4;
  protected static final int INT_operationExpected = 5;
  protected static final int INT_presentValue = 6;
  protected static final int INT_reliability = 7;
  protected static final int INT_silenced = 8;
  protected static final int INT_trackingValue = 9;

  //----- long properties
  private static final int LONG_PROPERTIES_COUNT = 6;

  /**
   * Long slots 1 to 5 in a six-entry long array. t1 and ts hold durations in milliseconds, and the
   * three time stamps start at 0.
   */
  protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
  protected static final int LONG_eventTimeStamp2ToFault = 2;
  protected static final int LONG_eventTimeStamp3ToNormal = 3;
  protected static final int LONG_t1 = 4;
  protected static final int LONG_ts = 5;

  //----- boolean properties
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  /**
   * Boolean slots 0 to 2 fill the three-entry boolean array completely, so adding a boolean
   * property also means raising BOOLEAN_PROPERTIES_COUNT.
   */
  protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
  protected static final int BOOLEAN_statusFlag1InAlarm = 1;
  protected static final int BOOLEAN_statusFlag2Fault = 2;

  //----- Object properties
  private static final int OBJECT_PROPERTIES_COUNT = 20;

  /**
   * Object slots 6 to 19 of the twenty-entry object array. Enums, the object name string, the
   * event category and the IRIndication arrays all share this one Object[], and each getter casts
   * its slot back to its type.
   */
  protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
  protected static final int OBJECT_ackedTransition2ToFault = 7;
  protected static final int OBJECT_ackedTransition3ToNormal = 8;
  /**
   * The five IRIndication array slots hold arrays that the getters and setters copy on every
   * access, so no caller keeps a reference to the stored array.
   */
  protected static final int OBJECT_IRIndicationArray_alarmingDevicesGlobalManned = 9;
  protected static final int OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned = 10;
  protected static final int OBJECT_IRIndicationArray_alarmingDevicesLocalManned = 11;
  protected static final int OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned = 12;
  protected static final int OBJECT_IRIndicationArray_alarmingDevicesServiceIntervention = 13;
  protected static final int OBJECT_bacnetObjectName = 14;
  protected static final int OBJECT_eventCategory = 15;
  protected static final int OBJECT_interventionTypeManned = 16;
  protected static final int OBJECT_interventionTypeUnmanned = 17;
  protected static final int OBJECT_serviceInterventionTypeManned = 18;
  protected static final int OBJECT_serviceInterventionTypeUnmanned = 19;

  /**
   * Size of the child group list that createList builds in initArrays. The only group of this
   * class, incidentVerification, uses index 2, the last slot.
   */
  private static final int CHILD_GROUPS_COUNT = 3;

  // new fields
  protected static final int childGroup_incidentVerification = 2;

  /**
   * Type names this element answers to, starting with its own name. getSuperElements hands out a
   * copy, so this static array cannot be changed from outside.
   */
  private static final String superElements[] = {
      "VerificationInterventionElem"
      ,"ApplicationObjectInterface"
      ,"BACnetIntrinsicReportingInterface"
      ,"BACnetLifeSafetyInterface"
      ,"BACnetLifeSafetyZoneInterface"
      ,"BACnetStructuredViewInterface"
      ,"ConfigurationAppendixableInterface"
      ,"EposElement"
      ,"FC20Element"
      ,"ReferenceableInterface"
    };

  /**
   * Shared by every instance and built once, by the protected constructor or by
   * elementTypeDescription(). Null means it has not been built yet, or that the last attempt
   * threw.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Class objects cached by the ternaries in createElementTypeDescription. Each classForName
   * lookup runs once per class even when several property descriptions name the same type, as the
   * four intervention-type entries do.
   */
  static Class ackedTransitionEnumClass;
  static Class irIndicationClass;
  static Class stringClass;
  static Class eventCategoryClass;
  static Class interventionTypeEnumClass;
  static Class dsElementClass;

  /**
   * Every public constructor runs this first. After super, the shared description is built if no
   * element of this type has built it yet. The slot arrays are not allocated here; the public
   * constructors call initArrays next.
   */
  protected VerificationInterventionElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Builds an element from a map of property and reference values. initArrays runs before
   * setFields, so anything setFields stores is written after the defaults and not overwritten by
   * them.
   */
  public VerificationInterventionElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Builds an element from encoded data. The slot arrays and their defaults are in place before
   * decode(buffer) runs.
   */
  public VerificationInterventionElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Builds an element that holds only the defaults written by initDerivedPropertiesArrays.
   */
  public VerificationInterventionElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the shared ElementTypeDescription. The own lists are appended after the lists inherited
   * from FC20Element, so the inherited entries keep their positions and the 29 own properties
   * follow them in the order filled below.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList;
    // The length must equal the number of entries filled below. An unfilled slot would stay null
    // and be copied into the combined list as null.
    propertyList = new PropertyDescription[29];
    ReferenceDescription[] referenceList;
    referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList;
    childGroupList = new ChildGroupDescription[1];


    // Each call passes, in order: the property name, its ElementPropertyType, a FeatureCategory,
    // two flags, two bounds, a further flag, the slot constant, a numeric id, the value class, the
    // codec and the default. Ids run from 9 to 37 in list order, so own entry i has id i + 9.
    try {
      // The three acked-transition entries share one enum class, loaded once through the ternary.
      // All three default to ACKED, and initDerivedPropertiesArrays writes the same value into
      // their slots.
      propertyList[0] = elementServices.createPropertyDescription(
          "ackedTransition1ToOffNormal"
          ,ElementPropertyType.ENUM
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , OBJECT_ackedTransition1ToOffNormal
          , 9
          ,ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass
          ,elementServices.getFeatureCodecEnum()
          ,BACnetAckedTransitionEnum.ACKED
          );
      propertyList[1] = elementServices.createPropertyDescription(
          "ackedTransition2ToFault"
          ,ElementPropertyType.ENUM
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , OBJECT_ackedTransition2ToFault
          , 10
          ,ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass
          ,elementServices.getFeatureCodecEnum()
          ,BACnetAckedTransitionEnum.ACKED
          );
      propertyList[2] = elementServices.createPropertyDescription(
          "ackedTransition3ToNormal"
          ,ElementPropertyType.ENUM
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , OBJECT_ackedTransition3ToNormal
          , 11
          ,ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass
          ,elementServices.getFeatureCodecEnum()
          ,BACnetAckedTransitionEnum.ACKED
          );
      // The five alarming-devices entries pass bounds 0 and 30 and a true flag, where every scalar
      // entry passes 1, 1 and false. Their default is a two-element IRIndication array, not a
      // single value.
      propertyList[3] = elementServices.createPropertyDescription(
          "alarmingDevicesGlobalManned"
          ,ElementPropertyType.ENUM
          , FeatureCategory.CONFIG
          , false
          , true
          , 0
          , 30
          , true
          , OBJECT_IRIndicationArray_alarmingDevicesGlobalManned
          , 12
          ,irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass
          ,elementServices.getFeatureCodecEnum()
          ,new IRIndication[]{
                IRIndication.SOUNDER_INTERNAL
                ,IRIndication.SOUNDER_NAC_LOCAL
                }
          );
      propertyList[4] = elementServices.createPropertyDescription(
          "alarmingDevicesGlobalUnmanned"
          ,ElementPropertyType.ENUM
          , FeatureCategory.CONFIG
          , false
          , true
          , 0
          , 30
          , true
          , OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned
          , 13
          ,irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass
          ,elementServices.getFeatureCodecEnum()
          ,new IRIndication[]{
                IRIndication.SOUNDER_INTERNAL
                ,IRIndication.SOUNDER_NAC_LOCAL
                }
          );
      propertyList[5] = elementServices.createPropertyDescription(
          "alarmingDevicesLocalManned"
          ,ElementPropertyType.ENUM
          , FeatureCategory.CONFIG
          , false
          , true
          , 0
          , 30
          , true
          , OBJECT_IRIndicationArray_alarmingDevicesLocalManned
          , 14
          ,irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass
          ,elementServices.getFeatureCodecEnum()
          ,new IRIndication[]{
                IRIndication.SOUNDER_INTERNAL
                ,IRIndication.SOUNDER_NAC_LOCAL
                }
          );
      propertyList[6] = elementServices.createPropertyDescription(
          "alarmingDevicesLocalUnmanned"
          ,ElementPropertyType.ENUM
          , FeatureCategory.CONFIG
          , false
          , true
          , 0
          , 30
          , true
          , OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned
          , 15
          ,irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass
          ,elementServices.getFeatureCodecEnum()
          ,new IRIndication[]{
                IRIndication.SOUNDER_INTERNAL
                ,IRIndication.SOUNDER_NAC_LOCAL
                }
          );
      propertyList[7] = elementServices.createPropertyDescription(
          "alarmingDevicesServiceIntervention"
          ,ElementPropertyType.ENUM
          , FeatureCategory.CONFIG
          , false
          , true
          , 0
          , 30
          , true
          , OBJECT_IRIndicationArray_alarmingDevicesServiceIntervention
          , 16
          ,irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass
          ,elementServices.getFeatureCodecEnum()
          ,new IRIndication[]{
                IRIndication.SOUNDER_INTERNAL
                ,IRIndication.SOUNDER_NAC_LOCAL
                }
          );
      // bacnetObjectName defaults to the empty string. Its second flag is false, as in the four
      // intervention-type entries; every other entry here passes true.
      propertyList[8] = elementServices.createPropertyDescription(
          "bacnetObjectName"
          ,ElementPropertyType.STRING
          , FeatureCategory.CONFIG
          , false
          , false
          , 1
          , 1
          , false
          , OBJECT_bacnetObjectName
          , 17
          ,stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass
          ,elementServices.getFeatureCodecString()
          ,""
          );
      // eventCategory is the only entry of type EVENTCATEGORY with its own codec, and it defaults
      // to EventCategory.UNDEFINED. Its id 18 is the index setEventCategory uses when persisting.
      propertyList[9] = elementServices.createPropertyDescription(
          "eventCategory"
          ,ElementPropertyType.EVENTCATEGORY
          , FeatureCategory.CONFIG
          , false
          , true
          , 1
          , 1
          , false
          , OBJECT_eventCategory
          , 18
          ,eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass
          ,elementServices.getFeatureCodecEventCategory()
          ,EventCategory.UNDEFINED
          );
      // Primitive entries pass int.class, long.class or boolean.class with a null default. Their
      // starting values come from initDerivedPropertiesArrays instead.
      propertyList[10] = elementServices.createPropertyDescription(
          "eventState"
          ,ElementPropertyType.INT
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , INT_eventState
          , 19
          ,int.class
          ,elementServices.getFeatureCodecInt()
          ,null
          );
      // DATETIME entries use long slots with the date-time codec. initDerivedPropertiesArrays
      // starts the three time stamps at 0.
      propertyList[11] = elementServices.createPropertyDescription(
          "eventTimeStamp1ToOffNormal"
          ,ElementPropertyType.DATETIME
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , LONG_eventTimeStamp1ToOffNormal
          , 20
          ,long.class
          ,elementServices.getFeatureCodecDateTime()
          ,null
          );
      propertyList[12] = elementServices.createPropertyDescription(
          "eventTimeStamp2ToFault"
          ,ElementPropertyType.DATETIME
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , LONG_eventTimeStamp2ToFault
          , 21
          ,long.class
          ,elementServices.getFeatureCodecDateTime()
          ,null
          );
      propertyList[13] = elementServices.createPropertyDescription(
          "eventTimeStamp3ToNormal"
          ,ElementPropertyType.DATETIME
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , LONG_eventTimeStamp3ToNormal
          , 22
          ,long.class
          ,elementServices.getFeatureCodecDateTime()
          ,null
          );
      // The four intervention-type entries share one cached enum class but differ in default:
      // DELAY, GLOBAL, DELAY and DIRECT, in list order.
      propertyList[14] = elementServices.createPropertyDescription(
          "interventionTypeManned"
          ,ElementPropertyType.ENUM
          , FeatureCategory.CONFIG
          , false
          , false
          , 1
          , 1
          , false
          , OBJECT_interventionTypeManned
          , 23
          ,interventionTypeEnumClass == null ? (interventionTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.InterventionTypeEnum")) : interventionTypeEnumClass
          ,elementServices.getFeatureCodecEnum()
          ,InterventionTypeEnum.DELAY
          );
      propertyList[15] = elementServices.createPropertyDescription(
          "interventionTypeUnmanned"
          ,ElementPropertyType.ENUM
          , FeatureCategory.CONFIG
          , false
          , false
          , 1
          , 1
          , false
          , OBJECT_interventionTypeUnmanned
          , 24
          ,interventionTypeEnumClass == null ? (interventionTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.InterventionTypeEnum")) : interventionTypeEnumClass
          ,elementServices.getFeatureCodecEnum()
          ,InterventionTypeEnum.GLOBAL
          );
      // Boolean entries such as this flag map to the boolean slots 0 to 2, in the same order as
      // the BOOLEAN constants.
      propertyList[16] = elementServices.createPropertyDescription(
          "maintenanceRequiredFlag"
          ,ElementPropertyType.BOOLEAN
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , BOOLEAN_maintenanceRequiredFlag
          , 25
          ,boolean.class
          ,elementServices.getFeatureCodecBoolean()
          ,null
          );
      propertyList[17] = elementServices.createPropertyDescription(
          "modeValue"
          ,ElementPropertyType.INT
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , INT_modeValue
          , 26
          ,int.class
          ,elementServices.getFeatureCodecInt()
          ,null
          );
      propertyList[18] = elementServices.createPropertyDescription(
          "operationExpected"
          ,ElementPropertyType.INT
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , INT_operationExpected
          , 27
          ,int.class
          ,elementServices.getFeatureCodecInt()
          ,null
          );
      propertyList[19] = elementServices.createPropertyDescription(
          "presentValue"
          ,ElementPropertyType.INT
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , INT_presentValue
          , 28
          ,int.class
          ,elementServices.getFeatureCodecInt()
          ,null
          );
      propertyList[20] = elementServices.createPropertyDescription(
          "reliability"
          ,ElementPropertyType.INT
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , INT_reliability
          , 29
          ,int.class
          ,elementServices.getFeatureCodecInt()
          ,null
          );
      propertyList[21] = elementServices.createPropertyDescription(
          "serviceInterventionTypeManned"
          ,ElementPropertyType.ENUM
          , FeatureCategory.CONFIG
          , false
          , false
          , 1
          , 1
          , false
          , OBJECT_serviceInterventionTypeManned
          , 30
          ,interventionTypeEnumClass == null ? (interventionTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.InterventionTypeEnum")) : interventionTypeEnumClass
          ,elementServices.getFeatureCodecEnum()
          ,InterventionTypeEnum.DELAY
          );
      propertyList[22] = elementServices.createPropertyDescription(
          "serviceInterventionTypeUnmanned"
          ,ElementPropertyType.ENUM
          , FeatureCategory.CONFIG
          , false
          , false
          , 1
          , 1
          , false
          , OBJECT_serviceInterventionTypeUnmanned
          , 31
          ,interventionTypeEnumClass == null ? (interventionTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.InterventionTypeEnum")) : interventionTypeEnumClass
          ,elementServices.getFeatureCodecEnum()
          ,InterventionTypeEnum.DIRECT
          );
      propertyList[23] = elementServices.createPropertyDescription(
          "silenced"
          ,ElementPropertyType.INT
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , INT_silenced
          , 32
          ,int.class
          ,elementServices.getFeatureCodecInt()
          ,null
          );
      propertyList[24] = elementServices.createPropertyDescription(
          "statusFlag1InAlarm"
          ,ElementPropertyType.BOOLEAN
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , BOOLEAN_statusFlag1InAlarm
          , 33
          ,boolean.class
          ,elementServices.getFeatureCodecBoolean()
          ,null
          );
      propertyList[25] = elementServices.createPropertyDescription(
          "statusFlag2Fault"
          ,ElementPropertyType.BOOLEAN
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , BOOLEAN_statusFlag2Fault
          , 34
          ,boolean.class
          ,elementServices.getFeatureCodecBoolean()
          ,null
          );
      // t1 and ts are DURATION entries on long slots. Their ids, 35 and 37, are the indexes setT1
      // and setTs pass to storePersistentValue.
      propertyList[26] = elementServices.createPropertyDescription(
          "t1"
          ,ElementPropertyType.DURATION
          , FeatureCategory.CONFIG
          , false
          , true
          , 1
          , 1
          , false
          , LONG_t1
          , 35
          ,long.class
          ,elementServices.getFeatureCodecDuration()
          ,null
          );
      propertyList[27] = elementServices.createPropertyDescription(
          "trackingValue"
          ,ElementPropertyType.INT
          , FeatureCategory.PROCESS
          , false
          , true
          , 1
          , 1
          , false
          , INT_trackingValue
          , 36
          ,int.class
          ,elementServices.getFeatureCodecInt()
          ,null
          );
      propertyList[28] = elementServices.createPropertyDescription(
          "ts"
          ,ElementPropertyType.DURATION
          , FeatureCategory.CONFIG
          , false
          , true
          , 1
          , 1
          , false
          , LONG_ts
          , 37
          ,long.class
          ,elementServices.getFeatureCodecDuration()
          ,null
          );
    } catch (RuntimeException e) {
      // A RuntimeException from any of the description calls is logged and rethrown with the
      // formatted message, so elementTypeDescription stays null and the next access tries again. A
      // NoClassDefFoundError from classForName is an Error, not a RuntimeException, so it passes
      // this catch without being logged.
      String msg =
        getErrorMessage(
          ERR_MSG_ELEM_STATIC_PROPERTYINIT
          , new String[] {"VerificationInterventionElem"}
          ,e
        );
      log.logp(Level.ERROR,"VerificationInterventionElem","static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // Created outside the try block, so a failure here skips the logging above. The group points
    // at slot childGroup_incidentVerification and names IncidentVerificationElem as its element
    // type, with bounds 1 and 1.
    childGroupList[0] = elementServices.createChildGroupDescription(
        "incidentVerification"
        ,FeatureCategory.CONFIG
        ,"IncidentVerificationElem"
        ,true
        ,1
        ,1
        ,false
        ,childGroup_incidentVerification
        ,40
        ,dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
        ,elementServices.getFeatureCodecChildGroup()
      );
    // The own command list holds only rqSetCustomerText. Unlike the three lists below, it is
    // passed as it stands and is not merged with inherited commands.
    CommandInfo[] commandInfos;
    commandInfos = new CommandInfo[1];
    commandInfos[0]=CommandPoolImpl.rqSetCustomerText;

    // append the own arrays to the inherited arrays
    PropertyDescription[]
    accuPropertyList = FC20Element.elementTypeDescription().getPropertyList();
    // Inherited entries are copied first and own entries after them. Example: if FC20Element
    // supplies 9 property descriptions, the combined list holds 38, and
    // ackedTransition1ToOffNormal lands at index 9, which equals its id, just as t1 lands at 26 +
    // 9 = 35.
    PropertyDescription[]
    newPropertyList = new PropertyDescription[accuPropertyList.length + propertyList.length];

    System.arraycopy(accuPropertyList,0,newPropertyList,0,accuPropertyList.length);
    System.arraycopy(propertyList,0,newPropertyList,accuPropertyList.length,propertyList.length);

    // Merged the same way as the properties. With no own references, the result is a copy of the
    // inherited list.
    ReferenceDescription[]
    accuReferenceList = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[]
    newReferenceList = new ReferenceDescription[accuReferenceList.length + referenceList.length];
    System.arraycopy(accuReferenceList,0,newReferenceList,0,accuReferenceList.length);
    System.arraycopy(referenceList,0,newReferenceList,accuReferenceList.length,referenceList.length);

    // Merged the same way, with the incidentVerification group appended after any inherited
    // groups.
    ChildGroupDescription[]
    accuChildGroupList = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[]
    newChildGroupList = new ChildGroupDescription[accuChildGroupList.length + childGroupList.length];
    System.arraycopy(accuChildGroupList,0,newChildGroupList,0,accuChildGroupList.length);
    System.arraycopy(childGroupList,0,newChildGroupList,accuChildGroupList.length,childGroupList.length);

    // Only this final assignment publishes the description. Until it completes, the protected
    // constructor and elementTypeDescription() keep calling this method.
    elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList
			,newReferenceList
			,newChildGroupList
			,commandInfos
			,Discipline.FIRE
			,ElementCategory.IC
			,"VerificationInterventionElem"
			,false
			,42
			);
  }

  /**
   * Gives this instance fresh typed arrays, replacing whatever featureArray held, then writes the
   * defaults. It must run before any getter, because the getters index these arrays directly.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // createList(CHILD_GROUPS_COUNT) makes three group slots, with incidentVerification at index
    // 2.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Calls super first so inherited slots get their defaults, then writes this class's own. A
   * subclass override has to call super to keep these values.
   */
  protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();
      // The acked-transition slots start at ACKED, matching the defaults declared in their
      // property descriptions.
      featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
      featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
      featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
      featureArray.intProperties[INT_eventState] = 0;
      featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
      featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
      featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
      featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
      // modeValue starts at 1 and silenced at 3, while the other int slots start at 0.
      featureArray.intProperties[INT_modeValue] = 1;
      featureArray.intProperties[INT_operationExpected] = 0;
      featureArray.intProperties[INT_presentValue] = 0;
      featureArray.intProperties[INT_reliability] = 0;
      featureArray.intProperties[INT_silenced] = 3;
      featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
      featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
      // 3 * 60 * 1000L = 180,000 ms, three minutes. The L suffix makes the multiplication by 1000
      // long.
      featureArray.longProperties[LONG_t1] = 3 * 60 * 1000L;
      featureArray.intProperties[INT_trackingValue] = 0;
      // 24 * 60 * 60 = 86,400 is computed as int, then multiplied by 1000L as long, giving
      // 86,400,000 ms, one day.
      featureArray.longProperties[LONG_ts] = 24 * 60 * 60 * 1000L;
  }

  /**
   * Instance view of the shared description. A constructor throws if building fails, so for a
   * constructed element this returns the built value.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static access that builds the description on first use, so it works before any instance
   * exists. addToIncidentVerification and removeFromIncidentVerification go through it.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a new copy on each call, so callers may change the result without touching the static
   * list.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn;
    arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }

  /**
   * Object-slot getters cast the stored Object back to its type and return whatever the slot
   * holds, including null if nothing has been written.
   */
  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
    return ((BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]);
  }

  public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
    return ((BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault]);
  }

  public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
    return ((BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]);
  }

  /**
   * Returns a copy of the stored array, so editing the result does not change the element. Reading
   * length throws NullPointerException if the slot is still null.
   */
  public IRIndication[] getAlarmingDevicesGlobalManned() {
    int arrayLength = ((IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalManned]).length;
    IRIndication[] newArray = new IRIndication[arrayLength];
    System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalManned],0,newArray,0,arrayLength);
    return newArray;
  }

  public IRIndication[] getAlarmingDevicesGlobalUnmanned() {
    int arrayLength = ((IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned]).length;
    IRIndication[] newArray = new IRIndication[arrayLength];
    System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned],0,newArray,0,arrayLength);
    return newArray;
  }

  public IRIndication[] getAlarmingDevicesLocalManned() {
    int arrayLength = ((IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalManned]).length;
    IRIndication[] newArray = new IRIndication[arrayLength];
    System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalManned],0,newArray,0,arrayLength);
    return newArray;
  }

  public IRIndication[] getAlarmingDevicesLocalUnmanned() {
    int arrayLength = ((IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned]).length;
    IRIndication[] newArray = new IRIndication[arrayLength];
    System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned],0,newArray,0,arrayLength);
    return newArray;
  }

  public IRIndication[] getAlarmingDevicesServiceIntervention() {
    int arrayLength = ((IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesServiceIntervention]).length;
    IRIndication[] newArray = new IRIndication[arrayLength];
    System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesServiceIntervention],0,newArray,0,arrayLength);
    return newArray;
  }

  public String getBacnetObjectName() {
    return ((String)featureArray.objectProperties[OBJECT_bacnetObjectName]);
  }

  public EventCategory getEventCategory() {
    return ((EventCategory)featureArray.objectProperties[OBJECT_eventCategory]);
  }

  /**
   * Primitive getters read the slot directly. The setters lock on this, but these reads do not
   * take that lock.
   */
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

  public InterventionTypeEnum getInterventionTypeManned() {
    return ((InterventionTypeEnum)featureArray.objectProperties[OBJECT_interventionTypeManned]);
  }

  public InterventionTypeEnum getInterventionTypeUnmanned() {
    return ((InterventionTypeEnum)featureArray.objectProperties[OBJECT_interventionTypeUnmanned]);
  }

  public boolean getMaintenanceRequiredFlag() {
    return (featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]);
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

  public InterventionTypeEnum getServiceInterventionTypeManned() {
    return ((InterventionTypeEnum)featureArray.objectProperties[OBJECT_serviceInterventionTypeManned]);
  }

  public InterventionTypeEnum getServiceInterventionTypeUnmanned() {
    return ((InterventionTypeEnum)featureArray.objectProperties[OBJECT_serviceInterventionTypeUnmanned]);
  }

  public int getSilenced() {
    return featureArray.intProperties[INT_silenced];
  }

  public boolean getStatusFlag1InAlarm() {
    return (featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]);
  }

  public boolean getStatusFlag2Fault() {
    return (featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]);
  }

  public long getT1() {
    return featureArray.longProperties[LONG_t1];
  }

  public int getTrackingValue() {
    return featureArray.intProperties[INT_trackingValue];
  }

  public long getTs() {
    return featureArray.longProperties[LONG_ts];
  }

  /**
   * Locks on the element, writes only when the value differs, and notifies watches only after a
   * change; an equal value returns true with no notification. A null value throws
   * NullPointerException from equals. The three acked-transition setters never call
   * storePersistentValue.
   */
  public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
    synchronized(this) {
      if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]) == false) {
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
    synchronized(this) {
      if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]) == false) {
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
    synchronized(this) {
      if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]) == false) {
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * Arrays.equals compares element by element, so a different array with the same entries in the
   * same order counts as unchanged. A null value passes only when the slot is also null; otherwise
   * reading value.length throws. The input is copied before storing, so later edits by the caller
   * do not reach the element.
   */
  public final boolean setAlarmingDevicesGlobalManned(IRIndication[] value) {
    synchronized(this) {
	    if (Arrays.equals(value, (IRIndication[]) featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalManned]) == false) {
        int arrayLength = value.length;
        IRIndication[] newArray = new IRIndication[arrayLength];
        System.arraycopy(value,0,newArray,0,arrayLength);
        featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalManned] = newArray;

        // Persists the entry at index 12 of the combined property list, the id given to
        // alarmingDevicesGlobalManned. If storing fails, the method returns false without
        // notifying watches, and the new array stays in the slot.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * Same steps as setAlarmingDevicesGlobalManned, persisting under index 13, this property's id.
   */
  public final boolean setAlarmingDevicesGlobalUnmanned(IRIndication[] value) {
    synchronized(this) {
	    if (Arrays.equals(value, (IRIndication[]) featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned]) == false) {
        int arrayLength = value.length;
        IRIndication[] newArray = new IRIndication[arrayLength];
        System.arraycopy(value,0,newArray,0,arrayLength);
        featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned] = newArray;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * Same steps, persisting under index 14, this property's id.
   */
  public final boolean setAlarmingDevicesLocalManned(IRIndication[] value) {
    synchronized(this) {
	    if (Arrays.equals(value, (IRIndication[]) featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalManned]) == false) {
        int arrayLength = value.length;
        IRIndication[] newArray = new IRIndication[arrayLength];
        System.arraycopy(value,0,newArray,0,arrayLength);
        featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalManned] = newArray;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * Same steps, persisting under index 15, this property's id.
   */
  public final boolean setAlarmingDevicesLocalUnmanned(IRIndication[] value) {
    synchronized(this) {
	    if (Arrays.equals(value, (IRIndication[]) featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned]) == false) {
        int arrayLength = value.length;
        IRIndication[] newArray = new IRIndication[arrayLength];
        System.arraycopy(value,0,newArray,0,arrayLength);
        featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned] = newArray;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[15], 15)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * Same steps, persisting under index 16, this property's id.
   */
  public final boolean setAlarmingDevicesServiceIntervention(IRIndication[] value) {
    synchronized(this) {
	    if (Arrays.equals(value, (IRIndication[]) featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesServiceIntervention]) == false) {
        int arrayLength = value.length;
        IRIndication[] newArray = new IRIndication[arrayLength];
        System.arraycopy(value,0,newArray,0,arrayLength);
        featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesServiceIntervention] = newArray;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[16], 16)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * Compares with equals like the acked-transition setters, but persists under index 18. On a
   * failed store, it returns false with the new category already in the slot.
   */
  public final boolean setEventCategory(EventCategory value) {
    synchronized(this) {
      if (value.equals(featureArray.objectProperties[OBJECT_eventCategory]) == false) {
        featureArray.objectProperties[OBJECT_eventCategory] = value;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * Primitive setters compare with != and notify only after a change. Those that do not call
   * storePersistentValue always return true.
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

  public final boolean setMaintenanceRequiredFlag(boolean value) {
    synchronized(this) {
      if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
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

  public final boolean setSilenced(int value) {
    synchronized(this) {
      if (value != featureArray.intProperties[INT_silenced]) {
        featureArray.intProperties[INT_silenced] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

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

  /**
   * Persists under index 35, the id of t1. A failed store returns false, leaves the new duration
   * in the slot, and sends no notification.
   */
  public final boolean setT1(long value) {
    synchronized(this) {
      if (value != featureArray.longProperties[LONG_t1]) {
        featureArray.longProperties[LONG_t1] = value;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) {
          return false;
        }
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
   * Persists under index 37, the id of ts, with the same behaviour on a failed store as setT1.
   */
  public final boolean setTs(long value) {
    synchronized(this) {
      if (value != featureArray.longProperties[LONG_ts]) {
        featureArray.longProperties[LONG_ts] = value;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }


  /**
   * Reads the single child held in group slot 2 and casts it to IncidentVerificationElem.
   */
  public IncidentVerificationElem getIncidentVerification() {
    return ((IncidentVerificationElem) featureArray.childGroupList.getSingle(childGroup_incidentVerification));
  }

  /**
   * Delegates to addChild with the group description looked up by its slot constant, and returns
   * addChild's int result.
   */
  public int addToIncidentVerification(IncidentVerificationElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentVerification));
  }

  /**
   * Delegates to removeChild with the same group description, and returns its int result.
   */
  public int removeFromIncidentVerification(IncidentVerificationElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentVerification));
  }

  /**
   * Turns a ClassNotFoundException into NoClassDefFoundError, an unchecked Error. The ternaries in
   * createElementTypeDescription therefore need no checked-exception handling, and a missing class
   * stops the build.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  /**
   * Gathers the command constants of both implemented interfaces and of FC20Element under one
   * name, and adds none of its own.
   */
  public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands {
  }
}
