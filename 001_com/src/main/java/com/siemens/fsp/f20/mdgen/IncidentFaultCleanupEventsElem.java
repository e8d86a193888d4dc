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
 * Element type for the fault cleanup events incident. It keeps the parent IncidentElem layout, but
 * replaces the parent's first two property descriptions with its own event category and event
 * text.
 */
public class IncidentFaultCleanupEventsElem extends IncidentElem {
  //Statics
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * The sizes of the per-instance feature arrays. The indexIntoObject values 6 and 7 in the
   * property descriptions below must fit the object storage these counts and the parent set up.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  //Attributes
  private static ElementTypeDescription elementTypeDescription = null;
  static Class eventCategoryClass;
  static Class stringClass;

  //Constructors
  /**
   * generic
   */
  protected IncidentFaultCleanupEventsElem(DsElementInitializerObject
      dsElementInitializerObject) {
    // Constructor of the superclass must be called first.
    super(dsElementInitializerObject);
    //create the elementTypeDescription if not done already
    if (elementTypeDescription == null) {
      // The description is built lazily and shared by all instances. The null check is not
      // synchronized, so two threads constructing at the same time may each build it, and the last
      // assignment wins.
      createElementTypeDescription();
    }
  }

  /**
   * constructor with initializing of non derived features.
   * @param propertiesAndReferences not null
   * @throws QuickletException when initializing or source data fails
   */
  public IncidentFaultCleanupEventsElem(Map propertiesAndReferences) throws
      QuickletException {
    // The static dsElementInitializerObject is handed to the protected constructor, so the
    // superclass and the type description are set up before the arrays are created.
    this(dsElementInitializerObject);
    initArrays();
    // The arrays have to exist before setFields writes values into them.
    setFields(propertiesAndReferences);
  }

  /**
   * constructor to use when the from network received ELDAT shall be stored
   * @param buffer received
   * @throws QuickletException when initializing or source data fails
   */
  public IncidentFaultCleanupEventsElem(DecodeData buffer) throws
      QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    // Decoding fills the arrays, so they must be allocated first.
    decode(buffer);
  }

  /**
   * public default constructor.
   * @throws QuickletException by algorithm errors
   */
  public IncidentFaultCleanupEventsElem() throws QuickletException {
    this(dsElementInitializerObject); //the usual constructor but public
    initArrays();
  }

  /**
   * Builds the merged type description. The parent properties at indexes 0 and 1 are replaced by
   * this class's two properties, and the parent's references and child groups are kept unchanged.
   */
  private static void createElementTypeDescription() {
    //the indexes to the values in the fatherProperties that shall be
    //overwritten by the own propertieDescriptons
    int overwrittenPropertyIndexList[] = {0,1};

    PropertyDescription propertyList[] = new PropertyDescription[2];
    ReferenceDescription referenceList[] = new ReferenceDescription[0];
    ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
    try {
      // A non-derived config property that defaults to EventCategory.FAULT_OTHER. The class is
      // loaded once and cached in eventCategoryClass through the assignment inside the
      // conditional.
      propertyList[0] = elementServices.createPropertyDescription(
          "eventCategory"
          , ElementPropertyType.EVENTCATEGORY
          , FeatureCategory.CONFIG
          , false
          , false //derived
          , 1 //cardinality
          , 1 // decodeSequence
          , false //isFileData
          , 2
          , 6 //indexIntoObject
          , eventCategoryClass == null ?
          eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")
          : eventCategoryClass
          , elementServices.getFeatureCodecEventCategory()
          , EventCategory.FAULT_OTHER
      );
      // A derived text-id property whose fixed default text key names this incident type.
      propertyList[1] = elementServices.createPropertyDescription(
          "eventText"
          , ElementPropertyType.TEXTID
          , FeatureCategory.CONFIG
          , false
          , true //derived
          , 1 //cardinality
          , 1 // decodeSequence
          , false //isFileData
          , 3
          , 7 //indexIntoObject
          , stringClass == null ?
          stringClass = loadClass("java.lang.String")
          : stringClass
          , elementServices.getFeatureCodecString()
          , "incidents.FaultCleanupEvents"
      );

 } catch (RuntimeException e) {
      // Any runtime failure while building the descriptions is logged and rethrown, so the first
      // caller of the type description fails instead of getting a partial one.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                   new String[] {
                                   "IncidentFaultCleanupEventsElem"},
                                   e);
      log.logp(Level.ERROR, "IncidentFaultCleanupEventsElem", "static()",
            msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];

    PropertyDescription[] fatherProperties =
        IncidentElem.elementTypeDescription().getPropertyList();
    // Target size is parent count + 2 own − 2 overwritten, which equals the parent count. For
    // example, 10 parent properties give 10 + 2 − 2 = 10 entries.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
        propertyList,
        overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length -
        overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[])
        newPropertys.toArray(
        new PropertyDescription[
        fatherProperties.length
        + propertyList.length
        - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences =
        IncidentElem.elementTypeDescription().getReferenceList();
    // This class adds no references, so the result is a copy of the parent's references.
    ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups =
        IncidentElem.elementTypeDescription().getChildGroupList();
    // No child groups are added either; only the parent's child groups are copied.
    ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // The type is registered under the class name, in discipline FIRE. The flag and the value 8
    // are passed through to elementServices as they stand.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList
        , newReferenceList
        , newChildGroupList
        , commandInfos
        , Discipline.FIRE
        , ElementCategory.UNDEFINED
        , "IncidentFaultCleanupEventsElem"
        , true
        , 8);
  }

  /**
   * create the arrays for the propertyhandling in featureArray
   * Place the created subtypes into the featureArray
   */
  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Runs after the own arrays are allocated, so derived properties can be set up against the
    // finished featureArray.
    initDerivedPropertiesArrays();
  }

  /**
   * getter for derived, generic getters must use this method
   * @return the instance description of my class
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the shared static description. It is non-null once any constructor has run.
    return elementTypeDescription;
  }

  /**
   * test and initialize if necessary and give back the elementtypedescription
   * @return the stored elementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lets callers reach the description without an instance, for example subclasses that merge it
    // as their parent.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * @return always true
   */
  public boolean isShareable() {
    return true;
  }

  /**
   * get the class for the real parameter of a propery or reference
   * @param classFormSpec fully qualified class name
   * @return Class for including in description
   */
  static Class loadClass(String classFormSpec) {
    Class result = null;
    try {
      result = Class.forName(classFormSpec);
    } catch (ClassNotFoundException e) {
      // A missing class is turned into an Error, so it is not caught by the RuntimeException
      // handler during property setup.
      throw new NoClassDefFoundError(e.getMessage());

    }
    return result;
  }

  //Commands
  public interface Commands extends IncidentElem.Commands {
  }
}
