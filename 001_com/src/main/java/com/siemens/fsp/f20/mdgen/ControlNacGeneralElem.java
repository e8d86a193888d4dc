/*
 * Defines one element type whose instances keep their values in fixed-size typed arrays and share
 * a single type description that is built lazily. Every constructor passes through the protected
 * one, which builds that description on first use. It appends this type's own property, reference
 * and child-group descriptions, all empty here, to the parent type's, and registers ten commands,
 * the FIRE discipline and the CTRL_SOUNDER_NAC category. The public constructors then allocate the
 * value arrays and leave them at defaults, fill them from a map, or decode them from a buffer. The
 * list of super element names is handed out only as a copy.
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
 * Element type ControlNacGeneralElem.
 */
public class ControlNacGeneralElem extends ControlNacElem {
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
    * Shared by all instances and null until the first constructor call or static lookup builds it;
    * after that it is reused, not rebuilt.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   static {
      // Eighteen names: this type's own name first, then seventeen others in alphabetical order.
      superElements =
         new String[] {
            "ControlNacGeneralElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface", "ControlBaseElem", "ControlInterface", "ControlNacBaseElem",
            "ControlNacElem", "ControlNoFormulaElem", "ControlOutputModeDependentInterface", "EposElement",
            "FC20Element", "ReferenceableInterface", "ReportControlActivationInterface",
            "ReportControlEffectActivationInterface"
         };
   }

   //~ Constructors -----------------------------------------------------------

   protected ControlNacGeneralElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);

      // Only the first construction, or an earlier static lookup, finds the field null, so the
      // description is built once and every instance sees it non-null.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   public ControlNacGeneralElem(Map propertiesAndReferences) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // Runs before setFields, so the map is applied only after the value arrays have been freshly
      // allocated.
      initArrays();
      setFields(propertiesAndReferences);
   }

   public ControlNacGeneralElem(DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   public ControlNacGeneralElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // Leaves every value at the Java default: 0, 0L, false or null.
      initArrays();
   }

   //~ Methods ----------------------------------------------------------------

   /**
    * Create the element type description. <br/>
    * The property, reference and child group descriptions of the super element are copied first,
    * followed by this element's own descriptions; the element's commands are passed alongside.
    */
   private static void createElementTypeDescription() {
      // This type adds no properties, references or child groups of its own, so each combined list
      // has exactly the parent's length: N parent properties give N + 0 = N entries.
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

      // Parent entries are copied first at offset 0, so each property keeps the same index it has
      // in the parent, and any own entries would follow them.
      PropertyDescription[] fatherProperties = ControlNacElem.elementTypeDescription().getPropertyList();

      PropertyDescription[] newPropertyList =
         new PropertyDescription[fatherProperties.length + elementPropertyList.length];

      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      // Appends the own entries at offset fatherProperties.length; with an empty own list this
      // copies nothing.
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

      // The combined lists and the command set go to the element services, and the returned
      // description is stored in the static field for all later calls.
      elementTypeDescription =
         elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList, directExecSequencedCommand, Discipline.FIRE,
            ElementCategory.CTRL_SOUNDER_NAC, "ControlNacGeneralElem", false,
            63);
   }

   /**
    * Create the internal arrays to store the values.
    */
   private void initArrays() {
      // Sizes come from the constants above: 10 ints, 5 longs, 13 booleans, 20 objects and 12
      // child groups, replacing any arrays featureArray already holds.
      featureArray.intProperties          = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties         = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties      = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties       = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList         = createList(CHILD_GROUPS_COUNT);

      initDerivedPropertiesArrays();
   }

   //~ Methods ----------------------------------------------------------------

   public ElementTypeDescription getElementTypeDescription() {
      // Returns the shared static description, which is non-null here because every constructor
      // path builds it before an instance exists.
      return elementTypeDescription;
   }

   public static ElementTypeDescription elementTypeDescription() {
      // Lets callers get the description without creating an instance, building it on first call
      // just as the constructor does.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

      return elementTypeDescription;
   }

   public String[] getSuperElements() {
      // A new array is returned on each call, so changing the result leaves the shared
      // superElements list as it was.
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
