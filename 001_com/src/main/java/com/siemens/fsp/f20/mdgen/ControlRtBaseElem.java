/*
 * Defines an abstract control element type that adds one single-entry effect child group to
 * everything its parent type describes. A static type description is built once, on first
 * construction or on the first call to elementTypeDescription(), and every instance then shares
 * it. It is built by appending this type's own lists to copies of the parent's property, reference
 * and child-group lists. Each public constructor first goes through the protected one, which makes
 * sure the description exists. It then allocates the per-instance feature arrays before filling
 * them from a map or a decode buffer, or leaving them empty. The child-group accessors reach the
 * stored group through one fixed index.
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

public abstract class ControlRtBaseElem extends ControlRtElem {
   
   /**
    * Sizes of the per-instance arrays allocated in initArrays; a child-group count of 13 gives
    * indexes 0 to 12, so childGroup_effectGroupRt at 12 is the last slot.
    */
   private static final int INT_PROPERTIES_COUNT = 11;
   private static final int LONG_PROPERTIES_COUNT = 6;
   private static final int BOOLEAN_PROPERTIES_COUNT = 10;
   private static final int OBJECT_PROPERTIES_COUNT = 17;
   private static final int CHILD_GROUPS_COUNT = 13;
 
   /**
    * Position of the effect group both in featureArray.childGroupList and in the description
    * passed to addChild and removeChild, so both sides must use this same value.
    */
   protected final static int childGroup_effectGroupRt = 12;

   /**
    * Returned only through getSuperElements, which hands out a copy; the type's own name comes
    * first.
    */
   private final static String[] superElements = {
         "ControlRtBaseElem",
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
      "ControlRtElem",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface",
      "ReportControlActivationInterface",
      "ReportControlEffectActivationInterface"
   };

   
   /**
    * Shared by all instances and built lazily; it stays null until createElementTypeDescription
    * has run once.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Creates an empty instance of this DsElement.
    */
   protected ControlRtBaseElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      // The null check keeps the description from being rebuilt on every construction, so only the
      // first construction pays for it.
      if(elementTypeDescription == null){
         createElementTypeDescription();
      }
   }
  
   public ControlRtBaseElem(Map propertiesAndReferences) throws QuickletException {
      // The protected constructor allocates no feature arrays, so initArrays must run before
      // setFields writes values into them.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }
   
   public ControlRtBaseElem(DecodeData buffer) throws QuickletException{
      // Arrays are allocated first because decode fills the same featureArray slots.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   public ControlRtBaseElem() throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
   }
   
   private static void createElementTypeDescription() {
      
      PropertyDescription[] propertyList = new PropertyDescription[] {
      };
      
      ReferenceDescription[] referenceList = new ReferenceDescription[] {
      };
    
      // The group is created with this class's index constant, so the description and the instance
      // list agree. The element class argument is resolved once and kept in dsElementClass.
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{

         elementServices.createChildGroupDescription
            ("effectGroupRt"
            ,FeatureCategory.CONFIG
            ,"EffectGroupAaRtElem"
            ,true
            ,1
            ,1
            ,false
            ,childGroup_effectGroupRt
            ,55
            ,(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
            ,elementServices.getFeatureCodecChildGroup())
      };
      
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

      // The parent's description comes from its static accessor, which builds it first if needed.
      // The parent's entries come first and this type's follow. With the empty own property list
      // above, a parent list of n entries yields a copy of n entries.
      PropertyDescription[] fatherProperties = ControlRtElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
         System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      ReferenceDescription[] fatherReferences = ControlRtElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
         System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      // The one effect-group entry is placed after all of the parent's child groups.
      ChildGroupDescription[] fatherChildGroups = ControlRtElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
         System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
         
      // The field is assigned only at the end, once every merged list is complete.
      elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList, 
            newReferenceList, 
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "ControlRtBaseElem",
            false,
            57);
   }

   /**
    * New Java arrays start as zeros, false and null, so initDerivedPropertiesArrays is called last
    * to write any defaults on top of them.
    */
   private void initArrays() {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
   }
   
   /**
    * Non-null for any constructed instance, because every constructor path runs the lazy build in
    * the protected constructor.
    */
   public ElementTypeDescription getElementTypeDescription(){
      return elementTypeDescription;
   }

   /**
    * static method
    */
   public static ElementTypeDescription elementTypeDescription() {
 
      // Runs the same lazy build as the constructor, so subtypes and callers can get the
      // description without creating an instance.
      if(ControlRtBaseElem.elementTypeDescription == null){
         ControlRtBaseElem.createElementTypeDescription();
      }
      return ControlRtBaseElem.elementTypeDescription;
   }

   public String[] getSuperElements(){
      // A copy is returned, so a caller that changes the result cannot alter the shared static
      // array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }
        
   //--------------------------------------------------------------------------------  
   // Access child groups
   //--------------------------------------------------------------------------------  
 
   public EffectGroupAaRtElem getEffectGroupRt(){
      // The child stored at the effect-group index is cast to EffectGroupAaRtElem; any other
      // stored type would throw ClassCastException here.
      return ((EffectGroupAaRtElem)featureArray.childGroupList.getSingle(childGroup_effectGroupRt));
   }
   
   public int addToEffectGroupRt(EffectGroupAaRtElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
      // The group description is read from the static description, so addChild applies the
      // settings given when the group was created.
      return addChild(child, ControlRtBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_effectGroupRt));
   }
   
   public int removeFromEffectGroupRt(EffectGroupAaRtElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
      return removeChild(child, ControlRtBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_effectGroupRt));
   }

   /**
    * Declares no commands of its own; subtypes extend this interface.
    */
   public static interface Commands extends ControlRtElem.Commands {
      
   }
   
   static Class dsElementClass;
   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the static setup can
    * call it without a throws clause.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException x) {
         throw new NoClassDefFoundError(x.getMessage());
      }
   }
}
