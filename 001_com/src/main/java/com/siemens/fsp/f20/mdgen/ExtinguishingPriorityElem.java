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
 * Element type that sets the priority of internal extinguishing signals, with at most one
 * ExtinguishingSignalTriggerElem child.
 */
public class ExtinguishingPriorityElem extends FC20Element {

   // Constants for counting the item arrays:
   private static final int INT_PROPERTIES_COUNT =         3;
   private static final int LONG_PROPERTIES_COUNT =        1;
   /**
    * Slot 6 is the last of 7 object slots and holds the local enum property.
    */
   private static final int OBJECT_PROPERTIES_COUNT =      7;
   protected static final int OBJECT_extinguishingInternalPrioritizedSignal = 6;

   /**
    * The local child group takes index 2, after the inherited group slots.
    */
   private static final int CHILD_GROUPS_COUNT =           3;
   protected static final int childGroup_extinguishingSignalTrigger = 2;

   private static final String[] superElements = new String[]{ "ExtinguishingPriorityElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

   // Static field containing the ElementTypeDescription:
   private static ElementTypeDescription elementTypeDescription = null;


   protected ExtinguishingPriorityElem (DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);

      // Initialize the ElementTypeDescription if not yet done for this element class:
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

   } // constructor


   /**
    * This constructor creates an extinguishingPriorityElem from the given Map with its properties and references.
    * @throws QuickletException if values are not correct.
    */
   public ExtinguishingPriorityElem(Map propertiesAndReferences) throws QuickletException {
      // Arrays are allocated before setFields fills them from the map.
      this(AbstractDsElement.dsElementInitializerObject);

      // Initialize/Allocate the item arrays for the properties & references:
      initArrays();

      // Now we can initialize the properties and references from the map:
      setFields(propertiesAndReferences);

   } // constructor


   /**
    * This constructor decodes the given DecodeData to recreate an extinguishingPriorityElem object.
    * @throws QuickletException if decoding fails.
    */
   public ExtinguishingPriorityElem(DecodeData buffer) throws QuickletException {
      // decode writes into the arrays, so initArrays has to run first.
      this(AbstractDsElement.dsElementInitializerObject);

      // Initialize/Allocate the item arrays for the properties & references:
      initArrays();

      // Now we can initialize the properties and references:
      decode(buffer);

   } // constructor


   /**
    * This constructor creates a new and empty extinguishingPriorityElem element.
    * @throws QuickletException if the instance can not be initialized correctly for some reason.
    */
   public ExtinguishingPriorityElem() throws QuickletException {
      // With no further step, every slot keeps its Java default.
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
         // The default is UNDEFINED; the enum class is resolved once and cached in the static
         // field.
         propertyList[ 0 ] = AbstractDsElement.elementServices.createPropertyDescription("extinguishingInternalPrioritizedSignal", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_extinguishingInternalPrioritizedSignal, 9, (extinguishingInternalPrioritizedSignalEnumClass == null ? (extinguishingInternalPrioritizedSignalEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingInternalPrioritizedSignalEnum")) : extinguishingInternalPrioritizedSignalEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), ExtinguishingInternalPrioritizedSignalEnum.UNDEFINED);
      } catch (RuntimeException e) {
         // The failure is logged and rethrown, so the constructor that triggered it fails too.
         String msg = AbstractDsElement.getErrorMessage(
            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
               "ExtinguishingPriorityElem" }, e);
         AbstractDsElement.log.logp(Level.ERROR, "ExtinguishingPriorityElem", "static()", msg.toString());
         throw new RuntimeException (msg);
      }

      // Create the childGroupDescriptions, locally declared in this element:
      childGroupList[ 0 ] = AbstractDsElement.elementServices.createChildGroupDescription("extinguishingSignalTrigger", FeatureCategory.CONFIG, "ExtinguishingSignalTriggerElem", true, 0, 1, true, childGroup_extinguishingSignalTrigger, 12, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      CommandInfo[] commandInfos = new CommandInfo[] {
        CommandPoolImpl.rqSetCustomerText        };

      // Copy all important lists of the super element, so we can add then the local items:
      PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
      // Parent items come first and local items are appended, keeping inherited indexes unchanged.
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

      // Unlike the input type definition, this element has its own category,
      // EXTINGUISHING_PRIORITY.
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.EXTINGUISHING_PRIORITY, "ExtinguishingPriorityElem", false, 14);

   } // createElementTypeDescription


   /**
    * Initialize the arrays containing the properties and child groups.
    */
   private void initArrays() {

      // Initialize all arrays:
      featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
      featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
      featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

      initDerivedPropertiesArrays();

   } // initArrays

   /**
    * Get the ElementTypeDescription.
    * 
    * @return ElementTypeDescription.
    * 
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;

   }

   /**
    * Get the elementDescription of this element.
    * This method is called to get information about this element without having an instance of this class.
    * @return The elementDescription (instance of class ElementTypeDescription) of this element.
    */
   public static ElementTypeDescription elementTypeDescription() {
      // Builds the description on first use, so it can be read before any instance exists.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   /**
    * Get a String-array with the names of all superElements of this element. For example: FC20Element, EposElement etc.
    */
   public String[] getSuperElements() {
      // Returns a copy so the shared static array cannot be changed.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   /**
    * Gateway priority order for the internal MX signals.
    * @return The property value (instance of class ExtinguishingInternalPrioritizedSignalEnum).
    */
   public ExtinguishingInternalPrioritizedSignalEnum getExtinguishingInternalPrioritizedSignal()
   {
      // Before a value is set this returns null, not the declared UNDEFINED default.
      return (ExtinguishingInternalPrioritizedSignalEnum) featureArray.objectProperties[ OBJECT_extinguishingInternalPrioritizedSignal ];
   }

   public ExtinguishingSignalTriggerElem[] getExtinguishingSignalTrigger()
   {
      return (ExtinguishingSignalTriggerElem[]) featureArray.childGroupList.toArray(new ExtinguishingSignalTriggerElem[0], childGroup_extinguishingSignalTrigger);
   }

   /**
    * A second child goes beyond the group's maximum of 1.
    */
   public int addToExtinguishingSignalTrigger(ExtinguishingSignalTriggerElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_extinguishingSignalTrigger));
   }

   public int removeFromExtinguishingSignalTrigger(ExtinguishingSignalTriggerElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_extinguishingSignalTrigger));
   }

   public interface Commands extends FC20Element.Commands
   {
   }

   static Class extinguishingInternalPrioritizedSignalEnumClass;
   static Class dsElementClass;
   /**
    * A missing class becomes a NoClassDefFoundError, which ends the static setup.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }


} // class
