package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * VoiceSwitchModuleElem implementation
 */
public abstract class VoiceSwitchModuleElem extends FC20Element implements CANBusModuleReferenceInterface {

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
  private final static int CHILD_GROUPS_COUNT = 3;
  /* child group index values */
  /**
   * Index of childgroup voiceSwitches
   */
  protected final static int childGroup_voiceSwitches = 2;
  /**
   * Stores the number of references of an element
   */
  private final static int REFERENCES_COUNT = 1;
  /* references index values */
  /**
   * Index of reference "assignedCANBusModule" in the DsElement#reference_list
   */
  protected final static int reference_assignedCANBusModule = 0;
  /**
   * Make array of all super elements accessible to the clients
   *
   * @see com.siemens.fsp.epos.iface.AbstractEposElement#superElements[]
   */
  private final static String[] superElements = {"VoiceSwitchModuleElem",
      "ApplicationObjectInterface", "CANBusModuleReferenceInterface",
      "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
      "ReferenceableInterface"};
  /**
   * Stores the ElementTypeDescription as AbstractEposElement#elementTypeDescription of
   * all instances of the same element type as this element
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Lazily resolved class of DsElement
   */
  static Class dsElementClass;

  /**
   * Constructor for use by any instantiation method;
   * construction of <code>this</code> and arrays
   *
   * @param dsElementInitializerObject    helper object for DsElement and its private
   *                                      arrays
   * @see AbstractDsElement#AbstractDsElement(DsElementInitializerObject)
   */
  protected VoiceSwitchModuleElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass constructor runs first, so the parent type description can be built before
    // this type's description is created from it.
    super (dsElementInitializerObject);
    // The description is static and shared by every instance; it is built once, on the first
    // instance or the first static lookup, and the null check makes later constructions reuse it.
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
   * @throws QuickletException             Error occurred during initialization
   *                                       of the object.
   * @see FC20Element#AbstractDsElement(Map)
   */
  public VoiceSwitchModuleElem(Map propertiesAndReferences)
      throws QuickletException {
    // Delegating to the protected constructor makes sure the shared type description exists before
    // the arrays are sized and before any field is set.
    this (dsElementInitializerObject);
    // The feature arrays must be in place before setFields writes into them by index.
    initArrays();
    // Properties and references are applied only after initArrays, because they are stored by
    // their index in those arrays.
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
  public VoiceSwitchModuleElem(DecodeData data)
      throws QuickletException {
    // The shared type description and the arrays are set up first, because decode fills the arrays
    // by index.
    this (dsElementInitializerObject);
    initArrays();
    // Decoding runs last, after the arrays are sized with this type's counts.
    decode(data);
  }

  /**
   * Constructor for setup configuration <br>
   * @throws QuickletException Error occurred during initialization of the object.
   */
  public VoiceSwitchModuleElem()
      throws QuickletException {
    // An element built here has sized but empty arrays; properties and references keep their
    // default values until set.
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
    // This type adds no properties of its own, so the combined list is just the parent's
    // properties.
    PropertyDescription[] propertyList = {};
    // Index reference_assignedCANBusModule (0) ties this description to the slot in referenceList
    // that getAssignedCANBusModule reads from.
    ReferenceDescription[] referenceList = {
        /* ReferenceDescription */

        elementServices.createReferenceDescription("assignedCANBusModule",
            FeatureCategory.CONFIG,
            "CANBusModuleInterface", false, false, false,
            "PanelElem", "referredCANBusModule", true, false,
            reference_assignedCANBusModule, 1, true, 0, 9,
            elementServices.getFeatureCodecReference()),
    };
    // The voiceSwitches group is appended after the parent's groups, so its position in the
    // combined list must equal childGroup_voiceSwitches (2); this lines up only if FC20Element
    // contributes exactly two groups, which also matches CHILD_GROUPS_COUNT of 3.
    ChildGroupDescription[] childGroupList = {
        /* ChildGroupDescription */
     elementServices.createChildGroupDescription("voiceSwitches", FeatureCategory.CONFIG,
            "VoiceSwitchElem", true,
            0, 24, true, 2,
            12, dsElementClass==null ?
            dsElementClass= classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            elementServices.getFeatureCodecChildGroup()),
    };
    // Only the customer text command is offered for this element type.
    CommandInfo[] commandInfos = {
        CommandPoolImpl.rqSetCustomerText,
    };
    // The parent description is fetched, and built if needed, so inherited properties come first
    // and keep their indices.
    PropertyDescription[] fatherProperties = FC20Element.
    elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.
        length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
        fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList,
        fatherProperties.length, propertyList.length);

    // Inherited references come first and this type's reference follows, so reference indices of
    // the parent stay valid.
    ReferenceDescription[] fatherReferences = FC20Element.
        elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.
        length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    // Child groups are combined in the same order, parent groups first and then this type's, which
    // the group index constants rely on.
    ChildGroupDescription[] fatherChildGroups = FC20Element.
        elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[
                                                                    fatherChildGroups.length +
                                                                    childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // The result is stored in the static field that the constructors and elementTypeDescription()
    // check against null.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE, ElementCategory.VOICE_SWITCH_MODULE,
        "VoiceSwitchModuleElem",
        false, 14);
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
    // Array sizes must cover every index used by this type and its parents; an index at or past a
    // count would throw ArrayIndexOutOfBoundsException.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    /* for child groups with max. 255 members use ChildReferenceList,
     * for 256 (WORD) and more use ChildReferenceList2 */
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    /* for references with max. 255 members use ReferenceList,
     * for 256 (WORD) and more use ReferenceList2 */
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Derived property arrays are set up last, after the primary arrays exist.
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
    // This can return null only if no instance was ever built and elementTypeDescription() was
    // never called; the constructors always fill the field first.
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
    // Building on demand lets other types read this description without creating an instance.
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
    // A copy is returned so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return (arrayToReturn);
  }

  /**
   * Gets the value of the configuration attribute
   * reference assignedCANBusModule of type
   * CANBusModuleReferenceInterface.
   *
   * @return assignedCANBusModule array of EposObjectIds
   */
  public EposObjectId[] getAssignedCANBusModule() {
    // The typed empty array tells toArray to return an EposObjectId array, which makes the cast
    // valid.
    return ((EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[] {}, reference_assignedCANBusModule));

  }

  /**
   * Gets the <code>ChildGroup</code> of DSCONFIG with name <em>voiceSwitches</em>.
   * Contained elements are all of type VoiceSwitchElem.
   *
   * @return VoiceSwitchElem[] array of VoiceSwitchElem objects
   */
  public VoiceSwitchElem[] getVoiceSwitches() {
    // Reads the group at index childGroup_voiceSwitches, the same index used in the type
    // description.
    return ((VoiceSwitchElem[]) featureArray.childGroupList.toArray(new VoiceSwitchElem[] {}, childGroup_voiceSwitches));

  }

  /**
   * Adds an child group member to the parent group <code> voiceSwitches </code>.
   *
   * @param child the object of type VoiceSwitchElem to add. May be null.
   * @return  index 0..<code>size</code> of inserted element,
   * -1 if member was not inserted
   * @throws ClassCastException if <code> child </code> is of the wrong class.
   * @throws IllegalArgumentException if <code> child </code> has no parent (null)
   * @throws NotInConfigurationModeException if outside configuration mode
   * @see DsElement#addChild(DsElement,ChildGroupDescription)
   * @see VoiceSwitchElem
   */
  public int addToVoiceSwitches (VoiceSwitchElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The static accessor is used, so the description is built here if no instance created it yet.
    return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_voiceSwitches));
  }

 /**
  * Removes an child group member from the parent group <code> voiceSwitches </code>.
  *
  * @param child the object of type VoiceSwitchElem to remove. May be null.
  * @return index 0..<code>size</code> of removed child.
  * -1 if child is null or not found in given childGroup
  * @throws ClassCastException if <code> child is of the wrong class</code>.
  * @throws IllegalArgumentException if <code> child </code> has no parent(null)
  * @throws NotInConfigurationModeException if outside configuration mode
  * @see DsElement#removeChild(DsElement,ChildGroupDescription)
  * @see VoiceSwitchElem
  */
   public int removeFromVoiceSwitches (VoiceSwitchElem child)
     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Uses the same group description as the add method, so adding and removing always work on the
    // same group.
    return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_voiceSwitches));
 }

  /**
   * Interface declarations of the available configuration commands.
   * Substantial commands must be implemented in element specific
   * classes; for example <code>rqReconfigureNodeguarding</code>.
   *
   * @see AbstractEposElement#rqSetCustomerText
   */
  public interface Commands extends CANBusModuleReferenceInterface.Commands,
FC20Element.Commands {
  }

  /**
   * Resolves a class by its name, failing with NoClassDefFoundError
   * if it cannot be found.
   */
   static Class classForName(String className) {
      // Resolution is deferred until the description is built, and the result is cached in the
      // static class field by the caller.
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // A missing class is treated as a fatal linkage error rather than a checked exception, so
         // callers need no try block.
         throw new NoClassDefFoundError(e.getMessage());
      }

   }
}
