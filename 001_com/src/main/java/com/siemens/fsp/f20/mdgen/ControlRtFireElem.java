/*
 * Defines a control element type directly below ControlRtElem that declares one boolean property,
 * rtFireChannel, and adds one single-entry fire effect child group. Its static type description is
 * built lazily and then shared. Properties are merged with the parent's through copyFeatureList
 * and an index list of overwritten entries, so the merged count matches the parent's. References
 * and child groups are appended after the parent's. Each instance allocates its feature arrays and
 * sets the rtFireChannel slot to true before being filled from a map or a decode buffer. The child
 * group is reached through the fixed index 12.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class ControlRtFireElem extends ControlRtElem {
   
   /**
    * Sizes of the per-instance arrays; the boolean count of 10 makes index 9, set in
    * initDerivedPropertiesArrays, the last boolean slot.
    */
   private static final int INT_PROPERTIES_COUNT = 11;
   private static final int LONG_PROPERTIES_COUNT = 6;
   private static final int BOOLEAN_PROPERTIES_COUNT = 10;
   private static final int OBJECT_PROPERTIES_COUNT = 17;
   private static final int CHILD_GROUPS_COUNT = 13;
 
   /**
    * Position of the fire effect group in both the instance list and the description; 12 is the
    * last slot of the 13 allocated.
    */
   protected final static int childGroup_effectGroupRtFire = 12;

   /**
    * Lacks ControlRtBaseElem, matching that this class extends ControlRtElem directly.
    */
   private final static String[] superElements = {
         "ControlRtFireElem",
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
    * Built lazily and shared by all instances; null until createElementTypeDescription has run.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Creates an empty instance of this DsElement.
    */
   protected ControlRtFireElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      // Only the first construction builds the description.
      if(elementTypeDescription == null){
         createElementTypeDescription();
      }
   }
  
   public ControlRtFireElem(Map propertiesAndReferences) throws QuickletException {
      // initArrays must come before setFields, because the protected constructor allocates no
      // arrays.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }
   
   public ControlRtFireElem(DecodeData buffer) throws QuickletException{
      // Arrays and their defaults are set up first, then decode overwrites them with the buffer's
      // values.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   public ControlRtFireElem() throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
   }
   
   private static void createElementTypeDescription() {
      // Passed to copyFeatureList and also used in the size calculation, where each listed index
      // removes one entry.
      int[] overwrittenPropertyIndexList = new int[]{
         0
      };
      
      // A null placeholder, replaced in the try block below.
      PropertyDescription[] propertyList = new PropertyDescription[] {
         null
      };
      
      ReferenceDescription[] referenceList = new ReferenceDescription[] {
      };

      // Any RuntimeException from building the descriptor is logged at ERROR level under this
      // type's name and rethrown. The static setup therefore stops instead of continuing with a
      // null entry in propertyList.
      try{
         propertyList[0] = elementServices.createPropertyDescription
                  ("rtFireChannel"
                  ,ElementPropertyType.BOOLEAN
                  ,FeatureCategory.CONFIG
                  ,false
                  ,true
                  ,1
                  ,1
                  ,false
                  ,9
                  ,43
                  ,boolean.class
                  ,elementServices.getFeatureCodecBoolean()
                  ,null);
      } catch (RuntimeException e) {
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
               new String[]{
                  "ControlRtFireElem"
         
         }, e);
         log.logp(Level.ERROR, "ControlRtFireElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }
    
      // Built with this class's own index constant; the element class is resolved once and cached
      // in dsElementClass.
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{

         elementServices.createChildGroupDescription
            ("effectGroupRtFire"
            ,FeatureCategory.CONFIG
            ,"EffectGroupAaRtFireElem"
            ,true
            ,1
            ,1
            ,false
            ,childGroup_effectGroupRtFire
            ,56
            ,(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
            ,elementServices.getFeatureCodecChildGroup())
      };
      
      // The full command list is stated again here, the same nine as in the sibling types.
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

      PropertyDescription[] fatherProperties = ControlRtElem.elementTypeDescription().getPropertyList();
      // The expected size is parent count plus own count minus overwritten count. For example, a
      // parent list of n entries with one new and one overwritten description gives n + 1 - 1 = n.
      List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, ((fatherProperties).length + (propertyList).length - overwrittenPropertyIndexList.length));
      // The array passed in has that same size, so when the list holds that many entries, toArray
      // fills and returns this very array.
      PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)]);
      // Nothing is overwritten among references or child groups, so these are simply appended
      // after the parent's.
      ReferenceDescription[] fatherReferences = ControlRtElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
         System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      ChildGroupDescription[] fatherChildGroups = ControlRtElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
         System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
         
      // The field is assigned only once all merged lists are complete.
      elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList, 
            newReferenceList, 
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CTRL_RTFIRE,
            "ControlRtFireElem",
            false,
            58);
   }

   private void initArrays() {
      // Called after the protected constructor, so the description already exists when the arrays
      // are sized.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      // Dispatches to this class's override, which sets the rtFireChannel default.
      initDerivedPropertiesArrays();
   }
   
   protected void initDerivedPropertiesArrays() {
      // The parent's defaults are written first, and the assignment below comes last.
      super.initDerivedPropertiesArrays();
      // rtFireChannel defaults to true
      featureArray.booleanProperties[9] = true;
   }
 
   public ElementTypeDescription getElementTypeDescription(){
      // Non-null for any constructed instance, since every constructor path runs the lazy build.
      return elementTypeDescription;
   }

   /**
    * static method
    */
   public static ElementTypeDescription elementTypeDescription() {
 
      // Same lazy build as the constructor, for use without an instance.
      if(ControlRtFireElem.elementTypeDescription == null){
         ControlRtFireElem.createElementTypeDescription();
      }
      return ControlRtFireElem.elementTypeDescription;
   }

   public String[] getSuperElements(){
      // A copy keeps callers from changing the shared static array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }
        
   //--------------------------------------------------------------------------------  
   // Access child groups
   //--------------------------------------------------------------------------------  
 
   public EffectGroupAaRtFireElem getEffectGroupRtFire(){
      // The child at index 12 is cast to EffectGroupAaRtFireElem; a stored object of another type
      // would throw ClassCastException.
      return ((EffectGroupAaRtFireElem)featureArray.childGroupList.getSingle(childGroup_effectGroupRtFire));
   }
   
   public int addToEffectGroupRtFire(EffectGroupAaRtFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
      // The group description comes from the static description, so addChild applies the settings
      // given when the group was created.
      return addChild(child, ControlRtFireElem.elementTypeDescription().getChildGroupDescription(childGroup_effectGroupRtFire));
   }
   
   public int removeFromEffectGroupRtFire(EffectGroupAaRtFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
      return removeChild(child, ControlRtFireElem.elementTypeDescription().getChildGroupDescription(childGroup_effectGroupRtFire));
   }

   /**
    * Extends ControlRtElem.Commands directly, like the class, and adds no commands.
    */
   public static interface Commands extends ControlRtElem.Commands {
      
   }
   
   static Class dsElementClass;
   /**
    * Converts the checked ClassNotFoundException into a NoClassDefFoundError, so the static setup
    * needs no throws clause.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException x) {
         throw new NoClassDefFoundError(x.getMessage());
      }
   }
}
