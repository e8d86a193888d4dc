package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

// Namespace: RequestGrantDenySinglePmiMemberElem
/**
 * The class implements the element type
 * RequestGrantDenySinglePmiMemberElem.
 */
public class RequestGrantDenySinglePmiMemberElem extends RequestGrantDenyBasePmiMemberElem {

  // +++++ Element type description +++++

  // Counts of properties and child groups
  private static final int INT_PROPERTIES_COUNT         =  3;
  /**
   * The slot counts must match the inherited layout used by accessors and by decode.
   */
  private static final int LONG_PROPERTIES_COUNT        =  1;
  private static final int OBJECT_PROPERTIES_COUNT      =  6;
  /**
   * Three child group slots are allocated; the combined list keeps three entries because this type
   * replaces one base group instead of adding one.
   */
  private static final int CHILD_GROUPS_COUNT           =  3;

  // Array with name and qualified name of super element
  private static final String[] superElements =
    {"RequestGrantDenySinglePmiMemberElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "RequestGrantDenyBasePmiMemberElem"};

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
  protected RequestGrantDenySinglePmiMemberElem(DsElementInitializerObject dsElementInitializerObject)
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
  public RequestGrantDenySinglePmiMemberElem(Map propertiesAndReferences) throws QuickletException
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
  public RequestGrantDenySinglePmiMemberElem(DecodeData buffer) throws QuickletException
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
  public RequestGrantDenySinglePmiMemberElem() throws QuickletException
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

    // index 0 of the base child groups is overwritten by this element type
    int[] overwrittenChildGroupIndexList = new int[1];

    // +++++ Initialize properties and references +++++

    // Description of properties
    PropertyDescription[] propertyList = new PropertyDescription[0];

    // Description of referenceDescriptions
    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    // Description of ChildGroupDescriptions
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    // This description takes the place of the base child group at index 0, given by the zero in
    // overwrittenChildGroupIndexList, so it is not appended.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
        "requestGrantDenyPmi",                      		 // name
        FeatureCategory.CONFIG,                          
        "RequestGrantDenyPmiReferenceElem",                // qualified name of the referenced element type
        true,                                              // mark if childs of this child group shall be written
        0,                                               // lowerMultiplicity
        1,                                               // upperMultiplicity
        true,                                              // potential parent
        2,                                                 // governing codec (FEATURE_CODEC)
        12,                                         // l2sb
        dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
    // Description of commands
    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText};

    // +++++ Copy properties and references from base +++++

    // copy property list of base element
    PropertyDescription[] fatherProperties = RequestGrantDenyBasePmiMemberElem.elementTypeDescription().getPropertyList();

    // create new field for properties
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    
    // move values to the new field
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    // Own properties follow the inherited ones; here none are added.
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

    // copy reference list of base element
    ReferenceDescription[] fatherReferences = RequestGrantDenyBasePmiMemberElem.elementTypeDescription().getReferenceList();
    
    // create new field for referenceDescriptions
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    
    // move values to the new field
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    // References are base first and then own references, which here are none.
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

    // copy childGroups of base element
    ChildGroupDescription[] fatherChildGroups = RequestGrantDenyBasePmiMemberElem.elementTypeDescription().getChildGroupList();
    
    // create new field for childGroupDescriptions
    List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
    // The size is base plus own minus overwritten; for example, with three base groups it is 3 + 1
    // - 1 = 3, matching CHILD_GROUPS_COUNT.
    ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

    // +++++ Create element type description +++++
    RequestGrantDenySinglePmiMemberElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,                           // contained in discipline (range: FIRE, SAFETY, ALARM_MANAGEMENT, COMMON)
      ElementCategory.RGD_MEMBER,                  // category
      "RequestGrantDenySinglePmiMemberElem",       // name
      false,                                     // mark to fit on a one block read / write operation
      14                                          // used codec version number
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
    // Array sizes must agree with the combined description built above.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    // The arrays are recreated here, so this must run before setFields or decode.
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
    // This returns the static description that the constructors created.
    return RequestGrantDenySinglePmiMemberElem.elementTypeDescription;
  }

  /**
   * The ElementTypeDescription of this element is accessed and returned by this method.
   *
   * @return
   *           The ElementTypeDescription of this element.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Lazy creation also serves static callers, and it calls the base element's description first.
    if (RequestGrantDenySinglePmiMemberElem.elementTypeDescription == null)
    {
      // Creation may call loadClass to resolve DsElement for the child group description.
      RequestGrantDenySinglePmiMemberElem.createElementTypeDescription();
    }
    // The description is shared by every instance of this type.
    return RequestGrantDenySinglePmiMemberElem.elementTypeDescription;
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
    // A copy protects the static name array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    // Entry 0 is always this type's own simple name.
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

  // Lazily loaded class object of DsElement
  static Class dsElementClass;
  
  /**
   * Resolves a class by name; the result is cached in dsElementClass by the caller.
   */
  static Class loadClass(String className) {
    try {
      // This uses the Class.forName lookup, which also initializes the class.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class is turned into an Error, so callers do not need to handle a checked
      // exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
