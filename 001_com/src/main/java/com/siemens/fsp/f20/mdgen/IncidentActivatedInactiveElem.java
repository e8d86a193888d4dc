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
 * IncidentActivatedInactive an activated inactive incident.
 *
 */
public class IncidentActivatedInactiveElem extends IncidentElem {

   //This integer values stores the number of boolean properties of this element. Used for
   //initializing the arrays of a FeatureArray instance.
   private static final int BOOLEAN_PROPERTIES_COUNT = 2;

   //This integer values stores the number of object properties of this element. Used for
   //initializing Object arrays of a FeatureArray instance.
   private static final int OBJECT_PROPERTIES_COUNT = 4;

   //ElementTypeDescription of this element.
   private static ElementTypeDescription elementTypeDescription = null;
   
   /**
    * Lazily loaded class of EventCategory, the type of the "eventCategory" property.
    */
   static Class eventCategoryClass;
   
   /**
    * Lazily loaded class of String, the type of the "eventText" property.
    */
   static Class stringClass;
   
   
   /**
    * Creates a new IncidentActivatedInactiveElem with default values. This constructor is used internally
    * to init fields.
    */
   protected IncidentActivatedInactiveElem(DsElementInitializerObject dsObject){
      // The superclass constructor runs first, so IncidentElem's description exists before this
      // one copies it.
      super(dsObject);
      // Unsynchronized lazy check; a concurrent first construction may build the description
      // twice.
      if(elementTypeDescription == null){
         createElementTypeDescription();
      }
   }
  /**
    * Creates a new IncidentActivatedInactiveElem from the given Map.
    */
   public IncidentActivatedInactiveElem(Map propertiesAndReferences) throws QuickletException {
      // The description must exist before initArrays and setFields run.
      this(dsElementInitializerObject);
      // Arrays are sized first, or setFields would write into missing arrays.
      initArrays();
      // Entries of the map overwrite the defaults, including the default event text.
      setFields(propertiesAndReferences);
   }

   /**
    * Creates a new IncidentActivatedInactiveElem from the given DecodeData.
    */
   public IncidentActivatedInactiveElem(DecodeData buffer) throws QuickletException {
      // The arrays must be allocated before decode fills them.
      this(dsElementInitializerObject);
      initArrays();
      // Decoding relies on the array sizes matching the encoded feature counts.
      decode(buffer);
   }

   /**
    * Creates a new IncidentActivatedInactiveElem with default values.
    */
   public IncidentActivatedInactiveElem() throws QuickletException  {
      this(dsElementInitializerObject);
      // Leaves every feature at the array default: false or null.
      initArrays();
   }

   /**
    * Creates the ElementTypeDescription of this element from its own descriptions and those of the
    * element it is derived from, replacing the overwritten father properties.
    */
   private static void createElementTypeDescription(){
      
      //indices of overwritten properties of father elements
      int[] overwrittenPropertyIndexList = new int[]{0, 1};
      
      //all Property descriptions owned by this element
      PropertyDescription[] propertyDescriptions = null;

      // A failure in any description factory aborts building this element's type.
      try{
         propertyDescriptions = new PropertyDescription[]{
                                   elementServices.createPropertyDescription(
                                      "eventCategory",
                                      ElementPropertyType.EVENTCATEGORY,
                                      FeatureCategory.CONFIG,
                                      false,
                                      false,
                                      1,
                                      1,
                                      false,
									  2,
									  6,
                                      eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
                                      elementServices.getFeatureCodecEventCategory(),
                                      EventCategory.ACTIVE_OTHER),
                                   elementServices.createPropertyDescription(
                                      "eventText",
                                      ElementPropertyType.TEXTID,
                                      FeatureCategory.CONFIG,
                                      false,
                                      true,
                                      1,
                                      1,
                                      false,
									  3,
									  7,
                                      stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
                                      elementServices.getFeatureCodecString(),
                                      "incidents.ActivatedInactive")};

      }catch (RuntimeException e) {
         // The message names this element so the failing type can be told apart in the log.
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentActivatedInactiveElem"}, e);
         // Logged before rethrowing, so the cause is recorded even if the caller discards the
         // exception.
         log.logp(Level.ERROR, "IncidentActivatedInactiveElem", "static()", msg.toString());

         //the element type can not be described without its properties
         throw new RuntimeException(msg);
      }

      //get all Properties of the element this element ist derived from
      PropertyDescription[] propertyDescriptionsOfFatherElement = IncidentElem.elementTypeDescription().getPropertyList();

		//combine properties of father elements and this element
      List newProperties = copyFeatureList(propertyDescriptionsOfFatherElement,
                                          propertyDescriptions,
                                          overwrittenPropertyIndexList,
                                          (propertyDescriptionsOfFatherElement.length + propertyDescriptions.length -
                                          overwrittenPropertyIndexList.length));
      // The final size is father count plus own count minus replaced count; for example 5 father
      // and 2 own with 2 replaced give 5. copyFeatureList must return exactly that many entries.
      PropertyDescription[] propertyList = (PropertyDescription[]) newProperties.toArray(
                                          new PropertyDescription[propertyDescriptionsOfFatherElement.length
                                          + propertyDescriptions.length - overwrittenPropertyIndexList.length]);

		//get all References

      //all reference descriptions
      ReferenceDescription[] referenceDescriptions = new ReferenceDescription[]{};

		//get reference description of father element
      ReferenceDescription[] referenceDescriptionsOfFatherElement = IncidentElem.elementTypeDescription().getReferenceList();

      //combine reference descriptions of father elements and this element
      ReferenceDescription[] referenceList = new ReferenceDescription[referenceDescriptionsOfFatherElement.length + referenceDescriptions.length];
      // References are copied unchanged, father first; this element adds none.
      System.arraycopy(referenceDescriptionsOfFatherElement, 0, referenceList, 0, referenceDescriptionsOfFatherElement.length);
      System.arraycopy(referenceDescriptions, 0, referenceList, referenceDescriptionsOfFatherElement.length, referenceDescriptions.length);

		//get all ChildGroups

      //all childgroup descriptions
      ChildGroupDescription[] childGroupDescriptions = new ChildGroupDescription[]{};

      //get child group description of father element
      ChildGroupDescription[] childGroupDescriptionsOfFatherElement = IncidentElem.elementTypeDescription().getChildGroupList();

		//combine childgroup descriptions of father elements and this element
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[childGroupDescriptionsOfFatherElement.length + childGroupDescriptions.length];
      // Child groups are copied unchanged, father first; this element adds none.
      System.arraycopy(childGroupDescriptionsOfFatherElement, 0, childGroupList, 0, childGroupDescriptionsOfFatherElement.length);
      System.arraycopy(childGroupDescriptions, 0, childGroupList, childGroupDescriptionsOfFatherElement.length, childGroupDescriptions.length);
      
      //this element declares no commands
      CommandInfo[] commandInfoList = new CommandInfo[]{} ;
      
      //create elementTypeDescription
      elementTypeDescription = elementServices.createElementTypeDescription(
                                  propertyList,
                                  referenceList,
                                  childGroupList,
                                  commandInfoList,
                                  Discipline.FIRE,
                                  ElementCategory.UNDEFINED,
                                  "IncidentActivatedInactiveElem",
                                  true,
                                  8);
   }

   /**
    * Creates and initializes the FeatureArray of this element.
    */
   private void initArrays(){
      //create and init featureArray
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      // Only boolean and object arrays are allocated here; other feature arrays are left
      // unallocated by this method.
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

      //create and init derived propertie arrays
      initDerivedPropertiesArrays();
   }

   /**
    * Returns the elementTypeDescription of this element. Used to get infotmations about this element using
    * introspection of the element.
    */
   public ElementTypeDescription getElementTypeDescription(){
      // Set by the protected constructor before any public constructor returns.
      return elementTypeDescription;
   }

   /**
    * Returns the elementTypeDescription of this element, creating it if not already done.
    */
   public static ElementTypeDescription elementTypeDescription(){
      // Lets callers obtain the description without creating an instance.
      if(elementTypeDescription == null){
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   /**
    * Returns a boolean telling if this element is shareable (true) or not (false). This method is used
    * for introspection.
    */
   public boolean isShareable(){
      // Matches the true shareable flag passed when the description is created.
      return true;
   }

   
   

   /**
    * Commands of IncidentActivatedInactiveElem; it adds none to those of IncidentElem.
    */
   public interface Commands extends com.siemens.fsp.f20.mdgen.IncidentElem.Commands{
   }

   
   
   /**
    * Helper method to load the given class.
    */
   static Class loadClass(String cl) {
      try {
         // Loading by name defers the lookup until the description is first built.
         return Class.forName(cl);
      } catch (ClassNotFoundException ex) {
         // Converts the checked exception into an Error, which the RuntimeException catch above
         // does not intercept.
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
