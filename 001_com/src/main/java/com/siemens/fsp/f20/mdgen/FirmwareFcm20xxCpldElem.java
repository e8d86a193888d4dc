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

/**
 * Firmware element that adds no properties or references of its own, only a child group for a
 * fatal fault incident.
 */
public class FirmwareFcm20xxCpldElem extends FirmwareWithProxyElem {


   /**
    * Slot counts for featureArray; these must cover the parent's layout, since nothing is added
    * here.
    */
   private static final int INT_PROPERTIES_COUNT = 15;

   private static final int LONG_PROPERTIES_COUNT = 4;

   private static final int BOOLEAN_PROPERTIES_COUNT = 3;

   private static final int OBJECT_PROPERTIES_COUNT = 13;

   private static final int CHILD_GROUPS_COUNT = 4;

   /**
    * Index 3 follows the three inherited child groups; getIncidentFatalFault reads slot 3
    * directly.
    */
   protected static final int childGroup_incidentFatalFault = 3;

   /**
    * The one String[] with the names of all super elements of this element in this address space.
    */
   private static final String[] superElements = {"FirmwareFcm20xxCpldElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "FirmwareElem",
      "FirmwareUpdateInterface",
      "FirmwareVersionInterface",
      "FirmwareWithProxyElem",
      "QbusInterface",
      "ReferenceableInterface"
   };
   ///////////////////////////////////// static properties /////////////////////////////////////

   /**
    * The one element type description for all instances of this element type in this address
    * space.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * constructor
    */
   protected FirmwareFcm20xxCpldElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);

      // Lazy shared setup; not synchronized, so the first concurrent constructions may each build
      // the description.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * constructor
    *
    * @param  propertiesAndReferences  map with access keys to set into element
    * @throws QuickletException if an error occurs
    */
   public FirmwareFcm20xxCpldElem(Map propertiesAndReferences)
   throws QuickletException {
      // Chains first so the description exists, then arrays are sized before setFields fills them.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * constructor
    *
    *
    * @param  buffer  data to decode
    * @throws QuickletException  if something goes wrong
    */
   public FirmwareFcm20xxCpldElem(
           DecodeData buffer)
      throws QuickletException {

      // Arrays must be sized before decode writes into them.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();

      decode(buffer);
   }

   /**
    * no arg constructor.
    */
   public FirmwareFcm20xxCpldElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   /**
    * Create the element type description of an FirmwareFcm20xxCpldElem element.
    */
   private static void createElementTypeDescription() {
      // this element adds no own properties or references
      PropertyDescription[] propertyList = new PropertyDescription[0];

      // Empty own lists, so the merged property and reference lists equal the parent's.
      ReferenceDescription[] referenceList = new ReferenceDescription[0];

      // create array of my child groups
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

      // The group index must equal the appended position, which is 3 when the parent has three
      // groups.
      childGroupList[0] =
         AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFatalFault",
            FeatureCategory.CONFIG,
            "IncidentFaultElem",
            true,
            1,
            1,
            false,
            childGroup_incidentFatalFault,
            36,
            (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                                                 );

      // copy my command pool
      CommandInfo commandInfos[] =
      {
         CommandPoolImpl.rqSetCustomerText,
         CommandPoolImpl.rqUpdateIncompatibleFirmware
      };

      // fill property list
      PropertyDescription[] fatherProperties =
         FirmwareWithProxyElem.elementTypeDescription().getPropertyList();

      // Plain append: own properties (none here) follow the parent's, with nothing overwritten.
      PropertyDescription[] newPropertyList =
         new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(
         propertyList,
         0,
         newPropertyList,
         fatherProperties.length,
         propertyList.length
      );

      // fill reference list
      ReferenceDescription[] fatherReferences =
         FirmwareWithProxyElem.elementTypeDescription().getReferenceList();

      ReferenceDescription[] newReferenceList =
         new ReferenceDescription[fatherReferences.length + referenceList.length];

      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(
         referenceList,
         0,
         newReferenceList,
         fatherReferences.length,
         referenceList.length
      );

      // fill child group array
      ChildGroupDescription[] fatherChildGroups =
         FirmwareWithProxyElem.elementTypeDescription().getChildGroupList();

      ChildGroupDescription[] newChildGroupList =
         new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

      // Parent groups keep their indexes; the new group lands after them.
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(
         childGroupList,
         0,
         newChildGroupList,
         fatherChildGroups.length,
         childGroupList.length
      );

      elementTypeDescription =
         AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.FIRMWARE,
            "FirmwareFcm20xxCpldElem",
            false,
            40
         );
   }


   /**
    * init arrays with required size.
    */
   private void initArrays() {
      // Array sizes must match the inherited feature indexes, which address these arrays directly.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      // No override here, so only the parent's derived defaults are applied.
      initDerivedPropertiesArrays();
   }

   /**
    * DsElement class overwrite
    */

   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   /**
    * Initialize and deliver static elementTypeDescription.
    */
   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

      return elementTypeDescription;
   }

   ///////////////////////////////////// getSuperElements /////////////////////////////////////

   /**
    * To get a String[] with the names of all super elements of this element in this address space.
    */
   public String[] getSuperElements() {
      // Defensive copy of the shared static array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

      return (arrayToReturn);
   }

   /**
    * Returns the configured child of element IncidentFatalFault, managed by group incidentFatalFault.
    *
    * @return the configured child
    */
   public IncidentFaultElem getIncidentFatalFault() {
      // Reads child group slot 3; keep it equal to childGroup_incidentFatalFault.
      return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFatalFault);

   }

   /**
    * Adds the specified element as a child to element IncidentFatalFault managed by group incidentFatalFault.
    *
    * @param  child  the element to add
    */
   public int addToIncidentFatalFault(IncidentFaultElem child)
   throws
      ClassCastException,
      IllegalArgumentException,
      NotInConfigurationModeException {

      // Uses the lazily built static description, so it works before any instance has run the
      // constructor.
      return addChild(
         child,
         elementTypeDescription().getChildGroupDescription(childGroup_incidentFatalFault));

   }

   /**
    * Removes the specified element as a child from element IncidentFatalFault from group incidentFatalFault.
    *
    * @param  child  the element to remove
    */
   public int removeFromIncidentFatalFault(IncidentFaultElem child)
   throws
      ClassCastException,
      IllegalArgumentException,
      NotInConfigurationModeException {

      return removeChild(
         child,
         elementTypeDescription().getChildGroupDescription(childGroup_incidentFatalFault));

   }


   /**
    * Commands of this element.
    */
   public interface Commands extends FirmwareWithProxyElem.Commands {
      // no new commands
   }

   //////////////////////////////////////////////
   static Class dsElementClass;

   /**
    * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error.
    */
   static Class classForName(String className) {
      try {
         return (Class.forName(className));
      } catch (ClassNotFoundException e) {
         throw (new NoClassDefFoundError(e.getMessage()));
      }
   }

}
