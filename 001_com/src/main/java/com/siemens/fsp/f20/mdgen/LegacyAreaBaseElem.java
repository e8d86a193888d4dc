/*
 * Describes an abstract area type for legacy elements. It merges the LegacyElement parent's
 * description with one own child group of section elements and adds no own properties, references
 * or commands. The description is static, built lazily by the protected constructor or by
 * elementTypeDescription, and shared by every instance. Public constructors size featureArray
 * through initArrays before filling it from a map or a decode buffer. The section accessors find
 * their group by a fixed index in featureArray's child group list.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class LegacyAreaBaseElem extends LegacyElement implements AreaInterface {
   /**
    * These sizes reappear as literals in initArrays; unlike the LED types, this type also
    * allocates a short array.
    */
   private static final int INT_PROPERTIES_COUNT = 2;
   private static final int SHORT_PROPERTIES_COUNT = 1;
   private static final int LONG_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 5;
   private static final int CHILD_GROUPS_COUNT = 1;
   /**
    * Own groups follow the parent's in the merged list, so index 0 names legacySections only while
    * LegacyElement contributes no child groups; createList(1) holds exactly one group.
    */
   protected static final int childGroup_legacySections = 0;
   /**
    * Includes AreaInterface and HostedElement, and getSuperElements hands out a copy.
    */
   private static final String[] superElements = new String[]{"LegacyAreaBaseElem", "ApplicationObjectInterface", "AreaInterface", "EposElement", "HostedElement", "LegacyElement", "ReferenceableInterface"};
   private static ElementTypeDescription elementTypeDescription = null;
   /**
    * Class object for the child group description, looked up once through classForName.
    */
   static Class dsElementClass;

   /**
    * Builds the shared description if it is absent and leaves array allocation to initArrays.
    */
   protected LegacyAreaBaseElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

   }

   public LegacyAreaBaseElem(Map propertiesAndReferences) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
      this.setFields(propertiesAndReferences);
   }

   public LegacyAreaBaseElem(DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
      // Decoding writes into the arrays allocated just before, so this order must be kept.
      this.decode(buffer);
   }

   public LegacyAreaBaseElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
   }

   /**
    * Describing the child group is not wrapped in a catch, so a failure propagates directly and
    * leaves the description null for a later retry.
    */
   private static void createElementTypeDescription() {
      PropertyDescription[] propertyList = new PropertyDescription[0];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
      childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("legacySections", FeatureCategory.CONFIG, "LegacySectionElem", true, 0, 1024, true, 0, 8, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      // This type offers no commands.
      CommandInfo[] commandInfos = new CommandInfo[0];
      // The merges put parent entries first: with no own properties or references those lists are
      // plain copies, and the child group list grows by one entry at its end.
      PropertyDescription[] fatherProperties = LegacyElement.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      propertyList = newPropertyList;
      ReferenceDescription[] fatherReferences = LegacyElement.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      referenceList = newReferenceList;
      ChildGroupDescription[] fatherChildGroups = LegacyElement.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      childGroupList = newChildGroupList;
      // Assigned only after every merge has succeeded.
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList, commandInfos, Discipline.NONE, ElementCategory.UNDEFINED, "LegacyAreaBaseElem", false, 10);
   }

   /**
    * Allocates shorts as well as ints, longs and objects, and must run before setFields or decode.
    */
   private void initArrays() {
      this.featureArray.intProperties = new int[2];
      this.featureArray.shortProperties = new short[1];
      this.featureArray.longProperties = new long[1];
      this.featureArray.objectProperties = new Object[5];
      this.featureArray.childGroupList = this.createList(1);
      this.initDerivedPropertiesArrays();
   }

   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

      return elementTypeDescription;
   }

   public String[] getSuperElements() {
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   /**
    * Copies the children of group 0 into a LegacySectionElem array whose type comes from the array
    * passed to toArray.
    */
   public LegacySectionElem[] getLegacySections() {
      return (LegacySectionElem[])this.featureArray.childGroupList.toArray(new LegacySectionElem[0], childGroup_legacySections);
   }

   /**
    * elementTypeDescription() called through this binds statically to this class, so subclasses
    * still look up the group in this class's description.
    */
   public int addToLegacySections(LegacySectionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_legacySections));
   }

   /**
    * Mirrors addToLegacySections; the result and the exceptions come from removeChild.
    */
   public int removeFromLegacySections(LegacySectionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_legacySections));
   }

   /**
    * Wraps ClassNotFoundException in NoClassDefFoundError, so the static setup needs no checked
    * exception.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Combines the area and legacy command sets without adding any of its own.
    */
   public interface Commands extends AreaInterface.Commands, LegacyElement.Commands {
   }
}
