/*
 * Defines a configurable extinguishing control element that extends the common extinguishing
 * control element with four configuration properties and two child groups of inputs. One static
 * type description is built lazily, on first construction or on the first static
 * elementTypeDescription() call, by appending this type's property, reference and child-group
 * descriptions after those of ControlExtinguishingCommonElem. Each constructor first makes sure
 * the description exists, then allocates typed feature arrays, resets derived values, and finally
 * fills values from a map, from a decode buffer, or not at all. Getters read fixed slots of those
 * arrays, and the add and remove methods pass the matching child-group description to the
 * inherited addChild and removeChild.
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

import java.util.Map;

/**
 * Also implements CustomerTextDerivableInterface, whose command set is merged into the nested
 * Commands interface and whose set-customer-text command is the only command this type registers.
 */
public class ControlExtinguishingCommonInputElem extends ControlExtinguishingCommonElem implements CustomerTextDerivableInterface {


// Element specific constants
// ============================================================================
   private static final int
      INT_PROPERTIES_COUNT          =  10, // 0 - 9
      LONG_PROPERTIES_COUNT         =   5, // 0 - 4
      BOOLEAN_PROPERTIES_COUNT      =   6; // 0 - 5
   /**
    * Index 5 is the last slot of the six-entry boolean array; the same constant is the property's
    * featureInstanceTypeIndex and the index getDeriveCustomertext reads, so both must change
    * together.
    */
   protected static final int
      BOOLEAN_deriveCustomertext    =   5; // 0.
   private static final int
      BYTE_PROPERTIES_COUNT         =   1; // 0 - 0
   /**
    * Slot 0 is the only entry of the one-byte array and holds derivationLevel.
    */
   protected static final int
      BYTE_derivationLevel          =   0; // 0.
   private static final int
      OBJECT_PROPERTIES_COUNT       =  15; // 0 - 14
   /**
    * Slots 13 and 14 are the last two of the fifteen object slots and hold the two enum values,
    * which the getters cast back to their enum types.
    */
   protected static final int
      OBJECT_causeGroupFunctionExtinguishing =
                                      13, // 0.
      OBJECT_faultBehaviour         =  14; // 1.
   private static final int
      CHILD_GROUPS_COUNT            =   6; // 0 - 5
   /**
    * Groups 4 and 5 of six; each constant both indexes featureArray.childGroupList and selects the
    * group's description via getChildGroupDescription, so storage and description must agree.
    */
   protected static final int
      childGroup_inputs             =   4, // 0.
      childGroup_redundantInput     =   5; // 1.


   // static fields and constants
   // ==========================================================================
   private static final String[] superElements = {   //order according to all superinterfaces
      "ControlExtinguishingCommonInputElem",
      "ApplicationObjectInterface", 
      "BACnetIntrinsicReportingInterface", 
      "BACnetLifeSafetyInterface", 
      "BACnetLifeSafetyZoneInterface", 
      "BACnetStructuredViewInterface", 
      "ConfigurationAppendixableInterface", 
      "ControlBaseElem",
      "ControlExtinguishingCommonElem", 
      "ControlInterface", 
      "ControlNoFormulaElem", 
      "ControlOutputModeDependentInterface",
      "CustomerTextDerivableInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface",
      "ReportControlActivationInterface",
      "ReportControlEffectActivationInterface"
   };
   /**
    * Shared by all instances and null until createElementTypeDescription finishes, because it is
    * assigned only as that method's last step.
    */
   private static      ElementTypeDescription elementTypeDescription = null;
   // The following fields are for loading aggregated classes dynamically. 
   static Class causeGroupFunctionExtinguishingEnumClass; //for class com.siemens.fsp.f20.mdgen.CauseGroupFunctionExtinguishingEnum
   /**
    * Class caches filled on first use inside createElementTypeDescription by the conditional
    * expressions, so each class is loaded at most once per successful lookup.
    */
   static Class extinguishingFaultBehaviourEnumClass; //for class com.siemens.fsp.f20.mdgen.ExtinguishingFaultBehaviourEnum
   /**
    * Shared by both child-group descriptions; the second description reuses the class loaded for
    * the first.
    */
   static Class dsElementClass; //for class com.siemens.fsp.epos.ds.DsElement
   

   // constructors:
   // =============

   protected ControlExtinguishingCommonInputElem(DsElementInitializerObject dsElementInitializerObject) {
      // The null check means only the first construction builds the type description; later
      // instances reuse it.
      super (dsElementInitializerObject);

      //@S+EPOS -- Element specific
      if (elementTypeDescription == null)
         createElementTypeDescription();
      //@E+EPOS
   } //ControlExtinguishingCommonInputElem

   /**
    * Chains to the protected constructor so the type description exists, then allocates the
    * feature arrays before setFields receives the map.
    */
   public ControlExtinguishingCommonInputElem (Map propertiesAndReferences) throws QuickletException {
      this (dsElementInitializerObject);
      //@S+EPOS -- Element specific
      initArrays();
      //@E+EPOS
      setFields(propertiesAndReferences);
   } //ControlExtinguishingCommonInputElem

   /**
    * Same order as the map constructor, except the values come from decoding the buffer.
    */
   public ControlExtinguishingCommonInputElem (DecodeData buffer) throws QuickletException {
      this (dsElementInitializerObject);
      //@S+EPOS -- Element specific
      initArrays();
      //@E+EPOS
      decode(buffer);
   } //ControlExtinguishingCommonInputElem

   /**
    * Leaves every feature at the defaults set by initArrays and initDerivedPropertiesArrays.
    */
   public ControlExtinguishingCommonInputElem () throws QuickletException {
      this (dsElementInitializerObject);
      //@S+EPOS -- Element specific
      initArrays();
      //@E+EPOS
   } //ControlExtinguishingCommonInputElem


   // init methods:
   // =============

   private static void createElementTypeDescription() {
      //@S+EPOS 

      PropertyDescription[] propertyList = new PropertyDescription[4];
      // This type adds no references, so the merge below copies only the parent's references.
      ReferenceDescription[] referenceList = new ReferenceDescription[0]; 
      // Two entries, filled after the try block: inputs and redundantInput.
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];   

      // Only the four property descriptions are guarded; a failure in the child-group descriptions
      // below propagates without this logging.
      try {
         // Enum property at load position 32 with default
         // CauseGroupFunctionExtinguishingEnum.UNDEFINED; its class is loaded through loadClass
         // and cached on first use.
         propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
               "causeGroupFunctionExtinguishing",
               ElementPropertyType.ENUM, 
               FeatureCategory.CONFIG,	//category
               false, 	//allocateDevice
               false, 	//detectErrorByConsistencyCheck  
               1, 	//featureInstanceArrayIndex		
               1, 	//minArraySize
               false, 	//fixedArraySize	
               OBJECT_causeGroupFunctionExtinguishing, 	//featureInstanceTypeIndex	
               32, 	//loadPosition				
               causeGroupFunctionExtinguishingEnumClass == null ? 
                        (causeGroupFunctionExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.CauseGroupFunctionExtinguishingEnum")) 
                        : causeGroupFunctionExtinguishingEnumClass, //aggregatedClass
               AbstractDsElement.elementServices.getFeatureCodecEnum(),	
               CauseGroupFunctionExtinguishingEnum.UNDEFINED
      );

         // Byte property at load position 33 with a null default; initDerivedPropertiesArrays sets
         // its slot to 0 on each new instance.
         propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
               "derivationLevel",
               ElementPropertyType.BYTE, 
               FeatureCategory.CONFIG,	//category
               false, 	//allocateDevice
               false, 	//detectErrorByConsistencyCheck  
               1, 	//featureInstanceArrayIndex		
               1, 	//minArraySize
               false, 	//fixedArraySize	
               BYTE_derivationLevel, 	//featureInstanceTypeIndex	
               33, 	//loadPosition				
               byte.class, //aggregatedClass
               AbstractDsElement.elementServices.getFeatureCodecByte(),	
               null
      );

         // Boolean property at load position 34 with a null default; its slot is reset to false in
         // initDerivedPropertiesArrays.
         propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
               "deriveCustomertext",
               ElementPropertyType.BOOLEAN, 
               FeatureCategory.CONFIG,	//category
               false, 	//allocateDevice
               false, 	//detectErrorByConsistencyCheck  
               1, 	//featureInstanceArrayIndex		
               1, 	//minArraySize
               false, 	//fixedArraySize	
               BOOLEAN_deriveCustomertext, 	//featureInstanceTypeIndex	
               34, 	//loadPosition				
               boolean.class, //aggregatedClass
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),	
               null
      );

         // Enum property at load position 35 with default
         // ExtinguishingFaultBehaviourEnum.NO_BLOCKING; load positions 32 to 35 run consecutively
         // across the four properties.
         propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
               "faultBehaviour",
               ElementPropertyType.ENUM, 
               FeatureCategory.CONFIG,	//category
               false, 	//allocateDevice
               false, 	//detectErrorByConsistencyCheck  
               1, 	//featureInstanceArrayIndex		
               1, 	//minArraySize
               false, 	//fixedArraySize	
               OBJECT_faultBehaviour, 	//featureInstanceTypeIndex	
               35, 	//loadPosition				
               extinguishingFaultBehaviourEnumClass == null ? 
                        (extinguishingFaultBehaviourEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingFaultBehaviourEnum")) 
                        : extinguishingFaultBehaviourEnumClass, //aggregatedClass
               AbstractDsElement.elementServices.getFeatureCodecEnum(),	
               ExtinguishingFaultBehaviourEnum.NO_BLOCKING
      );

      }
      catch (RuntimeException e) {    
         // Builds the error text with this element's name and the caught exception.
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ControlExtinguishingCommonInputElem"}, e);
         // Logged at ERROR before rethrowing, so the failure is recorded even if a caller swallows
         // the exception.
         log.logp(Level.ERROR, "ControlExtinguishingCommonInputElem", "static()", msg.toString());
         // Because elementTypeDescription is still null here, the next constructor or
         // elementTypeDescription() call retries the whole build.
         throw new RuntimeException(msg);      
      }   
      // Array-typed, fixed-size group of ChannelLogInputCommonExtinguishingElem children requiring
      // at least one element, at load position 40.
      childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "inputs", 
            FeatureCategory.CONFIG, 
            "ChannelLogInputCommonExtinguishingElem",
            true, 		//arrayType
            0, 			//arraySize 
            1, 			//minNrElems  
            true, 		//fixedArraySize
            childGroup_inputs, //elementGroupDescriptionIndex 
            40,			//loadPosition
            dsElementClass == null ? 
                     (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) 
                     : dsElementClass, //aggregatedClass
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // Same shape as inputs but for ChannelLogInputCommonextinguishingredundantElem children, at
      // load position 41.
      childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
            "redundantInput", 
            FeatureCategory.CONFIG, 
            "ChannelLogInputCommonextinguishingredundantElem",
            true, 		//arrayType
            0, 			//arraySize 
            1, 			//minNrElems  
            true, 		//fixedArraySize
            childGroup_redundantInput, //elementGroupDescriptionIndex 
            41,			//loadPosition
            dsElementClass == null ? 
                     (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) 
                     : dsElementClass, //aggregatedClass
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      //@E+EPOS

      CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
      
      // Parent properties come first and this type's four follow; with N parent properties the new
      // ones sit at positions N to N+3. The parent's static accessor may build the parent
      // description first.
      PropertyDescription[] fatherProperties = ControlExtinguishingCommonElem.elementTypeDescription().getPropertyList();	
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);      
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      
      // With no references of its own, the combined reference list has the same length and content
      // as the parent's.
      ReferenceDescription[] fatherReferences = ControlExtinguishingCommonElem.elementTypeDescription().getReferenceList();	
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);      
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      // Parent child groups first, then inputs and redundantInput appended in that order.
      ChildGroupDescription[] fatherChildGroups = ControlExtinguishingCommonElem.elementTypeDescription().getChildGroupList();	
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);      
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // Registers the merged lists as a non-abstract type with discipline FIRE and category
      // CTRL_EXTINGUISHING; assigning the field only now keeps it null if any earlier step threw.
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, 
            newReferenceList, 
            newChildGroupList, 
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CTRL_EXTINGUISHING,
            "ControlExtinguishingCommonInputElem", 
            false, 	// isAbstract
            43
      );
   } //createElementTypeDescription


   // Element specific methods:
   // =========================

   private void initArrays() {
      //@S+EPOS 
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      // Each array is sized by its count constant, so every index constant above must stay below
      // its array's count.
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      // Six slots, 0 to 5, the last one used for deriveCustomertext.
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      // One slot for derivationLevel.
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      // Fifteen slots; 13 and 14 hold the two enum properties.
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
   
      // Six child-group slots, of which 4 and 5 belong to this type.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
   
      //@E+EPOS
      initDerivedPropertiesArrays();
   }

   /**
    * Called at the end of initArrays, so the arrays it writes already exist; the super call runs
    * first so the parent's derived values are reset before this type's.
    */
   protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();

      //@S+EPOS
      featureArray.byteProperties[BYTE_derivationLevel] = 0;

      // Together with the line above, a fresh element starts with derivationLevel 0 and
      // deriveCustomertext false.
      featureArray.booleanProperties[BOOLEAN_deriveCustomertext] = false;
      //@E+EPOS
   }


   /**
    * Returns the shared field without building it; every constructor path has built it already
    * unless the build threw.
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }
   
   /**
    * Static entry point that builds the description on demand, as the add and remove methods rely
    * on.
    */
   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null)
         createElementTypeDescription();
      return elementTypeDescription;
   }

   /**
    * Returns a copy, so callers cannot change the shared static array.
    */
   public String[] getSuperElements() {
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   } //getSuperElements 


   
   /**
    * Casts the raw object in slot 13; an object of another type stored there would throw
    * ClassCastException here.
    */
   public CauseGroupFunctionExtinguishingEnum getCauseGroupFunctionExtinguishing() {
      //@S+EPOS
      return (CauseGroupFunctionExtinguishingEnum)
         featureArray.objectProperties[OBJECT_causeGroupFunctionExtinguishing];
      //@E+EPOS
   }

   /**
    * Reads the single byte slot that initDerivedPropertiesArrays resets to 0.
    */
   public byte getDerivationLevel() {
   //@S+EPOS
     return featureArray.byteProperties[BYTE_derivationLevel];
   //@E+EPOS
   }

   /**
    * Reads boolean slot 5, false on a fresh element.
    */
   public boolean getDeriveCustomertext() {
   //@S+EPOS
     return featureArray.booleanProperties[BOOLEAN_deriveCustomertext];
   //@E+EPOS
   }

   /**
    * Casts the raw object in slot 14 back to the fault-behaviour enum.
    */
   public ExtinguishingFaultBehaviourEnum getFaultBehaviour() {
      //@S+EPOS
      return (ExtinguishingFaultBehaviourEnum)
         featureArray.objectProperties[OBJECT_faultBehaviour];
      //@E+EPOS
   }

   /**
    * The typed empty array sets the element type of the returned array; the group index selects
    * slot 4 of the child-group list.
    */
   public ChannelLogInputCommonExtinguishingElem[] getInputs() {
      //@S+EPOS
      return (ChannelLogInputCommonExtinguishingElem[])
            featureArray.childGroupList.toArray(
                  new ChannelLogInputCommonExtinguishingElem[0],
                  childGroup_inputs);
      //@E+EPOS
   }

   /**
    * Same as getInputs but for slot 5.
    */
   public ChannelLogInputCommonextinguishingredundantElem[] getRedundantInput() {
      //@S+EPOS
      return (ChannelLogInputCommonextinguishingredundantElem[])
            featureArray.childGroupList.toArray(
                  new ChannelLogInputCommonextinguishingredundantElem[0],
                  childGroup_redundantInput);
      //@E+EPOS
   }


   
   /**
    * Looks the group description up through the static accessor and returns the result of the
    * inherited addChild, with the exceptions the signature declares.
    */
   public int addToInputs(ChannelLogInputCommonExtinguishingElem child) throws
            ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
     return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
   }

   /**
    * Mirrors addToInputs through the inherited removeChild.
    */
   public int removeFromInputs(ChannelLogInputCommonExtinguishingElem child) throws 
   ClassCastException, IllegalArgumentException,
   NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
   }

   
   /**
    * Same delegation as addToInputs, for the redundantInput group.
    */
   public int addToRedundantInput(ChannelLogInputCommonextinguishingredundantElem child) throws
            ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
     return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_redundantInput));
   }

   /**
    * Mirrors addToRedundantInput through the inherited removeChild.
    */
   public int removeFromRedundantInput(ChannelLogInputCommonextinguishingredundantElem child) throws 
   ClassCastException, IllegalArgumentException,
   NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_redundantInput));
   }

   

   /**
    * Adds no members; it only combines the parent element's and the customer-text interface's
    * command sets.
    */
   public static interface Commands extends ControlExtinguishingCommonElem.Commands, CustomerTextDerivableInterface.Commands {
   }   
   
   /**
    * Helper method for loading aggregated classes dynamically. 
    */
   static Class loadClass(String className) {
      // Resolves the name through Class.forName.
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // NoClassDefFoundError is an Error, not a RuntimeException, so a missing class escapes
         // the catch in createElementTypeDescription without being logged there.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

} //end of class ControlExtinguishingCommonInputElem
