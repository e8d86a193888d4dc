/*
 * Defines a concrete control element type that inherits everything from ControlRtBaseElem,
 * including its effect group, and declares no properties, references or child groups of its own.
 * Its static type description is built lazily from copies of the parent's lists under its own name
 * and element category, and all instances share it. Construction follows the parent's order. The
 * protected constructor ensures the description exists, then the feature arrays are allocated
 * before being filled from a map, a decode buffer, or left empty.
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

public class ControlRtFaultElem extends ControlRtBaseElem {
   
   /**
    * Same sizes as in ControlRtBaseElem, since this type adds no features of its own.
    */
   private static final int INT_PROPERTIES_COUNT = 11;
   private static final int LONG_PROPERTIES_COUNT = 6;
   private static final int BOOLEAN_PROPERTIES_COUNT = 10;
   private static final int OBJECT_PROPERTIES_COUNT = 17;
   private static final int CHILD_GROUPS_COUNT = 13;

   /**
    * The parent's list with ControlRtBaseElem added and this type's own name placed first.
    */
   private final static String[] superElements = {
         "ControlRtFaultElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "ControlBaseElem",
      "ControlInterface",
      "ControlNoFormulaElem",
      "ControlOutputModeDependentInterface",
      "ControlRtBaseElem",
      "ControlRtElem",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface",
      "ReportControlActivationInterface",
      "ReportControlEffectActivationInterface"
   };

   
   /**
    * A separate field from the parent's field of the same name; this class's static methods read
    * and write only this one.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Creates an empty instance of this DsElement.
    */
   protected ControlRtFaultElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      // The first instance built triggers the build; later ones find the field set.
      if(elementTypeDescription == null){
         createElementTypeDescription();
      }
   }
  
   public ControlRtFaultElem(Map propertiesAndReferences) throws QuickletException {
      // Only this class's private initArrays allocates here; the parent's protected constructor,
      // reached through super, allocates nothing. So setFields must come after this call.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }
   
   public ControlRtFaultElem(DecodeData buffer) throws QuickletException{
      this(dsElementInitializerObject);
      initArrays();
      // Decoding writes into the arrays allocated on the line above.
      decode(buffer);
   }

   public ControlRtFaultElem() throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
   }
   
   private static void createElementTypeDescription() {
      
      // Empty, so the merged property list is just a copy of the parent's.
      PropertyDescription[] propertyList = new PropertyDescription[] {
      };
      
      ReferenceDescription[] referenceList = new ReferenceDescription[] {
      };
    
      // Empty, so the type has exactly the parent's child groups, including effectGroupRt at the
      // parent's index 12.
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{

      };
      
      // The full command list is given again here; it is not read from the parent's description.
      CommandInfo[] commandInfos = new CommandInfo[] {
         CommandPoolImpl.rqActivate
         ,CommandPoolImpl.rqActivateLimited
         ,CommandPoolImpl.rqBeginControlTest
         ,CommandPoolImpl.rqDeactivate
         ,CommandPoolImpl.rqEndControlTest
         ,CommandPoolImpl.rqGetRtCounter
         ,CommandPoolImpl.rqOff
         ,CommandPoolImpl.rqOn
         ,CommandPoolImpl.rqSetCustomerText
      };

      // The parent here is ControlRtBaseElem, whose accessor builds that description if needed.
      // Each second arraycopy has length 0 because the own lists are empty, so every merged array
      // equals a copy of the parent's.
      PropertyDescription[] fatherProperties = ControlRtBaseElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
         System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      ReferenceDescription[] fatherReferences = ControlRtBaseElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
         System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      ChildGroupDescription[] fatherChildGroups = ControlRtBaseElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
         System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
         
      // Differs from the parent's call only in the element category and the type name.
      elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList, 
            newReferenceList, 
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CTRL_RTFAULT,
            "ControlRtFaultElem",
            false,
            57);
   }

   private void initArrays() {
      // These arrays are sized for the parent's features, including child-group slot 12.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
   }
   
   public ElementTypeDescription getElementTypeDescription(){
      // Returns this class's own description, not the parent's, even when called through a
      // ControlRtBaseElem reference.
      return elementTypeDescription;
   }

   /**
    * static method
    */
   public static ElementTypeDescription elementTypeDescription() {
 
      // Lets callers get this type's description without constructing an instance.
      if(ControlRtFaultElem.elementTypeDescription == null){
         ControlRtFaultElem.createElementTypeDescription();
      }
      return ControlRtFaultElem.elementTypeDescription;
   }

   public String[] getSuperElements(){
      // A copy keeps callers from changing the shared static array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   /**
    * Adds nothing; it keeps the command-interface chain parallel to the class chain.
    */
   public static interface Commands extends ControlRtBaseElem.Commands {
      
   }
   
  
}
