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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class VoiceBulkAmplifierElem extends FC20Element
       implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {
   
/** 
 * Number of int properties of this element type.
 */
   private static final int INT_PROPERTIES_COUNT = 10;
   
/** 
 * Index of int property <tt>eventState</tt>.
 * @see #getEventState()
 * @see #setEventState(int)
 */
   protected static final int INT_eventState = 3;

/** 
 * Index of int property <tt>modeValue</tt>.
 * @see #getModeValue()
 * @see #setModeValue(int)
 */
   protected static final int INT_modeValue = 4;

/** 
 * Index of int property <tt>operationExpected</tt>.
 * @see #getOperationExpected()
 * @see #setOperationExpected(int)
 */
   protected static final int INT_operationExpected = 5;

/** 
 * Index of int property <tt>presentValue</tt>.
 * @see #getPresentValue()
 * @see #setPresentValue(int)
 */
   protected static final int INT_presentValue = 6;

/** 
 * Index of int property <tt>reliability</tt>.
 * @see #getReliability()
 * @see #setReliability(int)
 */
   protected static final int INT_reliability = 7;

/** 
 * Index of int property <tt>silenced</tt>.
 * @see #getSilenced()
 * @see #setSilenced(int)
 */
   protected static final int INT_silenced = 8;

/** 
 * Index of int property <tt>trackingValue</tt>.
 * @see #getTrackingValue()
 * @see #setTrackingValue(int)
 */
   protected static final int INT_trackingValue = 9;

/** 
 * Number of long properties of this element type.
 */
   private static final int LONG_PROPERTIES_COUNT = 4;
   
/** 
 * Index of long property <tt>eventTimeStamp1ToOffNormal</tt>.
 * @see #getEventTimeStamp1ToOffNormal()
 * @see #setEventTimeStamp1ToOffNormal(long)
 */
   protected static final int LONG_eventTimeStamp1ToOffNormal = 1;

/** 
 * Index of long property <tt>eventTimeStamp2ToFault</tt>.
 * @see #getEventTimeStamp2ToFault()
 * @see #setEventTimeStamp2ToFault(long)
 */
   protected static final int LONG_eventTimeStamp2ToFault = 2;

/** 
 * Index of long property <tt>eventTimeStamp3ToNormal</tt>.
 * @see #getEventTimeStamp3ToNormal()
 * @see #setEventTimeStamp3ToNormal(long)
 */
   protected static final int LONG_eventTimeStamp3ToNormal = 3;

/** 
 * Number of boolean properties of this element type.
 */
   private static final int BOOLEAN_PROPERTIES_COUNT = 3;
   
/** 
 * Index of boolean property <tt>maintenanceRequiredFlag</tt>.
 * @see #getMaintenanceRequiredFlag()
 * @see #setMaintenanceRequiredFlag(boolean)
 */
   protected static final int BOOLEAN_maintenanceRequiredFlag = 0;

/** 
 * Index of boolean property <tt>statusFlag1InAlarm</tt>.
 * @see #getStatusFlag1InAlarm()
 * @see #setStatusFlag1InAlarm(boolean)
 */
   protected static final int BOOLEAN_statusFlag1InAlarm = 1;

/** 
 * Index of boolean property <tt>statusFlag2Fault</tt>.
 * @see #getStatusFlag2Fault()
 * @see #setStatusFlag2Fault(boolean)
 */
   protected static final int BOOLEAN_statusFlag2Fault = 2;

/** 
 * Number of object properties of this element type.
 */
   private static final int OBJECT_PROPERTIES_COUNT = 10;

/** 
 * Index of object property <tt>ackedTransition1ToOffNormal</tt>.
 * @see #getAckedTransition1ToOffNormal()
 * @see #setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum)
 */
   protected static final int OBJECT_ackedTransition1ToOffNormal = 6;

/** 
 * Index of object property <tt>ackedTransition2ToFault</tt>.
 * @see #getAckedTransition2ToFault()
 * @see #setAckedTransition2ToFault(BACnetAckedTransitionEnum)
 */
   protected static final int OBJECT_ackedTransition2ToFault = 7;

/** 
 * Index of object property <tt>ackedTransition3ToNormal</tt>.
 * @see #getAckedTransition3ToNormal()
 * @see #setAckedTransition3ToNormal(BACnetAckedTransitionEnum)
 */
   protected static final int OBJECT_ackedTransition3ToNormal = 8;

/** 
 * Index of object property <tt>bacnetObjectName</tt>.
 * @see #getBacnetObjectName()
 */
   protected static final int OBJECT_bacnetObjectName = 9;

/** 
 * Number of child groups of this element type.
 */
   private static final int CHILD_GROUPS_COUNT = 3;

/** 
 * Externally visible numerical identifier of the child group <tt>hcpOutputs</tt> of
 * this element type.
 *  
 * @see #getHcpOutputs()
 * @see #addToHcpOutputs(ChannelLogOutputVoiceHcpElem)
 * @see #removeFromHcpOutputs(ChannelLogOutputVoiceHcpElem)
 */
   protected static final int childGroup_hcpOutputs = 2;

/** 
 * Number of references of this element type.
 */
   private static final int REFERENCES_COUNT = 1;

/** 
 * Externally visible numerical identifier of the reference <tt>physicalAudioRiser</tt>
 * of this element class.
 *  
 * @see #getPhysicalAudioRiser() 
 */
   protected static final int reference_physicalAudioRiser = 0;

/**
 * Names of this element type and all of its super elements.
 */
   private static final String[] superElements =
      {"VoiceBulkAmplifierElem",
       "ApplicationObjectInterface",
       "BACnetIntrinsicReportingInterface",
       "BACnetLifeSafetyInterface",
       "BACnetLifeSafetyZoneInterface",
       "BACnetStructuredViewInterface",
       "ConfigurationAppendixableInterface",
       "EposElement",
       "FC20Element",
       "ReferenceableInterface"};
   
/**
 * Contains one ElementTypeDescription for this element class.
 *
 * @see #createElementTypeDescription()
 * @see #elementTypeDescription()
 */
   private static ElementTypeDescription elementTypeDescription = null;

   // lazily loaded classes passed to the feature descriptions
   static Class ackedTransitionEnumClass;
   static Class stringClass;
   static Class dsElementClass;

/** 
 * Constructs an instance of <tt>VoiceBulkAmplifierElem</tt>.
 *     
 * @param dsElementInitializerObject Determines all arguments of this constructor.
 * @see VoiceBulkAmplifierElem#VoiceBulkAmplifierElem(DecodeData)
 * @see VoiceBulkAmplifierElem#VoiceBulkAmplifierElem() 
 * @see VoiceBulkAmplifierElem#VoiceBulkAmplifierElem(Map)
 * @see DsElementInitializerObject  
 */   
   protected VoiceBulkAmplifierElem
         (DsElementInitializerObject dsElementInitializerObject) {
               
      super(dsElementInitializerObject);
      
      // The type description is static and shared by every instance; it is built on the first
      // construction only, or earlier if elementTypeDescription() was called.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }
   
/** 
 * Constructs an instance of <tt>VoiceBulkAmplifierElem</tt>.
 * @param propertiesAndReferences Keys are names of properties of this element type,
 *                                values are properties and references used for
 *                                initialization of the new object.
 * @throws QuickletException If an exception occurs during creation                    
 * @see VoiceBulkAmplifierElem#VoiceBulkAmplifierElem(DecodeData)
 * @see VoiceBulkAmplifierElem#VoiceBulkAmplifierElem() 
 */   
   public VoiceBulkAmplifierElem(Map propertiesAndReferences) throws QuickletException {

      // Every public constructor delegates here first, so the shared type description exists
      // before the feature arrays are allocated or filled.
      this(AbstractDsElement.dsElementInitializerObject);

      // The arrays must be allocated before setFields writes into them; reversing these two calls
      // would fail on unallocated arrays.
      initArrays();
      setFields(propertiesAndReferences);
   }
   
/** 
 * Constructs an instance of <tt>VoiceBulkAmplifierElem</tt>.
 * @param buffer The data to be decoded into the object to be created
 * @throws QuickletException If an exception occurs during creation
 *
 * @see VoiceBulkAmplifierElem#VoiceBulkAmplifierElem(Map)
 * @see VoiceBulkAmplifierElem#VoiceBulkAmplifierElem() 
 */   
   public VoiceBulkAmplifierElem(DecodeData buffer) throws QuickletException {

      this(AbstractDsElement.dsElementInitializerObject);

      // Same order as the map constructor: allocate and apply derived defaults first, then decode,
      // so decoded values overwrite the defaults rather than the other way round.
      initArrays();
      decode(buffer);
   }
   
/** 
 * Constructs an instance of <tt>VoiceBulkAmplifierElem</tt> with the
 * initial values of the derived properties.
 * @throws QuickletException If an exception occurs during creation 
 * @see VoiceBulkAmplifierElem#VoiceBulkAmplifierElem(DecodeData)
 * @see VoiceBulkAmplifierElem#VoiceBulkAmplifierElem(Map) 
 */   
   public VoiceBulkAmplifierElem() throws QuickletException {

      // Leaves the element with only the derived defaults from initDerivedPropertiesArrays;
      // configured properties such as bacnetObjectName stay unset.
      this(AbstractDsElement.dsElementInitializerObject);

      initArrays();
   }
   
/**
 * Creates <tt>ElementTypeDescription</tt> for current class and remembers them
 * in its internal data structures.
 */
   private static void createElementTypeDescription() {

      PropertyDescription [] propertyList;
      ReferenceDescription[] referenceList;
      ChildGroupDescription[] childGroupList;
      CommandInfo[] commandInfos;

      //################ List of PropertyDescriptions for this class ################

      propertyList = new PropertyDescription[17];

      try {

         // Entries are in alphabetical order of name, and publicId runs consecutively from 9 to
         // 25. Each flashCode equals the slot index of the property in its typed array; for
         // example ackedTransition1ToOffNormal has flashCode 6 and
         // OBJECT_ackedTransition1ToOffNormal is 6. Changing an index constant means changing the
         // flashCode here as well.
         propertyList[0] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "ackedTransition1ToOffNormal",                  // name
               ElementPropertyType.ENUM,                       // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               6,                                              // flashCode
               9,                                              // publicId
               ackedTransitionEnumClass == null? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass,  // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecEnum(),   // featureCodec
               BACnetAckedTransitionEnum.ACKED                 // initialSystemValue
            );

         propertyList[1] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "ackedTransition2ToFault",                      // name
               ElementPropertyType.ENUM,                       // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               7,                                              // flashCode
               10,                                             // publicId
               ackedTransitionEnumClass == null? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass,  // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecEnum(),   // featureCodec
               BACnetAckedTransitionEnum.ACKED                 // initialSystemValue
            );

         propertyList[2] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "ackedTransition3ToNormal",                      // name
               ElementPropertyType.ENUM,                       // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               8,                                              // flashCode
               11,                                             // publicId
               ackedTransitionEnumClass == null? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass,  // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecEnum(),   // featureCodec
               BACnetAckedTransitionEnum.ACKED                 // initialSystemValue
            );

         // The only configured, non-derived property of this type; its initial value is the empty
         // string, and it has no setter in this class.
         propertyList[3] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "bacnetObjectName",                             // name
               ElementPropertyType.STRING,                     // propertyType
               FeatureCategory.CONFIG,                         // featureCategory
               false,                                          // isTransient
               false,                                          // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               9,                                              // flashCode
               12,                                             // publicId
               stringClass == null? stringClass = loadClass("java.lang.String") : stringClass,  // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecString(), // featureCodec
               ""                                                         // initialSystemValue
            );

         // Integer, long and boolean properties pass null as initial value here; their start
         // values are set per instance in initDerivedPropertiesArrays.
         propertyList[4] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "eventState",                                   // name
               ElementPropertyType.INT,                        // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               3,                                              // flashCode
               13,                                             // publicId
               int.class,                                      // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecInt(),       // featureCodec
               null                                              // initialSystemValue
            );

         // The three timestamps use flashCodes 1, 2 and 3, matching
         // LONG_eventTimeStamp1ToOffNormal to LONG_eventTimeStamp3ToNormal.
         propertyList[5] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "eventTimeStamp1ToOffNormal",                   // name
               ElementPropertyType.DATETIME,                   // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               1,                                              // flashCode
               14,                                             // publicId
               long.class,                                     // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecDateTime   (),   // featureCodec
               null                                            // initialSystemValue
            );

         propertyList[6] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "eventTimeStamp2ToFault",                       // name
               ElementPropertyType.DATETIME,                   // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               2,                                              // flashCode
               15,                                             // publicId
               long.class,                                     // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecDateTime   (),   // featureCodec
               null                                            // initialSystemValue
            );

         propertyList[7] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "eventTimeStamp3ToNormal",                      // name
               ElementPropertyType.DATETIME,                   // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               3,                                              // flashCode
               16,                                             // publicId
               long.class,                                     // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecDateTime   (),   // featureCodec
               null                                            // initialSystemValue
            );

         // The boolean properties use flashCodes 0, 1 and 2, matching the BOOLEAN_ index
         // constants.
         propertyList[8] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "maintenanceRequiredFlag",                      // name
               ElementPropertyType.BOOLEAN,                    // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               0,                                              // flashCode
               17,                                             // publicId
               boolean.class,                                  // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),   //  featureCodec
               null                                            // initialSystemValue
            );

         propertyList[9] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "modeValue",                                    // name
               ElementPropertyType.INT,                        // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               4,                                              // flashCode
               18,                                             // publicId
               int.class,                                      // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecInt(),       // featureCodec
               null                                             // initialSystemValue
            );

         propertyList[10] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "operationExpected",                            // name
               ElementPropertyType.INT,                        // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               5,                                              // flashCode
               19,                                             // publicId
               int.class,                                      // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecInt(),       // featureCodec
               null                                             // initialSystemValue
            );

         propertyList[11] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "presentValue",                                 // name
               ElementPropertyType.INT,                        // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               6,                                              // flashCode
               20,                                             // publicId
               int.class,                                      // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecInt(),       // featureCodec
               null                                             // initialSystemValue
            );

         propertyList[12] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "reliability",                                  // name
               ElementPropertyType.INT,                        // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               7,                                              // flashCode
               21,                                             // publicId
               int.class,                                      // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecInt(),       // featureCodec
               null                                              // initialSystemValue
            );

         propertyList[13] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "silenced",                                     // name
               ElementPropertyType.INT,                        // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               8,                                              // flashCode
               22,                                             // publicId
               int.class,                                      // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecInt(),       // featureCodec
               null                                             // initialSystemValue
            );

         propertyList[14] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "statusFlag1InAlarm",                           // name
               ElementPropertyType.BOOLEAN,                    // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               1,                                              // flashCode
               23,                                             // publicId
               boolean.class,                                  // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),    // featureCodec
               null                                             // initialSystemValue
            );

         propertyList[15] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "statusFlag2Fault",                             // name
               ElementPropertyType.BOOLEAN,                    // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               2,                                              // flashCode
               24,                                             // publicId
               boolean.class,                                  // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),    // featureCodec
               null                                             // initialSystemValue
            );

         propertyList[16] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "trackingValue",                                // name
               ElementPropertyType.INT,                        // propertyType
               FeatureCategory.PROCESS,                        // featureCategory
               false,                                          // isTransient
               true,                                           // isDerived
               1,                                              // arraySize
               1,                                              // statusNo
               false,                                          // isAggregable
               9,                                              // flashCode
               25,                                             // publicId
               int.class,                                      // backdoorClass
               AbstractDsElement.elementServices.getFeatureCodecInt(),    // featureCodec
               null                                             // initialSystemValue
            );

      } catch (RuntimeException e) {

         // Any runtime failure while building a property description is logged and rethrown, so
         // the type description is left unset and class setup fails.
         String msg = 
            AbstractDsElement.getErrorMessage(
               AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
               new String[]{"VoiceBulkAmplifierElem"}, e);
         AbstractDsElement.log.logp(Level.ERROR, "VoiceBulkAmplifierElem", "static()", msg.toString());
         
         throw new RuntimeException(msg);
      } // catch

      //################ End of list of PropertyDescriptions for this class ################

      referenceList = new ReferenceDescription[1];

      // At most one target, zero allowed; flashCode 26 follows the last property publicId of 25.
      referenceList[0] =
         AbstractDsElement.elementServices.createReferenceDescription(
            "physicalAudioRiser",            // name
            FeatureCategory.CONFIG,          // featureCategory
            "LineAudioRiserElem",              // ownerElementTypeName
            false,                           // droppable
            false,                           // movable
            false,                           //referenceRescueFlag
            "PanelElem",                     // referencedTypeName
            "logicalAudioRiser",             // inverseReferenceName
            true,                            // invRefMandatory
            false,                           // invRefFixed
            0,                               // minMultiplicity
            1,                               // maxMultiplicity
            true,                            // doesTargetDropInstantiate
            0,                               // statusNo
            26,                              // flashCode
            AbstractDsElement.elementServices.getFeatureCodecReference()       // featureCodec
         );

      //###################### End of list of ReferenceDescriptions ######################//

      childGroupList = new ChildGroupDescription[1];

      // The hcpOutputs group holds from 0 to 24 children; statusNo 2 matches
      // childGroup_hcpOutputs.
      childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "hcpOutputs",                                  // name
            FeatureCategory.CONFIG,                        //  featureCategory
            "ChannelLogOutputVoiceHcpElem",                  //  ownerElementTypeName
            true,                                        //  repositionable
            0,                                             //  minMultiplicity
            24,                                            //  maxMultiplicity
            true,                                        //  doesOwnerDropInstantiate
            2,                                             //  statusNo
            29,                                            //  flashCode
            dsElementClass == null? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,                                             // backdoorClass
            AbstractDsElement.elementServices.getFeatureCodecChildGroup() // featureCodec
         );

      //################ End of list of ChildGroupDescriptions for this class ################

      //create ElementTypeDescription for this class

      commandInfos = new CommandInfo[]{ 
CommandPoolImpl.rqSetCustomerText
};

      // Superclass properties come first and this class's follow, so inherited entries keep their
      // positions. For example, with 20 inherited properties, ackedTransition1ToOffNormal lands at
      // position 20 and trackingValue at 36.
      PropertyDescription [] fatherProperties = 
         FC20Element.elementTypeDescription().getPropertyList();

      PropertyDescription [] newPropertyList = 
         new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      // References are merged the same way: inherited first, physicalAudioRiser appended after
      // them.
      ReferenceDescription [] fatherReferences =
         FC20Element.elementTypeDescription().getReferenceList();

      ReferenceDescription [] newReferenceList = 
         new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList
            , fatherReferences.length, referenceList.length);

      // Child groups are merged the same way: inherited first, hcpOutputs appended after them.
      ChildGroupDescription [] fatherChildGroups =
         FC20Element.elementTypeDescription().getChildGroupList();

      ChildGroupDescription [] newChildGroupList = 
         new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList
            , fatherChildGroups.length, childGroupList.length);

      // The merged lists describe the full type, including inherited features; flashCode 31
      // identifies this type.
      elementTypeDescription = 
         AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.EFFECT_GROUP_BULKAMPLIFIER,
            "VoiceBulkAmplifierElem",                         // fetype
            false,                                      // isleaf
            31                                          // flashCode
         );

   }

/**
 * Allocates the property, child group and reference arrays of this element.
 */
   private void initArrays() {

      // Each array is sized by its count constant, which must stay larger than the highest index
      // constant of its kind; for example INT_PROPERTIES_COUNT 10 covers INT_trackingValue 9.
      featureArray.intProperties = 
         new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties =
                new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties =
                new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties =
                new Object[OBJECT_PROPERTIES_COUNT];

      // CHILD_GROUPS_COUNT 3 covers childGroup_hcpOutputs 2, and REFERENCES_COUNT 1 covers
      // reference_physicalAudioRiser 0.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);

      // Derived defaults can only be written after all arrays above exist.
      this.initDerivedPropertiesArrays();

   }
   
/**
 * Initialization of all derived properties of this element instance.
  */
   protected void initDerivedPropertiesArrays() {
         
      // The superclass sets its own slots first; this class then fills only the slots named by its
      // own index constants.
      super.initDerivedPropertiesArrays();

      // The three acknowledgement states start as ACKED, matching the initialSystemValue in their
      // property descriptions.
      featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] =
                                                            BACnetAckedTransitionEnum.ACKED;
      featureArray.objectProperties[OBJECT_ackedTransition2ToFault] =
                                                            BACnetAckedTransitionEnum.ACKED;
      featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] =
                                                            BACnetAckedTransitionEnum.ACKED;
      featureArray.intProperties[INT_eventState] = 0;
      featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
      featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
      featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
      featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
      // modeValue starts at 1 and silenced at 3; all other numeric derived values start at 0.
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
 * Returns the <tt>ElementTypeDescription</tt> of current class.
 *
 * @return See above
 */
   public ElementTypeDescription getElementTypeDescription() {
      // Returns the shared static description; it is non-null once any constructor has run.
      return elementTypeDescription;
   }

/**
 * Returns the <tt>ElementTypeDescription</tt> of current class.
 * Using this method, an instance of this class is not necessary in order to access
 * the element type description.
 * This method returns the same as getElementTypeDescripion() of an instance of this class.
 *
 * @return See above
 */
   public static ElementTypeDescription elementTypeDescription() {
      // Lets callers reach the description without an instance, building it on first access.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

/**
 * Returns a copy of the names of this element type and all of its supertypes.
 *
 * @return See above. The caller of this method is allowed to modify the returned array.
 */
   public String[] getSuperElements() {

      // A copy is returned so that callers cannot change the shared static array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

      return arrayToReturn;
   }

   //################ Start of GETTERS for this class ################

   public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {

      // we need to do the cast since elements are stored as objects
      return
         (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
   }

   /**
    * The cast cannot fail as long as only the typed setter writes this slot.
    */
   public BACnetAckedTransitionEnum getAckedTransition2ToFault() {

      // we need to do the cast since elements are stored as objects
      return
         (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
   }

   public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {

      // we need to do the cast since elements are stored as objects
      return
         (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
   }

   /**
    * Returns null until a value is set by map or decode, since no derived default is written for
    * this slot.
    */
   public String getBacnetObjectName() {

      return
         (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
   }

   public int getEventState() {

      return
         featureArray.intProperties[INT_eventState];
   }

   public long getEventTimeStamp1ToOffNormal() {

      return
         featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
   }

   public long getEventTimeStamp2ToFault() {

      return
         featureArray.longProperties[LONG_eventTimeStamp2ToFault];
   }

   public long getEventTimeStamp3ToNormal() {

      return
         featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
   }

   public boolean getMaintenanceRequiredFlag() {

      return
         featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
   }

   public int getModeValue() {

      return
         featureArray.intProperties[INT_modeValue];
   }

   public int getOperationExpected() {

      return
         featureArray.intProperties[INT_operationExpected];
   }

   public int getPresentValue() {

      return
         featureArray.intProperties[INT_presentValue];
   }

   public int getReliability() {

      return
         featureArray.intProperties[INT_reliability];
   }

   public int getSilenced() {

      return
         featureArray.intProperties[INT_silenced];
   }

   public boolean getStatusFlag1InAlarm() {

      return
         featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
   }

   public boolean getStatusFlag2Fault() {

      return
         featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
   }

   public int getTrackingValue() {

      return
         featureArray.intProperties[INT_trackingValue];
   }

   //################ Start of CHECKED SETTERS for this class ################

   public final boolean setAckedTransition1ToOffNormal(
      final BACnetAckedTransitionEnum value) {

      // Setters lock on the element so the compare and the write happen as one step.
      synchronized (this) {

         // The value must not be null, because equals is called on it. Watches are notified only
         // when the stored value actually changes, and the result is true in every case.
         if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
            featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   /**
    * Same change-only notification as setAckedTransition1ToOffNormal; the value must not be null.
    */
   public final boolean setAckedTransition2ToFault(
      final BACnetAckedTransitionEnum value) {

      synchronized (this) {

         if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
            featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   /**
    * Same change-only notification as setAckedTransition1ToOffNormal; the value must not be null.
    */
   public final boolean setAckedTransition3ToNormal(
      final BACnetAckedTransitionEnum value) {

      synchronized (this) {

         if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
            featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   /**
    * Any int is accepted; setting the current value again neither writes nor notifies, and the
    * result is always true.
    */
   public final boolean setEventState(
      final int value) {

      synchronized (this) {

// no min or max restrictions

         if (value != featureArray.intProperties[INT_eventState]) {
            featureArray.intProperties[INT_eventState] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   /**
    * Any long is accepted; watches are notified only on a change.
    */
   public final boolean setEventTimeStamp1ToOffNormal(
      final long value) {

      synchronized (this) {

// no min or max restrictions

         if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
            featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   public final boolean setEventTimeStamp2ToFault(
      final long value) {

      synchronized (this) {

// no min or max restrictions

         if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
            featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   public final boolean setEventTimeStamp3ToNormal(
      final long value) {

      synchronized (this) {

// no min or max restrictions

         if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
            featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   /**
    * Watches are notified only when the flag flips; the result is always true.
    */
   public final boolean setMaintenanceRequiredFlag(
      final boolean value) {

      synchronized (this) {

         if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
            featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   /**
    * Any int is accepted; watches are notified only on a change.
    */
   public final boolean setModeValue(
      final int value) {

      synchronized (this) {

// no min or max restrictions

         if (value != featureArray.intProperties[INT_modeValue]) {
            featureArray.intProperties[INT_modeValue] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   public final boolean setOperationExpected(
      final int value) {

      synchronized (this) {

// no min or max restrictions

         if (value != featureArray.intProperties[INT_operationExpected]) {
            featureArray.intProperties[INT_operationExpected] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   public final boolean setPresentValue(
      final int value) {

      synchronized (this) {

// no min or max restrictions

         if (value != featureArray.intProperties[INT_presentValue]) {
            featureArray.intProperties[INT_presentValue] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   public final boolean setReliability(
      final int value) {

      synchronized (this) {

// no min or max restrictions

         if (value != featureArray.intProperties[INT_reliability]) {
            featureArray.intProperties[INT_reliability] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   /**
    * Any int is accepted; watches are notified only on a change.
    */
   public final boolean setSilenced(
      final int value) {

      synchronized (this) {

// no min or max restrictions

         if (value != featureArray.intProperties[INT_silenced]) {
            featureArray.intProperties[INT_silenced] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   /**
    * Watches are notified only when the flag flips.
    */
   public final boolean setStatusFlag1InAlarm(
      final boolean value) {

      synchronized (this) {

         if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
            featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   public final boolean setStatusFlag2Fault(
      final boolean value) {

      synchronized (this) {

         if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
            featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   public final boolean setTrackingValue(
      final int value) {

      synchronized (this) {

// no min or max restrictions

         if (value != featureArray.intProperties[INT_trackingValue]) {
            featureArray.intProperties[INT_trackingValue] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   //################ End of CHECKED SETTERS for this class ################

   //################ Start of list of references for this class ################

   public EposObjectId[] getPhysicalAudioRiser() {
      // Selects the reference list by reference_physicalAudioRiser; the result has at most one
      // element, per maxMultiplicity 1.
      return (EposObjectId[])featureArray.referenceList.toArray
                (new EposObjectId[0], reference_physicalAudioRiser);
   }

   //################ End of list of references for this class ################

   //################ Start of list of child groups for this class ################

   public ChannelLogOutputVoiceHcpElem[] getHcpOutputs() {
      // Selects the child group by childGroup_hcpOutputs; the result has between 0 and 24
      // elements.
      return (ChannelLogOutputVoiceHcpElem[])featureArray.childGroupList.toArray
               (new ChannelLogOutputVoiceHcpElem[0], childGroup_hcpOutputs);
   }

   public int addToHcpOutputs(ChannelLogOutputVoiceHcpElem child) 
                                                    throws ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException {

      // Uses the static description so the group limits of 0 to 24 children apply; the listed
      // exceptions come from addChild.
      return this.addChild(child,
            elementTypeDescription().getChildGroupDescription(childGroup_hcpOutputs));
   }

   public int removeFromHcpOutputs(ChannelLogOutputVoiceHcpElem child) 
                                                    throws ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException {

      // Uses the same group description as addToHcpOutputs.
      return this.removeChild(child,
            elementTypeDescription().getChildGroupDescription(childGroup_hcpOutputs));
   }

   //################ End of list of child groups for this class ################

   static Class loadClass(String className) {
        
      try {
         // A missing class is turned into NoClassDefFoundError, an unchecked error, so the static
         // property initialisers need no checked-exception handling.
         return Class.forName(className);
        
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   } // loadClass

   /**
    * Gathers the command sets of both implemented interfaces and the superclass under one name for
    * this type.
    */
   public interface Commands
      extends BACnetLifeSafetyZoneInterface.Commands,
              BACnetStructuredViewInterface.Commands,
              FC20Element.Commands {
   }

} // class VoiceBulkAmplifierElem
