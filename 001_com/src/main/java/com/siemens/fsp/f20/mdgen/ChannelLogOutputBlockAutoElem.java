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

/**
 * Logical output channel of type block auto; adds no features to ChannelLogOutputXC10Elem.
 */
public class ChannelLogOutputBlockAutoElem extends ChannelLogOutputXC10Elem {

   // Constants for number of attributes
   private static final int INT_PROPERTIES_COUNT = 11;
   /**
    * No features are added, so every count here must equal ChannelLogOutputXC10Elem's own counts.
    */
   private static final int LONG_PROPERTIES_COUNT = 5;
   private static final int BOOLEAN_PROPERTIES_COUNT = 3;
   private static final int BYTE_PROPERTIES_COUNT = 1;
   /**
    * Fourteen object slots, one fewer than ChannelLogOutputAnalogAudioElem, which adds mode.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 14;

   // Constants for number of features
   private static final int CHILD_GROUPS_COUNT = 13;
   /**
    * Inherited reference count, unchanged because no reference is overridden or added.
    */
   private static final int REFERENCES_COUNT = 1;

   private static final String[] superElements = {"ChannelLogOutputBlockAutoElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
																  "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface",
																  "ChannelLogElem", "ChannelLogInterface", "ChannelLogOutputElem", "ChannelLogOutputXC10Elem",
																  "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element",
																  "ReferencableLogicalChannelInterface", "ReferenceableInterface", "ReportControlEffectActivationInterface"};

   /**
    * A separate cache from the parent's, so this type keeps its own category and command list.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   //- Required constructors
   //------------------------------------------------

   /**
    * This constructor is for static initialization.
    */
   protected ChannelLogOutputBlockAutoElem(DsElementInitializerObject dsElementInitializerObject) {

      // Builds the description once before any instance arrays are used.
      super(dsElementInitializerObject);

      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

   }

   /**
    * Creates the element and sets the given properties and references.
    */
   public ChannelLogOutputBlockAutoElem(Map propertiesAndReferences) throws QuickletException {

      // Arrays are allocated before the map values are written into them.
      this(dsElementInitializerObject);

      initArrays();

      setFields(propertiesAndReferences);

   }

   /**
    * Constructor is necessary for decoding.
    */
   public ChannelLogOutputBlockAutoElem(DecodeData buffer) throws QuickletException {

      // Decoding requires the arrays to exist and be sized for this type.
      this(dsElementInitializerObject);

      initArrays();

      decode(buffer);

   }

   /**
    * Constructor with no arguments, which set all properties etc.
    */
   public ChannelLogOutputBlockAutoElem() throws QuickletException {

      // Leaves every feature at its inherited default.
      this(dsElementInitializerObject);

      initArrays();

   }

   /**
    * Creates the ElementTypeDescription. Attributes, references, features ,orders and child groups will be defined.
    */
   private static void createElementTypeDescription() {

      // 1. Create properties
      PropertyDescription[] propertyList = new PropertyDescription[0];
      // 2. Create references
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      // 3. Create Child Group
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


      /*** create properties ***/

      // none


      /*** create references ***/

      // none


      /*** create child group objects ***/

      // none


      /*** create commands ***/

      CommandInfo commandInfos[] = {
																 CommandPoolImpl.rqRemoveDevice,
																 CommandPoolImpl.rqSetCustomerText,
							                   };


      /*** create element type description ***/

      // add father attributes etc.
      PropertyDescription[] fatherProperties = ChannelLogOutputXC10Elem.elementTypeDescription().getPropertyList();
      // Plain concatenation with no overwritten indices. With empty local lists, the result is a
      // copy of the parent's lists in the same order, so inherited indices stay valid.
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      ReferenceDescription[] fatherReferences = ChannelLogOutputXC10Elem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      ChildGroupDescription[] fatherChildGroups = ChannelLogOutputXC10Elem.elementTypeDescription().getChildGroupList();
      // All child groups are inherited; their count must match CHILD_GROUPS_COUNT of 13.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // Only the category, the commands and the trailing code differ from the parent; the features
      // are identical.
      elementTypeDescription = elementServices.createElementTypeDescription(
																						newPropertyList, newReferenceList, newChildGroupList, commandInfos,
																						Discipline.FIRE, ElementCategory.OUTPUT_EXT,
																						"ChannelLogOutputBlockAutoElem", false, 0x32);


   }

   /**
    * Allocates parent-sized arrays. The parent's initDerivedPropertiesArrays supplies the
    * defaults, since this class does not override it.
    */
   private void initArrays() {

      //- create feature array

      // Attributes
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

      // Child group objects
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

      // References
      featureArray.referenceList = createList(REFERENCES_COUNT);

      // Set standard values of attributes.
      initDerivedPropertiesArrays();

   }

   //- The ElementTypeDescription of this element
   //----------------------------------------
   public ElementTypeDescription getElementTypeDescription() {

      return elementTypeDescription;

   }

   //- The ElementTypeDescription, created on first use
   //------------------
   public static ElementTypeDescription elementTypeDescription() {

      // Built on first static access, so subclasses can merge it even before any instance exists.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;

   }

   //- A copy of the names of this element and its super elements
   //------------------
   public String[] getSuperElements() {

      // Returns a copy so the shared static array cannot be altered by callers.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;

   }


   //- Commands
   //------------------------------------------------------------------------------------------------------------

   public interface Commands extends ChannelLogOutputXC10Elem.Commands {

   }

}
