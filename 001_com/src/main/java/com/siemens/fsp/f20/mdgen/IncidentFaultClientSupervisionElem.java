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
 * Element type for the client supervision fault incident. It replaces parent properties 0 and 1
 * with an event category and event text, and otherwise inherits the parent description.
 */
public class IncidentFaultClientSupervisionElem extends IncidentElem {
  //Statics
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * The sizes of the per-instance feature arrays. The indexIntoObject values 6 and 7 below must
   * fit the object storage these counts and the parent provide.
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
  protected IncidentFaultClientSupervisionElem(DsElementInitializerObject
      dsElementInitializerObject) {
    // Constructor of the superclass must be called first.
    super(dsElementInitializerObject);
    //create the elementTypeDescription if not done already
    if (elementTypeDescription == null) {
      // The shared description is created on first construction. The check is unsynchronized, so
      // concurrent first use may build it more than once.
      createElementTypeDescription();
    }
  }

  /**
   * constructor with initializing of non derived features.
   * @param propertiesAndReferences not null
   * @throws QuickletException when initializing or source data fails
   */
  public IncidentFaultClientSupervisionElem(Map propertiesAndReferences) throws
      QuickletException {
    // The protected constructor is run with the static initializer object first, so super and the
    // description are ready before the arrays are allocated.
    this(dsElementInitializerObject);
    initArrays();
    // setFields needs the arrays allocated on the previous line.
    setFields(propertiesAndReferences);
  }

  /**
   * constructor to use when the from network received ELDAT shall be stored
   * @param buffer received
   * @throws QuickletException when initializing or source data fails
   */
  public IncidentFaultClientSupervisionElem(DecodeData buffer) throws
      QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    // The decoded values are stored into the arrays allocated just before.
    decode(buffer);
  }

  /**
   * public default constructor.
   * @throws QuickletException by algorithm errors
   */
  public IncidentFaultClientSupervisionElem() throws QuickletException {
    this(dsElementInitializerObject); //the usual constructor but public
    initArrays();
  }

  /**
   * Merges the parent description with this class's two properties, which overwrite parent indexes
   * 0 and 1. References and child groups come only from the parent.
   */
  private static void createElementTypeDescription() {
    //the indexes to the values in the fatherProperties that shall be
    //overwritten by the own propertieDescriptons
    int overwrittenPropertyIndexList[] = {0,1};

    PropertyDescription propertyList[] = new PropertyDescription[2];
    ReferenceDescription referenceList[] = new ReferenceDescription[0];
    ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
    try {
      // A non-derived config event category that defaults to FAULT_OTHER. The class object is
      // cached in eventCategoryClass the first time it is used.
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
      // A derived text-id whose default key identifies the client supervision fault text.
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
          , "incidents.FaultOtherBacnetClientSupervision"
      );

 } catch (RuntimeException e) {
      // A failure is logged with the class name and rethrown, so no half-built description is ever
      // stored.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                   new String[] {
                                   "IncidentFaultClientSupervisionElem"},
                                   e);
      log.logp(Level.ERROR, "IncidentFaultClientSupervisionElem", "static()",
            msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];

    PropertyDescription[] fatherProperties =
        IncidentElem.elementTypeDescription().getPropertyList();
    // Size is parent + 2 − 2 = parent length. For example, 10 parent properties remain 10 after
    // the overwrite.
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
    // With an empty own reference list, this just copies the parent's references.
    ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups =
        IncidentElem.elementTypeDescription().getChildGroupList();
    // With an empty own child group list, this copies the parent's child groups.
    ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // Registered under this class name in discipline FIRE. The flag and the value 8 are passed to
    // elementServices unchanged.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList
        , newReferenceList
        , newChildGroupList
        , commandInfos
        , Discipline.FIRE
        , ElementCategory.UNDEFINED
        , "IncidentFaultClientSupervisionElem"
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
    // Called after the own arrays exist, so derived property storage lines up with them.
    initDerivedPropertiesArrays();
  }

  /**
   * getter for derived, generic getters must use this method
   * @return the instance description of my class
   */
  public ElementTypeDescription getElementTypeDescription() {
    // The static description is shared by all instances of this class.
    return elementTypeDescription;
  }

  /**
   * test and initialize if necessary and give back the elementtypedescription
   * @return the stored elementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Static access builds the description on demand without needing an instance.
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
      // A ClassNotFoundException becomes an Error, which escapes the RuntimeException catch during
      // description setup.
      throw new NoClassDefFoundError(e.getMessage());

    }
    return result;
  }

  //Commands
  public interface Commands extends IncidentElem.Commands {
  }
}
