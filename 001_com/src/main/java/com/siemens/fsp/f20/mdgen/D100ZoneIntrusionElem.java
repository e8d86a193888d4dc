package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Abstract base for the intrusion zone types. It adds no properties, references or child groups
 * over LegacyZoneElem, only its own command set and type description.
 */
public abstract class D100ZoneIntrusionElem extends LegacyZoneElem {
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
   private static final int CHILD_GROUPS_COUNT = 3;
   /**
    * List of super elements of this DS element.
    */
   private static final String[] superElements = {
      "D100ZoneIntrusionElem",
      "ApplicationObjectInterface",
      "EposElement",
      "HostedElement",
      "LegacyElement",
      "LegacyZoneElem",
      "ReferenceableInterface",
      "ZoneInterface",
   };
   /**
    * Element type description of element type D100ZoneIntrusionElem.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Interface name collection of Command Constants.
    */
   public interface Commands extends LegacyZoneElem.Commands {
      /**
       * command.
       */
      Command N_ABSCHALTEN = Command.N_ABSCHALTEN;
      /**
       * command.
       */
      Command N_AUSK_EO = Command.N_AUSK_EO;
      /**
       * command.
       */
      Command N_MAN_AUSLOESEN = Command.N_MAN_AUSLOESEN;
      /**
       * command.
       */
      Command N_PHYSIK_AUS = Command.N_PHYSIK_AUS;
      /**
       * command.
       */
      Command N_REV_LOE = Command.N_REV_LOE;
      /**
       * command.
       */
      Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;
      /**
       * command.
       */
      Command N_UE_ENTNEHM = Command.N_UE_ENTNEHM;
      /**
       * command.
       */
      Command N_UE_PROJ = Command.N_UE_PROJ;
      /**
       * command.
       */
      Command N_UE_ZUORD = Command.N_UE_ZUORD;
      /**
       * command.
       */
      Command N_ZUSCHALTEN = Command.N_ZUSCHALTEN;
      /**
       * command.
       */
      Command RQGETACTIVECHANNELS = Command.RQGETACTIVECHANNELS;
   }

   /**
    * Constructor.
    * @param dsElementInitializerObject Initializer
    */
   protected D100ZoneIntrusionElem(
      DsElementInitializerObject dsElementInitializerObject
   ) {
      // Runs LegacyZoneElem's construction first, so its description exists before it is read
      // here.
      super(dsElementInitializerObject);
      // Shared lazily created description. The check is unsynchronized, so concurrent first
      // construction may build it more than once.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * Constructor setting all own properties to initial values.
    * @param propertiesAndReferences Property and reference initial values
    * @throws QuickletException Creation error
    */
   public D100ZoneIntrusionElem(
      Map propertiesAndReferences
   ) throws QuickletException {
      // The chained constructor prepares the description, then the arrays are allocated, then they
      // are filled.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Constructor. Data is decoded from decode buffer.
    * @param buffer Decode buffer
    * @throws QuickletException Creation error
    */
   public D100ZoneIntrusionElem(DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // Decoding writes into featureArray, so the arrays must exist first.
      initArrays();
      decode(buffer);
   }

   /**
    * Constructor.
    * @throws QuickletException Creation error
    */
   public D100ZoneIntrusionElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   /**
    * Creates the element type description consisting of
    * all property, reference, and child group descriptions.
    */
   private static void createElementTypeDescription() {
      // All own lists are empty, so the merged lists below are plain copies of LegacyZoneElem's.
      PropertyDescription[] propertyList = new PropertyDescription[0];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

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

      // Parent entries first keeps the inherited indices stable for the subclasses that append
      // after them.
      PropertyDescription[] fatherProperties =
         LegacyZoneElem.elementTypeDescription().getPropertyList();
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
         LegacyZoneElem.elementTypeDescription().getReferenceList();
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
      // The copied parent groups occupy indices 0 to 2, matching CHILD_GROUPS_COUNT = 3.
      // Subclasses number their own groups from 3.
      ChildGroupDescription[] fatherChildGroups =
         LegacyZoneElem.elementTypeDescription().getChildGroupList();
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

      // This type declares the FIRE discipline, while its subclasses declare INTRUSION.
      elementTypeDescription =
         AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.ZONE,
            "D100ZoneIntrusionElem",
            false,
            14);
   }

   /**
    * Creates property value arrays for this DS element.
    */
   private void initArrays() {
      // Array sizes must cover all inherited feature indices. A subclass reallocates these arrays
      // with its own counts in its own initArrays.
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
    * Returns element type description for element D100ZoneIntrusionElem.
    * @return Element type description
    */
   public static ElementTypeDescription elementTypeDescription() {
      // Subclasses call this while building their own descriptions, so it must work before any
      // instance of this class exists.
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
      // Defensive copy of the shared static array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   // ******************** B E G I N  D S   F E A T U R E S ********************//
   // ******************** E N D  D S   F E A T U R E S ********************//
}
