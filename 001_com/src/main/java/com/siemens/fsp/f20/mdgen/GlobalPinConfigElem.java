/*
 * Defines a fire-discipline element type on top of FC20Element: one enum property for how pins are
 * configured, plus three child groups that hold mandatory, optional and panel pin elements. The
 * type metadata is a single static ElementTypeDescription, built lazily the first time it is
 * needed. Every public constructor goes through the protected one, which builds that description,
 * then sizes the feature arrays and then fills them from a map or a decode buffer. The getters and
 * the add/remove methods reach the shared featureArray through the slot and group indices declared
 * in the constants below.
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

import java.util.Map;

public class GlobalPinConfigElem extends FC20Element 
{
   /**
    * These counts equal the literal array sizes used in initArrays (3, 1, 7 and 5).
    */
   private static final int INT_PROPERTIES_COUNT = 3;
   private static final int LONG_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 7;
   /**
    * Object slot read by getPinConfigurationMethod; the same 6 is passed as the real index of the
    * pinConfigurationMethod description, so the two must change together.
    */
   protected static final int OBJECT_pinConfigurationMethod = 6;
   private static final int CHILD_GROUPS_COUNT = 5;
   /**
    * Group indices 2 to 4 are also passed to the child group descriptions. The child list is
    * created with five slots, so slots 0 and 1 are not used by this class's own groups.
    */
   protected static final int childGroup_mandatoryPin = 2;
   protected static final int childGroup_optionalPins = 3;
   protected static final int childGroup_panelPins = 4;
   /**
    * Type names handed out by getSuperElements, always as a fresh copy so the shared array is
    * never exposed.
    */
   private static final String[] superElements =
   {
      "GlobalPinConfigElem", 
      "ApplicationObjectInterface", 
      "ConfigurationAppendixableInterface", 
      "EposElement", 
      "FC20Element", 
      "ReferenceableInterface"
   };

   /**
    * Shared by all instances; null until the first constructor call or the first
    * elementTypeDescription() call builds it.
    */
   private static ElementTypeDescription elementTypeDescription = null;
   /**
    * Filled on first use by the inline assignments in createElementTypeDescription, so each Class
    * is looked up by name at most once.
    */
   static Class pinConfigurationEnumClass;
   static Class dsElementClass;

   /**
    * Building the description here means every public constructor has it in place before
    * initArrays runs.
    */
   protected GlobalPinConfigElem(DsElementInitializerObject dsElementInitializerObject)
   {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null)
         createElementTypeDescription();
   }
   
   public GlobalPinConfigElem(Map propertiesAndReferences) throws QuickletException
   {
      // Arrays are allocated before setFields so the map values have slots to go into.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   public GlobalPinConfigElem(DecodeData buffer) throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      // Same order as the map constructor, but the feature values come from the buffer.
      decode(buffer);
   }

   public GlobalPinConfigElem() throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   /**
    * Builds this type's own descriptions and appends them after FC20Element's lists, so parent
    * entries keep their positions. For example, if the parent has N properties,
    * pinConfigurationMethod lands at index N of the merged list.
    */
   private static void createElementTypeDescription()
   {
      PropertyDescription[] propertyList = new PropertyDescription[1];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

      try
      {
         // Enum property stored in object slot 6, with PIN_CONFIGURED_ON_PANEL as its default. The
         // enum Class is resolved and cached inside the argument itself.
         propertyList[0] = elementServices.createPropertyDescription(
            "pinConfigurationMethod", 
            ElementPropertyType.ENUM, 
            FeatureCategory.CONFIG, 
            false, false, 
            1, 1, false, 
            6, // real OBJECT_pinConfigurationMethod
            9, // property index
            pinConfigurationEnumClass == null ? pinConfigurationEnumClass = GlobalPinConfigElem.classForName("com.siemens.fsp.f20.mdgen.PinConfigurationEnum") : pinConfigurationEnumClass, 
            elementServices.getFeatureCodecEnum(),
            PinConfigurationEnum.PIN_CONFIGURED_ON_PANEL);
      } 
      catch (RuntimeException e)
      {
         // The message is logged and then rethrown. Because the assignment to
         // elementTypeDescription is never reached, the field stays null, and the next
         // construction tries the whole build again.
         String msg = AbstractDsElement.getErrorMessage(
            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[] {"GlobalPinConfigElem"},
            e);

         log.logp(Level.ERROR, "GlobalPinConfigElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }
      // Group 2 holds GlobalPinMandatoryElem children and is read back through getSingle.
      childGroupList[0] = elementServices.createChildGroupDescription(
         "mandatoryPin", 
         FeatureCategory.CONFIG,
         "GlobalPinMandatoryElem", 
         true, 
         1, 1, 
         false, 
         2, 
         12, 
         dsElementClass == null ? dsElementClass = GlobalPinConfigElem.classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
         elementServices.getFeatureCodecChildGroup()); 
      // Group 3 holds GlobalPinOptionalElem children and passes the pair 0, 9 where the mandatory
      // group passes 1, 1.
      childGroupList[1] = elementServices.createChildGroupDescription(
         "optionalPins", 
         FeatureCategory.CONFIG,
         "GlobalPinOptionalElem", 
         true, 
         0, 9, 
         true, 
         3, 
         13, 
         dsElementClass == null ? dsElementClass = GlobalPinConfigElem.classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
         elementServices.getFeatureCodecChildGroup()); 
      // Group 4 holds PanelPinElem children with the pair 20, 20.
      childGroupList[2] = elementServices.createChildGroupDescription(
         "panelPins", 
         FeatureCategory.CONFIG,
         "PanelPinElem", 
         true, 
         20, 20, 
         true, 
         4, 
         14, 
         dsElementClass == null ? dsElementClass = GlobalPinConfigElem.classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
         elementServices.getFeatureCodecChildGroup()); 

      // rqSetCustomerText is the only command this type declares.
      CommandInfo[] commandInfos = {
         CommandPoolImpl.rqSetCustomerText
      };

      PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = 
         new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList =
         new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      // The parent's child groups come first, followed by the three built above.
      ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList =
         new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // The merged lists are published as the shared description in one assignment, after every
      // part has been built.
      elementTypeDescription = elementServices.createElementTypeDescription(
         newPropertyList, 
         newReferenceList, 
         newChildGroupList, 
         commandInfos, 
         Discipline.FIRE,
         ElementCategory.UNDEFINED,  
         "GlobalPinConfigElem", 
         false, 
         16);
   }

   /**
    * The seven object slots cover index 6 for the enum, and the five child slots cover groups 2 to
    * 4.
    */
   private void initArrays()
   {
      featureArray.intProperties      = new int[3] ;
      featureArray.longProperties     = new long[1];
      featureArray.objectProperties   = new Object[7];
      featureArray.childGroupList    = createList(5);
      initDerivedPropertiesArrays();
   }

   /**
    * Returns the static field directly. Any constructor has already built it, so an instance never
    * sees null here.
    */
   public ElementTypeDescription getElementTypeDescription()
   {
      return elementTypeDescription;
   }

   /**
    * Static, lazily building accessor. The add/remove methods use it to look up group
    * descriptions.
    */
   public static ElementTypeDescription elementTypeDescription()
   {
      if (elementTypeDescription == null)
         GlobalPinConfigElem.createElementTypeDescription();
      return elementTypeDescription;
   }

   public String[] getSuperElements()
   {
      // A copy, so callers cannot change the shared superElements array.
      String[] arrayToReturn = new String[GlobalPinConfigElem.superElements.length];
      System.arraycopy(
         GlobalPinConfigElem.superElements,
         0,
         arrayToReturn,
         0,
         GlobalPinConfigElem.superElements.length);

      return arrayToReturn;
   }

   public PinConfigurationEnum getPinConfigurationMethod()
   {
      // Casts whatever is held in slot 6, as placed there by setFields or decode.
      return ((PinConfigurationEnum) featureArray.objectProperties[OBJECT_pinConfigurationMethod]);
   }


   public GlobalPinMandatoryElem getMandatoryPin() {
      // Group 2 is read as a single child rather than as an array.
      return (GlobalPinMandatoryElem)featureArray.childGroupList.getSingle(childGroup_mandatoryPin); 
   }

   public GlobalPinOptionalElem[] getOptionalPins() {
      // The typed empty array tells toArray the element type of the result.
      return (GlobalPinOptionalElem[])
         featureArray.childGroupList.toArray(new GlobalPinOptionalElem[0], childGroup_optionalPins);
   }

   public PanelPinElem[] getPanelPins() {
      return (PanelPinElem[])
         featureArray.childGroupList.toArray(new PanelPinElem[0], childGroup_panelPins);
   }

   /**
    * The add/remove pairs look up the group description by the same index the getters use, and
    * return the int result of the inherited addChild or removeChild.
    */
   public int addToMandatoryPin(GlobalPinMandatoryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, GlobalPinConfigElem.elementTypeDescription().getChildGroupDescription(GlobalPinConfigElem.childGroup_mandatoryPin));
   }

   public int removeFromMandatoryPin(GlobalPinMandatoryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
     return removeChild(child, GlobalPinConfigElem.elementTypeDescription().getChildGroupDescription(GlobalPinConfigElem.childGroup_mandatoryPin));
   }

   public int addToOptionalPins(GlobalPinOptionalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, GlobalPinConfigElem.elementTypeDescription().getChildGroupDescription(GlobalPinConfigElem.childGroup_optionalPins));
   }

   public int removeFromOptionalPins(GlobalPinOptionalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
     return removeChild(child, GlobalPinConfigElem.elementTypeDescription().getChildGroupDescription(GlobalPinConfigElem.childGroup_optionalPins));
   }

   public int addToPanelPins(PanelPinElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, GlobalPinConfigElem.elementTypeDescription().getChildGroupDescription(GlobalPinConfigElem.childGroup_panelPins));
   }

   public int removeFromPanelPins(PanelPinElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
     return removeChild(child, GlobalPinConfigElem.elementTypeDescription().getChildGroupDescription(GlobalPinConfigElem.childGroup_panelPins));
   }

   /**
    * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the lookup can sit
    * inside argument expressions with no try block.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Declares no commands beyond those of FC20Element.Commands.
    */
   public interface Commands extends FC20Element.Commands
   {

   }

}
