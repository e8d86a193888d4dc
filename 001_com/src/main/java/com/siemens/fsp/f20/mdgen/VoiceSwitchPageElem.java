package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * VoiceSwitchPageElem implementation
 */
public class VoiceSwitchPageElem extends VoiceSwitchFunctionElem implements
    VoicePriorityReferenceInterface {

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
  private final static int OBJECT_PROPERTIES_COUNT = 7;
  /*
   * Define an int value as index for each ObjectProperty of the relatet
   * element type
   */
  /* object property index values */
  /**
   * Index of property switchFunction in the DsElement#object_properties
   */
  protected final static int OBJECT_switchFunction = 6;
  /**
   * Stores the number of child groups in the config tree
   */
  private final static int CHILD_GROUPS_COUNT = 2;
  /**
   * Stores the number of references of an element
   */
  private final static int REFERENCES_COUNT = 1;
  /* references index values */
  /**
   * Index of reference "assignedVoicePriority" in the
   * DsElement#reference_list
   */
  protected final static int reference_assignedVoicePriority = 0;
  /**
   * Make array of all super elements accessible to the clients
   *
   * @see com.siemens.fsp.epos.iface.AbstractEposElement#superElements[]
   */
  private final static String[] superElements = {"VoiceSwitchPageElem",
      "ApplicationObjectInterface", "ConfigurationAppendixableInterface",
      "EposElement", "FC20Element", "ReferenceableInterface",
      "VoicePriorityReferenceInterface",
      "VoiceSwitchFunctionElem"};
  /**
   * Stores the ElementTypeDescription as AbstractEposElement#elementTypeDescription
   * of all instances of the same element type as this element
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Lazily resolved class of VoiceSwitchFunctionEnum
   */
  static Class switchFunctionEnumClass;

  /**
   * Constructor for use by any instantiation method;
   * construction of <code>this</code> and arrays
   *
   * @see AbstractDsElement#AbstractDsElement(DsElementInitializerObject)
   */
  protected VoiceSwitchPageElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass constructor runs first, so the VoiceSwitchFunctionElem description exists
    // before this type's description is derived from it.
    super (dsElementInitializerObject);
    // The static description is built once and shared by every instance.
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
   * @see FC20Element#AbstractDsElement(Map)
   */
  public VoiceSwitchPageElem(Map propertiesAndReferences)
      throws QuickletException {
    // Delegating makes sure the type description exists before the arrays are sized and the fields
    // are set.
    this (dsElementInitializerObject);
    // The arrays must exist before setFields stores values into them by index.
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
  public VoiceSwitchPageElem(DecodeData data)
      throws QuickletException {
    // The description and the arrays come first, because decode writes into the arrays by index.
    this (dsElementInitializerObject);
    initArrays();
    decode(data);
  }

  /**
   * Constructor for setup configuration <br>
   * @throws QuickletException Error occurred during initialization of the object.
   */
  public VoiceSwitchPageElem()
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
    // OBJECT_switchFunction (6) must stay below OBJECT_PROPERTIES_COUNT (7), or accessing the slot
    // fails at runtime.
    PropertyDescription[] propertyList = new PropertyDescription[1];
    // A failure while building the enum property is logged with the element name and thrown again,
    // so the error is recorded before the static setup fails.
    try {
      /* PropertyDescription */
      propertyList[0] = elementServices.createPropertyDescription("switchFunction",
                                             ElementPropertyType.ENUM,
                                             FeatureCategory.CONFIG, false, false,
                                             1, 1, false, OBJECT_switchFunction, 9,
                                             switchFunctionEnumClass == null ?
                                             switchFunctionEnumClass= classForName("com.siemens.fsp.f20.mdgen.VoiceSwitchFunctionEnum"):switchFunctionEnumClass,
                                             elementServices.getFeatureCodecEnum(),
                                             VoiceSwitchFunctionEnum.ALL);
    } catch (RuntimeException e) {
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] {"VoiceSwitchPageElem"}, e);
      log.logp(Level.ERROR, "VoiceSwitchPageElem", "static()", msg.toString());
      // It is thrown again as an unchecked exception carrying the formatted message, which stops
      // the description from being built.
      throw new RuntimeException(msg);
    }
    // The reference index reference_assignedVoicePriority (0) is the slot that
    // getAssignedVoicePriority reads.
    ReferenceDescription[] referenceList = {
        /* ReferenceDescription */
        elementServices.createReferenceDescription("assignedVoicePriority", FeatureCategory.CONFIG,
            "GlobalVoicePriorityElem", false, false, false,
            "SiteElem", "referredVoicePriority", true, false,
            reference_assignedVoicePriority, 1, true, 0, 10,
            elementServices.getFeatureCodecReference()),
    };
    // This type adds no child groups; CHILD_GROUPS_COUNT of 2 covers only the inherited ones.
    ChildGroupDescription[] childGroupList = {};
    CommandInfo[] commandInfos = {
        CommandPoolImpl.rqSetCustomerText,
    };
    // The parent's properties come first, so the switchFunction description is appended after them
    // in the combined list.
    PropertyDescription[] fatherProperties = VoiceSwitchFunctionElem.
        elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[
                                            fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
        fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList,
        fatherProperties.length, propertyList.length);

    // Inherited references come first and assignedVoicePriority is appended after them.
    ReferenceDescription[] fatherReferences = VoiceSwitchFunctionElem.
        elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[
                                              fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    // With no groups of its own, the combined list equals the parent's groups.
    ChildGroupDescription[] fatherChildGroups = VoiceSwitchFunctionElem.
        elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[
                                                fatherChildGroups.length +
                                                childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // This type shares its element category with VoiceSwitchPageInhibitElem and differs from it
    // only by name and by the final argument.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE, ElementCategory.VOICE_SWITCH_FUNCTION,
        "VoiceSwitchPageElem", false, 14);

  }

  /**
   * Creates the different arrays for integer, long, object
   * properties, reference and childgroups (incl. derived ones)
   * and inits them with empty values
   *
   * @see #INT_PROPERTIES_COUNT
   * @see #LONG_PROPERTIES_COUNT
   * @see #OBJECT_PROPERTIES_COUNT
   * @see #REFERENCES_COUNT
   * @see #CHILD_GROUPS_COUNT
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    /* for child groups with max. 255 members use ChildReferenceList,
     * for 256 (WORD) and more use ChildReferenceList2 */
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    /* for references with max. 255 members use ReferenceList,
     * for 256 (WORD) and more use ReferenceList2 */
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Derived arrays are initialised after the primary arrays.
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the ElementTypeDescription to the element type of
   * <code>this</code>.
   *
   * @return elementTypeDescription element type description
   * @see DsElement#getElementTypeDescription()
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Non-null for every constructed instance, because the constructors build the description
    // first.
    return elementTypeDescription;
  }

  /**
   * Returns the ElementTypeDescription to this element type,
   * eventually explicitely creating it.
   * This method is provided for easy access to other elements'
   * properties and references.
   *
   * @return elementTypeDescription element type description
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lets other types read this description without creating an instance.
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
   * Property <code>switchFunction</code> getter
   *
   * @return the switchFunction
   */
  public VoiceSwitchFunctionEnum getSwitchFunction() {
    // Returns null until switchFunction has been set or decoded; a value that is not a
    // VoiceSwitchFunctionEnum would throw ClassCastException.
    return (VoiceSwitchFunctionEnum)featureArray.objectProperties[OBJECT_switchFunction];
  }

  /**
   * Gets the value of the configuration attribute
   * reference assignedVoicePriority of type
   * VoicePriorityReferenceInterface.
   *
   * @return assignedVoicePriority array of EposObjectIds
   */
  public EposObjectId[] getAssignedVoicePriority() {
    // The typed empty array makes toArray return an EposObjectId array, so the cast holds.
    return ((EposObjectId[]) featureArray.referenceList.toArray(
        new EposObjectId[] {},
                                                                     reference_assignedVoicePriority));

  }

  /**
   * Interface declarations of the available configuration commands.
   * Substantial commands must be implemented in element specific
   * classes; for example <code>rqReconfigureNodeguarding</code>.
   *
   * @see AbstractEposElement#rqSetCustomerText
   */
  public interface Commands extends VoicePriorityReferenceInterface.Commands,
      VoiceSwitchFunctionElem.Commands {
  }

  /**
   * Resolves a class by its name, failing with NoClassDefFoundError
   * if it cannot be found.
   */
   static Class classForName(String className) {
      try {
         // The class is loaded lazily, and the caller caches it in switchFunctionEnumClass.
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // A missing class becomes an unchecked linkage error.
         throw new NoClassDefFoundError(e.getMessage());
      }

   }
}
