/*
 * Defines an element type that extends D100ZoneIntrusionElem with two single-child incident groups
 * and its own command list. One static ElementTypeDescription is shared by all instances and built
 * lazily from the parent's description. The parent's properties and references are copied
 * unchanged, and two new child group descriptions are appended after the parent's groups. Each
 * public constructor first delegates to the protected one, which runs the parent constructor and
 * makes sure the description exists, then sizes the per-instance feature arrays, and then may fill
 * them from a map or a decode buffer. Typed accessors read and change the incident groups by fixed
 * index.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

public class D100ZoneIntrusionTamperElem extends D100ZoneIntrusionElem
   {

   // NUMBER OF PROPERTIES IN THIS ELEMENT TYPE,
   // BY CLASS OF PROPERTY
   private static final int INT_PROPERTIES_COUNT = 4;
   private static final int SHORT_PROPERTIES_COUNT = 1;
   private static final int LONG_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 5;
   /**
    * Slot count for each instance's child group list; 5 slots keep index 4 (incidentPrealarm) and
    * index 3 (incidentAlarm) inside the list created in initArrays.
    */
   private static final int CHILD_GROUPS_COUNT = 5;

   /**
    * Used both to read the slot from featureArray.childGroupList and to fetch the group's
    * description through getChildGroupDescription; the same value 3 is passed to
    * createChildGroupDescription for this group.
    */
   protected static final int childGroup_incidentAlarm = 3;

   /**
    * Same dual use as childGroup_incidentAlarm; 4 is the value passed when the incidentPrealarm
    * group description is created.
    */
   protected static final int childGroup_incidentPrealarm = 4;

   /**
    * Names of this type and the types it is listed under; the array is private and leaves the
    * class only as a copy made by getSuperElements.
    */
   private static final String[] superElements = { "D100ZoneIntrusionTamperElem",
         "ApplicationObjectInterface", "D100ZoneIntrusionElem", "EposElement",
         "HostedElement", "LegacyElement", "LegacyZoneElem",
         "ReferenceableInterface", "ZoneInterface" };

   /**
    * Shared by every instance and built on first need by either the protected constructor or
    * elementTypeDescription(); instances reach it through getElementTypeDescription.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   protected D100ZoneIntrusionTamperElem(
         DsElementInitializerObject dsElementInitializerObject)
      {
      super(dsElementInitializerObject);
      // Create the element type description first time only
      if (elementTypeDescription == null)
         {
         createElementTypeDescription();
         }
      }

   // Create element and initialize all properties
   public D100ZoneIntrusionTamperElem(Map propertiesAndReferences)
         throws QuickletException
      {
      // The protected constructor runs first so the type description exists before anything else;
      // initArrays then allocates the arrays before setFields writes the map's values into the
      // element.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
      }

   /*
    * Create element decoded from the given buffer
    */
   public D100ZoneIntrusionTamperElem(DecodeData buffer)
         throws QuickletException
      {
      // Same order as the map constructor, but the values come from decode(buffer) instead of a
      // map.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
      }

   /*
    * Create element set to default values
    */
   public D100ZoneIntrusionTamperElem() throws QuickletException
      {
      // The own arrays keep Java defaults, 0 for numeric slots and null for object slots, plus
      // whatever initDerivedPropertiesArrays sets.
      this(dsElementInitializerObject);
      initArrays();
      }

   private static void createElementTypeDescription()
      {
      // This type adds no properties or references of its own, so both lists are empty and the
      // combined lists below hold exactly the parent's entries.
      PropertyDescription[] propertyList = new PropertyDescription[0];

      ReferenceDescription[] referenceList = new ReferenceDescription[0];

      ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
      // Passes 3, matching childGroup_incidentAlarm; the prealarm group below passes 4 to match
      // childGroup_incidentPrealarm.
      childGroupList[0] = elementServices.createChildGroupDescription("incidentAlarm", FeatureCategory.CONFIG, "IncidentLegacyAlarmIntrusionTamperElem", true, 1, 1, false, 3, 13,
      DsElement.class, elementServices.getFeatureCodecChildGroup());

      childGroupList[1] = elementServices.createChildGroupDescription("incidentPrealarm", FeatureCategory.CONFIG, "IncidentLegacyPrealarmIntrusionTamperElem", true, 1, 1, false, 4, 14,
      DsElement.class, elementServices.getFeatureCodecChildGroup());

      // These commands go straight into the final description; this method does not merge them
      // with the parent's command list.
      CommandInfo[] commandInfos = new CommandInfo[]
        {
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
        CommandPoolImpl.rqGetActiveChannels };

      // INHERITED PROPERTIES AND REFERENCES
      PropertyDescription[] fatherProperties = D100ZoneIntrusionElem.elementTypeDescription().getPropertyList();
      // Parent entries come first, then own entries; with an empty own list, 12 parent properties
      // would give a 12-entry array identical in order.
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      ReferenceDescription[] fatherReferences = D100ZoneIntrusionElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      ChildGroupDescription[] fatherChildGroups = D100ZoneIntrusionElem.elementTypeDescription().getChildGroupList();
      // Parent groups keep their positions and the two new groups follow them: with N parent
      // groups the array has N + 2 entries, incidentAlarm at N and incidentPrealarm at N + 1.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // The static field is assigned only after every list is complete, so an exception above
      // leaves it null and the next caller tries again.
      elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.INTRUSION, ElementCategory.ZONE, "D100ZoneIntrusionTamperElem", false, 16);
      }

   private void initArrays()
      {
      // Child Groups of the proper DsElement are directly visible,
      // but properties and references of the inherited DsElements need to be "extracted"
      // from the featureArray contained in the super DsElement
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // Sized to CHILD_GROUPS_COUNT so the indices 3 and 4 used by the accessors fall inside the
      // list.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      // Called last, after all five own arrays have been assigned.
      initDerivedPropertiesArrays();
      }

   /**
    * No null check is needed here: the protected constructor has already built the description for
    * any instance that exists.
    */
   public ElementTypeDescription getElementTypeDescription()
      {
      return elementTypeDescription;
      }

   /**
    * Static entry point usable without an instance, the same way this class reads
    * D100ZoneIntrusionElem.elementTypeDescription(); builds the description if it is still null.
    */
   public static ElementTypeDescription elementTypeDescription()
      {
      if (elementTypeDescription == null)
         {
         createElementTypeDescription();
         }
      return elementTypeDescription;
      }

   public String[] getSuperElements()
      {
      // Returns a fresh array on each call, so callers cannot change the shared list; the nine
      // names keep their order.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
      }

   public IncidentLegacyAlarmIntrusionTamperElem getIncidentAlarm()
      {
      // Reads slot 3 and casts it; an element of another type throws ClassCastException, while
      // null passes the cast unchanged.
      return (IncidentLegacyAlarmIntrusionTamperElem) featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
      }

   public IncidentLegacyPrealarmIntrusionTamperElem getIncidentPrealarm()
      {
      // Reads slot 4 with the same cast behaviour as getIncidentAlarm.
      return (IncidentLegacyPrealarmIntrusionTamperElem) featureArray.childGroupList.getSingle(childGroup_incidentPrealarm);
      }

   public int addToIncidentAlarm(IncidentLegacyAlarmIntrusionTamperElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
      {
      // Fetches the group description from the static description and hands it to addChild; the
      // int result and the declared exceptions come from addChild.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
      }

   public int removeFromIncidentAlarm(IncidentLegacyAlarmIntrusionTamperElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
      {
      // Mirrors addToIncidentAlarm, using removeChild with the same group description.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
      }

   public int addToIncidentPrealarm(IncidentLegacyPrealarmIntrusionTamperElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
      {
      // Same as addToIncidentAlarm, but uses the group description at index 4.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm));
      }

   public int removeFromIncidentPrealarm(IncidentLegacyPrealarmIntrusionTamperElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
      {
      // Uses removeChild with the index-4 group description.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm));
      }

   /**
    * Empty, so it adds no command members beyond those of the parent's Commands interface.
    */
   public interface Commands extends D100ZoneIntrusionElem.Commands
      {
      }

   } // class D100ZoneIntrusionTamperElem
