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

import java.util.List;
import java.util.Map;

/**
 * Firmware element that replaces the two inherited properties at indexes 0 and 1 and adds one
 * child group for a fatal fault incident.
 */
public class FirmwareFcc2004FpgaElem extends FirmwareWithProxyElem {


   /**
    * Slot counts for featureArray; derived defaults write intProperties[12] and [14], so this must
    * stay at least 15.
    */
   private static final int INT_PROPERTIES_COUNT = 15;

   private static final int LONG_PROPERTIES_COUNT = 4;

   private static final int BOOLEAN_PROPERTIES_COUNT = 3;

   private static final int OBJECT_PROPERTIES_COUNT = 13;

   private static final int CHILD_GROUPS_COUNT = 4;

   /**
    * Index 3 follows the three inherited child groups; getIncidentFatalFault reads slot 3 directly
    * and so must match this value.
    */
   protected static final int childGroup_incidentFatalFault = 3;

   /**
    * The one String[] with the names of all super elements of this element in this address space.
    */
   private static final String[] superElements = {"FirmwareFcc2004FpgaElem",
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
   protected FirmwareFcc2004FpgaElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);

      // The shared description is built lazily on first construction; the null check is not
      // synchronized, so concurrent first use may build it more than once.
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
   public FirmwareFcc2004FpgaElem(Map propertiesAndReferences)
   throws QuickletException {
      // Chains to the protected constructor so the type description exists before the arrays are
      // sized and filled.
      this(AbstractDsElement.dsElementInitializerObject);
      // Arrays must exist before setFields writes into them.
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
   public FirmwareFcc2004FpgaElem(
           DecodeData buffer)
      throws QuickletException {

      this(AbstractDsElement.dsElementInitializerObject);
      // Arrays must be sized before decode fills them from the buffer.
      initArrays();

      decode(buffer);
   }

   /**
    * no arg constructor.
    */
   public FirmwareFcc2004FpgaElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   /**
    * Create the element type description of an FirmwareFcc2004FpgaElem element.
    */
   private static void createElementTypeDescription() {

      // my overwritten property indexes
      int[] overwrittenPropertyIndexList = new int[] {
            0, 1
      };

      // create array of my properties
      PropertyDescription[] propertyList = new PropertyDescription[2];
      // Any RuntimeException while building these properties is logged and rethrown, so a bad
      // description fails class use early instead of leaving a partial list.
      try {
         // Replaces inherited property 0 (hwAddress) with this element's own settings.
         propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
            "hwAddress",
            ElementPropertyType.INT,
            FeatureCategory.CONFIG,
            false, true,
            1,
            1,
            false,
            12,
            33,
            int.class,
            AbstractDsElement.elementServices.getFeatureCodecInt(),
            null
         );

         // Replaces inherited property 1 (hwType) with this element's own settings.
         propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
            "hwType",
            ElementPropertyType.INT,
            FeatureCategory.CONFIG,
            false, true,
            1,
            1,
            false,
            14,
            34,
            int.class,
            AbstractDsElement.elementServices.getFeatureCodecInt(),
            null
         );
      } catch (RuntimeException ex1) {
         String msg = AbstractDsElement.getErrorMessage(
               AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
               new String[] {
                  "FirmwareFcc2004FpgaElem"
               },
               ex1);

         AbstractDsElement.log.logp(
               com.siemens.fsp.quickstep.logging.Level.ERROR,
               "FirmwareFcc2004FpgaElem",
               "static()",
               msg.toString());
         throw new RuntimeException(msg);
      }

      // No references of its own, so the reference list equals the parent's.
      ReferenceDescription[] referenceList = new ReferenceDescription[0];

      // create array of my child groups
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

      // A single child group at index childGroup_incidentFatalFault, which must equal its position
      // after the parent's groups.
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
            38,
            (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                                                 );

      // copy my command pool
      CommandInfo commandInfos[] =
      {
         CommandPoolImpl.rqSetCustomerText,
         CommandPoolImpl.rqUpdateIncompatibleFirmware
      };

      // fill property list, overriding the father's properties at the given indexes
      PropertyDescription[] fatherProperties =
         FirmwareWithProxyElem.elementTypeDescription().getPropertyList();

      // Result length is parent plus own minus overwritten; for example a parent with 12
      // properties gives 12 + 2 - 2 = 12, since both own entries replace existing slots.
      List newPropertys = AbstractDsElement.copyFeatureList(
            fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
            (fatherProperties.length + propertyList.length)
            - overwrittenPropertyIndexList.length
            );

      // The array is sized with the same formula, so toArray fills it in place rather than
      // allocating another.
      PropertyDescription[] newPropertyList = (PropertyDescription[])
         newPropertys.toArray(new PropertyDescription[
                                 (fatherProperties.length + propertyList.length)
                                 - overwrittenPropertyIndexList.length]);

      // fill reference list
      ReferenceDescription[] fatherReferences =
         FirmwareWithProxyElem.elementTypeDescription().getReferenceList();

      ReferenceDescription[] newReferenceList =
         new ReferenceDescription[fatherReferences.length + referenceList.length];

      // Parent references come first so inherited indexes stay valid in this type.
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

      // Parent groups first, so the appended incidentFatalFault group sits at index 3 when the
      // parent has three groups.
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
            "FirmwareFcc2004FpgaElem",
            false,
            42
         );
   }


   /**
    * init arrays with required size.
    */
   private void initArrays() {
      // Sizes here must match the parent's layout plus any additions, because feature indexes
      // address these arrays directly.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      // Runs last so derived defaults write into the freshly sized arrays.
      initDerivedPropertiesArrays();
   }

   //
   // initialize array of derived properties with default values.
   //
   protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();

      // Default for int slot 12; the value is used as given.
      featureArray.intProperties[12] = 3;

      // Default for int slot 14; the value is used as given.
      featureArray.intProperties[14] = 430;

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
      // Returns a copy so callers cannot change the shared static array.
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
      // Reads child group slot 3 directly; this must stay equal to childGroup_incidentFatalFault.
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

      // Goes through elementTypeDescription() so the description is built even if no instance
      // created it yet.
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
    * Turns a missing class into NoClassDefFoundError, an Error, so callers need no checked
    * exception handling.
    */
   static Class classForName(String className) {
      try {
         return (Class.forName(className));
      } catch (ClassNotFoundException e) {
         throw (new NoClassDefFoundError(e.getMessage()));
      }
   }

}
