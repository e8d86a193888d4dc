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
 * Element type for one extinguishing input type definition: one enum property and one child group
 * of ExtinguishingInputLevelElem, added to what FC20Element declares.
 */
public class ExtinguishingInputTypeDefinitionElem extends FC20Element {

   // Constants for counting the item arrays:
   private static final int INT_PROPERTIES_COUNT =         3;
   private static final int LONG_PROPERTIES_COUNT =        1;
   /**
    * Slot 6 is the last of 7 object slots, so OBJECT_inputTypeExtinguishing must stay below this
    * count or the getter indexes past the array.
    */
   private static final int OBJECT_PROPERTIES_COUNT =      7;
   protected static final int OBJECT_inputTypeExtinguishing = 6;

   /**
    * Three child group slots; the local group takes index 2, so the slots below it are left to the
    * inherited groups.
    */
   private static final int CHILD_GROUPS_COUNT =           3;
   protected static final int childGroup_extinguishingInputLevel = 2;

   /**
    * Handed out only as a copy by getSuperElements, so callers cannot change this shared list.
    */
   private static final String[] superElements = new String[]{ "ExtinguishingInputTypeDefinitionElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

   // Static field containing the ElementTypeDescription:
   private static ElementTypeDescription elementTypeDescription = null;


   /**
    * Every public constructor runs through here first, so the shared type description exists
    * before initArrays, setFields or decode need it.
    */
   protected ExtinguishingInputTypeDefinitionElem (DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);

      // Initialize the ElementTypeDescription if not yet done for this element class:
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

   } // constructor


   /**
    * This constructor creates an extinguishingInputTypeDefinitionElem from the given Map with its properties and references.
    * @throws QuickletException if values are not correct.
    */
   public ExtinguishingInputTypeDefinitionElem(Map propertiesAndReferences) throws QuickletException {
      // Arrays must be allocated before setFields writes into them; swapping the two steps would
      // fail on null arrays.
      this(AbstractDsElement.dsElementInitializerObject);

      // Initialize/Allocate the item arrays for the properties & references:
      initArrays();

      // Now we can initialize the properties and references from the map:
      setFields(propertiesAndReferences);

   } // constructor


   /**
    * This constructor decodes the given DecodeData to recreate an extinguishingInputTypeDefinitionElem object.
    * @throws QuickletException if decoding fails.
    */
   public ExtinguishingInputTypeDefinitionElem(DecodeData buffer) throws QuickletException {
      // decode fills the arrays allocated just before it, so initArrays has to come first here as
      // well.
      this(AbstractDsElement.dsElementInitializerObject);

      // Initialize/Allocate the item arrays for the properties & references:
      initArrays();

      // Now we can initialize the properties and references:
      decode(buffer);

   } // constructor


   /**
    * This constructor creates a new and empty extinguishingInputTypeDefinitionElem element.
    * @throws QuickletException if the instance can not be initialized correctly for some reason.
    */
   public ExtinguishingInputTypeDefinitionElem() throws QuickletException {
      // With no further step, every slot keeps its Java default (0 or null) until a value is set.
      this(AbstractDsElement.dsElementInitializerObject);

      // Initialize/Allocate the item arrays:
      initArrays();

      // Note: We have nothing to do here because all properties and references will be left on default.
      //       The artificially created empty childGroups are already 'initialized' now.

   } // constructor


   /**
    * This method creates the ElementTypeDescription for this class.
    */
   private static void createElementTypeDescription() {

      // First we create the PropertyDescriptions for all local properties of this element:
      PropertyDescription[] propertyList = new PropertyDescription[ 1 ];
      // We have no references:
      ReferenceDescription[] referenceList = new ReferenceDescription[ 0 ];

      // Then we create descriptions for the local childgroups:
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 1 ];

      // Create the propertyDescriptions, locally declared in this element:
      try {
         // The property sits in object slot 6 with COLLECTIVE as its default; the enum class is
         // loaded once and cached in the static field.
         propertyList[ 0 ] = AbstractDsElement.elementServices.createPropertyDescription("inputTypeExtinguishing", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_inputTypeExtinguishing, 9, (inputTypeExtinguishingEnumClass == null ? (inputTypeExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.InputTypeExtinguishingEnum")) : inputTypeExtinguishingEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), InputTypeExtinguishingEnum.COLLECTIVE);
      } catch (RuntimeException e) {
         // A failure here is logged and rethrown unchecked, so the constructor that triggered it
         // fails too.
         String msg = AbstractDsElement.getErrorMessage(
            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
               "ExtinguishingInputTypeDefinitionElem" }, e);
         AbstractDsElement.log.logp(Level.ERROR, "ExtinguishingInputTypeDefinitionElem", "static()", msg.toString());
         throw new RuntimeException (msg);
      }

      // Create the childGroupDescriptions, locally declared in this element:
      childGroupList[ 0 ] = AbstractDsElement.elementServices.createChildGroupDescription("extinguishingInputLevel", FeatureCategory.CONFIG, "ExtinguishingInputLevelElem", true, 0, 7, true, childGroup_extinguishingInputLevel, 12, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      // The only command this element type offers is setting the customer text.
      CommandInfo[] commandInfos = new CommandInfo[] {
        CommandPoolImpl.rqSetCustomerText        };

      // Copy all important lists of the super element, so we can add then the local items:
      PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
      // Inherited items come first and local items are appended, so parent indexes stay valid;
      // with one parent property, the local one lands at index 1.
      PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // Built once and kept in a static field; every instance of this class shares it.
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "ExtinguishingInputTypeDefinitionElem", false, 14);

   } // createElementTypeDescription


   /**
    * Initialize the arrays containing the properties and child groups.
    */
   private void initArrays() {

      // Initialize all arrays:
      featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
      // Sized from the count constants, which must match the slot indexes used by the description
      // and the getters.
      featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
      featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

      // Runs after the main arrays exist, as the last step of allocation.
      initDerivedPropertiesArrays();

   } // initArrays

   /**
    * Get the ElementTypeDescription.
    * 
    * @return ElementTypeDescription.
    * 
    */
   public ElementTypeDescription getElementTypeDescription() {
      // Can be read without the null check because the constructor already built the description.
      return elementTypeDescription;

   }

   /**
    * Get the elementDescription of this element.
    * This method is called to get information about this element without having an instance of this class.
    * @return The elementDescription (instance of class ElementTypeDescription) of this element.
    */
   public static ElementTypeDescription elementTypeDescription() {
      // Builds the description on first use, so it can be read before any instance is created.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   /**
    * Get a String-array with the names of all superElements of this element. For example: FC20Element, EposElement etc.
    */
   public String[] getSuperElements() {
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   /**
    * Get the property inputTypeExtinguishing.
    * @return InputTypeExtinguishingEnum representing the property value.
    */
   public InputTypeExtinguishingEnum getInputTypeExtinguishing()
   {
      // Slot 6 holds an enum object; before a value is set it is null, even though the description
      // lists COLLECTIVE as the default.
      return (InputTypeExtinguishingEnum) featureArray.objectProperties[ OBJECT_inputTypeExtinguishing ];
   }

   /**
    * Returns the children of group 2 as a typed array, empty when none have been added.
    */
   public ExtinguishingInputLevelElem[] getExtinguishingInputLevel()
   {
      return (ExtinguishingInputLevelElem[]) featureArray.childGroupList.toArray(new ExtinguishingInputLevelElem[0], childGroup_extinguishingInputLevel);
   }

   /**
    * The group description allows 0 to 7 children; the declared exceptions come from addChild,
    * including NotInConfigurationModeException.
    */
   public int addToExtinguishingInputLevel(ExtinguishingInputLevelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_extinguishingInputLevel));
   }

   /**
    * Uses the same group description as the add method, so both apply to child group 2.
    */
   public int removeFromExtinguishingInputLevel(ExtinguishingInputLevelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_extinguishingInputLevel));
   }

   public interface Commands extends FC20Element.Commands
   {
   }

   static Class inputTypeExtinguishingEnumClass;
   static Class dsElementClass;
   /**
    * Turns a missing class into an Error, since the element classes cannot work without it.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }


} // class
