/*
 * Defines an abstract fire-discipline device type that keeps its parent's property count but gives
 * three inherited int properties (address, hwAddress and hwCategory) new descriptions and
 * defaults. The static type description is built once, on the first constructor call or the first
 * elementTypeDescription() call. It is built from the DeviceElem description with those three
 * entries replaced and the reference and child-group lists copied unchanged. Constructors follow
 * the shared pattern: the protected one ensures the description exists, and the public ones then
 * allocate feature arrays and set defaults before applying a map or decoded buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

/**
 * Counts include inherited features; INT_PROPERTIES_COUNT (15) must stay above the highest int
 * index used here, which is 6.
 */
@SuppressWarnings({"UnusedDeclaration","WeakerAccess"})
public abstract class DeviceMXLElem extends DeviceElem {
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
   private final static int CHILD_GROUPS_COUNT = 2;

   /**
    * Names of this element type and all its super types
    */
   private final static String[] superElements = {
      "DeviceMXLElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "EposElement", "FC20Element",
      "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};

   /**
    * ElementTypeDescription for this class, null on beginning, created on first use
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Constructor for the DsElement, must be called from every derived class
    */
   protected DeviceMXLElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);

      // The description is built only once; later instances find the static field set and skip the
      // build.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * Constructor for DsElement with Map for Properties and References
    */
   public DeviceMXLElem(Map propertiesAndReferences) throws QuickletException {

      this(dsElementInitializerObject);
      // Arrays are allocated before setFields or decode runs, because both write into them.
      initArrays();

      // Values from the map overwrite the defaults that initArrays has just written.
      setFields(propertiesAndReferences);
   }

   /**
    * Constructor for DsElement decoding the given buffer
    */
   public DeviceMXLElem(DecodeData buffer) throws QuickletException {

      this(dsElementInitializerObject);
      initArrays();
      // Decoding fills the already allocated and defaulted arrays from the buffer.
      decode(buffer);
   }

   /**
    * Constructor for DsElement with default values
    */
   public DeviceMXLElem() throws QuickletException {

      this(dsElementInitializerObject);
      // Leaves every feature at the defaults set by initDerivedPropertiesArrays.
      initArrays();
   }


   private static void createElementTypeDescription() {
      //    Create feature lists for all new properties, references... of class (exclude properties/references copied from father class)
      int[] overwrittenPropertyIndexList = {0, 1, 2};
      // All three descriptions are listed as overwritten, so the merged list has
      // fatherProperties.length + 3 - 3 entries, the same length as the parent's.
      PropertyDescription[] propertyList = new PropertyDescription[3];
      // No references or child groups are added here, so both merged lists below are plain copies
      // of the parent's.
      ReferenceDescription[] referenceList = {};
      ChildGroupDescription[] childGroupList = {};

      try {
         // address uses int slot 0, which initDerivedPropertiesArrays defaults to 1.
         propertyList[0] = elementServices.createPropertyDescription("address",
                                                                     ElementPropertyType.INT,
                                                                     FeatureCategory.CONFIG, false, true, 1, 1,
                                                                     false,
                                                                     0, 33,
                                                                     int.class,
                                                                     elementServices.getFeatureCodecInt(),
                                                                     null);
         // hwAddress and hwCategory use int slots 5 and 6, matching the defaults 0 and 90 written
         // below; changing an index means changing it in both places.
         propertyList[1] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT,
                                                                     FeatureCategory.CONFIG, false, true, 1, 1,
                                                                     false, 5,
                                                                     34, int.class,
                                                                     elementServices.getFeatureCodecInt(),
                                                                     null);
         propertyList[2] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT,
                                                                     FeatureCategory.CONFIG, false, true, 1, 1,
                                                                     false, 6,
                                                                     35, int.class,
                                                                     elementServices.getFeatureCodecInt(),
                                                                     null);
      }
      catch (RuntimeException e) {
         // A failure is logged and rethrown unchecked, and the static field stays null, so the
         // next constructor or elementTypeDescription() call tries the build again.
         String msg =
            AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                              new String[]{"DeviceMXLElem"}, e);
         log.logp(Level.ERROR, "DeviceMXLElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      //    Create list of commands for this class
      CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText
      };

      //    Assemble new element type description

      //    Property list
      PropertyDescription[] fatherProperties = DeviceElem.elementTypeDescription().getPropertyList();

      //    Copy the inherited property descriptions, replacing the overwritten ones
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                                            fatherProperties.length + propertyList.length -
                                                            overwrittenPropertyIndexList.length);
      // The target array has exactly the computed size, so toArray fills and returns it when the
      // list holds that many entries.
      PropertyDescription[] newPropertyList =
         (PropertyDescription[]) (newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                                                               propertyList.length -
                                                                               overwrittenPropertyIndexList.length]));

      //    Reference list
      ReferenceDescription[] fatherReferences = DeviceElem.elementTypeDescription().getReferenceList();

      // With an empty referenceList, the second arraycopy copies nothing.
      ReferenceDescription[] newReferenceList =
         new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      //    Child group list
      ChildGroupDescription[] fatherChildGroups = DeviceElem.elementTypeDescription().getChildGroupList();

      // With an empty childGroupList, the merged array has exactly the parent's groups in the
      // parent's order.
      ChildGroupDescription[] newChildGroupList =
         new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      // The static field is assigned last, with the single accepted command and type number 40, so
      // it is non-null only after a full build.
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      //    Create element type description
      elementTypeDescription =
         elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                                                      Discipline.FIRE, ElementCategory.DEVICE_OTHER, "DeviceMXLElem",
                                                      false,
                                                      40);
   }


   /**
    * Initializes the arrays of the element
    */
   private void initArrays() {
      // Sized with this class's counts, which cover inherited features too; for example, 15 int
      // slots cover indexes 0 to 14.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // Two group slots, matching the inherited groups, since this type adds none.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

      // Runs after allocation, because the defaults are written into these arrays.
      initDerivedPropertiesArrays();
   }

   /**
    * Sets the default property values of this element after those of all ancestors
    */
   protected void initDerivedPropertiesArrays() {
      // Ancestors write their defaults first, so the three values below replace any ancestor
      // default in slots 0, 5 and 6.
      super.initDerivedPropertiesArrays();// init feature arrays for all ancestors

      featureArray.intProperties[0] = 1; // address
      featureArray.intProperties[5] = 0; // hwAddress
      featureArray.intProperties[6] = 90; // hwCategory
   }


   /**
    * Get the element type description for this element
    */
   public ElementTypeDescription getElementTypeDescription() {
      // Returns the static field directly; it is non-null on any constructed instance because the
      // protected constructor builds it.
      return elementTypeDescription;
   }

   // Static access for callers without an instance; it builds the description on demand.
   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) createElementTypeDescription();
      return elementTypeDescription;
   }

   public String[] getSuperElements() {
      // A copy is returned, so callers cannot alter the shared static array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }


// commands

   /**
    * Interface containing all derived (accepted) commands
    */
   public interface Commands extends DeviceElem.Commands  {
   }

  }
