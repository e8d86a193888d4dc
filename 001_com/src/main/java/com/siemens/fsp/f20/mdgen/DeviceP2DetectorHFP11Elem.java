/*
 * Describes and holds one kind of P2 detector element. A static, lazily built type description
 * takes the parent DeviceP2DetectorElem description and adds seven properties (two of which
 * replace parent entries), two child groups and nine commands, while each instance keeps its
 * values in typed slots of featureArray. Every public constructor first runs the protected one,
 * which builds the shared description on first use. It then runs initArrays, which sizes the slot
 * arrays and fills defaults parent-first, and only after that applies a property map or decodes a
 * frame. Getters read slots by the index constants; the setters lock the instance and notify
 * element watches, and two of them also persist through storePersistentValue, while child group
 * methods go through the merged description.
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
 * Each implemented interface also appears in superElements, and the Commands of each one are
 * merged in the nested Commands interface.
 */
public class DeviceP2DetectorHFP11Elem
      extends DeviceP2DetectorElem
      implements
      InternalAiOperationModeInterface,
      ExternalAiOrBaseSounderInterface,
      AutoConfigurationInterface,
      InternalAiHSeriesInterface,
      DiagnosticDetectorSensitivityInterface,
      DiagnosticDetectorTemperatureInterface,
      TSMTestableChamberInterface,
      TSMTestableThermalInterface,
      TSMTestableNeuralInterface {
   /**
    * Length of the int slot array built by initArrays; it must exceed every int index used in this
    * class, the highest being 20 for sensitivityPercentagePerFoot, with 15 and 7 also written in
    * initDerivedPropertiesArrays.
    */
   private static final int INT_PROPERTIES_COUNT = 21;

   /**
    * Slot of sensitivityPercentagePerFoot in intProperties; the same 20 is passed as the slot
    * argument of its property description.
    */
   protected static final int INT_sensitivityPercentagePerFoot = 20;

   //***************************** Property and element List for elementTypeDescription *****************************
   private static final int LONG_PROPERTIES_COUNT = 5;

   /**
    * Boolean slots 0 to 5; this class writes only slots 4 and 5 and leaves the lower slots
    * untouched.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 6;

   /**
    * Same value 4 as the slot argument in the externalAiOnDetectorOrWalkTest description.
    */
   protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;

   /**
    * Same value 5 as the slot argument in the isInternalAiOperationDisabled description.
    */
   protected static final int BOOLEAN_isInternalAiOperationDisabled = 5;

   private static final int BYTE_PROPERTIES_COUNT = 1;

   /**
    * Object slots 0 to 14; the two enum properties of this class use the top two, 13 and 14.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 15;

   /**
    * Matches the slot argument 13 of the baseSounderDirectActivation description.
    */
   protected static final int OBJECT_baseSounderDirectActivation = 13;

   /**
    * Matches the slot argument 14 of the externalAiDirectActivation description.
    */
   protected static final int OBJECT_externalAiDirectActivation = 14;

   /**
    * Six child groups. genericChannel and sensor are appended after the parent's groups in
    * createElementTypeDescription, so the positions 4 and 5 below line up only when the parent
    * contributes exactly four groups.
    */
   private static final int CHILD_GROUPS_COUNT = 6;

   /**
    * Also passed as the slot argument of the genericChannel child group description and used to
    * look that group up in the merged description.
    */
   protected static final int childGroup_genericChannel = 4;

   /**
    * Also passed as the slot argument of the sensor child group description and used by getSensor,
    * addToSensor and removeFromSensor.
    */
   protected static final int childGroup_sensor = 5;

   /**
    * Size passed to createList for the reference list; referenceList in
    * createElementTypeDescription is empty, so any reference description comes from the parent.
    */
   private static final int REFERENCES_COUNT = 1;

   // Array of all super element names of this element
   // includes even this element (without downcasting)
   // includes even implemented interfaces
   private static final String[] superElements = new String[]{ "DeviceP2DetectorHFP11Elem",

                                                               "ApplicationObjectInterface",

                                                               "AutoConfigurationInterface",

                                                               "BACnetIntrinsicReportingInterface",

                                                               "BACnetLifeSafetyInterface",

                                                               "BACnetLifeSafetyZoneInterface",

                                                               "BACnetStructuredViewInterface",

                                                               "ConfigurationAppendixableInterface",

                                                               "CustomerTextDerivableInterface",

                                                               "DeviceElem",

                                                               "DeviceInterface",

                                                               "DeviceP2DetectorElem",

                                                               "DeviceP2Elem",

                                                               "DiagnosticDetectorSensitivityInterface",

                                                               "DiagnosticDetectorTemperatureInterface",

                                                               "EposElement",

                                                               "ExchangeDateInterface",

                                                               "ExternalAiOrBaseSounderInterface",

                                                               "FC20Element",

                                                               "InternalAiHSeriesInterface",

                                                               "InternalAiOperationModeInterface",

                                                               "PairedDeviceInterface",

                                                               "PhysicalElemInterface",

                                                               "QbusInterface",

                                                               "ReferenceableInterface",

                                                               "TSMTestableChamberInterface",

                                                               "TSMTestableNeuralInterface",

                                                               "TSMTestableThermalInterface"
   };

   /**
    * Definition of element - static for one definition on each element
    */
   private static ElementTypeDescription elementTypeDescription = null;

   // Lazily resolved class references used in the feature descriptions
   static Class channelDirectActivationEnumClass;

   /**
    * Cached result of classForName for DsElement, filled while the first child group description
    * is built and reused by the second; channelDirectActivationEnumClass is cached the same way
    * for the two enum properties.
    */
   static Class dsElementClass;

   //***************************** Constructors *****************************
   protected DeviceP2DetectorHFP11Elem(DsElementInitializerObject dsElementInitializerObject) {
      // The parent constructor runs before the static description check below.
      super(dsElementInitializerObject);

      // create the static elementTypeDescription if it does not exist yet
      if (elementTypeDescription == null) {
         // Only the first construction builds the description; later instances reuse the static
         // one, and elementTypeDescription() makes the same check for callers that have no
         // instance.
         createElementTypeDescription();
      }
   }

   /**
    * Creation with set of properties
    */
   public DeviceP2DetectorHFP11Elem(Map propertiesAndReferences) throws QuickletException {
      // Goes through the protected constructor with the shared initializer object, so the static
      // description exists before any array or value is touched.
      this(AbstractDsElement.dsElementInitializerObject);
      // Arrays and defaults are set up before the map is applied, so the map is applied on top of
      // the defaults.
      initArrays();
      // Applied last, after the arrays sized for this class are in place.
      setFields(propertiesAndReferences); // initialize properties and references
   }

   //*************************************** Java, API, Interface  ***************************************

   /**
    * This is the contructor used for decoding
    * Decoding the DECODED_ELEMENT frome the buffer to attibuts
    * @param   buffer   The EPOS frame with all data
    */
   public DeviceP2DetectorHFP11Elem(DecodeData buffer) throws QuickletException {
      // Same setup as the map constructor; only the source of the values differs.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      // Decoding comes after initArrays, so the decoded values are set on top of the defaults.
      decode(buffer);
   }

   /**
    * Leaves every slot at the defaults set by initDerivedPropertiesArrays and the parent chain.
    */
   public DeviceP2DetectorHFP11Elem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // Without this call the feature arrays keep whatever the parent constructor left, not the
      // sizes this class needs.
      initArrays();
   }

   //*************************************** Private methods ***************************************

   /**
    *  Static inizalisation of this class- normally called only once when the first instance of this class is instanciated
    */
   private static void createElementTypeDescription() {
      // If in this elements more properties will be overwritten the indixes are in this list
      int[] overwrittenPropertyIndexList = { 3, 4 };
      // Seven local descriptions; entries 3 and 4, hwSalesChannel and hwType, are the ones named
      // in overwrittenPropertyIndexList.
      PropertyDescription[] propertyList = new PropertyDescription[7];
      // This class adds no reference descriptions of its own.
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      // Two local child groups, genericChannel and sensor.
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
      // Only the property creation is guarded. A RuntimeException here is logged and rethrown with
      // the element name, while a NoClassDefFoundError from classForName is an Error and passes
      // this catch unchanged.
      try {
         // Slot 13 matches OBJECT_baseSounderDirectActivation, and 41 starts the running sequence
         // 41 to 47 over the seven properties. It is followed by the enum class, the enum codec
         // and NO_ACTIVATION as default. The ternary loads the enum class on first use and keeps
         // it in channelDirectActivationEnumClass.
         propertyList[0] = AbstractDsElement.elementServices
               .createPropertyDescription("baseSounderDirectActivation",
                                          ElementPropertyType.ENUM,
                                          FeatureCategory.CONFIG,
                                          false,
                                          false,
                                          1,
                                          1,
                                          false,
                                          13,
                                          41,
                                          channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass =
                                                classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"))
                                                                                   : channelDirectActivationEnumClass,
                                          AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                          ChannelDirectActivationEnum.NO_ACTIVATION);
         // Same shape as entry 0, with slot 14 and number 42; channelDirectActivationEnumClass is
         // already set by now, so the ternary takes the cached class.
         propertyList[1] = AbstractDsElement.elementServices
               .createPropertyDescription("externalAiDirectActivation",
                                          ElementPropertyType.ENUM,
                                          FeatureCategory.CONFIG,
                                          false,
                                          false,
                                          1,
                                          1,
                                          false,
                                          14,
                                          42,
                                          channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass =
                                                classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"))
                                                                                   : channelDirectActivationEnumClass,
                                          AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                          ChannelDirectActivationEnum.NO_ACTIVATION);
         // Boolean slot 4 and number 43, with boolean.class and the boolean codec; the fifth
         // argument is true here, as in the remaining entries, while the two enum entries pass
         // false.
         propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest",
                                                                                       ElementPropertyType.BOOLEAN,
                                                                                       FeatureCategory.CONFIG,
                                                                                       false,
                                                                                       true,
                                                                                       1,
                                                                                       1,
                                                                                       false,
                                                                                       4,
                                                                                       43,
                                                                                       boolean.class,
                                                                                       AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                                       null);
         // Int slot 15, the slot initDerivedPropertiesArrays sets to 0; listed at index 3, so the
         // merge replaces the parent's entry instead of adding a new one.
         propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwSalesChannel",
                                                                                       ElementPropertyType.INT,
                                                                                       FeatureCategory.CONFIG,
                                                                                       false,
                                                                                       true,
                                                                                       1,
                                                                                       1,
                                                                                       false,
                                                                                       15,
                                                                                       44,
                                                                                       int.class,
                                                                                       AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                                       null);
         // Int slot 7, defaulted to 1 in initDerivedPropertiesArrays; index 4 of the local list,
         // the second replaced entry.
         propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
                                                                                       ElementPropertyType.INT,
                                                                                       FeatureCategory.CONFIG,
                                                                                       false,
                                                                                       true,
                                                                                       1,
                                                                                       1,
                                                                                       false,
                                                                                       7,
                                                                                       45,
                                                                                       int.class,
                                                                                       AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                                       null);
         // Boolean slot 5, number 46.
         propertyList[5] = AbstractDsElement.elementServices
               .createPropertyDescription("isInternalAiOperationDisabled",
                                          ElementPropertyType.BOOLEAN,
                                          FeatureCategory.CONFIG,
                                          false,
                                          true,
                                          1,
                                          1,
                                          false,
                                          5,
                                          46,
                                          boolean.class,
                                          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                          null);
         // The only PROCESS entry and the only one of type FLOATTHREEDECIMALPLACESASINT, kept in
         // int slot 20 with the int codec; its setter does not call storePersistentValue.
         propertyList[6] = AbstractDsElement.elementServices
               .createPropertyDescription("sensitivityPercentagePerFoot",
                                          ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                                          FeatureCategory.PROCESS,
                                          false,
                                          true,
                                          1,
                                          1,
                                          false,
                                          20,
                                          47,
                                          int.class,
                                          AbstractDsElement.elementServices.getFeatureCodecInt(),
                                          null);
      } catch (RuntimeException e) {
         // Builds the text from the ERR_MSG_ELEM_STATIC_PROPERTYINIT template, the class name and
         // the caught cause.
         String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                        new String[]{ "DeviceP2DetectorHFP11Elem" }, e);
         // Logged at ERROR with "static()" as the method label before the exception leaves.
         AbstractDsElement.log.logp(Level.ERROR, "DeviceP2DetectorHFP11Elem", "static()", msg.toString());
         // The static field is assigned only at the end of the method, so after this throw
         // elementTypeDescription stays null and the next constructor or elementTypeDescription()
         // call runs the whole build again.
         throw new RuntimeException(msg);
      }
      // Child slot 4 (childGroup_genericChannel), number 53, child type name ChannelPhysElem; the
      // class argument is DsElement, loaded once into dsElementClass.
      childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("genericChannel",
                                                                                        FeatureCategory.CONFIG,
                                                                                        "ChannelPhysElem",
                                                                                        true,
                                                                                        0,
                                                                                        1,
                                                                                        true,
                                                                                        4,
                                                                                        53,
                                                                                        dsElementClass == null ? (dsElementClass =
                                                                                              classForName("com.siemens.fsp.epos.ds.DsElement"))
                                                                                                               : dsElementClass,
                                                                                        AbstractDsElement.elementServices
                                                                                                         .getFeatureCodecChildGroup());
      // Child slot 5, number 54, child type ChannelPhysSensorP2AutomaticOpticalHSeriesElem; it
      // differs from genericChannel in the fifth and seventh arguments (1 and false instead of 0
      // and true). dsElementClass is already set, so it is reused.
      childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("sensor",
                                                                                        FeatureCategory.CONFIG,
                                                                                        "ChannelPhysSensorP2AutomaticOpticalHSeriesElem",
                                                                                        true,
                                                                                        1,
                                                                                        1,
                                                                                        false,
                                                                                        5,
                                                                                        54,
                                                                                        dsElementClass == null ? (dsElementClass =
                                                                                              classForName("com.siemens.fsp.epos.ds.DsElement"))
                                                                                                               : dsElementClass,
                                                                                        AbstractDsElement.elementServices
                                                                                                         .getFeatureCodecChildGroup());
      // Nine commands handed to the type description as they are; unlike properties and child
      // groups, they are not combined with the parent's list here.
      CommandInfo[] commandInfos = new CommandInfo[]{ CommandPoolImpl.rqDisableRawDataLogging,
                                                      CommandPoolImpl.rqEnableRawDataSet1Logging,
                                                      CommandPoolImpl.rqEnableRawDataSet2Logging,
                                                      CommandPoolImpl.rqEnableRawDataSet3Logging,
                                                      CommandPoolImpl.rqRemoveDevice,
                                                      CommandPoolImpl.rqReportParameterSet,
                                                      CommandPoolImpl.rqReportSensitivity,
                                                      CommandPoolImpl.rqReportTemperature,
                                                      CommandPoolImpl.rqSetCustomerText };
      /* Generate lists for property, reference, and childgroup, because these are part of the upward inheritance hierarchie */
      PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
      // Merges the parent and local properties, and the expected size subtracts the replaced
      // entries. Example: a parent with N properties gives N + 7 - 2 = N + 5 entries, because
      // hwSalesChannel and hwType take the place of existing entries instead of being appended.
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                                                            propertyList,
                                                            overwrittenPropertyIndexList,
                                                            fatherProperties.length
                                                                  + propertyList.length
                                                                  - overwrittenPropertyIndexList.length);
      // put the copied properties back into the array
      PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length
            - overwrittenPropertyIndexList.length]);
      /* generate reference */
      ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
      // The parent's references followed by the empty local list, so the result has the parent's
      // length and content.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      // Copies zero elements, since referenceList is empty.
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      /* generate list of childgroup */
      ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
      // The parent's child groups keep their order, and genericChannel and sensor follow; with
      // four parent groups they land at 4 and 5, the positions the childGroup_ constants look up.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      // The local groups start at index fatherChildGroups.length.
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      /* generate ElementTypeDescription */
      elementTypeDescription = AbstractDsElement.elementServices
            .createElementTypeDescription(newPropertyList,
                                          newReferenceList,
                                          newChildGroupList,
                                          commandInfos,
                                          Discipline.FIRE,
                                          ElementCategory.DEVICE_P2_UL,
                                          "DeviceP2DetectorHFP11Elem",
                                          false,
                                          62);
   }

   /**
    * Called from Constructor to create arrays for extended properties
    */
   private void initArrays() {
      // Each array is sized by this class's counts, so valid indices run from 0 to count-1; for
      // example, intProperties holds slots 0 to 20.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // reference and childgroup can be in each case be more than 1 (reference 0-n) (childgroup 0-n)
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      // createList receives the group and reference counts, six and one.
      featureArray.referenceList = createList(REFERENCES_COUNT);
      // now all arrays are initialized, init other arrays from the father hierarchy
      initDerivedPropertiesArrays();
   }

   /**
    * Need to be first all arrays are initialized - recursive call from father objects to fill this arrays
    */
   protected void initDerivedPropertiesArrays() {
      // The parent defaults come first, and the assignments below then overwrite shared slots,
      // which is why slots 15 and 7 end up 0 and 1 whatever the parent wrote there.
      super.initDerivedPropertiesArrays();
      // Explicit false keeps both flags of this class off even if an initializer further up wrote
      // into these slots.
      featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = false;
      featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
      // The sensitivity slot starts at 65535 instead of the array's 0.
      featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 65535;
      //Default values of the overwritten properties hwSalesChannel and hwType
      this.featureArray.intProperties[15] = 0;
      // Slot 7 is hwType with default 1; slot 15 above is hwSalesChannel with default 0.
      this.featureArray.intProperties[7] = 1;
   }

   /**
    * Return the element type description of this element
    * @return   element type description
    */
   public ElementTypeDescription getElementTypeDescription() {
      // Non-null for any constructed instance, because the protected constructor builds the
      // description first.
      return elementTypeDescription;
   }

   /**
    * Return static element type description
    * @return   static ElementTypeDescribtion
    */
   public static ElementTypeDescription elementTypeDescription() {
      // Lazy build for callers without an instance; the child group methods below also reach the
      // merged description through this method.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   /**
    * Each call returns a new copy, so changes to the returned array do not reach the static list;
    * the entries are this class's name first, then the others in alphabetical order.
    */
   public String[] getSuperElements() {
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
      // Casts object slot 13; a value of another type in that slot gives a ClassCastException.
      return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
   }

   public ChannelDirectActivationEnum getExternalAiDirectActivation() {
      // Casts object slot 14 in the same way as the base sounder getter.
      return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_externalAiDirectActivation];
   }

   public boolean getExternalAiOnDetectorOrWalkTest() {
      // Plain read of boolean slot 4, without the lock the setter takes.
      return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
   }

   public boolean getIsInternalAiOperationDisabled() {
      // Plain read of boolean slot 5.
      return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
   }

   public int getSensitivityPercentagePerFoot() {
      // Plain read of int slot 20; it is 65535 until a different value is set.
      return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
   }

   /**
    * Returns true when the value is unchanged, or when it was stored and watches were notified.
    * Returns false when storePersistentValue refuses; then no notification is sent, although the
    * slot already holds the new value.
    */
   public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
      // Locking the element makes compare, write and store one step with respect to the other
      // synchronized setters.
      synchronized (this) {
         // The same value again causes no store and no notification; setting false twice on a
         // fresh element stores nothing.
         if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
            featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
            // Persists with entry 43 of the merged property list and index 43, the number given in
            // this property's description.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
               return false;
            }
            // Watches are told only about changes that were stored.
            notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   /**
    * Same contract as setExternalAiOnDetectorOrWalkTest: true for unchanged or stored values,
    * false if storing fails, in which case no notification is sent.
    */
   public final boolean setIsInternalAiOperationDisabled(boolean value) {
      synchronized (this) {
         if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
            featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
            // Passes entry 44 of the merged property list and index 44 to storePersistentValue.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
               return false;
            }
            // Reached only after a successful store.
            notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   /**
    * Always returns true, because this PROCESS property is written and announced to watches but
    * never passed to storePersistentValue.
    */
   public final boolean setSensitivityPercentagePerFoot(int value) {
      synchronized (this) {
         // Example: setting the default 65535 again causes no notification, while any other int is
         // written and announced.
         if (value != featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
            featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
            notifyElementWatches();
         }
         return true;
      }
   }

   // *********************************** methods to acess child GROUP elements ************************************

    /**
     * Gets all children of the childgroup {@code genericChannel}.
     * @return ChannelPhysElem[] array of child elements
     */
    public ChannelPhysElem[] getGenericChannel() {
        // Passes an empty ChannelPhysElem array together with slot 4, and the cast expects the
        // result to be that array type.
        return (ChannelPhysElem[])featureArray.childGroupList.toArray(new ChannelPhysElem[0], childGroup_genericChannel);
    }

    /**
     * Gets single child element of childgroup {@code sensor}.
     * @return ChannelPhysSensorP2AutomaticOpticalHSeriesElem child element
     */
    public ChannelPhysSensorP2AutomaticOpticalHSeriesElem getSensor() {
        // Reads the single child of slot 5 and casts it to the sensor type; a child of another
        // type would throw ClassCastException.
        return (ChannelPhysSensorP2AutomaticOpticalHSeriesElem)featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    /**
     * Adds element as child to the childgroup {@code genericChannel}.
     * @param child the child element to be added
     * @return result of adding the child
     */
    public int addToGenericChannel(ChannelPhysElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Looks up group 4 in the merged static description and lets addChild apply it; the int
        // result of addChild is passed through unchanged.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
    }

    /**
     * Removes element from childgroup {@code genericChannel}.
     * @param child the child element to be removed
     * @return result of removing the child
     */
    public int removeFromGenericChannel(ChannelPhysElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same lookup as addToGenericChannel, passed to removeChild.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
    }

    /**
     * Adds element as child to the childgroup {@code sensor}.
     * @param child the child element to be added
     * @return result of adding the child
     */
    public int addToSensor(ChannelPhysSensorP2AutomaticOpticalHSeriesElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Looks up group 5 in the merged static description for addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * Removes element from childgroup {@code sensor}.
     * @param child the child element to be removed
     * @return result of removing the child
     */
    public int removeFromSensor(ChannelPhysSensorP2AutomaticOpticalHSeriesElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Group 5 again, passed to removeChild; its int result is returned as is.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

   /**
    * Turns a missing class into a NoClassDefFoundError that carries the original message, so
    * callers need no checked exception. Being an Error, it also bypasses the RuntimeException
    * handler in createElementTypeDescription.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /*
    * Combines the command definitions of the implemented interfaces and the super element
    */
   public interface Commands
         extends
         AutoConfigurationInterface.Commands,
         DeviceP2DetectorElem.Commands,
         DiagnosticDetectorSensitivityInterface.Commands,
         DiagnosticDetectorTemperatureInterface.Commands,
         ExternalAiOrBaseSounderInterface.Commands,
         InternalAiHSeriesInterface.Commands,
         InternalAiOperationModeInterface.Commands,
         TSMTestableChamberInterface.Commands,
         TSMTestableNeuralInterface.Commands,
         TSMTestableThermalInterface.Commands {

      // No own commands for this element type
   }

}
