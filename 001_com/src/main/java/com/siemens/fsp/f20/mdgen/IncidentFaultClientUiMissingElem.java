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
 * Element type for the missing client UI fault incident. It has its own event category and event
 * text in place of parent properties 0 and 1.
 */
public class IncidentFaultClientUiMissingElem extends IncidentElem {
  //Statics
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * The sizes of the per-instance feature arrays. The indexIntoObject values 6 and 7 below have to
   * fit within the object storage.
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
  protected IncidentFaultClientUiMissingElem(DsElementInitializerObject
      dsElementInitializerObject) {
    // Constructor of the superclass must be called first.
    super(dsElementInitializerObject);
    //create the elementTypeDescription if not done already
    if (elementTypeDescription == null) {
      // The description is built once and shared. The unsynchronized null check allows a duplicate
      // build if two threads race.
      createElementTypeDescription();
    }
  }

  /**
   * constructor with initializing of non derived features.
   * @param propertiesAndReferences not null
   * @throws QuickletException when initializing or source data fails
   */
  public IncidentFaultClientUiMissingElem(Map propertiesAndReferences) throws
      QuickletException {
    // Delegation sets up super and the description before the arrays are allocated.
    this(dsElementInitializerObject);
    initArrays();
    // setFields writes into the arrays created just above.
    setFields(propertiesAndReferences);
  }

  /**
   * constructor to use when the from network received ELDAT shall be stored
   * @param buffer received
   * @throws QuickletException when initializing or source data fails
   */
  public IncidentFaultClientUiMissingElem(DecodeData buffer) throws
      QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    // The decoded data lands in the freshly allocated arrays.
    decode(buffer);
  }

  /**
   * public default constructor.
   * @throws QuickletException by algorithm errors
   */
  public IncidentFaultClientUiMissingElem() throws QuickletException {
    this(dsElementInitializerObject); //the usual constructor but public
    initArrays();
  }

  /**
   * Combines the parent description with two own properties that replace parent indexes 0 and 1.
   * Parent references and child groups are carried over unchanged.
   */
  private static void createElementTypeDescription() {
    //the indexes to the values in the fatherProperties that shall be
    //overwritten by the own propertieDescriptons
    int overwrittenPropertyIndexList[] = {0,1};

    PropertyDescription propertyList[] = new PropertyDescription[2];
    ReferenceDescription referenceList[] = new ReferenceDescription[0];
    ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
    try {
      // A non-derived config event category that defaults to FAULT_OTHER. Its class is loaded once
      // and kept in eventCategoryClass.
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
      // A derived text-id whose default key names the missing UI fault text.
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
          , "incidents.FaultOtherBacnetUiMissing"
      );

 } catch (RuntimeException e) {
      // The failure is logged under this class name and rethrown, so the description stays null.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                   new String[] {
                                   "IncidentFaultClientUiMissingElem"},
                                   e);
      log.logp(Level.ERROR, "IncidentFaultClientUiMissingElem", "static()",
            msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];

    PropertyDescription[] fatherProperties =
        IncidentElem.elementTypeDescription().getPropertyList();
    // Size is parent + 2 − 2, which keeps the parent length. For example, 10 stays 10.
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
    // No own references are added, so this copies the parent's references.
    ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups =
        IncidentElem.elementTypeDescription().getChildGroupList();
    // No own child groups are added, so this copies the parent's child groups.
    ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // Registered under this class name in discipline FIRE. The flag and the value 8 are forwarded
    // to elementServices as given.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList
        , newReferenceList
        , newChildGroupList
        , commandInfos
        , Discipline.FIRE
        , ElementCategory.UNDEFINED
        , "IncidentFaultClientUiMissingElem"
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
    // Must follow the array allocation so the derived property setup sees the final featureArray.
    initDerivedPropertiesArrays();
  }

  /**
   * getter for derived, generic getters must use this method
   * @return the instance description of my class
   */
  public ElementTypeDescription getElementTypeDescription() {
    // One static description is shared by every instance.
    return elementTypeDescription;
  }

  /**
   * test and initialize if necessary and give back the elementtypedescription
   * @return the stored elementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    // The description is created on demand for static callers that have no instance.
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
      // A missing class surfaces as an Error that the RuntimeException catch during property setup
      // does not intercept.
      throw new NoClassDefFoundError(e.getMessage());

    }
    return result;
  }

  //Commands
  public interface Commands extends IncidentElem.Commands {
  }
}
