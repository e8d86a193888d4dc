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
 * Element type with two extra single-child incident groups, "incidentAlarm" and
 * "incidentPrealarm", appended after the three groups of D100ZoneIntrusionElem. Group numbers 3
 * and 4 follow on from the parent's 0 to 2, which is why CHILD_GROUPS_COUNT is 5 here against 3 in
 * the parent.
 */
public class D100ZoneIntrusionBurglaryElem extends D100ZoneIntrusionElem {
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
      "D100ZoneIntrusionBurglaryElem",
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
    * Element type description of element type D100ZoneIntrusionBurglaryElem.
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
   protected D100ZoneIntrusionBurglaryElem(
      DsElementInitializerObject dsElementInitializerObject
   ) {
      // The parent constructor runs first, so D100ZoneIntrusionElem's description exists before
      // this class builds its own. The description here is built from the parent's lists.
      super(dsElementInitializerObject);
      // The description is created lazily and shared by all instances. The null check is not
      // synchronized, so two threads constructing at once may each build it, and the last
      // assignment wins.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * Constructor setting all own properties to initial values.
    * @param propertiesAndReferences Property and reference initial values
    * @throws QuickletException Creation error
    */
   public D100ZoneIntrusionBurglaryElem(
      Map propertiesAndReferences
   ) throws QuickletException {
      // Every public constructor chains through the protected one so the type description is ready
      // before the arrays are set up.
      this(AbstractDsElement.dsElementInitializerObject);
      // initArrays must run before setFields or decode, because both write into featureArray. This
      // also replaces any arrays the parent constructor's initArrays created.
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Constructor. Data is decoded from decode buffer.
    * @param buffer Decode buffer
    * @throws QuickletException Creation error
    */
   public D100ZoneIntrusionBurglaryElem(
      DecodeData buffer
   ) throws QuickletException {
      // Arrays are allocated before decoding so decoded values have somewhere to land.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   /**
    * Constructor.
    * @throws QuickletException Creation error
    */
   public D100ZoneIntrusionBurglaryElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   /**
    * Creates the element type description consisting of
    * all property, reference, and child group descriptions.
    */
   private static void createElementTypeDescription() {
      // This type adds no properties or references of its own, so the merged lists equal the
      // parent's. Only the two child groups are new.
      PropertyDescription[] propertyList = new PropertyDescription[0];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      // Two new group descriptions, with group numbers 3 and 4. A parent with 3 groups plus these
      // 2 gives the 5 slots that CHILD_GROUPS_COUNT allocates.
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

      // The arguments are name, category, child type name, then flags and bounds of 1 and 1 (a
      // single child), the group number, and an id of 13. The ternary caches the DsElement Class
      // in dsElementClass on first use.
      childGroupList[0] =
         AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentAlarm",
            FeatureCategory.CONFIG,
            "IncidentLegacyAlarmIntrusionBurglaryElem",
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
      // Same layout as the alarm group, with group number 4 and id 14. The cached dsElementClass
      // is already set here unless the first lookup failed.
      childGroupList[1] =
         AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentPrealarm",
            FeatureCategory.CONFIG,
            "IncidentLegacyPrealarmIntrusionBurglaryElem",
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

      // Same command set as D100ZoneIntrusionElem; this type adds no commands.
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

      // Parent entries come first, so each inherited feature keeps its parent index and the own
      // entries follow. With empty own lists the copies just reproduce the parent's arrays.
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
      // Order matters: group descriptions must land at the index matching their group number.
      // Parent groups take 0 to 2, and incidentAlarm and incidentPrealarm take 3 and 4.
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

      // Unlike the parent, which declares FIRE, this type declares the INTRUSION discipline.
      elementTypeDescription =
         AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.INTRUSION,
            ElementCategory.ZONE,
            "D100ZoneIntrusionBurglaryElem",
            false,
            16);
   }

   /**
    * Creates property value arrays for this DS element.
    */
   private void initArrays() {
      // Array sizes must cover every index used by this class and its ancestors. The child group
      // list needs 5 slots so getSingle(3) and getSingle(4) are in range.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      // Called after the own arrays exist.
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
    * Returns element type description for element D100ZoneIntrusionBurglaryElem.
    * @return Element type description
    */
   public static ElementTypeDescription elementTypeDescription() {
      // This static path can be reached before any instance exists. The accessors below call it
      // instead of reading the field, so the description is built on demand.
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
      // Returns a copy, so callers cannot alter the shared superElements array.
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
   public IncidentLegacyAlarmIntrusionBurglaryElem getIncidentAlarm() {
      // Single-child group: getSingle returns the one child of group 3, cast to the declared child
      // type.
      return
         (IncidentLegacyAlarmIntrusionBurglaryElem)
            featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
   }

   // ********return a direct child in child group incidentPrealarm********
   /**
    * Returns the child in group "incidentPrealarm".
    * @return Child in group "incidentPrealarm"
    */
   public IncidentLegacyPrealarmIntrusionBurglaryElem getIncidentPrealarm() {
      return
         (IncidentLegacyPrealarmIntrusionBurglaryElem)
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
      IncidentLegacyAlarmIntrusionBurglaryElem child
   ) throws
   ClassCastException,
   IllegalArgumentException,
   NotInConfigurationModeException {
      // The group description comes from the merged type description, so addChild validates
      // against the "incidentAlarm" child type and its bounds of 1.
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
      IncidentLegacyAlarmIntrusionBurglaryElem child
   ) throws
   ClassCastException,
   IllegalArgumentException,
   NotInConfigurationModeException {
      // Removal uses the same group description as addition, so both agree on which group slot is
      // touched.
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
      IncidentLegacyPrealarmIntrusionBurglaryElem child
   ) throws
   ClassCastException,
   IllegalArgumentException,
   NotInConfigurationModeException {
      // Uses group 4, which comes from index 1 of childGroupList in createElementTypeDescription.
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
      IncidentLegacyPrealarmIntrusionBurglaryElem child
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
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
    * lookup can sit inside the static initializer expressions without a throws clause.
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
