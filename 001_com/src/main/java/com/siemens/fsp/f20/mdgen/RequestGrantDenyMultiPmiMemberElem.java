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

// Namespace: RequestGrantDenyMultiPmiMemberElem
/**
 * The class implements the element type
 * RequestGrantDenyMultiPmiMemberElem.
 */
public class RequestGrantDenyMultiPmiMemberElem extends RequestGrantDenyBasePmiMemberElem {

  // +++++ Element type description +++++

  // Counts of properties and child groups
  private static final int INT_PROPERTIES_COUNT         =  3;
  /**
   * The counts size the feature arrays allocated in initArrays, so they must match the slots the
   * inherited accessors and the codec use.
   */
  private static final int LONG_PROPERTIES_COUNT        =  1;
  private static final int OBJECT_PROPERTIES_COUNT      =  6;
  /**
   * Three child group slots are allocated although this type adds no child group description of
   * its own; the slots cover the groups inherited from the base element.
   */
  private static final int CHILD_GROUPS_COUNT           =  3;

  // Array with name and qualified name of super element
  private static final String[] superElements =
    {"RequestGrantDenyMultiPmiMemberElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "RequestGrantDenyBasePmiMemberElem"};

  // Element type description for this element type
  private static ElementTypeDescription elementTypeDescription = null;


 // +++++Constructors+++++

  /**
   * Constructor for already initialized elements.
   *
   * @param dsElementInitializerObject
   *          The object to be used to initialize this
   *          element directly.
   */
  protected RequestGrantDenyMultiPmiMemberElem(DsElementInitializerObject dsElementInitializerObject)
  {
    // Call super class constructor
    super(dsElementInitializerObject);

    // Create ElementTypeDescription for this element type.
    // Attention: This check is not thread safe!!
    if (elementTypeDescription == null)
    {
      // Create element type description
      createElementTypeDescription();
    }
  }



  /**
   * Constructor which constructs an element and
   * initializes all the fields with the given values.
   *
   * @param propertiesAndReferences
   *              A collection containing all properties and
   *              references of the element mapped by their
   *              refNames.
   * @exception QuickletException
   *              Thrown if there occurs an error during
   *              creation or initialization of the element.
   */
  public RequestGrantDenyMultiPmiMemberElem(Map propertiesAndReferences) throws QuickletException
  {
    // call the initializing constructor
    this(AbstractDsElement.dsElementInitializerObject);
    // Init the feature arrays
    initArrays();
    // initialize the fields of this element type
    setFields(propertiesAndReferences);
  }


  /**
   * Constructor which constructs an element and
   * decodes itself from the given data.
   *
   * @param buffer
   *              The quickstep data to be decoded.
   * @exception QuickletException
   *              Thrown if there occurs an error during
   *              decoding.
   */
  public RequestGrantDenyMultiPmiMemberElem(DecodeData buffer) throws QuickletException
  {
    // call the initializing constructor
    this(AbstractDsElement.dsElementInitializerObject);
    // Init the feature arrays
    initArrays();
    // decode this element
    decode(buffer);
  }


  /**
   * Constructor which constructs an element with
   * empty feature arrays.
   *
   * @exception QuickletException
   *              Thrown if there occurs an error during
   *              creation or initialization of the element.
   */
  public RequestGrantDenyMultiPmiMemberElem() throws QuickletException
  {
    // call the initializing constructor
    this(AbstractDsElement.dsElementInitializerObject);
    // Init the feature arrays
    initArrays();
  }


  /**
   * Creates the element type description for this element type.
   */
  private static void createElementTypeDescription() {

    // +++++ Initialize properties and references +++++

    // Description of properties
    PropertyDescription[] propertyList = new PropertyDescription[0];

    // Description of referenceDescriptions
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    
    // +++++ Initialize child Group description +++++
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // Description of commands
    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText
     };

    // +++++ Copy properties and references from base +++++

    // copy property list of base element
    PropertyDescription[] fatherProperties = RequestGrantDenyBasePmiMemberElem.elementTypeDescription().getPropertyList();

    // create new field for properties
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    
    // move values to the new field
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    // Own descriptions are appended after the inherited ones, so inherited features keep their
    // indexes and own features start at fatherProperties.length; with an empty own list this
    // copies nothing.
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

    // copy reference list of base element
    ReferenceDescription[] fatherReferences = RequestGrantDenyBasePmiMemberElem.elementTypeDescription().getReferenceList();
    
    // create new field for referenceDescriptions
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    
    // move values to the new field
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    // Same layout as for properties: base references first, then own references, which here are
    // none.
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

    // copy childGroups of base element
    ChildGroupDescription[] fatherChildGroups = RequestGrantDenyBasePmiMemberElem.elementTypeDescription().getChildGroupList();
    
    // create new field for childGroupDescriptions
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    
    // move values to the new field
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    // Child groups are combined base first as well; since the own list is empty the result equals
    // the base list.
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    // +++++ Create element type description +++++
    RequestGrantDenyMultiPmiMemberElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,                           // contained in discipline (range: FIRE, SAFETY, ALARM_MANAGEMENT, COMMON)
      ElementCategory.RGD_MEMBER,                  // category
      "RequestGrantDenyMultiPmiMemberElem",        // name
      false,                                     // mark to fit on a one block read / write operation
      13                                          // used codec version number
    );
  }


  /**
   * Initialize the feature arrays. These arrays
   * will be placed in the subclass of this element
   * type. This means, here all feature arrays will
   * be declared.
   */
  private void initArrays()
  {
    // Init arrays for properties
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    // A single long slot and six object slots are allocated regardless of how many are used by the
    // accessors in the hierarchy.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    // These arrays are replaced on every call, so initArrays must run before setFields or decode
    // fill them.
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    
    // Init arrays for reference lists
    // nothing to be done here

    // Init arrays for childGroup lists
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Init arrays for derived properties
    initDerivedPropertiesArrays();
  }


 // +++++Getters+++++

  /**
   * Interface method: get the ElementTypeDescription for this element.
   *
   * @return
   *           The ElementTypeDescription of this element.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // This returns the shared static description without a null check; it is set by the
    // initializing constructor, which every public constructor calls first.
    return RequestGrantDenyMultiPmiMemberElem.elementTypeDescription;
  }

  /**
   * The ElementTypeDescription of this element is accessed and returned by this method.
   *
   * @return
   *           The ElementTypeDescription of this element.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Lazy creation also serves static callers that never construct an instance, such as
    // subclasses that copy this description.
    if (RequestGrantDenyMultiPmiMemberElem.elementTypeDescription == null)
    {
      // Creating the description first asks the base element for its own description, so the base
      // type is initialized before this one.
      RequestGrantDenyMultiPmiMemberElem.createElementTypeDescription();
    }
    // Every instance of this type returns the same description object.
    return RequestGrantDenyMultiPmiMemberElem.elementTypeDescription;
  }

  /**
   * Returns the array with all simple names
   * and qualified names of all super elements.
   * The first element of the array always is the simple element name of this instance.
   *
   * @return
   *          The array containing
   *          the simple names of all super elements.
   */
  public String[] getSuperElements()
  {
    // A copy is returned so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    // The first entry is this type's own simple name, followed by the names of its super elements.
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }
  
  
  /**
   * ElementCommandPool (interface) containing all
   * command ids used in ElementTypeDescriptions
   * (featureDescription entries for commands of this
   * element type).
   */
  public static interface Commands extends RequestGrantDenyBasePmiMemberElem.Commands {
    // Nothing inside here, since there are no new commands defined for this element type.
  }
}
