/*
 * Describes one detector device type for an element framework and keeps each instance's feature
 * values in the typed slot arrays of the inherited featureArray. A static ElementTypeDescription
 * is built lazily. It merges the parent detector type's properties, references and child groups
 * with thirteen property descriptions and five child groups of its own, plus a fixed command set.
 * Each public constructor first makes sure that description exists, then sizes the slot arrays and
 * fills defaults, and only then loads values from a map or a decode buffer. Getters read slots
 * through the index constants. Setters compare, write, store persistently for CONFIG-category
 * properties, and notify element watches.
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
 * Element type whose per-instance state lives entirely in featureArray, addressed by the index
 * constants below. The type-wide metadata lives in the single static elementTypeDescription shared
 * by every instance.
 */
public class DeviceP2DetectorFDOOTC241Elem extends DeviceP2DetectorElem implements ExternalAiInterface, InternalAiOperationModeInterface, ExternalAiOperationModeInterface, BaseSounderInterface, SintesoVersionInterface, AutoConfigurationInterface, LimitSwitchInterface, DiagnosticDetectorSoilingInterface, MaxCurrentCapabilityInterface {
   /**
    * Size of the int slot array allocated by initArrays. It must stay larger than every int index
    * used here, including 20, 21 and the slot 7 written in initDerivedPropertiesArrays.
    */
   private static final int INT_PROPERTIES_COUNT = 22;


   /**
    * Int slot for compensationValue. This index is both passed to its property description and
    * read by the getter and setter, so those uses must stay in step.
    */
   protected static final int INT_compensationValue = 20;


   protected static final int INT_operatingYears = 21;


   /**
    * Long and byte slots are only allocated here; no long or byte index of this class's own is
    * named in this file.
    */
   private static final int LONG_PROPERTIES_COUNT = 5;


   /**
    * Boolean slot count: the six boolean constants below use slots 4 to 9, the top of this 10-slot
    * array.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 10;


   /**
    * Boolean slot shared by the externalAiOnDetectorOrWalkTest description, its default in
    * initDerivedPropertiesArrays, and its getter and setter.
    */
   protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;


   protected static final int BOOLEAN_fd20mp1_sp1 = 5;


   protected static final int BOOLEAN_fd20mp2_0 = 6;


   protected static final int BOOLEAN_is1500mASupported = 7;


   protected static final int BOOLEAN_isExternalAiOperationDisabled = 8;


   protected static final int BOOLEAN_isInternalAiOperationDisabled = 9;


   private static final int BYTE_PROPERTIES_COUNT = 1;


   /**
    * Object slot count: this class's enum-valued properties occupy slots 13 to 16, the highest
    * four of the 17.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 17;


   /**
    * Object slot for baseSounderDirectActivation. It has a getter but no setter in this class, so
    * its value comes only from construction input, decoding or the parent's code.
    */
   protected static final int OBJECT_baseSounderDirectActivation = 13;


   protected static final int OBJECT_baseSounderDirectActivationMode = 14;


   protected static final int OBJECT_compensationLevel = 15;


   protected static final int OBJECT_externalAiDirectActivation = 16;


   /**
    * Child group slot count for createList. This class's own groups use indices 4 to 8, the last
    * five of the nine.
    */
   private static final int CHILD_GROUPS_COUNT = 9;


   /**
    * Index of the baseSounder group. It is used both to read the child group list and to look up
    * the group description for addChild and removeChild.
    */
   protected static final int childGroup_baseSounder = 4;


   protected static final int childGroup_externalAi = 5;


   protected static final int childGroup_inputP2LimitSwitch = 6;


   protected static final int childGroup_sensor = 7;


   protected static final int childGroup_sensorGas = 8;


   /**
    * Reference slot count. This class adds no reference descriptions of its own, because
    * referenceList in createElementTypeDescription is empty.
    */
   private static final int REFERENCES_COUNT = 1;


   /**
    * Type names this element answers to: the class itself first, then its ancestors and interfaces
    * in alphabetical order. getSuperElements hands out copies of this array.
    */
   private static final String[] superElements = new String[] {"DeviceP2DetectorFDOOTC241Elem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "BaseSounderInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2DetectorElem", "DeviceP2Elem", "DiagnosticDetectorSoilingInterface", "EposElement", "ExchangeDateInterface", "ExternalAiBaseInterface", "ExternalAiInterface", "ExternalAiOperationModeInterface", "FC20Element", "InternalAiOperationModeInterface", "LimitSwitchInterface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface"};


   /**
    * Built on first need by createElementTypeDescription and then shared by all instances. While
    * it is null, the constructor and elementTypeDescription() trigger the build.
    */
   private static ElementTypeDescription elementTypeDescription = null;


   /**
    * Builds the merged type description. The own descriptions come first, then the parent's lists
    * from DeviceP2DetectorElem.elementTypeDescription() are combined with them, and the result is
    * stored in the static field. Property merging goes through copyFeatureList with the overwrite
    * list, while references and child groups are simply appended after the parent's entries.
    */
   private static void createElementTypeDescription() {
      int[] overwrittenPropertyIndexList;
      PropertyDescription baseSounderDirectActivationProperty;
      PropertyDescription baseSounderDirectActivationModeProperty;
      PropertyDescription compensationLevelProperty;
      PropertyDescription compensationValueProperty;
      PropertyDescription externalAiDirectActivationProperty;
      PropertyDescription externalAiOnDetectorOrWalkTestProperty;
      PropertyDescription fd20mp1Sp1Property;
      PropertyDescription fd20mp20Property;
      PropertyDescription hwTypeProperty;
      PropertyDescription is1500mASupportedProperty;
      PropertyDescription isExternalAiOperationDisabledProperty;
      PropertyDescription isInternalAiOperationDisabledProperty;
      PropertyDescription operatingYearsProperty;
      // inherited property at this index is replaced by one of this class's descriptions
      overwrittenPropertyIndexList = new int[1];
      overwrittenPropertyIndexList[0] = 8;
      // Thirteen own property descriptions. With one inherited entry overwritten, the merged list
      // grows by twelve over the parent's.
      PropertyDescription[] propertyList = new PropertyDescription[13];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      // Five own child group descriptions, appended after the parent's groups at build time.
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];
      try {
         // Each enum property resolves its enum class once through loadClass and caches it in a
         // static field. A later property using the same enum reuses the cached class, as
         // externalAiDirectActivation does with ChannelDirectActivationEnum.
         baseSounderDirectActivationProperty = AbstractDsElement.elementServices.createPropertyDescription("baseSounderDirectActivation", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.OBJECT_baseSounderDirectActivation, 41, DeviceP2DetectorFDOOTC241Elem.channelDirectActivationEnumClass == null ? (DeviceP2DetectorFDOOTC241Elem.channelDirectActivationEnumClass = DeviceP2DetectorFDOOTC241Elem.loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : DeviceP2DetectorFDOOTC241Elem.channelDirectActivationEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
         propertyList[0] = baseSounderDirectActivationProperty;
         baseSounderDirectActivationModeProperty = AbstractDsElement.elementServices.createPropertyDescription("baseSounderDirectActivationMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.OBJECT_baseSounderDirectActivationMode, 42, DeviceP2DetectorFDOOTC241Elem.alertEvacModeEnumClass == null ? (DeviceP2DetectorFDOOTC241Elem.alertEvacModeEnumClass = DeviceP2DetectorFDOOTC241Elem.loadClass("com.siemens.fsp.f20.mdgen.AlertEvacModeEnum")) : DeviceP2DetectorFDOOTC241Elem.alertEvacModeEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), AlertEvacModeEnum.EVAC);
         propertyList[1] = baseSounderDirectActivationModeProperty;
         compensationLevelProperty = AbstractDsElement.elementServices.createPropertyDescription("compensationLevel", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.OBJECT_compensationLevel, 43, DeviceP2DetectorFDOOTC241Elem.compensationLevelEnumClass == null ? (DeviceP2DetectorFDOOTC241Elem.compensationLevelEnumClass = DeviceP2DetectorFDOOTC241Elem.loadClass("com.siemens.fsp.f20.mdgen.CompensationLevelEnum")) : DeviceP2DetectorFDOOTC241Elem.compensationLevelEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), CompensationLevelEnum.NORMAL);
         propertyList[2] = compensationLevelProperty;
         // Int-typed properties pass Integer.TYPE and the int codec with a null default, unlike
         // the enum properties, which pass a concrete enum constant as default.
         compensationValueProperty = AbstractDsElement.elementServices.createPropertyDescription("compensationValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.INT_compensationValue, 44, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         propertyList[3] = compensationValueProperty;
         externalAiDirectActivationProperty = AbstractDsElement.elementServices.createPropertyDescription("externalAiDirectActivation", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.OBJECT_externalAiDirectActivation, 45, DeviceP2DetectorFDOOTC241Elem.channelDirectActivationEnumClass == null ? (DeviceP2DetectorFDOOTC241Elem.channelDirectActivationEnumClass = DeviceP2DetectorFDOOTC241Elem.loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : DeviceP2DetectorFDOOTC241Elem.channelDirectActivationEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
         propertyList[4] = externalAiDirectActivationProperty;
         externalAiOnDetectorOrWalkTestProperty = AbstractDsElement.elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.BOOLEAN_externalAiOnDetectorOrWalkTest, 46, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
         propertyList[5] = externalAiOnDetectorOrWalkTestProperty;
         fd20mp1Sp1Property = AbstractDsElement.elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.BOOLEAN_fd20mp1_sp1, 47, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
         propertyList[6] = fd20mp1Sp1Property;
         fd20mp20Property = AbstractDsElement.elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.BOOLEAN_fd20mp2_0, 48, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
         propertyList[7] = fd20mp20Property;
         // hwType is described with the literal storage index 7 rather than a named constant.
         // initDerivedPropertiesArrays writes its instance default into intProperties[7].
         hwTypeProperty = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 49, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         propertyList[8] = hwTypeProperty;
         is1500mASupportedProperty = AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.BOOLEAN_is1500mASupported, 50, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
         propertyList[9] = is1500mASupportedProperty;
         isExternalAiOperationDisabledProperty = AbstractDsElement.elementServices.createPropertyDescription("isExternalAiOperationDisabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.BOOLEAN_isExternalAiOperationDisabled, 51, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
         propertyList[10] = isExternalAiOperationDisabledProperty;
         isInternalAiOperationDisabledProperty = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiOperationDisabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.BOOLEAN_isInternalAiOperationDisabled, 52, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
         propertyList[11] = isInternalAiOperationDisabledProperty;
         // operatingYears is declared with the FLOATTHREEDECIMALPLACESASINT property type, yet it
         // is stored and exposed as a plain int slot.
         operatingYearsProperty = AbstractDsElement.elementServices.createPropertyDescription("operatingYears", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, false, true, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.INT_operatingYears, 53, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         propertyList[12] = operatingYearsProperty;

      } catch (RuntimeException ex) {
      // Any RuntimeException from building a property description is turned into a formatted
      // message naming this class. Because loadClass throws NoClassDefFoundError, which is an
      // Error, a missing enum class escapes this catch without being logged.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2DetectorFDOOTC241Elem"}, ex);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2DetectorFDOOTC241Elem", "static()", msg.toString());
      // The rethrown exception carries only the message text. elementTypeDescription stays null,
      // so a later constructor call or static access will attempt the whole build again.
      throw new RuntimeException(msg);
   }
      ChildGroupDescription baseSounderGroup;
      ChildGroupDescription externalAiGroup;
      ChildGroupDescription inputP2LimitSwitchGroup;
      ChildGroupDescription sensorGroup;
      ChildGroupDescription sensorGasGroup;
      // Child group descriptions are built outside the try block, so a failure here propagates
      // without the logging done for the properties. All groups share the DsElement class and the
      // child group codec.
      baseSounderGroup = AbstractDsElement.elementServices.createChildGroupDescription("baseSounder", FeatureCategory.CONFIG, "ChannelPhysSounderP2BaseElem", true, 0, 1, true, DeviceP2DetectorFDOOTC241Elem.childGroup_baseSounder, 59, DeviceP2DetectorFDOOTC241Elem.dsElementClass == null ? (DeviceP2DetectorFDOOTC241Elem.dsElementClass = DeviceP2DetectorFDOOTC241Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : DeviceP2DetectorFDOOTC241Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      childGroupList[0] = baseSounderGroup;
      externalAiGroup = AbstractDsElement.elementServices.createChildGroupDescription("externalAi", FeatureCategory.CONFIG, "ChannelPhysOutputExternalAiP2Elem", true, 0, 1, true, DeviceP2DetectorFDOOTC241Elem.childGroup_externalAi, 60, DeviceP2DetectorFDOOTC241Elem.dsElementClass == null ? (DeviceP2DetectorFDOOTC241Elem.dsElementClass = DeviceP2DetectorFDOOTC241Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : DeviceP2DetectorFDOOTC241Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      childGroupList[1] = externalAiGroup;
      // The inputP2LimitSwitch, sensor and sensorGas groups are built with bounds 1 and 1 and are
      // read through getSingle. baseSounder and externalAi use 0 and 1 and are read as arrays.
      inputP2LimitSwitchGroup = AbstractDsElement.elementServices.createChildGroupDescription("inputP2LimitSwitch", FeatureCategory.CONFIG, "ChannelPhysInputP2LimitSwitchElem", true, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.childGroup_inputP2LimitSwitch, 61, DeviceP2DetectorFDOOTC241Elem.dsElementClass == null ? (DeviceP2DetectorFDOOTC241Elem.dsElementClass = DeviceP2DetectorFDOOTC241Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : DeviceP2DetectorFDOOTC241Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      childGroupList[2] = inputP2LimitSwitchGroup;
      sensorGroup = AbstractDsElement.elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, "ChannelPhysSensorP2AutomaticSLineWiredElem", true, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.childGroup_sensor, 62, DeviceP2DetectorFDOOTC241Elem.dsElementClass == null ? (DeviceP2DetectorFDOOTC241Elem.dsElementClass = DeviceP2DetectorFDOOTC241Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : DeviceP2DetectorFDOOTC241Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      childGroupList[3] = sensorGroup;
      sensorGasGroup = AbstractDsElement.elementServices.createChildGroupDescription("sensorGas", FeatureCategory.CONFIG, "ChannelPhysSensorP2GasElem", true, 1, 1, false, DeviceP2DetectorFDOOTC241Elem.childGroup_sensorGas, 63, DeviceP2DetectorFDOOTC241Elem.dsElementClass == null ? (DeviceP2DetectorFDOOTC241Elem.dsElementClass = DeviceP2DetectorFDOOTC241Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : DeviceP2DetectorFDOOTC241Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      childGroupList[4] = sensorGasGroup;


      // Commands this type offers, all taken from CommandPoolImpl. They are passed as the complete
      // command set of the merged description.
      CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqReportSoiling, CommandPoolImpl.rqSetCustomerText};
      // The parent's description is fetched, and built if needed, here. Building this type
      // therefore always builds the parent type first.
      PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();


      // The expected size is the parent count plus own count minus overwritten count. For example,
      // a parent with 40 properties gives 40 + 13 - 1 = 52 merged entries.
      List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

      // toArray fills an array of exactly the expected size. If copyFeatureList returned a
      // different number of entries, toArray would allocate a fresh array instead.
      PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

      ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
      // References keep the parent's order, with own references appended. Here the own list is
      // empty, so this is a plain copy of the parent's list.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
      // Own groups are placed after all of the parent's groups. With four parent groups they land
      // at positions 4 to 8, the same numbers as the childGroup_ constants.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // Publishing the finished description into the static field is the last step, so the field
      // stays null if any step above throws.
      DeviceP2DetectorFDOOTC241Elem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2DetectorFDOOTC241Elem", false, 71);
   }


   /**
    * Common construction path. The superclass constructor runs first, then the static type
    * description is built if it is still missing, before any public constructor touches
    * featureArray.
    */
   protected DeviceP2DetectorFDOOTC241Elem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      if (DeviceP2DetectorFDOOTC241Elem.elementTypeDescription == null)
         DeviceP2DetectorFDOOTC241Elem.createElementTypeDescription();
   }


   /**
    * Creates an element from a map of property and reference values. The slot arrays are created
    * and defaulted before setFields, so map entries override the defaults.
    */
   public DeviceP2DetectorFDOOTC241Elem(Map propertiesAndReferences) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }


   /**
    * Creates an element from encoded data. initArrays must run before decode because decode writes
    * into the freshly sized slot arrays.
    */
   public DeviceP2DetectorFDOOTC241Elem(DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }


   /**
    * Creates an element holding only the defaults set by initDerivedPropertiesArrays and its
    * parent chain.
    */
   public DeviceP2DetectorFDOOTC241Elem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }


   /**
    * Replaces featureArray's storage with arrays sized for this type, then fills the defaults. Any
    * values already in featureArray are discarded, so this must run before setFields or decode.
    */
   private void initArrays() {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // Child group and reference lists are created by count and indexed by the childGroup_
      // constants and reference slots.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);
      // Defaults are applied only after every array exists, because the default writers index into
      // these arrays.
      initDerivedPropertiesArrays();
   }

   /**
    * Fills per-instance defaults. Subclasses that override this should call super so the whole
    * chain's defaults are applied.
    */
   protected void initDerivedPropertiesArrays() {
      // The parent defaults go first so that this class's assignments win on shared slots, such as
      // intProperties[7] below.
      super.initDerivedPropertiesArrays();
      // Only compensationLevel gets an object default here. The other three own object slots keep
      // whatever the parent's method wrote, or null, so their getters can return null until values
      // are set or decoded.
      featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
      featureArray.intProperties[INT_compensationValue] = 65535;
      featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
      featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
      featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
      featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
      featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = false;
      featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
      featureArray.intProperties[INT_operatingYears] = 0;
      // Slot 7 is the storage index given to the hwType description, so this sets this type's
      // hwType default after the parent's method has run.
      featureArray.intProperties[7] = 27;

   }


   /**
    * Returns the shared static description. It is non-null for any constructed instance, because
    * the protected constructor builds it.
    */
   public ElementTypeDescription getElementTypeDescription() {
      return DeviceP2DetectorFDOOTC241Elem.elementTypeDescription;
   }


   /**
    * Static access to the type description for code that has no instance. It builds the
    * description on first call, which also builds the parent's.
    */
   public static ElementTypeDescription elementTypeDescription() {
      if (DeviceP2DetectorFDOOTC241Elem.elementTypeDescription == null)
         DeviceP2DetectorFDOOTC241Elem.createElementTypeDescription();
      return DeviceP2DetectorFDOOTC241Elem.elementTypeDescription;
   }


   /**
    * Returns a fresh copy each time, so callers can change the array without affecting the shared
    * static list.
    */
   public String[] getSuperElements() {
      String[] arrayToReturn = new String[DeviceP2DetectorFDOOTC241Elem.superElements.length];
      System.arraycopy(DeviceP2DetectorFDOOTC241Elem.superElements, 0, arrayToReturn, 0, DeviceP2DetectorFDOOTC241Elem.superElements.length);
      return arrayToReturn;
   }


   /**
    * Collects the command constants of the parent type and every interface this class implements
    * into one nested interface.
    */
   public interface Commands extends AutoConfigurationInterface.Commands, BaseSounderInterface.Commands, DeviceP2DetectorElem.Commands, DiagnosticDetectorSoilingInterface.Commands, ExternalAiInterface.Commands, ExternalAiOperationModeInterface.Commands, InternalAiOperationModeInterface.Commands, LimitSwitchInterface.Commands, MaxCurrentCapabilityInterface.Commands, SintesoVersionInterface.Commands {}

   /**
    * Object getters cast their slot to the enum type. They return null if the slot was never
    * filled and throw ClassCastException if another type was stored there.
    */
   public ChannelDirectActivationEnum getBaseSounderDirectActivation() { return (ChannelDirectActivationEnum) this.featureArray.objectProperties[DeviceP2DetectorFDOOTC241Elem.OBJECT_baseSounderDirectActivation]; }
   public AlertEvacModeEnum getBaseSounderDirectActivationMode() { return (AlertEvacModeEnum) this.featureArray.objectProperties[DeviceP2DetectorFDOOTC241Elem.OBJECT_baseSounderDirectActivationMode]; }
   public CompensationLevelEnum getCompensationLevel() { return (CompensationLevelEnum) this.featureArray.objectProperties[DeviceP2DetectorFDOOTC241Elem.OBJECT_compensationLevel]; }
   /**
    * Primitive getters return the raw slot value. Right after construction compensationValue is
    * 65535 and operatingYears is 0 unless overwritten by setFields or decode.
    */
   public int getCompensationValue() { return this.featureArray.intProperties[DeviceP2DetectorFDOOTC241Elem.INT_compensationValue]; }
   public ChannelDirectActivationEnum getExternalAiDirectActivation() { return (ChannelDirectActivationEnum) this.featureArray.objectProperties[DeviceP2DetectorFDOOTC241Elem.OBJECT_externalAiDirectActivation]; }
   public boolean getExternalAiOnDetectorOrWalkTest() { return this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_externalAiOnDetectorOrWalkTest]; }
   public boolean getFd20mp1_sp1() { return this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_fd20mp1_sp1]; }
   public boolean getFd20mp2_0() { return this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_fd20mp2_0]; }
   public boolean getIs1500mASupported() { return this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_is1500mASupported]; }
   public boolean getIsExternalAiOperationDisabled() { return this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_isExternalAiOperationDisabled]; }
   public boolean getIsInternalAiOperationDisabled() { return this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_isInternalAiOperationDisabled]; }
   public int getOperatingYears() { return this.featureArray.intProperties[DeviceP2DetectorFDOOTC241Elem.INT_operatingYears]; }
   /**
    * Each setter runs under the instance lock, writes only on an actual change and returns true
    * when the value is unchanged, without notifying watchers.
    */
   public final boolean setBaseSounderDirectActivationMode(AlertEvacModeEnum value) {
      synchronized (this) {
         // value.equals is called on the argument, so a null value throws NullPointerException
         // before anything is changed.
         if (!value.equals(this.featureArray.objectProperties[DeviceP2DetectorFDOOTC241Elem.OBJECT_baseSounderDirectActivationMode])) {
            this.featureArray.objectProperties[DeviceP2DetectorFDOOTC241Elem.OBJECT_baseSounderDirectActivationMode] = value;
         // The new value is already in the slot when storing is tried. If storePersistentValue
         // returns false, the method returns false without reverting the slot and without
         // notifying watchers.
         if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42))
            return false;
            // Watchers are notified only after a successful store, while the lock is still held.
            notifyElementWatches();
         return true;
         }
         return true;
      }
   }
   /**
    * compensationLevel is a PROCESS-category property, and this setter skips persistent storage:
    * it only updates the slot and notifies watchers on a change.
    */
   public final boolean setCompensationLevel(CompensationLevelEnum value) {
      synchronized (this) {
         if (!value.equals(this.featureArray.objectProperties[DeviceP2DetectorFDOOTC241Elem.OBJECT_compensationLevel])) {
            this.featureArray.objectProperties[DeviceP2DetectorFDOOTC241Elem.OBJECT_compensationLevel] = value;
         
            notifyElementWatches();
         return true;
         }
         return true;
      }
   }
   /**
    * compensationValue is compared by value, so setting the current value, for example 65535 on a
    * fresh element, returns true and triggers no notification.
    */
   public final boolean setCompensationValue(int value) {
      synchronized (this) {
         if (value != this.featureArray.intProperties[DeviceP2DetectorFDOOTC241Elem.INT_compensationValue]) {
            this.featureArray.intProperties[DeviceP2DetectorFDOOTC241Elem.INT_compensationValue] = value;
         
            notifyElementWatches();
         return true;
         }
         return true;
      }
   }
   /**
    * Boolean CONFIG setters follow the same pattern: compare, write, store through a fixed
    * property-list position, and notify only if storing succeeded.
    */
   public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
      synchronized (this) {
         if (value != this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_externalAiOnDetectorOrWalkTest]) {
            this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
         if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46))
            return false;
            notifyElementWatches();
         return true;
         }
         return true;
      }
   }
   public final boolean setFd20mp1_sp1(boolean value) {
      synchronized (this) {
         if (value != this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_fd20mp1_sp1]) {
            this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_fd20mp1_sp1] = value;
         if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47))
            return false;
            notifyElementWatches();
         return true;
         }
         return true;
      }
   }
   public final boolean setFd20mp2_0(boolean value) {
      synchronized (this) {
         if (value != this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_fd20mp2_0]) {
            this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_fd20mp2_0] = value;
         if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48))
            return false;
            notifyElementWatches();
         return true;
         }
         return true;
      }
   }
   public final boolean setIs1500mASupported(boolean value) {
      synchronized (this) {
         if (value != this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_is1500mASupported]) {
            this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_is1500mASupported] = value;
         if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49))
            return false;
            notifyElementWatches();
         return true;
         }
         return true;
      }
   }
   public final boolean setIsExternalAiOperationDisabled(boolean value) {
      synchronized (this) {
         if (value != this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_isExternalAiOperationDisabled]) {
            this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_isExternalAiOperationDisabled] = value;
         if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50))
            return false;
            notifyElementWatches();
         return true;
         }
         return true;
      }
   }
   public final boolean setIsInternalAiOperationDisabled(boolean value) {
      synchronized (this) {
         if (value != this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_isInternalAiOperationDisabled]) {
            this.featureArray.booleanProperties[DeviceP2DetectorFDOOTC241Elem.BOOLEAN_isInternalAiOperationDisabled] = value;
         if (!storePersistentValue(getElementTypeDescription().getPropertyList()[51], 51))
            return false;
            notifyElementWatches();
         return true;
         }
         return true;
      }
   }
   /**
    * operatingYears is a PROCESS-category property, so like compensationLevel it is only written
    * and announced, never stored persistently here.
    */
   public final boolean setOperatingYears(int value) {
      synchronized (this) {
         if (value != this.featureArray.intProperties[DeviceP2DetectorFDOOTC241Elem.INT_operatingYears]) {
            this.featureArray.intProperties[DeviceP2DetectorFDOOTC241Elem.INT_operatingYears] = value;
         
            notifyElementWatches();
         return true;
         }
         return true;
      }
   }
   /**
    * The 0-to-1 groups are returned as typed arrays built by toArray on the group's index. The
    * result can be empty when no child is attached.
    */
   public ChannelPhysSounderP2BaseElem[] getBaseSounder() { return (ChannelPhysSounderP2BaseElem[])this.featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseElem[0], DeviceP2DetectorFDOOTC241Elem.childGroup_baseSounder); }
   public ChannelPhysOutputExternalAiP2Elem[] getExternalAi() { return (ChannelPhysOutputExternalAiP2Elem[])this.featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2Elem[0], DeviceP2DetectorFDOOTC241Elem.childGroup_externalAi); }
   /**
    * The 1-to-1 groups are returned through getSingle on their index and cast to the expected
    * channel type.
    */
   public ChannelPhysInputP2LimitSwitchElem getInputP2LimitSwitch() { return (ChannelPhysInputP2LimitSwitchElem)this.featureArray.childGroupList.getSingle(DeviceP2DetectorFDOOTC241Elem.childGroup_inputP2LimitSwitch); }
   public ChannelPhysSensorP2AutomaticSLineWiredElem getSensor() { return (ChannelPhysSensorP2AutomaticSLineWiredElem)this.featureArray.childGroupList.getSingle(DeviceP2DetectorFDOOTC241Elem.childGroup_sensor); }
   public ChannelPhysSensorP2GasElem getSensorGas() { return (ChannelPhysSensorP2GasElem)this.featureArray.childGroupList.getSingle(DeviceP2DetectorFDOOTC241Elem.childGroup_sensorGas); }

   /**
    * Adding and removing children delegates to addChild and removeChild with the group description
    * found by index. Type, argument and mode checks are left to those methods, which declare the
    * listed exceptions.
    */
   public int addToBaseSounder(ChannelPhysSounderP2BaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return addChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2DetectorFDOOTC241Elem.childGroup_baseSounder));
   }

   /**
    * Removal uses the same group description lookup as addToBaseSounder, so both must keep using
    * the same index constant.
    */
   public int removeFromBaseSounder(ChannelPhysSounderP2BaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2DetectorFDOOTC241Elem.childGroup_baseSounder));
   }

   public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return addChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2DetectorFDOOTC241Elem.childGroup_externalAi));
   }

   public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2DetectorFDOOTC241Elem.childGroup_externalAi));
   }

   public int addToInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return addChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2DetectorFDOOTC241Elem.childGroup_inputP2LimitSwitch));
   }

   public int removeFromInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2DetectorFDOOTC241Elem.childGroup_inputP2LimitSwitch));
   }

   public int addToSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return addChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2DetectorFDOOTC241Elem.childGroup_sensor));
   }

   public int removeFromSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2DetectorFDOOTC241Elem.childGroup_sensor));
   }

   public int addToSensorGas(ChannelPhysSensorP2GasElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return addChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2DetectorFDOOTC241Elem.childGroup_sensorGas));
   }

   public int removeFromSensorGas(ChannelPhysSensorP2GasElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2DetectorFDOOTC241Elem.childGroup_sensorGas));
   }

   /**
    * Enum and element classes cached by the ternary expressions in createElementTypeDescription.
    * Each field is null until its first lookup through loadClass.
    */
   static Class channelDirectActivationEnumClass;
   static Class alertEvacModeEnumClass;
   static Class compensationLevelEnumClass;
   static Class dsElementClass;
   // Lazily resolves the classes cached in the fields above
   static Class loadClass(String className) {
      try 
			{
				// The class is resolved by its fully qualified name through Class.forName.
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
      // A missing class is turned into NoClassDefFoundError carrying the original message. As an
      // Error, it passes through the RuntimeException handler in createElementTypeDescription.
      throw new NoClassDefFoundError(e.getMessage());
			}
   }
}
