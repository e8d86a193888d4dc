/*
 * Defines an abstract cause group element type that derives from CauseGroupProtectionElem and adds
 * three child groups: causes, inputsCommon and inputsIndividual. Its static ElementTypeDescription
 * is built lazily by appending these groups and one command to the parent's description. The
 * constructors follow a fixed order: run the protected constructor, size the feature arrays, then
 * fill them from a map or buffer. Typed getters and add/remove methods reach each group through
 * the childGroup_ index constants, which match the indexes inside the group descriptions.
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

public abstract class CauseGroupWithCommonInputsElem extends CauseGroupProtectionElem
{

   /******* constant section ********************** Start **/

   private static final int INT_PROPERTIES_COUNT       = 10;
   /**
    * With the int count above, these fix the sizes of the per-instance arrays allocated by
    * initArrays.
    */
   private static final int LONG_PROPERTIES_COUNT      = 4;
   private static final int BOOLEAN_PROPERTIES_COUNT   = 3;
   private static final int OBJECT_PROPERTIES_COUNT    = 10;
   private static final int CHILD_GROUPS_COUNT         = 5;
   /**
    * Each constant matches the index argument of its group description below; with five child
    * groups in all, these three take positions 2 to 4, the last three.
    */
   protected static final int childGroup_causes            = 2;
   protected static final int childGroup_inputsCommon      = 3;
   protected static final int childGroup_inputsIndividual  = 4;
   /**
    * This type's name comes first, followed by other type and interface names; it is exposed only
    * as copies through getSuperElements.
    */
   private static final String[] superElements         =   { "CauseGroupWithCommonInputsElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","CauseGroupElem","CauseGroupProtectionElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};
 /**
  * Shared by all instances and null until the first build.
  */
 private static ElementTypeDescription elementTypeDescription = null;

   /******* constant section ********************** End ****/
  


   /******* Commands and Properties defined in CauseGroupWithCommonInputsElem ********************** Start ****/

   public interface Commands extends CauseGroupProtectionElem.Commands
   {
   }
   

   /******* Commands and Properties defined in CauseGroupWithCommonInputsElem ********************** End ****/
  


   /******* Constructors ********************** Start **/

   protected CauseGroupWithCommonInputsElem(DsElementInitializerObject dsElementInitializerObject)
   {
      super(dsElementInitializerObject);
      // The description is built once per class; the build asks CauseGroupProtectionElem for its
      // description, so the parent's is built too.
      if (elementTypeDescription == null)
         createElementTypeDescription();
   }

   public CauseGroupWithCommonInputsElem(Map propertiesAndReferences) throws QuickletException
   {
      // The arrays must be allocated before setFields writes values into them.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   public CauseGroupWithCommonInputsElem(DecodeData buffer) throws QuickletException
   {
      // The arrays are likewise allocated before decode fills them from the buffer.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   public CauseGroupWithCommonInputsElem() throws QuickletException
   {
      this(dsElementInitializerObject);
      initArrays();
   }

   /**
    * Caches the DsElement class once the first group description has loaded it, so forClassName is
    * not repeated.
    */
   static Class dsElementClass;

   /******* Constructors ********************** End ****/
  


   /******* ElementTypeDescription. ********************** Start **/


   private static void createElementTypeDescription()
   {

      // add special properties.
      PropertyDescription[] propertyList= new PropertyDescription[]{
      };

      // add special referenced elements.
      ReferenceDescription[] referenceList=new ReferenceDescription[]{
      };

      // add special child groups.

      ChildGroupDescription[] childGroupList=new ChildGroupDescription[]{


          //causes
          AbstractDsElement.elementServices.createChildGroupDescription(
            "causes",
            FeatureCategory.CONFIG,
            "CauseIncidentProtectionElem",
            true,
            0,
            100,
            true,
            2,
            28,
            dsElementClass==null ? dsElementClass=forClassName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()

          ),


          //inputsCommon
          AbstractDsElement.elementServices.createChildGroupDescription(
            "inputsCommon",
            FeatureCategory.CONFIG,
            "CauseReferencedCommonInputElem",
            true,
            0,
            100,
            true,
            3,
            29,
            dsElementClass==null ? dsElementClass=forClassName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()

          ),


          //inputsIndividual
          AbstractDsElement.elementServices.createChildGroupDescription(
            "inputsIndividual",
            FeatureCategory.CONFIG,
            "ChannelLogInputProtectionElem",
            true,
            0,
            100,
            true,
            4,
            30,
            dsElementClass==null ? dsElementClass=forClassName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()

          ),

      };

      // This is the only command this type adds to its description.
      CommandInfo[] commandInfos=new CommandInfo[]{
         CommandPoolImpl.rqSetCustomerText
      };


      // Parent properties come first so inherited indexes stay stable; the own list is empty, so
      // the merged list has the parent's length.
      PropertyDescription[] fatherProperties = CauseGroupProtectionElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription [fatherProperties.length + propertyList.length];
      System.arraycopy (fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
      System.arraycopy (propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );
      // References are merged the same way: the parent's entries followed by the empty own list.
      ReferenceDescription[] fatherReferences = CauseGroupProtectionElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription [fatherReferences.length + referenceList.length];
      System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
      System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
      ChildGroupDescription[] fatherChildGroups = CauseGroupProtectionElem.elementTypeDescription().getChildGroupList();
      // No groups are overwritten here, so the own groups are appended after the parent's; e.g.
      // parent groups at 0 and 1 put causes, inputsCommon and inputsIndividual at 2, 3 and 4,
      // matching the index constants.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription [fatherChildGroups.length + childGroupList.length];
      System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
      System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );
      // The final description is built from the merged arrays plus this type's command,
      // discipline, category and name.
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.CAUSE_GROUP_OTHER,
         "CauseGroupWithCommonInputsElem",
         false,
         32);
   }

   /** init of arrays with correct size. */
   private void initArrays()
   {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

      // Five child group slots are created, one for each position 0 to 4.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
   }

   /**
    * Returns the static field as is; the protected constructor, which every constructor runs, has
    * already built it.
    */
   public ElementTypeDescription getElementTypeDescription()
   {
      return elementTypeDescription;
   }

   /**
    * Builds on demand, so callers without an instance, such as the add and remove methods below or
    * a subtype's build, always receive a built description.
    */
   public static ElementTypeDescription elementTypeDescription()
   {
      if (elementTypeDescription == null)
         createElementTypeDescription();
      return elementTypeDescription;
   }
   public String[] getSuperElements()
   {
      // Returns a copy so callers cannot change the shared array.
      String[] arrayToReturn=new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }
   /******* ElementTypeDescription. ********************** End ****/ 



   /******* Special section ********************** Start **/

  
   public CauseIncidentProtectionElem[] getCauses()
   {
      // The group index selects the causes group, and the empty typed array fixes the element type
      // of the result, so the cast to CauseIncidentProtectionElem[] matches.
      return  (CauseIncidentProtectionElem[])featureArray.childGroupList.toArray(new CauseIncidentProtectionElem[0], childGroup_causes);
   }

  
   public CauseReferencedCommonInputElem[] getInputsCommon()
   {
      // Works like getCauses, but reads the group at childGroup_inputsCommon.
      return  (CauseReferencedCommonInputElem[])featureArray.childGroupList.toArray(new CauseReferencedCommonInputElem[0], childGroup_inputsCommon);
   }

  
   public ChannelLogInputProtectionElem[] getInputsIndividual()
   {
      // Works like getCauses, but reads the group at childGroup_inputsIndividual.
      return  (ChannelLogInputProtectionElem[])featureArray.childGroupList.toArray(new ChannelLogInputProtectionElem[0], childGroup_inputsIndividual);
   }



  
   public int addToCauses(CauseIncidentProtectionElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException
   {
      // Looks up the causes group description through the static accessor, which builds it if
      // needed, and hands it to addChild; the int result and the declared exceptions come from
      // addChild.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
   }
  
   public int removeFromCauses(CauseIncidentProtectionElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException
   {
      // Mirrors addToCauses: the same group description is passed, but to removeChild.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
   }




  
   public int addToInputsCommon(CauseReferencedCommonInputElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException
   {
      // Follows the same pattern as addToCauses, using the inputsCommon group description.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputsCommon));
   }
  
   public int removeFromInputsCommon(CauseReferencedCommonInputElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException
   {
      // Removes a child through the inputsCommon group description.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputsCommon));
   }




  
   public int addToInputsIndividual(ChannelLogInputProtectionElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException
   {
      // Follows the same pattern as addToCauses, using the inputsIndividual group description.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputsIndividual));
   }
  
   public int removeFromInputsIndividual(ChannelLogInputProtectionElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException
   {
      // Removes a child through the inputsIndividual group description.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputsIndividual));
   }




   /******* Special section ********************** End ****/


   /** Loads a class by name, reporting a missing class as NoClassDefFoundError. */
   static Class forClassName(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         // The error is unchecked, which is needed because createElementTypeDescription calls this
         // inside array initializers and declares no checked exceptions.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
