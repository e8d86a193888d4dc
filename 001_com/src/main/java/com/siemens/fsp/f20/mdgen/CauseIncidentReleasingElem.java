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
 *Generated Class to represent the element CauseIncidentReleasingElem
 */
@SuppressWarnings({"unchecked","serial"})
public class CauseIncidentReleasingElem
 extends CauseIncidentElem{

  //size must accord to the getter methods of the command mask
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  //array of all super elements of the element
  private static final String[] superElements = new String[] {
    "CauseIncidentReleasingElem","ApplicationObjectInterface",
    "CauseIncidentElem","ConfigurationAppendixableInterface","EposElement",
    "FC20Element","ReferenceableInterface"
  };

  private static ElementTypeDescription elementTypeDescription = null;

  static Class eventCategoryClass;

  /**
   * Returns an object of a new sub class of CauseIncidentReleasingElem
   * for creation only to be used from classes extending CauseIncidentReleasingElem.
   * @param dsElementInitializerObject  the initialize parameter for creating new
   *                                   control blocks e.g. the priIndex :-)
   */
  protected CauseIncidentReleasingElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null){
      createElementTypeDescription();
    }
  }

  /**
   * Constructor with the raw data of the fcList of the element.
   * @param propertiesAndReferences  HashMap : containing the new property fields
   *                                         the fields can not contain unbound-Objects
   *                                         (this performance reason)
   * @throws QuickletException  The exception if something goes wrong
   */
  public CauseIncidentReleasingElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor for decoding the element from a DecodeBuffer with the given
   * structure and a header.
   * @param buffer  DecodeBuffer : containing the data to decode and
   *                               the structure for interpreting the fcs
   * @throws QuickletException  The exception if something goes wrong
   */
  public CauseIncidentReleasingElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor (The default Constructor)
   * @throws QuickletException  The exception if something goes wrong
   */
  public CauseIncidentReleasingElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /*
   * creates a readonly instance of the ElementTypeDescription
   */
  private static void createElementTypeDescription(){
    // Index 0 of the parent properties and of the parent references is overwritten by this
    // element's own entries instead of being appended.
    int[] overwrittenPropertyIndexList = new int[]{0};
    int[] overwrittenReferenceIndexList = new int[]{0};
    // eventCategory is runtime, unlike the config-only usageTc of the Evac element, and defaults
    // to ALARM.
    PropertyDescription[] propertyList = new PropertyDescription[1];
    try {
      // Index 6 is the last of the seven object slots allocated in initArrays.
      propertyList[0] = elementServices.createPropertyDescription(
        // name of the property
        "eventCategory",
        // Datatype of the property
        ElementPropertyType.EVENTCATEGORY ,
        // feature category of the property
        FeatureCategory.CONFIG,
        // derived
        false,
        // runtime
        true,
        // lowerBinding
        1,
        // upperBinding
        1,
        // onlyNewReferenceablePartner
        false,
        // index
        6,
        // version
        10, 
        // enumclass
        (eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass),
        // feature codec for the property
        elementServices.getFeatureCodecEventCategory(),
        //default value as Object
        EventCategory.ALARM
      );
    }
    catch(RuntimeException e) {
      // A failure is logged with the class name and rethrown unchecked, so a broken property
      // description is never silently skipped.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"CauseIncidentReleasingElem"}, e);
      log.logp(Level.ERROR, "CauseIncidentReleasingElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // incidentSource replaces the parent's reference at index 0, per
    // overwrittenReferenceIndexList; its target is SiteElem with back reference incidentCauses and
    // exactly one partner.
    ReferenceDescription[] referenceList = new ReferenceDescription[]{
      elementServices.createReferenceDescription(
        // name of the reference descriptor
        "incidentSource",
        // feature category of the reference
        FeatureCategory.CONFIG,
        // assiciated interface
        "ReferenceableInterface",
        // lowerBinding
        true,
        // upperBinding
        true,
        // onlyNewReferenceablePartner
        false,
        // associatedElement
        "SiteElem",
        // name in the target
        "incidentCauses",
        // has a hard referenz over CP upper
        true,
        // has a hard referenz over CP lower
        false,
        // inicidenceLower Property
        1,
        // incidenceUpperProperty
        1,
        // owner of the referenz
        false,
        // index - index must be unique in the FSP context
        0,
        // version
        12, 
        // featureCodec if this reference has a codec
        elementServices.getFeatureCodecReference()
      )
    };
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
    };
    //zugeordnetes CommandObject
    CommandInfo[] commandInfos = new CommandInfo[]{
      CommandPoolImpl.rqSetCustomerText
      };

    // Unlike the other elements, properties and references are merged with copyFeatureList so
    // overwritten parent entries are dropped.
    PropertyDescription[] fatherProperties = CauseIncidentElem.elementTypeDescription().getPropertyList();
    // The expected size is parent + own - overwritten; with a parent of n properties, one own and
    // one overwritten it stays n.
    List newPropertys = copyFeatureList(
                        fatherProperties,
                        propertyList,
                        overwrittenPropertyIndexList,
                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The target array length must equal the list size computed above; if the list is smaller,
    // toArray leaves trailing null entries.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = CauseIncidentElem.elementTypeDescription().getReferenceList();
    // Same sizing rule for references: one own reference replacing one parent reference keeps the
    // count unchanged.
    List newReferences = copyFeatureList(
                        fatherReferences,
                        referenceList,
                        overwrittenReferenceIndexList,
                        fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
    ChildGroupDescription[] fatherChildGroups = CauseIncidentElem.elementTypeDescription().getChildGroupList();
    // Child groups have no overwrites, so a plain append is used.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // CAUSE_RELEASING differs from the protection elements' CAUSE_PROTECTION; elementClassId is
    // 16.
    elementTypeDescription = elementServices.createElementTypeDescription(
      // list of Properties
      newPropertyList,
      // list of Referencen
      newReferenceList,
      // list of ChilfdGroups
      newChildGroupList,
      // list of CommandID
      commandInfos,
      // discipline
      Discipline.FIRE,
      // ElementCat
      ElementCategory.CAUSE_RELEASING,
      // inskrabel
      "CauseIncidentReleasingElem",
      // definesServiceStatus
      false,
      // elementClassId
      16
    );
  }

  /*
   * initializes all fcList arrays of the feature array,
   * including all special arrays for calculated properties
   */
  private void initArrays(){
    //initialize property arrays
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    // Seven object slots, the last, index 6, holding eventCategory.
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    //initialise property arrays of calculated properties and link the usageCounters
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the ElementTypeDescription of this element at runtime.
   *
   * @return the ElementTypeDescription of this element
   */
  public ElementTypeDescription getElementTypeDescription(){
    // Any constructor has already built the description before this can be called.
    return elementTypeDescription;
  }

  /**
   * The static access to the generated ElementDescription.
   *
   * @return the ElementTypeDescription of the element
   */
  public static ElementTypeDescription elementTypeDescription(){
    // Static callers may come first, so the lazy build is repeated here.
    if (elementTypeDescription == null){
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns an array with the names of all super Elements.
   *
   * @return the names of all super elements of the element
   */
  public String[] getSuperElements(){
    //the array to return - function should not modify the static array
    String[] arrayToReturn = new String[superElements.length];
    // A copy protects the shared static array from callers.
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

      // Wraps ClassNotFoundException into NoClassDefFoundError so a missing EventCategory class
      // aborts the description build.
      static Class loadClass(String className) {
      try {
        return Class.forName(className);
      }
      catch(ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
     }
    }


  //============================= Interface CommandObject ==============================

   public interface Commands extends CauseIncidentElem.Commands{

  }

}
