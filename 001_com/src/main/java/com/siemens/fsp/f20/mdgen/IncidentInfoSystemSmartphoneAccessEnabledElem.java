package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Class representing the EPOS element type Incidents::InfoSystemSmartphoneAccessEnabledElem;
 * Extends the base element type generic::IncidentElem
 * <p>
 * Informational system - Smartphone access enabled
 * </p>
 */
public class IncidentInfoSystemSmartphoneAccessEnabledElem extends IncidentElem
{

   /**
    * Sizes the boolean slot array that initArrays allocates for every instance.
    */
   private final static int BOOLEAN_PROPERTIES_COUNT = 2;
   /**
    * Evaluates to 4 object slots; initArrays allocates exactly this many, so a change here changes
    * every instance's array size.
    */
   private final static int OBJECT_PROPERTIES_COUNT = 2 + 2;

   /**
    * Shared by all instances and filled lazily; stays null until createElementTypeDescription
    * first completes.
    */
   static private com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription = null;

   /**
    * Creates the element and, if not yet done, the element type description.
    *
    * @param dsElementInitializerObject
    *           must not be null
    */
   protected IncidentInfoSystemSmartphoneAccessEnabledElem(
      DsElementInitializerObject dsElementInitializerObject)
   {
      // The parent constructor runs before the null check below, so IncidentElem is set up before
      // this type's description is built.
      super(dsElementInitializerObject);

      // create the element type description only when it is not already initialized
      if (elementTypeDescription == null)
      {
         // Later constructions skip this once the static field is non-null, so the description is
         // built once per class and not per instance.
         createElementTypeDescription();
      }
   }

   /**
    * Constructor for creating a local object with properties initialized from
    * a map entries element features.
    *
    * @param propertiesAndReferences
    *           map containing property and names
    * @throws QuickletException
    *            in case map is null or contains invalid data
    */
   public IncidentInfoSystemSmartphoneAccessEnabledElem(Map propertiesAndReferences)
      throws QuickletException
   {
      // The arrays must exist before setFields, because setFields stores the map values into them.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }
   /**
    * Constructor for getting an element from a decode buffer.
    *
    * @param buffer of type DecodeData
    * @throws QuickletException
    *            in case of errors
    */
   public IncidentInfoSystemSmartphoneAccessEnabledElem(DecodeData buffer)
      throws QuickletException
   {
      this(dsElementInitializerObject);
      // Allocates the arrays before decode so decoded values have slots to land in.
      initArrays();
      decode(buffer);
   }
   /**
    * Default constructor for creating a local object with default properties.
    *
    * @throws QuickletException
    *            in case of errors
    */
   public IncidentInfoSystemSmartphoneAccessEnabledElem()
      throws QuickletException
   {
      // Leaves every slot at Java's default (false or null) until a setter or decoder fills it.
      this(dsElementInitializerObject);
      initArrays();
   }

   /**
    * Parent property positions 0 and 1 are passed as overwritten, so the two entries built below
    * take the place of those inherited ones.
    */
   private final static int[] overwrittenPropertyIndexList = { 0, 1 };
   private static void createElementTypeDescription()
   {
      // Holds exactly one entry per overwritten index; both slots must be filled before
      // copyFeatureList runs.
      PropertyDescription[] propertyList = new PropertyDescription[2];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
      // Any RuntimeException from building a property is logged and rethrown, so a half-built list
      // is never turned into a description.
      try
      {
         // The default value is fixed to EventCategory.INFO_SYSTEM for this element type.
         propertyList[0] = elementServices.createPropertyDescription("eventCategory",
            ElementPropertyType.EVENTCATEGORY,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false,
            2, 6,
            (eventCategoryClass == null ? (eventCategoryClass = class$("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), 
            elementServices.getFeatureCodecEventCategory(),
            EventCategory.INFO_SYSTEM);
         // The default text id is the fixed key "incidents.InfoSystemSmartphoneAccessEnabledElem".
         propertyList[1] = elementServices.createPropertyDescription("eventText",
            ElementPropertyType.TEXTID,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            3, 7,
            (stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass), 
            elementServices.getFeatureCodecString(),
            "incidents.InfoSystemSmartphoneAccessEnabledElem");
      }
      catch (RuntimeException e)
      {
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[]
      { "IncidentInfoSystemSmartphoneAccessEnabledElem" }, e);
         log.logp(Level.ERROR, "IncidentInfoSystemSmartphoneAccessEnabledElem", "static()", msg.toString());
         // Rethrowing keeps elementTypeDescription null, so a later call starts the build again.
         throw new RuntimeException(msg);
      }
      CommandInfo[] commandInfos = new CommandInfo[0];
      boolean tsElement = true;
      // Requests the parent description, which builds it first if needed, so the parent always
      // exists before this one.
      PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription()
            .getPropertyList();
      // The expected size is the parent count plus 2 new entries minus 2 overwritten ones, so it
      // equals the parent count. For example, 5 parent properties give 5.
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
         overwrittenPropertyIndexList,
         fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
            .toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

      // set referenceList
      ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription()
            .getReferenceList();
      // There are no own references, so the result is a copy of the parent list with the parent
      // entries first.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
            + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
         referenceList.length);

      // set childGroupList
      ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription()
            .getChildGroupList();
      // Follows the same rule as the references: parent child groups first, then the own ones, of
      // which there are none here.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
         childGroupList.length);

      // The static field is assigned only at this point, after every part has been built without
      // an exception.
      elementTypeDescription = elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.UNDEFINED,
         "IncidentInfoSystemSmartphoneAccessEnabledElem",
         tsElement, 8
);
   }

   /**
    * Method for initializing the objectProperties and booleanProperties arrays in featureArray.
    */
   private void initArrays()
   {
      // Replaces any arrays set earlier for this instance with fresh arrays of this type's sizes.
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      initDerivedPropertiesArrays();
   }

   /**
    * Get access to the element type description for potential runtime
    * inspection of the element type capabilities.
    *
    * @return the element type description for this element
    */
   public ElementTypeDescription getElementTypeDescription()
   {
      // Returns the shared static description, the same object for every instance.
      return elementTypeDescription;
   }

   /**
    * Static get access to the element type description for runtime inspection
    * of the element type capabilities. Creates the description if it does not
    * exist yet.
    *
    * @return the element type description for this class of element types
    */
   public static ElementTypeDescription elementTypeDescription()
   {
      if (elementTypeDescription == null) {
         // Lets callers get the description without first creating an instance.
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   /**
    * Checks if the content of this element is shareable.
    *
    * @return  <code>true</code> if and only if the content of this element type is shareable;
    *                    <code>false</code> otherwise.
    */
   public boolean isShareable() {
      // Always true for this element type.
      return true;
   }



// ------------------------------------------------------------------------------------------------

   public interface Commands extends com.siemens.fsp.f20.mdgen.IncidentElem.Commands
   {

   }

// ------------------------------------------------------------------------------------------------
    static Class eventCategoryClass;
    /**
     * Filled the first time it is needed by the ternary in createElementTypeDescription, and
     * reused on later calls.
     */
    static Class stringClass;
   /**
    * Loads the class with the given name.
    *
    * @param className  the fully qualified class name
    *
    * @return  the loaded class object
    *
    * @throws  NoClassDefFoundError if the class cannot be found
    */
   static Class class$(String className)
   {
      try
      {
         // Any ClassNotFoundException is turned into NoClassDefFoundError, an Error, so the
         // RuntimeException handler around the callers does not catch it.
         return Class.forName(className);
      }
      catch(ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
