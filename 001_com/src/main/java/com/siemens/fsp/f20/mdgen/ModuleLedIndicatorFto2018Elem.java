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
 * Application Element - Module FTO2018 - LED Indicator.
 */
public class ModuleLedIndicatorFto2018Elem extends ModuleLedIndicatorBaseElem
{
   //-------------------------------------------------------------------------
   //  Constants
   //-------------------------------------------------------------------------
   // number of the properties
   private static final int INT_PROPERTIES_COUNT            = 15;
   /**
    * These counts size the featureArray slots, which include inherited properties; they must stay
    * at least one above the highest index any description for this type uses.
    */
   private static final int LONG_PROPERTIES_COUNT           = 4;
   private static final int BOOLEAN_PROPERTIES_COUNT        = 4;
   private static final int OBJECT_PROPERTIES_COUNT         = 14;

   // number of the child groups
   private static final int CHILD_GROUPS_COUNT         = 8;

   // List of all super elements
   private static final String[] superElements = new String[]
                                                            {
         "ModuleLedIndicatorFto2018Elem",  // first element is the own class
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
         "ModuleElem",
         "ModuleInterface",
         "ModuleLedIndicatorBaseElem",
         "PhysicalElemInterface",
         "QbusInterface",
         "ReferenceableInterface" };

   //-------------------------------------------------------------------------
   //  Own properties
   //-------------------------------------------------------------------------
   // element type
   private static ElementTypeDescription elementTypeDescription = null;

   // cached DsElement class, loaded on first use
   static Class dsElementClass;

   // Child groups indices

   /** List of children: <Leds> */
   protected final static int childGroup_leds = 7;

   //-------------------------------------------------------------------------
   // ModuleLedIndicatorFto2018Elem: Interfaces
   //-------------------------------------------------------------------------

   /** Command tags of this element. */
   public interface Commands extends ModuleLedIndicatorBaseElem.Commands
   {
      // Everything already defined in ModuleLedIndicatorBaseElem.Commands.
   }

   //-------------------------------------------------------------------------
   // ModuleLedIndicatorFto2018Elem: Constructors / Initialization
   //-------------------------------------------------------------------------

   /**
    * Creates a new element of the type element.
    *
    * @param dsElementInitializerObject
    *           class with already known data
    *
    */
   protected ModuleLedIndicatorFto2018Elem(DsElementInitializerObject dsElementInitializerObject)
   {
      // The type description is built lazily and shared by all instances; the null check means
      // only the first construction pays for it, but two threads constructing at once may both
      // build it, the later assignment winning.
      super(dsElementInitializerObject);
      if (ModuleLedIndicatorFto2018Elem.elementTypeDescription == null)
      {
         createElementTypeDescription();
      } // end if
   }

   /**
    * Creates a new element of the own type and sets the given property and reference values.
    *
    * @param propertiesAndReferences
    *           Map with the property and reference values which should be set for this element
    * @throws QuickletException
    */
    public ModuleLedIndicatorFto2018Elem(Map propertiesAndReferences) throws QuickletException
    {
       // Every public constructor delegates to the protected one first so the shared type
       // description exists before initArrays and setFields run.
       this(AbstractDsElement.dsElementInitializerObject);
       // Arrays are created here, not in the protected constructor, so setFields finds the slots
       // allocated and defaults in place before the given values overwrite them.
       initArrays();

       setFields(propertiesAndReferences);
    }

   /**
    * Creates a new element of the own type and decodes its property values from the buffer.
    *
    * @param buffer
    *           DecodeData with the property values which should be set for this element
    * @throws QuickletException
    */
   public ModuleLedIndicatorFto2018Elem(DecodeData buffer) throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      // Defaults are set before decoding so any property missing from the buffer keeps its default
      // value.
      initArrays();

      decode(buffer);
   }

    /**
     * Creates a new element of the own type.
     *
     * @throws QuickletException
     */
    public ModuleLedIndicatorFto2018Elem() throws QuickletException
    {
       this(AbstractDsElement.dsElementInitializerObject);
       initArrays();
    }


    private static void createElementTypeDescription()
    {
       // Features, which are overwritten, are listed in this Array.
       int [] overwrittenPropertyIndexList = new int[]{0, 1};

       // Own properties.
       PropertyDescription[] propertyList;
       propertyList = new PropertyDescription[2];

       // Own references.
       ReferenceDescription[] referenceList;
       referenceList = new ReferenceDescription[0];

       // Own child groups.
       ChildGroupDescription[] childGroupList;
       // One own child group: "leds", appended after the father's groups, so the father must
       // contribute exactly seven groups for it to sit at index 7.
       childGroupList = new ChildGroupDescription[1];

       /* *** Configuration properties **************************************************** */
       try
       {
          // ===hwCategory===========================================================
          propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwCategory",
                ElementPropertyType.INT, FeatureCategory.CONFIG,
                false, true, 1, 1, false, 12, 35,
                int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);

          // ===hwType ==============================================================
          propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwType",
                ElementPropertyType.INT, FeatureCategory.CONFIG,
                false, true, 1, 1, false, 13, 36,
                int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
       }
       catch (RuntimeException e)
       {
          // A failure while describing static properties is logged and rethrown unchecked, so the
          // type description stays null and the next call tries again.
          String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] {"ModuleLedIndicatorFto2018Elem"}, e);
          AbstractDsElement.log.logp(Level.ERROR, "ModuleLedIndicatorFto2018Elem", "static()", msg.toString());
          throw new RuntimeException(msg);
       }

       // ===Leds ===============================================================
       childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
             "leds",
             FeatureCategory.CONFIG,
             "ChannelPhysOutputMimicDriverFto2018Elem",
             true, 1, 1, false, 7,  // index into featureArray.childGroupList
             44,
             dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
                   : dsElementClass,
                   AbstractDsElement.elementServices.getFeatureCodecChildGroup());

       // super commands and own commands
       CommandInfo[] commandInfos = {
             CommandPoolImpl.rqLedTestOff,
             CommandPoolImpl.rqLedTestOn,
             CommandPoolImpl.rqReportHwVersion,
             CommandPoolImpl.rqReportSwVersion,
             CommandPoolImpl.rqResetModule,
             CommandPoolImpl.rqSetCustomerText,
             CommandPoolImpl.rqUpdateIncompatibleFirmware,
       };

       //-------------------------------------------------------------------------
       // Integrate my own members together with
       // all members of my father, overwriting the ad-hoc features.
       //-------------------------------------------------------------------------
       // properties Array
       PropertyDescription[] fatherProperties =
             ModuleLedIndicatorBaseElem.elementTypeDescription().getPropertyList();

       // The merged list holds every father property plus the own ones, minus the ones overwritten
       // in place; overwrittenPropertyIndexList names own entries 0 and 1 (hwCategory, hwType) as
       // replacing father features, so they add nothing to the length.
       List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
             fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
       PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
             .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                                              - overwrittenPropertyIndexList.length]);
       // references Array
       ReferenceDescription[] fatherReferences =
                   ModuleLedIndicatorBaseElem.elementTypeDescription().getReferenceList();
       // No own references are declared, so the merged reference list equals the father's, copied
       // into a new array rather than shared.
       ReferenceDescription[] newReferenceList =
             new ReferenceDescription[
                                      fatherReferences.length + referenceList.length];
       System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
       System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

       // child groups Array
       ChildGroupDescription[] fatherChildGroups =
             ModuleLedIndicatorBaseElem.elementTypeDescription().getChildGroupList();

       // Father groups keep their indices; own groups follow, so own index 0 here becomes index
       // fatherChildGroups.length in the merged list.
       ChildGroupDescription[] newChildGroupList =
             new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
       System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
       System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

       // The class name here must match the first entry of superElements, and tag 48 identifies
       // this element type.
       elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
             newPropertyList, // properties
             newReferenceList,
             newChildGroupList, // child groups
             commandInfos, // command infos
             Discipline.FIRE, // discipline
             ElementCategory.MODULE,
             "ModuleLedIndicatorFto2018Elem", // class name
             false,
             48); // class tag
    }


   /**
    * Creates the lists Of Objects and initialises defined properties.
    */
   private void initArrays()
   {
      // create arrays
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

      // CHILD_GROUPS_COUNT must cover every inherited child group plus the own "leds" group at
      // index childGroup_leds (7), the last slot.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();

   }

   /**
    * The super call runs first so these two values are written after the base class defaults and
    * replace them for this type.
    */
   protected void initDerivedPropertiesArrays(){
      super.initDerivedPropertiesArrays();
      // Initialize derived array: hwCategory and hwType.
      featureArray.intProperties[12] = 0x01;
      // Indices 12 and 13 match the featureArray indices given to hwCategory and hwType in
      // createElementTypeDescription; changing either side alone makes the default land in the
      // wrong slot.
      featureArray.intProperties[13] = 0x10;
   }

   //-------------------------------------------------------------------------
   // ModuleLedIndicatorFto2018Elem: public methods
   //-------------------------------------------------------------------------

   /**
    * Gets the Element Type description of this Element.
    *
    * @return ElementTypeDescription
    */
   @Override
   public ElementTypeDescription getElementTypeDescription()
   {
      return ModuleLedIndicatorFto2018Elem.elementTypeDescription;
   }

   /**
    * Gets the Element Type description of this Element.
    *
    * @return ElementTypeDescription
    */
   public static ElementTypeDescription elementTypeDescription()
   {
      // Static access path for callers without an instance, for example building a subclass
      // description, which needs this type's description before any object exists.
      if (ModuleLedIndicatorFto2018Elem.elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
      return ModuleLedIndicatorFto2018Elem.elementTypeDescription;
   }

   /**
    * Gets the array of the names of this elements super elements.
    *
    * @return the names of the super elements.
    */
   @Override
   public String[] getSuperElements()
   {
      // A copy is returned so callers cannot alter the shared static array; element 0 is always
      // this class's own name.
      String[] arrayToReturn = new String[ModuleLedIndicatorFto2018Elem.superElements.length];
      System.arraycopy(ModuleLedIndicatorFto2018Elem.superElements, 0, arrayToReturn, 0,
            ModuleLedIndicatorFto2018Elem.superElements.length);
      return arrayToReturn;
   }

   /**
    * <Leds>: List of children: <Leds>.
    *
    * @return child
    */
   public ChannelPhysOutputMimicDriverFto2018Elem getLeds()
   {
      // Leds is a single-valued group, so getSingle returns its one child or whatever the list
      // yields when empty; the cast fails if a child of another type was stored.
      return (ChannelPhysOutputMimicDriverFto2018Elem) featureArray.childGroupList
            .getSingle(childGroup_leds);
   }

   /**
    * Adds a child to List of children: &lt;Leds&gt;.
    *
    * @param child
    *           child
    * @exception ClassCastException
    * @exception IllegalArgumentException
    * @exception NotInConfigurationModeException
    * @return index in childGroup
    */
   public int addToLeds(ChannelPhysOutputMimicDriverFto2018Elem child) throws ClassCastException,
   IllegalArgumentException, NotInConfigurationModeException
   {
      // Add and remove go through the group description so its type and cardinality rules (one
      // child) are checked, and NotInConfigurationModeException is raised outside configuration
      // mode.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_leds));
   }

   /**
    * Removes a child from List of children: &lt;Leds&gt;.
    *
    * @param child
    *           child
    * @exception ClassCastException
    * @exception IllegalArgumentException
    * @exception NotInConfigurationModeException
    * @return index in childGroup
    */
   public int removeFromLeds(ChannelPhysOutputMimicDriverFto2018Elem child)
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_leds));
   }

   /**
    * Turns a missing class into an Error, since the element type cannot work without it; the
    * result is cached in dsElementClass by the caller.
    */
   static Class loadClass(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
