/*
 * Describes a fire-discipline incident-list element whose configuration values sit in typed slot
 * arrays of featureArray that it shares with FC20Element. A static type description is built once,
 * on first need, by appending nine own property descriptions to FC20Element's lists. Each
 * constructor makes sure that description exists before initArrays sizes and defaults the slots.
 * Getters read slots by fixed index, and the three setters write a slot, persist it through the
 * property's position in the merged list, then notify watchers.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

public class ListIncidentElem
      extends FC20Element
{
   // -----------------------CLASSES AND INTERFACES----------------------------
   /**
    * The interface Commands is empty.
    */
   public interface Commands
         extends FC20Element.Commands
   {
      /* empty */
   }

   // ------------------------------CONSTANTS----------------------------------

   private static final int INT_PROPERTIES_COUNT = 4;
   /**
    * This class writes only slot 3 of the four int slots, and the same 3 is the slot argument in
    * the listPriority description, so the constant and that argument must change together.
    */
   protected static final int INT_listPriority = 3;
   // end property access indices

   private static final int LONG_PROPERTIES_COUNT = 2;
   /**
    * Slot 1 of the two long slots matches the slot argument 1 in the autoscrollingInterval
    * description, and initDerivedPropertiesArrays gives it 5000.
    */
   protected static final int LONG_autoscrollingInterval = 1;
   // end property access indices

   private static final int BOOLEAN_PROPERTIES_COUNT = 2;
   /**
    * Both boolean slots are used here, at 0 and 1, which matches the slot arguments in the two
    * boolean descriptions.
    */
   protected static final int BOOLEAN_displayedInStatusLine = 0;
   protected static final int BOOLEAN_enableAutoscrollingInterval = 1;
   // end property access indices

   private static final int OBJECT_PROPERTIES_COUNT = 11;
   /**
    * Object slots 6 to 10 hold the five enum-valued properties, and each getter casts its slot to
    * that enum type, so a slot holding another type fails with ClassCastException.
    */
   protected static final int OBJECT_displayMode = 6;
   protected static final int OBJECT_filterIdList = 7;
   protected static final int OBJECT_permanentlyDisplayedIncident = 8;
   protected static final int OBJECT_sortingOrder = 9;
   protected static final int OBJECT_sortingScheme = 10;
   // end property access indices

   private static final int CHILD_GROUPS_COUNT = 2;

   /* interface of elements describing all super elements */
   private static final String superElements[] = {
         "ListIncidentElem",
         "ApplicationObjectInterface",
         "ConfigurationAppendixableInterface",
         "EposElement",
         "FC20Element",
         "ReferenceableInterface"
   };

   // -------------------------MEMBER VARIABLES--------------------------------

   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Runs the superclass setup, then builds the shared type description if no earlier instance or
    * static call has done so.
    */
   protected ListIncidentElem(DsElementInitializerObject dsElementInitializerObject)
   {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
   }

   /**
    * Instantiates a ListIncidentElem with properties of the DsElements embedded into a Captureable.
    *
    * @param propertiesAndReferences A Map containing the properties and reference values of the embedded later DsElement.
    * @throws QuickletException if an arror occurred.
    */
   public ListIncidentElem(Map propertiesAndReferences)
         throws QuickletException
   {
      // initArrays must run before setFields because it replaces every slot array with a new one;
      // run afterwards, it would throw away the values taken from the map.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Decodes a new ListIncidentElem out of a buffer. The buffer must be initialized with data prior to call of this method.
    *
    * @param buffer The buffer must be initialized with data from which the ListIncidentElem will be build.
    * @throws QuickletException Thrown if an error occurred.
    */
   public ListIncidentElem(DecodeData buffer)
         throws QuickletException
   {
      // The arrays are sized and defaulted first, so decode writes into slots of the right size,
      // and any slot it does not fill keeps its default.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   /**
    * Creates a new ListIncidentElem with default values for all elements.
    *
    * @throws QuickletException Thrown if an error occurred.
    */
   public ListIncidentElem()
         throws QuickletException
   {
      // Leaves every slot at the value initArrays and initDerivedPropertiesArrays give it.
      this(dsElementInitializerObject);
      initArrays();
   }

   /**
    * Builds this type's nine property descriptions, appends them after FC20Element's lists and
    * stores the result in the static field.
    */
   private static void createElementTypeDescription()
   {
      PropertyDescription propertyList[] = new PropertyDescription[9];
      ReferenceDescription referenceList[] = new ReferenceDescription[0];
      ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
      // Any runtime failure in the nine descriptions is caught below; a missing enum class is not,
      // because classForName throws NoClassDefFoundError, which is an Error.
      try
      {
         // In each description the ninth argument is the slot within the typed array and the tenth
         // is the property's position in the merged list. For this one, long slot 1 and position
         // 9, the same 9 that setAutoscrollingInterval uses.
         propertyList[0] = elementServices.createPropertyDescription(
               "autoscrollingInterval",
               ElementPropertyType.DURATION,
               FeatureCategory.CONFIG,
               false,
               true,
               1,
               1,
               false,
               1,
               9,
               long.class,
               elementServices.getFeatureCodecDuration(),
               null);

         propertyList[1] = elementServices.createPropertyDescription(
               "displayedInStatusLine",
               ElementPropertyType.BOOLEAN,
               FeatureCategory.CONFIG,
               false,
               true,
               1,
               1,
               false,
               0,
               10,
               boolean.class,
               elementServices.getFeatureCodecBoolean(),
               null);

         // The enum class is loaded by name on first use and cached in its static field. POLLABLE
         // is passed as the default value.
         propertyList[2] = elementServices.createPropertyDescription(
               "displayMode",
               ElementPropertyType.ENUM,
               FeatureCategory.CONFIG,
               false,
               false,
               1,
               1,
               false,
               6,
               11,
               (listIncidentDisplayModeEnumClass == null) ? (listIncidentDisplayModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ListIncidentDisplayModeEnum")) : listIncidentDisplayModeEnumClass,
               elementServices.getFeatureCodecEnum(),
               ListIncidentDisplayModeEnum.POLLABLE);

         propertyList[3] = elementServices.createPropertyDescription(
               "enableAutoscrollingInterval",
               ElementPropertyType.BOOLEAN,
               FeatureCategory.CONFIG,
               false,
               true,
               1,
               1,
               false,
               1,
               12,
               boolean.class,
               elementServices.getFeatureCodecBoolean(),
               null);

         propertyList[4] = elementServices.createPropertyDescription(
               "filterIdList",
               ElementPropertyType.ENUM,
               FeatureCategory.CONFIG,
               false,
               false,
               1,
               1,
               false,
               7,
               13,
               (filterIdListEnumClass == null) ? (filterIdListEnumClass = classForName("com.siemens.fsp.f20.mdgen.FilterIdListEnum")) : filterIdListEnumClass,
               elementServices.getFeatureCodecEnum(),
               FilterIdListEnum.UNDEFINED);

         // Int slot 3 at merged position 14. It is passed null as its default, while the slot
         // itself starts at 0 from initDerivedPropertiesArrays.
         propertyList[5] = elementServices.createPropertyDescription(
               "listPriority",
               ElementPropertyType.INT,
               FeatureCategory.CONFIG,
               false,
               false,
               1,
               1,
               false,
               3,
               14,
               int.class,
               elementServices.getFeatureCodecInt(),
               null);

         propertyList[6] = elementServices.createPropertyDescription(
               "permanentlyDisplayedIncident",
               ElementPropertyType.ENUM,
               FeatureCategory.CONFIG,
               false,
               false,
               1,
               1,
               false,
               8,
               15,
               (permanentlyDisplayedIncidentEnumClass == null) ? (permanentlyDisplayedIncidentEnumClass = classForName("com.siemens.fsp.f20.mdgen.PermanentlyDisplayedIncidentEnum")) : permanentlyDisplayedIncidentEnumClass,
               elementServices.getFeatureCodecEnum(),
               PermanentlyDisplayedIncidentEnum.NONE);

         // Slot 9 and position 16, with ASCENDING as the default. The own positions run 9 to 17 in
         // the same order as propertyList 0 to 8.
         propertyList[7] = elementServices.createPropertyDescription(
               "sortingOrder",
               ElementPropertyType.ENUM,
               FeatureCategory.CONFIG,
               false,
               false,
               1,
               1,
               false,
               9,
               16,
               (sortingOrderEnumClass == null) ? (sortingOrderEnumClass = classForName("com.siemens.fsp.f20.mdgen.SortingOrderEnum")) : sortingOrderEnumClass,
               elementServices.getFeatureCodecEnum(),
               SortingOrderEnum.ASCENDING);

         propertyList[8] = elementServices.createPropertyDescription(
               "sortingScheme",
               ElementPropertyType.ENUM,
               FeatureCategory.CONFIG,
               false,
               false,
               1,
               1,
               false,
               10,
               17,
               (sortingSchemeEnumClass == null) ? (sortingSchemeEnumClass = classForName("com.siemens.fsp.f20.mdgen.SortingSchemeEnum")) : sortingSchemeEnumClass,
               elementServices.getFeatureCodecEnum(),
               SortingSchemeEnum.BY_TIME);

      }
      catch (RuntimeException e)
      {
         // The message names the class, is logged at ERROR and is rethrown. The static field is
         // still null, so the next constructor or elementTypeDescription call tries the build
         // again.
         String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ListIncidentElem" }, e);
         log.logp(Level.ERROR, "ListIncidentElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }
      // The only command this type declares is the remote set of customer text.
      CommandInfo commandInfos[] = new CommandInfo[]
            {
                  // command info for remote setable customertext
                  CommandPoolImpl.rqSetCustomerText
            };

      // concat inherited structures
      PropertyDescription fatherProperties[] = FC20Element.elementTypeDescription().getPropertyList();
      // Father entries come first, so own entries start at index fatherProperties.length. With
      // nine inherited properties, propertyList[0] lands at 9, which matches the position
      // arguments 9 to 17.
      PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      // FC20Element adds no new references or child groups here, because both own lists are empty.
      // The copies only carry over the inherited entries.
      ReferenceDescription fatherReferences[] = FC20Element.elementTypeDescription().getReferenceList();
      ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      ChildGroupDescription fatherChildGroups[] = FC20Element.elementTypeDescription().getChildGroupList();
      ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // The static field is set only here, after every description has been built, so a failed
      // build leaves it null.
      elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "ListIncidentElem",
            false,
            21);
   }

   private void initArrays()
   {
      // Each call allocates new arrays. Ints start at 0, the booleans at false and the object
      // slots at null, until initDerivedPropertiesArrays sets the defaults.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
   }

   /**
    * Assign derived constant properties own members.
    */
   protected void initDerivedPropertiesArrays()
   {
      // The super call runs first, so the superclass defaults are in place. This override then
      // sets only its own slots and gives no value to object slots 6 to 10.
      super.initDerivedPropertiesArrays();
      // 5000 is the starting value of autoscrollingInterval, although its description passes null
      // as the default.
      featureArray.longProperties[LONG_autoscrollingInterval] = 5000;
      featureArray.booleanProperties[BOOLEAN_displayedInStatusLine] = false;
      featureArray.booleanProperties[BOOLEAN_enableAutoscrollingInterval] = false;
      featureArray.intProperties[INT_listPriority] = 0;
   }

   /**
    * Returns the shared static description. Any constructor has already built it, so it is
    * non-null for every instance.
    */
   public ElementTypeDescription getElementTypeDescription()
   {
      return elementTypeDescription;
   }

   public static ElementTypeDescription elementTypeDescription()
   {
      // Builds the description lazily, so static callers get it even before any instance exists.
      if (elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   public String[] getSuperElements()
   {
      // Returns a copy, so callers cannot change the shared static array.
      String arrayToReturn[] = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   /**
    * Get the value of the property autoscrollingInterval.
    *
    */
   public long getAutoscrollingInterval()
   {
      return featureArray.longProperties[LONG_autoscrollingInterval];
   }

   /**
    * Get the value of the property displayedInStatusLine.
    *
    */
   public boolean getDisplayedInStatusLine()
   {
      return featureArray.booleanProperties[BOOLEAN_displayedInStatusLine];
   }

   /**
    * Get the value of the property displayMode.
    *
    */
   public ListIncidentDisplayModeEnum getDisplayMode()
   {
      // Each getter returns its slot directly. An enum slot that was never set or decoded can
      // still hold null, because the defaults written above give no value to object slots.
      return (ListIncidentDisplayModeEnum) featureArray.objectProperties[OBJECT_displayMode];
   }

   /**
    * Get the value of the property enableAutoscrollingInterval.
    *
    */
   public boolean getEnableAutoscrollingInterval()
   {
      return featureArray.booleanProperties[BOOLEAN_enableAutoscrollingInterval];
   }

   /**
    * Get the value of the property filterIdList.
    *
    */
   public FilterIdListEnum getFilterIdList()
   {
      return (FilterIdListEnum) featureArray.objectProperties[OBJECT_filterIdList];
   }

   /**
    * Get the value of the property listPriority.
    *
    */
   public int getListPriority()
   {
      return featureArray.intProperties[INT_listPriority];
   }

   /**
    * Get the value of the property permanentlyDisplayedIncident.
    *
    */
   public PermanentlyDisplayedIncidentEnum getPermanentlyDisplayedIncident()
   {
      return (PermanentlyDisplayedIncidentEnum) featureArray.objectProperties[OBJECT_permanentlyDisplayedIncident];
   }

   /**
    * Get the value of the property sortingOrder.
    *
    */
   public SortingOrderEnum getSortingOrder()
   {
      return (SortingOrderEnum) featureArray.objectProperties[OBJECT_sortingOrder];
   }

   /**
    * Get the value of the property sortingScheme.
    *
    */
   public SortingSchemeEnum getSortingScheme()
   {
      return (SortingSchemeEnum) featureArray.objectProperties[OBJECT_sortingScheme];
   }

   /**
    * Set the property autoscrollingInterval.
    *
    */
   public final boolean setAutoscrollingInterval(long value)
   {
      // Locking on the instance keeps the compare, write, store and notify for this element in one
      // step. Setting an equal value returns true and does no store or notify.
      synchronized (this)
      {
         if (value != featureArray.longProperties[LONG_autoscrollingInterval])
         {
            featureArray.longProperties[LONG_autoscrollingInterval] = value;
            // Index 9 is this property's position in the merged list, and it matches
            // propertyList[0] only when FC20Element contributes nine properties. If the store
            // fails, the method returns false, but the new value stays in the slot and no watches
            // are notified.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9))
            {
               return false;
            }
            notifyElementWatches();
         }
         return true;
      }
   }

   /**
    * Set the property displayedInStatusLine.
    *
    */
   public final boolean setDisplayedInStatusLine(boolean value)
   {
      synchronized (this)
      {
         if (value != featureArray.booleanProperties[BOOLEAN_displayedInStatusLine])
         {
            featureArray.booleanProperties[BOOLEAN_displayedInStatusLine] = value;
            // Position 10 matches the position argument of the displayedInStatusLine description.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10))
            {
               return false;
            }
            notifyElementWatches();
         }
         return true;
      }
   }

   /**
    * Set the property enableAutoscrollingInterval.
    *
    */
   public final boolean setEnableAutoscrollingInterval(boolean value)
   {
      synchronized (this)
      {
         if (value != featureArray.booleanProperties[BOOLEAN_enableAutoscrollingInterval])
         {
            featureArray.booleanProperties[BOOLEAN_enableAutoscrollingInterval] = value;
            // Position 12 skips 11, which belongs to displayMode. displayMode and the other enum
            // and int properties have no setter here.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12))
            {
               return false;
            }
            notifyElementWatches();
         }
         return true;
      }
   }

   /**
    * These fields cache the enum classes that createElementTypeDescription loads by name. Each one
    * is null until its description is first built.
    */
   static Class listIncidentDisplayModeEnumClass;
   static Class filterIdListEnumClass;
   static Class permanentlyDisplayedIncidentEnumClass;
   static Class sortingOrderEnumClass;
   static Class sortingSchemeEnumClass;

   // -----------------------METHODS---------------------------------
   /**
    * Loads the class with the given name.
    *
    * @param className the name of class that should be retrieved
    * @return class
    * @exception NoClassDefFoundError Class could not be found
    */
   static Class classForName(String className)
   {
      try
      {
         // The class is resolved through the class loader of this class, so the enum classes must
         // be visible from here.
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         // Turns the checked exception into an Error. That Error passes the RuntimeException
         // handler in createElementTypeDescription unlogged.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
