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
 * DeviceP2Detector
 */
public class DeviceP2DetectorFDT421Elem extends DeviceP2DetectorElem
implements
InternalAiOperationModeInterface,
ExternalAiULInterface,
BaseSounderULInterface,
SintesoVersionInterface,
AutoConfigurationInterface,
LimitSwitchInterface,
DiagnosticDetectorTemperatureInterface,
DeviceWiringInterface,
TSMTestableThermalInterface,
TSMTestableAmbientSupervisionInterface {
   private static final int INT_PROPERTIES_COUNT = 20;
   private static final int LONG_PROPERTIES_COUNT = 5;
   private static final int BOOLEAN_PROPERTIES_COUNT = 9;
    protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
    protected static final int BOOLEAN_fd20mp1_sp1 = 5;
    protected static final int BOOLEAN_fd20mp2_0 = 6;
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 7;
    protected static final int BOOLEAN_isIsolatorWiringSupported = 8;
   private static final int BYTE_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 18;
    protected static final int OBJECT_actualDeviceWiring = 13;
    protected static final int OBJECT_baseSounderDirectActivation = 14;
    protected static final int OBJECT_baseSounderDirectActivationPriority = 15;
    protected static final int OBJECT_configuredDeviceWiring = 16;
    protected static final int OBJECT_externalAiDirectActivation = 17;
   private final static int CHILD_GROUPS_COUNT = 8;
    protected static final int childGroup_baseSounder = 4;
    protected static final int childGroup_genericChannel = 5;
    protected static final int childGroup_inputP2LimitSwitch = 6;
    protected static final int childGroup_sensor = 7;
   private static final int REFERENCES_COUNT = 1;
   private static final String[] superElements = {"DeviceP2DetectorFDT421Elem","ApplicationObjectInterface","AutoConfigurationInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","BaseSounderULInterface","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","DeviceElem","DeviceInterface","DeviceP2DetectorElem","DeviceP2Elem","DeviceWiringInterface","DiagnosticDetectorTemperatureInterface","EposElement","ExchangeDateInterface","ExternalAiBaseInterface","ExternalAiULInterface","FC20Element","InternalAiOperationModeInterface","LimitSwitchInterface","PairedDeviceInterface","PhysicalElemInterface","QbusInterface","ReferenceableInterface","SintesoVersionInterface","TSMTestableAmbientSupervisionInterface","TSMTestableThermalInterface"};
   private static ElementTypeDescription elementTypeDescription = null;


   static Class deviceWiringEnumClass;
   static Class channelDirectActivationEnumClass;
   static Class baseSounderDirectActivationPriorityEnumClass;
   static Class dsElementClass;




    /**
     * Builds the shared static type description the first time any instance is created, so every
     * later instance and the static accessor reuse the same object.
     */
    protected DeviceP2DetectorFDT421Elem(   DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);

      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * Erzeugt ein DeviceP2DetectorFDT421Elem
    *   @param propertiesAndReferences
    *   @throws QuickletException
    */
   public DeviceP2DetectorFDT421Elem(final Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the protected one first, so the type description
        // exists before the feature arrays are sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // The arrays must exist before setFields runs, because values are written into the slots
        // that initArrays created.
        setFields(propertiesAndReferences);
   }

   /**
    * Erzeugt ein DeviceP2DetectorFDT421Elem (Deserialize)
    *   @param buffer
    *   @throws QuickletException
    */
   public DeviceP2DetectorFDT421Elem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding writes into the arrays, so initArrays has to come first; any default from
        // initDerivedPropertiesArrays is then replaced by whatever the buffer carries.
        decode(buffer);
   }

   /**
    * Erzeugt ein DeviceP2DetectorFDT421Elem ohne Werte zu setzen
    *   @throws QuickletException
    */
   public DeviceP2DetectorFDT421Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
   }

   /**
    * Merges this class's properties, references and child groups onto those of
    * DeviceP2DetectorElem, and stores the result in the static field.
    */
   private static void createElementTypeDescription() {
      // Index 8 of the local propertyList (hwType) replaces the parent's entry of that name
      // instead of being added. The merged size is therefore parent count + 11 - 1; with 40 parent
      // properties it would be 50.
      final int[] overwrittenPropertyIndexList = {8};

      // Each entry's slot number must match the constants above: objects at 13..17, booleans at
      // 4..8 and hwType at int slot 7. A mismatch would make getters and setters read a different
      // property than the one described.
      final PropertyDescription[] propertyList = new PropertyDescription[11];
      final ReferenceDescription[] referenceList = new ReferenceDescription[0];
      final ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
      // Only property creation is guarded; a failure here is logged and rethrown, so the class
      // cannot be used without a complete description.
      try {
         // The enum class is loaded on first use and cached in the static field.
         // configuredDeviceWiring reuses the same cached class.
         propertyList[0] =
                     elementServices.createPropertyDescription("actualDeviceWiring",
                                                               ElementPropertyType.ENUM,
                                                               FeatureCategory.CONFIG,
                                                               false,
                                                               true,
                                                               1,
                                                               1,
                                                               false,
                                                               13,
                                                               41,
                                                               deviceWiringEnumClass == null ? (deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) : deviceWiringEnumClass,
                                                               elementServices.getFeatureCodecEnum(),
                                                               com.siemens.fsp.f20.mdgen.DeviceWiringEnum.UNDEFINED);
         propertyList[1] =
                     elementServices.createPropertyDescription("baseSounderDirectActivation",
                                                               ElementPropertyType.ENUM,
                                                               FeatureCategory.CONFIG,
                                                               false,
                                                               false,
                                                               1,
                                                               1,
                                                               false,
                                                               14,
                                                               42,
                                                               channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass,
                                                               elementServices.getFeatureCodecEnum(),
                                                               com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum.NO_ACTIVATION);
         propertyList[2] =
                     elementServices.createPropertyDescription("baseSounderDirectActivationPriority",
                                                               ElementPropertyType.ENUM,
                                                               FeatureCategory.CONFIG,
                                                               false,
                                                               true,
                                                               1,
                                                               1,
                                                               false,
                                                               15,
                                                               43,
                                                               baseSounderDirectActivationPriorityEnumClass == null ? (baseSounderDirectActivationPriorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.BaseSounderDirectActivationPriorityEnum")) : baseSounderDirectActivationPriorityEnumClass,
                                                               elementServices.getFeatureCodecEnum(),
                                                               com.siemens.fsp.f20.mdgen.BaseSounderDirectActivationPriorityEnum.PRIO1_ACTIVATION);
         propertyList[3] =
                     elementServices.createPropertyDescription("configuredDeviceWiring",
                                                               ElementPropertyType.ENUM,
                                                               FeatureCategory.CONFIG,
                                                               false,
                                                               true,
                                                               1,
                                                               1,
                                                               false,
                                                               16,
                                                               44,
                                                               deviceWiringEnumClass == null ? (deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) : deviceWiringEnumClass,
                                                               elementServices.getFeatureCodecEnum(),
                                                               com.siemens.fsp.f20.mdgen.DeviceWiringEnum.UNDEFINED);
         propertyList[4] =
                     elementServices.createPropertyDescription("externalAiDirectActivation",
                                                               ElementPropertyType.ENUM,
                                                               FeatureCategory.CONFIG,
                                                               false,
                                                               false,
                                                               1,
                                                               1,
                                                               false,
                                                               17,
                                                               45,
                                                               channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass,
                                                               elementServices.getFeatureCodecEnum(),
                                                               com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum.NO_ACTIVATION);
         propertyList[5] =
                     elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest",
                                                               ElementPropertyType.BOOLEAN,
                                                               FeatureCategory.CONFIG,
                                                               false,
                                                               true,
                                                               1,
                                                               1,
                                                               false,
                                                               4,
                                                               46,
                                                               boolean.class,
                                                               elementServices.getFeatureCodecBoolean(),
                                                               null);
         propertyList[6] =
                     elementServices.createPropertyDescription("fd20mp1_sp1",
                                                               ElementPropertyType.BOOLEAN,
                                                               FeatureCategory.CONFIG,
                                                               false,
                                                               true,
                                                               1,
                                                               1,
                                                               false,
                                                               5,
                                                               47,
                                                               boolean.class,
                                                               elementServices.getFeatureCodecBoolean(),
                                                               null);
         propertyList[7] =
                     elementServices.createPropertyDescription("fd20mp2_0",
                                                               ElementPropertyType.BOOLEAN,
                                                               FeatureCategory.CONFIG,
                                                               false,
                                                               true,
                                                               1,
                                                               1,
                                                               false,
                                                               6,
                                                               48,
                                                               boolean.class,
                                                               elementServices.getFeatureCodecBoolean(),
                                                               null);
         // This redeclares an inherited property so that this subtype can give it its own default,
         // which is set in initDerivedPropertiesArrays.
         propertyList[8] =
                     elementServices.createPropertyDescription("hwType",
                                                               ElementPropertyType.INT,
                                                               FeatureCategory.CONFIG,
                                                               false,
                                                               true,
                                                               1,
                                                               1,
                                                               false,
                                                               7,
                                                               49,
                                                               int.class,
                                                               elementServices.getFeatureCodecInt(),
                                                               null);
         propertyList[9] =
                     elementServices.createPropertyDescription("isInternalAiOperationDisabled",
                                                               ElementPropertyType.BOOLEAN,
                                                               FeatureCategory.CONFIG,
                                                               false,
                                                               true,
                                                               1,
                                                               1,
                                                               false,
                                                               7,
                                                               50,
                                                               boolean.class,
                                                               elementServices.getFeatureCodecBoolean(),
                                                               null);
         propertyList[10] =
                     elementServices.createPropertyDescription("isIsolatorWiringSupported",
                                                               ElementPropertyType.BOOLEAN,
                                                               FeatureCategory.CONFIG,
                                                               false,
                                                               true,
                                                               1,
                                                               1,
                                                               false,
                                                               8,
                                                               51,
                                                               boolean.class,
                                                               elementServices.getFeatureCodecBoolean(),
                                                               null);
      }
      catch (final RuntimeException e) {
         final String msg =
                  getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2DetectorFDT421Elem"}, e);


         log.logp(Level.ERROR, "DeviceP2DetectorFDT421Elem", "static()", msg.toString());
         // The message is rethrown unchecked, so the error reaches whoever first triggered the
         // description build: a constructor or elementTypeDescription().
         throw new RuntimeException(msg);
      }

      // Child group slots 4..7 are appended after the parent's groups, which matches
      // CHILD_GROUPS_COUNT 8 and the childGroup_ constants. The two numbers after the type name
      // are the minimum and maximum counts, 0..1 here.
      childGroupList[0] =
                  elementServices.createChildGroupDescription("baseSounder",
                                                              FeatureCategory.CONFIG,
                                                              "ChannelPhysSounderP2BaseULElem",
                                                              true,
                                                              0,
                                                              1,
                                                              true,
                                                              4,
                                                              57,
                                                              dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                              elementServices.getFeatureCodecChildGroup());
      childGroupList[1] =
                  elementServices.createChildGroupDescription("genericChannel",
                                                              FeatureCategory.CONFIG,
                                                              "ChannelPhysOutputExternalAiP2HSeriesElem",
                                                              true,
                                                              0,
                                                              1,
                                                              true,
                                                              5,
                                                              58,
                                                              dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                              elementServices.getFeatureCodecChildGroup());
      // The limit switch and sensor groups are 1..1, so they are read with getSingle rather than
      // as arrays.
      childGroupList[2] =
                  elementServices.createChildGroupDescription("inputP2LimitSwitch",
                                                              FeatureCategory.CONFIG,
                                                              "ChannelPhysInputP2LimitSwitchFixedTempElem",
                                                              true,
                                                              1,
                                                              1,
                                                              false,
                                                              6,
                                                              59,
                                                              dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                              elementServices.getFeatureCodecChildGroup());
      childGroupList[3] =
                  elementServices.createChildGroupDescription("sensor",
                                                              FeatureCategory.CONFIG,
                                                              "ChannelPhysSensorP2AutomaticThermalFDULElem",
                                                              true,
                                                              1,
                                                              1,
                                                              false,
                                                              7,
                                                              60,
                                                              dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                              elementServices.getFeatureCodecChildGroup());

      final CommandInfo[] commandInfos =
               new CommandInfo[] {CommandPoolImpl.rqDisableRawDataLogging,
                                  CommandPoolImpl.rqEnableRawDataSet1Logging,
                                  CommandPoolImpl.rqEnableRawDataSet2Logging,
                                  CommandPoolImpl.rqEnableRawDataSet3Logging,
                                  CommandPoolImpl.rqRemoveDevice,
                                  CommandPoolImpl.rqReportTemperature,
                                  CommandPoolImpl.rqSetCustomerText};

      // Requesting the parent description here builds it first if needed, so parent and child
      // descriptions are always created in that order.
      final PropertyDescription[] fatherProperties =
               DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
      // The expected size passed here must agree with overwrittenPropertyIndexList; adding a local
      // property without an override grows it by one.
      final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                          fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      final PropertyDescription[] newPropertyList =
               (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

      final ReferenceDescription[] fatherReferences =
               DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
      // The local reference list is empty, so the merged list is a copy of the parent's
      // references.
      final ReferenceDescription[] newReferenceList =
               new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      final ChildGroupDescription[] fatherChildGroups =
               DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
      // Parent groups come first and local groups follow, so parent slot numbers stay valid in
      // this subtype.
      final ChildGroupDescription[] newChildGroupList =
               new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      elementTypeDescription =
               elementServices.createElementTypeDescription(newPropertyList,
                                                                    newReferenceList,
                                                                    newChildGroupList,
                                                                    commandInfos,
                                                                    Discipline.FIRE,
                                                                    ElementCategory.DEVICE_P2_UL,
                                                                    "DeviceP2DetectorFDT421Elem",
                                                                    false,
                                                                    68);
   }

   /**
    * The array sizes must exceed the highest index used: 9 booleans for index 8, 18 objects for
    * index 17, 8 child groups for index 7.
    */
   private void initArrays() {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      // The literal 1 equals BYTE_PROPERTIES_COUNT; keep them in step if either changes.
      featureArray.byteProperties = new byte[1];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);
      initDerivedPropertiesArrays();
   }

   /**
    * Diese Methode wird von initArrays aufgerufen und ist dafür da die Werte der abgeleiteten Propertys zu initialisieren.
    * Bei einfachem Ableiten muss diese Methode überschrieben und von der überschreibengen Methode die Methode des Vaters aufgerufen werden um die Werte des Vaters zu initialisieren
    */
   protected void initDerivedPropertiesArrays() {
       // The parent defaults are set first, so the assignments below override any slot the parent
       // also initialises.
       super.initDerivedPropertiesArrays();

       featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]= true;
       featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]= false;
       featureArray.booleanProperties[BOOLEAN_fd20mp2_0]= false;
       featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]= false;
       featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]= true;

       // hwType
       featureArray.intProperties[7]= 195;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   /**
    * Liefert die statische Elementbeschreibung.
    * 
    * @return Get the element Type Description.
    */
   public static ElementTypeDescription elementTypeDescription() {
      // Builds the description on demand so that static callers, such as subclasses merging their
      // own lists, work before any instance exists.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

    @Override
   public String[] getSuperElements() {
      // A copy is returned so callers cannot alter the shared static array.
      final String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
      return arrayToReturn;
   }

   /**
    *  actualDeviceWiring
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    *
    * {@inheritDoc}
    */
    @Override
    public DeviceWiringEnum getActualDeviceWiring() {
        return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_actualDeviceWiring];
    }

   /**
    *  baseSounderDirectActivation
    *  access: <b>GET, </b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    *
    * {@inheritDoc}
    */
    @Override
    public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
        return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
    }

   /**
    *  baseSounderDirectActivationPriority
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    *
    * {@inheritDoc}
    */
    @Override
    public BaseSounderDirectActivationPriorityEnum getBaseSounderDirectActivationPriority() {
        return (BaseSounderDirectActivationPriorityEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority];
    }

   /**
    *  configuredDeviceWiring
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    *
    * {@inheritDoc}
    */
    @Override
    public DeviceWiringEnum getConfiguredDeviceWiring() {
        return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_configuredDeviceWiring];
    }

   /**
    *  externalAiDirectActivation
    *  access: <b>GET, </b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    *
    * {@inheritDoc}
    */
    @Override
    public ChannelDirectActivationEnum getExternalAiDirectActivation() {
        return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];
    }

   /**
    *  externalAiOnDetectorOrWalkTest
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    *
    * {@inheritDoc}
    */
    @Override
    public boolean getExternalAiOnDetectorOrWalkTest() {
        return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
    }

   /**
    * Derived property.
    *  fd20mp1_sp1
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    *
    * {@inheritDoc}
    */
    @Override
    public boolean getFd20mp1_sp1() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }

   /**
    * Derived property.
    *  fd20mp2_0
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    *
    * {@inheritDoc}
    */
    @Override
    public boolean getFd20mp2_0() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }

   /**
    * Derived property.
    *  isInternalAiOperationDisabled
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    *
    * {@inheritDoc}
    */
    @Override
    public boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }

   /**
    * Derived property.
    *  isIsolatorWiringSupported
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    *
    * {@inheritDoc}
    */
    @Override
    public boolean getIsIsolatorWiringSupported() {
        return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
    }

   /**
    * Setzt actualDeviceWiring auf den uebergebenen Wert.
    * <p>
    * <b>
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    * </b>
    * @param value neuer Wert
    * @return true wenn kein Fehler auftrat
    */
    public final boolean setActualDeviceWiring(final DeviceWiringEnum value) {
       synchronized(this)
       {
          // Calling equals on the argument means a null value throws NullPointerException. An
          // equal value returns true without storing it or notifying watches.
          if (!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring]))
          {
              // The value is written before it is persisted. If storing fails, false is returned
              // and the new value stays in the array without watches being notified.
              featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
               // storePersistentValue receives the description at that position of the merged
               // property list, together with the same position number.
               if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
                   return false;
               }
              // Watches are notified only after a change has been stored successfully.
              notifyElementWatches();
              return true;
          } else {
              return true;
          }
       }
    }

   /**
    * Setzt baseSounderDirectActivationPriority auf den uebergebenen Wert.
    * <p>
    * <b>
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    * </b>
    * @param value neuer Wert
    * @return true wenn kein Fehler auftrat
    */
    public final boolean setBaseSounderDirectActivationPriority(final BaseSounderDirectActivationPriorityEnum value) {
       // The same pattern applies: a null value throws, an unchanged value returns true, and the
       // value stays set even when storing fails.
       synchronized(this)
       {
          if (!value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority]))
          {
              featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority] = value;
               if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
                   return false;
               }
              notifyElementWatches();
              return true;
          } else {
              return true;
          }
       }
    }

   /**
    * Setzt configuredDeviceWiring auf den uebergebenen Wert.
    * <p>
    * <b>
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    * </b>
    * @param value neuer Wert
    * @return true wenn kein Fehler auftrat
    */
    public final boolean setConfiguredDeviceWiring(final DeviceWiringEnum value) {
       // The same pattern applies: a null value throws, an unchanged value returns true, and the
       // value stays set even when storing fails.
       synchronized(this)
       {
          if (!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring]))
          {
              featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
               if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
                   return false;
               }
              notifyElementWatches();
              return true;
          } else {
              return true;
          }
       }
    }

   /**
    * Setzt externalAiOnDetectorOrWalkTest auf den uebergebenen Wert.
    * <p>
    * <b>
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    * </b>
    * @param value neuer Wert
    * @return true wenn kein Fehler auftrat
    */
    public final boolean setExternalAiOnDetectorOrWalkTest(final boolean value) {
       // Primitive booleans are compared with !=, so no null case exists. An unchanged value
       // returns true without storing it.
       synchronized(this)
       {
          if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest])
          {
              featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
               if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
                   return false;
               }
              notifyElementWatches();
              return true;
          } else {
              return true;
          }
       }
    }

   /**
    * Setzt fd20mp1_sp1 auf den uebergebenen Wert.
    * <p>
    * <b>
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    * </b>
    * @param value neuer Wert
    * @return true wenn kein Fehler auftrat
    */
    public final boolean setFd20mp1_sp1(final boolean value) {
       synchronized(this)
       {
          if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])
          {
              featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
               if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)) {
                   return false;
               }
              notifyElementWatches();
              return true;
          } else {
              return true;
          }
       }
    }

   /**
    * Setzt fd20mp2_0 auf den uebergebenen Wert.
    * <p>
    * <b>
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    * </b>
    * @param value neuer Wert
    * @return true wenn kein Fehler auftrat
    */
    public final boolean setFd20mp2_0(final boolean value) {
       synchronized(this)
       {
          if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0])
          {
              featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
               if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48)) {
                   return false;
               }
              notifyElementWatches();
              return true;
          } else {
              return true;
          }
       }
    }

   /**
    * Setzt isInternalAiOperationDisabled auf den uebergebenen Wert.
    * <p>
    * <b>
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    * </b>
    * @param value neuer Wert
    * @return true wenn kein Fehler auftrat
    */
    public final boolean setIsInternalAiOperationDisabled(final boolean value) {
       synchronized(this)
       {
          if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled])
          {
              featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
               if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49)) {
                   return false;
               }
              notifyElementWatches();
              return true;
          } else {
              return true;
          }
       }
    }

   /**
    * Setzt isIsolatorWiringSupported auf den uebergebenen Wert.
    * <p>
    * <b>
    *  access: <b>GET, SET</b>
    *  qos: class.unknown
    *  hash-muss-nicht-uebereinstimmen (volatileproperty)
    *  category: CONFIG
    * </b>
    * @param value neuer Wert
    * @return true wenn kein Fehler auftrat
    */
    public final boolean setIsIsolatorWiringSupported(final boolean value) {
       synchronized(this)
       {
          if (value != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported])
          {
              featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
               if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50)) {
                   return false;
               }
              notifyElementWatches();
              return true;
          } else {
              return true;
          }
       }
    }

   /**
    * liefert den Inhalt der Kindliste baseSounder
    * <p>
    * Child Group
    * Kardinalitaet: 0..1
    *
    * {@inheritDoc}
    */
    @Override
    public ChannelPhysSounderP2BaseULElem[] getBaseSounder() {
        // Returns an array that may be empty, since the group allows 0..1 children.
        return (ChannelPhysSounderP2BaseULElem[])featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseULElem[0], childGroup_baseSounder);
    }

   /**
    * liefert den Inhalt der Kindliste genericChannel
    * <p>
    * Child Group
    * Kardinalitaet: 0..1
    *
    * {@inheritDoc}
    */
    @Override
    public ChannelPhysOutputExternalAiP2HSeriesElem[] getGenericChannel() {
        return (ChannelPhysOutputExternalAiP2HSeriesElem[])featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2HSeriesElem[0], childGroup_genericChannel);
    }

   /**
    * liefert den Inhalt der Kindliste inputP2LimitSwitch
    * <p>
    * Child Group
    * Kardinalitaet: 1..1
    *
    * {@inheritDoc}
    */
    public ChannelPhysInputP2LimitSwitchFixedTempElem getInputP2LimitSwitch() {
        // The group is declared 1..1, so it is read as a single element rather than as an array.
        return (ChannelPhysInputP2LimitSwitchFixedTempElem)featureArray.childGroupList.getSingle(childGroup_inputP2LimitSwitch);
    }

   /**
    * liefert den Inhalt der Kindliste sensor
    * <p>
    * Child Group
    * Kardinalitaet: 1..1
    *
    * {@inheritDoc}
    */
    public ChannelPhysSensorP2AutomaticThermalFDULElem getSensor() {
        return (ChannelPhysSensorP2AutomaticThermalFDULElem)featureArray.childGroupList.getSingle(childGroup_sensor);
    }

   /**
    * Fügt ein Element zu baseSounder hinzu.
    *
    * @param child Element wird hinzugefügt
    * @throws java.lang.ClassCastException if the class of the specified element prevents it from being added to this collection
    * @throws IllegalArgumentException if some property of the "ChannelPhysSounderP2BaseULElem" element prevents it from being added to this collection
    * @throws NotInConfigurationModeException bei Aufruf außerhalb des Configurationmodes
    * @return Anzahl der Child-Elements dieser ChildGroup
    */
    @Override
    public int addToBaseSounder(final ChannelPhysSounderP2BaseULElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // The static description is used so that the cardinality and element type from this
        // class's merged group list apply to the check.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }

   /**
    * Entfernt ein Element von baseSounder.
    *
    * @param child zu entfernendes Element
    * @throws java.lang.ClassCastException if the class of the specified element prevents it from being added to this collection
    * @throws IllegalArgumentException if some property of the "ChannelPhysSounderP2BaseULElem" element prevents it from being added to this collection
    * @throws NotInConfigurationModeException bei Aufruf außerhalb des Configurationmodes
    * @return Anzahl der Child-Elements dieser ChildGroup
    */
    @Override
    public int removeFromBaseSounder(final ChannelPhysSounderP2BaseULElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // Removal goes through the same group description, so the limits declared for it are
        // applied here too.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }

   /**
    * Fügt ein Element zu genericChannel hinzu.
    *
    * @param child Element wird hinzugefügt
    * @throws java.lang.ClassCastException if the class of the specified element prevents it from being added to this collection
    * @throws IllegalArgumentException if some property of the "ChannelPhysOutputExternalAiP2HSeriesElem" element prevents it from being added to this collection
    * @throws NotInConfigurationModeException bei Aufruf außerhalb des Configurationmodes
    * @return Anzahl der Child-Elements dieser ChildGroup
    */
    @Override
    public int addToGenericChannel(final ChannelPhysOutputExternalAiP2HSeriesElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
    }

   /**
    * Entfernt ein Element von genericChannel.
    *
    * @param child zu entfernendes Element
    * @throws java.lang.ClassCastException if the class of the specified element prevents it from being added to this collection
    * @throws IllegalArgumentException if some property of the "ChannelPhysOutputExternalAiP2HSeriesElem" element prevents it from being added to this collection
    * @throws NotInConfigurationModeException bei Aufruf außerhalb des Configurationmodes
    * @return Anzahl der Child-Elements dieser ChildGroup
    */
    @Override
    public int removeFromGenericChannel(final ChannelPhysOutputExternalAiP2HSeriesElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
    }

   /**
    * Fügt ein Element zu inputP2LimitSwitch hinzu.
    *
    * @param child Element wird hinzugefügt
    * @throws java.lang.ClassCastException if the class of the specified element prevents it from being added to this collection
    * @throws IllegalArgumentException if some property of the "ChannelPhysInputP2LimitSwitchFixedTempElem" element prevents it from being added to this collection
    * @throws NotInConfigurationModeException bei Aufruf außerhalb des Configurationmodes
    * @return Anzahl der Child-Elements dieser ChildGroup
    */
    public int addToInputP2LimitSwitch(final ChannelPhysInputP2LimitSwitchFixedTempElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // The group is 1..1 in its description; adding beyond that is decided by addChild from
        // that description.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
    }

   /**
    * Entfernt ein Element von inputP2LimitSwitch.
    *
    * @param child zu entfernendes Element
    * @throws java.lang.ClassCastException if the class of the specified element prevents it from being added to this collection
    * @throws IllegalArgumentException if some property of the "ChannelPhysInputP2LimitSwitchFixedTempElem" element prevents it from being added to this collection
    * @throws NotInConfigurationModeException bei Aufruf außerhalb des Configurationmodes
    * @return Anzahl der Child-Elements dieser ChildGroup
    */
    public int removeFromInputP2LimitSwitch(final ChannelPhysInputP2LimitSwitchFixedTempElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
    }

   /**
    * Fügt ein Element zu sensor hinzu.
    *
    * @param child Element wird hinzugefügt
    * @throws java.lang.ClassCastException if the class of the specified element prevents it from being added to this collection
    * @throws IllegalArgumentException if some property of the "ChannelPhysSensorP2AutomaticThermalFDULElem" element prevents it from being added to this collection
    * @throws NotInConfigurationModeException bei Aufruf außerhalb des Configurationmodes
    * @return Anzahl der Child-Elements dieser ChildGroup
    */
    public int addToSensor(final ChannelPhysSensorP2AutomaticThermalFDULElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

   /**
    * Entfernt ein Element von sensor.
    *
    * @param child zu entfernendes Element
    * @throws java.lang.ClassCastException if the class of the specified element prevents it from being added to this collection
    * @throws IllegalArgumentException if some property of the "ChannelPhysSensorP2AutomaticThermalFDULElem" element prevents it from being added to this collection
    * @throws NotInConfigurationModeException bei Aufruf außerhalb des Configurationmodes
    * @return Anzahl der Child-Elements dieser ChildGroup
    */
    public int removeFromSensor(final ChannelPhysSensorP2AutomaticThermalFDULElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }


/**
 * The checked ClassNotFoundException becomes an Error, so a missing enum class fails the static
 * description build outright.
 */
static Class classForName(String className) {
   Class classToReturn;
   try {
      classToReturn = Class.forName(className);
   }
   catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
   }
   return classToReturn;
}

   /**
    * This collects the command sets of every implemented interface and of the parent, giving this
    * element type a single command view.
    */
   public interface Commands
   extends AutoConfigurationInterface.Commands,
           BaseSounderULInterface.Commands,
           DeviceP2DetectorElem.Commands,
           DeviceWiringInterface.Commands,
           DiagnosticDetectorTemperatureInterface.Commands,
           ExternalAiULInterface.Commands,
           InternalAiOperationModeInterface.Commands,
           LimitSwitchInterface.Commands,
           SintesoVersionInterface.Commands,
           TSMTestableAmbientSupervisionInterface.Commands,
           TSMTestableThermalInterface.Commands{
   }
}
