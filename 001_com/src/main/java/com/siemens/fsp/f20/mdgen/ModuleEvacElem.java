package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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
 * Abstract class ModuleEvacElem.
 *
 */
public abstract class ModuleEvacElem extends ModuleElem implements QbusInterface, FirmwareUpdateInterface {

   /**
    * count of int type properties.
    */
   private static final int INT_PROPERTIES_COUNT = 15;
   /**
    * the int array position &quot;fwAddress&quot;.
    */
   protected static final int INT_fwAddress = 10;
   /**
    * the int array position &quot;hwAddress&quot;.
    */
   protected static final int INT_hwAddress = 11;
   /**
    * the int array position &quot;hwCategory&quot;.
    */
   protected static final int INT_hwCategory = 12;
   /**
    * the int array position &quot;hwType&quot;.
    */
   protected static final int INT_hwType = 13;
   /**
    * the int array position &quot;hwVersion&quot;.
    */
   protected static final int INT_hwVersion = 14;
   /**
    * count of long type properties.
    */
   private static final int LONG_PROPERTIES_COUNT = 4;
   /**
    * count of boolean type properties.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 3;
   /**
    * count of object type properties.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 14;
   /**
    * the object array position &quot;fwVersion&quot;.
    */
   protected static final int OBJECT_fwVersion = 11;
   /**
    * the object array position &quot;hwName&quot;.
    */
   protected static final int OBJECT_hwName = 12;
   /**
    * the object array position &quot;proxy&quot;.
    */
   protected static final int OBJECT_proxy = 13;
   /**
    * count of child groups.
    */
   private static final int CHILD_GROUPS_COUNT = 7;
   /**
    * the ChildGroup position &quot;incidentIncompatibleFirmware&quot;.
    */
   protected static final int childGroup_incidentIncompatibleFirmware = 6;


   /**
    * superElements initialized on static
    */
   private static final String[] superElements =
         {"ModuleEvacElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleElem", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};

   /**
    * elementTypeDecription initialized once by createElementTypeDescription() at constructor
    */
   static private ElementTypeDescription elementTypeDescription = null;


   /**
    * Constructor. Will be called by derived DsElements
    * @param dsElementInitializerObject DsElementInitializerObject
    */
   protected ModuleEvacElem(final DsElementInitializerObject dsElementInitializerObject) {
      // The type description is built on the first construction only and is shared by all
      // instances and subclasses that use this class's description.
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * Constructor.
    * @param propertiesAndReferences property- and reference-entries defined with a named String
    * @throws QuickletException Exception of the quicklet
    */
   public ModuleEvacElem(final Map propertiesAndReferences) throws QuickletException {
      // The protected constructor runs first so the description exists before the arrays are sized
      // and filled.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Constructor. Decode from communication.
    * @param buffer containing the decodable data
    * @throws QuickletException Exception of the quicklet
    */
   public ModuleEvacElem(final DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   /**
    * Constructor with default properties.
    * @throws QuickletException Exception of the quicklet
    */
   public ModuleEvacElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // Without setFields or decode, the instance keeps the defaults written by
      // initDerivedPropertiesArrays.
      initArrays();
   }

   /**
    * Initialize descriptions.
    */
   private static void createElementTypeDescription() {
      // Parent property index 0 is replaced by this class's "address" entry. The merged property
      // list is therefore parent length + 8 - 1 long.
      final int[] overwrittenPropertyIndexList = new int[]{0};
      final PropertyDescription[] propertyList = new PropertyDescription[8];
      final ReferenceDescription[] referenceList = new ReferenceDescription[0];
      final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

      try {
         // "address" is stored at int position 0. initDerivedPropertiesArrays gives that position
         // the default 10.
         propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 27, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("fwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_fwAddress, 28, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         // fwVersion defaults to version "0.0.0". The Version class is looked up once and cached
         // in versionClass.
         propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("fwVersion", ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_fwVersion, 29, versionClass == null ? (versionClass = classForName("com.siemens.fsp.epos.tl.Version")) : versionClass, AbstractDsElement.elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("0.0.0"));
         propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwAddress, 30, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwCategory, 31, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         // hwName defaults to the empty string. String is looked up once and cached in
         // stringClass.
         propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("hwName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_hwName, 32, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "");
         propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwType, 33, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("hwVersion", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwVersion, 34, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      }
      catch (final RuntimeException e) {
         // log error
         final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ModuleEvacElem"}, e);
         // Any failure while creating the property descriptions is logged and rethrown. The static
         // field then stays null, and the next construction or accessor call tries again.
         AbstractDsElement.log.logp(Level.ERROR, "ModuleEvacElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      // This group sits at child group position 6, the last slot allowed by CHILD_GROUPS_COUNT 7.
      childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIncompatibleFirmware", FeatureCategory.CONFIG, "IncidentFaultFirmwareIncompatibleElem", true, 1, 1, false, childGroup_incidentIncompatibleFirmware, 41, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      /* CommandInfoList */
      final CommandInfo[] commandInfos = {CommandPoolImpl.rqReportHwVersion, // requested command
                                          CommandPoolImpl.rqReportSwVersion, // requested command
                                          CommandPoolImpl.rqResetModule, // requested command
                                          CommandPoolImpl.rqSetCustomerText, // requested command
                                          CommandPoolImpl.rqUpdateIncompatibleFirmware, // requested command
      };

      /* lists for own and inherited informations **/
      final PropertyDescription[] fatherProperties = ModuleElem.elementTypeDescription().getPropertyList();
      // Example: a parent with N properties gives N + 8 - 1 entries, because "address" replaces
      // the parent's entry 0.
      final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

      // References and child groups are not overridden. Own entries are appended after the
      // parent's, so inherited positions keep their meaning.
      final ReferenceDescription[] fatherReferences = ModuleElem.elementTypeDescription().getReferenceList();
      final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      final ChildGroupDescription[] fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList();
      // Child groups are appended, not overridden. Example: a parent with 6 groups gives 6 + 1 =
      // 7, which matches CHILD_GROUPS_COUNT.
      final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      /* assemble element descriptions */
      ModuleEvacElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.MODULE, "ModuleEvacElem", false, 44);
   }

   /**
    * Initialize internal arrays based on count.
    */
   private void initArrays() {
      // Every INT_, OBJECT_ and childGroup_ position declared above must stay below these counts.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
   }

   /**
    * Implementation only for classes with derived properties.
    */
   protected void initDerivedPropertiesArrays() {
      // The parent's defaults are applied first, so the values below override any parent default
      // at the same positions.
      super.initDerivedPropertiesArrays();
      featureArray.intProperties[INT_fwAddress] = 0;
      featureArray.intProperties[INT_hwAddress] = 0;
      // hwCategory starts at 1. The other hardware and firmware ints start at 0.
      featureArray.intProperties[INT_hwCategory] = 1;
      featureArray.intProperties[INT_hwType] = 0;
      featureArray.intProperties[INT_hwVersion] = 0;
      // Int position 0 holds "address" and defaults to 10.
      featureArray.intProperties[0] = 10;
   }

   /**
    * Return ElementTypeDescription of this element type.
    * @return ElementTypeDescription
    */
   public ElementTypeDescription getElementTypeDescription() {
      return ModuleEvacElem.elementTypeDescription;
   }

   /**
    * Return ElementTypeDescription of this element type.
    * @return ElementTypeDescription
    */
   public static ElementTypeDescription elementTypeDescription() {
      if (ModuleEvacElem.elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return ModuleEvacElem.elementTypeDescription;
   }

   /**
    * Commands.
    * @navassoc - - - Command
    */
   public interface Commands extends FirmwareUpdateInterface.Commands, ModuleElem.Commands, QbusInterface.Commands {
      /**
       * Resets the module.
       */
      Command RQRESETMODULE = Command.RQRESETMODULE;
   }


   /**
    * Return the superElements of the DsElement.
    * @return the superElements
    */
   public String[] getSuperElements() {
      final String[] arrayToReturn = new String[ModuleEvacElem.superElements.length];
      System.arraycopy(ModuleEvacElem.superElements, 0, arrayToReturn, 0, ModuleEvacElem.superElements.length);
      return arrayToReturn;
   }


   static Class versionClass;
   static Class stringClass;
   static Class dsElementClass;
   /**
    * Gets fwAddress.
    * @return int value of fwAddress
    */
   public int getFwAddress() {
      // fwAddress keeps its default 0 until it is set or decoded.
      return featureArray.intProperties[INT_fwAddress];
   }

   /**
    * Gets fwVersion.
    * @return Version object of fwVersion
    */
   public Version getFwVersion() {
      // This returns whatever object sits in the slot. The cast fails with ClassCastException if
      // anything other than a Version was stored there.
      return (Version)featureArray.objectProperties[OBJECT_fwVersion];
   }

   /**
    * Gets hwAddress.
    * @return int value of hwAddress
    */
   public int getHwAddress() {
      return featureArray.intProperties[INT_hwAddress];
   }

   /**
    * Gets hwCategory.
    * @return int value of hwCategory
    */
   public int getHwCategory() {
      return featureArray.intProperties[INT_hwCategory];
   }

   /**
    * Gets hwName.
    * @return String object of hwName
    */
   public String getHwName() {
      return (String)featureArray.objectProperties[OBJECT_hwName];
   }

   /**
    * Gets hwType.
    * @return int value of hwType
    */
   public int getHwType() {
      return featureArray.intProperties[INT_hwType];
   }

   /**
    * Gets hwVersion.
    * @return int value of hwVersion
    */
   public int getHwVersion() {
      return featureArray.intProperties[INT_hwVersion];
   }

   /**
    * Gets proxy.
    * @return Object object of proxy
    */
   public Object getProxy() {
      // proxy has no property description in this class, so it has no default value.
      return featureArray.objectProperties[OBJECT_proxy];
   }

   /**
    * Set property fwAddress.
    * @param value - value of property fwAddress
    * @return - <code>true</code> if the values newly set
    */
   public final boolean setFwAddress(final int value) {
      synchronized (this) {
         // Assigning the same value does nothing and still returns true. true therefore also means
         // "already equal".
         if (value != featureArray.intProperties[INT_fwAddress]) {
            featureArray.intProperties[INT_fwAddress] = value;
            /* inform property storage */
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) {
               return false;
            }
            // Watches are notified only after storage succeeded.
            notifyElementWatches();
            return true;
         }
         // value not changed
         return true;
      }
   }

   /**
    * Set property fwVersion.
    * @param value - value of property fwVersion
    * @return - <code>true</code> if the values newly set
    */
   public final boolean setFwVersion(final Version value) {
      synchronized (this) {
         // A null argument throws NullPointerException here, before anything is changed. Equality
         // is by equals, not identity.
         if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
            featureArray.objectProperties[OBJECT_fwVersion] = value;
            /* inform property storage */
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28)) {
               return false;
            }
            notifyElementWatches();
            return true;
         }
         // value not changed
         return true;
      }
   }

   /**
    * Set property hwAddress.
    * @param value - value of property hwAddress
    * @return - <code>true</code> if the values newly set
    */
   public final boolean setHwAddress(final int value) {
      synchronized (this) {
         // The value is compared with != on ints, so only a real change reaches storage and the
         // watches.
         if (value != featureArray.intProperties[INT_hwAddress]) {
            featureArray.intProperties[INT_hwAddress] = value;
            /* inform property storage */
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29)) {
               return false;
            }
            notifyElementWatches();
            return true;
         }
         // value not changed
         return true;
      }
   }

   /**
    * Set property hwCategory.
    * @param value - value of property hwCategory
    * @return - <code>true</code> if the values newly set
    */
   public final boolean setHwCategory(final int value) {
      synchronized (this) {
         // Setting the same category again returns true with no store and no notification.
         if (value != featureArray.intProperties[INT_hwCategory]) {
            featureArray.intProperties[INT_hwCategory] = value;
            /* inform property storage */
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) {
               return false;
            }
            notifyElementWatches();
            return true;
         }
         // value not changed
         return true;
      }
   }

   /**
    * Set property hwName.
    * @param value - value of property hwName
    * @return - <code>true</code> if the values newly set
    */
   public final boolean setHwName(final String value) {
      synchronized (this) {
         // A null name throws NullPointerException before the slot changes.
         if (!value.equals(featureArray.objectProperties[OBJECT_hwName])) {
            featureArray.objectProperties[OBJECT_hwName] = value;
            /* inform property storage */
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
               return false;
            }
            notifyElementWatches();
            return true;
         }
         // value not changed
         return true;
      }
   }

   /**
    * Set property hwType.
    * @param value - value of property hwType
    * @return - <code>true</code> if the values newly set
    */
   public final boolean setHwType(final int value) {
      synchronized (this) {
         if (value != featureArray.intProperties[INT_hwType]) {
            featureArray.intProperties[INT_hwType] = value;
            /* inform property storage */
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
               return false;
            }
            notifyElementWatches();
            return true;
         }
         // value not changed
         return true;
      }
   }

   /**
    * Set property hwVersion.
    * @param value - value of property hwVersion
    * @return - <code>true</code> if the values newly set
    */
   public final boolean setHwVersion(final int value) {
      synchronized (this) {
         if (value != featureArray.intProperties[INT_hwVersion]) {
            featureArray.intProperties[INT_hwVersion] = value;
            /* inform property storage */
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
               return false;
            }
            notifyElementWatches();
            return true;
         }
         // value not changed
         return true;
      }
   }

   /**
    * Set property proxy.
    * @param value - value of property proxy
    * @return - <code>true</code> if the values newly set
    */
   public final boolean setProxy(final Object value) {
      synchronized (this) {
         // proxy is compared by reference and is never passed to persistent storage. Only watches
         // are notified, and null is accepted.
         if (value != featureArray.objectProperties[OBJECT_proxy]) {
            featureArray.objectProperties[OBJECT_proxy] = value;
            notifyElementWatches();
            return true;
         }
         // value not changed
         return true;
      }
   }

   /**
    * Get child(ren) of child group incidentIncompatibleFirmware.
    * @return child as IncidentFaultFirmwareIncompatibleElem
    */
   public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
      // This returns the single child of the group. The cast requires that child to be an
      // IncidentFaultFirmwareIncompatibleElem.
      return (IncidentFaultFirmwareIncompatibleElem)featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
   }

   /**
    * Add child to the child group incidentIncompatibleFirmware.
    * <br>This method accesses the Configuration of Elements. The access to the
    * Object must be synchronized.
    * @param child the child
    * @return the position of the first added child.
    * @throws ClassCastException the child does not match the set of sub
    * elements.
    * @throws IllegalArgumentException the child is already in the set of
    * children or is not in the state to get new parentElement
    * @throws NotInConfigurationModeException Element has to be in configuration mode
    */
   public int addToIncidentIncompatibleFirmware(final IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // The statically built description supplies the group rules used by addChild. Calling this
      // also builds the description if needed.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
   }

   /**
    * Remove child from the child group incidentIncompatibleFirmware.
    * <br>This method accesses the Configuration of Elements. The access to the
    * Object must be synchronized.
    * @param child the child
    * @return the former position in the child group of the removed child.
    * @throws ClassCastException the child does not match the set of sub
    * elements.
    * @throws IllegalArgumentException the child is not in the set of children
    * @throws NotInConfigurationModeException Element has to be in configuration mode
    */
   public int removeFromIncidentIncompatibleFirmware(final IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // Removal looks up the same child group description as addition, by the same position.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
   }

   /**
    * Looks up a class object by its name.
    * @param className the class name of the class object
    * @return the class object
    */
   static Class classForName(final String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
         // A missing class is rethrown as an Error, so the static description code needs no
         // checked handling.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
