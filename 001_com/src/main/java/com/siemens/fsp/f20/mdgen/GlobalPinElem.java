/*
 * Abstract element type that adds a pin value and a pin access level to FC20Element, with no child
 * groups of its own. As in the other element classes, a static ElementTypeDescription is built
 * lazily by appending these two property descriptions to the parent's lists. Constructors build
 * that description, size the feature arrays, then optionally fill them from a map or a decode
 * buffer. setPin is the one mutator: it changes object slot 6, persists it, and notifies watchers.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.Pin;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class GlobalPinElem extends FC20Element 
{
   private static final int INT_PROPERTIES_COUNT = 3;
   private static final int LONG_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 8;
   /**
    * Object slots 6 and 7 match the real indices given to the two property descriptions and fit
    * the eight-slot object array.
    */
   protected static final int OBJECT_pin = 6;
   protected static final int OBJECT_pinAccessLevel = 7;
   /**
    * Only two child slots are created, and this type adds no child group descriptions.
    */
   private static final int CHILD_GROUPS_COUNT = 2;
   private static final String[] superElements =
   {
      "GlobalPinElem", 
      "ApplicationObjectInterface", 
      "ConfigurationAppendixableInterface", 
      "EposElement", 
      "FC20Element", 
      "ReferenceableInterface"
   };

   /**
    * Null until first built. From then on it is shared by every instance of this type.
    */
   private static ElementTypeDescription elementTypeDescription = null;
   static Class pinClass;
   static Class accessLevelClass;

   /**
    * All public constructors pass through here, so the description exists before the arrays are
    * sized.
    */
   protected GlobalPinElem(DsElementInitializerObject dsElementInitializerObject)
   {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null)
         createElementTypeDescription();
   }
   
   public GlobalPinElem(Map propertiesAndReferences) throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      // Runs after initArrays so the object slots exist for the map values.
      setFields(propertiesAndReferences);
   }

   public GlobalPinElem(DecodeData buffer) throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   public GlobalPinElem() throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   /**
    * Own descriptions follow the parent's in every merged list. Since referenceList and
    * childGroupList are empty here, the merged reference and child lists are plain copies of the
    * parent's.
    */
   private static void createElementTypeDescription()
   {
      PropertyDescription[] propertyList = new PropertyDescription[2];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

      try
      {
         // PIN property in slot 6 with property index 9; its default comes from
         // TypeLibrary.createPin.
         propertyList[0] = elementServices.createPropertyDescription(
            "pin", 
            ElementPropertyType.PIN, 
            FeatureCategory.CONFIG, 
            false, true, 
            1, 1, false, 
            6, // real OBJECT_pin
            9, // property index
            pinClass == null ? pinClass = GlobalPinElem.classForName("com.siemens.fsp.epos.tl.Pin") : pinClass, 
            elementServices.getFeatureCodecPin(), 
            TypeLibrary.createPin("00000000"));
         // Enum property in slot 7 with property index 10, defaulting to AccessLevel.NO_ACCESS.
         propertyList[1] = elementServices.createPropertyDescription(
            "pinAccessLevel", 
            ElementPropertyType.ENUM, 
            FeatureCategory.CONFIG, 
            false, false, 
            1, 1, false, 
            7, // real OBJECT_pinAccessLevel
            10, // property index
            accessLevelClass == null ? accessLevelClass = GlobalPinElem.classForName("com.siemens.fsp.epos.tl.AccessLevel") : accessLevelClass, 
            elementServices.getFeatureCodecEnum(),
            AccessLevel.NO_ACCESS);
      } 
      catch (RuntimeException e)
      {
         // Logged and rethrown; elementTypeDescription stays null, so a later call retries the
         // build.
         String msg = AbstractDsElement.getErrorMessage(
            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[] {"GlobalPinElem"},
            e);

         log.logp(Level.ERROR, "GlobalPinElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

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

      ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList =
         new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // The description is assigned only after the merge has finished.
      elementTypeDescription = elementServices.createElementTypeDescription(
         newPropertyList, 
         newReferenceList, 
         newChildGroupList, 
         commandInfos, 
         Discipline.FIRE,
         ElementCategory.UNDEFINED, 
         "GlobalPinElem", 
         false, 
         14);
   }

   /**
    * Eight object slots hold indices 6 and 7; the int and long sizes equal the class constants.
    */
   private void initArrays()
   {
      featureArray.intProperties      = new int[3] ;
      featureArray.longProperties     = new long[1];
      featureArray.objectProperties   = new Object[8];
      featureArray.childGroupList    = createList(2);
      initDerivedPropertiesArrays();
   }

   /**
    * Non-null on any instance, because the protected constructor built it.
    */
   public ElementTypeDescription getElementTypeDescription()
   {
      return elementTypeDescription;
   }

   public static ElementTypeDescription elementTypeDescription()
   {
      if (elementTypeDescription == null)
         GlobalPinElem.createElementTypeDescription();
      return elementTypeDescription;
   }

   public String[] getSuperElements()
   {
      // Fresh copy on each call; the static array is never returned itself.
      String[] arrayToReturn = new String[GlobalPinElem.superElements.length];
      System.arraycopy(
         GlobalPinElem.superElements,
         0,
         arrayToReturn,
         0,
         GlobalPinElem.superElements.length);

      return arrayToReturn;
   }

   public Pin getPin()
   {
      // Cast of slot 6, the same slot setPin writes.
      return ((Pin) featureArray.objectProperties[OBJECT_pin]);
   }

   public AccessLevel getPinAccessLevel()
   {
      return ((AccessLevel) featureArray.objectProperties[OBJECT_pinAccessLevel]);
   }

   /**
    * Returns true when the value is unchanged. A null argument throws NullPointerException at the
    * equals call. The slot is updated before storing, and the new value stays in place even when
    * storePersistentValue returns false.
    */
   public final boolean setPin(Pin value)
   {
      boolean result = true;
      synchronized (this) {
         if (!value.equals(featureArray.objectProperties[OBJECT_pin])) {
            featureArray.objectProperties[OBJECT_pin] = value;
            // The 9 is the property index given to the pin description. It picks that description
            // from the merged list and names the stored position.
            result = storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9);
            if (result) {
               // Watchers are notified only after a successful store.
               notifyElementWatches();
            }
         }
      }
      return(result);
   }
   /**
    * Turns the checked lookup failure into NoClassDefFoundError so it can be called inline in
    * static argument expressions.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Adds no commands to FC20Element.Commands.
    */
   public interface Commands extends FC20Element.Commands
   {

   }

}
