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

/**
 *Generated Class to represent the element CauseIncidentProtectionEvacElem
 */
@SuppressWarnings({"unchecked","serial"})
public abstract class CauseIncidentProtectionEvacElem
 extends CauseIncidentProtectionElem
 implements TcActivationDelayableCauseEvacInterface{

  //size must accord to the getter methods of the command mask
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 8;
  // usageTc takes the last object slot, index 7 of 8, matching the index 7 given in its property
  // description.
  protected static final int OBJECT_usageTc = OBJECT_PROPERTIES_COUNT - 1;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  //array of all super elements of the element
  private static final String[] superElements = new String[] {
    "CauseIncidentProtectionEvacElem","ApplicationObjectInterface",
    "CauseIncidentElem","CauseIncidentProtectionElem","ConfigurationAppendixableInterface",
    "EposElement","FC20Element","ReferenceableInterface","TcActivationDelayableCauseEvacInterface",
    "TcActivationDelayableCauseInterface"
  };

  private static ElementTypeDescription elementTypeDescription = null;

  // Cached Class of the enum, loaded once on first description build.
  static Class causeTcEnumClass;

  /**
   * Returns an object of a new sub class of CauseIncidentProtectionEvacElem
   * for creation only to be used from classes extending CauseIncidentProtectionEvacElem.
   * @param dsElementInitializerObject  the initialize parameter for creating new
   *                                   control blocks e.g. the priIndex :-)
   */
  protected CauseIncidentProtectionEvacElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The parent constructor runs first, so CauseIncidentProtectionElem's description exists
    // before this one copies it.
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
  public CauseIncidentProtectionEvacElem(Map propertiesAndReferences) throws QuickletException {
    // initArrays must precede setFields so values go into arrays of this class's sizes, including
    // the usageTc slot.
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
  public CauseIncidentProtectionEvacElem(DecodeData buffer) throws QuickletException {
    // Arrays are allocated before decode so the decoded values have slots to land in.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor (The default Constructor)
   * @throws QuickletException  The exception if something goes wrong
   */
  public CauseIncidentProtectionEvacElem() throws QuickletException {
    // usageTc stays null here; the enum default in the description is not written into the slot by
    // this constructor.
    this(dsElementInitializerObject);
    initArrays();
  }

  /*
   * creates a readonly instance of the ElementTypeDescription
   */
  private static void createElementTypeDescription(){
    // One own property, usageTc, appended after the parent's properties.
    PropertyDescription[] propertyList = new PropertyDescription[1];
    try {
      // The property index 7 must equal OBJECT_usageTc, or the getter reads a different slot than
      // the one described.
      propertyList[0] = elementServices.createPropertyDescription(
        // name of the property
        "usageTc",
        // Datatype of the property
        ElementPropertyType.ENUM ,
        // feature category of the property
        FeatureCategory.CONFIG,
        // derived
        false,
        // runtime
        false,
        // lowerBinding
        1,
        // upperBinding
        1,
        // onlyNewReferenceablePartner
        false,
        // index
        7,
        // version
        10, 
        // enumclass
        (causeTcEnumClass == null ? (causeTcEnumClass = loadClass("com.siemens.fsp.f20.mdgen.CauseTcEnum")) : causeTcEnumClass),
        // feature codec for the property
        elementServices.getFeatureCodecEnum(),
        //default value as Object
        CauseTcEnum.TC_USED_FOR_SOUNDERS_LIGHTS_EXITS
      );
    }
    catch(RuntimeException e) {
      // A failure while describing the property is logged and rethrown unchecked, so the failure
      // reaches the caller of elementTypeDescription or of the constructor that triggered the
      // build.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"CauseIncidentProtectionEvacElem"}, e);
      log.logp(Level.ERROR, "CauseIncidentProtectionEvacElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    ReferenceDescription[] referenceList = new ReferenceDescription[]{
    };
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
    };
    //zugeordnetes CommandObject
    CommandInfo[] commandInfos = new CommandInfo[]{
      CommandPoolImpl.rqSetCustomerText
      };

    // With a parent of n properties the merged list has n + 1 entries, usageTc last.
    PropertyDescription[] fatherProperties = CauseIncidentProtectionElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = CauseIncidentProtectionElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = CauseIncidentProtectionElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // elementClassId 15 sits next to 14 for the parent and 16 for the Releasing element.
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
      ElementCategory.CAUSE_PROTECTION,
      // inskrabel
      "CauseIncidentProtectionEvacElem",
      // definesServiceStatus
      false,
      // elementClassId
      15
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
    // Eight object slots, one more than the parent, to hold usageTc.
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
    // The constructor guarantees the description was built before any instance exists.
    return elementTypeDescription;
  }

  /**
   * The static access to the generated ElementDescription.
   *
   * @return the ElementTypeDescription of the element
   */
  public static ElementTypeDescription elementTypeDescription(){
    // Static callers may come before any instance, so the lazy build is repeated here.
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
    // A copy is returned so the shared static array stays unchanged.
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * The getter for the property usageTc
   *
   * @return  CauseTcEnum: the value of the property usageTc
   */
  public CauseTcEnum getUsageTc(){
    // Reads slot 7 unchecked; it is null until set or decoded, and a non-CauseTcEnum value there
    // throws ClassCastException.
    return (CauseTcEnum)featureArray.objectProperties[OBJECT_usageTc];
  }

      // Turns the checked ClassNotFoundException into an Error, so a missing enum class stops the
      // description build rather than needing a catch at the call site.
      static Class loadClass(String className) {
      try {
        return Class.forName(className);
      }
      catch(ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
     }
    }


  //============================= Interface CommandObject ==============================

   public interface Commands extends CauseIncidentProtectionElem.Commands, TcActivationDelayableCauseEvacInterface.Commands {

  }

}
