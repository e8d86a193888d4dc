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
 * DsElement implementation of the InfoSystemLineBusy incident
 */
public class IncidentInfoSystemLineBusyElem extends IncidentElem {

   /** number of boolean properties including derived properties*/
   private static final int BOOLEAN_PROPERTIES_COUNT = 2;

   /** number of object properties including derived properties*/
   private static final int OBJECT_PROPERTIES_COUNT = 4;

   /** typeDescription object as template for all derived types */
   private static ElementTypeDescription elementTypeDescription = null;

   /** cached Class objects of the property values */
   static Class eventCategoryClass;
   /**
    * Filled lazily by the first createElementTypeDescription call and then reused for every later
    * description; a null here just means it is not loaded yet.
    */
   static Class stringClass;

   /** elementTypeDescription extending constructor */
   protected IncidentInfoSystemLineBusyElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);

      // Lazy build on the first instance; it is not synchronized, so two concurrent first builds
      // can each assign the field.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /** 
    *  Creates a instance of the IncidentInfoSystemLineBusyElem class and initializes all attributes
    *  with values read from the properties map. On property failures a QuickletException will be thrown. 
    */
   public IncidentInfoSystemLineBusyElem(Map propertiesAndReferences) throws QuickletException {
      // The protected constructor runs first so that the type description exists before the arrays
      // and fields are set up.
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
      setFields(propertiesAndReferences);
   }

   /** 
    *  Creates a instance of the IncidentInfoSystemLineBusyElem class and initializes all attributes
    *  with values decoded from data buffer. On failures with persistent data a QuickletException will be thrown. 
    */
   public IncidentInfoSystemLineBusyElem(DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
      // Decoding writes into the arrays, so initArrays must be called before it.
      this.decode(buffer);
   }

   /** 
    *  Creates a non-initialized instance of the IncidentInfoSystemLineBusyElem class.
    */
   public IncidentInfoSystemLineBusyElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
   }

   /** create the own typedescription*/
   private static void createElementTypeDescription() {
      
      /* list of inherited or redefined properties */
      int[] overwrittenPropertyIndexList;
      
      /* list defining the own new properties */
      PropertyDescription[] propertyList ;
      
      /* list defining the own new referencese*/
      ReferenceDescription[] referenceList;
      
      /* list defining the own new child groups*/
      ChildGroupDescription[] childGroupList;
      
      /* CommandInfo Array */
      CommandInfo[] commandInfos;
      
      /* Intermediate Variables */
      List newPropertys;
      PropertyDescription[] fatherProperties;
      PropertyDescription[] newPropertyList;
      ReferenceDescription[] fatherReferences;
      ReferenceDescription[] newReferenceList;
      ChildGroupDescription[] fatherChildGroups;
      ChildGroupDescription[] newChildGroupList;
      
      // Entries pair up in order with propertyList: parent index 0 is replaced by entry 0 and
      // parent index 1 by entry 1.
      overwrittenPropertyIndexList = new int[] {
           0,     //property index of EventCategory
           1     //property index of EventText
      };
      propertyList = new PropertyDescription[2];
      referenceList = new ReferenceDescription[0];
      childGroupList = new ChildGroupDescription[0];

      /* create PropertyDescriptions */
      try {
         // Overrides parent index 0; bitMaskIndex 2 and position 6 must be unique and below the
         // bitMaskLength of 8.
         propertyList[0] = elementServices.createPropertyDescription("eventCategory",
            /* PropertyCategory: */ ElementPropertyType.EVENTCATEGORY,
            /* FeatureCategory: */ FeatureCategory.CONFIG,
            /* allowAlarmAdress: */ false,
            /* allowApplicationDateTime: */ false,
            /* maximumNumberOfInstances: */ 1,
            /* minimumNumberOfInstances: */ 1,
            /* multiValueHandling: */ false,
            /* bitMaskIndex: */ 2,
            /* position: */ 6,
            /* classObject: */ eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")),
            /* codecObject: */ elementServices.getFeatureCodecEventCategory(),
            /* defaultValue: */ EventCategory.INFO_SYSTEM);
         // Overrides parent index 1; only the default text key sets this class apart from its
         // siblings.
         propertyList[1] = elementServices.createPropertyDescription("eventText",
            /* PropertyCategory: */ ElementPropertyType.TEXTID,
            /* FeatureCategory: */ FeatureCategory.CONFIG,
            /* allowAlarmAdress: */ false,
            /* allowApplicationDateTime: */ true,
            /* maximumNumberOfInstances: */ 1,
            /* minimumNumberOfInstances: */ 1,
            /* multiValueHandling: */ false,
            /* bitMaskIndex: */ 3,
            /* position: */ 7,
            /* classObject: */ stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
            /* codecObject: */ elementServices.getFeatureCodecString(),
            /* defaultValue: */ "incidents.InfoSystemLineBusy" );
      } catch (RuntimeException ex) {
         // The failure is logged and rethrown; because the description stays null, a later call
         // will try to build it again.
         String errMsg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentInfoSystemLineBusyElem"}, ex);
         log.logp(Level.ERROR, "IncidentInfoSystemLineBusyElem", "static()", errMsg.toString());
         throw new RuntimeException(errMsg);
      }
      
      /*create list of CommandInfos*/
      commandInfos = new CommandInfo[0];
      
      /*build new PropertyList*/
      fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();

      // Merged size is father count plus own count minus overridden count; the 2 own properties
      // overwrite parent indexes 0 and 1, so the list keeps the parent length.
      newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      // toArray gets an array of that same size, so no null slots are left over if copyFeatureList
      // returns that many entries.
      newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
      
      /*concat references*/
      fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
      // With no own references, the parent references are copied unchanged and in order.
      newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      
      /*concat childgroups*/
      fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
      // With no own child groups, the parent child groups are copied unchanged.
      newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
           
      /* create the typedescription-object */
      elementTypeDescription = elementServices.createElementTypeDescription(
            /* propertyList: */ newPropertyList,
            /* referenceList: */ newReferenceList,
            /* childgroupList: */ newChildGroupList,
            /* commandInfoList: */ commandInfos,
            /* Discipline: */ Discipline.FIRE,
            /* ElementCategory: */ ElementCategory.UNDEFINED,
            /* typeShortName: */ "IncidentInfoSystemLineBusyElem",
            /* extendable: */ true,
            /* bitMaskLength: */ 8);

   }

   /**Initialization of Object- und Bol-Array */
   private void initArrays() {
      // The fixed sizes, 2 booleans and 4 objects, must match the merged property layout, or
      // indexing overruns the arrays.
      this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      this.initDerivedPropertiesArrays();
   }

   /** 
    * Returns the ElementTypeDescription of this DsElement. 
    * @return not null
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   /**
    * Method to get typedescription from static context<br>
    * @return not null - may be used from static context
    */
   public static ElementTypeDescription elementTypeDescription() {
      // Allows the description to be used before any instance exists.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }
   
   /**
    * Returns true, if this DsElement is a shareable element.
    * @return true, if the element is shareable or false if not. 
    */
   public boolean isShareable() {
      return true;
   }

   /**
    * Returns a java.lang.Class object for a class, interface, or array class with the specified fully qualified name.
    * This method is just a wrapper for java.lang.Class.forName that turns a ClassNotFoundException into a NoClassDefFoundError.
    * @param className the name of the class to retrieve.
    * @return the java.lang.Class object representing the class for that name.
    * @throws NoClassDefFoundError this error is thrown, when the class for that name is not found.
    */
   static Class classForName(String className) {
      try {
         // A missing class surfaces as an unchecked NoClassDefFoundError.
         return Class.forName(className);
      }
      catch (ClassNotFoundException cnfe) {
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }

   public interface Commands extends IncidentElem.Commands {}
   
}
