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

import java.util.List;
import java.util.Map;

/**
 * Interface: DeviceInteractiveAutomaticDF1151Ex Device DF1151 Ex
 */
public class DeviceInteractiveAutomaticDF1151ExElem extends DeviceInteractiveAutomaticElem {
  //------------------------------------------------------------------------------------------------------------------
  //  Private Attributes
  //------------------------------------------------------------------------------------------------------------------

  /**
   * Number of Scalar Integer-Properties
   */
  private final static int INT_PROPERTIES_COUNT = 21;
  /**
   * Number of Scalar Long-Properties
   */
  private final static int LONG_PROPERTIES_COUNT = 5;
  /**
   * Number of Scalar Boolean-Properties
   */
  private final static int BOOLEAN_PROPERTIES_COUNT = 5;
  /**
   * Number of Scalar Byte-Properties
   */
  private final static int BYTE_PROPERTIES_COUNT = 1;
  /**
   * Number of Object-Properties
   */
  private final static int OBJECT_PROPERTIES_COUNT = 15;
  /**
   * Number of ChildGroups
   */
  private final static int CHILD_GROUPS_COUNT = 4;

  /**
   * This Element's superElements to store.
   */
  private static final String[] superElements = {"DeviceInteractiveAutomaticDF1151ExElem",
      "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface", "DeviceElem", "DeviceInteractiveAutomaticElem", "DeviceInteractiveElem",
      "DeviceInterface", "EposElement", "ExchangeDateInterface", "ExternalAiOrAcousticBaseInterface", "FC20Element",
      "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};

  /**
   * ElementTypeDescription for the represented element.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  //------------------------------------------------------------------------------------------------------------------
  //  Constructors
  //------------------------------------------------------------------------------------------------------------------

  /**
   * Protected constructor, which will be called transitively by the other constructors. Creates the element type
   * description if it does not exist yet.
   *
   * @param dsElementInitializerObject Container object for the initialisation parameter.
   */
  protected DeviceInteractiveAutomaticDF1151ExElem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor runs first, so the parent's static description exists before this
    // class derives its own from it.
    super(dsElementInitializerObject);

    // The description is built lazily and shared by all instances; the check is not synchronized,
    // so two threads constructing the first instance at once may both build it, and the last
    // assignment wins.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Constructor that sets the fields from the given map.
   * @param propertiesAndReferences A map with properties and references for the created Element.
   * @throws QuickletException If the propertiesAndReferences Map does not keep all properties of the Element or they
   * are not written as expected.
   */
  public DeviceInteractiveAutomaticDF1151ExElem(Map propertiesAndReferences) throws QuickletException {
    // This delegates with the inherited field dsElementInitializerObject, because a this(...) call
    // cannot compute a fresh argument before it runs.
    this(dsElementInitializerObject);
    // The arrays must exist before setFields writes into them; setFields throws QuickletException
    // if the map does not fit the element.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Contructor for the use with a decode process.
   * @param buffer A <code>DecodeData</code>-Object where an byte coded Object is stored.
   * @throws QuickletException If the <code>DecodeData</code>-Buffer cannot be decoded.
   */
  public DeviceInteractiveAutomaticDF1151ExElem(DecodeData buffer) throws QuickletException {
    // The arrays are allocated first because decode fills the same slots that initArrays sized.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Contructor for a new empty Element (with default values).
   * @throws QuickletException If the element cannot be initialised.
   */
  public DeviceInteractiveAutomaticDF1151ExElem() throws QuickletException {
    // This leaves only the defaults set by initArrays and initDerivedPropertiesArrays.
    this(dsElementInitializerObject);
    initArrays();
  }

  //------------------------------------------------------------------------------------------------------------------
  //  Private methods
  //------------------------------------------------------------------------------------------------------------------

  /**
   * Create the element type description for the elements once.
   */
  private static void createElementTypeDescription() {

    // Index 0 of the parent's property list is replaced by the single new property, so the merged
    // list keeps the parent's length, since 1 new minus 1 overwritten adds nothing.
    int[] overwrittenPropertyIndexList = new int[] {0};
    // Create the properties of this element
    PropertyDescription[] propertyList = new PropertyDescription[1];
    // The reference list is empty because this type adds no references; the parent's list is
    // copied unchanged below.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // The child group list is empty, so the merged child groups equal the parent's.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try {

      // This redefines hwType as a CONFIG INT, with its value held in intProperties slot 7; the
      // same slot gets its default in initDerivedPropertiesArrays.
      propertyList[0] = elementServices.createPropertyDescription(
              "hwType",
              ElementPropertyType.INT,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              7,
              45,
              int.class,
              elementServices.getFeatureCodecInt(),
              null);
    }
    catch (RuntimeException e) {
      // A failure here happens during static type setup, so it is logged and rethrown unchecked,
      // because no element can be built without its description.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                   new String[] {"DeviceInteractiveAutomaticDF1151ExElem"},
                                   e);
      log.logp(Level.ERROR,"DeviceInteractiveAutomaticDF1151ExElem","static()",msg.toString());
      throw new RuntimeException(msg);
    }

    // Only these two commands are registered for this element type.
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqSetCustomerText};

    // get property list from the father element and add/overwrite all new properties
    PropertyDescription[] fatherProperties = DeviceInteractiveAutomaticElem.elementTypeDescription().getPropertyList();
    // The expected size is parent plus new minus overwritten; for example 40 parent, 1 new and 1
    // overwritten gives 40.
    List newPropertys =
        copyFeatureList(
                        fatherProperties,
                        propertyList,
                        overwrittenPropertyIndexList,
                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The target array has the same size expression as the copy, so toArray fills it exactly.
    PropertyDescription[] newPropertyList =
      (PropertyDescription[]) newPropertys.toArray(
        new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    //NOTE: No new Reference in this derivation
    // get Reference list from the father element and add all new References
    ReferenceDescription[] fatherReferences = DeviceInteractiveAutomaticElem.elementTypeDescription().getReferenceList();
    // The references are the parent's followed by this type's own, and the second copy moves
    // nothing because the list is empty.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // get child group list from the father element and add all new child groups
    ChildGroupDescription[] fatherChildGroups = DeviceInteractiveAutomaticElem.elementTypeDescription().getChildGroupList();
    // The child groups are appended, not overwritten, so the order is all the parent's groups
    // first.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    //Create finally the created ElementTypeDescription for this element
    elementTypeDescription =
      elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.DEVICE_OTHER,
        "DeviceInteractiveAutomaticDF1151ExElem", false, 54);

  }

  /**
   * Convenience function for initialising the object arrays.
   */
  private void initArrays() {
    // These array sizes must cover every slot index used by this element and its ancestors, for
    // example intProperties[7], or the access throws ArrayIndexOutOfBoundsException.
    featureArray.intProperties      = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties     = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties     = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
    // The child group storage is sized for 4 groups.
    featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);
    // This runs last, so derived defaults overwrite the freshly zeroed arrays.
    initDerivedPropertiesArrays();
  }

  /**
   * Convenience function for initialising the derived object arrays.
   */
  protected void initDerivedPropertiesArrays() {
    // The parent defaults are set first, so this class's hwType value in slot 7 overrides any
    // value the parent puts there.
    super.initDerivedPropertiesArrays();

    //Set Default-type number for the hwType-Value of this element
    featureArray.intProperties[7] = 13;
  }
  //------------------------------------------------------------------------------------------------------------------
  //  Functional-Methods
  //------------------------------------------------------------------------------------------------------------------
  /**
    * Accessor for the elementTypeDescription.
    * @return A valid elementTypeDescription.
    */
  public ElementTypeDescription getElementTypeDescription() {
    // The instance accessor reads the static field without the lazy check; it is non-null once a
    // constructor has run.
    return elementTypeDescription;
  }

  /**
    * Accessor for the elementTypeDescription.
    * @return A valid elementTypeDescription.
    */
  public static ElementTypeDescription elementTypeDescription() {
    // Callers may reach this without creating an instance, for example a subclass building its own
    // description, so the description is created on demand.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  /**
   * Returns all inherited ElementInterfaces of this Element as a String array.
   *
   * @return A String array representation of the extended elements.
   */
  public String[] getSuperElements() {

    // A copy is returned so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;
  }

  //------------------------------------------------------------------------------------------------------------------
  //  Commands-Interface
  //------------------------------------------------------------------------------------------------------------------

  /**
   * Interface for the specific Commands of this Element.
   */
  public interface Commands extends DeviceInteractiveAutomaticElem.Commands {
  }
}
