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
 * Element containing an energy saving P2 module.
 */
public class ModuleP2EnElem extends ModuleP2BaseElem implements DiagnosticLoadModuleInterface {
   // extra Integers in specific part of DS-E/header: currentEnergySavingModeMaximal
   private static final int INT_PROPERTIES_COUNT = 14 + 1 + 1;

   /**
    * Index of int property "currentEnergySavingModeMaximal".
    */
   protected static final int INT_currentEnergySavingModeMaximal = 15;


   // extra Long values in specific part of DS-E/header:
   private static final int LONG_PROPERTIES_COUNT = 4;

   // extra booleans in specific part of DS-E/header:
   private static final int BOOLEAN_PROPERTIES_COUNT = 3;

   // extra Objects in specific part of DS-E/header: maxCurrentP2, moduleP2Type
   private static final int OBJECT_PROPERTIES_COUNT = 12 + 2 + 1 + 1;

   /**
    * Index of enum property "maxCurrentP2".
    */
   protected static final int OBJECT_maxCurrentP2 = 14;

   /**
    * Index of enum property "moduleP2Type".
    */
   protected static final int OBJECT_moduleP2Type = 15;


   // child groups
   private static final int CHILD_GROUPS_COUNT = 24 + 0 + 1;

   /**
    * Identifier of the child group "incidentFaultCalibrationOverload".
    */
   protected static final int childGroup_incidentFaultCalibrationOverload = 24;

   /**
    * Immutable Set of Super Elements.
    */
   private static final String[] superElements = new String[] {
      "ModuleP2EnElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "DiagnosticLoadModuleInterface",
      "EposElement",
      "FC20Element",
      "FirmwareUpdateInterface",
      "FirmwareVersionInterface",
      "ModuleCardCageElem",
      "ModuleElem",
      "ModuleInterface",
      "ModuleP2BaseElem",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface" };

   /**
    * Description of the element's type.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Constructor used during initialization; creates the element type description on first use.
    * @param dsElementInitializerObject
    */
   protected ModuleP2EnElem(final DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      // The type description is shared across all instances and is built only on first use; this
      // check is not synchronized.
      if (elementTypeDescription == null)
         createElementTypeDescription();
   }

   /**
    * @param propertiesAndReferences Properties and references to initialize.
    */
   public ModuleP2EnElem(final Map propertiesAndReferences) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * @param buffer
    */
   public ModuleP2EnElem(final DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // The feature arrays must be allocated before decoding, because decode fills them.
      initArrays();
      ((AbstractDsElement) this).decode(buffer);
   }

   /**
    * Default constructor.
    */
   public ModuleP2EnElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   /**
    * Create element type description of this element.
    */
   private static void createElementTypeDescription() {
      // Only the second entry, hwType, replaces an inherited property, so the merged list grows by
      // 4 - 1 = 3 entries.
      final int[] overwrittenPropertyIndexList =  {
         1
      };
      // These descriptions provide the new properties currentEnergySavingModeMaximal, maxCurrentP2
      // and moduleP2Type, plus the overriding hwType.
      PropertyDescription[] propertyList = new PropertyDescription[4];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

      try {
         // The value is carried as an int with three implied decimal places: for example, 1500
         // stands for 1.500.
         propertyList[0] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "currentEnergySavingModeMaximal", // name
               ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, // elementPropertyType
               FeatureCategory.PROCESS, // category
               true, // innerElementProperty
               true, // standardNameKnown
               1, // version
               1, // minAllowance
               false, // useDefaultValueInsteadOfAllowance
               15, // standardNameEncoded
               34, // standardNameIndex
               int.class, // propertyClass
               AbstractDsElement.elementServices.getFeatureCodecInt(),
               null // defaultValueObject
               );
         propertyList[1] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "hwType", // name
               ElementPropertyType.INT, // elementPropertyType
               FeatureCategory.CONFIG, // category
               false, // innerElementProperty
               true, // standardNameKnown
               1, // version
               1, // minAllowance
               false, // useDefaultValueInsteadOfAllowance
               13, // standardNameEncoded
               35, // standardNameIndex
               int.class, // propertyClass
               AbstractDsElement.elementServices.getFeatureCodecInt(),
               null // defaultValueObject
               );
         // The enum class is loaded once and cached; the default value is CURRENT_500_MILLIAMPERE.
         propertyList[2] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "maxCurrentP2", // name
               ElementPropertyType.ENUM, // elementPropertyType
               FeatureCategory.CONFIG, // category
               false, // innerElementProperty
               true, // standardNameKnown
               1, // version
               1, // minAllowance
               false, // useDefaultValueInsteadOfAllowance
               14, // standardNameEncoded
               36, // standardNameIndex
               p2CurrentEnumClass == null ? (p2CurrentEnumClass = loadClass("com.siemens.fsp.f20.mdgen.P2CurrentEnum")) : p2CurrentEnumClass, // propertyClass
               AbstractDsElement.elementServices.getFeatureCodecEnum(),
               P2CurrentEnum.CURRENT_500_MILLIAMPERE // defaultValueObject
               );
         propertyList[3] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "moduleP2Type", // name
               ElementPropertyType.ENUM, // elementPropertyType
               FeatureCategory.CONFIG, // category
               false, // innerElementProperty
               true, // standardNameKnown
               1, // version
               1, // minAllowance
               false, // useDefaultValueInsteadOfAllowance
               15, // standardNameEncoded
               37, // standardNameIndex
               moduleP2TypeEnumClass == null ? (moduleP2TypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModuleP2TypeEnum")) : moduleP2TypeEnumClass, // propertyClass
               AbstractDsElement.elementServices.getFeatureCodecEnum(),
               ModuleP2TypeEnum.UNKNOWN // defaultValueObject
               );
      } catch (RuntimeException e) {
         // If building a description fails, the error is logged and rethrown, so the type
         // description stays unset and is retried on the next construction.
         final String msg =
            getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ModuleP2EnElem" }, e);
         AbstractDsElement.log.logp(Level.ERROR, "ModuleP2EnElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      // Appended after the 24 inherited child groups, so it ends up at identifier 24.
      childGroupList[0] =
         AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFaultCalibrationOverload", // childGroupName
            FeatureCategory.CONFIG, // category
            "IncidentFaultCalibrationOverloadElem", // childCategory
            true, // standardNameKnown
            1, // version
            1, // minAllowance
            false, // allowAppendElement
            24, // standardNameEncoded
            62, // standardNameIndex
            dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, // childTypeClass
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()
         );

      final CommandInfo[] commandInfos =  {
         CommandPoolImpl.rqDisableLineTestingMode,
         CommandPoolImpl.rqDisableOneStepCommissioning,
         CommandPoolImpl.rqEnableLineTestingMode,
         CommandPoolImpl.rqEnableOneStepCommissioning,
         CommandPoolImpl.rqOffFreezeSelectedP2Outputs,
         CommandPoolImpl.rqOnFreezeSelectedP2Outputs,
         CommandPoolImpl.rqRemoveLoopSplitter,
         CommandPoolImpl.rqReportHwVersion,
         CommandPoolImpl.rqReportSwVersion,
         CommandPoolImpl.rqResetModule,
         CommandPoolImpl.rqSetCustomerText,
         CommandPoolImpl.rqUpdateIncompatibleFirmware
      };

      // merge properties
      PropertyDescription[] fatherProperties = ModuleP2BaseElem.elementTypeDescription().getPropertyList();
      // Merged length is father count + 4 - 1, because one inherited entry is replaced rather than
      // added.
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      final PropertyDescription[] newPropertyList =
         (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

      // merge references
      ReferenceDescription[] fatherReferences= ModuleP2BaseElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList= new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      // merge child groups
      ChildGroupDescription[] fatherChildGroups= ModuleP2BaseElem.elementTypeDescription().getChildGroupList();
      // Inherited groups stay first, so that childGroup_incidentFaultCalibrationOverload (24)
      // points at the appended group.
      ChildGroupDescription[] newChildGroupList= new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      elementTypeDescription =
         AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.MODULE,
            "ModuleP2EnElem",
            false, // singleChildDisallowed
            68 // elementType
         );
   } // createElementTypeDescription()

   /**
    * Initialize intarray depending on no of features.
    */
   private void initArrays() {
      ((AbstractDsElement)this).featureArray.intProperties = new int[16];

      ((AbstractDsElement)this).featureArray.longProperties = new long[4];

      ((AbstractDsElement)this).featureArray.booleanProperties = new boolean[3];

      ((AbstractDsElement)this).featureArray.objectProperties = new Object[16];

      ((AbstractDsElement)this).featureArray.childGroupList = createList(25);

      // The derived defaults can only be written after the int array has been allocated.
      initDerivedPropertiesArrays();
   }
   
   /**
    * Initialize derived properties's.
    */
   protected void initDerivedPropertiesArrays() {
     // The parent defaults are applied first, and the entries set below then override them.
     super.initDerivedPropertiesArrays();
     
      // int properties
      // set index of int props to default value (currentEnergySavingModeMaximal, hwType)
      featureArray.intProperties[INT_currentEnergySavingModeMaximal] = 0;
      // Index 13 is hwType, and its default value here is 30.
      featureArray.intProperties[13] = 30;
   }

   /**
    * Getter for elementTypeDescription.
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   /**
    * Static get elementTypeDescription.
    * @return elementTypeDescription
    */
   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null)
         createElementTypeDescription();
      return elementTypeDescription;
   }

   /**
    * Getter for "Super" elements.
    * 
    * @return Array of super element names.
    */
   public String[] getSuperElements() {
      final String[] arrayToReturn = new String[superElements.length];

      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

      return arrayToReturn;
   }

   //
   // getters of properties
   //

   /**
    * Getter of "currentEnergySavingModeMaximal" property.
    * 
    * @return Requested property.
    */
   public int getCurrentEnergySavingModeMaximal() {
      return featureArray.intProperties[INT_currentEnergySavingModeMaximal];
   }

   /**
    * Getter of "maxCurrentP2" property.
    * @return Requested property.
    */
   public P2CurrentEnum getMaxCurrentP2() {
      return (P2CurrentEnum)featureArray.objectProperties[OBJECT_maxCurrentP2];
   }

   /**
    * Getter of "moduleP2Type" property.
    * @return Requested property.
    */
   public ModuleP2TypeEnum getModuleP2Type() {
      return (ModuleP2TypeEnum)featureArray.objectProperties[OBJECT_moduleP2Type];
   }

   //
   // setters of properties
   //

   /**
    * Setter of "currentEnergySavingModeMaximal" property.
    * 
    * @param value Requested property.
    * @return true if set.
    */
   public final boolean setCurrentEnergySavingModeMaximal(int value) {
      // Locking on the instance keeps the compare, the write and the persistence step together, so
      // concurrent setters cannot interleave.
      synchronized (this) {
         if (value != featureArray.intProperties[INT_currentEnergySavingModeMaximal]) {
            featureArray.intProperties[INT_currentEnergySavingModeMaximal] = value;

            // The value is changed in memory before it is persisted; if persisting fails, false is
            // returned, the new value is kept, and watchers are not notified.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34))
               return false;

            ((AbstractDsElement) this).notifyElementWatches();
         }
         // Also returns true when the value is unchanged; in that case nothing is stored and no
         // watches are notified.
         return true;
      }
   }

   /**
    * Setter of "maxCurrentP2" property.
    * @param value Requested property.
    * @return true if set.
    */
   public final boolean setMaxCurrentP2(P2CurrentEnum value) {
      synchronized (this) {
         // A null value throws NullPointerException here, because equals is called on the
         // argument.
         if (!value.equals(featureArray.objectProperties[OBJECT_maxCurrentP2])) {
            featureArray.objectProperties[OBJECT_maxCurrentP2] = value;

            // Property description 35 and feature 35 are passed to persistence; if storing fails,
            // the new value stays in memory but watchers are not notified.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35))
               return false;

            ((AbstractDsElement) this).notifyElementWatches();
         }
         return true;
      }
   }

   /**
    * Setter of "moduleP2Type" property.
    * @param value Requested property.
    * @return true if set.
    */
   public final boolean setModuleP2Type(ModuleP2TypeEnum value) {
      synchronized (this) {
         // A null value throws NullPointerException here; the write, persistence and notification
         // only happen when the value actually changes.
         if (!value.equals(featureArray.objectProperties[OBJECT_moduleP2Type])) {
            featureArray.objectProperties[OBJECT_moduleP2Type] = value;

            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36))
               return false;

            ((AbstractDsElement) this).notifyElementWatches();
         }
         return true;
      }
   }

   //
   // getters of child group elements
   //

   /**
    * Getter of ChildGroup "incidentFaultCalibrationOverload".
    * @return requested child
    */
   public IncidentFaultCalibrationOverloadElem getIncidentFaultCalibrationOverload() {
      // Returns the single element of the group at identifier 24.
      return (IncidentFaultCalibrationOverloadElem) ((AbstractDsElement)this).featureArray.childGroupList.getSingle(childGroup_incidentFaultCalibrationOverload);
   }

   /**
    * Add a child element to the child group incidentFaultCalibrationOverload.
    * @param child child to add (not null)
    * @return index of added child
    * @throws ClassCastException wrong element.
    * @throws IllegalArgumentException No child or null child.
    * @throws NotInConfigurationModeException if not in configuration mode.
    */
   public int addToIncidentFaultCalibrationOverload(IncidentFaultCalibrationOverloadElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // Goes through the static accessor so that the type description exists even if no
      // constructor has run yet.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCalibrationOverload));
   }

   /**
    * Remove a child element from the child group incidentFaultCalibrationOverload.
    * @param child child to remove (not null)
    * @return index of removed child
    * @throws ClassCastException wrong element.
    * @throws IllegalArgumentException No child or null child.
    * @throws NotInConfigurationModeException if not in configuration mode.
    */
   public int removeFromIncidentFaultCalibrationOverload(IncidentFaultCalibrationOverloadElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCalibrationOverload));
   }

   static Class p2CurrentEnumClass;
   static Class moduleP2TypeEnumClass;
   static Class dsElementClass;

   /**
    * Turns a missing class into NoClassDefFoundError, so the RuntimeException handler in
    * createElementTypeDescription does not catch it.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException x) {
         throw new NoClassDefFoundError(x.getMessage());
      }
   }

   /**
    * Commands valid on this element.
    * Possible properties can be read out of super class also.
    *
    */
   public interface Commands extends DiagnosticLoadModuleInterface.Commands, ModuleP2BaseElem.Commands {
   }
} // class ModuleP2EnElem
