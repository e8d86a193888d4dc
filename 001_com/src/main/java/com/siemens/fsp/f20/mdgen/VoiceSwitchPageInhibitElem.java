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
 * VoiceSwitchPageInhibitElem implementation
 */
public class VoiceSwitchPageInhibitElem extends VoiceSwitchFunctionElem {

  /**
   * Stores the number of integer properties
   *
   * @see DsElement#int_properties
   */
  private final static int INT_PROPERTIES_COUNT = 3;
  /**
   * Stores the number of long properties
   *
   * @see DsElement#long_properties
   */
  private final static int LONG_PROPERTIES_COUNT = 1;
  /**
   * Stores the number of object properties
   *
   * @see DsElement#object_properties
   */
  private final static int OBJECT_PROPERTIES_COUNT = 6;
  /**
   * Stores the number of child groups in the config tree
   */
  private final static int CHILD_GROUPS_COUNT = 2;
  /**
   * Make array of all super elements accessible to the clients
   *
   * @see com.siemens.fsp.epos.iface.AbstractEposElement#superElements[]
   */
  private final static String[] superElements = {
      "VoiceSwitchPageInhibitElem", "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
      "ReferenceableInterface", "VoiceSwitchFunctionElem"};
  /**
   * Stores the ElementTypeDescription as AbstractEposElement#elementTypeDescription
   * of all instances of the same element type as this element
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Constructor for use by any instantiation method;
   * construction of <code>this</code> and arrays
   *
   * @see AbstractDsElement#AbstractDsElement(DsElementInitializerObject)
   */
  protected VoiceSwitchPageInhibitElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass constructor runs first, so the parent description is available before this
    // type's description is derived from it.
    super (dsElementInitializerObject);
    // Built once and shared by every instance of this type.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Constructor for setup configuration; initialization with property
   * names and values
   *
   * @param propertiesAndReferences properties with initial values; see
   * {@link AbstractEposElement#propertiesAndReferences propertiesAndReferences}
   *
   * @throws QuickletException Error occurred during initialization of the object.
   * @see DsElement#AbstractDsElement(Map)
   */
  public VoiceSwitchPageInhibitElem(Map propertiesAndReferences)
      throws QuickletException {
    // Delegation makes sure the description exists before the arrays are sized and filled.
    this (dsElementInitializerObject);
    // The arrays must exist before setFields writes into them by index.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor for setup configuration; initialization with properties
   * and references decoded from the given data
   *
   * @param data decodable data chunk
   * @throws QuickletException Error occurred during initialization of the object.
   * @see #decode(DecodeData)
   */
  public VoiceSwitchPageInhibitElem(DecodeData data)
      throws QuickletException {
    // The description and the arrays come first, because decode fills the arrays by index.
    this (dsElementInitializerObject);
    initArrays();
    // Decoding runs last, after the arrays are sized.
    decode(data);
  }

  /**
   * Constructor for setup configuration <br>
   * @throws QuickletException Error occurred during initialization of the object.
   */
  public VoiceSwitchPageInhibitElem()
      throws QuickletException {
    // Arrays are sized but empty; every value keeps its default until set.
    this (dsElementInitializerObject);
    initArrays();
  }

  /**
   * Creates the element type description with info about all
   * properties, references and child groups of this element type,
   * including those of the super element.
   *
   * @see FC20Element#AbstractDsElement(DsElementInitializerObject)
   * @see #elementTypeDescription
   * @see #elementTypeDescription()
   */
  private static void createElementTypeDescription() {
    // This type adds no properties, references or child groups; its description is the parent's
    // lists, this type's name and its own final argument.
    PropertyDescription[] propertyList = {};
    ReferenceDescription[] referenceList = {};
    ChildGroupDescription[] childGroupList = {};
    CommandInfo[] commandInfos = {
        CommandPoolImpl.rqSetCustomerText,
    };
    // The inherited lists are copied unchanged, so every parent index keeps its meaning here.
    PropertyDescription[] fatherProperties = VoiceSwitchFunctionElem.
        elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[
                                            fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
        fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList,
        fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = VoiceSwitchFunctionElem.
        elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[
                                              fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = VoiceSwitchFunctionElem.
        elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[
                                                fatherChildGroups.length +
                                                childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // This type uses the same element category as VoiceSwitchPageElem; the two are told apart by
    // name.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE, ElementCategory.VOICE_SWITCH_FUNCTION,
        "VoiceSwitchPageInhibitElem",
        false, 12);
  }

  /**
   * Creates the different arrays for integer, long, object
   * properties and childgroups (incl. derived ones)
   * and inits them with empty values
   *
   * @see #INT_PROPERTIES_COUNT
   * @see #LONG_PROPERTIES_COUNT
   * @see #OBJECT_PROPERTIES_COUNT
   * @see #CHILD_GROUPS_COUNT
   */
  private void initArrays() {
    // Sizes must cover every index used by the inherited properties.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    /* for child groups with max. 255 members use ChildReferenceList,
     * for 256 (WORD) and more use ChildReferenceList2 */
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // No reference list is created here, because this type declares no references of its own.
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the ElementTypeDescription to the
   * element type of <code>this</code>.
   *
   * @return elementTypeDescription element type description
   * @see DsElement#getElementTypeDescription()
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Non-null for every constructed instance.
    return elementTypeDescription;
  }

  /**
   * Returns the ElementTypeDescription to this
   * element type, eventually explicitely creating it.
   * This method is provided for easy access to other
   * elements' properties and references.
   *
   * @return elementTypeDescription element type description
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Built on demand for callers that have no instance.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Return the element type inheritance for this element.
   *
   * @return array of element type names. The first element is the
   *         name of the element type of <code>this</code> instance.
   */
  public String[] getSuperElements() { 
    // A copy is returned so the shared static array cannot be changed.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return (arrayToReturn);
  }

  /**
   * Interface declarations of the available configuration commands.
   * Substantial commands must be implemented in element specific
   * classes; for example <code>rqReconfigureNodeguarding</code>.
   *
   * @see AbstractEposElement#rqSetCustomerText
   */
  public interface Commands extends VoiceSwitchFunctionElem.Commands {
  }
}
