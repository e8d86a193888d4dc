/*
 * Defines one element type whose instances hold their property values in typed arrays of fixed
 * size and share one type description that is created on demand. The protected constructor,
 * reached by every other constructor, builds that description the first time by concatenating the
 * parent type's property, reference and child-group lists with this type's own, which are empty.
 * It also supplies ten commands, the FIRE discipline and the CTRL_SOUNDER_NAC category. Public
 * constructors then allocate the arrays and optionally fill them from a map or a decode buffer.
 * Super element names are returned only as copies.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Element type ControlNacLocalElem.
 */
public class ControlNacLocalElem extends ControlNacElem {
   //~ Static fields/initializers ---------------------------------------------

   /**
    * Sizes of the internal feature arrays.
    */
   private static final int INT_PROPERTIES_COUNT = 10;
   private static final int LONG_PROPERTIES_COUNT = 5;
   private static final int BOOLEAN_PROPERTIES_COUNT = 13;
   private static final int OBJECT_PROPERTIES_COUNT = 20;

   //~ Static fields/initializers ---------------------------------------------

   private static final int CHILD_GROUPS_COUNT = 12;

   //~ Static fields/initializers ---------------------------------------------

   private static final String[] superElements;
   /**
    * One description for the whole type, null until first needed; later constructions and lookups
    * return the same object.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   static {
      // Eighteen entries, starting with this type's name and followed by seventeen names in
      // alphabetical order.
      superElements =
         new String[] {
            "ControlNacLocalElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface", "ControlBaseElem", "ControlInterface", "ControlNacBaseElem",
            "ControlNacElem", "ControlNoFormulaElem", "ControlOutputModeDependentInterface", "EposElement",
            "FC20Element", "ReferenceableInterface", "ReportControlActivationInterface",
            "ReportControlEffectActivationInterface"
         };
   }

   //~ Constructors -----------------------------------------------------------

   protected ControlNacLocalElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);

      // The null check makes the build happen once; the public constructors reach this line
      // through this(...) before allocating any arrays.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   public ControlNacLocalElem(Map propertiesAndReferences) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // Allocation comes before setFields, so the map values are applied only after the value
      // arrays have been freshly allocated.
      initArrays();
      setFields(propertiesAndReferences);
   }

   public ControlNacLocalElem(DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      // The arrays are allocated before the buffer is decoded, mirroring the map constructor.
      decode(buffer);
   }

   public ControlNacLocalElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // No values are supplied, so the arrays keep Java defaults: 0, 0L, false and null.
      initArrays();
   }

   //~ Methods ----------------------------------------------------------------

   /**
    * Create the element type description. <br/>
    * The property, reference and child group descriptions of the super element are copied first,
    * followed by this element's own descriptions; the element's commands are passed alongside.
    */
   private static void createElementTypeDescription() {
      // The own lists are empty, so each merged list ends up the same length as the parent's: a
      // parent with N references yields N + 0 = N entries.
      PropertyDescription[]   elementPropertyList        = new PropertyDescription[] {  };
      ReferenceDescription[]  elementReferenceList       = new ReferenceDescription[] {  };
      ChildGroupDescription[] elementChildGroupList      = new ChildGroupDescription[] {  };
      CommandInfo[]           directExecSequencedCommand =
         new CommandInfo[] {
            CommandPoolImpl.rqActivatePrio1, CommandPoolImpl.rqActivatePrio2, CommandPoolImpl.rqActivatePrio3,
            CommandPoolImpl.rqActivatePrio321, CommandPoolImpl.rqBeginControlTest, CommandPoolImpl.rqDeactivate,
            CommandPoolImpl.rqEndControlTest, CommandPoolImpl.rqOff, CommandPoolImpl.rqOn,
            CommandPoolImpl.rqSetCustomerText
         };

      // Copying the parent entries first at offset 0 keeps every inherited entry at the same
      // position it has in the parent type.
      PropertyDescription[] fatherProperties = ControlNacElem.elementTypeDescription().getPropertyList();

      PropertyDescription[] newPropertyList =
         new PropertyDescription[fatherProperties.length + elementPropertyList.length];

      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      // Own entries would start right after the last parent entry; here the copy length is 0.
      System.arraycopy(
         elementPropertyList, 0, newPropertyList, fatherProperties.length, elementPropertyList.length);

      ReferenceDescription[] fatherReferences = ControlNacElem.elementTypeDescription().getReferenceList();

      ReferenceDescription[] newReferenceList =
         new ReferenceDescription[fatherReferences.length + elementReferenceList.length];

      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(
         elementReferenceList, 0, newReferenceList, fatherReferences.length, elementReferenceList.length);

      ChildGroupDescription[] fatherChildGroups = ControlNacElem.elementTypeDescription().getChildGroupList();

      ChildGroupDescription[] newChildGroupList =
         new ChildGroupDescription[fatherChildGroups.length + elementChildGroupList.length];

      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(
         elementChildGroupList, 0, newChildGroupList, fatherChildGroups.length, elementChildGroupList.length);

      // Differs from the other NAC variant only in the type name passed here; the result is cached
      // in the static field.
      elementTypeDescription =
         elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList, directExecSequencedCommand, Discipline.FIRE,
            ElementCategory.CTRL_SOUNDER_NAC, "ControlNacLocalElem", false,
            63);
   }

   /**
    * Create the internal arrays to store the values.
    */
   private void initArrays() {
      // Each instance gets new arrays of 10 ints, 5 longs, 13 booleans and 20 objects, plus a list
      // for 12 child groups.
      featureArray.intProperties          = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties         = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties      = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties       = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList         = createList(CHILD_GROUPS_COUNT);

      initDerivedPropertiesArrays();
   }

   //~ Methods ----------------------------------------------------------------

   public ElementTypeDescription getElementTypeDescription() {
      // Never null on an instance, since construction always passes through the protected
      // constructor that builds the description.
      return elementTypeDescription;
   }

   public static ElementTypeDescription elementTypeDescription() {
      // Static access path: builds the description on first call so it can be used before any
      // instance exists.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

      return elementTypeDescription;
   }

   public String[] getSuperElements() {
      // Copies the names into a fresh array, so callers cannot alter the shared static list
      // through the result.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

      return arrayToReturn;
   }

   //~ Inner Interfaces -------------------------------------------------------

   /**
    * Command interface offers all commands of element. Super commands are inherited.
    */
   public interface Commands extends ControlNacElem.Commands {
   }
}
