/*
 * Defines the concrete LED element type, which adds nothing of its own to LedTlaBaseElem. Its type
 * description copies the parent's properties, references and child groups in order, offers the
 * same single customer text command and carries its own name. Construction follows the parent's
 * pattern: the protected parent constructor builds the parent description before this class builds
 * its own, and initArrays then sizes storage exactly as the parent does. Inherited accessors such
 * as getLedNr and addToLedCauses keep working because the indexes in the copied lists are
 * unchanged.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class LedTlaMainElem extends LedTlaBaseElem {
   /**
    * Sizes equal the parent's because this type adds no features of its own.
    */
   private static final int INT_PROPERTIES_COUNT = 4;
   private static final int LONG_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 6;
   private static final int CHILD_GROUPS_COUNT = 4;
   /**
    * Unlike the parent's array, this one lists LedTlaBaseElem among the supertypes.
    */
   private static final String[] superElements = new String[]{"LedTlaMainElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "LedTlaBaseElem", "ReferenceableInterface"};
   /**
    * Hides the parent's field of the same name, so each class keeps its own description.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * super runs LedTlaBaseElem's protected constructor, which builds the parent description before
    * this class builds its own.
    */
   protected LedTlaMainElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

   }

   public LedTlaMainElem(Map propertiesAndReferences) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // Only this class's initArrays runs, because the protected parent constructor sizes nothing;
      // the inherited initDerivedPropertiesArrays still sets the ledNr default of 1.
      this.initArrays();
      this.setFields(propertiesAndReferences);
   }

   public LedTlaMainElem(DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
      this.decode(buffer);
   }

   public LedTlaMainElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
   }

   /**
    * With every own list empty, each merge yields a same-order copy of the parent list; for
    * example, a 10-entry parent property list gives a 10-entry list.
    */
   private static void createElementTypeDescription() {
      PropertyDescription[] propertyList = new PropertyDescription[0];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
      CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};
      PropertyDescription[] fatherProperties = LedTlaBaseElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      propertyList = newPropertyList;
      ReferenceDescription[] fatherReferences = LedTlaBaseElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      referenceList = newReferenceList;
      ChildGroupDescription[] fatherChildGroups = LedTlaBaseElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      childGroupList = newChildGroupList;
      // Passes the same discipline, category and trailing arguments as the parent, but under this
      // class's name.
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "LedTlaMainElem", false, 15);
   }

   private void initArrays() {
      this.featureArray.intProperties = new int[4];
      this.featureArray.longProperties = new long[1];
      this.featureArray.objectProperties = new Object[6];
      this.featureArray.childGroupList = this.createList(4);
      this.initDerivedPropertiesArrays();
   }

   /**
    * Overrides the parent's method so instances report this class's description rather than the
    * parent's.
    */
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
    * Adds no commands beyond the parent's.
    */
   public interface Commands extends LedTlaBaseElem.Commands {
   }
}
