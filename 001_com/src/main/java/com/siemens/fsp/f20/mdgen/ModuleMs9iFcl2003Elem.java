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

import java.util.List;
import java.util.Map;

/**
 * Element containing a MS9 multiline controller.
 */
public class ModuleMs9iFcl2003Elem extends ModuleCardCageElem {
   // extra Integers in specific part of DS-E/header: hwCategory, hwType
   private static final int INT_PROPERTIES_COUNT = 13 + 2;

   // extra Long values in specific part of DS-E/header:
   private static final int LONG_PROPERTIES_COUNT = 4;

   // extra booleans in specific part of DS-E/header:
   private static final int BOOLEAN_PROPERTIES_COUNT = 3;

   // extra Objects in specific part of DS-E/header:
   private static final int OBJECT_PROPERTIES_COUNT = 12 + 2;

   // child groups
   private static final int CHILD_GROUPS_COUNT = 8 + 2;

   /**
    * Identifier of the child group "incidentFaultEarth".
    */
   protected static final int childGroup_incidentFaultEarth = 8;

   /**
    * Identifier of the child group "lines".
    */
   protected static final int childGroup_lines = 9;

   /**
    * Immutable Set of Super Elements.
    */
   private static final String[] superElements = new String[] {
      "ModuleMs9iFcl2003Elem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "FirmwareUpdateInterface",
      "FirmwareVersionInterface",
      "ModuleCardCageElem",
      "ModuleElem",
      "ModuleInterface",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface" };

   /**
    * Description of the element's type.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Constructor used during initialization; creates the element type description on first use.
    * @param dsElementInitializerObject
    */
   protected ModuleMs9iFcl2003Elem(final DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      // The type description is shared by every instance of this class, so it is built only by the
      // first constructor call that finds it unset; this check is not synchronized.
      if (elementTypeDescription == null)
         createElementTypeDescription();
   }

   /**
    * @param propertiesAndReferences Properties and references to initialize.
    */
   public ModuleMs9iFcl2003Elem(final Map propertiesAndReferences) throws QuickletException {
      // Runs the shared constructor first so the type description exists before the feature arrays
      // are sized and filled from the map.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * @param buffer
    */
   public ModuleMs9iFcl2003Elem(final DecodeData buffer) throws QuickletException {
      // The feature arrays must be allocated before decoding, because decode writes into them.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      ((AbstractDsElement) this).decode(buffer);
   }

   /**
    * Default constructor.
    */
   public ModuleMs9iFcl2003Elem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   /**
    * Create element type description of this element.
    */
   private static void createElementTypeDescription() {
      // Entries 0 and 1 of the list below replace inherited property descriptions instead of being
      // appended, so the merged list grows by 2 - 2 = 0 entries.
      final int[] overwrittenPropertyIndexList =  {
         0,
         1
      };
      PropertyDescription[] propertyList = new PropertyDescription[2];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      // These two groups are appended after the inherited child groups, so they end up at
      // positions 8 and 9, matching childGroup_incidentFaultEarth and childGroup_lines.
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

      try {
         propertyList[0] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "hwCategory", // name
               ElementPropertyType.INT, // elementPropertyType
               FeatureCategory.CONFIG, // category
               false, // innerElementProperty
               true, // standardNameKnown
               1, // version
               1, // minAllowance
               false, // useDefaultValueInsteadOfAllowance
               12, // standardNameEncoded
               34, // standardNameIndex
               int.class, // propertyClass
               AbstractDsElement.elementServices.getFeatureCodecInt(),
               null // defaultValueObject
               );
         propertyList[1] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "hwType", // name
               ElementPropertyType.INT, // elementPropertyType
               FeatureCategory.CONFIG, // category
               false, // innerElementProperty
               true, // standardNameKnown
               1, // version
               1, // minAllowance
               false, // useDefaultValueInsteadOfAllowance
               13, // standardNameEncoded
               35, // standardNameIndex
               int.class, // propertyClass
               AbstractDsElement.elementServices.getFeatureCodecInt(),
               null // defaultValueObject
               );
      } catch (RuntimeException e) {
         // If a property description cannot be built, the error is logged and rethrown, so the
         // type description stays null and the next constructor call tries again.
         final String msg =
            getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ModuleMs9iFcl2003Elem" }, e);
         AbstractDsElement.log.logp(Level.ERROR, "ModuleMs9iFcl2003Elem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      // The child type class is loaded reflectively once and cached in dsElementClass; a missing
      // class surfaces as NoClassDefFoundError.
      childGroupList[0] =
         AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFaultEarth", // childGroupName
            FeatureCategory.CONFIG, // category
            "IncidentFaultEarthElem", // childCategory
            true, // standardNameKnown
            1, // version
            1, // minAllowance
            false, // allowAppendElement
            8, // standardNameEncoded
            44, // standardNameIndex
            dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, // childTypeClass
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()
         );
      // Unlike incidentFaultEarth, this group allows appended elements and has version and
      // minAllowance 2.
      childGroupList[1] =
         AbstractDsElement.elementServices.createChildGroupDescription(
            "lines", // childGroupName
            FeatureCategory.CONFIG, // category
            "LineMs9iFcl2003Elem", // childCategory
            true, // standardNameKnown
            2, // version
            2, // minAllowance
            true, // allowAppendElement
            9, // standardNameEncoded
            45, // standardNameIndex
            dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, // childTypeClass
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()
         );

      final CommandInfo[] commandInfos =  {
         CommandPoolImpl.rqReportHwVersion,
         CommandPoolImpl.rqReportSwVersion,
         CommandPoolImpl.rqResetModule,
         CommandPoolImpl.rqSetCustomerText,
         CommandPoolImpl.rqUpdateIncompatibleFirmware
      };

      // merge properties
      PropertyDescription[] fatherProperties = ModuleCardCageElem.elementTypeDescription().getPropertyList();
      // Merged length is father count + own count - overwritten count, because each overwritten
      // index replaces an inherited entry instead of adding one.
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      final PropertyDescription[] newPropertyList =
         (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

      // merge references
      ReferenceDescription[] fatherReferences= ModuleCardCageElem.elementTypeDescription().getReferenceList();
      // No own references are declared, so the merged list is just a copy of the inherited
      // references.
      ReferenceDescription[] newReferenceList= new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      // merge child groups
      ChildGroupDescription[] fatherChildGroups= ModuleCardCageElem.elementTypeDescription().getChildGroupList();
      // The order matters: inherited groups come first, so the child group identifiers used by the
      // getters and add/remove methods point at these appended entries.
      ChildGroupDescription[] newChildGroupList= new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // The element type number 49 identifies this element type in the type description.
      elementTypeDescription =
         AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.MODULE,
            "ModuleMs9iFcl2003Elem",
            false, // singleChildDisallowed
            49 // elementType
         );
   } // createElementTypeDescription()

   /**
    * Initialize intarray depending on no of features.
    */
   private void initArrays() {
      ((AbstractDsElement)this).featureArray.intProperties = new int[15];

      ((AbstractDsElement)this).featureArray.longProperties = new long[4];

      ((AbstractDsElement)this).featureArray.booleanProperties = new boolean[3];

      ((AbstractDsElement)this).featureArray.objectProperties = new Object[14];

      ((AbstractDsElement)this).featureArray.childGroupList = createList(10);

      // The derived defaults can only be written after the int array has been allocated just
      // above.
      initDerivedPropertiesArrays();
   }
   
   /**
    * Initialize derived properties's.
    */
   protected void initDerivedPropertiesArrays() {
     // The superclass fills its own defaults first, and the entries set below then override them.
     super.initDerivedPropertiesArrays();
     
      // int properties
      // set index of int props to default value (hwCategory, hwType)
      featureArray.intProperties[12] = 1;
      // Index 12 holds hwCategory with default 1, and index 13 holds hwType with default 40.
      featureArray.intProperties[13] = 40;
   }

   /**
    * Getter for elementTypeDescription.
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   /**
    * Static get elementTypeDescription.
    * @return elementTypeDescription
    */
   public static ElementTypeDescription elementTypeDescription() {
      // Allows the static description to be used before any instance exists, for example by
      // callers that merge it into a subclass description.
      if (elementTypeDescription == null)
         createElementTypeDescription();
      return elementTypeDescription;
   }

   /**
    * Getter for "Super" elements.
    * 
    * @return Array of super element names.
    */
   public String[] getSuperElements() {
      // Callers get a copy, so they cannot change the shared superElements array.
      final String[] arrayToReturn = new String[superElements.length];

      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

      return arrayToReturn;
   }

   //
   // getters of child group elements
   //

   /**
    * Getter of ChildGroup "incidentFaultEarth".
    * @return requested child
    */
   public IncidentFaultEarthElem getIncidentFaultEarth() {
      // Returns the single element of the incidentFaultEarth group, which lives at position 8 in
      // the child group list.
      return (IncidentFaultEarthElem) ((AbstractDsElement)this).featureArray.childGroupList.getSingle(childGroup_incidentFaultEarth);
   }

   /**
    * Getter of ChildGroup "lines".
    * @return requested children
    */
   public LineMs9iFcl2003Elem[] getLines() {
      return (LineMs9iFcl2003Elem[]) ((AbstractDsElement)this).featureArray.childGroupList.toArray(new LineMs9iFcl2003Elem[0], childGroup_lines);
   }

   /**
    * Add a child element to the child group incidentFaultEarth.
    * @param child child to add (not null)
    * @return index of added child
    * @throws ClassCastException wrong element.
    * @throws IllegalArgumentException No child or null child.
    * @throws NotInConfigurationModeException if not in configuration mode.
    */
   public int addToIncidentFaultEarth(IncidentFaultEarthElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // Goes through the static accessor so the description is created if no constructor has run
      // yet.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
   }

   /**
    * Remove a child element from the child group incidentFaultEarth.
    * @param child child to remove (not null)
    * @return index of removed child
    * @throws ClassCastException wrong element.
    * @throws IllegalArgumentException No child or null child.
    * @throws NotInConfigurationModeException if not in configuration mode.
    */
   public int removeFromIncidentFaultEarth(IncidentFaultEarthElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
   }

   /**
    * Add a child element to the child group lines.
    * @param child child to add (not null)
    * @return index of added child
    * @throws ClassCastException wrong element.
    * @throws IllegalArgumentException No child or null child.
    * @throws NotInConfigurationModeException if not in configuration mode.
    */
   public int addToLines(LineMs9iFcl2003Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
   }

   /**
    * Remove a child element from the child group lines.
    * @param child child to remove (not null)
    * @return index of removed child
    * @throws ClassCastException wrong element.
    * @throws IllegalArgumentException No child or null child.
    * @throws NotInConfigurationModeException if not in configuration mode.
    */
   public int removeFromLines(LineMs9iFcl2003Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
   }

   static Class dsElementClass;

   /**
    * Turns a missing class into an Error, so the class-load failure is not swallowed by the
    * RuntimeException handler around the property descriptions.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException x) {
         throw new NoClassDefFoundError(x.getMessage());
      }
   }

   /**
    * Commands valid on this element.
    * Possible properties can be read out of super class also.
    *
    */
   public interface Commands extends ModuleCardCageElem.Commands
   {
   }
} // class ModuleMs9iFcl2003Elem
