/*
 * Defines a module element type built on its parent's type description, replacing the hwCategory
 * and hwType property descriptions and adding a leds child group that holds one
 * ChannelPhysOutputMimicDriverFto2008Elem. The merged description is created lazily into a static
 * field shared by all instances, triggered either by the protected constructor or by the static
 * elementTypeDescription accessor. Each public constructor chains to the protected one, then
 * allocates the feature arrays and seeds the hwCategory and hwType defaults. Only after that does
 * it copy values from a map or decode them from a buffer.
 */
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
 * Values are kept in the inherited featureArray; the merged description refers to int slots 12 and
 * 13 and child group 7, all inside the lengths set in initArrays.
 */
public class ModuleLedIndicatorFto2008Elem extends ModuleLedIndicatorBaseElem {
   private static final int INT_PROPERTIES_COUNT = 15;

   private static final int LONG_PROPERTIES_COUNT = 4;

   private static final int BOOLEAN_PROPERTIES_COUNT = 4;

   private static final int OBJECT_PROPERTIES_COUNT = 14;

   private static final int CHILD_GROUPS_COUNT = 8;

   /**
    * Index of the leds group in featureArray.childGroupList; the leds group description is created
    * with the same 7.
    */
   protected static final int childGroup_leds = 7;

   /**
    * Names returned by getSuperElements: this class first, then the other type names sorted.
    */
   private static final String[] superElements = {
      "ModuleLedIndicatorFto2008Elem", 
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
      "ReferenceableInterface"
   };

   /**
    * One description for all instances; null until createElementTypeDescription finishes.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Cached Class for DsElement, used in the leds child group description and loaded on first use.
    */
   static Class dsElementClass;

   /**
    * Every public constructor chains here, so the static description is built before any instance
    * is usable; array allocation is left to initArrays.
    */
   protected ModuleLedIndicatorFto2008Elem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * The arrays must exist before setFields, so initArrays comes first.
    */
   public ModuleLedIndicatorFto2008Elem(Map propertiesAndReferences) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Decoding follows initArrays, so the seeded defaults are in place and the decoder writes into
    * sized arrays.
    */
   public ModuleLedIndicatorFto2008Elem(DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   public ModuleLedIndicatorFto2008Elem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   private static void createElementTypeDescription() {
      // Indices given to copyFeatureList as overwritten; the merged length subtracts their count,
      // so N parent properties plus two new ones minus two gives N entries.
      int[] overwrittenPropertyIndexList = {
         0, 
         1
      };
      PropertyDescription[] propertyList = new PropertyDescription[2];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

      try {
         // The arguments 12 and 13 here are the int slots that initDerivedPropertiesArrays sets to
         // 1 and 15.
         propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 35, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 36, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      }
      catch (RuntimeException e) {
         // Any RuntimeException from the property descriptions is logged at ERROR and rethrown as
         // a new RuntimeException with the formatted message, stopping the description build.
         String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ModuleLedIndicatorFto2008Elem"}, e);
         AbstractDsElement.log.logp(Level.ERROR, "ModuleLedIndicatorFto2008Elem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      // DsElement is loaded only if dsElementClass is still null; a missing class surfaces as
      // NoClassDefFoundError.
      childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("leds", FeatureCategory.CONFIG, "ChannelPhysOutputMimicDriverFto2008Elem", true, 1, 1, false, 7, 44, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      // Seven commands are registered for this type; none are taken from the parent's description
      // here.
      CommandInfo[] commandInfos = {CommandPoolImpl.rqLedTestOff, 
                                    CommandPoolImpl.rqLedTestOn, 
                                    CommandPoolImpl.rqReportHwVersion, 
		                              CommandPoolImpl.rqReportSwVersion, 
				                        CommandPoolImpl.rqResetModule, 
				                        CommandPoolImpl.rqSetCustomerText, 
                                    CommandPoolImpl.rqUpdateIncompatibleFirmware
                                   };
      // The parent accessor may build the parent description on first use; it is called again
      // below for references and child groups.
      PropertyDescription[] fatherProperties = ModuleLedIndicatorBaseElem.elementTypeDescription().getPropertyList();
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
      ReferenceDescription[] fatherReferences = ModuleLedIndicatorBaseElem.elementTypeDescription().getReferenceList();
      // No references of its own, so this array equals the parent's references.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      ChildGroupDescription[] fatherChildGroups = ModuleLedIndicatorBaseElem.elementTypeDescription().getChildGroupList();
      // With P parent child groups the result has P + 1 entries, and leds is placed last at index
      // P.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      // Assigned last, so any exception above leaves the field null and the next constructor or
      // accessor call retries.
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.MODULE, "ModuleLedIndicatorFto2008Elem", false, 48);
   }

   /**
    * Array lengths 15, 4, 4, 14 and 8 match the *_COUNT constants.
    */
   private void initArrays() {
      featureArray.intProperties = new int[15];
      featureArray.longProperties = new long[4];
      featureArray.booleanProperties = new boolean[4];
      featureArray.objectProperties = new Object[14];
      featureArray.childGroupList = createList(8);
      // Dispatched through this, so a subclass override also runs after the arrays exist.
      this.initDerivedPropertiesArrays();
   }

   protected void initDerivedPropertiesArrays() {
      // The parent's defaults go in first so slots 12 and 13 end with the values set below.
      super.initDerivedPropertiesArrays();
      featureArray.intProperties[12] = 1;
      featureArray.intProperties[13] = 15;
   }

   /**
    * Returns the shared static description, already built by the protected constructor for any
    * constructed instance.
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   /**
    * Static entry point that needs no instance; builds the description on the first call.
    */
   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

      return elementTypeDescription;
   }

   /**
    * Hands out a copy so callers cannot change the shared static array.
    */
   public String[] getSuperElements() {
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   /**
    * Reads child group 7 as a single child; a stored object of another type fails the cast with
    * ClassCastException.
    */
   public ChannelPhysOutputMimicDriverFto2008Elem getLeds() {
      return (ChannelPhysOutputMimicDriverFto2008Elem)featureArray.childGroupList.getSingle(childGroup_leds);
   }

   public int addToLeds(ChannelPhysOutputMimicDriverFto2008Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // The description comes from the static accessor, which builds it if needed; the int result
      // is whatever addChild returns.
      return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_leds));
   }

   public int removeFromLeds(ChannelPhysOutputMimicDriverFto2008Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // Same leds group description as addToLeds; the int result is whatever removeChild returns.
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_leds));
   }

   /**
    * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the description setup can
    * call it without a try block.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

/**
 * Adds nothing to the commands inherited from ModuleLedIndicatorBaseElem.Commands.
 */
public interface Commands extends ModuleLedIndicatorBaseElem.Commands {
	}
}
