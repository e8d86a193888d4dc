/*
 * Defines the voice page cause group element type, which derives from CauseGroupVoiceElem. A
 * static ElementTypeDescription is built lazily, on first construction or on the first call to
 * elementTypeDescription(). It combines the parent's properties, references and child groups with
 * three child groups and three commands of its own. Each public constructor first runs the
 * protected one, then sizes the per-instance feature arrays from the count constants. It then
 * fills those arrays from a map, decodes them from a buffer, or leaves them at their defaults.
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

import java.util.Map;

public class CauseGroupVoicePageElem extends CauseGroupVoiceElem
{

   /******* constant section ********************** Start **/

   private static final int INT_PROPERTIES_COUNT       = 13;
   /**
    * Together with the int count above, these fix the sizes of the per-instance feature arrays
    * that initArrays allocates; they are plain constants, not read from the merged description.
    */
   private static final int LONG_PROPERTIES_COUNT      = 4;
   private static final int BOOLEAN_PROPERTIES_COUNT   = 3;
   private static final int OBJECT_PROPERTIES_COUNT    = 11;
   private static final int CHILD_GROUPS_COUNT         = 7;
   private static final int REFERENCES_COUNT           = 1;
   /**
    * This type's own name comes first, then the other type and interface names; callers only ever
    * receive copies through getSuperElements.
    */
   private static final String[] superElements         =   { "CauseGroupVoicePageElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","CauseGroupElem","CauseGroupVoiceElem","ConfigurationAppendixableInterface","EposElement","FC20Element","QbusInterface","ReferenceableInterface","VoicePriorityReferenceInterface"};
 /**
  * Shared by all instances and null until createElementTypeDescription first runs.
  */
 private static ElementTypeDescription elementTypeDescription = null;

   /******* constant section ********************** End ****/
  


   /******* Commands and Properties defined in CauseGroupVoicePageElem ********************** Start ****/

   public interface Commands extends CauseGroupVoiceElem.Commands
   {
   }
   

   /******* Commands and Properties defined in CauseGroupVoicePageElem ********************** End ****/
  


   /******* Constructors ********************** Start **/

   protected CauseGroupVoicePageElem(DsElementInitializerObject dsElementInitializerObject)
   {
      super(dsElementInitializerObject);
      // The description is built once per class, so later constructions skip this; the build asks
      // CauseGroupVoiceElem for its description, which makes sure the parent's exists as well.
      if (elementTypeDescription == null)
         createElementTypeDescription();
   }

   public CauseGroupVoicePageElem(Map propertiesAndReferences) throws QuickletException
   {
      // initArrays must run before setFields so that arrays sized for this type are in place when
      // the fields are written.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   public CauseGroupVoicePageElem(DecodeData buffer) throws QuickletException
   {
      // The same order holds here: the arrays are allocated before decode reads the buffer into
      // the element.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   public CauseGroupVoicePageElem() throws QuickletException
   {
      this(dsElementInitializerObject);
      initArrays();
   }

   /**
    * Caches the loaded DsElement class; the child group descriptions fill it on first use and
    * reuse it afterwards, so forClassName runs only while it is still null.
    */
   static Class dsElementClass;

   /******* Constructors ********************** End ****/
  


   /******* ElementTypeDescription. ********************** Start **/


   private static void createElementTypeDescription()
   {
      // These indexes are passed to copyFeatureList together with the parent's child groups, and
      // the merged size subtracts their count.
      int[] overwrittenChildGroupIndexList = {0, 1, 2 };

      // add special properties.
      PropertyDescription[] propertyList= new PropertyDescription[]{
      };

      // add special referenced elements.
      ReferenceDescription[] referenceList=new ReferenceDescription[]{
      };

      // add special child groups.

      ChildGroupDescription[] childGroupList=new ChildGroupDescription[]{


          //incidentActivePlaying
          AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentActivePlaying",
            FeatureCategory.CONFIG,
            "IncidentActivePlayingElem",
            true,
            1,
            1,
            false,
            2,
            37,
            dsElementClass==null ? dsElementClass=forClassName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()

          ),


          //incidentActiveQueued
          AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentActiveQueued",
            FeatureCategory.CONFIG,
            "IncidentActiveQueuedElem",
            true,
            1,
            1,
            false,
            3,
            38,
            dsElementClass==null ? dsElementClass=forClassName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()

          ),


          //voiceBackupMessage
          AbstractDsElement.elementServices.createChildGroupDescription(
            "voiceBackupMessage",
            FeatureCategory.CONFIG,
            "VoiceBackupMessageElem",
            true,
            0,
            0,
            true,
            6,
            39,
            dsElementClass==null ? dsElementClass=forClassName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()

          ),

      };

      // The commands offered by this type, passed into the description alongside the merged
      // feature lists.
      CommandInfo[] commandInfos=new CommandInfo[]{
         CommandPoolImpl.rqOff,
         CommandPoolImpl.rqOn,
         CommandPoolImpl.rqSetCustomerText
      };


      // Parent properties go first and own properties after them, so each inherited property keeps
      // its index; the own list is empty, so e.g. 20 parent properties give a merged list of 20 +
      // 0 = 20.
      PropertyDescription[] fatherProperties = CauseGroupVoiceElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription [fatherProperties.length + propertyList.length];
      System.arraycopy (fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
      System.arraycopy (propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );
      // References are merged the same way: parent references first, then the empty own list.
      ReferenceDescription[] fatherReferences = CauseGroupVoiceElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription [fatherReferences.length + referenceList.length];
      System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
      System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
      ChildGroupDescription[] fatherChildGroups = CauseGroupVoiceElem.elementTypeDescription().getChildGroupList();
      // The target size counts the three groups declared above as taking the place of three parent
      // groups rather than adding to them; e.g. a parent with 5 groups gives 5 + 3 - 3 = 5.
      java.util.List  newChildGroups = AbstractDsElement.copyFeatureList (fatherChildGroups,childGroupList,overwrittenChildGroupIndexList,fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
      // toArray receives an array of exactly the computed size, and the cast turns the raw List
      // result into the typed array.
      ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray (new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
      // Built last, from the merged arrays, the commands, and this type's discipline, category and
      // name.
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.CAUSE_GROUP_VOICE_MANUAL_PAGE,
         "CauseGroupVoicePageElem",
         false,
         43);
   }

   /** init of arrays with correct size. */
   private void initArrays()
   {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

      // Seven child group slots are created per instance, independent of how many descriptions the
      // merged list holds.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);
      // Runs after the base arrays exist, completing the per-instance setup.
      initDerivedPropertiesArrays();
   }

   /**
    * This returns the static field without building it; every constructor passes through the
    * protected constructor, which builds it, so any instance sees it set.
    */
   public ElementTypeDescription getElementTypeDescription()
   {
      return elementTypeDescription;
   }

   /**
    * This static entry point builds the description on demand for callers without an instance, for
    * example a subtype merging this description into its own.
    */
   public static ElementTypeDescription elementTypeDescription()
   {
      if (elementTypeDescription == null)
         createElementTypeDescription();
      return elementTypeDescription;
   }
   public String[] getSuperElements()
   {
      // The caller gets a fresh copy, so changing it cannot alter the shared static array.
      String[] arrayToReturn=new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }
   /******* ElementTypeDescription. ********************** End ****/ 


   /** Loads a class by name, reporting a missing class as NoClassDefFoundError. */
   static Class forClassName(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         // The error is unchecked, which is needed because the caller,
         // createElementTypeDescription, declares no checked exceptions and calls this inside
         // array initializers.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
