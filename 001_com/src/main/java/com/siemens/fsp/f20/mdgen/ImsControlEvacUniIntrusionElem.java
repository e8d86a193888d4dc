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
 * ImsControlEvacUniIntrusionElem evacuation control element of the intrusion discipline.
 *
 */
public class ImsControlEvacUniIntrusionElem extends LegacyControlEvacElem {

   //This integer values stores the number of integer properties of this element. Used for
   //initializing the arrays of a FeatureArray instance.
   private static final int INT_PROPERTIES_COUNT = 2;

   //This integer values stores the number of short properties of this element. Used for
   //initializing the arrays of a FeatureArray instance.
   private static final int SHORT_PROPERTIES_COUNT = 1;

   //This integer values stores the number of long properties of this element. Used for
   //initializing the arrays of a FeatureArray instance.
   private static final int LONG_PROPERTIES_COUNT = 1;

   //This integer values stores the number of object properties of this element. Used for
   //initializing Object arrays of a FeatureArray instance.
   private static final int OBJECT_PROPERTIES_COUNT = 5;

   //This integer values stores the number of child groups of this element. Used for
   //initializing childgroup arrays of a FeatureArray instance.
   private static final int CHILD_GROUPS_COUNT = 7;

   //Object with string values of super elements of this element. Used for introspection.
   private static final String[] superElements = new String[]{"ImsControlEvacUniIntrusionElem","ApplicationObjectInterface","ControlInterface","EposElement","HostedElement","LegacyControlElem","LegacyControlEvacElem","LegacyElement","ReferenceableInterface"};
   
   //ElementTypeDescription of this element.
   private static ElementTypeDescription elementTypeDescription = null;
   
  
   
   
   /**
    * Creates a new ImsControlEvacUniIntrusionElem with default values. This constructor is used internally to
    * init fields.
    */
   protected ImsControlEvacUniIntrusionElem(DsElementInitializerObject dsObject){
      // The superclass constructor builds the father description first, which this class's
      // description copies from.
      super(dsObject);
      // Unsynchronized lazy check; a concurrent first construction may build the description
      // twice, and the last assignment wins.
      if(elementTypeDescription == null){
         createElementTypeDescription();
      }
   }
  /**
    * Creates a new ImsControlEvacUniIntrusionElem from the given Map.
    */
   public ImsControlEvacUniIntrusionElem(Map propertiesAndReferences) throws QuickletException {
      // The description must exist before initArrays and setFields, which work on the features it
      // lists.
      this(dsElementInitializerObject);
      // Arrays are sized before setFields, or writing a feature would fail on a missing array.
      initArrays();
      // Entries of the map overwrite the defaults left by initArrays.
      setFields(propertiesAndReferences);
   }

   /**
    * Creates a new ImsControlEvacUniIntrusionElem from the given DecodeData.
    */
   public ImsControlEvacUniIntrusionElem(DecodeData buffer) throws QuickletException {
      // The arrays must be allocated before decode fills them from the buffer.
      this(dsElementInitializerObject);
      initArrays();
      // The buffer is read in the order the arrays were sized for; changing a count breaks
      // decoding of earlier buffers.
      decode(buffer);
   }

   /**
    * Creates a new ImsControlEvacUniIntrusionElem with default values.
    */
   public ImsControlEvacUniIntrusionElem() throws QuickletException  {
      // Leaves every feature at the array default: zero, false or null.
      this(dsElementInitializerObject);
      initArrays();
   }

   /**
    * Creates the ElementTypeDescription of this element from its own descriptions and those of the
    * element it is derived from.
    */
   private static void createElementTypeDescription(){
      
      //all Property descriptions
      PropertyDescription[] propertyDescriptions = new PropertyDescription[]{};

      //get all Properties of the element this element ist derived from
      PropertyDescription[] propertyDescriptionsOfFatherElement = LegacyControlEvacElem.elementTypeDescription().getPropertyList();

		//combine properties of father elements and this element
      PropertyDescription[] propertyList = new PropertyDescription[propertyDescriptionsOfFatherElement.length + propertyDescriptions.length];
      // Father properties come first, so their indices match in this element; the own list is
      // empty, so the result equals the father list.
      System.arraycopy(propertyDescriptionsOfFatherElement, 0, propertyList, 0, propertyDescriptionsOfFatherElement.length);
      System.arraycopy(propertyDescriptions, 0, propertyList, propertyDescriptionsOfFatherElement.length, propertyDescriptions.length);

		//get all References

      //all reference descriptions
      ReferenceDescription[] referenceDescriptions = new ReferenceDescription[]{};

		//get reference description of father element
      ReferenceDescription[] referenceDescriptionsOfFatherElement = LegacyControlEvacElem.elementTypeDescription().getReferenceList();

      //combine reference descriptions of father elements and this element
      ReferenceDescription[] referenceList = new ReferenceDescription[referenceDescriptionsOfFatherElement.length + referenceDescriptions.length];
      // References are kept in the same father-first order; this element adds none.
      System.arraycopy(referenceDescriptionsOfFatherElement, 0, referenceList, 0, referenceDescriptionsOfFatherElement.length);
      System.arraycopy(referenceDescriptions, 0, referenceList, referenceDescriptionsOfFatherElement.length, referenceDescriptions.length);

		//get all ChildGroups

      //all childgroup descriptions
      ChildGroupDescription[] childGroupDescriptions = new ChildGroupDescription[]{};

      //get child group description of father element
      ChildGroupDescription[] childGroupDescriptionsOfFatherElement = LegacyControlEvacElem.elementTypeDescription().getChildGroupList();

		//combine childgroup descriptions of father elements and this element
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[childGroupDescriptionsOfFatherElement.length + childGroupDescriptions.length];
      // Child groups are kept in the same order; this element adds none, yet CHILD_GROUPS_COUNT
      // sizes the instance list as 7.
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
                                  Discipline.INTRUSION,
                                  ElementCategory.CTRL_EVAC_UNI,
                                  "ImsControlEvacUniIntrusionElem",
                                  false,
                                  16);
   }

   /**
    * Creates and initializes the FeatureArray of this element.
    */
   private void initArrays(){
      //create and init featureArray
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      // These counts must match the features listed in the description, or index lookups go out of
      // range.
      featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // createList sets up one slot per child group of the description.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

      //create and init derived propertie arrays
      initDerivedPropertiesArrays();
   }

   /**
    * Returns the elementTypeDescription of this element. Used to get infotmations about this element using
    * introspection of the element.
    */
   public ElementTypeDescription getElementTypeDescription(){
      // Reads the static field directly; it is set by the protected constructor before any public
      // constructor returns.
      return elementTypeDescription;
   }

   /**
    * Returns the elementTypeDescription of this element, creating it if not already done.
    */
   public static ElementTypeDescription elementTypeDescription(){
      // Lets callers, such as subclasses building their own descriptions, obtain it without an
      // instance.
      if(elementTypeDescription == null){
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   /**
    * Returns a copy of the names of this element and all elements it is derived from. This method is used
    * for introspection.
    *
    */
   public String[] getSuperElements(){

      //create and fill output array
      String[] arrayToReturn = new String[superElements.length];
      // A copy is returned so callers cannot alter the shared static array.
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   

   /**
    * Commands of ImsControlEvacUniIntrusionElem; it adds none to those of LegacyControlEvacElem.
    */
   public interface Commands extends com.siemens.fsp.f20.mdgen.LegacyControlEvacElem.Commands{
   }

   
   
}
