package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

/**
 * Abstract MXL device with input channels: it adds the inputs child group at index 2, which holds
 * one or two ChannelPhysInputMXLElem children, and takes the parent's properties unchanged.
 */
@SuppressWarnings({"UnusedDeclaration","WeakerAccess"})
public abstract class DeviceMXLInputOutputElem extends DeviceMXLElem {
//   Properties and Classifiers

   /**
    * Counter for all int properties
    */
   private final static int INT_PROPERTIES_COUNT = 15;

   /**
    * Counter for all long properties
    */
   private final static int LONG_PROPERTIES_COUNT = 4;

   /**
    * Counter for all boolean properties
    */
   private final static int BOOLEAN_PROPERTIES_COUNT = 4;

   /**
    * Counter for all byte properties
    */
   private final static int BYTE_PROPERTIES_COUNT = 1;

   /**
    * Counter for all object properties
    */
   private final static int OBJECT_PROPERTIES_COUNT = 11;

   /**
    * Counter for all child list groups
    */
   private final static int CHILD_GROUPS_COUNT = 3;

   //   ChildGroups

   /**
    * Child Group inputs
    */
   protected final static int childGroup_inputs = 2;

   /**
    * Names of this element type and all its super types
    */
   private final static String[] superElements = {
      "DeviceMXLInputOutputElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface",
      "DeviceMXLElem", "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface",
      "ReferenceableInterface"};

   /**
    * ElementTypeDescription for this class, null on beginning, created on first use
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Constructor for the DsElement, must be called from every derived class
    */
   protected DeviceMXLInputOutputElem(DsElementInitializerObject dsElementInitializerObject) {
      // DeviceMXLElem's description is built first, because this class appends its group to that
      // description's groups.
      super(dsElementInitializerObject);

      // Lazy per-class initialization with no locking.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * Constructor for DsElement with Map for Properties and References
    */
   public DeviceMXLInputOutputElem(Map propertiesAndReferences) throws QuickletException {

      // The description is set up before the arrays are sized and the fields applied.
      this(dsElementInitializerObject);
      initArrays();

      setFields(propertiesAndReferences);
   }

   /**
    * Constructor for DsElement decoding the given buffer
    */
   public DeviceMXLInputOutputElem(DecodeData buffer) throws QuickletException {

      this(dsElementInitializerObject);
      initArrays();
      // Decoding writes into the arrays that initArrays has already filled with defaults.
      decode(buffer);
   }

   /**
    * Constructor for DsElement with default values
    */
   public DeviceMXLInputOutputElem() throws QuickletException {

      this(dsElementInitializerObject);
      initArrays();
   }


   // Nothing is overridden here: the parent's properties and references are copied as they are,
   // and only the inputs group is appended after the parent's groups.
   private static void createElementTypeDescription() {
      //    Create feature lists for all new properties, references... of class (exclude properties/references copied from father class)
      PropertyDescription[] propertyList = {};
      ReferenceDescription[] referenceList = {};
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

      // The inputs group allows one to two children; its feature index 2 must equal
      // childGroup_inputs.
      childGroupList[0] =
         elementServices.createChildGroupDescription("inputs", FeatureCategory.CONFIG,
                                                     "ChannelPhysInputMXLElem", true, 1, 2, true,
                                                     childGroup_inputs, 35,
                                                     DsElement.class, elementServices.getFeatureCodecChildGroup());

      //    Create list of commands for this class
      CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText
      };

      //    Assemble new element type description

      //    Property list
      PropertyDescription[] fatherProperties = DeviceMXLElem.elementTypeDescription().getPropertyList();

      //    Copy all inherited property descriptions and append the new ones
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      // The new property list is empty, so the merged list equals the parent's list.
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      //    Reference list
      ReferenceDescription[] fatherReferences = DeviceMXLElem.elementTypeDescription().getReferenceList();

      ReferenceDescription[] newReferenceList =
         new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      //    Child group list
      ChildGroupDescription[] fatherChildGroups = DeviceMXLElem.elementTypeDescription().getChildGroupList();

      ChildGroupDescription[] newChildGroupList =
         new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      // The parent's groups come first, so each inherited group keeps its index and inputs lands
      // after them.
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      //    Create element type description
      elementTypeDescription =
         elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                                                      Discipline.FIRE, ElementCategory.DEVICE_OTHER,
                                                      "DeviceMXLInputOutputElem",
                                                      false,
                                                      41);
   }


   /**
    * Initializes the arrays of the element
    */
   private void initArrays() {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // CHILD_GROUPS_COUNT is 3 so childGroup_inputs, index 2, fits.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

      // There is no override of initDerivedPropertiesArrays here, so this runs the inherited
      // defaults only.
      initDerivedPropertiesArrays();
   }


   /**
    * Get the element type description for this element
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) createElementTypeDescription();
      return elementTypeDescription;
   }

   public String[] getSuperElements() {
      String[] arrayToReturn = new String[superElements.length];
      // A copy is returned to keep the static array unchanged.
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }


//   childgroups

   /**
    * Gets inputs from DeviceMXLInputOutputElem
    */
   public ChannelPhysInputMXLElem[] getInputs() {
      // The group is returned as a typed array; a group with no children gives a zero-length
      // array.
      return (ChannelPhysInputMXLElem[]) featureArray.childGroupList.
         toArray(new ChannelPhysInputMXLElem[0], childGroup_inputs);
   }

   /**
    * Adds element to the inputs child group
    */
   public int addToInputs(ChannelPhysInputMXLElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // elementTypeDescription() builds the description on demand before the group description is
      // looked up.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
   }

   /**
    * Removes element from the inputs child group
    */
   public int removeFromInputs(ChannelPhysInputMXLElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
   }

// commands

   /**
    * Interface containing all derived (accepted) commands
    */
   public interface Commands extends DeviceMXLElem.Commands  {
   }
}
