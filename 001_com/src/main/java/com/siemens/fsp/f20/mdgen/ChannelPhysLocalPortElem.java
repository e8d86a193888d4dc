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

 public class ChannelPhysLocalPortElem extends FC20Element
 implements PhysicalElemInterface, 
 QbusInterface, 
 BACnetLifeSafetyZoneInterface, 
 BACnetStructuredViewInterface
{

 public interface Commands 
 extends BACnetLifeSafetyZoneInterface.Commands, 
 BACnetStructuredViewInterface.Commands, 
 FC20Element.Commands, 
 PhysicalElemInterface.Commands, 
 QbusInterface.Commands
{ 
 }

 /**
 * Indices of the int properties
 * in the property array for this element.
 * Some of them are inherited.
 */
 private static final int INT_PROPERTIES_COUNT = 13;
 /**
  * Indices 0 to 2 of the int array belong to inherited properties, so this class's ints start at
  * 3. INT_PROPERTIES_COUNT (13) is one past the last index (12).
  */
 protected static final int INT_eventState = 3;
 protected static final int INT_hwAddress = 4;
 protected static final int INT_hwCategory = 5;
 protected static final int INT_hwType = 6;
 protected static final int INT_modeValue = 7;
 protected static final int INT_operationExpected = 8;
 protected static final int INT_presentValue = 9;
 protected static final int INT_reliability = 10;
 protected static final int INT_silenced = 11;
 protected static final int INT_trackingValue = 12;

 private static final int LONG_PROPERTIES_COUNT = 4;
 /**
  * Index 0 of the long array is inherited, so the three timestamps use 1 to 3 and
  * LONG_PROPERTIES_COUNT is 4.
  */
 protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
 protected static final int LONG_eventTimeStamp2ToFault = 2;
 protected static final int LONG_eventTimeStamp3ToNormal = 3;

 private static final int BOOLEAN_PROPERTIES_COUNT = 5;
 /**
  * The boolean indices start at 0 here, so this class's 5 booleans fill the whole array and
  * BOOLEAN_PROPERTIES_COUNT is 5.
  */
 protected static final int BOOLEAN_isConfigurable = 0;
 protected static final int BOOLEAN_isEnabled = 1;
 protected static final int BOOLEAN_maintenanceRequiredFlag = 2;
 protected static final int BOOLEAN_statusFlag1InAlarm = 3;
 protected static final int BOOLEAN_statusFlag2Fault = 4;

 private static final int OBJECT_PROPERTIES_COUNT = 12;
 /**
  * Object indices 0 to 5 are inherited. This class uses 6 to 11, hence OBJECT_PROPERTIES_COUNT 12.
  */
 protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
 protected static final int OBJECT_ackedTransition2ToFault = 7;
 protected static final int OBJECT_ackedTransition3ToNormal = 8;
 protected static final int OBJECT_bacnetObjectName = 9;
 protected static final int OBJECT_linkMonitoring = 10;
 protected static final int OBJECT_proxy = 11;

 private static final int CHILD_GROUPS_COUNT = 5;
 /**
  * Child groups 0 and 1 are inherited, so these use 2 to 4, CHILD_GROUPS_COUNT is 5, and the local
  * childGroupList is indexed by subtracting 2.
  */
 protected static final int childGroup_incidentFaultLinkDown = 2;
 protected static final int childGroup_incidentFaultLinkUp = 3;
 protected static final int childGroup_incidentLocalPortFault = 4;

 /**
  * This array is returned only as a copy from getSuperElements, so callers cannot alter the shared
  * list.
  */
 private static final String[] superElements = {
 "ChannelPhysLocalPortElem", 
 "ApplicationObjectInterface", 
 "BACnetIntrinsicReportingInterface", 
 "BACnetLifeSafetyInterface", 
 "BACnetLifeSafetyZoneInterface", 
 "BACnetStructuredViewInterface", 
 "ConfigurationAppendixableInterface", 
 "EposElement", 
 "FC20Element", 
 "PhysicalElemInterface", 
 "QbusInterface", 
 "ReferenceableInterface", 
 };

 /**
  * One description is shared by all instances. It is built lazily on first need. The null check
  * and the assignment are not synchronized, so two threads that arrive first together may each
  * build one, and the last assignment wins.
  */
 private static ElementTypeDescription elementTypeDescription = null;

 // cached class objects of the property and child group types
 static Class bacnetAckedTransitionEnumClass;
 static Class stringClass;
 static Class linkMonitoringEnumClass;
 static Class dsElementClass;

 /** 
 * Creates a new instance of ChannelPhysLocalPortElem
 */
 protected ChannelPhysLocalPortElem(DsElementInitializerObject dsElementInitializerObject)
 {
 // The shared type description is built after the superclass constructor, so it already exists
 // before initArrays or decode run in the public constructors.
 super(dsElementInitializerObject);

 //initializes the elementTypeDescription with program element private static
 if (elementTypeDescription == null)
 createElementTypeDescription();

 } // ChannelPhysLocalPortElem(DsElementInitializerObject dsElementInitializerObject)

 /** 
 * Creates a new instance of ChannelPhysLocalPortElem
 * @param propertiesAndReferences Map
 * @throws QuickletException
 */
 public ChannelPhysLocalPortElem(
 Map propertiesAndReferences
 
 
 )
 throws QuickletException
 {
 // The arrays must be sized and defaulted before setFields, or the field writes would hit arrays
 // that are missing or too short.
 this (AbstractDsElement.dsElementInitializerObject);
 initArrays();
 setFields(
 propertiesAndReferences

 );
 } //ChannelPhysLocalPortElem(Map propertiesAndReferences)

 /** 
 * Creates a new instance of ChannelPhysLocalPortElem from a DecodeData
 * @param buffer DecodeData
 * @throws QuickletException
 */
 public ChannelPhysLocalPortElem(DecodeData buffer)
 throws QuickletException
 {
 // initArrays must precede decode so that decoded values overwrite the defaults, and not the
 // reverse.
 this(AbstractDsElement.dsElementInitializerObject);
 initArrays();
 decode(buffer);
 } //ChannelPhysLocalPortElem(DecodeData buffer)

 /** 
 * Creates a new instance of ChannelPhysLocalPortElem
 * with default values
 */
 public ChannelPhysLocalPortElem() throws QuickletException 
 { 
 // Only the defaults from initDerivedPropertiesArrays are applied. No external values are set.
 this(AbstractDsElement.dsElementInitializerObject);
 initArrays();
 } //ChannelPhysLocalPortElem()

 /**
 * creates an ElementTypeDescription for this concrete Class
 * An ElementTypeDescription always contains all properties
 * references, childgroups and commands
 * of this class and of all its superclasses.
 * The ElementTypeDescription should never be modified.
 * Only one ElementTypeDescription exists for all instances
 * of a specific DsElement-class.
 */
 private static void createElementTypeDescription()
 {

 // 1. properties for the ChannelPhysLocalPortElem ElementTypeDescription
 PropertyDescription[] propertyList
 = new PropertyDescription[23];
 // 2. references
 ReferenceDescription[] referenceList
 = new ReferenceDescription[0];

 // 3. child groups
 ChildGroupDescription[] childGroupList
 = new ChildGroupDescription[3];

 // Only RuntimeExceptions from building the property descriptions are caught, logged and rethrown
 // with an element-specific message. Failures while building child groups or merging the lists
 // propagate unwrapped.
 try
 {

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[0] = elementServices.createPropertyDescription(
 /* String name */
 "ackedTransition1ToOffNormal",
 /* ElementPropertyType type */
 ElementPropertyType.ENUM,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 OBJECT_ackedTransition1ToOffNormal,
 /* int indexInElement */
 9,
 /* Class type */
 
 ((bacnetAckedTransitionEnumClass == null) ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass) , 
 /* FeatureCodec codec */
 elementServices.getFeatureCodecEnum(),
 /* Object defaultValue */
 BACnetAckedTransitionEnum.ACKED


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[1] = elementServices.createPropertyDescription(
 /* String name */
 "ackedTransition2ToFault",
 /* ElementPropertyType type */
 ElementPropertyType.ENUM,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 OBJECT_ackedTransition2ToFault,
 /* int indexInElement */
 10,
 /* Class type */
 
 ((bacnetAckedTransitionEnumClass == null) ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass) , 
 /* FeatureCodec codec */
 elementServices.getFeatureCodecEnum(),
 /* Object defaultValue */
 BACnetAckedTransitionEnum.ACKED


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[2] = elementServices.createPropertyDescription(
 /* String name */
 "ackedTransition3ToNormal",
 /* ElementPropertyType type */
 ElementPropertyType.ENUM,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 OBJECT_ackedTransition3ToNormal,
 /* int indexInElement */
 11,
 /* Class type */
 
 ((bacnetAckedTransitionEnumClass == null) ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass) , 
 /* FeatureCodec codec */
 elementServices.getFeatureCodecEnum(),
 /* Object defaultValue */
 BACnetAckedTransitionEnum.ACKED


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[3] = elementServices.createPropertyDescription(
 /* String name */
 "bacnetObjectName",
 /* ElementPropertyType type */
 ElementPropertyType.STRING,
 /* FeatureCategory category */
 FeatureCategory.CONFIG,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 false,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 OBJECT_bacnetObjectName,
 /* int indexInElement */
 12,
 /* Class type */
 
 ((stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass) , 
 /* FeatureCodec codec */
 elementServices.getFeatureCodecString(),
 /* Object defaultValue */
 ""


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[4] = elementServices.createPropertyDescription(
 /* String name */
 "eventState",
 /* ElementPropertyType type */
 ElementPropertyType.INT,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 INT_eventState,
 /* int indexInElement */
 13,
 /* Class type */
 int.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecInt(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[5] = elementServices.createPropertyDescription(
 /* String name */
 "eventTimeStamp1ToOffNormal",
 /* ElementPropertyType type */
 ElementPropertyType.DATETIME,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 LONG_eventTimeStamp1ToOffNormal,
 /* int indexInElement */
 14,
 /* Class type */
 long.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecDateTime(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[6] = elementServices.createPropertyDescription(
 /* String name */
 "eventTimeStamp2ToFault",
 /* ElementPropertyType type */
 ElementPropertyType.DATETIME,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 LONG_eventTimeStamp2ToFault,
 /* int indexInElement */
 15,
 /* Class type */
 long.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecDateTime(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[7] = elementServices.createPropertyDescription(
 /* String name */
 "eventTimeStamp3ToNormal",
 /* ElementPropertyType type */
 ElementPropertyType.DATETIME,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 LONG_eventTimeStamp3ToNormal,
 /* int indexInElement */
 16,
 /* Class type */
 long.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecDateTime(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[8] = elementServices.createPropertyDescription(
 /* String name */
 "hwAddress",
 /* ElementPropertyType type */
 ElementPropertyType.INT,
 /* FeatureCategory category */
 FeatureCategory.CONFIG,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 INT_hwAddress,
 /* int indexInElement */
 17,
 /* Class type */
 int.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecInt(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[9] = elementServices.createPropertyDescription(
 /* String name */
 "hwCategory",
 /* ElementPropertyType type */
 ElementPropertyType.INT,
 /* FeatureCategory category */
 FeatureCategory.CONFIG,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 INT_hwCategory,
 /* int indexInElement */
 18,
 /* Class type */
 int.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecInt(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[10] = elementServices.createPropertyDescription(
 /* String name */
 "hwType",
 /* ElementPropertyType type */
 ElementPropertyType.INT,
 /* FeatureCategory category */
 FeatureCategory.CONFIG,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 INT_hwType,
 /* int indexInElement */
 19,
 /* Class type */
 int.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecInt(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[11] = elementServices.createPropertyDescription(
 /* String name */
 "isConfigurable",
 /* ElementPropertyType type */
 ElementPropertyType.BOOLEAN,
 /* FeatureCategory category */
 FeatureCategory.CONFIG,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 BOOLEAN_isConfigurable,
 /* int indexInElement */
 20,
 /* Class type */
 boolean.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecBoolean(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[12] = elementServices.createPropertyDescription(
 /* String name */
 "isEnabled",
 /* ElementPropertyType type */
 ElementPropertyType.BOOLEAN,
 /* FeatureCategory category */
 FeatureCategory.CONFIG,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 BOOLEAN_isEnabled,
 /* int indexInElement */
 21,
 /* Class type */
 boolean.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecBoolean(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[13] = elementServices.createPropertyDescription(
 /* String name */
 "linkMonitoring",
 /* ElementPropertyType type */
 ElementPropertyType.ENUM,
 /* FeatureCategory category */
 FeatureCategory.CONFIG,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 OBJECT_linkMonitoring,
 /* int indexInElement */
 22,
 /* Class type */
 
 ((linkMonitoringEnumClass == null) ? (linkMonitoringEnumClass = classForName("com.siemens.fsp.f20.mdgen.LinkMonitoringEnum")) : linkMonitoringEnumClass) , 
 /* FeatureCodec codec */
 elementServices.getFeatureCodecEnum(),
 /* Object defaultValue */
 LinkMonitoringEnum.DISABLED


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[14] = elementServices.createPropertyDescription(
 /* String name */
 "maintenanceRequiredFlag",
 /* ElementPropertyType type */
 ElementPropertyType.BOOLEAN,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 BOOLEAN_maintenanceRequiredFlag,
 /* int indexInElement */
 23,
 /* Class type */
 boolean.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecBoolean(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[15] = elementServices.createPropertyDescription(
 /* String name */
 "modeValue",
 /* ElementPropertyType type */
 ElementPropertyType.INT,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 INT_modeValue,
 /* int indexInElement */
 24,
 /* Class type */
 int.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecInt(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[16] = elementServices.createPropertyDescription(
 /* String name */
 "operationExpected",
 /* ElementPropertyType type */
 ElementPropertyType.INT,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 INT_operationExpected,
 /* int indexInElement */
 25,
 /* Class type */
 int.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecInt(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[17] = elementServices.createPropertyDescription(
 /* String name */
 "presentValue",
 /* ElementPropertyType type */
 ElementPropertyType.INT,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 INT_presentValue,
 /* int indexInElement */
 26,
 /* Class type */
 int.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecInt(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[18] = elementServices.createPropertyDescription(
 /* String name */
 "reliability",
 /* ElementPropertyType type */
 ElementPropertyType.INT,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 INT_reliability,
 /* int indexInElement */
 27,
 /* Class type */
 int.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecInt(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[19] = elementServices.createPropertyDescription(
 /* String name */
 "silenced",
 /* ElementPropertyType type */
 ElementPropertyType.INT,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 INT_silenced,
 /* int indexInElement */
 28,
 /* Class type */
 int.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecInt(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[20] = elementServices.createPropertyDescription(
 /* String name */
 "statusFlag1InAlarm",
 /* ElementPropertyType type */
 ElementPropertyType.BOOLEAN,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 BOOLEAN_statusFlag1InAlarm,
 /* int indexInElement */
 29,
 /* Class type */
 boolean.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecBoolean(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[21] = elementServices.createPropertyDescription(
 /* String name */
 "statusFlag2Fault",
 /* ElementPropertyType type */
 ElementPropertyType.BOOLEAN,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 BOOLEAN_statusFlag2Fault,
 /* int indexInElement */
 30,
 /* Class type */
 boolean.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecBoolean(),
 /* Object defaultValue */
 null


 );

 // creates properties and adds the property description
 // to the property description array of this concrete class.
 propertyList[22] = elementServices.createPropertyDescription(
 /* String name */
 "trackingValue",
 /* ElementPropertyType type */
 ElementPropertyType.INT,
 /* FeatureCategory category */
 FeatureCategory.PROCESS,
 /* boolean isPersistent */
 false,
 /* boolean isReadOnly */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 INT_trackingValue,
 /* int indexInElement */
 31,
 /* Class type */
 int.class,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecInt(),
 /* Object defaultValue */
 null


 );

 } // end of try

 catch (RuntimeException e)
 {
 // The message names this element so the failing type can be found in the log.
 String msg = AbstractDsElement.getErrorMessage(
 AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
 new String[] {"ChannelPhysLocalPortElem"}, e);
 AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysLocalPortElem", "static()", msg.toString());
 // Rethrowing leaves elementTypeDescription null, so the next constructor or
 // elementTypeDescription() call retries the whole build.
 throw new RuntimeException(msg);
 } // end of catch

 // creates childGroups and adds the childgroup description
 // to the childgroup description array of this concrete class.
 childGroupList [childGroup_incidentFaultLinkDown - 2] 
 = elementServices.createChildGroupDescription(
 /* String name */
 "incidentFaultLinkDown",

 /* FeatureCategory category */
 FeatureCategory.CONFIG,
 /* String type */
 "IncidentFaultLinkDownElem", 
 /* boolean isAggregation */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 childGroup_incidentFaultLinkDown,
 /* int indexInElement */
 34,
 /* Class type */
 (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecChildGroup() );

 // creates childGroups and adds the childgroup description
 // to the childgroup description array of this concrete class.
 childGroupList [childGroup_incidentFaultLinkUp - 2] 
 = elementServices.createChildGroupDescription(
 /* String name */
 "incidentFaultLinkUp",

 /* FeatureCategory category */
 FeatureCategory.CONFIG,
 /* String type */
 "IncidentFaultLinkUpElem", 
 /* boolean isAggregation */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 childGroup_incidentFaultLinkUp,
 /* int indexInElement */
 35,
 /* Class type */
 (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecChildGroup() );

 // creates childGroups and adds the childgroup description
 // to the childgroup description array of this concrete class.
 childGroupList [childGroup_incidentLocalPortFault - 2] 
 = elementServices.createChildGroupDescription(
 /* String name */
 "incidentLocalPortFault",

 /* FeatureCategory category */
 FeatureCategory.CONFIG,
 /* String type */
 "IncidentFaultLocalPortElem", 
 /* boolean isAggregation */
 true,
 /* int lowerBound */
 1,
 /* int upperBound */
 1,
 /* boolean isArray */
 false,
 /* int baseIndexInType */
 childGroup_incidentLocalPortFault,
 /* int indexInElement */
 36,
 /* Class type */
 (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
 /* FeatureCodec codec */
 elementServices.getFeatureCodecChildGroup() );

 // 4. commands
 CommandInfo[] commandInfos = {
 CommandPoolImpl.rqSetCustomerText};

 // create property and reference array
 // for the concrete ElementTypeDescription
 PropertyDescription[] newPropertyList = 
 new PropertyDescription
 [FC20Element.elementTypeDescription().getPropertyList().length
 + propertyList.length];
 // Superclass entries come first and this class's entries follow. That is why the indexInElement
 // values here continue after the inherited ones, for example hwAddress at position 17 of the
 // combined list.
 System.arraycopy(FC20Element.elementTypeDescription().getPropertyList(), 
 0, newPropertyList, 0,
 FC20Element.elementTypeDescription().getPropertyList().length);
 System.arraycopy(propertyList, 
 0, newPropertyList, FC20Element.elementTypeDescription().getPropertyList().length,
 propertyList.length);
 // This class adds no references (referenceList has length 0), so the merged reference list equals
 // the superclass list.
 ReferenceDescription[] newReferenceList = 
 new ReferenceDescription
 [FC20Element.elementTypeDescription().getReferenceList().length
 + referenceList.length];
 System.arraycopy(FC20Element.elementTypeDescription().getReferenceList(), 
 0, newReferenceList, 0,
 FC20Element.elementTypeDescription().getReferenceList().length);
 System.arraycopy(referenceList, 
 0, newReferenceList, FC20Element.elementTypeDescription().getReferenceList().length,
 referenceList.length);

 // creates child groups
 ChildGroupDescription[] newChildGroupList =
 new ChildGroupDescription
 [FC20Element.elementTypeDescription().getChildGroupList().length
 + childGroupList.length];
 // Inherited child groups come first, then the three declared here at indexInElement 34 to 36.
 System.arraycopy(FC20Element.elementTypeDescription().getChildGroupList(), 
 0, newChildGroupList, 0,
 FC20Element.elementTypeDescription().getChildGroupList().length);
 System.arraycopy(childGroupList, 
 0, newChildGroupList, FC20Element.elementTypeDescription().getChildGroupList().length,
 childGroupList.length);

 // create the concrete ElementTypeDescription
 elementTypeDescription = 
 elementServices.createElementTypeDescription(
 newPropertyList,
 newReferenceList,
 newChildGroupList, 

 /* get the commands */
 commandInfos,
 // end of commands
 /* Discipline discipline */
 Discipline.FIRE,
 /* ElementCategory elementCategory */
 ElementCategory.CHANNEL_PHYS,
 /* String elementName */
 "ChannelPhysLocalPortElem",
 /* boolean persistentInstances */
 false,
 /* int globalCommands */
 39


 ); //end of elementTypeDescription

 }//createElementTypeDescription()

 /**
 * init the properties and child arrays with their correct size 
 * and fill them with their default values
 */
 private void initArrays()
 {
 // init the objects arrays in the feature array
 featureArray.intProperties = 
 new int [ChannelPhysLocalPortElem.INT_PROPERTIES_COUNT];

 // init the objects arrays in the feature array
 featureArray.longProperties = 
 new long [ChannelPhysLocalPortElem.LONG_PROPERTIES_COUNT];

 // init the objects arrays in the feature array
 featureArray.booleanProperties = 
 new boolean [ChannelPhysLocalPortElem.BOOLEAN_PROPERTIES_COUNT];

 // init the objects arrays in the feature array
 featureArray.objectProperties = 
 new Object [ChannelPhysLocalPortElem.OBJECT_PROPERTIES_COUNT];

 // init the child group list
 featureArray.childGroupList = 
 createList(ChannelPhysLocalPortElem.CHILD_GROUPS_COUNT);

 // set the default values of the properties
 initDerivedPropertiesArrays();
 }

 /**
 * initialize the properties and child arrays with their default values
 * if they have a default value
 */
 protected void initDerivedPropertiesArrays()
 {
 // The superclass defaults are set first so that the inherited slots are filled before this
 // class's entries.
 super.initDerivedPropertiesArrays();

 //property initialization
 featureArray.objectProperties 
 [ChannelPhysLocalPortElem.OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
 // The three acknowledgement states start as ACKED, matching the defaultValue given in their
 // property descriptions.
 featureArray.objectProperties 
 [ChannelPhysLocalPortElem.OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
 featureArray.objectProperties 
 [ChannelPhysLocalPortElem.OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
 featureArray.intProperties 
 [ChannelPhysLocalPortElem.INT_eventState] = 0;
 featureArray.longProperties 
 [ChannelPhysLocalPortElem.LONG_eventTimeStamp1ToOffNormal] = 0l;
 featureArray.longProperties 
 [ChannelPhysLocalPortElem.LONG_eventTimeStamp2ToFault] = 0l;
 featureArray.longProperties 
 [ChannelPhysLocalPortElem.LONG_eventTimeStamp3ToNormal] = 0l;
 featureArray.intProperties 
 [ChannelPhysLocalPortElem.INT_hwAddress] = 0;
 // hwCategory and hwType start with fixed nonzero defaults, 19 and 401. Unlike the other int
 // properties, they do not start at zero.
 featureArray.intProperties 
 [ChannelPhysLocalPortElem.INT_hwCategory] = 19;
 featureArray.intProperties 
 [ChannelPhysLocalPortElem.INT_hwType] = 401;
 featureArray.booleanProperties 
 [ChannelPhysLocalPortElem.BOOLEAN_isConfigurable] = true;
 featureArray.booleanProperties 
 [ChannelPhysLocalPortElem.BOOLEAN_isEnabled] = true;
 featureArray.booleanProperties 
 [ChannelPhysLocalPortElem.BOOLEAN_maintenanceRequiredFlag] = false;
 // modeValue defaults to 1.
 featureArray.intProperties 
 [ChannelPhysLocalPortElem.INT_modeValue] = 1;
 featureArray.intProperties 
 [ChannelPhysLocalPortElem.INT_operationExpected] = 0;
 featureArray.intProperties 
 [ChannelPhysLocalPortElem.INT_presentValue] = 0;
 featureArray.intProperties 
 [ChannelPhysLocalPortElem.INT_reliability] = 0;
 // silenced defaults to 3 rather than 0.
 featureArray.intProperties 
 [ChannelPhysLocalPortElem.INT_silenced] = 3;
 featureArray.booleanProperties 
 [ChannelPhysLocalPortElem.BOOLEAN_statusFlag1InAlarm] = false;
 featureArray.booleanProperties 
 [ChannelPhysLocalPortElem.BOOLEAN_statusFlag2Fault] = false;
 featureArray.intProperties 
 [ChannelPhysLocalPortElem.INT_trackingValue] = 0;



 }//initDerivedPropertiesArrays()

 /** 
 * returns the ElementTypeDescription for this instance.
 * 
 * @return the ElementTypeDescription for this instance.
 */
 public ElementTypeDescription getElementTypeDescription()
 {
 // The shared static description is returned. It is still null only if construction never ran or
 // building it failed.
 return elementTypeDescription;
 } 

 /** 
 * returns the static ElementTypeDescription for this class.
 * 
 * @return the static ElementTypeDescription for this class.
 */
 public static ElementTypeDescription elementTypeDescription() 
 {
 // Static callers can reach this before any instance exists, so the description is built on demand
 // here.
 if (elementTypeDescription == null)
 createElementTypeDescription();
 return elementTypeDescription;
 } 

 /** 
 * returns the superElements for this instance.
 * @return the superElements for this instance as String[]
 */
 public String[] getSuperElements()
 {
 // A fresh copy is returned on each call, so changes by the caller do not reach the shared array.
 String[] arrayToReturn = new String[superElements.length];
 System.arraycopy(superElements, 0, arrayToReturn, 0,
 superElements.length);
 return arrayToReturn;
 } // getSuperElements()

 /** 
 * Property Get Method
 * Property name: ackedTransition1ToOffNormal
 *
 * @return the value of the ackedTransition1ToOffNormal property 
 */
 public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
 {
 // The cast fails with ClassCastException if the slot holds an object of another type. Decoding or
 // setFields must store a BACnetAckedTransitionEnum.
 return ((BACnetAckedTransitionEnum)featureArray.
 objectProperties[OBJECT_ackedTransition1ToOffNormal]);
 }

 /** 
 * Property Get Method
 * Property name: ackedTransition2ToFault
 *
 * @return the value of the ackedTransition2ToFault property 
 */
 public BACnetAckedTransitionEnum getAckedTransition2ToFault()
 {
 return ((BACnetAckedTransitionEnum)featureArray.
 objectProperties[OBJECT_ackedTransition2ToFault]);
 }

 /** 
 * Property Get Method
 * Property name: ackedTransition3ToNormal
 *
 * @return the value of the ackedTransition3ToNormal property 
 */
 public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
 {
 return ((BACnetAckedTransitionEnum)featureArray.
 objectProperties[OBJECT_ackedTransition3ToNormal]);
 }

 /** 
 * Property Get Method
 * Property name: bacnetObjectName
 *
 * @return the value of the bacnetObjectName property 
 */
 public String getBacnetObjectName()
 {
 // The slot has no default in initDerivedPropertiesArrays, so this returns null until a value is
 // set or decoded.
 return ((String)featureArray.
 objectProperties[OBJECT_bacnetObjectName]);
 }

 /** 
 * Property Get Method
 * Property name: eventState
 *
 * @return the value of the eventState property 
 */
 public int getEventState()
 {
 return featureArray.
 intProperties[INT_eventState];
 }

 /** 
 * Property Get Method
 * Property name: eventTimeStamp1ToOffNormal
 *
 * @return the value of the eventTimeStamp1ToOffNormal property 
 */
 public long getEventTimeStamp1ToOffNormal()
 {
 return featureArray.
 longProperties[LONG_eventTimeStamp1ToOffNormal];
 }

 /** 
 * Property Get Method
 * Property name: eventTimeStamp2ToFault
 *
 * @return the value of the eventTimeStamp2ToFault property 
 */
 public long getEventTimeStamp2ToFault()
 {
 return featureArray.
 longProperties[LONG_eventTimeStamp2ToFault];
 }

 /** 
 * Property Get Method
 * Property name: eventTimeStamp3ToNormal
 *
 * @return the value of the eventTimeStamp3ToNormal property 
 */
 public long getEventTimeStamp3ToNormal()
 {
 return featureArray.
 longProperties[LONG_eventTimeStamp3ToNormal];
 }

 /** 
 * Property Get Method
 * Property name: hwAddress
 *
 * @return the value of the hwAddress property 
 */
 public int getHwAddress()
 {
 return featureArray.
 intProperties[INT_hwAddress];
 }

 /** 
 * Property Get Method
 * Property name: hwCategory
 *
 * @return the value of the hwCategory property 
 */
 public int getHwCategory()
 {
 return featureArray.
 intProperties[INT_hwCategory];
 }

 /** 
 * Property Get Method
 * Property name: hwType
 *
 * @return the value of the hwType property 
 */
 public int getHwType()
 {
 return featureArray.
 intProperties[INT_hwType];
 }

 /** 
 * Property Get Method
 * Property name: isConfigurable
 *
 * @return the value of the isConfigurable property 
 */
 public boolean getIsConfigurable()
 {
 return featureArray.
 booleanProperties[BOOLEAN_isConfigurable];
 }

 /** 
 * Property Get Method
 * Property name: isEnabled
 *
 * @return the value of the isEnabled property 
 */
 public boolean getIsEnabled()
 {
 return featureArray.
 booleanProperties[BOOLEAN_isEnabled];
 }

 /** 
 * Property Get Method
 * Property name: linkMonitoring
 *
 * @return the value of the linkMonitoring property 
 */
 public LinkMonitoringEnum getLinkMonitoring()
 {
 // The slot has no default in initDerivedPropertiesArrays, so this may return null until a value
 // is set or decoded.
 return ((LinkMonitoringEnum)featureArray.
 objectProperties[OBJECT_linkMonitoring]);
 }

 /** 
 * Property Get Method
 * Property name: maintenanceRequiredFlag
 *
 * @return the value of the maintenanceRequiredFlag property 
 */
 public boolean getMaintenanceRequiredFlag()
 {
 return featureArray.
 booleanProperties[BOOLEAN_maintenanceRequiredFlag];
 }

 /** 
 * Property Get Method
 * Property name: modeValue
 *
 * @return the value of the modeValue property 
 */
 public int getModeValue()
 {
 return featureArray.
 intProperties[INT_modeValue];
 }

 /** 
 * Property Get Method
 * Property name: operationExpected
 *
 * @return the value of the operationExpected property 
 */
 public int getOperationExpected()
 {
 return featureArray.
 intProperties[INT_operationExpected];
 }

 /** 
 * Property Get Method
 * Property name: presentValue
 *
 * @return the value of the presentValue property 
 */
 public int getPresentValue()
 {
 return featureArray.
 intProperties[INT_presentValue];
 }

 /** 
 * Property Get Method
 * Property name: proxy
 *
 * @return the value of the proxy property 
 */
 public Object getProxy()
 {
 // The slot has no default, so this returns null until setProxy or decoding fills it.
 return featureArray.
 objectProperties[OBJECT_proxy];
 }

 /** 
 * Property Get Method
 * Property name: reliability
 *
 * @return the value of the reliability property 
 */
 public int getReliability()
 {
 return featureArray.
 intProperties[INT_reliability];
 }

 /** 
 * Property Get Method
 * Property name: silenced
 *
 * @return the value of the silenced property 
 */
 public int getSilenced()
 {
 return featureArray.
 intProperties[INT_silenced];
 }

 /** 
 * Property Get Method
 * Property name: statusFlag1InAlarm
 *
 * @return the value of the statusFlag1InAlarm property 
 */
 public boolean getStatusFlag1InAlarm()
 {
 return featureArray.
 booleanProperties[BOOLEAN_statusFlag1InAlarm];
 }

 /** 
 * Property Get Method
 * Property name: statusFlag2Fault
 *
 * @return the value of the statusFlag2Fault property 
 */
 public boolean getStatusFlag2Fault()
 {
 return featureArray.
 booleanProperties[BOOLEAN_statusFlag2Fault];
 }

 /** 
 * Property Get Method
 * Property name: trackingValue
 *
 * @return the value of the trackingValue property 
 */
 public int getTrackingValue()
 {
 return featureArray.
 intProperties[INT_trackingValue];
 }

 /** 
 * Property Set Method
 * Property name: ackedTransition1ToOffNormal
 *
 * @param _value the new value of the ackedTransition1ToOffNormal property
 * @return true
 */
 public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum _value)
 {
 // The compare, store and notify run under the instance lock, so concurrent setters on this
 // element cannot interleave between the check and the write.
 synchronized (this)
 {
 // A null argument throws NullPointerException here. An equal value leaves the array untouched and
 // fires no watch notification.
 if (!_value.equals( featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]) )
 {
 // store the value
 featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: ackedTransition2ToFault
 *
 * @param _value the new value of the ackedTransition2ToFault property
 * @return true
 */
 public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum _value)
 {
 synchronized (this)
 {
 // A null argument throws NullPointerException here. Equal values cause no store and no
 // notification.
 if (!_value.equals( featureArray.objectProperties[OBJECT_ackedTransition2ToFault]) )
 {
 // store the value
 featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: ackedTransition3ToNormal
 *
 * @param _value the new value of the ackedTransition3ToNormal property
 * @return true
 */
 public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum _value)
 {
 synchronized (this)
 {
 // A null argument throws NullPointerException here. Equal values cause no store and no
 // notification.
 if (!_value.equals( featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]) )
 {
 // store the value
 featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: eventState
 *
 * @param _value the new value of the eventState property
 * @return true
 */
 public final boolean setEventState(int _value)
 {
 synchronized (this)
 {
 // Watches are notified only when the value actually changes. Setting the same value is a no-op
 // that still returns true.
 if (_value != featureArray.intProperties[INT_eventState])
 {
 // store the value
 featureArray.intProperties[INT_eventState] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: eventTimeStamp1ToOffNormal
 *
 * @param _value the new value of the eventTimeStamp1ToOffNormal property
 * @return true
 */
 public final boolean setEventTimeStamp1ToOffNormal(long _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])
 {
 // store the value
 featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: eventTimeStamp2ToFault
 *
 * @param _value the new value of the eventTimeStamp2ToFault property
 * @return true
 */
 public final boolean setEventTimeStamp2ToFault(long _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.longProperties[LONG_eventTimeStamp2ToFault])
 {
 // store the value
 featureArray.longProperties[LONG_eventTimeStamp2ToFault] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: eventTimeStamp3ToNormal
 *
 * @param _value the new value of the eventTimeStamp3ToNormal property
 * @return true
 */
 public final boolean setEventTimeStamp3ToNormal(long _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal])
 {
 // store the value
 featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: hwAddress
 *
 * @param _value the new value of the hwAddress property
 * @return false if storing the persistent value failed, otherwise true
 */
 public final boolean setHwAddress(int _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.intProperties[INT_hwAddress])
 {
 // store the value
 featureArray.intProperties[INT_hwAddress] = _value;


 // The index 17 must match the indexInElement given for hwAddress in createElementTypeDescription,
 // since it selects the description from the combined list (superclass properties first, then this
 // class's). If the property order or the superclass's property count changes, this number must
 // change too.
 if (!storePersistentValue(
 this.getElementTypeDescription().getPropertyList()[17], 
 17))
 return(false);



 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: hwCategory
 *
 * @param _value the new value of the hwCategory property
 * @return false if storing the persistent value failed, otherwise true
 */
 public final boolean setHwCategory(int _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.intProperties[INT_hwCategory])
 {
 // store the value
 featureArray.intProperties[INT_hwCategory] = _value;


 // The index 18 must equal the indexInElement of hwCategory in the combined property list;
 // renumbering properties means updating it here.
 if (!storePersistentValue(
 this.getElementTypeDescription().getPropertyList()[18], 
 18))
 return(false);



 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: hwType
 *
 * @param _value the new value of the hwType property
 * @return false if storing the persistent value failed, otherwise true
 */
 public final boolean setHwType(int _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.intProperties[INT_hwType])
 {
 // store the value
 featureArray.intProperties[INT_hwType] = _value;


 // The index 19 must equal the indexInElement of hwType in the combined property list.
 if (!storePersistentValue(
 this.getElementTypeDescription().getPropertyList()[19], 
 19))
 return(false);



 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: isConfigurable
 *
 * @param _value the new value of the isConfigurable property
 * @return false if storing the persistent value failed, otherwise true
 */
 public final boolean setIsConfigurable(boolean _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.booleanProperties[BOOLEAN_isConfigurable])
 {
 // store the value
 featureArray.booleanProperties[BOOLEAN_isConfigurable] = _value;


 // The index 20 must equal the indexInElement of isConfigurable in the combined property list.
 if (!storePersistentValue(
 this.getElementTypeDescription().getPropertyList()[20], 
 20))
 return(false);



 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: isEnabled
 *
 * @param _value the new value of the isEnabled property
 * @return false if storing the persistent value failed, otherwise true
 */
 public final boolean setIsEnabled(boolean _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.booleanProperties[BOOLEAN_isEnabled])
 {
 // store the value
 featureArray.booleanProperties[BOOLEAN_isEnabled] = _value;


 // The index 21 must equal the indexInElement of isEnabled in the combined property list.
 if (!storePersistentValue(
 this.getElementTypeDescription().getPropertyList()[21], 
 21))
 return(false);



 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: linkMonitoring
 *
 * @param _value the new value of the linkMonitoring property
 * @return false if storing the persistent value failed, otherwise true
 */
 public final boolean setLinkMonitoring(LinkMonitoringEnum _value)
 {
 synchronized (this)
 {
 // The call is made on _value, so a null argument throws NullPointerException before anything is
 // stored.
 if (!_value.equals( featureArray.objectProperties[OBJECT_linkMonitoring]) )
 {
 // store the value
 featureArray.objectProperties[OBJECT_linkMonitoring] = _value;


 // The index 22 must equal the indexInElement of linkMonitoring in the combined property list.
 if (!storePersistentValue(
 this.getElementTypeDescription().getPropertyList()[22], 
 22))
 return(false);



 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: maintenanceRequiredFlag
 *
 * @param _value the new value of the maintenanceRequiredFlag property
 * @return true
 */
 public final boolean setMaintenanceRequiredFlag(boolean _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag])
 {
 // store the value
 featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: modeValue
 *
 * @param _value the new value of the modeValue property
 * @return true
 */
 public final boolean setModeValue(int _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.intProperties[INT_modeValue])
 {
 // store the value
 featureArray.intProperties[INT_modeValue] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: operationExpected
 *
 * @param _value the new value of the operationExpected property
 * @return true
 */
 public final boolean setOperationExpected(int _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.intProperties[INT_operationExpected])
 {
 // store the value
 featureArray.intProperties[INT_operationExpected] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: presentValue
 *
 * @param _value the new value of the presentValue property
 * @return true
 */
 public final boolean setPresentValue(int _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.intProperties[INT_presentValue])
 {
 // store the value
 featureArray.intProperties[INT_presentValue] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: proxy
 *
 * @param _value the new value of the proxy property
 * @return true
 */
 public final boolean setProxy(Object _value)
 {
 synchronized (this)
 {
 // This compares identities, not equals(), so an equal but distinct object still counts as a
 // change and notifies watches. Null is accepted.
 if (_value != featureArray.objectProperties[OBJECT_proxy])
 {
 // store the value
 featureArray.objectProperties[OBJECT_proxy] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: reliability
 *
 * @param _value the new value of the reliability property
 * @return true
 */
 public final boolean setReliability(int _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.intProperties[INT_reliability])
 {
 // store the value
 featureArray.intProperties[INT_reliability] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: silenced
 *
 * @param _value the new value of the silenced property
 * @return true
 */
 public final boolean setSilenced(int _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.intProperties[INT_silenced])
 {
 // store the value
 featureArray.intProperties[INT_silenced] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: statusFlag1InAlarm
 *
 * @param _value the new value of the statusFlag1InAlarm property
 * @return true
 */
 public final boolean setStatusFlag1InAlarm(boolean _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])
 {
 // store the value
 featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: statusFlag2Fault
 *
 * @param _value the new value of the statusFlag2Fault property
 * @return true
 */
 public final boolean setStatusFlag2Fault(boolean _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])
 {
 // store the value
 featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * Property Set Method
 * Property name: trackingValue
 *
 * @param _value the new value of the trackingValue property
 * @return true
 */
 public final boolean setTrackingValue(int _value)
 {
 synchronized (this)
 {
 if (_value != featureArray.intProperties[INT_trackingValue])
 {
 // store the value
 featureArray.intProperties[INT_trackingValue] = _value;






 notifyElementWatches();
 } // if
 } // synchronized
 return true;
 }

 /** 
 * get the single child element of the childgroup incidentFaultLinkDown
 * 
 *  @return child element of childgroup incidentFaultLinkDown
 */
 public IncidentFaultLinkDownElem getIncidentFaultLinkDown()
 {
 // The child group index is the full index (2 to 4) into the element's list, not the offset used
 // when building childGroupList.
 return (IncidentFaultLinkDownElem) featureArray.childGroupList.getSingle(ChannelPhysLocalPortElem.childGroup_incidentFaultLinkDown);
 } // getIncidentFaultLinkDown()

 /** 
 * get the single child element of the childgroup incidentFaultLinkUp
 * 
 *  @return child element of childgroup incidentFaultLinkUp
 */
 public IncidentFaultLinkUpElem getIncidentFaultLinkUp()
 {
 return (IncidentFaultLinkUpElem) featureArray.childGroupList.getSingle(ChannelPhysLocalPortElem.childGroup_incidentFaultLinkUp);
 } // getIncidentFaultLinkUp()

 /** 
 * get the single child element of the childgroup incidentLocalPortFault
 * 
 *  @return child element of childgroup incidentLocalPortFault
 */
 public IncidentFaultLocalPortElem getIncidentLocalPortFault()
 {
 return (IncidentFaultLocalPortElem) featureArray.childGroupList.getSingle(ChannelPhysLocalPortElem.childGroup_incidentLocalPortFault);
 } // getIncidentLocalPortFault()

 /** 
 * add the child element to the childgroup incidentFaultLinkDown
 * 
 * @param _child to add
 * @return the result of addChild
 * @throws ClassCastException
 * @throws IllegalArgumentException
 * @throws NotInConfigurationModeException
 */
 public int addToIncidentFaultLinkDown ( 
 IncidentFaultLinkDownElem _child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
 {
 // The child group description is looked up by the same constant used for the array slot, so the
 // constant must stay in step with the description's baseIndexInType.
 return addChild(_child, elementTypeDescription().
 getChildGroupDescription(ChannelPhysLocalPortElem.childGroup_incidentFaultLinkDown));
 } // addToIncidentFaultLinkDown()


 /**
 * remove the child element from the childgroup incidentFaultLinkDown
 * 
 * @param _child to remove
 * @return the result of removeChild
 * @throws ClassCastException
 * @throws IllegalArgumentException
 * @throws NotInConfigurationModeException
 */
 public int removeFromIncidentFaultLinkDown ( 
 IncidentFaultLinkDownElem _child
 ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
 {
 // Removal goes through the shared description, so it is subject to the same checks as adding,
 // including NotInConfigurationModeException.
 return removeChild(_child, elementTypeDescription().
 getChildGroupDescription(ChannelPhysLocalPortElem.childGroup_incidentFaultLinkDown));
 } // removeFromIncidentFaultLinkDown()

 /** 
 * add the child element to the childgroup incidentFaultLinkUp
 * 
 * @param _child to add
 * @return the result of addChild
 * @throws ClassCastException
 * @throws IllegalArgumentException
 * @throws NotInConfigurationModeException
 */
 public int addToIncidentFaultLinkUp ( 
 IncidentFaultLinkUpElem _child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
 {
 return addChild(_child, elementTypeDescription().
 getChildGroupDescription(ChannelPhysLocalPortElem.childGroup_incidentFaultLinkUp));
 } // addToIncidentFaultLinkUp()


 /**
 * remove the child element from the childgroup incidentFaultLinkUp
 * 
 * @param _child to remove
 * @return the result of removeChild
 * @throws ClassCastException
 * @throws IllegalArgumentException
 * @throws NotInConfigurationModeException
 */
 public int removeFromIncidentFaultLinkUp ( 
 IncidentFaultLinkUpElem _child
 ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
 {
 return removeChild(_child, elementTypeDescription().
 getChildGroupDescription(ChannelPhysLocalPortElem.childGroup_incidentFaultLinkUp));
 } // removeFromIncidentFaultLinkUp()

 /** 
 * add the child element to the childgroup incidentLocalPortFault
 * 
 * @param _child to add
 * @return the result of addChild
 * @throws ClassCastException
 * @throws IllegalArgumentException
 * @throws NotInConfigurationModeException
 */
 public int addToIncidentLocalPortFault ( 
 IncidentFaultLocalPortElem _child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
 {
 return addChild(_child, elementTypeDescription().
 getChildGroupDescription(ChannelPhysLocalPortElem.childGroup_incidentLocalPortFault));
 } // addToIncidentLocalPortFault()


 /**
 * remove the child element from the childgroup incidentLocalPortFault
 * 
 * @param _child to remove
 * @return the result of removeChild
 * @throws ClassCastException
 * @throws IllegalArgumentException
 * @throws NotInConfigurationModeException
 */
 public int removeFromIncidentLocalPortFault ( 
 IncidentFaultLocalPortElem _child
 ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
 {
 return removeChild(_child, elementTypeDescription().
 getChildGroupDescription(ChannelPhysLocalPortElem.childGroup_incidentLocalPortFault));
 } // removeFromIncidentLocalPortFault()


 /**
 * loads the class with the given name,
 * throwing NoClassDefFoundError if it cannot be found.
 */
 static Class classForName(String className)
 {
 // A ClassNotFoundException is turned into NoClassDefFoundError, an Error rather than a
 // RuntimeException, so the catch block in createElementTypeDescription does not handle it.
 Class returnValue = null;
 try {
 returnValue = Class.forName(className);
 } catch (ClassNotFoundException e) {
 // Only the message of the cause is kept. Its stack trace is lost.
 throw new java.lang.NoClassDefFoundError(e.getMessage());
 }
 return returnValue;
 }
}
