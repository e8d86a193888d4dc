/*
 * Defines a fire-discipline detector device type that extends its parent with one new int property
 * for sensitivity per foot, a redefined hwType property and a single "sensor" child group. The
 * type description is static and shared by all instances. It is built on the first constructor
 * call or the first elementTypeDescription() call, by merging the parent type's property,
 * reference and child-group descriptions with this type's own. Each public constructor runs the
 * protected constructor, then initArrays, which sizes the per-instance feature arrays and fills
 * defaults from the ancestors down; only after that are values applied from a map or a decoded
 * buffer.
 */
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * The index constants address the arrays sized by the count constants, so
 * INT_sensitivityPercentagePerFoot (15) must stay below INT_PROPERTIES_COUNT (16) and
 * childGroup_sensor (3) below CHILD_GROUPS_COUNT (4); adding a feature means raising the matching
 * count.
 */
@SuppressWarnings({"UnusedDeclaration","WeakerAccess"})
public class DeviceMXLDetectorILPT1Elem extends DeviceMXLDetectorElem implements DiagnosticDetectorSensitivityInterface {
//   Properties and Classifiers

   /**
    * Counter for all int properties
    */
   private final static int INT_PROPERTIES_COUNT = 16;

   /**
    * Index of the int property sensitivityPercentagePerFoot
    */
   protected final static int INT_sensitivityPercentagePerFoot = 15;

   /**
    * Counter for all long properties
    */
   private final static int LONG_PROPERTIES_COUNT = 4;

   /**
    * Counter for all boolean properties
    */
   private final static int BOOLEAN_PROPERTIES_COUNT = 5;

   /**
    * Counter for all byte properties
    */
   private final static int BYTE_PROPERTIES_COUNT = 1;

   /**
    * Counter for all object properties
    */
   private final static int OBJECT_PROPERTIES_COUNT = 13;

   /**
    * Counter for all child list groups
    */
   private final static int CHILD_GROUPS_COUNT = 4;

   //   ChildGroups

   /**
    * Child Group sensor
    */
   protected final static int childGroup_sensor = 3;

   /**
    * Names of this element type and all its super types
    */
   private final static String[] superElements = {
      "DeviceMXLDetectorILPT1Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface",
      "DeviceMXLDetectorElem", "DeviceMXLElem", "DiagnosticDetectorSensitivityInterface", "EposElement",
      "ExternalAiOrBaseSounderMXLInterface", "FC20Element", "PhysicalElemInterface", "QbusInterface",
      "ReferenceableInterface"};

   /**
    * ElementTypeDescription for this class, null on beginning, created on first use
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Constructor for the DsElement, must be called from every derived class
    */
   protected DeviceMXLDetectorILPT1Elem(DsElementInitializerObject dsElementInitializerObject) {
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
   public DeviceMXLDetectorILPT1Elem(Map propertiesAndReferences) throws QuickletException {

      this(dsElementInitializerObject);
      // Arrays are allocated before setFields or decode runs, because both write into them.
      initArrays();

      // Values from the map overwrite the defaults that initArrays has just written.
      setFields(propertiesAndReferences);
   }

   /**
    * Constructor for DsElement decoding the given buffer
    */
   public DeviceMXLDetectorILPT1Elem(DecodeData buffer) throws QuickletException {

      this(dsElementInitializerObject);
      initArrays();
      // Decoding fills the already allocated and defaulted arrays from the buffer.
      decode(buffer);
   }

   /**
    * Constructor for DsElement with default values
    */
   public DeviceMXLDetectorILPT1Elem() throws QuickletException {

      this(dsElementInitializerObject);
      // Leaves every feature at the defaults set by initDerivedPropertiesArrays.
      initArrays();
   }


   // Builds the shared description from this type's own entries plus the lists taken from
   // DeviceMXLDetectorElem.elementTypeDescription().
   private static void createElementTypeDescription() {
      //    Create feature lists for all new properties, references... of class (exclude properties/references copied from father class)
      int[] overwrittenPropertyIndexList = {0};
      // overwrittenPropertyIndexList has one element, so one of the two descriptions counts as
      // replacing an inherited entry. The merged list therefore has fatherProperties.length + 2 -
      // 1 entries, one more than the parent's.
      PropertyDescription[] propertyList = new PropertyDescription[2];
      ReferenceDescription[] referenceList = {};
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

      try {
         // hwType uses int feature index 7, the same slot that initDerivedPropertiesArrays
         // defaults to 0x3D; the two indexes must change together.
         propertyList[0] =
            elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG,
                                                      false, true, 1, 1, false, 7,
                                                      36,
                                                      int.class, elementServices.getFeatureCodecInt(), null);
         // The feature index is INT_sensitivityPercentagePerFoot, so this description and the
         // getter and setter all share int slot 15. It is read and written with the int codec.
         propertyList[1] =
            elementServices.createPropertyDescription("sensitivityPercentagePerFoot",
                                                      ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                                                      FeatureCategory.PROCESS,
                                                      false, true, 1, 1, false, INT_sensitivityPercentagePerFoot,
                                                      37,
                                                      int.class, elementServices.getFeatureCodecInt(), null);
      }
      catch (RuntimeException e) {
         // A failure while creating the descriptions is logged and rethrown unchecked. It surfaces
         // from whichever constructor or elementTypeDescription() call started the build, and the
         // static field stays null, so the next call builds again.
         String msg =
            AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                              new String[]{"DeviceMXLDetectorILPT1Elem"}, e);
         log.logp(Level.ERROR, "DeviceMXLDetectorILPT1Elem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      // The sensor group carries index childGroup_sensor. It is created outside the try block, so
      // a failure here propagates without being logged.
      childGroupList[0] =
         elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG,
                                                     "ChannelPhysSensorMXLAutomaticOpticalElem", true, 1, 1, false,
                                                     childGroup_sensor, 41,
                                                     DsElement.class, elementServices.getFeatureCodecChildGroup());

      //    Create list of commands for this class
      CommandInfo[] commandInfos = {CommandPoolImpl.rqReportParameterSet, CommandPoolImpl.rqReportSensitivity,
                                    CommandPoolImpl.rqSetCustomerText
      };

      //    Assemble new element type description

      //    Property list
      PropertyDescription[] fatherProperties = DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();

      //    Copy the inherited property descriptions, replacing the overwritten ones
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                                            fatherProperties.length + propertyList.length -
                                                            overwrittenPropertyIndexList.length);
      // The target array has exactly the computed size, so when the list holds that many entries,
      // toArray fills and returns it. This size repeats the copyFeatureList capacity, and both
      // expressions must change together.
      PropertyDescription[] newPropertyList =
         (PropertyDescription[]) (newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                                                               propertyList.length -
                                                                               overwrittenPropertyIndexList.length]));

      //    Reference list
      ReferenceDescription[] fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();

      // This type adds no references, so the new list is a copy of the parent's.
      ReferenceDescription[] newReferenceList =
         new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      //    Child group list
      ChildGroupDescription[] fatherChildGroups = DeviceMXLDetectorElem.elementTypeDescription().getChildGroupList();

      // The parent's groups are copied first and the sensor group is appended after them, so
      // inherited groups keep their positions.
      ChildGroupDescription[] newChildGroupList =
         new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      // The static field is assigned only after every list is complete, so it is non-null only
      // after a full build; the description also gets the three accepted commands and type number
      // 47.
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      //    Create element type description
      elementTypeDescription =
         elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                                                      Discipline.FIRE, ElementCategory.DEVICE_OTHER,
                                                      "DeviceMXLDetectorILPT1Elem",
                                                      false, 47);
   }


   /**
    * Initializes the arrays of the element
    */
   private void initArrays() {
      // The sizes come from this class's counts, which also cover inherited features; for example,
      // 16 int slots cover indexes 0 to 15.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // Four group slots, with childGroup_sensor using the last one.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

      // Runs after allocation, because the defaults are written into these arrays.
      initDerivedPropertiesArrays();
   }

   /**
    * Sets the default property values of this element after those of all ancestors
    */
   protected void initDerivedPropertiesArrays() {
      // Ancestors write their defaults first, so the two values below override whatever an
      // ancestor put in the same slots.
      super.initDerivedPropertiesArrays();// init feature arrays for all ancestors

      featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 0xFFFF;
      featureArray.intProperties[7] = 0x3D; // hwType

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


//   property methods

   public int getSensitivityPercentagePerFoot() {
      return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
   }

   // The compare and the write happen under the instance lock. Watches are notified only when the
   // value actually changes, and true is returned in both cases.
   public final boolean setSensitivityPercentagePerFoot(int newSensitivityPercentagePerFoot) {
      synchronized (this) {
         if (newSensitivityPercentagePerFoot != featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
            featureArray.intProperties[INT_sensitivityPercentagePerFoot] = newSensitivityPercentagePerFoot;
            notifyElementWatches();
            return true;
         }
      }
      return true;
   }

//   childgroups

   /**
    * Gets sensor from DeviceMXLDetectorILPT1Elem
    */
   public ChannelPhysSensorMXLAutomaticOpticalElem getSensor() {
      // Reads the single element held in group 3 and casts it to the sensor type.
      return (ChannelPhysSensorMXLAutomaticOpticalElem) featureArray.childGroupList.getSingle(childGroup_sensor);
   }

   /**
    * Adds element to the sensor child group
    */
   public int addToSensor(ChannelPhysSensorMXLAutomaticOpticalElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // The group description is looked up by childGroup_sensor through the static accessor and
      // passed to addChild together with the child.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
   }

   /**
    * Removes element from the sensor child group
    */
   public int removeFromSensor(ChannelPhysSensorMXLAutomaticOpticalElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // Mirrors addToSensor, using the same group description for removal.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
   }

// commands

   /**
    * Interface containing all derived (accepted) commands
    */
   public interface Commands extends DeviceMXLDetectorElem.Commands , DiagnosticDetectorSensitivityInterface.Commands  {
   }
}
