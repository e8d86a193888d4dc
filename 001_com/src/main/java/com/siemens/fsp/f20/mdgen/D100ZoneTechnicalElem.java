/*
 * Defines an element type that extends D100ZoneFireElem with one single-child incident group and a
 * longer command list. One static ElementTypeDescription is shared by all instances and built
 * lazily from the parent's description. The parent's properties, references and child groups are
 * copied, and the one new group is appended last. Each public constructor goes through the
 * protected one, which ensures the description exists, then sizes the instance arrays and may fill
 * them from a map or a decode buffer. Typed methods read, add and remove the incidentAlarm child
 * by fixed index.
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

public class D100ZoneTechnicalElem extends D100ZoneFireElem
   {

   // NUMBER OF PROPERTIES IN THIS ELEMENT TYPE,
   // BY CLASS OF PROPERTY
   private static final int INT_PROPERTIES_COUNT = 4;
   private static final int SHORT_PROPERTIES_COUNT = 1;
   private static final int LONG_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 5;
   /**
    * Nine slots keep index 8, used for incidentAlarm, inside the list created in initArrays.
    */
   private static final int CHILD_GROUPS_COUNT = 9;

   /**
    * Used both to read featureArray.childGroupList and to fetch the group's description through
    * getChildGroupDescription; 8 is also the value passed to createChildGroupDescription below.
    */
   protected static final int childGroup_incidentAlarm = 8;

   /**
    * Private list of this type's name and the types it is listed under, handed out only as a copy
    * by getSuperElements.
    */
   private static final String[] superElements = { "D100ZoneTechnicalElem",
         "ApplicationObjectInterface", "D100ZoneFireElem", "EposElement",
         "HostedElement", "LegacyElement", "LegacyZoneElem",
         "ReferenceableInterface", "ZoneInterface" };

   /**
    * Shared by every instance and built on first need by the protected constructor or by
    * elementTypeDescription().
    */
   private static ElementTypeDescription elementTypeDescription = null;

   protected D100ZoneTechnicalElem(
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
   public D100ZoneTechnicalElem(Map propertiesAndReferences)
         throws QuickletException
      {
      // The protected constructor first makes sure the description exists; initArrays allocates
      // the arrays before setFields applies the map.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
      }

   /*
    * Create element decoded from the given buffer
    */
   public D100ZoneTechnicalElem(DecodeData buffer) throws QuickletException
      {
      // Same order as the map constructor, with decode(buffer) supplying the values.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
      }

   /*
    * Create element set to default values
    */
   public D100ZoneTechnicalElem() throws QuickletException
      {
      // Arrays keep Java defaults, 0 and null, plus whatever initDerivedPropertiesArrays sets.
      this(dsElementInitializerObject);
      initArrays();
      }

   private static void createElementTypeDescription()
      {
      // No own properties or references, so the combined lists below equal the parent's.
      PropertyDescription[] propertyList = new PropertyDescription[0];

      ReferenceDescription[] referenceList = new ReferenceDescription[0];

      ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
      // Passes 8, matching childGroup_incidentAlarm.
      childGroupList[0] = elementServices.createChildGroupDescription("incidentAlarm", FeatureCategory.CONFIG, "IncidentLegacyTechnicalOtherElem", true, 1, 1, false, 8, 18,
      DsElement.class, elementServices.getFeatureCodecChildGroup());

      // Given directly to the final description; this method does not merge it with the parent's
      // commands.
      CommandInfo[] commandInfos = new CommandInfo[]
        {
        CommandPoolImpl.N_ABSCHALTEN,
        CommandPoolImpl.N_ALARM_AB,
        CommandPoolImpl.N_AL_ENTNEHM,
        CommandPoolImpl.N_AL_PROJ,
        CommandPoolImpl.N_AL_ZUORD,
        CommandPoolImpl.N_AUSK_EO,
        CommandPoolImpl.N_ERKZEIT_ABBR,
        CommandPoolImpl.N_MAN_AUSLOESEN,
        CommandPoolImpl.N_OEAL_ENTNEHM,
        CommandPoolImpl.N_OEAL_PROJ,
        CommandPoolImpl.N_OEAL_ZUORD,
        CommandPoolImpl.N_PHYSIK_AUS,
        CommandPoolImpl.N_RAL_ENTNEHM,
        CommandPoolImpl.N_RAL_PROJ,
        CommandPoolImpl.N_RAL_ZUORD,
        CommandPoolImpl.N_REV_AUS,
        CommandPoolImpl.N_REV_EIN,
        CommandPoolImpl.N_REV_LOE,
        CommandPoolImpl.N_RUECKSTELLEN,
        CommandPoolImpl.N_STOERUNG_AB,
        CommandPoolImpl.N_UE_ENTNEHM,
        CommandPoolImpl.N_UE_PROJ,
        CommandPoolImpl.N_UE_ZUORD,
        CommandPoolImpl.N_ZUSCHALTEN,
        CommandPoolImpl.N_ZU_INIT,
        CommandPoolImpl.rqGetActiveChannels };

      // INHERITED PROPERTIES AND REFERENCES
      PropertyDescription[] fatherProperties = D100ZoneFireElem.elementTypeDescription().getPropertyList();
      // Parent entries come first, then own ones; an empty own list leaves the parent's order and
      // length unchanged.
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      ReferenceDescription[] fatherReferences = D100ZoneFireElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      ChildGroupDescription[] fatherChildGroups = D100ZoneFireElem.elementTypeDescription().getChildGroupList();
      // With N parent groups the result has N + 1 entries and incidentAlarm sits at index N.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // Assigned only once every list is complete, so an exception above leaves the field null and
      // a later call retries.
      elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.ZONE, "D100ZoneTechnicalElem", false, 20);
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
      // Sized to CHILD_GROUPS_COUNT so index 8 is inside the list.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
      }

   /**
    * The constructor chain has already built the description for any existing instance, so no null
    * check is needed.
    */
   public ElementTypeDescription getElementTypeDescription()
      {
      return elementTypeDescription;
      }

   /**
    * Static access without an instance; builds the description if it is still null.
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
      // Fresh copy per call, so the shared array cannot be changed from outside.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
      }

   public IncidentLegacyTechnicalOtherElem getIncidentAlarm()
      {
      // Reads slot 8 and casts it; a wrong type throws ClassCastException, while null passes
      // through.
      return (IncidentLegacyTechnicalOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
      }

   public int addToIncidentAlarm(IncidentLegacyTechnicalOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
      {
      // Looks up the index-8 description and hands it to addChild, which supplies the result and
      // the exceptions.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
      }

   public int removeFromIncidentAlarm(IncidentLegacyTechnicalOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
      {
      // Mirrors addToIncidentAlarm, using removeChild instead.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
      }

   /**
    * Empty; it inherits only the parent's command members.
    */
   public interface Commands extends D100ZoneFireElem.Commands
      {
      }

   } // class D100ZoneTechnicalElem
