/*
 * Describes a concrete LED annunciator element type that takes its parent's description and
 * changes only two child groups. The properties and references of
 * ConfigLedAnnunciatorTabularControlElem are copied unchanged. The tlaMix and
 * visibilitySynopticTla groups are redefined with their indices 11 and 12 kept, but with 0 in the
 * argument where ConfigLedAnnunciatorTabularElem passes 32. Constructors ensure the description
 * exists, size the inherited featureArray for this type, and then optionally fill it from a map or
 * from encoded data.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ConfigLedAnnunciatorTabularLedIndicatorElem extends ConfigLedAnnunciatorTabularControlElem {
   /**
    * Slot counts matching the literals in initArrays: 10 ints, 9 longs, 8 booleans, 17 objects, 18
    * child groups and 1 reference.
    */
   private static final int INT_PROPERTIES_COUNT = 10;
   private static final int LONG_PROPERTIES_COUNT = 9;
   private static final int BOOLEAN_PROPERTIES_COUNT = 8;
   private static final int OBJECT_PROPERTIES_COUNT = 17;
   private static final int CHILD_GROUPS_COUNT = 18;
   private static final int REFERENCES_COUNT = 1;
   /**
    * Holds this type's own name followed by the names of its ancestors, including both tabular
    * parents. getSuperElements returns copies of it.
    */
   private static final String[] superElements = new String[]{"ConfigLedAnnunciatorTabularLedIndicatorElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem", "ConfigLedAnnunciatorElem", "ConfigLedAnnunciatorTabularControlElem", "ConfigLedAnnunciatorTabularElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "LedAnnunciatorInterface", "ReferenceableInterface", "RequestGrantDenyCapableTerminalInterface"};
   /**
    * This class's own static description, separate from the fields of the same name in its
    * ancestors. It stays null until the first build completes.
    */
   private static ElementTypeDescription elementTypeDescription = null;
   static Class dsElementClass;

   /**
    * Every public constructor passes through here, so the description exists before the arrays are
    * set up.
    */
   protected ConfigLedAnnunciatorTabularLedIndicatorElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

   }

   /**
    * Sizes the arrays for this type first, so setFields applies the map to slots of the right
    * count.
    */
   public ConfigLedAnnunciatorTabularLedIndicatorElem(Map propertiesAndReferences) throws QuickletException {
      this(dsElementInitializerObject);
      this.initArrays();
      this.setFields(propertiesAndReferences);
   }

   /**
    * initArrays runs before decode, so the decoded values land in arrays sized for this type.
    */
   public ConfigLedAnnunciatorTabularLedIndicatorElem(DecodeData buffer) throws QuickletException {
      this(dsElementInitializerObject);
      this.initArrays();
      this.decode(buffer);
   }

   public ConfigLedAnnunciatorTabularLedIndicatorElem() throws QuickletException {
      this(dsElementInitializerObject);
      this.initArrays();
   }

   /**
    * Copies the parent's lists into the description; only the child groups change.
    */
   private static void createElementTypeDescription() {
      // Two inherited child groups are overwritten, so for C parent groups the expected merged
      // length is C + 2 − 2 = C.
      int[] overwrittenChildGroupIndexList = new int[]{0, 1};
      PropertyDescription[] propertyList = new PropertyDescription[0];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
      // Keeps index 11, the same slot that ConfigLedAnnunciatorTabularElem uses for tlaMix, but
      // passes 0 and 0 where that definition passed 0 and 32. The next line does the same for
      // visibilitySynopticTla at index 12.
      childGroupList[0] = elementServices.createChildGroupDescription("tlaMix", FeatureCategory.CONFIG, "TlaMixElem", true, 0, 0, true, 11, 62, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
      childGroupList[1] = elementServices.createChildGroupDescription("visibilitySynopticTla", FeatureCategory.CONFIG, "VisibilitySynopticTlaElem", true, 0, 0, true, 12, 63, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
      CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqResetDevice, CommandPoolImpl.rqSetCustomerText};
      // No own properties or references are added, so these two merged lists are plain copies of
      // the parent's.
      PropertyDescription[] fatherProperties = ConfigLedAnnunciatorTabularControlElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      ReferenceDescription[] fatherReferences = ConfigLedAnnunciatorTabularControlElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      ChildGroupDescription[] fatherChildGroups = ConfigLedAnnunciatorTabularControlElem.elementTypeDescription().getChildGroupList();
      // copyFeatureList receives the parent groups, the replacements, the overwrite indices and
      // the target size. toArray is then given an array of that same size, which it fills when the
      // list length matches.
      List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
      ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
      // The field is stored only after every step succeeds, so it stays null after a failure and
      // the next call retries the build.
      elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.RLA, "ConfigLedAnnunciatorTabularLedIndicatorElem", false, 66);
   }

   /**
    * Assigns fresh arrays matching the count constants, then calls initDerivedPropertiesArrays
    * once the base arrays exist.
    */
   private void initArrays() {
      this.featureArray.intProperties = new int[10];
      this.featureArray.longProperties = new long[9];
      this.featureArray.booleanProperties = new boolean[8];
      this.featureArray.objectProperties = new Object[17];
      this.featureArray.childGroupList = this.createList(18);
      this.featureArray.referenceList = this.createList(1);
      this.initDerivedPropertiesArrays();
   }

   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   /**
    * Builds the description on first call; a subclass can reach this type's description through
    * this method.
    */
   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

      return elementTypeDescription;
   }

   /**
    * Returns a copy, so callers cannot alter the shared static array.
    */
   public String[] getSuperElements() {
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   // Loads a class by name, turning a missing class into a NoClassDefFoundError.
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // Only the message of the ClassNotFoundException is kept; the exception is not attached
         // as a cause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Declares nothing of its own and only inherits the parent's command declarations.
    */
   public interface Commands extends ConfigLedAnnunciatorTabularControlElem.Commands {
   }
}
