/*
 * Defines a fire-discipline submodule element that extends SubmoduleElem with firmware and
 * hardware identity values, module and port state enums, a port-fault suppression setting and four
 * single-child incident groups. A static type description is built lazily once, by merging the
 * parent's property, reference and child-group descriptions with the ones declared here, and every
 * instance shares it. Instances keep their values in the inherited featureArray, sized here and
 * filled with defaults before fields are set from a map or decoded from a buffer. Setters compare,
 * store, persist and then notify watchers, all under the instance lock.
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
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type implementing the Qbus and firmware-update interfaces; its values live in slots of
 * featureArray addressed by the index constants below rather than in ordinary fields.
 */
public class SubmoduleSafeDLinkElem extends SubmoduleElem implements QbusInterface, FirmwareUpdateInterface {

   /**
    * The int array holds 16 slots; the indices this class adds run from 10 to 15, so the count
    * must stay above the highest index or initDerivedPropertiesArrays will throw
    * ArrayIndexOutOfBoundsException.
    */
   private final static int INT_PROPERTIES_COUNT = 16;
   protected final static int INT_fwAddress = 10;
   protected final static int INT_hwAddress = 11;
   protected final static int INT_hwCategory = 12;
   protected final static int INT_hwType = 13;
   protected final static int INT_hwVersion = 14;
   protected final static int INT_macAddress = 15;
   
   /**
    * No long or boolean indices are declared here, so these counts only size the arrays that
    * initArrays allocates.
    */
   private final static int LONG_PROPERTIES_COUNT = 4;   
   private final static int BOOLEAN_PROPERTIES_COUNT = 3;
   /**
    * Object slots 10 to 16 belong to this class; slot 15 (proxy) has no property description in
    * createElementTypeDescription, so it is neither persisted nor described.
    */
   private final static int OBJECT_PROPERTIES_COUNT = 17;
   protected final static int OBJECT_fwVersion = 10;
   protected final static int OBJECT_hwName = 11;
   protected final static int OBJECT_moduleState = 12;
   protected final static int OBJECT_port1State = 13;
   protected final static int OBJECT_port2State = 14;
   protected final static int OBJECT_proxy = 15;
   protected final static int OBJECT_suppressPortFaults = 16;
   
   /**
    * The child-group indices 5 to 8 match the "index to the internal List" values passed to
    * createChildGroupDescription, and the getters and add/remove methods use the same constants to
    * address both the list and the description.
    */
   private final static int CHILD_GROUPS_COUNT = 9;
   protected final static int childGroup_incidentFault  = 5;
   protected final static int childGroup_incidentFaultEarth  = 6;
   protected final static int childGroup_incidentIncompatibleFirmware  = 7;
   protected final static int childGroup_incidentPortFault  = 8;
   
   /**
    * Names of this type and every supertype and interface it reports, returned by getSuperElements
    * as a copy so callers cannot alter this shared array.
    */
   private final static String[] superElements = {
      "SubmoduleSafeDLinkElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "FirmwareUpdateInterface",
      "FirmwareVersionInterface",
      "ModuleInterface",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface",
      "SubmoduleElem",
   };
   /**
    * Built once on first need and shared by all instances; stays null until the first constructor
    * call or elementTypeDescription() call triggers createElementTypeDescription.
    */
   private static ElementTypeDescription elementTypeDescription = null;
   
   
   /**
    * All public constructors chain here first, so the shared type description exists before any
    * array is sized or any field is set.
    */
   protected SubmoduleSafeDLinkElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }
   
   /**
    * Order matters: the arrays must be allocated and given defaults by initArrays before setFields
    * writes into them, or the writes would hit unallocated arrays.
    */
   public SubmoduleSafeDLinkElem(Map propertiesAndReferences) throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }
   
   /**
    * Same order as the map constructor, with decode filling the freshly defaulted arrays from the
    * buffer; a QuickletException from decoding propagates to the caller.
    */
   public SubmoduleSafeDLinkElem(DecodeData buffer) throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }
   
   /**
    * Yields an element holding only the defaults set in initDerivedPropertiesArrays.
    */
   public SubmoduleSafeDLinkElem() throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
   }
   
   /**
    * Builds the merged type description: declares 13 properties, no references and 4 child groups,
    * then appends them to the parent's lists and stores the result in the static field.
    */
   private static void createElementTypeDescription() {
      // Position 0 of the parent's property list is replaced by this class's "address" entry
      // instead of being added, which is why the merged length below subtracts this list's length.
      int[] overwrittenPropertyIndexList = new int[] {0};
      
      // Array sizes must match the entries filled below; an unfilled slot would remain null in the
      // merged list.
      PropertyDescription[] propertyList = new PropertyDescription[13];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
      
      // Only failures while creating property descriptions are caught here; errors in the
      // child-group section below propagate unwrapped.
      try {         
         
         // Reuses int slot 0, the same slot initDerivedPropertiesArrays defaults to 1, so this
         // entry replaces the parent's description for that slot.
         propertyList[0] = elementServices.createPropertyDescription(
            "address", 
            ElementPropertyType.INT, 
            FeatureCategory.CONFIG, 
            false,              // is Process
            true,               // max. one entity allowed
            1,                  // priority
            1,                  // sorting priority
            false,              // has private setter
            0,                  // intProperyIndex
            26,                 // identifier
            int.class, 
            elementServices.getFeatureCodecInt(), 
            null);
         
         propertyList[1] = elementServices.createPropertyDescription(
            "fwAddress", 
            ElementPropertyType.INT, 
            FeatureCategory.CONFIG, 
            false,              // is Process
            true,               // max. one entity allowed
            1,                  // priority
            1,                  // sorting priority
            false,              // has private setter
            INT_fwAddress,      // intProperyIndex
            27,                 // identifier
            int.class, 
            elementServices.getFeatureCodecInt(), 
            null);
         
         // The conditional expression loads the Version class once and caches it in the static
         // field, so later descriptions reuse the cached Class; the default given here is version
         // 0.0.0.
         propertyList[2] = elementServices.createPropertyDescription(
            "fwVersion", 
            ElementPropertyType.VERSION, 
            FeatureCategory.CONFIG, 
            false,              // is Process
            true,               // max. one entity allowed
            1,                  // priority
            1,                  // sorting priority
            false,              // has private setter
            OBJECT_fwVersion,   // objectProperyIndex
            28,                 // identifier
            versionClass == null ? versionClass = loadClass("com.siemens.fsp.epos.tl.Version") : versionClass, 
            elementServices.getFeatureCodecVersion(), 
            TypeLibrary.createVersion("0.0.0"));
         
         propertyList[3] = elementServices.createPropertyDescription(
            "hwAddress", 
            ElementPropertyType.INT, 
            FeatureCategory.CONFIG, 
            false,              // is Process
            true,               // max. one entity allowed
            1,                  // priority
            1,                  // sorting priority
            false,              // has private setter
            INT_hwAddress,      // intProperyIndex
            29,                 // identifier
            int.class, 
            elementServices.getFeatureCodecInt(), 
            null);
         
         propertyList[4] = elementServices.createPropertyDescription(
            "hwCategory", 
            ElementPropertyType.INT, 
            FeatureCategory.CONFIG, 
            false,              // is Process
            true,               // max. one entity allowed
            1,                  // priority
            1,                  // sorting priority
            false,              // has private setter
            INT_hwCategory,     // intProperyIndex
            30,                 // identifier
            int.class, 
            elementServices.getFeatureCodecInt(), 
            null);
         
         propertyList[5] = elementServices.createPropertyDescription(
            "hwName", 
            ElementPropertyType.STRING, 
            FeatureCategory.CONFIG, 
            false,              // is Process
            true,               // max. one entity allowed
            1,                  // priority
            1,                  // sorting priority
            false,              // has private setter
            OBJECT_hwName,      // objectProperyIndex
            31,                 // identifier
            stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass, 
            elementServices.getFeatureCodecString(), 
            "");
         
         propertyList[6] = elementServices.createPropertyDescription(
            "hwType", 
            ElementPropertyType.INT, 
            FeatureCategory.CONFIG, 
            false,              // is Process
            true,               // max. one entity allowed
            1,                  // priority
            1,                  // sorting priority
            false,              // has private setter
            INT_hwType,         // intProperyIndex
            32,                 // identifier
            int.class, 
            elementServices.getFeatureCodecInt(), 
            null);
         
         propertyList[7] = elementServices.createPropertyDescription(
            "hwVersion", 
            ElementPropertyType.INT, 
            FeatureCategory.CONFIG, 
            false,              // is Process
            true,               // max. one entity allowed
            1,                  // priority
            1,                  // sorting priority
            false,              // has private setter
            INT_hwVersion,      // intProperyIndex
            33,                 // identifier
            int.class, 
            elementServices.getFeatureCodecInt(), 
            null);
         
         propertyList[8] = elementServices.createPropertyDescription(
            "macAddress", 
            ElementPropertyType.INT, 
            FeatureCategory.CONFIG, 
            false,              // is Process
            true,               // max. one entity allowed
            1,                  // priority
            1,                  // sorting priority
            false,              // has private setter
            INT_macAddress,     // intProperyIndex
            34,                 // identifier
            int.class, 
            elementServices.getFeatureCodecInt(), 
            null);
         
         // The three state enums are flagged as process values, unlike the configuration values
         // above, and each defaults to NO_FAULT, matching the values initDerivedPropertiesArrays
         // writes into the object slots.
         propertyList[9] = elementServices.createPropertyDescription(
            "moduleState", 
            ElementPropertyType.ENUM, 
            FeatureCategory.PROCESS, 
            true,               // is Process
            true,               // max. one entity allowed
            1,                  // priority
            1,                  // sorting priority
            false,              // has private setter
            OBJECT_moduleState, // objectProperyIndex
            35,                 // identifier
            safeDLinkModuleStateEnumClass == null ? safeDLinkModuleStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SafeDLinkModuleStateEnum") : safeDLinkModuleStateEnumClass, 
            elementServices.getFeatureCodecEnum(), 
            SafeDLinkModuleStateEnum.NO_FAULT);
         
         // Both port states share one cached Class object, loaded by whichever of the two
         // descriptions is built first.
         propertyList[10] = elementServices.createPropertyDescription(
            "port1State", 
            ElementPropertyType.ENUM, 
            FeatureCategory.PROCESS, 
            true,               // is Process
            true,               // max. one entity allowed
            1,                  // priority
            1,                  // sorting priority
            false,              // has private setter
            OBJECT_port1State,  // objectProperyIndex
            36,                 // identifier
            safeDLinkPortStateEnumClass == null ? safeDLinkPortStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SafeDLinkPortStateEnum") : safeDLinkPortStateEnumClass, 
            elementServices.getFeatureCodecEnum(), 
            SafeDLinkPortStateEnum.NO_FAULT);
         
         propertyList[11] = elementServices.createPropertyDescription(
            "port2State", 
            ElementPropertyType.ENUM, 
            FeatureCategory.PROCESS, 
            true,               // is Process
            true,               // max. one entity allowed
            1,                  // priority
            1,                  // sorting priority
            false,              // has private setter
            OBJECT_port2State,  // objectProperyIndex
            37,                 // identifier
            safeDLinkPortStateEnumClass == null ? safeDLinkPortStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SafeDLinkPortStateEnum") : safeDLinkPortStateEnumClass, 
            elementServices.getFeatureCodecEnum(), 
            SafeDLinkPortStateEnum.NO_FAULT);
         
         // Configuration enum whose description default is SUPPRESS_NONE.
         propertyList[12] = elementServices.createPropertyDescription(
            "suppressPortFaults", 
            ElementPropertyType.ENUM, 
            FeatureCategory.CONFIG, 
            false,              // is Process
            true,               // max. one entity allowed
            1,                  // priority
            1,                  // sorting priority
            false,              // has private setter
            OBJECT_suppressPortFaults,  // objectProperyIndex
            38,                 // identifier
            safeDLinkPortFaultSuppressionEnumClass == null ? safeDLinkPortFaultSuppressionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SafeDLinkPortFaultSuppressionEnum") : safeDLinkPortFaultSuppressionEnumClass, 
            elementServices.getFeatureCodecEnum(), 
            SafeDLinkPortFaultSuppressionEnum.SUPPRESS_NONE);
         
      } catch (RuntimeException e) {
         
         // Wraps the failure in a formatted message, logs it at error level and rethrows as a
         // RuntimeException, so the static field stays null and a later call retries the build.
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
            new String[] {"SubmoduleSafeDLinkElem"}, e);
         AbstractDsElement.log.logp(Level.ERROR, "SubmoduleSafeDLinkElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }
      
      // Each incident group is static with exactly one child (minimum and maximum cardinality 1)
      // and is addressed by list index 5 to 8 with identifiers 44 to 47.
      childGroupList[0] = elementServices.createChildGroupDescription(
         "incidentFault",
         FeatureCategory.CONFIG, 
         "IncidentFaultElem",
         true,                     // isStatic
         1, 1,                     // min, max Cardinality
         false,                    // internal fixed list
         5,                        // index to the internal List
         44,                       // identifier
         dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
         elementServices.getFeatureCodecChildGroup());
      
      childGroupList[1] = elementServices.createChildGroupDescription(
         "incidentFaultEarth",
         FeatureCategory.CONFIG, 
         "IncidentFaultEarthElem",
         true,                     // isStatic
         1, 1,                     // min, max Cardinality
         false,                    // internal fixed list
         6,                        // index to the internal List
         45,                       // identifier
         dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
         elementServices.getFeatureCodecChildGroup());
      
      childGroupList[2] = elementServices.createChildGroupDescription(
         "incidentIncompatibleFirmware",
         FeatureCategory.CONFIG, 
         "IncidentFaultFirmwareIncompatibleElem",
         true,                     // isStatic
         1, 1,                     // min, max Cardinality
         false,                    // internal fixed list
         7,                        // index to the internal List
         46,                       // identifier
         dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
         elementServices.getFeatureCodecChildGroup());
      
      childGroupList[3] = elementServices.createChildGroupDescription(
         "incidentPortFault",
         FeatureCategory.CONFIG, 
         "IncidentFaultSafeDLinkPortElem",
         true,                     // isStatic
         1, 1,                     // min, max Cardinality
         false,                    // internal fixed list
         8,                        // index to the internal List
         47,                       // identifier
         dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
         elementServices.getFeatureCodecChildGroup());
      
      
      // Commands this type offers: setting customer text and updating incompatible firmware.
      CommandInfo[] commandInfos = new CommandInfo[] {
         CommandPoolImpl.rqSetCustomerText,
         CommandPoolImpl.rqUpdateIncompatibleFirmware,
      };
      
      // The merged array has parent count + 13 - 1 entries because one parent entry is
      // overwritten; for example, were the parent to list 20 properties, it would hold 20 + 13 - 1
      // = 32, and the setters address entries of this merged list by position.
      PropertyDescription[] fatherProperties = SubmoduleElem.elementTypeDescription().getPropertyList();
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
   
      // With an empty local reference list the merged array is a plain copy of the parent's
      // references.
      ReferenceDescription[] fatherReferences = SubmoduleElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0,  newReferenceList, fatherReferences.length, referenceList.length);
   
      // Parent groups come first and this class's four groups follow, in the same order as their
      // indices 5 to 8.
      ChildGroupDescription[] fatherChildGroups = SubmoduleElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups,  0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList,  0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
      // Published only after all three lists are complete, so a non-null static field always holds
      // the merged description.
      elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, 
            newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SUBMODULE, "SubmoduleSafeDLinkElem",
            false, 50);
   }
   
   /**
    * Allocates fresh per-instance arrays, replacing any left by the parent, then fills defaults;
    * it must run before any getter, setter, setFields or decode call.
    */
   private void initArrays() {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // Nine child-group slots, enough for this class's indices up to 8.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      // Runs last so the defaults are written into the arrays just allocated.
      initDerivedPropertiesArrays();
   }
   
   /**
    * Lets the parent fill its own defaults first, then writes this class's, so values set here win
    * over any parent default for the same slot.
    */
   protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();
      // Initialisize the default values
      featureArray.intProperties[INT_fwAddress] = 0;
      featureArray.intProperties[INT_hwAddress] = 0;
      // Fixed defaults for the hardware category and type; firmware and hardware addresses and
      // version start at 0 and the MAC value at 1.
      featureArray.intProperties[INT_hwCategory] = 21;
      featureArray.intProperties[INT_hwType] = 320;
      featureArray.intProperties[INT_hwVersion] = 0;
      featureArray.intProperties[INT_macAddress] = 1;
      // Object-slot defaults mirror the NO_FAULT defaults of the state property descriptions;
      // fwVersion, hwName and suppressPortFaults are not assigned here.
      featureArray.objectProperties[OBJECT_moduleState] = SafeDLinkModuleStateEnum.NO_FAULT;
      featureArray.objectProperties[OBJECT_port1State] = SafeDLinkPortStateEnum.NO_FAULT;
      featureArray.objectProperties[OBJECT_port2State] = SafeDLinkPortStateEnum.NO_FAULT;
      // Slot 0 is the "address" value declared at property position 0, so a new element starts
      // with address 1.
      featureArray.intProperties[0] = 1;
   }

   /**
    * Returns the shared static description, which any constructor has already built.
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }
   
   /**
    * Static accessor that builds the description on demand, usable without an instance, and relied
    * on by the add/remove methods below.
    */
   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }
   
   /**
    * Returns a fresh copy on every call, so changes by the caller never reach the shared array.
    */
   public String[] getSuperElements() {
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }
   
   /**
    * Getters read the slot directly without taking the instance lock the setters use.
    */
   public int getFwAddress() {
      return featureArray.intProperties[SubmoduleSafeDLinkElem.INT_fwAddress];
   }
   
   /**
    * The cast throws ClassCastException if the slot holds another type; it returns null if the
    * slot was never assigned.
    */
   public Version getFwVersion() {
      return (Version) featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_fwVersion];
   }
   
   public int getHwAddress() {
      return featureArray.intProperties[SubmoduleSafeDLinkElem.INT_hwAddress];
   }
   
   public int getHwCategory() {
      return featureArray.intProperties[SubmoduleSafeDLinkElem.INT_hwCategory];
   }
   
   public String getHwName() {
      return (String) featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_hwName];
   }
   
   public int getHwType() {
      return featureArray.intProperties[SubmoduleSafeDLinkElem.INT_hwType];
   }
   
   public int getHwVersion() {
      return featureArray.intProperties[SubmoduleSafeDLinkElem.INT_hwVersion];
   }
   
   public int getMacAddress() {
      return featureArray.intProperties[SubmoduleSafeDLinkElem.INT_macAddress];
   }
   
   public SafeDLinkModuleStateEnum getModuleState() {
      return (SafeDLinkModuleStateEnum) featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_moduleState];
   }
   
   public SafeDLinkPortStateEnum getPort1State() {
      return (SafeDLinkPortStateEnum) featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_port1State];
   }
   
   public SafeDLinkPortStateEnum getPort2State() {
      return (SafeDLinkPortStateEnum) featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_port2State];
   }
   
   /**
    * Proxy is a plain object slot with no description, set only through setProxy.
    */
   public Object getProxy() {
      return featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_proxy];
   }
   
   public SafeDLinkPortFaultSuppressionEnum getSuppressPortFaults() {
      return (SafeDLinkPortFaultSuppressionEnum) featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_suppressPortFaults];
   }
   
   /**
    * Under the instance lock: an equal value returns true with no store and no notification;
    * otherwise the value is written, persisted and watchers are notified.
    */
   public final boolean setFwAddress(int value) {
      synchronized(this) {
         if(value != featureArray.intProperties[SubmoduleSafeDLinkElem.INT_fwAddress]) {
            featureArray.intProperties[SubmoduleSafeDLinkElem.INT_fwAddress] = value;
            // Passes the entry at position 26 of the merged property list together with 26; if
            // storing fails the method returns false, the new value stays in the array and
            // watchers are not notified.
            if (!storePersistentValue(
                  this.getElementTypeDescription().getPropertyList()[26], 26)) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }
   
   /**
    * value must not be null, since value.equals is called first and would throw
    * NullPointerException; the comparison uses equals, so an equal but distinct Version counts as
    * unchanged.
    */
   public final boolean setFwVersion(Version value) {
      synchronized(this) {
         if(!value.equals(featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_fwVersion])) {
            featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_fwVersion] = value;
            // Same failure rule as the int setters, using position 27 of the merged property list.
            if (!storePersistentValue(
                  this.getElementTypeDescription().getPropertyList()[27], 27)) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }
   
   public final boolean setHwAddress(int value) {
      synchronized(this) {
         if(value != featureArray.intProperties[SubmoduleSafeDLinkElem.INT_hwAddress]) {
            featureArray.intProperties[SubmoduleSafeDLinkElem.INT_hwAddress] = value;
            if (!storePersistentValue(
                  this.getElementTypeDescription().getPropertyList()[28], 28)) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }
   
   public final boolean setHwCategory(int value) {
      synchronized(this) {
         if(value != featureArray.intProperties[SubmoduleSafeDLinkElem.INT_hwCategory]) {
            featureArray.intProperties[SubmoduleSafeDLinkElem.INT_hwCategory] = value;
            if (!storePersistentValue(
                  this.getElementTypeDescription().getPropertyList()[29], 29)) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }
   
   /**
    * A null name throws NullPointerException from equals before anything is stored.
    */
   public final boolean setHwName(String value) {
      synchronized(this) {
         if(!value.equals(featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_hwName])) {
            featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_hwName] = value;
            if (!storePersistentValue(
                  this.getElementTypeDescription().getPropertyList()[30], 30)) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }
   
   public final boolean setHwType(int value) {
      synchronized(this) {
         if(value != featureArray.intProperties[SubmoduleSafeDLinkElem.INT_hwType]) {
            featureArray.intProperties[SubmoduleSafeDLinkElem.INT_hwType] = value;
            if (!storePersistentValue(
                  this.getElementTypeDescription().getPropertyList()[31], 31)) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }
   
   public final boolean setHwVersion(int value) {
      synchronized(this) {
         if(value != featureArray.intProperties[SubmoduleSafeDLinkElem.INT_hwVersion]) {
            featureArray.intProperties[SubmoduleSafeDLinkElem.INT_hwVersion] = value;
            if (!storePersistentValue(
                  this.getElementTypeDescription().getPropertyList()[32], 32)) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }
   
   public final boolean setMacAddress(int value) {
      synchronized(this) {
         if(value != featureArray.intProperties[SubmoduleSafeDLinkElem.INT_macAddress]) {
            featureArray.intProperties[SubmoduleSafeDLinkElem.INT_macAddress] = value;
            if (!storePersistentValue(
                  this.getElementTypeDescription().getPropertyList()[33], 33)) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }
   
   /**
    * Enum setters follow the same pattern; a null state throws NullPointerException and nothing is
    * written.
    */
   public final boolean setModuleState(SafeDLinkModuleStateEnum value) {
      synchronized(this) {
         if(!value.equals(featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_moduleState])) {
            featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_moduleState] = value;
            if (!storePersistentValue(
                  this.getElementTypeDescription().getPropertyList()[34], 34)) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }
   
   public final boolean setPort1State(SafeDLinkPortStateEnum value) {
      synchronized(this) {
         if(!value.equals(featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_port1State])) {
            featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_port1State] = value;
            if (!storePersistentValue(
                  this.getElementTypeDescription().getPropertyList()[35], 35)) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }
   
   public final boolean setPort2State(SafeDLinkPortStateEnum value) {
      synchronized(this) {
         if(!value.equals(featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_port2State])) {
            featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_port2State] = value;
            if (!storePersistentValue(
                  this.getElementTypeDescription().getPropertyList()[36], 36)) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }
   
   /**
    * Compares by reference and skips persistence, so it always returns true and notifies watchers
    * whenever a different object, including null, is set.
    */
   public final boolean setProxy(Object value) {
      synchronized(this) {
         if(value != featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_proxy]) {
            featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_proxy] = value;
            notifyElementWatches();
         }
      }
      return true;
   }
   
   /**
    * Persists through position 37 of the merged property list; a null value throws
    * NullPointerException.
    */
   public final boolean setSuppressPortFaults(SafeDLinkPortFaultSuppressionEnum value) {
      synchronized(this) {
         if(!value.equals(featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_suppressPortFaults])) {
            featureArray.objectProperties[SubmoduleSafeDLinkElem.OBJECT_suppressPortFaults] = value;
            if (!storePersistentValue(
                  this.getElementTypeDescription().getPropertyList()[37], 37)) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }
   
   /**
    * Each incident getter reads the single child of its group by index and casts it; a child of
    * another type throws ClassCastException.
    */
   public IncidentFaultElem getIncidentFault() {
      return (IncidentFaultElem) this.featureArray.childGroupList.getSingle(SubmoduleSafeDLinkElem.childGroup_incidentFault);
   }
   
   public IncidentFaultEarthElem getIncidentFaultEarth() {
      return (IncidentFaultEarthElem) this.featureArray.childGroupList.getSingle(SubmoduleSafeDLinkElem.childGroup_incidentFaultEarth);
   }
   
   public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
      return (IncidentFaultFirmwareIncompatibleElem) this.featureArray.childGroupList.getSingle(SubmoduleSafeDLinkElem.childGroup_incidentIncompatibleFirmware);
   }
   
   public IncidentFaultSafeDLinkPortElem getIncidentPortFault() {
      return (IncidentFaultSafeDLinkPortElem) this.featureArray.childGroupList.getSingle(SubmoduleSafeDLinkElem.childGroup_incidentPortFault);
   }
   
   /**
    * Delegates to addChild with the description found by the same index; the declared exceptions
    * come from that call, including NotInConfigurationModeException.
    */
   public int addToIncidentFault(IncidentFaultElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, this.elementTypeDescription().getChildGroupDescription(SubmoduleSafeDLinkElem.childGroup_incidentFault));
   }
   
   /**
    * Mirrors the add method, removing the child through the same child-group description.
    */
   public int removeFromIncidentFault(IncidentFaultElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, this.elementTypeDescription().getChildGroupDescription(SubmoduleSafeDLinkElem.childGroup_incidentFault));
   }
   
   public int addToIncidentFaultEarth(IncidentFaultEarthElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, this.elementTypeDescription().getChildGroupDescription(SubmoduleSafeDLinkElem.childGroup_incidentFaultEarth));
   }
   
   public int removeFromIncidentFaultEarth(IncidentFaultEarthElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, this.elementTypeDescription().getChildGroupDescription(SubmoduleSafeDLinkElem.childGroup_incidentFaultEarth));
   }
   
   public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, this.elementTypeDescription().getChildGroupDescription(SubmoduleSafeDLinkElem.childGroup_incidentIncompatibleFirmware));
   }
   
   public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, this.elementTypeDescription().getChildGroupDescription(SubmoduleSafeDLinkElem.childGroup_incidentIncompatibleFirmware));
   }
   
   /**
    * The port-fault group takes IncidentFaultSafeDLinkPortElem children, matching the type name
    * given in its child-group description.
    */
   public int addToIncidentPortFault(IncidentFaultSafeDLinkPortElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, this.elementTypeDescription().getChildGroupDescription(SubmoduleSafeDLinkElem.childGroup_incidentPortFault));
   }
   
   public int removeFromIncidentPortFault(IncidentFaultSafeDLinkPortElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, this.elementTypeDescription().getChildGroupDescription(SubmoduleSafeDLinkElem.childGroup_incidentPortFault));
   }
   
   /**
    * Combines the command interfaces of the two implemented interfaces and the parent into one
    * type with no members of its own.
    */
   public interface Commands extends
          FirmwareUpdateInterface.Commands,
          QbusInterface.Commands,
          SubmoduleElem.Commands {
      
   }
   
   /**
    * Class caches filled on first use by the conditional expressions in
    * createElementTypeDescription, so each Class.forName lookup runs once.
    */
   static Class versionClass;
   static Class stringClass;
   static Class safeDLinkModuleStateEnumClass;
   static Class safeDLinkPortStateEnumClass;
   static Class safeDLinkPortFaultSuppressionEnumClass;
   static Class dsElementClass;
   
   /**
    * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the failure
    * escapes the RuntimeException catch in createElementTypeDescription.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
   
}
