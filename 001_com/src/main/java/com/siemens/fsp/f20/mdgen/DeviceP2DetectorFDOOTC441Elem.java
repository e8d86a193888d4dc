/*
 * Defines one detector device type for an element model. The type has a static
 * ElementTypeDescription, built on first need, that merges the parent DeviceP2DetectorElem's
 * property, reference and child-group lists with fourteen own properties, five own child groups
 * and nine commands. Each instance also gets typed accessors over the slots of featureArray. Each
 * public constructor first runs the protected one, which builds the static description if it is
 * still null, then allocates the feature arrays and writes default values, and only then loads
 * values from a map or a decode buffer. Setters compare and write under the instance lock, and
 * child-group methods hand off to addChild and removeChild with the group's description.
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
 * The own property slots sit at the top of each typed array (boolean 4 to 8, object 13 to 19, int
 * 20, child group 4 to 8), so each *_COUNT constant is one past the highest own index. The only
 * lower slot this class writes is int slot 7, for hwType.
 */
public class DeviceP2DetectorFDOOTC441Elem
      extends  DeviceP2DetectorElem
      implements	 InternalAiOperationModeInterface, ExternalAiULInterface, BaseSounderULOnFireGasDetectorInterface, SintesoVersionInterface, AutoConfigurationInterface, LimitSwitchInterface, DiagnosticDetectorSensitivityInterface, DiagnosticDetectorTemperatureInterface, DeviceWiringInterface, TSMTestableConfiguredThermalInterface, TSMTestableConfiguredNeuralInterface, TSMTestableGasInterface, TSMTestableAmbientSupervisionInterface
{
   /**
    * Length of featureArray.intProperties allocated in initArrays; it must stay above every int
    * index used here, the highest being INT_sensitivityPercentagePerFoot (20), with the literal
    * hwType slot 7 also inside it.
    */
   private static final int INT_PROPERTIES_COUNT = 21;

   /**
    * Int slot for sensitivityPercentagePerFoot; the same number is written literally as
    * intProperties[20] in initDerivedPropertiesArrays, so the two must change together.
    */
   protected static final int INT_sensitivityPercentagePerFoot = 20;

   /**
    * Length of featureArray.longProperties; no long property is declared in this class.
    */
   private static final int LONG_PROPERTIES_COUNT = 5;

   /**
    * Length of featureArray.booleanProperties; 9 leaves room for the own slots 4 to 8.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 9;

   /**
    * Boolean slot indices 4 to 8 are also written as literals in initDerivedPropertiesArrays, so
    * renumbering a constant means editing the matching default line as well.
    */
   protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;

   protected static final int BOOLEAN_fd20mp1_sp1 = 5;

   protected static final int BOOLEAN_fd20mp2_0 = 6;

   protected static final int BOOLEAN_isInternalAiOperationDisabled = 7;

   protected static final int BOOLEAN_isIsolatorWiringSupported = 8;

   /**
    * Length of featureArray.byteProperties; this class declares no byte property.
    */
   private static final int BYTE_PROPERTIES_COUNT = 1;

   /**
    * Length of featureArray.objectProperties; the seven own enum properties use slots 13 to 19.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 20;

   /**
    * Each object slot is read by a getter that casts to one enum type, so anything stored there of
    * another type makes that getter throw ClassCastException.
    */
   protected static final int OBJECT_actualDeviceWiring = 13;

   protected static final int OBJECT_baseSounderDirectActivation = 14;

   protected static final int OBJECT_baseSounderDirectActivationByGasZone = 15;

   protected static final int OBJECT_baseSounderDirectActivationByGasZonePriority = 16;

   protected static final int OBJECT_baseSounderDirectActivationPriority = 17;

   protected static final int OBJECT_configuredDeviceWiring = 18;

   protected static final int OBJECT_externalAiDirectActivation = 19;

   /**
    * Size passed to createList for featureArray.childGroupList; own groups use indices 4 to 8.
    */
   private static final int CHILD_GROUPS_COUNT = 9;

   /**
    * The same constant appears in the group's ChildGroupDescription, its getter and its add and
    * remove methods, tying each typed accessor to one group.
    */
   protected static final int childGroup_baseSounder = 4;
   protected static final int childGroup_genericChannel = 5;
   protected static final int childGroup_inputP2LimitSwitch = 6;
   protected static final int childGroup_sensor = 7;
   protected static final int childGroup_sensorGas = 8;

   /**
    * Size passed to createList for featureArray.referenceList; no own references are declared,
    * since referenceList in the builder is empty.
    */
   private static final int REFERENCES_COUNT = 1;

   /**
    * Handed out only as a copy by getSuperElements; the first entry is this class's own name and
    * the remaining 33 are in alphabetical order.
    */
   private static final String superElements[] = {
      "DeviceP2DetectorFDOOTC441Elem",
      "ApplicationObjectInterface",
      "AutoConfigurationInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "BaseSounderULInterface",
      "BaseSounderULOnFireGasDetectorInterface",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "DeviceElem",
      "DeviceInterface",
      "DeviceP2DetectorElem",
      "DeviceP2Elem",
      "DeviceWiringInterface",
      "DiagnosticDetectorSensitivityInterface",
      "DiagnosticDetectorTemperatureInterface",
      "EposElement",
      "ExchangeDateInterface",
      "ExternalAiBaseInterface",
      "ExternalAiULInterface",
      "FC20Element",
      "InternalAiOperationModeInterface",
      "LimitSwitchInterface",
      "PairedDeviceInterface",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface",
      "SintesoVersionInterface",
      "TSMTestableAmbientSupervisionInterface",
      "TSMTestableConfiguredNeuralInterface",
      "TSMTestableConfiguredThermalInterface",
      "TSMTestableGasInterface"
   };

   /**
    * Shared by every instance; null until createElementTypeDescription completes, which happens
    * from either the protected constructor or the static elementTypeDescription().
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Class objects cached by the builder's ternary expressions: the first entry that needs a class
    * loads it through classForName, and later entries of the same type reuse it.
    */
   static Class deviceWiringEnumClass;
   static Class channelDirectActivationEnumClass;
   static Class baseSounderDirectActivationPriorityEnumClass;
   static Class dsElementClass;

   //---------------------------------------------------------------------------
   //  Constructor
   //---------------------------------------------------------------------------

   protected DeviceP2DetectorFDOOTC441Elem(DsElementInitializerObject dsElementInitializerObject) {
      // The parent constructor runs first, so inherited setup is complete before this type's
      // description is checked.
      super(dsElementInitializerObject);
      // The description is built lazily; the first instance pays the cost and later instances
      // reuse the static field.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   //---------------------------------------------------------------------------
   //  Constructor requirements for quicklets
   //---------------------------------------------------------------------------

   public DeviceP2DetectorFDOOTC441Elem(Map propertiesAndReferences) throws QuickletException {
      // The chained constructor guarantees the description exists; initArrays must then allocate
      // the typed arrays before setFields can write property values into them.
      this(dsElementInitializerObject);
      initArrays();
      // Runs last, so the defaults written by initArrays are in place before the map's values are
      // applied.
      setFields(propertiesAndReferences);
   }

   /**
    * Same order as the map constructor: description first, then arrays and defaults, then decode
    * reads the buffer into the allocated arrays.
    */
   public DeviceP2DetectorFDOOTC441Elem(DecodeData buffer) throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   /**
    * Leaves the own properties at the defaults written through initDerivedPropertiesArrays.
    */
   public DeviceP2DetectorFDOOTC441Elem() throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
   }

   //---------------------------------------------------------------------------
   //  Static element type description
   //---------------------------------------------------------------------------

   private static void createElementTypeDescription() {
      // The single entry, 10, is the position of hwType in propertyList below; the merged length
      // subtracts one per entry here, so the merged list ends up one shorter than a plain
      // concatenation.
      int[] overWrittenPropertyIndexList = new int[]{
         10
      };

      // Filled at indices 0 to 13 inside the try block; an index left out would stay null and be
      // passed on to copyFeatureList.
      PropertyDescription[] propertyList = new PropertyDescription[14];
      // Empty, so the merged reference list is just a copy of the parent's.
      ReferenceDescription[] referenceList = new ReferenceDescription[0];

      // Filled at indices 0 to 4 and appended after the parent's child groups during the merge.
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];

      // In each call the ninth argument is the slot index that the getter and setter use (an
      // OBJECT_, BOOLEAN_ or INT_ constant or, for hwType, a literal), followed by a number from
      // 41 to 54, the value class, a codec matching the value type and a default.
      try {
         /*
          * Own properties
          */
         propertyList[0] = elementServices.createPropertyDescription(
                     "actualDeviceWiring",
                     ElementPropertyType.ENUM,
                     FeatureCategory.CONFIG,
                     false,
                     true,
                     1,
                     1,
                     false,
                     OBJECT_actualDeviceWiring,
                     41,
                     deviceWiringEnumClass==null?deviceWiringEnumClass=classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum"):deviceWiringEnumClass,
                     elementServices.getFeatureCodecEnum(),
                     DeviceWiringEnum.UNDEFINED
                  );

         // This entry is the first to need ChannelDirectActivationEnum, so its ternary performs
         // the lookup and stores the class; the next entry and externalAiDirectActivation find it
         // already cached.
         propertyList[1] = elementServices.createPropertyDescription(
                     "baseSounderDirectActivation",
                     ElementPropertyType.ENUM,
                     FeatureCategory.CONFIG,
                     false,
                     false,
                     1,
                     1,
                     false,
                     OBJECT_baseSounderDirectActivation,
                     42,
                     channelDirectActivationEnumClass==null?channelDirectActivationEnumClass=classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"):channelDirectActivationEnumClass,
                     elementServices.getFeatureCodecEnum(),
                     ChannelDirectActivationEnum.NO_ACTIVATION
                  );

         propertyList[2] = elementServices.createPropertyDescription(
                     "baseSounderDirectActivationByGasZone",
                     ElementPropertyType.ENUM,
                     FeatureCategory.CONFIG,
                     false,
                     false,
                     1,
                     1,
                     false,
                     OBJECT_baseSounderDirectActivationByGasZone,
                     43,
                     channelDirectActivationEnumClass==null?channelDirectActivationEnumClass=classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"):channelDirectActivationEnumClass,
                     elementServices.getFeatureCodecEnum(),
                     ChannelDirectActivationEnum.NO_ACTIVATION
                  );

         // First use of baseSounderDirectActivationPriorityEnumClass, so the lookup happens here
         // and the following entry reuses the cached class.
         propertyList[3] = elementServices.createPropertyDescription(
                     "baseSounderDirectActivationByGasZonePriority",
                     ElementPropertyType.ENUM,
                     FeatureCategory.CONFIG,
                     false,
                     true,
                     1,
                     1,
                     false,
                     OBJECT_baseSounderDirectActivationByGasZonePriority,
                     44,
                     baseSounderDirectActivationPriorityEnumClass==null?baseSounderDirectActivationPriorityEnumClass=classForName("com.siemens.fsp.f20.mdgen.BaseSounderDirectActivationPriorityEnum"):baseSounderDirectActivationPriorityEnumClass,
                     elementServices.getFeatureCodecEnum(),
                     BaseSounderDirectActivationPriorityEnum.PRIO1_ACTIVATION
                  );

         propertyList[4] = elementServices.createPropertyDescription(
                     "baseSounderDirectActivationPriority",
                     ElementPropertyType.ENUM,
                     FeatureCategory.CONFIG,
                     false,
                     true,
                     1,
                     1,
                     false,
                     OBJECT_baseSounderDirectActivationPriority,
                     45,
                     baseSounderDirectActivationPriorityEnumClass==null?baseSounderDirectActivationPriorityEnumClass=classForName("com.siemens.fsp.f20.mdgen.BaseSounderDirectActivationPriorityEnum"):baseSounderDirectActivationPriorityEnumClass,
                     elementServices.getFeatureCodecEnum(),
                     BaseSounderDirectActivationPriorityEnum.PRIO1_ACTIVATION
                  );

         // deviceWiringEnumClass was already cached by the actualDeviceWiring entry, so no second
         // lookup occurs.
         propertyList[5] = elementServices.createPropertyDescription(
                     "configuredDeviceWiring",
                     ElementPropertyType.ENUM,
                     FeatureCategory.CONFIG,
                     false,
                     true,
                     1,
                     1,
                     false,
                     OBJECT_configuredDeviceWiring,
                     46,
                     deviceWiringEnumClass==null?deviceWiringEnumClass=classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum"):deviceWiringEnumClass,
                     elementServices.getFeatureCodecEnum(),
                     DeviceWiringEnum.UNDEFINED
                  );

         propertyList[6] = elementServices.createPropertyDescription(
                     "externalAiDirectActivation",
                     ElementPropertyType.ENUM,
                     FeatureCategory.CONFIG,
                     false,
                     false,
                     1,
                     1,
                     false,
                     OBJECT_externalAiDirectActivation,
                     47,
                     channelDirectActivationEnumClass==null?channelDirectActivationEnumClass=classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"):channelDirectActivationEnumClass,
                     elementServices.getFeatureCodecEnum(),
                     ChannelDirectActivationEnum.NO_ACTIVATION
                  );

         // Boolean entries pass Boolean.TYPE and a null default here; the value an instance starts
         // with is written in initDerivedPropertiesArrays, true for this property.
         propertyList[7] = elementServices.createPropertyDescription(
                     "externalAiOnDetectorOrWalkTest",
                     ElementPropertyType.BOOLEAN,
                     FeatureCategory.CONFIG,
                     false,
                     true,
                     1,
                     1,
                     false,
                     BOOLEAN_externalAiOnDetectorOrWalkTest,
                     48,
                     Boolean.TYPE,
                     elementServices.getFeatureCodecBoolean(),
                     null
                  );

         propertyList[8] = elementServices.createPropertyDescription(
                     "fd20mp1_sp1",
                     ElementPropertyType.BOOLEAN,
                     FeatureCategory.CONFIG,
                     false,
                     true,
                     1,
                     1,
                     false,
                     BOOLEAN_fd20mp1_sp1,
                     49,
                     Boolean.TYPE,
                     elementServices.getFeatureCodecBoolean(),
                     null
                  );

         propertyList[9] = elementServices.createPropertyDescription(
                     "fd20mp2_0",
                     ElementPropertyType.BOOLEAN,
                     FeatureCategory.CONFIG,
                     false,
                     true,
                     1,
                     1,
                     false,
                     BOOLEAN_fd20mp2_0,
                     50,
                     Boolean.TYPE,
                     elementServices.getFeatureCodecBoolean(),
                     null
                  );

         // hwType uses the literal slot 7 instead of a constant; it is the entry named in
         // overWrittenPropertyIndexList, and initDerivedPropertiesArrays writes its starting value
         // into intProperties[7].
         propertyList[10] = elementServices.createPropertyDescription(
                     "hwType",
                     ElementPropertyType.INT,
                     FeatureCategory.CONFIG,
                     false,
                     true,
                     1,
                     1,
                     false,
                     7,
                     51,
                     Integer.TYPE,
                     elementServices.getFeatureCodecInt(),
                     null
                  );

         propertyList[11] = elementServices.createPropertyDescription(
                     "isInternalAiOperationDisabled",
                     ElementPropertyType.BOOLEAN,
                     FeatureCategory.CONFIG,
                     false,
                     true,
                     1,
                     1,
                     false,
                     BOOLEAN_isInternalAiOperationDisabled,
                     52,
                     Boolean.TYPE,
                     elementServices.getFeatureCodecBoolean(),
                     null
                  );

         propertyList[12] = elementServices.createPropertyDescription(
                     "isIsolatorWiringSupported",
                     ElementPropertyType.BOOLEAN,
                     FeatureCategory.CONFIG,
                     false,
                     true,
                     1,
                     1,
                     false,
                     BOOLEAN_isIsolatorWiringSupported,
                     53,
                     Boolean.TYPE,
                     elementServices.getFeatureCodecBoolean(),
                     null
                  );

         // The only own property in FeatureCategory.PROCESS and the only one typed
         // FLOATTHREEDECIMALPLACESASINT; its value is held as a plain int in slot 20.
         propertyList[13] = elementServices.createPropertyDescription(
                     "sensitivityPercentagePerFoot",
                     ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                     FeatureCategory.PROCESS,
                     false,
                     true,
                     1,
                     1,
                     false,
                     INT_sensitivityPercentagePerFoot,
                     54,
                     Integer.TYPE,
                     elementServices.getFeatureCodecInt(),
                     null
                  );

      }
      catch (RuntimeException e) {
         // Only RuntimeExceptions from the property entries are caught; a NoClassDefFoundError
         // from classForName is an Error and passes through, and failures in the child-group
         // entries or the merge are outside the try.
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceP2DetectorFDOOTC441Elem" }, e);
         log.logp(Level.ERROR, "DeviceP2DetectorFDOOTC441Elem", "static()", msg);
         // The new exception is built from the message alone, without e as its cause. Because the
         // static field is assigned only at the very end, it stays null after this throw, so the
         // next constructor or accessor call tries the whole build again.
         throw new RuntimeException(msg);
      }

      /*
       * Own child groups
       */
      childGroupList[0] = elementServices.createChildGroupDescription(
            "baseSounder",
            FeatureCategory.CONFIG,
            "ChannelPhysSounderP2BaseULElem",
            true,
            0,
            1,
            true,
            childGroup_baseSounder,
            60,
              dsElementClass==null?dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
            elementServices.getFeatureCodecChildGroup()
         );

      // genericChannel and baseSounder are declared with 0, 1 and true, and their getters read
      // them as arrays; the three groups below use 1, 1 and false and are read with getSingle.
      childGroupList[1] = elementServices.createChildGroupDescription(
            "genericChannel",
            FeatureCategory.CONFIG,
            "ChannelPhysOutputExternalAiP2HSeriesElem",
            true,
            0,
            1,
            true,
            childGroup_genericChannel,
            61,
              dsElementClass==null?dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
            elementServices.getFeatureCodecChildGroup()
         );

      // The third argument names the child element class, the same class that
      // getInputP2LimitSwitch casts to and addToInputP2LimitSwitch accepts.
      childGroupList[2] = elementServices.createChildGroupDescription(
            "inputP2LimitSwitch",
            FeatureCategory.CONFIG,
            "ChannelPhysInputP2LimitSwitchElem",
            true,
            1,
            1,
            false,
            childGroup_inputP2LimitSwitch,
            62,
              dsElementClass==null?dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
            elementServices.getFeatureCodecChildGroup()
         );

      // Every group passes the same cached DsElement class, loaded once by the first group's
      // ternary.
      childGroupList[3] = elementServices.createChildGroupDescription(
            "sensor",
            FeatureCategory.CONFIG,
            "ChannelPhysSensorP2AutomaticOpticalFDULElem",
            true,
            1,
            1,
            false,
            childGroup_sensor,
            63,
              dsElementClass==null?dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
            elementServices.getFeatureCodecChildGroup()
         );

      // Last own group; its index 8 is the highest, which is why CHILD_GROUPS_COUNT is 9.
      childGroupList[4] = elementServices.createChildGroupDescription(
            "sensorGas",
            FeatureCategory.CONFIG,
            "ChannelPhysSensorP2GasElem",
            true,
            1,
            1,
            false,
            childGroup_sensorGas,
            64,
              dsElementClass==null?dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
            elementServices.getFeatureCodecChildGroup()
         );

      /*
       * Own commands
       */
      CommandInfo[] commandInfoList = new CommandInfo[] {
         CommandPoolImpl.rqDisableRawDataLogging
         ,CommandPoolImpl.rqEnableRawDataSet1Logging
         ,CommandPoolImpl.rqEnableRawDataSet2Logging
         ,CommandPoolImpl.rqEnableRawDataSet3Logging
         ,CommandPoolImpl.rqRemoveDevice
         ,CommandPoolImpl.rqReportParameterSet
         ,CommandPoolImpl.rqReportSensitivity
         ,CommandPoolImpl.rqReportTemperature
         ,CommandPoolImpl.rqSetCustomerText
      };

      /*
       * Inherit properties from super elements
       */
      PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
      // copyFeatureList gets the expected merged size; for example, with 40 inherited properties
      // it is 40 + 14 - 1 = 53, the one subtracted for the single overwritten entry.
      List newPropertys = copyFeatureList(
         fatherProperties,
         propertyList,
         overWrittenPropertyIndexList,
         fatherProperties.length + propertyList.length - overWrittenPropertyIndexList.length
      );
      // The target array has that same length, so by the List.toArray contract a list of exactly
      // that many entries is copied into it and it is returned directly.
      PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overWrittenPropertyIndexList.length]);

      /*
       * Inherit references from super elements
       */
      ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
      // Parent references first, then own ones; with referenceList empty the length equals the
      // parent's count.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      /*
       * Inherit child groups from super elements
       */
      ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
      // Parent groups are copied first and the five own groups after them, so an own group's
      // position is fatherChildGroups.length plus its place in childGroupList, 0 for baseSounder
      // up to 4 for sensorGas.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      /*
       * Now create element type description
       */
      elementTypeDescription = elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfoList,
         Discipline.FIRE,
         ElementCategory.DEVICE_P2_UL,
         "DeviceP2DetectorFDOOTC441Elem",
         false,
         72
      );
   }

   /**
    * Called only by the three public constructors. It gives this instance fresh arrays and lists
    * at the sizes fixed by the *_COUNT constants, and must run before any getter, setter,
    * setFields or decode touches featureArray.
    */
   private void initArrays() {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);
      // Defaults come after allocation because initDerivedPropertiesArrays indexes straight into
      // the new arrays; called earlier it would hit null arrays.
      initDerivedPropertiesArrays();
   }

   /**
    * Overrides the parent's hook: super writes the parent's defaults first, then the seven own
    * defaults follow, so any slot written by both ends with this class's value.
    */
   protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();
      /*  externalAiOnDetectorOrWalkTest default value  */ featureArray.booleanProperties[4]=true;
      /*  fd20mp1_sp1 default value  */ featureArray.booleanProperties[5]=false;
      /*  fd20mp2_0 default value  */ featureArray.booleanProperties[6]=false;
      /*  isInternalAiOperationDisabled default value  */ featureArray.booleanProperties[7]=false;
      /*  isIsolatorWiringSupported default value  */ featureArray.booleanProperties[8]=true;
      /*  sensitivityPercentagePerFoot default value  */ featureArray.intProperties[20]=65535;
      /*  hwType default value  */ featureArray.intProperties[7]=197;
   }

   //---------------------------------------------------------------------------
   //  elementTypeDescription
   //---------------------------------------------------------------------------

   public ElementTypeDescription getElementTypeDescription() {
      // Returns the shared static description; it is non-null once any constructor has returned
      // normally, because the protected constructor builds it or throws.
      return elementTypeDescription;
   }

   /**
     * Retrieve the element type description prototype of this element.
     * @return element description
     */
   public static ElementTypeDescription elementTypeDescription() {
      // Lets static callers, and the add and remove methods below, get the description even before
      // any instance has been built.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   /**
    * A new array is made on each call, so a caller that changes the result does not alter the
    * shared superElements.
    */
   public String[] getSuperElements() {
      String[] arrayToReturn = new String[superElements.length];
      java.lang.System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }


   //---------------------------------------------------------------------------
   //  getter and setter methods for properties
   //---------------------------------------------------------------------------
   public DeviceWiringEnum getActualDeviceWiring() {
      // Object getters return the raw slot content; this class's initDerivedPropertiesArrays sets
      // no starting value for any object slot.
      return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_actualDeviceWiring];
   }

   public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
      return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
   }

   public ChannelDirectActivationEnum getBaseSounderDirectActivationByGasZone() {
      return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivationByGasZone];
   }

   public BaseSounderDirectActivationPriorityEnum getBaseSounderDirectActivationByGasZonePriority() {
      return (BaseSounderDirectActivationPriorityEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivationByGasZonePriority];
   }

   public BaseSounderDirectActivationPriorityEnum getBaseSounderDirectActivationPriority() {
      return (BaseSounderDirectActivationPriorityEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority];
   }

   /**
    * configuredDeviceWiring and actualDeviceWiring are separate slots, 18 and 13, and setting one
    * never changes the other.
    */
   public DeviceWiringEnum getConfiguredDeviceWiring() {
      return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_configuredDeviceWiring];
   }

   public ChannelDirectActivationEnum getExternalAiDirectActivation() {
      return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];
   }

   /**
    * Starts as true, set in initDerivedPropertiesArrays, until a setter changes it.
    */
   public boolean getExternalAiOnDetectorOrWalkTest() {
      return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
   }

   /**
    * Starts as false, set in initDerivedPropertiesArrays.
    */
   public boolean getFd20mp1_sp1() {
      return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
   }

   public boolean getFd20mp2_0() {
      return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
   }

   public boolean getIsInternalAiOperationDisabled() {
      return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
   }

   /**
    * Starts as true, set in initDerivedPropertiesArrays.
    */
   public boolean getIsIsolatorWiringSupported() {
      return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
   }

   /**
    * Returns the raw int in slot 20; its starting value is 65535, written in
    * initDerivedPropertiesArrays.
    */
   public int getSensitivityPercentagePerFoot() {
      return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
   }

   /**
    * The comparison calls equals on the argument, so a null value throws NullPointerException
    * before anything changes. An equal value returns true with no store or notification.
    */
   public final boolean setActualDeviceWiring(DeviceWiringEnum value) {
      synchronized(this) {
         if(!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
            featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
            // The slot is written before persisting, so if storePersistentValue reports failure
            // the method returns false with the new value already held in memory and without
            // notifying watchers.
            if(!storePersistentValue(getElementTypeDescription().getPropertyList()[41],41))
               return false;
            // Watchers are told only after the value is both set and stored, never for an
            // unchanged value.
            notifyElementWatches();
            return true;
         }
         else {
            return true;
         }
      }
   }

   /**
    * Follows the same compare, write, persist and notify order, persisting through position 44 of
    * this type's merged property list.
    */
   public final boolean setBaseSounderDirectActivationByGasZonePriority(BaseSounderDirectActivationPriorityEnum value) {
      synchronized(this) {
         if(!value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationByGasZonePriority])) {
            featureArray.objectProperties[OBJECT_baseSounderDirectActivationByGasZonePriority] = value;
            if(!storePersistentValue(getElementTypeDescription().getPropertyList()[44],44))
               return false;
            notifyElementWatches();
            return true;
         }
         else {
            return true;
         }
      }
   }

   /**
    * Separate slot from the gas-zone priority above; the two priorities can hold different values.
    */
   public final boolean setBaseSounderDirectActivationPriority(BaseSounderDirectActivationPriorityEnum value) {
      synchronized(this) {
         if(!value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority])) {
            featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority] = value;
            if(!storePersistentValue(getElementTypeDescription().getPropertyList()[45],45))
               return false;
            notifyElementWatches();
            return true;
         }
         else {
            return true;
         }
      }
   }

   /**
    * Persists through position 46 of the merged property list.
    */
   public final boolean setConfiguredDeviceWiring(DeviceWiringEnum value) {
      synchronized(this) {
         if(!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
            featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
            if(!storePersistentValue(getElementTypeDescription().getPropertyList()[46],46))
               return false;
            notifyElementWatches();
            return true;
         }
         else {
            return true;
         }
      }
   }

   /**
    * A primitive comparison, so there is no null case; the lock covers the compare, write and
    * store together, so two threads on one instance cannot both see the old value and both
    * persist.
    */
   public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
      synchronized(this) {
         if(value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
            featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
            if(!storePersistentValue(getElementTypeDescription().getPropertyList()[48],48))
               return false;
            notifyElementWatches();
            return true;
         }
         else {
            return true;
         }
      }
   }

   /**
    * Starts as false; a call with false on a fresh instance returns true without storing.
    */
   public final boolean setFd20mp1_sp1(boolean value) {
      synchronized(this) {
         if(value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
            featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
            if(!storePersistentValue(getElementTypeDescription().getPropertyList()[49],49))
               return false;
            notifyElementWatches();
            return true;
         }
         else {
            return true;
         }
      }
   }

   public final boolean setFd20mp2_0(boolean value) {
      synchronized(this) {
         if(value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
            featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
            if(!storePersistentValue(getElementTypeDescription().getPropertyList()[50],50))
               return false;
            notifyElementWatches();
            return true;
         }
         else {
            return true;
         }
      }
   }

   /**
    * Starts as false; like the other boolean setters, a failed store leaves the new value in the
    * slot and returns false.
    */
   public final boolean setIsInternalAiOperationDisabled(boolean value) {
      synchronized(this) {
         if(value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
            featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
            if(!storePersistentValue(getElementTypeDescription().getPropertyList()[51],51))
               return false;
            notifyElementWatches();
            return true;
         }
         else {
            return true;
         }
      }
   }

   /**
    * Starts as true, so only a call with false changes the slot on a fresh instance.
    */
   public final boolean setIsIsolatorWiringSupported(boolean value) {
      synchronized(this) {
         if(value != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
            featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
            if(!storePersistentValue(getElementTypeDescription().getPropertyList()[52],52))
               return false;
            notifyElementWatches();
            return true;
         }
         else {
            return true;
         }
      }
   }

   /**
    * Unlike the other setters in this class, no storePersistentValue call is made, so this method
    * always returns true once the value is set.
    */
   public final boolean setSensitivityPercentagePerFoot(int value) {
      synchronized(this) {
         if(value != featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
            featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
            // Watchers are still notified on every real change even though nothing is persisted.
            notifyElementWatches();
            return true;
         }
         else {
            // An equal value, for example 65535 on a fresh instance, returns true without
            // notifying watchers.
            return true;
         }
      }
   }

   //---------------------------------------------------------------------------
   //  getter methods for child groups
   //---------------------------------------------------------------------------
   public ChannelPhysSounderP2BaseULElem[] getBaseSounder() {
      // Read as an array because this group, like genericChannel, is declared with the bounds 0
      // and 1.
      return (ChannelPhysSounderP2BaseULElem[])featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseULElem[0], childGroup_baseSounder);
   }

   public ChannelPhysOutputExternalAiP2HSeriesElem[] getGenericChannel() {
      return (ChannelPhysOutputExternalAiP2HSeriesElem[])featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2HSeriesElem[0], childGroup_genericChannel);
   }

   /**
    * getSingle is used for the groups declared with 1, 1 and false; the cast fails if the stored
    * child is of another class.
    */
   public ChannelPhysInputP2LimitSwitchElem getInputP2LimitSwitch() {
      return (ChannelPhysInputP2LimitSwitchElem)featureArray.childGroupList.getSingle(childGroup_inputP2LimitSwitch);
   }

   public ChannelPhysSensorP2AutomaticOpticalFDULElem getSensor() {
      return (ChannelPhysSensorP2AutomaticOpticalFDULElem)featureArray.childGroupList.getSingle(childGroup_sensor);
   }

   public ChannelPhysSensorP2GasElem getSensorGas() {
      return (ChannelPhysSensorP2GasElem)featureArray.childGroupList.getSingle(childGroup_sensorGas);
   }

   //---------------------------------------------------------------------------
   //  setter methods for child groups
   //---------------------------------------------------------------------------
   public int addToBaseSounder(ChannelPhysSounderP2BaseULElem child) throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException {
      // Goes through the static elementTypeDescription(), so the description is built if needed,
      // and looks up the group's description with childGroup_baseSounder.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
   }

   /**
    * Uses the same group description as the add call, so add and remove always act on the same
    * group.
    */
   public int removeFromBaseSounder(ChannelPhysSounderP2BaseULElem child) throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
   }

   public int addToGenericChannel(ChannelPhysOutputExternalAiP2HSeriesElem child) throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
   }

   public int removeFromGenericChannel(ChannelPhysOutputExternalAiP2HSeriesElem child) throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
   }

   /**
    * The declared exceptions come from addChild; this method adds no checks of its own.
    */
   public int addToInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchElem child) throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
   }

   public int removeFromInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchElem child) throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
   }

   public int addToSensor(ChannelPhysSensorP2AutomaticOpticalFDULElem child) throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
   }

   public int removeFromSensor(ChannelPhysSensorP2AutomaticOpticalFDULElem child) throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
   }

   /**
    * Passes index 8, the last own group, to look up the description.
    */
   public int addToSensorGas(ChannelPhysSensorP2GasElem child) throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensorGas));
   }

   public int removeFromSensorGas(ChannelPhysSensorP2GasElem child) throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensorGas));
   }


   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so it
    * can be used inside the builder's ternary cache expressions without a throws clause.
    */
   static Class classForName(String className) {
      try {
         // Class.forName(String) loads and initialises the named class with the caller's class
         // loader.
         return Class.forName(className);
      }
      catch(ClassNotFoundException e) {
         // The Error keeps only the message of the original exception, not the exception itself as
         // its cause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   //---------------------------------------------------------------------------
   //  Command Interface for the element
   //---------------------------------------------------------------------------
   public interface Commands
      extends AutoConfigurationInterface.Commands, BaseSounderULOnFireGasDetectorInterface.Commands,
              DeviceP2DetectorElem.Commands, DeviceWiringInterface.Commands,
              DiagnosticDetectorSensitivityInterface.Commands, DiagnosticDetectorTemperatureInterface.Commands,
              ExternalAiULInterface.Commands, InternalAiOperationModeInterface.Commands,
              LimitSwitchInterface.Commands, SintesoVersionInterface.Commands,
              TSMTestableAmbientSupervisionInterface.Commands,
              TSMTestableConfiguredNeuralInterface.Commands,
              TSMTestableConfiguredThermalInterface.Commands, TSMTestableGasInterface.Commands {}
}
