/*
 * Describes one detector device type in an element data model: how its values are stored and what
 * type information is built for it. A static type description is built once, on first need. It
 * merges the parent type's property, reference and child-group descriptions with fourteen property
 * descriptions of its own (two of which replace parent entries), three child groups and seven
 * commands. Each instance keeps its values in featureArray's typed arrays, using the index
 * constants as slots, and every public constructor allocates and defaults those arrays before any
 * data is loaded. Getters read slots directly. Setters change a slot under the instance lock,
 * persist some values, and notify element watches.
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

import java.util.List;
import java.util.Map;

/**
 * Extends DeviceP2DetectorElem and adds the eight marker interfaces listed here. superElements and
 * the Commands interface below name the same interfaces, so adding or removing one here means
 * editing both of those as well.
 */
public class DeviceP2DetectorOP720Elem extends DeviceP2DetectorElem
   implements ExternalAiInterface,
              InternalAiOperationModeInterface, 
              ExternalAiOperationModeInterface, 
              BaseSounderInterface, 
              SintesoVersionInterface, 
              AutoConfigurationInterface, 
              DiagnosticDetectorSoilingInterface,
              MaxCurrentCapabilityInterface
{
   // Number of properties of the various types
   private static final int INT_PROPERTIES_COUNT = 22;
   
   /**
    * The int slots 20 and 21 follow the lower slots, which hold properties this class does not
    * declare itself. Two of those are hwType at 7 and hwSalesChannel at 15, which this class
    * redefines. INT_PROPERTIES_COUNT of 22 must stay one more than the highest int index in use,
    * or initArrays allocates too short an array.
    */
   protected static final int INT_compensationValue = 20;
   protected static final int INT_operatingYears = 21;
   
   /**
    * The long and byte arrays get sizes here even though no long or byte property is declared in
    * this class; the slots belong to inherited properties.
    */
   private static final int LONG_PROPERTIES_COUNT = 5;
   
   private static final int BOOLEAN_PROPERTIES_COUNT = 10;
   
   /**
    * Boolean slots 4 to 9 are this class's own six flags, so BOOLEAN_PROPERTIES_COUNT of 10 covers
    * index 9 as the highest slot.
    */
   protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
   protected static final int BOOLEAN_fd20mp1_sp1 = 5;
   protected static final int BOOLEAN_fd20mp2_0 = 6;
   protected static final int BOOLEAN_is1500mASupported = 7;
   protected static final int BOOLEAN_isExternalAiOperationDisabled = 8;
   protected static final int BOOLEAN_isInternalAiOperationDisabled = 9;
   
   /**
    * A single byte slot, allocated so that inherited code indexing byteProperties[0] finds an
    * array.
    */
   private static final int BYTE_PROPERTIES_COUNT = 1;
   
   /**
    * With 17 object slots, the own enum-valued properties occupy 13 to 16, the last four.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 17;
   
   /**
    * These four slots hold enum objects, not primitives, so getters cast them back and setters
    * compare them with equals rather than ==.
    */
   protected static final int OBJECT_baseSounderDirectActivation = 13;
   protected static final int OBJECT_baseSounderDirectActivationMode = 14;
   protected static final int OBJECT_compensationLevel = 15;
   protected static final int OBJECT_externalAiDirectActivation = 16;
   
   /**
    * Seven child-group slots; this class uses 4, 5 and 6, one per child group it defines.
    */
   private static final int CHILD_GROUPS_COUNT = 7;
   
   /**
    * Each child-group constant serves twice: as the storage slot in featureArray.childGroupList
    * and as the key passed to getChildGroupDescription in the adders and removers. It must
    * therefore match the group's position in the merged child-group list.
    */
   protected static final int childGroup_baseSounder = 4;
   protected static final int childGroup_externalAi = 5;
   protected static final int childGroup_sensor = 6;
   /**
    * One reference slot is allocated although this class's own referenceList is empty; the slot is
    * filled from the inherited reference descriptions.
    */
   private static final int REFERENCES_COUNT = 1; 
   
   // Supertypes of this type
   private static final String[] superElements = { "DeviceP2DetectorOP720Elem",                  // NOI18N
                                                   "ApplicationObjectInterface",                  // NOI18N
                                                   "AutoConfigurationInterface",                  // NOI18N
                                                   "BACnetIntrinsicReportingInterface",           // NOI18N
                                                   "BACnetLifeSafetyInterface",                   // NOI18N
                                                   "BACnetLifeSafetyZoneInterface",               // NOI18N
                                                   "BACnetStructuredViewInterface",               // NOI18N
                                                   "BaseSounderInterface",                        // NOI18N
                                                   "ConfigurationAppendixableInterface",          // NOI18N
                                                   "CustomerTextDerivableInterface",              // NOI18N
                                                   "DeviceElem",                                  // NOI18N
                                                   "DeviceInterface",                             // NOI18N
                                                   "DeviceP2DetectorElem",                        // NOI18N
                                                   "DeviceP2Elem",                                // NOI18N
                                                   "DiagnosticDetectorSoilingInterface",          // NOI18N
                                                   "EposElement",                                 // NOI18N
                                                   "ExchangeDateInterface",                       // NOI18N
                                                   "ExternalAiBaseInterface",                     // NOI18N
                                                   "ExternalAiInterface",                         // NOI18N
                                                   "ExternalAiOperationModeInterface",            // NOI18N
                                                   "FC20Element",                                 // NOI18N
                                                   "InternalAiOperationModeInterface",            // NOI18N
                                                   "MaxCurrentCapabilityInterface",               // NOI18N
                                                   "PairedDeviceInterface",                       // NOI18N
                                                   "PhysicalElemInterface",                       // NOI18N
                                                   "QbusInterface",                               // NOI18N
                                                   "ReferenceableInterface",                      // NOI18N
                                                   "SintesoVersionInterface"                      // NOI18N
                                                 };

   // Object describing this element type
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Constructs the element from an initializer object
    *
    * @param dsElementInitializerObject initializer object
    */
   protected DeviceP2DetectorOP720Elem(DsElementInitializerObject dsElementInitializerObject)
   {
      // The parent constructor runs first, so parent state exists before the shared type
      // description is checked.
      super(dsElementInitializerObject);
      // The type description is static and built lazily, so only the first construction pays for
      // createElementTypeDescription.
      if (elementTypeDescription == null)
      {
         // Building the description here ensures getElementTypeDescription never returns null for
         // a constructed instance.
         createElementTypeDescription();
      }
   }
   
   /**
    * Constructs an element from a <code>Map</code> (property name &rarr; value) and/or (reference
    * name &rarr; <code>ElementIdSet</code>)
    *
    * @param propertiesAndReferences optional Map for properties and references
    * @throws com.siemens.fsp.quickstep.loader.QuickletException if any of the arguments of an <code>add...</code>
    *                                                            method is invalid
    */
   public DeviceP2DetectorOP720Elem(Map propertiesAndReferences) throws QuickletException
   {
      // Delegates to the protected constructor with the shared initializer object from
      // AbstractDsElement, which also triggers the type description build.
      this(AbstractDsElement.dsElementInitializerObject);
      // initArrays must run before setFields, because setFields writes into the featureArray
      // arrays that initArrays allocates and defaults.
      initArrays();
      // Values from the map are applied on top of the defaults, so any slot the map does not touch
      // keeps the value set in initDerivedPropertiesArrays.
      setFields(propertiesAndReferences);
   }

   /**
    * Constructs the element from a <code>DecodeData</code> object
    *
    * @param buffer decode data
    * @throws com.siemens.fsp.quickstep.loader.QuickletException if an error occurs
    */
   public DeviceP2DetectorOP720Elem(DecodeData buffer) throws QuickletException
   {
      // Same delegation as the map constructor, so decoding starts from a fully described type.
      this(AbstractDsElement.dsElementInitializerObject);
      // Arrays and defaults have to exist before decode writes into them.
      initArrays();
      // Reads the property values out of the buffer into the freshly initialised arrays; any
      // QuickletException from decoding leaves the constructor.
      decode(buffer);
   }

   /**
    * Constructs an element with default property values
    *
    * @throws com.siemens.fsp.quickstep.loader.QuickletException if an error occurs
    */
   public DeviceP2DetectorOP720Elem() throws QuickletException
   {
      // The no-argument form gives an element whose every slot holds only what
      // initDerivedPropertiesArrays, and the parent call inside it, put there.
      this(AbstractDsElement.dsElementInitializerObject);
      // No loading step follows, so the result carries defaults only.
      initArrays();
   }

   // Creates Object describing this element type
   //
   private static void createElementTypeDescription()
   {
      // Positions 8 and 9 refer to this method's own propertyList, hwSalesChannel and hwType. They
      // mark the two entries that take the place of same-named parent entries when the lists are
      // merged.
      int[] overwrittenPropertyIndexList = new int[]{8,
                                                     9
                                                    };
      // List describing the properties of this element type
      PropertyDescription[] propertyList = new PropertyDescription[14];
   
      // List describing the references of this element type
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      
      // List describing the child elements of this element type
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
   
      // Only property creation is inside this try. A failure while creating the child-group
      // descriptions further down propagates without this logging.
      try
      {
         // Each description receives its name, type, feature category, two L1 flags, occurrence
         // bounds, hasDefault, the featureArray slot, the id labelled xsmint_PropId, the value
         // class, a codec and an initial value. The class is looked up once through classForName
         // and cached in the static field by the conditional expression.
         propertyList[0] =
            AbstractDsElement.elementServices.createPropertyDescription("baseSounderDirectActivation",      // NOI18N
                                                                    ElementPropertyType.ENUM,
                                                                    FeatureCategory.CONFIG,
                                                                    false, // L1SetConfig
                                                                    false, // L1GetConfig
                                                                    1, // minOccurs
                                                                    1, // maxOccurs
                                                                    false, // hasDefault
                                                                    OBJECT_baseSounderDirectActivation,
                                                                    41, // xsmint_PropId
                                                                    channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass, // propertyClassType
                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                    ChannelDirectActivationEnum.NO_ACTIVATION);
         // Unlike baseSounderDirectActivation, this one has L1GetConfig set to true. Its initial
         // value is EVAC.
         propertyList[1] =
            AbstractDsElement.elementServices.createPropertyDescription("baseSounderDirectActivationMode",      // NOI18N
                                                                    ElementPropertyType.ENUM,
                                                                    FeatureCategory.CONFIG,
                                                                    false, // L1SetConfig
                                                                    true, // L1GetConfig
                                                                    1, // minOccurs
                                                                    1, // maxOccurs
                                                                    false, // hasDefault
                                                                    OBJECT_baseSounderDirectActivationMode,
                                                                    42, // xsmint_PropId
                                                                    alertEvacModeEnumClass == null ? (alertEvacModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlertEvacModeEnum")) : alertEvacModeEnumClass, // propertyClassType
                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                    AlertEvacModeEnum.EVAC);
         // Category PROCESS instead of CONFIG. setCompensationLevel, unlike the CONFIG setters,
         // never calls storePersistentValue.
         propertyList[2] =
            AbstractDsElement.elementServices.createPropertyDescription("compensationLevel",      // NOI18N
                                                                    ElementPropertyType.ENUM,
                                                                    FeatureCategory.PROCESS,
                                                                    false, // L1SetConfig
                                                                    true, // L1GetConfig
                                                                    1, // minOccurs
                                                                    1, // maxOccurs
                                                                    false, // hasDefault
                                                                    OBJECT_compensationLevel,
                                                                    43, // xsmint_PropId
                                                                    compensationLevelEnumClass == null ? (compensationLevelEnumClass = classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum")) : compensationLevelEnumClass, // propertyClassType
                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                    CompensationLevelEnum.NORMAL);
         // An int-typed PROCESS property, so its value class is int.class and it gets the int
         // codec with no initial value. The runtime default of 0xFFFF comes from
         // initDerivedPropertiesArrays instead.
         propertyList[3] =
            AbstractDsElement.elementServices.createPropertyDescription("compensationValue",      // NOI18N
                                                                    ElementPropertyType.INT,
                                                                    FeatureCategory.PROCESS,
                                                                    false, // L1SetConfig
                                                                    true, // L1GetConfig
                                                                    1, // minOccurs
                                                                    1, // maxOccurs
                                                                    false, // hasDefault
                                                                    INT_compensationValue,
                                                                    44, // xsmint_PropId
                                                                    int.class, // propertyClassType
                                                                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                    null);
         // Shares the enum class and NO_ACTIVATION initial value with baseSounderDirectActivation
         // but has its own slot, 16, and id, 45.
         propertyList[4] =
            AbstractDsElement.elementServices.createPropertyDescription("externalAiDirectActivation",      // NOI18N
                                                                    ElementPropertyType.ENUM,
                                                                    FeatureCategory.CONFIG,
                                                                    false, // L1SetConfig
                                                                    false, // L1GetConfig
                                                                    1, // minOccurs
                                                                    1, // maxOccurs
                                                                    false, // hasDefault
                                                                    OBJECT_externalAiDirectActivation,
                                                                    45, // xsmint_PropId
                                                                    channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass, // propertyClassType
                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                    ChannelDirectActivationEnum.NO_ACTIVATION);
         // The boolean properties from here to isInternalAiOperationDisabled all use boolean.class
         // and the boolean codec with a null initial value; their defaults are set in
         // initDerivedPropertiesArrays.
         propertyList[5] =
            AbstractDsElement.elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest",      // NOI18N
                                                                    ElementPropertyType.BOOLEAN,
                                                                    FeatureCategory.CONFIG,
                                                                    false, // L1SetConfig
                                                                    true, // L1GetConfig
                                                                    1, // minOccurs
                                                                    1, // maxOccurs
                                                                    false, // hasDefault
                                                                    BOOLEAN_externalAiOnDetectorOrWalkTest,
                                                                    46, // xsmint_PropId
                                                                    boolean.class, // propertyClassType
                                                                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                    null);
         propertyList[6] =
            AbstractDsElement.elementServices.createPropertyDescription("fd20mp1_sp1",      // NOI18N
                                                                    ElementPropertyType.BOOLEAN,
                                                                    FeatureCategory.CONFIG,
                                                                    false, // L1SetConfig
                                                                    true, // L1GetConfig
                                                                    1, // minOccurs
                                                                    1, // maxOccurs
                                                                    false, // hasDefault
                                                                    BOOLEAN_fd20mp1_sp1,
                                                                    47, // xsmint_PropId
                                                                    boolean.class, // propertyClassType
                                                                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                    null);
         propertyList[7] =
            AbstractDsElement.elementServices.createPropertyDescription("fd20mp2_0",      // NOI18N
                                                                    ElementPropertyType.BOOLEAN,
                                                                    FeatureCategory.CONFIG,
                                                                    false, // L1SetConfig
                                                                    true, // L1GetConfig
                                                                    1, // minOccurs
                                                                    1, // maxOccurs
                                                                    false, // hasDefault
                                                                    BOOLEAN_fd20mp2_0,
                                                                    48, // xsmint_PropId
                                                                    boolean.class, // propertyClassType
                                                                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                    null);
         // Redefines hwSalesChannel. The literal slot 15 must match the int slot the parent uses
         // for the same property, because initDerivedPropertiesArrays writes this type's default
         // directly into intProperties[15].
         propertyList[8] =
            AbstractDsElement.elementServices.createPropertyDescription("hwSalesChannel",      // NOI18N
                                                                    ElementPropertyType.INT,
                                                                    FeatureCategory.CONFIG,
                                                                    false, // L1SetConfig
                                                                    true, // L1GetConfig
                                                                    1, // minOccurs
                                                                    1, // maxOccurs
                                                                    false, // hasDefault
                                                                    15,
                                                                    49, // xsmint_PropId
                                                                    int.class, // propertyClassType
                                                                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                    null);
         // Redefines hwType on int slot 7, the slot given its default of 0xe0 in
         // initDerivedPropertiesArrays.
         propertyList[9] =
            AbstractDsElement.elementServices.createPropertyDescription("hwType",      // NOI18N
                                                                    ElementPropertyType.INT,
                                                                    FeatureCategory.CONFIG,
                                                                    false, // L1SetConfig
                                                                    true, // L1GetConfig
                                                                    1, // minOccurs
                                                                    1, // maxOccurs
                                                                    false, // hasDefault
                                                                    7,
                                                                    50, // xsmint_PropId
                                                                    int.class, // propertyClassType
                                                                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                    null);
         propertyList[10] =
            AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported",      // NOI18N
                                                                    ElementPropertyType.BOOLEAN,
                                                                    FeatureCategory.CONFIG,
                                                                    false, // L1SetConfig
                                                                    true, // L1GetConfig
                                                                    1, // minOccurs
                                                                    1, // maxOccurs
                                                                    false, // hasDefault
                                                                    BOOLEAN_is1500mASupported,
                                                                    51, // xsmint_PropId
                                                                    boolean.class, // propertyClassType
                                                                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                    null);
         propertyList[11] =
            AbstractDsElement.elementServices.createPropertyDescription("isExternalAiOperationDisabled",      // NOI18N
                                                                    ElementPropertyType.BOOLEAN,
                                                                    FeatureCategory.CONFIG,
                                                                    false, // L1SetConfig
                                                                    true, // L1GetConfig
                                                                    1, // minOccurs
                                                                    1, // maxOccurs
                                                                    false, // hasDefault
                                                                    BOOLEAN_isExternalAiOperationDisabled,
                                                                    52, // xsmint_PropId
                                                                    boolean.class, // propertyClassType
                                                                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                    null);
         propertyList[12] =
            AbstractDsElement.elementServices.createPropertyDescription("isInternalAiOperationDisabled",      // NOI18N
                                                                    ElementPropertyType.BOOLEAN,
                                                                    FeatureCategory.CONFIG,
                                                                    false, // L1SetConfig
                                                                    true, // L1GetConfig
                                                                    1, // minOccurs
                                                                    1, // maxOccurs
                                                                    false, // hasDefault
                                                                    BOOLEAN_isInternalAiOperationDisabled,
                                                                    53, // xsmint_PropId
                                                                    boolean.class, // propertyClassType
                                                                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                    null);
         // Typed FLOATTHREEDECIMALPLACESASINT but stored and coded as a plain int in slot 21.
         propertyList[13] =
            AbstractDsElement.elementServices.createPropertyDescription("operatingYears",      // NOI18N
                                                                    ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                                                                    FeatureCategory.PROCESS,
                                                                    false, // L1SetConfig
                                                                    true, // L1GetConfig
                                                                    1, // minOccurs
                                                                    1, // maxOccurs
                                                                    false, // hasDefault
                                                                    INT_operatingYears,
                                                                    54, // xsmint_PropId
                                                                    int.class, // propertyClassType
                                                                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                    null);
      }
      catch (final RuntimeException ex)
      {
         // Builds the error text with this type's name and the caught exception, so the log entry
         // identifies which element type failed its static setup.
         final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                                  new String[] { "DeviceP2DetectorOP720Elem" }, ex);
         // Logged at ERROR level with the class name and "static()" as the reported source.
         AbstractDsElement.log.logp(Level.ERROR,
                                    "DeviceP2DetectorOP720Elem",  // NOI18N
                                    "static()",         // NOI18N
                                    msg.toString());
         // Rethrows as an unchecked exception, so whichever constructor or
         // elementTypeDescription() call triggered the build fails. The static field stays null,
         // and the next call tries again.
         throw new RuntimeException(msg);
      }
      // Define properties of childGroups
   
      childGroupList[0] = 
         AbstractDsElement.elementServices.createChildGroupDescription("baseSounder",         // NOI18N
                                                                   FeatureCategory.CONFIG,
                                                                   "ChannelPhysSounderP2BaseElem",   // NOI18N
                                                                   true,              // isChildGroup
                                                                   0,                 // minOccurs
                                                                   1,                 // maxOccurs
                                                                   true,              // maxLimitless
                                                                   childGroup_baseSounder,
                                                                   60,                // xsmint_PropId
                                                                   dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, // propertyClassType
                                                                   AbstractDsElement.elementServices.getFeatureCodecChildGroup());         // type
      // Same bounds as baseSounder: minOccurs 0, maxOccurs 1, with maxLimitless true. The getter
      // returns an array for this group.
      childGroupList[1] = 
         AbstractDsElement.elementServices.createChildGroupDescription("externalAi",         // NOI18N
                                                                   FeatureCategory.CONFIG,
                                                                   "ChannelPhysOutputExternalAiP2Elem",   // NOI18N
                                                                   true,              // isChildGroup
                                                                   0,                 // minOccurs
                                                                   1,                 // maxOccurs
                                                                   true,              // maxLimitless
                                                                   childGroup_externalAi,
                                                                   61,                // xsmint_PropId
                                                                   dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, // propertyClassType
                                                                   AbstractDsElement.elementServices.getFeatureCodecChildGroup());         // type
      // The only group with minOccurs 1 and maxLimitless false, so getSensor reads it as a single
      // child through getSingle rather than as an array.
      childGroupList[2] = 
         AbstractDsElement.elementServices.createChildGroupDescription("sensor",         // NOI18N
                                                                   FeatureCategory.CONFIG,
                                                                   "ChannelPhysSensorP2AutomaticCLineElem",   // NOI18N
                                                                   true,              // isChildGroup
                                                                   1,                 // minOccurs
                                                                   1,                 // maxOccurs
                                                                   false,             // maxLimitless
                                                                   childGroup_sensor,
                                                                   62,                // xsmint_PropId
                                                                   dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, // propertyClassType
                                                                   AbstractDsElement.elementServices.getFeatureCodecChildGroup());         // type
   
      // Commands this type accepts, passed with the merged lists into
      // createElementTypeDescription; the order given here is the order handed over.
      CommandInfo[] commandInfos =
      {
         CommandPoolImpl.rqDisableRawDataLogging,
         CommandPoolImpl.rqEnableRawDataSet1Logging,
         CommandPoolImpl.rqEnableRawDataSet2Logging,
         CommandPoolImpl.rqEnableRawDataSet3Logging,
         CommandPoolImpl.rqRemoveDevice,
         CommandPoolImpl.rqReportSoiling,
         CommandPoolImpl.rqSetCustomerText
      };

      //propertyList are sorted in arrays of 'dynamically' known length, so they can easily be copied
      //to a new array. referenceList and childgroupList are immutable lists, so they can't be changed.
      //therefore we create a new immutable List from the new array.
      final PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
      // Merges the parent's property descriptions with this type's fourteen. The size argument
      // subtracts the two overwritten entries because they replace parent entries instead of
      // adding new ones. For example, with 40 parent properties the merged size is 40 + 14 - 2 =
      // 52.
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length - overwrittenPropertyIndexList.length);
      
      // The toArray target is sized with the same formula as the merge, so the result is a typed
      // PropertyDescription array of exactly that length.
      PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
      // References are not overwritten, only concatenated: parent entries first, then this type's,
      // which here add nothing since referenceList is empty.
      final ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
      // The new array's length is the parent count plus zero, so the two copies below fill it
      // exactly.
      final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, 
                       newReferenceList, 0,
                       fatherReferences.length);
      // Copying zero elements at offset fatherReferences.length is valid and leaves the array
      // unchanged.
      System.arraycopy(referenceList, 0, 
                       newReferenceList, fatherReferences.length,
                       referenceList.length);
      // Child groups are also concatenated with the parent's groups first. This ordering is why
      // the own groups sit after the parent's positions in the merged list.
      final ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
      final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, 
                       newChildGroupList, 0,
                       fatherChildGroups.length);
      // Appends baseSounder, externalAi and sensor in that order after the parent's groups.
      System.arraycopy(childGroupList, 0, 
                       newChildGroupList, fatherChildGroups.length,
                       childGroupList.length);
      // Assigning the static field last means it stays null if any step above throws, so a later
      // call rebuilds from scratch. The final false and 70 are passed through unchanged.
      elementTypeDescription =
         AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                    newReferenceList,
                                                                    newChildGroupList,
                                                                    commandInfos,
                                                                    Discipline.FIRE,
                                                                    ElementCategory.DEVICE_P2_EN,
                                                                    "DeviceP2DetectorOP720Elem",      // NOI18N
                                                                    false, 70);
   }

   // Initializes the arrays needed to internally store the properties 
   private void initArrays()
   {
      // Each array is sized from the counts above, so every index constant, and the literal slots
      // 7 and 15, must be below its array's count.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // Child groups and references use lists created by createList rather than plain arrays.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);
      // Defaults are written only after every array exists, because initDerivedPropertiesArrays
      // indexes into int, boolean and object slots.
      initDerivedPropertiesArrays(); 
   }

   /**
    * Subclasses may override this to add their own defaults, calling this version first in the
    * same way this one calls its parent.
    */
   protected void initDerivedPropertiesArrays() 
   { 
      // The parent's defaults are written first, so the assignments below win for any slot both
      // classes set. This includes hwSalesChannel and hwType.
      super.initDerivedPropertiesArrays();          
      // compensationLevel is the only one of the four object slots given a default here, so the
      // other enum getters return whatever the parent chain, setFields or decode stored.
      featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
      // compensationValue starts at 0xFFFF (65535), not 0, until a setter, setFields or decode
      // replaces it.
      featureArray.intProperties[INT_compensationValue] = 0xFFFF;
      // Two of the six boolean flags default to true: externalAiOnDetectorOrWalkTest here and
      // is1500mASupported below. The rest default to false.
      featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
      featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
      featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
      featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
      featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = false;
      featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
      featureArray.intProperties[INT_operatingYears] = 0;
      // defaults of the overwritten properties hwSalesChannel and hwType
      featureArray.intProperties[15] = 2;
      // Writing slot 7 after the parent's initialisation replaces any parent default for hwType
      // with 0xe0 (224). Slot 15 above likewise gets 2 for hwSalesChannel.
      featureArray.intProperties[7] = 0xe0;
   }

   /**
    * Returns the type info for this element
    *
    * @return the type info for this element
    */
   public ElementTypeDescription getElementTypeDescription()
   {
      // The instance method returns the static description without a null check; that is enough
      // because every constructor builds it first.
      return elementTypeDescription;
   }

   /**
    * Returns the type info for this element
    *
    * @return the type info for this element
    */
   public static ElementTypeDescription elementTypeDescription()
   {
      // The static form can be called before any instance exists, for example by subclasses
      // merging this type's lists, so it builds the description on demand.
      if (elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }
   
   /**
    * Returns the array of supertypes of this element
    *
    * @return array of element type name strings
    */
   public String[] getSuperElements()
   {
      // Returns a fresh copy on each call, so callers that modify the returned array cannot change
      // the static superElements list.
      final String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }
   
   // Getter for property 'baseSounderDirectActivation' (Steuerleitung direkt (iv_uc_ChannelDirectActivation)).
   //
   public ChannelDirectActivationEnum getBaseSounderDirectActivation()
   {
      // Reads object slot 13 and casts it. The cast succeeds on null, so an unset slot returns
      // null rather than throwing.
      return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
   }
   
   // Getter for property 'baseSounderDirectActivationMode' (Steuerleitung direkt Alarm/Evakuieren operatingMode (iv_uc_AlertEvacMode)).
   //
   public AlertEvacModeEnum getBaseSounderDirectActivationMode()
   {
      return (AlertEvacModeEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode];
   }
   
   // Getter for property 'compensationLevel' (Compensation level (iv_uc_CompensationLevel)).
   //
   public CompensationLevelEnum getCompensationLevel()
   {
      // Returns NORMAL until changed, because of the default in initDerivedPropertiesArrays.
      return (CompensationLevelEnum)featureArray.objectProperties[OBJECT_compensationLevel];
   }
   
   // Getter for property 'compensationValue' (Compensation value (iv_u_CompensationValue)).
   //
   public int getCompensationValue()
   {
      // Returns 0xFFFF until changed, from the default set in initDerivedPropertiesArrays.
      return featureArray.intProperties[INT_compensationValue];
   }
   
   // Getter for property 'externalAiDirectActivation' (external AI direct activation (iv_uc_ChannelDirectActivation)).
   //
   public ChannelDirectActivationEnum getExternalAiDirectActivation()
   {
      return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];
   }
   
   // Getter for property 'externalAiOnDetectorOrWalkTest' (external AI operatingMode not on Detector or on DetOrWalkTest (iv_b_ExtAiOnDetectorOrWalkTest)).
   //
   public boolean getExternalAiOnDetectorOrWalkTest()
   {
      // The boolean getters read their slot directly, without taking the lock the setters hold; a
      // read during a concurrent set sees either the old or the new value.
      return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
   }
   
   // Getter for property 'fd20mp1_sp1' (Option necessary used for FD20 MS-Platine set ab 0 (iv_F_Option_sp1)).
   //
   public boolean getFd20mp1_sp1()
   {
      return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
   }
   
   // Getter for property 'fd20mp2_0' (Option necessary used for FD20 MS-Platine ab 2.0 (iv_F_Option_mp2_0)).
   //
   public boolean getFd20mp2_0()
   {
      return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
   }
   
   // Getter for property 'is1500mASupported' (Gerät kann 1500 mA (iv_F_1500mA)).
   //
   public boolean getIs1500mASupported()
   {
      return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
   }
   
   // Getter for property 'isExternalAiOperationDisabled' (Externe AI für alle Anwendungen gesperrt (iv_F_isExternalAiOperationDisabled)).
   //
   public boolean getIsExternalAiOperationDisabled()
   {
      return featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled];
   }
   
   // Getter for property 'isInternalAiOperationDisabled' (Interne AI für alle Anwendungen gesperrt (iv_F_isInternalAiOperationDisabled)).
   //
   public boolean getIsInternalAiOperationDisabled()
   {
      return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
   }
   
   // Getter for property 'operatingYears' (Operating years (iv_u_OperatingDays)).
   //
   public int getOperatingYears()
   {
      // Returns the raw stored int, not a converted fractional value, even though the property is
      // typed FLOATTHREEDECIMALPLACESASINT.
      return featureArray.intProperties[INT_operatingYears];
   }
   
   // Setter for property 'baseSounderDirectActivationMode' (Steuerleitung direkt Alarm/Evakuieren operatingMode (iv_uc_AlertEvacMode)).
   //
   public final boolean setBaseSounderDirectActivationMode(AlertEvacModeEnum value)
   {
      // The instance lock makes comparing, assigning and persisting one step with respect to the
      // other setters of this element.
      synchronized (this)
      {
         // Calls equals on the argument, so a null value throws NullPointerException before
         // anything changes. An equal value skips straight to returning true, with no persistence
         // and no notification.
         if (!value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode]))
         {
            featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode] = value;
            // Passes position 42 of this type's merged property list together with the number 42
            // to storePersistentValue. Watches are notified only when that call reports success.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42))
            {
               notifyElementWatches();
            }
            else
            {
               // On a failed store the method returns false, but the new value has already been
               // written to featureArray and stays there.
               return false;
            }
         }
         // Reached both when the value was unchanged and when it was stored and watches were
         // notified.
         return true;
      }
   }
   
   // Setter for property 'compensationLevel' (Compensation level (iv_uc_CompensationLevel)).
   //
   public final boolean setCompensationLevel(CompensationLevelEnum value)
   {
      // Same locking pattern as the persisted setters, but this PROCESS property is only kept in
      // memory.
      synchronized (this)
      {
         if (!value.equals(featureArray.objectProperties[OBJECT_compensationLevel]))
         {
            featureArray.objectProperties[OBJECT_compensationLevel] = value;
            // Notifies watches directly on any change, because no storePersistentValue call gates
            // it. The method therefore always returns true.
            notifyElementWatches();
         }
         return true;
      }
   }
   
   // Setter for property 'compensationValue' (Compensation value (iv_u_CompensationValue)).
   //
   public final boolean setCompensationValue(int value)
   {
      // An int PROCESS value updated under the instance lock without persistence; it returns true
      // in every case.
      synchronized (this)
      {
         // A primitive comparison, so no null case exists. Writing the current value again, such
         // as 0xFFFF over the default, triggers no notification.
         if (value != featureArray.intProperties[INT_compensationValue])
         {
            featureArray.intProperties[INT_compensationValue] = value;
            notifyElementWatches();
         }
         return true;
      }
   }
   
   // Setter for property 'externalAiOnDetectorOrWalkTest' (external AI operatingMode not on Detector or on DetOrWalkTest (iv_b_ExtAiOnDetectorOrWalkTest)).
   //
   public final boolean setExternalAiOnDetectorOrWalkTest(boolean value)
   {
      synchronized (this)
      {
         if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest])
         {
            featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
            // Uses position and number 46 in the same way as the other persisted setters; false
            // comes back only when storePersistentValue fails.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46))
            {
               notifyElementWatches();
            }
            else
            {
               return false;
            }
         }
         return true;
      }
   }
   
   // Setter for property 'fd20mp1_sp1' (Option necessary used for FD20 MS-Platine set ab 0 (iv_F_Option_sp1)).
   //
   public final boolean setFd20mp1_sp1(boolean value)
   {
      synchronized (this)
      {
         if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])
         {
            featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
            // Same pattern with 47: the value is assigned first, then persisted, then watches are
            // notified on success.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47))
            {
               notifyElementWatches();
            }
            else
            {
               return false;
            }
         }
         return true;
      }
   }
   
   // Setter for property 'fd20mp2_0' (Option necessary used for FD20 MS-Platine ab 2.0 (iv_F_Option_mp2_0)).
   //
   public final boolean setFd20mp2_0(boolean value)
   {
      synchronized (this)
      {
         if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0])
         {
            featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48))
            {
               notifyElementWatches();
            }
            else
            {
               return false;
            }
         }
         return true;
      }
   }
   
   // Setter for property 'is1500mASupported' (Gerät kann 1500 mA (iv_F_1500mA)).
   //
   public final boolean setIs1500mASupported(boolean value)
   {
      synchronized (this)
      {
         if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported])
         {
            featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
            // Uses 49 for the store call; the flag's own value was already written to boolean slot
            // 7.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49))
            {
               notifyElementWatches();
            }
            else
            {
               return false;
            }
         }
         return true;
      }
   }
   
   // Setter for property 'isExternalAiOperationDisabled' (Externe AI für alle Anwendungen gesperrt (iv_F_isExternalAiOperationDisabled)).
   //
   public final boolean setIsExternalAiOperationDisabled(boolean value)
   {
      synchronized (this)
      {
         if (value != featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled])
         {
            featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = value;
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50))
            {
               notifyElementWatches();
            }
            else
            {
               return false;
            }
         }
         return true;
      }
   }
   
   // Setter for property 'isInternalAiOperationDisabled' (Interne AI für alle Anwendungen gesperrt (iv_F_isInternalAiOperationDisabled)).
   //
   public final boolean setIsInternalAiOperationDisabled(boolean value)
   {
      synchronized (this)
      {
         if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled])
         {
            featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
            // Uses 51. As in every persisted setter, a false return leaves the new value in
            // memory.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[51], 51))
            {
               notifyElementWatches();
            }
            else
            {
               return false;
            }
         }
         return true;
      }
   }
   
   // Setter for property 'operatingYears' (Operating years (iv_u_OperatingDays)).
   //
   public final boolean setOperatingYears(int value)
   {
      synchronized (this)
      {
         // Like compensationValue, operatingYears is a PROCESS value changed only in memory.
         // Watches are notified on a real change only.
         if (value != featureArray.intProperties[INT_operatingYears])
         {
            featureArray.intProperties[INT_operatingYears] = value;
            notifyElementWatches();
         }
         return true;
      }
   }
   
   // Getter for child group 'baseSounder'
   //
   public ChannelPhysSounderP2BaseElem[] getBaseSounder()
   {
       // Converts the list slot at childGroup_baseSounder into a typed array; the empty array
       // argument supplies the element type for the result.
       return (ChannelPhysSounderP2BaseElem[])featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseElem[0], childGroup_baseSounder);
   }
   
   // Getter for child group 'externalAi'
   //
   public ChannelPhysOutputExternalAiP2Elem[] getExternalAi()
   {
       return (ChannelPhysOutputExternalAiP2Elem[])featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2Elem[0], childGroup_externalAi);
   }
   
   // Getter for child group 'sensor'
   //
   public ChannelPhysSensorP2AutomaticCLineElem getSensor()
   {
      // Reads a single child from the sensor slot and casts it, matching that group's bound of
      // exactly one.
      return (ChannelPhysSensorP2AutomaticCLineElem)featureArray.childGroupList.getSingle(childGroup_sensor);
   }
   
   // Adder for baseSounder child group
   //
   public int addToBaseSounder(ChannelPhysSounderP2BaseElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      // Looks up the group description through the static accessor, so adding works even if called
      // before the description exists. The int result and the listed exceptions come straight from
      // addChild.
      return addChild(child, 
                      elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
   }
   
   // Remover for baseSounder child group
   //
   public int removeFromBaseSounder(ChannelPhysSounderP2BaseElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      // Removal uses the same description lookup as addition, so both stay tied to the baseSounder
      // slot constant.
      return removeChild(child,
                         elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
   }
   
   // Adder for externalAi child group
   //
   public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return addChild(child, 
                      elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
   }
   
   // Remover for externalAi child group
   //
   public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return removeChild(child,
                         elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
   }
   
   // Adder for sensor child group
   //
   public int addToSensor(ChannelPhysSensorP2AutomaticCLineElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      // Adding to sensor goes through the same addChild path; its minOccurs and maxOccurs of 1 are
      // carried in the description passed along.
      return addChild(child, 
                      elementTypeDescription().getChildGroupDescription(childGroup_sensor));
   }
   
   // Remover for sensor child group
   //
   public int removeFromSensor(ChannelPhysSensorP2AutomaticCLineElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      // Mirrors addToSensor, passing the sensor group's description to removeChild.
      return removeChild(child,
                         elementTypeDescription().getChildGroupDescription(childGroup_sensor));
   }

   
   /**
    * Class objects cached on first use by the conditional expressions in
    * createElementTypeDescription. They are package-visible statics shared by every instance.
    */
   static Class channelDirectActivationEnumClass;
   static Class alertEvacModeEnumClass;
   static Class compensationLevelEnumClass;
   static Class dsElementClass;
   /** Bridge between checked and unchecked exceptions. */
   static Class classForName(final String className)
   {
      // Class.forName loads and initialises the named class through the caller's class loader.
      try
      {
         return Class.forName(className);
      }
      catch (final ClassNotFoundException e)
      {
         // Turning ClassNotFoundException into NoClassDefFoundError, an Error, lets the
         // conditional lookups above run inside expressions and outside the try without
         // checked-exception handling.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Combines the command constants of the parent and of every implemented interface, so callers
    * can reach all of this type's commands through one name.
    */
   public interface Commands extends AutoConfigurationInterface.Commands, 
                                     BaseSounderInterface.Commands, 
                                     DeviceP2DetectorElem.Commands, 
                                     DiagnosticDetectorSoilingInterface.Commands, 
                                     ExternalAiInterface.Commands,
                                     ExternalAiOperationModeInterface.Commands,
                                     InternalAiOperationModeInterface.Commands, 
                                     MaxCurrentCapabilityInterface.Commands, 
                                     SintesoVersionInterface.Commands
   {
      /**
       * The lone semicolon gives the interface an empty body; the interface declares nothing of
       * its own.
       */
      ; // no own commands
   }
}
