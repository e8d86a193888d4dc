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
 *Generated Class to represent the element CauseIncidentProtectionElem
 */
@SuppressWarnings({"unchecked","serial"})
public abstract class CauseIncidentProtectionElem
 extends CauseIncidentElem{

  //size must accord to the getter methods of the command mask
  private static final int INT_PROPERTIES_COUNT = 3;
  // The long slot count is the same in all three of these element classes; it sizes
  // featureArray.longProperties in initArrays.
  private static final int LONG_PROPERTIES_COUNT = 1;
  // Seven object slots; a subclass adding one object property raises this to eight and puts the
  // new one at the last index.
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  //array of all super elements of the element
  private static final String[] superElements = new String[] {
    "CauseIncidentProtectionElem","ApplicationObjectInterface",
    "CauseIncidentElem","ConfigurationAppendixableInterface","EposElement",
    "FC20Element","ReferenceableInterface"
  };

  // Built lazily on first use and shared by every instance; the null check is not synchronized, so
  // two threads racing here may each build one and the last assignment wins.
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Returns an object of a new sub class of CauseIncidentProtectionElem
   * for creation only to be used from classes extending CauseIncidentProtectionElem.
   * @param dsElementInitializerObject  the initialize parameter for creating new
   *                                   control blocks e.g. the priIndex :-)
   */
  protected CauseIncidentProtectionElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The super constructor has already made sure the parent description exists, which
    // createElementTypeDescription reads to build this one.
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
  public CauseIncidentProtectionElem(Map propertiesAndReferences) throws QuickletException {
    // Delegating first builds the type description; initArrays must run before setFields, since
    // setFields writes into the arrays it allocates.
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
  public CauseIncidentProtectionElem(DecodeData buffer) throws QuickletException {
    // Arrays are allocated before decode so the decoded values have slots to land in; swapping
    // these two steps would leave decode writing into arrays that are not yet sized.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor (The default Constructor)
   * @throws QuickletException  The exception if something goes wrong
   */
  public CauseIncidentProtectionElem() throws QuickletException {
    // Leaves every slot at its Java default, 0 or null, since no data is applied.
    this(dsElementInitializerObject);
    initArrays();
  }

  /*
   * creates a readonly instance of the ElementTypeDescription
   */
  private static void createElementTypeDescription(){
    // This element adds no own properties, references or child groups, so each merged list below
    // equals the parent's list.
    PropertyDescription[] propertyList = new PropertyDescription[]{
    };
    ReferenceDescription[] referenceList = new ReferenceDescription[]{
    };
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
    };
    //zugeordnetes CommandObject
    CommandInfo[] commandInfos = new CommandInfo[]{
      CommandPoolImpl.rqSetCustomerText
      };

    // Calling the parent's static accessor builds the parent description if needed, so the parent
    // is always complete before the child copies it.
    PropertyDescription[] fatherProperties = CauseIncidentElem.elementTypeDescription().getPropertyList();
    // Parent entries come first and own entries are appended, which keeps inherited indexes
    // stable; with a parent of n properties the result here still has n entries.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = CauseIncidentElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = CauseIncidentElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // elementClassId 14 is passed here; the Evac subclass uses 15 and the Releasing element 16.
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
      "CauseIncidentProtectionElem",
      // definesServiceStatus
      false,
      // elementClassId
      14
    );
  }

  /*
   * initializes all fcList arrays of the feature array,
   * including all special arrays for calculated properties
   */
  private void initArrays(){
    //initialize property arrays
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    // initArrays replaces any arrays set by superclass construction, so the counts here must cover
    // every inherited slot as well.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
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
    // Instance access without the null check: any constructor has already run the static creation.
    return elementTypeDescription;
  }

  /**
   * The static access to the generated ElementDescription.
   *
   * @return the ElementTypeDescription of the element
   */
  public static ElementTypeDescription elementTypeDescription(){
    // The static path works without any instance, so it repeats the lazy build done in the
    // constructor.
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
    // A copy is returned so callers cannot alter the shared static array.
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  //============================= Interface CommandObject ==============================

   public interface Commands extends CauseIncidentElem.Commands{

  }

}
