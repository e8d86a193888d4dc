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

// Namespace: RequestGrantDenyPmiReferenceElem
/**
 * The class implements the element type
 * RequestGrantDenyPmiReferenceElem.
 */
public class RequestGrantDenyPmiReferenceElem extends FC20Element {

  // +++++ Element type description +++++

  // Counts of properties and child groups
  private static final int INT_PROPERTIES_COUNT         =  3;
  /**
   * The sizes here must agree with the codec layout; this type adds one reference slot on top of
   * the inherited property layout.
   */
  private static final int LONG_PROPERTIES_COUNT        =  1;
  private static final int OBJECT_PROPERTIES_COUNT      =  6;
  /**
   * Two child group slots are allocated, matching the base element, since no own child groups are
   * described.
   */
  private static final int CHILD_GROUPS_COUNT           =  2;
  /**
   * One reference slot holds the requestGrantDenyCapableTerminal reference, indexed by
   * reference_requestGrantDenyCapableTerminal.
   */
  private static final int REFERENCES_COUNT             =  1;

  // Constants for references.
  // Constants for single references.
  protected static final int reference_requestGrantDenyCapableTerminal = 0;
  
  // Array with name and qualified name of super element
  private static final String[] superElements =
    {"RequestGrantDenyPmiReferenceElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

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
  protected RequestGrantDenyPmiReferenceElem(DsElementInitializerObject dsElementInitializerObject)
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
  public RequestGrantDenyPmiReferenceElem(Map propertiesAndReferences) throws QuickletException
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
  public RequestGrantDenyPmiReferenceElem(DecodeData buffer) throws QuickletException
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
  public RequestGrantDenyPmiReferenceElem() throws QuickletException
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
    ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];

    // +++++ Initialize child Group description +++++
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // Index 0 is used both for the description array and for the reference slot read by
    // getRequestGrantDenyCapableTerminal, so both must keep the same constant.
    referenceList[reference_requestGrantDenyCapableTerminal] = AbstractDsElement.elementServices.createReferenceDescription(
      "requestGrantDenyCapableTerminal",                // name
      com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,                  // category
      "RequestGrantDenyCapableTerminalInterface",                      // qualified name of the referenced element type
      false,                                                           // is write restricted
      false,                                                           // potential target
      false,                                                           // referenceForAssociation
      "SiteElem",                                                      // suggested service elem of this reference
      "requestGrantDenyMember",                                        // partner refName
      true,                                                            // non semantic
      false,                                                           // partnerRefNameIsHiddenReverseReference 
      1,                                                               // lowerMultiplicity
      1,                                                               // upperMultiplicity
      false,                                                           // bidirectional
      0,                                                                 // l1Ub
      9,                                                                 // l2sb
      AbstractDsElement.elementServices.getFeatureCodecReference());   // feature codec reference typeDescription
    // Description of commands
    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText
     };

    // +++++ Copy properties and references from base +++++

    // copy property list of base element
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();

    // create new field for properties
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    
    // move values to the new field
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    // Own properties go after the inherited ones; the own list is empty, so only the base
    // properties are copied.
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

    // copy reference list of base element
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    
    // create new field for referenceDescriptions
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    
    // move values to the new field
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    // The own reference is appended after the base references, so in the combined list it sits at
    // fatherReferences.length, not at index 0.
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

    // copy childGroups of base element
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    
    // create new field for childGroupDescriptions
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    
    // move values to the new field
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    // Child groups come from the base element only, because the own list is empty.
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    // +++++ Create element type description +++++
    RequestGrantDenyPmiReferenceElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,                           // contained in discipline (range: FIRE, SAFETY, ALARM_MANAGEMENT, COMMON)
      ElementCategory.RGD_MEMBER,                  // category
      "RequestGrantDenyPmiReferenceElem",          // name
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
    // Property array sizes must match those read and written by inherited accessors and by decode.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    // Object slots are allocated here, even though no own properties are described for this type.
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // Init arrays for childGroup lists
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Init reference lists
    featureArray.referenceList = createList(REFERENCES_COUNT);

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
    // This returns the static description, which the constructors have already created.
    return RequestGrantDenyPmiReferenceElem.elementTypeDescription;
  }

  /**
   * The ElementTypeDescription of this element is accessed and returned by this method.
   *
   * @return
   *           The ElementTypeDescription of this element.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Lazy creation also serves callers that only use the static accessor.
    if (RequestGrantDenyPmiReferenceElem.elementTypeDescription == null)
    {
      // Creating the description reads FC20Element's description, so the base type is initialized
      // first.
      RequestGrantDenyPmiReferenceElem.createElementTypeDescription();
    }
    // The same object is shared by every instance of this type.
    return RequestGrantDenyPmiReferenceElem.elementTypeDescription;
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
    // A copy keeps the static name list from being changed by callers.
    String[] arrayToReturn = new String[superElements.length];
    // The first entry is this type's simple name.
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    // The returned array has the same length and order as superElements.
    return arrayToReturn;
  }
  
  
  /**
   * ElementCommandPool (interface) containing all
   * command ids used in ElementTypeDescriptions
   * (featureDescription entries for commands of this
   * element type).
   */
  public static interface Commands extends FC20Element.Commands {
    // Nothing inside here, since there are no new commands defined for this element type.
  }

 // +++++ Reference accessors +++++

  /**
   * Returns the target of the single reference
   * requestGrantDenyCapableTerminal.
   *
   * @return EposObjectId
   *          The Reference.
   */
  public com.siemens.fsp.epos.tl.EposObjectId getRequestGrantDenyCapableTerminal()
  {
    // The cast assumes the single slot holds an EposObjectId; with lower and upper multiplicity 1
    // the reference is expected to be set.
    return (com.siemens.fsp.epos.tl.EposObjectId) featureArray.referenceList.getSingle(reference_requestGrantDenyCapableTerminal);
  }

}
