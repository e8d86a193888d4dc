package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Same structure as the burglary variant, but the group child types are the holdup incident
 * elements. The two groups use numbers 3 and 4 after the parent's three, giving CHILD_GROUPS_COUNT
 * = 5.
 */
public class D100ZoneIntrusionHoldupElem extends D100ZoneIntrusionElem {
   /**
    * Number of integer properties.
    */
   private static final int INT_PROPERTIES_COUNT = 4;
   /**
    * Number of short properties.
    */
   private static final int SHORT_PROPERTIES_COUNT = 1;
   /**
    * Number of long properties.
    */
   private static final int LONG_PROPERTIES_COUNT = 1;
   /**
    * Number of object properties.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 5;
   /**
    * Number of child groups.
    */
   private static final int CHILD_GROUPS_COUNT = 5;
   /**
    * Child group number for child group "incidentAlarm".
    */
   protected static final int childGroup_incidentAlarm = 3;
   /**
    * Child group number for child group "incidentPrealarm".
    */
   protected static final int childGroup_incidentPrealarm = 4;
   /**
    * List of super elements of this DS element.
    */
   private static final String[] superElements = {
      "D100ZoneIntrusionHoldupElem",
      "ApplicationObjectInterface",
      "D100ZoneIntrusionElem",
      "EposElement",
      "HostedElement",
      "LegacyElement",
      "LegacyZoneElem",
      "ReferenceableInterface",
      "ZoneInterface",
   };
   /**
    * Element type description of element type D100ZoneIntrusionHoldupElem.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Interface name collection of Command Constants.
    */
   public interface Commands extends D100ZoneIntrusionElem.Commands {
      // empty
   }

   /**
    * Constructor.
    * @param dsElementInitializerObject Initializer
    */
   protected D100ZoneIntrusionHoldupElem(
      DsElementInitializerObject dsElementInitializerObject
   ) {
      // The parent description is built first, because this one is composed from it.
      super(dsElementInitializerObject);
      // Lazy shared description with no synchronization, so concurrent first use can build it
      // twice.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * Constructor setting all own properties to initial values.
    * @param propertiesAndReferences Property and reference initial values
    * @throws QuickletException Creation error
    */
   public D100ZoneIntrusionHoldupElem(
      Map propertiesAndReferences
   ) throws QuickletException {
      // Arrays are allocated before setFields writes into them, replacing any arrays the parent
      // constructor set up.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Constructor. Data is decoded from decode buffer.
    * @param buffer Decode buffer
    * @throws QuickletException Creation error
    */
   public D100ZoneIntrusionHoldupElem(
      DecodeData buffer
   ) throws QuickletException {
      // initArrays must precede decode, which fills featureArray.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   /**
    * Constructor.
    * @throws QuickletException Creation error
    */
   public D100ZoneIntrusionHoldupElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   /**
    * Creates the element type description consisting of
    * all property, reference, and child group descriptions.
    */
   private static void createElementTypeDescription() {
      // No own properties or references are added; only the two child groups are new.
      PropertyDescription[] propertyList = new PropertyDescription[0];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

      // Single-child group (bounds 1 and 1), group number 3, id 13. The ternary looks up the
      // DsElement Class once and caches it in dsElementClass.
      childGroupList[0] =
         AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentAlarm",
            FeatureCategory.CONFIG,
            "IncidentLegacyAlarmIntrusionHoldupElem",
            true,
            1,
            1,
            false,
            childGroup_incidentAlarm,
            13,
            dsElementClass
            ==
            null ? (
               dsElementClass =
                  classForName("com.siemens.fsp.epos.ds.DsElement")
            )
            :
            dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      // Group number 4, id 14. It must match childGroup_incidentPrealarm, which is used by the
      // accessors.
      childGroupList[1] =
         AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentPrealarm",
            FeatureCategory.CONFIG,
            "IncidentLegacyPrealarmIntrusionHoldupElem",
            true,
            1,
            1,
            false,
            childGroup_incidentPrealarm,
            14,
            dsElementClass
            ==
            null ? (
               dsElementClass =
                  classForName("com.siemens.fsp.epos.ds.DsElement")
            )
            :
            dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      CommandInfo[] commandInfos = {
         CommandPoolImpl.N_ABSCHALTEN,
         CommandPoolImpl.N_AUSK_EO,
         CommandPoolImpl.N_MAN_AUSLOESEN,
         CommandPoolImpl.N_PHYSIK_AUS,
         CommandPoolImpl.N_REV_LOE,
         CommandPoolImpl.N_RUECKSTELLEN,
         CommandPoolImpl.N_UE_ENTNEHM,
         CommandPoolImpl.N_UE_PROJ,
         CommandPoolImpl.N_UE_ZUORD,
         CommandPoolImpl.N_ZUSCHALTEN,
         CommandPoolImpl.rqGetActiveChannels
      };

      // Parent entries first, so inherited indices stay unchanged.
      PropertyDescription[] fatherProperties =
         D100ZoneIntrusionElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList =
         new PropertyDescription[fatherProperties.length +
         propertyList.length];
      System.arraycopy(
         fatherProperties,
         0,
         newPropertyList,
         0,
         fatherProperties.length);
      System.arraycopy(
         propertyList,
         0,
         newPropertyList,
         fatherProperties.length,
         propertyList.length);
      ReferenceDescription[] fatherReferences =
         D100ZoneIntrusionElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList =
         new ReferenceDescription[fatherReferences.length +
         referenceList.length];
      System.arraycopy(
         fatherReferences,
         0,
         newReferenceList,
         0,
         fatherReferences.length);
      System.arraycopy(
         referenceList,
         0,
         newReferenceList,
         fatherReferences.length,
         referenceList.length);
      // Parent groups take 0 to 2, and the two new groups land at 3 and 4, matching their group
      // numbers.
      ChildGroupDescription[] fatherChildGroups =
         D100ZoneIntrusionElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList =
         new ChildGroupDescription[fatherChildGroups.length +
         childGroupList.length];
      System.arraycopy(
         fatherChildGroups,
         0,
         newChildGroupList,
         0,
         fatherChildGroups.length);
      System.arraycopy(
         childGroupList,
         0,
         newChildGroupList,
         fatherChildGroups.length,
         childGroupList.length);

      // Declares the INTRUSION discipline, unlike the parent's FIRE.
      elementTypeDescription =
         AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.INTRUSION,
            ElementCategory.ZONE,
            "D100ZoneIntrusionHoldupElem",
            false,
            16);
   }

   /**
    * Creates property value arrays for this DS element.
    */
   private void initArrays() {
      // The child group list needs 5 slots so group numbers 3 and 4 are valid indices.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
   }

   /**
    * Returns the element type description of this element.
    * @return Element type description
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   /**
    * Returns element type description for element D100ZoneIntrusionHoldupElem.
    * @return Element type description
    */
   public static ElementTypeDescription elementTypeDescription() {
      // Static entry point that builds the description on demand when no instance exists yet.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

      return elementTypeDescription;
   }

   /**
    * Returns a String array containing all super elements of this element.
    * @return Super elements
    */
   public String[] getSuperElements() {
      // Copy so callers cannot change the shared array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   // ******************** B E G I N  D S   F E A T U R E S ********************//
   // ********return a direct child in child group incidentAlarm********
   /**
    * Returns the child in group "incidentAlarm".
    * @return Child in group "incidentAlarm"
    */
   public IncidentLegacyAlarmIntrusionHoldupElem getIncidentAlarm() {
      // getSingle fetches the only child of group 3, typed as the holdup alarm incident.
      return
         (IncidentLegacyAlarmIntrusionHoldupElem)
            featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
   }

   // ********return a direct child in child group incidentPrealarm********
   /**
    * Returns the child in group "incidentPrealarm".
    * @return Child in group "incidentPrealarm"
    */
   public IncidentLegacyPrealarmIntrusionHoldupElem getIncidentPrealarm() {
      return
         (IncidentLegacyPrealarmIntrusionHoldupElem)
            featureArray.childGroupList.getSingle(childGroup_incidentPrealarm);
   }

   // ********append a direct child at the end of child group incidentAlarm********
   /**
    * Adds child element in group "incidentAlarm".
    * @param child Child element to attach
    * @throws ClassCastException Child is not from valid child type
    * @throws IllegalArgumentException Child with same parent already present,
    * or child element has no parent,
    * or parent of child is different,
    * or reference is null
    * @throws NotInConfigurationModeException Parent element not in
    * configuration mode
    * @return Index of element
    */
   public int addToIncidentAlarm(
      IncidentLegacyAlarmIntrusionHoldupElem child
   ) throws
   ClassCastException,
   IllegalArgumentException,
   NotInConfigurationModeException {
      // Validation uses the "incidentAlarm" description from the merged type description.
      return addChild(
         child,
         elementTypeDescription().
            getChildGroupDescription(childGroup_incidentAlarm));
   }

   // ********removes a direct child from child group incidentAlarm********
   /**
    * Removes child element in group "incidentAlarm".
    * @param child Child element to remove
    * @throws ClassCastException Child is not from valid child type
    * @throws IllegalArgumentException Reference is not to a child,
    * or child element has no parent,
    * or parent of child is different,
    * or reference is null
    * @return Index of element
    * @throws NotInConfigurationModeException Parent element not in
    * configuration mode
    */
   public int removeFromIncidentAlarm(
      IncidentLegacyAlarmIntrusionHoldupElem child
   ) throws
   ClassCastException,
   IllegalArgumentException,
   NotInConfigurationModeException {
      // Removal uses the same group description as addition.
      return removeChild(
         child,
         elementTypeDescription().
            getChildGroupDescription(childGroup_incidentAlarm));
   }

   // ********append a direct child at the end of child group incidentPrealarm********
   /**
    * Adds child element in group "incidentPrealarm".
    * @param child Child element to attach
    * @throws ClassCastException Child is not from valid child type
    * @throws IllegalArgumentException Child with same parent already present,
    * or child element has no parent,
    * or parent of child is different,
    * or reference is null
    * @throws NotInConfigurationModeException Parent element not in
    * configuration mode
    * @return Index of element
    */
   public int addToIncidentPrealarm(
      IncidentLegacyPrealarmIntrusionHoldupElem child
   ) throws
   ClassCastException,
   IllegalArgumentException,
   NotInConfigurationModeException {
      // Uses group 4, the "incidentPrealarm" group.
      return addChild(
         child,
         elementTypeDescription().
            getChildGroupDescription(childGroup_incidentPrealarm));
   }

   // ********removes a direct child from child group incidentPrealarm********
   /**
    * Removes child element in group "incidentPrealarm".
    * @param child Child element to remove
    * @throws ClassCastException Child is not from valid child type
    * @throws IllegalArgumentException Reference is not to a child,
    * or child element has no parent,
    * or parent of child is different,
    * or reference is null
    * @return Index of element
    * @throws NotInConfigurationModeException Parent element not in
    * configuration mode
    */
   public int removeFromIncidentPrealarm(
      IncidentLegacyPrealarmIntrusionHoldupElem child
   ) throws
   ClassCastException,
   IllegalArgumentException,
   NotInConfigurationModeException {
      return removeChild(
         child,
         elementTypeDescription().
            getChildGroupDescription(childGroup_incidentPrealarm));
   }

   // ******************** E N D  D S   F E A T U R E S ********************//

   static Class dsElementClass;

   /**
    * Rethrows a missing class as the unchecked NoClassDefFoundError so the lookup fits inside an
    * expression.
    */
   static Class classForName(String className)
   {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
